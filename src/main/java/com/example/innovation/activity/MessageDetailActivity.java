/*
 * Displays one message: its title and time, an HTML body in a WebView, up to three optional links
 * and an optional voice clip. initData picks the source. A messageId of "-1" means the intent
 * carries a serialized MessageListBean, and any other id goes to requestMessageDetail.
 * parseMessageDetail turns a JSON reply into a MessageDetailBean, whose data feeds the same
 * setMessage. setMessage fills the views and, when a voice path is present, creates the
 * MediaPlayer that onDestroy releases. Link taps open WebPageActivity with the link's name and
 * URL.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.bean.MessageDetailBean;
import com.example.innovation.bean.MessageListBean;
import com.example.innovation.utils.TimeFormat;
import com.google.gson.Gson;

import java.io.IOException;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTitle;
    private ImageView ivBack;
    private WebView webView;//内容

    private TextView tvMsgTitle;//标题
    private TextView tvReleaseTime;//发消息的时间
    private TextView tvLink1;//可选择链接
    private TextView tvLink2;//可选择链接
    private TextView tvLink3;//可选择链接

    private RelativeLayout rlVoicePlay;//语音播放区域
    private ImageView ivVoicePlay;//音频图标，动画
    private ImageView ivVoice;//展示语音图标
    private TextView tvVoiceDur;//语音时长

    private TextView tvReleasePerson;//发消息的人
    private TextView tvReleaseTime2;//发消息的时间
    private ScrollView scrollView;
    private ProgressBar progressBar;


    /**
     * Stays null until a source assigns it. Link click listeners are attached only inside
     * setMessage, after this is set, so onClick's link cases never see null.
     */
    private MessageListBean message;
    /**
     * Created only when the message has a voice path, so other code must null-check it.
     */
    private MediaPlayer mediaPlayer;


    @Override
    public int setContentViewId() {
        return R.layout.activity_message_detail;
    }

    @Override
    void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        webView = findViewById(R.id.webView);
        tvMsgTitle = findViewById(R.id.tv_msgTitle);
        tvReleaseTime = findViewById(R.id.tv_releaseTime);
        tvLink1 = findViewById(R.id.tv_link1);
        tvLink2 = findViewById(R.id.tv_link2);
        tvLink3 = findViewById(R.id.tv_link3);

        rlVoicePlay = findViewById(R.id.rl_voicePlay);
        ivVoicePlay = findViewById(R.id.iv_voicePlay);
        ivVoice = findViewById(R.id.iv_voice);
        tvVoiceDur = findViewById(R.id.tv_voiceDur);

        tvReleasePerson = findViewById(R.id.tv_releasePerson);
        tvReleaseTime2 = findViewById(R.id.tv_releaseTime2);
        progressBar = findViewById(R.id.progressBar);
        scrollView = findViewById(R.id.scrollView);
    }

    @Override
    public void initData() {
        tvTitle.setText("消息详情");
        ivBack.setOnClickListener(this);
        String messageId = getIntent().getStringExtra("messageId");
        //messageId 为 -1 时直接使用传入的消息对象
        if (!"-1".equals(messageId)) {
            requestMessageDetail(messageId);
        } else {
            message = (MessageListBean) getIntent().getSerializableExtra("message");
            setMessage();
        }

    }

    private void setMessage() {
        tvMsgTitle.setText(message.getTitle());
        tvReleaseTime.setText(message.getReleaseTime());
        //显示html类型的内容
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setDefaultFontSize(16);
        // The page background shows through the HTML.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The body is passed as an HTML string with no base URL, decoded as UTF-8.
        webView.loadDataWithBaseURL(null, message.getContent(), "text/html", "utf-8", null);


        String linkName = message.getLinkname();
        // TextUtils.isEmpty treats both null and "" as no link, and such a link view keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(linkName)) {
            tvLink1.setVisibility(View.VISIBLE);
            tvLink1.setText(linkName);
            // setFlags replaces every paint flag with underline only, so anti-aliasing is added
            // back on the next line. The other two links get their underline from u markup
            // instead.
            tvLink1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvLink1.getPaint().setAntiAlias(true);
            tvLink1.setOnClickListener(this);
        }
        linkName = message.getLinkname1();
        if (!TextUtils.isEmpty(linkName)) {
            tvLink2.setVisibility(View.VISIBLE);
            tvLink2.setText(Html.fromHtml("<u>" + linkName + "</u>"));
            tvLink2.setOnClickListener(this);
        }
        linkName = message.getLinkname2();
        if (!TextUtils.isEmpty(linkName)) {
            tvLink3.setVisibility(View.VISIBLE);
            tvLink3.setText(Html.fromHtml("<u>" + linkName + "</u>"));
            tvLink3.setOnClickListener(this);
        }

        String voiceOne = message.getVoiceone();
        if (!TextUtils.isEmpty(voiceOne)) {
            rlVoicePlay.setVisibility(View.VISIBLE);
            //路径中的斜杠被转义成 %2F，需重新转为 /
            voiceOne = voiceOne.replace("%2F", "/");
            String voiceUrl = "https://www.media-host.example/" + voiceOne;
            Log.i(getClass().getSimpleName(), "voiceUrl = " + voiceUrl);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // The cast needs the icon's background to be an AnimationDrawable. Both listeners
            // below share this anim.
            AnimationDrawable anim = (AnimationDrawable) ivVoicePlay.getBackground();
            // The duration and the tap handler are set up once the source is ready.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //语音的时长
                    int duration = mp.getDuration();
                    // getDuration returns milliseconds, which TimeFormat.format turns into the
                    // displayed length.
                    tvVoiceDur.setText(TimeFormat.format(duration));
                    // The voice area gets its tap handler only here, once preparation is done, so
                    // a tap can never start an unprepared player.
                    rlVoicePlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //隐藏静态图标
                            ivVoice.setVisibility(View.INVISIBLE);
                            //开始播放动画
                            anim.start();
                            //播放语音
                            mediaPlayer.start();
                        }
                    });
                }
            });
            try {
                mediaPlayer.setDataSource(voiceUrl);
                // prepareAsync() returns at once; the prepared listener runs when the source is ready.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                // If the data source is rejected, the voice area is hidden, because no prepared
                // callback will follow.
                rlVoicePlay.setVisibility(View.GONE);
            }
            // After completion, another tap calls start() again, which replays the clip from the
            // beginning.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //结束播放动画
                    anim.stop();
                    //展现静态图标
                    ivVoice.setVisibility(View.VISIBLE);
                }
            });
        }

        tvReleasePerson.setText(message.getReleaseName());
        tvReleaseTime2.setText(message.getReleaseTime());

        scrollView.setVisibility(View.VISIBLE);
    }


    private void requestMessageDetail(String messageId) {
    }

    private void parseMessageDetail(String result) {
        Gson gson = new Gson();
        // On success the reply's data replaces message and fills the views the same way as the
        // intent path. Otherwise only a toast is shown and the scroll view stays in its layout
        // state.
        MessageDetailBean messageDetailBean = gson.fromJson(result, MessageDetailBean.class);
        if (messageDetailBean.isSuccess()) {
            message = messageDetailBean.getData();
            setMessage();
        } else {
            Toast.makeText(this, "获取消息详情失败！", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    void setOnListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_link1:
                // Each link view pairs a name getter with its URL getter: linkname with linkw,
                // linkname1 with linkw1, and linkname2 with linkw2.
                openWebPage(message.getLinkname(), message.getLinkw());
                break;
            case R.id.tv_link2:
                openWebPage(message.getLinkname1(), message.getLinkw1());

                break;
            case R.id.tv_link3:
                openWebPage(message.getLinkname2(), message.getLinkw2());
                break;
        }
    }

    /**
     * 在WebPageActivity页面打开链接地址
     */
    private void openWebPage(String linkName, String linkUrl) {
        // The target activity receives the link under the extras keys linkName and linkUrl.
        Intent intent = new Intent(this, WebPageActivity.class);
        intent.putExtra("linkName", linkName);
        intent.putExtra("linkUrl", linkUrl);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's native resources. Setting the field to null afterward stops
        // any later use of the released instance.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

}
