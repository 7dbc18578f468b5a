/*
 * Shows a paged list of reports in a pull-to-refresh RecyclerView, fetched by POST ten rows at a
 * time, and each row opens a detail screen. The page field is shared by refresh, loadMore and the
 * request callbacks. refresh resets it to 1, loadMore increments it, and getReportTask reads it to
 * decide whether to clear the list and which spinner to stop. The first load runs when the
 * fragment becomes visible, guarded by mIsLoading. Later reloads come from pull gestures, an
 * "update" broadcast or an activity result with codes 1 and 1, and response rows are appended to
 * the Items list backing the adapter.
 */
package com.example.innovation.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.UnlicensedGovernanceDetailActivity;
import com.example.innovation.bean.MyReportBean;
import com.example.innovation.bean.UnlicensedGovernanceBean;
import com.example.innovation.bean.task.ReportItem0ViewBinder;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.FrgReportTaskBinding;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTaskFrg extends LazyFragment implements BaseRefreshListener {

    private PullToRefreshLayout mRefreshLayout;
    private FrgReportTaskBinding mBinding;
    private MultiTypeAdapter mAdapter;
    private Items mItems;
    private RecyclerView mMultipleRv;
    /**
     * 1-based page index sent to the server. refresh sets it to 1, loadMore advances it, and a
     * failed later page rolls it back.
     */
    private int page = 1;

    /**
     * Set when a visibility-triggered load starts and cleared in either callback, so becoming
     * visible again while a request is pending does not start a second one; refresh and loadMore
     * neither check nor set it.
     */
    private boolean mIsLoading = false;
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_report_task, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is created once here, shown by getReportTask only for page 1 loads, and
        // dismissed by both callbacks.
        progressDialog = ShowDialog(R.string.please_wait);
        mBinding = DataBindingUtil.bind(view);
        mRefreshLayout = mBinding.rvList.activityRecyclerView;
        mRefreshLayout.setRefreshListener(this);
        mMultipleRv = mBinding.rvList.recyclerView;
        mMultipleRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MultiTypeAdapter();
        // Only MyReportBean is registered with the adapter; the row binder reports taps through
        // onDetail, which opens the detail screen with the row's id and fromWhere set to 1.
        mAdapter.register(MyReportBean.class, new ReportItem0ViewBinder(getActivity(), new ReportItem0ViewBinder.OnItemClickListener() {

            @Override
            public void onDetail(MyReportBean bean) {
                //进入详情页面
                startActivity(new Intent(getActivity(), UnlicensedGovernanceDetailActivity.class).putExtra("id", bean.getId())
                        .putExtra("fromWhere", 1));  //点击上报任务item
            }
        }));
        mMultipleRv.setAdapter(mAdapter);
        // mItems is the one list the adapter reads; getReportTask clears it and processSellerList
        // appends to it, each followed by notifyDataSetChanged.
        mItems = new Items();
        mAdapter.setItems(mItems);
        // Registered here and unregistered in onDestroy, so the receiver lives from view creation
        // until the fragment is destroyed.
        registerBoradcastReceiver();
    }

    /**
     * 注册广播
     */
    private void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("update");
        // The receiver is attached to the host activity, so any "update" broadcast delivered to
        // that activity triggers refresh.
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void onVisibleFragment() {
        if (!mIsLoading) {
            mIsLoading = true;
            getReportTask();
        }
    }

    @Override
    public void onInvisibleFragment() {

    }

    @Override
    protected void onUserVisible(boolean isVisible) {
        super.onUserVisible(isVisible);
        // Uses the same guard as onVisibleFragment: whichever fires first starts the load, and the
        // other is skipped until a callback clears the flag.
        if (isVisible) {
            if (!mIsLoading) {
                mIsLoading = true;
                getReportTask();
            }
        }
    }

    @Override
    public void refresh() {
        page = 1;
        getReportTask();
    }

    @Override
    public void loadMore() {
        page++;
        getReportTask();
    }

    /**
     * 获取上报列表
     */
    private void getReportTask() {
        // Only a first-page load wipes existing rows and shows the blocking dialog, so refresh
        // replaces the list while load more appends. Example: after pages 1 and 2 (20 rows), a
        // pull to refresh sets page to 1, clears all 20 here, then adds the new first ten.
        if (page == 1) {
            mItems.clear();
            mAdapter.notifyDataSetChanged();
            progressDialog.show();
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "10");
        // createUser and permissionUserId read the same stored id but fall back to different
        // defaults, "0" and "-1", when none is stored.
        params.put("createUser", "" + SharedPrefUtils.getString(getActivity(), "id", "0"));
        params.put("govId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        params.put("permissionCode","appUserReport:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://www.gov-platform.example/govapi/app/userReport/selectCommitList", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalCount, String msg, int code) {
                mIsLoading = false;
                progressDialog.dismiss();
                processSellerList(response);
                if (mRefreshLayout != null) {
                    // The spinner to stop is chosen from page as it stands when the response
                    // arrives: 1 ends the refresh, anything higher ends the load more.
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                    }
                    if (page != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(String response, int totalCount, String msg, int code) {
                mIsLoading = false;
                progressDialog.dismiss();
                if (mRefreshLayout != null) {
                    // Both spinners are stopped because the failure path does not check which kind
                    // of load was running.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                // After a failure the page counter steps back one, so the next load more requests
                // the failed page again.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(getActivity(), msg);

            }
        }));
    }

    /**
     * Reads the "rows" field of the JSON response as a string and parses it with Gson into
     * UnlicensedGovernanceBean objects. A JSONException, for instance when rows is missing, shows
     * a load-failed toast and leaves the list unchanged.
     */
    private void processSellerList(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String array = object.getString("rows");
            List<UnlicensedGovernanceBean> list = new Gson().fromJson(array, new TypeToken<List<UnlicensedGovernanceBean>>() {
            }.getType());

            // An empty page 1 switches the layout to view 2. An empty later page keeps the loaded
            // rows and shows a toast, and page stays advanced, so the next load more asks for the
            // page after it.
            if (list == null || list.size() == 0) {
                if (page == 1) {
                    if (mRefreshLayout != null)
                        mRefreshLayout.showView(2);
                } else {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (mRefreshLayout != null)
                    mRefreshLayout.showView(0);


                mItems.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 收到 update 广播后刷新列表
     */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter only admits "update", so this check matches every delivered intent.
            if (intent.getAction().equals("update")) {
                refresh();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when both the request code and the result code are 1; other results leave
        // the list as it is.
        if (requestCode == 1 && resultCode == 1) {
            refresh();
        }
    }
}
