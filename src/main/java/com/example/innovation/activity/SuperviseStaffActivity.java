/*
 * Lets the user pick inspectors from a grouped, expandable list fetched from the server, and hands
 * the choice back to the caller as the activity result. initData reads the launch extras, creates
 * the progress dialog and fetches the full list, and the search button fetches again with a name
 * filter. Each response rebuilds the groups and checks the rows whose id is already in
 * mSelectedIds. Row clicks keep mSelectedIds, mSelectedNames, mSelectedCodes and signatureImgs in
 * step. Save checks how many are selected, then returns ids, names and codes as comma-joined
 * strings plus the id-to-row map.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.example.innovation.R;
import com.example.innovation.adapter.ExpandableAdapter;
import com.example.innovation.bean.ChildMo;
import com.example.innovation.bean.ExpandableGroupMo;
import com.example.innovation.bean.StaffMo;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SuperviseStaffActivity extends BaseActivity {


    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.tv_save1)
    TextView tv_save1;

    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Screen code from the "fromWhere" extra, 0 when absent; getStaffData uses it to choose which
     * permission code to send.
     */
    private int mFromWhere;
    private ArrayList<ExpandableGroupMo> mEntityArrayList = new ArrayList<>();
    private ExpandableAdapter mAdapter;
    /**
     * Raw comma-joined ids from the launch intent, read only in initData to seed mSelectedIds.
     */
    private String mIds;
    /**
     * Selection state shared by the fetch callback and the row click listener. mSelectedIds
     * outlives every refetch and decides which rows come back checked, while names and codes are
     * gathered from the rows alongside it.
     */
    private final List<String> mSelectedCodes = new ArrayList<>();
    private final List<String> mSelectedIds = new ArrayList<>();
    private final List<String> mSelectedNames = new ArrayList<>();
    /**
     * Maps each selected id to its row object; the uncheck path also scans it to see which names
     * and codes are still held by another selection.
     */
    private final Map<String, ChildMo> signatureImgs = new HashMap<>();
    /**
     * True lets Save accept one or more inspectors; false requires at least two.
     */
    private boolean isSingle = false;

    private ProgressDialog progressDialog;

    /**
     * Only the value "1-2" has an effect: in single mode it also caps the selection at two.
     */
    private String isField = "";

    @Override
    public int setContentViewId() {
        return R.layout.ac_supervise_staff;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        mFromWhere = getIntent().getIntExtra("fromWhere", 0);
        mIds = getIntent().getStringExtra("ids");
        if (!TextUtils.isEmpty(mIds)) {
            // String.split drops trailing empty strings, so "3,7," (the form this screen returns)
            // yields ["3","7"], and a returned ids string can be passed back in unchanged.
            String[] split = mIds.split(",");
            if (split != null && split.length > 0) {
                for (String id : split) {
                    mSelectedIds.add(id);
                }
            }
        }
        isSingle = getIntent().getBooleanExtra("isSingle", false);
        isField = getIntent().getStringExtra("isField");
        // The dialog has to exist before getStaffData runs, because every call shows it.
        progressDialog = ShowDialog(R.string.please_wait);
        getStaffData("");
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Single mode accepts a count from 1 up, or from 1 to 2 when isField is "1-2";
                // otherwise the count must be at least 2.
                if (isSingle) {
                    if (mSelectedIds != null && mSelectedIds.size() < 1) {
                        Toast.makeText(getApplicationContext(), "请至少选择一个检查人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("1-2".equals(isField)) {
                        if (mSelectedIds != null && mSelectedIds.size() > 2) {
                            Toast.makeText(getApplicationContext(), "请最多选择两个检查人员", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // Each value is followed by a comma, so ["3","7"] becomes "3,7,". codes only
                    // holds distinct non-empty codes, so its positions need not line up with ids
                    // or names.
                    StringBuffer stringBuffer = new StringBuffer();
                    StringBuffer stringBuffer2 = new StringBuffer();
                    StringBuffer stringBuffer3 = new StringBuffer();

                    for (String s : mSelectedIds) {
                        stringBuffer.append(s).append(",");
                    }
                    for (String s : mSelectedNames) {
                        stringBuffer2.append(s).append(",");
                    }

                    for (String s : mSelectedCodes) {
                        stringBuffer3.append(s).append(",");
                    }
                    Intent intent = new Intent();
                    intent.putExtra("ids", stringBuffer.toString());
                    intent.putExtra("names", stringBuffer2.toString());
                    intent.putExtra("codes", stringBuffer3.toString());
                    // A HashMap is Serializable, so the whole id-to-row map travels as one extra.
                    intent.putExtra("imageurl", (Serializable) signatureImgs);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Multi-selection mode rejects fewer than two inspectors and keeps the screen
                    // open.
                    if (mSelectedIds != null && mSelectedIds.size() < 2) {
                        Toast.makeText(getApplicationContext(), "请至少选择两个检查人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mSelectedIds != null && mSelectedIds.size() >= 2) {
                        StringBuffer stringBuffer = new StringBuffer();
                        StringBuffer stringBuffer2 = new StringBuffer();
                        StringBuffer stringBuffer3 = new StringBuffer();

                        for (String s : mSelectedIds) {
                            stringBuffer.append(s).append(",");
                        }
                        for (String s : mSelectedNames) {
                            stringBuffer2.append(s).append(",");
                        }

                        for (String s : mSelectedCodes) {
                            stringBuffer3.append(s).append(",");
                        }
                        Intent intent = new Intent();
                        intent.putExtra("ids", stringBuffer.toString());
                        intent.putExtra("names", stringBuffer2.toString());
                        intent.putExtra("codes", stringBuffer3.toString());
                        intent.putExtra("imageurl", (Serializable) signatureImgs);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                }
                break;
            case R.id.tv_search:
                // The search term is trimmed, and an empty box fetches the unfiltered list again.
                getStaffData(mEtSearch.getText().toString().trim());
                break;
        }
    }

    @Override
    void setOnListener() {
    }

    /**
     * Builds the request parameters for the current screen code and posts them. On success it
     * replaces the adapter with one built from the new groups, so the selection lists, not the
     * rows, carry state from one fetch to the next.
     */
    public void getStaffData(String trim) {
        // Reset before the request. The click listener reads the list its own adapter was built
        // from, by position.
        mEntityArrayList = new ArrayList<>();
        progressDialog.show();
        // Organization id saved in shared preferences, "" if none is stored.
        String org_id = SharedPrefUtils.getString(this, "organizationId", "");
        Map<String, String> paramsMap = new HashMap<>();
        // Every branch sends organizationId and the name filter. Most branches also send a
        // screen-specific permissionCode with the saved user id ("-1" when none) and org id, while
        // 1003 and any unlisted code send only the first two.
        switch (mFromWhere) {
            //用户上报
            case -2:
                paramsMap.put("organizationId", org_id);
                paramsMap.put("name", trim);
                paramsMap.put("permissionCode", "appUserReport:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 0:
                paramsMap.put("organizationId", org_id);
                paramsMap.put("name", trim);
                paramsMap.put("permissionCode", "appCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 1:
                paramsMap.put("organizationId", org_id);
                paramsMap.put("name", trim);
                paramsMap.put("permissionCode", "appOnlineCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 1000:
                paramsMap.put("organizationId", org_id);
                paramsMap.put("name", trim);
                paramsMap.put("permissionCode", "appHotPotCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 1001:
                paramsMap.put("organizationId", org_id);
                paramsMap.put("name", trim);
                paramsMap.put("permissionCode", "appSchoolCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 1002:
                paramsMap.put("organizationId", org_id);
                paramsMap.put("name", trim);
                paramsMap.put("permissionCode", "appMealOrderdingCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 1003:
                paramsMap.put("organizationId", org_id);
                paramsMap.put("name", trim);
                break;
            //消费检查权限
            case 5:
                paramsMap.put("organizationId", org_id);
                paramsMap.put("name", trim);
                paramsMap.put("permissionCode", "appConsumerCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            //人员检查
            case 7:
                paramsMap.put("organizationId", org_id);
                paramsMap.put("name", trim);
                paramsMap.put("permissionCode", "appPeopleCheck:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            // Codes 112 and 111 fall through to the same permission code.
            case 112:
            case 111:
                paramsMap.put("organizationId", org_id);
                paramsMap.put("name", trim);
                paramsMap.put("permissionCode", "appLawEnforcement:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 113:
                paramsMap.put("organizationId", org_id);
                paramsMap.put("name", trim);
                paramsMap.put("permissionCode", "appAdministration:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 114:
                paramsMap.put("organizationId", org_id);
                paramsMap.put("name", trim);
                paramsMap.put("permissionCode", "appScene:select");
                paramsMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                paramsMap.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            default:
                paramsMap.put("organizationId", org_id);
                paramsMap.put("name", trim);
                break;
        }
        loadDataPost("https://www.app-server.example/api/app/userOrganization/getInspectorList", paramsMap, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the dialog is dismissed, and the adapter already set stays on
                // screen.
                progressDialog.cancel();
            }

            @Override
            public void onResponse(String response, int id) {
                progressDialog.cancel();
                // A code of 10000 marks success. Any other code, or empty data, leaves the
                // previous list displayed.
                StaffMo staffMo = new Gson().fromJson(response, StaffMo.class);
                if (staffMo.getCode() == 10000) {
                    Map<String, List<StaffMo.UserMo>> data = staffMo.getData();
                    if (data != null && data.size() > 0) {
                        ArrayList<ExpandableGroupMo> groupMos = new ArrayList<>();
                        // Each map entry becomes one group titled by its key. An entry whose user
                        // list is null or empty adds no group.
                        for (Map.Entry<String, List<StaffMo.UserMo>> entry : data.entrySet()) {
                            ArrayList<ChildMo> childMos = new ArrayList<>();
                            List<StaffMo.UserMo> userMos = entry.getValue();
                            if (userMos != null && userMos.size() > 0) {
                                for (StaffMo.UserMo userMo : userMos) {
                                    // Because mSelectedIds survives searches, every refetch checks
                                    // again the rows already picked. The contains checks stop
                                    // names and codes from being added twice across refetches.
                                    if (mSelectedIds != null && mSelectedIds.size() > 0) {
                                        if (mSelectedIds.contains(String.valueOf(userMo.getId()))) {
                                            if (!mSelectedNames.contains(userMo.getName())) {
                                                mSelectedNames.add(userMo.getName());
                                            }
                                            if (!Util.isEmpty(userMo.getCode()) && !mSelectedCodes.contains(userMo.getCode())) {
                                                mSelectedCodes.add(userMo.getCode());
                                            }
                                            // A preselected row is also put into signatureImgs, so
                                            // an untouched preselection is still returned with its
                                            // row.
                                            ChildMo info = new ChildMo(userMo.getId() + "", userMo.getName(), userMo.getCode(), true, userMo.getSignatureImg());
                                            signatureImgs.put(userMo.getId(), info);
                                            childMos.add(info);
                                        } else {
                                            childMos.add(new ChildMo(userMo.getId() + "", userMo.getName(), userMo.getCode(), false, userMo.getSignatureImg()));
                                        }
                                    } else {
                                        childMos.add(new ChildMo(userMo.getId() + "", userMo.getName(), userMo.getCode(), false, userMo.getSignatureImg()));
                                    }
                                }
                                ExpandableGroupMo info = new ExpandableGroupMo(entry.getKey(), "", true, childMos);
                                groupMos.add(info);
                            }
                        }
                        mEntityArrayList = groupMos;

                        // A new adapter and new listeners are made for each successful response,
                        // and each is tied to that response's groupMos.
                        mAdapter = new ExpandableAdapter(SuperviseStaffActivity.this, mEntityArrayList);
                        mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
                            @Override
                            public void onHeaderClick(GroupedRecyclerViewAdapter _adapter, BaseViewHolder holder, int groupPosition) {
                                ExpandableAdapter adapter = (ExpandableAdapter) _adapter;
                                // Clicking a group header toggles it between expanded and
                                // collapsed.
                                if (adapter.isExpand(groupPosition)) {
                                    adapter.collapseGroup(groupPosition);
                                } else {
                                    adapter.expandGroup(groupPosition);
                                }
                            }
                        });

                        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
                            @Override
                            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                                // The row is looked up by position in the list this adapter was
                                // built from.
                                ChildMo childMo = groupMos.get(groupPosition).getChildren().get(childPosition);
                                // The checked flag is flipped first, and the branch below updates
                                // the lists according to the new state.
                                childMo.setChecked(!childMo.isChecked());
                                if (childMo.isChecked()) {
                                    // Names are appended here without a duplicate check, while
                                    // codes are skipped when empty or already present.
                                    mSelectedIds.add(String.valueOf(childMo.getId()));
                                    signatureImgs.put(childMo.getId(), childMo);
                                    mSelectedNames.add(String.valueOf(childMo.getChild()));
                                    if (!Util.isEmpty(String.valueOf(childMo.getChildCode())) && !mSelectedCodes.contains(String.valueOf(childMo.getChildCode()))) {
                                        mSelectedCodes.add(String.valueOf(childMo.getChildCode()));
                                    }
                                } else {
                                    // List.remove(Object) drops only the first equal entry, so
                                    // each uncheck removes one id; a name or code stays while
                                    // another selected inspector still has it.
                                    mSelectedIds.remove(String.valueOf(childMo.getId()));
                                    mSelectedNames.remove(String.valueOf(childMo.getChild()));
                                    signatureImgs.remove(childMo.getId());
                                    // Example: two preselected inspectors both named "X" leave
                                    // names as ["X"], because the preselect step drops repeats.
                                    // Unchecking one removes that entry, giving []. The other "X"
                                    // is still in the map, so nameKept is true and "X" is added
                                    // back. A code is removed only when no remaining selected row
                                    // carries it.
                                    boolean nameKept = false, codeKept = false;
                                    for (ChildMo other : signatureImgs.values()) {
                                        nameKept |= String.valueOf(childMo.getChild()).equals(String.valueOf(other.getChild()));
                                        codeKept |= String.valueOf(childMo.getChildCode()).equals(String.valueOf(other.getChildCode()));
                                    }
                                    if (nameKept && !mSelectedNames.contains(String.valueOf(childMo.getChild()))) {
                                        mSelectedNames.add(String.valueOf(childMo.getChild()));
                                    }
                                    if (!codeKept) {
                                        mSelectedCodes.remove(String.valueOf(childMo.getChildCode()));
                                    }
                                }
                                // Redraws only the toggled row so its check mark matches the new
                                // state.
                                adapter.notifyChildChanged(groupPosition, childPosition);
                            }
                        });
                        mRvList.setAdapter(mAdapter);

                        // A span count of 1 puts headers and rows in a single column.
                        GroupedGridLayoutManager glm = new GroupedGridLayoutManager(SuperviseStaffActivity.this, 1, mAdapter);
                        mRvList.setLayoutManager(glm);
                    }
                }
            }
        });
    }
}
