/*
 * Edits one organization's business details and labels against a remote service. initData starts a
 * label request plus nine dictionary requests, and stores each result in dialogData under its
 * type. Once nine dictionary responses have succeeded, the handler loads the organization's
 * current labels and details. Those details are matched against dialogData to fill the rows. Each
 * picker writes a display text and an id field, and the submit button sends two update posts. The
 * screen finishes with an "isMdy" result only once both posts have succeeded. initData uses views
 * that initView looks up, so initView has to run before it.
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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the location callback, for the GPS row, and the address-wheel callback, for the wheel
 * built in setOnListener, alongside the click handling inherited through BaseActivity.
 */
public class ThirdEnterpriseInformationEditorActivity extends BaseActivity implements CustomLocationListener.GetLocationListener,NewOnAddressChangeListener {

    private RelativeLayout btn_business_hours;
    private TextView business_hours;
    private TextView btnStartTime;
    private TextView btnEndTime;
    private RelativeLayout btn_restaurant_type;
    private TextView restaurant_type;
    private RelativeLayout btn_business_state;
    private TextView business_state;
    private RelativeLayout btn_management_nature;
    private TextView management_nature;
    private RelativeLayout btn_management_scale;
    private TextView management_scale;
    private RelativeLayout btn_number_of_diners;
    private TextView number_of_diners;
    private RelativeLayout btn_control_type;
    private TextView control_type;
    private MyListView  chose_listView;
    private TextView btn_get_GPS;
    private TextView btnSure;
    /**
     * Label ids the organization currently holds. The same list instance is handed to
     * eIfEditorAdapter, and commitMark joins whatever it contains at submit time into the labelIds
     * parameter.
     */
    private final List<String> businesstab = new ArrayList<>();
    /**
     * cooking_type, air_type and cooking_style are filled by splitting comma strings from the
     * loaded details. They are shared with the adapter, and commit joins them back into comma
     * strings.
     */
    private final List<String> cooking_type = new ArrayList<>();
    private final List<String> air_type = new ArrayList<>();
    private final List<String> cooking_style = new ArrayList<>();
    /**
     * Keys of the dialogData lists the adapter is given to show. initData adds "sysx", "yylx" and
     * "cx"; "sysx" is filled by getMark and the other two by dictionary requests.
     */
    private final List<String> keyList = new ArrayList<>();
    /**
     * Dictionary type to option list. Each picker case in onClick opens its wheel only when its
     * key is present, and get_business_point_information looks ids up in these lists.
     */
    private final Map<String,List<DictionaryBean>> dialogData = new HashMap<>();
    /**
     * Read from the "orgId" intent extra and sent as organizationId by both queries. If the extra
     * is absent, the string concatenation there sends the text "null".
     */
    private String jydId;
    private EIfEditorAdapter eIfEditorAdapter;
    private ChooseWheel typeChoseView;
    private CustomLocationListener locationListner = null;
    /**
     * Success counter for dictionary requests; the handler is triggered when it reaches 9.
     */
    private int number = 0;
    /**
     * Backing list of mTagAdapter. getGZBTData appends to it, and it is never cleared in this
     * class.
     */
    private final List<DictionaryBean> mData = new ArrayList<DictionaryBean>();
    private TagFlowLayout mFlowLayout;
    private ImageButton mAddIb;
    private TagAdapter mTagAdapter;
    private ProgressDialog progressDialog;
    private EIEdata eiEdata;

