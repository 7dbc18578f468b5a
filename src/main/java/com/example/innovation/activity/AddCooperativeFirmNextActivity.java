/*
 * Second step of registering a cooperative supplier: it collects the responsible person's name,
 * phone and ID number, the main ingredients, an ID card photo, up to six agreement photos, a date
 * range and a note, then uploads the photos and posts the partnership. initData reads intent
 * extras and preferences, seeds each photo list with an empty placeholder and loads the supplier
 * types, which in turn loads the ingredient choices for the chosen type. On confirm, clickSure
 * validates the form and uploads the ID photos. Each upload result goes through parseUploadResult
 * and a handler message, which uploads the agreement photos one at a time, tracked by num, and
 * calls submit after the last one.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.listener.OnChangeListener;
import com.example.innovation.R;
import com.example.innovation.adapter.MainIngredientsAdapter;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.MyListView;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that gathers responsible-person details, ingredients, photos and dates for a supplier
 * whose name and licence numbers come from the previous screen's intent extras.
 */
public class AddCooperativeFirmNextActivity extends BaseActivity {
    @BindView(R.id.responsible_person)
    EditText responsiblePerson;
    @BindView(R.id.enterprise_type)
    TextView enterpriseType;
    @BindView(R.id.contact_information)
    EditText contactInformation;
    @BindView(R.id.id_card)
    EditText idCard;
    @BindView(R.id.chose_listView)
    MyListView choseListView;
    @BindView(R.id.photo_recycler_id_card)
    RecyclerView photoRecyclerIdCard;
    @BindView(R.id.photo_recycler_view_cooperation_agreement)
    RecyclerView photoRecyclerViewCooperationAgreement;
    @BindView(R.id.begin_time)
    TextView beginTime;
    @BindView(R.id.end_time)
    TextView tvendTime;
    @BindView(R.id.about_description)
    EditText aboutDescription;
    @BindView(R.id.btn_begin_time)
    LinearLayout btnBeginTime;
    @BindView(R.id.btn_end_time)
    LinearLayout btnEndTime;
    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * Passed as the same list to both photo adapters.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    private final ArrayList<String> yyzznetworkListPath = new ArrayList<>();
    /**
     * Index 0 of idCardlistPath and hzxylistPath holds one shared empty ImgUrl placeholder added
     * in initData, so a size of 1 means no photo has been picked and real photos start at index 1.
     */
    private final ArrayList<ImgUrl> idCardlistPath = new ArrayList<>();
    private final ArrayList<ImgUrl> hzxylistPath = new ArrayList<>();
    /**
     * Selects which list onActivityResult adds picked photos to: 0 for ID card and 1 for
     * agreement, set through setIndexChose; -1 after a cancelled pick, which makes
     * onActivityResult ignore results until it is set again.
     */
    private int indexChose = -1;

    //多选列表
    private MainIngredientsAdapter mainIngredientsAdapter;
    /**
     * Ingredient rows for the current supplier type. It is owned here and shared by reference with
     * mainIngredientsAdapter, which also receives chosedId and chosedName to record the user's
     * picks.
     */
    private final List<DictionaryBean> mainIngredientsDataRows = new ArrayList<>();
    private final List<String> chosedId = new ArrayList<>();
    private final List<String> chosedName = new ArrayList<>();

    private ProgressDialog progressDialog;
    /**
     * Index of the next agreement photo to upload. It starts at 1 because index 0 of hzxylistPath
     * is the empty placeholder.
     */
    private int num = 1;
    private PhotoAdapter idCardphotoAdapter, hzxyphotoAdapter;
    private PhotoUtils photoUtils;

    private SimpleDateFormat sdf;
    private NCustomDatePicker bcustomDatePicker, ecustomDatePicker;

    private ChooseWheel typeChoseView;
    //字典
    private List<DictionaryBean> dictionaryBeanList;
    private String organizationProvideName;
    private String licenseno;
    private String permitnumberno;

