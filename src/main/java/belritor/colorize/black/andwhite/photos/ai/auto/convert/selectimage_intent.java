/*
 * Runs a short-lived activity under the BA event model. onCreate builds the process BA once and
 * sets a root layout. WaitForLayout then polls until that layout has a width, and afterFirstLayout
 * builds the activity BA and raises globals, activity_create and activity_resume. _activity_create
 * loads a layout and starts an image picker; its result reaches picked, which copies the chosen
 * image into the internal cache, stores its name in main._tenfileanhcat and finishes the activity.
 * mostCurrent tracks the current instance, so callbacks that arrive for an older one do nothing.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/** Activity: lets the user pick a photo, copies it into File.DirInternalCache and names the copy in main._tenfileanhcat. */
public class selectimage_intent extends AppCompatActivity {
	public static selectimage_intent mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is static and outlives each instance, so subs are loaded once per process.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null,
                    "belritor.colorize.black.andwhite.photos.ai.auto.convert",
                    "belritor.colorize.black.andwhite.photos.ai.auto.convert.selectimage_intent");
            processBA.loadHtSubs(getClass());
        }
        // Events stay paused and the shared activity BA stays cleared until afterFirstLayout has a
        // measured layout.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so that WaitForLayout runs again for this new instance.
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was measured; in that case
        // nothing is built.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "belritor.colorize.black.andwhite.photos.ai.auto.convert",
                    "belritor.colorize.black.andwhite.photos.ai.auto.convert.selectimage_intent");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            _activity = new ActivityWrapper(activityBA, "activity");
            processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
            // isFirst is true only for the first activity_create in the process and is cleared
            // right after.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Re-checked after activity_create has run, so activity_resume is raised only if this
            // instance is still current.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                processBA.raiseEvent(null, "activity_resume");
            }
        }
    }

    public static Class<?> getObject() {
        return selectimage_intent.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when pause comes before the first layout; then no pause event is
        // raised.
        if (_activity != null && this == mostCurrent) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
            processBA.setActivityPaused(true);
            // Clearing mostCurrent makes a pending WaitForLayout or resume post do nothing.
            mostCurrent = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        if (activityBA != null) {
            // Posted so activity_resume runs after onResume returns. Before the first layout
            // activityBA is null, and afterFirstLayout raises the resume instead.
            BA.handler.post(() -> {
                if (mostCurrent == this) {
                    processBA.setActivityPaused(false);
                    processBA.raiseEvent(_activity, "activity_resume");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // processBA routes the result to the callback registered by startActivityForResult in
        // _activity_create.
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    /** Polls every 5 ms until the root layout has a width, then builds the activity's context. */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!afterFirstLayout && mostCurrent != null) {
                // A width of 0 means the layout is not measured yet, so the check runs again in 5
                // ms.
                if (mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    afterFirstLayout = true;
                    mostCurrent.afterFirstLayout();
                }
            }
        }
    }

    /**
     * On OK, copies the picked photo into the cache as "img<millis>.<ext>" (ext from the URI's last segment, else
     * the MIME type, else jpg) and sets main._tenfileanhcat. On cancel or failure the name is left as it is. Then finishes.
     */
    static void picked(Activity act, int resultCode, Intent data) {
        try {
            // A cancelled picker may return no intent, so data is checked before getData is
            // called.
            Uri uri = data == null ? null : data.getData();
            if (resultCode == Activity.RESULT_OK && uri != null) {
                ContentResolver cr = act.getContentResolver();
                String seg = uri.getLastPathSegment(), type = cr.getType(uri);
                // A last segment "photo.png" gives "png". A segment with no dot, or one that
                // starts with its only dot such as ".png", falls back to the MIME type:
                // "image/jpeg" gives "jpg" and "image/png" gives "png". A missing or non-image
                // type gives "jpg".
                String ext = seg != null && seg.lastIndexOf('.') > 0 ? seg.substring(seg.lastIndexOf('.') + 1)
                        : type != null && type.startsWith("image/") ? type.substring(6).replace("jpeg", "jpg") : "jpg";
                String name = "img" + System.currentTimeMillis() + "." + ext;
                try (InputStream in = cr.openInputStream(uri)) {
                    // The input stream is closed by the try-with-resources. REPLACE_EXISTING lets
                    // a copy with the same name overwrite the earlier file.
                    java.nio.file.Files.copy(in, new java.io.File(anywheresoftware.b4a.objects.streams.File.getDirInternalCache(), name).toPath(),
                            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                // Set only after the copy completes, so a failed copy leaves the previous name in
                // place.
                main._tenfileanhcat = name;
            }
        } catch (Exception e) {
            // Failures are recorded on processBA rather than thrown, so the activity still
            // finishes below.
            processBA.setLastException(e);
        }
        act.finish();
    }

public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frm_selectcropimage",mostCurrent.activityBA);
anywheresoftware.b4a.objects.IntentWrapper _in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.GET_CONTENT","");
_in.SetType("image/*");
// Captured now, because mostCurrent may be null or a different instance by the time the result
// arrives.
final selectimage_intent _act = mostCurrent;
mostCurrent.activityBA.startActivityForResult(new BA.IOnActivityResult() {
@Override
public void ResultArrived(int resultCode, Intent data) {
picked(_act, resultCode, data);
}
}, _in.getObject());
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
}
