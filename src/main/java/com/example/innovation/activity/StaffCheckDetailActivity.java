/*
 * Shows and edits one staff member's morning-check record: attendance, check time, processing
 * result, status tags, an explanation and two photo sets. initData reads the "isNewAdd" extra to
 * choose between an editable form and a read-only one, then requests the "cjzt" dictionary tags.
 * The form is filled from the "jsonObject" extra only after that request succeeds. Saving first
 * puts pictures that already have server paths straight into the image string. It then uploads
 * local pictures one at a time through uploadPic, parseUploadResult and the handler, and submit
 * returns everything to the caller as result extras. num, strImage, serverImage and listPath are
 * the state shared across that upload chain.
 */
package com.example.innovation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.NewEditorItemAdapter;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PhotoDialogs.PhotoCallback, so onCamera and onAlbum run when the user picks a photo
 * source, and their results come back through onActivityResult.
 */
public class StaffCheckDetailActivity extends BaseActivity implements View.OnClickListener, PhotoDialogs.PhotoCallback {

    private ImageView ivBack;
    private TextView title;
    private Spinner spinner;
    private RecyclerView photoRecyclerView;
    private PhotoAdapter photoAdapter;
    private TextView tvSubmit;
    private RadioGroup rgKaoQin;
    private BaseFlowLayout labelGridView;
    private EditText etExplain;
    private ProgressDialog progressDialog;
    private NewEditorItemAdapter dictionariesAdapter;
    /**
     * Sent as "kaoqin". Any value other than "0" makes submit report the person as absent.
     */
    private String attendance = "0";//考勤 0 定岗，1 事假，2 病假，3 其他
    private RadioButton rb1, rb2, rb3, rb4, rb5, rb6, rb7;

    private RadioGroup rgProsessInfo;
    /**
     * Holds "0", "1" or "2" from the processing radio group. It is empty when attendance is a
     * leave type, and then no processing radio is checked.
     */
    private String prosessInfo = "0";
    private TextView tvClyj;//处理意见
    private TextView tvRyztjl;//人员状态及理由
    private final String TAG = "StaffCheckDetail";
    /**
     * Comma-joined image paths, each followed by a comma, built during save and sent as "images".
     * For example, server path "a.jpg" plus uploaded "b.jpg" gives "a.jpg,b.jpg,".
     */
    private String strImage = "";
    /**
     * Paths of the pictures that were already on the server when save moved them out of listPath.
     */
    private String serverImage = "";

