// Stand-in for the Basic-for-Android runtime class Msgbox (tracks the dialogs shown by the runtime), written from its callers in this project.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<WeakReference<Dialog>> dialogs = new ArrayList<>();

    /** Remembers a dialog shown by the runtime, so that a pause can dismiss it. */
    public static void trackDialog(Dialog d) {
        dialogs.add(new WeakReference<>(d));
    }

    /** Dismisses the open dialogs (the activity is pausing). */
    public static void dismiss(boolean includeAsync) {
        isDismissing = true;
        for (WeakReference<Dialog> w : new ArrayList<>(dialogs)) {
            Dialog d = w.get();
            if (d != null && d.isShowing())
                d.dismiss();
        }
        dialogs.clear();
    }
}
