package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import anywheresoftware.b4a.BA;

/** The Starter service: runs first in the process and holds the shared FileProvider. */
public class starter {
public static BA processBA;
public static fileprovider _provider = null;

public static String  _process_globals() throws Exception{
// Only constructed here. _initialize runs in _service_create, so the shared folder exists before
// other modules use it.
_provider = new fileprovider();
return "";
}
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
