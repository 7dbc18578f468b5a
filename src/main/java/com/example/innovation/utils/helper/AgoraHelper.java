package com.example.innovation.utils.helper;

import android.content.Context;

import com.example.innovation.MyApplication;
import com.example.innovation.agora.ChatManager;
import com.example.innovation.agora.EngineConfig;

/**
 * Holds the video call set-up: the call-signalling client (ChatManager) and the state of the
 * current call (EngineConfig).
 */
public class AgoraHelper {

    private static ChatManager sChatManager;
    private static final EngineConfig sEngineConfig = new EngineConfig();

    /**
     * Creates the signalling client once for the app.
     */
    public static synchronized void init(Context context) {
        if (sChatManager == null) {
            sChatManager = new ChatManager(context.getApplicationContext());
            sChatManager.init();
        }
    }

    /**
     * The signalling client, created on first use when the app was entered without the login
     * screen (automatic login).
     */
    public static synchronized ChatManager getChatManager() {
        if (sChatManager == null) {
            init(MyApplication.getInstance());
        }
        return sChatManager;
    }

    public static EngineConfig getEngineConfig() {
        return sEngineConfig;
    }
}
