// Stand-in for the Basic-for-Android runtime class ScrollViewWrapper (a vertical ScrollView holding one panel whose Height is the scroll extent), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /** Creates the scroll view and its inner panel of the given height. */
    public void Initialize(BA ba, int innerHeight) {
        ScrollView sv = new ScrollView(ba.context);
        sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
        setObject(sv);
        innerInitialize(ba, "", true);
    }

    /** A new wrapper of the inner panel on every call. */
    public PanelWrapper getPanel() {
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }

    public void setScrollPosition(int y) {
        final ScrollView sv = getObject();
        sv.scrollTo(0, y);
        sv.post(() -> sv.scrollTo(0, y));
    }
}
