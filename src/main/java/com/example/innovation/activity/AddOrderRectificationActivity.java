/*
 * Builds and submits a rectification-order notice for one company. On start it fills the company
 * fields from an intent-supplied seller, or, without one, from a lookup by jydId; it also always
 * fetches organization details that overwrite the shown name and licence. Four asynchronous
 * requests fill four tag layouts with selectable options, and each layout falls back to a
 * free-text field when its request returns nothing. Confirm runs canSubmit, which copies the form
 * into fields and stops at the first missing or invalid value; submit then posts those fields and
 * either finishes or, for SMS delivery, opens a send dialog first.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.EIEdata;
import com.example.innovation.bean.OrderTypeBean;
import com.example.innovation.bean.PqBean;
import com.example.innovation.bean.PunishCompanyListBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBackError;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.MySendDialog;
import com.example.innovation.widgets.XWEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * 责令整改通知书新增
 */
public class AddOrderRectificationActivity extends BaseActivity {
    /**
     * Company name label, set by the seller extra, by getOrganizationInfo and by getDeatil, so
     * whichever response arrives last decides the text shown.
     */
    @BindView(R.id.tv_order_rectification_company)
    TextView tvCompany;
    /**
     * Editable address; canSubmit copies its trimmed text into companyAddr, so edits here replace
     * what the seller or lookup supplied.
     */
    @BindView(R.id.tv_order_rectification_company_address)
    EditText tvCompanyAddr;
    @BindView(R.id.tv_order_rectification_licence)
    EditText tvLicenceNo;
    @BindView(R.id.tv_order_rectification_contacts)
    EditText tvContacts;
    @BindView(R.id.tv_order_rectification_phone)
    EditText tvPhone;
    /**
     * Filled with the stored username in initData; the submit request shown here does not read it
     * back.
     */
    @BindView(R.id.et_order_rectification_record_person)
    TextView etRecordPerson;
    @BindView(R.id.tv_order_rectification_time)
    TextView tvTime;
    /**
     * Shows the chosen inspector names; canSubmit needs a comma in this text, so at least two
     * names must be present. Tapping it opens the staff picker.
     */
    @BindView(R.id.tv_order_rectification_inspect_person)
    TextView tvInspectPerson;
    @BindView(R.id.et_order_rectification_delivery_place)
    EditText etDeliveryAddress;
    /**
     * Rectification-time text, sent as punishDays; canSubmit only checks that it is not empty.
     */
    @BindView(R.id.et_order_rectification_notice_order)
    EditText etPunishDays;
    /**
     * Free-text fallback for the phenomenon options, made visible only when that option request
     * returns no items; canSubmit uses this visibility to decide whether to read the text or the
     * tag selection.
     */
    @BindView(R.id.et_order_rectification_phenomenon)
    XWEditText etPhenomenon;
    @BindView(R.id.et_order_rectification_regulations)
    XWEditText etRegulations;
    @BindView(R.id.et_order_rectification_behavior)
    XWEditText etBehavior;
    @BindView(R.id.et_order_rectification_basis)
    XWEditText etBasis;
    //选择
    @BindView(R.id.flowLayout_phenomenon)
    TagFlowLayout flPhenomenon;
    @BindView(R.id.flowLayout_regulations)
    TagFlowLayout flRegulations;
    @BindView(R.id.flowLayout_behavior)
    TagFlowLayout flBehavior;
    @BindView(R.id.flowLayout_basis)
    TagFlowLayout flBasis;
    //送达方式
    @BindView(R.id.fl_sd_fs)
    TagFlowLayout flSdFs;
    //选择适配器
    private TagAdapter<OrderTypeBean> phenomenonAdapter;
    /**
     * Each adapter draws its list's titles as tags, while canSubmit submits the content of the
     * selected entries, so title and content can differ.
     */
    private TagAdapter<OrderTypeBean> regulationsAdapter;
    private TagAdapter<OrderTypeBean> behaviorAdapter;
    private TagAdapter<OrderTypeBean> basisAdapter;
    /**
     * Adapter for the three fixed delivery methods built at the end of initData.
     */
    private TagAdapter<PqBean> mPqAdapter;

