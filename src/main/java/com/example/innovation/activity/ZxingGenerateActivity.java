/*
 * Shows a QR code for the stored "jydId" next to the name, rating and picture passed in the
 * intent, and saves the code when the user long-presses it. initData builds the code content from
 * a fixed base address plus jydId. If "imgs" is empty it generates the code at once with no logo.
 * Otherwise it first loads the image as a bitmap and generates the code with that bitmap as the
 * logo once loading finishes. Generation and saving run on background threads and post the bitmap
 * or the success text back to the UI thread.
 */
package com.example.innovation.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.innovation.R;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.ZxingUtils;

import java.io.File;

public class ZxingGenerateActivity extends BaseActivity {

    private ImageView imageView;
    private ImageView ivIcon;
    private TextView tvFullName;
    private TextView tvLeave;
    private TextView tvSucess;
    /**
     * jydId is appended to this base address, defaulting to "-1".
     */
    private final String url = "http://www.app-service.example/statusweb/yhyd/index.html#/company/baseinfo?id=";
    /**
     * Written by the generation thread and read by the save thread; it stays null until the first
     * generation finishes.
     */
    private Bitmap zbitmap;
    /**
     * A null value means the code is generated without a logo.
     */
    private Bitmap logBm;
    // 需在 Context 可用后才能取外部存储目录
    private String filePath;
    private String zxingUrl = "";
    private String imags = "";
    private String fullName = "";
    //年度评级
    private String leave = "";
    private String myUrl = "";

    @Override
    protected int setContentViewId() {
        return R.layout.activity_zxing_generate;
    }

    @Override
    public void initView() {
        // Built once per visit from the app-specific external directory plus YQ/Img/<millis>.jpg,
        // so repeated saves during one visit write the same file.
        filePath = getExternalFilesDir(null) + File.separator
                + "YQ" + File.separator + "Img" + File.separator + System.currentTimeMillis() + ".jpg";
        imageView = (ImageView) findViewById(R.id.test);
        ivIcon = (ImageView) findViewById(R.id.headIcon);
        tvFullName = (TextView) findViewById(R.id.tv_full_name);
        tvLeave = (TextView) findViewById(R.id.tv_zxing_leave);
        tvSucess = (TextView) findViewById(R.id.tv_save_sucess);
    }

    @Override
    public void initData() {
        tvTitle.setText("一户一码");
        imags = getIntent().getStringExtra("imgs");
        fullName = getIntent().getStringExtra("fullName");
        leave = getIntent().getStringExtra("leave");
        // Host address plus the "imgs" name; getBitMap loads the logo from it.
        myUrl = "https://www.image-host.example/" + imags;
        tvFullName.setText(fullName);
        tvLeave.setText("年度评级：" + leave);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.holdimage)
                .error(R.mipmap.holdimage)
                .priority(Priority.HIGH);
        // Shows the picture in the header, using the placeholder image while loading and on error.
        Glide.with(nowActivity).load("https://www.image-host.example/" + imags).apply(options).into(ivIcon);
        zxingUrl = url + SharedPrefUtils.getString(nowActivity, "jydId", "-1");
        // Chooses the path: generate immediately without a logo, or wait for the logo bitmap
        // first.
        if (Util.isEmpty(imags)) {
            getZxing();
        } else {
            getBitMap();
        }
    }

    private void getBitMap() {
        Glide.with(nowActivity).asBitmap().load(myUrl).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false lets Glide show its error image. On this path getZxing is called
                // only from onResourceReady, so a failed load produces no code.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                logBm = resource;
                getZxing();
                // Returning false lets Glide also place the bitmap into ivIcon.
                return false;
            }
        }).into(ivIcon);
    }

    private void getZxing() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Produces an 800 by 800 pixel code, with logBm as the logo when it is set.
                zbitmap = ZxingUtils.createBitmap(zxingUrl, 800, 800, logBm);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // View updates must run on the UI thread, hence runOnUiThread.
                        imageView.setImageBitmap(zbitmap);
                    }
                });
            }
        }).start();
    }

    @Override
    public void setOnListener() {
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Asks for confirmation first; cancel does nothing.
                DialogUtils.showAlertDialog(nowActivity, "提示", "是否下载二维码？",
                        new DialogUtils.DialogOnClickSureOrCancle() {

                            @Override
                            public void sure() {
                                saveZxing(filePath);
                            }

                            @Override
                            public void cancle() {

                            }

                        });
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }


    private void saveZxing(final String filePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The UI is updated only when saveQRImage reports success; on failure nothing is
                // shown.
                if (ZxingUtils.saveQRImage(zbitmap, filePath)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Shows the saved file decoded from disk, then asks the media scanner
                            // to index it so it shows up in galleries.
                            imageView.setImageBitmap(BitmapFactory.decodeFile(filePath));
                            tvSucess.setText("保存成功！");
                            MediaScannerConnection.scanFile(nowActivity,
                                    new String[]{filePath}, null, null);
                        }
                    });
                }
            }
        }).start();
    }
}
