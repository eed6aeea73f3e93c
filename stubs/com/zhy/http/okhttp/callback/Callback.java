// Stand-in for okhttputils' Callback: what a request hands its answer to (on the main thread).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Turns the HTTP answer into the result; runs off the main thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** Download progress, from 0 to 1, of a body of the given total length. */
    public void inProgress(float progress, long total) {
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
