/*
 * Lets the user pick staff members from a server list shown as collapsible groups and hands the
 * picks back to the calling screen. initData seeds the selected ids from the "ids" extra.
 * getStaffData then posts a query whose endpoint and permission code depend on the "fromWhere"
 * extra. A successful response rebuilds the adapter, checks users whose ids are already selected
 * and fills in their names, codes and map entries. Child taps toggle an entry and update the same
 * collections, and Save joins ids and names with commas and returns them together with the
 * id-to-child map. The selection collections live for the whole activity, so picks made before a
 * search are kept after it.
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

public class ZJStaffSelectActivity extends BaseActivity {

    /**
     * Assigned by the generated binding class when initView calls ButterKnife.bind; they are null
     * before that call.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Holds the groups from the latest successful response; each query replaces it rather than
     * appending to it.
     */
    private ArrayList<ExpandableGroupMo> mEntityArrayList = new ArrayList<>();
    private ExpandableAdapter mAdapter;

    /**
     * Selection state shared by the response handler, child taps and Save. Ids are kept as strings
     * so they compare equal to the parts of the split "ids" extra.
     */
    private final List<String> mSelectedCodes = new ArrayList<>();
    private final List<String> mSelectedIds = new ArrayList<>();
    private final List<String> mSelectedNames = new ArrayList<>();
    /**
     * Maps a user id to its child entry and becomes the "imageurl" result extra. Entries are added
     * when a user is selected or found preselected, and removed on deselection.
     */
    private final Map<String, ChildMo> signatureImgs = new HashMap<>();


    private String mIds;
    private ProgressDialog progressDialog;
    /**
     * Picks the endpoint and permission code in getStaffData and defaults to 1 when the extra is
     * absent. Any value other than 1, 2 or 3 leaves the URL empty.
     */
    private int mFromWhere;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }


    @Override
    void initData() {
        // For example, "12,34" seeds the selected ids "12" and "34". An absent or empty extra
        // leaves the selection empty, so nothing starts checked.
        mIds = getIntent().getStringExtra("ids");
        mFromWhere = getIntent().getIntExtra("fromWhere", 1);
        if (!TextUtils.isEmpty(mIds)) {
            String[] ids = mIds.split(",");
            if (ids != null && ids.length > 0) {
                for (String id : ids) {
                    mSelectedIds.add(id);
                }
            }
        }
        // The dialog must exist before getStaffData runs, because that method shows it. The first
        // query passes an empty name.
        progressDialog = ShowDialog(R.string.please_wait);
        getStaffData("");
    }

    @Override
    void setOnListener() {
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Save needs at least one selected id; otherwise it shows a toast and the screen
                // stays open.
                if (mSelectedIds != null && mSelectedIds.size() < 1) {
                    Toast.makeText(getApplicationContext(), "请至少选择一个检查人员", Toast.LENGTH_SHORT).show();
                    return;
                }
                StringBuffer buffer = new StringBuffer();
                StringBuffer bufferName = new StringBuffer();
                // Joins with commas and no trailing comma, e.g. ["12","34"] gives "12,34". A name
                // is only added when its user appears in a response or is tapped, so the names
                // string can hold fewer entries than the ids string.
                for (int i = 0; i < mSelectedIds.size(); i++) {
                    buffer.append(mSelectedIds.get(i));
                    if (i != mSelectedIds.size() - 1) {
                        buffer.append(",");
                    }
                }
                for (int i = 0; i < mSelectedNames.size(); i++) {
                    bufferName.append(mSelectedNames.get(i));
                    if (i != mSelectedNames.size() - 1) {
                        bufferName.append(",");
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("ids", buffer.toString());
                intent.putExtra("names", bufferName.toString());
                // The HashMap is put in as a Serializable extra under "imageurl".
                intent.putExtra("imageurl", (Serializable) signatureImgs);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_search:
                // Searches with the trimmed box text; earlier selections stay in the lists and are
                // re-checked if they appear in the new results.
                getStaffData(mEtSearch.getText().toString().trim());
                break;
        }
    }

    private void getStaffData(String name) {
        // Resets the group list before the request; it is assigned again only when a response is
        // handled successfully.
        mEntityArrayList = new ArrayList<>();
        progressDialog.show();
        String url = "";
        // Read from shared preferences, defaulting to an empty string; the user id defaults to
        // "-1".
        String organizationId = SharedPrefUtils.getString(this, "organizationId", "");
        Map<String, String> params = new HashMap<>();
        // All three cases send the same keys. Case 1 uses its own endpoint and permission code,
        // while cases 2 and 3 share an endpoint and differ only in the permission code.
        switch (mFromWhere) {
            case 1:
                params.put("organizationId", organizationId);
                params.put("name", name);
                params.put("permissionCode", "educateModuleDsf:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                url = "https://www.app-service.example/zsagov/app/userOrganization/getInspectorListDsf";
                break;
            case 2:
                params.put("organizationId", organizationId);
                params.put("name", name);
                params.put("permissionCode", "appQuantification:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                url = "https://www.app-service.example/zsagov/app/userOrganization/getInspectorList";
                break;
            case 3:
                params.put("organizationId", organizationId);
                params.put("name", name);
                params.put("permissionCode", "appUserReport:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                url = "https://www.app-service.example/zsagov/app/userOrganization/getInspectorList";
                break;
        }
        loadDataPost(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the dialog is only dismissed, and the list and adapter stay as they
                // were.
                progressDialog.cancel();
            }

            @Override
            public void onResponse(String response, int id) {
                progressDialog.cancel();
                StaffMo staffMo = new Gson().fromJson(response, StaffMo.class);
                // Only code 10000 is handled. Any other code, or null or empty data, leaves the
                // current list and adapter unchanged.
                if (staffMo.getCode() == 10000) {
                    Map<String, List<StaffMo.UserMo>> data = staffMo.getData();
                    if (data != null && data.size() > 0) {
                        ArrayList<ExpandableGroupMo> groupMos = new ArrayList<>();
                        // Each map key becomes one group. A key whose user list is null or empty
                        // produces no group.
                        for (Map.Entry<String, List<StaffMo.UserMo>> stringListEntry : data.entrySet()) {
                            ArrayList<ChildMo> childMos = new ArrayList<>();

                            List<StaffMo.UserMo> value = stringListEntry.getValue();
                            if (value != null && value.size() > 0) {
                                for (StaffMo.UserMo userMo : value) {
                                    // A user is checked when its id, turned into a string, is in
                                    // mSelectedIds. For example, id 34 with ids ["12","34"] is
                                    // checked, its name and non-empty code are each added once,
                                    // and it is put into signatureImgs.
                                    if (mSelectedIds != null && mSelectedIds.size() > 0) {
                                        String userId = "" + userMo.getId();
                                        if (mSelectedIds.contains(userId)) {
                                            if (!mSelectedNames.contains(userMo.getName())) {
                                                mSelectedNames.add(userMo.getName());
                                            }
                                            if (!Util.isEmpty(userMo.getCode())) {
                                                if (!mSelectedCodes.contains(userMo.getCode())) {
                                                    mSelectedCodes.add(userMo.getCode());
                                                }
                                            }
                                            ChildMo selectedMo = new ChildMo("" + userMo.getId(), userMo.getName(), userMo.getCode(), true, userMo.getSignatureImg());
                                            signatureImgs.put(userMo.getId(), selectedMo);
                                            childMos.add(selectedMo);
                                        } else {
                                            ChildMo unSelectedMo = new ChildMo("" + userMo.getId(), userMo.getName(), userMo.getCode(), false, userMo.getSignatureImg());
                                            childMos.add(unSelectedMo);
                                        }
                                    } else {
                                        ChildMo childMo = new ChildMo("" + userMo.getId(), userMo.getName(), userMo.getCode(), false, userMo.getSignatureImg());
                                        childMos.add(childMo);
                                    }

                                }
                                ExpandableGroupMo expandableGroupMo = new ExpandableGroupMo(stringListEntry.getKey(), "", true, childMos);
                                groupMos.add(expandableGroupMo);
                            }
                        }
                        mEntityArrayList = groupMos;
                        // A final local so the anonymous click listener can capture it; taps then
                        // index into the list from this response.
                        final ArrayList<ExpandableGroupMo> groups = mEntityArrayList;
                        // Each successful response builds a new adapter, which replaces the
                        // previous one on the RecyclerView.
                        mAdapter = new ExpandableAdapter(ZJStaffSelectActivity.this, mEntityArrayList);
                        mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
                            @Override
                            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                                // Toggles the tapped header's group between expanded and
                                // collapsed.
                                ExpandableAdapter mAdapter = (ExpandableAdapter) adapter;
                                if (mAdapter.isExpand(groupPosition)) {
                                    mAdapter.collapseGroup(groupPosition);
                                } else {
                                    mAdapter.expandGroup(groupPosition);
                                }
                            }
                        });
                        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
                            @Override
                            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                                // Looks up the tapped child by position in the list this adapter
                                // was built from.
                                ChildMo childMo = groups.get(groupPosition).getChildren().get(childPosition);
                                // Flips the flag on the same ChildMo object that the adapter's
                                // list holds, so the redraw below shows the new state.
                                childMo.setChecked(!childMo.isChecked());
                                // 选中则加入已选列表，取消选中则从已选列表移除
                                if (childMo.isChecked()) {
                                    // The id is stored as a string to match the seeded ids.
                                    // List.remove(Object) in the other branch drops only the first
                                    // equal entry.
                                    mSelectedIds.add(String.valueOf(childMo.getId()));
                                    signatureImgs.put(childMo.getId(), childMo);
                                    mSelectedNames.add(String.valueOf(childMo.getChild()));
                                    // A code is added only when it is not empty and not already in
                                    // the list.
                                    if (!Util.isEmpty(String.valueOf(childMo.getChildCode()))) {
                                        if (!mSelectedCodes.contains(String.valueOf(childMo.getChildCode()))) {
                                            mSelectedCodes.add(String.valueOf(childMo.getChildCode()));
                                        }
                                    }
                                } else {
                                    mSelectedIds.remove(String.valueOf(childMo.getId()));
                                    mSelectedNames.remove(String.valueOf(childMo.getChild()));
                                    signatureImgs.remove(childMo.getId());
                                    mSelectedCodes.remove(String.valueOf(childMo.getChildCode()));
                                }

                                // Redraws just the toggled row instead of the whole list.
                                adapter.notifyChildChanged(groupPosition, childPosition);
                            }
                        });
                        mRvList.setAdapter(mAdapter);
                        // A span count of 1 gives a single-column list.
                        GroupedGridLayoutManager manager = new GroupedGridLayoutManager(ZJStaffSelectActivity.this, 1, mAdapter);
                        //由于分组布局管理器需要知道分组和子列表的数量以及每个分组是否有头部区域就尾部区域，所以这里需要传入mAdapter
                        mRvList.setLayoutManager(manager);
                    }
                }
            }
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_supervise_staff;
    }
}
