package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import anywheresoftware.b4a.BA;

/** Service module: uploads a photo as multipart/form-data; data.Target gets <EventName>_progress(sent, total) and <EventName>_complete(job). */
public class upload_multipart {
public static BA processBA;

public static class _upload_multipart_data {
public String url, EventName, folder, filename;
public Object Target;
}
public static Class<?> getObject() {
return upload_multipart.class;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _startupload_multipart_image(_upload_multipart_data _data) throws Exception{
httpjob_upload_multipart_data _job = new httpjob_upload_multipart_data();
// Job events go to processBA, so this module's _jobdone receives jobdone.
_job._initialize(processBA,_data);
try {
_job._postmultipart();
} catch (Exception e) {
// A file that cannot be read ends the job as failed, so Target still gets its _complete.
processBA.setLastException(e);
_job._complete(false,String.valueOf(e),new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse());
}
return "";
}
public static String  _jobdone(httpjob_upload_multipart_data _job) throws Exception{
// Forwards the finished job to Target as <EventName>_complete. The job is also the sender.
BA.moduleBA((Class<?>) _job._data.Target).raiseEvent(_job,_job._data.EventName.toLowerCase(BA.cul)+"_complete",_job);
return "";
}
}
