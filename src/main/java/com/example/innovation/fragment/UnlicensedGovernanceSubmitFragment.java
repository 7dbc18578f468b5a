/*
 * Pages through a server list for the current user and organisation, ten rows per request, and
 * shows it in a pull-to-refresh RecyclerView. onCreateView binds the views and calls initData,
 * which builds one list with one adapter over it and asks for page 1. refresh, loadMore and
 * onActivityResult each set `page` and call loadSellerList, whose callback hands the reply to
 * processSellerList to append rows. The callbacks read `page` when they run, so it must still hold
 * the number that was sent.
 */
package com.example.innovation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.adapter.UnlicensedGovernanceListAdapter;
import com.example.innovation.bean.UnlicensedGovernanceBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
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

public class UnlicensedGovernanceSubmitFragment extends MyBaseFragment implements BaseRefreshListener {

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    Unbinder unbinder;
    /**
     * Cleared only after a successful load and set again by onActivityResult, so the loading view
     * keeps showing on retries until one load succeeds.
     */
    private boolean isFirst = true;
    /**
     * One-based page sent to the server: loadMore adds one, refresh and onActivityResult reset it
     * to 1, and a failed load after page 1 takes one back.
     */
    private int page = 1;
    private UnlicensedGovernanceListAdapter adapter;
    /**
     * The same instance is held by the adapter, so rows are added or cleared here and then
     * announced with notifyDataSetChanged.
     */
    private List<UnlicensedGovernanceBean> unlicensedGovernanceBeanList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_ugs_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        return view;
    }

    public void initData() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        unlicensedGovernanceBeanList = new ArrayList<>();
        adapter = new UnlicensedGovernanceListAdapter(getActivity(), unlicensedGovernanceBeanList);
        recyclerView.setAdapter(adapter);
        loadSellerList();
    }


    private void loadSellerList() {
        // show the loading view only on the first load
        if (!getActivity().isFinishing() && isFirst) {
            pullToRefreshLayout.showView(1);
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("pageSize", "10");
        // createUser and permissionUserId both come from the stored "id" but default to "0" and
        // "-1" when it is absent; govId and permissionOrgId both come from "organizationId".
        params.put("createUser", "" + SharedPrefUtils.getString(getActivity(), "id", "0"));
        params.put("govId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        params.put("permissionCode", "appUserReport:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://www.food-gov.example/portal/app/userReport/selectCommitList", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                processSellerList(response);
                // The animation to end follows `page`: a first load or refresh uses page 1 and
                // ends the refresh, while after two loadMore calls page is 3 and load-more is
                // ended.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                isFirst = false;
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // Both are ended because the callback cannot tell whether a refresh or a load-more
                // started the request.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Rows already shown are kept, so a failure steps page back one and the next
                // load-more asks for the failed page again.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(getActivity(), msg);

            }
        }));
    }

    /**
     * A reply that is not JSON or has no "rows" key throws JSONException, caught here and shown as
     * a toast with the list left as it was.
     */
    private void processSellerList(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String rows = object.getString("rows");
            List<UnlicensedGovernanceBean> dutyListBeans = new Gson().fromJson(rows, new TypeToken<List<UnlicensedGovernanceBean>>() {
            }.getType());
            // An empty page 1 means nothing to show, so showView(2) is used; an empty later page
            // keeps the existing rows and only shows a toast.
            if (dutyListBeans == null || dutyListBeans.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                // Rows are appended, never replaced; starting over relies on refresh or
                // onActivityResult clearing the list first.
                unlicensedGovernanceBeanList.addAll(dutyListBeans);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        // Clearing before the request keeps old rows from staying on screen or mixing with the new
        // page 1.
        page = 1;
        unlicensedGovernanceBeanList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    /**
     * Starts the layout's refresh state from code; the field is null before binding and after
     * unbind, hence the check.
     */
    public void mrefresh() {
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.setRefeshing();
        }
    }

    @Override
    public void loadMore() {
        page++;
        loadSellerList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 reloads; it does what refresh does and also sets isFirst so the
        // loading view shows again.
        if (resultCode == 1) {
            isFirst = true;
            page = 1;
            unlicensedGovernanceBeanList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loadSellerList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
