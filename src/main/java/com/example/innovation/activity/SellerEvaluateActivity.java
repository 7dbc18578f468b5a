/*
 * Collects a buyer's rating of a seller from five rating bars, a text comment and up to three
 * optional pictures, then posts them to the server. Picking a picture opens an album picker and
 * stores the chosen local path under the slot key "1", "2" or "3". Pressing publish copies the
 * picks into a work queue and uploads them one at a time. Each successful upload stores its server
 * URL, removes its key and signals the handler to start the next. Once the queue is empty, the
 * evaluation request is sent with the score, level, comment and comma-joined picture URLs, and any
 * failure cancels the progress dialog and stops the chain.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.EvaluateResultBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.ImageCompressUtil;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.UploadUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 要评分页面
 */

public class SellerEvaluateActivity extends Activity implements View.OnClickListener {
    /**
     * Set in onCreate to the simple class name and used as the log tag.
     */
    private String TAG;
    private Activity mActivity;
    //卖家id
    private String sellerId;
    //标题
    private TextView tvTitle;
    private ImageView ivBack;
    private TextView tvSave;
    //卖家名称
    private TextView tvSellerName;
    //评价星级
    private RatingBar ratingBar1;
    private RatingBar ratingBar2;
    private RatingBar ratingBar3;
    private RatingBar ratingBar4;
    private RatingBar ratingBar5;

    /**
     * Latest value of each rating bar, written by the shared listener; all start at 0, so an
     * untouched bar adds nothing to the score.
     */
    private float rating1;
    private float rating2;
    private float rating3;
    private float rating4;
    private float rating5;
    //评分分数
    private TextView tvScore;
    //评价意见
    private EditText etComment;

    //配图1
    private ImageView ivPic1;
    //配图2
    private ImageView ivPic2;
    //配图3
    private ImageView ivPic3;
    //上传文件键（代表第一张图片）
    private static final String PIC1 = "1";
    //上传文件键（代表第二张图片）
    private static final String PIC2 = "2";
    //上传文件键（代表第三张图片）
    private static final String PIC3 = "3";

    //上传成功后的图片地址
    private String pic1;
    /**
     * Server URLs of uploaded pictures, set per slot by parseUploadResult; a null slot is left out
     * of the pics parameter. They are not reset between publish attempts, so a retry overwrites
     * each slot it uploads again.
     */
    private String pic2;
    private String pic3;
    //上传进度条
    private ProgressDialog progressDialog;

    //本地添加图片集合
    private final Map<String,String> imageList = new HashMap<>();
    //备份图片集合
    private final Map<String,String> mimageList = new HashMap<>();
    //正在选择的配图（PIC1、PIC2、PIC3）
    private String selWhich;

