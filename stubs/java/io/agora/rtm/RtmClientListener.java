// Plain stand-in for the Agora RTM 1.x SDK (call invitations): there is no RTM service here, so
// login and the answers to invitations fail with "not connected", and no invitation ever arrives.
package io.agora.rtm;

/** Told when the connection to the RTM service changes. */
public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);
}
