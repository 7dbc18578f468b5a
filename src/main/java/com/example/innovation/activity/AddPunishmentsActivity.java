/*
 * Collects the details of an on-the-spot punishment for one company and posts them to the server.
 * initData fills the company fields, either from a "seller" intent extra or from a lookup keyed by
 * "jydId", and starts four configuration requests and one payment-method request. Each
 * configuration response either fills a tag list or, when empty, shows a free-text field instead.
 * canSubmit reads every input into the string fields and checks them, and submit sends those
 * fields. So canSubmit must run first, and it does so from the confirm button. A separate
 * staff-picker screen returns the chosen enforcement staff through onActivityResult.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.OrderTypeBean;
import com.example.innovation.bean.PunishCompanyListBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBackError;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPunishmentsActivity extends BaseActivity {

    @BindView(R.id.et_order_rectification_name)
    EditText etName;
    @BindView(R.id.et_order_rectification_certificates)
    EditText etCertificates;
    @BindView(R.id.et_order_rectification_company)
    TextView etCompany;
    @BindView(R.id.et_order_rectification_licence_no)
    EditText etLicenceNo;
    @BindView(R.id.et_order_rectification_charge_person)
    EditText etChargePerson;
    @BindView(R.id.et_order_rectification_residence)
    EditText etResidence;
    @BindView(R.id.et_order_rectification_travel)
    EditText etTravel;
    @BindView(R.id.et_order_rectification_phone)
    EditText etPhone;
    @BindView(R.id.et_order_rectification_phenomenon)
    EditText etPhenomenon;
    @BindView(R.id.et_order_rectification_regulations)
    EditText etRegulations;
    @BindView(R.id.et_order_rectification_behavior)
    EditText etBehavior;
    @BindView(R.id.et_order_rectification_basis)
    EditText etBasis;
    @BindView(R.id.flowLayout_phenomenon)
    TagFlowLayout flPhenomenon;
    @BindView(R.id.flowLayout_regulations)
    TagFlowLayout flRegulations;
    @BindView(R.id.flowLayout_behavior)
    TagFlowLayout flBehavior;
    @BindView(R.id.flowLayout_basis)
    TagFlowLayout flBasis;
    @BindView(R.id.flowLayout)
    TagFlowLayout mPayMethod;

    /**
     * Company passed in through the "seller" extra; when it is null, the company fields come from
     * getOrganizationInfo instead.
     */
    private PunishCompanyListBean mCompanyBean;
    /**
     * Id from the "jydId" extra, used only as the lookup id in getOrganizationInfo.
     */
    private String mSellerId;
    private ProgressDialog progressDialog;
    /**
     * Adapter for the payment-method tags, backed by mData; getPayMethod preselects one entry
     * through it.
     */
    private TagAdapter<DictionaryBean> mTagAdapter;
    /**
     * Payment-method entries, appended once by getPayMethod; tag positions in mPayMethod index
     * into this list.
     */
    private final List<DictionaryBean> mData = new ArrayList<>();

    /**
     * Backing lists for the four configuration tag layouts, filled by getOrderType for types "821"
     * to "824" in that order; selected tag positions in canSubmit are used as indexes into them.
     */
    private final List<OrderTypeBean> phenomenonList = new ArrayList<>();
    private final List<OrderTypeBean> regulationsList = new ArrayList<>();
    private final List<OrderTypeBean> behaviorList = new ArrayList<>();
    private final List<OrderTypeBean> basisList = new ArrayList<>();

    /**
     * One adapter per configuration list; getOrderType calls notifyDataChanged on the matching one
     * after appending items.
     */
    private TagAdapter<OrderTypeBean> phenomenonAdapter, regulationsAdapter, behaviorAdapter, basisAdapter;


    /**
     * Sent as "companyId" by submit; stays empty unless the seller extra or the organization
     * lookup supplies an id.
     */
    private String companyId = "";

    /**
     * Form values written by canSubmit as it validates; submit only reads them, so they are stale
     * or null until canSubmit has returned true. paymentMethod is the exception, set by
     * getPayMethod and by tag clicks.
     */
    private String name, idcard, companyName, companyAddr, companyLicence,
            legalRepresentative, punishBasisContent, zipcode, tel, paymentMethod = "",
            punishRegulationsContent, punishBehaviorContent, punishPhenomenonContent;

    @BindView(R.id.tv_order_rectification_enforcement_person)
    TextView tvEnforcementPerson;
    /**
     * Comma-separated ids of the chosen enforcement staff, passed to the picker as "ids" so it can
     * show the current choice; starts from the "userOrId" preference.
     */
    private String selectItemsID = "";
    /**
     * Staff data returned by the picker as "json", sent unchanged as "checkUsers".
     */
    private String mJson = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_punishments;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void setOnListener() {

    }

    /**
     * Order matters here: the adapters are created and attached before the requests at the end
     * start, because each response callback calls notifyDataChanged on them.
     */
    @Override
    void initData() {
        tvTitle.setText("当场处罚");
        progressDialog = ShowDialog(R.string.please_wait);

        // Both extras are optional; a null bean sends the flow to the server lookup below.
        mCompanyBean = (PunishCompanyListBean) getIntent().getSerializableExtra("seller");
        mSellerId = getIntent().getStringExtra("jydId");
        // The charge-person field falls back to the corporate value when the contact is empty, but
        // the name field always gets the contact value, even when that is empty.
        if (mCompanyBean != null) {
            String companyLxr = "";
            if (!Util.isEmpty(mCompanyBean.getCompanyLxr())) {
                companyLxr = mCompanyBean.getCompanyLxr();
            } else {
                companyLxr = mCompanyBean.getCorporate();
            }
            etCompany.setText(mCompanyBean.getCompanyName());
            etLicenceNo.setText(mCompanyBean.getCompanyLicence());
            etChargePerson.setText(companyLxr);
            etResidence.setText(mCompanyBean.getCompanyAddr());
            etPhone.setText(mCompanyBean.getCompanyTel());
            companyId = mCompanyBean.getCompanyId();
            etName.setText(mCompanyBean.getCompanyLxr());
        } else {
            // Runs asynchronously; until it answers, the company fields keep whatever the layout
            // shows.
            getOrganizationInfo();
        }
        // 执法人员
        tvEnforcementPerson.setText(SharedPrefUtils.getString(this, "username", ""));
        // The text shown starts as the logged-in user name. canSubmit rejects names without a
        // comma, so this default passes only if that stored name happens to contain one.
        selectItemsID = SharedPrefUtils.getString(this, "userOrId", "");
        // 违规现象
        phenomenonAdapter = new TagAdapter<OrderTypeBean>(phenomenonList) {
            @Override
            public View getView(FlowLayout parent, int position, OrderTypeBean benList) {
                final TextView view = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_daily_clean_gridview, flPhenomenon, false);
                view.setText(benList.getTitle());
                return view;
            }
        };
        flPhenomenon.setAdapter(phenomenonAdapter);
        // 具体规定
        regulationsAdapter = new TagAdapter<OrderTypeBean>(regulationsList) {
            @Override
            public View getView(FlowLayout parent, int position, OrderTypeBean benList) {
                final TextView view = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_daily_clean_gridview, flRegulations, false);
                view.setText(benList.getTitle());
                return view;
            }
        };
        flRegulations.setAdapter(regulationsAdapter);
        // 违规行为
        behaviorAdapter = new TagAdapter<OrderTypeBean>(behaviorList) {
            @Override
            public View getView(FlowLayout parent, int position, OrderTypeBean benList) {
                final TextView view = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_daily_clean_gridview, flBehavior, false);
                view.setText(benList.getTitle());
                return view;
            }
        };
        flBehavior.setAdapter(behaviorAdapter);
        // 处罚依据
        basisAdapter = new TagAdapter<OrderTypeBean>(basisList) {
            @Override
            public View getView(FlowLayout parent, int position, OrderTypeBean benList) {
                final TextView view = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_daily_clean_gridview, flBasis, false);
                view.setText(benList.getTitle());
                return view;
            }
        };
        flBasis.setAdapter(basisAdapter);


        //支付方式
        mTagAdapter = new TagAdapter<DictionaryBean>(mData) {

            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean dictionaryBean) {
                final TextView view = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_gzbt_tag_flow, mPayMethod, false);
                view.setText(dictionaryBean.getKeyValue());
                return view;
            }
        };
        // Handles taps on the payment tags; returning false leaves the layout's own tap handling
        // in place.
        mPayMethod.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // keep one payment method selected at all times
                if (mPayMethod.getSelectedList() == null || mPayMethod.getSelectedList().size() == 0) {
                    mTagAdapter.setSelectedList(position);
                }
                DictionaryBean mDictionaryBean = mTagAdapter.getItem(position);
                // The tapped entry's id becomes the payment method, whatever the selection state,
                // so paymentMethod follows the last tap.
                paymentMethod = mDictionaryBean.getId();
                return false;
            }
        });
        mPayMethod.setAdapter(mTagAdapter);

        // Four independent requests whose callbacks can finish in any order; the type string in
        // each callback picks which list and field it updates.
        getOrderType("821");
        getOrderType("822");
        getOrderType("823");
        getOrderType("824");
        // The only request that shows the progress dialog; the four configuration requests run
        // without it.
        getPayMethod();
    }

    /**
     * 支付方式
     */
    private void getPayMethod() {
        // Unlike getOrderType, this response's items string is a JSON object whose "items" member
        // holds the array, hence the extra JSONObject step before Gson.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("type", "cfgl_cfs_jnfs");
        loadDataPost("https://api.example/app/dictionary/getDictionaryByType", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int error) {
                progressDialog.cancel();
                try {
                    String thisItems = new JSONObject(items).getString("items");
                    List<DictionaryBean> data = new Gson().fromJson(thisItems, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    if (data != null && data.size() > 0) {
                        // The default is the first entry. The loop keeps the last entry whose key
                        // value equals "机构代收", so for entries [a, 机构代收, c] mDex becomes 1 and that
                        // entry is preselected.
                        int mDex = 0;
                        for (int i = 0; i < data.size(); i++) {
                            if ("机构代收".equals(data.get(i).getKeyValue())) {
                                mDex = i;
                            }
                        }
                        // Entries are appended rather than replacing mData; this holds because the
                        // request is made once from initData.
                        mData.addAll(data);
                        // The preselected id is stored directly, because setting the adapter's
                        // selection does not trigger the click listener that normally sets
                        // paymentMethod.
                        paymentMethod = data.get(mDex).getId();
                        mTagAdapter.setSelectedList(mDex);
                        mTagAdapter.notifyDataChanged();
                    }
                } catch (JSONException e) {
                    // A malformed response leaves mData empty and paymentMethod empty, so
                    // canSubmit later stops at the payment-method check.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String items, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /*
     * 获取处罚配置项（违规现象、具体规定、违规行为、处罚依据）
     * */
    private void getOrderType(final String type) {
        // Fetches the configuration items of one type for the user's organization; permissions are
        // sent as the "appPunishScene:select" code with the stored user and organization ids.
        Map<String, String> params = new HashMap<>();
        params.put("appOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        params.put("type", type);
        params.put("permissionCode", "appPunishScene:select");
        params.put("permissionUserId", SharedPrefUtils.getString(this, "id", "-1") + "");
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/app/punishConfigureItem/selectList", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int error) {
                // Here items is parsed directly as an array of OrderTypeBean.
                List<OrderTypeBean> mOrderTypeBeans = new Gson().fromJson(items, new TypeToken<List<OrderTypeBean>>() {
                }.getType());

                // For each type, a non-empty result fills the tag list and hides the matching edit
                // text; a null or empty result shows the edit text. canSubmit checks that
                // visibility to decide between free text and tag selection.
                switch (type) {
                    case "821":
                        if (mOrderTypeBeans != null && mOrderTypeBeans.size() > 0) {
                            phenomenonList.addAll(mOrderTypeBeans);
                            phenomenonAdapter.notifyDataChanged();
                            etPhenomenon.setVisibility(View.GONE);
                        } else {
                            etPhenomenon.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "822":
                        if (mOrderTypeBeans != null && mOrderTypeBeans.size() > 0) {
                            regulationsList.addAll(mOrderTypeBeans);
                            regulationsAdapter.notifyDataChanged();
                            etRegulations.setVisibility(View.GONE);
                        } else {
                            etRegulations.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "823":
                        if (mOrderTypeBeans != null && mOrderTypeBeans.size() > 0) {
                            behaviorList.addAll(mOrderTypeBeans);
                            behaviorAdapter.notifyDataChanged();
                            etBehavior.setVisibility(View.GONE);
                        } else {
                            etBehavior.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "824":
                        if (mOrderTypeBeans != null && mOrderTypeBeans.size() > 0) {
                            basisList.addAll(mOrderTypeBeans);
                            basisAdapter.notifyDataChanged();
                            etBasis.setVisibility(View.GONE);
                        } else {
                            etBasis.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String items, int total, String msg, int error) {
                // On failure the visibility of the matching edit text is left unchanged, so the
                // layout's default decides which input canSubmit checks.
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Confirm submits only after canSubmit passes. Tapping the staff text opens the picker with
     * the current ids and request code 10001, which onActivityResult matches.
     */
    @OnClick({R.id.tv_order_rectification_enforcement_person, R.id.btnSure})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                if (canSubmit()) {
                    submit();
                }
                break;
            case R.id.tv_order_rectification_enforcement_person:
                startActivityForResult(new Intent(nowActivity, PunishSuperviseStaffActivity.class)
                        .putExtra("ids", selectItemsID).putExtra("fromWhere", 2), 10001);
                break;
        }
    }


    /**
     * Accepts only a successful result from the staff picker that carries data; anything else
     * leaves the current staff choice as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == RESULT_OK && data != null) {
            // 人员id
            String ids = data.getStringExtra("ids");
            if (!TextUtils.isEmpty(ids)) {
                // A single trailing comma is dropped, so "3,7," becomes "3,7"; empty ids leave the
                // previous selection in place.
                if (ids.endsWith(",")) {
                    selectItemsID = ids.substring(0, ids.length() - 1);
                } else {
                    selectItemsID = ids;
                }
            }

            String text = data.getStringExtra("json");
            // Stored even when the extra is missing, in which case "checkUsers" is later sent as
            // whatever getStringExtra returned.
            mJson = text;

            // 人员
            String names = data.getStringExtra("names");
            if (!TextUtils.isEmpty(names)) {
                // The names get the same trailing-comma trim. A picker result of "A," shows "A",
                // which canSubmit then rejects for having no comma.
                if (names.endsWith(",")) {
                    tvEnforcementPerson.setText(names.substring(0, names.length() - 1));
                } else {
                    tvEnforcementPerson.setText(names);
                }
            }
        }
    }

    /**
     * @return boolean 验证信息
     */
    private boolean canSubmit() {
        // Checks the fields in screen order and stops at the first failure with a toast naming
        // that field. On the way it writes each value into the fields that submit sends. The
        // company name is read but never checked, so it may be empty.
        name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入姓名");
            return false;
        }

        idcard = etCertificates.getText().toString().trim();
        if (TextUtils.isEmpty(idcard)) {
            ToastUtil.showToast(this, "请输入证件号码");
            return false;
        }

        companyName = etCompany.getText().toString().trim();

        companyLicence = etLicenceNo.getText().toString().trim();
        if (TextUtils.isEmpty(companyLicence)) {
            ToastUtil.showToast(this, "请输入证照号码");
            return false;
        }

        legalRepresentative = etChargePerson.getText().toString().trim();
        if (TextUtils.isEmpty(legalRepresentative)) {
            ToastUtil.showToast(this, "请输入法人");
            return false;
        }

        companyAddr = etResidence.getText().toString().trim();
        if (TextUtils.isEmpty(companyAddr)) {
            ToastUtil.showToast(this, "请输入住所");
            return false;
        }

        zipcode = etTravel.getText().toString().trim();
        if (TextUtils.isEmpty(zipcode)) {
            ToastUtil.showToast(this, "请输入邮政编码");
            return false;
        }

        tel = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.showToast(this, "请输入联系电话");
            return false;
        }

        String names = tvEnforcementPerson.getText().toString().trim();
        if (TextUtils.isEmpty(names)) {
            ToastUtil.showToast(this, "请选择执法人员");
            return false;
        } else {
            // Two or more staff are required, judged only by a comma in the displayed names: "A,B"
            // passes and "A" fails.
            if (!names.contains(",")) {
                ToastUtil.showToast(this, "请至少选择两个执法人员");
                return false;
            }
        }


        // The visible edit text means no configuration items were loaded, so typed text is
        // required; otherwise at least one tag must be selected.
        if (etPhenomenon.getVisibility() == View.VISIBLE) {
            punishPhenomenonContent = etPhenomenon.getText().toString().trim();
            if (TextUtils.isEmpty(punishPhenomenonContent)) {
                ToastUtil.showToast(this, "请输入餐饮企业违规现象");
                return false;
            }
        } else {
            if (flPhenomenon.getSelectedList() == null || flPhenomenon.getSelectedList().size() <= 0) {
                ToastUtil.showToast(this, "请选择餐饮企业违规现象");
                return false;
            }
            // Selected items' content is joined with newlines and the final newline is removed.
            // Contents "x" and "y" give "x\ny\n" and then "x\ny", in the order the selected set is
            // iterated.
            StringBuffer b = new StringBuffer();
            for (Integer i : flPhenomenon.getSelectedList()) {
                OrderTypeBean mOrderTypeBean = phenomenonList.get(i);
                b.append(mOrderTypeBean.getContent());
                b.append("\n");
            }
            if (b.toString().endsWith("\n")) {
                punishPhenomenonContent = b.toString().substring(0, b.toString().length() - 1);
            }
        }

        // Same free-text-or-tags rule as above, applied to the regulations list.
        if (etRegulations.getVisibility() == View.VISIBLE) {
            punishRegulationsContent = etRegulations.getText().toString().trim();
            if (TextUtils.isEmpty(punishRegulationsContent)) {
                ToastUtil.showToast(this, "请输入餐饮企业具体违反的规定");
                return false;
            }
        } else {
            if (flRegulations.getSelectedList() == null || flRegulations.getSelectedList().size() <= 0) {
                ToastUtil.showToast(this, "请选择餐饮企业具体违反的规定");
                return false;
            }
            StringBuffer b = new StringBuffer();
            for (Integer i : flRegulations.getSelectedList()) {
                OrderTypeBean mOrderTypeBean = regulationsList.get(i);
                b.append(mOrderTypeBean.getContent());
                b.append("\n");
            }
            if (b.toString().endsWith("\n")) {
                punishRegulationsContent = b.toString().substring(0, b.toString().length() - 1);
            }
        }

        // Same rule for the behavior list.
        if (etBehavior.getVisibility() == View.VISIBLE) {
            punishBehaviorContent = etBehavior.getText().toString().trim();
            if (TextUtils.isEmpty(punishBehaviorContent)) {
                ToastUtil.showToast(this, "请输入餐饮企业违规的行为");
                return false;
            }
        } else {
            if (flBehavior.getSelectedList() == null || flBehavior.getSelectedList().size() <= 0) {
                ToastUtil.showToast(this, "请选择餐饮企业违规的行为");
                return false;
            }
            StringBuffer b = new StringBuffer();
            for (Integer i : flBehavior.getSelectedList()) {
                OrderTypeBean mOrderTypeBean = behaviorList.get(i);
                b.append(mOrderTypeBean.getContent());
                b.append("\n");
            }
            if (b.toString().endsWith("\n")) {
                punishBehaviorContent = b.toString().substring(0, b.toString().length() - 1);
            }
        }

        // Same rule for the basis list.
        if (etBasis.getVisibility() == View.VISIBLE) {
            punishBasisContent = etBasis.getText().toString().trim();
            if (TextUtils.isEmpty(punishBasisContent)) {
                ToastUtil.showToast(this, "请输入餐饮企业整改依据");
                return false;
            }
        } else {
            if (flBasis.getSelectedList() == null || flBasis.getSelectedList().size() <= 0) {
                ToastUtil.showToast(this, "请选择餐饮企业整改依据");
                return false;
            }
            StringBuffer b = new StringBuffer();
            for (Integer i : flBasis.getSelectedList()) {
                OrderTypeBean mOrderTypeBean = basisList.get(i);
                b.append(mOrderTypeBean.getContent());
                b.append("\n");
            }
            if (b.toString().endsWith("\n")) {
                punishBasisContent = b.toString().substring(0, b.toString().length() - 1);
            }
        }


        // Empty only when no payment entry was preselected and no tag was tapped, for example
        // after a failed or empty getPayMethod response.
        if (TextUtils.isEmpty(paymentMethod)) {
            ToastUtil.showToast(this, "请选择缴纳方式");
            return false;
        }
        return true;
    }

    /**
     * 提交资料
     */
    private void submit() {
        // Sends the values canSubmit stored, plus the organization and user ids read from
        // preferences at send time; the user id defaults to "-1" when none is stored.
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        params.put("companyId", companyId);
        params.put("companyName", companyName);
        params.put("companyAddr", companyAddr);
        params.put("companyLicence", companyLicence);
        params.put("legalRepresentative", legalRepresentative);
        params.put("tel", tel);
        params.put("zipcode", zipcode);
        params.put("name", name);
        params.put("idcard", idcard);
        params.put("checkUsers", mJson);
        params.put("punishPhenomenonContent", punishPhenomenonContent);
        params.put("punishRegulationsContent", punishRegulationsContent);
        params.put("punishBehaviorContent", punishBehaviorContent);
        params.put("punishBasisContent", punishBasisContent);
        params.put("createUser", SharedPrefUtils.getString(this, "id", "-1") + "");
        params.put("paymentMethod", paymentMethod);
        params.put("permissionCode", "appPunishScene:delete");
        params.put("permissionUserId", SharedPrefUtils.getString(this, "id", "-1") + "");
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/app/punishScene/insertSelective", params, new MyStringCallback(this, new DealCallBackError() {
            @Override
            public void onSuccess(String items, int total, String msg, int error) {
                // On success the activity posts a BanzuEvent with code 67 on the default EventBus
                // and closes itself.
                ToastUtil.showToast(AddPunishmentsActivity.this, "新增成功");
                EventBus.getDefault().post(new BanzuEvent(67));
                finish();
            }

            @Override
            public void onFailure(String items, int total, String msg, int error) {
                // The failure toast shows the items string, not msg as the other callbacks in this
                // class do.
                ToastUtil.showToast(AddPunishmentsActivity.this, items);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Transport errors are only logged, so the form stays open with its current input
                // and no message is shown.
                Log.i("新增当场处罚", e.getMessage());
            }
        }));
    }


    /**
     * Looks up the company by mSellerId and sends an empty id when that is empty. Only the first
     * record returned is used, and it fills the same fields, with the same contact fallback, as
     * the seller-extra branch in initData.
     */
    private void getOrganizationInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("id", TextUtils.isEmpty(mSellerId) ? "" : mSellerId);
        params.put("permissionCode", "appPunishScene:select");
        params.put("permissionUserId", SharedPrefUtils.getString(this, "id", "-1") + "");
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/app/punishScene/selectAppBaseList", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int error) {
                // This local mData is a list of companies and hides the payment-method field of
                // the same name within this callback.
                List<PunishCompanyListBean> mData = new Gson().fromJson(items, new TypeToken<List<PunishCompanyListBean>>() {
                }.getType());
                if (mData != null && mData.size() > 0) {
                    PunishCompanyListBean mPunishCompanyListBean = mData.get(0);
                    etCompany.setText(mPunishCompanyListBean.getCompanyName());
                    etLicenceNo.setText(mPunishCompanyListBean.getCompanyLicence());
                    String companyLxr = "";
                    if (!Util.isEmpty(mPunishCompanyListBean.getCompanyLxr())) {
                        companyLxr = mPunishCompanyListBean.getCompanyLxr();
                    } else {
                        companyLxr = mPunishCompanyListBean.getCorporate();
                    }
                    etChargePerson.setText(companyLxr);
                    etResidence.setText(mPunishCompanyListBean.getCompanyAddr());
                    etPhone.setText(mPunishCompanyListBean.getCompanyTel());
                    companyId = mPunishCompanyListBean.getCompanyId();
                    etName.setText(mPunishCompanyListBean.getCompanyLxr());
                }
            }

            @Override
            public void onFailure(String items, int total, String msg, int error) {

            }
        }));
    }
}
