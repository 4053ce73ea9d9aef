// Stand-in for the Basic-for-Android runtime class ViewWrapper (base of all view wrappers), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Creates the Android view of a concrete wrapper; the base has none. */
    protected T newView(Context context) {
        throw new RuntimeException(getClass().getSimpleName() + " can't create its view: wrap an existing one.");
    }

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, false);
    }

    /** Raises the events of one view: sender, BA and event name are fixed when the view's listeners are hooked. */
    protected static class Events {
        final BA ba;
        final View sender;
        final String prefix;

        Events(BA ba, View sender, String prefix) {
            this.ba = ba;
            this.sender = sender;
            this.prefix = prefix;
        }

        public void raise(String suffix, Object... params) {
            ba.raiseEventFromUI(sender, prefix + suffix, params);
        }
    }

    /** Events of the view hooked by the last innerInitialize; listeners keep their own copy. */
    protected Events events;

    /** Creates the view (unless keepOldObject) and hooks the click and long-click events that the module handles. */
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(newView(ba.context));
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        final T v = getObject();
        final Events e = events = new Events(ba, v, this.eventName);
        if (!(v instanceof android.widget.AdapterView) && hasSub("_click"))
            v.setOnClickListener(x -> e.raise("_click"));
        if (hasSub("_longclick"))
            v.setOnLongClickListener(x -> {
                e.raise("_longclick");
                return true;
            });
    }

    protected boolean hasSub(String suffix) {
        return eventName.length() > 0 && ba.subExists(eventName + suffix);
    }

    protected static int dip(Context c, float v) {
        return Math.round(v * c.getResources().getDisplayMetrics().density);
    }

    private ViewGroup.LayoutParams lp() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (p == null) {
            p = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getObject().setLayoutParams(p);
        }
        return p;
    }

    private void update(ViewGroup.LayoutParams p) {
        getObject().setLayoutParams(p);
        getObject().requestLayout();
    }

    public int getLeft() {
        ViewGroup.LayoutParams p = lp();
        if (p instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) p).left;
        if (p instanceof ViewGroup.MarginLayoutParams) return ((ViewGroup.MarginLayoutParams) p).leftMargin;
        return getObject().getLeft();
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams p = lp();
        if (p instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) p).left = left;
        else if (p instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) p).leftMargin = left;
        update(p);
    }

    public int getTop() {
        ViewGroup.LayoutParams p = lp();
        if (p instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) p).top;
        if (p instanceof ViewGroup.MarginLayoutParams) return ((ViewGroup.MarginLayoutParams) p).topMargin;
        return getObject().getTop();
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams p = lp();
        if (p instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) p).top = top;
        else if (p instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) p).topMargin = top;
        update(p);
    }

    public int getWidth() {
        ViewGroup.LayoutParams p = lp();
        return p.width >= 0 ? p.width : getObject().getWidth();
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams p = lp();
        p.width = width;
        update(p);
    }

    public int getHeight() {
        ViewGroup.LayoutParams p = lp();
        return p.height >= 0 ? p.height : getObject().getHeight();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams p = lp();
        p.height = height;
        update(p);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public int getColor() {
        Drawable d = getObject().getBackground();
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : 0;
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    /** Padding as {left, top, right, bottom} in pixels. */
    public void setPadding(int[] p) {
        getObject().setPadding(p[0], p[1], p[2], p[3]);
    }

    public void setElevation(float e) {
        getObject().setElevation(e);
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }

    public void BringToFront() {
        getObject().bringToFront();
        if (getObject().getParent() instanceof View)
            ((View) getObject().getParent()).invalidate();
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