    /**
     * Organization id from the intent; it feeds the detail request, the company lookup, and the
     * companyId sent when checkId is present. A missing extra leaves null, which the
     * TextUtils.isEmpty guards turn into an empty string.
     */
    private String jydId = "";
    private String companyId;//企业id
    /**
     * When non-empty, submit sends it together with jydId as companyId; otherwise companyId comes
     * from the seller or the lookup.
     */
    private String checkId = "";//传进来的id
    private String companyName;
    private String companyAddr;
    private String companyLicence;
    private String companyLxr;
    private String companyTel;
    /**
     * Comma-separated inspector ids handed to the picker so it can preselect them; starts from the
     * stored userOrId and loses any trailing comma on return.
     */
    private String selectItemsID = "";
    /**
     * JSON returned by the picker and sent as checkUsers; it stays empty until the picker returns
     * with RESULT_OK.
     */
    private String mJson = "";
    private String punishDays;//整改时间
    private String backAddr;//送达地址
    /**
     * Starts as the first delivery option to match the preselected tag, changes on tag clicks, and
     * decides in submit whether the SMS dialog is shown.
     */
    private String backMethod;//送达方式
    /**
     * Optional company record from the intent; when null, the company fields come from
     * getOrganizationInfo.
     */
    private PunishCompanyListBean seller;

    private ProgressDialog progressDialog;
    private final List<OrderTypeBean> phenomenonList = new ArrayList<>();
    private final List<OrderTypeBean> regulationsList = new ArrayList<>();
    private final List<OrderTypeBean> behaviorList = new ArrayList<>();
    private final List<OrderTypeBean> basisList = new ArrayList<>();
    private final List<PqBean> pqBeans = new ArrayList<>();
    /**
     * These four content fields are filled only by canSubmit, from typed text or from the joined
     * contents of the selected tags.
     */
    private String punishPhenomenonContent;//違法现象内容
    private String punishRegulationsContent;
    private String punishBehaviorContent;
    private String punishBasisContent;
    private String checkTime;// 时间
    /**
     * Created on the first successful SMS-mode submit; the null check in submit prevents a second
     * dialog from being built.
     */
    private MySendDialog myAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife resolves the @BindView fields and the @OnClick handler against this
        // activity's view.
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_order_rectification;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        // Dialog returned by ShowDialog is cancelled only by getDeatil's callbacks.
        tvTitle.setText("责令改正通知书");
        progressDialog = ShowDialog(R.string.please_wait);
        // Extras read here decide which company lookup runs and which ids submit sends.
        jydId = getIntent().getStringExtra("jydId");
        checkId = getIntent().getStringExtra("checkId");
        seller = (PunishCompanyListBean) getIntent().getSerializableExtra("seller");
        // Must match index 0 of pqBeans, the tag preselected below, so an untouched form submits
        // the shown choice.
        backMethod = "直接送达";
        currDate = new Date(); // 当前
        // Shows the current time only; submit formats its own fresh timestamp for checkTime.
        tvTime.setText(format.format(currDate));
        // With a seller, the fields and the cached values fill at once; without one,
        // getOrganizationInfo fills them when its response arrives.
        if (seller != null) {
            companyId = seller.getCompanyId();
            companyName = seller.getCompanyName();
            companyAddr = seller.getCompanyAddr();
            companyLicence = seller.getCompanyLicence();
            companyLxr = seller.getCompanyLxr();
            companyTel = seller.getCompanyTel();
            tvCompany.setText(seller.getCompanyName());
            tvCompanyAddr.setText(seller.getCompanyAddr());
            tvLicenceNo.setText(seller.getCompanyLicence());
            tvContacts.setText(seller.getCompanyLxr());
            tvPhone.setText(seller.getCompanyTel());
            // Delivery address defaults to the company address and can be edited before submit.
            etDeliveryAddress.setText(seller.getCompanyAddr());
        } else {//没有企业信息的
            getOrganizationInfo();
        }
        // Runs in both branches; its response replaces companyName and companyLicence, so when it
        // arrives after the seller data those values come from the detail response.
        getDeatil();
        etRecordPerson.setText(SharedPrefUtils.getString(this, "username", ""));//记录人员
        tvInspectPerson.setText(SharedPrefUtils.getString(this, "username", ""));//检查人员
        // Initial selection for the picker before the user changes it.
        selectItemsID = SharedPrefUtils.getString(this, "userOrId", "");//初始 检查人员ids

