// Stand-in for the Basic-for-Android runtime class CanvasWrapper (text and lines drawn on an android Canvas; bitmaps from the assets or a folder), written from its callers in this project.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper {
    /** The canvas drawn on (set by its owner, e.g. the PDF page). */
    public Canvas canvas;

    /** Text with its baseline at (x, y); textSize is scaled by the screen density like the dip coordinates; align is a Paint.Align. */
    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Object align) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(typeface);
        p.setTextSize(textSize * ba.context.getResources().getDisplayMetrics().density);
        p.setColor(color);
        p.setTextAlign((Paint.Align) align);
        canvas.drawText(text, x, y, p);
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStrokeWidth(strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, p);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Loads dir/fileName; dir "AssetsDir" (File.DirAssets) reads the app's assets. */
        public void Initialize(String dir, String fileName) throws IOException {
            try (InputStream in = open(dir, fileName)) {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null)
                    throw new IOException("Error loading bitmap: " + fileName);
                setObject(b);
            }
        }

        /** Loads the file scaled to width x height (fitting inside it when keepAspectRatio). */
        public void InitializeResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws IOException {
            Initialize(dir, fileName);
            Bitmap b = getObject();
            if (keepAspectRatio) {
                float s = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
                width = Math.max(1, Math.round(b.getWidth() * s));
                height = Math.max(1, Math.round(b.getHeight() * s));
            }
            setObject(Bitmap.createScaledBitmap(b, width, height, true));
        }

        private static InputStream open(String dir, String fileName) throws IOException {
            if (!"AssetsDir".equals(dir))
                return new java.io.FileInputStream(new java.io.File(dir, fileName));
            try {
                return BA.applicationContext.getAssets().open(fileName);
            } catch (FileNotFoundException e) {
                return BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul));
            }
        }
    }
}
