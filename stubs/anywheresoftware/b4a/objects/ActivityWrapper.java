// Stand-in for the Basic-for-Android runtime class ActivityWrapper (the activity's root BALayout, title and finish), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String name) {
        setObject(ba.vg);
        this.ba = ba;
        this.eventName = name.toLowerCase(BA.cul);
    }

    /** The shell is never used here. */
    public void reinitializeForShell(BA ba, String name) {
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void LoadLayout(String layoutName, BA ba) {
        PanelWrapper.loadLayout(getObject(), layoutName, ba);
    }

    private android.app.Activity activity() {
        return (android.app.Activity) getObject().getContext();
    }

    public void setTitle(CharSequence title) {
        activity().setTitle(title);
    }

    public void setTitleColor(int color) {
        activity().setTitleColor(color);
    }

    public void Finish() {
        activity().finish();
    }
}
