// Stand-in for the B4A runtime: the Colors constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int White = 0xFFFFFFFF, Black = 0xFF000000, Red = 0xFFFF0000, Gray = 0xFF888888,
            Blue = 0xFF0000FF, Green = 0xFF00FF00, Transparent = 0;

    public static int RGB(int r, int g, int b) {
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    public static int ARGB(int a, int r, int g, int b) {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
