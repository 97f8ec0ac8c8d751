// Stand-in for the B4A AnimatedGifView library: an ImageView showing the GIF's first frame.
package com.datasteam.b4a.controls;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.io.InputStream;

public class AnimatedGifViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView makeView(Context context) {
        return new ImageView(context);
    }

    public void Load(String dir, String file, boolean ignored) throws Exception {
        try (InputStream in = File.OpenInput(dir, file).getObject()) {
            getObject().setImageBitmap(BitmapFactory.decodeStream(in));
        }
    }
}
