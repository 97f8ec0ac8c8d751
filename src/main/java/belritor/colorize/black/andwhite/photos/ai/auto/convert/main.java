/*
 * Runs the main screen of a photo-colorizing app: the user picks an image, the image is uploaded
 * as a multipart request, and the returned picture is saved in an app folder on external storage.
 * Saved results are listed by date and can be opened, shared or deleted. Android lifecycle
 * callbacks are forwarded to the BA runtime, which raises named events such as activity_create and
 * activity_resume that land on the static underscore methods below. onCreate builds the
 * process-wide processBA once, waits for the first layout, then runs process globals, per-activity
 * globals and activity_create in that order. Asynchronous flows such as the file copy, the config
 * download and dialogs are ResumableSub state machines resumed by WaitFor and Sleep. State is
 * shared through static fields and the mostCurrent instance.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example3.customlistview;

import com.datasteam.b4a.controls.AnimatedGifViewWrapper;
import com.linkedin.urls.Url;
import com.linkedin.urls.detection.UrlDetector;
import com.linkedin.urls.detection.UrlDetectorOptions;
import com.rootsoft.rspopupmenu.RSPopupMenu;

import de.donmanfred.AVLoadingIndicatorViewWrapper;
import de.donmanfred.AlertDialogBuilder;
import de.donmanfred.BottomNavigationItemWrapper;
import de.donmanfred.BottomNavigationViewWrapper;
import de.donmanfred.NumberProgressBarWrapper;
import de.donmanfred.UniversalImageLoader;
import de.donmanfred.uilOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

import smm.smmpromptdialogwrapper.promptdialogwrapper;

import tastytoastwrapper.tastytoastWrapper;

public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. It is set in onCreate and onResume, and cleared in
	 * onPause unless dontPause is set. The static subs reach views only through it, so they rely
	 * on an activity being present.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a real width. afterFirstLayout runs only after
	 * that.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It is passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the process globals of every listed module run once
     * per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that was paused without finishing. A later onCreate finishes it,
     * so two copies of the screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached results of the subExists lookups. Both stay null until the first key event asks.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    private static final long MEGA_BYTE = 1024 * 1024;
    /**
     * Only logged, when the screen resumes with a picked image.
     */
    public static String _thamsotruyen = "";
public RSPopupMenu _popupmenu2 = null;

public tastytoastWrapper _toast = null;
/**
 * Name of the picked image inside the internal cache folder. An empty value means no image is
 * waiting. The preview, the upload and the base name of the saved result all derive from it.
 */
public static String _tenfileanhcat = "";
/**
 * Extension for saved results. It is set to jpg in _process_globals and lower-cased when the
 * output name is built.
 */
public static String _dinhdangxuat = "";
public static B4XViewWrapper.XUI _xui = null;
public static String _link_privacy = "";
public static String _link_dev_app = "";
public b4a.example3.customlistview _xclv = null;
public static anywheresoftware.b4a.objects.collections.Map _gifscache = null;
/**
 * Folder name under the external root. _fulllinkfolder_app holds the full path, built in
 * _activity_create and used for saving, listing, copying and deleting results.
 */
public static String _folderapp = "";
public static String _fulllinkfolder_app = "";
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Height of each file-list row. It is set to 150 dip whenever a row is created.
 */
public static int _rowheight = 0;
public de.donmanfred.UniversalImageLoader _il = null;
public de.donmanfred.uilOptions _iloptions = null;
public de.donmanfred.UniversalImageLoader _il_circle = null;
public de.donmanfred.uilOptions _iloptions_circle = null;
public RSPopupMenu _popupmenu = null;
public de.donmanfred.BottomNavigationViewWrapper _navigation1 = null;
public com.datasteam.b4a.controls.AnimatedGifViewWrapper _animatedgifview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfakeads = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_album = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_download = null;
public de.donmanfred.BottomNavigationItemWrapper _item1 = null;
public de.donmanfred.BottomNavigationItemWrapper _item2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bannerads = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_downloadmain = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _dl_img_thumb = null;
public anywheresoftware.b4a.objects.LabelWrapper _dl_lbl_title = null;
public anywheresoftware.b4a.objects.LabelWrapper _dl_lbl_des = null;
public anywheresoftware.b4a.objects.ButtonWrapper _dl_btn_menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_dl_item = null;
public pressbacktoexit _backtoexit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_openapp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_titleapp = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_currentdown = null;
public de.donmanfred.NumberProgressBarWrapper _numberprogressbar1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpreview = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_newconvert = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelp = null;
public de.donmanfred.AVLoadingIndicatorViewWrapper _loadingindicatorview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_status_convert = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_convert = null;
public starter _starter = null;
public sharelib _sharelib = null;
public statemanager _statemanager = null;
public upload_multipart _upload_multipart = null;
public hu2s_uploadmultipart _hu2s_uploadmultipart = null;
public selectimage_intent _selectimage_intent = null;
public httputils2service _httputils2service = null;
public b4xcollections _b4xcollections = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Wraps this activity as a JavaObject once activity_create binds it, so RunMethod can reach its
 * methods, such as shouldShowRequestPermissionRationale, totalSpace and busySpace.
 */
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad1 = null;
/**
 * Full-screen ad. It is reloaded after each show or close, so that one is ready for the next
 * request.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdmenu = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The BA for the process is built only on the first create. The class's event subs are
        // loaded into it, and the device density is set for layout math.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null,
                    "belritor.colorize.black.andwhite.photos.ai.auto.convert",
                    "belritor.colorize.black.andwhite.photos.ai.auto.convert.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        // The process stays marked paused until afterFirstLayout raises resume. The activity-level
        // BA is cleared because a new one is built for this instance after layout.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        // When startFromActivity returns true, polling for the first layout starts 5 ms later. The
        // same runnable is also passed to that call.
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the root layout has a size. The mostCurrent check drops the call if a newer
     * instance took over meanwhile. It builds the activity BA, resets view ids, creates the
     * activity wrapper, then raises globals and activity_create before the first resume, so the
     * views exist before any resume handler touches them.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "belritor.colorize.black.andwhite.photos.ai.auto.convert",
                    "belritor.colorize.black.andwhite.photos.ai.auto.convert.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the create is raised to the shell first, and the wrapper is rebuilt
            // for it.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true,
                        "belritor.colorize.black.andwhite.photos.ai.auto.convert.main", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Resume is raised only if this instance is still mostCurrent after activity_create
            // has run.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu is called through reflection so the menu is rebuilt after
                // create.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean created = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for its click exists. A reflection
            // failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            created = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (item.addToBar) {
                            // The item goes on the action bar when space allows.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            // subExists is asked only on the first key event, and the answer is reused afterwards.
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // The back key is raised after the current event has been processed.
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            if (!dontPause) {
                BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            } else {
                BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // An instance that is not finishing is remembered, so that a new onCreate can finish
            // it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the weak handle, so a later onCreate has nothing to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        // On the first start activityBA is still null and resume is raised from afterFirstLayout.
        // Later resumes are posted to run after the current message, and ResumeMessage drops them
        // if another instance became current.
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the BA, so code waiting on an activity result receives the data.
        // Hooks receive only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals sub, which creates this instance's view and helper objects. It must
        // run before activity_create uses them.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // One event is raised for each permission; the two arrays are read index by index and
            // must have the same length.
            Object[] args = {permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
            // Each event carries the permission name and whether it was granted.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

/**
 * True while this screen or the image-picker screen is current.
 */
public static boolean isAnyActivityVisible() {
    return main.mostCurrent != null || selectimage_intent.mostCurrent != null;
}

/**
 * Copies a saved result into the provider's shared folder, then opens it with VIEW or shares it
 * with SEND. Each return parks the switch until WaitFor or Sleep calls resume again, with the
 * awaited values in result. catchState names the state to jump to when an exception is thrown, and
 * 0 means rethrow. The path runs 0 copy, 19 check, 20 build intent, 1 branch on _open, 3 to 9
 * view, 11 to 17 send, 18 end.
 */
