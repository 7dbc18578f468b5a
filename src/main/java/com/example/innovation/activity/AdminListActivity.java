/*
 * Shows a paged, pull-to-refresh list of SelectSafe records for one organization, loaded by POST
 * requests to a server. initView binds the views and creates the progress dialog. initData reads
 * the organization id and the "from" mode from the intent, sets up adding, long-press delete and
 * tap-to-open according to that mode and the stored permissions, and then loads page 1.
 * getStaffList replaces the list with page 1 and getMoreStaffList appends the next page; refresh,
 * loadMore, returns from the register and detail screens, and successful deletes all go through
 * these two loaders, which share mCurrentPage.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.AdminListAdapter;
import com.example.innovation.bean.AdminMo;
import com.example.innovation.bean.SelectSafe;
import com.example.innovation.common.DealCallBackError;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.AlertDialog;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 食安管理员
 */
public class AdminListActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.admin_rv)
    RecyclerView mAdminRv;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout mRefreshLayout;
    @BindView(R.id.ib_add)
    ImageButton mIbAdd;
    @BindView(R.id.empty_view)
    ImageView mEmptyView;
    /**
     * Created in initView; shown by initData and deleteAdmin and cancelled in the callbacks of the
     * list loaders and of a failed delete.
     */
    private ProgressDialog progressDialog;
    private AdminListAdapter mAdapter;
    /**
     * mCurrentPage holds the last page requested: getStaffList resets it to 1 and getMoreStaffList
     * advances it. mPageSize asks for 10 rows per request.
     */
    private int mCurrentPage = 1, mPageSize = 10;
    /**
     * "sunshine" hides adding and deleting and uses the appPeoplePublicity permission;
     * "dataManagement" uses the appSuSecurity permissions. Any other value sends no permission
     * code and never opens the detail screen.
     */
    private String from = "";
    /**
     * Assigned in initData only when from is not "sunshine"; it decides whether a long press
     * offers delete.
     */
    private boolean mCanEdit = false;

    /**
     * 组织id
     */
    private String jydId;

    @Override
    public int setContentViewId() {
        return R.layout.ac_admin_list;
    }

    @Override
    public void initView() {
        // Must run before any @BindView field is used.
        ButterKnife.bind(this);
        mTvTitle.setText("食安管理员");
        progressDialog = ShowDialog(R.string.please_wait);
        mAdminRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        progressDialog.show();
        // A missing extra or "-1" falls back to the stored "jydId" preference, which itself
        // defaults to "-1".
        jydId = getIntent().getStringExtra("sellerId");
        if ("-1".equals(jydId) || null==jydId){
            jydId = SharedPrefUtils.getString(AdminListActivity.this, "jydId", "-1");
        }
        from = getIntent().getStringExtra("from");
        // The add button stays hidden in "sunshine" mode. Otherwise mCanEdit is assigned inside
        // the condition from the delete permission, and that one flag both shows the add button
        // and later enables delete.
        if (from.equals("sunshine")) {
            mIbAdd.setVisibility(View.GONE);
        } else if ((mCanEdit = CommonUtils.checkAuthority(AdminListActivity.this, "code", "appSuSecurity:delete"))) {
            mIbAdd.setVisibility(View.VISIBLE);
        } else {
            mIbAdd.setVisibility(View.GONE);
        }
        mAdapter = new AdminListAdapter(this);
        // Long-press delete is installed only outside "sunshine" mode. Even then the confirm
        // dialog appears only when mCanEdit is true, and confirming deletes the pressed row by its
        // id.
        if (!"sunshine".equals(from)) {
            mAdapter.setLongClickListener(new AdminListAdapter.OnItemLongClickListener() {
                @Override
                public void onLongClick(SelectSafe data, int position) {
                    if (mCanEdit) {
                        showTipsTitleAndBtnDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteAdmin(String.valueOf(data.getId()));
                            }
                        });
                    }
                }
            });
        }
        mAdapter.setClickListener(new AdminListAdapter.OnItemClickListener() {
            @Override
            public void onClick(SelectSafe data, int position) {
                // Opens the detail screen only when the select permission for the current mode is
                // granted; with any other mode openAuth stays false and a tap does nothing.
                boolean openAuth = false;
                switch (from) {
                    case "sunshine":
                        openAuth = CommonUtils.checkAuthority(AdminListActivity.this, "code", "appPeoplePublicity:select");
                        break;
                    case "dataManagement":
                        openAuth = CommonUtils.checkAuthority(AdminListActivity.this, "code", "appSuSecurity:select");
                        break;
                }
                if (openAuth) {
                    Intent intent = new Intent(AdminListActivity.this, AdminDetailActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("from", from);
                    // Request code 77 is matched in onActivityResult, which reloads the list
                    // whatever the result code.
                    startActivityForResult(intent, 77);
                }
            }
        });
        mAdminRv.setAdapter(mAdapter);
        // Set before the first load so that pulling down reaches refresh and scrolling to the end
        // reaches loadMore.
        mRefreshLayout.setRefreshListener(this);
        getStaffList();
    }

    @OnClick({R.id.ib_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_add:
                Intent intent = new Intent(AdminListActivity.this, AdminRegisterActivity.class);
                intent.putExtra("from", from);
                // Request code 67 reloads the list only when the register screen returns
                // RESULT_OK.
                startActivityForResult(intent, 67);
                break;
        }
    }

    /**
     * 获取人员列表
     */
    private void getStaffList() {
        // Resets paging so the next loadMore after a refresh asks for page 2.
        mCurrentPage = 1;
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", "" + jydId);
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        // The same mode switch as the tap handler; for any other mode the request carries no
        // permissionCode.
        switch (from) {
            case "sunshine":
                map.put("permissionCode", "appPeoplePublicity:select");
                break;
            case "dataManagement":
                map.put("permissionCode", "appSuSecurity:select");
                break;
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(AdminListActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(AdminListActivity.this, "organizationId", ""));
        String url = "https://www.foodsafe.example/zsagov/app/securityPersonne/selectSecurityPersonneList";
        loadDataPost(url, map, new MyStringCallback(AdminListActivity.this, new DealCallBackError() {
            @Override
            public void onSuccess(String response, int id, String cause, int code) {
                progressDialog.cancel();
                // Clears the list before parsing, so a null result or an empty rows list leaves an
                // empty list with the empty view shown and load-more turned off.
                mAdapter.clear();
                Gson gson = new Gson();
                AdminMo mo = gson.fromJson(response, AdminMo.class);
                if (mo != null) {
                    List<SelectSafe> data = mo.rows;
                    if (data != null && data.size() > 0) {
                        mEmptyView.setVisibility(View.GONE);
                        // Load-more is turned on whenever page 1 has any rows, even fewer than
                        // mPageSize; the end of the data shows up later as an empty page.
                        mRefreshLayout.setCanLoadMore(true);
                        mAdapter.setStaff(data);
                    } else {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mRefreshLayout.setCanLoadMore(false);
                    }
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRefreshLayout.setCanLoadMore(false);
                }
                // All three callbacks call finishRefresh, so the pull indicator stops on success,
                // failure and error alike.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String response, int id, String cause, int code) {
                progressDialog.cancel();
                Toast.makeText(AdminListActivity.this, response, Toast.LENGTH_LONG).show();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Call call, Exception e) {
                progressDialog.cancel();
                Toast.makeText(AdminListActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                mRefreshLayout.finishRefresh();
            }
        }));
    }

    /**
     * 加载更多人员列表
     */
    private void getMoreStaffList(final int nextPage) {
        // The page number moves forward before the request completes. For example, from page 2
        // this asks for page 3. A failed call moves it back, so the next loadMore asks for page 3 again.
        mCurrentPage = nextPage;
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", "" + jydId);
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        switch (from) {
            case "sunshine":
                map.put("permissionCode", "appPeoplePublicity:select");
                break;
            case "dataManagement":
                map.put("permissionCode", "appSuSecurity:select");
                break;
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(AdminListActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(AdminListActivity.this, "organizationId", ""));
        String url = "https://www.foodsafe.example/zsagov/app/securityPersonne/selectSecurityPersonneList";
        loadDataPost(url, map, new MyStringCallback(AdminListActivity.this, new DealCallBackError() {
            @Override
            public void onSuccess(String response, int id, String cause, int code) {
                progressDialog.cancel();
                // Every callback here calls finishLoadMore, so the load-more indicator stops
                // whatever the outcome.
                mRefreshLayout.finishLoadMore();
                Gson gson = new Gson();
                AdminMo staffMo = gson.fromJson(response, AdminMo.class);
                if (null != staffMo) {
                    List<SelectSafe> rows = staffMo.rows;
                    // A null or empty page adds nothing to the adapter; otherwise the rows are
                    // appended.
                    if (rows == null || rows.size() == 0) {
                        if (nextPage != 1) {
                            Toast.makeText(AdminListActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        } else {
                            mRefreshLayout.showView(2);
                        }
                    } else {
                        mRefreshLayout.showView(0);
                        // addStaff appends after the rows already shown, whereas getStaffList
                        // replaces them with setStaff.
                        mAdapter.addStaff(rows);
                    }
                }
            }

            @Override
            public void onFailure(String response, int id, String cause, int code) {
                progressDialog.cancel();
                mRefreshLayout.finishLoadMore();
                // Rolls the page back only if no other load has changed the counter in the
                // meantime. For example, a failed request for page 3 with mCurrentPage still 3
                // sets it to 2, but a refresh that has already reset it to 1 is left alone.
                if (mCurrentPage == nextPage) mCurrentPage = nextPage - 1;
                Toast.makeText(AdminListActivity.this, response, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Call call, Exception e) {
                progressDialog.cancel();
                mRefreshLayout.finishLoadMore();
                if (mCurrentPage == nextPage) mCurrentPage = nextPage - 1;
                Toast.makeText(AdminListActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }));
    }

    @Override
    public void setOnListener() {
    }

    /**
     * Does nothing while the activity is finishing, so no dialog is shown for a screen that is
     * closing. The dialog can only be closed with its buttons: cancel has no listener and just
     * dismisses it, and OK runs onPosClickListener.
     */
    public void showTipsTitleAndBtnDialog(View.OnClickListener onPosClickListener) {
        if (!isFinishing()) {
            AlertDialog dialog = new AlertDialog(this).builder();
            dialog.setNegativeButton(getResources().getString(R.string.cancel),
                    null).setCancelable(false).setTitle(getResources().getString(R.string.prompt))
                    .setMsg(getResources().getString(R.string.really_want_to_delete))
                    .setPositiveButton(getResources().getString(R.string.ok), onPosClickListener).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 67 comes from the register screen and reloads only on RESULT_OK; code 77 comes from
        // the detail screen and reloads on any result.
        if (requestCode == 67 && resultCode == Activity.RESULT_OK) {
            getStaffList();
        } else if (requestCode == 77) {
            getStaffList();
        }
    }

    /**
     * 删除员工
     */
    private void deleteAdmin(String id) {
        // On success the dialog stays up until the callbacks of the reload in getStaffList cancel
        // it.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("securityId", id);
        map.put("organizationId", "" + SharedPrefUtils.getString(AdminListActivity.this, "jydId", "-1"));
        map.put("updateUser", "" + SharedPrefUtils.getString(AdminListActivity.this, "id", "-1"));
        // "sunshine" sends no permission code, but the long-press delete that leads here is never
        // installed in that mode.
        switch (from) {
            case "sunshine":
                break;
            case "dataManagement":
                map.put("permissionCode", "appSuSecurity:delete");
                break;
        }
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(AdminListActivity.this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(AdminListActivity.this, "organizationId", ""));
        String url = "https://www.foodsafe.example/zsagov/app/securityPersonne/deleteSecurityPersonne";
        loadDataPost(url, map, new MyStringCallback(AdminListActivity.this, new DealCallBackError() {
            @Override
            public void onSuccess(String response, int id, String cause, int code) {
                // A successful delete reloads the list from page 1 instead of removing the row
                // locally.
                getStaffList();
            }

            @Override
            public void onFailure(String response, int id, String cause, int code) {
                progressDialog.cancel();
                Toast.makeText(AdminListActivity.this, response, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Call call, Exception e) {
                progressDialog.cancel();
                Toast.makeText(AdminListActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }));
    }

    @Override
    public void refresh() {
        // Goes through getStaffList, which resets paging to page 1 and replaces the list contents.
        getStaffList();
    }

    @Override
    public void loadMore() {
        // Requests the page after the last one loaded; a failed load-more has moved the counter
        // back.
        getMoreStaffList(mCurrentPage + 1);
    }
}
