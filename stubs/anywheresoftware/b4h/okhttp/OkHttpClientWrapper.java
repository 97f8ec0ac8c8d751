// Stands in for B4A's OkHttp library (anywheresoftware.b4h.okhttp), handing on to com.squareup.okhttp3:okhttp.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/** A client raising <event>_responsesuccess(response, taskId) or <event>_responseerror(response, reason, status, taskId). */
public class OkHttpClientWrapper {
    public static final OkHttpClient client = new OkHttpClient();
    private BA ba;
    private String eventName;

    /** The server setting: system property colorize.server gives every URL its scheme, host and port; unset, URLs stay. */
    public static String target(String url) {
        String server = System.getProperty("colorize.server");
        // The real library sends every URL as given.
        if (server == null || server.isEmpty()) return url;
        HttpUrl s = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build().toString();
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Sends the request on OkHttp's threads; the event is raised on the main thread. No connection: status -1. */
    public void Execute(OkHttpRequest request, int taskId) {
        Call call = client.newCall(request.builder.build());
        call.timeout().timeout(request.timeout, TimeUnit.MILLISECONDS);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                ba.raiseEventFromUI(OkHttpClientWrapper.this, eventName + "_responseerror", new OkHttpResponse(), String.valueOf(e), -1, taskId);
            }

            @Override
            public void onResponse(Call c, Response r) {
                OkHttpResponse res = new OkHttpResponse();
                try (r) {
                    res.body = r.body().bytes();
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                }
                if (r.isSuccessful()) ba.raiseEventFromUI(OkHttpClientWrapper.this, eventName + "_responsesuccess", res, taskId);
                else ba.raiseEventFromUI(OkHttpClientWrapper.this, eventName + "_responseerror", res, r.code() + " " + r.message(), r.code(), taskId);
            }
        });
    }

    public static class OkHttpRequest {
        Request.Builder builder;
        int timeout = 30000;
        String contentType;

        public void InitializeGet(String url) {
            builder = new Request.Builder().url(target(url));
        }

        /** A POST whose body is the length bytes read once from in; its type is set by SetContentType. */
        public void InitializePost(String url, InputStream in, int length) {
            builder = new Request.Builder().url(target(url)).post(new RequestBody() {
                @Override public MediaType contentType() { return contentType == null ? null : MediaType.get(contentType); }
                @Override public long contentLength() { return length; }
                @Override public boolean isOneShot() { return true; }
                @Override public void writeTo(BufferedSink sink) throws IOException { sink.writeAll(Okio.source(in)); }
            });
        }

        public void SetContentType(String type) {
            contentType = type;
        }

        /** The whole call's timeout in ms. */
        public void setTimeout(int ms) {
            timeout = ms;
        }
    }

    public static class OkHttpResponse {
        byte[] body = new byte[0];

        public byte[] GetBytes() {
            return body;
        }

        public String getErrorResponse() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }
}
