/*
 * Builds a multipart/form-data body for one file in memory, posts it through a stream that counts
 * reads, and hands the job to hu2s_uploadmultipart, which calls _complete when the request ends.
 * _complete stores the outcome and raises jobdone on ba. _getinputstream wraps the stored response
 * bytes and _release drops them. _initialize must set _data before _postmultipart runs, since the
 * URL, file, target and event name all come from it.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.nio.charset.StandardCharsets;

/** Class module: the multipart upload job of upload_multipart, run by hu2s_uploadmultipart; its end raises jobdone(job) on ba. */
public class httpjob_upload_multipart_data {
public BA ba;
public boolean _success = false;
public String _errormessage = "";
public upload_multipart._upload_multipart_data _data = null;
public OkHttpClientWrapper.OkHttpRequest _req = null;
public OkHttpClientWrapper.OkHttpResponse _response = null;

public String  _initialize(BA _ba,upload_multipart._upload_multipart_data _d) throws Exception{
ba = _ba;
_data = _d;
_req = new OkHttpClientWrapper.OkHttpRequest();
return "";
}
/**
 * Posts data.folder/data.filename as the form field "file". As OkHttp reads the body, each chunk raises
 * <EventName>_progress(sent, total) on data.Target; the last one has sent == total.
 */
public String  _postmultipart() throws Exception{
// System.nanoTime makes the boundary differ from one call to the next.
String _boundary = "----B4ABoundary"+System.nanoTime();
java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
_out.write(("--"+_boundary+"\r\nContent-Disposition: form-data; name=\"file\"; filename=\""+_data.filename+"\"\r\nContent-Type: "
+_contenttype(_data.filename)+"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
// The whole file is read into memory, so a missing or unreadable file throws here, before the
// request is initialised or submitted.
_out.write(java.nio.file.Files.readAllBytes(new java.io.File(_data.folder,_data.filename).toPath()));
_out.write(("\r\n--"+_boundary+"--\r\n").getBytes(StandardCharsets.UTF_8));
final byte[] _body = _out.toByteArray();
// Target is cast to Class, so it must be a module class; progress events go to that module's BA.
final BA _target = BA.moduleBA((Class<?>) _data.Target);
final String _event = _data.EventName.toLowerCase(BA.cul)+"_progress";
_req.InitializePost(_data.url,new java.io.ByteArrayInputStream(_body) {
@Override
public synchronized int read(byte[] b,int off,int len) {
int n = super.read(b,off,len);
// pos is the number of body bytes read so far and count is the body length. For example, a
// 10,000-byte body read in 4,096-byte chunks reports 4096, 8192 and then 10000 of 10000. A read at
// the end returns -1 and reports nothing.
if (n > 0) _target.raiseEventFromUI(httpjob_upload_multipart_data.this,_event,(long) pos,(long) count);
return n;
}
},_body.length);
_req.SetContentType("multipart/form-data; boundary="+_boundary);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,hu2s_uploadmultipart.class,"SubmitJob",this);
return "";
}
public static String  _contenttype(String _filename) throws Exception{
// "photo.JPG" gives "jpg" and so image/jpeg, while "scan.png" gives image/png. A name with no dot
// makes lastIndexOf return -1, so the whole name becomes ext, matches nothing and gives
// application/octet-stream.
String _ext = _filename.substring(_filename.lastIndexOf(".")+1).toLowerCase(BA.cul);
if (_ext.equals("jpg") || _ext.equals("jpeg")) return "image/jpeg";
return _ext.matches("png|gif|webp|bmp") ? "image/"+_ext : "application/octet-stream";
}
/** Called by hu2s_uploadmultipart when the request ends. */
public String  _complete(boolean _ok,String _error,OkHttpClientWrapper.OkHttpResponse _resp) throws Exception{
_success = _ok;
_errormessage = _error;
_response = _resp;
ba.raiseEventFromUI(this,"jobdone",this);
return "";
}
/** The response body. */
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
byte[] _b = _response.GetBytes();
_in.InitializeFromBytesArray(_b,0,_b.length);
return _in;
}
public String  _release() throws Exception{
_response = null;
return "";
}
}
