/*
 * Lets the user draw a signature, previews any earlier one, and returns the outcome to the calling
 * screen. The integer extra "checkType" picks which static file path, held by another screen or
 * fragment, the earlier signature is read from and the new one is written to. initView reads the
 * extras and loads the preview, initData wires the back button and a touch flag, and onClick
 * handles Clear and Save. Each Save path that finishes replies with result code 110, with
 * "hasSign" telling the caller whether a new signature was written.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.custom.GestureSignatureView;
import com.example.innovation.fragment.JfResultFrg;

import java.io.IOException;

public class SiginPageActvity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.hview)
    GestureSignatureView hview;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    /**
     * Preview of the earlier signature, decoded from the file for the current checkType; Clear
     * sets it to null.
     */
    private Bitmap bitmap;
    /**
     * Path of the earlier signature file; Clear sets it to "", and Save then reports "hasSign"
     * false instead of keeping the old file.
     */
    private String imageUrl;
    /**
     * Comes from the "hasSign" extra and defaults to true, so a missing extra still tries to load
     * a preview.
     */
    private boolean hasSign;
    /**
     * Set on any touch of the drawing view and reset by Clear; Save writes a file only when this
     * is true and the view also reports a touch.
     */
    private boolean mHasTouch=false;
    /**
     * Selects the file path, 1 to 7; the default of 1 applies when the extra is absent.
     */
    private int mCheckType=1;

    @Override
    public int setContentViewId() {
        return R.layout.actvity_paint1;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        if (getIntent()!=null){

            String titleName = getIntent().getStringExtra("titleName");
            tvTitle.setText("签名");
            hasSign = getIntent().getBooleanExtra("hasSign", true);
            mCheckType = getIntent().getIntExtra("checkType",1);
        }
        if (hasSign){//有签名
            BitmapFactory.Options options=new BitmapFactory.Options();
            // A sample size of 2 decodes every second pixel in each direction, so a 1000x600 file
            // becomes a 500x300 bitmap, a quarter of the memory.
            options.inSampleSize=2;

            // Types 1 to 7 each map to one shared path; for any other value imageUrl and bitmap
            // stay null and no preview is shown.
            if (mCheckType==2) {
                imageUrl = ZJPatrolCheckTestActivity.PATH;
                bitmap = BitmapFactory.decodeFile(ZJPatrolCheckTestActivity.PATH,options);
            }else if (mCheckType==1){
                imageUrl = Jiancha_newPageActvity.path;
                bitmap = BitmapFactory.decodeFile(Jiancha_newPageActvity.path,options);
            }else if (mCheckType==3){
                imageUrl = LhpjCheckActivity.PATH;
                bitmap = BitmapFactory.decodeFile(LhpjCheckActivity.PATH,options);
            }else if (mCheckType==4){
                imageUrl = SpecialCheckAct.PATH;
                bitmap = BitmapFactory.decodeFile(SpecialCheckAct.PATH,options);
            }else if (mCheckType==5){
                imageUrl = SpecialCheckTaskCheckAct.PATH;
                bitmap = BitmapFactory.decodeFile(SpecialCheckTaskCheckAct.PATH,options);
            }else if (mCheckType==6){
                imageUrl = SceneEditGuidanceActivity.PATH;
                bitmap = BitmapFactory.decodeFile(SceneEditGuidanceActivity.PATH,options);
            }else if (mCheckType==7){
                imageUrl = JfResultFrg.path;
                bitmap = BitmapFactory.decodeFile(JfResultFrg.path,options);
            }
            // decodeFile gives null when the file is missing or cannot be decoded, so in that case
            // the preview stays hidden.
            if (bitmap!=null){
                iv.setVisibility(View.VISIBLE);
                iv.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    void initData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Records that the user has drawn since the screen opened or since the last Clear.
        hview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mHasTouch=true;

                // Returning false leaves the event unconsumed, so the signature view still
                // receives it and draws the stroke.
                return false;
            }
        });


    }



    @Override
    void setOnListener() {

    }

    @Override
    @OnClick({R.id.tv_clear, R.id.ll_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Clear forgets both the fresh strokes and the earlier signature, so a later Save
                // without drawing reports no signature.
                mHasTouch=false;
                imageUrl="";
                if (bitmap != null) {
                    iv.setVisibility(View.GONE);
                    bitmap = null;
                }
                hview.clear();
                break;

            case R.id.ll_save:
                try {

                    // With no strokes, the reply depends on whether an earlier signature is still
                    // in place.
                    if (!hview.getTouched()) {
                        //表示没有签名操作

                        if (TextUtils.isEmpty(imageUrl)) {
                            //表示之前没有签名
                            Intent intent=new Intent();
                            intent.putExtra("hasSign",false);
                            setResult(110,intent);
                            finish();
                        } else {
                            // No extras here, so the caller gets code 110 without "hasSign" while
                            // the earlier file stays untouched.
                            setResult(110);
                            finish();

                        }


                    }else {
                        // The new drawing overwrites the same shared path the preview was read
                        // from, so the caller finds it where it expects.
                        if (mHasTouch) {
                            // If checkType is outside 1 to 7, no branch runs, nothing is saved and
                            // the screen stays open.
                            if (mCheckType==2) {
                                hview.save(ZJPatrolCheckTestActivity.PATH);
                                Intent intent = new Intent();
                                intent.putExtra("hasSign", true);
                                setResult(110, intent);
                                finish();
                            }else if (mCheckType==1){
                                hview.save(Jiancha_newPageActvity.path);
                                Intent intent = new Intent();
                                intent.putExtra("hasSign", true);
                                setResult(110, intent);
                                finish();
                            }else if (mCheckType==3){
                                hview.save(LhpjCheckActivity.PATH);
                                Intent intent = new Intent();
                                intent.putExtra("hasSign", true);
                                setResult(110, intent);
                                finish();
                            }else if (mCheckType==4){
                                hview.save(SpecialCheckAct.PATH);
                                Intent intent = new Intent();
                                intent.putExtra("hasSign", true);
                                setResult(110, intent);
                                finish();
                            }else if (mCheckType==5){
                                hview.save(SpecialCheckTaskCheckAct.PATH);
                                Intent intent = new Intent();
                                intent.putExtra("hasSign", true);
                                setResult(110, intent);
                                finish();
                            }else if (mCheckType==6){
                                hview.save(SceneEditGuidanceActivity.PATH);
                                Intent intent = new Intent();
                                intent.putExtra("hasSign", true);
                                setResult(110, intent);
                                finish();
                            }else if (mCheckType==7){
                                hview.save(JfResultFrg.path);
                                Intent intent = new Intent();
                                intent.putExtra("hasSign", true);
                                setResult(110, intent);
                                finish();
                            }
                        }else {
                            // The view reports a touch but the flag was reset by Clear, so the
                            // caller is told there is no signature.
                            Intent intent=new Intent();
                            intent.putExtra("hasSign",false);
                            setResult(110,intent);
                            finish();
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // If save throws IOException, the screen stays open, so the user can try
                    // again.
                    Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
