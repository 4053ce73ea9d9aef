// Stand-in for the Basic-for-Android runtime class EditTextWrapper (an android EditText with TextChanged, EnterPressed and FocusChanged events), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText newView(Context context) {
        EditText e = new EditText(context);
        e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        return e;
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final EditText e = getObject();
        final Events ev = events;
        if (hasSub("_textchanged"))
            e.addTextChangedListener(new TextWatcher() {
                private String old = "";
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { old = s.toString(); }
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                public void afterTextChanged(Editable s) { ev.raise("_textchanged", old, s.toString()); }
            });
        if (hasSub("_enterpressed"))
            e.setOnEditorActionListener((v, actionId, key) -> {
                if (key != null && key.getAction() != KeyEvent.ACTION_DOWN)
                    return true;
                ev.raise("_enterpressed");
                return false;
            });
        if (hasSub("_focuschanged"))
            e.setOnFocusChangeListener((v, hasFocus) -> ev.raise("_focuschanged", hasFocus));
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }

    public void setSingleLine(boolean single) {
        getObject().setSingleLine(single);
    }

    /** Shows a Done key on the soft keyboard, which raises EnterPressed. */
    public void setForceDoneButton(boolean done) {
        getObject().setImeOptions(done ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_UNSPECIFIED);
    }

    public void setSelectionStart(int pos) {
        getObject().setSelection(pos);
    }
}
