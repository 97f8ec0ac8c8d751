package belritor.colorize.black.andwhite.photos.ai.auto.convert;

/** Code module B4XCollections: nothing of it is used but its process globals. */
public class b4xcollections {
/**
 * Returns an empty string; this module keeps no process state.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
