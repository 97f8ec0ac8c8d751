package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import anywheresoftware.b4a.BA;

/** Class module FileProvider: shares the files of File.DirInternal/shared through androidx FileProvider ("<package>.provider"). */
public class fileprovider {
public BA ba;
public String _sharedfolder = "";

public String  _initialize(BA _ba) throws Exception{
ba = _ba;
// This path must be one the "<package>.provider" authority exposes, or getUriForFile throws for
// files under it.
_sharedfolder = anywheresoftware.b4a.objects.streams.File.getDirInternal()+"/shared";
// The folder is created here so files can be written into it before any URI is asked for.
anywheresoftware.b4a.objects.streams.File.MakeDir(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"shared");
return "";
}
/** The content URI (android.net.Uri) of _sharedfolder/name. */
public Object  _getfileuri(String _name) throws Exception{
return androidx.core.content.FileProvider.getUriForFile(ba.context,ba.context.getPackageName()+".provider",new java.io.File(_sharedfolder,_name));
}
/** Sets the intent's data to the file's URI (its type is kept) and grants read permission. */
public String  _setfileuriasintentdata(anywheresoftware.b4a.objects.IntentWrapper _in,String _name) throws Exception{
android.content.Intent _i = _in.getObject();
// The current type is passed back because setDataAndType replaces data and type together, and
// setData alone would clear the type.
_i.setDataAndType((android.net.Uri) _getfileuri(_name),_i.getType());
_i.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
}
