package com.example.innovation.adapter;

import android.content.Context;
import android.media.MediaPlayer;

import com.example.innovation.bean.MessageListBean;

import java.util.ArrayList;

/**
 * Platform notices: title, time, the text (without markup), the publisher, and a button that plays
 * the notice's voice recording on the shared player, in the rows of MyMessageAdapter. A tap opens
 * the notice.
 */
public class PlatformNoticeAdapter extends MyMessageAdapter {

    public PlatformNoticeAdapter(Context context, ArrayList<MessageListBean> list, MediaPlayer mediaPlayer) {
        super(context, list, mediaPlayer);
    }
}
