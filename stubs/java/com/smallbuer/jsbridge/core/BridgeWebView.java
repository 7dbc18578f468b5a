// Small working replacement for the smallbuer JsBridge (com.smallbuer.jsbridge.core), written from this app's calls.
package com.smallbuer.jsbridge.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with named handlers the page can call, and a way to call the page's handlers.
 *
 * Page side of the protocol (all plain strings):
 * - to call the app: {@code AppBridge.send(handlerName, data, callbackId)}; the answer arrives as a
 *   call of {@code window.appBridgeReply(callbackId, answer)} if the page defines it;
 * - to be called by the app: the page puts functions in {@code window.appBridgeHandlers} by name;
 *   each gets the data string and returns its answer.
 */
public class BridgeWebView extends WebView {
    public static final String INTERFACE_NAME = "AppBridge";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageInterface(), INTERFACE_NAME);
    }

    public void addHandlerLocal(String handlerName, BridgeHandler handler) {
        mHandlers.put(handlerName, handler);
    }

    /** Calls the page's handler of that name with the data; its answer goes to the callback. */
    public void callHandler(String handlerName, String data, final OnBridgeCallback callback) {
        String script = "(function(){var h=window.appBridgeHandlers&&window.appBridgeHandlers["
                + JSONObject.quote(handlerName) + "];if(!h){return null;}var r=h("
                + JSONObject.quote(data == null ? "" : data) + ");return r==null?null:String(r);})()";
        evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (callback != null) {
                    callback.onCallBack(decodeJsString(value));
                }
            }
        });
    }

    /** evaluateJavascript hands back JSON: a quoted string, or null. */
    private static String decodeJsString(String value) {
        if (value == null || "null".equals(value)) {
            return null;
        }
        try {
            return new JSONArray("[" + value + "]").getString(0);
        } catch (JSONException e) {
            return value;
        }
    }

    private void dispatch(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = mHandlers.get(handlerName);
        if (handler == null) {
            return;
        }
        handler.handler(getContext(), data, new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
                if (callbackId == null || callbackId.isEmpty()) {
                    return;
                }
                final String script = "window.appBridgeReply&&window.appBridgeReply("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer == null ? "" : answer) + ")";
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    evaluateJavascript(script, null);
                } else {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            evaluateJavascript(script, null);
                        }
                    });
                }
            }
        });
    }

    private class PageInterface {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId);
                }
            });
        }
    }
}
