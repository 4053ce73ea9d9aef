// Stand-in for the Basic-for-Android runtime class ButtonWrapper (an android Button), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button newView(Context context) {
        Button b = new Button(context);
        b.setAllCaps(false);
        // no raised elevation: views stack in the order they are added, panels added later cover it
        b.setStateListAnimator(null);
        return b;
    }

    /** Shows the bitmap, stretched, as the button's background. */
    public void SetBackgroundImageNew(Bitmap bmp) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bmp));
    }
}
