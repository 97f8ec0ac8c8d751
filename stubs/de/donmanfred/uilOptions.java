// Stand-in for the B4A UniversalImageLoader library's options: hands on to UIL's DisplayImageOptions.Builder.
package de.donmanfred;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class uilOptions extends AbsObjectWrapper<DisplayImageOptions.Builder> {
    public void Initialize(BA ba) {
        setObject(new DisplayImageOptions.Builder());
    }

    public uilOptions bitmapConfig565() {
        getObject().bitmapConfig(Bitmap.Config.RGB_565);
        return this;
    }

    public uilOptions cacheInMemory(boolean b) {
        getObject().cacheInMemory(b);
        return this;
    }

    public uilOptions cacheOnDisc(boolean b) {
        getObject().cacheOnDisk(b);
        return this;
    }

    public uilOptions delayBeforeLoading(int ms) {
        getObject().delayBeforeLoading(ms);
        return this;
    }

    public uilOptions RoundedBitmapDisplayer(int cornerRadius, int margin) {
        getObject().displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(cornerRadius, margin));
        return this;
    }

    public uilOptions CircleBitmapDisplayer(int strokeColor, float strokeWidth) {
        getObject().displayer(new com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer(strokeColor, strokeWidth));
        return this;
    }

    public uilOptions showImageForEmptyUri(Drawable d) {
        getObject().showImageForEmptyUri(d);
        return this;
    }

    public uilOptions showImageOnLoading(Drawable d) {
        getObject().showImageOnLoading(d);
        return this;
    }

    public uilOptions showImageOnFail(Drawable d) {
        getObject().showImageOnFail(d);
        return this;
    }

    public DisplayImageOptions build() {
        return getObject().build();
    }
}
