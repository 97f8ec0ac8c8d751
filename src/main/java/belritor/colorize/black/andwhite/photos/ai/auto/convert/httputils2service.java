/*
 * Runs the HTTP side of httpjob. _submitjob numbers each job, keeps it in _taskidtojob and
 * executes its request with that number as the task id. The hc response events look the job up by
 * id, remove it and complete it. _process_globals must run before _service_create, which
 * initialises the client with the event prefix "hc".
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

/** Service module of OkHttpUtils2: sends each httpjob's request and completes the job. */
public class httputils2service {
public static BA processBA;
public static OkHttpClientWrapper _hc = null;
public static java.util.HashMap<Integer,httpjob> _taskidtojob = null;
public static int _taskcounter = 0;

public static String  _process_globals() throws Exception{
_hc = new OkHttpClientWrapper();
_taskidtojob = new java.util.HashMap<>();
_taskcounter = 0;
return "";
}
public static String  _service_create() throws Exception{
_hc.Initialize(processBA,"hc");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _submitjob(httpjob _job) throws Exception{
// Ids start at 1 and only increase, so each job in flight has its own key.
_taskcounter = _taskcounter + 1;
_taskidtojob.put(_taskcounter,_job);
_hc.Execute(_job._req,_taskcounter);
return "";
}
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
_taskidtojob.remove(_taskid)._complete(true,"",_response);
return "";
}
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
// The status code is dropped; the job receives only the reason.
_taskidtojob.remove(_taskid)._complete(false,_reason,_response);
return "";
}
}
