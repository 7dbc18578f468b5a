package com.example.innovation.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.smallbuer.jsbridge.core.BridgeHandler;
import com.smallbuer.jsbridge.core.BridgeWebView;
import com.smallbuer.jsbridge.core.CallBackFunction;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * JS bridge on the X5 WebView. Its page side is the same as BridgeWebView's: the page calls
 * {@code AppBridge.send(handlerName, data, callbackId)} and gets the answer through
 * {@code window.appBridgeReply(callbackId, answer)}.
 */
public final class JsBridgeWebView {

    private JsBridgeWebView() {
    }

    /**
     * An X5 WebView whose page can call the handlers added with addHandlerLocal. Used from
     * layouts as {@code <view class="com.example.innovation.widgets.JsBridgeWebView$MyBridgeWebView">}.
     */
    public static class MyBridgeWebView extends WebView {

        private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
        private final Handler mMainHandler = new Handler(Looper.getMainLooper());

        public MyBridgeWebView(Context context) {
            super(context);
            init();
        }

        public MyBridgeWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
        private void init() {
            getSettings().setJavaScriptEnabled(true);
            addJavascriptInterface(new PageInterface(), BridgeWebView.INTERFACE_NAME);
        }

        /**
         * Registers the handler the page reaches by handlerName; a later one of the same name
         * replaces it.
         */
        public void addHandlerLocal(String handlerName, BridgeHandler handler) {
            mHandlers.put(handlerName, handler);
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
                    // The answer may come from a network thread; the page is reached on the main one.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            evaluateJavascript(script, null);
                        }
                    });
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
}
