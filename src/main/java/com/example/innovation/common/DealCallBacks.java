/*
 * Declares success and failure hooks, each receiving the response text, code, message and id.
 */
package com.example.innovation.common;

public abstract class DealCallBacks {

    public abstract void onSuccess(String response, int code, String message , int id);

    public abstract void onFailure(String response, int code, String message,int id);
}
