// Stand-in for the Basic-for-Android runtime class LabelWrapper (a TextView), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected TextView newView(Context context) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.LEFT | Gravity.TOP);
        t.setTextSize(15);
        return t;
    }
}
