/*
 * Shows a paged list of quick-warning records in a pull-to-refresh RecyclerView. onCreateView
 * binds the views and wires the refresh listener, then calls initData. initData attaches an empty
 * list to the adapter and requests page 1. loadSellerList posts the current page with filter and
 * permission fields, and processSellerList appends the parsed rows to the shared list that the
 * adapter renders. refresh resets to page 1 and clears the list, loadMore advances the page, and
 * both use the same request, whose callbacks check page to decide which indicator to stop.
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
import com.example.innovation.adapter.RapidWarningListAdapter;
import com.example.innovation.bean.SuperviseListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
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

public class FragmentQuickWarning extends MyBaseFragment implements BaseRefreshListener{
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; rows are only appended here or cleared in refresh, so
     * the adapter must be notified after each change.
     */
    private List<SuperviseListBean> superviseListBeans;
    private RapidWarningListAdapter rapidWarningListAdapter;
    Unbinder unbinder;
    /**
     * Optional filter sent with every request; it must be set before onCreateView for the first
     * load to use it, and later values apply from the next request.
     */
    private String organizationId="";
    public void setOrganizationId(String organizationId){
        this.organizationId = organizationId;
    }
    /**
     * Cleared after the first request, so view state 1 appears only once, not on each refresh or
     * page.
     */
    private boolean isFirst = true;
    /**
     * One-based number of the last requested page; loadMore raises it before the request and
     * failures roll it back.
     */
    private int page=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.view_list_pull, null);

        unbinder = ButterKnife.bind(this, root);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setOnListener();
        initData();
        return root;
    }

    void initData() {
        //没有数据源则为空
        superviseListBeans = new ArrayList<>();
        //适配器绑定数据源
        rapidWarningListAdapter = new RapidWarningListAdapter(getActivity(), superviseListBeans);
        //绑定适配器
        recyclerView.setAdapter(rapidWarningListAdapter);

        loadSellerList();
    }
    /**
     * The null check lets this be called before the view is bound; otherwise it puts the layout
     * into its refreshing state.
     */
    public void mrefresh(){
        if (pullToRefreshLayout!=null){
            pullToRefreshLayout.setRefeshing();
        }
    }

    void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    private void loadSellerList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);//首次加载时显示转圈
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        // Util.isEmpty turns a null or empty filter into "", so the map never holds null.
        map.put("organizationId", Util.isEmpty(organizationId) ? "" : organizationId);
        // Region and government ids come from stored preferences, not from the organizationId
        // field; govId and permissionOrgId both read the stored "organizationId" key.
        map.put("regionId", SharedPrefUtils.getString(getActivity(), "chargeArea", ""));
        map.put("govId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        map.put("permissionCode", "appQucikWarning:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost("https://www.gov-service.example/govapp/app/qucikWarning/selectByRegionId", map, new MyStringCallback(getActivity(), new DealCallBacks(){
            @Override
            public void onSuccess(String response, int total, String describe, int mark) {
                processSellerList(response);//处理网络请求数据
                // The page number decides which indicator to stop: page 1 came from refresh or the
                // first load, and any higher page came from loadMore.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int total, String describe, int mark) {
                if (page == 1) {
                    // Only a failed first page switches to view state 2; for later pages the rows
                    // already shown stay visible.
                    pullToRefreshLayout.showView(2);
                }
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Rolls back loadMore's increment so the next pull asks for the same page again,
                // e.g. page 3 fails, page returns to 2, and the next loadMore requests 3.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(getActivity(), describe);
            }
        }));
    }

    private void processSellerList(String response) {
        Gson gson = new Gson();

        try {

            JSONObject jsonObject = new JSONObject(response);
            // Rows arrive as a JSON array string under the "row" key and Gson then turns them into
            // beans; a missing key throws JSONException.
            String rows = jsonObject.getString("row");


            List<SuperviseListBean> users = gson.fromJson(rows,
                    new TypeToken<List<SuperviseListBean>>() {}.getType());

            if (users == null || users.size() == 0) {
                // An empty later page only tells the user there is no more data, while an empty
                // first page shows view state 2.
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                superviseListBeans.addAll(users);
                rapidWarningListAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure stops both indicators and rolls back the page, the same as a network
            // failure.
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            if (page > 1) {
                page -= 1;
            }
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void refresh() {
        page = 1;
        // Clearing and notifying before the request keeps stale rows off screen while page 1 loads
        // and stops them being duplicated when it is appended.
        superviseListBeans.clear();

        if (rapidWarningListAdapter != null) {
            rapidWarningListAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        page++;
        loadSellerList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result code of 1 from a launched screen reloads the list through the refreshing state.
        if (resultCode == 1) {
            pullToRefreshLayout.setRefeshing();
        }
    }


}
