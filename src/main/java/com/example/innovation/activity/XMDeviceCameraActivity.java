package com.example.innovation.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.example.innovation.R;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.video.xm.FunSupport;
import com.example.innovation.video.xm.models.FunDevice;
import com.example.innovation.video.xm.widget.FunVideoView;

/**
 * Live picture of a camera reached through the camera service: extra "FUN_DEVICE_ID" names the
 * device, "channelId" the channel, "deviceName" the title. The 录像回放 button opens the device's
 * recordings.
 */
public class XMDeviceCameraActivity extends BaseActivity {
    private FunVideoView mVideoView;
    private Button mBtnPlayBack;
    private FunDevice mFunDevice;
    private int mDeviceId;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_xm_device_camera;
    }

    @Override
    void initView() {
        mVideoView = findViewById(R.id.funVideoView);
        mBtnPlayBack = findViewById(R.id.btn_play_back);
    }

    @Override
    void initData() {
        String deviceName = getIntent().getStringExtra("deviceName");
        tvTitle.setText(TextUtils.isEmpty(deviceName) ? "实时监控" : deviceName);
        mDeviceId = getIntent().getIntExtra("FUN_DEVICE_ID", 0);
        mFunDevice = FunSupport.getInstance().findDeviceById(mDeviceId);
        if (mFunDevice == null) {
            ToastUtil.showToast(this, "设备不存在");
            mBtnPlayBack.setEnabled(false);
            return;
        }
        mFunDevice.CurrChannel = getIntent().getIntExtra("channelId", mFunDevice.CurrChannel);
        mVideoView.setRealDevice(mFunDevice.getDevSn(), mFunDevice.CurrChannel);
        mVideoView.setMediaSound(true);
    }

    @Override
    void setOnListener() {
        mBtnPlayBack.setOnClickListener(this);
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtil.showToast(XMDeviceCameraActivity.this, "无法连接设备");
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_play_back && mFunDevice != null) {
            startActivity(new Intent(this, XMDevicePlayBackActivity.class).putExtra("FUN_DEVICE_ID", mDeviceId));
        }
    }

    @Override
    protected void onDestroy() {
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
