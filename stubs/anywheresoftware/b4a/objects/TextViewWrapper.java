// Stand-in for the Basic-for-Android runtime class TextViewWrapper (text members shared by labels, buttons and edit texts), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    /** Text size in scaled points (sp), as set by setTextSize. */
    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTypeface(Typeface tf) {
        getObject().setTypeface(tf);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
