/*
 * Lets a user view and, with edit permission, change one organization's record: names, region,
 * address, contact, opening hours, a set of coded attributes, operating items and labels. Loading
 * runs in a fixed order. initData first asks for the label options and for eleven dictionaries,
 * and a counter posts a handler message after the last dictionary reply. Only then are the
 * organization's labels and details requested, because the detail reply turns stored ids into
 * display text by searching those dictionary lists. Wheel pickers, tag layouts, the region wheel
 * and the location callback all write their chosen ids into string fields. On save, commitMark and
 * commit read those fields and post two requests at once, and the screen closes only when both
 * succeed.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.NewChooseAddressWheel;
import com.evdevel.view.listener.NewOnAddressChangeListener;
import com.evdevel.view.listener.OnChangeListener;
import com.amap.api.location.AMapLocation;
import com.example.innovation.R;
import com.example.innovation.adapter.EIfEditorAdapter;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.EIEdata;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.location.CustomLocationListener;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.MyListView;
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
 * The activity acts as its own location listener and its own region-wheel listener, so GPS fixes
 * arrive in onGetLocationSuccess/onGetLocationFail and wheel picks arrive in onAddressChange.
 */
public class EnterpriseInformationEditorActivity extends BaseActivity implements CustomLocationListener.GetLocationListener, NewOnAddressChangeListener {

    /**
     * A single dialog is shared by every request this screen sends. Each request start calls show
     * and its callbacks call cancel. Calling show on a dialog that is already showing does
     * nothing, so the first reply to cancel it hides it while other requests may still be pending.
     */
    private ProgressDialog progressDialog;

    /**
     * Label ids the organization already has, filled by getLastMark. The same list object is
     * handed to EIfEditorAdapter. commitMark removes duplicates from it before joining it for
     * upload.
     */
    private final List<String> businesstab = new ArrayList<>();
    /**
     * Multi-value fields, each filled by splitting a comma-separated string from the detail reply.
     * They are handed by reference to EIfEditorAdapter, then de-duplicated and re-joined with
     * commas in commit.
     */
    private final List<String> cooking_type = new ArrayList<>();
    private final List<String> air_type = new ArrayList<>();
    private final List<String> cooking_style = new ArrayList<>();
    /**
     * Keys of the dialogData lists that the adapter is built with; initData adds "sysx", "yylx"
     * and "cx".
     */
    private final List<String> keyList = new ArrayList<>();
    private EIfEditorAdapter eIfEditorAdapter;
    /**
     * Option lists by key. Six fixed lists are built in initView, "sysx" comes from getMark, and
     * the rest come from getDictionaryByType. A key is absent until its reply has been parsed, and
     * it stays absent if that request failed. Each picker checks for this before it opens.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    /**
     * Detail reply parsed as EIEdata; its getters seed every form field in
     * get_business_point_information.
     */
    private EIEdata eiEdata;

    /**
     * Organization id read from preferences under "jydId", defaulting to "-1". It is sent as
     * organizationId when the existing labels and the details are fetched.
     */
    private String jydId;
    private MyListView chose_listView;
    private EditText name_of_registration;
    private EditText name_of_store;
    private EditText input_chose_region;
    private TextView btn_chose_street;
    private EditText input_detailed_address;
    private EditText input_name;
    private EditText input_phone;
    private RelativeLayout btn_business_hours;
    private TextView business_hours;
    private RelativeLayout btn_gl_ms;
    private TextView tvGlMs;
    private RelativeLayout btn_hhb;
    private TextView tvHhb;
    private RelativeLayout btn_fx_cy;
    private TextView tvFxCy;
    private RelativeLayout btn_yg_cf;
    private TextView tvYgCf;
    private RelativeLayout btn_szx;
    private TextView tvSzx;
    private RelativeLayout btn_wm_fq;
    private TextView tvWmFq;
    private RelativeLayout btn_wm_cz;
    private TextView tvWmCz;
    private RelativeLayout btn_restaurant_type;
    private TextView restaurant_type;
    private RelativeLayout btn_management_nature;
    private TextView management_nature;
    private RelativeLayout btn_management_scale;
    private TextView management_scale;
    private RelativeLayout btn_number_of_diners;
    private TextView number_of_diners;
    private RelativeLayout btn_control_type;
    private TextView control_type;
    private RelativeLayout btn_business_state;
    private TextView business_state;
    private TextView btnSure;
    private TextView btnEndTime;
    private TextView btnStartTime;
    private TextView btn_get_GPS;
    /**
     * Holds the first non-null fix only. Once set, onGetLocationSuccess ignores later fixes, so
     * lng/lat and the shown address keep their first values.
     */
    private AMapLocation location;
    private CustomLocationListener locationListner = null;
    /**
     * Counts dictionary replies in dictionaryReplied. It is never reset, so the handler message
     * fires at most once for each activity instance.
     */
    private int number = 0;
    /**
     * Region names from the detail reply or the address wheel. commit concatenates them, in order,
     * into fullAddress.
     */
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";
    private String streetName = "";
    /**
     * Tag layout for the sub-items returned by getGZBTData. mData is its backing list and is
     * replaced on every reply. Selecting a tag overwrites staus with that tag's id.
     */
    private TagFlowLayout mFlowLayout;
    private TagAdapter<DictionaryBean> mTagAdapter;
    private final List<DictionaryBean> mData = new ArrayList<>();
    private View mShadow;
    /**
     * Created while the activity is being constructed, so the handler is bound to the main looper
     * and handleMessage runs on the UI thread. Only what == 0, sent by dictionaryReplied, is
     * handled.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs once every dictionary request in getDictionaryByType has replied. The organization
            // fetch reads several dialogData lists ("jygm", "jcrs", "commanagemode", "qylx",
            // "glxz", "jklx"), so it must not start before those dictionaries are stored.
            if (msg.what == 0) {
                eIfEditorAdapter.notifyDataSetChanged();
                getLastMark();
                get_business_point_information();
            }
        }
    };
    private final boolean hasGotToken = false;
    /**
     * Operating-item tags. mManageItems holds the "jt_jyxm" dictionary, appended in
     * getDictionaryByType. commit sends the ids at the selected positions, and the detail reply
     * preselects positions by matching ids.
     */
    private TagFlowLayout mManageItemTfl;
    private TagAdapter<DictionaryBean> mManageItemAdapter;
    private final List<DictionaryBean> mManageItems = new ArrayList<>();
    private View mManageItemShadow;
    /**
     * Replaced on every picker click, so only the wheel that was opened last is referenced here.
     */
    private ChooseWheel typeChoseView;
    /**
     * Built in setOnListener with the argument "1"; the regions picked in it are reported to
     * onAddressChange.
     */
    private NewChooseAddressWheel chooseAddressWheel = null;
    /**
     * Captured once when the activity is created. Both time pickers therefore open at that hour
     * and minute, not at the time of the click.
     */
    Calendar time = Calendar.getInstance();

    private ImageButton mAddIb;
    /**
     * Result of the "appEnterpriseInformation:delete" authority check in initView. It decides
     * whether the form is editable and is passed on to the adapter in initData.
     */
    private boolean mCanEdit;

