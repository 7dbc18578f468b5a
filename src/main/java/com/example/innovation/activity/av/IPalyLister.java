/*
 * Callbacks a video player view fires on completion, preparing and errors.
 */
package com.example.innovation.activity.av;

public interface IPalyLister {
    void onCompletion();

    void onAutoCompletion(long duration);

    void onStatePlaying();

    void onStateError();
}
