// Plain stand-in for the Agora RTM 1.x SDK (call invitations): there is no RTM service here, so
// login and the answers to invitations fail with "not connected", and no invitation ever arrives.
package io.agora.rtm;

/** A call invitation received from a peer: who calls, on which channel, with what content. */
public class RemoteInvitation {
    private final String callerId;
    private final String content;
    private final String channelId;
    private String response;

    public RemoteInvitation(String callerId, String content, String channelId) {
        this.callerId = callerId;
        this.content = content;
        this.channelId = channelId;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getContent() {
        return content;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
