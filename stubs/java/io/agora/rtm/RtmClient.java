// Plain stand-in for the Agora RTM 1.x SDK (call invitations): there is no RTM service here, so
// login and the answers to invitations fail with "not connected", and no invitation ever arrives.
package io.agora.rtm;

import android.content.Context;

public class RtmClient {
    /** The error code given for every request: the client is not logged in / not connected. */
    public static final int ERROR_NOT_CONNECTED = 102;

    private final RtmCallManager callManager = new RtmCallManager();
    private RtmClient() {
    }

    /** The listener is never called: the connection state never changes from "not connected". */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient();
    }

    static void notConnected(ResultCallback<?> callback) {
        if (callback != null) {
            callback.onFailure(new ErrorInfo(ERROR_NOT_CONNECTED, "not connected: no RTM service in this build"));
        }
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        notConnected(callback);
    }

    /** Logging out of a client that never connected always succeeds. */
    public void logout(ResultCallback<Void> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }
}