        // Inflates one tag view per option; the four adapters differ only in their list and parent
        // layout.
        phenomenonAdapter = new TagAdapter<OrderTypeBean>(phenomenonList) {
            @Override
            public View getView(FlowLayout parent, int position, OrderTypeBean benList) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_daily_clean_gridview, flPhenomenon, false);
                tv.setText(benList.getTitle());
                return tv;
            }
        };
        flPhenomenon.setAdapter(phenomenonAdapter);
        regulationsAdapter = new TagAdapter<OrderTypeBean>(regulationsList) {
            @Override
            public View getView(FlowLayout parent, int position, OrderTypeBean benList) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_daily_clean_gridview, flRegulations, false);
                tv.setText(benList.getTitle());
                return tv;
            }
        };
        flRegulations.setAdapter(regulationsAdapter);
        behaviorAdapter = new TagAdapter<OrderTypeBean>(behaviorList) {
            @Override
            public View getView(FlowLayout parent, int position, OrderTypeBean benList) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_daily_clean_gridview, flBehavior, false);
                tv.setText(benList.getTitle());
                return tv;
            }
        };
        flBehavior.setAdapter(behaviorAdapter);
        basisAdapter = new TagAdapter<OrderTypeBean>(basisList) {
            @Override
            public View getView(FlowLayout parent, int position, OrderTypeBean benList) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_daily_clean_gridview, flBasis, false);
                tv.setText(benList.getTitle());
                return tv;
            }
        };
        flBasis.setAdapter(basisAdapter);

        // Four independent requests; the switch in getOrderType sends each response to its own
        // list, so the order they finish in does not matter.
        getOrderType("821");
        getOrderType("822");
        getOrderType("823");
        getOrderType("824");
        //送达方式
        mPqAdapter = new TagAdapter<PqBean>(pqBeans) {
            @Override
            public View getView(FlowLayout parent, int position, PqBean dictionaryBean) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.common_tag_selector, flSdFs, false);
                tv.setTextSize(10);
                tv.setText(dictionaryBean.getName());
                return tv;
            }
        };
        //设置点击监听器
        flSdFs.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.i("setOnTagClickListener", position + "");
                PqBean item = mPqAdapter.getItem(position);
                backMethod = item.getName();
                return false;
            }
        });
        flSdFs.setAdapter(mPqAdapter);
        // Marks index 0 as selected so the shown choice agrees with backMethod's default.
        mPqAdapter.setSelectedList(0);
        // Single choice, so the selection set holds at most one index.
        flSdFs.setMaxSelectCount(1);//设置单选
        // Three fixed options in this order; index 0 must stay the default method named in
        // initData.
        PqBean pqBean = new PqBean();
        pqBean.setName("直接送达");
        PqBean pqBean1 = new PqBean();
        pqBean1.setName("邮寄送达");
        PqBean pqBean3 = new PqBean();
        pqBean3.setName("短信送达");
        pqBeans.add(pqBean);
        pqBeans.add(pqBean1);
        pqBeans.add(pqBean3);
        // The items are added after the adapter is attached, so this redraw is what makes them
        // appear.
        mPqAdapter.notifyDataChanged();
    }

    /**
     * Loads the options for one category code and shows either the tag layout or the matching
     * free-text field. The user id falls back to "-1" and the organization id to an empty string
     * when not stored.
     */
    private void getOrderType(final String type) {
        Map<String, String> params = new HashMap<>();
        params.put("appOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        params.put("type", type);
        params.put("permissionCode", "appPunishReforming:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service.example/zsagov/app/punishConfigureItem/selectList", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Parses the response into a list that may be null or empty; both cases take the
                // else branches below.
                List<OrderTypeBean> beanList = new Gson().fromJson(response, new TypeToken<List<OrderTypeBean>>() {
                }.getType());
                // Each case appends to its list rather than replacing it, so a repeated call for
                // the same type would duplicate tags; initData calls each type once.
                switch (type) {
                    case "821":
                        // With items, the tag layout is refreshed and the text field hidden; with
                        // none, the text field is shown so canSubmit asks for typed content.
                        if (beanList != null && beanList.size() > 0) {
                            phenomenonList.addAll(beanList);
                            phenomenonAdapter.notifyDataChanged();
                            etPhenomenon.setVisibility(View.GONE);
                        } else {
                            etPhenomenon.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "822":
                        if (beanList != null && beanList.size() > 0) {
                            regulationsList.addAll(beanList);
                            regulationsAdapter.notifyDataChanged();
                            etRegulations.setVisibility(View.GONE);
                        } else {
                            etRegulations.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "823":
                        if (beanList != null && beanList.size() > 0) {
                            behaviorList.addAll(beanList);
                            behaviorAdapter.notifyDataChanged();
                            etBehavior.setVisibility(View.GONE);
                        } else {
                            etBehavior.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "824":
                        if (beanList != null && beanList.size() > 0) {
                            basisList.addAll(beanList);
                            basisAdapter.notifyDataChanged();
                            etBasis.setVisibility(View.GONE);
                        } else {
                            etBasis.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // Only shows the server message; the text field's visibility is left unchanged.
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Fetches the organization detail for jydId, sending an empty id when jydId is missing.
     */
    private void getDeatil() {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", !TextUtils.isEmpty(jydId) ? jydId : "");
        loadDataPost("https://www.service.example/zsagov/app/organization/selectOrganizationMessage",params,new MyStringCallback(nowActivity,new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // The wait dialog is cancelled here and in onFailure, so either outcome clears it.
                progressDialog.cancel();
                EIEdata beanEIE= new Gson().fromJson(response,EIEdata.class);
                // The licence text keeps any earlier value when the response has none, while
                // companyLicence is assigned either way, so submit sends this response's value.
                if (beanEIE.getPermitnumberno() != null) {
                    tvLicenceNo.setText(beanEIE.getPermitnumberno());
                }
                tvCompany.setText(beanEIE.getName());
                AddOrderRectificationActivity.this.companyName = beanEIE.getName();
                AddOrderRectificationActivity.this.companyLicence = beanEIE.getPermitnumberno();
            }
            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, R.string.uload_failed);
                progressDialog.cancel();
            }
        }));
    }

    /**
     * Used only when no seller extra was passed; it takes the first matching record and ignores
     * the rest.
     */
    private void getOrganizationInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("id", !TextUtils.isEmpty(jydId) ? jydId : "");
        params.put("permissionCode", "appPunishReforming:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service.example/zsagov/app/punishReforming/selectAppBaseList",params,new MyStringCallback(nowActivity,new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                List<PunishCompanyListBean> list = new Gson().fromJson(response, new TypeToken<List<PunishCompanyListBean>>() {
                }.getType());
                // An empty or null list leaves every field as it is, so canSubmit will ask for the
                // missing values.
                if (list != null && list.size() > 0) {
                    PunishCompanyListBean bean = list.get(0);
                    tvCompany.setText(bean.getCompanyName());
                    String lxr;
                    // The contact falls back to the corporate name when no contact person is set.
                    if (!Util.isEmpty(bean.getCompanyLxr())) {
                        lxr = bean.getCompanyLxr();
                    } else {
                        lxr = bean.getCorporate();
                    }
                    tvContacts.setText(lxr);
                    tvCompanyAddr.setText(bean.getCompanyAddr());
                    tvPhone.setText(bean.getCompanyTel());
                    companyId = bean.getCompanyId();
                    companyName = bean.getCompanyName();
                    companyAddr = bean.getCompanyAddr();
                    // The delivery address is only overwritten when the record has an address.
                    if (bean.getCompanyAddr() != null) {
                        etDeliveryAddress.setText(bean.getCompanyAddr());
                    }
                    companyLxr = lxr;
                    companyTel = bean.getCompanyTel();
                }
            }
            // A failed lookup is silent; the user must type the company fields by hand.
            @Override
            public void onFailure(String response, int total, String msg, int error) {
            }
        }));
    }

    @OnClick({R.id.btnSure, R.id.tv_order_rectification_inspect_person})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.tv_order_rectification_inspect_person:
                // Opens the staff picker with the current ids so it can preselect them; the result
                // comes back through onActivityResult under request code 10001.
                startActivityForResult(new Intent(nowActivity, PunishSuperviseStaffActivity.class).putExtra("ids", selectItemsID).putExtra("fromWhere", 1), 10001);//检查人
                break;
            case R.id.btnSure://确定
                // submit runs only after canSubmit has copied every field it sends.
                if (canSubmit()) {//请求网络
                    submit();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the inspector state untouched.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            if (data != null) {
                String ids = data.getStringExtra("ids");
                if (!TextUtils.isEmpty(ids)) {
                    // Strips one trailing comma, e.g. "3,7," becomes "3,7"; an empty ids extra
                    // keeps the previous selection.
                    if (ids.endsWith(",")) {
                        selectItemsID = ids.substring(0, ids.length() - 1);
                    } else {
                        selectItemsID = ids;
                    }
                }
                // Replaced on every OK result, even when the extra is absent.
                mJson = data.getStringExtra("json");
                String names = data.getStringExtra("names");
                // The label gets the same trimming, e.g. "A,B," shows as "A,B", which passes
                // canSubmit's comma check while "A" alone does not.
                if (!TextUtils.isEmpty(names)) {
                    if (names.endsWith(",")) {
                        tvInspectPerson.setText(names.substring(0, names.length() - 1));
                    } else {
                        tvInspectPerson.setText(names);
                    }
                }
            }
        }
    }

    /**
     * Checks fields in screen order, shows a toast and returns false at the first failure. On
     * success it has stored every value submit sends, so submit must only be called after a true
     * result.
     */
    private boolean canSubmit() {
        checkTime = tvTime.getText().toString().trim();
        String inspect = tvInspectPerson.getText().toString().trim();
        if (TextUtils.isEmpty(inspect)) {
            ToastUtil.showToast(this, "请选择检查人员");
            return false;
        }
        // A single name holds no comma, so at least two inspectors are required.
        if (!inspect.contains(",")) {
            ToastUtil.showToast(this, "请至少选择两个检查人员");
            return false;
        }
        // Address, contact and phone are re-read from the editable fields, replacing values cached
        // from the seller or lookup.
        companyAddr = tvCompanyAddr.getText().toString().trim();
        if (TextUtils.isEmpty(companyAddr)) {
            ToastUtil.showToast(this, "请输入企业地址");
            return false;
        }
        companyLxr = tvContacts.getText().toString().trim();
        if (TextUtils.isEmpty(companyLxr)) {
            ToastUtil.showToast(this, "请输入联系人");
            return false;
        }
        companyTel = tvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(companyTel)) {
            ToastUtil.showToast(this, "请输入联系方式");
            return false;
        }
        // The phone must also pass CommonUtils.isMobileNO, not only be non-empty.
        if (!CommonUtils.isMobileNO(companyTel)) {
            ToastUtil.showToast(nowActivity, "手机号码不正确！");
            return false;
        }
        // A visible text field means no options were loaded, so the typed text is used; otherwise
        // at least one tag must be selected.
        if (etPhenomenon.getVisibility()==View.VISIBLE){
            punishPhenomenonContent = etPhenomenon.getText().toString().trim();
            if (TextUtils.isEmpty(punishPhenomenonContent)) {
                ToastUtil.showToast(this, "请输入餐饮企业违规现象");
                return false;
            }
        }else {
            if (flPhenomenon.getSelectedList() == null || flPhenomenon.getSelectedList().size() <= 0) {
                ToastUtil.showToast(this, "请选择餐饮企业违规现象");
                return false;
            }else {
                // Appends each selected entry's content plus a newline in the set's iteration
                // order, e.g. indices {0,2} with contents "a" and "c" give "a\nc\n".
                StringBuffer sb = new StringBuffer();
                Set<Integer> selectedList = flPhenomenon.getSelectedList();
                for (Integer integer : selectedList) {
                    sb.append(phenomenonList.get(integer).getContent());
                    sb.append("\n");
                }
                // A non-empty selection always leaves one trailing newline, which is removed here,
                // e.g. "a\nc\n" becomes "a\nc".
                if (sb.toString().endsWith("\n")){
                    punishPhenomenonContent = sb.toString().substring(0,sb.toString().length()-1);
                }
            }
        }
        // Regulations follow the same text-or-tags rule as the phenomenon block.
        if (etRegulations.getVisibility()==View.VISIBLE){
            punishRegulationsContent = etRegulations.getText().toString().trim();
            if (TextUtils.isEmpty(punishRegulationsContent)) {
                ToastUtil.showToast(this, "请输入餐饮企业具体违规规定");
                return false;
            }
        }else {
            if (flRegulations.getSelectedList() == null || flRegulations.getSelectedList().size() <= 0) {
                ToastUtil.showToast(this, "请选择餐饮企业具体违规规定");
                return false;
            }else {
                StringBuffer sb = new StringBuffer();
                Set<Integer> selectedList = flRegulations.getSelectedList();
                for (Integer integer : selectedList) {
                    sb.append(regulationsList.get(integer).getContent());
                    sb.append("\n");
                }
                if (sb.toString().endsWith("\n")){
                    punishRegulationsContent = sb.toString().substring(0,sb.toString().length()-1);
                }
            }
        }
        // Behavior follows the same text-or-tags rule.
        if (etBehavior.getVisibility()==View.VISIBLE){
            punishBehaviorContent = etBehavior.getText().toString().trim();
            if (TextUtils.isEmpty(punishBehaviorContent)) {
                ToastUtil.showToast(this, "请输入餐饮企业违规的行为");
                return false;
            }
        }else {
            if (flBehavior.getSelectedList() == null || flBehavior.getSelectedList().size() <= 0) {
                ToastUtil.showToast(this, "请选择餐饮企业违规的行为");
                return false;
            }else {
                StringBuffer sb = new StringBuffer();
                Set<Integer> selectedList = flBehavior.getSelectedList();
                for (Integer integer : selectedList) {
                    sb.append(behaviorList.get(integer).getContent());
                    sb.append("\n");
                }
                if (sb.toString().endsWith("\n")){
                    punishBehaviorContent = sb.toString().substring(0,sb.toString().length()-1);
                }
            }
        }
        // Basis follows the same text-or-tags rule.
        if (etBasis.getVisibility()==View.VISIBLE){
            punishBasisContent = etBasis.getText().toString().trim();
            if (TextUtils.isEmpty(punishBasisContent)) {
                ToastUtil.showToast(this, "请输入餐饮企业整改依据");
                return false;
            }
        }else {
            if (flBasis.getSelectedList() == null || flBasis.getSelectedList().size() <= 0) {
                ToastUtil.showToast(this, "请选择餐饮企业整改依据");
                return false;
            }else {
                StringBuffer sb = new StringBuffer();
                Set<Integer> selectedList = flBasis.getSelectedList();
                for (Integer integer : selectedList) {
                    sb.append(basisList.get(integer).getContent());
                    sb.append("\n");
                }
                if (sb.toString().endsWith("\n")){
                    punishBasisContent = sb.toString().substring(0,sb.toString().length()-1);
                }
            }
        }
        punishDays = etPunishDays.getText().toString().trim();
        if (TextUtils.isEmpty(punishDays)) {
            ToastUtil.showToast(this, "请输入整改到位时间");
            return false;
        }
        backAddr = etDeliveryAddress.getText().toString().trim();
        if (TextUtils.isEmpty(backAddr)) {
            ToastUtil.showToast(this, "请输入送达地点");
            return false;
        }

        // Needed because backMethod keeps its last value even when no delivery tag is selected.
        if (flSdFs.getSelectedList().size() <= 0) {
            ToastUtil.showToast(this, "请选择送达方式");
            return false;
        }
        return true;
    }

    /**
     * Posts the notice using the values canSubmit stored; the response value is later reused as
     * the notice id for the SMS request.
     */
    private void submit() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("organizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        // Uses the time of submission, not the text shown in tvTime.
        params.put("checkTime", format.format(new Date()));
        params.put("companyName", companyName);
        params.put("companyAddr", companyAddr);
        params.put("companyLicence", companyLicence);
        params.put("companyLxr", companyLxr);
        params.put("companyTel", companyTel);
        params.put("punishDays", punishDays);
        params.put("backAddr", backAddr);
        params.put("backMethod", backMethod);
        // With a checkId, the notice is tied to that check and the company id is jydId; without
        // one it uses the companyId from the seller or lookup.
        if (checkId != null && !TextUtils.isEmpty(checkId)) {//传进来有id的 , 传进来没有id的
            params.put("checkId", checkId);
            params.put("companyId", !TextUtils.isEmpty(jydId) ? jydId : "");
        } else {
            params.put("companyId", companyId);
        }
        // Stays empty when the picker was never used.
        params.put("checkUsers", mJson);
        params.put("punishPhenomenonContent", punishPhenomenonContent);
        params.put("punishRegulationsContent", punishRegulationsContent);
        params.put("punishBehaviorContent", punishBehaviorContent);
        params.put("punishBasisContent", punishBasisContent);
        params.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionCode", "appPunishReforming:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        // DealCallBackError adds onError, which the other requests' callbacks do not override.
        loadDataPost("https://www.service.example/zsagov/app/punishReforming/insertSelective", params, new MyStringCallback(AddOrderRectificationActivity.this, new DealCallBackError() {
            @Override
            public void onSuccess(final String items, int total, String msg, int error) {//返回成功
                ToastUtil.showToast(AddOrderRectificationActivity.this, "新增成功");
                // SMS delivery opens the send dialog instead of finishing at once; the null check
                // stops a second dialog from being built.
                if (backMethod.equals("短信送达") && myAlertDialog==null){
                    myAlertDialog = new MySendDialog(nowActivity, new MySendDialog.MyOnListener() {
                        @Override
                        public void cancle() {
                            // Cancelling skips the SMS and closes the screen; the notice is
                            // already saved.
                            myAlertDialog.dismiss();
                            AddOrderRectificationActivity.this.finish();
                        }

                        @Override
                        public void ok(final int spanerIndex, final String phone, final String type) {
                            // An empty or invalid phone keeps the dialog open without sending
                            // anything.
                            if (Util.isEmpty(phone)) {
                                ToastUtil.showToast(nowActivity, "手机号码不能为空！");
                                return;
                            }
                            if (!CommonUtils.isMobileNO(phone)) {
                                ToastUtil.showToast(nowActivity, "手机号码不正确！");
                                return;
                            }
                            Map<String, String> params = new HashMap();
                            params.put("phone", phone);
                            // Maps the dialog's type text to a code, "未消毒" to "1" and "健康证缺失" to
                            // "2"; any other text sends no type parameter.
                            if (type.equals("未消毒")) {
                                params.put("type", "1");//未消毒
                            } else if (type.equals("健康证缺失")) {
                                params.put("type", "2");//健康证缺失
                            }
                            // The id returned by the insert request links the SMS to the new
                            // notice.
                            params.put("punishReformingId", items);//整改通知书id
                            // Chooses the company id by the same rule as submit; with no checkId
                            // and a null companyId, no id is sent.
                            if (checkId != null && !TextUtils.isEmpty(checkId)) {//传进来有id的 , 传进来没有id的
                                params.put("id", !TextUtils.isEmpty(jydId) ? jydId : "");//传入的企业id
                            } else if (companyId!=null){
                                params.put("id", companyId);//传入的企业id
                            }
                            // On success the dialog closes and the activity finishes; on failure
                            // only a toast is shown, so the user can retry from the open dialog.
                            loadDataPost("https://www.service.example/zsagov/app/punishReforming/send",params, new MyStringCallback(nowActivity,new DealCallBacks() {
                                @Override
                                public void onSuccess(String response, int total, String msg, int error) {
                                    ToastUtil.showToast(nowActivity, msg);
                                    myAlertDialog.dismiss();
                                    finish();
                                }
                                @Override
                                public void onFailure(String response, int total, String msg, int error) {
                                    ToastUtil.showToast(nowActivity, msg);
                                }
                            }));
                        }
                    }).builder();
                    // The dialog starts with the contact and phone checked by canSubmit; the user
                    // may change the phone.
                    myAlertDialog.getTvName().setText(companyLxr);
                    myAlertDialog.getEtPhone().setText(companyTel);
                    myAlertDialog.getTxt_title().setText("短信通知");
                    myAlertDialog.show();
                }else {
                    // Non-SMS methods close the screen right after the insert succeeds.
                    finish();
                }
                // Posted after either branch, because finish() does not stop the rest of this
                // method.
                EventBus.getDefault().post(new BanzuEvent(67));
            }
            @Override
            public void onFailure(String items, int total, String msg, int error) {
                ToastUtil.showToast(AddOrderRectificationActivity.this, msg);
                // After a failed insert the message stays visible for two seconds, then runnable
                // closes the activity.
                handler.postDelayed(runnable,2000);
            }
            @Override
            public void onError(Call call, Exception e) {
                // Only logs the exception; the activity stays open and no toast is shown.
                Log.i("新增责令整改",e.getMessage());
            }
        }));

    }

    /**
     * Created during construction, so it posts to the main thread's looper.
     */
    private final Handler handler = new Handler();

    /**
     * Closes the activity, run by the delayed post after a failed insert.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            AddOrderRectificationActivity.this.finish();
        }
    };

    /**
     * Shared by every instance; formats times as year-month-day followed by 24-hour hours, minutes
     * and seconds.
     */
    static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Static and set in initData, so it holds the time of the most recent screen start.
     */
    static Date currDate;
    @Override
    void setOnListener() {
    }
}
