/*
 * Shows the organization's inspectors grouped under expandable headers and lets the user tick
 * staff, then returns the picks to the caller. initData seeds mSelectedIds from a comma-separated
 * "ids" extra. getStaffData then posts the organization id, the search text and a permission code
 * chosen by mFromWhere, and each successful response rebuilds the group list and a fresh
 * ExpandableAdapter. Rows whose id is already in mSelectedIds come back ticked and are merged into
 * the shared selection state (mSelectedNames, mSelectedCodes, chosedMap, signatureImgs), and child
 * clicks keep those same collections in step. Saving needs at least two selected ids and hands
 * back ids, names and a JSON array as result extras.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout must contain rv_list, et_search, tv_save1, tv_save, iv_back and tv_search, because
 * the binding class looks each one up as a required view.
 */
public class PunishSuperviseStaffActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.et_search)
    ClearEditText mEtSearch;

    @BindView(R.id.tv_save1)
    TextView tv_save1;
    @BindView(R.id.tv_save)
    TextView tv_save;

    private ExpandableAdapter mAdapter;
    /**
     * Replaced with a new list on each load rather than cleared, so a list held by an earlier
     * adapter is not changed by a later search.
     */
    private ArrayList<ExpandableGroupMo> mEntityArrayList = new ArrayList<>();

    /**
     * Distinct non-empty codes of selected staff; the contains check before each add keeps it free
     * of duplicates.
     */
    private final List<String> mSelectedCodes = new ArrayList<>();
    /**
     * Ids of selected staff as strings, seeded from the intent and changed by child clicks; the
     * save button checks its size, so preselected ids count even before any response lists them.
     */
    private final List<String> mSelectedIds = new ArrayList<>();
    /**
     * Names in the order they were added; a preselected id adds its name only the first time that
     * id enters chosedMap, so repeated reloads do not add it again.
     */
    private final List<String> mSelectedNames = new ArrayList<>();
    /**
     * Selected rows keyed by staff id, holding the ChildMo instance itself so its signature image
     * stays reachable.
     */
    private final Map<String, ChildMo> signatureImgs = new HashMap<>();
    private boolean isSerarch = false;

    private String mIds;
    /**
     * Values 1 and 2 each pick a permission code for the request; with any other value
     * getStaffData sends nothing.
     */
    private int mFromWhere = 1;

    /**
     * Id-to-name map of selected staff that have appeared in a response or been clicked; it feeds
     * the JSON extra on save and decides whether a preselected name is added.
     */
    private Map<String, String> chosedMap;
    /**
     * Created once in initData and reused: each load shows it, and both callbacks cancel it.
     */
    private ProgressDialog progressDialog;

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
        mIds = getIntent().getStringExtra("ids");
        mFromWhere = getIntent().getIntExtra("fromWhere", 1);
        chosedMap = new HashMap<>();
        if (!TextUtils.isEmpty(mIds)) {
            // With ids "12,34" the split gives "12" and "34"; String.split drops trailing empty
            // strings, so the "12,34," form built on save reads back as the same two ids.
            String[] split = mIds.split(",");
            if (split != null && split.length > 0) {
                for (String s : split) {
                    mSelectedIds.add(s);
                }
            }
        }
        // The dialog must exist before getStaffData because that method calls show on it; the
        // empty key asks for the unfiltered list.
        progressDialog = ShowDialog(R.string.please_wait);
        getStaffData("");
    }

    @Override
    void setOnListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Preselected ids passed in by the caller count toward the minimum of two, even if
                // the user changes nothing.
                if (mSelectedIds != null && mSelectedIds.size() < 2) {
                    Toast.makeText(getApplicationContext(), "请至少选择两个检查人员", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mSelectedIds != null && mSelectedIds.size() >= 2) {
                    StringBuffer stringBuffer = new StringBuffer();
                    StringBuffer stringBuffer1 = new StringBuffer();
                    // A comma follows each id and each name, so ids 12 and 34 give "12,34,"; ids
                    // keep mSelectedIds order and names keep mSelectedNames order, and the two
                    // lists are filled on different paths.
                    for (String s : mSelectedIds) {
                        stringBuffer.append(s).append(",");
                    }
                    for (String s : mSelectedNames) {
                        stringBuffer1.append(s).append(",");
                    }
                    Intent intent = new Intent();
                    intent.putExtra("ids", stringBuffer.toString());
                    intent.putExtra("names", stringBuffer1.toString());

                    // The JSON comes from chosedMap, so it lists only ids seen in a response or
                    // clicked, in HashMap iteration order rather than selection order; with 12
                    // mapped to A it holds one object whose checkUserId is 12 and whose
                    // checkUserName is A.
                    JSONArray jsonArray = new JSONArray();
                    for (Map.Entry<String, String> entry : chosedMap.entrySet()) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("checkUserId", entry.getKey());
                            jsonObject.put("checkUserName", entry.getValue());
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    intent.putExtra("json", jsonArray.toString());


                    // The caller gets RESULT_OK with the ids, names and json extras; the back
                    // button finishes without setting a result.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // A search reuses the current mFromWhere and sends the trimmed text as the name
                // filter; earlier selections carry over because no selection collection is
                // cleared.
                String trim = mEtSearch.getText().toString().trim();
                isSerarch = true;
                getStaffData(trim);
                break;
            default:
                break;
        }
    }

    /**
     * Sends one POST per call, with key as the name filter, and rebuilds the list only from a
     * successful, non-empty response.
     */
    private void getStaffData(String key) {
        mEntityArrayList = new ArrayList<>();
        progressDialog.show();
        // An empty string is sent when no organization id is stored.
        String organizationId = SharedPrefUtils.getString(this,
                "organizationId", "");
        switch (mFromWhere) {
            case 1:
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("organizationId", organizationId);
                stringStringMap.put("name", key);
                stringStringMap.put("permissionCode", "appPunishReforming:select");
                // The stored user id falls back to "-1" when none is saved.
                stringStringMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this,
                        "id", "-1")));
                stringStringMap.put("permissionOrgId", SharedPrefUtils.getString(this,
                        "organizationId", ""));
                // Both cases post to the same endpoint with the same fields; only permissionCode
                // differs.
                loadDataPost("https://www.inspection.example/gov/app/userOrganization/getInspectorList", stringStringMap, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only closes the dialog; the list on screen stays as it
                        // was.
                        progressDialog.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        progressDialog.cancel();
                        // Only a response whose code is 10000 leads to a rebuild; any other code
                        // leaves the screen unchanged.
                        StaffMo mo = new Gson().fromJson(response, StaffMo.class);
                        if (mo.getCode() == 10000) {
                            Map<String, List<StaffMo.UserMo>> data = mo.getData();
                            // Null or empty data skips the rebuild, so the RecyclerView keeps its
                            // earlier adapter, and a group whose user list is null or empty gets
                            // no header.
                            if (data != null && data.size() > 0) {
                                ArrayList<ExpandableGroupMo> gs = new ArrayList<>();
                                for (Map.Entry<String, List<StaffMo.UserMo>> entry : data.entrySet()) {
                                    ArrayList<ChildMo> children = new ArrayList<>();
                                    List<StaffMo.UserMo> value = entry.getValue();
                                    if (value != null && value.size() > 0) {
                                        for (StaffMo.UserMo userMo : value) {
                                            // A user whose id is in mSelectedIds is built checked
                                            // and merged into the shared selection state; every
                                            // other user is built unchecked.
                                            if (mSelectedIds != null && mSelectedIds.size() > 0) {
                                                if (mSelectedIds.contains(String.valueOf(userMo.getId()))) {
                                                    // The id check keeps one name per selected id and
                                                    // the contains check keeps codes unique, because
                                                    // this branch runs again on every reload,
                                                    // including each search.
                                                    if (!chosedMap.containsKey(String.valueOf(userMo.getId()))) {
                                                        mSelectedNames.add(userMo.getName());
                                                        Log.i("gsc", "------mSelectedNames------");
                                                    }
                                                    // put runs even when the id is already mapped, so
                                                    // the name is refreshed from this response.
                                                    chosedMap.put(String.valueOf(userMo.getId()), userMo.getName());
                                                    if (!Util.isEmpty(userMo.getCode())) {
                                                        if (!mSelectedCodes.contains(userMo.getCode())) {
                                                            mSelectedCodes.add(userMo.getCode());
                                                            Log.i("gsc", "------mSelectedCodes------");
                                                        }
                                                    }

                                                    ChildMo mo1 = new ChildMo(userMo.getId() + "",
                                                            userMo.getName(), userMo.getCode(),
                                                            true,userMo.getSignatureImg());
                                                    // Storing this same instance lets a later click on
                                                    // the row replace or remove the entry under the same
                                                    // id.
                                                    signatureImgs.put(userMo.getId(),mo1);
                                                    children.add(mo1);

                                                } else {
                                                    children.add(new ChildMo(userMo.getId() + "",
                                                            userMo.getName(), userMo.getCode(),
                                                            false,userMo.getSignatureImg()));
                                                }
                                            } else {
                                                children.add(new ChildMo(userMo.getId() + "",
                                                        userMo.getName(), userMo.getCode(),
                                                        false,userMo.getSignatureImg()));
                                            }
                                        }
                                        // Each group is titled by its map key and starts expanded.
                                        gs.add(new ExpandableGroupMo(entry.getKey(), "", true, children));
                                    }
                                }
                                mEntityArrayList = gs;
                                // A new adapter is made on every load so the listeners below
                                // capture this load's gs.
                                mAdapter = new ExpandableAdapter(PunishSuperviseStaffActivity.this, mEntityArrayList);
                                mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
                                    @Override
                                    public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                                        ExpandableAdapter expandableAdapter = (ExpandableAdapter) adapter;
                                        // Tapping a header toggles it: an expanded group
                                        // collapses, a collapsed one expands.
                                        if (expandableAdapter.isExpand(groupPosition)) {
                                            expandableAdapter.collapseGroup(groupPosition);
                                        } else {
                                            expandableAdapter.expandGroup(groupPosition);
                                        }
                                    }
                                });
                                mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
                                    @Override
                                    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                                        // The entity is looked up in gs, the list the adapter was
                                        // built from, so the group and child positions index the
                                        // same list.
                                        ChildMo entity = gs.get(groupPosition).getChildren().get(childPosition);

                                        // Flipping the flag first decides which branch runs; a row
                                        // is built checked exactly when its id is already in
                                        // mSelectedIds, so checking it here never adds that id a
                                        // second time.
                                        entity.setChecked(!entity.isChecked());
                                        if (entity.isChecked()) {
                                            mSelectedIds.add(String.valueOf(entity.getId()));
                                            signatureImgs.put(entity.getId(),entity);
                                            mSelectedNames.add(String.valueOf(entity.getChild()));
                                            if (!Util.isEmpty(String.valueOf(entity.getChildCode()))) {
                                                if (!mSelectedCodes.contains(String.valueOf(entity.getChildCode()))) {
                                                    mSelectedCodes.add(String.valueOf(entity.getChildCode()));
                                                    Log.i("gsc", "------isCheckedmSelectedNames------");
                                                }
                                            }

                                            chosedMap.put(entity.getId(), entity.getChild());
                                        } else {
                                            // List.remove(Object) deletes the first element equal
                                            // by value, so each string is removed by content, not
                                            // treated as an index.
                                            mSelectedIds.remove(String.valueOf(entity.getId()));
                                            mSelectedNames.remove(String.valueOf(entity.getChild()));
                                            signatureImgs.remove(entity.getId());
                                            mSelectedCodes.remove(String.valueOf(entity.getChildCode()));
                                            chosedMap.remove(entity.getId());
                                        }
                                        // Only the clicked row is redrawn to show its new check
                                        // state.
                                        adapter.notifyChildChanged(groupPosition, childPosition);
                                    }
                                });

                                mRvList.setAdapter(mAdapter);

                                // A span count of 1 gives a single-column list; the manager takes
                                // the adapter so it can lay out headers and children.
                                GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(PunishSuperviseStaffActivity.this, 1, mAdapter);
                                mRvList.setLayoutManager(gridLayoutManager);


                            }
                        }
                    }
                });

                break;
            // Same request and rebuild as case 1 apart from the permission code, plus a log of the
            // raw response.
            case 2:
                stringStringMap = new HashMap<>();
                stringStringMap.put("organizationId", organizationId);
                stringStringMap.put("name", key);
                stringStringMap.put("permissionCode", "appPunishScene:select");
                stringStringMap.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this,
                        "id", "-1")));
                stringStringMap.put("permissionOrgId", SharedPrefUtils.getString(this,
                        "organizationId", ""));
                loadDataPost("https://www.inspection.example/gov/app/userOrganization/getInspectorList", stringStringMap, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        progressDialog.cancel();

                        Log.i("gsc","--------------检查人员的ID-----"+response);

                        StaffMo mo = new Gson().fromJson(response, StaffMo.class);
                        // As in case 1, only code 10000 with non-empty data replaces the adapter.
                        if (mo.getCode() == 10000) {
                            Map<String, List<StaffMo.UserMo>> data = mo.getData();
                            if (data != null && data.size() > 0) {
                                ArrayList<ExpandableGroupMo> gs = new ArrayList<>();
                                for (Map.Entry<String, List<StaffMo.UserMo>> entry : data.entrySet()) {
                                    ArrayList<ChildMo> children = new ArrayList<>();
                                    List<StaffMo.UserMo> value = entry.getValue();
                                    if (value != null && value.size() > 0) {
                                        for (StaffMo.UserMo userMo : value) {
                                            if (mSelectedIds != null && mSelectedIds.size() > 0) {
                                                if (mSelectedIds.contains(String.valueOf(userMo.getId()))) {
                                                    // Adds the name only for an id not yet in chosedMap,
                                                    // so reloads and searches do not duplicate it.
                                                    if (!chosedMap.containsKey(String.valueOf(userMo.getId()))) {
                                                        mSelectedNames.add(userMo.getName());
                                                        Log.i("gsc", "------mSelectedNames------");
                                                    }
                                                    chosedMap.put(String.valueOf(userMo.getId()), userMo.getName());

                                                    if (!Util.isEmpty(userMo.getCode())) {
                                                        if (!mSelectedCodes.contains(userMo.getCode())) {
                                                            mSelectedCodes.add(userMo.getCode());
                                                            Log.i("gsc", "------mSelectedCodes------");
                                                        }
                                                    }

                                                    ChildMo mo1 = new ChildMo(userMo.getId() + "",
                                                            userMo.getName(), userMo.getCode(),
                                                            true,userMo.getSignatureImg());
                                                    signatureImgs.put(userMo.getId(),mo1);
                                                    children.add(mo1);
                                                } else {
                                                    children.add(new ChildMo(userMo.getId() + "",
                                                            userMo.getName(), userMo.getCode(),
                                                            false,userMo.getSignatureImg()));
                                                }
                                            } else {
                                                children.add(new ChildMo(userMo.getId() + "",
                                                        userMo.getName(), userMo.getCode(),
                                                        false,userMo.getSignatureImg()));
                                            }
                                        }
                                        // Each group is titled by its map key and starts expanded.
                                        gs.add(new ExpandableGroupMo(entry.getKey(), "", true, children));
                                    }
                                }
                                mEntityArrayList = gs;
                                // A fresh adapter per load binds the click listener below to this
                                // load's gs.
                                mAdapter = new ExpandableAdapter(PunishSuperviseStaffActivity.this, mEntityArrayList);
                                mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
                                    @Override
                                    public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                                        ExpandableAdapter expandableAdapter = (ExpandableAdapter) adapter;
                                        if (expandableAdapter.isExpand(groupPosition)) {
                                            expandableAdapter.collapseGroup(groupPosition);
                                        } else {
                                            expandableAdapter.expandGroup(groupPosition);
                                        }
                                    }
                                });
                                mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
                                    @Override
                                    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                                        // The lookup uses gs, the list this adapter was built
                                        // from.
                                        ChildMo entity = gs.get(groupPosition).getChildren().get(childPosition);

                                        // Flipping the flag picks the branch; the id was in
                                        // mSelectedIds exactly when the row was built checked, so
                                        // re-checking adds it only once.
                                        entity.setChecked(!entity.isChecked());
                                        if (entity.isChecked()) {
                                            mSelectedIds.add(String.valueOf(entity.getId()));
                                            signatureImgs.put(entity.getId(),entity);
                                            mSelectedNames.add(String.valueOf(entity.getChild()));
                                            if (!Util.isEmpty(String.valueOf(entity.getChildCode()))) {
                                                if (!mSelectedCodes.contains(String.valueOf(entity.getChildCode()))) {
                                                    mSelectedCodes.add(String.valueOf(entity.getChildCode()));
                                                    Log.i("gsc", "------isCheckedmSelectedNames------");
                                                }
                                            }

                                            chosedMap.put(entity.getId(), entity.getChild());
                                        } else {
                                            // Each remove deletes the first element equal by value
                                            // from its list or the entry under that id from its
                                            // map.
                                            mSelectedIds.remove(String.valueOf(entity.getId()));
                                            mSelectedNames.remove(String.valueOf(entity.getChild()));
                                            signatureImgs.remove(entity.getId());
                                            mSelectedCodes.remove(String.valueOf(entity.getChildCode()));
                                            chosedMap.remove(entity.getId());
                                        }
                                        adapter.notifyChildChanged(groupPosition, childPosition);

                                    }
                                });
                                mRvList.setAdapter(mAdapter);

                                // One span gives a single-column list of headers and children.
                                GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(PunishSuperviseStaffActivity.this, 1, mAdapter);
                                mRvList.setLayoutManager(gridLayoutManager);
                            }
                        }
                    }
                });
                break;
            // Any other mFromWhere sends no request and leaves the list unchanged.
            default:
        }

    }
}
