/*
 * Shows a paged list of special activities for the organization whose id arrives as the "jydId"
 * intent extra, and lets the user delete entries after confirming. initData creates one list,
 * hands it to the adapter and requests page 1. Pull-down refresh() resets to page 1 and clears the
 * list, and pull-up loadMore() advances the page. Each successful response goes through
 * processSellerList, which appends its rows to that shared list. The shared page counter decides
 * which refresh indicator a response stops, and a failed request moves it back.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PresentationOfListAdapter;
import com.example.innovation.bean.RewardAndPunishmentBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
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

/**
 * Description: 专项活动列表
 */
public class PresentationOfListActivity extends BaseActivity implements BaseRefreshListener {
    /**
     * Bound by ButterKnife.bind in initView, so these views are null until initView has run.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    private PresentationOfListAdapter adapter;
    /**
     * The adapter holds this same instance, so every addAll, remove or clear must be followed by
     * notifyDataSetChanged for the RecyclerView to show it.
     */
    private List<RewardAndPunishmentBean> rewardAndPunishmentBeanList;
    /**
     * Lets the first successful response switch the refresh layout's view state once; later
     * responses leave that call alone.
     */
    private boolean isFirst = true;
    /**
     * Starts at 1. refresh() sets it back to 1, loadMore() raises it before the request goes out,
     * and a failed request lowers it again.
     */
    private int page = 1;//页数
    /**
     * Created once in initData and reused for every delete request, which shows it before the call
     * and cancels it in both callbacks.
     */
    private ProgressDialog progressDialog;
    private String jydId;

    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText("专项活动");
        progressDialog = ShowDialog(R.string.please_wait);
        // Must be read before loadSellerList below, because every list request sends it as
        // organizationId.
        jydId = getIntent().getStringExtra("jydId");
        //展示已发布的专项活动列表
        rewardAndPunishmentBeanList = new ArrayList<>();
        // The adapter gets the list itself rather than a snapshot, which is what lets the later
        // addAll, remove and clear reach the screen.
        adapter = new PresentationOfListAdapter(nowActivity, rewardAndPunishmentBeanList);
        recyclerView.setAdapter(adapter);

        //加载网络请求：专项活动列表
        loadSellerList();
    }

    @Override
    void setOnListener() {
        autoScrollBackLayout.bindScrollBack();

        // The activity is its own listener, so pull-down calls refresh() and pull-up calls
        // loadMore().
        pullToRefreshLayout.setRefreshListener(this);
    }

    //加载网络请求
    private void loadSellerList() {
        // The parameters are rebuilt on every call, so each request carries the current page
        // value; permissionUserId falls back to "-1" when no user id is stored.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", jydId + "");  //机构ID
        map.put("page", page + "");
        map.put("permissionCode", "appActivity:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.app-server.example/api/app/activity/selectByOrganizationId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String s, int count, String msg, int type) {
                if (isFirst) {
                    pullToRefreshLayout.showView(1);
                    isFirst = false;
                }

                // The current page tells which gesture started the request: page 1 came from
                // initData or refresh(), and any higher page came from loadMore().
                if (page != 1) { //上拉加载
                    pullToRefreshLayout.finishLoadMore();
                }
                //数据处理
                processSellerList(s);

                if (page == 1) {//下拉刷新
                    pullToRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(String s, int i, String msg, int i1) {
                // Both indicators are stopped because this callback does not know which gesture
                // started the request. The page counter steps back to the last page that loaded.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // For example, if loading page 3 fails, page drops back to 2, so the next pull-up
                // asks for page 3 again; at page 1 it stays at 1.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }


    /**
     * Reads the "rows" member as a string and lets Gson turn it into beans. A missing "rows"
     * member raises JSONException, which shows a failure toast and leaves the list as it was.
     */
    private void processSellerList(String jsonString) {
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String row = jsonObject.getString("rows");
            List<RewardAndPunishmentBean> rewardAndPunishmentBeans = new Gson().fromJson(row, new TypeToken<List<RewardAndPunishmentBean>>() {
            }.getType());

            // An empty result on a later page only shows the no-more-data toast and keeps the rows
            // already listed; on page 1 it switches the layout to a different view state.
            if (rewardAndPunishmentBeans == null || rewardAndPunishmentBeans.size() == 0) {
                if (page != 1) {
                    Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                rewardAndPunishmentBeanList.addAll(rewardAndPunishmentBeans);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for confirmation first, and only the confirm button sends the delete request. On
     * success the bean is taken out of the local list without reloading it from the server.
     */
    public void deletItem(final RewardAndPunishmentBean bean) {
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                progressDialog.show();

                Map<String, String> map = new HashMap<>();
                map.put("id", bean.getId());
                // userId falls back to "0" when no id is stored, while permissionUserId below
                // falls back to "-1".
                map.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
                map.put("permissionCode", "appActivity:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(PresentationOfListActivity.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(PresentationOfListActivity.this, "organizationId", ""));
                loadDataPost("https://www.app-server.example/api/app/activity/deleteById", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String s, int count, String msg, int type) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.del_success);
                        // List.remove(Object) drops the first element equal to bean; if nothing
                        // matches, the list is unchanged.
                        rewardAndPunishmentBeanList.remove(bean);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String s, int i, String msg, int i1) {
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

    @Override
    public void refresh() {
        page = 1;
        // Clearing before the request makes the new page 1 replace the old rows instead of being
        // appended after them. The adapter is notified at once so the old rows disappear while the
        // request is still running.
        rewardAndPunishmentBeanList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        //加载网络请求：专项活动列表
        loadSellerList();
    }

    @Override
    public void loadMore() {
        page++;
        loadSellerList();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_presentation_of_list;
    }

}