    /**
     * type      供应商类型
     * organizationProvideId     供应商id
     * createUser    当前用户id
     * majorGoodsId    可提供商品id
     * majorGoods    可提供商品名称
     * provideName     负责人姓名
     * providePhone      负责人电话
     * provideIdcode     负责人身份证号
     * provideIdcodeImg    负责人身份证复印件
     * compactImg      合作协议
     * organizationProvideName     供应商名称
     * licenseno    营业执照号码
     * permitnumberno     食品经营许可证
     * explain      说明
     * beginTime     开始时间
     * endTime     结束时间
     */
    private String type = "", provideName = "", providePhone = "", provideIdcode = "", beingTime = "", endTime = "", explain = "",
            provideIdcodeImg = "", compactImg = "";
    /**
     * 登录用户所属机构id
     * 当前用户id
     */
    private String yydId = "", createUser = "";
    private String organizationProvideId;
    /**
     * Index into the supplier-type list returned by getType, taken from the intent's "type" extra
     * (default 0), that picks the initially selected type.
     */
    private int gysType;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_cooperativefirm_next;
    }

    @Override
    void setOnListener() {

    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.vendor_registration_entry));
        progressDialog = ShowDialog(R.string.please_wait);
        // Supplier name and licence numbers come from the previous step and are only forwarded in
        // submit, where null or empty values become empty strings.
        organizationProvideName = getIntent().getStringExtra("organizationProvideName");
        licenseno = getIntent().getStringExtra("licenseno");
        permitnumberno = getIntent().getStringExtra("permitnumberno");
        // The user's organisation id, default "-1", is sent as organizationReceiveId, and the user
        // id, default "0", as createUser.
        yydId = SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "";
        createUser = SharedPrefUtils.getString(nowActivity, "id", "0") + "";
        organizationProvideId = getIntent().getStringExtra("gysId");
        gysType = getIntent().getIntExtra("type", 0);

        // Date-and-time pattern used for the picker's upper bound and for today's default date,
        // whose text before the space is the date.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        sdf.format(new Date());

        photoUtils = new PhotoUtils(nowActivity);
        // One placeholder instance goes into both lists so index 0 of each is the add-photo slot
        // and validation can test size == 1.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        idCardlistPath.add(imgUrl);
        hzxylistPath.add(imgUrl);
        //身份证
        photoRecyclerIdCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        idCardphotoAdapter = new PhotoAdapter(this, 1, 0, idCardlistPath, networkListPath, true, true);
        idCardphotoAdapter.setCallback(new PhotoDialogs.PhotoCallback() {
            @Override
            public void onCamera() {
                // Request code 909 for the camera and 188 for the album. onActivityResult treats
                // both alike and routes the media by indexChose.
                PictureSelectorUtils.openCamera(AddCooperativeFirmNextActivity.this)
                        .forResultActivity(909);

            }

            @Override
            public void onAlbum() {
                PictureSelectionModel pictureSelector = PictureSelectorUtils
                        .openAlbum(AddCooperativeFirmNextActivity.this);
                // The ID card album pick is limited to one image.
                pictureSelector.setMaxSelectNum(1);
                pictureSelector.forResult(188);
            }
        });
        photoRecyclerIdCard.setAdapter(idCardphotoAdapter);
        //合作协议
        photoRecyclerViewCooperationAgreement.setLayoutManager(new GridLayoutManager(this, 3));
        hzxyphotoAdapter = new PhotoAdapter(this, 6, 1, hzxylistPath, networkListPath, true, true);
        hzxyphotoAdapter.setCallback(new PhotoDialogs.PhotoCallback() {
            @Override
            public void onCamera() {
                PictureSelectorUtils.openCamera(AddCooperativeFirmNextActivity.this)
                        .forResultActivity(909);

            }

            @Override
            public void onAlbum() {
                PictureSelectionModel pictureSelector = PictureSelectorUtils
                        .openAlbum(AddCooperativeFirmNextActivity.this);
                // The album limit is six minus one less than the adapter's item count. For
                // example, if the adapter reports 3 items, at most 4 more images can be picked.
                pictureSelector.setMaxSelectNum(6 - (hzxyphotoAdapter.getItemCount() - 1));
                pictureSelector.forResult(188);
            }
        });
        photoRecyclerViewCooperationAgreement.setAdapter(hzxyphotoAdapter);

        dictionaryBeanList = new ArrayList<>();

        mainIngredientsAdapter = new MainIngredientsAdapter(nowActivity, mainIngredientsDataRows, chosedId, chosedName);
        choseListView.setAdapter(mainIngredientsAdapter);

        // "27" is sent as the id of the dictionary group that holds the supplier types.
        getType("27");
    }

    /**
     * Drives the upload chain on the main thread. Each message 1 either uploads the agreement
     * photo at index num or, once num equals the list size, submits the form.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Example: the placeholder plus two photos gives size 3. num=1 uploads index 1,
                // and its result raises num to 2. Index 2 is uploaded next, num becomes 3, equals
                // the size, and submit runs.
                if (num == hzxylistPath.size()) {
                    submit();
                } else {
                    // Position 1 tells parseUploadResult to append the returned path to compactImg
                    // and advance num.
                    uploadPic(hzxylistPath.get(num).getValueUrl(), progressDialog, new BaseActivity.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String returnData) {
                            parseUploadResult(1, returnData);
                        }
                    }, false, "idPhoto");
                }
            }
        }
    };

    /**
     * Turns one upload response into a stored server path and continues the chain with message 1.
     * Position 0 stores the ID image, position 1 appends an agreement image, and any other
     * position just continues. An empty response or empty data stops the chain, resets num to 1
     * and closes the progress dialog.
     */
    private void parseUploadResult(int position, String returnData) {
        if (TextUtils.isEmpty(returnData)) {
            Log.e(this.getClass().getSimpleName(), "上传错误，返回为空！");
            num = 1;
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
        } else {
            UploadResultBean uploadResultBean = new Gson().fromJson(returnData, UploadResultBean.class);
            String data = uploadResultBean.getData();
            if (!TextUtils.isEmpty(data)) {
                // Encoded slashes in the returned path are turned back into "/" before the path is
                // stored.
                data = data.replace("%2F", "/");
                switch (position) {
                    //身份证
                    case 0:
                        // Each ID result overwrites the previous one, so only the last returned ID
                        // path is submitted.
                        provideIdcodeImg = data;
                        handler.sendEmptyMessage(1);
                        break;
                    case 1:
                        // Agreement paths are joined with commas. For example, "a.jpg" followed by
                        // "b.jpg" gives "a.jpg,b.jpg".
                        if (TextUtils.isEmpty(compactImg)) {
                            compactImg = data;
                        } else {
                            compactImg = compactImg + "," + data;
                        }
                        // num must rise before the message is sent, or the handler would upload
                        // the same photo again.
                        num++;
                        handler.sendEmptyMessage(1);
                        break;
                    default:
                        handler.sendEmptyMessage(1);
                        break;
                }
            } else {
                num = 1;
                Log.e(this.getClass().getSimpleName(), "图片上传失败！");
                progressDialog.cancel();
                Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取供应商类型
     */
    private void getType(final String mtype) {
        progressDialog.show();
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("id", mtype);
        mapParams.put("permissionCode", "appCollaborators:select");
        mapParams.put("permissionUserId", SharedPrefUtils.getString(this, "id", "-1") + "");
        mapParams.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/gov/app/dictionary/selectGroupList", mapParams, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String returnData, int error, String success, int code) {
                progressDialog.cancel();
                List<DictionaryBean> dataRows = new Gson().fromJson(returnData, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                if (dataRows != null && dataRows.size() > 0) {
                    // The entry at gysType sets both the submitted type id and the label, and its
                    // type field selects which ingredient list is loaded next.
                    dictionaryBeanList.addAll(dataRows);
                    type = dictionaryBeanList.get(gysType).getId();
                    enterpriseType.setText(dictionaryBeanList.get(gysType).getValue());
                    getDictionaryByType(dictionaryBeanList.get(gysType).getType());
                }
            }

            @Override
            public void onFailure(String returnData, int error, String success, int code) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 根据项目类型获取列表值
     */
    private void getDictionaryByType(final String mtype) {
        progressDialog.show();
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("type", mtype);
        loadDataPost("https://service.example/gov/app/dictionary/getDictionaryByType", mapParams, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String returnData, int error, String success, int code) {
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String items = jsonObject.getString("items");
                    List<DictionaryBean> dataRows = new Gson().fromJson(items, new TypeToken<List<DictionaryBean>>() {
                                    }.getType());
                    // Rows are replaced only when the response is non-empty. Otherwise the current
                    // rows stay as they are.
                    if (dataRows != null && dataRows.size() > 0) {
                        mainIngredientsDataRows.clear();
                        mainIngredientsDataRows.addAll(dataRows);
                        mainIngredientsAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String returnData, int error, String success, int code) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Builds the partnership request from the validated fields and the uploaded image paths. It
     * runs only from the handler after every agreement photo has been uploaded.
     */
    private void submit() {
        // Only the text before the first space is kept, so a value such as "2023-05-01 00:00" is
        // sent as "2023-05-01". An empty field stays empty.
        beingTime = beginTime.getText().toString().split(" ")[0];
        endTime = tvendTime.getText().toString().split(" ")[0];
        explain = aboutDescription.getText().toString().trim();

        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("organizationProvideId", organizationProvideId);
        params.put("createUser", createUser);
        // The list's toString wraps the ids in brackets and separates them with ", ". Stripping
        // the brackets turns ["3", "7"] into "3, 7".
        params.put("majorGoodsId", chosedId.toString().replace("[", "").replace("]", ""));
        params.put("majorGoods", chosedName.toString().replace("[", "").replace("]", ""));
        params.put("provideIdcode", provideIdcode);
        params.put("provideIdcodeImg", provideIdcodeImg);
        params.put("compactImg", compactImg);
        params.put("organizationProvideName", Util.isEmpty(organizationProvideName) ? "" : organizationProvideName);
        params.put("licenseno", Util.isEmpty(licenseno) ? "" : licenseno);
        params.put("permitnumberno", Util.isEmpty(permitnumberno) ? "" : permitnumberno);
        params.put("explain", explain);
        params.put("beginTime", beingTime);
        params.put("endTime", endTime);
        params.put("provideName", provideName);
        params.put("providePhone", providePhone);
        params.put("organizationReceiveId", yydId);
        params.put("permissionCode", "appCollaborators:delete");
        params.put("permissionUserId", SharedPrefUtils.getString(this, "id", "-1") + "");
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://service.example/gov/app/partnership/insertPartnership", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String returnData, int error, String success, int code) {

                // The "update" broadcast is sent before finishing so that listeners can refresh.
                Intent intent_up = new Intent("update");
                sendBroadcast(intent_up);
                ToastUtil.showToast(nowActivity, R.string.com_success);
                finish();
            }

            @Override
            public void onFailure(String returnData, int error, String success, int code) {
                ToastUtil.showToast(nowActivity, R.string.com_error);
                // Resetting num to 1 makes a retry start again from the first agreement photo.
                num = 1;
                progressDialog.cancel();
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Validates the form in order: name, phone, ID number, at least one ingredient, an ID photo,
     * then an agreement photo. The first failure closes the dialog and shows its message. When all
     * checks pass, it uploads the ID photos, whose results start the agreement upload chain.
     */
    private void clickSure() {
        provideName = responsiblePerson.getText().toString().trim();
        if (TextUtils.isEmpty(provideName)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请输入负责人姓名");
            return;
        }
        providePhone = contactInformation.getText().toString().trim();
        if (TextUtils.isEmpty(providePhone)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请输入负责人联系电话");
            return;
        }
        provideIdcode = idCard.getText().toString().trim();
        if (TextUtils.isEmpty(provideIdcode)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请输入负责人身份证");
            return;
        }
        if (chosedId.size() == 0) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请输入主要提供食材");
            return;
        }
        // A size of 1 means only the placeholder is present, so no ID photo has been picked.
        if (idCardlistPath.size() == 1) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请选择身份证照片");
            return;
        }
        if (hzxylistPath.size() == 1) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请选择合作协议照片");
            return;
        }

        progressDialog.show();
        // num and compactImg are reset so a second confirm after a failure does not append to the
        // paths of an earlier attempt.
        num = 1;
        compactImg = "";
        //身份证
        for (int i = 1; i < idCardlistPath.size(); i++) {
            uploadPic(idCardlistPath.get(i).getValueUrl(), progressDialog, new BaseActivity.DoWhenUpImgOver() {
                @Override
                public void toDo(String returnData) {
                    parseUploadResult(0, returnData);
                }
            }, false, "idPhoto");

        }
    }

    @OnClick({R.id.enterprise_type, R.id.btn_begin_time, R.id.btn_end_time, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enterprise_type:
                // The type wheel is built once, on first tap, and reuses dictionaryBeanList, so it
                // only lists types already loaded by getType.
                if (typeChoseView == null) {
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dictionaryBeanList) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean dictionaryBean = dictionaryBeanList.get(index);
                            if (dictionaryBean != null) {
                                return dictionaryBean.getValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean dictionaryBean) {
                            // Changing the type clears the chosen ingredients and the rows,
                            // because they belong to the previous type, then loads the list for
                            // the new type.
                            type = dictionaryBean.getId();
                            enterpriseType.setText(dictionaryBean.getValue());
                            chosedId.clear();
                            chosedName.clear();
                            mainIngredientsDataRows.clear();
                            mainIngredientsAdapter.notifyDataSetChanged();
                            getDictionaryByType(dictionaryBean.getType());
                        }
                    });
                    typeChoseView.bindData(dictionaryBeanList);
                }
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);
                break;
            case R.id.btn_begin_time:
                if (bcustomDatePicker == null) {
                    // The picker runs from "2010-01-01 00:00" up to the moment it is first
                    // created. Its result keeps only the date part.
                    bcustomDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String timestamp) {
                            beginTime.setText(timestamp.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    bcustomDatePicker.showSpecificTime(false);
                    bcustomDatePicker.setIsLoop(false);
                }
                String stringExtraBegin = beginTime.getText().toString();
                // With no date chosen yet, the picker opens at today's date, which is the date
                // part of the sdf format.
                String timeFormat = Util.isEmpty(stringExtraBegin) ? (sdf.format(new Date()).split(" "))[0] : stringExtraBegin;
                bcustomDatePicker.show(timeFormat);
                break;
            case R.id.btn_end_time:
                if (ecustomDatePicker == null) {
                    // Same setup as the begin-date picker, writing into the end-date field.
                    ecustomDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String timestamp) {
                            tvendTime.setText(timestamp.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    ecustomDatePicker.showSpecificTime(false);
                    ecustomDatePicker.setIsLoop(false);
                }
                String stringExtraEnd = tvendTime.getText().toString();
                String etimeFormat = Util.isEmpty(stringExtraEnd) ? (sdf.format(new Date()).split(" "))[0] : stringExtraEnd;
                ecustomDatePicker.show(etimeFormat);
                break;
            case R.id.btnSure:
                clickSure();
                break;
        }
    }

    /**
     * Records which photo list the next picked images belong to. onActivityResult reads it.
     */
    public void setIndexChose(int indexChose) {
        this.indexChose = indexChose;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a non-OK result, indexChose is set to -1 so that later results are ignored until a
        // list is chosen again.
        if (resultCode == RESULT_OK) {
            if (requestCode == 909 || requestCode == 188) {
                if (data != null) {
                    List<LocalMedia> medias = PictureSelector.obtainSelectorList(data);
                    if (medias != null && medias.size() > 0) {
                        for (LocalMedia media : medias) {
                            ImgUrl imgUrl = new ImgUrl();
                            imgUrl.setTextUrl("");
                            // The compressed path is used when the library compressed the image.
                            // Otherwise the original path is used.
                            if (media.isCompressed()) {
                                imgUrl.setValueUrl(media.getCompressPath());
                            } else {
                                imgUrl.setValueUrl(media.getPath());
                            }
                            // Media picked while indexChose is neither 0 nor 1 is dropped.
                            switch (indexChose) {
                                case 0:
                                    idCardlistPath.add(imgUrl);
                                    idCardphotoAdapter.notifyDataSetChanged();
                                    break;
                                case 1:
                                    hzxylistPath.add(imgUrl);
                                    hzxyphotoAdapter.notifyDataSetChanged();
                                    break;
                            }
                        }
                    }
                }
            }
        } else {
            indexChose = -1;
        }
    }
}
