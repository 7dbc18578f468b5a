/*
 * Lets the user pick inspecting staff from groups returned by the server and hands the selection
 * back to the calling screen as a result. initData reads the caller's extras, which are
 * preselected ids, the single-select flag, the field rule and a map of already chosen staff. It
 * then loads the user types into a horizontal list and, only after they arrive, makes the first
 * staff request. Each staff response rebuilds the grouped list and marks children whose id is
 * already selected. Child clicks keep the shared selection lists and the signatureImgs map in
 * step. Save checks the count rule, joins each list into a string and returns them with the map
 * under RESULT_OK.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.example.innovation.R;
import com.example.innovation.adapter.ExpandableAdapter;
import com.example.innovation.adapter.UserTypeAdapter;
import com.example.innovation.bean.ChildMo;
import com.example.innovation.bean.ExpandableGroupMo;
import com.example.innovation.bean.StaffMo;
import com.example.innovation.bean.UserTypeBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UnionSuperviseStaffActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Replaced with a new adapter on every successful staff load, never reused between loads.
     */
    private ExpandableAdapter mAdapter;
    /**
     * Holds the groups of the latest response; reset to an empty list at the start of each load
     * and replaced only when the response carries data.
     */
    private ArrayList<ExpandableGroupMo> mEntityArrayList = new ArrayList<>();
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.tv_save1)
    TextView tv_save1;
    /**
     * The caller's "fromWhere" extra, default 0; getStaffData uses it to choose which permission
     * fields go into the request.
     */
    private int mFromWhere;
    /**
     * Raw comma-separated ids from the caller, kept only so initData can split them into
     * mSelectedIds.
     */
    private String mIds;
    /**
     * Distinct codes of selected staff; a staff member with an empty code adds nothing here.
     */
    private final List<String> mSelectedCodes = new ArrayList<>();

    /**
     * Selected staff ids as strings. Each rebuild reads this list to decide which children start
     * checked, so a selection survives searches and type switches.
     */
    private final List<String> mSelectedIds = new ArrayList<>();
    /**
     * Names of selected staff. Loads add a name only if it is absent, while a click on a child
     * appends it without that check.
     */
    private final List<String> mSelectedNames = new ArrayList<>();
    /**
     * Distinct type names of selected staff; a type is removed only when no remaining selected
     * entry in signatureImgs shares it.
     */
    private final List<String> mSelectedTypes = new ArrayList<>();
    /**
     * Selected staff keyed by id. It is seeded from the caller's "imageurl" extra and returned
     * under the same key, and deselecting consults it to decide whether a code or type is still in
     * use.
     */
    private final Map<String, ChildMo> signatureImgs = new HashMap<>();

    private ProgressDialog progressDialog;

    /**
     * When true, save needs at least one selection, and at most two if isField is "1-2"; when
     * false, it needs at least two.
     */
    private boolean isSingle = false;
    private String isField = "";

    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.ry_type)
    RecyclerView ryType;
    /**
     * Shared with UserTypeAdapter, which receives the same instance, so filling it and notifying
     * the adapter updates the type row.
     */
    private List<UserTypeBean> list;
    private UserTypeAdapter adapter;
    /**
     * Sent as "userType" with every staff request; starts at "1" and changes only through
     * getStaffDataByType.
     */
    private String typeId = "1";

    @Override
    public int setContentViewId() {
        return R.layout.ac_supervise_staff_union;
    }

    @Override
    void initView() {
        // Binding must run before ryType is touched, because the field is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        //设置布局管理器
        ryType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initData() {
        mFromWhere = getIntent().getIntExtra("fromWhere", 0);
        mIds = getIntent().getStringExtra("ids");
        if (!TextUtils.isEmpty(mIds)) {
            // Splitting "12,34" gives ["12","34"]; String.split drops trailing empty parts, so
            // "12,34," gives the same two ids.
            String[] array = mIds.split(",");
            if (array != null && array.length > 0) {
                for (String string : array) {
                    mSelectedIds.add(string);
                }
            }
        }
        isSingle = getIntent().getBooleanExtra("isSingle", false);
        isField = getIntent().getStringExtra("isField");
        // The extra must be a Map keyed by staff id; putAll throws if the caller passes no map.
        signatureImgs.putAll((Map<? extends String, ? extends ChildMo>) getIntent().getSerializableExtra("imageurl"));
        // Created once here, then shown at the start of each staff request and cancelled when that
        // request ends.
        progressDialog = ShowDialog(R.string.please_wait);
        list = new ArrayList<>();
        adapter = new UserTypeAdapter(nowActivity, list, typeId);
        ryType.setAdapter(adapter);
        // The staff list is requested from inside the success path of this call, so the first load
        // waits for the types.
        getUserType();
    }

    private void getUserType() {
        // Sends an empty parameter map. On success the types are appended and the first staff load
        // starts; on failure nothing happens, so no staff load is made.
        loadDataPost("https://www.server.example/api/app/user/getUserType", new HashMap<>(), new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String results, int type, String msg, int code) {
                List<UserTypeBean> xlist = new Gson().fromJson(results, new TypeToken<List<UserTypeBean>>() {}.getType());
                // Appends rather than replaces, so a second call would list every type twice.
                list.addAll(xlist);
                adapter.notifyDataSetChanged();
                getStaffData();
            }

            @Override
            public void onFailure(String results, int type, String msg, int code) {

            }
        }));
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Reruns the query with the current search text and typeId, rebuilding the list
                // from scratch.
                getStaffData();
                break;
            case R.id.tv_save:
                if (isSingle) {
                    // Single mode rejects an empty selection with a toast and keeps the screen
                    // open.
                    if (mSelectedIds != null && mSelectedIds.size() < 1) {
                        Toast.makeText(getApplicationContext(), "请至少选择一个检查人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The "1-2" rule adds an upper bound of two selections on top of the minimum
                    // of one.
                    if ("1-2".equals(isField)) {
                        if (mSelectedIds != null && mSelectedIds.size() > 2) {
                            Toast.makeText(getApplicationContext(), "请最多选择两个检查人员", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Each value is followed by a comma, e.g. ids ["12","34"] become "12,34,". The
                    // four lists are joined independently, so positions in names, types and codes
                    // need not line up with ids: types and codes are deduplicated, and empty codes
                    // are skipped.
                    StringBuffer ids = new StringBuffer();
                    StringBuffer names = new StringBuffer();
                    StringBuffer codes = new StringBuffer();
                    StringBuffer types = new StringBuffer();
                    for (String id : mSelectedIds) {
                        ids.append(id);
                        ids.append(",");
                    }
                    for (String name : mSelectedNames) {
                        names.append(name);
                        names.append(",");
                    }
                    for (String type : mSelectedTypes) {
                        types.append(type);
                        types.append(",");
                    }

                    for (String code : mSelectedCodes) {
                        codes.append(code);
                        codes.append(",");
                    }
                    Intent intent = new Intent();
                    intent.putExtra("ids", ids.toString());
                    intent.putExtra("names", names.toString());
                    intent.putExtra("codes", codes.toString());
                    intent.putExtra("types", types.toString());
                    // The selected-staff map goes back under the same "imageurl" key it was read
                    // from.
                    intent.putExtra("imageurl", (Serializable) signatureImgs);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Multi mode rejects fewer than two selections with a toast and keeps the
                    // screen open.
                    if (mSelectedIds != null && mSelectedIds.size() < 2) {
                        Toast.makeText(getApplicationContext(), "请至少选择两个检查人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mSelectedIds != null && mSelectedIds.size() >= 2) {
                        StringBuffer ids = new StringBuffer();
                        StringBuffer names = new StringBuffer();
                        StringBuffer codes = new StringBuffer();
                        StringBuffer types = new StringBuffer();
                        for (String id : mSelectedIds) {
                            ids.append(id);
                            ids.append(",");
                        }
                        for (String name : mSelectedNames) {
                            names.append(name);
                            names.append(",");
                        }

                        for (String type : mSelectedTypes) {
                            types.append(type);
                            types.append(",");
                        }

                        for (String code : mSelectedCodes) {
                            codes.append(code);
                            codes.append(",");
                        }
                        // Multi mode returns the same four strings and map as single mode.
                        Intent intent = new Intent();
                        intent.putExtra("ids", ids.toString());
                        intent.putExtra("names", names.toString());
                        intent.putExtra("codes", codes.toString());
                        intent.putExtra("types", types.toString());
                        intent.putExtra("imageurl", (Serializable) signatureImgs);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            default:
        }
    }

    public void getStaffData() {
        // Cleared before the request. If the request fails or returns nothing, the RecyclerView
        // keeps the old adapter and its groups.
        mEntityArrayList = new ArrayList<>();
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // Organization id comes from shared preferences, defaulting to an empty string.
        String organizationId = SharedPrefUtils.getString(UnionSuperviseStaffActivity.this, "organizationId", "");
        // Trimmed search text is sent as "name"; with nothing typed, an empty string is sent and
        // no name filter is implied by this code.
        String intentStr = mEtSearch.getText().toString().trim();
        // the permission code sent depends on the screen that opened this one
        switch (mFromWhere) {
            case 0:
                map.put("organizationId", organizationId);
                map.put("name", intentStr);
                map.put("permissionCode", "appCheck:select");
                // The current user id comes from shared preferences, with "-1" when none is
                // stored.
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 1:
                map.put("organizationId", organizationId);
                map.put("name", intentStr);
                map.put("permissionCode", "appOnlineCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case -2:
                map.put("organizationId", organizationId);
                map.put("name", intentStr);
                map.put("permissionCode", "appUserReport:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 5:
                map.put("organizationId", organizationId);
                map.put("name", intentStr);
                map.put("permissionCode", "appConsumerCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 7:
                map.put("organizationId", organizationId);
                map.put("name", intentStr);
                map.put("permissionCode", "appPeopleCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 1000:
                map.put("organizationId", organizationId);
                map.put("name", intentStr);
                map.put("permissionCode", "appHotPotCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 1001:
                map.put("organizationId", organizationId);
                map.put("name", intentStr);
                map.put("permissionCode", "appSchoolCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 1002:
                map.put("organizationId", organizationId);
                map.put("name", intentStr);
                map.put("permissionCode", "appMealOrderdingCheck:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            // Case 1003, like the default branch, sends only the organization and name, with no
            // permission fields.
            case 1003:
                map.put("organizationId", organizationId);
                map.put("name", intentStr);
                break;
            // Screens 111 and 112 share the same permission code.
            case 111:
            case 112:
                map.put("organizationId", organizationId);
                map.put("name", intentStr);
                map.put("permissionCode", "appLawEnforcement:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 113:
                map.put("organizationId", organizationId);
                map.put("name", intentStr);
                map.put("permissionCode", "appAdministration:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case 114:
                map.put("organizationId", organizationId);
                map.put("name", intentStr);
                map.put("permissionCode", "appScene:select");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            default:
                map.put("organizationId", organizationId);
                map.put("name", intentStr);
                break;
        }
        // Added after the switch so every branch, including 1003 and the default, filters by the
        // current user type.
        map.put("userType", typeId);
        // Uses a plain StringCallback, so the dialog is cancelled on both the error and the
        // response path.
        loadDataPost("https://www.server.example/api/app/userOrganization/getInspectorList", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.cancel();
            }

            @Override
            public void onResponse(String response, int id) {
                progressDialog.cancel();
                StaffMo mo = new Gson().fromJson(response, StaffMo.class);
                // Only result code 10000 with a non-empty data map rebuilds the list; any other
                // outcome leaves the screen as it was.
                if (mo.getCode() == 10000) {
                    Map<String, List<StaffMo.UserMo>> map = mo.getData();
                    if (map != null && map.size() > 0) {
                        ArrayList<ExpandableGroupMo> list = new ArrayList<>();
                        // Each map entry becomes one group headed by its key. Entries with a null
                        // or empty staff list are skipped, so group positions count only non-empty
                        // entries.
                        for (Map.Entry<String, List<StaffMo.UserMo>> entry : map.entrySet()) {
                            ArrayList<ChildMo> childMoArrayList = new ArrayList<>();
                            List<StaffMo.UserMo> values = entry.getValue();
                            if (values != null && values.size() > 0) {
                                for (StaffMo.UserMo value : values) {
                                    if (mSelectedIds != null && mSelectedIds.size() > 0) {
                                        // Ids are compared as strings, e.g. a staff id 34 matches
                                        // the entry "34" split from the caller's extra.
                                        if (mSelectedIds.contains(String.valueOf(value.getId()))) {
                                            // The contains checks keep repeated loads from adding
                                            // the same name, type or code again.
                                            if (!mSelectedNames.contains(value.getName())) {
                                                mSelectedNames.add(value.getName());
                                            }
                                            if (!mSelectedTypes.contains(value.getTypeName())) {
                                                mSelectedTypes.add(value.getTypeName());
                                            }
                                            if (!Util.isEmpty(value.getCode())) {
                                                if (!mSelectedCodes.contains(value.getCode())) {
                                                    mSelectedCodes.add(value.getCode());
                                                }
                                            }
                                            ChildMo mo1 = new ChildMo("" + value.getId(), value.getName(), value.getTypeName(), value.getCode(), true, value.getSignatureImg());
                                            // An entry already in the map, such as one supplied by
                                            // the caller, is kept rather than replaced.
                                            if (!signatureImgs.containsKey(value.getId())) {
                                                signatureImgs.put(value.getId(), mo1);
                                            }
                                            childMoArrayList.add(mo1);
                                        } else {
                                            // Staff not in mSelectedIds start unchecked.
                                            childMoArrayList.add(new ChildMo("" + value.getId(), value.getName(), value.getTypeName(), value.getCode(), false, value.getSignatureImg()));
                                        }
                                    } else {
                                        childMoArrayList.add(new ChildMo("" + value.getId(), value.getName(), value.getTypeName(), value.getCode(), false, value.getSignatureImg()));
                                    }

                                }
                                list.add(new ExpandableGroupMo(entry.getKey(), "", true, childMoArrayList));
                            }
                        }
                        // The click listener below looks up groupPosition in the list its adapter
                        // was built from.
                        mEntityArrayList = list;
                        // A final local copy lets the anonymous listener keep the group list of
                        // this load.
                        final ArrayList<ExpandableGroupMo> groups = mEntityArrayList;
                        mAdapter = new ExpandableAdapter(UnionSuperviseStaffActivity.this, mEntityArrayList);
                        mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
                            @Override
                            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                                ExpandableAdapter gridAdapter = (ExpandableAdapter) adapter;
                                // Header clicks only toggle expansion of that group; selection is
                                // not touched.
                                if (gridAdapter.isExpand(groupPosition)) {
                                    gridAdapter.collapseGroup(groupPosition);
                                } else {
                                    gridAdapter.expandGroup(groupPosition);
                                }
                            }
                        });
                        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
                            @Override
                            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                                // Positions index into the captured groups, which are the same
                                // objects the adapter displays.
                                ExpandableGroupMo entity = groups.get(groupPosition);
                                ChildMo mo1 = entity.getChildren().get(childPosition);
                                // Flipping the child's own flag keeps its check state correct when
                                // the adapter rebinds it.
                                mo1.setChecked(!mo1.isChecked());
                                if (mo1.isChecked()) {
                                    mSelectedIds.add(String.valueOf(mo1.getId()));
                                    signatureImgs.put(mo1.getId(), mo1);
                                    mSelectedNames.add(String.valueOf(mo1.getChild()));
                                    if (!mSelectedTypes.contains(mo1.getTypeName())) {
                                        mSelectedTypes.add(mo1.getTypeName());
                                    }
                                    // The code is tested and stored in its String.valueOf form,
                                    // the same form used when it is removed on deselect.
                                    if (!Util.isEmpty(String.valueOf(mo1.getChildCode()))) {
                                        if (!mSelectedCodes.contains(String.valueOf(mo1.getChildCode()))) {
                                            mSelectedCodes.add(String.valueOf(mo1.getChildCode()));
                                        }
                                    }
                                } else {
                                    // Removes the first matching id and name.
                                    mSelectedIds.remove(String.valueOf(mo1.getId()));
                                    mSelectedNames.remove(String.valueOf(mo1.getChild()));
                                    // Removed from the map before the scan below, so the entry
                                    // being deselected never counts as another holder. For
                                    // example, deselecting A with code X while B still has code X
                                    // keeps X in mSelectedCodes.
                                    signatureImgs.remove(mo1.getId());
                                    // A code or type stays while another selected staff still has it.
                                    boolean codeKept = false;
                                    boolean typeKept = false;
                                    for (ChildMo other : signatureImgs.values()) {
                                        codeKept |= String.valueOf(mo1.getChildCode()).equals(String.valueOf(other.getChildCode()));
                                        typeKept |= String.valueOf(mo1.getTypeName()).equals(String.valueOf(other.getTypeName()));
                                    }
                                    if (!codeKept) {
                                        mSelectedCodes.remove(String.valueOf(mo1.getChildCode()));
                                    }
                                    if (!typeKept) {
                                        mSelectedTypes.remove(mo1.getTypeName());
                                    }
                                }
                                // Redraws only the toggled child instead of the whole list.
                                adapter.notifyChildChanged(groupPosition, childPosition);
                            }
                        });
                        mRvList.setAdapter(mAdapter);

                        // A span count of 1 lays the grouped list out in a single column; a new
                        // manager is set with each new adapter.
                        final GroupedGridLayoutManager manager = new GroupedGridLayoutManager(UnionSuperviseStaffActivity.this, 1, mAdapter);
                        mRvList.setLayoutManager(manager);
                    }
                }
            }
        });

    }

    /**
     * Stores the new type first, so the reload and every later search send it as "userType".
     */
    public void getStaffDataByType(String typeId) {
        this.typeId = typeId;
        getStaffData();
    }

}
