// Stand-in for the Basic-for-Android runtime class DialogResponse (dialog button results), written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE,
            NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE,
            CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
}
