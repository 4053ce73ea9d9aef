// Stand-in for the Basic-for-Android runtime class CompoundButtonWrapper (check boxes and radio buttons with CheckedChange), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final boolean raiseIt = hasSub("_checkedchange");
        final Events ev = events;
        getObject().setOnCheckedChangeListener((b, checked) -> {
            if (checked && b instanceof RadioButton)
                uncheckSiblings(b);
            if (raiseIt)
                ev.raise("_checkedchange", checked);
        });
    }

    /** Radio buttons sharing a parent act as one group: checking one clears the others. */
    static void uncheckSiblings(CompoundButton b) {
        if (!(b.getParent() instanceof ViewGroup))
            return;
        ViewGroup g = (ViewGroup) b.getParent();
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c != b && c instanceof RadioButton)
                ((RadioButton) c).setChecked(false);
        }
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
        if (checked && getObject() instanceof RadioButton)
            uncheckSiblings(getObject());
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox newView(Context context) {
            return new CheckBox(context);
        }
    }

    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected RadioButton newView(Context context) {
            return new RadioButton(context);
        }
    }
}
