/*
 * Shows a paged, pull-to-refresh list of activity records for the organization stored in shared
 * preferences, and lets users with delete permission add and delete records. initData prepares the
 * list and adapter and asks for page 1. refresh, loadMore and a return from the add screen each
 * reset or move the shared page counter and then call loadSellerList. Each response is appended to
 * activityBeanList by processSellerList, so the list must be cleared before page 1 is asked for
 * again. A deletion posts the record id and, on success, removes that bean from the same list.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.RedAndBlackListAdapter;
import com.example.innovation.bean.ActivityBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPublicityActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Backing list shared with the adapter. It is changed in place and assigned only once in
     * initData, so the adapter always sees the same instance.
     */
    private List<ActivityBean> activityBeanList;
    private RedAndBlackListAdapter adapter;
    /**
     * True until the first successful load calls showView(1). onActivityResult sets it again, so a
     * reload after adding does that switch again.
     */
    private boolean isFirst = true;
    /**
     * Page number sent with each list request, starting at 1. refresh and onActivityResult set it
     * to 1, loadMore raises it before asking, and a failed load lowers it again.
     */
    private int page = 1;
    private String jydId = "";
    /**
     * Taken from the delete permission. It controls both the add button's visibility and whether
     * deletItem does anything.
     */
    private boolean mCanEdit = true;
    private ProgressDialog progressDialog;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(nowActivity));
    }

    @Override
    public void initData() {
        tvTitle.setText("活动公示");
        progressDialog = ShowDialog(R.string.please_wait);
        jydId = SharedPrefUtils.getString(nowActivity, "organizationId", "");
        mCanEdit = CommonUtils.checkAuthority(this, "code", "appActivity:delete");
        if (mCanEdit) {
            ibAdd.setVisibility(View.VISIBLE);
        } else {
            ibAdd.setVisibility(View.GONE);
        }

        activityBeanList = new ArrayList<>();
        adapter = new RedAndBlackListAdapter(nowActivity, activityBeanList);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so the first page lands in the list the adapter
        // already shows.
        loadSellerList();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_activity_publicity;
    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    /**
     * Posts one page request for the current value of page. When preferences hold nothing, the
     * empty organization id and the "0" or "-1" user id defaults are sent as they are.
     */
    private void loadSellerList() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", jydId);
        map.put("creatUser", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        map.put("page", "" + page);
        map.put("permissionCode", "appActivity:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        String url = "https://www.innovation.example/zsagov/app/activity/selectAllByOrganizationId";
        loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int t, String msg, int code) {
                if (isFirst) {
                    pullToRefreshLayout.showView(1);
                    isFirst = false;
                }
                processSellerList(response);
                // Page 1 comes from the first load or a refresh, so only the refresh indicator is
                // closed; later pages close the load-more indicator instead.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int t, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
                // Both indicators are closed because the failed request may have come from either
                // refresh or loadMore.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Paging steps back to the last loaded page, so the next loadMore asks for the
                // failed page again.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    /**
     * Reads the JSON array under "rows" into beans. An empty page 1 calls showView(2). An empty
     * later page only shows a no-more-data toast and leaves page raised: after page 3 comes back
     * empty, page stays 3, so the next loadMore asks for page 4. A missing "rows" key or malformed
     * JSON ends in the catch and shows a failure toast.
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String data1 = jsonObject.getString("rows");
            List<ActivityBean> list = new Gson().fromJson(data1, new TypeToken<List<ActivityBean>>() {
            }.getType());
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                // Appends rather than replaces, so refresh and onActivityResult must clear the
                // list first.
                activityBeanList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.ib_add)
    public void onViewClicked() {
        Intent intent = new Intent(nowActivity, AddActionActivity.class);
        // Uses request code 1. The reload in onActivityResult checks the result code, not this
        // request code.
        startActivityForResult(intent, 1);
    }

    /**
     * Does nothing without delete permission. Otherwise it asks for confirmation, and only the
     * sure() branch posts the delete.
     */
    public void deletItem(final ActivityBean s) {
        if (mCanEdit) {
            DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
                @Override
                public void sure() {
                    progressDialog.show();
                    Map<String, String> map = new HashMap<>();
                    map.put("id", s.getId());
                    map.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
                    map.put("permissionCode", "appActivity:delete");
                    map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(ActivityPublicityActivity.this, "id", "-1")));
                    map.put("permissionOrgId", SharedPrefUtils.getString(ActivityPublicityActivity.this, "organizationId", ""));
                    String url = "https://www.innovation.example/zsagov/app/activity/deleteBypActivityId";
                    loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
                        @Override
                        public void onSuccess(String response, int t, String msg, int code) {
                            progressDialog.cancel();
                            ToastUtil.showToast(nowActivity, R.string.del_success);
                            // Removes the bean that was passed in (matched by equals) and redraws
                            // the list without fetching it again.
                            activityBeanList.remove(s);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String response, int t, String msg, int code) {
                            progressDialog.cancel();
                            ToastUtil.showToast(nowActivity, msg);

                        }
                    }));
                }

                @Override
                public void cancle() {
                }
            });

        }
    }

    @Override
    public void refresh() {
        // Resets paging and empties the list before fetching, so page 1 is not appended after old
        // rows. The adapter null check covers a refresh before initData has built it.
        page = 1;
        activityBeanList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // Asks for the next page. If that request fails, the failure callback in loadSellerList
        // moves page back.
        page++;
        loadSellerList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers a full reload from page 1, with isFirst reset as on first
        // entry.
        if (resultCode == 1) {
            isFirst = true;
            page = 1;
            activityBeanList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loadSellerList();
        }
    }
}
