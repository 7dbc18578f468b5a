/*
 * Adds an onError hook for the okhttp Call and its Exception; subclasses must implement all three
 * hooks.
 */
package com.example.innovation.common;

import okhttp3.Call;

public abstract class DealCallBackError extends DealCallBacks{

    public abstract void onError(Call call, Exception e);

    @Override
    public abstract void onSuccess(String response, int code, String message, int id);

    @Override
    public abstract void onFailure(String response, int code, String message, int id);
}
