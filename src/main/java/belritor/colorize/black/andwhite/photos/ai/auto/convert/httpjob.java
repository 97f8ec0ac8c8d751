/*
 * Holds one GET request and its outcome. _initialize creates the request, and _download points it
 * at a link and hands the job to httputils2service. The service later calls _complete, which
 * stores the success flag, error text and response, then raises jobdone on ba with the job as the
 * argument. _getstring reads the stored response, so it is only meaningful after _complete.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

/** Class module HttpJob (OkHttpUtils2): one request, run by httputils2service; its end raises jobdone(job) on ba. */
public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public OkHttpClientWrapper.OkHttpRequest _req = null;
public OkHttpClientWrapper.OkHttpResponse _response = null;

public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
_req = new OkHttpClientWrapper.OkHttpRequest();
return "";
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _download(String _link) throws Exception{
_req.InitializeGet(_link);
// CallSubDelayed2 lets httputils2service start first if needed, so the request is sent after
// _download has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,httputils2service.class,"SubmitJob",this);
return "";
}
public String  _getstring() throws Exception{
// Decodes the whole body as UTF-8.
return new String(_response.GetBytes(),java.nio.charset.StandardCharsets.UTF_8);
}
/** Called by httputils2service when the request ends. */
public String  _complete(boolean _ok,String _error,OkHttpClientWrapper.OkHttpResponse _resp) throws Exception{
_success = _ok;
_errormessage = _error;
_response = _resp;
ba.raiseEventFromUI(this,"jobdone",this);
return "";
}
}
