/*
 * Streams microphone audio over the shared WebSocket. startCall checks the record permission and
 * launches a background thread that reads 16-bit mono PCM at 8000 Hz, encodes each block as G.711
 * A-law and sends it prefixed with the current video id. The atomic running flag is shared between
 * callers and that thread; endCall clears it and waits for the thread to finish. When permission
 * is missing it is requested, and startCall must be called again after the grant.
 */
package com.evdevel.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.evdevel.ws.WsManager;
import com.example.innovation.bean.h5.G711Code;

import java.util.concurrent.atomic.AtomicBoolean;

import okio.ByteString;

public class AudioCall {

    private static final String TAG = AudioCall.class.getSimpleName();
    /**
     * Set only while a capture thread should run; compareAndSet in startRecording keeps a second
     * call from starting another thread.
     */
    private AtomicBoolean microRunning = new AtomicBoolean(false);
    private Thread microphoneThread;
    private Activity activity;


    //每秒样本
    private static final int sampleRate = 8000;

    //样本大小(字节)
    private static final int sampleSize = AudioFormat.ENCODING_PCM_16BIT;

    private static final int encodingId = AudioFormat.ENCODING_PCM_16BIT;

    private static final int sampleInterval = 15;


    public AudioCall(Activity mActivity) {
        this.activity = mActivity;
    }

    public void startCall() {
        startRecording();
    }


    public void endCall() {
        try {
            // Does nothing when no capture is running.
            if (microRunning.get()) {
                microRunning.set(false);
                // Waiting for the thread means the capture loop has exited and the recorder has
                // been released before endCall returns.
                microphoneThread.join();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("CheckResult")
    private void startRecording() {
        if (microRunning.compareAndSet(false, true)) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                //已有录音权限，开启后台线程
                microphoneThread = new Thread(() -> {
                    // The recorder buffer is four times the platform minimum for 8000 Hz mono
                    // 16-bit input.
                    int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, sampleSize);
                    AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRate, AudioFormat.CHANNEL_IN_MONO, sampleSize, bufferSize * 4);
                    // 960 samples is 120 ms at 8000 Hz; A-law packs each sample into one byte, so
                    // the output is also 960 bytes.
                    short[] buffer = new short[960];
                    byte[] output = new byte[960];
                    //判断是否成功开启录音
                    try {
                        audioRecord.startRecording();
                        // The id is read once per call, so every frame of this session carries the
                        // same prefix.
                        String id = WsManager.get().getVideoId();
                        while (microRunning.get()) {
                            int len = audioRecord.read(buffer, 0, buffer.length);
                            //G711a 编码后发送
                            G711Code.G711aEncoder(buffer, output, len);
                            try {
                                // Each message is the id's bytes in the default charset followed
                                // by the 960 encoded bytes.
                                WsManager.get().send(ByteString.of(byteMerger(id.getBytes(), output)));
                            } catch (Exception e) {
                                //发送失败时忽略本帧，无需其他处理。
                            }
                        }
                        audioRecord.stop();
                        audioRecord.release();
                    } catch (Exception e) {
                        // Clearing the flag lets a later startCall begin again; the Toast is
                        // posted to the UI thread because this runs on the capture thread.
                        microRunning.set(false);
                        audioRecord.release();
                        activity.runOnUiThread(() -> Toast.makeText(activity, "发送失败:" + e.getMessage(), Toast.LENGTH_SHORT).show());
                    }
                });
                microphoneThread.start();
            } else {
                //权限请求是异步的，授权后需再次调用 startCall
                microRunning.set(false);
                // Request code 0; the flag was already cleared, so a startCall after the grant
                // passes compareAndSet again.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
        }
    }

    /**
     * Concatenates two arrays; a 3-byte id and 960 audio bytes give 963 bytes, with audio starting
     * at index 3.
     */
    public byte[] byteMerger(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

}
