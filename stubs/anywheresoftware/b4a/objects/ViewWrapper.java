// Stand-in for the B4A runtime: the base of the view wrappers. Position and size live in the view's
// BALayout.LayoutParams, so they can be read before the first layout pass.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String eventName) {
        setObject(makeView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    protected T makeView(Context context) {
        throw new UnsupportedOperationException(getClass().getName());
    }

    /** A click raises <eventName>_click with the native view as sender. */
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        // Only the click event is wired here, unlike B4A views, which also raise _longclick when
        // that sub exists.
        if (!eventName.isEmpty() && ba.subExists(eventName + "_click")) {
            getObject().setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
        }
    }

    static ViewGroup.LayoutParams params(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
        }
        return view.getLayoutParams();
    }

    /** 0 left, 1 top, 2 width, 3 height. */
    static int get(View view, int which) {
        ViewGroup.LayoutParams p = params(view);
        BALayout.LayoutParams b = p instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) p : null;
        switch (which) {
            case 0:
                return b != null ? b.left : view.getLeft();
            case 1:
                return b != null ? b.top : view.getTop();
            case 2:
                return p.width >= 0 ? p.width : view.getWidth();
            default:
                return p.height >= 0 ? p.height : view.getHeight();
        }
    }

    static void set(View view, int which, int value) {
        ViewGroup.LayoutParams p = params(view);
        if (which == 2) {
            p.width = value;
        } else if (which == 3) {
            p.height = value;
        } else if (p instanceof BALayout.LayoutParams) {
            if (which == 0) {
                ((BALayout.LayoutParams) p).left = value;
            } else {
                ((BALayout.LayoutParams) p).top = value;
            }
        }
        view.setLayoutParams(p);
    }

    public int getLeft() {
        return get(getObject(), 0);
    }

    public int getTop() {
        return get(getObject(), 1);
    }

    public int getWidth() {
        return get(getObject(), 2);
    }

    public int getHeight() {
        return get(getObject(), 3);
    }

    public void setLeft(int value) {
        set(getObject(), 0, value);
    }

    public void setTop(int value) {
        set(getObject(), 1, value);
    }

    public void setWidth(int value) {
        set(getObject(), 2, value);
    }

    public void setHeight(int value) {
        set(getObject(), 3, value);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
