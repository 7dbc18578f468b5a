/*
 * Collects and posts a report about a shop trading without a licence. The user types shop and
 * contact details, picks a region on an address wheel, picks an ascription from a list fetched for
 * that region, picks three dictionary-backed categories, picks a detailed address on a map screen
 * and adds photos. initData starts locating, puts a placeholder at index 0 of the photo list and
 * loads the three dictionaries into dialogData; onAddressChange fills the region fields and calls
 * getAscrion. On confirm, the required fields are checked, then the report is either submitted at
 * once or the photos are uploaded one at a time, with parseUploadResult and the handler advancing
 * num until submit runs. Fields such as province, manageType and strImage are shared state:
 * pickers and callbacks write them and submit reads them.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.NewChooseAddressWheel;
import com.evdevel.view.listener.NewOnAddressChangeListener;
import com.evdevel.view.listener.OnChangeListener;
import com.amap.api.location.AMapLocation;
import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.RegionIdAscrionBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.location.CustomLocationListener;
import com.example.innovation.utils.CoodinateCovertor;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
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
 * 无照经营上报界面
 */
public class UnlicensedGovernanceActivity extends BaseActivity implements CustomLocationListener.GetLocationListener, NewOnAddressChangeListener, PhotoDialogs.PhotoCallback {
    @BindView(R.id.shop_name)
    EditText shopName;
    @BindView(R.id.chosed_address)
    TextView chosedAddress;
    @BindView(R.id.chosed_ascrion)
    TextView tvChosedAscrion;
    @BindView(R.id.detail_address)
    TextView detailAddress;
    @BindView(R.id.fzr_name)
    EditText fzrName;
    @BindView(R.id.fzr_phone)
    EditText fzrPhone;
    @BindView(R.id.management_category)
    TextView managementCategory;
    @BindView(R.id.management_project)
    TextView managementProject;
    @BindView(R.id.reporting_problems)
    TextView reportingProblems;
    @BindView(R.id.result_description)
    EditText resultDescription;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.btn_chose_address)
    LinearLayout btnChoseAddress;
    @BindView(R.id.btn_chose_ascrion)
    LinearLayout btnChoseAscrion;
    @BindView(R.id.btn_management_category)
    LinearLayout btnManagementCategory;
    @BindView(R.id.btn_management_project)
    LinearLayout btnManagementProject;
    @BindView(R.id.btn_reporting_problems)
    LinearLayout btnReportingProblems;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    /**
     * Shows listPath in a three-column grid; it is built in initData and refreshed in
     * onActivityResult after new photos are inserted at index 1.
     */
    private PhotoAdapter photoAdapter;
    /**
     * Created once in initData and released in onDestroy; results arrive through
     * onGetLocationSuccess and onGetLocationFail.
     */
    private CustomLocationListener locationListner = null;
    /**
     * Set only from the picked-location result in onActivityResult, so they stay 0.0 until a
     * detailed address is chosen; submit converts them with CoodinateCovertor.gd2bd before
     * sending.
     */
    private double latitudem, longitudem;
    private NewChooseAddressWheel chooseAddressWheel = null;
    /**
     * One dialog shared by dictionary loads, validation, the photo upload chain and submit; the
     * validation returns, the dictionary and submit callbacks and a failed upload parse each
     * cancel it.
     */
    private ProgressDialog progressDialog;
    /**
     * Keeps only the first non-null fix; later fixes are ignored.
     */
    private AMapLocation location;
    /**
     * Filled by getAscrion for the current region and read by the ascription wheel; the same list
     * instance is kept and refilled so the wheel sees the latest entries.
     */
    private List<RegionIdAscrionBean> regionIdAscrionBeanList;
    private ChooseWheel ascrionWheel;
    /**
     * Region ids and names written by onAddressChange and sent by submit; an empty string means
     * that level was not chosen.
     */
    private String province = "";
    private String provinceName = "";
    private String city = "";
    private String cityName = "";
    private String district = "";
    private String areaName = "";
    private String street = "";
    private String streetName = "";
    private String address = "";
    /**
     * Dictionary ids picked on the three wheels; validation requires all three to be non-empty
     * before anything is uploaded.
     */
    private String manageType = "";
    private String manageProject = "";
    private String problem = "";
    private String problemName = "";
    private String storeName = "";
    private String reperson = "";
    private String tel = "";
    private String explain = "";
    /**
     * Read from the "fromWhere" extra, -1 when absent, and only consulted in submit.
     */
    private int mFromWhere;
    /**
     * Set by the ascription wheel and reset to empty on every region change, so a choice made for
     * the previous region does not linger.
     */
    private String ascrionId = "", ascrionName = "";
    /**
     * A key is present only after a successful parse, so a null lookup in onViewClicked means that
     * type has not loaded yet and triggers a reload.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>(); //按字典类型保存获取到的字典数据

    @Override
    void initView() {
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        mFromWhere = getIntent().getIntExtra("fromWhere", -1);
        tvTitle.setText(getString(R.string.unlicensed_governance));


        progressDialog = ShowDialog(R.string.please_wait);
        if (locationListner == null)
            locationListner = new CustomLocationListener(this, this);

        // The location callbacks never cancel this dialog; the dictionary callbacks started below
        // do.
        progressDialog.show();
        locationListner.getMyLocation();

        // Index 0 of listPath is a placeholder with empty paths and real photos start at index 1,
        // which is why num starts at 1 and a size above 1 means at least one photo was added.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);
        photoUtils = new PhotoUtils(nowActivity);

        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this, 5 + 1, 0, listPath, networkListPath, true);
        // Registers this activity as PhotoCallback, so camera and album requests from the adapter
        // reach onCamera and onAlbum.
        photoAdapter.setCallback(this);
        photoRecyclerView.setAdapter(photoAdapter);

        regionIdAscrionBeanList = new ArrayList<>();
        // All three dictionaries are requested up front so the wheels usually have data on the
        // first tap; a failed load is retried when its button is tapped.
        getDictionaryByType("qylx"); //获取企业类型字典
        getDictionaryByType("yyxm"); //获取经营项目字典
        getDictionaryByType("sbwt"); //获取上报问题字典

    }

    @Override
    void setOnListener() {
        chooseAddressWheel = new NewChooseAddressWheel(this, "1");
        // Region picks arrive in onAddressChange.
        chooseAddressWheel.setOnAddressChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationListner.destroyLocation();
    }

    @OnClick({R.id.btnSure, R.id.btn_chose_address, R.id.btn_chose_ascrion, R.id.btn_management_category, R.id.btn_management_project, R.id.btn_reporting_problems, R.id.detail_address})
    public void onViewClicked(final View view) {
        Intent intent;
        String str;
        switch (view.getId()) {
            case R.id.btnSure:
                // The dialog is shown before validation, so each early return below has to cancel
                // it again.
                progressDialog.show();
                storeName = shopName.getText().toString().trim();
                if (Util.isEmpty(storeName)) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "请输入店铺名称");
                    return;
                }
                // This check fails only when province, city and district are all empty; any one of
                // them being set lets it pass.
                if (Util.isEmpty(province) && Util.isEmpty(city) && Util.isEmpty(district)) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "请选择地址");
                    return;
                }
                // address is filled only from the picked-location result, so passing here also
                // means latitudem and longitudem were set from that result.
                if (Util.isEmpty(address)) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "请输入详细地址");
                    return;
                }
                // Contact name and phone are read but not required; empty values are sent as empty
                // strings.
                reperson = fzrName.getText().toString().trim();
                tel = fzrPhone.getText().toString().trim();
                if (Util.isEmpty(manageType)) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "请选择经营类别");
                    return;
                }
                if (Util.isEmpty(manageProject)) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "请选择经营项目");
                    return;
                }
                if (Util.isEmpty(problem)) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "请选择上报问题");
                    return;
                }
                explain = resultDescription.getText().toString().trim();

                // With only the placeholder in listPath there is nothing to upload, so submit runs
                // directly. Otherwise uploading starts at index num, which is 1 on a fresh
                // attempt, and each reply goes through parseUploadResult, which advances num and
                // posts to handler for the next image.
                if (listPath.size() > 1) {
                    //上传图片
                    uploadPic(listPath.get(num).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String url) {
                            // 图片上传后回调方法
                            parseUploadResult(url);
                        }
                    }, false, "suCheck");
                } else {
                    submit();
                }
                break;
            case R.id.btn_chose_address:
                Utils.hideKeyBoard(this);
                chooseAddressWheel.show(view);
                break;
            case R.id.btn_chose_ascrion:
                // A region must be chosen first, because the ascription list is fetched per region
                // in onAddressChange.
                if (Util.isEmpty(chosedAddress.getText().toString())) {
                    ToastUtil.showToast(nowActivity, "请先选择经营地址");
                    return;
                }

                // Unlike the dictionary wheels, this wheel is rebuilt on every tap, so it shows
                // whatever getAscrion last stored in regionIdAscrionBeanList.
                ascrionWheel = new ChooseWheel<>(nowActivity, new BaseWheelAdapter<RegionIdAscrionBean>(nowActivity, regionIdAscrionBeanList) {
                    @Override
                    protected CharSequence getItemText(int index1) {
                        RegionIdAscrionBean item = regionIdAscrionBeanList.get(index1);
                        if (item != null)
                            return item.getName();
                        else return null;
                    }
                }, new OnChangeListener() {
                    @Override
                    public void onChange(Object selected) {
                        ascrionId = ((RegionIdAscrionBean) selected).getId();
                        ascrionName = ((RegionIdAscrionBean) selected).getName();
                        tvChosedAscrion.setText(((RegionIdAscrionBean) selected).getName());
                    }
                });
                ascrionWheel.bindData(regionIdAscrionBeanList);
                Utils.hideKeyBoard(this);
                ascrionWheel.show(view);
                break;
            case R.id.btn_management_category:
                // A missing entry means the dictionary has not loaded; this starts another load
                // and returns, so the user must tap again once it arrives.
                if (dialogData.get("qylx") == null) {
                    getDictionaryByType("qylx");
                    return;
                }
                // The wheel is built once and cached; its adapter reads dialogData when drawing
                // items, and bindData passes it the same list.
                if (managementCategoryWheel == null) {
                    managementCategoryWheel = new ChooseWheel<>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int index1) {
                            DictionaryBean item = dialogData.get("qylx").get(index1);
                            if (item != null)
                                return item.getKeyValue();
                            else return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object selected) {
                            // manageType keeps the dictionary id while the label shows keyValue;
                            // submit sends the id.
                            manageType = ((DictionaryBean) selected).getId();
                            managementCategory.setText(((DictionaryBean) selected).getKeyValue());
                        }
                    });
                    managementCategoryWheel.bindData(dialogData.get("qylx"));
                }
                Utils.hideKeyBoard(this);
                managementCategoryWheel.show(view);
                break;
            case R.id.btn_management_project:
                // Same load-or-return rule as above, for the "yyxm" dictionary.
                if (dialogData.get("yyxm") == null) {
                    getDictionaryByType("yyxm");
                    return;
                }
                if (managementProjectWheel == null) {
                    managementProjectWheel = new ChooseWheel<>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("yyxm")) {
                        @Override
                        protected CharSequence getItemText(int index1) {
                            DictionaryBean item = dialogData.get("yyxm").get(index1);
                            if (item != null)
                                return item.getKeyValue();
                            else return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object selected) {
                            manageProject = ((DictionaryBean) selected).getId();
                            managementProject.setText(((DictionaryBean) selected).getKeyValue());
                        }
                    });
                    managementProjectWheel.bindData(dialogData.get("yyxm"));
                }
                Utils.hideKeyBoard(this);
                managementProjectWheel.show(view);
                break;
            case R.id.btn_reporting_problems:
                // Same load-or-return rule, for the "sbwt" dictionary.
                if (dialogData.get("sbwt") == null) {
                    getDictionaryByType("sbwt");
                    return;
                }
                if (reportingProblemsWheel == null) {
                    reportingProblemsWheel = new ChooseWheel<>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("sbwt")) {
                        @Override
                        protected CharSequence getItemText(int index1) {
                            DictionaryBean item = dialogData.get("sbwt").get(index1);
                            if (item != null)
                                return item.getKeyValue();
                            else return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object selected) {
                            // problem keeps the id and problemName the label text; submit sends
                            // both.
                            problem = ((DictionaryBean) selected).getId();
                            problemName = ((DictionaryBean) selected).getKeyValue();
                            reportingProblems.setText(((DictionaryBean) selected).getKeyValue());
                        }
                    });
                    reportingProblemsWheel.bindData(dialogData.get("sbwt"));
                }
                Utils.hideKeyBoard(this);
                reportingProblemsWheel.show(view);
                break;
            case R.id.detail_address:
                // chosedAddress holds the region names joined by onAddressChange and is passed to
                // the map screen as its starting address.
                str = chosedAddress.getText().toString();
                if (Util.isEmpty(str)) {
                    ToastUtil.showToast(nowActivity, "请先选择经营地址");
                    return;
                }
                intent = new Intent(nowActivity, ActivityMapChossing.class);
                intent.putExtra("address", str);
                // The reply is matched in onActivityResult by result code 16, not by this request
                // code.
                startActivityForResult(intent, 1);

                break;
        }
    }

    /**
     * Posts the type to the dictionary endpoint and parses the "items" array of the reply into
     * DictionaryBean objects stored under that type in dialogData. A null parse becomes an empty
     * list, so the key still marks the type as loaded. A JSONException stores nothing, so a later
     * tap retries the load. onFailure shows the text passed in requsetId.
     */
    private void getDictionaryByType(final String type) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        loadDataPost("https://www.report-service.example/gov/app/dictionary/getDictionaryByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int tag, String requsetId, int code) {
                        progressDialog.cancel();
                        try {
                            //存储字典
                            JSONObject object = new JSONObject(result);
                            String items = object.getString("items");
                            List<DictionaryBean> dictionaryBeans = new Gson().fromJson(items,
                                    new TypeToken<List<DictionaryBean>>() {
                                    }.getType());
                            if (dictionaryBeans == null) {
                                dictionaryBeans = new ArrayList<DictionaryBean>();
                            }
                            dialogData.put(type, dictionaryBeans);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(String result, int tag, String requsetId, int code) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, requsetId);
                    }
                }
        ));
    }


    /**
     * strImage collects the uploaded paths, each followed by a comma, e.g. "a/1.jpg,a/2.jpg,"
     * after two photos; num is the listPath index of the next photo to upload and starts at 1 to
     * skip the placeholder.
     */
    private String strImage = "";
    private int num = 1;

    /**
     * Builds the report from the fields set by validation, the pickers and the uploads, then posts
     * it. On success it sets result 1, broadcasts an "update" intent and finishes. On failure it
     * resets num and strImage, so the next confirm uploads every photo again from index 1.
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("storeName", Util.isEmpty(storeName) ? "" : storeName);
        map.put("province", province);
        map.put("provinceName", provinceName);
        map.put("city", Util.isEmpty(city) ? "" : city);
        map.put("cityName", Util.isEmpty(cityName) ? "" : cityName);
        map.put("area", Util.isEmpty(district) ? "" : district);
        map.put("areaName", Util.isEmpty(areaName) ? "" : areaName);
        map.put("street", Util.isEmpty(street) ? "" : street);
        map.put("streetName", Util.isEmpty(streetName) ? "" : streetName);

        //转成百度经纬度坐标
        MyLngLat mLngLat = CoodinateCovertor.gd2bd(new MyLngLat(longitudem, latitudem));
        map.put("lng", mLngLat.getLongitude() + "");
        map.put("lat", mLngLat.getLatitude() + "");

        map.put("address", Util.isEmpty(address) ? "" : address);
        map.put("reperson", Util.isEmpty(reperson) ? "" : reperson);
        map.put("tel", Util.isEmpty(tel) ? "" : tel);
        map.put("manageType", Util.isEmpty(manageType) ? "" : manageType);
        map.put("manageProject", Util.isEmpty(manageProject) ? "" : manageProject);
        map.put("problem", Util.isEmpty(problem) ? "" : problem);
        map.put("problemName", Util.isEmpty(problemName) ? "" : problemName);
        map.put("explain", Util.isEmpty(explain) ? "" : explain);
        map.put("imgs", Util.isEmpty(strImage) ? "" : strImage);
        // createUser falls back to "0", and permissionUserId to "-1", when no "id" preference is
        // stored.
        map.put("createUser", "" + SharedPrefUtils.getString(this, "id", "0"));
        if (mFromWhere != 1) {
            map.put("permissionCode", "appUserReport:delete");//字段权限
        } else {

            map.put("permissionCode", "appUserReport:delete");//字段权限

        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.report-service.example/gov/app/userReport/insertUserReport", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int tag, String requsetId, int code) {
                        btnSure.setEnabled(true);
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.com_success);
                        // Result code 1 tells the caller a report was saved; the broadcast carries
                        // only the action "update".
                        setResult(1);
                        Intent intent = new Intent("update");
                        sendBroadcast(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(String result, int tag, String requsetId, int code) {
                        btnSure.setEnabled(true);
                        progressDialog.cancel();
                        // Resetting here discards the paths already collected, so a retry starts
                        // the whole upload again at the first photo.
                        num = 1;
                        strImage = "";
                        ToastUtil.showToast(nowActivity, requsetId);
                    }
                }
        ));
    }

    /**
     * 解析图片上传后返回的数据
     *
     * @param json
     */
    private void parseUploadResult(String json) {
        // An empty reply stops the chain here without resetting num or strImage.
        if (TextUtils.isEmpty(json)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(UnlicensedGovernanceActivity.this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }

        Gson gson = new Gson();
        String path = "";
        UploadResultBean results = gson.fromJson(json, UploadResultBean.class);
        // getData holds the path the server stored the image under; an empty value counts as a
        // failed upload.
        path = results.getData();

        if (!TextUtils.isEmpty(path)) {
            // Turns encoded slashes back into "/", e.g. "img%2Fa.jpg" becomes "img/a.jpg", then
            // appends the path with a trailing comma.
            String strPath = path.replace("%2F", "/");
            strImage += strPath + ",";

            // num moves to the next listPath index, and message 1 lets handler choose between
            // uploading that photo and calling submit.
            num++;
            handler.sendEmptyMessage(1);
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            // On an empty path the chain stops and its state is reset, so the next confirm uploads
            // all photos again.
            num = 1;
            strImage = "";
            progressDialog.cancel();

            Toast.makeText(UnlicensedGovernanceActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_unlicensed_governance;
    }

    @Override
    public void onGetLocationSuccess(AMapLocation aMapLocation, MyLngLat location) {
        if (aMapLocation != null) {
            if (this.location == null)
                this.location = aMapLocation;
        }
    }

    @Override
    public void onGetLocationFail(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // Camera results (909) and album results (188) are handled the same way.
                case 909:
                case 188://图片选择结果回调
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                        if (selectList != null && selectList.size() > 0) {
                            for (LocalMedia localMedia : selectList) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setTextUrl("");
                                // Uses the compressed file when compression produced one,
                                // otherwise the original path.
                                if (localMedia.isCompressed()) {
                                    imgUrl.setValueUrl(localMedia.getCompressPath());
                                } else {
                                    imgUrl.setValueUrl(localMedia.getPath());
                                }
                                // Inserting at index 1 keeps the placeholder first and puts new
                                // photos ahead of older ones; choosing A then B in one batch gives
                                // [placeholder, B, A].
                                listPath.add(1, imgUrl);
                            }
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
        // A result code of 16 is read as a picked location, carrying "address", "latitudem" and
        // "longitudem" in its extras.
        if (resultCode == 16) {
            address = data.getExtras().getString("address");
            latitudem = data.getExtras().getDouble("latitudem");
            longitudem = data.getExtras().getDouble("longitudem");
            detailAddress.setText(address);
        }


    }

    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
        String manangeScope = "";
        String regionId = "";
        // A null province, city or area leaves its earlier id and name in place. A null street
        // clears the street from the previous choice.
        if (mprovinceEntity != null) {
            regionId = mprovinceEntity.getRegionId();
            province = mprovinceEntity.getRegionId();

            provinceName = mprovinceEntity.getRegionName();
            manangeScope += mprovinceEntity.getRegionName();
        }
        if (mcityEntity != null) {
            regionId = mcityEntity.getRegionId();
            city = mcityEntity.getRegionId();
            cityName = mcityEntity.getRegionName();
            manangeScope += mcityEntity.getRegionName();
        }
        if (mareaEntity != null) {
            regionId = mareaEntity.getRegionId();
            district = mareaEntity.getRegionId();
            areaName = mareaEntity.getRegionName();
            manangeScope += mareaEntity.getRegionName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getRegionId();
            street = mstreetEntity.getRegionId();
            streetName = mstreetEntity.getRegionName();
            manangeScope += mstreetEntity.getRegionName();
        } else {
            street = "";
            streetName = "";
        }

        chosedAddress.setText(manangeScope);
        // Clearing the ascription label and id before the fetch forces a new pick that matches the
        // new region.
        tvChosedAscrion.setText(null);
        ascrionId = "";
        getAscrion(regionId);


    }

    /**
     * Posts the region id and refills regionIdAscrionBeanList with the reply, which is parsed
     * directly as a JSON array. A null parse leaves the list empty, and a failure leaves it
     * unchanged. Clearing in place keeps the same list instance that the ascription wheel's
     * adapter reads.
     */
    private void getAscrion(String regionId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", regionId);
        loadDataPost("https://www.report-service.example/gov/app/organizationAscription/getSuperviseByRegionId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int tag, String requsetId, int code) {
                        List<RegionIdAscrionBean> list = new Gson().fromJson(result,
                                new TypeToken<List<RegionIdAscrionBean>>() {
                                }.getType());
                        regionIdAscrionBeanList.clear();
                        if (list != null) {
                            regionIdAscrionBeanList.addAll(list);
                        }
                    }

                    @Override
                    public void onFailure(String result, int tag, String requsetId, int code) {

                    }
                }
        ));
    }

    /**
     * Index 0 is the placeholder and later entries are local file paths; the adapter, the upload
     * chain and onAlbum's limit all read it. networkListPath is only passed to the adapter.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    private final ArrayList<String> networkListPath = new ArrayList<>();

    private PhotoUtils photoUtils;

    @Override
    public void onCamera() {
        // Request code 909 is matched in onActivityResult together with the album's 188.
        PictureSelectorUtils.openCamera(this)
                .forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // Limits the album pick to 6 minus (item count - 1); with an adapter item count of 3, up
        // to 4 more images can be chosen.
        model.setMaxSelectNum(6 - (photoAdapter.getItemCount() - 1));
        model.forResult(188);
    }

    /**
     * Each wheel is built on its first tap and reused after that.
     */
    private ChooseWheel managementCategoryWheel, managementProjectWheel, reportingProblemsWheel;

    /**
     * The no-argument Handler constructor binds to the looper of the thread creating the activity;
     * message 1 is sent by parseUploadResult after each successful upload.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                // Example: the placeholder plus two photos gives size 3; after uploads at indexes
                // 1 and 2, num is 3, so submit runs.
                if (num >= listPath.size()) {//图片已全部上传
                    submit();
                } else {
                    //上传下一张图片
                    uploadPic(listPath.get(num).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String url) {
                            // 图片上传后回调方法
                            parseUploadResult(url);
                        }
                    }, false, "suCheck");
                }
            }
        }

    };

}
