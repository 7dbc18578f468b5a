// Plain stand-in for the Agora RTM 1.x SDK (call invitations): there is no RTM service here, so
// login and the answers to invitations fail with "not connected", and no invitation ever arrives.
package io.agora.rtm;

public class RtmCallManager {
    private RtmCallEventListener eventListener;

    RtmCallManager() {
    }

    public void setEventListener(RtmCallEventListener listener) {
        eventListener = listener;
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        RtmClient.notConnected(callback);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        RtmClient.notConnected(callback);
    }
}
