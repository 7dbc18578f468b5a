/*
 * Lists paged warning records, ten per page, for the organization id taken from the host
 * activity's "jydId" intent extra, with pull-to-refresh and load-more, and lets the user clear a
 * record after confirming. page is the shared cursor: refresh resets it to 1 and empties the list,
 * loadMore advances it, and getMatureDetail posts it. Each successful response is appended to list
 * by processSellerList. Clearing a record triggers a full refresh, so the list is reloaded from
 * page 1.
 */
package com.example.innovation.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import com.example.innovation.adapter.PuchaseListAdapter;
import com.example.innovation.bean.PurchaseBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.ToastUtil;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseWarnFrg extends MyBaseFragment implements BaseRefreshListener {

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;

    Unbinder unbinder;

    private List<PurchaseBean> list;

    private PuchaseListAdapter adapter;

    private ProgressDialog progressDialog;

    /**
     * Guards the one-time showView(1) call; it is cleared on the first request, whatever that
     * request's outcome.
     */
    private boolean isFirst = true;

    /**
     * One-based page number sent to the server; it also decides which pull gesture a success
     * finishes.
     */
    private int page = 1;

    private String jydId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_additive_warn, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A missing extra leaves jydId null, replacing the empty-string default.
        jydId = getActivity().getIntent().getStringExtra("jydId");

        // Both callbacks of getMatureDetail cancel this dialog, so every response closes it.
        progressDialog = ShowDialog(R.string.please_wait);

        list = new ArrayList<>();
        adapter = new PuchaseListAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);

        getMatureDetail();

        scrollLayout.bindScrollBack();

        //下拉刷新
        pullToRefreshLayout.setRefreshListener(this);

        adapter.setListener(new PuchaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, final PurchaseBean bean) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setIcon(R.mipmap.logo);
                builder.setMessage("是否消除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Map<String, String> params = new HashMap<>();
                        // The record id goes as the "ids" parameter; on success refresh() reloads
                        // from page 1 instead of removing the row locally.
                        params.put("ids", "" + bean.getId());
                        loadDataPost("https://www.backend.example/zsagov/app/additiveCount/updateWarehousDetail", params, new MyStringCallback(getActivity(), new DealCallBacks() {
                            @Override
                            public void onSuccess(String response, int total, String msg, int error) {
                                refresh();
                            }

                            @Override
                            public void onFailure(String response, int total, String msg, int error) {
                                ToastUtil.showToast(getContext(), msg);
                            }
                        }));
                    }
                });
                // The negative button only closes the dialog.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Posts page, a fixed pageSize of 10 and the organization id; the response then decides
     * whether the refresh or the load-more gesture is finished.
     */
    private void getMatureDetail() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> param = new HashMap<>();
        param.put("page", "" + page);
        param.put("pageSize", "10");
        param.put("organizationId", jydId);

        loadDataPost("https://www.backend.example/zsagov/app/warningCenter/warehousDetail", param, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // ButterKnife's unbind nulls the bound views, so a response arriving after
                // onDestroyView stops here without touching the layout.
                if (pullToRefreshLayout == null) {
                    return;
                }
                processSellerList(response);
                // Page 1 comes from the first load or a refresh, and pages above 1 come from
                // loadMore, so one of the two gestures is finished.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1)
                    pullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // On failure both gestures are finished, because which one started the request is
                // not tracked, and paging steps back one page.
                progressDialog.cancel();
                if (pullToRefreshLayout == null) {
                    return;
                }
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page -= 1;
                }
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Expects a JSON object whose "rows" field holds the array of records; a missing field or
     * malformed text lands in the catch and shows a failure toast.
     */
    private void processSellerList(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String rows = object.getString("rows");

            Type type = new TypeToken<List<PurchaseBean>>() {
            }.getType();

            List<PurchaseBean> beans = new Gson().fromJson(rows, type);
            // An empty result on page 1 calls showView(2); on a later page it only shows a
            // no-more-data toast, and page keeps its advanced value.
            if (beans == null || beans.size() == 0) {
                if (page != 1)
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                else
                    pullToRefreshLayout.showView(2);
            } else {
                pullToRefreshLayout.showView(0);
                // Rows are appended, so page 2 follows page 1 in the same list.
                list.addAll(beans);
                adapter.notifyDataSetChanged();
            }


        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        // Resets paging to 1 and empties the list before the request, so the next success
        // repopulates it from scratch.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getMatureDetail();
    }

    @Override
    public void loadMore() {
        // Advances before the request; onFailure steps page back, so a failed load-more requests
        // the same page next time.
        page++;
        getMatureDetail();
    }
}
