package com.example.innovation.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.example.innovation.R;

/**
 * Shows one picture handed over as encoded bytes (extra "bmp"), such as a generated QR code,
 * full screen; a tap closes it.
 */
public class ShowOnePicDetailActivity extends BaseActivity {
    private ImageView mImageView;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_show_one_pic_detail;
    }

    @Override
    void initView() {
        mImageView = findViewById(R.id.iv_pic);
    }

    @Override
    void initData() {
        byte[] data = getIntent().getByteArrayExtra("bmp");
        if (data != null && data.length > 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            mImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    void setOnListener() {
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