public static class ResumableSub_sharefile extends BA.ResumableSub {
public ResumableSub_sharefile(belritor.colorize.black.andwhite.photos.ai.auto.convert.main parent,String _tenfile,boolean _open) {
this.parent = parent;
this._tenfile = _tenfile;
this._open = _open;
}
belritor.colorize.black.andwhite.photos.ai.auto.convert.main parent;
String _tenfile;
boolean _open;
boolean _success = false;
/**
 * Created in state 20, before either branch fills it.
 */
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(main.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait..."));
// The progress dialog stays up until the copy ends. State 19 then receives the copy's success flag
// in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", main.processBA, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(main.processBA,_fulllinkfolder_app,_tenfile,starter._provider._sharedfolder,_tenfile));
this.state = 19;
return;
case 1:
this.state = 18;
if (_open) {
this.state = 3;
}
else {
this.state = 11;
}
if (true) break;

case 3:
this.state = 4;
_in.Initialize("android.intent.action.VIEW","");
starter._provider._setfileuriasintentdata(_in,_tenfile);
_in.SetType(_travetypeintet(_tenfile));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 4:
// Arms catchState 8, so a failed StartActivity, such as one with no app for the intent, shows a
// message box instead of throwing.
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
anywheresoftware.b4a.keywords.Common.StartActivity(belritor.colorize.black.andwhite.photos.ai.auto.convert.main.processBA,_in.getObject());
// Parks the sub until the next message. State 21 then leaves the guarded part.
anywheresoftware.b4a.keywords.Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 21;
return;
case 21:
this.state = 9;
if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry! No app to open file"),BA.ObjectToCharSequence("Sorry! No app to open file"),main.mostCurrent.activityBA);
if (true) break;

case 9:
this.state = 18;
this.catchState = 0;
if (true) break;

case 11:
this.state = 12;
// SEND carries the file URI as a stream extra instead of the intent data.
_in.Initialize("android.intent.action.SEND","");
_in.PutExtra("android.intent.extra.STREAM",starter._provider._getfileuri(_tenfile));
// The receiving app may read the provider URI.
_in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
_in.SetType(_travetypeintet(_tenfile));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 12:
this.state = 17;
// Same guard as the view branch. A failure shows the no-app-to-share message from state 16.
this.catchState = 16;
this.state = 14;
if (true) break;

case 14:
this.state = 17;
this.catchState = 16;
anywheresoftware.b4a.keywords.Common.StartActivity(belritor.colorize.black.andwhite.photos.ai.auto.convert.main.processBA,_in.getObject());
anywheresoftware.b4a.keywords.Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 22;
return;
case 22:
this.state = 17;
if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry! No app to share file"),BA.ObjectToCharSequence("Sorry! No app to share file"),main.mostCurrent.activityBA);
if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
if (true) break;

case 18:
this.state = -1;
if (true) break;

case 19:
this.state = 1;
// A failed copy is reported, and nothing is opened or shared.
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("03211268","Success: "+BA.ObjectToString(_success),0);
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("An error occurred, please try again"),anywheresoftware.b4a.keywords.Common.False);
this.state = -1;
if (true) break;
 };
// Parks the sub until the next message. State 20 then hides the dialog and creates the intent.
anywheresoftware.b4a.keywords.Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 20;
return;
case 20:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
if (true) break;

            }
        }
        catch (Exception e) {
            // Errors in a state with catchState 0 propagate to the caller. Otherwise the machine
            // jumps to the handler state and the exception is stored for LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main.processBA.setLastException(e);
        }
    }
}
}
/**
 * Downloads a small text config and acts on its CRLF-separated lines: 0 developer link, 1 update
 * flag, 2 update URI, 3 update message, 4 promo flag, 5 promo message, 6 promo URI. A failed or
 * thrown download ends in state 32 with an error toast. An error while reading the lines, from
 * state 9 on, such as a body with fewer lines than are read, goes to state 26, which ends quietly
 * with no toast. State -1 returns through ReturnFromResumableSub, so a caller may wait for it.
 */
public static class ResumableSub_fetch_data_online extends BA.ResumableSub {
public ResumableSub_fetch_data_online(belritor.colorize.black.andwhite.photos.ai.auto.convert.main parent) {
this.parent = parent;
}
belritor.colorize.black.andwhite.photos.ai.auto.convert.main parent;
httpjob _j = null;
anywheresoftware.b4a.objects.IntentWrapper _market = null;
String _uri = "";
adr.stringfunctions.stringfunctions _sf = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 33;
// Any failure of the download, thrown or an unsuccessful job, goes to case 32, which shows the error toast.
this.catchState = 32;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 32;
_j = new httpjob();
_j._initialize(processBA,"fetch_data_online",main.getObject());
// Timeout of 5 * 60 * 1000 = 300000 ms, five minutes.
_j._getrequest().setTimeout(5 * 60 *1000);
_j._download("https://storage.example/download?id=DATA_FILE_ID&authkey=AUTH_KEY_PLACEHOLDER");
// Parks until jobdone for this job. State 34 takes the finished job from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 34;
return;
case 34:
this.state = 4;
_j = (httpjob) result[0];
if (true) break;

case 4:
this.state = 30;
// An unsuccessful job jumps to the toast in state 32.
if (_j._success) { 
this.state = 6;
}else {
this.state = 32;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 27;
this.catchState = 26;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 26;
if (true) break;

case 10:
this.state = 24;
// The job was created with this name above, so the test holds for it.
if ((_j._jobname).equals("fetch_data_online")) { 
this.state = 12;
}if (true) break;

case 12:
// Line 0 of the downloaded data: link to the developer's apps
this.state = 13;
parent._link_dev_app = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.CRLF),_j._getstring())[0];
if (true) break;

case 13:
// Line 1 set to "1": a new version must be installed
this.state = 16;
// The whole body is split again for each test. A flag counts only when its line is exactly the
// text 1.
if ((anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.CRLF),_j._getstring())[1]).equals("1")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// Msgbox waits until it is closed, so the store page opens only afterwards, and the activity then
// finishes.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.CRLF),_j._getstring())[3]),BA.ObjectToCharSequence("Update new version"),main.mostCurrent.activityBA);
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_uri = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.CRLF),_j._getstring())[2];
_market.Initialize("android.intent.action.VIEW",_uri);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_market.getObject());
main.mostCurrent._activity.Finish();
if (true) break;

case 16:
// Line 4 set to "1": promote another app
this.state = 23;
if ((anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.CRLF),_j._getstring())[4]).equals("1")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.CRLF),_j._getstring())[5]),BA.ObjectToCharSequence("New Interesred Apps"),"OK","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),main.mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_uri = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.CRLF),_j._getstring())[6];
_market.Initialize("android.intent.action.VIEW",_uri);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_market.getObject());
main.mostCurrent._activity.Finish();
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 27;
// Reached after the checks when nothing was thrown; creates and initializes a stringfunctions
// helper.
_sf = new adr.stringfunctions.stringfunctions();
_sf._initialize(processBA);
if (true) break;

case 26:
// Handler for errors while reading the lines. It skips the toast and ends through states 27, 30
// and 33.
this.state = 27;
this.catchState = 32;
if (true) break;

case 27:
this.state = 30;
this.catchState = 32;
if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 33;
if (true) break;

case 32:
this.state = 33;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("An error occurred, please try again"),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 33:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main.processBA.setLastException(e);
        }
    }
}
}
/**
 * Explains why storage access is needed with a one-button async dialog, and waits for
 * msgbox_result. On OK it asks for the write permission. The answer arrives later in
 * _activity_permissionresult, which may start this flow again.
 */
