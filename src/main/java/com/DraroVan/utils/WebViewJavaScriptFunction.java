/*
 * Callback that receives one string payload when a JavaScript-side function fires.
 */
package com.DraroVan.utils;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String data);
}
