// Stand-in for the Basic-for-Android runtime class TabHostWrapper (tabs of panels with a TabChanged event), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class TabHostWrapper extends ViewWrapper<TabHost> {
    /**
     * A TabHost whose row of tab titles (id android.R.id.tabs) and pages are kept here, not by TabHost.addTab,
     * so that tabs behave the same under the Robolectric host (which replaces TabHost's own tab handling).
     */
    static class Tabs extends TabHost {
        final LinearLayout bar;
        final FrameLayout content;
        final ArrayList<View> pages = new ArrayList<>();
        int current = -1;
        Runnable onChange;

        Tabs(Context c) {
            super(c, null);
            LinearLayout ll = new LinearLayout(c);
            ll.setOrientation(LinearLayout.VERTICAL);
            bar = new LinearLayout(c);
            bar.setId(android.R.id.tabs);
            content = new FrameLayout(c);
            content.setId(android.R.id.tabcontent);
            ll.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(c, 48)));
            ll.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            addView(ll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        void add(String title, View page) {
            final int index = pages.size();
            // Each title is a plain centred TextView, with the fixed colours set in show() and a
            // 48dip bar height; the platform TabHost instead draws its tab indicators in the
            // theme's style.
            TextView t = new TextView(getContext());
            t.setText(title);
            t.setGravity(Gravity.CENTER);
            t.setOnClickListener(v -> select(index));
            bar.addView(t, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            pages.add(page);
            content.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setVisibility(GONE);
            if (current < 0) {
                current = 0;
                show();
            }
        }

        void select(int index) {
            if (index == current || index < 0 || index >= pages.size())
                return;
            current = index;
            show();
            if (onChange != null)
                onChange.run();
        }

        private void show() {
            for (int i = 0; i < pages.size(); i++) {
                pages.get(i).setVisibility(i == current ? VISIBLE : GONE);
                TextView t = (TextView) bar.getChildAt(i);
                t.setTextColor(i == current ? 0xFF000000 : 0xFF808080);
                t.setBackgroundColor(i == current ? 0xFFE0E0E0 : 0xFFF5F5F5);
            }
        }
    }

    @Override
    protected TabHost newView(Context c) {
        return new Tabs(c);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final Events ev = events;
        if (hasSub("_tabchanged"))
            tabs().onChange = () -> ev.raise("_tabchanged");
    }

    private Tabs tabs() {
        return (Tabs) getObject();
    }

    /** Adds a tab whose page is a new panel holding the layout file. */
    public void AddTab(BA ba, String title, String layoutFile) {
        BALayout page = new BALayout(ba.context);
        PanelWrapper.loadLayout(page, layoutFile, ba);
        AddTab2(title, page);
    }

    /** Adds a tab whose page is the given view (usually a panel); the first tab added is shown. */
    public void AddTab2(String title, View page) {
        tabs().add(title, page);
    }

    public int getCurrentTab() {
        return tabs().current;
    }

    public void setCurrentTab(int index) {
        tabs().select(index);
    }
}
