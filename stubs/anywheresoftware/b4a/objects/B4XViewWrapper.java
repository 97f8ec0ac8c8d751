// Stand-in for the B4A XUI library: B4XView, a cross-platform view wrapper, with XUI, B4XFont and B4XBitmap.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() {
        return (View) getObject();
    }

    public int getTop() {
        return ViewWrapper.get(view(), 1);
    }

    public int getWidth() {
        return ViewWrapper.get(view(), 2);
    }

    public int getHeight() {
        return ViewWrapper.get(view(), 3);
    }

    public void setTop(int value) {
        ViewWrapper.set(view(), 1, value);
    }

    public void setWidth(int value) {
        ViewWrapper.set(view(), 2, value);
    }

    public void setHeight(int value) {
        ViewWrapper.set(view(), 3, value);
    }

    /**
     * The duration is ignored and the new layout is applied at once, unlike B4A, which animates it
     * over duration milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        ViewWrapper.set(view(), 0, left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    public Object getTag() {
        return view().getTag();
    }

    public void LoadLayout(String name, BA ba) throws Exception {
        LayoutBuilder.loadLayout(name, ba, (ViewGroup) view(), getWidth(), getHeight());
    }

    public static class XUI {
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper panel = new PanelWrapper();
            panel.Initialize(ba, eventName);
            B4XViewWrapper wrapper = new B4XViewWrapper();
            wrapper.setObject(panel.getObject());
            return wrapper;
        }

        public B4XFont CreateFont(Typeface typeface, float size) {
            B4XFont font = new B4XFont();
            font.typeface = typeface;
            font.size = size;
            return font;
        }
    }

    public static class B4XFont {
        public Typeface typeface;
        public float size;
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
