// Small working replacement for the smallbuer JsBridge (com.smallbuer.jsbridge.core), written from this app's calls.
package com.smallbuer.jsbridge.core;

/** Sends a handler's answer back to the page. */
public interface CallBackFunction {
    void onCallBack(String data);
}
