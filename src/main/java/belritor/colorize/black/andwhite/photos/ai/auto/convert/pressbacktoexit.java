package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import anywheresoftware.b4a.BA;

/** Class module: the first Back shows the message as a toast; a second Back within 2 s finishes the activity. */
public class pressbacktoexit {
public BA ba;
public String _message = "";
/**
 * -1 means no first tap is pending.
 */
public long _lasttap = -1;

public String  _initialize(BA _ba,String _msg) throws Exception{
ba = _ba;
_message = _msg;
return "";
}
public String  _taptoclose() throws Exception{
long _now = android.os.SystemClock.uptimeMillis();
// uptimeMillis ignores wall-clock changes. Taps at 5000 and 6500 ms close the activity; taps at
// 5000 and 7000 ms do not.
if (_lasttap >= 0 && _now - _lasttap < 2000) {
// Reset, so a later Back starts the two-tap sequence over.
_lasttap = -1;
(ba.activity != null ? ba.activity : main.mostCurrent).finish();
} else {
_lasttap = _now;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_message,anywheresoftware.b4a.keywords.Common.False);
}
return "";
}
}
