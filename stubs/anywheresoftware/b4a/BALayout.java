// Stand-in for the Basic-for-Android runtime class BALayout (absolute-position ViewGroup of activities and panels), written from its callers in this project.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
    private static float deviceScale = 1f;

    public static void setDeviceScale(float scale) {
        deviceScale = scale;
    }

    public static float getDeviceScale() {
        return deviceScale;
    }

    public BALayout(Context context) {
        super(context);
    }

    /** Position (left, top) and size of a child in pixels; width/height may be MATCH_PARENT or WRAP_CONTENT. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left, top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams() {
            this(0, 0, WRAP_CONTENT, WRAP_CONTENT);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        ViewGroup.LayoutParams own = getLayoutParams();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
            h = own != null && own.height >= 0 ? own.height : -1;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED)
            w = own != null && own.width >= 0 ? own.width : -1;
        int maxRight = 0, maxBottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE)
                continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            c.measure(childSpec(lp.width, w, lp.left), childSpec(lp.height, h, lp.top));
            maxRight = Math.max(maxRight, lp.left + c.getMeasuredWidth());
            maxBottom = Math.max(maxBottom, lp.top + c.getMeasuredHeight());
        }
        // at most a given height (a dialog's content): as tall as the views placed in it
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
            h = Math.min(h, maxBottom);
        setMeasuredDimension(w < 0 ? maxRight : w, h < 0 ? maxBottom : h);
    }

    private static int childSpec(int size, int parentSize, int offset) {
        if (size >= 0)
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (parentSize < 0)
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int avail = Math.max(0, parentSize - offset);
        return MeasureSpec.makeMeasureSpec(avail, size == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE)
                continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            c.layout(lp.left, lp.top, lp.left + c.getMeasuredWidth(), lp.top + c.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}