public static class ResumableSub_dialog_request_permission extends BA.ResumableSub {
public ResumableSub_dialog_request_permission(belritor.colorize.black.andwhite.photos.ai.auto.convert.main parent) {
this.parent = parent;
}
belritor.colorize.black.andwhite.photos.ai.auto.convert.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Because app need to save word file on your phone! So app need this permission! Please allow it to app can work"),BA.ObjectToCharSequence("Please allow permission to save file"),"OK","","",anywheresoftware.b4a.keywords.Common.Application.getIcon(),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] holds the DialogResponse code of the pressed button.
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._rp.CheckAndRequest(processBA,parent._rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Asks for confirmation before discarding the current job. Only Yes resets the screen through
 * _batdauchuyenfilemoi; Cancel leaves everything as it is.
 */
public static class ResumableSub_btn_newconvert_Click extends BA.ResumableSub {
public ResumableSub_btn_newconvert_Click(belritor.colorize.black.andwhite.photos.ai.auto.convert.main parent) {
this.parent = parent;
}
belritor.colorize.black.andwhite.photos.ai.auto.convert.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(("This action will clear current job and start new convert, do you want to clear it?")),BA.ObjectToCharSequence("New converter"),"Yes","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_batdauchuyenfilemoi();
if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * When a picked image name is set, shows the image letterboxed in the preview, waits one message,
 * then switches the buttons to the convert step. With an empty name nothing changes.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(belritor.colorize.black.andwhite.photos.ai.auto.convert.main parent) {
this.parent = parent;
}
belritor.colorize.black.andwhite.photos.ai.auto.convert.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if ((parent._tenfileanhcat).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
main.mostCurrent._imgpreview.setVisible(anywheresoftware.b4a.keywords.Common.True);
_fitcenterbitmap(main.mostCurrent._imgpreview,anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_tenfileanhcat);
// Parks the sub for one message before state 5 updates the buttons.
anywheresoftware.b4a.keywords.Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 5;
return;
case 5:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("0851975",_thamsotruyen,0);
main.mostCurrent._btn_downloadmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
main.mostCurrent._btn_convert.setVisible(anywheresoftware.b4a.keywords.Common.True);
main.mostCurrent._btn_newconvert.setVisible(anywheresoftware.b4a.keywords.Common.True);
main.mostCurrent._lblhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Runs once per activity instance, after globals. Layout 1 must load first, because the navigation
 * bar, ad panels, list and progress views set up here are views from that layout. The config fetch
 * is started without waiting. The result folder path is built here. The folder is made at once
 * when write permission is already held; otherwise the permission dialog is shown and the folder
 * is made in _activity_permissionresult.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
stringfunctions _sf = null;
mostCurrent._backtoexit._initialize(processBA,"Press Back again to exit");
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._lbl_titleapp.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
_init_image_loader();
mostCurrent._animatedgifview1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gifads.gif",anywheresoftware.b4a.keywords.Common.False);
_sf = new stringfunctions();
_sf._initialize(processBA);
// Ads load after layout 1, because _load_ads_online sizes the list from the album panel's height.
_load_ads_online(_sf._vv3("\u00b8\u00b0\u00b1\u00b2\u00b6\u00b8\u00b3\u00b4\u00b6\u00b0\u00ae\u00b0\u00b4\u00b7\u00b0\u00b6\u00b0\u00b7\u00b3\u00b8\u00b6\u00b6\u00b0\u00af\u00af\u00af\u00b6\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2"),_sf._vv3("\u00b8\u00b4\u00b8\u00b1\u00b3\u00b8\u00b7\u00af\u00b0\u00b8\u00ae\u00b0\u00b4\u00b7\u00b0\u00b6\u00b0\u00b7\u00b3\u00b8\u00b6\u00b6\u00b0\u00af\u00af\u00af\u00b6\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2"));
mostCurrent._navigation1.setItemActiveColorWithoutColoredBackground(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._navigation1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._navigation1.isColoredBackground(anywheresoftware.b4a.keywords.Common.True);
// Tab 0 is the convert panel and tab 1 the files panel, matching the positions in
// _navigation1_onnavigationitemclick.
mostCurrent._item1.Initialize(processBA,"Colorize",anywheresoftware.b4a.keywords.Common.Colors.White,"downloadicon2");
mostCurrent._navigation1.addTab(mostCurrent._item1.getObject());
mostCurrent._item2.Initialize(processBA,"Files",anywheresoftware.b4a.keywords.Common.Colors.White,"albumicon2");
mostCurrent._navigation1.addTab(mostCurrent._item2.getObject());
mostCurrent._navigation1.isWithText(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._navigation1.setTextActiveSize(23);
mostCurrent._navigation1.setTextInactiveSize(18);
// Binds the JavaObject to this activity, so later RunMethod calls reach its methods.
mostCurrent._nativeme.InitializeContext(processBA);
// Starts with no picked image, so the first resume keeps the initial buttons.
_tenfileanhcat = "";
_fetch_data_online();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_fulllinkfolder_app = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_folderapp;
if (anywheresoftware.b4a.keywords.Common.Not(_rp.Check(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE))) { 
_dialog_request_permission();
}else {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_folderapp);
anywheresoftware.b4a.keywords.Common.LogImpl("0262181","Da duoc cap quyen roi sao?",0);
};
mostCurrent._loadingindicatorview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._numberprogressbar1.setProgressTextSize(25);
mostCurrent._numberprogressbar1.setReachedBarHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(35));
mostCurrent._numberprogressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Back taps go to the press-back-to-exit helper and are always consumed. Other keys return false,
 * which HandleKeyDelayed treats as unhandled, so the platform sees them.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
mostCurrent._backtoexit._taptoclose();
return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Handles only the storage write permission; other permissions are ignored. A grant creates the
 * result folder.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)) { 
// A refusal shows the request dialog again while the system would still ask. A refusal the system gives
// by itself (denied for good, or denied automatically) ends the requests.
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
if (BA.ObjectToBoolean(mostCurrent._nativeme.RunMethod("shouldShowRequestPermissionRationale",new Object[]{_permission}))) { 
_dialog_request_permission();
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("0655368","Da duoc cap quyen va tao thu muc luon",0);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_folderapp);
 };
 };
return "";
}
/**
 * Handler for activity_resume. The sub is given no parent, so it works only through static fields
 * and mostCurrent.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Makes a saved result visible to media apps. Up to API 18 a MEDIA_SCANNER_SCAN_FILE broadcast
 * with a file URI is sent. Above that, MediaScannerConnection.scanFile runs with a null MIME type
 * and a listener that raises ScanCompleted, handled by _scancompleted_event.
 */
public static String  _addfiletouser_album(String _fullnamefile) throws Exception{
String _pathfile = "";
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _mediascanner = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
Object _mediascannerconnection_onscancompletedlistener = null;
_pathfile = anywheresoftware.b4a.keywords.Common.File.Combine(_fulllinkfolder_app,_fullnamefile);
_p = new anywheresoftware.b4a.phone.Phone();
// Old Android versions are told about the new file with a broadcast, newer ones through MediaScannerConnection
if (_p.getSdkVersion()<=Build.VERSION_CODES.JELLY_BEAN_MR2) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+_pathfile);
_p.SendBroadcastIntent(_in.getObject());
 }else {
_mediascanner = new anywheresoftware.b4j.object.JavaObject();
_mediascanner.InitializeContext(processBA);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.media.MediaScannerConnection");
_mediascannerconnection_onscancompletedlistener = _jo.CreateEventFromUI(processBA,"android.media.MediaScannerConnection.OnScanCompletedListener","ScanCompleted",anywheresoftware.b4a.keywords.Common.Null);
_jo.RunMethod("scanFile",new Object[]{_mediascanner.getObject(),new String[]{_pathfile},new String[]{BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)},_mediascannerconnection_onscancompletedlistener});
 };
return "";
}
/**
 * Adds an entry to the popup's underlying Menu with group 0, the given id and order, and an
 * icon-font title. The id is the value the popup's click handler receives and switches on.
 */
public static String  _addmenuitem(RSPopupMenu _vmenu,int _menuid,int _order,String _texticon,int _fontcolor) throws Exception{
anywheresoftware.b4j.object.JavaObject _menu = null;
_menu = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _vmenu.getObject());
_menu.RunMethodJO("getMenu",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("add",new Object[]{0,_menuid,_order,_createfastring(_texticon,_fontcolor).getObject()});
return "";
}
public static String  _alertdialog_oncancel() throws Exception{
return "";
}
/**
 * The file to delete is the tag stored on the list view by _dl_btn_menu_click. Only Yes deletes,
 * and the list is then rebuilt.
 */
public static String  _alertdialog_onclick(int _dialog,int _which) throws Exception{
if (_which==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_deletefile(BA.ObjectToString(mostCurrent._xclv._asview().getTag()));
_hien_thi_downloaded_files();
 };
return "";
}
/**
 * The positive answer opens the store page for this package, the negative one opens a feedback
 * email, and CANCEL shows a full-screen ad. The thank-you toast is shown for every answer.
 */
public static String  _alertdialogxinsao_onclick(int _dialog,int _which) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _market = null;
if (_which==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_market.Initialize("android.intent.action.VIEW",("market://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_market.getObject());
 };
if (_which==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
sharelib._emailfeedback(mostCurrent.activityBA,"Suggest for app "+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Suggest:");
 };
if (_which==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_show_full_ads();
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Thank you !!"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Returns the convert tab to its starting state. The picked image is forgotten, the select button
 * is shown, convert and new-convert are hidden, status and progress are cleared, help is shown,
 * and the convert label is restored.
 */
public static String  _batdauchuyenfilemoi() throws Exception{
mostCurrent._imgpreview.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tenfileanhcat = "";
mostCurrent._btn_downloadmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_convert.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_newconvert.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence(""));
mostCurrent._imgpreview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._loadingindicatorview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._numberprogressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_convert.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf0d0)+" Convert"));
return "";
}
public static String  _bbcodeview1_linkclicked(String _link) throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_link));
return "";
}
/**
 * Starts the upload unless the button shows the share label. The picked image in the internal
 * cache is sent. The event name matches the _upfileimage_ handlers in this class, and the target
 * is this class. CallSubDelayed2 runs the upload module's sub after the current event ends.
 */
