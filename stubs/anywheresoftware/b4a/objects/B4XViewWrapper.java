// Stand-in for the Basic-for-Android runtime class B4XViewWrapper (cross-platform view wrapper: border, snapshot), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() {
        return (View) getObject();
    }

    /** Background of the given colour with a border of borderWidth pixels and rounded corners of cornerRadius pixels. */
    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        view().setBackground(d);
    }

    /** The view drawn into a new bitmap of its size (its layout size when it was not laid out yet). */
    public B4XBitmapWrapper Snapshot() {
        View v = view();
        int w = v.getWidth(), h = v.getHeight();
        if (w == 0 || h == 0) {
            ViewGroup.LayoutParams p = v.getLayoutParams();
            w = Math.max(1, p != null && p.width > 0 ? p.width : v.getMeasuredWidth());
            h = Math.max(1, p != null && p.height > 0 ? p.height : v.getMeasuredHeight());
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
        }
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        B4XBitmapWrapper r = new B4XBitmapWrapper();
        r.setObject(b);
        return r;
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
