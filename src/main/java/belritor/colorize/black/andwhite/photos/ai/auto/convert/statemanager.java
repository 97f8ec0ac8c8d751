package belritor.colorize.black.andwhite.photos.ai.auto.convert;

/** Code module StateManager: nothing of it is used but its process globals. */
public class statemanager {
public static String  _process_globals() throws Exception{
return "";
}
}