public static String  _btn_convert_click() throws Exception{
String _sharelabel = "";
upload_multipart._upload_multipart_data _mydata = null;
_sharelabel = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf1e0))+"Share photo";
if (!mostCurrent._btn_convert.getText().equals(_sharelabel)) { 
mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Colorizing B&W Photos....."));
mostCurrent._btn_convert.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_newconvert.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mydata = new upload_multipart._upload_multipart_data();
_mydata.url = "https://photomyne.com/colorize";
_mydata.EventName = "upfileimage";
_mydata.Target = getObject();
_mydata.folder = anywheresoftware.b4a.keywords.Common.File.getDirInternalCache();
_mydata.filename = _tenfileanhcat;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,upload_multipart.getObject(),"StartUpload_MultiPart_Image",_mydata);
 };
return "";
}
public static String  _btn_downloadmain_click() throws Exception{
// Opens the image-picker screen; a picked image is shown when this screen resumes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,selectimage_intent.getObject());
return "";
}
public static void  _btn_newconvert_click() throws Exception{
ResumableSub_btn_newconvert_Click rsub = new ResumableSub_btn_newconvert_Click(null);
rsub.resume(processBA, null);
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _chuyentab0() throws Exception{
mostCurrent._navigation1.selectTab(0);
return "";
}
public static String  _chuyentab1() throws Exception{
mostCurrent._pnl_currentdown.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._navigation1.selectTab(1);
return "";
}
public static String  _cmd_openapp_click() throws Exception{
_hopthoai_mofamilyads();
return "";
}
/**
 * Rebuilds the main popup on each click with ids 0, 2, 3, 4, 5, 7 and 8, anchored to the menu
 * button. The ids must match the tests in _popupmenu_menuitemclick.
 */
public static String  _cmdmenu_click() throws Exception{
mostCurrent._popupmenu.Initialize(mostCurrent.activityBA,"PopupMenu",(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._cmdmenu.getObject())));
_addmenuitem(mostCurrent._popupmenu,0,0,anywheresoftware.b4a.keywords.Common.Chr(0xf0f6)+"  Colorize other photo",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,2,3,anywheresoftware.b4a.keywords.Common.Chr(0xf1e0)+"  Share App",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,3,4,anywheresoftware.b4a.keywords.Common.Chr(0xf005)+"  Rate app",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,4,5,anywheresoftware.b4a.keywords.Common.Chr(0xf27a)+"  Feedback",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,5,6,anywheresoftware.b4a.keywords.Common.Chr(0xf06e)+"  Privacy Policy",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,7,7,anywheresoftware.b4a.keywords.Common.Chr(0xf009)+"  Other Apps",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,8,8,anywheresoftware.b4a.keywords.Common.Chr(0xf07b)+"  App Directory",anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._popupmenu.Show();
return "";
}
/**
 * Builds one 150 dip row for the file list from layout item_dl. The panel tag and the menu button
 * tag both carry the file name, which is how later clicks find the file. The dl_ fields point at
 * this row's views right after LoadLayout, so they are filled before the next row loads. A
 * thumbnail that fails to load is recorded, and the row stays without it.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _create_item_list_media(String _namefile,String _des,int _width) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _xpnl = null;
_xpnl = _xui.CreatePanel(processBA,"");
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(150);
_xpnl.SetLayoutAnimated(0,0,0,_width,_rowheight);
_xpnl.LoadLayout("item_dl",mostCurrent.activityBA);
_xpnl.setTag(_namefile);
mostCurrent._dl_btn_menu.setTag(_namefile);
_setlines(mostCurrent._dl_lbl_title,1);
_setlines(mostCurrent._dl_lbl_des,3);
mostCurrent._dl_lbl_title.setText(BA.ObjectToCharSequence(_namefile));
mostCurrent._dl_lbl_des.setText(BA.ObjectToCharSequence(_des));
try { 
mostCurrent._dl_img_thumb.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_fulllinkfolder_app,_namefile,anywheresoftware.b4a.keywords.Common.DipToCurrent(70),anywheresoftware.b4a.keywords.Common.DipToCurrent(70)).getObject());
 } 
       catch (Exception e35) {
			processBA.setLastException(e35);
 };
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_xpnl.getObject()));
}
/**
 * Colors the text, sets the icon font and scales it by 1.1 over the whole length, so the glyph and
 * the label share one style.
 */
public static anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString  _createfastring(String _str,int _textcolor) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _richtext = null;
_richtext = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_richtext.Initialize(BA.ObjectToCharSequence(_str));
_richtext.Color(_textcolor,0,_richtext.getLength()).TypefaceCustom(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME(),0,_richtext.getLength()).RelativeSize(1.1f,0,_richtext.getLength());
return _richtext;
}
/**
 * Success path after a result is saved: toast, media scan, screen reset, switch to the files tab,
 * then the rating dialog.
 */
public static String  _datavethanhcong(String _filesavename) throws Exception{
mostCurrent._toast.showSuccessToast("Successfull converting!");
_addfiletouser_album(_filesavename);
_batdauchuyenfilemoi();
mostCurrent._navigation1.selectTab(1);
_xin5sao();
return "";
}
/**
 * Errors from the delete are stored as LastException and otherwise ignored, so a missing file does
 * not stop the list refresh.
 */
public static String  _deletefile(String _namedelete) throws Exception{
try { 
anywheresoftware.b4a.keywords.Common.File.Delete(_fulllinkfolder_app,_namedelete);
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
 };
return "";
}
public static void  _dialog_request_permission() throws Exception{
ResumableSub_dialog_request_permission rsub = new ResumableSub_dialog_request_permission(null);
rsub.resume(processBA, null);
}
/**
 * On versions above Gingerbread, sets a thread policy that permits all operations on the calling
 * thread. _trytofix calls it first.
 */
public static String  _disablestrictmode() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _policybuilder = null;
anywheresoftware.b4j.object.JavaObject _policy = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.os.Build.VERSION");
if (BA.ObjectToNumber(_jo.GetField("SDK_INT"))>Build.VERSION_CODES.GINGERBREAD) { 
_policybuilder = new anywheresoftware.b4j.object.JavaObject();
_policybuilder.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_policy = _policybuilder.RunMethodJO("permitAll",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.os.StrictMode");
_jo.RunMethod("setThreadPolicy",new Object[]{_policy.getObject()});
 };
return "";
}
/**
 * Sender is the row's menu button. Its tag, the file name, is copied to the list view's tag, where
 * the popup handler and the delete dialog read it. The popup offers Open (3), Share (4) and Delete
 * (5).
 */
public static String  _dl_btn_menu_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _xbtn = null;
_xbtn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The list view's tag remembers which file the menu was opened for
mostCurrent._xclv._asview().setTag(_xbtn.getTag());
mostCurrent._popupmenu2.Initialize(mostCurrent.activityBA,"PopupMenu2",(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _xbtn.getObject())));
_addmenuitem(mostCurrent._popupmenu2,3,3,anywheresoftware.b4a.keywords.Common.Chr(0xf07c)+"  Open",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu2,4,4,anywheresoftware.b4a.keywords.Common.Chr(0xf1e0)+"  Share",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu2,5,5,anywheresoftware.b4a.keywords.Common.Chr(0xf1f8)+"  Delete",anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._popupmenu2.Show();
return "";
}
/**
 * Starts the download flow and returns its wrapper. _activity_create does not wait on it.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _fetch_data_online() throws Exception{
ResumableSub_fetch_data_online rsub = new ResumableSub_fetch_data_online(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Draws the bitmap into the view through a canvas, with bands on two sides so its aspect ratio is
 * kept. The rectangle in _src is the destination, and the null source means the whole bitmap.
 * Example: a 400x200 bitmap in a 300x300 view has ratio 2 against 1, so _bandheight = (300 - 0.5 *
 * 300) / 2 = 75 and the image fills 0,75 to 300,225.
 */
