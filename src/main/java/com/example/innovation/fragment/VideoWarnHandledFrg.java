/*
 * Lists warning messages with postStatus "1" for the organisation and type passed in the fragment
 * arguments, ten per page, in a pull-to-refresh RecyclerView. onCreateView reads the arguments and
 * binds the views; onActivityCreated then builds the list, adapter and progress dialog and
 * requests page 1. refresh and loadMore change `page` and call getMatureDetail, whose callback
 * parses the reply in processSellerList and appends the rows to the list the adapter shows.
 */
package com.example.innovation.fragment;

import android.app.ProgressDialog;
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
import com.example.innovation.adapter.WarningDetailAdapter;
import com.example.innovation.bean.WarningDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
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

public class VideoWarnHandledFrg extends MyBaseFragment implements BaseRefreshListener {

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    Unbinder unbinder;
    /**
     * Shared with the adapter, so changes here are followed by notifyDataSetChanged.
     */
    private List<WarningDetailBean> list;
    private boolean isFirst = true;
    private WarningDetailAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * One-based page sent to the server; loadMore adds one, refresh resets it to 1, and a failed
     * later page takes one back.
     */
    private int page = 1;
    private String type = "";
    private String orgId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_additive_warn, container, false);
        // getArguments must be non-null here; a missing "type" or "orgId" key leaves that field
        // null, and it is sent as is.
        type = getArguments().getString("type");
        orgId = getArguments().getString("orgId");
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The dialog is cancelled in both callbacks of each request, so it does not outlive the
        // first load.
        progressDialog = ShowDialog(R.string.please_wait);
        list = new ArrayList<>();
        adapter = new WarningDetailAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        // The first request starts before the refresh listener is set, so its callbacks may run
        // with the listener in place or not.
        getMatureDetail();
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getMatureDetail() {
        // show the loading view only on the first load
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            // Cleared before the reply arrives, so a failed first load does not bring the loading
            // view back on retry.
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", 10 + "");
        map.put("receiveOrgId", orgId);
        map.put("linkDataModel", type);
        // This status value is what separates these results from other lists using the same
        // endpoint and adapter.
        map.put("postStatus", "1");
        loadDataPost("https://www.food-gov.example/portal/app/messageData/selectNewWarningList", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                processSellerList(response);
                // After a refresh page is 1 and the refresh animation ends; after, say, two
                // loadMore calls page is 3 and load-more ends instead.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // Both animations are ended because the callback cannot tell which gesture started
                // the request.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Rows already shown are kept, so a failure steps page back one and the next
                // load-more asks for the failed page again.
                if (page > 1) {
                    page -= 1;
                }
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Reads the "rows" array and maps it to beans with Gson; non-JSON input or a missing key
     * throws JSONException, caught with a toast and no change to the list.
     */
    private void processSellerList(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String rows = object.getString("rows");
            List<WarningDetailBean> mateList = new Gson().fromJson(rows, new TypeToken<List<WarningDetailBean>>() {
            }.getType());
            // An empty page 1 switches the layout to showView(2); an empty later page keeps the
            // rows already shown and only shows a toast.
            if (mateList == null || mateList.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                list.addAll(mateList);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        // Clearing and notifying before the request stops stale rows from staying on screen or
        // mixing with the new page 1.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getMatureDetail();
    }

    @Override
    public void loadMore() {
        // The raised page is what getMatureDetail sends; onFailure steps it back if this page
        // fails.
        page++;
        getMatureDetail();
    }
}
