// Stand-in for the Basic-for-Android runtime class Colors (color constants), written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xFF000000, DarkGray = 0xFF444444, Gray = 0xFF888888, LightGray = 0xFFCCCCCC,
            White = 0xFFFFFFFF, Red = 0xFFFF0000, Transparent = 0;

    public static int RGB(int r, int g, int b) {
        return android.graphics.Color.rgb(r, g, b);
    }
}
