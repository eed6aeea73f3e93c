// Stand-in for Qiniu's UploadManager. The Qiniu cloud can't be reached, so the file goes through
// OkHttp to the app server (system property "hzm.server", default the address the app's
// OkHttpNetManager uses) as a multipart POST to <server>/upload with the fields "file", "key" and
// "token". The server answers JSON {"key": ..., "hash": ...} and serves the file back by its key.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends each file with OkHttp as a multipart form POST to uploadUrl() and reports the outcome to
 * the handler on the main thread. Unlike the Qiniu SDK, it never contacts the Qiniu cloud, and it
 * never reads the UploadOptions argument.
 */
public final class UploadManager {

    static final String DEFAULT_SERVER = "http://203.0.113.10/";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager() {
    }

    static String uploadUrl() {
        String server = System.getProperty("hzm.server", DEFAULT_SERVER);
        return server.endsWith("/") ? server + "upload" : server + "/upload";
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler,
                    UploadOptions options) {
        put(new File(filePath), key, token, handler, options);
    }

    public void put(File file, final String key, String token, final UpCompletionHandler handler,
                    UploadOptions options) {
        if (!file.isFile()) {
            finish(handler, key, new ResponseInfo(-1, "no such file: " + file), null);
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", key != null ? key : file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
        if (key != null) {
            body.addFormDataPart("key", key);
        }
        body.addFormDataPart("token", token == null ? "" : token);
        Request request = new Request.Builder().url(uploadUrl()).post(body.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(handler, key, new ResponseInfo(-1, e.toString()), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                JSONObject json = null;
                String error = null;
                try {
                    String text = response.body().string();
                    json = new JSONObject(text);
                    if (code != 200) {
                        error = json.optString("error", "HTTP " + code);
                    }
                } catch (Exception e) {
                    error = code == 200 ? "bad answer: " + e : "HTTP " + code;
                } finally {
                    response.close();
                }
                finish(handler, key, new ResponseInfo(code, error), json);
            }
        });
    }

    private void finish(final UpCompletionHandler handler, final String key,
                        final ResponseInfo info, final JSONObject response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, response);
            }
        });
    }
}
