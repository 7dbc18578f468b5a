// Small working replacement for the smallbuer JsBridge (com.smallbuer.jsbridge.core), written from this app's calls.
package com.smallbuer.jsbridge.core;

/** Receives the page's answer to a call made with BridgeWebView.callHandler. */
public interface OnBridgeCallback {
    void onCallBack(String data);
}
