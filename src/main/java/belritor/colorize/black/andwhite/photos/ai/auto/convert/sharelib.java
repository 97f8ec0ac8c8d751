/*
 * Starts external activities through intents. _emailfeedback opens a mail app with a SENDTO
 * mailto: intent that carries subject and body extras, and _xemthemapps opens the given link with
 * a VIEW intent.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import anywheresoftware.b4a.BA;

/** Code module: feedback e-mail and the developer's page. */
public class sharelib {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _emailfeedback(BA _ba,String _subject,String _body) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = new anywheresoftware.b4a.objects.IntentWrapper();
// A bare mailto: URI leaves the recipient empty for the user to fill in.
_in.Initialize("android.intent.action.SENDTO","mailto:");
_in.PutExtra("android.intent.extra.SUBJECT",_subject);
_in.PutExtra("android.intent.extra.TEXT",_body);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,_in.getObject());
return "";
}
public static String  _xemthemapps(BA _ba,String _link) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = new anywheresoftware.b4a.objects.IntentWrapper();
// The link is passed as the intent's data, so the system chooses the app that opens it.
_in.Initialize("android.intent.action.VIEW",_link);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,_in.getObject());
return "";
}
}
