// Stand-in for the Basic-for-Android runtime class SpinnerWrapper (an android Spinner of strings with ItemClick), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    /** The items, shown with the text size set by TextSize. */
    static class Items extends ArrayAdapter<String> {
        float textSize = 16;
        /** Last selection known to the code, so that only the user's choices raise ItemClick. */
        int known = 0;

        Items(Context c) {
            super(c, android.R.layout.simple_spinner_item, new ArrayList<String>());
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        private View sized(View v) {
            if (v instanceof TextView)
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            return v;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return sized(super.getView(position, convertView, parent));
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return sized(super.getDropDownView(position, convertView, parent));
        }
    }

    @Override
    protected Spinner newView(Context context) {
        return new Spinner(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final Spinner s = getObject();
        if (!(s.getAdapter() instanceof Items))
            s.setAdapter(new Items(s.getContext()));
        final boolean raiseIt = hasSub("_itemclick");
        final Events ev = events;
        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Items it = items();
                if (position == it.known)
                    return;
                it.known = position;
                if (raiseIt)
                    ev.raise("_itemclick", position, it.getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private Items items() {
        return (Items) getObject().getAdapter();
    }

    private void changed() {
        Items it = items();
        int p = getObject().getSelectedItemPosition();
        if (it.getCount() > 0 && (p < 0 || p >= it.getCount())) {
            it.known = p = 0;
            getObject().setSelection(0);
        }
        it.known = Math.max(0, p);
    }

    public void Add(Object item) {
        items().add(String.valueOf(item));
        changed();
    }

    public void Clear() {
        items().clear();
        changed();
    }

    public String GetItem(int index) {
        return items().getItem(index);
    }

    public int getSize() {
        return items().getCount();
    }

    public String getSelectedItem() {
        int i = getObject().getSelectedItemPosition();
        return i < 0 || i >= getSize() ? "" : GetItem(i);
    }

    public void setSelectedIndex(int index) {
        items().known = index;
        getObject().setSelection(index);
    }

    public void setTextSize(float size) {
        items().textSize = size;
        items().notifyDataSetChanged();
    }
}
