// Stand-in for the Basic-for-Android runtime class ListViewWrapper (an android ListView of two-line rows with a bitmap, ItemClick with the item's value), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
    /** Template of the rows: its labels and image view are copied (size, position, text style) into each row. */
    public static class TwoLinesAndBitmapLayout {
        public LabelWrapper Label = new LabelWrapper();
        public LabelWrapper SecondLabel = new LabelWrapper();
        public ImageViewWrapper ImageView = new ImageViewWrapper();
        private int itemHeight;

        TwoLinesAndBitmapLayout(Context c) {
            itemHeight = dip(c, 60);
            Label.setObject(label(c, 18, 0xFF000000, dip(c, 60), dip(c, 5), dip(c, 30)));
            SecondLabel.setObject(label(c, 14, 0xFF808080, dip(c, 60), dip(c, 35), dip(c, 20)));
            ImageView img = new ImageView(c);
            img.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            img.setLayoutParams(place(dip(c, 5), dip(c, 5), dip(c, 50), dip(c, 50)));
            ImageView.setObject(img);
        }

        private static TextView label(Context c, float size, int color, int left, int top, int height) {
            TextView t = new TextView(c);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            t.setTextColor(color);
            t.setGravity(Gravity.LEFT | Gravity.TOP);
            t.setLayoutParams(place(left, top, ViewGroup.LayoutParams.MATCH_PARENT, height));
            return t;
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public void setItemHeight(int h) {
            itemHeight = h;
        }
    }

    private static FrameLayout.LayoutParams place(int left, int top, int width, int height) {
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, height);
        p.leftMargin = left;
        p.topMargin = top;
        return p;
    }

    private static class Item {
        CharSequence text1, text2;
        Bitmap bitmap;
        Object value;
    }

    private final ArrayList<Item> items = new ArrayList<>();
    private TwoLinesAndBitmapLayout twoLinesAndBitmap;
    private BaseAdapter adapter;

    @Override
    protected ListView newView(Context context) {
        return new ListView(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        ListView lv = getObject();
        final Events ev = events;
        twoLinesAndBitmap = new TwoLinesAndBitmapLayout(lv.getContext());
        adapter = new BaseAdapter() {
            public int getCount() { return items.size(); }
            public Object getItem(int position) { return items.get(position).value; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) { return row(items.get(position), parent.getContext()); }
        };
        lv.setAdapter(adapter);
        if (hasSub("_itemclick"))
            lv.setOnItemClickListener((p, v, position, id) -> ev.raise("_itemclick", position, items.get(position).value));
        if (hasSub("_itemlongclick"))
            lv.setOnItemLongClickListener((p, v, position, id) -> {
                ev.raise("_itemlongclick", position, items.get(position).value);
                return true;
            });
    }

    private View row(Item it, Context c) {
        TwoLinesAndBitmapLayout t = twoLinesAndBitmap;
        FrameLayout row = new FrameLayout(c);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, t.itemHeight));
        ImageView tiv = t.ImageView.getObject(), iv = new ImageView(c);
        iv.setScaleType(tiv.getScaleType());
        iv.setImageBitmap(it.bitmap);
        row.addView(iv, new FrameLayout.LayoutParams((FrameLayout.LayoutParams) tiv.getLayoutParams()));
        row.addView(copy(t.Label.getObject(), it.text1));
        row.addView(copy(t.SecondLabel.getObject(), it.text2));
        return row;
    }

    private static TextView copy(TextView tmpl, CharSequence text) {
        TextView t = new TextView(tmpl.getContext());
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, tmpl.getTextSize());
        t.setTextColor(tmpl.getTextColors());
        t.setGravity(tmpl.getGravity());
        t.setTypeface(tmpl.getTypeface());
        t.setPadding(tmpl.getPaddingLeft(), tmpl.getPaddingTop(), tmpl.getPaddingRight(), tmpl.getPaddingBottom());
        if (tmpl.getBackground() != null && tmpl.getBackground().getConstantState() != null)
            t.setBackground(tmpl.getBackground().getConstantState().newDrawable());
        t.setLayoutParams(new FrameLayout.LayoutParams((FrameLayout.LayoutParams) tmpl.getLayoutParams()));
        t.setText(text);
        return t;
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }

    /** Adds a row whose value (given to ItemClick) is the first line's text. */
    public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap bitmap) {
        AddTwoLinesAndBitmap2(text1, text2, bitmap, String.valueOf(text1));
    }

    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
        Item it = new Item();
        it.text1 = text1;
        it.text2 = text2;
        it.bitmap = bitmap;
        it.value = value;
        items.add(it);
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }
}
