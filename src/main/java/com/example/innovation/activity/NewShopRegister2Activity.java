/*
 * Implements a step of new-shop registration that collects opening and closing times, six
 * single-choice dictionary fields picked from wheels, and three multi-select tag groups, then
 * posts them as an update of one organization record. initData starts parallel POST requests:
 * label items, eight dictionary lists by type, and the saved detail when an "orgId" extra is
 * present. Their callbacks fill shared lists and the dialogData map, and saved ids are turned back
 * into selected tag positions. Chosen ids live in string fields that back() inspects before
 * leaving and that subMitDate sends when non-empty. After a successful save the activity may open
 * CorporateLicenseActivity, then sets result 17 and finishes.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.NewChooseAddressWheel;
import com.evdevel.view.listener.OnChangeListener;
import com.example.innovation.R;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.ManageDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class NewShopRegister2Activity extends BaseActivity {
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.btnStartTime)
    TextView btnStartTime;
    @BindView(R.id.btnEndTime)
    TextView btnEndTime;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.mm)
    TextView mm;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.fl_cookingStyle)
    TagFlowLayout flCookingStyle;
    @BindView(R.id.fl_type)
    TagFlowLayout flType;
    @BindView(R.id.fl_label)
    TagFlowLayout flLabel;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    /**
     * The six picker rows. Each row is a RelativeLayout with a child "text" for its caption and a
     * child "chosed_text" for the chosen value, and each is wired to this activity's onClick.
     */
    private RelativeLayout mChooseOperatingStatus;
    private RelativeLayout mChooseRestaurantType;
    private RelativeLayout mChooseManageNature;
    private RelativeLayout mChooseOperationScale;
    private RelativeLayout mChooseDinersNum;
    private RelativeLayout mChooseControlType;
    /**
     * A new wheel is built on every row click; this field only keeps the most recently shown one.
     */
    private ChooseWheel typeChoseView;
    private final NewChooseAddressWheel chooseAddressWheel = null;
    private final String province = "";
    private final String provinceName = "";
    private final String city = "";
    private final String cityName = "";
    private final String area = "";
    private final String areaName = "";
    private final String street = "";
    private final String streetName = "";
    /**
     * Keyed by dictionary type and filled by the default branch of getDictionaryByType, so it
     * receives "jklx", "jyzt", "qylx", "glxz", "jygm" and "jcrs". A row click finds no entry while
     * its request is pending or after it failed, and shows a toast instead of a wheel.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    /**
     * Captured once when the activity object is created, so both time pickers open at that hour
     * and minute, not at the clock time of the click.
     */
    private final Calendar time = Calendar.getInstance();
    /**
     * Value views of the six rows, which show the display text (getKeyValue) of the chosen item.
     */
    private TextView mOperatingStatus, mRestaurantType, mManageNature, mOperationScale, mDinersNum, mControlType;
    /**
     * Ids (getId) of the chosen dictionary items, in row order: status, type, nature, scale, diner
     * count, control. Null or empty means nothing chosen; subMitDate then leaves the matching key
     * out of the request.
     */
    private String mStatus, mType, mNature, mScale, mNumber, mControl;
    /**
     * Backing lists of the four tag adapters. Responses are appended with addAll to these same
     * list objects, so the adapters see new items after notifyDataChanged.
     */
    private List<DictionaryBean> mLabels, mTypes, mCookingStyles, mOperatingStatusList;
    private TagAdapter<DictionaryBean> mLabelAdapter;
    private TagAdapter<DictionaryBean> mTypeAdapter;
    private TagAdapter<DictionaryBean> mCookingStyleAdapter;
    private TagAdapter<DictionaryBean> mOperatingStatusAdapter;
    /**
     * The three strings are comma-joined ids, with null meaning none. They are set from the saved
     * detail, appended to by tag clicks, and rebuilt from the actual selection in subMitDate.
     */
    private String labelsId;
    private String cookingTypeId;
    private String cookingStyleId;
    /**
     * True only while a save started from the exit dialog is in flight. On success it suppresses
     * the move to the next page; onFailure resets it.
     */
    private boolean isDialog;
    private AlertDialog mDialog;
    /**
     * One shared dialog that every request shows when it starts and cancels in its callback. Ten
     * requests can start together in initData, and the first callback to run hides it while the
     * others may still be pending.
     */
    private ProgressDialog progressDialog;
    /**
     * Read from the intent in initView. subMitDate replaces it with orgId when orgId is set.
     */
    private String organizationId;
    /**
     * Non-null when an existing record is being edited: the detail is loaded, and this id is
     * posted and passed on to the next page.
     */
    private String orgId;


    @Override
    public int setContentViewId() {
        return R.layout.activity_shop_register2;
    }

    @Override
    void initView() {
        progressDialog = ShowDialog(R.string.please_wait);
        // Binding fills the @BindView fields; it has to come before tvTitle and the other bound
        // views are used below.
        ButterKnife.bind(this);
        tvTitle.setText("新店登记");

        organizationId = getIntent().getStringExtra("organizationId");

        // The caption is written into the row's own "text" child. A plain findViewById would
        // return the first view with that id in the layout, so the lookup is made on the row.
        mChooseOperatingStatus = findViewById(R.id.btn_business_state);
        mChooseOperatingStatus.setOnClickListener(this);
        ((TextView) mChooseOperatingStatus.findViewById(R.id.text)).setText("营业状态");
        mOperatingStatus = mChooseOperatingStatus.findViewById(R.id.chosed_text);

        mChooseRestaurantType = findViewById(R.id.btn_restaurant_type);
        mChooseRestaurantType.setOnClickListener(this);
        ((TextView) mChooseRestaurantType.findViewById(R.id.text)).setText("餐馆类型");
        mRestaurantType = mChooseRestaurantType.findViewById(R.id.chosed_text);

        mChooseManageNature = findViewById(R.id.btn_management_nature);
        mChooseManageNature.setOnClickListener(this);
        ((TextView) mChooseManageNature.findViewById(R.id.text)).setText("管理性质");
        mManageNature = mChooseManageNature.findViewById(R.id.chosed_text);

        mChooseOperationScale = findViewById(R.id.btn_management_scale);
        mChooseOperationScale.setOnClickListener(this);
        ((TextView) mChooseOperationScale.findViewById(R.id.text)).setText("经营规模");
        mOperationScale = mChooseOperationScale.findViewById(R.id.chosed_text);

        mChooseDinersNum = findViewById(R.id.btn_number_of_diners);
        mChooseDinersNum.setOnClickListener(this);
        ((TextView) mChooseDinersNum.findViewById(R.id.text)).setText("用餐人数");
        mDinersNum = mChooseDinersNum.findViewById(R.id.chosed_text);

        mChooseControlType = findViewById(R.id.btn_control_type);
        mChooseControlType.setOnClickListener(this);
        ((TextView) mChooseControlType.findViewById(R.id.text)).setText("监控类型");
        mControlType = mChooseControlType.findViewById(R.id.chosed_text);

        btnSure.setText("下一步");

        mLabels = new ArrayList<>();
        // Each tag is inflated from common_tag_selector and shows the item's key value. flLabel is
        // passed as parent with attachToRoot false, so the view is returned unattached for the
        // layout to add.
        mLabelAdapter = new TagAdapter<DictionaryBean>(mLabels) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.common_tag_selector,
                        flLabel, false);
                tv.setText(o.getKeyValue());
                return tv;
            }
        };
        // The clicked id is appended whether the click selected or deselected the tag. Clicking
        // tags with ids "5", "7", then "5" again gives "5,7,5". subMitDate throws this away and
        // rebuilds the string from the selected set; until then it mainly tells back() that the
        // tags were touched.
        flLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                DictionaryBean label = mLabelAdapter.getItem(position);
                if (labelsId == null) {
                    labelsId = label.getId();
                } else {
                    labelsId = labelsId + "," + label.getId();
                }
                return false;
            }
        });
        flLabel.setAdapter(mLabelAdapter);
        mTypes = new ArrayList<>();
        mTypeAdapter = new TagAdapter<DictionaryBean>(mTypes) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.common_tag_selector,
                        flType, false);
                tv.setText(o.getKeyValue());
                return tv;
            }
        };
        // Same handling as the label tags, for the "yylx" list and cookingTypeId.
        flType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                DictionaryBean type = mTypeAdapter.getItem(position);
                if (cookingTypeId == null) {
                    cookingTypeId = type.getId();
                } else {
                    cookingTypeId = cookingTypeId + "," + type.getId();
                }
                return false;
            }
        });
        flType.setAdapter(mTypeAdapter);
        mCookingStyles = new ArrayList<>();
        mCookingStyleAdapter = new TagAdapter<DictionaryBean>(mCookingStyles) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.common_tag_selector,
                        flCookingStyle, false);
                tv.setText(o.getKeyValue());
                return tv;
            }
        };
        // Same handling as the label tags, for the "cx" list and cookingStyleId.
        flCookingStyle.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                DictionaryBean cookingStyle = mCookingStyleAdapter.getItem(position);
                if (cookingStyleId == null) {
                    cookingStyleId = cookingStyle.getId();
                } else {
                    cookingStyleId = cookingStyleId + "," + cookingStyle.getId();
                }
                return false;
            }
        });
        flCookingStyle.setAdapter(mCookingStyleAdapter);

        // Tags for the sub-statuses under operating status. They are filled only by getGZBTData,
        // and the layout stays hidden until that call returns items.
        mOperatingStatusList = new ArrayList<>();
        mOperatingStatusAdapter = new TagAdapter<DictionaryBean>(mOperatingStatusList) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.common_tag_selector,
                        flowLayout, false);
                tv.setText(o.getKeyValue());
                return tv;
            }
        };
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.i("setOnTagClickListener", position + "");
                // This runs after the click has toggled the tag. When nothing is left selected,
                // mStatus falls back to "84", the parent status whose children fill this layout.
                // Otherwise a selected child's id replaces it, the clicked one if it is selected.
                if (flowLayout.getSelectedList() == null ||
                        flowLayout.getSelectedList().size() == 0) {
                    mStatus = "84";
                } else {
                    // Worked case: the selection is {1, 3}. Clicking 3 so it stays selected gives
                    // 3. Clicking 1 so it is deselected leaves {3}, and the set's first element,
                    // 3, is used.
                    int selected = flowLayout.getSelectedList().contains(position) ? position
                            : flowLayout.getSelectedList().iterator().next();
                    DictionaryBean dictionaryBean = mOperatingStatusAdapter.getItem(selected);
                    mStatus = dictionaryBean.getId();
                }
                return false;
            }
        });
        flowLayout.setAdapter(mOperatingStatusAdapter);

        // The title-bar arrow and the hardware back key both go through back(), so both paths get
        // the same unsaved-input check.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * Any chosen time, picked id or touched tag group sends the user to the save/quit dialog; only
     * a form with no input finishes at once. Values restored by getDetail count as input, so
     * editing a record that has saved values always leads to the dialog.
     */
    private void back() {
        boolean flag = false;
        if (!TextUtils.isEmpty(btnStartTime.getText().toString())) {
            flag = true;
        }
        if (!TextUtils.isEmpty(btnEndTime.getText().toString())) {
            flag = true;
        }
        if (!TextUtils.isEmpty(mStatus)) {
            flag = true;
        }
        if (!TextUtils.isEmpty(mType)) {
            flag = true;
        }
        if (!TextUtils.isEmpty(mNature)) {
            flag = true;
        }
        if (!TextUtils.isEmpty(mScale)) {
            flag = true;
        }
        if (!TextUtils.isEmpty(mNumber)) {
            flag = true;
        }
        if (!TextUtils.isEmpty(mControl)) {
            flag = true;
        }
        if (labelsId != null) {
            flag = true;
        }
        if (cookingTypeId != null) {
            flag = true;
        }
        if (cookingStyleId != null) {
            flag = true;
        }
        if (flag) {
            showNextDialog();
        } else {
            finish();
        }
    }

    /**
     * 对数据进行初始化绑定
     */
    @Override
    public void initData() {
        tvTitle.setText("新店登记");

        // Saved tags are selected by position once both detail and the label, "cx" and "yylx"
        // lists have arrived, and all of these requests are started here together.
        getMark();
        getDictionaryByType("yylx");
        getDictionaryByType("cx");
        getDictionaryByType("jklx");
        getDictionaryByType("jyzt");
        getDictionaryByType("qylx");
        getDictionaryByType("glxz");
        getDictionaryByType("jygm");
        getDictionaryByType("jcrs");
        // The detail callback maps saved ids to positions against the lists as they stand at that
        // moment. If a list has not arrived yet, its selection is empty there, and selectSaved in
        // the list callback re-applies the stored ids later.
        orgId = getIntent().getStringExtra("orgId");
        if (orgId != null) {
            getDetail();
        }
    }

    /**
     * The two time fields and the submit button are handled here through ButterKnife, separately
     * from the picker rows handled by onClick.
     */
    @OnClick({R.id.btnStartTime, R.id.btnEndTime, R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnStartTime:
                new TimePickerDialog(this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view,
                                                  int hourOfDay, int minute) {
                                // Hour and minute are zero-padded to "HH:mm". For example, 9 and 5
                                // give "09:05", and 14 and 30 give "14:30". This text is what
                                // subMitDate posts as shopBegin.
                                String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                                String min = minute < 10 ? "0" + minute : "" + minute;
                                btnStartTime.setText(hour + ":" + min);
                            }
                        },
                        // 设置初始时间
                        time
                                .get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE),
                        // true表示采用24小时制
                        true).show();
                break;
            case R.id.btnEndTime:
                new TimePickerDialog(this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view,
                                                  int hourOfDay, int minute) {
                                // Same zero-padded "HH:mm" formatting, posted as shopEnd.
                                String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                                String min = minute < 10 ? "0" + minute : "" + minute;
                                btnEndTime.setText(hour + ":" + min);
                            }
                        },
                        // 设置初始时间
                        time
                                .get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE),
                        // true表示采用24小时制
                        true).show();
                break;
            case R.id.btnSure:
                // A direct submit leaves isDialog false, so a successful save moves on to the next
                // page.
                subMitDate();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the switch below handles only the six row ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_business_state:
                if (dialogData.get("jyzt") != null) {
                    // The adapter reads each item's text by index from the same dialogData list
                    // that bindData receives. The keyboard is hidden before the wheel is shown
                    // anchored to the clicked row.
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity,
                            dialogData.get("jyzt")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean itemBean = dialogData.get("jyzt").get(index);
                            if (itemBean != null) {
                                return itemBean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            mOperatingStatus.setText(((DictionaryBean) o).getKeyValue());
                            mStatus = ((DictionaryBean) o).getId();
                            // For "84": if the sub-status tags are already loaded, mStatus is
                            // replaced by the id of a selected tag, the last one the set iterates,
                            // and the tags are shown. If nothing is selected, mStatus stays "84".
                            // If the tags are not loaded yet, they are fetched with none
                            // preselected. Any other id hides the tags and is kept as the status.
                            if ("84".equals(mStatus)) {
                                if (mOperatingStatusAdapter.getCount() > 0) {
                                    Set<Integer> selectedList = flowLayout.getSelectedList();
                                    Integer filed = null;
                                    for (Integer l :
                                            selectedList) {
                                        filed = l;
                                        DictionaryBean dictionaryBean = mOperatingStatusAdapter.getItem(filed);
                                        mStatus = dictionaryBean.getId();
                                    }
                                    flowLayout.setVisibility(View.VISIBLE);
                                } else {
                                    // mStatus is "84" at this point, so it is passed as the parent
                                    // id with no id to preselect.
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
                    // No data for this type, either because the request is still pending or
                    // because it failed.
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            // The other five rows follow this same pattern without a sub-list; only the dictionary
            // key and the target fields change.
            case R.id.btn_restaurant_type:
                if (dialogData.get("qylx") != null) {
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity,
                            dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean itemBean = dialogData.get("qylx").get(index);
                            if (itemBean != null) {
                                return itemBean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            mRestaurantType.setText(((DictionaryBean) o).getKeyValue());
                            // mType is posted as enterpriseType.
                            mType = ((DictionaryBean) o).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("qylx"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            case R.id.btn_management_nature:
                if (dialogData.get("glxz") != null) {
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity,
                            dialogData.get("glxz")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean itemBean = dialogData.get("glxz").get(index);
                            if (itemBean != null) {
                                return itemBean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            mManageNature.setText(((DictionaryBean) o).getKeyValue());
                            // mNature is posted as manageNature.
                            mNature = ((DictionaryBean) o).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("glxz"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            case R.id.btn_management_scale:
                if (dialogData.get("jygm") != null) {
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity,
                            dialogData.get("jygm")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean itemBean = dialogData.get("jygm").get(index);
                            if (itemBean != null) {
                                return itemBean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            mOperationScale.setText(((DictionaryBean) o).getKeyValue());
                            // mScale is posted as operatScale.
                            mScale = ((DictionaryBean) o).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("jygm"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            case R.id.btn_number_of_diners:
                if (dialogData.get("jcrs") != null) {
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity,
                            dialogData.get("jcrs")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean itemBean = dialogData.get("jcrs").get(index);
                            if (itemBean != null) {
                                return itemBean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            mDinersNum.setText(((DictionaryBean) o).getKeyValue());
                            // mNumber is posted as dining.
                            mNumber = ((DictionaryBean) o).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("jcrs"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            case R.id.btn_control_type:
                if (dialogData.get("jklx") != null) {
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity,
                            dialogData.get("jklx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean itemBean = dialogData.get("jklx").get(index);
                            if (itemBean != null) {
                                return itemBean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            mControlType.setText(((DictionaryBean) o).getKeyValue());
                            // mControl is posted as monitorType.
                            mControl = ((DictionaryBean) o).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("jklx"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取标签的数据
     */
    private void getMark() {
        // The permission parameters come from preferences: the stored "id" (default "-1") and
        // "organizationId" (default empty).
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("permissionCode", "appEnterpriseInformation:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.shop-registry.example/zsagov/app/labelItem/selectList", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String toString, int count, String resoultMsg, int flag) {
                        progressDialog.cancel();
                        // This endpoint's body is parsed directly as a JSON array.
                        // getDictionaryByType instead reads an "items" field first.
                        List<DictionaryBean> items = new Gson().fromJson(toString, new TypeToken<List<DictionaryBean>>() {
                        }.getType());
                        mLabels.addAll(items);
                        // If the detail arrived first, labelsId already holds the saved ids; they
                        // are mapped to positions in the new items before the adapter is
                        // refreshed.
                        selectSaved(labelsId, mLabels, mLabelAdapter);
                        mLabelAdapter.notifyDataChanged();
                    }

                    @Override
                    public void onFailure(String toString, int count, String resoultMsg, int flag) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, resoultMsg);
                    }
                })
        );
    }

    /**
     * 获得字典表的数据
     *
     * @param type 字典类型
     */
    private void getDictionaryByType(final String type) {
        // type is final because the callback uses it to decide where the parsed list goes.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        loadDataPost("https://www.shop-registry.example/zsagov/app/dictionary/getDictionaryByType", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String tobeObject, int count, String resoultMsg, int flag) {
                        try {
                            JSONObject js = new JSONObject(tobeObject);
                            // The response is an object whose "items" value is the array of
                            // dictionary entries.
                            String items = js.getString("items");
                            List<DictionaryBean> ls = new Gson().fromJson(items, new TypeToken<List<DictionaryBean>>() {
                            }.getType());
                            // "cx" and "yylx" feed tag groups and restore any saved selection.
                            // Every other type is stored in dialogData for the wheel rows.
                            switch (type) {
                                case "cx":
                                    mCookingStyles.addAll(ls);
                                    selectSaved(cookingStyleId, mCookingStyles, mCookingStyleAdapter);
                                    mCookingStyleAdapter.notifyDataChanged();
                                    break;
                                case "yylx":
                                    mTypes.addAll(ls);
                                    selectSaved(cookingTypeId, mTypes, mTypeAdapter);
                                    mTypeAdapter.notifyDataChanged();
                                    break;
                                default:
                                    dialogData.put(type, ls);
                                    break;
                            }
                        } catch (JSONException e) {
                            // A malformed response shows a toast; the progress dialog is still
                            // cancelled below.
                            e.printStackTrace();
                            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.cancel();
                    }

                    @Override
                    public void onFailure(String toString, int count, String resoultMsg, int flag) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, resoultMsg);
                    }
                }));
    }

    /**
     * 上传新店登记信息
     */
    private void subMitDate() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // When editing, orgId overrides the intent's organizationId, so the record sent is the one
        // that was loaded.
        if (orgId != null) {
            organizationId = orgId;
        }
        if (organizationId != null) {
            map.put("organizationId", organizationId);
        }
        if (!TextUtils.isEmpty(btnStartTime.getText().toString())) {
            map.put("shopBegin", btnStartTime.getText().toString());
        }
        if (!TextUtils.isEmpty(btnEndTime.getText().toString())) {
            map.put("shopEnd", btnEndTime.getText().toString());
        }
        if (!TextUtils.isEmpty(mStatus)) {
            map.put("operatState", mStatus);
        }
        if (!TextUtils.isEmpty(mType)) {
            map.put("enterpriseType", mType);
        }
        if (!TextUtils.isEmpty(mNature)) {
            map.put("manageNature", mNature);
        }
        if (!TextUtils.isEmpty(mScale)) {
            map.put("operatScale", mScale);
        }
        if (!TextUtils.isEmpty(mNumber)) {
            map.put("dining", mNumber);
        }
        if (!TextUtils.isEmpty(mControl)) {
            map.put("monitorType", mControl);
        }
        // The label ids are rebuilt from the selected positions. For example, selection {0, 2}
        // with mLabels ids "11", "12", "13" gives "11,13". An empty selection leaves null, so the
        // labelIds key is left out. The order follows the set's iteration.
        Set<Integer> labels = flLabel.getSelectedList();
        List<Integer> li = new ArrayList<>(labels);
        labelsId = null;
        for (int i = 0; i < li.size(); i++) {
            if (labelsId == null) {
                labelsId = mLabels.get(li.get(i)).getId() + "";
            } else {
                labelsId = labelsId + "," + mLabels.get(li.get(i)).getId();
            }
        }
        // Same rebuild for cooking types. li holds the same elements as types, so bounding the
        // loop by types.size() is equivalent.
        Set<Integer> types = flType.getSelectedList();
        li = new ArrayList<>(types);
        cookingTypeId = null;
        for (int i = 0; i < types.size(); i++) {
            if (cookingTypeId == null) {
                cookingTypeId = mTypes.get(li.get(i)).getId() + "";
            } else {
                cookingTypeId = cookingTypeId + "," + mTypes.get(li.get(i)).getId();
            }
        }
        // Same rebuild for cooking styles.
        Set<Integer> cookingStyles = flCookingStyle.getSelectedList();
        li = new ArrayList<>(cookingStyles);
        cookingStyleId = null;
        for (int i = 0; i < cookingStyles.size(); i++) {
            if (cookingStyleId == null) {
                cookingStyleId = mCookingStyles.get(li.get(i)).getId() + "";
            } else {
                cookingStyleId = cookingStyleId + "," + mCookingStyles.get(li.get(i)).getId();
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
        // The editor id comes from preferences, defaulting to "-1".
        map.put("updateBy", "" + SharedPrefUtils.getString(nowActivity, "id", "-1"));
        loadDataPost("https://www.shop-registry.example/zsagov/app/sysOrganizationDsfxg/update", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String toString, int count, String resoultMsg, int flag) {
                        progressDialog.cancel();
//                        当用户没有选择时，用户保存的页面，跳转下一页。
                        if (!isDialog) {
                            // A new record passes organizationId to the next page; an edited one
                            // passes orgId. Each extra is sent under its own key.
                            if (orgId == null) {
                                startActivity(new Intent(nowActivity, CorporateLicenseActivity.class)
                                        .putExtra("organizationId", organizationId));
                            } else {
                                startActivity(new Intent(nowActivity, CorporateLicenseActivity.class)
                                        .putExtra("orgId", orgId));
                            }
                        }
                        // Both the direct and the dialog path set result 17 and close this page;
                        // only the direct path also opens the next page.
                        setResult(17);
                        finish();
                        ToastUtil.showToast(nowActivity, resoultMsg);
                    }

                    @Override
                    public void onFailure(String toString, int count, String resoultMsg, int flag) {
                        // Clearing the flag means that a later press of the submit button
                        // navigates normally.
                        isDialog = false;
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, resoultMsg);
                    }
                })
        );
    }

    /**
     * 获取ID获取数据
     */
    private void getDetail() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // orgId is non-null here because initData calls this only in that case.
        map.put("organizationId", orgId);
        loadDataPost("https://www.shop-registry.example/zsagov/app/sysOrganizationDsfxg/getDetailById", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String tobeObject, int count, String resoultMsg, int flag) {

                        // Each id field is copied only when the detail has it. Display text is
                        // taken from the separate *Name fields.
                        ManageDetailBean mManageDetailBean = new Gson().fromJson(tobeObject, new TypeToken<ManageDetailBean>() {
                        }.getType());

                        if (mManageDetailBean.getShopBegin() != null) {
                            btnStartTime.setText(mManageDetailBean.getShopBegin());
                        }
                        if (mManageDetailBean.getShopEnd() != null) {
                            btnEndTime.setText(mManageDetailBean.getShopEnd());
                        }
                        if (mManageDetailBean.getOperatState() != null) {
                            mStatus = mManageDetailBean.getOperatState();
                        }
                        if (mManageDetailBean.getOperatStateName() != null) {
                            // The status row is filled only when a name is present. "83" just
                            // shows the name. "84" shows the name and loads its sub-statuses
                            // unselected. Any other saved id, say "X", is treated as a sub-status:
                            // the row shows fixed text, and the children of "84" are loaded with
                            // "X" preselected.
                            if (("83").equals(mStatus)) {
                                mOperatingStatus.setText(mManageDetailBean.getOperatStateName());
                            } else if (("84").equals(mStatus)) {
                                mOperatingStatus.setText(mManageDetailBean.getOperatStateName());
                                getGZBTData("84", "");
                            } else {
                                mOperatingStatus.setText("关转并停");
                                getGZBTData("84", mStatus);
                            }
                        }
                        if (mManageDetailBean.getManageNature() != null) {
                            mNature = mManageDetailBean.getManageNature();
                        }
                        if (mManageDetailBean.getManageNatureName() != null) {
                            mManageNature.setText(mManageDetailBean.getManageNatureName());
                        }
                        if (mManageDetailBean.getOperatScale() != null) {
                            mScale = mManageDetailBean.getOperatScale();
                        }
                        if (mManageDetailBean.getOperatScaleName() != null) {
                            mOperationScale.setText(mManageDetailBean.getOperatScaleName());
                        }
                        if (mManageDetailBean.getDining() != null) {
                            mNumber = mManageDetailBean.getDining();
                        }
                        if (mManageDetailBean.getDiningName() != null) {
                            mDinersNum.setText(mManageDetailBean.getDiningName());
                        }
                        if (mManageDetailBean.getMonitorType() != null) {
                            mControl = mManageDetailBean.getMonitorType();
                        }
                        if (mManageDetailBean.getMonitorTypeName() != null) {
                            mControlType.setText(mManageDetailBean.getMonitorTypeName());
                        }
                        if (mManageDetailBean.getLabelIds() != null) {
                            labelsId = mManageDetailBean.getLabelIds();
                            // Saved ids are matched against items already loaded. For example,
                            // "3,7" against list ids "7", "3", "5" selects positions {0, 1}. If
                            // the list is still empty, nothing is selected here, and selectSaved
                            // reapplies the ids when the list arrives.
                            String[] mLabelsId = labelsId.split(",");
                            Set<Integer> set = new HashSet<>();
                            for (int i = 0; i < mLabels.size(); i++) {
                                for (int j = 0; j < mLabelsId.length; j++) {
                                    if (mLabelsId[j].equals(mLabels.get(i).getId())) {
                                        set.add(i);
                                    }
                                }
                            }
                            mLabelAdapter.setSelectedList(set);
                            mLabelAdapter.notifyDataChanged();
                        }
                        if (mManageDetailBean.getCookingType() != null) {
                            // The same id-to-position mapping, for cooking types.
                            cookingTypeId = mManageDetailBean.getCookingType();
                            Set<Integer> set = new HashSet<>();
                            String[] cookingTypeIds = cookingTypeId.split(",");
                            for (int i = 0; i < mTypes.size(); i++) {
                                for (int j = 0; j < cookingTypeIds.length; j++) {
                                    if (cookingTypeIds[j].equals(mTypes.get(i).getId())) {
                                        set.add(i);
                                    }
                                }

                            }
                            mTypeAdapter.setSelectedList(set);
                            mTypeAdapter.notifyDataChanged();
                        }
                        if (mManageDetailBean.getCookingStyle() != null) {
                            // The same id-to-position mapping, for cooking styles.
                            cookingStyleId = mManageDetailBean.getCookingStyle();
                            String[] cookingStyleIds = cookingStyleId.split(",");
                            Set<Integer> set = new HashSet<>();
                            for (int i = 0; i < mCookingStyles.size(); i++) {
                                for (int j = 0; j < cookingStyleIds.length; j++) {
                                    if (cookingStyleIds[j].equals(mCookingStyles.get(i).getId())) {
                                        set.add(i);
                                    }
                                }
                            }
                            mCookingStyleAdapter.setSelectedList(set);
                            mCookingStyleAdapter.notifyDataChanged();
                        }
                        progressDialog.cancel();
                    }

                    @Override
                    public void onFailure(String toString, int count, String resoultMsg, int flag) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, resoultMsg);
                    }
                })
        );
    }

    /**
     * Marks the items whose ids occur in the comma-joined string. For example, "2,9" against list
     * ids "9", "4", "2" gives {0, 2}. Repeated ids collapse in the set. A null string changes
     * nothing, while a string with no matches sets an empty selection. The caller calls
     * notifyDataChanged afterwards.
     */
    private void selectSaved(String ids, List<DictionaryBean> list, TagAdapter<DictionaryBean> adapter) {
        if (ids == null) {
            return;
        }
        String[] idArr = ids.split(",");
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            for (String id : idArr) {
                if (id.equals(list.get(i).getId())) {
                    set.add(i);
                }
            }
        }
        adapter.setSelectedList(set);
    }

    /**
     * 关转并停
     */
    private void getGZBTData(String parentId, final String checkedId) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("permissionCode", "appEnterpriseInformation:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.shop-registry.example/zsagov/app/dictionary/getItemByParentId", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String toString, int count, String resoultMsg, int flag) {
                        progressDialog.cancel();

                        Log.i("getGZBTData", toString);
                        List<DictionaryBean> dictionaryBeans = new Gson().fromJson(toString,
                                new TypeToken<List<DictionaryBean>>() {
                                }.getType());
                        if (dictionaryBeans != null && dictionaryBeans.size() > 0) {
                            // Each call appends to the list, so items from an earlier call stay in
                            // front of the new ones.
                            mOperatingStatusList.addAll(dictionaryBeans);
                            int index = 0;
                            // The scan keeps the last matching position. If no id matches, index
                            // stays 0 and the first child is selected.
                            if (!TextUtils.isEmpty(checkedId)) {
                                for (int i = 0; i < mOperatingStatusList.size(); i++) {
                                    if (checkedId.equals(mOperatingStatusList.get(i).getId())) {
                                        index = i;
                                    }
                                }
                                mOperatingStatusAdapter.setSelectedList(index);
                            }
                            mOperatingStatusAdapter.notifyDataChanged();
                            // An empty or null response leaves the tags and their visibility
                            // unchanged.
                            flowLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String toString, int count, String resoultMsg, int flag) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, resoultMsg);
                    }
                })
        );
    }

    @Override
    void setOnListener() {

    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so one of its three buttons must
     * be used. Cancel returns to the form. Submit saves and closes this page without moving on.
     * Quit closes the page without saving.
     */
    private void showNextDialog() {
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_new_shop, null);
        mDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.my_dialog_theme))
                .setView(dialog)
                .setCancelable(false)
                .create();
        ((ImageView) dialog.findViewById(R.id.iv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.tv_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The flag must be set before subMitDate, because that method's success callback
                // reads it to skip navigation.
                isDialog = true;
                subMitDate();
            }
        });
        ((TextView) dialog.findViewById(R.id.tv_quit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * The back key is routed to back(), and super.onKeyDown is not called for it. Other keys keep
     * their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
