/*
 * Finds the recordings a camera device holds for one chosen day and plays them back, with a seek
 * bar over the playing span. initData resolves the device from the intent id, registers this
 * activity for device callbacks and runs the first search. Results come back through
 * onRequestRecordListSuccess (time search) or onDeviceFileListChanged (file search), which show
 * the list and start the first record. onPrepared then sets up the progress area, and mHandler
 * polls the position every 500 ms and runs debounced seeks. The fields searchDate ("yyyy-MM-dd")
 * and startTime/endTime ("HH:mm", empty meaning the whole day) are shared by the pickers, the
 * search and the result callbacks.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.video.xm.FunSupport;
import com.example.innovation.video.xm.adapter.DeviceCameraRecordTimeAdapter;
import com.example.innovation.video.xm.config.OPCompressPic;
import com.example.innovation.video.xm.listener.OnFunDeviceFileListener;
import com.example.innovation.video.xm.listener.OnFunDeviceOptListener;
import com.example.innovation.video.xm.listener.OnFunDeviceRecordListener;
import com.example.innovation.video.xm.models.FunDevRecordFile;
import com.example.innovation.video.xm.models.FunDevice;
import com.example.innovation.video.xm.models.FunFileData;
import com.example.innovation.video.xm.sdk.struct.H264_DVR_FILE_DATA;
import com.example.innovation.video.xm.sdk.struct.H264_DVR_FINDINFO;
import com.example.innovation.video.xm.sdk.struct.SDK_SearchByTime;
import com.example.innovation.video.xm.widget.FunVideoView;
import com.example.innovation.widgets.datapic.CustomDatePicker;
import com.example.innovation.widgets.newdatapic.TimePicker;
import com.lib.FunSDK;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 处理回放问题
 */
public class XMDevicePlayBackActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, OnFunDeviceRecordListener, OnFunDeviceFileListener, OnFunDeviceOptListener {
    @BindView(R.id.funRecVideoView)
    FunVideoView mVideoView;
    @BindView(R.id.videoProgressArea)
    RelativeLayout mLayoutProgress;
    @BindView(R.id.videoProgressCurrentTime)
    TextView tvCurrentTime;
    @BindView(R.id.videoProgressDurationTime)
    TextView tvDurationTime;
    @BindView(R.id.videoProgressSeekBar)
    SeekBar mSeekBar;
    @BindView(R.id.rv_records)
    RecyclerView mRecordList;
    private ProgressDialog loadingDialog;
    private DeviceCameraRecordTimeAdapter mRecordByTimeAdapter;
    /**
     * Device id from the intent; it is 0 when the extra is missing.
     */
    private int devId;
    private Calendar calendar;
    private CustomDatePicker customDatePicker;
    private SimpleDateFormat sdf;
    /**
     * Message codes for mHandler, kept distinct so removeMessages can cancel one kind without
     * touching the others.
     */
    private final int MESSAGE_REFRESH_PROGRESS = 0x100;
    private final int MESSAGE_SEEK_PROGRESS = 0x101;
    private final int MESSAGE_SET_IMAGE = 0x102;
    private FunDevice mFunDevice = null;
    /**
     * initData sets this to false, so searches and playback take the time-based path.
     */
    private boolean byFile = true;//是否按照文件回放，否则按照时间回放
    /**
     * Length in seconds of the current playback span (end minus start), set by refreshPlayInfo.
     */
    private int MaxProgress;

    @BindView(R.id.start_date)
    TextView tvStartDate;
    @BindView(R.id.end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_save)
    TextView tvSelectDate;
    /**
     * Time window of the search as "HH:mm"; if either field is empty, onSearchFile searches 00:00
     * to 23:59.
     */
    private String startTime = "";
    private String endTime = "";
    private String searchDate = "";
    private TimePicker dateStartPicker;
    private TimePicker dateEndPicker;