    /**
     * Index in listPath of the next local picture to upload. It starts at 1 because index 0 holds
     * the empty placeholder entry added in edit mode.
     */
    private int num = 1;
    private String id;
    /**
     * Entries with a non-empty text URL are server pictures. Entries with only a value URL are
     * local files waiting to be uploaded.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Server paths from the record's "img" value, handed to the photo adapter together with
     * listPath.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    private final List<DictionaryBean> metaDataRows = new ArrayList<>();
    private JSONObject jsonObjcets;
    private PhotoUtils photoUtils;
    private String userId = "";
    /**
     * Spinner position as a string, from "0" to "2" when loaded from the record.
     */
    private String attendanceTime = "0";
    private String userName = "";
    private boolean isNewAdd;//是否是新增的
    private LinearLayout layoutRoot;
    private LinearLayout mTemperatureLayout;
    //体温
    private TextView mTvTemperature;
    private String mTemperature = "";
    private RecyclerView mTepPhotoRecyclerView;
    private LinearLayout mTemperatureImgLayout;
    private PhotoAdapter tempPhotoAdapter;
    /**
     * Temperature pictures come only from the record. They are shown read-only and are never part
     * of the upload chain.
     */
    private final ArrayList<String> networkListPathTemp = new ArrayList<>();
    private final ArrayList<ImgUrl> listPathTemp = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Example: listPath size 3 (placeholder plus two local files). After the first
                // upload num is 2, so index 2 is uploaded. After the second upload num is 3 and
                // submit runs.
                if (num == listPath.size()) {
                    submit();
                } else {
                    uploadPic(listPath.get(num).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    }, false, "morningCheck");
                }
            }
        }
    };


    @Override
    public int setContentViewId() {
        return R.layout.activity_staff_check_detail;
    }

    @Override
    void initView() {
        // Created once here, then shown by the dictionary request and by save, and cancelled when
        // each of them finishes or fails.
        progressDialog = ShowDialog(R.string.please_wait);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        photoRecyclerView = (RecyclerView) findViewById(R.id.photo_recycler_view);
        mTepPhotoRecyclerView = (RecyclerView) findViewById(R.id.photo_recycler_view_temp);
        labelGridView = (BaseFlowLayout) findViewById(R.id.labelGridView);
        mTemperatureImgLayout = (LinearLayout) findViewById(R.id.temperture_img_layout);
        mTemperatureLayout = findViewById(R.id.temperature_layout);
        mTvTemperature = findViewById(R.id.tv_temperature);
        tvSubmit = (TextView) findViewById(R.id.tv_save);
        tvRyztjl = (TextView) findViewById(R.id.tv_ryztjl);
        tvClyj = (TextView) findViewById(R.id.tv_clyj);
        title = (TextView) findViewById(R.id.tv_title);
        rgKaoQin = (RadioGroup) findViewById(R.id.rg_kaoqin);
        rgProsessInfo = (RadioGroup) findViewById(R.id.rg_prosessInfo);
        etExplain = (EditText) findViewById(R.id.et_explain);
        rb1 = (RadioButton) findViewById(R.id.rb_dg);
        rb2 = (RadioButton) findViewById(R.id.rb_sj);
        rb3 = (RadioButton) findViewById(R.id.rb_bj);
        rb4 = (RadioButton) findViewById(R.id.rb_qtjq);
        rb5 = (RadioButton) findViewById(R.id.rb_zcsg);
        rb6 = (RadioButton) findViewById(R.id.rb_lgxx);
        rb7 = (RadioButton) findViewById(R.id.rb_zgdg);
        spinner = (Spinner) findViewById(R.id.spinner);
        layoutRoot = (LinearLayout) findViewById(R.id.ll_root);
        tvSubmit.setOnClickListener(this);

        // These defaults are set before the listeners are attached, so they do not trigger the
        // attendance listener's resets.
        rgKaoQin.check(R.id.rb_dg);
        rgProsessInfo.check(R.id.rb_zcsg);
        etExplain.clearFocus();
        // Choosing on duty re-enables the processing radios and tags and resets processing to "0".
        // Any leave type leaves no processing radio checked, empties prosessInfo, clears the
        // chosen tags and turns off tag clicks.
        rgKaoQin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_dg:
                        attendance = "0";
                        rgProsessInfo.check(R.id.rb_zcsg);
                        rb5.setEnabled(true);
                        rb6.setEnabled(true);
                        rb7.setEnabled(true);
                        prosessInfo = "0";
                        dictionariesAdapter.setCanOnclic(true);
                        break;
                    case R.id.rb_sj:
                        attendance = "1";
                        // clearCheck makes the processing listener fire with -1, which matches no
                        // case. So prosessInfo is emptied explicitly afterwards to overwrite
                        // whatever the check left in it.
                        rgProsessInfo.check(R.id.rb_lgxx);
                        rgProsessInfo.clearCheck();
                        rb5.setEnabled(false);
                        rb6.setEnabled(false);
                        rb7.setEnabled(false);
                        prosessInfo = "";
                        // chosed is the same list the tag adapter was built with, so clearing it
                        // and notifying removes the shown selections.
                        chosed.clear();
                        dictionariesAdapter.notifyDataSetChanged();
                        dictionariesAdapter.setCanOnclic(false);
                        break;
                    case R.id.rb_bj:
                        attendance = "2";
                        rgProsessInfo.check(R.id.rb_lgxx);
                        rgProsessInfo.clearCheck();
                        rb5.setEnabled(false);
                        rb6.setEnabled(false);
                        rb7.setEnabled(false);
                        prosessInfo = "";
                        chosed.clear();
                        dictionariesAdapter.notifyDataSetChanged();
                        dictionariesAdapter.setCanOnclic(false);
                        break;
                    case R.id.rb_qtjq:
                        attendance = "3";
                        rgProsessInfo.check(R.id.rb_lgxx);
                        rgProsessInfo.clearCheck();
                        rb5.setEnabled(false);
                        rb6.setEnabled(false);
                        rb7.setEnabled(false);
                        prosessInfo = "";
                        chosed.clear();
                        dictionariesAdapter.notifyDataSetChanged();
                        dictionariesAdapter.setCanOnclic(false);
                        break;

                }
            }
        });

        // Maps each processing radio to its code. The -1 sent by clearCheck matches no case and
        // leaves prosessInfo unchanged.
        rgProsessInfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_zcsg:
                        prosessInfo = "0";
                        break;
                    case R.id.rb_lgxx:
                        prosessInfo = "1";
                        break;
                    case R.id.rb_zgdg:
                        prosessInfo = "2";
                        break;
                }
            }
        });
    }

    @Override
    void setOnListener() {
        ivBack.setOnClickListener(this);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // The spinner position is stored as text, e.g. position 2 becomes "2".
                attendanceTime = i + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void initData() {
        title.setText("人员晨检");
        Intent intent = getIntent();
        // True gives an editable form with a save button. False, the default, shows the record
        // read-only with every input disabled.
        isNewAdd = intent.getBooleanExtra("isNewAdd", false);
        photoUtils = new PhotoUtils(this);
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mTepPhotoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        dictionariesAdapter = new NewEditorItemAdapter(this, metaDataRows, chosed, false);
        dictionariesAdapter.setCanOnclic(isNewAdd);
        if (isNewAdd) {
            // Placeholder at index 0 with empty URLs. It has no text URL, so save keeps it in
            // listPath, and uploads start at index 1, just past it.
            ImgUrl imgUrl = new ImgUrl();
            imgUrl.setTextUrl("");
            imgUrl.setValueUrl("");
            listPath.add(imgUrl);
            photoAdapter = new PhotoAdapter(this, 6, 1, listPath, networkListPath, true);
            photoAdapter.setCallback(this);
            tvSubmit.setText("保存");
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            photoAdapter = new PhotoAdapter(this, 6, 1, listPath, networkListPath, false);
            // tempPhotoAdapter is created only in this read-only branch.
            tempPhotoAdapter = new PhotoAdapter(this, 6, 1, listPathTemp, networkListPathTemp, false);
            tvSubmit.setVisibility(View.GONE);
            spinner.setEnabled(false);
            etExplain.setEnabled(false);
            rb1.setClickable(false);
            rb2.setClickable(false);
            rb3.setClickable(false);
            rb4.setClickable(false);
            rb5.setClickable(false);
            rb6.setClickable(false);
            rb7.setClickable(false);
        }
        photoRecyclerView.setAdapter(photoAdapter);
        mTepPhotoRecyclerView.setAdapter(tempPhotoAdapter);
        labelGridView.setAdapter(dictionariesAdapter);
        // Filling the form waits for this request, because parseIntent is called from its success
        // callback.
        getDictionaryByType("cjzt");
    }

    /**
     * An absent or empty "jsonObject" extra leaves every field at its default. Both exits cancel
     * the progress dialog left open by the dictionary request. A JSONException stops filling at
     * the failing key but keeps what was already applied. "attendanceTime" and "attendance" are
     * read without a has check, so a record lacking either ends here.
     */
    private void parseIntent(Intent intent) {
        try {
            String obj = intent.getStringExtra("jsonObject");
            if (obj != null && !"".equals(obj)) {
                jsonObjcets = new JSONObject(obj);
                if (jsonObjcets.has("userId")) {
                    userId = jsonObjcets.getString("userId");
                }
                if (jsonObjcets.has("id")) {
                    id = jsonObjcets.getString("id");
                }
                if (jsonObjcets.has("userName")) {
                    userName = jsonObjcets.getString("userName");
                }
                //获取 体温
                if (jsonObjcets.has("temperature")) {
                    mTemperature = jsonObjcets.getString("temperature");
                    if (Util.isEmpty(mTemperature)) {
                        mTemperatureLayout.setVisibility(View.GONE);
                    } else {
                        mTemperatureLayout.setVisibility(View.VISIBLE);
                    }
                    // Cuts "℃" and everything after it, e.g. "36.5℃" becomes "36.5".
                    if (mTemperature.contains("℃")) {
                        int index = mTemperature.indexOf("℃");
                        mTemperature = mTemperature.substring(0, index);
                    }
                    mTvTemperature.setText(mTemperature);
                }
                //温度图片
                if (jsonObjcets.has("temperatureImg")) {
                    String tempImg = jsonObjcets.getString("temperatureImg");
                    // The text "null" counts as empty. Empty pieces between commas are skipped, so
                    // "a.jpg,,b.jpg" adds two pictures.
                    if (TextUtils.isEmpty(tempImg) || "null".equals(tempImg)) {
                        mTemperatureImgLayout.setVisibility(View.GONE);
                    } else {
                        mTemperatureImgLayout.setVisibility(View.VISIBLE);
                        String[] imgs = tempImg.split(",");
                        if (imgs != null) {
                            for (int i = 0; i < imgs.length; i++) {
                                if (TextUtils.isEmpty(imgs[i])) {
                                } else {
                                    // Server pictures carry their path in the text URL and an
                                    // empty value URL.
                                    ImgUrl imgUrl = new ImgUrl();
                                    imgUrl.setValueUrl("");
                                    imgUrl.setTextUrl(imgs[i]);
                                    listPathTemp.add(imgUrl);
                                    networkListPathTemp.add(imgs[i]);
                                }
                            }
                            tempPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    mTemperatureImgLayout.setVisibility(View.GONE);
                }
                if (jsonObjcets.has("img")) {
                    String imgs = jsonObjcets.getString("img");
                    // Empty or "null" adds nothing. Otherwise each non-empty comma piece becomes a
                    // server picture; save later recognises these by their text URL.
                    if (!TextUtils.isEmpty(imgs) && !"null".equals(imgs)) {
                        String[] images = imgs.split(",");
                        if (images != null) {
                            for (int i = 0; i < images.length; i++) {
                                if (TextUtils.isEmpty(images[i])) {
                                } else {
                                    ImgUrl imgUrl = new ImgUrl();
                                    imgUrl.setValueUrl("");
                                    imgUrl.setTextUrl(images[i]);
                                    listPath.add(imgUrl);
                                    networkListPath.add(images[i]);
                                }
                            }
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                }

                // Codes other than "0", "1" and "2" leave the spinner and attendanceTime
                // unchanged.
                switch (jsonObjcets.getString("attendanceTime")) {
                    case "0":
                        spinner.setSelection(0);
                        attendanceTime = "0";
                        break;
                    case "1":
                        spinner.setSelection(1);
                        attendanceTime = "1";
                        break;
                    case "2":
                        spinner.setSelection(2);
                        attendanceTime = "2";
                        break;
                }

                //考勤
                switch (jsonObjcets.getString("attendance")) {
                    case "0":
                        rgKaoQin.check(R.id.rb_dg);
                        break;
                    case "1":
                        rgKaoQin.check(R.id.rb_sj);
                        break;
                    case "2":
                        rgKaoQin.check(R.id.rb_bj);
                        break;
                    case "3":
                        rgKaoQin.check(R.id.rb_qtjq);
                        break;
                }

                if (jsonObjcets.has("peopleStatus")) {
                    // Blank pieces are skipped, so "a,,b" adds two tags.
                    String[] peoples = jsonObjcets.getString("peopleStatus").split(",");
                    for (int i = 0; i < peoples.length; i++) {
                        if (!Util.isEmpty(peoples[i])) {
                            chosed.add(peoples[i]);
                        }
                    }
                    dictionariesAdapter.notifyDataSetChanged();
                }

                if (jsonObjcets.has("prosessInfo")) {
                    // An empty stored value leaves the processing group as the attendance listener
                    // set it.
                    if (!Util.isEmpty(jsonObjcets.getString("prosessInfo"))) {
                        switch (jsonObjcets.getString("prosessInfo")) {
                            case "0":
                                rgProsessInfo.check(R.id.rb_zcsg);
                                break;
                            case "1":
                                rgProsessInfo.check(R.id.rb_lgxx);
                                break;
                            case "2":
                                rgProsessInfo.check(R.id.rb_zgdg);
                                break;
                        }
                    }
                }

                if (jsonObjcets.has("explain")) {
                    etExplain.setText(jsonObjcets.getString("explain"));
                }

            }

            progressDialog.cancel();
        } catch (JSONException e) {
            progressDialog.cancel();
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Save stays disabled until submit finishes or an upload reports failure, so a
                // second tap cannot start a second upload chain.
                tvSubmit.setEnabled(false);
                progressDialog.show();
                List<ImgUrl> delList = new ArrayList<>();
                // Each entry with a text URL is a server picture. Its path goes into both strImage
                // and serverImage, and the entry is removed, leaving only the placeholder and
                // local files. Example: [placeholder, "a.jpg", local1] becomes [placeholder,
                // local1] with strImage "a.jpg,".
                for (int i = 0; i < listPath.size(); i++) {
                    if (!Util.isEmpty(listPath.get(i).getTextUrl())) {
                        strImage += listPath.get(i).getTextUrl() + ",";
                        serverImage += listPath.get(i).getTextUrl() + ",";
                        delList.add(listPath.get(i));
                    }
                }
                listPath.removeAll(delList);
                // Size above 1 means the placeholder plus at least one local file. The upload
                // starts at num, which is 1 on a first save.
                if (listPath.size() > 1) {
                    uploadPic(listPath.get(num).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    }, false, "morningCheck");
                } else {
                    // No local pictures, so submit right away with only the server paths.
                    submit();
                }
                break;
        }
    }

    //提交数据
    private void submit() {
        // ry_status is "正常" only when attendance is "0", processing is "0" and no tag is chosen.
        // Otherwise attendance "0" gives "异常", and any other attendance code gives "缺勤".
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("userId", userId);
        if ("0".equals(attendance)) {
            if ("0".equals(prosessInfo) && chosed.size() <= 0) {
                intent.putExtra("ry_status", "正常");
            } else {
                intent.putExtra("ry_status", "异常");
            }
        } else {
            intent.putExtra("ry_status", "缺勤");
        }

        intent.putExtra("userName", userName);
        intent.putExtra("kaoqin", attendance);
        intent.putExtra("images", strImage);
        intent.putExtra("cktime", attendanceTime);
        // chosed.toString() yields "[a, b]". Removing brackets and spaces gives "a,b". Spaces
        // inside a tag are removed as well.
        intent.putExtra("ryjc_status", chosed.toString().replace("[", "").replace("]", "").replace(" ", ""));
        intent.putExtra("prosessInfo", prosessInfo);
        intent.putExtra("explain", etExplain.getText().toString().trim());
        // The caller receives 1 as the result code, not RESULT_OK, and reads the fields from these
        // extras.
        setResult(1, intent);
        tvSubmit.setEnabled(true);
        progressDialog.cancel();
        finish();
    }

    /**
     * 根据type获取字典数据
     */
    private void getDictionaryByType(String type) {
        // The dialog stays open through the request. parseIntent or the failure paths cancel it.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        String url = "https://www.service-host.example/portal/app/dictionary/getDictionaryByType";
        loadDataPost(url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String s, int i, String msg, int code) {
                progressDialog.show();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // "items" must hold a JSON array of DictionaryBean objects. A null parse adds
                    // no rows, but the form is still filled afterwards.
                    String itemStr = jsonObject.getString("items");
                    Gson gson = new Gson();
                    List<DictionaryBean> other = gson.fromJson(itemStr, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    if (other != null) {
                        metaDataRows.addAll(other);
                        dictionariesAdapter.notifyDataSetChanged();
                    }
                    // Applied after the dictionary rows are added, so the chosen tags are
                    // shown against loaded items.
                    parseIntent(getIntent());
                } catch (JSONException e) {
                    progressDialog.cancel();
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String s, int i, String msg, int code) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 解析上传结果
     */
    private void parseUploadResult(String result) {
        // An empty response stops the chain, hides the dialog and re-enables save so the user can
        // retry.
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            tvSubmit.setEnabled(true);
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }

        Gson gson = new Gson();
        UploadResultBean uploadResultBean = gson.fromJson(result, UploadResultBean.class);
        String imgUrl = uploadResultBean.getData();
        if (!TextUtils.isEmpty(imgUrl)) {
            // Only the encoded slash is decoded, e.g. "dir%2Fx.jpg" is stored as "dir/x.jpg".
            String picName = imgUrl.replace("%2F", "/");
            strImage += picName + ",";
            // Moves to the next local picture. The handler then decides whether to upload it or
            // submit.
            num++;
            handler.sendEmptyMessage(1);
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            // Reset so the next save restarts from the first local picture with only the server
            // image paths.
            num = 1;
            // serverImage still holds the server paths removed from listPath at save time, so a
            // retry starts from them.
            strImage = serverImage;
            tvSubmit.setEnabled(true);
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 909 and 188 are the request codes used by onCamera and onAlbum.
        if (resultCode == Activity.RESULT_OK && (requestCode == 909 || requestCode == 188)) {
            if (data == null) {
                return;
            }
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList == null || selectList.size() <= 0)
                return;
            for (LocalMedia local : selectList) {
                ImgUrl imgUrl = new ImgUrl();
                imgUrl.setTextUrl("");
                // The compressed file is used when the selector produced one, otherwise the
                // original path.
                if (local.isCompressed()) {
                    imgUrl.setValueUrl(local.getCompressPath());
                } else {
                    imgUrl.setValueUrl(local.getPath());
                }
                // Inserting at 1 keeps the placeholder at index 0. The picks end up in reverse
                // order: choosing A then B gives placeholder, B, A.
                listPath.add(1, imgUrl);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Chosen people-status tags, shared by reference with the tag adapter. They are cleared on
     * leave, filled from "peopleStatus" and joined into "ryjc_status".
     */
    private final List<String> chosed = new ArrayList<>();

    @Override
    public void onCamera() {
        // The result arrives in onActivityResult with request code 909.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(this);
        // The selection limit is 6 minus one less than the adapter's item count, e.g. an item
        // count of 3 gives a limit of 4.
        pictureSelectionModel.setMaxSelectNum(6 - (photoAdapter.getItemCount() - 1));
        pictureSelectionModel.forResult(188);
    }
}
