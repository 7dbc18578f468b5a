/*
 * Lets a user review and update an organization's level rating, dynamic rating and operating
 * state, starting from the Seller passed in the intent. initData seeds both radio groups from that
 * seller and builds two flow-layout adapters that share the chosed selection list. It then loads
 * the top-level operating-state items by type. Tapping any item other than "83" loads that item's
 * child items into the second layout, while "83" empties it. The radio listeners write aramlev and
 * dynamic_rating, and submit reads them together with the first entry of chosed. On success submit
 * returns result code 1 and closes the screen.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.NewEditorItemAdapter;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.Seller;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyCompanyInfoActivity extends  BaseActivity {

    @BindView(R.id.nd_pj)
    RadioGroup ndPj;
    @BindView(R.id.dt_pj)
    RadioGroup dtPj;
    @BindView(R.id.labelGridView)
        BaseFlowLayout labelGridView;
    @BindView(R.id.newlabelGridView)
    BaseFlowLayout newLabelGridView;
    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * Holds the level label "A级", "B级" or "C级", first taken from the seller and then from ndPj;
     * submit falls back to "B级" when it is empty.
     */
    private String aramlev;
    private Seller seller;
    /**
     * Holds "0", "1" or "2" to mirror the checked button in dtPj; it is sent as dynamicRating only
     * when non-empty.
     */
    private String dynamic_rating;
    private NewEditorItemAdapter gridViewAdapter;
    private ProgressDialog progressDialog;
    private List<DictionaryBean> etaDataRows;
    private NewEditorItemAdapter newGridViewAdapter;
    private List<DictionaryBean> newEtaDataRows;
    /**
     * Shared selection list handed to both adapters; submit sends only its first element as
     * operatState, so order matters.
     */
    private List<String> chosed;
    /**
     * Organization id read from the "jydId" preference (default "0") and sent as organizationId on
     * submit.
     */
    private String yydId;

    @Override
    public int setContentViewId() {
        return R.layout.activity_modify_company_info;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void setOnListener() {
        // Maps each level radio id to its label; an id outside the three cases leaves aramlev
        // unchanged.
        ndPj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_a:
                        aramlev = "A级";
                        break;
                    case R.id.radio_b:
                        aramlev = "B级";
                        break;
                    case R.id.radio_c:
                        aramlev = "C级";
                        break;
                }
            }
        });
        dtPj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio1:
                        dynamic_rating = "0";
                        break;
                    case R.id.radio2:
                        dynamic_rating = "1";
                        break;
                    case R.id.radio3:
                        dynamic_rating = "2";
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // The submit button is shown only when the user holds "appOrganization:delete", the same
        // permission code that submit sends.
        if (CommonUtils.checkAuthority(ModifyCompanyInfoActivity.this, "code", "appOrganization:delete")) {
            btnSure.setVisibility(View.VISIBLE);
        } else {
            btnSure.setVisibility(View.GONE);
        }
        tvTitle.setText("信息校对");
        progressDialog = ShowDialog(R.string.please_wait);
        // String concatenation turns a null preference value into the text "null" rather than
        // leaving a null reference.
        yydId = "" + SharedPrefUtils.getString(getApplicationContext(), "jydId", "0");
        // The "seller" extra is required, because the next line dereferences it without a check.
        seller = (Seller) getIntent().getSerializableExtra("seller");
        aramlev = seller.getAramlev();
        dynamic_rating = (seller.getDynamicRating()) + "";

        // Pre-checks the radio button that matches the stored level; a label outside A/B/C leaves
        // the group unchecked but still keeps aramlev.
        if (!TextUtils.isEmpty(aramlev)) {
            switch (aramlev) {
                case "A级":
                    ndPj.check(R.id.radio_a);
                    break;
                case "B级":
                    ndPj.check(R.id.radio_b);
                    break;
                case "C级":
                    ndPj.check(R.id.radio_c);
                    break;
            }
        }

        if(!Util.isEmpty(dynamic_rating)){
            switch (dynamic_rating) {
                case "0":
                    dtPj.check(R.id.radio1);
                    break;
                case "1":
                    dtPj.check(R.id.radio2);
                    break;
                case "2":
                    dtPj.check(R.id.radio3);
                    break;
            }
        }
        etaDataRows = new ArrayList<>();
        newEtaDataRows = new ArrayList<>();
        //选中的内容
        chosed = new ArrayList<>();
        // Seeds the selection with the seller's current operating state. For example, a state of
        // "85" is not "83", so the children of parent "84" are requested at once and the second
        // layout is filled.
        if(!Util.isEmpty(seller.getOperatState())){
            chosed.add(seller.getOperatState());
            String id = chosed.get(0);

            if(!"83".equals(id)){
                getDictionaryByParentId("84");
            }
        }
        // Click callback: "83" empties the child list, and any other id replaces it with that id's
        // children. It reads newGridViewAdapter only at click time, after that field has been
        // assigned below.
        gridViewAdapter = new NewEditorItemAdapter(nowActivity, etaDataRows, chosed, new NewEditorItemAdapter.OnGetClickListener() {
            @Override
            public void onGetClick(String id) {
                if("83".equals(id)){
                    newEtaDataRows.clear();
                    newGridViewAdapter.notifyDataSetChanged();
                }else{
                    getDictionaryByParentId(id);                }
            }
        });

        labelGridView.setAdapter(gridViewAdapter);

        // The second adapter shares the same chosed list but registers no click listener, so
        // tapping a child item does not start another request.
        newGridViewAdapter = new NewEditorItemAdapter(nowActivity, newEtaDataRows, chosed);
        newLabelGridView.setAdapter(newGridViewAdapter);

        getDictionaryByType();
    }

    /**
     * Posts parentId with the select permission and the user and organization ids from
     * preferences. No progress dialog is shown, and a failure only shows a toast with the server
     * message.
     */
    private void getDictionaryByParentId(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", id);
        params.put("permissionCode", "appOrganization:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(ModifyCompanyInfoActivity.this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(ModifyCompanyInfoActivity.this, "organizationId", ""));
        loadDataPost("https://www.service.example/zsagov/app/dictionary/getItemByParentId", params, new MyStringCallback
                (nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String msg, int reLogin) {
                        processSellerListByParent(result);
                    }

                    @Override
                    public void onFailure(String result, int total, String msg, int reLogin) {
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    /**
     * Expects the result to be a bare JSON array. This differs from processSellerList, which reads
     * an "items" wrapper. A null parse leaves the current child list untouched; otherwise the list
     * is replaced, not appended to.
     */
    private void processSellerListByParent(String result) {
        Gson gson = new Gson();
        List<DictionaryBean> sellerList = gson.fromJson(result, new TypeToken<List<DictionaryBean>>() {
        }.getType());

        if (sellerList != null) {
            newEtaDataRows.clear();
            newEtaDataRows.addAll(sellerList);
            newGridViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the progress dialog, and each callback cancels it before handling the result.
     */
    private void getDictionaryByType() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("type", "jyzt");
        loadDataPost("https://www.service.example/zsagov/app/dictionary/getDictionaryByType", params, new MyStringCallback
                (nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String msg, int reLogin) {
                        progressDialog.cancel();
                        processSellerList(result);
                    }

                    @Override
                    public void onFailure(String result, int total, String msg, int reLogin) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    /**
     * The result must be a JSON object whose "items" value holds the array. A missing key throws
     * JSONException and shows the load-failure toast.
     */
    private void processSellerList(String result) {
        try {
            JSONObject partOgo = new JSONObject(result);
            String sellerArrayList = partOgo.getString("items");
            Gson gson = new Gson();
            List<DictionaryBean> sellerList = gson.fromJson(sellerArrayList, new TypeToken<List<DictionaryBean>>() {
            }.getType());

            if (sellerList != null) {
                // Appends to etaDataRows rather than replacing it, so the list is filled once per
                // screen.
                etaDataRows.addAll(sellerList);

                // When the seller had no operating state, the first loaded item becomes the
                // default selection, so submit has a value to send.
                if(chosed.size() ==0 && !etaDataRows.isEmpty()){
                    chosed.add(etaDataRows.get(0).getId());
                }

                gridViewAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick(R.id.btnSure)
    public void onViewClicked() {

        // submit reads chosed.get(0), so an empty selection has to be stopped here with a toast.
        if(chosed.size()<=0){
            ToastUtil.showToast(nowActivity, "请至少选择一个营业状态！");
        }else{
            submit();
        }
    }

    private void submit() {
        progressDialog.show();
        // An empty level defaults to "B级" before it is sent. aramlev is always sent, while
        // dynamicRating and operatState are added only when non-empty.
        if(Util.isEmpty(aramlev)){
            aramlev = "B级";
        }

        Map<String, String> params = new HashMap<>();
        params.put("organizationId", yydId);
        params.put("aramlev", aramlev);
        if (!Util.isEmpty(dynamic_rating)) {
            params.put("dynamicRating", dynamic_rating + "");
        }

        if (!Util.isEmpty(chosed.get(0))) {
            params.put("operatState", chosed.get(0) + "");
        }

        params.put("permissionCode", "appOrganization:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(ModifyCompanyInfoActivity.this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(ModifyCompanyInfoActivity.this, "organizationId", ""));

        loadDataPost("https://www.service.example/zsagov/app/organization/updateRating", params, new MyStringCallback
                (nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String msg, int reLogin) {
                        // Both callbacks re-enable the button and cancel the dialog. Result code 1
                        // tells the calling screen that the update succeeded.
                        btnSure.setEnabled(true);
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.com_success);
                        setResult(1);
                        finish();
                    }

                    @Override
                    public void onFailure(String result, int total, String msg, int reLogin) {
                        btnSure.setEnabled(true);
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);

                    }
                }));
    }
}
