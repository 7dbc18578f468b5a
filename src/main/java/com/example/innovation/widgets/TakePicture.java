package com.example.innovation.widgets;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.example.innovation.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 抓拍：拍检查照片时用前置摄像头在页面里的 SurfaceView 上悄悄拍一张，存到
 * 缓存目录的 myPicture.jpg，存好后回调 SaveCallBack.saveSuccess。
 * It may be created on any thread; the camera work runs on the main thread. When the camera
 * cannot be used, a toast says so and saveSuccess is not called.
 */
public class TakePicture {

    private static final String TAG = "TakePicture";

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final SaveCallBack saveCallBack;
    private final String savePath;
    private Camera camera;

    public TakePicture(Activity activity, SurfaceView surfaceView, SaveCallBack saveCallBack) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.saveCallBack = saveCallBack;
        // 和调用方读取抓拍图片的路径一致
        this.savePath = CommonUtils.getDiskCachePath(activity) + "/myPicture.jpg";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                start();
            }
        });
    }

    private void start() {
        if (activity.isFinishing()) {
            return;
        }
        SurfaceHolder holder = surfaceView.getHolder();
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            capture(holder);
        } else {
            holder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    surfaceHolder.removeCallback(this);
                    capture(surfaceHolder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

                }
            });
        }
    }

    private void capture(SurfaceHolder holder) {
        try {
            int cameraId = frontCameraId();
            camera = Camera.open(cameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            Camera.Parameters parameters = camera.getParameters();
            // 竖屏拍摄时照片的方向
            parameters.setRotation(info.orientation);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    boolean saved = save(data);
                    release();
                    if (saved) {
                        saveCallBack.saveSuccess();
                    } else {
                        failed(null);
                    }
                }
            });
        } catch (Exception e) {
            release();
            failed(e);
        }
    }

    private static int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        // 没有前置摄像头时用第一个
        return 0;
    }

    private boolean save(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }
        File file = new File(savePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "save capture", e);
            return false;
        }
    }

    private void release() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // preview was not running
            }
            camera.release();
            camera = null;
        }
    }

    private void failed(Exception e) {
        Log.e(TAG, "capture failed", e);
        if (!activity.isFinishing()) {
            Toast.makeText(activity, "抓拍失败", Toast.LENGTH_SHORT).show();
        }
    }

    public interface SaveCallBack {
        void saveSuccess();
    }
}
