package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.MessageDetailActivity;
import com.example.innovation.bean.MessageListBean;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Platform notices: title, time, the text (without markup), the publisher, and a button that plays
 * the notice's voice recording on the shared player. A tap opens the notice.
 */
public class PlatformNoticeAdapter extends RecyclerView.Adapter<PlatformNoticeAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<MessageListBean> mList;
    private final MediaPlayer mMediaPlayer;

    public PlatformNoticeAdapter(Context context, ArrayList<MessageListBean> list, MediaPlayer mediaPlayer) {
        mContext = context;
        mList = list;
        mMediaPlayer = mediaPlayer;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageListBean message = mList.get(position);
        holder.tvTitle.setText(empty(message.getTitle()));
        holder.tvTime.setText(empty(message.getReleaseTime()));
        holder.tvContent.setText(TextUtils.isEmpty(message.getContent()) ? "" : Html.fromHtml(message.getContent()).toString().trim());
        holder.tvPerson.setText(empty(message.getReleaseName()));
        final String voice = message.getVoiceone();
        holder.tvVoice.setVisibility(TextUtils.isEmpty(voice) ? View.GONE : View.VISIBLE);
        holder.tvVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play("https://www.media-host.example/" + voice.replace("%2F", "/"));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MessageDetailActivity.class);
                intent.putExtra("messageId", "-1");
                intent.putExtra("message", message);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Plays one recording on the shared player, stopping whatever it played before.
     */
    private void play(String url) {
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String empty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        TextView tvPerson;
        TextView tvVoice;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
            tvPerson = view.findViewById(R.id.tv_person);
            tvVoice = view.findViewById(R.id.tv_voice);
        }
    }
}