public static String  _fitcenterbitmap(anywheresoftware.b4a.objects.ImageViewWrapper _imgview,String _folder,String _namefile) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _src = null;
int _bandwidth = 0;
int _bandheight = 0;
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(_folder,_namefile);
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv.Initialize(_imgview.getObject());
_src = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Letterbox the bitmap inside the view, keeping its aspect ratio
if ((_bmp.getWidth()/(double)_bmp.getHeight())>(_imgview.getWidth()/(double)_imgview.getHeight())) { 
_bandheight = (int) ((_imgview.getHeight()-(_bmp.getHeight()/(double)_bmp.getWidth())*_imgview.getWidth())/(double)2);
_src.Initialize(0,_bandheight,_imgview.getWidth(),_imgview.getHeight()-_bandheight);
 }else {
_bandwidth = (int) ((_imgview.getWidth()-(_bmp.getWidth()/(double)_bmp.getHeight())*_imgview.getHeight())/(double)2);
_src.Initialize(_bandwidth,0,_imgview.getWidth()-_bandwidth,_imgview.getHeight());
 };
_cv.DrawBitmap(_bmp.getObject(),(Rect)(anywheresoftware.b4a.keywords.Common.Null),_src.getObject());
_imgview.Invalidate();
return "";
}
/**
 * Renders one icon-font glyph into a 32 dip square bitmap for dialog icons. In a square the center
 * X equals the center Y, so it also serves as the vertical center when the baseline is set. The
 * canvas is released after the bitmap is made.
 */
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _fontawesometobitmap(String _str,float _textsize,int _textcolor) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _fontfontawesome = null;
B4XCanvas.B4XRect _r = null;
int _baseline = 0;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b4xb = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _dr = null;
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_xui.CreatePanel(processBA,"").getObject()));
_p.SetLayoutAnimated(0,0,0,anywheresoftware.b4a.keywords.Common.DipToCurrent(32),anywheresoftware.b4a.keywords.Common.DipToCurrent(32));
_cvs = new B4XCanvas();
_cvs.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _p.getObject()));
_fontfontawesome = _xui.CreateFont(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME(),_textsize);
_r = _cvs.MeasureText(_str,_fontfontawesome);
// Vertically center the glyph in the square panel
_baseline = (int) (_cvs.getTargetRect().getCenterX()-_r.getHeight()/(double)2-_r.getTop());
_cvs.DrawText(processBA,_str,_cvs.getTargetRect().getCenterX(),_baseline,_fontfontawesome,_textcolor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_b4xb = _cvs.CreateBitmap();
_dr = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_dr.Initialize(_b4xb.getObject());
_cvs.Release();
return _dr;
}
/**
 * Gives the file name without folder or extension: "a/b/photo.png" gives "photo". The name must
 * contain a dot; without one lastIndexOf gives -1 and substring throws.
 */
public static String  _getbasename(String _filename) throws Exception{
String _str = "";
_str = _getfilename(_filename);
return _str.substring(0,_str.lastIndexOf("."));
}
/**
 * Gives the text after the last dot: "pic.jpg" gives "jpg". With no dot the index becomes 0 and
 * the whole string is returned.
 */
public static String  _getfileext(String _filename) throws Exception{
return _filename.substring(_filename.lastIndexOf(".")+1);
}
/**
 * Gives the text after the last slash. A plain name comes back unchanged.
 */
public static String  _getfilename(String _string) throws Exception{
return _string.substring(_string.lastIndexOf("/")+1);
}
/**
 * Creates this instance's view and helper wrappers. It is raised as globals from afterFirstLayout
 * before activity_create, so it runs for every new activity instance, while the process globals
 * are kept.
 */
public static String  _globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._popupmenu2 = new RSPopupMenu();
mostCurrent._toast = new tastytoastWrapper();
mostCurrent._il = new de.donmanfred.UniversalImageLoader();
mostCurrent._iloptions = new de.donmanfred.uilOptions();
mostCurrent._il_circle = new de.donmanfred.UniversalImageLoader();
mostCurrent._iloptions_circle = new de.donmanfred.uilOptions();
mostCurrent._nativeme = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._bannerad1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._cmdmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._popupmenu = new RSPopupMenu();
mostCurrent._navigation1 = new de.donmanfred.BottomNavigationViewWrapper();
mostCurrent._animatedgifview1 = new com.datasteam.b4a.controls.AnimatedGifViewWrapper();
mostCurrent._lblfakeads = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_album = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_download = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._item1 = new de.donmanfred.BottomNavigationItemWrapper();
mostCurrent._item2 = new de.donmanfred.BottomNavigationItemWrapper();
mostCurrent._pnl_bannerads = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._xclv = new b4a.example3.customlistview();
mostCurrent._btn_downloadmain = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dl_img_thumb = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._dl_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dl_lbl_des = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dl_btn_menu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_dl_item = new anywheresoftware.b4a.objects.PanelWrapper();
_rowheight = 0;
mostCurrent._backtoexit = new pressbacktoexit();
mostCurrent._cmd_openapp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl_titleapp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_currentdown = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbl_status_convert = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_convert = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._numberprogressbar1 = new de.donmanfred.NumberProgressBarWrapper();
mostCurrent._imgpreview = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btn_newconvert = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblhelp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._loadingindicatorview1 = new de.donmanfred.AVLoadingIndicatorViewWrapper();
return "";
}
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
// Only the error body is logged. The caller of the request sees nothing else.
anywheresoftware.b4a.keywords.Common.LogImpl("02162689",_response.getErrorResponse(),0);
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
return "";
}
/**
 * Refills the list from the result folder, newest first. Each row's description is the time, then
 * the date, of the last change. The file name is the item value passed to _xclv_itemclick. The
 * list scrolls to the top when it has any row.
 */
public static String  _hien_thi_downloaded_files() throws Exception{
anywheresoftware.b4a.objects.collections.List _listfilename = null;
int _ix = 0;
_fileandtime _entry = null;
mostCurrent._xclv._clear();
_listfilename = _listfilesbydate(_fulllinkfolder_app);
{
final int limit = _listfilename.getSize()-1;
for (_ix = 0; _ix <= limit; _ix++) {
_entry = (_fileandtime)(_listfilename.Get(_ix));
mostCurrent._xclv._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _create_item_list_media(_entry.Name,DateTime.Time(_entry.Time)+" - "+DateTime.Date(_entry.Time),mostCurrent._xclv._asview().getWidth()).getObject()),_entry.Name);
 }
};
if (mostCurrent._xclv._getsize()>0) { 
mostCurrent._xclv._jumptoitem(0);};
return "";
}
public static String  _hopthoai_moads() throws Exception{
smm.smmpromptdialogwrapper.promptdialogwrapper _cw = null;
_cw = new smm.smmpromptdialogwrapper.promptdialogwrapper();
// The event name promptads sends the OK click to _promptads_promptclick, which shows a full-screen
// ad.
_cw.Initialize(mostCurrent.activityBA,"promptads");
_cw.setDialogType(_cw.getDIALOG_TYPE_INFO());
_cw.setTitle("View interesting ads");
_cw.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_cw.setContentText("My app is free so a little ads will help me more, thank you");
_cw.Show("OK","");
return "";
}
public static String  _hopthoai_mofamilyads() throws Exception{
smm.smmpromptdialogwrapper.promptdialogwrapper _cw = null;
_cw = new smm.smmpromptdialogwrapper.promptdialogwrapper();
// The event name promptmoreapps sends the OK click to _promptmoreapps_promptclick, which opens the
// developer link.
_cw.Initialize(mostCurrent.activityBA,("promptmoreapps"));
_cw.setDialogType(_cw.getDIALOG_TYPE_INFO());
_cw.setTitle("More apps");
_cw.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_cw.setContentText("View can find more our interesting apps from Store");
_cw.Show("OK","");
return "";
}
/**
 * Shows the result folder and storage use. The sizes come from busySpace and totalSpace through
 * the activity JavaObject. Example: busy 12,500,000,000 and total 64,000,000,000 bytes give
 * "12.5GB/64GB".
 */
