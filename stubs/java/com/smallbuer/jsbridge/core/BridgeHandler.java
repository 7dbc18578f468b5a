// Small working replacement for the smallbuer JsBridge (com.smallbuer.jsbridge.core), written from this app's calls.
package com.smallbuer.jsbridge.core;

import android.content.Context;

/** Answers one named call from the page; the answer goes back through the function. */
public interface BridgeHandler {
    void handler(Context context, String data, CallBackFunction function);
}
