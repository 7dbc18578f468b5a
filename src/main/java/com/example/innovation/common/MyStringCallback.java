/*
 * Connects the network library's StringCallback to DealCallBacks, and does nothing once the
 * activity is null or finishing. Replies go to ResponseUtil.dealResponse. Errors go either to
 * DealCallBackError.onError plus a toast, or to onFailure with total 0 and the http_failure text.
 */
package com.example.innovation.common;

import android.app.Activity;

import com.example.innovation.R;
import com.example.innovation.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MyStringCallback extends StringCallback {
    private final Activity context;
    private final DealCallBacks callBacks;

    public MyStringCallback(Activity context, DealCallBacks callBacks) {
        this.context =  context;
        this.callBacks = callBacks;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (context == null || context.isFinishing()) {
            return;
        }
        if(callBacks!=null) {
            // The DealCallBackError path shows the raw exception text in a toast. Plain
            // DealCallBacks get that text as the data argument, code 0 and the request id.
            if (callBacks instanceof DealCallBackError) {
                ((DealCallBackError) callBacks).onError(call, e);
                ToastUtil.showToast(context, e.toString());
            } else {
                callBacks.onFailure(e.toString(), 0, context.getResources().getString(R.string.http_failure), id);
            }
        }
    }
    @Override
    public void onResponse(String response,int id) {
        if (context == null || context.isFinishing()) {
            return;
        }
        if(callBacks!=null) {
            ResponseUtil.dealResponse(context, response, callBacks);
        }
    }
}
