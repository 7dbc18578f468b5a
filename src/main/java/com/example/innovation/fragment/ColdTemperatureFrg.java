/*
 * Pages through the temperature entries of the organization named by the activity's "jydId" intent
 * extra. Each request is a POST of 10 rows with deviceType "2". The page field and the list (which
 * the adapter shares) are the state all callbacks share. refresh resets to page 1 and empties the
 * list; loadMore moves to the next page. Successful rows are appended, and the callbacks finish
 * whichever pull gesture is pending. A failed request rolls page back so the same page is fetched
 * again.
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

public class ColdTemperatureFrg extends MyBaseFragment implements BaseRefreshListener {
    private List<TemperatureListBean> list;
    private ProgressDialog progressDialog;
    private TemperatureListAdapter adapter;
    private String jydId;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    Unbinder unbinder;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    private boolean isFirst = true;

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
        // The adapter reads this same list, so later changes show up after notifyDataSetChanged.
        adapter = new TemperatureListAdapter(getActivity(), list, 2);
        recyclerView.setAdapter(adapter);
        // This is the organization id sent with every request, read once from the host activity's
        // intent.
        jydId = getActivity().getIntent().getStringExtra("jydId");
        getDataList();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullToRefreshLayout.setRefreshListener(ColdTemperatureFrg.this);
        scrollLayout.bindScrollBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getDataList() {
        // isFirst limits showView(1) to the first request; later refreshes rely on the pull
        // gesture's own indicator.
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", jydId);
        map.put("deviceType", "2");
        // The request takes whatever page holds when it is sent; refresh and loadMore set page
        // before calling here.
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        loadDataPost("https://server.example/app/wkNode/list", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPage, String message, int count) {
                processSellerList(response);
                // page 1 covers both the first load and a pull-to-refresh; any other page comes
                // from loadMore.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // Which gesture was pending is not tracked here, so both are finished; page steps
                // back to the last page loaded.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // For example, a failed request for page 3 sets page to 2, so the next loadMore
                // asks for 3 again. Page 1 never goes lower.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }));

    }

    /**
     * 解析数据
     *
     * @param response
     */
    private void processSellerList(String response) {
        // The response must be a JSON object whose "rows" value holds the array of entries; if
        // "rows" is missing, a JSONException leads to the failure toast.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String rows = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<TemperatureListBean> newInfoList = gson.fromJson(rows,
                    new TypeToken<List<TemperatureListBean>>() {
                    }.getType());
            // An empty later page only shows a toast and keeps the list; an empty first page
            // switches the layout to showView(2).
            if (newInfoList == null || newInfoList.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                // Rows are appended, so refresh has to empty the list before it asks for page 1.
                list.addAll(newInfoList);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Page counter, 1-based, shared by refresh, loadMore and both request callbacks.
     */
    private int page = 1;

    @Override
    public void refresh() {
        page = 1;
        list.clear();
        if (adapter != null) {
            // The adapter is told at once, because it reads the emptied list and its item count
            // would otherwise disagree with it until the reply arrives.
            adapter.notifyDataSetChanged();
        }
        getDataList();
    }

    @Override
    public void loadMore() {
        // page is raised before the request; onFailure lowers it again.
        ++page;
        getDataList();
    }
}
