// Stand-in for the B4A UniversalImageLoader library: sets up UIL's ImageLoader singleton.
package de.donmanfred;

import anywheresoftware.b4a.BA;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class UniversalImageLoader {
    public void Initialize(BA ba, String eventName, DisplayImageOptions defaults) {
        ImageLoader il = ImageLoader.getInstance();
        if (!il.isInited()) {
            il.init(new ImageLoaderConfiguration.Builder(ba.context).defaultDisplayImageOptions(defaults).build());
        }
    }
}
