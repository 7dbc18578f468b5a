/*
 * Records a check on a single screen: it picks the check type and quality, lists check patterns,
 * gathers selected check contents and photos, and builds the values to save. On creation it shows
 * CheckUpDialogFragment, whose onConfirm callback stores checkType and quality.
 * parseCheckPatternList turns a JSON pattern list into one row per pattern. When quality is "不合格",
 * each row opens CheckContentListActivity with the row index as request code, and onActivityResult
 * files the returned contents in selCheckContentsMap under that index. Submitting uploads the
 * photos in listPath one at a time, each upload started from the previous response, then
 * requestSaveCheckRecordInterface joins patterns, selections, remark and uploaded paths into
 * comma-separated strings. The pattern index is shared as list position, child view position,
 * request code and map key, so the four must stay aligned.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.CheckContentListBean;
import com.example.innovation.bean.CheckPatternListBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.RequestResultBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.fragment.CheckUpDialogFragment;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.ImageCompressUtil;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.UploadUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 日检抽检界面
 */
public class CheckUpActivity extends FragmentActivity implements View.OnClickListener,
        CheckUpDialogFragment.onClickListener{

    private TextView tvTitle;

    private ImageButton ibBack;

    /**
     * Used as the submit button; init relabels it and makes it visible.
     */
    private TextView tvSave;

    private ProgressBar progressBar;

    /**
     * Holds one inflated row per check pattern, appended in checkPatterns order.
     */
    private LinearLayout llCheckPatternList;//检查方式列表

    /**
     * Kept hidden until parseCheckPatternList succeeds.
     */
    private LinearLayout llLowerPart;//隐藏布局

    private TextView tvCurrDate;//日期文本框

    private EditText etReason;//备注编辑框

    /**
     * Set once in init and used both for the on-screen date and the saved jcDate, so the two
     * always show the same day.
     */
    private Date currDate;//当前日期

    /**
     * Set by onConfirm; "全检" maps to scbSpbkfs 0 and "抽查" to 1 when saving.
     */
    private String checkType;//检查类型

    /**
     * Set by onConfirm; "合格" makes every pattern count as checked, and any other value (including
     * null) takes the failing branch of the save.
     */
    private String quality;//质量等级

    /**
     * Null until parseCheckPatternList succeeds; an element's position is also its row index and
     * its key in selCheckContentsMap.
     */
    private ArrayList<CheckPatternListBean.CheckPattern> checkPatterns;//检查方式列表

    /**
     * Key is a pattern index and value a non-empty list, because onActivityResult removes the key
     * instead of storing an empty list; a missing key means nothing is selected for that pattern.
     */
    private final Map<Integer,ArrayList<CheckContentListBean.CheckContent>> selCheckContentsMap = new HashMap<>();//选中的检查内容列表

    private PhotoUtils photoUtils;

    private RecyclerView photoRecyclerView;//图片列表

    private PhotoAdapter photoAdapter;

    private final ArrayList<String> networkListPath = new ArrayList<>();

    /**
     * Element 0 is an empty placeholder added in findById, so real photos start at index 1 and a
     * size above 1 means at least one photo.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();

    /**
     * Shown before and cancelled after each single upload, so with several photos it reopens once
     * per photo.
     */
    private ProgressDialog progressDialog;//上传进度对话框

    /**
     * Position in listPath of the photo being uploaded; it starts at 1 to skip the placeholder.
     */
    private int currUploadPicIndex;//当前上传的图片索引

    /**
     * Server paths in upload order, cleared at the start of every upload run and joined into
     * scspimg on save.
     */
    private final ArrayList<String> uploadedPicPathList = new ArrayList<>();//已上传的图片路径列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_up);
        // Views must be looked up before init, because init writes to them.
        findById();
        init();
    }

    private void init() {
        tvTitle.setText("日检抽检");

        ibBack.setOnClickListener(this);

        tvSave.setText("提交检查");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(this);

        // Shown at once so the user chooses check type and quality through onConfirm before
        // submitting.
        CheckUpDialogFragment checkUpDialogFragment = new CheckUpDialogFragment();
        checkUpDialogFragment.show(getSupportFragmentManager(),"CheckUpDialogFragment");

        //显示当前日期
        currDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        tvCurrDate.setText(simpleDateFormat.format(currDate));

        // Created once here and reused for every photo upload.
        progressDialog = DialogUtils.createSpinnerProgressDialog(this,"","正在保存...");

    }

    private void findById() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ibBack = (ImageButton) findViewById(R.id.ib_back);
        tvSave = (TextView) findViewById(R.id.tv_save);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        llCheckPatternList = (LinearLayout) findViewById(R.id.ll_checkPatternList);
        llLowerPart = (LinearLayout) findViewById(R.id.ll_lowerPart);
        tvCurrDate = (TextView) findViewById(R.id.tv_currDate);
        etReason = (EditText) findViewById(R.id.et_reason);
        photoRecyclerView = (RecyclerView) findViewById(R.id.photo_recycler_view);

        //图片列表处理
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);
        photoUtils = new PhotoUtils(this);
        // Three-column grid for the photo thumbnails.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, true);
        photoRecyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ib_back:
                finish();
                break;
            
            case R.id.tv_save:
                save();
                break;
            
            default:
                break;
        }
    }

    /**
     * 保存信息
     */
    private void save(){
        // A size of 1 is only the placeholder, so the save request is built right away; for
        // example a size of 3 means photos at 1 and 2 are uploaded first.
        if (listPath != null && listPath.size() > 1){
            uploadPics();
        }else {
            requestSaveCheckRecordInterface();
        }

    }

    /**
     * 上传图片
     */
    private void uploadPics(){
        uploadedPicPathList.clear();
        // Index 0 is the placeholder, so the run starts at the first real photo.
        currUploadPicIndex = 1;
        if (currUploadPicIndex < listPath.size()){
            String pic = listPath.get(currUploadPicIndex).getValueUrl();
            uploadPic(pic);
        }else {
            // Reached when listPath holds only the placeholder.
            requestSaveCheckRecordInterface();
        }
    }

    /**
     * 上传单张图片
     */
    private void uploadPic(String pic) {
        //图片压缩
        final File imgFile = ImageCompressUtil.compressImage(pic, 480, 800);
        // On a failed compression the chain stops: no upload and no save request is made.
        if (imgFile == null) {
            Toast.makeText(this, "图片压缩失败，未找到SD卡！", Toast.LENGTH_SHORT).show();
            return;
        }

        // 时间戳
        final String timeStamp = UploadUtils.getTimeStamp(new Date());
        // 签名
        final String token = UploadUtils.getToken(timeStamp);
        imgFile.getName();
        // 新图片名
        String imgNewName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date()) + ".png";

        Log.i(getClass().getSimpleName(), "picNewName = " + imgNewName);
        // 上传
        OkHttpUtils.post()
                .addFile("file", imgNewName, imgFile)
                .url(HttpUrl.UPLOAD_FILE)
                .addParams("timestamp", timeStamp)
                .addParams("token", token)
                .addParams("isMark", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        progressDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        progressDialog.cancel();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error ends the chain without retry; the user must submit
                        // again, which restarts from the first photo.
                        e.printStackTrace();
                        Toast.makeText(CheckUpActivity.this, "网络连接错误！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.i(CheckUpActivity.this.getClass().getSimpleName(), "上传返回结果：response = " + response);

                        // The next upload or the final save is started from here, so the photos
                        // are sent strictly one after another.
                        parseUploadResult(response);

                    }

                });
    }

    /**
     * 解析单张图片上传结果
     * @param response response
     */
    private void parseUploadResult(String response) {
        // An empty body stops the chain without resetting currUploadPicIndex; uploadPics resets it
        // on the next submit anyway.
        if(TextUtils.isEmpty(response) ){
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            Toast.makeText(this,"网络传输失败，请重试！",Toast.LENGTH_SHORT).show();
            return;
        }
        UploadResultBean uploadResultBean = new Gson().fromJson(response,UploadResultBean.class);
        // The data field holds the stored file path; an empty value is treated as a failed upload.
        String picPath = uploadResultBean.getData();
        if (!TextUtils.isEmpty(picPath)){
            // Turns URL-encoded slashes back into slashes, for example "img%2Fa.png" becomes
            // "img/a.png".
            picPath = picPath.replace("%2F", "/");
            uploadedPicPathList.add(picPath);
            // With three entries (placeholder plus two photos): after the first success the index
            // becomes 2 and the second photo is sent; after the second it becomes 3, which equals
            // the size, so the save request follows.
            currUploadPicIndex ++;
            if (currUploadPicIndex < listPath.size()){//上传下一张
                uploadPic(listPath.get(currUploadPicIndex).getValueUrl());
            }else {//上传成功，请求保存检查内容接口
                requestSaveCheckRecordInterface();
            }
        }else {//上传失败
            // Paths already collected stay in uploadedPicPathList until the next uploadPics clears
            // them.
            currUploadPicIndex = 1;
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            Toast.makeText(this,"保存失败！",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 请求保存检查内容接口
     */
    private void requestSaveCheckRecordInterface() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Same moment as the date shown in init, formatted as yyyy-MM-dd for the request.
        String jcDate = simpleDateFormat.format(currDate);
        Log.i(getClass().getSimpleName(), "jcDate = " + jcDate);

        String jcRange = "";//抽检范围
        String jcxm = "";//有问题的抽检项目
        String jcDescription = "";
        
        // For a passing check every loaded pattern is included; the remark is optional here.
        if ("合格".equals(quality)){//合格
            StringBuffer jcRangeSb = new StringBuffer();
            // The save stops here if checkPatterns was never loaded. A loaded list must be
            // non-empty, otherwise the deleteCharAt below is called on an empty buffer and throws.
            if (checkPatterns == null){
                Toast.makeText(this, "请求失败！", Toast.LENGTH_SHORT).show();
                return;
            }
            for (int i = 0; i< checkPatterns.size(); i++){
                CheckPatternListBean.CheckPattern checkPattern = checkPatterns.get(i);
                jcRangeSb.append(checkPattern.getId());
                jcRangeSb.append(",");
            }

            // Drops the trailing comma, so ids 3 and 5 give "3,5".
            jcRange = jcRangeSb.deleteCharAt(jcRangeSb.length() - 1).toString();
            Log.i(getClass().getSimpleName(), "jcRange = " + jcRange);

            jcDescription = etReason.getText().toString();
            Log.i(getClass().getSimpleName(), "jcDescription = " + jcDescription);
                
        }else {//不合格
            // This branch also runs when quality is still null, and it requires at least one
            // pattern with selected contents.
            if (selCheckContentsMap.isEmpty()){
                Toast.makeText(this, "请选择检查范围！", Toast.LENGTH_SHORT).show();
                return;
            }

            StringBuffer jcRangeSb = new StringBuffer();
            StringBuffer jcxmSb = new StringBuffer();
            // Walks patterns in list order, so the output follows the on-screen order, not the
            // order in which selections were made.
            for (int i = 0; i< checkPatterns.size(); i++){
                if (selCheckContentsMap.containsKey(i)){
                    CheckPatternListBean.CheckPattern checkPattern = checkPatterns.get(i);
                    jcRangeSb.append(checkPattern.getId());
                    jcRangeSb.append(",");

                    jcxmSb.append(checkPattern.getName());
                    jcxmSb.append(":");

                    // Never empty, because onActivityResult stores only non-empty lists, so the
                    // deleteCharAt below always removes a comma.
                    ArrayList<CheckContentListBean.CheckContent> checkContents = selCheckContentsMap.get(i);
                    for (int j = 0; j < checkContents.size(); j++){
                        CheckContentListBean.CheckContent checkContent = checkContents.get(j);
                        jcxmSb.append(checkContent.getName());
                        jcxmSb.append(",");
                    }
                    // Each pattern becomes "Name:c1,c2;", so two patterns give for example
                    // "A:x,y;B:z;".
                    jcxmSb.deleteCharAt(jcxmSb.length() - 1);
                    jcxmSb.append(";");
                }
            }

            // At least one id was appended because the map is non-empty, leaving a trailing comma
            // to drop.
            jcRange = jcRangeSb.deleteCharAt(jcRangeSb.length() - 1).toString();
            Log.i(getClass().getSimpleName(), "jcRange = " + jcRange);
            
            // The trailing ";" after the last pattern is kept.
            jcxm = jcxmSb.toString();
            Log.i(getClass().getSimpleName(), "jcxm = " + jcxm);

            jcDescription = etReason.getText().toString();
            // A failing check cannot be saved without a remark.
            if(TextUtils.isEmpty(jcDescription)){
                Toast.makeText(this, "备注未填写！", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.i(getClass().getSimpleName(), "jcDescription = " + jcDescription);
        }

        // An empty name is only logged; the save goes on.
        String jcUserId = SharedPrefUtils.getString(this, "relName", "");
        if (TextUtils.isEmpty(jcUserId)){
            Log.e(getClass().getSimpleName(), "登录用户姓名有误！！！");
        }

        String scspimg = "";//图片
        // Paths are joined with commas in upload order; with no photos scspimg stays "".
        if (uploadedPicPathList.size() > 0){
            StringBuffer scspimgSb = new StringBuffer();
            for (String path : uploadedPicPathList){
                scspimgSb.append(path);
                scspimgSb.append(",");
            }
            scspimgSb.deleteCharAt(scspimgSb.length() - 1);
            scspimg = scspimgSb.toString();
        }
        Log.i(getClass().getSimpleName(), "scspimg = " + scspimg);

        // Any checkType other than the two known values keeps 0.
        int scbSpbkfs = 0;//全检0，抽查1
        if ("全检".equals(checkType)){
            scbSpbkfs = 0;
        }else if ("抽查".equals(checkType)){
            scbSpbkfs = 1;
        }

        // "-1" is the fallback for a missing stored id, and that case is only logged.
        String jydId = SharedPrefUtils.getString(this,"jydId", "-1");
        if ("-1".equals(jydId)){
            Log.e(getClass().getSimpleName(), "经营点id有误！！！");
        }
    }


    /**
     * 解析保存检查内容接口结果
     * @param response response
     */
    private void parseSaveCheckRecordResult(String response){
        Gson gson = new Gson();
        RequestResultBean requestResultBean = gson.fromJson(response,RequestResultBean.class);
        // On success the screen closes; on failure it stays open so the user can submit again.
        if (requestResultBean.isSuccess()){
            Toast.makeText(this,"保存成功！",Toast.LENGTH_SHORT).show();
            this.finish();
        }else {
            Toast.makeText(this,"保存失败！请稍后重试.",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfirm(DialogFragment dialog,String checkType, String quality) {
        // Both values must be set before parseCheckPatternList builds the rows and before save
        // runs, since both read them.
        this.checkType = checkType;
        this.quality = quality;

        String jydId = SharedPrefUtils.getString(this,"jydId", "-1");
        // A missing stored id is only logged here.
        if ("-1".equals(jydId)){
            Log.e(getClass().getSimpleName(), "经营点id 有误！！！！！！");
        }

    }

    /**
     * 解析检查方式列表结果
     * @param response response
     */
    private void parseCheckPatternList(String response){
        Gson gson = new Gson();
        CheckPatternListBean checkPatternListBean = gson.fromJson(response,CheckPatternListBean.class);
        if (checkPatternListBean.isSuccess()){
            // Kept for save, where each index is resolved back to its pattern.
            checkPatterns = checkPatternListBean.getRows();
            // Counts rows as they are appended, so when the layout starts empty i equals the row's
            // child index, its request code and its key in selCheckContentsMap.
            int i = 0;
            for (final CheckPatternListBean.CheckPattern checkPattern : checkPatterns){
                View view = View.inflate(this,R.layout.list_check_pattern_item,null);
                if ("不合格".equals(quality)){
                    // The listener needs an effectively final copy of the loop counter.
                    final int finalI = i;
                    ((LinearLayout) view.findViewById(R.id.rl_checkPattern)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(CheckUpActivity.this,CheckContentListActivity.class);
                            intent.putExtra("jcfsid", checkPattern.getId());

                            ArrayList<CheckContentListBean.CheckContent> selectedCheckContents = selCheckContentsMap.get(finalI);
                            // Earlier choices are passed back as ids joined with a trailing comma,
                            // for example ids 7 and 9 become "7,9,".
                            if (selectedCheckContents != null){
                                StringBuffer sb = new StringBuffer();
                                for (CheckContentListBean.CheckContent checkContent : selectedCheckContents){
                                    sb.append(checkContent.getId());
                                    sb.append(",");
                                }

                                intent.putExtra("selCheckContentIds",sb.toString());
                            }

                            // The request code is the pattern index that onActivityResult uses to
                            // find the row and map key.
                            startActivityForResult(intent,finalI);
                        }
                    });
                }
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                checkBox.setText(checkPattern.getName());
                // For a passing check every box starts checked, and the rows get no click listener
                // because that is set only for "不合格".
                if ("合格".equals(quality)){
                    checkBox.setChecked(true);
                }
                llCheckPatternList.addView(view);
                i++;
            }

            llLowerPart.setVisibility(View.VISIBLE);
        }else {
            Toast.makeText(this, "请求失败！", Toast.LENGTH_SHORT).show();
            // Without patterns the screen cannot be used, so it closes.
            this.finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(getClass().getSimpleName(), "onActivityResult");
        // Cancelled or failed results leave the row and the map unchanged.
        if(resultCode  == RESULT_OK){
            Log.i(getClass().getSimpleName(), "resultCode == RESULT_OK");
            // Acts only on the child whose position equals the request code; codes outside the row
            // range are ignored.
            for (int i = 0; i < llCheckPatternList.getChildCount(); i++){
                if (i == requestCode){
                    View view = llCheckPatternList.getChildAt(i);
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                    // The selected contents come back as a serializable list under
                    // "selectedCheckContents".
                    ArrayList<CheckContentListBean.CheckContent> selectedCheckContents = (ArrayList<CheckContentListBean.CheckContent>) data.getSerializableExtra("selectedCheckContents");
                    if (selectedCheckContents.size() > 0){
                        Log.i(getClass().getSimpleName(), "选中的检查内容数目大于0");
                        checkBox.setChecked(true);
                        // Replaces any earlier selection for this pattern.
                        selCheckContentsMap.put(i,selectedCheckContents);
                    }else {
                        Log.i(getClass().getSimpleName(), "选中的检查内容数目等于0");
                        checkBox.setChecked(false);
                        // Removing the key instead of storing an empty list keeps every map value
                        // non-empty for the string building in save.
                        selCheckContentsMap.remove(i);
                    }
                }
            }
        }
    }

}
