// Stand-in for the dialogs library class InputDialog (custom dialogs holding a panel of views), written from its callers in this project.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
    static Activity activity(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        BA a = ba.getActivityBA();
        if (a == null)
            throw new RuntimeException("A dialog needs an activity.");
        return a.activity;
    }

    /** A dialog with a title, icon and the buttons whose text is not empty; Cancel is the neutral button. */
    static AlertDialog build(Activity a, String title, String positive, String cancel, String negative, Object icon,
                             View content, DialogInterface.OnClickListener l) {
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setView(content);
        if (icon instanceof Bitmap)
            b.setIcon(new BitmapDrawable(a.getResources(), (Bitmap) icon));
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        return b.create();
    }

    /**
     * Shown without blocking: ShowAsync returns the dialog, used as sender of "dialog_ready" (with the content
     * PanelWrapper, raised once shown) and "dialog_result" (the DialogResponse of the button; CANCEL when dismissed).
     */
    public static class CustomLayoutDialog {
        private AlertDialog dialog;

        public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba, Object icon, boolean cancelable) {
            Activity a = activity(ba);
            BALayout content = new BALayout(a);
            final PanelWrapper panel = new PanelWrapper();
            panel.setObject(content);
            final boolean[] done = {false};
            final AlertDialog[] d = new AlertDialog[1];
            DialogInterface.OnClickListener l = (x, which) -> {
                if (!done[0]) {
                    done[0] = true;
                    ba.raiseEventFromUI(d[0], "dialog_result", which);
                }
            };
            d[0] = dialog = build(a, title, positive, cancel, negative, icon, content, l);
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(x -> l.onClick(x, DialogResponse.CANCEL));
            dialog.show();
            ba.raiseEventFromUI(dialog, "dialog_ready", panel);
            return dialog;
        }

        public void SetSize(int width, int height) {
            dialog.getWindow().setLayout(width, height);
        }
    }

    /** A dialog showing the views added to it. Show does not block: it returns DialogResponse.CANCEL at once. */
    public static class CustomDialog {
        private BALayout content;

        public void AddView(View view, int left, int top, int width, int height) {
            if (content == null)
                content = new BALayout(view.getContext());
            content.addView(view, new BALayout.LayoutParams(left, top, width, height));
        }

        /**
         * The dialogs library's CustomDialog.Show is modal and returns the DialogResponse of the
         * pressed button. Here the buttons get no listener, so which button closed the dialog is
         * never reported to the caller.
         */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            build(activity(ba), title, positive, cancel, negative, icon, content, null).show();
            return DialogResponse.CANCEL;
        }
    }
}
