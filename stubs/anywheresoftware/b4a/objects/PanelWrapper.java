// Stand-in for the Basic-for-Android runtime class PanelWrapper (an absolute-position BALayout panel, layouts loaded by name), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> implements BA.IterableList {
    @Override
    protected ViewGroup newView(Context context) {
        return new BALayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /** The panel's direct children, for For Each loops over the panel. */
    public int getSize() {
        return getObject().getChildCount();
    }

    public Object Get(int index) {
        return getObject().getChildAt(index);
    }

    /** Every view under the panel at any depth, parents before their children. */
    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> all = new ArrayList<>();
        collect(getObject(), all);
        return new BA.IterableList() {
            public int getSize() { return all.size(); }
            public Object Get(int index) { return all.get(index); }
        };
    }

    private static void collect(ViewGroup g, ArrayList<View> all) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            all.add(c);
            if (c instanceof ViewGroup)
                collect((ViewGroup) c, all);
        }
    }

    /**
     * Layouts here are Android XML files under res/layout, while the B4A PanelWrapper loads
     * designer .bal files from the app's assets, so a name passed here must match a res/layout
     * resource.
     */
    public void LoadLayout(String layoutName, BA ba) {
        loadLayout(getObject(), layoutName, ba);
    }

    /**
     * Inflates res/layout/(lower-case name).xml into parent (filling it) and binds every view with an
     * android:id to the field _(id lower case) of the module (ba.eventsTarget for a class, else the
     * activity): a wrapper of the field's type is made around the view and its events are hooked
     * with the id as event name.
     */
    static void loadLayout(ViewGroup parent, String layoutName, BA ba) {
        Context c = parent.getContext();
        Resources res = c.getResources();
        int id = res.getIdentifier(layoutName.toLowerCase(BA.cul), "layout", c.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout file not found: " + layoutName);
        View root = LayoutInflater.from(c).inflate(id, null, false);
        parent.addView(root, parent instanceof BALayout
                ? new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        ArrayList<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup)
            collect((ViewGroup) root, views);
        for (View v : views) {
            if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0x01)
                continue;
            String name = res.getResourceEntryName(v.getId());
            Field f = findField(target.getClass(), "_" + name.toLowerCase(BA.cul));
            if (f == null || !ViewWrapper.class.isAssignableFrom(f.getType()))
                continue;
            try {
                @SuppressWarnings("unchecked")
                ViewWrapper<View> w = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
                AbsObjectWrapper.ConvertToWrapper(w, v);
                w.innerInitialize(ba, name, true);
                f.set(target, w);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static Field findField(Class<?> cls, String name) {
        for (; cls != null; cls = cls.getSuperclass()) {
            try {
                Field f = cls.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