    /**
     * Organization id taken from the detail reply. commit sends it as both "id" and
     * "organizationId", and commitMark sends it as "organizationId". It stays "" if the detail
     * request failed.
     */
    private String mid = "";
    private String name = "";
    private String fullName = "";
    private String registeredAddress = "";
    private String detailAddress = "";
    private String fullAddress = "";
    /**
     * Dictionary-backed fields hold the chosen option's id, not its label. They are set from the
     * detail reply and replaced when a wheel fires its onChange.
     */
    private String glMs = "";
    private String hhb = "";
    private String fxCy = "";
    private String ygCf = "";
    private String szx = "";
    private String wmFq = "";
    private String wmCz = "";
    /**
     * Operating-state id. The state wheel, the sub-item tag click and the detail reply all write
     * it, and commit sends it as operatState.
     */
    private String staus = "";
    private String fzr = "";
    private String store_tel = "";
    /**
     * Empty until the first location fix arrives. commit sends "" for each of them until then.
     */
    private String lng = "";
    private String lat = "";
    private String qy_type = "";
    private String nature = "";
    private String scale = "";
    private String dining = "";
    private String mmonitor_type = "";
    /**
     * Opening times in "HH:mm" form, built by the time pickers or copied as-is from the detail
     * reply.
     */
    private String shop_begin = "";
    private String shop_end = "";

