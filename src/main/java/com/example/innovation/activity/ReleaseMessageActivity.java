/*
 * Lets the user compose a message with a receiver, a title, a body and an optional voice clip, and
 * then submit it. onCreate looks up the views and calls init. init hides the record panel below
 * the page, wires the clicks, and prepares the MP3 recorder and the media player. Holding the
 * record button records into one temporary file, and the handler refreshes the elapsed time each
 * second while isRecording stays true. On submit, save checks the required fields; if a clip was
 * recorded it is uploaded first and the returned path goes to releaseMessage, otherwise
 * releaseMessage gets an empty path.
 */
package com.example.innovation.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.czt.mp3recorder.MP3Recorder;
import com.example.innovation.R;
import com.example.innovation.bean.ReleaseMsgResultBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.bean.User;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.custom.MyLinearLayout;
import com.example.innovation.fragment.SelectReceiverDialogFragment;
import com.example.innovation.fragment.SelectReleaseRangeDialogFragment;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.ExternalStorageUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.TimeFormat;
import com.example.innovation.utils.UploadUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

public class ReleaseMessageActivity extends Activity implements View.OnClickListener,
        SelectReleaseRangeDialogFragment.SelectReleaseRangeListener, SelectReceiverDialogFragment.SelectReceiverListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvSave;
    private EditText etMsgTitle;
    private EditText etMsgContent;
    private EditText etWebTitle1, etWebLink1;
    private EditText etWebTitle2, etWebLink2;
    private EditText etWebTitle3, etWebLink3;
    private RelativeLayout rlVoicePlay;
    private ImageView ivVoicePlay;
    private ImageView ivVoice;
    private TextView tvVoiceDur;
    private TextView tvDuration;
    private ImageButton ibRecord;
    private ScrollView scrollView;
    private LinearLayout llShowRecordBtn;
    private LinearLayout llRecord;
    /**
     * Measured natural height of the record panel. A bottom padding of minus this value pushes the
     * panel out of view, and a padding of zero shows it fully.
     */
    private int llRecordHeight;
    private MyLinearLayout llWholePage;

    private TextView tvReceiver;
    /**
     * Receiver id kept as text: "0" when everyone is chosen, otherwise the picked user's id.
     */
    private String receiver;

    private MP3Recorder mp3Recorder;
    private MediaPlayer mMediaPlayer;
    private Calendar startTime;
    /**
     * True only between a successful recorder start and stopRecording. It ends the timer loop and
     * turns a second stop into a no-op.
     */
    private boolean isRecording;
    /**
     * Stays null when the temp file could not be created, which keeps save from attempting a voice
     * upload.
     */
    private String tempAudioPath;
    private AnimationDrawable anim;
    /**
     * Shared by the upload and release steps so one spinner covers both; releaseMessage only
     * creates a new one while this is still null.
     */
    private ProgressDialog progressDialog;

    /**
     * Message 1 shows the live recording time and re-posts itself one second later. One message
     * sent from startRecording therefore keeps ticking until isRecording turns false.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (isRecording) {
                    Calendar current = Calendar.getInstance();
                    // Elapsed time is taken from the clock each tick rather than by counting
                    // ticks, so a late message does not make the shown time drift.
                    String duration = TimeFormat.format(current.getTimeInMillis() - startTime.getTimeInMillis());
                    tvDuration.setText(duration);
                    sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_message);
        // Views must be looked up first because init uses them straight away.
        findById();
        init();
    }

    private void init() {
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("发布");
        tvTitle.setText("发布消息");

        // measure(0, 0) passes unspecified size specs, so the panel reports its natural height
        // before any layout pass has run.
        llRecord.measure(0, 0);
        llRecordHeight = llRecord.getMeasuredHeight();
        llRecord.setPadding(0, 0, 0, -llRecordHeight);
        ivBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        llShowRecordBtn.setOnClickListener(this);
        llWholePage.setOnClickListener(this);

        tvReceiver.setOnClickListener(this);
        rlVoicePlay.setOnClickListener(this);
        // The page starts non-clickable and becomes clickable only while the record panel is open,
        // so a tap on the page can close the panel.
        llWholePage.setClickable(false);

        //录音
        File audioFile= ExternalStorageUtils.getAudioTempFile();
        // Returning here also skips the animation and player setup further down, so neither
        // recording nor playback is wired up.
        if (audioFile == null) {
            DialogUtils.showAlertDialog(this, "提示", "缓存路径创建失败，录音功能不可用！");
            return;
        }
        tempAudioPath = audioFile.getAbsolutePath();
        Log.i(getClass().getSimpleName(), "tempAudioPath = " + tempAudioPath);
        mp3Recorder = new MP3Recorder(audioFile);
        // Pressing the button starts recording and releasing it stops recording; returning false
        // lets the button's own touch handling run as well.
        ibRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case  MotionEvent.ACTION_DOWN:
                        Log.i(ReleaseMessageActivity.this.getClass().getSimpleName(), "ACTION_DOWN");
                        startRecording();
                        break;
                    case  MotionEvent.ACTION_UP:
                        stopRecording();
                        break;
                }
                return false;
            }
        });

        //动画
        anim = (AnimationDrawable) ivVoicePlay.getBackground();
        mMediaPlayer = new MediaPlayer();
        // When playback ends, the frame animation stops and the static voice icon that playVoice
        // hid becomes visible again.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                anim.stop();
                ivVoice.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Darkens the page as a recording cue, then starts the recorder. If start throws, the
     * background is restored and isRecording stays false, so the timer never starts and a later
     * release is ignored.
     */
    private void startRecording() {
        llWholePage.setBackgroundColor(getResources().getColor(R.color.bg));
        try {
            mp3Recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            llWholePage.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            return;
        }
        // startTime is set only after a successful start, so both the live timer and the final
        // clip length count from the real start.
        startTime = Calendar.getInstance();
        isRecording = true;
        handler.sendEmptyMessage(1);
    }

    private void stopRecording() {
        // Ignores a release when nothing is recording, for example after a failed start.
        if (!isRecording) return;
        mp3Recorder.stop();
        isRecording = false;
        llWholePage.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        tvDuration.setText("00:00");
        // Showing the playback row is also what tells save that a clip exists and must be
        // uploaded.
        if (rlVoicePlay.getVisibility() != View.VISIBLE) rlVoicePlay.setVisibility(View.VISIBLE);

        Calendar current = Calendar.getInstance();
        // Stop time minus startTime gives the clip length shown beside the play control, while the
        // live counter is reset to 00:00 above.
        String duration = TimeFormat.format(current.getTimeInMillis() - startTime.getTimeInMillis());
        tvVoiceDur.setText(duration);
    }

    private void findById() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvReceiver = (TextView) findViewById(R.id.tv_receiver);
        etMsgTitle = (EditText) findViewById(R.id.et_msgTitle);
        etMsgContent = (EditText) findViewById(R.id.et_msgContent);

        etWebTitle1 = (EditText) findViewById(R.id.et_webTitle1);
        etWebLink1 = (EditText) findViewById(R.id.et_webLink1);
        etWebTitle2 = (EditText) findViewById(R.id.et_webTitle2);
        etWebLink2 = (EditText) findViewById(R.id.et_webLink2);
        etWebTitle3 = (EditText) findViewById(R.id.et_webTitle3);
        etWebLink3 = (EditText) findViewById(R.id.et_webLink3);

        rlVoicePlay = (RelativeLayout) findViewById(R.id.rl_voicePlay);
        ivVoicePlay = (ImageView) findViewById(R.id.iv_voicePlay);
        ivVoice = (ImageView) findViewById(R.id.iv_voice);
        tvVoiceDur = (TextView) findViewById(R.id.tv_voiceDur);

        tvDuration = (TextView) findViewById(R.id.tv_duration);
        ibRecord = (ImageButton) findViewById(R.id.ib_record);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        llShowRecordBtn = (LinearLayout) findViewById(R.id.ll_showRecordBtn);
        llRecord = (LinearLayout) findViewById(R.id.ll_record);
        llWholePage = (MyLinearLayout) findViewById(R.id.ll_wholePage);
    }

    /**
     * Dispatches clicks from every view this activity registered in init by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.ll_showRecordBtn:
                showRecordBtn();
                break;
            // Reached only while the page is clickable, that is while the record panel is open. It
            // slides the panel down by animating its bottom padding from 0 to -llRecordHeight over
            // 100 ms, and clears the intercept flag that showRecordBtn set.
            case R.id.ll_wholePage:
                llWholePage.setClickable(false);
                ValueAnimator animator = ValueAnimator.ofInt(0, -llRecordHeight);
                animator.setDuration(100);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int padding = (int) animation.getAnimatedValue();
                        llRecord.setPadding(0, 0, 0, padding);
                    }
                });
                animator.start();
                llWholePage.setIntercept(false);
                break;
            case R.id.tv_receiver:
                selectReceiver();
                break;
            case R.id.rl_voicePlay:
                playVoice();
                break;
        }
    }

    /**
     * Reverse of the close step in onClick. It sets the intercept flag, animates the bottom
     * padding from -llRecordHeight to 0 over 100 ms, and makes the page clickable so the next tap
     * on it closes the panel.
     */
    private void showRecordBtn() {
        llWholePage.setIntercept(true);
        ValueAnimator animator = ValueAnimator.ofInt(-llRecordHeight, 0);
        animator.setDuration(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int padding = (int) animation.getAnimatedValue();
                llRecord.setPadding(0, 0, 0, padding);
            }
        });
        animator.start();
        llWholePage.setClickable(true);
    }

    /**
     * Replays the temp file from the start each time. reset returns the player to its idle state
     * so setDataSource is allowed again, and prepare runs synchronously. On failure the animation
     * is stopped and the icon is restored.
     */
    private void playVoice() {
        ivVoice.setVisibility(View.INVISIBLE);
        anim.start();

        mMediaPlayer.reset();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mMediaPlayer.setDataSource(tempAudioPath);
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            anim.stop();
            ivVoice.setVisibility(View.VISIBLE);
            return;
        }
        mMediaPlayer.start();
    }

    /**
     * Opens the range dialog; the choice comes back through onSelectAllClick or onSelectOneClick.
     */
    private void selectReceiver() {
        SelectReleaseRangeDialogFragment dialogFragment = new SelectReleaseRangeDialogFragment();
        dialogFragment.show(getFragmentManager(), "SelectReleaseRange");
    }

    /**
     * Checks the receiver label, the title and the content in that order, and stops at the first
     * empty one with a toast.
     */
    private void save() {
        String str = tvReceiver.getText().toString();
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(this, "收件人不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        str = etMsgTitle.getText().toString();
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(this, "消息标题不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        str = etMsgContent.getText().toString();
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(this, "消息内容不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        // A clip is uploaded only when a temp path exists and the playback row is visible.
        // stopRecording makes that row visible after the first recording.
        if (tempAudioPath != null && rlVoicePlay.getVisibility() == View.VISIBLE) {
            File audioFile = new File(tempAudioPath);
            uploadVoice(audioFile);
        } else {
            releaseMessage("");
        }
    }

    /**
     * Posts the clip as multipart field "voice" with a timestamp and a token derived from it by
     * UploadUtils. The spinner opened here is cancelled on a network error; on a response it is
     * left open for the next step.
     */
    private void uploadVoice(File audioFile) {
        String timestamp = UploadUtils.getTimeStamp(new Date());
        String token = UploadUtils.getToken(timestamp);

        progressDialog = DialogUtils.createSpinnerProgressDialog(this, "", "正在发送消息...");
        progressDialog.show();
        Log.i(getClass().getSimpleName(), "fileName = " + audioFile.getName());
        OkHttpUtils.post()
                .addFile("voice", audioFile.getName(), audioFile)
                .url(HttpUrl.UPLOAD_FILE)
                .addParams("timestamp", timestamp)
                .addParams("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(ReleaseMessageActivity.this, "网络连接错误！", Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(ReleaseMessageActivity.this.getClass().getSimpleName(), "上传返回结果：response = " + response);
                        parseUploadResult(response);
                    }
                });
    }

    /**
     * An empty or missing data field counts as failure: the spinner is cancelled and a toast is
     * shown. Otherwise the server path is handed to releaseMessage.
     */
    private void parseUploadResult(String response) {
        Gson gson = new Gson();
        UploadResultBean resultBean = gson.fromJson(response, UploadResultBean.class);
        String path = resultBean.getData();
        if (!TextUtils.isEmpty(path)) {
            releaseMessage(path);
        } else {
            Log.e(getClass().getSimpleName(), "录音上传失败！");
            Toast.makeText(this, "消息发布失败！", Toast.LENGTH_SHORT).show();
            progressDialog.cancel();
        }
    }

    /**
     * Reads the stored values id, jydId and relName with their defaults. It shows a spinner only
     * if none exists yet, so after an upload the existing one is reused.
     */
    private void releaseMessage(String voicePath) {
        SharedPrefUtils.getString(this, "id", "0");
        SharedPrefUtils.getString(this, "jydId", "-1");
        SharedPrefUtils.getString(this, "relName", "");

        if (progressDialog == null) {
            progressDialog = DialogUtils.createSpinnerProgressDialog(this, "", "正在发布消息...");
            progressDialog.show();
        }
    }

    /**
     * On success the screen shows a toast and closes; on failure it shows a toast and the form
     * stays as entered.
     */
    private void parseReleaseMsgResult(String response) {
        Gson gson= new Gson();
        ReleaseMsgResultBean releaseMsgResultBean = gson.fromJson(response, ReleaseMsgResultBean.class);
        if (releaseMsgResultBean.isSuccess()) {
            Toast.makeText(this, "发布成功！", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "发布失败！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSelectAllClick(DialogFragment dialog) {
        tvReceiver.setText("所有人");
        receiver = "0";
    }

    @Override
    public void onSelectOneClick(DialogFragment dialog) {
        SelectReceiverDialogFragment dialogFragment = new SelectReceiverDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", "ReleaseMessageActivity");
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getFragmentManager(), "SelectReceiver");
    }

    @Override
    public void onSelectReceiver(DialogFragment dialog, User receiver) {
        tvReceiver.setText(receiver.getNickname());
        this.receiver = String.valueOf(receiver.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

}
