/*
 * Shows warning records (SuperviseListBean) requested for the stored user in a pull-to-refresh
 * RecyclerView, ten rows per request. onCreateView binds the views and registers this fragment as
 * the refresh listener. initData then creates the row list and adapter and asks for page 1.
 * refresh() and loadMore() share the page counter and the row list with loadSellerList, whose
 * callbacks append parsed rows and close the matching indicator. A long press that passes the
 * delete permission check asks for confirmation and then posts the record id to the update
 * endpoint.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.adapter.RapidWarningListAdapter;
import com.example.innovation.bean.SuperviseListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.IRecyclerOnItemClickListeners;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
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

public class FragmentMyWarning extends MyBaseFragment implements BaseRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * True until the first loadSellerList call, which makes the single showView(1) call and clears
     * it before sending; later loads, refreshes included, skip that step.
     */
    private boolean isFirst = true;
    /**
     * Page numbers start at 1. loadMore() increments this before sending the request, and a
     * failed request steps it back one.
     */
    private int page = 1;
    /**
     * Sent as the organizationId request parameter. Set it through setOrganizationId before the
     * view is created for it to reach the first request; a later change takes effect on the next
     * refresh or loadMore.
     */
    private String organizationId = "";
    private RapidWarningListAdapter rapidWarningListAdapter;
    /**
     * Rows handed to the adapter. Each page is appended here in request order, and refresh()
     * clears the whole list.
     */
    private List<SuperviseListBean> superviseListBeans;
    private Activity nowActivity;
    /**
     * Built once in onCreateView, shown when a delete is confirmed and cancelled in both the
     * success and the failure callback.
     */
    private ProgressDialog progressDialog;

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_list_pull, null);
        progressDialog = ShowDialog(R.string.please_wait);
        // Binding must come before any use of scrollLayout, pullToRefreshLayout or recyclerView
        // below, or those fields are still null.
        unbinder = ButterKnife.bind(this, v);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setOnListener();
        initData();
        return v;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        nowActivity = getActivity();
    }

    void initData() {
        superviseListBeans = new ArrayList<>();
        rapidWarningListAdapter = new RapidWarningListAdapter(getActivity(), superviseListBeans);
        recyclerView.setAdapter(rapidWarningListAdapter);
        loadSellerList();

        rapidWarningListAdapter.setOnItemClickListeners(new IRecyclerOnItemClickListeners() {
            @Override
            public void OnItemLongClickListners(int pos, View v) {
                Log.i("gsc", "长按"+pos);
                // Without the delete permission the long press only logs. pos indexes
                // superviseListBeans, so it has to match the row's position in that list.
                if(CommonUtils.checkAuthority(getActivity(), "code", "appQucikWarning:delete")) {
                    String id = superviseListBeans.get(pos).getId();
                    deletItem(id, "");
                }
            }
        });
    }

    /**
     * Shows a confirm dialog; on confirm posts the record id with the stored user id as userId and
     * updateUser, plus permission fields, and cancel does nothing.
     */
    public void deletItem(final String id, String userId) {
        DialogUtils.showAlertDialog(nowActivity, "提示",
                "是否要删除？",
                new DialogUtils.DialogOnClickSureOrCancle() {
                    @Override
                    public void sure() {
                        progressDialog.show();
                        Map<String, String> params = new HashMap<>();
                        params.put("id", id);
                        // userId and updateUser fall back to "0" when no id is stored, while
                        // permissionUserId below falls back to "-1".
                        params.put("userId", "" + SharedPrefUtils.getString(nowActivity,"id","0"));
                        params.put("updateUser", "" + SharedPrefUtils.getString(nowActivity,"id","0"));
                        params.put("permissionCode", "appQucikWarning:delete");
                        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
                        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
                        loadDataPost("https://www.platform.example/gov/app/qucikWarning/updateWarning", params, new MyStringCallback(nowActivity, new DealCallBacks() {
                            @Override
                            public void onSuccess(String items, int total, String msg, int code) {
                                progressDialog.cancel();
                                ToastUtil.showToast(nowActivity, R.string.del_success);
                                // The row is not removed locally; setRefeshing starts the layout's
                                // refresh, and the list changes only when a refresh clears and
                                // reloads it.
                                rapidWarningListAdapter.notifyDataSetChanged();
                                pullToRefreshLayout.setRefeshing();
                            }

                            @Override
                            public void onFailure(String items, int total, String msg, int code) {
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

    /**
     * Starts a refresh from outside the fragment. It does nothing while pullToRefreshLayout is
     * null, as before onCreateView binds it or after unbind in onDestroyView.
     */
    public void mrefresh() {
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.setRefeshing();
        }
    }

    void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    /**
     * Requests the page currently held in page. The callbacks read page when the response arrives,
     * so they act on whatever value it holds then.
     */
    private void loadSellerList() {
        if (isFirst){
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String,String> params = new HashMap<>();
        params.put("page",""+ page);
        params.put("pageSize","10");
        // An empty organizationId is sent as an empty string rather than left out, so the key is
        // always present.
        params.put("organizationId",Util.isEmpty(this.organizationId)?"":this.organizationId);
        params.put("userId",""+ SharedPrefUtils.getString(getActivity(),"id","0"));
        params.put("govId",SharedPrefUtils.getString(getActivity(),"organizationId",""));
        params.put("permissionCode", "appQucikWarning:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost("https://www.platform.example/gov/app/qucikWarning/selectByMyId", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int code) {
                // Rows are appended before the indicator is closed. page 1 means the call came
                // from refresh() or initData, so the refresh indicator is finished; any other
                // value, such as 3 after two loadMore calls, finishes the load-more indicator.
                processSellerList(items);
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String items, int total, String msg, int code) {
                // A failed first page makes the same showView(2) call as an empty first page; rows
                // already in the list stay.
                if (page == 1){
                    pullToRefreshLayout.showView(2);
                }
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // After a failure the next loadMore() asks for the failed page again.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * The response is a JSON object whose "row" field holds the array; Gson turns it into
     * SuperviseListBean items that are appended.
     */
    private void processSellerList(String items) {
        try {
            JSONObject person = null;
            person = new JSONObject(items);
            String rows = person.getString("row");

            List<SuperviseListBean> sellerItems = new Gson().fromJson(rows,new TypeToken <List<SuperviseListBean>>(){}.getType());
            // An empty later page only shows a toast and leaves page as it is, so after page 3
            // comes back empty the next loadMore asks for page 4.
            if (sellerItems != null && sellerItems.size() != 0) {
                pullToRefreshLayout.showView(0);
                superviseListBeans.addAll(sellerItems);
                rapidWarningListAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            // A parse failure finishes both indicators and steps the page back one.
            if (page > 1) {
                page -= 1;
            }
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The null checks skip clearing and notifying when initData has not yet created the list and
     * adapter.
     */
    @Override
    public void refresh() {
        page = 1;
        if (superviseListBeans != null) {
            superviseListBeans.clear();
        }
        if (rapidWarningListAdapter != null) {
            rapidWarningListAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        page += 1;
        loadSellerList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
