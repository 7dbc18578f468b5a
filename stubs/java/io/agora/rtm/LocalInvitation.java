// Plain stand-in for the Agora RTM 1.x SDK (call invitations): there is no RTM service here, so
// login and the answers to invitations fail with "not connected", and no invitation ever arrives.
package io.agora.rtm;

/** A call invitation this side sent (the app only keeps a reference to one). */
public class LocalInvitation {
}
