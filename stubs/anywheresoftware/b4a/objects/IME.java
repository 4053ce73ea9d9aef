// Stand-in for the Basic-for-Android runtime class IME (soft keyboard and input filters), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class IME {
    /** No IME events are used. */
    public void Initialize(String eventName) {
    }

    public void HideKeyboard(BA ba) {
        Activity a = ba.activity != null ? ba.activity : ba.getActivityBA() == null ? null : ba.getActivityBA().activity;
        if (a == null)
            return;
        View v = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
        ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void ShowKeyboard(View view) {
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** The field takes only the accepted characters, with the given input type (keyboard kind). */
    public void SetCustomFilter(EditText et, final int inputType, String acceptedChars) {
        final char[] chars = acceptedChars.toCharArray();
        NumberKeyListener l = new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return chars;
            }

            @Override
            public int getInputType() {
                return inputType;
            }
        };
        et.setKeyListener(l);
    }
}
