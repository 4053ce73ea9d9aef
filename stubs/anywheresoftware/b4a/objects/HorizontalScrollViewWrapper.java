// Stand-in for the Basic-for-Android runtime class HorizontalScrollViewWrapper (a HorizontalScrollView holding one panel whose Width is the scroll extent), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    /** Creates the scroll view and its inner panel of the given width. */
    public void Initialize(BA ba, int innerWidth, String eventName) {
        HorizontalScrollView sv = new HorizontalScrollView(ba.context);
        sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(sv);
        innerInitialize(ba, eventName, true);
    }

    /** A new wrapper of the inner panel on every call. */
    public PanelWrapper getPanel() {
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }
}
