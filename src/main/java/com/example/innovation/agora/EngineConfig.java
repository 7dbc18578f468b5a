/*
 * Holds the state of one call: the local uid, the channel, the video dimensions, and the pending
 * outgoing and incoming invitations.
 */
package com.example.innovation.agora;

import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

public class EngineConfig {
    public int mUid;
    public String mChannel;
    VideoEncoderConfiguration.VideoDimensions mVideoDimension;
    public RemoteInvitation mRemoteInvitation;
    LocalInvitation mInvitation;

    /**
     * Clears only the call-specific fields; mUid and mVideoDimension are kept for the next call.
     */
    public void reset() {
        mInvitation = null;
        mRemoteInvitation = null;
        mChannel = null;
    }
}
