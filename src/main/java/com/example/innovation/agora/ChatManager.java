package com.example.innovation.agora;

import android.content.Context;
import android.util.Log;

import com.example.innovation.R;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;

/**
 * Holds the app's one call-signalling (RTM) client, made with the app's Agora App ID, through
 * which video calls are offered and answered.
 */
public class ChatManager {
    private static final String TAG = "ChatManager";

    private final Context mContext;
    private RtmClient mRtmClient;

    public ChatManager(Context context) {
        mContext = context;
    }

    public void init() {
        String appId = mContext.getString(R.string.agora_app_id);
        mRtmClient = RtmClient.createInstance(mContext, appId, new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
                Log.d(TAG, "connection state " + state + ", reason " + reason);
            }
        });
    }

    public RtmClient getRtmClient() {
        return mRtmClient;
    }
}