public static String  _hopthoai_thongtinodia() throws Exception{
long _totalspace = 0L;
long _busyspace = 0L;
smm.smmpromptdialogwrapper.promptdialogwrapper _cw = null;
_totalspace = BA.ObjectToLongNumber(mostCurrent._nativeme.RunMethod("totalSpace",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_busyspace = BA.ObjectToLongNumber(mostCurrent._nativeme.RunMethod("busySpace",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_cw = new smm.smmpromptdialogwrapper.promptdialogwrapper();
_cw.Initialize(mostCurrent.activityBA,("promptodia"));
_cw.setDialogType(_cw.getDIALOG_TYPE_INFO());
_cw.setTitle("Directory to save");
_cw.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_cw.setContentText("Phone/"+_folderapp+anywheresoftware.b4a.keywords.Common.CRLF+_returnformatted(_busyspace,"")+_returnformatted(_totalspace,"/"));
_cw.Show("OK","");
return "";
}
public static String  _iad_adclosed() throws Exception{
try { 
// Loads the next ad as soon as one is closed. A load error is only recorded.
mostCurrent._iad.LoadAd();
 } 
       catch (Exception e3) {
			processBA.setLastException(e3); };
return "";
}
public static String  _iad_ready(boolean _success) throws Exception{
if (_success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("03932162","iad is ready.",0);
 }else {
// On failure the reason is read from LastException and logged.
anywheresoftware.b4a.keywords.Common.LogImpl("03932165","Failed to load full screen ad: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Sets up the toast helper and two image loaders sharing placeholder drawables from assets. One
 * picture is shown while loading; the no-image picture is shown both for an empty URI and on
 * failure. One loader rounds the corners and the other draws circles. Both use RGB 565 and cache
 * in memory and on disk.
 */
public static String  _init_image_loader() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmploading = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _loading = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpnoimg = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmapdrawable = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_canvas = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _errorbitmapdrawable = null;
mostCurrent._toast.Initialize(processBA);
_bmploading = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_loading = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmploading.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loadingimage.png");
_loading.Initialize(_bmploading.getObject());
_bmpnoimg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmapdrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmpnoimg.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimage.png");
_bitmapdrawable.Initialize(_bmpnoimg.getObject());
_bmp_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_errorbitmapdrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp_canvas.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimage.png");
_errorbitmapdrawable.Initialize(_bmp_canvas.getObject());
mostCurrent._iloptions.Initialize(processBA);
mostCurrent._iloptions.bitmapConfig565().cacheInMemory(anywheresoftware.b4a.keywords.Common.True).cacheOnDisc(anywheresoftware.b4a.keywords.Common.True).delayBeforeLoading(0).RoundedBitmapDisplayer(2,2).showImageForEmptyUri(_bitmapdrawable.getObject()).showImageOnLoading(_loading.getObject()).showImageOnFail(_errorbitmapdrawable.getObject());
mostCurrent._il.Initialize(processBA,"uil",mostCurrent._iloptions.build());
mostCurrent._iloptions_circle.Initialize(processBA);
mostCurrent._iloptions_circle.bitmapConfig565().cacheInMemory(anywheresoftware.b4a.keywords.Common.True).cacheOnDisc(anywheresoftware.b4a.keywords.Common.True).delayBeforeLoading(0).CircleBitmapDisplayer(0,1.0f).showImageForEmptyUri(_bitmapdrawable.getObject()).showImageOnLoading(_loading.getObject()).showImageOnFail(_errorbitmapdrawable.getObject());
mostCurrent._il_circle.Initialize(processBA,"uil",mostCurrent._iloptions_circle.build());
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
return "";
}
public static String  _lblfakeads_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01966081","Da cick ads",0);
_hopthoai_moads();
return "";
}
/**
 * Returns _fileandtime entries sorted by modification time.
 */
public static anywheresoftware.b4a.objects.collections.List  _listfilesbydate(String _folder) throws Exception{
anywheresoftware.b4a.objects.collections.List _names = null;
anywheresoftware.b4a.objects.collections.List _temp = null;
int _ix = 0;
_fileandtime _entry = null;
// Each entry pairs a name with its last-modified time in milliseconds.
_names = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folder);
_temp = new anywheresoftware.b4a.objects.collections.List();
_temp.Initialize();
{
final int limit = _names.getSize()-1;
for (_ix = 0; _ix <= limit; _ix++) {
_entry = new _fileandtime();
_entry.Name = BA.ObjectToString(_names.Get(_ix));
_entry.Time = anywheresoftware.b4a.keywords.Common.File.LastModified(_folder,_entry.Name);
_temp.Add(_entry);
 }
};
// Newest files first
_temp.SortType("Time",anywheresoftware.b4a.keywords.Common.False);
return _temp;
}
/**
 * Creates two banners with the same unit, plus the interstitial, then sizes the views. The top
 * banner panel is the banner height plus 1 dip, and its banner is 4 dip narrower than the screen.
 * In the album panel the banner spans the full width, and the list fills the rest of the panel
 * below it, so the panel must already have its final height.
 */
public static String  _load_ads_online(String _adbannerid,String _adidfull) throws Exception{
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd",_adbannerid,mostCurrent._bannerad.SIZE_SMART_BANNER);
mostCurrent._bannerad1.Initialize2(mostCurrent.activityBA,"BannerAd1",_adbannerid,mostCurrent._bannerad.SIZE_SMART_BANNER);
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad",_adidfull);
mostCurrent._pnl_bannerads.setHeight(_travechieucaoadmob()+anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
mostCurrent._bannerad.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnl_bannerads.AddView(mostCurrent._bannerad.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(4),_travechieucaoadmob());
mostCurrent._bannerad.LoadAd();
mostCurrent._bannerad1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnl_album.AddView(mostCurrent._bannerad1.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_travechieucaoadmob());
// Place the file list below the album banner
mostCurrent._xclv._asview().setTop(_travechieucaoadmob()+anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
mostCurrent._xclv._asview().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._xclv._asview().setHeight(mostCurrent._pnl_album.getHeight()-mostCurrent._xclv._asview().getTop());
mostCurrent._bannerad1.LoadAd();
mostCurrent._iad.LoadAd();
return "";
}
public static String  _load_banner() throws Exception{
// Reloads both banners; the ad views must have been created by _load_ads_online first.
mostCurrent._bannerad.LoadAd();
mostCurrent._bannerad1.LoadAd();
return "";
}
public static String  _navigation1_onnavigationitemclick(int _position) throws Exception{
// Tab 0 shows the convert panel. Tab 1 shows the files panel and rebuilds the list each time it is
// opened.
if (_position==0) { 
mostCurrent._pnl_download.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_album.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_position==1) { 
mostCurrent._pnl_album.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_download.setVisible(anywheresoftware.b4a.keywords.Common.False);
_hien_thi_downloaded_files();
 };
return "";
}
public static String  _popupmenu_dismiss() throws Exception{
return "";
}
/**
 * Dispatches the main popup ids. 3 and 4 are linked by else-if, and the other tests are
 * independent. Id 5 opens the privacy link only after a Yes in a dialog that waits for an answer.
 * Returns false for every id.
 */
public static boolean  _popupmenu_menuitemclick(int _menuid) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _intents = null;
if (_menuid==9) { 
anywheresoftware.b4a.keywords.Common.LogImpl("01703938","Gui email xin y kien",0);
sharelib._emailfeedback(mostCurrent.activityBA,"Report DCMA for app : "+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Report DCMA for app ");
 };
if (_menuid==0) { 
mostCurrent._navigation1.selectTab(0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ready to convert new photo! Please select photo to continue..."),anywheresoftware.b4a.keywords.Common.True);
_batdauchuyenfilemoi();
 };
if (_menuid==2) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("If you like our app, please share it for your friends to use..."),anywheresoftware.b4a.keywords.Common.True);
_sharemessage((((anywheresoftware.b4a.keywords.Common.Application.getLabelName())+" is a very good app! You can download here : https://play.google.com/store/apps/details?id=")+(anywheresoftware.b4a.keywords.Common.Application.getPackageName())),"choose");
 };
if (_menuid==3) { 
_xin5sao();
 }else if(_menuid==4) { 
anywheresoftware.b4a.keywords.Common.LogImpl("01703962","Gui email xin y kien",0);
sharelib._emailfeedback(mostCurrent.activityBA,"About app : "+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Some things need improve: ");
 };
if (_menuid==5) { 
anywheresoftware.b4a.keywords.Common.LogImpl("01703966","Mo web privacy",0);
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do you want to open privacy policy?"),BA.ObjectToCharSequence("Privacy policy"),"Yes","","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_intents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_intents.OpenBrowser(_link_privacy));
 };
 };
if (_menuid==7) { 
anywheresoftware.b4a.keywords.Common.LogImpl("01703982","Intent dev apps",0);
_hopthoai_mofamilyads();
 };
if (_menuid==8) { 
_hopthoai_thongtinodia();
 };
return false;
}
public static String  _popupmenu2_dismiss() throws Exception{
return "";
}
/**
 * Reads the file chosen in _dl_btn_menu_click from the list view tag. 3 opens the file, 4 shares
 * it and 5 asks before deleting. The AlertDialog event name sends the answer to
 * _alertdialog_onclick.
 */
public static boolean  _popupmenu2_menuitemclick(int _menuid) throws Exception{
String _tenfile = "";
de.donmanfred.AlertDialogBuilder _al = null;
_tenfile = BA.ObjectToString(mostCurrent._xclv._asview().getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("01572867",BA.NumberToString(_menuid),0);
if (_menuid==3) { 
_sharefile(_tenfile,anywheresoftware.b4a.keywords.Common.True);
 };
if (_menuid==4) { 
_sharefile(_tenfile,anywheresoftware.b4a.keywords.Common.False);
 };
if (_menuid==5) { 
_al = new de.donmanfred.AlertDialogBuilder();
_al.Initialize(mostCurrent.activityBA,("AlertDialog"));
_al.setCancelable(anywheresoftware.b4a.keywords.Common.True).setNegativeButton(BA.ObjectToCharSequence("No")).setPositiveButton(BA.ObjectToCharSequence("Yes")).setIcon2(_fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf128)),30,anywheresoftware.b4a.keywords.Common.Colors.Red).getObject()).setTitle(BA.ObjectToCharSequence("Delete?")).setMessage(BA.ObjectToCharSequence("Do you want to delete?")).show();
 };
return false;
}
/**
 * Runs the process-global setup of this module and each listed module once. A checked exception is
 * rethrown wrapped in RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            starter._process_globals();
            sharelib._process_globals();
            statemanager._process_globals();
            upload_multipart._process_globals();
            hu2s_uploadmultipart._process_globals();
            selectimage_intent._process_globals();
            httputils2service._process_globals();
            b4xcollections._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Sets process-wide defaults, so the result extension is jpg and no image is picked at first. The
 * result folder path stays empty until _activity_create builds it.
 */
public static String  _process_globals() throws Exception{
_thamsotruyen = "";
_tenfileanhcat = "";
_dinhdangxuat = "jpg";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_link_privacy = "https://policy.example/privacy";
_link_dev_app = "";
_gifscache = new anywheresoftware.b4a.objects.collections.Map();
_folderapp = "Colorized-Photos";
_fulllinkfolder_app = "";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
public static String  _promptads_promptclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("03407873","Hien thi quang cao fukll",0);
_show_full_ads();
return "";
}
public static String  _promptmoreapps_promptclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("03538945","Intent mo cua hang",0);
sharelib._xemthemapps(mostCurrent.activityBA,_link_dev_app);
return "";
}
public static String  _promptodia_promptclick() throws Exception{
return "";
}
/**
 * Builds a string of _solanduyet random lowercase letters. Rnd(97,123) yields codes 97 to 122, a
 * to z. A count of zero or less gives an empty string.
 */
public static String  _random_chu(int _solanduyet) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _str = null;
int _s = 0;
_str = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_str.Initialize();
for (_s = 1; _s <= _solanduyet; _s++) {
_str.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Rnd(97,123))));
 }