    @Override
    void initView() {
        tvTitle.setText(getString(R.string.enterprise_information_editor));
        name_of_registration = (EditText) findViewById(R.id.name_of_registration);
        name_of_store = (EditText) findViewById(R.id.name_of_store);
        input_chose_region = (EditText) findViewById(R.id.input_chose_region);
        btn_chose_street = (TextView) findViewById(R.id.btn_chose_street);
        input_detailed_address = (EditText) findViewById(R.id.input_detailed_address);
        input_name = (EditText) findViewById(R.id.input_name);
        input_phone = (EditText) findViewById(R.id.input_phone);
        // Each selector row is a RelativeLayout. Child 0 is treated as its title TextView and
        // child 1 as its value TextView, and every row below relies on this layout shape.
        btn_business_hours = (RelativeLayout) findViewById(R.id.btn_business_hours);
        ((TextView) btn_business_hours.getChildAt(0)).setText(getString(R.string.business_hours));
        business_hours = (TextView) btn_business_hours.getChildAt(1);
        //营业时间
        btnStartTime = (TextView) findViewById(R.id.btnStartTime);
        btnEndTime = (TextView) findViewById(R.id.btnEndTime);

        //红黑榜 (0:未上榜, 1:红榜, 2:黑榜)
        List<DictionaryBean> list5 = new ArrayList<>();
        DictionaryBean dialog10 = new DictionaryBean();
        dialog10.setKeyValue("未上榜");
        dialog10.setId("0");
        DictionaryBean dialog11 = new DictionaryBean();
        dialog11.setKeyValue("红榜");
        dialog11.setId("1");
        DictionaryBean dialog12 = new DictionaryBean();
        dialog12.setKeyValue("黑榜");
        dialog12.setId("2");
        list5.add(dialog10);
        list5.add(dialog11);
        list5.add(dialog12);
        dialogData.put("hhb", list5);

        // The "fx_cy" list: id "0" first, then "1". The wheel shows its items in list order.
        List<DictionaryBean> list13 = new ArrayList<>();
        DictionaryBean dialog26 = new DictionaryBean();
        dialog26.setKeyValue("否");
        dialog26.setId("0");
        DictionaryBean dialog27 = new DictionaryBean();
        dialog27.setKeyValue("是");
        dialog27.setId("1");
        list13.add(dialog26);
        list13.add(dialog27);
        dialogData.put("fx_cy", list13);
        //阳光厨房 (0:否, 1:是)
        List<DictionaryBean> list14 = new ArrayList<>();
        DictionaryBean dialog28 = new DictionaryBean();
        dialog28.setKeyValue("否");
        dialog28.setId("0");
        DictionaryBean dialog29 = new DictionaryBean();
        dialog29.setKeyValue("是");
        dialog29.setId("1");
        list14.add(dialog28);
        list14.add(dialog29);
        dialogData.put("yg_cf", list14);
        //食品安全责任险 (1:已购买, 0:未购买)
        List<DictionaryBean> list2 = new ArrayList<>();
        DictionaryBean dialog2 = new DictionaryBean();
        dialog2.setKeyValue("已购买");
        dialog2.setId("1");
        DictionaryBean dialog3 = new DictionaryBean();
        dialog3.setKeyValue("未购买");
        dialog3.setId("0");
        list2.add(dialog2);
        list2.add(dialog3);
        dialogData.put("szx", list2);
        //外卖封签
        List<DictionaryBean> list12 = new ArrayList<>();
        DictionaryBean dialog24 = new DictionaryBean();
        dialog24.setKeyValue("未使用");
        dialog24.setId("0");
        DictionaryBean dialog25 = new DictionaryBean();
        dialog25.setKeyValue("已使用");
        dialog25.setId("1");
        list12.add(dialog24);
        list12.add(dialog25);
        dialogData.put("wm_fq", list12);
        //文明餐桌
        List<DictionaryBean> list15 = new ArrayList<>();
        DictionaryBean dialog30 = new DictionaryBean();
        dialog30.setKeyValue("否");
        dialog30.setId("0");
        DictionaryBean dialog31 = new DictionaryBean();
        dialog31.setKeyValue("是");
        dialog31.setId("1");
        list15.add(dialog30);
        list15.add(dialog31);
        dialogData.put("wm_cz", list15);
        //管理模式
        btn_gl_ms = (RelativeLayout) findViewById(R.id.btn_gl_ms);
        ((TextView) btn_gl_ms.getChildAt(0)).setText(getString(R.string.gl_ms));
        tvGlMs = (TextView) btn_gl_ms.getChildAt(1);

        //红黑榜
        btn_hhb = (RelativeLayout) findViewById(R.id.btn_hhb);
        ((TextView) btn_hhb.getChildAt(0)).setText(getString(R.string.hhb));
        tvHhb = (TextView) btn_hhb.getChildAt(1);

        btn_fx_cy = (RelativeLayout) findViewById(R.id.btn_fx_cy);
        ((TextView) btn_fx_cy.getChildAt(0)).setText(getString(R.string.fx_cy));
        tvFxCy = (TextView) btn_fx_cy.getChildAt(1);

        //阳光厨房
        btn_yg_cf = (RelativeLayout) findViewById(R.id.btn_yg_cf);
        ((TextView) btn_yg_cf.getChildAt(0)).setText(getString(R.string.yg_cf));
        tvYgCf = (TextView) btn_yg_cf.getChildAt(1);

        //食品安全责任险
        btn_szx = (RelativeLayout) findViewById(R.id.btn_szx);
        ((TextView) btn_szx.getChildAt(0)).setText(getString(R.string.szx));
        tvSzx = (TextView) btn_szx.getChildAt(1);

        //外卖封签
        btn_wm_fq = (RelativeLayout) findViewById(R.id.btn_wm_fq);
        ((TextView) btn_wm_fq.getChildAt(0)).setText(getString(R.string.wm_fq));
        tvWmFq = (TextView) btn_wm_fq.getChildAt(1);

        //文明餐桌
        btn_wm_cz = (RelativeLayout) findViewById(R.id.btn_wm_cz);
        ((TextView) btn_wm_cz.getChildAt(0)).setText(getString(R.string.wm_cz));
        tvWmCz = (TextView) btn_wm_cz.getChildAt(1);

        //经营类型
        btn_restaurant_type = (RelativeLayout) findViewById(R.id.btn_restaurant_type);
        ((TextView) btn_restaurant_type.getChildAt(0)).setText(getString(R.string.restaurant_type));
        restaurant_type = (TextView) btn_restaurant_type.getChildAt(1);
        //营业状态
        btn_business_state = (RelativeLayout) findViewById(R.id.btn_business_state);
        ((TextView) btn_business_state.getChildAt(0)).setText(getString(R.string.business_status));
        business_state = (TextView) btn_business_state.getChildAt(1);
        //管理性质
        btn_management_nature = (RelativeLayout) findViewById(R.id.btn_management_nature);
        ((TextView) btn_management_nature.getChildAt(0)).setText(getString(R.string.management_nature));
        management_nature = (TextView) btn_management_nature.getChildAt(1);
        //经营规模
        btn_management_scale = (RelativeLayout) findViewById(R.id.btn_management_scale);
        ((TextView) btn_management_scale.getChildAt(0)).setText(getString(R.string.management_scale));
        management_scale = (TextView) btn_management_scale.getChildAt(1);
        //就餐人数
        btn_number_of_diners = (RelativeLayout) findViewById(R.id.btn_number_of_diners);
        ((TextView) btn_number_of_diners.getChildAt(0)).setText(getString(R.string.number_of_diners));
        number_of_diners = (TextView) btn_number_of_diners.getChildAt(1);
        //监控类型
        btn_control_type = (RelativeLayout) findViewById(R.id.btn_control_type);
        ((TextView) btn_control_type.getChildAt(0)).setText(getString(R.string.control_type));
        control_type = (TextView) btn_control_type.getChildAt(1);

        // List backed by eIfEditorAdapter, which initData sets; it is only disabled here when
        // editing is not allowed.
        chose_listView = (MyListView) findViewById(R.id.chose_listView);
        btnSure = (TextView) findViewById(R.id.btnSure);
        btn_get_GPS = (TextView) findViewById(R.id.btn_get_GPS);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.flowLayout);
        mShadow = findViewById(R.id.shadow);
        // Inflates one TextView per item with keyValue as its text. Positions in this adapter map
        // one-to-one onto indexes of mData.
        mTagAdapter = new TagAdapter<DictionaryBean>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean dictionaryBean) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_gzbt_tag_flow, mFlowLayout, false);
                tv.setText(dictionaryBean.getKeyValue());
                return tv;
            }
        };


        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.i("setOnTagClickListener", "" + position);
                // Deselecting the last tag leaves the selection empty, and staus falls back to
                // "84", the parent id getGZBTData uses to load these tags. Otherwise staus becomes
                // the clicked item's id.
                if (mFlowLayout.getSelectedList() == null || mFlowLayout.getSelectedList().size() == 0) {
                    staus = "84";
                    return false;
                }
                DictionaryBean bean = mTagAdapter.getItem(position);
                staus = bean.getId();
                return false;

            }
        });
        mFlowLayout.setAdapter(mTagAdapter);

        mManageItemTfl = (TagFlowLayout) findViewById(R.id.labelGridView);
        mManageItemShadow = findViewById(R.id.labelShadow);
        // Same pattern for the operating items. Positions in this adapter are indexes of
        // mManageItems, which commit and the detail reply rely on.
        mManageItemAdapter = new TagAdapter<DictionaryBean>(mManageItems) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean item) {
                TextView childView = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_jyxm_tag_flow,
                        mManageItemTfl, false);
                childView.setText(item.getKeyValue());
                return childView;
            }
        };
        mManageItemTfl.setAdapter(mManageItemAdapter);

        mAddIb = (ImageButton) findViewById(R.id.ib_add);
        // The add button is hidden regardless of permission; setOnListener still attaches a click
        // listener to it.
        mAddIb.setVisibility(View.GONE);
        mCanEdit = CommonUtils.checkAuthority(this, "code", "appEnterpriseInformation:delete");
        // With edit permission, save is shown and both shadow views are hidden. Without it, both
        // shadows are shown, save is hidden and every input, selector, the GPS button and the list
        // are disabled.
        if (mCanEdit) {
            btnSure.setVisibility(View.VISIBLE);
            mShadow.setVisibility(View.GONE);

            mManageItemShadow.setVisibility(View.GONE);
        } else {
            mShadow.setVisibility(View.VISIBLE);
            btnSure.setVisibility(View.GONE);
            name_of_registration.setEnabled(false);
            name_of_store.setEnabled(false);
            input_chose_region.setEnabled(false);
            btn_chose_street.setEnabled(false);
            input_detailed_address.setEnabled(false);
            input_name.setEnabled(false);
            input_phone.setEnabled(false);
            btnStartTime.setEnabled(false);
            btnEndTime.setEnabled(false);
            btn_gl_ms.setEnabled(false);
            btn_hhb.setEnabled(false);
            btn_fx_cy.setEnabled(false);
            btn_yg_cf.setEnabled(false);
            btn_wm_fq.setEnabled(false);
            btn_wm_cz.setEnabled(false);
            btn_szx.setEnabled(false);
            btn_business_state.setEnabled(false);
            btn_restaurant_type.setEnabled(false);
            btn_management_nature.setEnabled(false);
            btn_management_scale.setEnabled(false);
            btn_number_of_diners.setEnabled(false);
            btn_control_type.setEnabled(false);
            btn_get_GPS.setEnabled(false);
            chose_listView.setEnabled(false);

            mManageItemShadow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    void setOnListener() {
        btn_chose_street.setOnClickListener(this);
        btn_business_hours.setOnClickListener(this);
        btn_gl_ms.setOnClickListener(this);
        btn_hhb.setOnClickListener(this);
        btn_fx_cy.setOnClickListener(this);
        btn_wm_fq.setOnClickListener(this);
        btn_wm_cz.setOnClickListener(this);
        btn_yg_cf.setOnClickListener(this);
        btn_szx.setOnClickListener(this);
        btn_business_state.setOnClickListener(this);
        btn_restaurant_type.setOnClickListener(this);
        btn_management_nature.setOnClickListener(this);
        btn_management_scale.setOnClickListener(this);
        btn_number_of_diners.setOnClickListener(this);
        btn_control_type.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        btnStartTime.setOnClickListener(this);
        btnEndTime.setOnClickListener(this);
        btn_get_GPS.setOnClickListener(this);
        chooseAddressWheel = new NewChooseAddressWheel(this, "1");
        chooseAddressWheel.setOnAddressChangeListener(this);
        mAddIb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every picker case below follows one pattern: look up the list by key, or toast not_data
        // if that key is absent; otherwise build a ChooseWheel whose item text is each bean's
        // keyValue and whose onChange writes the label to the row's TextView and the id to the
        // matching field.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnEndTime:
                // A 24-hour picker, because the last argument is true. Hours and minutes under 10
                // get a leading zero, so 9 and 5 become "09:05", which is then shown and stored in
                // shop_end.
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String timeDay = "";
                        String timeMinute = "";
                        if (hourOfDay < 10) {
                            timeDay = "0" + hourOfDay;
                        } else {
                            timeDay = "" + hourOfDay;
                        }
                        if (minute < 10) {
                            timeMinute = "0" + minute;
                        } else {
                            timeMinute = "" + minute;
                        }
                        btnEndTime.setText(timeDay + ":" + timeMinute);
                        shop_end = timeDay + ":" + timeMinute;
                    }
                }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show();
                break;
            case R.id.btnStartTime:
                // Same formatting as the end picker, but the result goes to btnStartTime and
                // shop_begin.
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String timeDay = "";
                        String timeMinute = "";
                        if (hourOfDay < 10) {
                            timeDay = "0" + hourOfDay;
                        } else {
                            timeDay = "" + hourOfDay;
                        }
                        if (minute < 10) {
                            timeMinute = "0" + minute;
                        } else {
                            timeMinute = "" + minute;
                        }
                        btnStartTime.setText(timeDay + ":" + timeMinute);
                        shop_begin = timeDay + ":" + timeMinute;
                    }
                }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show();
                break;
            case R.id.btnSure:
                // Both flags are cleared before the two requests are sent. They run at the same
                // time, and whichever success callback runs second sees both flags true and closes
                // the screen. If either one fails, both flags are reset, so a later success from
                // the other cannot close the screen; the user has to press save again.
                progressDialog.show();
                bool1 = false;
                bool2 = false;
                commitMark();//提交标签
                commit();//提交信息
                break;
            case R.id.btn_business_state:
                if (dialogData.get("jyzt") != null) {
                    // The "jyzt" list only exists after its dictionary reply is parsed, so until
                    // then this row only shows the not_data toast.
                    typeChoseView = new ChooseWheel(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("jyzt")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            // Each call reads the list from dialogData again by index. A null bean
                            // yields null text for that wheel position.
                            DictionaryBean bean = dialogData.get("jyzt").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object chooseData) {
                            business_state.setText(((DictionaryBean) chooseData).getKeyValue());
                            staus = ((DictionaryBean) chooseData).getId();
                            // Choosing id "84" reveals the sub-item tags. If they are already
                            // loaded, staus becomes the id of the last selected position in the
                            // set's iteration order, or stays "84" when none is selected. If none
                            // are loaded, they are fetched with no preselection. Any other choice
                            // hides the tags and keeps the chosen id.
                            if ("84".equals(staus)) {
                                if (mTagAdapter.getCount() > 0) {
                                    Iterator<Integer> it = mFlowLayout.getSelectedList().iterator();
                                    while (it.hasNext()) {
                                        int f = it.next();
                                        DictionaryBean bean = mTagAdapter.getItem(f);
                                        staus = bean.getId();
                                    }
                                    mFlowLayout.setVisibility(View.VISIBLE);
                                } else {
                                    getGZBTData(staus, "");
                                }

                            } else {
                                mFlowLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                    typeChoseView.bindData(dialogData.get("jyzt"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            case R.id.btn_chose_street:
                // The keyboard is hidden before the wheel is shown at the clicked view; the chosen
                // regions arrive later in onAddressChange.
                Utils.hideKeyBoard(this);
                chooseAddressWheel.show(v);
                break;
            case R.id.btn_control_type:
                if (dialogData.get("jklx") != null) {
                    // "jklx" is requested twice in initData; whichever reply is parsed last is the
                    // list shown here.
                    typeChoseView = new ChooseWheel(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("jklx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("jklx").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object chooseData) {
                            control_type.setText(((DictionaryBean) chooseData).getKeyValue());
                            mmonitor_type = ((DictionaryBean) chooseData).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("jklx"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            case R.id.btn_fx_cy:
                if (dialogData.get("fx_cy") != null) {
                    // This key is filled in initView and nothing in this screen removes it, so
                    // this branch always finds data. The same is true for "hhb", "szx", "wm_cz",
                    // "wm_fq" and "yg_cf".
                    typeChoseView = new ChooseWheel(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("fx_cy")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("fx_cy").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object chooseData) {
                            tvFxCy.setText(((DictionaryBean) chooseData).getKeyValue());
                            fxCy = ((DictionaryBean) chooseData).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("fx_cy"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            case R.id.btn_get_GPS:
                // The listener is created in initData. Its result comes back through
                // onGetLocationSuccess or onGetLocationFail.
                locationListner.getMyLocation();
                break;
            case R.id.btn_gl_ms:
                //管理模式
                if (dialogData.get("commanagemode") != null) {
                    // "commanagemode" comes from the server, so this picker opens only after that
                    // dictionary reply has been parsed.
                    typeChoseView = new ChooseWheel(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("commanagemode")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("commanagemode").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object chooseData) {
                            tvGlMs.setText(((DictionaryBean) chooseData).getKeyValue());
                            glMs = ((DictionaryBean) chooseData).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("commanagemode"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            case R.id.btn_hhb:
                //红黑榜
                if (dialogData.get("hhb") != null) {
                    typeChoseView = new ChooseWheel(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("hhb")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("hhb").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object chooseData) {
                            tvHhb.setText(((DictionaryBean) chooseData).getKeyValue());
                            hhb = ((DictionaryBean) chooseData).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("hhb"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            case R.id.btn_management_nature:
                if (dialogData.get("glxz") != null) {
                    typeChoseView = new ChooseWheel(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("glxz")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("glxz").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object chooseData) {
                            management_nature.setText(((DictionaryBean) chooseData).getKeyValue());
                            nature = ((DictionaryBean) chooseData).getId();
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
                    typeChoseView = new ChooseWheel(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("jygm")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("jygm").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object chooseData) {
                            management_scale.setText(((DictionaryBean) chooseData).getKeyValue());
                            scale = ((DictionaryBean) chooseData).getId();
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
                    typeChoseView = new ChooseWheel(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("jcrs")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("jcrs").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object chooseData) {
                            number_of_diners.setText(((DictionaryBean) chooseData).getKeyValue());
                            dining = ((DictionaryBean) chooseData).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("jcrs"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            case R.id.btn_restaurant_type:
                if (dialogData.get("qylx") != null) {
                    typeChoseView = new ChooseWheel(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("qylx").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object chooseData) {
                            restaurant_type.setText(((DictionaryBean) chooseData).getKeyValue());
                            qy_type = ((DictionaryBean) chooseData).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("qylx"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            case R.id.btn_szx:
                if (dialogData.get("szx") != null) {
                    typeChoseView = new ChooseWheel(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("szx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("szx").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object chooseData) {
                            tvSzx.setText(((DictionaryBean) chooseData).getKeyValue());
                            szx = ((DictionaryBean) chooseData).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("szx"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            case R.id.btn_wm_cz:
                if (dialogData.get("wm_cz") != null) {
                    typeChoseView = new ChooseWheel(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("wm_cz")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("wm_cz").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object chooseData) {
                            tvWmCz.setText(((DictionaryBean) chooseData).getKeyValue());
                            wmCz = ((DictionaryBean) chooseData).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("wm_cz"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            case R.id.btn_wm_fq:
                if (dialogData.get("wm_fq") != null) {
                    typeChoseView = new ChooseWheel(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("wm_fq")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("wm_fq").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object chooseData) {
                            tvWmFq.setText(((DictionaryBean) chooseData).getKeyValue());
                            wmFq = ((DictionaryBean) chooseData).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("wm_fq"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
            case R.id.btn_yg_cf:
                if (dialogData.get("yg_cf") != null) {
                    typeChoseView = new ChooseWheel(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("yg_cf")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("yg_cf").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object chooseData) {
                            tvYgCf.setText(((DictionaryBean) chooseData).getKeyValue());
                            ygCf = ((DictionaryBean) chooseData).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("yg_cf"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(this, getString(R.string.not_data));
                }
                break;
        }
    }

    @Override
    public void initData() {
        // The listener is created only when none exists, so it is not replaced if initData runs
        // again.
        if (null == locationListner) {
            locationListner = new CustomLocationListener(this, this);
        }

        progressDialog = ShowDialog(R.string.please_wait);
        // Needs mCanEdit, so initView must already have run. The adapter receives the same list
        // and map objects that the rest of this class mutates, and each later change is followed
        // by notifyDataSetChanged.
        jydId = SharedPrefUtils.getString(EnterpriseInformationEditorActivity.this, "jydId", "-1");
        eIfEditorAdapter = new EIfEditorAdapter(this, keyList, dialogData, businesstab, cooking_type, air_type, cooking_style);


        eIfEditorAdapter.setCanEdit(mCanEdit);
        chose_listView.setAdapter(eIfEditorAdapter);

        // getMark's reply is not counted by dictionaryReplied. "sysx" may therefore be stored
        // before or after the handler message fires. The eleven getDictionaryByType calls below
        // are exactly the replies the counter waits for.
        getMark();//获取标签
        getDictionaryByType("yylx");
        getDictionaryByType("cx");
        getDictionaryByType("jklx");
        keyList.add("sysx");
        keyList.add("yylx");
        keyList.add("cx");
        getDictionaryByType("commanagemode");//管理模式
        getDictionaryByType("jyzt");//经营状态
        getDictionaryByType("qylx");//经营类别
        getDictionaryByType("glxz");//管理性质
        getDictionaryByType("jygm");//经营规模
        getDictionaryByType("jcrs");//就餐人数
        getDictionaryByType("jklx");//监控类型
        getDictionaryByType("jt_jyxm");//经营项目

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initData.
        locationListner.destroyLocation();
    }

    private void getMark() {
        // Posts the permission code with the user and organization ids read from preferences. The
        // reply is parsed directly as an array of DictionaryBean and stored under "sysx".
        progressDialog.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("permissionCode", "appEnterpriseInformation:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(EnterpriseInformationEditorActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(EnterpriseInformationEditorActivity.this, "organizationId", ""));
        loadDataPost("https://www.service.example/gov/app/labelItem/selectList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                Gson gson = new Gson();
                List<DictionaryBean> mark = gson.fromJson(response, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                dialogData.put("sysx", mark);
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void getDictionaryByType(final String type) {
        // The reply is an object whose "items" field holds the array. "jt_jyxm" items are appended
        // to mManageItems and refresh the operating-item tags; every other type is stored in
        // dialogData under its own key, replacing any earlier list.
        progressDialog.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        loadDataPost("https://www.service.example/gov/app/dictionary/getDictionaryByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String responseString, int total, String msg, int error) {

                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String views = jsonObject.getString("items");
                    Gson gson = new Gson();
                    List<DictionaryBean> getDictionary = gson.fromJson(views, new TypeToken<List<DictionaryBean>>() {
                    }.getType());

                    if ("jt_jyxm".equals(type)) {
                        mManageItems.addAll(getDictionary);
                        mManageItemAdapter.notifyDataChanged();
                    } else {
                        dialogData.put(type, getDictionary);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
                dictionaryReplied();
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
                // Failures count too, so the message fires after eleven replies of any outcome.
                // Any key whose request failed is then absent from dialogData.
                dictionaryReplied();
            }


        }));
    }

    /**
     * Every dictionary reply, success or failure, bumps this counter after its list is stored.
     * initData sends 11 requests ("jklx" twice), so the message is sent once, after the last reply.
     */
    private void dictionaryReplied() {
        number++;
        if (number == 11) {
            handler.sendEmptyMessage(0);
        }
    }

    /* 获取机构已有的标签 */
    private void getLastMark() {
        // Started from the handler. It does not use the progress dialog. Each returned label's id
        // is appended to businesstab without a duplicate check; commitMark removes repeats before
        // upload.
        Map<String, String> map = new HashMap<String, String>();
        map.put("organizationId", "" + jydId);
        map.put("permissionCode", "appEnterpriseInformation:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(EnterpriseInformationEditorActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(EnterpriseInformationEditorActivity.this, "organizationId", ""));
        loadDataPost("https://www.service.example/gov/app/labelItem/getByOrganizationId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                Gson gson = new Gson();
                List<DictionaryBean> businesstabjson = gson.fromJson(response, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                for (int i = 0; i < businesstabjson.size(); i++) {
                    businesstab.add(businesstabjson.get(i).getId());
                }
                eIfEditorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void get_business_point_information() {
        // Started from the handler once the counter reaches eleven. The loops below look labels up
        // in dialogData lists, so they depend on those dictionaries having been stored first.
        Map<String, String> map = new HashMap<String, String>();
        map.put("organizationId", "" + jydId);
        map.put("permissionCode", "appEnterpriseInformation:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(EnterpriseInformationEditorActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(EnterpriseInformationEditorActivity.this, "organizationId", ""));
        loadDataPost("https://www.service.example/gov/app/organization/selectOrganizationMessage", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {

                progressDialog.cancel();
                Gson gson = new Gson();
                eiEdata = gson.fromJson(response, EIEdata.class);
                mid = eiEdata.getOrganizationId();
                name = eiEdata.getName();
                fullName = eiEdata.getFullName();
                registeredAddress = eiEdata.getRegisteredAddress();
                glMs = eiEdata.getManageMode();
                hhb = eiEdata.getBillboard();
                fxCy = eiEdata.getConsumption();
                ygCf = eiEdata.getSunKitchen();
                wmFq = eiEdata.getUseTakeawaLabel();
                wmCz = eiEdata.getIsCivilizationDinnerTable();
                szx = eiEdata.getHasFoodLiabilityInsurance();
                staus = eiEdata.getOperatState();
                // "83" shows the state name as it is. "84" shows the name and loads the "84"
                // sub-items with none preselected. Any other value shows a fixed label and loads
                // the "84" sub-items with the stored value preselected as one of them.
                if (!"83".equals(staus)) {
                    if (!"84".equals(staus)) {
                        business_state.setText("关转并停");
                        getGZBTData("84", staus);
                    } else {
                        business_state.setText(eiEdata.getOperatStateName());
                        getGZBTData("84", "");
                    }
                } else {
                    business_state.setText(eiEdata.getOperatStateName());
                }
                fzr = eiEdata.getReperson();
                store_tel = eiEdata.getTel();
                qy_type = eiEdata.getEnterpriseType();
                nature = eiEdata.getManageNature();
                // Unlike most fields, scale and dining are assigned only when the stored id is
                // found in their list. If it is not found, they stay "" and commit sends "".
                if (!TextUtils.isEmpty(eiEdata.getOperatScale()))
                    for (int i = 0; i < dialogData.get("jygm").size(); i++) {
                        if (eiEdata.getOperatScale().equals(dialogData.get("jygm").get(i).getId())) {
                            scale = dialogData.get("jygm").get(i).getId();
                            management_scale.setText(dialogData.get("jygm").get(i).getKeyValue());
                            break;
                        }
                    }
                //jcrs
                if (!TextUtils.isEmpty(eiEdata.getDining())) {
                    for (int i = 0; i < dialogData.get("jcrs").size(); i++) {
                        if (eiEdata.getDining().equals(dialogData.get("jcrs").get(i).getId())) {
                            number_of_diners.setText(dialogData.get("jcrs").get(i).getKeyValue());
                            dining = dialogData.get("jcrs").get(i).getId();
                            break;
                        }
                    }
                }
                mmonitor_type = eiEdata.getMonitorType();
                shop_begin = eiEdata.getShopBegin();
                shop_end = eiEdata.getShopEnd();
                name_of_registration.setText(eiEdata.getName());
                name_of_store.setText(eiEdata.getFullName());
                btn_chose_street.setText(eiEdata.getProvinceName() + eiEdata.getCityName() + eiEdata.getAreaName() + eiEdata.getStreetName());
                // Region codes are kept so commit sends them back unchanged unless the address
                // wheel replaces them.
                province = eiEdata.getProvince();
                city = eiEdata.getCity();
                area = eiEdata.getArea();
                street = eiEdata.getStreet();

                provinceName = eiEdata.getProvinceName();
                cityName = eiEdata.getCityName();
                areaName = eiEdata.getAreaName();
                streetName = eiEdata.getStreetName();
                detailAddress = eiEdata.getRegisteredAddress();
                input_chose_region.setText(eiEdata.getRegisteredAddress());
                input_detailed_address.setText(eiEdata.getDetailAddress());
                input_name.setText(eiEdata.getFullName());
                input_phone.setText(eiEdata.getTelAll());
                // An empty time shows placeholder text while the field stays empty, so commit
                // sends "" for it.
                btnStartTime.setText(TextUtils.isEmpty(shop_begin)?"开始时间":shop_begin);
                btnEndTime.setText(TextUtils.isEmpty(shop_end)?"结束时间":shop_end);
                business_state.setText(eiEdata.getOperatStateName());
                // glMs was already set from the reply, so an id missing from "commanagemode" is
                // still sent back unchanged; only the label stays blank. The loops that follow
                // behave the same way.
                if (!TextUtils.isEmpty(glMs)) {
                    for (int i = 0; i < dialogData.get("commanagemode").size(); i++) {
                        if (glMs.equals(dialogData.get("commanagemode").get(i).getId())) {
                            tvGlMs.setText(dialogData.get("commanagemode").get(i).getKeyValue());

                        }
                    }
                }

                if (!TextUtils.isEmpty(hhb)) {
                    for (int i = 0; i < dialogData.get("hhb").size(); i++) {
                        if (hhb.equals(dialogData.get("hhb").get(i).getId())) {
                            tvHhb.setText(dialogData.get("hhb").get(i).getKeyValue());

                        }
                    }
                }

                if (!TextUtils.isEmpty(fxCy)) {
                    for (int i = 0; i < dialogData.get("fx_cy").size(); i++) {
                        if (fxCy.equals(dialogData.get("fx_cy").get(i).getId())) {
                            tvFxCy.setText(dialogData.get("fx_cy").get(i).getKeyValue());
                        }
                    }
                }
                if (!TextUtils.isEmpty(szx)) {
                    for (int i = 0; i < dialogData.get("szx").size(); i++) {
                        if (szx.equals(dialogData.get("szx").get(i).getId())) {
                            tvSzx.setText(dialogData.get("szx").get(i).getKeyValue());

                        }
                    }
                }
                if (!TextUtils.isEmpty(ygCf)) {
                    for (int i = 0; i < dialogData.get("yg_cf").size(); i++) {
                        if (ygCf.equals(dialogData.get("yg_cf").get(i).getId())) {
                            tvYgCf.setText(dialogData.get("yg_cf").get(i).getKeyValue());
                        }
                    }
                }
                if (!TextUtils.isEmpty(wmFq)) {
                    for (int i = 0; i < dialogData.get("wm_fq").size(); i++) {
                        if (wmFq.equals(dialogData.get("wm_fq").get(i).getId())) {
                            tvWmFq.setText(dialogData.get("wm_fq").get(i).getKeyValue());

                        }
                    }
                }
                if (!TextUtils.isEmpty(wmCz)) {
                    for (int i = 0; i < dialogData.get("wm_cz").size(); i++) {
                        if (wmCz.equals(dialogData.get("wm_cz").get(i).getId())) {
                            tvWmCz.setText(dialogData.get("wm_cz").get(i).getKeyValue());

                        }
                    }
                }
                if (!TextUtils.isEmpty(qy_type)) {
                    for (int i = 0; i < dialogData.get("qylx").size(); i++) {
                        if (qy_type.equals(dialogData.get("qylx").get(i).getId())) {
                            restaurant_type.setText(dialogData.get("qylx").get(i).getKeyValue());

                        }
                    }
                }
                if (!TextUtils.isEmpty(nature)) {
                    for (int i = 0; i < dialogData.get("glxz").size(); i++) {
                        if (nature.equals(dialogData.get("glxz").get(i).getId())) {
                            management_nature.setText(dialogData.get("glxz").get(i).getKeyValue());
                        }
                    }
                }

                if (!TextUtils.isEmpty(mmonitor_type)) {
                    for (int i = 0; i < dialogData.get("jklx").size(); i++) {
                        if (mmonitor_type.equals(dialogData.get("jklx").get(i).getId())) {
                            control_type.setText(dialogData.get("jklx").get(i).getKeyValue());
                        }
                    }
                }

                // Values are appended to whatever the list already holds, then repeats are removed
                // keeping first occurrences. For example, "a,b,a" gives [a, b], because
                // HashSet.add returns false for the second "a".
                String cookingType = eiEdata.getCookingType();
                if (!TextUtils.isEmpty(cookingType)) {
                    String[] split = cookingType.split(",");
                    for (int i = 0; i < split.length; i++) {
                        cooking_type.add(split[i]);
                    }
                }
                Set set = new HashSet();
                List list = new ArrayList();
                for (String cd : cooking_type) {
                    if (set.add(cd))
                        list.add(cd);
                }
                cooking_type.clear();
                cooking_type.addAll(list);

                String airType = eiEdata.getAirType();
                if (!TextUtils.isEmpty(airType)) {
                    String[] split = airType.split(",");
                    for (int i = 0; i < split.length; i++) {
                        air_type.add(split[i]);
                    }
                }
                Set set1 = new HashSet();
                List list1 = new ArrayList();
                for (String cd : air_type) {
                    if (set1.add(cd))
                        list1.add(cd);
                }
                air_type.clear();
                air_type.addAll(list1);

                String cookingStyle = eiEdata.getCookingStyle();
                if (!TextUtils.isEmpty(cookingStyle)) {
                    String[] split = cookingStyle.split(",");
                    for (int i = 0; i < split.length; i++) {
                        cooking_style.add(split[i]);
                    }
                }
                Set set2 = new HashSet();
                List list2 = new ArrayList();
                for (String cd : cooking_style) {
                    if (set2.add(cd))
                        list2.add(cd);
                }
                cooking_style.clear();
                cooking_style.addAll(list2);
                // Refreshes the list rows after the three multi-value lists and
                // businesstab-dependent rows have been rebuilt.
                eIfEditorAdapter.notifyDataSetChanged();

                String operatingItems = eiEdata.getOperatingItems();
                // Each stored id is matched against mManageItems and the matching positions are
                // selected. For example, "3,7" with item ids [7, 3, 9] selects positions {1, 0}.
                // This works because "jt_jyxm" was counted before this request started.
                if (!TextUtils.isEmpty(operatingItems)) {
                    String[] split = operatingItems.split(",");
                    Set<Integer> choose = new HashSet<>();
                    for (int i = 0; i < split.length; i++) {
                        for (int j = 0; j < mManageItems.size(); j++) {
                            if (split[i].equals(mManageItems.get(j).getId())) {
                                choose.add(j);
                            }
                        }
                    }
                    mManageItemAdapter.setSelectedList(choose);
                    mManageItemAdapter.notifyDataChanged();
                }

            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(EnterpriseInformationEditorActivity.this, R.string.uload_failed);
                progressDialog.cancel();
            }
        }));
    }

    /* 提交标签 */
    private void commitMark() {
        // Repeats are removed keeping first occurrences, then the ids are joined with commas: [5,
        // 2, 5] becomes "5,2". An empty list sends "", which leaves the organization with no
        // labels.
        Set set = new HashSet();
        List list = new ArrayList();
        for (String cd : businesstab) {
            if (set.add(cd))
                list.add(cd);
        }
        businesstab.clear();
        businesstab.addAll(list);
        String labelIds = "";
        for (int i = 0; i < businesstab.size(); i++) {
            if (!TextUtils.isEmpty(labelIds)) {
                labelIds = labelIds + "," + businesstab.get(i);
            } else {
                labelIds = businesstab.get(i);
            }
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("organizationId", TextUtils.isEmpty(mid) ? "" : mid);
        map.put("labelIds", TextUtils.isEmpty(labelIds) ? "" : labelIds);
        map.put("updateUser", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        map.put("permissionCode", "appEnterpriseInformation:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(EnterpriseInformationEditorActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(EnterpriseInformationEditorActivity.this, "organizationId", ""));
        loadDataPost("https://www.service.example/gov/app/labelItem/updateOrganizationLabel", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                bool1 = true;
                if (bool1 && bool2) {
                    ToastUtil.showToast(EnterpriseInformationEditorActivity.this, R.string.ed_success);
                    progressDialog.cancel();
                    finish();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // Resets both flags, so the detail request's success cannot close the screen. No
                // toast is shown here; commit's failure handler shows the network message.
                progressDialog.cancel();
                bool1 = false;
                bool2 = false;
            }
        }));
    }

    /**
     * bool1 tracks the label submission and bool2 the detail submission. Both are cleared before
     * each submission and set by the callbacks in commitMark and commit.
     */
    boolean bool1, bool2;

    /* 提交信息 */
    private void commit() {
        // Text inputs are read only at save time, so typed values reach the request here and
        // nowhere else.
        name = name_of_registration.getText().toString().trim();
        fullName = name_of_store.getText().toString().trim();
        registeredAddress = input_chose_region.getText().toString().trim();
        fzr = input_name.getText().toString().trim();
        store_tel = input_phone.getText().toString().trim();
        detailAddress = input_detailed_address.getText().toString().trim();
        // The region names and the detail are concatenated with no separators: "A", "B", "C", "D"
        // and "No.1" give "ABCDNo.1". Names the wheel skipped keep their earlier values.
        fullAddress = provinceName + cityName + areaName + streetName + detailAddress;

        // Same de-duplicate-and-join step as commitMark, applied to cooking_style, cooking_type
        // and air_type. The lists are also left de-duplicated for the adapter.
        Set set1 = new HashSet();
        List list1 = new ArrayList();
        for (String wd : cooking_style) {
            if (set1.add(wd))
                list1.add(wd);
        }
        cooking_style.clear();
        cooking_style.addAll(list1);
        String cooking_style_string = "";
        for (int i = 0; i < cooking_style.size(); i++) {
            if (!TextUtils.isEmpty(cooking_style_string)) {
                cooking_style_string = cooking_style_string + "," + cooking_style.get(i);
            } else {
                cooking_style_string = cooking_style.get(i);
            }
        }

        Set set = new HashSet();
        List list = new ArrayList();
        for (String cd : cooking_type) {
            if (set.add(cd))
                list.add(cd);
        }
        cooking_type.clear();
        cooking_type.addAll(list);
        String cooking_type_string = "";
        for (int i = 0; i < cooking_type.size(); i++) {
            if (!TextUtils.isEmpty(cooking_type_string)) {
                cooking_type_string = cooking_type_string + "," + cooking_type.get(i);
            } else {
                cooking_type_string = cooking_type.get(i);
            }
        }
        Set set2 = new HashSet();
        List list2 = new ArrayList();
        for (String cd : air_type) {
            if (set2.add(cd))
                list2.add(cd);
        }
        air_type.clear();
        air_type.addAll(list2);
        String air_string = "";
        for (int i = 0; i < air_type.size(); i++) {
            if (!TextUtils.isEmpty(air_string)) {
                air_string = air_string + "," + air_type.get(i);
            } else {
                air_string = air_type.get(i);
            }
        }
        Map<String, String> map = new HashMap<String, String>();
        // Selected positions are mapped to item ids, each followed by a comma, and the trailing
        // comma is then cut. Positions {0, 2} with ids 4 and 9 give "4,9," and then "4,9". The
        // order follows the iteration order of the selection set.
        if (mManageItemTfl.getSelectedList() != null && mManageItemTfl.getSelectedList().size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (Integer position : mManageItemTfl.getSelectedList()) {
                sb.append(mManageItemAdapter.getItem(position).getId()).append(",");
            }
            if (sb.toString().endsWith(",")) {
                map.put("operatingItems", sb.toString().substring(0, sb.toString().length() - 1));
            } else {
                map.put("operatingItems", sb.toString());
            }
        } else {
            map.put("operatingItems", "");
        }

        // TextUtils.isEmpty is true for null as well as "", so every parameter below is sent as a
        // string and never as null.
        map.put("id", TextUtils.isEmpty(mid) ? "" : mid);
        map.put("organizationId", TextUtils.isEmpty(mid) ? "" : mid);
        map.put("name", TextUtils.isEmpty(name) ? "" : name);
        map.put("fullName", TextUtils.isEmpty(fullName) ? "" : fullName);
        map.put("registeredAddress", TextUtils.isEmpty(registeredAddress) ? "" : registeredAddress);
        map.put("province", TextUtils.isEmpty(province) ? "" : province);
        map.put("provinceName", TextUtils.isEmpty(provinceName) ? "" : provinceName);
        map.put("city", TextUtils.isEmpty(city) ? "" : city);
        map.put("cityName", TextUtils.isEmpty(cityName) ? "" : cityName);
        map.put("area", TextUtils.isEmpty(area) ? "" : area);
        map.put("areaName", TextUtils.isEmpty(areaName) ? "" : areaName);
        map.put("street", TextUtils.isEmpty(street) ? "" : street);
        map.put("streetName", TextUtils.isEmpty(streetName) ? "" : streetName);
        map.put("detailAddress", TextUtils.isEmpty(detailAddress) ? "" : detailAddress);
        map.put("fullAddress", TextUtils.isEmpty(fullAddress) ? "" : fullAddress);
        map.put("reperson", TextUtils.isEmpty(fzr) ? "" : fzr);
        map.put("tel", TextUtils.isEmpty(store_tel) ? "" : store_tel);
        map.put("operatState", TextUtils.isEmpty(staus) ? "" : staus);
        map.put("manageMode", TextUtils.isEmpty(glMs) ? "" : glMs);
        map.put("hasFoodLiabilityInsurance", TextUtils.isEmpty(szx) ? "" : szx);
        map.put("useTakeawaLabel", TextUtils.isEmpty(wmFq) ? "" : wmFq);
        map.put("isCivilizationDinnerTable", TextUtils.isEmpty(wmCz) ? "" : wmCz);
        map.put("consumption", TextUtils.isEmpty(fxCy) ? "" : fxCy);
        map.put("billboard", TextUtils.isEmpty(hhb) ? "" : hhb);
        map.put("sunKitchen", TextUtils.isEmpty(ygCf) ? "" : ygCf);
        map.put("lng", TextUtils.isEmpty(lng) ? "" : lng);
        map.put("lat", TextUtils.isEmpty(lat) ? "" : lat);
        map.put("enterpriseType", TextUtils.isEmpty(qy_type) ? "" : qy_type);
        map.put("manageNature", TextUtils.isEmpty(nature) ? "" : nature);
        map.put("operatScale", TextUtils.isEmpty(scale) ? "" : scale);
        map.put("dining", TextUtils.isEmpty(dining) ? "" : dining);
        map.put("monitorType", TextUtils.isEmpty(mmonitor_type) ? "" : mmonitor_type);
        map.put("shopBegin", TextUtils.isEmpty(shop_begin) ? "" : shop_begin);
        map.put("shopEnd", TextUtils.isEmpty(shop_end) ? "" : shop_end);
        map.put("cookingStyle", TextUtils.isEmpty(cooking_style_string) ? "" : cooking_style_string);
        map.put("cookingType", TextUtils.isEmpty(cooking_type_string) ? "" : cooking_type_string);
        map.put("airType", TextUtils.isEmpty(air_string) ? "" : air_string);
        map.put("permissionCode", "appEnterpriseInformation:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(EnterpriseInformationEditorActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(EnterpriseInformationEditorActivity.this, "organizationId", ""));

        loadDataPost("https://www.service.example/gov/app/organization/updateOrganizationDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String responseString, int total, String msg, int error) {

                // Marks the detail upload done. The screen closes only if the label upload has
                // already set bool1.
                bool2 = true;
                if (bool1 && bool2) {
                    ToastUtil.showToast(EnterpriseInformationEditorActivity.this, R.string.ed_success);
                    progressDialog.cancel();
                    finish();

                }
            }


            @Override
            public void onFailure(String response, int total,  String msg, int error) {
                // Clearing bool1 as well stops a label success that arrives later from closing the
                // screen after this failure.
                bool1 = false;
                bool2 = false;
                progressDialog.cancel();
                Toast.makeText(EnterpriseInformationEditorActivity.this, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * The mid parameter shadows the field of the same name. Inside this method it is the parent id
     * sent as parentId, not the organization id. ID, when not empty, is the item to preselect.
     */
    private void getGZBTData(final String mid, final String ID) {
        progressDialog.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("parentId", mid);
        map.put("permissionCode", "appEnterpriseInformation:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(EnterpriseInformationEditorActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(EnterpriseInformationEditorActivity.this, "organizationId", ""));
        loadDataPost("https://www.service.example/gov/app/dictionary/getItemByParentId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String responseString, int total,  String msg, int error) {
                progressDialog.cancel();
                Log.i("getGZBTData", responseString);
                Gson gson = new Gson();
                List<DictionaryBean> mfxkjson = gson.fromJson(responseString, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                // The old items are cleared before parsing. An empty or null reply leaves the tags
                // empty and does not change their visibility.
                mData.clear();
                if (mfxkjson != null && mfxkjson.size() > 0) {
                    mData.addAll(mfxkjson);
                    if (!TextUtils.isEmpty(ID)) {
                        // r keeps the last matching index. If nothing matches, r stays 0 and the
                        // first tag is selected, which is the item staus reports on the next tag
                        // click.
                        int r = 0;
                        for (int i = 0; i < mData.size(); i++) {
                            if (ID.equals(mData.get(i).getId())) {
                                r = i;

                            }
                        }
                        mTagAdapter.setSelectedList(r);
                    }
                    mTagAdapter.notifyDataChanged();
                    mFlowLayout.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }


    @Override
    public void onGetLocationSuccess(AMapLocation location, MyLngLat point) {
        // Only the first non-null fix is used. The coordinates come from the converted point, not
        // from the raw location, and are stored as decimal strings for commit.
        if (null != location && null == this.location) {
            this.location = location;
            lng = point.getLongitude() + "";
            lat = point.getLatitude() + "";
            btn_get_GPS.setText("当前地址 : " + this.location.getAddress());
        }
    }

    @Override
    public void onGetLocationFail(String reason) {
        ToastUtil.showToast(this, "定位失败");
    }

    /**
     * Region codes are set from the detail reply or the address wheel and are sent by commit.
     */
    private String province = "", city = "", area = "", street = "";

    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
        // Each level is optional. A null level keeps its earlier code and name but is left out of
        // the shown text. For example, picking only province P and city C shows "PC", while
        // areaName and streetName keep their earlier values and still reach fullAddress.
        String name = "";
        if (mprovinceEntity != null) {
            province = mprovinceEntity.getRegionId();
            provinceName = mprovinceEntity.getRegionName();
            name = name + mprovinceEntity.getRegionName();
        }
        if (mcityEntity != null) {
            city = mcityEntity.getRegionId();
            cityName = mcityEntity.getRegionName();
            name = name + mcityEntity.getRegionName();
        }
        if (mareaEntity != null) {
            area = mareaEntity.getRegionId();
            areaName = mareaEntity.getRegionName();
            name = name + mareaEntity.getRegionName();
        }
        if (mstreetEntity != null) {
            street = mstreetEntity.getRegionId();
            streetName = mstreetEntity.getRegionName();
            name = name + mstreetEntity.getRegionName();
        }
        btn_chose_street.setText(name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int setContentViewId() {
        // The layout must contain every id bound in initView, including the two-child selector
        // rows.
        return R.layout.activity_enterprise_information_editor;
    }

}
