// Stand-in for the Basic-for-Android runtime class ImageViewWrapper (an android ImageView showing a bitmap), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView newView(Context context) {
        ImageView v = new ImageView(context);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        return v;
    }

    public void setBitmap(Bitmap bmp) {
        getObject().setImageBitmap(bmp);
    }

    /** FILL stretches the bitmap over the view; any other gravity shows it centred at its own size. */
    public void setGravity(int gravity) {
        // TOP or LEFT centre here too, while the B4A ImageView honours them.
        getObject().setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
    }
}