return _str.ToString();
}
/**
 * Picks the unit by the digit count of the number: under 4 digits bytes, 4 to 6 KB, 7 to 9 MB, 10
 * or more GB, with decimal steps of 1000 and at most two decimals. Example: 5300 has 4 digits and
 * gives "5.3KB"; with prefix "/" it gives "/5.3KB".
 */
public static String  _returnformatted(long _input,String _prefix) throws Exception{
String _lengthstring = "";
_lengthstring = BA.NumberToString(_input);
if (_lengthstring.length()<4) { 
return _prefix+anywheresoftware.b4a.keywords.Common.NumberFormat(_input,0,2)+"Bytes";
 }else if(_lengthstring.length()>3 && _lengthstring.length()<7) { 
return _prefix+anywheresoftware.b4a.keywords.Common.NumberFormat(_input/1e3,0,2)+"KB";
 }else if(_lengthstring.length()>6 && _lengthstring.length()<10) { 
return _prefix+anywheresoftware.b4a.keywords.Common.NumberFormat(_input/1e6,0,2)+"MB";
 }else if(_lengthstring.length()>9) { 
return _prefix+anywheresoftware.b4a.keywords.Common.NumberFormat(_input/1e9,0,2)+"GB";
 };
return "";
}
/**
 * The listener event carries the scanned path in args[0] and the content URI in args[1]. Both are
 * only logged.
 */
public static Object  _scancompleted_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("02686977",BA.ObjectToString(_args[0]),0);
anywheresoftware.b4a.keywords.Common.LogImpl("02686978",BA.ObjectToString(_args[1]),0);
return null;
}
/**
 * Calls TextView.setLines through reflection, fixing the label height to that many lines.
 */
public static String  _setlines(anywheresoftware.b4a.objects.LabelWrapper _label,int _lines) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _label.getObject());
_jo.RunMethod("setLines",new Object[]{_lines});
return "";
}
/**
 * Starts the copy-then-open or copy-then-share flow. _open true opens the file, false shares it.
 */
public static void  _sharefile(String _tenfile,boolean _open) throws Exception{
ResumableSub_sharefile rsub = new ResumableSub_sharefile(null,_tenfile,_open);
rsub.resume(processBA, null);
}
/**
 * Builds a text share intent by calling intnt on this activity through a JavaObject. "choose", in
 * any letter case, is passed on as "choose"; any other value is passed as an empty string.
 */
public static String  _sharemessage(String _message,String _sharetoapp) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4j.object.JavaObject _intf = null;
String _mapp = "";
_intf = new anywheresoftware.b4j.object.JavaObject();
_intf.InitializeContext(processBA);
_mapp = "";
switch (BA.switchObjectToInt(_sharetoapp.toLowerCase(),"choose")) {
case 0: {
_mapp = "choose";
 break; }
default: {
 break; }
}
;
_i = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_intf.RunMethod("intnt",(Object[])(new String[]{_message,_mapp}))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
return "";
}
/**
 * Shows the interstitial only when it is loaded, and requests the next one either way. Errors are
 * recorded, not raised.
 */
public static String  _show_full_ads() throws Exception{
try { 
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show();
mostCurrent._iad.LoadAd();
 }else {
mostCurrent._iad.LoadAd();
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7); };
return "";
}
/**
 * Example: 1920 px at scale 3 is 640 dip, which lies in the 400 to 720 range, so 50 dip is
 * returned. Above 720 dip gives 90, and 400 or less gives 32.
 */
public static int  _travechieucaoadmob() throws Exception{
int _screenheight = 0;
// Banner height chosen from the screen height in dips
_screenheight = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
if (_screenheight>720) { 
return anywheresoftware.b4a.keywords.Common.DipToCurrent(90);
 }else if(_screenheight>400 && _screenheight<=720) { 
return anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
 }else if(_screenheight<=400) { 
return anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
 };
return 0;
}
public static String  _travetypeintet(String _tenfile) throws Exception{
return "image/*";
}
/**
 * Asks the security ProviderInstaller to install if needed, asynchronously, with a listener that
 * raises ProviderInstall events. Strict mode is relaxed first.
 */
public static String  _trytofix() throws Exception{
anywheresoftware.b4j.object.JavaObject _gmsproviderinstaller = null;
anywheresoftware.b4j.object.JavaObject _context = null;
Object _providerinstalllistener = null;
_gmsproviderinstaller = new anywheresoftware.b4j.object.JavaObject();
_gmsproviderinstaller.InitializeStatic("com.google.android.gms.security.ProviderInstaller");
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
_disablestrictmode();
_providerinstalllistener = _gmsproviderinstaller.CreateEventFromUI(processBA,"com.google.android.gms.security.ProviderInstaller.ProviderInstallListener","ProviderInstall",anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.LogImpl("04849674","Installing security provider if needed...",0);
_gmsproviderinstaller.RunMethod("installIfNeededAsync",new Object[]{_context.getObject(),_providerinstalllistener});
return "";
}
/**
 * On success the response stream is written to the result folder under the base name plus a random
 * number below 10000 plus the extension; for example photo.png with 4821 becomes photo4821.jpg.
 * The success path then runs. On failure or any exception the job is released, an error box is
 * shown and the screen is reset.
 */
public static String  _upfileimage_complete(httpjob_upload_multipart_data _jobdata) throws Exception{
String _newnamefile = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
try { 
if (_jobdata._success) { 
_newnamefile = _getbasename(_tenfileanhcat)+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd(0,10000))+"."+_dinhdangxuat.toLowerCase();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_fulllinkfolder_app,_newnamefile,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2(_jobdata._getinputstream().getObject(),_out.getObject());
_out.Close();
_datavethanhcong(_newnamefile);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when upload. Please connect to Internet and try again!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
_batdauchuyenfilemoi();
 };
_jobdata._release();
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
_jobdata._release();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry has an error when upload. Please connect to Internet and try again!"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
_batdauchuyenfilemoi();
 };
return "";
}
/**
 * Shows the percent and KB of the upload. For example 256000 of 512000 bytes gives "Reading
 * 50%-250KB / 500KB" and a bar value of 50. The percent is formatted without decimals and parsed
 * back into the bar value. Errors are recorded, so a bad report leaves the upload running.
 */
