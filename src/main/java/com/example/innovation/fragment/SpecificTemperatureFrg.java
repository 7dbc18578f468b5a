/*
 * Lists temperature devices for one organization, ten per page, from a POST endpoint with
 * deviceType fixed to 1. onActivityCreated builds the list and adapter, takes the organization id
 * from the activity's "jydId" extra and loads page 1; pull-down calls refresh and pull-up calls
 * loadMore, both feeding getDataList. Its callback hands the response to processSellerList, which
 * appends parsed rows to the list the adapter reads. page is shared state: loadMore raises it, and
 * an empty or failed later page lowers it again.
 */
package com.example.innovation.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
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
import com.example.innovation.adapter.TemperatureListAdapter;
import com.example.innovation.bean.TemperatureListBean;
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

/**
 * Fragment:温度设备列表
 */
public class SpecificTemperatureFrg extends MyBaseFragment implements BaseRefreshListener {
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    Unbinder unbinder;
    private List<TemperatureListBean> list;
    private String jydId;
    private TemperatureListAdapter adapter;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specific, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        progressDialog = ShowDialog(R.string.please_wait);
        list = new ArrayList<>();
        // The adapter reads this list directly, so later loads fill it in place and notify the
        // adapter instead of replacing it; the extra argument 1 is passed to the adapter as it
        // stands.
        adapter = new TemperatureListAdapter(getActivity(), list,1);
        recyclerView.setAdapter(adapter);
        // No fallback is applied here: if the extra is missing, organizationId goes into the
        // request map as null.
        jydId=getActivity().getIntent().getStringExtra("jydId");
        getDataList();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullToRefreshLayout.setRefreshListener(this);
        scrollLayout.bindScrollBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private boolean isFirst = true;
    private int page = 1;

    private void getDataList() {
        // Loading state 1 is shown only for the very first request; isFirst is cleared at once, so
        // refreshes and later pages rely on the pull-to-refresh animations instead.
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> values = new HashMap<>();
        values.put("organizationId",jydId);
        values.put("deviceType","1");
        values.put("page", String.valueOf(page));
        values.put("pageSize", String.valueOf(10));
        loadDataPost( "https://www.inspection-platform.example/zsagov/app/wkNode/list", values,
                new MyStringCallback(getActivity(), new DealCallBacks() {

                    @Override
                    public void onSuccess(String response, int total, String msg, int code) {
                        // A null layout means onDestroyView has unbound the views, so a late
                        // response is dropped.
                        if (pullToRefreshLayout == null)
                            return;
                        // page is read before parsing because processSellerList may lower it: an
                        // empty page 3 sets page to 2, yet loadedPage stays 3, so the load-more
                        // animation is the one that gets ended.
                        int loadedPage = page;
                        processSellerList(response);
                        if (loadedPage == 1)
                            pullToRefreshLayout.finishRefresh();
                        if (loadedPage != 1)
                            pullToRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int code) {
                        if (pullToRefreshLayout == null)
                            return;
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        // A failure steps page back one, so the next loadMore asks for the failed
                        // page again.
                        if (page > 1) {
                            page -= 1;
                        }
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void processSellerList(String response) {
        // Logs the whole response body at error level.
        Log.e("response",response);
        try {
            JSONObject json = new JSONObject(response);
            String listJson = json.getString("rows");
            Gson gson = new Gson();
            // This local list shadows the field of the same name; the field is reached as
            // this.list below.
            List<TemperatureListBean> list = gson.fromJson(listJson, new TypeToken<List<TemperatureListBean>>() {
            }.getType());
            // An empty later page steps page back and shows a toast. An empty first page switches
            // the layout to state 2.
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    page--;
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
                return;
            }
            // Any non-empty page returns the layout to state 0, in case an earlier empty result
            // left it in state 2.
            pullToRefreshLayout.showView(0);
            // Rows are appended to those already shown; refresh is what empties the list before
            // page 1.
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        // refresh has to clear the list itself because getDataList never clears on page 1; without
        // it a pull-down would append page 1 a second time.
        page = 1;
        list.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        getDataList();
    }

    @Override
    public void loadMore() {
        // page goes up before the request; an empty or failed result brings it back down.
        page++;
        getDataList();

    }

}
