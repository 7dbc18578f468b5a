package com.google.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.activity.BaseScanActivity;
import com.googles.zxing.view.ViewfinderView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Scans a QR code or barcode, from the camera or from a picture picked from the album, and
 * returns its text to the caller as the extra "barCode" with RESULT_OK.
 */
public class CaptureActivity extends BaseScanActivity implements View.OnClickListener {

    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int MAX_PICTURE_SIDE = 1024;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_capture);
    }

    @Override
    protected ViewfinderView initViewfinderView() {
        return (ViewfinderView) findViewById(R.id.viewfinderView);
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("扫一扫");
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
    }

    @Override
    protected void processScanResult(String scanRes) {
        if (TextUtils.isEmpty(scanRes)) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessage(R.id.restart_preview);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("barCode", scanRes));
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
        } else if (v.getId() == R.id.tv_album) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap picture = loadPicture(data.getData());
        String text = picture == null ? null : decodeBitmap(picture);
        processScanResult(text == null ? "" : text);
    }

    /**
     * The picked picture, scaled down by a power of two to at most MAX_PICTURE_SIDE a side.
     */
    private Bitmap loadPicture(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_PICTURE_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