public static String  _upfileimage_progress(long _bytessent,long _totalbytes) throws Exception{
try { 
mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Reading "+anywheresoftware.b4a.keywords.Common.NumberFormat((_bytessent/(double)_totalbytes)*100,0,0)+"%-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_bytessent/(double)1024,0,0)+"KB / "+anywheresoftware.b4a.keywords.Common.NumberFormat(_totalbytes/(double)1024,0,0)+"KB"));
mostCurrent._numberprogressbar1.setProgress((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat((_bytessent/(double)_totalbytes)*100,0,0))));
mostCurrent._numberprogressbar1.setProgressTextSize(25);
mostCurrent._numberprogressbar1.setSuffix("%");
mostCurrent._numberprogressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._numberprogressbar1.setProgressTextVisible(anywheresoftware.b4a.keywords.Common.True);
// Upload finished: the server is now colorizing
if (mostCurrent._numberprogressbar1.getProgress()>=100) { 
mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Converting...Please wait..."));
mostCurrent._loadingindicatorview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._numberprogressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._loadingindicatorview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._numberprogressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); };
return "";
}
/**
 * Uploads the folder and file named in the Map held as the convert button's tag, using the same
 * upfileimage event as _btn_convert_click but a different URL.
 */
public static String  _upload_file() throws Exception{
upload_multipart._upload_multipart_data _mydata = null;
anywheresoftware.b4a.objects.collections.Map _data_map = null;
_data_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._btn_convert.getTag()));
_mydata = new upload_multipart._upload_multipart_data();
_mydata.url = "https://access1.imagecolorizer.com:8661/upload";
_mydata.EventName = "upfileimage";
_mydata.Target = getObject();
_mydata.folder = BA.ObjectToString(_data_map.Get("folder"));
_mydata.filename = BA.ObjectToString(_data_map.Get("filename"));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,upload_multipart.getObject(),"StartUpload_MultiPart_Image",_mydata);
return "";
}
/**
 * Tapping a row opens its file. The value is the file name stored when the row was added.
 */
public static String  _xclv_itemclick(int _index,Object _value) throws Exception{
_sharefile(BA.ObjectToString(_value),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rating dialog that cannot be cancelled, with the buttons 5 Stars, 1-4 Stars and Cancel. The
 * answer goes to _alertdialogxinsao_onclick.
 */
public static String  _xin5sao() throws Exception{
de.donmanfred.AlertDialogBuilder _al = null;
_al = new de.donmanfred.AlertDialogBuilder();
_al.Initialize(mostCurrent.activityBA,("alertdialogxinsao"));
_al.setCancelable(anywheresoftware.b4a.keywords.Common.False).setNeutralButton(BA.ObjectToCharSequence("Cancel")).setNegativeButton(BA.ObjectToCharSequence("1-4 Stars")).setPositiveButton(BA.ObjectToCharSequence("5 Stars")).setIcon2(_fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xf087)),30,anywheresoftware.b4a.keywords.Common.Colors.RGB(9,119,210)).getObject()).setTitle(BA.ObjectToCharSequence("Rate app")).setMessage(BA.ObjectToCharSequence("I'm a new programmer, programming is my passion, if you like the app you can rate 5 stars or give suggestions!")).show();
return "";
}

    /**
     * Returns every URL the detector finds in the text, as full URLs in the order found.
     */
    public java.util.List<String> url_detect(String text) {
        java.util.List<Url> found = new UrlDetector(text, UrlDetectorOptions.Default).detect();
        java.util.List<String> urls = new ArrayList<>();
        for (Url url : found) {
            urls.add(url.getFullUrl());
        }
        return urls;
    }

    /**
     * Gives the text between the first open marker and the next close marker.
     * StringUtils.substringBetween returns null when either marker is missing.
     */
    public String strbtw(String text, String open, String close) {
        return StringUtils.substringBetween(text, open, close);
    }

    /**
     * Gives the value of one query parameter, or an empty string when it is absent.
     */
    public String getvlurl(String url, String parameter) {
        String queryParameter = Uri.parse(url).getQueryParameter(parameter);
        return queryParameter == null ? "" : queryParameter;
    }

    /**
     * Adds up the bytes of external storage and of the system partition as block count times block
     * size. getTotalBytes gives the same sum through the direct API.
     */
    public static long totalSpace() {
        StatFs external = getStats(true);
        StatFs system = getStats(false);
        return external.getBlockCountLong() * external.getBlockSizeLong()
                + system.getBlockCountLong() * system.getBlockSizeLong();
    }

    public static long getTotalBytes() {
        StatFs external = getStats(true);
        StatFs system = getStats(false);
        return external.getTotalBytes() + system.getTotalBytes();
    }

    /**
     * Adds up the bytes available on both volumes.
     */
    public static long getAvailableBytes() {
        StatFs external = getStats(true);
        StatFs system = getStats(false);
        return external.getAvailableBytes() + system.getAvailableBytes();
    }

    public static long freeSpace() {
        StatFs external = getStats(true);
        StatFs system = getStats(false);
        return external.getAvailableBlocksLong() * external.getBlockSizeLong()
                + system.getAvailableBlocksLong() * system.getBlockSizeLong();
    }

    /**
     * Gives the used bytes: total minus available across both volumes. Example: 64,000,000,000
     * total and 51,500,000,000 available give 12,500,000,000.
     */
    public static long busySpace() {
        StatFs external = getStats(true);
        StatFs system = getStats(false);
        long total = external.getBlockCountLong() * external.getBlockSizeLong()
                + system.getBlockCountLong() * system.getBlockSizeLong();
        return total - (external.getAvailableBlocksLong() * external.getBlockSizeLong()
                + system.getAvailableBlocksLong() * system.getBlockSizeLong());
    }

    /**
     * true reads the external storage root, false the system root directory.
     */
    private static StatFs getStats(boolean external) {
        String path = external ? Environment.getExternalStorageDirectory().getAbsolutePath()
                : Environment.getRootDirectory().getAbsolutePath();
        return new StatFs(path);
    }

    /**
     * Builds a plain-text SEND intent. The target "choose" wraps it in a chooser titled Share
     * using; any other value limits it to that package.
     */
    public Intent intnt(String text, String target) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        if (target == "choose") {
            intent = Intent.createChooser(intent, "Share using");
        } else {
            intent.setPackage(target);
        }
        return intent;
    }

    /**
     * Replaces each of the characters : \ / * " ? | < > ' with an underscore; for example a:b?.jpg
     * becomes a_b_.jpg.
     */
    public static String toValidFileName(String name) {
        return name.replaceAll("[:\\\\/*\"?|<>']", "_");
    }

    /**
     * Record of one result file and its last-modified time. _listfilesbydate sorts on its Time
     * field.
     */
    public static class _fileandtime {
        public boolean IsInitialized;
        public String Name;
        public long Time;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Time = 0L;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Posted from onResume. It raises activity_resume only if the posting instance is still
     * current when it runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            main current = main.mostCurrent;
            if (current != null && current == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                if (current == main.mostCurrent) {
                    main.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Raises activity_keypress. A true or null result means handled. false means the handler
     * passed on the key: back then finishes the activity, and other keys return false so they fall
     * through to the platform.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    main.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises the item's event with its title as sender. Returning true stops further handling of
     * the click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Re-posts itself every 5 ms until the root layout has a width. It then pins the layout params
     * to the measured size and runs afterFirstLayout once. Nothing runs if no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                    main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                    main.afterFirstLayout = true;
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
