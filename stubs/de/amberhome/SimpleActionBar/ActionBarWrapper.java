// Stand-in for the SimpleActionBar library class ActionBarWrapper (a bar of home icon, title, subtitle and action icons raising ItemClicked), written from its callers in this project.
package de.amberhome.SimpleActionBar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ActionBarWrapper extends ViewWrapper<LinearLayout> {
    private TextView title, subTitle;
    private int actionWidth;

    @Override
    protected LinearLayout newView(Context c) {
        LinearLayout bar = new LinearLayout(c);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFF303030);
        LinearLayout titles = new LinearLayout(c);
        titles.setOrientation(LinearLayout.VERTICAL);
        titles.setGravity(Gravity.CENTER_VERTICAL);
        titles.setPadding(dip(c, 8), 0, dip(c, 8), 0);
        title = text(c, 18, Typeface.DEFAULT_BOLD);
        subTitle = text(c, 14, Typeface.DEFAULT);
        titles.addView(title);
        titles.addView(subTitle);
        bar.addView(titles, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        actionWidth = dip(c, 48);
        return bar;
    }

    private static TextView text(Context c, float size, Typeface tf) {
        TextView t = new TextView(c);
        t.setTextColor(0xFFFFFFFF);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        t.setTypeface(tf);
        t.setSingleLine(true);
        return t;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setSubTitle(CharSequence text) {
        subTitle.setText(text);
    }

    /** Width in pixels of the icons added after this call. */
    public void setActionWidth(int width) {
        actionWidth = width;
    }

    /** The home icon, at the left; a click raises ItemClicked(actionId). */
    public void AddHomeAction(int actionId, Drawable icon) {
        getObject().addView(action(actionId, icon), 0);
    }

    /** An action icon at the right end; a click raises ItemClicked(actionId). */
    public void AddAction(int actionId, Drawable icon) {
        getObject().addView(action(actionId, icon));
    }

    private ImageView action(final int actionId, Drawable icon) {
        ImageView v = new ImageView(getObject().getContext());
        v.setImageDrawable(icon);
        v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        v.setLayoutParams(new LinearLayout.LayoutParams(actionWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        final Events ev = events;
        v.setOnClickListener(x -> ev.raise("_itemclicked", actionId));
        return v;
    }
}
