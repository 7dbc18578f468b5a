/*
 * Lets a user review and edit one organization's record, picked by the organizationId saved in
 * shared preferences. initData sends several POSTs for label tags, dictionary lists, districts and
 * the saved detail, and each response fills the lists behind the TagFlowLayouts and wheel pickers
 * and marks saved ids as selected. Tag taps, wheel choices and location updates write to shared
 * fields: mStatus, the comma-joined id strings, strQyLx, mPqId, lng and lat. Two submit paths post
 * to the same update endpoint. updateDate sends name, contact, type, district, coordinates and
 * address, while subMitDate sends the operating status and the label, type and style ids. Either
 * success sets result code 17 and finishes; back() asks through a dialog before leaving once a
 * store name, status or tag ids are set.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.listener.OnChangeListener;
import com.amap.api.location.AMapLocation;
import com.example.innovation.R;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.ManageDetailBean;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.PqBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.location.CustomLocationListener;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements GetLocationListener so CustomLocationListener can hand location results to
 * onGetLocationSuccess and onGetLocationFail on this activity.
 */
public class ClaimEditorActivity extends BaseActivity implements CustomLocationListener.GetLocationListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.name_of_store)
    EditText nameOfStore;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.choose_dw)
    TextView chooseDw;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    /**
     * Found with findViewById in initView rather than bound; its child views "text" and
     * "chosed_text" hold the row label and the chosen status name.
     */
    private RelativeLayout mChooseOperatingStatus;
    private TextView mOperatingStatus;
    /**
     * Child 0 holds the row label and child 1 the chosen enterprise type name, so initView depends
     * on this child order in the layout.
     */
    private RelativeLayout btn_restaurant_type;
    private TextView restaurant_type;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.fl_cookingStyle)
    TagFlowLayout flCookingStyle;
    private String imgYyZz, reImgYyZz;//营业执照
    private String imgXkz, reImgXkz;//营业许可证
    private PhotoDialogs.PhotoCallback mCallback;
    private final int type = -1;
    private AlertDialog mDialog;
    private ProgressDialog progressDialog;
    private List<DictionaryBean> mCookingStyles;
    private TagAdapter<DictionaryBean> mCookingStyleAdapter;
    /**
     * Dictionary items for the wheel pickers, keyed by dictionary type. getDictionaryByType fills
     * "qylx" and "jyzt", and each picker shows a no-data toast while its key is missing.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    private ChooseWheel typeChoseView;
    private ChooseWheel qyChoseView;
    private final List<String> listPic = new ArrayList<>();
    private boolean isDialog;
    private boolean isNullDate;
    @BindView(R.id.fl_label)
    TagFlowLayout flLabel;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    private List<DictionaryBean> mOperatingStatusList;
    private TagAdapter<DictionaryBean> mOperatingStatusAdapter;
    private TagAdapter<DictionaryBean> mTypeAdapter;
    @BindView(R.id.fl_type)
    TagFlowLayout flType;
    private List<DictionaryBean> mLabels;
    private TagAdapter<DictionaryBean> mLabelAdapter;
    /**
     * Comma-joined label ids, null when none. getDetail seeds it, tag taps append to it, and
     * subMitDate rebuilds it from the selected positions before sending.
     */
    private String labelsId;
    private List<DictionaryBean> mTypes;
    /**
     * Same comma-joined form as labelsId, for the "yylx" type group and the "cx" style group.
     */
    private String cookingTypeId;
    private String cookingStyleId;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ib_yz)
    ImageButton ibYz;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    private final Calendar time = Calendar.getInstance();
    /**
     * Operating status id. "84" acts as a parent whose child items fill flowLayout; once a child
     * is picked, mStatus holds the child's id instead of "84".
     */
    private String mStatus;
    /**
     * Coordinates kept as strings. They stay empty until getDetail supplies saved ones or a
     * location result arrives, and the submit check refuses empty values.
     */
    private String lng = "";
    private String lat = "";
    /**
     * Holds the first location result after each locate tap; while it is non-null, later results
     * are ignored until the next tap clears it.
     */
    private AMapLocation location;
    private CustomLocationListener locationListner = null;
    /**
     * Enterprise type id from the detail or the "qylx" wheel; while it is null the submit check
     * stops with a toast.
     */
    private String strQyLx = null;
    @BindView(R.id.belong_area)
    TextView belongArea;
    @BindView(R.id.fl_belongArea)
    TagFlowLayout flBelongArea;
    /**
     * District list behind flBelongArea; initData creates it and getPqMask fills it.
     */
    private List<PqBean> mPq = null;
    private List<PqBean> mJgj = null;
    private TagAdapter<PqBean> mPqAdapter;
    /**
     * Position last tapped in flBelongArea, or the saved district's position after getDetail; -1
     * when neither is known.
     */
    private int hisPosition = -1;
    private final int mCurrentIndex = 0;
    private String mPqId = "-1";//监管区域id
    private final String superviseId = null;
    private String mSuperviseId;
    /**
     * Address codes and names copied from the detail response and sent back by updateDate;
     * fullAddress is rebuilt there from the four names.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private String street = "";
    private final String detailAddress = "";
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";
    private String streetName = "";
    private String fullAddress = "";
    private final boolean isBack = false;

    @Override
    public int setContentViewId() {
        return R.layout.activity_claim_editor;
    }

    @Override
    void initView() {
        // The shared progress dialog is created first because every loader shows and cancels this
        // one instance.
        progressDialog = ShowDialog(R.string.please_wait);
        // Binds the @BindView fields; every use of ivBack, btnSure and the TagFlowLayouts below
        // needs this to have run.
        ButterKnife.bind(this);
        tvTitle.setText("企业核查");
        mChooseOperatingStatus = findViewById(R.id.btn_business_state);
        mChooseOperatingStatus.setOnClickListener(this);
        // The status row uses a shared row layout: "text" is its label and "chosed_text" shows the
        // chosen status name.
        TextView c_textView = mChooseOperatingStatus.findViewById(R.id.text);
        c_textView.setText("营业状态");
        mOperatingStatus = mChooseOperatingStatus.findViewById(R.id.chosed_text);
        btn_restaurant_type = findViewById(R.id.btn_restaurant_type);
        TextView c_user_type = (TextView) btn_restaurant_type.getChildAt(0);
        c_user_type.setText("企业类型");
        restaurant_type = (TextView) btn_restaurant_type.getChildAt(1);
        btnSure.setText("核查");
        mLabels = new ArrayList<>();
        // Each tag group pairs a list that starts empty with an adapter over that same list, so
        // the loaders fill a group with addAll followed by notifyDataChanged.
        mLabelAdapter = new TagAdapter<DictionaryBean>(mLabels) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean dictionaryBean) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.common_tag_selector,
                        flLabel, false);
                tv.setText(dictionaryBean.getKeyValue());
                return tv;
            }
        };
        flLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                DictionaryBean dictionaryBean = mLabelAdapter.getItem(position);

                // Appends the tapped id on every tap without checking whether the tag became
                // selected or deselected; subMitDate replaces the string with the ids of the tags
                // still selected before sending.
                if (labelsId == null) {
                    labelsId = dictionaryBean.getId();
                } else {
                    labelsId = labelsId + "," + dictionaryBean.getId();
                }
                return false;
            }
        });
        flLabel.setAdapter(mLabelAdapter);
        mTypes = new ArrayList<>();
        // The type group uses the same tag layout, inflated with attachToRoot false so the flow
        // layout adds the returned view itself.
        mTypeAdapter = new TagAdapter<DictionaryBean>(mTypes) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean dictionaryBean) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.common_tag_selector,
                        flType, false);
                tv.setText(dictionaryBean.getKeyValue());
                return tv;
            }
        };
        flType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                DictionaryBean dictionaryBean = mTypeAdapter.getItem(position);
                // Same appending rule as the label group, writing to cookingTypeId.
                if (cookingTypeId == null) {
                    cookingTypeId = dictionaryBean.getId();
                } else {
                    cookingTypeId = cookingTypeId + "," + dictionaryBean.getId();
                }
                return false;
            }
        });
        flType.setAdapter(mTypeAdapter);
        mCookingStyles = new ArrayList<>();
        mCookingStyleAdapter = new TagAdapter<DictionaryBean>(mCookingStyles) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean dictionaryBean) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.common_tag_selector,
                        flCookingStyle, false);
                tv.setText(dictionaryBean.getKeyValue());
                return tv;
            }
        };
        flCookingStyle.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                DictionaryBean dictionaryBean = mCookingStyleAdapter.getItem(position);
                if (cookingStyleId == null) {
                    cookingStyleId = dictionaryBean.getId();
                } else {
                    cookingStyleId = cookingStyleId + "," + dictionaryBean.getId();
                }
                return false;
            }
        });
        flCookingStyle.setAdapter(mCookingStyleAdapter);
        mOperatingStatusList = new ArrayList<>();
        // Holds the child items of status "84", loaded by getGZBTData and shown as a tag group in
        // flowLayout.
        mOperatingStatusAdapter = new TagAdapter<DictionaryBean>(mOperatingStatusList) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean dictionaryBean) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.common_tag_selector,
                        flowLayout, false);
                tv.setText(dictionaryBean.getKeyValue());
                return tv;
            }
        };
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                /**
                 * 有子节点被选中时取所选子节点的id，否则回到默认值"84"
                 */
                Log.i("setOnTagClickListener", position + "");
                // Example: deselecting the only chosen child leaves the selected set empty, so
                // mStatus falls back to "84". If a tap deselects one child while another stays
                // selected, the tapped child's id is still taken.
                if (!(flowLayout.getSelectedList() == null || flowLayout.getSelectedList().size() == 0)) {
                    DictionaryBean dictionaryBean = mOperatingStatusAdapter.getItem(position);
                    mStatus = dictionaryBean.getId();

                } else {
                    mStatus = "84";
                }
                return false;
            }
        });
        flowLayout.setAdapter(mOperatingStatusAdapter);
        // The toolbar back arrow and the hardware back key both go through back().
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                back();
            }
        });
        // This listener calls locationListner, which stays null until initData creates it;
        // initData then replaces this listener with one that also clears location.
        chooseDw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationListner.getMyLocation();
            }
        });
    }

    /**
     * Loads the saved record and spreads it across the form: status text and child items, tag
     * preselection, text fields, type, coordinates, district and address codes. Each field is
     * copied only when the response has it, so missing values keep the field defaults.
     */
    private void getDetail() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.service.example/zsagov/app/sysOrganizationDsfxg/getDetailById", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String resultData, int totalCount, String message, int currentPage) {
                ManageDetailBean bean = new Gson().fromJson(resultData, new TypeToken<ManageDetailBean>() {
                }.getType());
                // mStatus is only overwritten when the server sends a status.
                if (bean.getOperatState() != null) {
                    mStatus = bean.getOperatState();
                }
                if (bean.getOperatStateName() != null) {
                    // For "83" and "84" the server's name is shown, and "84" also loads its child
                    // items with nothing preselected. Any other id is treated as a child of "84":
                    // the row shows 关转并停 and the children load with that id preselected, e.g.
                    // mStatus "90" marks the child whose id is "90". None of this runs when the
                    // status name is null.
                    if ("83".equals(mStatus)) {
                        mOperatingStatus.setText(bean.getOperatStateName());
                    } else if ("84".equals(mStatus)) {
                        mOperatingStatus.setText(bean.getOperatStateName());
                        getGZBTData("84", "");
                    } else {
                        mOperatingStatus.setText("关转并停");
                        getGZBTData("84", mStatus);
                    }
                }
                if (bean.getLabelIds() != null) {
                    labelsId = bean.getLabelIds();
                    // Example: labelIds "3,7" against label ids [1, 3, 5, 7] marks positions {1,
                    // 3}; ids not in mLabels are skipped, and an empty mLabels marks nothing.
                    String[] str = labelsId.split(",");
                    Set<Integer> mhashSet = new HashSet<>();
                    for (int i = 0; i < mLabels.size(); i++) {
                        for (int j = 0; j < str.length; j++) {
                            if (str[j].equals(mLabels.get(i).getId())) {
                                mhashSet.add(i);
                            }
                        }
                    }
                    mLabelAdapter.setSelectedList(mhashSet);
                    mLabelAdapter.notifyDataChanged();
                }
                // Same id-to-position matching as positionsOf, applied to the type group here and
                // the style group below.
                if (bean.getCookingType() != null) {
                    cookingTypeId = bean.getCookingType();
                    Set<Integer> mhashSet = new HashSet<>();
                    String[] str = cookingTypeId.split(",");
                    for (int i = 0; i < mTypes.size(); i++) {
                        for (int j = 0; j < str.length; j++) {
                            if (str[j].equals(mTypes.get(i).getId())) {
                                mhashSet.add(i);
                            }
                        }
                    }
                    mTypeAdapter.setSelectedList(mhashSet);
                    mTypeAdapter.notifyDataChanged();
                }
                if (bean.getCookingStyle() != null) {
                    cookingStyleId = bean.getCookingStyle();
                    String[] str = cookingStyleId.split(",");
                    Set<Integer> mhashSet = new HashSet<>();
                    for (int i = 0; i < mCookingStyles.size(); i++) {
                        for (int j = 0; j < str.length; j++) {
                            if (str[j].equals(mCookingStyles.get(i).getId())) {
                                mhashSet.add(i);
                            }
                        }
                    }
                    mCookingStyleAdapter.setSelectedList(mhashSet);
                    mCookingStyleAdapter.notifyDataChanged();
                }
                if (bean.getFullName() != null)
                    nameOfStore.setText(bean.getFullName());
                if (bean.getReperson() != null)
                    inputName.setText(bean.getReperson());
                if (bean.getTel() != null)
                    inputPhone.setText(bean.getTelAll());
                if (bean.getEnterpriseType() != null)
                    strQyLx = bean.getEnterpriseType();
                if (bean.getEnterpriseTypeName() != null)
                    restaurant_type.setText(bean.getEnterpriseTypeName());
                if (bean.getLng() != null)
                    lng = bean.getLng();
                if (bean.getLat() != null)
                    lat = bean.getLat();
                // The locate button reads 重新定位 only when both saved coordinates exist.
                if (bean.getLng() != null && bean.getLat() != null) {
                    chooseDw.setText("重新定位");
                }
                if (bean.getDistrictId() != null) {
                    // belongArea is shown for any saved district, even if getPqMask has returned
                    // no districts.
                    mPqId = bean.getDistrictId();
                    belongArea.setVisibility(View.VISIBLE);
                    // With no matching id, no tag is shown selected while mPqId keeps the server
                    // id and hisPosition stays -1.
                    int indexPo = -1;
                    // If ids repeat in mPq, the last match wins for both hisPosition and the
                    // selection.
                    for (int i = 0; i < mPq.size(); i++) {
                        if (mPqId.equals(mPq.get(i).getId())) {
                            hisPosition = i;
                            indexPo = i;
                        }
                    }
                    if (indexPo >= 0) {
                        mPqAdapter.setSelectedList(indexPo);
                    }
                    mPqAdapter.notifyDataChanged();
                }
                if (bean.getProvince() != null)
                    province = bean.getProvince();
                if (bean.getProvinceName() != null)
                    provinceName = bean.getProvinceName();
                if (bean.getCity() != null)
                    city = bean.getCity();
                if (bean.getCityName() != null)
                    cityName = bean.getCityName();
                if (bean.getArea() != null)
                    area = bean.getArea();
                if (bean.getAreaName() != null)
                    areaName = bean.getAreaName();
                if (bean.getStreet() != null)
                    street = bean.getStreet();
                if (bean.getStreetName() != null)
                    streetName = bean.getStreetName();
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String resultData, int totalCount, String message, int currentPage) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    /**
     * Leaves at once only when nothing has been entered: a blank store name and no status or tag
     * ids. Example: name "" with mStatus empty and labelsId, cookingTypeId and cookingStyleId all
     * null finishes; any loaded status or id, or a typed name, routes to showNextDialog instead.
     */
    private void back() {
        boolean shopname = TextUtils.isEmpty(nameOfStore.getText().toString().trim());
        if (!TextUtils.isEmpty(mStatus)) {
            shopname = false;
        }
        if (labelsId != null) {
            shopname = false;
        }
        if (cookingTypeId != null) {
            shopname = false;
        }
        if (cookingStyleId != null) {
            shopname = false;
        }
        if (shopname) {
            finish();
        } else {
            showNextDialog();
        }
    }

    @Override
    public void initData() {
        // The four dictionary types go to different places: "yylx" and "cx" fill tag groups, while
        // "qylx" and "jyzt" go into dialogData for the wheel pickers.
        getMark();
        getDictionaryByType("yylx");
        getDictionaryByType("cx");
        getDictionaryByType("qylx");
        getDictionaryByType("jyzt");
        // The preselection below maps saved ids to positions in mLabels, mTypes, mCookingStyles
        // and mPq, so it only marks items whose lists are already filled when this detail response
        // arrives. Labels, types and styles that load later are marked by their own callbacks;
        // districts that load later come up unselected.
        getDetail();
        getPqMask();
        // mPq and mPqAdapter are assigned here, after getDetail and getPqMask have been sent; both
        // callbacks read these fields when their responses arrive.
        mPq = new ArrayList<>();
        mJgj = new ArrayList<>();
        mPqAdapter = new TagAdapter<PqBean>(mPq) {
            @Override
            public View getView(FlowLayout parent, int position, PqBean dictionaryBean) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.common_tag_selector,
                        flBelongArea, false);
                tv.setText(dictionaryBean.getName());
                return tv;
            }
        };
        flBelongArea.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.i("setOnTagClickListener", position + "");
                PqBean dictionaryBean = mPqAdapter.getItem(position);
                // Tapping a different tag, or the same tag while "-1" is set, takes its id.
                // Tapping the previously tapped position again otherwise sets "-1", which
                // updateDate sends as districtId when no district is chosen. hisPosition records
                // the tap either way.
                if (hisPosition != position || "-1".equals(mPqId)) {
                    mPqId = dictionaryBean.getId();
                } else {
                    mPqId = "-1";
                }
                // Example: tapping position 2 takes its id, tapping 2 again sets "-1", and a third
                // tap on 2 takes the id again because mPqId is "-1".
                hisPosition = position;
                return false;
            }
        });
        flBelongArea.setAdapter(mPqAdapter);
        btn_restaurant_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker needs the "qylx" items; until getDictionaryByType("qylx") succeeds, a
                // tap only shows the no-data toast.
                if (dialogData.get("qylx") != null) {
                    // A new wheel is built on every tap, bound to the current item list.
                    qyChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int position) {
                            DictionaryBean dictionaryBean = dialogData.get("qylx").get(position);
                            if (dictionaryBean != null) {
                                return dictionaryBean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            DictionaryBean data = (DictionaryBean) o;
                            restaurant_type.setText(data.getKeyValue());
                            // strQyLx takes the chosen id, which satisfies the type check on
                            // submit.
                            strQyLx = data.getId();
                        }
                    });
                    qyChoseView.bindData(dialogData.get("qylx"));
                    Utils.hideKeyBoard(nowActivity);
                    qyChoseView.show(v);
                } else {
                    ToastUtil.showToast(nowActivity, getString(R.string.not_data));
                }
            }
        });
        // Created only once; location results come back through onGetLocationSuccess and
        // onGetLocationFail.
        if (locationListner == null) {
            locationListner = new CustomLocationListener(this, this);
        }
        chooseDw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next fix after a tap is taken again.
                location = null;
                locationListner.getMyLocation();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, showing one toast. The phone
                // must be exactly 11 characters, so a 10-character entry is refused. lng and lat
                // start as "", so the address check passes only after getDetail returns
                // coordinates or a location result arrives.
                if (TextUtils.isEmpty(nameOfStore.getText())) {
                    ToastUtil.showToast(nowActivity, "实体店名称不能为空！");
                } else if (TextUtils.isEmpty(inputName.getText())) {
                    ToastUtil.showToast(nowActivity, "负责人名称不能为空！");
                } else if (TextUtils.isEmpty(inputPhone.getText())) {
                    ToastUtil.showToast(nowActivity, "负责人电话不能为空！");
                } else if (inputPhone.getText().length() != 11) {
                    ToastUtil.showToast(nowActivity, "负责人电话不正确！");
                } else if (strQyLx == null) {
                    ToastUtil.showToast(nowActivity, "请选择企业类型！");
                } else if ((lng != null && TextUtils.isEmpty(lng))) {
                    ToastUtil.showToast(nowActivity, "地址不能为空！");
                } else if ((lng != null && TextUtils.isEmpty(lat))) {
                    ToastUtil.showToast(nowActivity, "地址不能为空！");
                } else {
                    // Only updateDate runs here; status and tag ids are sent by subMitDate
                    // instead.
                    updateDate();
                }
            }
        });
    }

    /**
     * Loads the districts of the saved organization into mPq. The list is appended to, not
     * replaced, and belongArea is switched on only when at least one district comes back.
     */
    private void getPqMask() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.service.example/zsagov/app/areaDsfxg/getListByOrgId", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String resultData, int totalCount, String message, int currentPage) {
                List<PqBean> listPq = new Gson().fromJson(resultData, new TypeToken<List<PqBean>>() {
                }.getType());
                if (listPq.size() > 0) {
                    belongArea.setVisibility(View.VISIBLE);
                }
                mPq.addAll(listPq);
                mPqAdapter.notifyDataChanged();
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String resultData, int totalCount, String message, int currentPage) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    //上传最终数据
    private void updateDate() {
        // Sends the basic record fields. Most keys are added only when their value is non-empty;
        // districtId, organizationId and updateBy are always added, so districtId goes out as "-1"
        // when no district is picked.
        progressDialog.show();
        // Rebuilt from the four names on each call: names A, B, C and D give "ABCD", and blank
        // parts add nothing.
        fullAddress = provinceName + cityName + areaName + streetName;
        Map map = new HashMap();
        if (!TextUtils.isEmpty(nameOfStore.getText().toString())) {
            map.put("fullName", TextUtils.isEmpty(nameOfStore.getText().toString()) ? "" : nameOfStore.getText().toString());
        }
        if (!TextUtils.isEmpty(inputName.getText().toString())) {
            map.put("reperson", TextUtils.isEmpty(inputName.getText().toString()) ? "" : inputName.getText().toString());
        }
        if (!TextUtils.isEmpty(inputPhone.getText().toString())) {
            map.put("tel", TextUtils.isEmpty(inputPhone.getText().toString()) ? "" : inputPhone.getText().toString());
        }
        // createBy and updateBy come from the saved user id, falling back to "-1" when none is
        // stored.
        if (!TextUtils.isEmpty(SharedPrefUtils.getString(this, "id", "-1") + "")) {
            map.put("createBy", TextUtils.isEmpty(SharedPrefUtils.getString(this, "id", "-1") + "") ? "" : SharedPrefUtils.getString(this, "id", "-1") + "");
        }
        if (!TextUtils.isEmpty(lng)) {
            map.put("lng", TextUtils.isEmpty(lng) ? "" : lng);
        }
        if (!TextUtils.isEmpty(lat)) {
            map.put("lat", TextUtils.isEmpty(lat) ? "" : lat);
        }
        // updateDate is called only after the submit check has refused a null strQyLx, so this
        // condition holds and enterpriseType is always added on this path.
        if (strQyLx != null || !TextUtils.isEmpty(strQyLx)) {
            map.put("enterpriseType", TextUtils.isEmpty(strQyLx) ? "" : strQyLx);
        }
        map.put("districtId", (mPqId + ""));
        // thirdSuperviseId carries the saved organizationId again.
        if (!TextUtils.isEmpty(SharedPrefUtils.getString(this, "organizationId", "-1"))) {
            map.put("thirdSuperviseId", TextUtils.isEmpty(SharedPrefUtils.getString(this, "organizationId", "")) ? "" : SharedPrefUtils.getString(this, "organizationId", ""));
        }
        if (!TextUtils.isEmpty(province)) {
            map.put("province", TextUtils.isEmpty(province) ? "" : province);
        }
        if (!TextUtils.isEmpty(provinceName)) {
            map.put("provinceName", TextUtils.isEmpty(provinceName) ? "" : provinceName);
        }
        if (!TextUtils.isEmpty(city)) {
            map.put("city", TextUtils.isEmpty(city) ? "" : city);
        }
        if (!TextUtils.isEmpty(cityName)) {
            map.put("cityName", TextUtils.isEmpty(cityName) ? "" : cityName);
        }
        if (!TextUtils.isEmpty(area)) {
            map.put("area", TextUtils.isEmpty(area) ? "" : area);
        }
        if (!TextUtils.isEmpty(areaName)) {
            map.put("areaName", TextUtils.isEmpty(areaName) ? "" : areaName);
        }
        if (!TextUtils.isEmpty(street)) {
            map.put("street", TextUtils.isEmpty(street) ? "" : street);
        }
        if (!TextUtils.isEmpty(streetName)) {
            map.put("streetName", TextUtils.isEmpty(streetName) ? "" : streetName);
        }
        if (!TextUtils.isEmpty(detailAddress)) {
            map.put("detailAddress", TextUtils.isEmpty(detailAddress) ? "" : detailAddress);
        }
        if (!TextUtils.isEmpty(fullAddress)) {
            map.put("fullAddress", TextUtils.isEmpty(fullAddress) ? "" : fullAddress);
        }
        map.put("organizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        map.put("updateBy", SharedPrefUtils.getString(nowActivity, "id", "-1") + "");
        // Success passes result code 17 to the caller and finishes; failure only shows the
        // message, so the form stays open for another try.
        loadDataPost("https://api.service.example/zsagov/app/sysOrganizationDsfxg/update", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String resultData, int totalCount, String message, int currentPage) {
                progressDialog.cancel();
                setResult(17);
                finish();
                ToastUtil.showToast(nowActivity, message);
            }

            @Override
            public void onFailure(String resultData, int totalCount, String message, int currentPage) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    @Override
    public void onGetLocationSuccess(AMapLocation location, MyLngLat mylng) {
        // The first fix after each "重新定位" tap updates lng, lat and the label; the updates that
        // keep arriving every 2 s after it leave them as they are.
        if (location != null && this.location == null) {
            this.location = location;
            // mylng supplies the coordinates, turned into strings by concatenation, while the
            // label uses the address from location.
            lng = "" + mylng.getLongitude();
            lat = "" + mylng.getLatitude();
            chooseDw.setText("当前地址 : " + location.getAddress());
        }
    }

    @Override
    public void onGetLocationFail(String msg) {
        // Shows a fixed message; msg is not shown, and lng and lat keep their previous values.
        ToastUtil.showToast(this, "定位失败");
    }

    /**
     * ButterKnife sets this as btnSure's click listener when it binds, and initData sets one too.
     * A View keeps only its latest OnClickListener, so whichever was set last decides between
     * subMitDate and the checked updateDate.
     */
    @OnClick({R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                subMitDate();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the operating-status row registered in initView; all other clicks only reach
        // super.onClick.
        super.onClick(v);
        if (v.getId() == R.id.btn_business_state) {
            // Needs the "jyzt" items from getDictionaryByType; until they arrive a tap shows the
            // no-data toast.
            if (dialogData.get("jyzt") != null) {
                typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("jyzt")) {
                    @Override
                    protected CharSequence getItemText(int position) {
                        DictionaryBean dictionaryBean = dialogData.get("jyzt").get(position);
                        if (dictionaryBean != null) {
                            return dictionaryBean.getKeyValue();
                        }
                        return null;
                    }
                }, new OnChangeListener() {
                    @Override
                    public void onChange(Object o) {
                        DictionaryBean data = (DictionaryBean) o;
                        mOperatingStatus.setText(data.getKeyValue());
                        mStatus = data.getId();
                        // Picking "84" brings up its child items. If they are loaded, mStatus
                        // becomes the id of a selected child, the last one the set yields, and
                        // stays "84" when none is selected. If they are not loaded yet, they are
                        // fetched. Any other status hides the child row.
                        if ("84".equals(mStatus)) {
                            if (mOperatingStatusAdapter.getCount() > 0) {
                                Set<Integer> selectedList = flowLayout.getSelectedList();
                                Iterator<Integer> iterator = selectedList.iterator();
                                while (iterator.hasNext()) {
                                    DictionaryBean dictionaryBean = mOperatingStatusAdapter.getItem(iterator.next());
                                    mStatus = dictionaryBean.getId();
                                }
                                flowLayout.setVisibility(View.VISIBLE);
                            } else {
                                // getGZBTData makes flowLayout visible itself once items arrive.
                                getGZBTData(mStatus, "");
                            }
                        } else {
                            flowLayout.setVisibility(View.GONE);
                        }

                    }
                });
                typeChoseView.bindData(dialogData.get("jyzt"));
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(v);
            } else {
                ToastUtil.showToast(this, getString(R.string.not_data));
            }
        }
    }

    //标签
    private void getMark() {
        // Loads the label tags for the saved user and organization. If getDetail has already set
        // labelsId, the saved labels are marked here; otherwise getDetail marks them against this
        // list when it arrives.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("permissionCode", "appEnterpriseInformation:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.service.example/zsagov/app/labelItem/selectList", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String resultData, int totalCount, String message, int currentPage) {
                progressDialog.cancel();
                List<DictionaryBean> mArray = new Gson().fromJson(resultData, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                mLabels.addAll(mArray);
                if (labelsId != null) {
                    mLabelAdapter.setSelectedList(positionsOf(mLabels, labelsId));
                }
                mLabelAdapter.notifyDataChanged();
            }

            @Override
            public void onFailure(String resultData, int totalCount, String message, int currentPage) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));

    }

    /**
     * Maps a comma-joined id string to the positions in items whose id matches one of its parts.
     * Example: ids "5,9" with item ids [9, 2, 5] gives {0, 2}. An id not in items adds nothing,
     * and matching is exact, so " 5" would not match "5".
     */
    private Set<Integer> positionsOf(List<DictionaryBean> items, String ids) {
        Set<Integer> positions = new HashSet<>();
        String[] str = ids.split(",");
        for (int i = 0; i < items.size(); i++) {
            for (String s : str) {
                if (s.equals(items.get(i).getId())) {
                    positions.add(i);
                }
            }
        }
        return positions;
    }

    /**
     * Fetches one dictionary type; the response is read as a JSON object whose "items" array holds
     * the entries. "yylx" and "cx" are appended to their tag lists with saved ids marked, and
     * every other type is stored in dialogData, replacing any earlier list under that key.
     */
    private void getDictionaryByType(final String type) {
        // All loaders share one progress dialog, so the first response to arrive hides it while
        // other requests may still be pending.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);

        loadDataPost("https://api.service.example/zsagov/app/dictionary/getDictionaryByType", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String resultData, int totalCount, String message, int currentPage) {
                try {
                    JSONObject jsonObject = new JSONObject(resultData);
                    String mData = jsonObject.getString("items");
                    List<DictionaryBean> mItems = new Gson().fromJson(mData, new TypeToken<List<DictionaryBean>>() {
                    }.getType());

                    switch (type) {
                        case "yylx":
                            mTypes.addAll(mItems);
                            if (cookingTypeId != null) {
                                mTypeAdapter.setSelectedList(positionsOf(mTypes, cookingTypeId));
                            }
                            mTypeAdapter.notifyDataChanged();
                            break;
                        case "cx":
                            mCookingStyles.addAll(mItems);
                            if (cookingStyleId != null) {
                                mCookingStyleAdapter.setSelectedList(positionsOf(mCookingStyles, cookingStyleId));
                            }
                            mCookingStyleAdapter.notifyDataChanged();
                            break;
                        default:
                            dialogData.put(type, mItems);

                            break;
                    }
                } catch (JSONException e) {
                    // A missing or unreadable "items" field only shows a toast; the lists keep
                    // what they had.
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String resultData, int totalCount, String message, int currentPage) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    /**
     * Loads the child items of parent id mid into the flowLayout tag group and shows it. mozi is
     * the id to preselect; when it is empty nothing is marked.
     */
    private void getGZBTData(String mid, final String mozi) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("parentId", mid);
        map.put("permissionCode", "appEnterpriseInformation:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://api.service.example/zsagov/app/dictionary/getItemByParentId", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String resultData, int totalCount, String message, int currentPage) {
                progressDialog.cancel();
                Log.i("getGZBTData", resultData);
                List<DictionaryBean> mArray = new Gson().fromJson(resultData, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                // A null or empty result leaves flowLayout as it was.
                if (mArray != null && mArray.size() > 0) {
                    // Items are appended to the existing list rather than replacing it.
                    mOperatingStatusList.addAll(mArray);
                    if (!TextUtils.isEmpty(mozi)) {
                        // mIndex starts at 0, so an id not among the children marks the first
                        // child, and with repeated ids the last match wins. Example: children [a,
                        // b, c] and mozi "b" mark position 1.
                        int mIndex = 0;
                        for (int i = 0; i < mOperatingStatusList.size(); i++) {
                            if (mozi.equals(mOperatingStatusList.get(i).getId())) {
                                mIndex = i;
                            }
                        }
                        mOperatingStatusAdapter.setSelectedList(mIndex);
                    }
                    mOperatingStatusAdapter.notifyDataChanged();
                    flowLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String resultData, int totalCount, String message, int currentPage) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    /**
     * Sends the operating status and the three tag groups, rebuilding each comma-joined id string
     * from the positions selected now, so ids appended by taps that were later undone are dropped.
     */
    private void subMitDate() {
        progressDialog.show();
        Map map = new HashMap();
        map.put("organizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        // operatState is sent only when a status is set.
        if (!TextUtils.isEmpty(mStatus)) {
            map.put("operatState", TextUtils.isEmpty(mStatus) ? "" : mStatus);
        }
        Set<Integer> shop = flLabel.getSelectedList();
        // Example: selected label positions {0, 2} with label ids [a, b, c] give "a,c". The order
        // follows the set's iteration, and no selection leaves labelsId null, so "labelIds" is
        // left out of the request.
        List<Integer> labels = new ArrayList<>(shop);
        labelsId = null;
        for (int i = 0; i < labels.size(); i++) {
            if (labelsId == null) {
                labelsId = "" + mLabels.get(labels.get(i)).getId();
            } else {
                labelsId = labelsId + "," + mLabels.get(labels.get(i)).getId();
            }
        }
        Set<Integer> shop1 = flType.getSelectedList();
        List<Integer> types = new ArrayList<>(shop1);
        cookingTypeId = null;
        for (int i = 0; i < shop1.size(); i++) {
            if (cookingTypeId == null) {
                cookingTypeId = "" + mTypes.get(types.get(i)).getId();
            } else {
                cookingTypeId = cookingTypeId + "," + mTypes.get(types.get(i)).getId();
            }
        }
        Set<Integer> shop2 = flCookingStyle.getSelectedList();
        List<Integer> cookingStyles = new ArrayList<>(shop2);
        cookingStyleId = null;
        for (int i = 0; i < shop2.size(); i++) {
            if (cookingStyleId == null) {
                cookingStyleId = "" + mCookingStyles.get(cookingStyles.get(i)).getId();
            } else {
                cookingStyleId = cookingStyleId + "," + mCookingStyles.get(cookingStyles.get(i)).getId();
            }
        }
        if (labelsId != null) {
            map.put("labelIds", labelsId);
        }
        if (cookingTypeId != null) {
            map.put("cookingType", cookingTypeId);
        }
        if (cookingStyleId != null) {
            map.put("cookingStyle", cookingStyleId);
        }
        map.put("updateBy", SharedPrefUtils.getString(nowActivity, "id", "-1") + "");
        loadDataPost("https://api.service.example/zsagov/app/sysOrganizationDsfxg/update", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String resultData, int totalCount, String message, int currentPage) {
                progressDialog.cancel();
                // Same result code as updateDate, so the caller gets 17 from either submit path.
                setResult(17);
                finish();
                ToastUtil.showToast(nowActivity, message);
            }

            @Override
            public void onFailure(String resultData, int totalCount, String message, int currentPage) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    /**
     * Shown by back() once something has been entered. It can't be closed with the back key or an
     * outside touch, so the user must pick one of three views: the cancel icon closes it and
     * stays, submit runs subMitDate, which finishes only on success, and quit finishes without
     * saving.
     */
    private void showNextDialog() {
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_new_shop, null);
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.my_dialog_theme))
                .setView(dialog).setCancelable(false).create();
        ImageView cancel = dialog.findViewById(R.id.iv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        TextView submit = dialog.findViewById(R.id.tv_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                isDialog = true;
                subMitDate();
            }
        });
        TextView quit = dialog.findViewById(R.id.tv_quit);
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                finish();
            }
        });
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    void setOnListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to back() instead of super.onKeyDown, and back() decides between
        // finishing and the dialog; all other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
