/*
 * Shows a paged list from the additive warning endpoint for the organization whose id the host
 * activity passes as jydId. The rows appear in a RecyclerView inside a pull-to-refresh layout.
 * onActivityCreated builds the list and adapter and makes the first request. refresh and loadMore
 * only change page and then call getMatureDetail, whose callback appends the parsed rows to the
 * shared list and ends the matching refresh or load-more animation. The list is created in
 * onActivityCreated and handed to the adapter, so calling notifyDataSetChanged after changing it
 * is what updates the screen.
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
import com.example.innovation.adapter.BartenderListAdapter;
import com.example.innovation.bean.BartenderListBean;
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

public class AdditiveWarnFrg extends MyBaseFragment implements BaseRefreshListener {

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private BartenderListAdapter adapter;
    private List<BartenderListBean> list;
    /**
     * Read from the intent once the activity exists, and sent as organizationId on every request.
     */
    private String jydId;
    /**
     * Shows the loading view for the first request only; later refresh and load-more calls rely on
     * the layout's own indicators.
     */
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_additive_warn, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        jydId = getActivity().getIntent().getStringExtra("jydId");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must be set before getMatureDetail runs, because both callbacks cancel this dialog.
        progressDialog = ShowDialog(R.string.please_wait);
        list = new ArrayList<>();
        page = 1;
        adapter = new BartenderListAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        getMatureDetail();
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private String url = "https://www.food-safety.example/gov/app/warningCenter/additiveMatureDetail2";
    private int page = 1;
    private ProgressDialog progressDialog;

    private void getMatureDetail() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);//加载中
            isFirst =false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("organizationId", jydId);
        loadDataPost(url, map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int result, String msg, int code) {
                progressDialog.cancel();
                // ButterKnife's unbind in onDestroyView sets the bound fields to null, so a
                // response that arrives after the view is gone is dropped here.
                if (pullToRefreshLayout == null) {
                    return;
                }
                processSellerList(response);
                // Page 1 means the request came from the first load or a refresh, and any higher
                // page means loadMore, so only the matching animation is stopped.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int result, String msg, int code) {
                progressDialog.cancel();
                if (pullToRefreshLayout == null) {
                    return;
                }
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page == 1) {
                    pullToRefreshLayout.showView(0);
                }
                // A failure steps page back one, so the next loadMore requests the failed page
                // again.
                if (page > 1) {
                    page -= 1;
                }
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The page's records are the JSON array under rows. A missing key throws
            // JSONException, which ends in the failure toast.
            String result = jsonObject.getString("rows");
            List<BartenderListBean> mlist = new Gson().fromJson(result, new TypeToken<List<BartenderListBean>>() {
            }.getType());
            // An empty first page shows the layout's state 2. An empty later page keeps the rows
            // already shown and only shows a toast, and the page counter is not stepped back here.
            if (mlist == null || mlist.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
                return;
            }
            pullToRefreshLayout.showView(0);
            this.list.addAll(mlist);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        page = 1;
        // Clearing before the request empties the screen at once. For example, refreshing after
        // page 3 drops all 30 rows and asks for page 1 again.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getMatureDetail();
    }

    @Override
    public void loadMore() {
        // For example, with 20 rows loaded the counter moves from 2 to 3, and the next 10 rows are
        // appended.
        page++;
        getMatureDetail();
    }
}
