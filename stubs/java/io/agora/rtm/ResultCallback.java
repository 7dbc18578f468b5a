// Plain stand-in for the Agora RTM 1.x SDK (call invitations): there is no RTM service here, so
// login and the answers to invitations fail with "not connected", and no invitation ever arrives.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
