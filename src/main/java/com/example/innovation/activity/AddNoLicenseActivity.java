/*
 * Creates or edits a report about a shop without a licence. The form collects the shop name, an
 * address with map-picked coordinates, a supervising region, report types from a tag layout, a
 * category from a dictionary list, a date, contacts, a remark and photos. On start it loads the
 * type options and the dictionary, and when an "id" extra is present it also loads the stored
 * record and fills the form. Submitting validates the fields, then uploads new local photos one by
 * one, with each step handed to the Handler. The returned paths are joined with the already-remote
 * ones into a comma-separated string, and the form is posted to the update endpoint if an id
 * exists, otherwise to insert. listPath, networkListPath, mUploadPath, mIndex and mStrImage are
 * shared by that upload chain and must be reset before each run.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseShopAscriptionWheel;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.listener.NewShopOnAscriptionChangeListener;
import com.evdevel.view.listener.OnChangeListener;
import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.AscriptionBean;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.NoLicenseMo;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无证上报
 */
public class AddNoLicenseActivity extends BaseActivity implements NewShopOnAscriptionChangeListener, PhotoDialogs.PhotoCallback {

    @BindView(R.id.et_shopName)
    EditText mEtShopName;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.photo_rv)
    RecyclerView mPhotoRv;
    private PhotoAdapter mAdapter;
    /**
     * Server paths of images that came with the loaded record; they are appended to mStrImage on
     * submit and never uploaded again.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Index 0 is always the blank placeholder added in initView, and real photos start at index 1.
     * Local picks have a valueUrl, while remote ones have only a textUrl; checkSubmit uses that
     * difference to choose what to upload.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    @BindView(R.id.address_view)
    View mAddressView;
    @BindView(R.id.tv_supervise)
    TextView mTvSupervise;
    @BindView(R.id.tgl_type)
    TagFlowLayout mTglType;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    private TagAdapter mTagAdapter;
    @BindView(R.id.et_person)
    TextView mEtPerson;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Region picker whose selection comes back through onAddressChange.
     */
    private ChooseShopAscriptionWheel aschooseWheel = null;
    /**
     * Id of the deepest region level the user selected, sent as supId; it stays empty until a
     * region is chosen.
     */
    private String mRegionId = "";
    private NCustomDatePicker mDatePicker;
    /**
     * Report type options backing the tag adapter; the selected tag positions index into this list
     * when submit builds the type string.
     */
    private final List<DictionaryBean> mData = new ArrayList<>();
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Comma-joined image paths for the "img" field, rebuilt on every submit attempt.
     */
    private String mStrImage = "";
    /**
     * Local photos that still need uploading, collected in checkSubmit from listPath entries with
     * a non-empty valueUrl.
     */
    private final ArrayList<ImgUrl> mUploadPath = new ArrayList<>();
    /**
     * Position in mUploadPath of the next photo to upload; it is advanced by parseUploadResult.
     */
    private int mIndex;
    /**
     * A non-empty value means edit mode: the detail is loaded, and submit sends the id to the
     * update endpoint.
     */
    private String mId;
    /**
     * Comma-separated type ids from the loaded record, used to preselect tags in whichever of
     * getType or setData runs after the options arrive.
     */
    private String mType = "";
    private ProgressDialog progressDialog;
    /**
     * Coordinates from the map picker or the loaded record, sent as lat and lng; if neither sets
     * them, they are sent as 0.0.
     */
    private double mLatitudem;
    private double mLongitudem;
    @BindView(R.id.tv_catering_industry)
    TextView tvCaterIndustry;
    /**
     * Dictionary lists keyed by their type string, filled by getDictionaryByType.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();//数据字典
    private ChooseWheel typeChoseView;

    /**
     * Id of the chosen category, sent as orgType; checkSubmit refuses to continue while it is
     * empty.
     */
    private String cyType = "";


    @Override
    public int setContentViewId() {
        progressDialog = ShowDialog(R.string.please_wait);
        mId = getIntent().getStringExtra("id");
        return R.layout.ac_add_no_license;
    }

    @Override
    void setOnListener() {
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText("无证上报");
        // The pattern includes hours and minutes, so splitting on the space and taking element 0
        // keeps only the date part.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        mTvDate.setText(mSimpleDateFormat.format(new Date()).split(" ")[0]);
        // Placeholder entry that always occupies index 0, so the adapter count minus one equals
        // the number of real photos.
        ImgUrl localMedia2 = new ImgUrl();
        localMedia2.setTextUrl("");
        localMedia2.setValueUrl("");
        listPath.add(localMedia2);
        mPhotoRv.setLayoutManager(new GridLayoutManager(this, 3));
        // The same limit of 6 photos is used again when onAlbum computes how many more can be
        // picked.
        mAdapter = new PhotoAdapter(this, 6, 0,
                listPath, networkListPath, true);
        mAdapter.setCallback(AddNoLicenseActivity.this);
        mPhotoRv.setAdapter(mAdapter);
        // The adapter holds the mData list itself, so adding to mData and calling
        // notifyDataChanged is enough to refresh the tags; each tag shows keyName.
        mTagAdapter = new TagAdapter<DictionaryBean>(mData) {

            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean s) {
                TextView tv = (TextView) LayoutInflater.from(AddNoLicenseActivity.this).inflate(R.layout.item_tag_flow,
                        mTglType, false);
                tv.setText(s.getKeyName());
                return tv;
            }
        };
        mTglType.setAdapter(mTagAdapter);
    }

    @Override
    void initData() {
        // The region picker is created here, before the user can tap tv_supervise, which calls
        // aschooseWheel.show.
        aschooseWheel = new ChooseShopAscriptionWheel(nowActivity, "0",
                SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        aschooseWheel.setOnAddressChangeListener(this);
        // getType and getDetail run at the same time and may return in either order, which is why
        // both paths apply the mType preselection.
        getType();
        if (!TextUtils.isEmpty(mId)) {  //编辑进入
            getDetail();
        }

        getDictionaryByType("wzsb_lx");
    }


    /**
     * 获取字典
     */
    private void getDictionaryByType(final String type) {
        // The progress dialog is shared with the other requests and is cancelled on every callback
        // path below.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);

        loadDataPost("https://www.report-host.example/gov/app/dictionary/getDictionaryByType",
                map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String data, int totalPage, String tag, int code) {

                        try {
                            JSONObject json = new JSONObject(data);
                            // The response must be a JSON object with an "items" array. If parsing
                            // fails, a toast is shown and no entry is stored, so tapping the
                            // category field later shows the no-data toast.
                            String items = json.getString("items");
                            Gson gson = new Gson();
                            List<DictionaryBean> list = gson.fromJson(items, new TypeToken<List<DictionaryBean>>() {
                            }.getType());
                            dialogData.put(type, list);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.cancel();
                    }

                    @Override
                    public void onFailure(String FailuredData, int totalPage, String tag, int code) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, tag);
                    }
                }));
    }


    /**
     * Loads the report type options that become the tags in mTglType.
     */
    private void getType() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", "sblx-wz");
        loadDataPost("https://www.report-host.example/gov/app/unReport/selectGroupByType",
                map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String data, int totalPage, String tag, int code) {
                        progressDialog.cancel();
                        // Unlike the dictionary call, this response body is itself the JSON array
                        // of DictionaryBean.
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            List<DictionaryBean> bean = gson.fromJson(data, new TypeToken<List<DictionaryBean>>() {
                            }.getType());
                            if (bean != null && bean.size() > 0) {
                                mData.addAll(bean);
                                mTagAdapter.notifyDataChanged();
                                // The detail response may already have set mType. Each id is
                                // matched against mData to collect tag positions, and ids with no
                                // match are ignored. For example, mType "3,7" with mData ids
                                // "7","3","9" gives positions {1,0}.
                                if (!TextUtils.isEmpty(mType)) {
                                    Set<Integer> selected = new HashSet<>();// 1、创建set集合
                                    String[] strings = mType.split(","); // 2、分割字符串
                                    for (int j = 0; j < strings.length; j++) {
                                        for (int i = 0; i < mData.size(); i++) {
                                            if (strings[j].equals(mData.get(i).getId())) {
                                                selected.add(i);
                                            }
                                        }
                                    }
                                    mTagAdapter.setSelectedList(selected);
                                }
                                mTagAdapter.notifyDataChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String FailuredData, int totalPage, String tag, int code) {
                        progressDialog.cancel();
                        ToastUtil.showToast(AddNoLicenseActivity.this, tag);
                    }
                }));
    }

    /**
     * Fetches the stored record for mId and passes the parsed NoLicenseMo to setData.
     */
    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        loadDataPost("https://www.report-host.example/gov/app/unReport/detail",
                map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String data, int totalPage, String tag, int code) {
                        progressDialog.cancel();
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            NoLicenseMo supervisorBean = gson.fromJson(data, NoLicenseMo.class);
                            if (supervisorBean != null) {
                                setData(supervisorBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String FailuredData, int totalPage, String tag, int code) {
                        progressDialog.cancel();
                        ToastUtil.showToast(AddNoLicenseActivity.this, tag);
                    }
                }));
    }

    /**
     * Fills every form field from the stored record and also restores the hidden state that submit
     * reads: the coordinates, cyType, mType and the remote photo paths.
     */
    private void setData(NoLicenseMo supervisorBean) {
        mTvDate.setText(supervisorBean.createTime);
        mEtShopName.setText(supervisorBean.name);
        mEtName.setText(TextUtils.isEmpty(supervisorBean.checkName) ? "" : supervisorBean.checkName);
        mEtAddress.setText(supervisorBean.address);
        mLatitudem = supervisorBean.lat;
        mLongitudem = supervisorBean.lng;
        // Showing the address views marks the location as already chosen, which satisfies the
        // visibility check in checkSubmit.
        mEtAddress.setVisibility(View.VISIBLE);
        mAddressView.setVisibility(View.VISIBLE);
        mType = supervisorBean.type;
        cyType = supervisorBean.orgType;
        tvCaterIndustry.setText(supervisorBean.orgTypeName);
        if (!TextUtils.isEmpty(mType)) {
            // Tags can only be preselected once the options are loaded; if they are not loaded
            // yet, getType does it when it returns.
            if (mData != null && mData.size() > 0) {
                Set<Integer> selected = new HashSet<>();// 1、创建set集合
                String[] strings = mType.split(","); // 2、分割字符串
                for (int j = 0; j < strings.length; j++) {
                    for (int i = 0; i < mData.size(); i++) {
                        if (strings[j].equals(mData.get(i).getId())) {
                            selected.add(i);
                        }
                    }
                }
                mTagAdapter.setSelectedList(selected);
            }
            mTagAdapter.notifyDataChanged();
        }
        mEtPerson.setText(TextUtils.isEmpty(supervisorBean.person) ? "" : supervisorBean.person);
        mEtPhone.setText(TextUtils.isEmpty(supervisorBean.tel) ? "" : supervisorBean.tel);
        mTvSupervise.setText(TextUtils.isEmpty(supervisorBean.supName) ? "" : supervisorBean.supName);
        mTvDate.setText(TextUtils.isEmpty(supervisorBean.beginTime) ? "" : supervisorBean.beginTime);
        mEtRemark.setText(TextUtils.isEmpty(supervisorBean.remark) ? "" : supervisorBean.remark);

        // Each remote path goes into networkListPath so that submit sends it again, and into
        // listPath with only a textUrl so that checkSubmit does not upload it.
        if (!TextUtils.isEmpty(supervisorBean.img)) {
            String[] imgs = supervisorBean.img.split(",");
            for (String s : imgs) {
                networkListPath.add(s);
                ImgUrl localMedia2 = new ImgUrl();
                localMedia2.setTextUrl(s);
                listPath.add(localMedia2);
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.tv_location, R.id.tv_supervise, R.id.tv_date, R.id.btn_submit, R.id.tv_catering_industry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:  //定位
                // The map screen's reply is matched in onActivityResult by result code 16, not by
                // this request code.
                startActivityForResult(new Intent(nowActivity, ActivityMapChossing.class), 1);
                break;
            case R.id.tv_supervise:  //选择所属监管局
                Utils.hideKeyBoard(nowActivity);
                aschooseWheel.show(view);
                break;
            case R.id.tv_date:  //日期
                // The picker is built once and reused. Its range runs from the fixed start up to
                // the current time, and it opens at whatever date the field currently shows.
                if (mDatePicker == null) {
                    mDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            // The picker returns date and time; only the part before the space is
                            // kept.
                            mTvDate.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", mSimpleDateFormat.format(new Date()), false);
                    mDatePicker.showSpecificTime(false); // 不显示时和分
                    mDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                mDatePicker.show(mTvDate.getText().toString());
                break;

            case R.id.tv_catering_industry:
                // The list is available only after getDictionaryByType has succeeded; until then
                // the user gets a no-data toast.
                if (dialogData.get("wzsb_lx")!=null) {
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity
                            ,dialogData.get("wzsb_lx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            // Wheel rows show keyValue, and the picked bean's keyValue and id fill
                            // the label and cyType.
                            DictionaryBean bean = dialogData.get("wzsb_lx").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object result) {
                            DictionaryBean bean = (DictionaryBean) result;
                            tvCaterIndustry.setText(bean.getKeyValue());
                            cyType = bean.getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("wzsb_lx"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(view);
                }else {
                    ToastUtil.showToast(this,getString(R.string.not_data));
                }
                break;

            case R.id.btn_submit:   //提交
                checkSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the required fields in order and stops at the first failure with a toast. When all
     * pass, it starts the upload chain, or submits at once if there are no new local photos.
     */
    private void checkSubmit() {
        if (TextUtils.isEmpty(mEtShopName.getText().toString().trim())) {
            ToastUtil.showToast(this, "请填写实体店名称");
            return;
        }

        // A GONE address field is treated as no location having been picked yet.
        if (mEtAddress.getVisibility() == View.GONE) {
            ToastUtil.showToast(this, "请先进行定位地址");
            return;
        }

        if (TextUtils.isEmpty(mEtAddress.getText().toString().trim())) {
            ToastUtil.showToast(this, "请填写详细地址");
            return;
        }

        if (Util.isEmpty(cyType)) {
            ToastUtil.showToast(this, "请选择餐饮业态");
            return;
        }

        if (mTglType.getSelectedList() == null || mTglType.getSelectedList().size() == 0) {
            ToastUtil.showToast(this, "请选择上报类型");
            return;
        }

        // The count minus one removes the placeholder, so this fails when no photo has been added.
        if (mAdapter.getItemCount() - 1 <= 0) {
            ToastUtil.showToast(this, "请至少添加一张照片");
            return;
        }
        progressDialog.show();
        // Upload state is reset so that a retry after a failed upload starts from the first photo
        // with an empty path string.
        mIndex = 0;
        mStrImage = "";
        mUploadPath.clear();
        // The loop starts at 1 to skip the placeholder, and only local picks carry a valueUrl.
        for (int i = 1; i < listPath.size(); i++) {
            if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                mUploadPath.add(listPath.get(i));
            }
        }
        if (mUploadPath.size() > 0) {
            // Only the first photo is uploaded here; parseUploadResult and the Handler continue
            // the chain until mIndex reaches the end.
            uploadPic(mUploadPath.get(mIndex).getValueUrl(), progressDialog,
                    new BaseActivity.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String jsonString) {
                            parseUploadResult(jsonString);

                        }
                    }, false, "suCheck");
        } else {
            // With no new photos, the remote paths are joined directly; for example, "a" and "b"
            // become "a,b".
            for (int i = 0; i < networkListPath.size(); i++) {
                if (TextUtils.isEmpty(mStrImage)) {
                    mStrImage = networkListPath.get(i);
                } else {
                    mStrImage += "," + networkListPath.get(i);
                }
            }
            submit();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // 188 is the request code used by both onCamera and onAlbum.
                    case 188:
                        if (data != null) {
                            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                            if (result != null && result.size() > 0) {
                                ImgUrl videoUrlBean;
                                for (LocalMedia localMedia : result) {
                                    videoUrlBean = new ImgUrl();
                                    videoUrlBean.setTextUrl("");
                                    // The compressed file is preferred when the selector produced
                                    // one.
                                    if (localMedia.isCompressed()) {
                                        videoUrlBean.setValueUrl(localMedia.getCompressPath());
                                    } else {
                                        videoUrlBean.setValueUrl(localMedia.getPath());
                                    }
                                    // Inserting at 1 keeps the placeholder at 0 and puts new
                                    // photos first, in reverse pick order: picks A then B give
                                    // placeholder, B, A.
                                    listPath.add(1, videoUrlBean);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
                break;
            case 16://地图选点回传
                // The map picker returns the address text and coordinates under these extra keys.
                String addr = data.getExtras().getString("address");
                mLatitudem = data.getExtras().getDouble("latitudem");
                mLongitudem = data.getExtras().getDouble("longitudem");
                mEtAddress.setText(addr);
                mEtAddress.setVisibility(View.VISIBLE);
                mAddressView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
        // The deepest non-null level wins for both the id and the label. For example, a province
        // and city with no area or street give the city's id and name; if all are null, the id is
        // empty and the default label is shown.
        String type = "监管局";
        mRegionId = "";
        if (mprovinceEntity != null) {
            mRegionId = mprovinceEntity.getId();
            type = mprovinceEntity.getName();
        }
        if (mcityEntity != null) {
            mRegionId = mcityEntity.getId();
            type = mcityEntity.getName();
        }
        if (mareaEntity != null) {
            mRegionId = mareaEntity.getId();
            type = mareaEntity.getName();
        }
        if (mstreetEntity != null) {
            mRegionId = mstreetEntity.getId();
            type = mstreetEntity.getName();
        }
        mTvSupervise.setText(type);
    }

    @Override
    public void onCamera() {
        // Both camera and album results come back under request code 188.
        PictureSelectorUtils.openCamera(this).forResultActivity(188);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(this);
        // Remaining slots are 6 minus the current photos: with 2 photos the adapter count is 3, so
        // 4 more may be picked.
        pictureSelectionModel.setMaxSelectNum(6 - (mAdapter.getItemCount() - 1));
        pictureSelectionModel.forResult(188);
    }

    //上传图片结果
    private void parseUploadResult(String data) {
        // An empty reply stops the whole chain and hides the dialog; the user has to press submit
        // again.
        if (TextUtils.isEmpty(data)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean uploadResultBean = gson.fromJson(data, UploadResultBean.class);
        String url = uploadResultBean.getData();
        if (!TextUtils.isEmpty(url)) {
            // Encoded slashes in the returned path are turned back into "/" before the path is
            // joined.
            String finalurl = url.replace("%2F", "/");
            if (TextUtils.isEmpty(mStrImage)) {
                mStrImage = finalurl;
            } else {
                mStrImage += "," + finalurl;
            }
            mIndex = mIndex + 1;
            // Message 1 makes the Handler upload the next photo, or submit once all are done.
            handler.sendEmptyMessage(1);
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            // On failure the partial path string is discarded so that the next submit starts
            // clean.
            mIndex = 0;
            mStrImage = "";
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the form map from the current view values and the stored ids and coordinates, then
     * posts it.
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("name", mEtShopName.getText().toString().trim());
        map.put("checkName", TextUtils.isEmpty(mEtName.getText().toString().trim()) ? "" : mEtName.getText().toString().trim());
        map.put("address", mEtAddress.getText().toString().trim());
        StringBuffer buffer = new StringBuffer();
        // Selected tag positions are mapped to mData ids, and the trailing comma is removed
        // afterwards; for example, positions 0 and 2 with ids "3" and "9" give "3,9".
        for (Integer integer : mTglType.getSelectedList()) {
            buffer.append(mData.get(integer).getId());
            buffer.append(",");
        }
        if (buffer.toString().endsWith(",")) {
            map.put("type", buffer.toString().substring(0, buffer.toString().length() - 1));
        } else {
            map.put("type", buffer.toString());
        }
        map.put("supId", mRegionId);
        map.put("beginTime", mTvDate.getText().toString().trim());
        map.put("remark", TextUtils.isEmpty(mEtRemark.getText().toString().trim()) ? "" : mEtRemark.getText().toString().trim());
        map.put("img", mStrImage); // 图片
        // 被检人姓名
        map.put("person", TextUtils.isEmpty(mEtPerson.getText().toString().trim()) ? "" : mEtPerson.getText().toString().trim());
        // 被检人联系方式
        map.put("tel", TextUtils.isEmpty(mEtPhone.getText().toString().trim()) ? "" : mEtPhone.getText().toString().trim());
        // "-1" is sent when no user id is stored.
        map.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("organizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        // Doubles are sent as text, for example "0.0" when no location was set.
        map.put("lng", String.valueOf(mLongitudem));
        map.put("lat", String.valueOf(mLatitudem));
        map.put("orgType", cyType);

        String url;
        // Edit mode sends the existing id and targets the update endpoint instead of insert.
        if (!TextUtils.isEmpty(mId)) {
            map.put("id", mId);
            url = "https://www.report-host.example/gov/app/unReport/update";
        } else {
            url = "https://www.report-host.example/gov/app/unReport/insert";
        }
        loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int totalPage, String tag, int code) {
                progressDialog.dismiss();
                ToastUtil.showToast(AddNoLicenseActivity.this, "提交成功");
                // RESULT_OK tells the calling screen that a report was saved before this one
                // closes.
                AddNoLicenseActivity.this.setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onFailure(String FailuredData, int totalPage, String tag, int code) {
                progressDialog.dismiss();
                ToastUtil.showToast(AddNoLicenseActivity.this, tag);

            }
        }));
    }

    /**
     * Drives the photo upload chain on the main thread, one upload per message 1.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //判断是否上传完成
                    if (mIndex >= mUploadPath.size()) {
                        if (networkListPath != null && networkListPath.size() > 0) {
                            for (int i = 0; i < networkListPath.size(); i++) {
                                mStrImage += "," + networkListPath.get(i);
                            }
                        }
                        submit();
                    } else {
                        // mIndex was advanced in parseUploadResult, so this uploads the next
                        // pending photo.
                        uploadPic(mUploadPath.get(mIndex).getValueUrl(), progressDialog,
                                new BaseActivity.DoWhenUpImgOver() {
                                    @Override
                                    public void toDo(String jsonString) {
                                        parseUploadResult(jsonString);

                                    }
                                }, false, "suCheck");
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
