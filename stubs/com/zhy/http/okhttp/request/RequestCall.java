// Stand-in for okhttputils' RequestCall: sends one GET through the shared OkHttpClient and hands
// the answer (or the failure) to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final String url;
    private final Map<String, String> params;

    public RequestCall(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    /**
     * Every value is percent-encoded into the query, so a value the caller has URL-encoded
     * already arrives encoded twice; a null value is sent as the text "null".
     */
    HttpUrl buildUrl() {
        HttpUrl base = url == null ? null : HttpUrl.parse(url);
        if (base == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        HttpUrl.Builder builder = base.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void execute(final Callback callback) {
        // Unlike okhttputils, whose execute calls the callback's onBefore first and onAfter after
        // the result and passes a request id to each callback method, this stub calls neither hook
        // and passes no id.
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Request request;
        try {
            request = new Request.Builder().url(buildUrl()).get().build();
        } catch (final IllegalArgumentException e) {
            utils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, e);
                }
            });
            return;
        }
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                utils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + request.url());
                    }
                    final Object result = callback.parseNetworkResponse(response);
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (final Exception e) {
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
