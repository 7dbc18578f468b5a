/*
 * Shows a full-width choice sheet anchored to the bottom for getting a picture: take a photo with
 * a camera app, pick one from the gallery, or cancel. Either picture choice starts another
 * activity for a result. When that comes back with RESULT_OK, its extras and data URI are copied
 * onto this activity's own starting intent, which is returned to the caller with result code 1.
 * Cancel, or a touch that no button handles, closes the sheet, while a cancelled camera or gallery
 * leaves it open.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.innovation.R;

public class SelectPicPopupActivity extends Activity implements View.OnClickListener {
    private Button btnTakePhoto, btnPictureSelector, btnCancel;
    private LinearLayout layoutSelectPic;
    /**
     * The intent that started this activity, reused as the result, so the caller's own extras come
     * back together with the picture data.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pic_popup);
        // Full width with content height, pinned to the bottom, makes the window sit like a sheet
        // over the caller.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.BOTTOM);

        initView();
        intent = getIntent();
    }

    private void initView() {
        btnTakePhoto = findViewById(R.id.btn_take_photo);
        btnPictureSelector = findViewById(R.id.btn_picture_selector);
        btnCancel = findViewById(R.id.btn_cancel);
        layoutSelectPic = findViewById(R.id.ll_select_pic);

        btnTakePhoto.setOnClickListener(this);
        btnPictureSelector.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo:
                try {
                    Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent1.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Request code 1 marks the camera; onActivityResult treats both request codes
                    // the same way.
                    startActivityForResult(intent1, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_picture_selector:
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 2 marks the gallery pick; when no app can handle it, the
                    // exception is caught and logged.
                    startActivityForResult(intent, 2);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no child view consumes reaches here and closes the sheet.
        finish();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // some camera apps return no data intent
        if (data != null) {
            if (data.getExtras() != null) {
                // The returned extras are added to the starting intent's extras, and keys with the
                // same name are overwritten.
                intent.putExtras(data.getExtras());
            }
            if (data.getData() != null) {
                intent.setData(data.getData());
            }
        }
        // Result code 1 equals RESULT_FIRST_USER, not RESULT_OK, so the caller has to check for 1.
        setResult(1, intent);
        finish();
    }

}
