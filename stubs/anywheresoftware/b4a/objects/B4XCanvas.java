// Stand-in for the B4A XUI library: B4XCanvas, drawing onto a bitmap the size of a view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.BA;

public class B4XCanvas {
    private Bitmap bitmap;
    private Canvas canvas;
    private B4XRect target;

    public static class B4XRect {
        public float left, top, right, bottom;

        public float getCenterX() {
            return (left + right) / 2;
        }

        public float getHeight() {
            return bottom - top;
        }

        public float getTop() {
            return top;
        }
    }

    /**
     * Draws onto a private bitmap sized from the view, unlike B4A's B4XCanvas, which draws onto
     * the view itself; here the drawing never appears on the view and is reached only through
     * CreateBitmap.
     */
    public void Initialize(B4XViewWrapper view) {
        bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        target = new B4XRect();
        target.right = bitmap.getWidth();
        target.bottom = bitmap.getHeight();
    }

    private static Paint paint(B4XViewWrapper.B4XFont font) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(font.typeface);
        paint.setTextSize(font.size * anywheresoftware.b4a.keywords.Common.Density);
        return paint;
    }

    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Rect bounds = new Rect();
        paint(font).getTextBounds(text, 0, text.length(), bounds);
        B4XRect rect = new B4XRect();
        rect.left = bounds.left;
        rect.top = bounds.top;
        rect.right = bounds.right;
        rect.bottom = bounds.bottom;
        return rect;
    }

    public B4XRect getTargetRect() {
        return target;
    }

    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
        Paint paint = paint(font);
        paint.setColor(color);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper copy = new B4XViewWrapper.B4XBitmapWrapper();
        copy.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        return copy;
    }

    public void Release() {
        canvas = null;
    }
}