    /**
     * find views
     */
    @Override
    public void initView() {
        // Must run before any bound view is used, since the view fields stay null until then.
        ButterKnife.bind(this);
        mRecordList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * set default value
     */
    @Override
    public void initData() {
        devId = getIntent().getIntExtra("FUN_DEVICE_ID", 0);
        mFunDevice = FunSupport.getInstance().findDeviceById(devId);
        // Chooses the SDK_SearchByTime branch of onSearchFile.
        byFile = false;
        tvSelectDate.setVisibility(View.VISIBLE);
        tvSelectDate.setText("选择日期");
        loadingDialog = ShowDialog(R.string.please_wait);
        calendar = Calendar.getInstance();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // split(" ")[0] keeps only the yyyy-MM-dd part of the "yyyy-MM-dd HH:mm" text.
        tvTitle.setText(sdf.format(new Date()).split(" ")[0]);
        searchDate = sdf.format(new Date()).split(" ")[0];
        // Listeners are registered before the first search so its result can reach this activity.
        FunSupport.getInstance().registerOnFunDeviceRecordListener(this);
        // 处理设备操作通知
        FunSupport.getInstance().registerOnFunDeviceOptListener(this);
        // startTime and endTime are still empty here, so the first search covers all of today.
        onSearchFile();
    }

    /**
     * set listeners
     */
    @Override
    public void setOnListener() {
        mSeekBar.setOnSeekBarChangeListener(this);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnErrorListener(this);
        tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker is built once on first click and reused afterwards.
                if (customDatePicker == null) {
                    customDatePicker = new CustomDatePicker(nowActivity, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // 回调接口，获得选中的时间
                            searchDate = time.split(" ")[0];
                            tvTitle.setText(searchDate);
                            startTime = "";
                            endTime = "";
                            //搜索文件列表
                            onSearchFile();
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);

                    customDatePicker.showSpecificTime(false); // 不显示时和分
                    customDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                // 日期格式为yyyy-MM-dd
                customDatePicker.show(tvTitle.getText().toString().trim());//不一定是要当前时间，也可以是设置的任意时间
            }
        });
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_x_m_device_play_back;
    }

    @OnClick({R.id.start_date, R.id.end_date, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_date:
                // A new time picker is built on each click; its result text is written straight
                // into the start field.
                dateStartPicker = new TimePicker(this, new TimePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvStartDate.setText(time);
                    }
                }, "2010-01-01 00:00", sdf.format(new Date()));
                dateStartPicker.showSpecificTime(true);
                dateStartPicker.setIsLoop(false); // 不允许循环滚动
                // If the field has a time, today's date plus a space is put in front of it to form
                // the "yyyy-MM-dd HH:mm" the picker expects, e.g. "08:30" becomes today's date
                // followed by " 08:30"; otherwise the picker opens at now.
                dateStartPicker.show(!TextUtils.isEmpty(tvStartDate.getText().toString().trim()) ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + " " + tvStartDate.getText().toString().trim() : sdf.format(new Date()));
                break;

            case R.id.end_date:
                dateEndPicker = new TimePicker(this, new TimePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvEndDate.setText(time);
                    }
                }, "2010-01-01 00:00", sdf.format(new Date()));
                dateEndPicker.showSpecificTime(true);
                dateEndPicker.setIsLoop(false); // 不允许循环滚动
                dateEndPicker.show(!TextUtils.isEmpty(tvEndDate.getText().toString().trim()) ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + " " + tvEndDate.getText().toString().trim() : sdf.format(new Date()));
                break;

            case R.id.tv_sure:
                // The fields' text becomes the search window; onSearchFile parses each as "HH:mm".
                startTime = tvStartDate.getText().toString();
                endTime = tvEndDate.getText().toString();
                // Current playback is stopped before the new search starts the first result.
                mVideoView.stopPlayback();
                onSearchFile();
                break;
        }
    }

    /**
     * 查询设备上录像文件列表
     */
    private void onSearchFile() {
        loadingDialog.show();
        // Date from the calendar captured in initData; only the file branch reads it.
        final int[] time = new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
        // Integer.valueOf throws NumberFormatException if searchDate is not of the form
        // yyyy-MM-dd.
        final int searchYear = Integer.valueOf(searchDate.split("-")[0]);
        final int searchMonth = Integer.valueOf(searchDate.split("-")[1]);
        final int searchDay = Integer.valueOf(searchDate.split("-")[2]);
        int searchStartHour, searchStartMinute, searchEndHour, searchEndMinute;
        // The window is narrowed only when both times are set; e.g. "08:30" gives hour 8, minute
        // 30, and split(":")[1] throws if a time has no colon.
        if (!Util.isEmpty(startTime) && !Util.isEmpty(endTime)) {
            searchStartHour = Integer.valueOf(startTime.split(":")[0]);
            searchStartMinute = Integer.valueOf(startTime.split(":")[1]);
            searchEndHour = Integer.valueOf(endTime.split(":")[0]);
            searchEndMinute = Integer.valueOf(endTime.split(":")[1]);
        } else {
            searchStartHour = 0;
            searchStartMinute = 0;
            searchEndHour = 23;
            searchEndMinute = 59;
        }
        // The file search always spans a whole day, from 00:00:00 to 23:59:59.
        if (byFile) {
            H264_DVR_FINDINFO info = new H264_DVR_FINDINFO();
            info.st_1_nFileType = 0;
            info.st_2_startTime.st_0_dwYear = time[0];
            info.st_2_startTime.st_1_dwMonth = time[1];
            info.st_2_startTime.st_2_dwDay = time[2];
            info.st_2_startTime.st_3_dwHour = 0;
            info.st_2_startTime.st_4_dwMinute = 0;
            info.st_2_startTime.st_5_dwSecond = 0;
            info.st_3_endTime.st_0_dwYear = time[0];
            info.st_3_endTime.st_1_dwMonth = time[1];
            info.st_3_endTime.st_2_dwDay = time[2];
            info.st_3_endTime.st_3_dwHour = 23;
            info.st_3_endTime.st_4_dwMinute = 59;
            info.st_3_endTime.st_5_dwSecond = 59;
            info.st_0_nChannelN0 = mFunDevice.CurrChannel;
            FunSupport.getInstance().requestDeviceFileList(mFunDevice, info);
        } else {
            SDK_SearchByTime info = new SDK_SearchByTime();
            info.st_6_nHighStreamType = 0;
            info.st_7_nLowStreamType = (byte) 0;
            // The channel number becomes a bit mask, e.g. channel 2 gives 1 << 2 = 4.
            info.st_1_nLowChannel = MasktoInt(mFunDevice.CurrChannel);
            info.st_2_nFileType = (byte) 0;
            info.st_3_stBeginTime.st_0_year = searchYear;
            info.st_3_stBeginTime.st_1_month = searchMonth;
            info.st_3_stBeginTime.st_2_day = searchDay;
            info.st_3_stBeginTime.st_4_hour = searchStartHour;
            info.st_3_stBeginTime.st_5_minute = searchStartMinute;
            info.st_3_stBeginTime.st_6_second = 0;
            info.st_4_stEndTime.st_0_year = searchYear;
            info.st_4_stEndTime.st_1_month = searchMonth;
            info.st_4_stEndTime.st_2_day = searchDay;
            info.st_4_stEndTime.st_4_hour = searchEndHour;
            info.st_4_stEndTime.st_5_minute = searchEndMinute;
            // Second 59 lets the last chosen minute count in full.
            info.st_4_stEndTime.st_6_second = 59;
            FunSupport.getInstance().requestDeviceFileListByTime(mFunDevice, info);
        }
    }

    /**
     * 播放录像文件
     *
     * @param recFile 录像文件(按照时间)
     */
    private void playRecordVideoByTime(FunDevRecordFile recFile) {
        mVideoView.stopPlayback();
        loadingDialog.show();
        // Midnight of searchDate as {year, month, day, 0, 0, 0}; the record's recStartTime and
        // recEndTime are added to the value ToTimeType returns for it.
        final int[] time = new int[]{Integer.valueOf(searchDate.split("-")[0]), Integer.valueOf(searchDate.split("-")[1]), Integer.valueOf(searchDate.split("-")[2]), 0, 0, 0};
        // These locals shadow the startTime and endTime fields.
        int startTime = FunSDK.ToTimeType(time) + recFile.recStartTime;
        int endTime = FunSDK.ToTimeType(time) + recFile.recEndTime;
        mVideoView.playRecordByTime(mFunDevice.getDevSn(), startTime, endTime, mFunDevice.CurrChannel);
        mVideoView.setMediaSound(true);
    }

    /**
     * 播放录像文件
     *
     * @param recFile 录像文件（按照文件）
     */
    private void playRecordVideoByFile(FunFileData recFile) {
        mVideoView.stopPlayback();
        loadingDialog.show();
        mVideoView.playRecordByFile(mFunDevice.getDevSn(), recFile.getFileData(), mFunDevice.CurrChannel);
        mVideoView.setMediaSound(true);
    }

    /**
     * 滑动seekBar时回调方法
     *
     * @param progress 滚动位置
     */
    private void seekRecordVideo(int progress) {
        if (mVideoView != null) {
            // Seek bar progress is an offset from the playback start, so the target is start plus
            // offset, e.g. start 1000 and progress 120 seek to 1120.
            int startTime = (int) mVideoView.getStartTime() + progress;
            mVideoView.seek(startTime);
        }
    }

    /**
     * 刷新播放视频信息
     */
    private void refreshPlayInfo() {
        // Start and end are treated as seconds; they are multiplied by 1000 to build the Date
        // shown below.
        int startTime = (int) mVideoView.getStartTime();
        int endTime = (int) mVideoView.getEndTime();
        int allTime = endTime - startTime;
        MaxProgress = allTime;
        // A start that is not positive, or an end that is not after the start, has no usable span,
        // so the bar is hidden and polling stops.
        if (startTime <= 0 || endTime <= startTime) {
            mLayoutProgress.setVisibility(View.GONE);
            cleanProgressInterval();
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            tvCurrentTime.setText(sdf.format(new Date((long) startTime * 1000)));
            tvDurationTime.setText(sdf.format(new Date((long) endTime * 1000)));
            // The bar runs from 0 to the span length, matching the offsets used by seekRecordVideo
            // and refreshProgress.
            mSeekBar.setMax(allTime);
            mSeekBar.setProgress(0);
            mLayoutProgress.setVisibility(View.VISIBLE);
            resetProgressInterval();
        }
    }

    /**
     * Removing first keeps at most one refresh pending, so repeated calls do not speed up polling.
     */
    private void resetProgressInterval() {
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_REFRESH_PROGRESS);
            mHandler.sendEmptyMessageDelayed(MESSAGE_REFRESH_PROGRESS, 500);
        }
    }

    private void cleanProgressInterval() {
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_REFRESH_PROGRESS);
        }
    }

    private void refreshProgress() {
        // Positions of 0 or less are skipped, leaving the last shown time and progress in place.
        int current = (int) mVideoView.getPosition();
        if (current > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            tvCurrentTime.setText(sdf.format(new Date((long) current * 1000)));
            mSeekBar.setProgress(current - (int) mVideoView.getStartTime());
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped, listeners removed and all handler messages dropped before
        // super.onDestroy, so no poll or seek runs after destruction; mHandler is then null, which
        // the null checks elsewhere rely on.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        // 删除设备文件列表查询
        FunSupport.getInstance().removeOnFunDeviceRecordListener(this);
        // 删除设备操作
        FunSupport.getInstance().removeOnFunDeviceOptListener(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek. Each change cancels the pending seek and queues a new one
        // 300 ms later, so only the last position of a quick drag is sought.
        if (fromUser && mHandler != null) {
            mHandler.removeMessages(MESSAGE_SEEK_PROGRESS);
            Message msg = new Message();
            msg.what = MESSAGE_SEEK_PROGRESS;
            msg.arg1 = progress;
            mHandler.sendMessageDelayed(msg, 300);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled; the dialog is closed so it does not stay open
        // after a failed start.
        loadingDialog.cancel();
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        loadingDialog.cancel();
        // The progress area is set up only once the stream is prepared, when the start and end
        // times are read.
        refreshPlayInfo();
        // A frame is captured and its path posted to mHandler with MESSAGE_SET_IMAGE after 200 ms.
        final String imagePath = mVideoView.captureImage(null);
        Message msg = Message.obtain();
        msg.what = MESSAGE_SET_IMAGE;
        msg.obj = imagePath;
        mHandler.sendMessageDelayed(msg, 200);
    }

    @Override
    public void onDeviceGetConfigSuccess(FunDevice funDevice, String configName, int nSeq) {
        // Any successful config read starts a new search with the current date and window.
        onSearchFile();
    }

    @Override
    public void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] datas) {
        final List<FunFileData> fileDatas = new ArrayList<>();
        // Results for another device are ignored, but the dialog is closed in every case.
        if (funDevice != null && mFunDevice != null && funDevice.getId() == mFunDevice.getId()) {
            for (H264_DVR_FILE_DATA data : datas) {
                FunFileData fileData = new FunFileData(data, new OPCompressPic());
                fileDatas.add(fileData);
            }
            // An empty list only shows a message; otherwise the first file starts playing.
            if (fileDatas.size() == 0) {
                ToastUtil.showToast(nowActivity, "当天视频列表为空,请选择其他日期");
            }
            if (fileDatas.size() > 0) {
                playRecordVideoByFile(fileDatas.get(0));
            }
        }
        loadingDialog.cancel();
    }

    @Override
    public void onDeviceOptionFailed(FunDevice device, String opt, Integer errCode) {
    }

    @Override
    public void onDeviceOptionSuccess(FunDevice device, String opt) {
    }

    @Override
    public void onDeviceFileDownProgress(int totalSize, int progress, int nSeq) {
    }

    @Override
    public void onDeviceFileDownCompleted(FunDevice device, String fileName, int nSeq) {
    }

    @Override
    public void onDeviceFileDownStart(boolean success, int nSeq) {
    }

    @Override
    public void onDeviceFileListGetFailed(FunDevice funDevice) {

    }

    @Override
    public void onDeviceFileListChanged(FunDevice device) {

    }

    @Override
    public void onDeviceSetConfigFailed(FunDevice device, String configName, Integer errCode) {

    }

    @Override
    public void onDeviceSetConfigSuccess(FunDevice device, String configName) {

    }

    @Override
    public void onDeviceLoginSuccess(FunDevice device) {

    }

    @Override
    public void onDeviceLoginFailed(FunDevice device, Integer errCode) {

    }

    @Override
    public void onDeviceGetConfigFailed(FunDevice device, Integer errCode) {

    }

    @Override
    public void onDeviceChangeInfoSuccess(FunDevice device) {

    }

    @Override
    public void onDeviceChangeInfoFailed(FunDevice device, Integer errCode) {

    }

    @Override
    public void onRequestRecordListSuccess(List<FunDevRecordFile> files) {
        // The adapter is replaced even when the result is empty, so the list shows the new result.
        if (files == null || files.size() == 0) {
            ToastUtil.showToast(nowActivity, "当天视频列表为空,请选择其他日期");
        }
        mRecordByTimeAdapter = new DeviceCameraRecordTimeAdapter(this, files);
        mRecordList.setAdapter(mRecordByTimeAdapter);
        loadingDialog.cancel();

        if (files != null && files.size() > 0) {
            // The first record's times go into the fields and the start and end labels, so
            // pressing the confirm button without edits searches that record's window.
            startTime = files.get(0).getRecStartTime();
            endTime = files.get(0).getRecEndTime();
            tvStartDate.setText(startTime);
            tvEndDate.setText(endTime);
            // Marks row 0 in the list as the one now playing.
            mRecordByTimeAdapter.setPlayingIndex(0);
            playRecordVideoByTime(files.get(0));
        }
    }

    @Override
    public void onRequestRecordListFailed(Integer errCode) {
        // Only the dialog is closed; the list and playback stay as they were.
        loadingDialog.cancel();
    }

    /**
     * 将通道号转换为通道掩码
     */
    private int MasktoInt(int nChannel) {
        // Result has just bit nChannel set, e.g. 0 gives 1 and 3 gives 8.
        int nMask = 0;
        nMask |= 1 << nChannel;
        return nMask;
    }

    /**
     * 进度动态监听器
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 刷新播放进度
                case MESSAGE_REFRESH_PROGRESS:
                    // Refreshing and then rescheduling makes the poll repeat every 500 ms until
                    // cleanProgressInterval or onDestroy removes it.
                    refreshProgress();
                    resetProgressInterval();
                    break;
                // 拖动播放录像视频
                case MESSAGE_SEEK_PROGRESS:
                    seekRecordVideo(msg.arg1);
                    break;
            }
        }
    };
}
