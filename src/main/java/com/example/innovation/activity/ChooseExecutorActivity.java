/*
 * Lets the user pick executor staff from a grouped, expandable list loaded by a POST request. It
 * then either returns the picked ids and names to the caller or, when opened for assignment,
 * submits them to the server first. initData reads the caller's previous ids into mSelectedIds
 * before the first load. Each load in getStaffData rebuilds the groups and re-derives mSelectedIds
 * and mSelectedNames from the users actually returned. Child taps then add or remove entries in
 * those two lists, and the save button joins them into comma-separated strings, so the two lists
 * are the only selection state shared by the load, click and save paths.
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
import com.example.innovation.bean.ExecutorMo;
import com.example.innovation.bean.ExpandableGroupMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ChooseExecutorActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.tv_save)
    TextView tv_save;

    private ArrayList<ExpandableGroupMo> mEntityArrayList = new ArrayList<>();
    private ExpandableAdapter mAdapter;
    private ProgressDialog progressDialog;
    /**
     * Assignment id sent by submitAssign; it is read only when isAssign is true, otherwise it
     * stays 0.
     */
    private long mId;
    /**
     * Comma-separated ids passed in by the caller, e.g. "3,7" becomes "3" and "7" in mSelectedIds.
     */
    private String mIds;
    /**
     * Selected user ids as strings; mSelectedNames holds the matching names, added in the same
     * click or load step.
     */
    private final List<String> mSelectedIds = new ArrayList<>();
    private final List<String> mSelectedNames = new ArrayList<>();
    /**
     * Upper bound checked by child taps; the "max" extra defaults it to 2 when absent.
     */
    private int mMaxNumber = 0;
    /**
     * When true, saving submits to the server before returning; when false, the result goes
     * straight back to the caller.
     */
    private boolean mIsAssign = false;

    @Override
    void initView() {
        ButterKnife.bind(this);

    }

    @Override
    void initData() {
        mIsAssign = getIntent().getBooleanExtra("isAssign", false);
        if (mIsAssign) {
            mId = getIntent().getLongExtra("id", 0);
        }
        mIds = getIntent().getStringExtra("ids");
        mMaxNumber = getIntent().getIntExtra("max", 2);
        if(!TextUtils.isEmpty(mIds)) {//已经添加的
            // String.split drops trailing empty strings, so a caller value like "3,7," yields just
            // "3" and "7".
            String[] split = mIds.split(",");
            if (split != null && split.length > 0) {
                for (String s : split) {
                    mSelectedIds.add(s);
                }
            }
        }
        // The dialog must exist before getStaffData runs, because getStaffData shows it.
        progressDialog = ShowDialog(R.string.please_wait);
        // Initial load uses an empty name filter.
        getStaffData("");
    }

    @OnClick({R.id.iv_back, R.id.tv_save,R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Reloads with the typed name as filter. If the result has at least one non-empty
                // group, selected ids whose users are not in it drop out of the selection.
                getStaffData(mEtSearch.getText().toString().trim());
                break;
            case R.id.tv_save:
                // Save accepts 1 to 5 selected ids; outside that range a toast is shown and
                // nothing is saved.
                if(mSelectedIds!=null&&mSelectedIds.size()<1){
                    Toast.makeText(getApplicationContext(),"请至少选择一个执行人员",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(mSelectedIds!=null&&mSelectedIds.size()>5){
                    Toast.makeText(getApplicationContext(),"请最多选择五个执行人员",Toast.LENGTH_SHORT).show();
                    return;
                }
                StringBuffer mIds = new StringBuffer();
                StringBuffer mNames = new StringBuffer();
                // Both strings end with a comma, e.g. ids "3" and "7" give "3,7,".
                for (String id : mSelectedIds) {
                    mIds.append(id);
                    mIds.append(",");
                }
                for (String name : mSelectedNames) {
                    mNames.append(name);
                    mNames.append(",");
                }
                // Only the assignment path trims the final comma before submitting; the plain
                // result keeps it.
                if (mIsAssign) {
                    String idString = mIds.toString();
                    if (idString.endsWith(",")) {
                        idString = idString.substring(0, idString.length() - 1);
                    }
                    String nameString = mNames.toString();
                    if (nameString.endsWith(",")) {
                        nameString = nameString.substring(0, nameString.length() - 1);
                    }
                    submitAssign(idString, nameString);

                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ids", mIds.toString());
                    intent.putExtra("names", mNames.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Posts the organization, name filter and permission fields. On a success code of 10000 it
     * turns each map in the response data into groups, one per entry key with its users as
     * children, and installs a fresh adapter and layout manager. Any other code leaves the current
     * adapter in place.
     */
    private void getStaffData(String query) {
        // A new list is made for each load. The child click listener keeps the list its adapter
        // was built from.
        mEntityArrayList = new ArrayList<>();
        progressDialog.show();
        String organizationId = SharedPrefUtils.getString(this, "organizationId", "");
        final Map<String, String> map = new HashMap<>();
        map.put("organizationId", organizationId);
        map.put("name", query);
        map.put("permissionCode", "appCheck:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        String url = "https://www.service.example/gov/app/assignment/selectSupervisorList";
        loadDataPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On error the dialog is hidden and a message shown, and the previous list and
                // adapter stay on screen.
                progressDialog.cancel();
                ToastUtil.showToast(ChooseExecutorActivity.this, "加载失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                progressDialog.cancel();
                ExecutorMo executorMo = new Gson().fromJson(response, ExecutorMo.class);
                if (executorMo.getCode() == 10000) {
                    List<Map<String, List<ExecutorMo.UserMo>>> data = executorMo.getData();
                    if (data != null && data.size() > 0) {
                        // temp stays null until the first non-empty group, so if no group has
                        // users the previous selection is left untouched.
                        List<String> temp = null;
                        for (Map<String, List<ExecutorMo.UserMo>> mo : data) {
                            if (mo != null && mo.size() > 0) {
                                ArrayList<ExpandableGroupMo> groupMos = new ArrayList<>();
                                for (Map.Entry<String, List<ExecutorMo.UserMo>> entry : mo.entrySet()) {
                                    ArrayList<ChildMo> list = new ArrayList<>();
                                    List<ExecutorMo.UserMo> child = entry.getValue();
                                    if (child != null && child.size() > 0) {
                                        // take the previous selection once, so every group is matched against it
                                        if (temp == null) {
                                            temp = new ArrayList<>();
                                            temp.addAll(mSelectedIds);
                                            mSelectedIds.clear();
                                            mSelectedNames.clear();
                                        }
                                        for (ExecutorMo.UserMo userMo : child) {
                                            // A user is pre-checked when its id was in the
                                            // previous selection, and its id and name are re-added
                                            // once each, so ids no longer returned disappear.
                                            // Example: previous "3" and "9" with response users 3
                                            // and 5 leaves only "3" selected and user 3 checked.
                                            if(temp.size()>0){//已经选中的
                                                if(temp.contains(String.valueOf(userMo.getSysUserId()))){
                                                    if(!mSelectedNames.contains(userMo.getName()))
                                                    mSelectedNames.add(userMo.getName());
                                                    if(!mSelectedIds.contains(String.valueOf(userMo.getSysUserId())))
                                                    mSelectedIds.add(String.valueOf(userMo.getSysUserId()));
                                                    list.add(new ChildMo("" + userMo.getSysUserId(), userMo.getName(), userMo.getCode(),true,userMo.getSignatureImg()));
                                                }else {
                                                    list.add(new ChildMo("" + userMo.getSysUserId(), userMo.getName(), userMo.getCode(),false,userMo.getSignatureImg()));
                                                }
                                            }else {
                                                list.add(new ChildMo("" + userMo.getSysUserId(), userMo.getName(), userMo.getCode(),false,userMo.getSignatureImg()));
                                            }
                                        }
                                        // Groups with no users are skipped and never shown.
                                        groupMos.add(new ExpandableGroupMo(entry.getKey(), "", true, list));
                                    }
                                }
                                mEntityArrayList.addAll(groupMos);
                            }
                        }
                    }
                    // The click listener captures this list, so a later reload that replaces
                    // mEntityArrayList doesn't change the groups it indexes.
                    final ArrayList<ExpandableGroupMo> groups = mEntityArrayList;
                    mAdapter = new ExpandableAdapter(ChooseExecutorActivity.this, mEntityArrayList);

                    mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
                        @Override
                        public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                            // Header taps toggle the group between expanded and collapsed.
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
                            ExpandableGroupMo groupMo = groups.get(groupPosition);
                            ChildMo childMo = groupMo.getChildren().get(childPosition);
                            boolean checked = childMo.isChecked();
                            // Checking is refused once mMaxNumber ids are selected: with the
                            // default 2, a third tap shows the limit toast and changes nothing.
                            // Unchecking is always allowed.
                            if (!checked) {
                                if (mSelectedIds.size() >= mMaxNumber) {
                                    ToastUtil.showToast(ChooseExecutorActivity.this, "最多可选择" + mMaxNumber + "执行人员");
                                    return;
                                }
                                childMo.setChecked(true);
                                mSelectedIds.add(String.valueOf(childMo.getId()));
                                mSelectedNames.add(String.valueOf(childMo.getChild()));
                            } else {
                                childMo.setChecked(false);
                                // Removal is by value, so the first equal id and the first equal
                                // name are removed.
                                mSelectedIds.remove(String.valueOf(childMo.getId()));
                                mSelectedNames.remove(String.valueOf(childMo.getChild()));
                            }
                            // Only the tapped row is redrawn.
                            adapter.notifyChildChanged(groupPosition, childPosition);
                        }
                    });

                    mRvList.setAdapter(mAdapter);
                    // A span count of 1 gives a single-column list.
                    final GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(ChooseExecutorActivity.this, 1, mAdapter);

                    mRvList.setLayoutManager(gridLayoutManager);

                }
            }
        });
    }

    /**
     * Sends the trimmed ids and names for mId. On success it returns the same strings to the
     * caller and closes; on failure it shows the message and keeps the screen open.
     * MyStringCallback decides which branch runs.
     */
    private void submitAssign(final String ids, final String names) {

        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("assignmentId", "" + mId);
        map.put("implementNameId", ids);
        map.put("assignmentUserName", names);
        map.put("createUser",String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        String url = "https://www.service.example/gov/app/assignment/submitTo";
        loadDataPost(url, map, new MyStringCallback(ChooseExecutorActivity.this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("ids", ids);
                intent.putExtra("names", names);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.dismiss();
                ToastUtil.showToast(ChooseExecutorActivity.this, msg);
            }
        }));
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_supervise_staff;
    }

    @Override
    void setOnListener() {

    }
}
