package com.example.innovation.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.innovation.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.googles.zxing.view.ViewfinderView;

import java.util.EnumMap;
import java.util.Map;

/**
 * Base of the scan screens. It shows the camera preview under the screen's ViewfinderView and
 * decodes QR codes and barcodes (zxing) from the preview frames one at a time. A decoded text goes
 * to processScanResult and scanning pauses until the screen sends R.id.restart_preview to
 * handler. Without a camera (or its permission) the screen still opens, only nothing is scanned.
 */
public abstract class BaseScanActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = "BaseScanActivity";
    private static final int REQUEST_CAMERA = 0x5CA;
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    /**
     * Takes R.id.restart_preview from the screen to scan the next frame.
     */
    protected Handler handler;

    private ViewfinderView viewfinderView;
    private SurfaceHolder surfaceHolder;
    private boolean hasSurface;
    private Camera camera;
    private boolean scanning;
    private boolean permissionAsked;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();

    /**
     * Sets the screen's layout, which holds a ViewfinderView.
     */
    protected abstract void setContentView();

    /**
     * The layout's ViewfinderView; the preview is shown in its place, under it.
     */
    protected abstract ViewfinderView initViewfinderView();

    /**
     * Finds and sets up the screen's other views.
     */
    protected abstract void init();

    /**
     * Handles a decoded text ("" when a picture held none).
     */
    protected abstract void processScanResult(String scanRes);

    @Override
    void initView() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == R.id.restart_preview) {
                    scanning = true;
                    requestFrame();
                } else if (msg.what == DECODE_SUCCEEDED) {
                    scanning = false;
                    processScanResult((String) msg.obj);
                } else if (msg.what == DECODE_FAILED) {
                    requestFrame();
                }
            }
        };
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decodeFrame((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };

        setContentView();
        viewfinderView = initViewfinderView();
        SurfaceView surfaceView = new SurfaceView(this);
        if (viewfinderView != null && viewfinderView.getParent() instanceof ViewGroup) {
            // The preview takes the viewfinder's place, with the viewfinder drawn over it.
            ViewGroup parent = (ViewGroup) viewfinderView.getParent();
            int index = parent.indexOfChild(viewfinderView);
            ViewGroup.LayoutParams params = viewfinderView.getLayoutParams();
            parent.removeView(viewfinderView);
            FrameLayout holder = new FrameLayout(this);
            holder.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.addView(viewfinderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(holder, index, params);
        }
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        init();
    }

    @Override
    void initData() {
    }

    @Override
    void setOnListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanning = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asked once per screen, so that a refusal does not bring the question back on resume.
            if (!permissionAsked) {
                permissionAsked = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
        } else if (hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        decodeThread.quit();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (hasSurface) {
                openCamera();
            }
        } else {
            Toast.makeText(this, "请允许使用相机后再扫描", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera == null && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no back camera");
            }
            if (isPortrait()) {
                camera.setDisplayOrientation(90);
            }
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            Log.w(TAG, "camera not available", e);
            closeCamera();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Asks the camera for the next preview frame and decodes it off the main thread.
     */
    private void requestFrame() {
        if (camera == null || !scanning) {
            return;
        }
        final Camera.Size size = camera.getParameters().getPreviewSize();
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                decodeHandler.obtainMessage(DECODE, size.width, size.height, data).sendToTarget();
            }
        });
    }

    private void decodeFrame(byte[] data, int width, int height) {
        if (isPortrait()) {
            // The frames come in landscape: turn the luminance plane upright so that barcodes
            // held level on screen are level in the frame.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[y * width + x];
                }
            }
            data = rotated;
            int w = width;
            width = height;
            height = w;
        }
        String text = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        if (text != null) {
            handler.obtainMessage(DECODE_SUCCEEDED, text).sendToTarget();
        } else {
            handler.sendEmptyMessage(DECODE_FAILED);
        }
    }

    /**
     * The text of a QR code or barcode in the picture, or null when it holds none.
     */
    protected String decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private synchronized String decode(LuminanceSource source) {
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
