/*
 * Collects a shop's registration details and posts them to the server, either as a new shop or,
 * when an orgId extra is present, as an edit of an existing organization whose fields are
 * prefilled by getDetail. initView loads the district tags and wires the photo delete buttons;
 * initData loads the enterprise-type dictionary and wires the pickers, the location button, the
 * photo buttons and the submit button. Submitting validates the form, then uploads the newly
 * picked local photos one at a time through uploadPic, parseUploadResult and the handler. Each
 * returned path is appended to imgHttp, and after the last upload submitDate or updateDate builds
 * the request. Back navigation goes through back(), which offers a save-or-quit dialog once any
 * field holds data.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseShopAscriptionWheel;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.NewChooseAddressWheel;
import com.evdevel.view.listener.NewOnAddressChangeListener;
import com.evdevel.view.listener.NewShopOnAscriptionChangeListener;
import com.evdevel.view.listener.OnChangeListener;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.AscriptionBean;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.ManageDetailBean;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.PqBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.location.CustomLocationListener;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own location, photo-source, address-wheel and supervising-unit listener, so
 * every picker and dialog reports its result straight into the fields below.
 */
public class NewShopRegisterActivity extends BaseActivity implements CustomLocationListener.GetLocationListener, PhotoDialogs.PhotoCallback, NewOnAddressChangeListener, NewShopOnAscriptionChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.name_of_registration)
    EditText nameOfRegistration;
    @BindView(R.id.name_of_store)
    EditText nameOfStore;
    @BindView(R.id.input_chose_region)
    EditText inputChoseRegion;
    @BindView(R.id.btn_chose_street)
    TextView btnChoseStreet;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.input_detailed_address)
    EditText inputDetailedAddress;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_licenseKey)
    EditText inputLicenseKey;
    @BindView(R.id.input_yy_zz)
    EditText inputYyZz;
    @BindView(R.id.tv_jgj)
    TextView tvJgj;
    @BindView(R.id.rl_jgj)
    RelativeLayout rlJgj;
    @BindView(R.id.choose_dw)
    TextView chooseDw;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.img_add_yy)
    ImageView imgAddYy;
    @BindView(R.id.img_add_xkz)
    ImageView imgAddXkz;
    @BindView(R.id.delete_xkz)
    ImageButton deleteXkz;
    @BindView(R.id.delete_yy)
    ImageButton deleteYy;
    @BindView(R.id.belong_area)
    TextView belongArea;
    @BindView(R.id.fl_belongArea)
    TagFlowLayout flBelongArea;
    @BindView(R.id.chosed_text)
    TextView chosedText;
    @BindView(R.id.tv_qm)
    TextView tvQm;
    /**
     * Holds the first non-null fix only; onGetLocationSuccess ignores later fixes once this is
     * set, so lng and lat keep their first values.
     */
    private AMapLocation location;
    private String mSuperviseId;
    /**
     * Starts as an empty string rather than null, so back(), the submit checks and the request
     * builders can all test it with TextUtils.isEmpty.
     */
    private String lng = "";
    private String lat = "";
    private ProgressDialog progressDialog;
    private CustomLocationListener locationListner = null;
    /**
     * Set by the image tap just before the photo dialog opens, so that onActivityResult knows
     * which slot the picked picture belongs to; with -1 a result fills neither slot.
     */
    private int type = -1;//凭证类型（1：营业执照，2：许可证）

    //上传图片相关参数
    private final List<String> listPic = new ArrayList<>();
    /**
     * Receives server paths in the order the uploads finish; the request builders read index 0 as
     * licenseImg and index 1 as permitnumberImg.
     */
    private final List<String> imgHttp = new ArrayList<>();
    /**
     * Keyed by dictionary type and filled by getDictionaryByType; while a key is absent, the type
     * button shows a no-data toast instead of a wheel.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    /**
     * Reset to 0 before each upload run and advanced by the handler after each successful upload
     * until it reaches listPic.size().
     */
    private int mCurrentIndex = 0;//照片数组中的下标，用于依次上传照片的判断
    /**
     * Always this activity, handed to each new PhotoDialogs so its camera or album choice calls
     * onCamera or onAlbum here.
     */
    private PhotoDialogs.PhotoCallback mCallback;
    /**
     * Holds a local file path written by onActivityResult, not a server path; a non-null value
     * means the picture still has to be uploaded.
     */
    private String imgYyZz;//监管经凭证营业执照
    private String imgXkz;//监管经凭证许可证

    /**
     * Holds the server path prefilled by getDetail, so the required-photo checks pass in edit mode
     * without the user picking the picture again.
     */
    private String reImgYyZz;//监管经重新上传营业执照
    private String reImgXkz;//监管经重新许可证

    private TextView restaurant_type;//选择的企业类型
    private ChooseWheel typeChoseView;//分类选择器
    private RelativeLayout btn_restaurant_type;//选择企业类型

    /**
     * Stays null until the type wheel or getDetail supplies an id; submit refuses to continue
     * while it is null.
     */
    private String strQyLx = null;//企业类型code码
    /**
     * Backing list of mPqAdapter; getPqMask appends to it and getDetail searches it for the saved
     * district.
     */
    private List<PqBean> mPq;
    private List<PqBean> mJgj;
    private TagAdapter<PqBean> mPqAdapter;
    /**
     * Sent as districtId exactly as stored; "-1" means no district tag is selected.
     */
    private String mPqId = "-1";
    /**
     * Index of the last tapped tag. A tap on a new tag selects its id; a second tap on the same
     * tag sets mPqId back to "-1".
     */
    private int hisPosition = -1;
    /**
     * Always null; the chosen supervising unit is held in regionId instead.
     */
    private final String superviseId = null;
    /**
     * Read from the launching intent in initView. A non-null value switches the screen to edit
     * mode: fields are prefilled, updateDate is used instead of submitDate, and listPic is not
     * cleared before uploads.
     */
    private String orgId;
    //地址管理
    private String province = "", city = "", area = "", street = "", detailAddress = "";
    /**
     * Display names parallel to the region codes above; they are joined for the street button text
     * and for fullAddress.
     */
    private String provinceName = "", cityName = "", areaName = "", streetName = "";
    /**
     * Created in setOnListener; the street button's click handler calls show on it, so that method
     * has to run before any tap.
     */
    private NewChooseAddressWheel chooseAddressWheel = null;//地址选择器
    /**
     * Rebuilt from the names plus the detail text each time submitDate or updateDate runs.
     */
    private String fullAddress = "";//完整地址
    /**
     * Set to true only when saving from the back dialog, so the success callbacks finish without
     * opening the next registration step.
     */
    private boolean isBack = false; //控制销毁流程
    /**
     * Created in initData with "0" and the stored organizationId; its selection arrives in the
     * AscriptionBean overload of onAddressChange.
     */
    private ChooseShopAscriptionWheel aschooseWheel = null;
    private AlertDialog mDialog;
    /**
     * Only ever set to true by back(); once set, later back presses show the dialog even if the
     * fields have since been cleared.
     */
    private boolean isNullDate; //有数据，弹框

    /**
     * Null until the supervising-unit wheel or getDetail sets it; the wheel callback first sets it
     * to "", which already passes the submit null check.
     */
    private String regionId;//监管单位id

    @Override
    void initView() {
        // btn_restaurant_type is assigned below and used by initData, so this method must run
        // before initData.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The dialog has to exist before getPqMask, which calls show on it right away.
        progressDialog = ShowDialog(R.string.please_wait);
        // At this point orgId has not yet been read from the intent, so this request always
        // queries by the stored organizationId.
        getPqMask();

        //选择类型
        btn_restaurant_type = findViewById(R.id.btn_restaurant_type);
        // Relies on the layout's child order: child 0 is the label and child 1 shows the chosen
        // type name.
        TextView textView = (TextView) btn_restaurant_type.getChildAt(0);
        textView.setText("企业类型");
        restaurant_type = (TextView) btn_restaurant_type.getChildAt(1);

        mCallback = this;
        mPq = new ArrayList<>();

        mJgj = new ArrayList<>();
        //行政区域标签
        mPqAdapter = new TagAdapter<PqBean>(mPq) {
            @Override
            public View getView(FlowLayout parent, int position, PqBean dictionaryBean) {
                TextView textView = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.common_tag_selector, flBelongArea, false);
                textView.setText(dictionaryBean.getName());
                return textView;
            }
        };
        flBelongArea.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.i("setOnTagClickListener", "" + position);
                PqBean item = mPqAdapter.getItem(position);
                // Toggle: a tap on a different tag records its id; a repeat tap on the same
                // position clears the choice to "-1".
                if (hisPosition != position) {
                    mPqId = item.getId();
                } else {
                    mPqId = "-1";
                }
                hisPosition = position;
                return false;
            }
        });
        flBelongArea.setAdapter(mPqAdapter);
        orgId = getIntent().getStringExtra("orgId");
        // getDetail runs in parallel with getPqMask; its district lookup can only find a match if
        // mPq has already been filled.
        if (orgId != null) {
            getDetail();
        }
        deleteYy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the new local path and the prefilled server path, so the submit
                // check then demands a freshly picked picture for this slot.
                imgYyZz = null;
                reImgYyZz = null;
                imgAddYy.setImageDrawable(getResources().getDrawable(R.mipmap.messages_btn_add));
                deleteYy.setVisibility(View.GONE);
            }
        });
        deleteXkz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset for the second slot: without a new pick, the required-photo check for
                // it fails on submit.
                imgXkz = null;
                reImgXkz = null;
                imgAddXkz.setImageDrawable(getResources().getDrawable(R.mipmap.messages_btn_add));
                deleteXkz.setVisibility(View.GONE);
            }
        });
    }

    //导航键处理，显示弹框
    private void back() {
        // Each non-empty field only ever sets isNullDate to true; no branch resets it, so a single
        // filled field is enough to trigger the dialog.
        if (!TextUtils.isEmpty(nameOfRegistration.getText().toString().trim())) {
            isNullDate = true;
        }
        if (!TextUtils.isEmpty(nameOfStore.getText().toString().trim())) {
            isNullDate = true;
        }
        if (!TextUtils.isEmpty(inputChoseRegion.getText().toString().trim())) {
            isNullDate = true;
        }
        if (!TextUtils.isEmpty(btnChoseStreet.getText().toString().trim())) {
            isNullDate = true;
        }
        if (!TextUtils.isEmpty(inputDetailedAddress.getText().toString().trim())) {
            isNullDate = true;
        }
        if (!TextUtils.isEmpty(inputName.getText().toString().trim())) {
            isNullDate = true;
        }
        if (!TextUtils.isEmpty(inputPhone.getText().toString().trim())) {
            isNullDate = true;
        }
        if (!TextUtils.isEmpty(inputLicenseKey.getText().toString().trim())) {
            isNullDate = true;
        }
        if (!TextUtils.isEmpty(inputYyZz.getText().toString().trim())) {
            isNullDate = true;
        }
        // lng and lat become non-empty only after a location fix or a prefill, so an untouched
        // form does not trigger the dialog through them.
        if (!TextUtils.isEmpty(lng)) {
            isNullDate = true;
        }
        if (!TextUtils.isEmpty(lat)) {
            isNullDate = true;
        }
        if (!TextUtils.isEmpty(superviseId)) {
            isNullDate = true;
        }
        if (!TextUtils.isEmpty(strQyLx)) {
            isNullDate = true;
        }
        if (!TextUtils.isEmpty(imgYyZz)) {
            isNullDate = true;
        }
        if (!TextUtils.isEmpty(imgXkz)) {
            isNullDate = true;
        }
        // Tested against null rather than emptiness, so the "" that the supervising-unit wheel
        // sets counts as entered data.
        if (regionId != null) {
            isNullDate = true;
        }

        // Any entered data leads to the save-or-quit dialog; an untouched form closes at once.
        if (isNullDate) {
            showNextDialog();
        } else {
            finish();
        }
    }


    private void getDetail() {
        // The dialog is cancelled in both callbacks, on success after every field has been filled.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", orgId);

        loadDataPost("https://www.shop-supervision.example/zsagov/app/sysOrganizationDsfxg/getDetailById", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {

                Gson gson = new Gson();
                // Parsed as one object; each getter below is applied only when it is non-null, so
                // missing fields keep their defaults.
                ManageDetailBean bean = gson.fromJson(response, new TypeToken<ManageDetailBean>() {
                }.getType());
                if (bean.getName() != null) {
                    nameOfRegistration.setText(bean.getName());
                }
                if (bean.getFullName() != null) {
                    nameOfStore.setText(bean.getFullName());
                }
                if (bean.getRegisteredAddress() != null) {
                    inputChoseRegion.setText(bean.getRegisteredAddress());
                }
                if (bean.getDetailAddress() != null) {
                    inputDetailedAddress.setText(bean.getDetailAddress());
                }
                if (bean.getReperson() != null) {
                    inputName.setText(bean.getReperson());
                }
                // The check is made on getTel but the text shown comes from getTelAll.
                if (bean.getTel() != null) {
                    inputPhone.setText(bean.getTelAll());
                }
                if (bean.getPermitnumberno() != null) {
                    inputLicenseKey.setText(bean.getPermitnumberno());
                }
                //监管机构
                if (bean.getSuperviseId() != null) {
                    // Setting regionId here lets an edit pass the supervising-unit check without
                    // reopening the wheel.
                    regionId = bean.getSuperviseId();

                }
                if (bean.getSuperviseName() != null) {
                    tvJgj.setText(bean.getSuperviseName());

                }
                //营业执照号
                if (bean.getLicenseno() != null) {
                    inputYyZz.setText(bean.getLicenseno());
                }
                //企业类型
                if (bean.getEnterpriseType() != null) {
                    // The type id is kept for the request and the name is shown separately,
                    // matching what the type wheel stores.
                    strQyLx = bean.getEnterpriseType();
                }
                if (bean.getEnterpriseTypeName() != null) {
                    restaurant_type.setText(bean.getEnterpriseTypeName());
                }
                //地址定位
                if (bean.getLng() != null) {
                    lng = bean.getLng();
                }
                if (bean.getLat() != null) {
                    lat = bean.getLat();
                }
                // The location button label changes only when both coordinates came back.
                if (bean.getLng() != null && bean.getLat() != null) {
                    chooseDw.setText("重新定位");
                }
                if (bean.getDistrictId() != null) {
                    mPqId = bean.getDistrictId();
                    belongArea.setVisibility(View.VISIBLE);
                    // i defaults to 0 and the last matching index wins. For example, with tag ids
                    // [a, b, c] and district b, i and hisPosition become 1; if no id matches,
                    // index 0 is still marked selected while mPqId keeps the server value.
                    int i = 0;
                    for (int j = 0; j < mPq.size(); j++) {
                        if (mPqId.equals(mPq.get(j).getId())) {
                            i = j;
                            hisPosition = j;
                        }
                    }
                    mPqAdapter.setSelectedList(i);
                    mPqAdapter.notifyDataChanged();
                }

                // Server paths are stored in imgHttp and in the reImg fields so that the photo
                // checks pass without a new pick; the license path is inserted at index 0 so it
                // comes before the permit path.
                if (bean.getPermitnumberImg() != null && !TextUtils.isEmpty(bean.getPermitnumberImg())) {
                    imgHttp.add(bean.getPermitnumberImg());
                    reImgYyZz = bean.getPermitnumberImg();
                    Glide.with(nowActivity).load("https://img.shop-supervision.example/" + bean.getPermitnumberImg()).into(imgAddXkz);
                    deleteYy.setVisibility(View.VISIBLE);
                }
                if (bean.getLicenseImg() != null && !TextUtils.isEmpty(bean.getLicenseImg())) {
                    imgHttp.add(0, bean.getLicenseImg());
                    reImgXkz = bean.getLicenseImg();
                    Glide.with(nowActivity).load("https://img.shop-supervision.example/" + bean.getLicenseImg()).into(imgAddYy);
                    deleteXkz.setVisibility(View.VISIBLE);
                }
                if (bean.getProvince() != null) {
                    province = bean.getProvince();
                }
                if (bean.getProvinceName() != null) {
                    provinceName = bean.getProvinceName();
                }
                if (bean.getCity() != null) {
                    city = bean.getCity();
                }
                if (bean.getCityName() != null) {
                    cityName = bean.getCityName();
                }
                if (bean.getArea() != null) {
                    area = bean.getArea();
                }
                if (bean.getAreaName() != null) {
                    areaName = bean.getAreaName();
                }
                if (bean.getStreet() != null) {
                    street = bean.getStreet();
                }
                if (bean.getStreetName() != null) {
                    streetName = bean.getStreetName();
                }
                if (bean.getDetailAddress() != null) {
                    inputDetailedAddress.setText(bean.getDetailAddress());
                }
                // Concatenates whatever names were prefilled; with none it sets an empty text,
                // which the submit check treats as missing.
                btnChoseStreet.setText(provinceName + cityName + areaName + streetName);
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);

            }
        }));
    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_shop_register;
    }

    @Override
    public void initData() {
        // The submit button of this screen is labelled as a step forward, because a new shop
        // continues to NewShopRegister2Activity after saving.
        tvTitle.setText("新店登记");
        btnSure.setText("下一步");

        //获取企业类型字典
        getDictionaryByType("qylx");
        aschooseWheel = new ChooseShopAscriptionWheel(nowActivity, "0", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        aschooseWheel.setOnAddressChangeListener(this);
        btn_restaurant_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against taps made before the dictionary request has succeeded.
                if (dialogData.get("qylx") != null) {
                    // A fresh wheel is built on every tap, so it always shows the list currently
                    // stored under "qylx".
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean rc = dialogData.get("qylx").get(index);
                            if (rc != null) {
                                return rc.getKeyValue();
                            } else
                                return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            DictionaryBean rc = (DictionaryBean) o;
                            restaurant_type.setText(rc.getKeyValue());
                            // The id, not the display value, is what goes out as enterpriseType.
                            strQyLx = rc.getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("qylx"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else ToastUtil.showToast(nowActivity, getString(R.string.not_data));
            }
        });

        rlJgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyBoard(nowActivity);
                aschooseWheel.show(v);
            }
        });

        // Created once and reused by later location taps.
        if (locationListner == null) {
            locationListner = new CustomLocationListener(this, this);
        }
        chooseDw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a fix; the answer arrives in onGetLocationSuccess or onGetLocationFail.
                locationListner.getMyLocation();
            }
        });


        imgAddYy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type must be set before the dialog opens, because the activity result reads it
                // to choose the slot.
                type = 1;
                PhotoDialogs dialogs = new PhotoDialogs(mCallback);
                dialogs.showDialog(NewShopRegisterActivity.this);
            }
        });

        imgAddXkz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects the second slot for the result in the same way.
                type = 2;
                PhotoDialogs dialogs = new PhotoDialogs(mCallback);
                dialogs.showDialog(NewShopRegisterActivity.this);
            }
        });

        btnChoseStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyBoard(nowActivity);
                // chooseAddressWheel comes from setOnListener; the result arrives in the
                // ChoseCityBean overload of onAddressChange.
                chooseAddressWheel.show(v);
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Checks run in a fixed order; the first one that fails shows its toast and
                    // returns without uploading anything.
                    if (TextUtils.isEmpty(nameOfRegistration.getText())) {
                        ToastUtil.showToast(nowActivity, "注册名称不能为空！");
                        return;
                    }

                    if (TextUtils.isEmpty(nameOfStore.getText())) {
                        ToastUtil.showToast(nowActivity, "实体店名称不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(inputChoseRegion.getText())) {
                        ToastUtil.showToast(nowActivity, "注册地址不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(btnChoseStreet.getText())) {
                        ToastUtil.showToast(nowActivity, "门店地址不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(inputDetailedAddress.getText())) {
                        ToastUtil.showToast(nowActivity, "详细地址不能为空！");
                        return;
                    }

                    if (TextUtils.isEmpty(inputName.getText())) {
                        ToastUtil.showToast(nowActivity, "负责人名称不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(inputPhone.getText())) {
                        ToastUtil.showToast(nowActivity, "负责人电话不能为空！");
                        return;
                    }
                // Only the length is checked: exactly 11 characters passes, whatever they are.
                if (inputPhone.getText().length() != 11) {
                    ToastUtil.showToast(nowActivity, "负责人电话不正确！");
                    return;
                }
                    if (TextUtils.isEmpty(inputLicenseKey.getText())) {
                        ToastUtil.showToast(nowActivity, "食品经营许可证号不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(inputYyZz.getText())) {
                        ToastUtil.showToast(nowActivity, "营业执照号不能为空！");
                        return;
                    }
                    // The range is inclusive: an 18-character number passes, 14 or 31 characters
                    // fail. EditText.length() counts characters, not digits.
                    if (inputYyZz.length() < 15 || inputYyZz.length() > 30) {
                        ToastUtil.showToast(nowActivity, "请输入15-30位数字的营业执照号！");
                        return;
                    }
                    if (regionId == null) {
                        ToastUtil.showToast(nowActivity, "请选择所属监管单位！");
                        return;
                    }
                    if (strQyLx == null) {
                        ToastUtil.showToast(nowActivity, "请选择企业类型！");
                        return;
                    }
                    // lng is never null here because it starts as "" and is only replaced by
                    // strings, so the test comes down to whether a location was obtained.
                    if (lng != null && TextUtils.isEmpty(lng)) {
                        ToastUtil.showToast(nowActivity, "地址不能为空！");
                        return;
                    }
                    if (lng != null && TextUtils.isEmpty(lat)) {
                        ToastUtil.showToast(nowActivity, "地址不能为空！");
                        return;
                    }
                    // Passes when either a newly picked local path or a prefilled server path
                    // exists for the license.
                    if (imgYyZz == null && TextUtils.isEmpty(imgYyZz) && reImgYyZz == null) {
                        ToastUtil.showToast(nowActivity, "请上传营业执照！");
                        return;
                    }
                    if (imgXkz == null && TextUtils.isEmpty(imgXkz) && reImgXkz == null) {
                        ToastUtil.showToast(nowActivity, "请上传食品许可证！");
                        return;
                    }

                    // In edit mode with no new pictures, the update is sent right here.
                    if (orgId != null) {
                        if (imgYyZz == null && imgXkz == null) {
                            updateDate();
                        }
                    }
                    // Cleared so that the paths of this upload run start at index 0 and line up
                    // with listPic order.
                    imgHttp.clear();
                    // Only a new shop clears listPic; in edit mode earlier entries stay in the
                    // list.
                    if (orgId == null) {
                        listPic.clear();
                    }

                    // The license is added first and the permit second, and that order becomes
                    // imgHttp's index 0 and 1 after upload.
                    if (null != imgYyZz) {
                        listPic.add(imgYyZz);
                    }
                    if (null != imgXkz) {
                        listPic.add(imgXkz);
                    }
                    progressDialog.show();
                    // Restarts the chain at the first picture; the handler walks the remaining
                    // ones.
                    mCurrentIndex = 0;
                    // Only the first upload is started here; each success posts message 1 to the
                    // handler, which starts the next one or submits.
                    if (listPic.size() > 0) {
                        uploadPic(listPic.get(mCurrentIndex), progressDialog, new DoWhenUpImgOver() {
                            @Override
                            public void toDo(String response) {
                                parseUploadResult(response);
                            }
                        }, false, "suCheck");
                    } else {
                        // A new shop with no picture to upload stops with a toast; nothing is
                        // sent.
                        if (orgId == null) {
                            ToastUtil.showToast(nowActivity, "请上传营业执照");
                        }
                    }
            }
        });
    }

    private void getPqMask() {
        // Shown on entry and cancelled in both callbacks.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        if (orgId != null) {
            map.put("orgId", orgId);
        } else {
            map.put("orgId", SharedPrefUtils.getString(this, "organizationId", ""));
        }

        loadDataPost("https://www.shop-supervision.example/zsagov/app/areaDsfxg/getListByOrgId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                Gson gson = new Gson();
                // The response is parsed straight into a list of PqBean.
                List<PqBean> mList = gson.fromJson(response, new TypeToken<List<PqBean>>() {
                }.getType());
                // The section label is made visible only when at least one district exists.
                if (mList.size() > 0) {
                    belongArea.setVisibility(View.VISIBLE);
                }
                // Appends to the adapter's own list rather than replacing it, then refreshes the
                // tags.
                mPq.addAll(mList);
                mPqAdapter.notifyDataChanged();
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);

            }
        }));
    }

    @Override
    void setOnListener() {
        // The address wheel must exist before the street button is tapped; its picks come back
        // through onAddressChange.
        chooseAddressWheel = new NewChooseAddressWheel(this, "1");
        chooseAddressWheel.setOnAddressChangeListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after the base class has created the activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onGetLocationSuccess(AMapLocation location, MyLngLat myLngLat) {
        if (location != null) {
            // Only the first fix is used; later fixes leave lng, lat and the label unchanged.
            if (this.location == null) {
                this.location = location;
                // String concatenation turns the numeric coordinates into the strings that the
                // request maps expect.
                lng = myLngLat.getLongitude() + "";
                lat = myLngLat.getLatitude() + "";
                chooseDw.setText("当前地址 : " + location.getAddress());

            }
        }
    }

    @Override
    public void onGetLocationFail(String errorMsg) {

        // Nothing is stored on failure, so lng and lat keep their previous values.
        ToastUtil.showToast(this, "定位失败");
    }

    @Override
    public void onCamera() {
        // The request code 909 is matched in onActivityResult together with the album code.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel selectionModel = PictureSelectorUtils.openAlbum(this);
        // Limits the album to one picture, so each result fills exactly one slot.
        selectionModel.setMaxSelectNum(1);
        selectionModel.forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                case 909:
                    if (data != null) {
                        // Returns the chosen media; an empty or null list is skipped.
                        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                        if (null != selectList && selectList.size() > 0) {
                            for (LocalMedia media : selectList) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setTextUrl("");
                                // The compressed copy is preferred when the selector produced one;
                                // otherwise the original path is used.
                                if (media.isCompressed()) {
                                    imgUrl.setValueUrl(media.getCompressPath());
                                } else {
                                    imgUrl.setValueUrl(media.getPath());
                                }
                                // type decides which image view, delete button and path field
                                // receive the pick; any other value leaves both slots unchanged.
                                if (type == 1) {
                                    Glide.with(this).load(imgUrl.getValueUrl()).into(imgAddYy);
                                    deleteYy.setVisibility(View.VISIBLE);
                                    imgYyZz = imgUrl.getValueUrl();
                                } else if (type == 2) {
                                    Glide.with(this).load(imgUrl.getValueUrl()).into(imgAddXkz);
                                    deleteXkz.setVisibility(View.VISIBLE);
                                    imgXkz = imgUrl.getValueUrl();
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 地址选择器，点击完成后获取到地址实体类
     */
    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity,
                                ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
        // Each non-null level overwrites its code and name and is appended to the label. For
        // example, with province P, city C and null area and street, the label reads "PC" while
        // area and street keep their earlier values.
        String address = "";
        if (mprovinceEntity != null) {
            province = mprovinceEntity.getRegionId();
            provinceName = mprovinceEntity.getRegionName();
            address = mprovinceEntity.getRegionName();
        }
        if (mcityEntity != null) {
            city = mcityEntity.getRegionId();
            cityName = mcityEntity.getRegionName();
            address += mcityEntity.getRegionName();
        }
        if (mareaEntity != null) {
            area = mareaEntity.getRegionId();
            areaName = mareaEntity.getRegionName();
            address += mareaEntity.getRegionName();
        }
        if (mstreetEntity != null) {
            street = mstreetEntity.getRegionId();
            streetName = mstreetEntity.getRegionName();
            address += mstreetEntity.getRegionName();
        }
        btnChoseStreet.setText(address);
    }

    private void showNextDialog() {
        // Inflated without a parent because the AlertDialog supplies its own container.
        View layoutView = LayoutInflater.from(this).inflate(R.layout.dialog_new_shop, null);

        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.my_dialog_theme))
                .setView(layoutView)
                .setCancelable(false)
                .create();
        // The iv_cancel view only closes the dialog and stays on the form.
        ImageView iv_cancel = layoutView.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView tv_cancel = layoutView.findViewById(R.id.tv_submit);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set first so that the success callbacks finish the activity without opening the
                // next step.
                isBack = true;
                // Runs the same upload-then-save sequence as the submit button, but without any of
                // the validation checks.
                if (orgId != null) {
                    if (imgYyZz == null && imgXkz == null) {
                        updateDate();
                    }
                }
                progressDialog.show();
                imgHttp.clear();
                if (orgId == null) {
                    listPic.clear();
                }
                if (null != imgYyZz) {
                    listPic.add(imgYyZz);
                }
                if (null != imgXkz) {
                    listPic.add(imgXkz);
                }
                mCurrentIndex = 0;
                if (listPic.size() > 0) {
                    uploadPic(listPic.get(mCurrentIndex), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);
                        }
                    }, false, "suCheck");
                } else {
                    // With no pictures to upload, a new shop is sent directly with type "1", and
                    // an edit goes straight to updateDate.
                    if (orgId == null) {
                        submitDate("1");
                    } else {
                        updateDate();
                    }
                }
                // The dialog closes at once; the progress dialog stays up while the requests run.
                mDialog.dismiss();
            }
        });
        TextView tv_submit = layoutView.findViewById(R.id.tv_quit);
        // The tv_quit view finishes the activity without saving anything.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                NewShopRegisterActivity.this.finish();
            }
        });
        // Together with setCancelable(false), the user has to press one of the three views.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * 上传地址照片url解析
     *
     * @param response
     */
    private void parseUploadResult(String response) {
        // An empty response ends the upload chain: nothing further is uploaded or submitted.
        if (TextUtils.isEmpty(response)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        // The server path is taken from the data field of the upload result.
        UploadResultBean result = gson.fromJson(response, UploadResultBean.class);
        String imgUrl = result.getData();
        if (!TextUtils.isEmpty(imgUrl)) {
            // Turns encoded slashes back into plain ones, for example "a%2Fb.jpg" becomes
            // "a/b.jpg".
            imgUrl = imgUrl.replace("%2F", "/");
            imgHttp.add(imgUrl);
            // Message 1 tells the handler to move on to the next picture or to submit.
            handler.sendEmptyMessage(1);

        } else {
            // An empty path also ends the chain, so no partial registration is sent.
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    private String isSelectDis = "1";//是否选择
    /**
     * 监管单位选择器，点击完成后获取到所选监管单位
     */
    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mprovinceBean, AscriptionBean mcityEntity, AscriptionBean mareaEntity) {

        // Levels are checked in parameter order and the last non-null one wins, both for the label
        // and for regionId. For example, if the first two are set and the last two are null, the
        // second one's name and id are used.
        isSelectDis = "1";
        String address = "监管局";
        // Reset to "" first: if every level is null, the label keeps its default text and regionId
        // is "", which is not null and so passes the submit check.
        regionId = "";

        if (mprovinceEntity != null) {
            address = mprovinceEntity.getName();

            isSelectDis = "1";
            //对传参赋值
            regionId = mprovinceEntity.getId();
        }
        if (mprovinceBean != null) {
            address = mprovinceBean.getName();
            isSelectDis = "1";
            //对传参赋值
            regionId = mprovinceBean.getId();

        }
        if (mcityEntity != null) {
            address = mcityEntity.getName();
            isSelectDis = "1";
            //对传参赋值
            regionId = mcityEntity.getId();

        }
        if (mareaEntity != null) {
            address = mareaEntity.getName();
            regionId = mareaEntity.getId();
        }

        tvJgj.setText(address);

    }

    /**
     * 提交新店登记参数
     *
     * @param i 登记类型
     */
    private void submitDate(String i) {

        // Recomputed here so that the request carries the detail text as it stands at send time
        // and its join with the region names.
        detailAddress = inputDetailedAddress.getText().toString().trim();
        fullAddress = provinceName + cityName + areaName + streetName + detailAddress;
        Map<String, String> map = new HashMap<>();
        // Every optional field is added only when it is non-empty; the inner ternary then always
        // yields the field's own text.
        if (!TextUtils.isEmpty(nameOfRegistration.getText().toString())) {
            String name = TextUtils.isEmpty(nameOfRegistration.getText().toString())
                    ? "" : nameOfRegistration.getText().toString();
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(nameOfStore.getText().toString())) {
            String fullName = TextUtils.isEmpty(nameOfStore.getText().toString())
                    ? "" : nameOfStore.getText().toString();
            map.put("fullName", fullName);
        }
        if (!TextUtils.isEmpty(inputChoseRegion.getText().toString())) {
            String registeredAddress = TextUtils.isEmpty(inputChoseRegion.getText().toString())
                    ? "" : inputChoseRegion.getText().toString();
            map.put("registeredAddress", registeredAddress);
        }
        if (!TextUtils.isEmpty(inputName.getText().toString())) {
            String reperson = TextUtils.isEmpty(inputName.getText().toString())
                    ? "" : inputName.getText().toString();
            map.put("reperson", reperson);
        }
        if (!TextUtils.isEmpty(inputPhone.getText().toString())) {
            String tel = TextUtils.isEmpty(inputPhone.getText().toString())
                    ? "" : inputPhone.getText().toString();
            map.put("tel", tel);
        }
        if (!TextUtils.isEmpty(inputLicenseKey.getText().toString())) {
            String permitnumberno = TextUtils.isEmpty(inputLicenseKey.getText().toString())
                    ? "" : inputLicenseKey.getText().toString();
            map.put("permitnumberno", permitnumberno);
        }
        if (!TextUtils.isEmpty(inputYyZz.getText().toString())) {
            String licenseno = TextUtils.isEmpty(inputYyZz.getText().toString())
                    ? "" : inputYyZz.getText().toString();
            map.put("licenseno", licenseno);
        }

        // One path goes in as licenseImg; two paths go in as licenseImg and permitnumberImg, in
        // the order the uploads completed.
        if (imgHttp.size() == 1 && imgHttp.get(0) != null) {
            String licenseImg = imgHttp.get(0);
            map.put("licenseImg", licenseImg);
        }
        if (imgHttp.size() == 2) {
            if (imgHttp.get(0) != null) {
                String licenseImg = imgHttp.get(0);
                map.put("licenseImg", licenseImg);
            }
            if (imgHttp.get(1) != null) {
                String permitnumberImg2 = imgHttp.get(1);
                map.put("permitnumberImg", permitnumberImg2);
            }
        }

        // The stored user id, or "-1" when none is saved, is sent as createBy.
        String createBy = "" + SharedPrefUtils.getString(this, "id", "-1");
        if (!TextUtils.isEmpty(createBy)) {
            String createByName = TextUtils.isEmpty("" + SharedPrefUtils.getString(this, "id", "-1"))
                    ? "" : "" + SharedPrefUtils.getString(this, "id", "-1");
            map.put("createBy", createByName);
        }

        // i is the registration type; both call sites pass "1".
        if (!TextUtils.isEmpty(i)) {
            String type = TextUtils.isEmpty(i) ? "" : i;
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(lng)) {
            String lngAll = TextUtils.isEmpty(lng) ? "" : lng;
            map.put("lng", lngAll);
        }

        if (!TextUtils.isEmpty(lat)) {
            String latAll = TextUtils.isEmpty(lat) ? "" : lat;
            map.put("lat", latAll);
        }

        // enterpriseType is included whenever strQyLx is non-null, even if it is empty.
        if (strQyLx != null || !TextUtils.isEmpty(strQyLx)) {
            String qylx = TextUtils.isEmpty(strQyLx) ? "" : strQyLx;
            map.put("enterpriseType", qylx);
        }

        // regionId is sent whenever it is non-null; the "" left by an all-null wheel pick goes out
        // as an empty superviseId.
        if (regionId != null || !TextUtils.isEmpty(regionId)) {
            String superviseId = TextUtils.isEmpty(regionId) ? "" : regionId;
            map.put("superviseId", superviseId);
        }
        // Always sent, as "-1" when no district tag is chosen.
        map.put("districtId", "" + mPqId);

        // Sends the stored organizationId as thirdSuperviseId when one is saved.
        if (!TextUtils.isEmpty(SharedPrefUtils.getString(this, "organizationId", "-1"))) {
            String thirdSuperviseId = TextUtils.isEmpty(SharedPrefUtils.getString(this, "organizationId", ""))
                    ? "" : SharedPrefUtils.getString(this, "organizationId", "");
            map.put("thirdSuperviseId", thirdSuperviseId);
        }

        if (!TextUtils.isEmpty(province)) {
            String provinceAll = TextUtils.isEmpty(province) ? "" : province;
            map.put("province", provinceAll);
        }

        if (!TextUtils.isEmpty(provinceName)) {
            String provinceNameAll = TextUtils.isEmpty(provinceName) ? "" : provinceName;
            map.put("provinceName", provinceNameAll);
        }

        if (!TextUtils.isEmpty(city)) {
            String cityAll = TextUtils.isEmpty(city) ? "" : city;
            map.put("city", cityAll);
        }

        if (!TextUtils.isEmpty(cityName)) {
            String cityNameAll = TextUtils.isEmpty(cityName) ? "" : cityName;
            map.put("cityName", cityNameAll);
        }

        if (!TextUtils.isEmpty(area)) {
            String areaAll = TextUtils.isEmpty(area) ? "" : area;
            map.put("area", areaAll);
        }
        if (!TextUtils.isEmpty(areaName)) {
            String areaNameAll = TextUtils.isEmpty(areaName) ? "" : areaName;
            map.put("areaName", areaNameAll);
        }
        if (!TextUtils.isEmpty(street)) {
            String streetAll = TextUtils.isEmpty(street) ? "" : street;
            map.put("street", streetAll);
        }
        if (!TextUtils.isEmpty(streetName)) {
            String streetNameAll = TextUtils.isEmpty(streetName) ? "" : streetName;
            map.put("streetName", streetNameAll);
        }
        if (!TextUtils.isEmpty(detailAddress)) {
            String detailAddressAll = TextUtils.isEmpty(detailAddress) ? "" : detailAddress;
            map.put("detailAddress", detailAddressAll);
        }
        if (!TextUtils.isEmpty(fullAddress)) {
            String fullAddressAll = TextUtils.isEmpty(fullAddress) ? "" : fullAddress;
            map.put("fullAddress", fullAddressAll);
        }
        // The stored userOrId, or "-1" when none is saved, is always sent.
        String orId = "" + SharedPrefUtils.getString(nowActivity, "userOrId", "-1");
        map.put("userOrganizationId", orId);
        loadDataPost("https://www.shop-supervision.example/zsagov/app/sysOrganizationDsfxg/insertSelective", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
                // When saving from the back dialog, no next screen is opened; the activity just
                // finishes.
                if (isBack) {
                } else {
                    if (orgId == null) {
                        // For a new shop, the whole response body is passed on as the
                        // organizationId for the next registration step.
                        startActivity(new Intent(nowActivity, NewShopRegister2Activity.class).putExtra("organizationId", response));
                    } else {
                        startActivity(new Intent(nowActivity, NewShopRegister2Activity.class).putExtra("orgId", orgId));
                    }
                }
                // The result code is set before finish so the calling screen receives it.
                setResult(17);
                finish();
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);

            }
        }));
    }

    private void updateDate() {
        // The progress dialog is shown here as well, because the back-dialog path can reach this
        // method without the submit button having shown it.
        progressDialog.show();
        // Builds the same field map as submitDate but without the type key, and adds the
        // organization id and updateBy below.
        detailAddress = inputDetailedAddress.getText().toString().trim();
        fullAddress = provinceName + cityName + areaName + streetName + detailAddress;
        Map<String, String> map = new HashMap<>();

        if (!TextUtils.isEmpty(nameOfRegistration.getText().toString())) {
            String name = TextUtils.isEmpty(nameOfRegistration.getText().toString())
                    ? "" : nameOfRegistration.getText().toString();
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(nameOfStore.getText().toString())) {
            String fullName = TextUtils.isEmpty(nameOfStore.getText().toString())
                    ? "" : nameOfStore.getText().toString();
            map.put("fullName", fullName);
        }
        if (!TextUtils.isEmpty(inputChoseRegion.getText().toString())) {
            String registeredAddress = TextUtils.isEmpty(inputChoseRegion.getText().toString())
                    ? "" : inputChoseRegion.getText().toString();
            map.put("registeredAddress", registeredAddress);
        }

        if (!TextUtils.isEmpty(inputName.getText().toString())) {
            String reperson = TextUtils.isEmpty(inputName.getText().toString())
                    ? "" : inputName.getText().toString();
            map.put("reperson", reperson);

        }
        if (!TextUtils.isEmpty(inputPhone.getText().toString())) {
            String tel = TextUtils.isEmpty(inputPhone.getText().toString())
                    ? "" : inputPhone.getText().toString();
            map.put("tel", tel);
        }
        if (!TextUtils.isEmpty(inputLicenseKey.getText().toString())) {
            String permitnumberno = TextUtils.isEmpty(inputLicenseKey.getText().toString())
                    ? "" : inputLicenseKey.getText().toString();
            map.put("permitnumberno", permitnumberno);
        }
        if (!TextUtils.isEmpty(inputYyZz.getText().toString())) {
            String licenseno = TextUtils.isEmpty(inputYyZz.getText().toString())
                    ? "" : inputYyZz.getText().toString();
            map.put("licenseno", licenseno);
        }

        if (imgHttp.size() == 1 && imgHttp.get(0) != null) {
            String licenseImg = imgHttp.get(0);
            map.put("licenseImg", licenseImg);

        }
        if (imgHttp.size() == 2) {
            if (imgHttp.get(0) != null) {
                String licenseImg = imgHttp.get(0);
                map.put("licenseImg", licenseImg);
            }
            if (imgHttp.get(1) != null) {
                String permitnumberImg2 = imgHttp.get(1);
                map.put("permitnumberImg", permitnumberImg2);
            }

        }
        String createBy = "" + SharedPrefUtils.getString(this, "id", "-1");
        if (!TextUtils.isEmpty(createBy)) {
            String createByName = TextUtils.isEmpty("" + SharedPrefUtils.getString(this, "id", "-1"))
                    ? "" : "" + SharedPrefUtils.getString(this, "id", "-1");
            map.put("createBy", createByName);
        }

        if (!TextUtils.isEmpty(lng)) {
            String lngAll = TextUtils.isEmpty(lng) ? "" : lng;
            map.put("lng", lngAll);
        }

        if (!TextUtils.isEmpty(lat)) {
            String latAll = TextUtils.isEmpty(lat) ? "" : lat;
            map.put("lat", latAll);
        }

        if (strQyLx != null || !TextUtils.isEmpty(strQyLx)) {
            String qylx = TextUtils.isEmpty(strQyLx) ? "" : strQyLx;
            map.put("enterpriseType", qylx);
        }

        if (regionId != null || !TextUtils.isEmpty(regionId)) {
            String superviseId = TextUtils.isEmpty(regionId) ? "" : regionId;
            map.put("superviseId", superviseId);
        }

        map.put("districtId", "" + mPqId);

        if (!TextUtils.isEmpty(SharedPrefUtils.getString(this, "organizationId", "-1"))) {
            String thirdSuperviseId = TextUtils.isEmpty(SharedPrefUtils.getString(this, "organizationId", ""))
                    ? "" : SharedPrefUtils.getString(this, "organizationId", "");
            map.put("thirdSuperviseId", thirdSuperviseId);
        }

        if (!TextUtils.isEmpty(province)) {
            String provinceAll = TextUtils.isEmpty(province) ? "" : province;
            map.put("province", provinceAll);
        }

        if (!TextUtils.isEmpty(provinceName)) {
            String provinceNameAll = TextUtils.isEmpty(provinceName) ? "" : provinceName;
            map.put("provinceName", provinceNameAll);
        }

        if (!TextUtils.isEmpty(city)) {
            String cityAll = TextUtils.isEmpty(city) ? "" : city;
            map.put("city", cityAll);
        }

        if (!TextUtils.isEmpty(cityName)) {
            String cityNameAll = TextUtils.isEmpty(cityName) ? "" : cityName;
            map.put("cityName", cityNameAll);
        }

        if (!TextUtils.isEmpty(area)) {
            String areaAll = TextUtils.isEmpty(area) ? "" : area;
            map.put("area", areaAll);
        }
        if (!TextUtils.isEmpty(areaName)) {
            String areaNameAll = TextUtils.isEmpty(areaName) ? "" : areaName;
            map.put("areaName", areaNameAll);
        }
        if (!TextUtils.isEmpty(street)) {
            String streetAll = TextUtils.isEmpty(street) ? "" : street;
            map.put("street", streetAll);
        }
        if (!TextUtils.isEmpty(streetName)) {
            String streetNameAll = TextUtils.isEmpty(streetName) ? "" : streetName;
            map.put("streetName", streetNameAll);
        }
        if (!TextUtils.isEmpty(detailAddress)) {
            String detailAddressAll = TextUtils.isEmpty(detailAddress) ? "" : detailAddress;
            map.put("detailAddress", detailAddressAll);
        }
        if (!TextUtils.isEmpty(fullAddress)) {
            String fullAddressAll = TextUtils.isEmpty(fullAddress) ? "" : fullAddress;
            map.put("fullAddress", fullAddressAll);
        }
        // Identifies which organization the server should update; this is the orgId that came in
        // the intent.
        map.put("organizationId", orgId);
        String id = "" + SharedPrefUtils.getString(nowActivity, "id", "-1");
        map.put("updateBy", id);
        loadDataPost("https://www.shop-supervision.example/zsagov/app/sysOrganizationDsfxg/update", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // After a successful edit, the next registration step opens with the same orgId
                // unless the save came from the back dialog.
                if (orgId != null) {
                    if (isBack) {
                    } else {

                        startActivity(new Intent(nowActivity, NewShopRegister2Activity.class).putExtra("orgId", orgId));
                    }
                }
                // The same result code as a new registration, set before finishing.
                setResult(17);
                finish();
                ToastUtil.showToast(nowActivity, msg);
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();

                ToastUtil.showToast(nowActivity, msg);

            }
        }));
    }

    private void getDictionaryByType(final String type) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);

        loadDataPost("https://www.shop-supervision.example/zsagov/app/dictionary/getDictionaryByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                try {
                    // The list is read from the items field of the response; a missing field
                    // throws JSONException and is handled below.
                    JSONObject json = new JSONObject(response);
                    String items = json.getString("items");
                    Gson gson = new Gson();
                    List<DictionaryBean> mList = gson.fromJson(items, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    // Stored under the requested type key, which is what the type button looks up.
                    dialogData.put(type, mList);
                } catch (JSONException e) {
                    // On a parse failure no entry is stored, so later taps on the type button show
                    // the no-data toast.
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();

                }
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();

                ToastUtil.showToast(nowActivity, msg);

            }
        }));
    }


    /**
     * Created during field initialization on the thread that builds the activity, and only message
     * 1 is handled.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Example with two pictures: upload 0, parse, message 1, index 1 < 2, upload 1,
                // parse, message 1, index 2 >= 2, then submitDate or updateDate is called.
                mCurrentIndex++;
                if (mCurrentIndex >= listPic.size()) {
                    if (orgId == null) {
                        submitDate("1");
                    } else {
                        updateDate();
                    }
                } else {
                    uploadPic(listPic.get(mCurrentIndex), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);

                        }
                    }, false, "suCheck");
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same check as the toolbar arrow, so unsaved data
        // triggers the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Returning false without calling super keeps the default back action from closing the
            // activity; back() decides that instead.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