    /**
     * Created while the activity is constructed on the main thread, so message 0 runs on that
     * thread. It refreshes the adapter, then loads the existing labels and the details. The
     * details lookup needs every dictionary list to be in dialogData, which is why it waits for
     * this message.
     */
    private final Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                eIfEditorAdapter.notifyDataSetChanged();
                getLastMark();
                get_business_point_information();
            }
        }
    };
    private final boolean hasGotToken = false;
    private NewChooseAddressWheel chooseAddressWheel = null;
    /**
     * Captured once, when the activity is created. Both time pickers open at that hour and minute,
     * not at the time of the click.
     */
    Calendar time = Calendar.getInstance();
    /**
     * bool1 marks a successful label update (commitMark) and bool2 a successful detail update
     * (commit). Whichever success callback arrives second, with both set, shows the success toast
     * and finishes the screen.
     */
    boolean bool1;
    boolean bool2;

    /**
     * Organization id taken from the loaded details. It is empty until
     * get_business_point_information succeeds, and commit sends it as both id and organizationId.
     */
    private String mid = "";
    /**
     * Business-state id sent as operatState. It is written by the state wheel, by tag clicks and
     * by the loaded details, and the last writer wins.
     */
    private String staus = "";
    /**
     * lng and lat are filled as strings by the first accepted location fix.
     */
    private String lng = "";
    private String lat = "";
    private String qy_type = "";
    private String nature = "";
    private String scale = "";
    private String dining = "";
    private String mmonitor_type = "";
    private String shop_begin = "";
    private String shop_end = "";

    @Override
    void initView() {
        tvTitle.setText(getString(R.string.enterprise_information_editor));
        btn_business_hours = findViewById(R.id.btn_business_hours);
        // Each row layout must have a TextView at child 0 for the caption and another at child 1
        // for the chosen value. The casts throw if the layout order changes.
        TextView tv1 = (TextView) btn_business_hours.getChildAt(0);
        tv1.setText(getString(R.string.business_hours));

        business_hours = (TextView) btn_business_hours.getChildAt(1);
        btnStartTime =findViewById(R.id.btnStartTime);
        btnEndTime =findViewById(R.id.btnEndTime);

        btn_restaurant_type = findViewById(R.id.btn_restaurant_type);
        TextView tv2 = (TextView) btn_restaurant_type.getChildAt(0);
        tv2.setText(getString(R.string.restaurant_type));

        restaurant_type = (TextView) btn_restaurant_type.getChildAt(1);

        btn_business_state = findViewById(R.id.btn_business_state);
        TextView tv3 = (TextView) btn_business_state.getChildAt(0);
        tv3.setText(getString(R.string.business_status));

        business_state = (TextView) btn_business_state.getChildAt(1);

        btn_management_nature = findViewById(R.id.btn_management_nature);
        TextView tv5 = (TextView) btn_management_nature.getChildAt(0);
        tv5.setText(getString(R.string.management_nature));

        management_nature = (TextView) btn_management_nature.getChildAt(1);

        btn_management_scale = findViewById(R.id.btn_management_scale);
        TextView tv6 = (TextView) btn_management_scale.getChildAt(0);
        tv6.setText(getString(R.string.management_scale));

        management_scale = (TextView) btn_management_scale.getChildAt(1);

        btn_number_of_diners = findViewById(R.id.btn_number_of_diners);
        TextView tv7 = (TextView) btn_number_of_diners.getChildAt(0);
        tv7.setText(getString(R.string.number_of_diners));

        number_of_diners = (TextView) btn_number_of_diners.getChildAt(1);

        btn_control_type = findViewById(R.id.btn_control_type);
        TextView tv8 = (TextView) btn_control_type.getChildAt(0);
        tv8.setText(getString(R.string.control_type));

        control_type = (TextView) btn_control_type.getChildAt(1);

        chose_listView = findViewById(R.id.chose_listView);
        btnSure = findViewById(R.id.btnSure);
        // The submit button is shown only when the same authority code that the two update posts
        // send is granted.
        if(CommonUtils.checkAuthority(ThirdEnterpriseInformationEditorActivity.this,"code","appEnterpriseInformation:delete"))
        {
            btnSure.setVisibility(View.VISIBLE);
        }
        else{
            btnSure.setVisibility(View.GONE);
        }

        btn_get_GPS = findViewById(R.id.btn_get_GPS);
        mFlowLayout =  findViewById(R.id.flowLayout);
        // Renders each DictionaryBean in mData as an inflated tag showing its keyValue. Because
        // the adapter wraps mData itself, appending to mData and then calling notifyDataChanged is
        // enough to show new tags.
        mTagAdapter = new TagAdapter<DictionaryBean>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean dictionaryBean) {
                TextView text = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_gzbt_tag_flow, mFlowLayout,
                        false);
                text.setText(dictionaryBean.getKeyValue());
                return text;
            }
        };

        // Status is chosen from the selection as it stands at click time. With no tag selected it
        // falls back to "84"; otherwise the clicked tag's id is used. For example, clicking a tag
        // with id "x" while it is selected sets staus to "x".
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.i("setOnTagClickListener",position+"");
                if(mFlowLayout.getSelectedList()==null||mFlowLayout.getSelectedList().size()==0){
                    staus="84";
                }
                else{
                    DictionaryBean dictionaryBean = (DictionaryBean) mTagAdapter.getItem(position);
                    staus = dictionaryBean.getId();
                }
                return false;
            }
        });

        mFlowLayout.setAdapter(mTagAdapter);

        mAddIb =  findViewById(R.id.ib_add);
        mAddIb.setVisibility(View.GONE);
    }

    /**
     * Every row, both time buttons, the GPS row and the submit button report to onClick, which
     * dispatches on the view id.
     */
    @Override
    void setOnListener() {
        btn_business_hours.setOnClickListener(this);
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
        // The address wheel reports its choice through onAddressChange.
        chooseAddressWheel = new NewChooseAddressWheel(this, "1");
        chooseAddressWheel.setOnAddressChangeListener(this);
        mAddIb.setOnClickListener(this);

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_third_enterprise_information_editor;
    }

    /**
     * Each dictionary case builds a new ChooseWheel over its dialogData list, whose item text is
     * read from that list by position. If the list has not loaded, it shows a no-data toast
     * instead of opening the wheel.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.btnEndTime:
                // Opens a 24-hour picker. The chosen time is zero-padded to HH:mm, so 9 hours and
                // 5 minutes becomes "09:05", and it is stored in shop_end as well as shown on the
                // button.
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        //参数依次为父控件、小时和分钟
                        String hourStr;
                        String minStr;

                        if (hour < 10) {
                            hourStr = "0" + hour;
                        } else {
                            hourStr = "" + hour;
                        }
                        if (minute < 10) {
                            minStr = "0" + minute;
                        } else {
                            minStr = "" + minute;
                        }

                        btnEndTime.setText(hourStr + ":" + minStr);
                        shop_end = hourStr + ":" + minStr;
                    }
                }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show();
                break;

            case R.id.btnStartTime:
                // Same padding as the end picker, writing shop_begin. For example, 14:30 stays
                // "14:30".
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        //参数依次为父控件、小时和分钟
                        String hourStr;
                        String minStr;

                        if (hour < 10) {
                            hourStr = "0" + hour;
                        } else {
                            hourStr = "" + hour;
                        }
                        if (minute < 10) {
                            minStr = "0" + minute;
                        } else {
                            minStr = "" + minute;
                        }

                        btnStartTime.setText(hourStr + ":" + minStr);
                        shop_begin = hourStr + ":" + minStr;
                    }
                }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show();
                break;

            // Both update posts are sent back to back without waiting for each other. The dialog
            // stays up until a failure cancels it or the second success finishes the screen.
            case R.id.btnSure:
                progressDialog.show();
                commitMark();
                commit();
                break;

            // Choosing a state stores its id. For "84", child tags already loaded are reused: the
            // loop leaves staus at the last selected tag's id, or at "84" if none is selected. If
            // no child tags exist yet, they are fetched with that parent id. Any other state hides
            // the tags.
            case R.id.btn_business_state:
                if(dialogData.get("jyzt")!=null){
                    typeChoseView = new ChooseWheel<DictionaryBean>(nowActivity,new BaseWheelAdapter<DictionaryBean>(nowActivity,dialogData.get("jyzt")) {
                        @Override
                        protected CharSequence getItemText(int position) {
                            DictionaryBean item = dialogData.get("jyzt").get(position);
                            if (item != null) {
                                return item.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object object) {
                            business_state.setText(((DictionaryBean)object).getKeyValue());
                            staus = ((DictionaryBean)object).getId();
                            if("84".equals(staus)){
                                //选择了关转并停，加载关转并停的下拉框
                                //查询关转并停列表
                                if(mTagAdapter.getCount()>0){
                                    // Iterates the selected positions and keeps the id of the last
                                    // one visited. With a selection of {2}, staus becomes
                                    // mData[2]'s id.
                                    for(Integer p:mFlowLayout.getSelectedList()){
                                        DictionaryBean dictionaryBean = (DictionaryBean) mTagAdapter.getItem(p);
                                        staus = dictionaryBean.getId();
                                    }
                                    mFlowLayout.setVisibility(View.VISIBLE);
                                }
                                else{
                                    getGZBTData(staus,"");
                                }
                            }
                            else{
                                mFlowLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                    typeChoseView.bindData(dialogData.get("jyzt"));

                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                }
                else{
                    ToastUtil.showToast(this,getString(R.string.not_data));
                }
                break;
            case R.id.btn_chose_street:
                Utils.hideKeyBoard(this);
                chooseAddressWheel.show(v);
                break;
            // Stores the chosen id in mmonitor_type, which commit sends as monitorType.
            case R.id.btn_control_type:
                if(dialogData.get("jklx")!=null){
                    typeChoseView = new ChooseWheel<DictionaryBean>(nowActivity,new BaseWheelAdapter<DictionaryBean>(nowActivity,dialogData.get("jklx")) {
                        @Override
                        protected CharSequence getItemText(int position) {
                            DictionaryBean item = dialogData.get("jklx").get(position);
                            if (item != null) {
                                return item.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object object) {
                            control_type.setText(((DictionaryBean)object).getKeyValue());
                            mmonitor_type = ((DictionaryBean)object).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("jklx"));

                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                }else{
                    ToastUtil.showToast(this,getString(R.string.not_data));
                }
                break;
            // Starts a location request. The result arrives in onGetLocationSuccess or
            // onGetLocationFail.
            case R.id.btn_get_GPS:
                locationListner.getMyLocation();
                break;
            // The "glxz" list feeds nature, which commit sends as manageNature.
            case R.id.btn_management_nature:
                if(dialogData.get("glxz")!=null){
                    typeChoseView = new ChooseWheel<DictionaryBean>(nowActivity,new BaseWheelAdapter<DictionaryBean>(nowActivity,dialogData.get("glxz") ) {
                        @Override
                        protected CharSequence getItemText(int position) {
                            DictionaryBean item = dialogData.get("glxz").get(position);
                            if (item != null) {
                                return item.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object object) {
                            management_nature.setText(((DictionaryBean)object).getKeyValue());
                            nature = ((DictionaryBean)object).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("glxz"));

                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                }else{
                    ToastUtil.showToast(this,getString(R.string.not_data));
                }
                break;
            // The "jygm" list feeds scale, which commit sends as operatScale.
            case R.id.btn_management_scale:
                if(dialogData.get("jygm")!=null){
                    typeChoseView = new ChooseWheel<DictionaryBean>(nowActivity,new BaseWheelAdapter<DictionaryBean>(nowActivity,dialogData.get("jygm")) {
                        @Override
                        protected CharSequence getItemText(int position) {
                            DictionaryBean item = dialogData.get("jygm").get(position);
                            if (item != null) {
                                return item.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object object) {
                            management_scale.setText(((DictionaryBean)object).getKeyValue());
                            scale = ((DictionaryBean)object).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("jygm"));

                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                }else{
                    ToastUtil.showToast(this,getString(R.string.not_data));
                }
                break;
            // The "jcrs" list feeds dining, which commit sends as dining.
            case R.id.btn_number_of_diners:
                if(dialogData.get("jcrs")!=null){
                    typeChoseView = new ChooseWheel<DictionaryBean>(nowActivity,new BaseWheelAdapter<DictionaryBean>(nowActivity,dialogData.get("jcrs")) {
                        @Override
                        protected CharSequence getItemText(int position) {
                            DictionaryBean item = dialogData.get("jcrs").get(position);
                            if (item != null) {
                                return item.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object object) {
                            number_of_diners.setText(((DictionaryBean)object).getKeyValue());
                            dining = ((DictionaryBean)object).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("jcrs"));

                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                }else{
                    ToastUtil.showToast(this,getString(R.string.not_data));
                }
                break;
            // The "qylx" list feeds qy_type, which commit sends as enterpriseType.
            case R.id.btn_restaurant_type:
                if(dialogData.get("qylx")!=null){
                    typeChoseView = new ChooseWheel<DictionaryBean>(nowActivity,new BaseWheelAdapter<DictionaryBean>(nowActivity,dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int position) {
                            DictionaryBean item = dialogData.get("qylx").get(position);
                            if (item != null) {
                                return item.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object object) {
                            restaurant_type.setText(((DictionaryBean)object).getKeyValue());
                            qy_type = ((DictionaryBean)object).getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("qylx"));

                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                }else{
                    ToastUtil.showToast(this,getString(R.string.not_data));
                }
                break;
        }
    }

    @Override
    public void initData() {
        // The location listener is created only if absent, so a repeated initData does not replace
        // it. onDestroy depends on it having been created.
        if(locationListner==null){
            locationListner = new CustomLocationListener(this,this);
        }
        progressDialog = ShowDialog(R.string.please_wait);
        Intent intent = getIntent();
        jydId = intent.getStringExtra("orgId");
        eIfEditorAdapter = new EIfEditorAdapter(this, keyList,dialogData,businesstab,cooking_type,air_type,cooking_style);
        chose_listView.setAdapter(eIfEditorAdapter);
        // Nine dictionary requests follow, "jklx" twice. The later response overwrites the earlier
        // one in dialogData, but both count toward the nine. getMark is not counted, so the
        // handler can run before the "sysx" labels arrive. Each request shows the shared dialog,
        // and the first callback to finish cancels it even while others are still pending.
        getMark();
        getDictionaryByType("yylx");
        getDictionaryByType("cx");
        getDictionaryByType("jklx");
        // These keys tell the adapter which dialogData lists to display.
        keyList.add("sysx");
        keyList.add("yylx");
        keyList.add("cx");
        getDictionaryByType("jyzt");
        getDictionaryByType("qylx");
        getDictionaryByType("glxz");
        getDictionaryByType("jygm");
        getDictionaryByType("jcrs");
        getDictionaryByType("jklx");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client that initData created.
        locationListner.destroyLocation();
    }


    /**
     * 获取所有标签
     *
     */
    private void getMark() {
        // Posts the read permission code with the user id (defaulting to "-1") and organization id
        // from shared preferences, then stores the returned label list under "sysx".
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("permissionCode", "appEnterpriseInformation:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/app/labelItem/selectList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                Gson gson = new Gson();
                List<DictionaryBean> list = gson.fromJson(response,new TypeToken<List<DictionaryBean>>(){}.getType());
                dialogData.put("sysx",list);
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
     * 按类型获取字典数据，全部加载完成后查询企业信息
     */
    private void getDictionaryByType(final String type) {
        // The type is final so that the callback can use it as the dialogData key.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        loadDataPost("https://service.example/app/dictionary/getDictionaryByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // number counts only successful dictionary responses from initData, and
                    // message 0 is sent once, at exactly 9. Each success adds one and the counter
                    // never resets, so the handler cannot fire twice. A failed request is not
                    // counted; if too few succeed, the handler never runs and the enterprise tags
                    // and details are never loaded.
                    // The dictionary entries sit under "items" in the response, and each list is
                    // stored in dialogData under the type that was requested.
                    String items = jsonObject.getString("items");
                    Gson gson = new Gson();
                    List<DictionaryBean> list = gson.fromJson(items,new TypeToken<List<DictionaryBean>>(){}.getType());
                    dialogData.put(type,list);
                    number++;
                    if(number==9){
                        handler.sendEmptyMessage(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
                // Runs after both the parsed and the JSONException paths, so the dialog is
                // cancelled either way.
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
     * 查询企业已经有的标签
     *
     */
    private void getLastMark() {
        // Appends every returned label id to businesstab without clearing it first, then refreshes
        // the adapter so the owned labels can be shown.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", "" + jydId);
        map.put("permissionCode", "appEnterpriseInformation:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/app/labelItem/getByOrganizationId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                Gson gson = new Gson();
                List<DictionaryBean> dictionaryBeans = gson.fromJson(response,new TypeToken<List<DictionaryBean>>(){}.getType());
                for(int i=0;i<dictionaryBeans.size();i++){
                    businesstab.add(dictionaryBeans.get(i).getId());
                }
                eIfEditorAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 获取企业信息
     */
    private void get_business_point_information() {
        // Called only from the handler, after all dictionary lists are in dialogData, because the
        // lookups below dereference dialogData.get(...) without null checks.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", "" + jydId);
        map.put("permissionCode", "appEnterpriseInformation:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/app/organization/selectOrganizationMessage", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Gson gson = new Gson();
                eiEdata = gson.fromJson(response, EIEdata.class);
                mid = eiEdata.getOrganizationId();
                //返回 企业基本信息 开始设置
                staus = eiEdata.getOperatState();
                // An empty state or "83" only shows the returned name. A state other than "84" is
                // treated as a child id: the row gets a fixed label and the children of "84" are
                // loaded with that id preselected. A state of exactly "84" loads the children with
                // nothing selected.
                if(!TextUtils.isEmpty(staus)&&!"83".equals(staus)){
                    if(!"84".equals(staus)){
                        business_state.setText("关转并停");
                        getGZBTData("84",staus);
                    }
                    else{
                        business_state.setText(eiEdata.getOperatStateName());
                        getGZBTData("84","");
                    }
                }
                else{
                    business_state.setText(eiEdata.getOperatStateName());
                }

                qy_type =eiEdata.getEnterpriseType();
                nature =eiEdata.getManageNature();
                // scale and dining are set only when the server id matches an entry, taking the
                // first match. Otherwise they stay "" and commit sends "".
                if(!TextUtils.isEmpty(eiEdata.getOperatScale())){
                    for(int i=0;i<dialogData.get("jygm").size();i++){
                        if(eiEdata.getOperatScale().equals(dialogData.get("jygm").get(i).getId())){
                            scale =dialogData.get("jygm").get(i).getId();
                            management_scale.setText(dialogData.get("jygm").get(i).getKeyValue());
                            break;
                        }
                    }
                }
                if(!TextUtils.isEmpty(eiEdata.getDining())){

                    for(int i=0;i<dialogData.get("jcrs").size();i++){
                        if(eiEdata.getDining().equals(dialogData.get("jcrs").get(i).getId())){
                            number_of_diners.setText(dialogData.get("jcrs").get(i).getKeyValue());
                            dining = dialogData.get("jcrs").get(i).getId();
                            break;
                        }
                    }
                }
                // Empty times show placeholder button text, while the field itself keeps the empty
                // or null value. commit converts either of those to "".
                mmonitor_type = eiEdata.getMonitorType();
                shop_begin = eiEdata.getShopBegin();
                shop_end = eiEdata.getShopEnd();
                btnStartTime.setText(TextUtils.isEmpty(shop_begin)?"开始时间":shop_begin);
                btnEndTime.setText(TextUtils.isEmpty(shop_end)?"结束时间":shop_end);

                // qy_type, nature and mmonitor_type keep the server value even when nothing
                // matches. The loops have no break, so the last matching entry sets the text;
                // without a match the text is left as it was.
                if(!TextUtils.isEmpty(qy_type)){
                    for(int i=0;i<dialogData.get("qylx").size();i++){
                        if(qy_type.equals(dialogData.get("qylx").get(i).getId())){
                            restaurant_type.setText(dialogData.get("qylx").get(i).getKeyValue());
                        }
                    }
                }

                if(!TextUtils.isEmpty(nature)){
                    for(int i=0;i<dialogData.get("glxz").size();i++){
                        if(nature.equals(dialogData.get("glxz").get(i).getId())){
                            management_nature.setText(dialogData.get("glxz").get(i).getKeyValue());
                        }
                    }
                }

                if(!TextUtils.isEmpty(mmonitor_type)){
                    for(int i=0;i<dialogData.get("jklx").size();i++){
                        if(mmonitor_type.equals(dialogData.get("jklx").get(i).getId())){
                            control_type.setText(dialogData.get("jklx").get(i).getKeyValue());
                        }
                    }
                }

                // Comma strings are split and appended to the shared lists. "1,3," yields
                // ["1","3"] because split drops trailing empty strings, while ",1" yields ["",
                // "1"].
                String _cookingType = eiEdata.getCookingType();
                if(!TextUtils.isEmpty(_cookingType)){
                    String [] ck= _cookingType.split(",");
                    for(int i=0;i<ck.length;i++){
                        cooking_type.add(ck[i]);
                    }
                }
                String _airType = eiEdata.getAirType();
                if(!TextUtils.isEmpty(_airType)){
                    String [] ck= _airType.split(",");
                    for(int i=0;i<ck.length;i++){
                        air_type.add(ck[i]);
                    }
                }

                String _cookingStyle = eiEdata.getCookingStyle();
                if(!TextUtils.isEmpty(_cookingStyle)){
                    String [] ck= _cookingStyle.split(",");
                    for(int i=0;i<ck.length;i++){
                        cooking_style.add(ck[i]);
                    }
                }
                // Refreshes the adapter so that it shows the selections just added to the shared
                // lists.
                eIfEditorAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(ThirdEnterpriseInformationEditorActivity.this, R.string.uload_failed);
                progressDialog.cancel();
            }
        }));
    }

    /**
     * 修改企业标签，多个企业标签逗号隔开
     */
    private void commitMark(){
        // Joins the label ids with commas; ["5","7"] becomes "5,7". Because the test is on the
        // accumulated string, an empty first id is replaced by the next one, so ["", "7"] becomes
        // "7".
        String labels = "";
        for(int i=0;i<businesstab.size();i++){
            if(!TextUtils.isEmpty(labels)){
                labels+=(","+businesstab.get(i));
            }
            else{
                labels = businesstab.get(i);
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", TextUtils.isEmpty(mid)?"":mid);
        map.put("labelIds", TextUtils.isEmpty(labels)?"":labels);
        map.put("updateUser", ""+SharedPrefUtils.getString(nowActivity, "id", "0"));
        map.put("permissionCode", "appEnterpriseInformation:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/app/labelItem/updateOrganizationLabel", map, new MyStringCallback(nowActivity,new DealCallBacks(){
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Success is reported only once commit has also succeeded. The caller then
                // receives RESULT_OK with isMdy set to true.
                bool1 =true;
                if(bool1&&bool2){
                    ToastUtil.showToast(ThirdEnterpriseInformationEditorActivity.this,R.string.ed_success);
                    progressDialog.cancel();
                    Intent intent = new Intent();
                    intent.putExtra("isMdy",true);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }

            // Clears both flags, so a later success from the other post does not finish the
            // screen. The user stays on the form and can submit again.
            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                bool1 =false;
                bool2 =false;
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 修改企业信息
     */
    private void commit() {
        // The three selection lists are joined into comma strings with the same rule commitMark
        // uses.
        String cookingStyle = "";
        for(int i=0;i<cooking_style.size();i++){
            if(!TextUtils.isEmpty(cookingStyle)){
                cookingStyle+=","+cooking_style.get(i);
            }
            else{
                cookingStyle = cooking_style.get(i);
            }
        }

        String cookingType = "";
        for(int i=0;i<cooking_type.size();i++){
            if(!TextUtils.isEmpty(cookingType)){
                cookingType+=","+cooking_type.get(i);
            }
            else{
                cookingType = cooking_type.get(i);
            }
        }

        String airType = "";
        for(int i=0;i<air_type.size();i++){
            if(!TextUtils.isEmpty(airType)){
                airType+=","+air_type.get(i);
            }
            else{
                airType = air_type.get(i);
            }
        }
        // Every value goes through TextUtils.isEmpty, so a null field, such as a shop time missing
        // from the details, is sent as "" rather than being put into the map as null.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", TextUtils.isEmpty(mid)?"":mid);
        paramsMap.put("organizationId", TextUtils.isEmpty(mid)?"":mid);
        paramsMap.put("operatState", TextUtils.isEmpty(staus)?"":staus);
        paramsMap.put("enterpriseType", TextUtils.isEmpty(qy_type)?"":qy_type);
        paramsMap.put("manageNature", TextUtils.isEmpty(nature)?"":nature);
        paramsMap.put("operatScale", TextUtils.isEmpty(scale)?"":scale);
        paramsMap.put("dining", TextUtils.isEmpty(dining)?"":dining);
        paramsMap.put("monitorType", TextUtils.isEmpty(mmonitor_type)?"":mmonitor_type);
        paramsMap.put("shopBegin", TextUtils.isEmpty(shop_begin)?"":shop_begin);
        paramsMap.put("shopEnd", TextUtils.isEmpty(shop_end)?"":shop_end);
        paramsMap.put("cookingStyle", TextUtils.isEmpty(cookingStyle)?"":cookingStyle);
        paramsMap.put("cookingType", TextUtils.isEmpty(cookingType)?"":cookingType);
        paramsMap.put("airType", TextUtils.isEmpty(airType)?"":airType);
        paramsMap.put("permissionCode", "appEnterpriseInformation:delete");
        paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(ThirdEnterpriseInformationEditorActivity.this, "id", "-1")));
        paramsMap.put("permissionOrgId", SharedPrefUtils.getString(ThirdEnterpriseInformationEditorActivity.this, "organizationId", ""));

        loadDataPost("https://service.example/app/organization/updateOrganizationDetail", paramsMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Mirrors commitMark: whichever success arrives second with both flags set does
                // the finishing.
                bool2 =true;
                if(bool1&&bool2){
                    ToastUtil.showToast(ThirdEnterpriseInformationEditorActivity.this,R.string.ed_success);
                    progressDialog.cancel();
                    Intent intent = new Intent();
                    intent.putExtra("isMdy",true);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }

            // Failure clears both flags and shows a fixed network-error toast instead of the
            // server message.
            @Override
            public void onFailure(String response, int total, String msg, int error) {
                bool1 =false;
                bool2 =false;
                progressDialog.cancel();
                Toast.makeText(ThirdEnterpriseInformationEditorActivity.this,"网络连接错误！",Toast.LENGTH_SHORT).show();
            }
        }));
    }
    /*
  * 获取企业类型对应的 经营状态 的子类
  * */
    private void getGZBTData(String pid,final String checkedId) {
        // Fetches the children of pid and appends them to mData. When checkedId is given, it
        // preselects the last index whose id matches: for ids [a,b,c] and checkedId b, that is
        // index 1. An empty or null result leaves the tag layout unchanged.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("parentId", pid);
        map.put("permissionCode", "appEnterpriseInformation:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(ThirdEnterpriseInformationEditorActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(ThirdEnterpriseInformationEditorActivity.this, "organizationId", ""));
        loadDataPost("https://service.example/app/dictionary/getItemByParentId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Log.i("getGZBTData",response);
                Gson gson = new Gson();
                List<DictionaryBean> list = gson.fromJson(response,new TypeToken<List<DictionaryBean>>(){}.getType());
                if(list!=null&&list.size()>0){
                    mData.addAll(list);
                    if(!TextUtils.isEmpty(checkedId)){//选中
                        int ncheckedId=-1;
                        for(int i=0;i<mData.size();i++){
                            if(checkedId.equals(mData.get(i).getId())){
                                ncheckedId=i;
                            }
                        }
                        if(ncheckedId>=0){
                            mTagAdapter.setSelectedList(ncheckedId);
                        }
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


    /**
     * Only the first non-null fix is accepted, because location is set here and later fixes fail
     * the null test. Longitude and latitude are stored as strings, and the address is shown on the
     * GPS row.
     */
    @Override
    public void onGetLocationSuccess(AMapLocation amapLocation, MyLngLat myAddressL) {
        if (amapLocation != null&&location==null) {
            location =amapLocation;
            lng = myAddressL.getLongitude() + "";
            lat = myAddressL.getLatitude() + "";
            btn_get_GPS.setText("当前地址 : "+amapLocation.getAddress());
        }
    }
    /**
     * Remains null until the first accepted fix; it is the gate for onGetLocationSuccess.
     */
    private AMapLocation location;
    @Override
    public void onGetLocationFail(String errMsg) {
        ToastUtil.showToast(this,"定位失败");
    }




    /**
     * Concatenates the province, city, area and street names, skipping null parts. A null province
     * starts the name as "", so city "B" plus area "C" gives "BC".
     */
    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
        String regionName = mprovinceEntity == null ? "" : mprovinceEntity.getRegionName();
        if (mcityEntity != null) {
            regionName += mcityEntity.getRegionName();
        }
        if (mareaEntity != null) {
            regionName += mareaEntity.getRegionName();
        }
        if (mstreetEntity != null) {
            regionName += mstreetEntity.getRegionName();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
