package com.google.zxing.url;

/**
 * The scan module's name for the app's response callback: onSuccess and onFailure get
 * (data, total, msg, code) as ResponseUtil hands them on.
 */
public abstract class DealCallBacks extends com.example.innovation.common.DealCallBacks {
}
