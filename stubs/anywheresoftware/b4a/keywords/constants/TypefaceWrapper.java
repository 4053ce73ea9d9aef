// Stand-in for the Basic-for-Android runtime class TypefaceWrapper (typefaces, fonts from the assets), written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT, DEFAULT_BOLD = Typeface.DEFAULT_BOLD, MONOSPACE = Typeface.MONOSPACE;
    private static Typeface fontAwesome;

    public static Typeface LoadFromAssets(String fileName) {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
    }

    /** The icon font, from the assets file B4X_FontAwesome.otf. */
    public static Typeface getFONTAWESOME() {
        if (fontAwesome == null)
            fontAwesome = LoadFromAssets("B4X_FontAwesome.otf");
        return fontAwesome;
    }
}
