/*
 * Redeclares ten callbacks of the Agora RTM call event listener and adds no members of its own.
 * Five callbacks report on invitations received from a peer: received, accepted, refused,
 * canceled, and failed with an error code. The other five report on invitations sent locally:
 * received by the peer, accepted or refused with the peer's response string, canceled, and failed
 * with an error code.
 */
package com.example.innovation.agora;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

public interface MyRtmCallEventListener extends RtmCallEventListener {
    @Override
    void onRemoteInvitationReceived(RemoteInvitation remoteInvitation);

    @Override
    void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation);

    @Override
    void onRemoteInvitationRefused(RemoteInvitation remoteInvitation);

    @Override
    void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation);

    @Override
    void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode);

    @Override
    void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation);

    @Override
    void onLocalInvitationAccepted(LocalInvitation localInvitation, String response);

    @Override
    void onLocalInvitationRefused(LocalInvitation localInvitation, String response);

    @Override
    void onLocalInvitationCanceled(LocalInvitation localInvitation);

    @Override
    void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode);
}
