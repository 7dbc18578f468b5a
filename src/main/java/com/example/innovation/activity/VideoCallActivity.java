/*
 * Shows an incoming video call screen, even over the lock screen, and runs the call through two
 * Agora services: RTM signalling delivers and answers the invitation, while the RTC engine carries
 * audio and video. onCreate binds the views, asks for the microphone, registers RTM call events,
 * creates the RTC engine, configures video and then shows the ringing layout with a looping
 * ringtone. Picking up joins the RTC channel named in the intent and accepts the invitation held
 * in AgoraHelper's engine config. When the first remote frame is decoded, the local preview moves
 * to the small container and the remote stream fills the big one. Hangup, refusal, cancellation, a
 * failed accept and the peer going offline all leave the channel and finish the activity.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.agora.ChatManager;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.helper.AgoraHelper;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmClient;

import java.util.List;

public class VideoCallActivity extends AppCompatActivity {

    private RtcEngine mRtcEngine;/// 引擎实例
    private RtmClient mRtmClient;
    /**
     * Read from the "uid" intent extra each time setupForCall runs.
     */
    private String mMyUid;
    /**
     * Read from the "channelName" intent extra; it names the RTC channel joined on pickup and is
     * matched against refused invitations.
     */
    private String mChannel;// 通话的频道

    /**
     * Set true by setupForCall while ringing and false on pickup; onBackPressed uses it to choose
     * between refusing and a plain hangup.
     */
    private boolean mIsCallInRefuse = false;// 判断别人打进来的电话，是挂断还是拒绝接听
    private final int mRemoteUid = 0;
    @BindView(R.id.call_mute_button)
    CheckBox mCheckMute;//静音按钮
    @BindView(R.id.meet_title)
    TextView mCallTitle;
    @BindView(R.id.remote_video_view_container)
    FrameLayout mLayoutBigView;
    @BindView(R.id.local_video_view_container)
    FrameLayout mLayoutSmallView;
    @BindView(R.id.call_layout_callin)
    RelativeLayout mLayoutCallIn;// 收到邀请后的布局
    @BindView(R.id.call_button_hangup)
    ImageView mCallHangupBtn;//挂断按钮

    private RtmCallManager mRtmCallManager;
    /**
     * Recreated on every setupForCall, which releases the previous player first; stopped and
     * released in onDestroy.
     */
    private MediaPlayer mPlayer;// 来电铃声
    private ChatManager mChatManager;

    /**
     * RTC callbacks that touch views post their work to the UI thread through runOnUiThread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channelName, int uid, int elapsed) {
            super.onJoinChannelSuccess(channelName, uid, elapsed);

        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            // 通话连接成功，渲染对方视频数据
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft(uid);
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window flags are added before the content view is set, so the ringing screen can appear
        // over the lock screen and keep the display on.
        dismissKeyguard();
        setContentView(R.layout.activity_video_call);
        ButterKnife.bind(this);
        // The mute checkbox exists only after ButterKnife.bind, so the listener has to be attached
        // after binding.
        mCheckMute.setOnCheckedChangeListener(oncheckChangeListerener);

        // The permission request runs asynchronously; the setup below does not wait for it, and a
        // denial only produces a toast.
        initPermission();

        // The engine has to exist before setupVideoConfig and setupForCall, since both call into
        // mRtcEngine.
        initRtmClient();
        initRtcEngine();
        setupVideoConfig();
        setupForCall();
    }

    /**
     * Shows a reason dialog before asking for RECORD_AUDIO; if the microphone is not granted, the
     * user is warned that the peer will not hear them.
     */
    private void initPermission() {
        //申请录音权限
        PermissionX.init(VideoCallActivity.this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {//向用户说明申请权限的原因
                    @Override
                    public void onExplainReason(@NonNull ExplainScope explainScope, @NonNull List<String> deniedList, boolean beforeRequest) {
                        explainScope.showRequestReasonDialog(deniedList, "即将申请以下权限用于语音通话",
                                "我已明白", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (!allGranted) {
                            ToastUtil.showToast(getBaseContext(), "拒绝了录音权限,会导致对方听不到您的声音");
                        }
                    }
                });
    }

    private void dismissKeyguard() {//锁屏时也能显示来电界面
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED // 锁屏时显示
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD//  解除锁屏
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON     // 屏幕常亮
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);   // 打开屏幕
    }

    /**
     * Takes the RtmClient from the ChatManager held by AgoraHelper and registers this activity's
     * call listener on its call manager; most callbacks are left empty.
     */
    private void initRtmClient() {
        // 创建管理类
        mChatManager = AgoraHelper.getChatManager();
        mRtmClient = mChatManager.getRtmClient();
        mRtmCallManager = mRtmClient.getRtmCallManager();
        mRtmCallManager.setEventListener(new RtmCallEventListener() {
            @Override
            public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
                //拨打方收到到达提示
            }

            @Override
            public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
                //拨打方收到确认接受提示
            }

            @Override
            public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
                //拨打方收到确认拒绝提示
            }

            @Override
            public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
                //拨打方收到取消通知
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onEncCallClicked();
                    }
                });
                ToastUtil.showToast(VideoCallActivity.this, "呼叫邀请已被取消");
            }

            @Override
            public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
                //拨打方失败
            }

            @Override
            public void onRemoteInvitationReceived(final RemoteInvitation remoteInvitation) {
                //接收方收到邀请
                remoteInvitation.setResponse("{\"status\":1}");
            }

            @Override
            public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
                //接收方收到接受
            }

            @Override
            public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
                //接收方收到拒接
                final String channelID = mChannel;
                if (channelID == null) {
                    return;
                }
                if (TextUtils.equals(channelID, remoteInvitation.getChannelId())
                        || TextUtils.equals(channelID, remoteInvitation.getContent())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onEncCallClicked();
                        }
                    });
                }
            }

            @Override
            public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
                //接收方失败
            }

            @Override
            public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
                //接收方收到取消
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(VideoCallActivity.this, "对方已取消");
                        onEncCallClicked();
                    }
                });
            }
        });
    }

    /**
     * The null check makes repeated calls reuse the engine. An empty app id resource, or any
     * exception from RtcEngine.create, becomes a RuntimeException, and the creation error keeps
     * its stack trace in the message.
     */
    private void initRtcEngine() {/// 初始化引擎实例，初始化 SDK。此步必须在实现其他功能前完成。
        if (mRtcEngine == null) {
            String appId = getString(R.string.agora_app_id);
            if (TextUtils.isEmpty(appId)) {
                throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
            }
            try {
                //RtcEngine.create 初始化SDK
                mRtcEngine = RtcEngine.create(this, appId, mRtcEventHandler);
            } catch (Exception e) {
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }
        }
    }

    private void setupVideoConfig() {//设置编码分辨率，如 640 × 360，帧率，码率等视频参数
        // Video is enabled before the encoder profile is set; the profile uses 15 fps, the SDK's
        // standard bitrate for that resolution, and output fixed in portrait.
        mRtcEngine.enableVideo();
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        ));
    }

    /**
     * Runs from onCreate and again from onNewIntent, so a new invitation replaces the uid and
     * channel, shows the ringing layout again and restarts the ringtone.
     */
    private void setupForCall() {//设置用户界面，实现跟通话相关的功能
        Intent i = getIntent();
        mMyUid = i.getStringExtra("uid");//获取自己的uid以及别人的频道
        mChannel = i.getStringExtra("channelName");
        setupLocalVideo();

        // 收到邀请后通知界面予以显示
        mIsCallInRefuse = true;
        mLayoutCallIn.setVisibility(View.VISIBLE);
        mCallHangupBtn.setVisibility(View.GONE);
        mCallTitle.setText("来电...");

        // 循环播放来电铃声
        try {
            // Releasing the old player first keeps a second setupForCall from leaving an earlier
            // looping ringtone running.
            if (mPlayer != null) mPlayer.release();
            mPlayer = MediaPlayer.create(this, R.raw.basic_ring);
            mPlayer.setLooping(true);
            mPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setupForCall();
    }


    /**
     * Single click handler for the four bound buttons, dispatched by view id. Pickup clears
     * mIsCallInRefuse so a later back press hangs up instead of refusing, swaps the incoming
     * layout for the hangup button and stops the ringtone.
     */
    @OnClick({R.id.call_in_pickup, R.id.call_in_hangup, R.id.call_button_hangup, R.id.call_switch_camera})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.call_in_pickup:
                mIsCallInRefuse = false;
                answerTheCall();// 接听收到的呼叫
                mLayoutCallIn.setVisibility(View.GONE);
                mCallHangupBtn.setVisibility(View.VISIBLE);
                mCallTitle.setVisibility(View.GONE);
                if (mPlayer != null && mPlayer.isPlaying()) mPlayer.stop();
                break;
            case R.id.call_in_hangup:// 拒绝打进的电话
                callInRefuse();
                break;
            case R.id.call_button_hangup:// 挂断打出去的电话
                callOutHangup();
                break;
            case R.id.call_switch_camera:// 切换摄像头
                onSwitchCameraClicked(view);
                break;
        }
    }

    private void answerTheCall() {/// 加入频道并接受呼叫邀请
        // Joins with a null token, the channel from the intent, empty optional info and uid 0,
        // which lets the engine assign the local uid.
        mRtcEngine.joinChannel(null, mChannel, "", 0);
        // Accepts the invitation stored in AgoraHelper's engine config rather than one passed to
        // this activity's listener; a failure shows a toast and ends the call on the UI thread.
        mRtmCallManager.acceptRemoteInvitation(AgoraHelper.getEngineConfig().mRemoteInvitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(VideoCallActivity.this, "接听失败");
                        onEncCallClicked();
                    }
                });
            }
        });
    }

    private void callOutHangup() {//挂断拨出的电话
        onEncCallClicked();
    }

    private void callInRefuse() {//挂断拨入的电话
        // The channel is left and the activity finished first; the refusal is then sent, and its
        // result is ignored.
        onEncCallClicked();
        mRtmCallManager.refuseRemoteInvitation(AgoraHelper.getEngineConfig().mRemoteInvitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });

    }

    /**
     * The preview is placed in the big container so the local camera fills the screen until a
     * remote stream arrives; uid 0 in the VideoCanvas refers to the local user.
     */
    private void setupLocalVideo() {//初始化本地视频显示窗口
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        mLayoutBigView.addView(surface);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        mRtcEngine.startPreview();
        mLayoutBigView.setVisibility(View.VISIBLE);
    }

    private void setupRemoteVideo(int uid) {//本地画面移到小窗口，大窗口渲染对方视频
        // Relies on child 0 of the big container being the SurfaceView added by setupLocalVideo.
        // That view is moved to the small container and put on top in z-order so it draws over the
        // remote surface.
        View targetView = mLayoutBigView.getChildAt(0);
        mLayoutBigView.removeAllViews();
        ((SurfaceView) targetView).setZOrderMediaOverlay(true);
        ((SurfaceView) targetView).setZOrderOnTop(true);
        mLayoutSmallView.addView(targetView);
        mLayoutSmallView.setVisibility(View.VISIBLE);

        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        mLayoutBigView.addView(surface);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));//远程视频流，VideoCanvas.RENDER_MODE_HIDDEN：优先保证画面填充视图窗口，如果画面显示窗口和视频画面的长宽比不相同，则视频画面可能会被裁减掉一部分。

        // 对方视频
        mLayoutBigView.setVisibility(View.VISIBLE);
    }

    /**
     * The uid is ignored; the activity just finishes, and onDestroy then leaves the channel.
     */
    private void onRemoteUserLeft(int uid) {
        finish();
    }

    /**
     * A checked box stops publishing local audio, and an unchecked box resumes it.
     */
    private final CompoundButton.OnCheckedChangeListener oncheckChangeListerener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mRtcEngine.muteLocalAudioStream(isChecked);
        }
    };


    public void onSwitchCameraClicked(View view) {//切换前后相机
        mRtcEngine.switchCamera();
    }


    /**
     * Common end path used by hangup, refusal, cancellation and a failed accept.
     */
    public void onEncCallClicked() {//离开频道并关闭页面
        leaveChannel();
        finish();
    }

    private void leaveChannel() {//离开频道
        mRtcEngine.leaveChannel();

    }

    /**
     * Sends a refusal if the call is still ringing, otherwise a plain hangup.
     */
    @Override
    public void onBackPressed() {
        if (mIsCallInRefuse) {
            callInRefuse();
        } else {
            callOutHangup();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {/// 销毁引擎
        super.onDestroy();
        // leaveChannel runs here too, to cover exits such as onRemoteUserLeft that finish without
        // it. RtcEngine.destroy is static and releases the engine, so mRtcEngine cannot be used
        // after this.
        leaveChannel();
        RtcEngine.destroy();
        // The ringtone is stopped if it is playing, then released and cleared so it is not freed
        // twice.
        if (mPlayer != null && mPlayer.isPlaying()) mPlayer.stop();
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
    }
}
