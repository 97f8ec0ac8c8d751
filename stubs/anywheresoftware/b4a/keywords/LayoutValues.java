// Stand-in for the B4A runtime: the device's layout values (pixels and scale).
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width, Height;
    public float Scale;
}
