// Small working replacement for okhttputils (com.zhy.http.okhttp), written from this app's calls.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;

/** A built request, ready to be sent with {@link #execute(Callback)}. */
public class RequestCall {
    private final Request request;
    private final int id;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
        this.id = 0;
    }

    public Request getRequest() {
        return request;
    }

    public int getId() {
        return id;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public Call getCall() {
        return call;
    }

    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