    /**
     * Runs on the thread that created the activity, the main thread. Message 1 means one picture
     * upload finished: it picks the next remaining slot in PIC1, PIC2, PIC3 order, or submits the
     * evaluation once mimageList is empty. Other message codes are ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1://上传一张图片成功
                    if (mimageList.size() > 0){
                        if(mimageList.containsKey(PIC1)){
                            uploadPic(PIC1,mimageList.get(PIC1));
                        }else if(mimageList.containsKey(PIC2)){
                            uploadPic(PIC2,mimageList.get(PIC2));
                        }else {
                            // Reached only when neither earlier key remains, so the non-empty map
                            // must hold PIC3.
                            uploadPic(PIC3,mimageList.get(PIC3));
                        }
                    }else {
                        evaluate();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_evaluate);
        TAG = getClass().getSimpleName();
        mActivity = this;
        findView();
        init();
        // selWhich is restored because the album picker may run while this activity is destroyed,
        // and onActivityResult needs it to know which slot the returned picture belongs to.
        if (savedInstanceState != null){
            selWhich = savedInstanceState.getString("selWhich");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selWhich", selWhich);
    }
    //初始化
    private void init(){
        tvTitle.setText("我要评分");
        ivBack.setOnClickListener(this);
        tvSave.setText("发布");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(this);
        // Seller name and id come from the launching intent; sellerId is sent unchanged with the
        // evaluation.
        tvSellerName.setText(getIntent().getStringExtra("sellerName"));
        sellerId = getIntent().getStringExtra("sellerId");
        //评价条窗体点击监听
        RatingBar.OnRatingBarChangeListener listener = new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // One listener serves all five bars, so it stores the rating in the field that
                // matches the bar that fired, then recomputes the total from all five fields.
                if (ratingBar == ratingBar1){
                    rating1 = rating;
                }else if (ratingBar == ratingBar2){
                    rating2 = rating;
                }else if (ratingBar == ratingBar3){
                    rating3 = rating;
                }else if (ratingBar == ratingBar4){
                    rating4 = rating;
                }else if (ratingBar == ratingBar5){
                    rating5 = rating;
                }
                // The score is four times the star sum; for example, ratings 3, 4, 5, 2.5 and 4
                // sum to 18.5 and give 74, and the int cast drops any fraction.
                float ratingScore = (rating1 + rating2 + rating3 + rating4 + rating5)*4;
                String sScore = "您打出的分数为：" + (int)ratingScore + "分";
                tvScore.setText(sScore);
            }
        };
        ratingBar1.setOnRatingBarChangeListener(listener);
        ratingBar2.setOnRatingBarChangeListener(listener);
        ratingBar3.setOnRatingBarChangeListener(listener);
        ratingBar4.setOnRatingBarChangeListener(listener);
        ratingBar5.setOnRatingBarChangeListener(listener);

        ivPic1.setOnClickListener(this);
        ivPic2.setOnClickListener(this);
        ivPic3.setOnClickListener(this);

        // Created once and reused: it is shown on publish and cancelled on every failure path and
        // after the evaluation response.
        progressDialog = DialogUtils.createSpinnerProgressDialog(mActivity,"","正在上传...");
    }
    //查找布局
    private void findView(){
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvSellerName = (TextView) findViewById(R.id.tv_sellerName);
        tvScore = (TextView) findViewById(R.id.tv_score);
        ratingBar1 = (RatingBar) findViewById(R.id.ratingBar1);
        ratingBar2 = (RatingBar) findViewById(R.id.ratingBar2);
        ratingBar3 = (RatingBar) findViewById(R.id.ratingBar3);
        ratingBar4 = (RatingBar) findViewById(R.id.ratingBar4);
        ratingBar5 = (RatingBar) findViewById(R.id.ratingBar5);
        etComment = (EditText) findViewById(R.id.et_comment);
        ivPic1 = (ImageView) findViewById(R.id.iv_pic1);
        ivPic2 = (ImageView) findViewById(R.id.iv_pic2);
        ivPic3 = (ImageView) findViewById(R.id.iv_pic3);
    }
    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // The dialog stays up across the whole upload chain until evaluate or an upload
                // step cancels it.
                progressDialog.show();
                // mimageList is refilled from imageList on every publish, so the user's picks
                // survive a failed attempt and all of them are uploaded again on retry; uploads
                // consume mimageList while imageList stays intact.
                mimageList.clear();
                mimageList.putAll(imageList);
                if (mimageList.size() > 0){
                    if(mimageList.containsKey(PIC1)){
                        uploadPic(PIC1,mimageList.get(PIC1));
                    }else if(mimageList.containsKey(PIC2)){
                        uploadPic(PIC2,mimageList.get(PIC2));
                    }else {
                        uploadPic(PIC3,mimageList.get(PIC3));
                    }
                }else {
                    // Without pictures, the evaluation is sent at once.
                    evaluate();
                }
                break;
            case R.id.iv_pic1:
                selPic(PIC1);
                break;
            case R.id.iv_pic2:
                selPic(PIC2);
                break;
            case R.id.iv_pic3:
                selPic(PIC3);
                break;
        }
    }
    //发布评论
    private void evaluate(){
        // An empty comment ends the flow here before any request is sent, but only after any
        // pictures have already been uploaded.
        if (TextUtils.isEmpty(etComment.getText().toString())){
            progressDialog.cancel();
            Toast.makeText(mActivity,"请填写评论！",Toast.LENGTH_SHORT).show();
            return;
        }
        //评分分数
        float ratingScore = (rating1 + rating2 + rating3 + rating4 + rating5)*4;
        //评分等级
        int scoreLevel;
        // Level bands: above 0 up to 35 gives -1, above 35 up to 65 gives 0, and anything higher
        // gives 1, so 74 gives 1. A score of 0, with no stars given, also falls to the final
        // branch and gets 1.
        if (ratingScore > 0 && ratingScore <= 35){
            scoreLevel = -1;
        }else if (ratingScore > 35 && ratingScore <= 65){
            scoreLevel = 0;
        }else if (ratingScore > 65 && ratingScore < 100){
            scoreLevel = 1;
        }else {
            scoreLevel = 1;
        }
        //配图
        StringBuffer picBUffer = new StringBuffer();
        // Joins the set URLs in slot order with commas and drops the trailing one; for example,
        // pic1 and pic3 set give "u1,u3", and none set gives an empty string.
        if (pic1 != null){
            picBUffer.append(pic1);
            picBUffer.append(",");
        }
        if (pic2 != null){
            picBUffer.append(pic2);
            picBUffer.append(",");
        }
        if (pic3 != null){
            picBUffer.append(pic3);
            picBUffer.append(",");
        }
        if (picBUffer.length()>0){
            picBUffer.deleteCharAt(picBUffer.length()-1);
        }
        String picUrls = picBUffer.toString();
        Log.i(TAG,"评价配图：" + picUrls);
        //评价人 id
        String buyerId = SharedPrefUtils.getString(this,"id","0");
        String buyerName = SharedPrefUtils.getString(mActivity,"name","");
        OkHttpUtils.post()
                .url(HttpUrl.SELLER_INSERTJUDGE)
                .addParams("sellerId", sellerId)
                .addParams("buyerId", buyerId)
                .addParams("buyerName", buyerName)
                .addParams("score", String.valueOf((int) ratingScore))
                .addParams("level", String.valueOf(scoreLevel))
                .addParams("content", etComment.getText().toString())
                .addParams("pics", picUrls)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only reports the error and closes the dialog; nothing is
                // retried.
                e.printStackTrace();
                progressDialog.cancel();
                Toast.makeText(mActivity,"网络连接错误！",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG,"评价返回结果：response = " + response);
                processEvaluateResult(response);
            }
        });
    }
    //解析结果
    private void processEvaluateResult(String response){
        // A body that Gson cannot parse leaves the bean null and is reported as a generic failure;
        // the dialog is cancelled on every outcome.
        EvaluateResultBean evaluateResultBean = null;
        try {
            evaluateResultBean = new Gson().fromJson(response,EvaluateResultBean.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        progressDialog.cancel();
        if (evaluateResultBean == null){
            Toast.makeText(mActivity,"评价失败，请稍后再试！",Toast.LENGTH_SHORT).show();
            return;
        }
        if (evaluateResultBean.getSuccess()){
            Toast.makeText(mActivity,"评价成功！",Toast.LENGTH_SHORT).show();
            // RESULT_OK tells the caller that an evaluation was published.
            setResult(RESULT_OK);
            finish();
        }else {
            // Shows the server's exception text when an errors object is present; otherwise a
            // generic failure message.
            if (evaluateResultBean.getErrors() != null){
                Toast.makeText(mActivity,"错误：" + evaluateResultBean.getErrors().getException(),Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(mActivity,"评价失败，请稍后再试！",Toast.LENGTH_SHORT).show();
            }
        }
    }

    //选择图片
    private void selPic(final String which){
        // Remembered so onActivityResult can put the returned picture in this slot; request code
        // 188 must match the check there.
        selWhich = which;
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        model.setMaxSelectNum(1);
        model.forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with a successful result is handled, so cancelling the
        // picker changes nothing.
        if (requestCode == 188 && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia localMedia = selectList.get(0);
                // Prefers the picker's compressed copy when it made one, else the original path.
                String picPath = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                // Picking again for a slot replaces its earlier path, since the map is keyed by
                // slot.
                imageList.put(selWhich, picPath);
                // Any slot other than PIC1 or PIC2 maps to the third image view.
                ImageView ivPic = PIC1.equals(selWhich) ? ivPic1 : PIC2.equals(selWhich) ? ivPic2 : ivPic3;
                Glide.with(mActivity).load(picPath).into(ivPic);
            }
        }
    }

    //上传图片
    private void uploadPic(final String which,String picPath){
        //进行压缩
        File compressPic = ImageCompressUtil.compressImage(picPath,480,800);
        // A null compressed file stops the chain: later slots are not uploaded and the evaluation
        // is not sent.
        if (compressPic == null){
            progressDialog.cancel();
            Toast.makeText(this,"图片压缩失败，未找到SD卡！",Toast.LENGTH_SHORT).show();
            return;
        }
        //进行上传
        Date date = new Date();
        // The timestamp and a token derived from it are sent with the upload.
        String timeStamp = UploadUtils.getTimeStamp(date);
        String token = UploadUtils.getToken(timeStamp);
        String picName = compressPic.getName();
        //生成图片名称（当前时间，格式为IMG_yyyyMMdd_HHmmssSSS.png）
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);
        String time = sdf.format(new Date());
        // The file is uploaded under a fresh name of the form IMG_ plus the date and time to the
        // millisecond plus .png, whatever the compressed file's own name is.
        String picNewName = "IMG_" + time + ".png";
        Log.i(getClass().getSimpleName(),"picNewName = " + picNewName);
        OkHttpUtils.post()
                .addFile("file", picNewName, compressPic)// 图片文件
                .url(HttpUrl.UPLOAD_FILE)// 上传地址
                .addParams("timestamp", timeStamp)
                .addParams("token", token)
                .addParams("isMark","0")
                .addParams("dataname1","企业评价" + SharedPrefUtils.getString(this,"username",""))
                .build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {

            }
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                progressDialog.cancel();
                Toast.makeText(mActivity,"网络连接错误！",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // which and compressPic are captured by the callback, so the result is stored in
                // the right slot.
                Log.i(TAG,"上传返回结果：response = " + response);
                //解析上传结果
                parseUploadResult(which,response,compressPic);
            }

            @Override
            public void onAfter(int id) {

            }
        });
    }
    //解析上传结果
    private void parseUploadResult(String which,String response,File compressPic){
        // An empty body is treated as a transfer failure and ends the chain.
        if (TextUtils.isEmpty(response)){
            progressDialog.cancel();
            Log.e(TAG,"上传错误，返回为空！");
            Toast.makeText(this,"网络传输失败，请重试！",Toast.LENGTH_SHORT).show();
            return;
        }
        // Success is judged only by a non-empty data field, which holds the picture URL.
        UploadResultBean uploadResultBean = new Gson().fromJson(response,UploadResultBean.class);
        String picUrl = uploadResultBean.getData();
        if (TextUtils.isEmpty(picUrl)){
            Log.e(TAG,"图片上传失败！");
            progressDialog.cancel();
            Toast.makeText(this,"保存失败，请稍后再试",Toast.LENGTH_SHORT).show();
            return;
        }
        // Only encoded slashes are decoded; any other escapes stay as returned.
        picUrl = picUrl.replace("%2F","/");
        //保存上传成功的图片地址
        switch (which){
            case PIC1:
                pic1 = picUrl;
                break;
            case PIC2:
                pic2 = picUrl;
                break;
            case PIC3:
                pic3 = picUrl;
                break;
        }
        //移除已上传的图片，继续上传下一张
        mimageList.remove(which);
        handler.sendEmptyMessage(1);
    }
}
