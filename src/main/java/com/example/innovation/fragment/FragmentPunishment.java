/*
 * Lists RewardAndPunishmentBean records of type "1" for the activity id taken from the host
 * RewardAndPunishmentActivity, in a pull-to-refresh RecyclerView. initData builds the progress
 * dialog, the list and an adapter whose long-press callback passes the record itself, then
 * requests page 1. refresh() and loadMore() share the page counter and the list with
 * loadSellerList, whose success callback appends rows from the response's "rows" field. A
 * confirmed delete posts the record id and, on success, removes that record from the list without
 * reloading.
 */
package com.example.innovation.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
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
import com.example.innovation.activity.RewardAndPunishmentActivity;
import com.example.innovation.adapter.FragmentPunishmentAdapter;
import com.example.innovation.bean.RewardAndPunishmentBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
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
 * Description: 处罚
 */

public class FragmentPunishment extends MyBaseFragment implements BaseRefreshListener{
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Cleared on the first successful response, which makes the single showView(1) call.
     */
    private boolean isFirst = true;
    private int page = 1;
    /**
     * Read once from the host activity in initData and sent as activityId with every list request.
     */
    private String ActivityId = "";
    private FragmentPunishmentAdapter fragmentPunishmentAdapter;
    private List<RewardAndPunishmentBean> rewardAndPunishmentBeanList;
    /**
     * Created in initData through the ShowDialog override; shown for a confirmed delete and
     * cancelled by both delete callbacks.
     */
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reward, null);
        unbinder = ButterKnife.bind(this, v);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();

        return v;
    }

    /**
     * Replaces the base dialog factory with a spinner dialog that has an empty title and the given
     * string resource as its message; getString needs the fragment to be attached.
     */
    @Override
    public ProgressDialog ShowDialog(int resId) {
        return DialogUtils.createSpinnerProgressDialog(getActivity(),"",getString(resId));
    }

    public void initData() {
        progressDialog = ShowDialog(R.string.please_wait);
        // The cast requires the host to be RewardAndPunishmentActivity; any other host throws
        // ClassCastException here.
        ActivityId = ((RewardAndPunishmentActivity) getActivity()).getActivityId();
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);

        rewardAndPunishmentBeanList = new ArrayList<>();
        // The long-press callback hands over the record itself, so deletion works on the object
        // rather than on a list position.
        fragmentPunishmentAdapter = new FragmentPunishmentAdapter(getActivity(),rewardAndPunishmentBeanList, new FragmentPunishmentAdapter.OnLongClickListener() {
            @Override
            public void mOnLongClickListener(RewardAndPunishmentBean s) {
                // Without the delete permission a long press has no effect.
                if (CommonUtils.checkAuthority(FragmentPunishment.this.getActivity(), "code", "appActivity:delete")) {
                    deletItem(s);
                }
            }
        });
        recyclerView.setAdapter(fragmentPunishmentAdapter);
        loadSellerList();
    }

    /**
     * Requests the current page with the activity id, type and permission fields; no pageSize
     * parameter is sent.
     */
    private void loadSellerList() {
        Map<String,String> params = new HashMap<>();
        params.put("activityId",ActivityId);
        params.put("type","1");
        params.put("page",""+ page);
        params.put("permissionCode", "appActivity:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost("https://www.platform.example/gov/app/activity/selectByActivityId", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int code) {
                if (isFirst){
                    pullToRefreshLayout.showView(1);
                    isFirst = false;
                }
                // processSellerList runs before the indicator calls, so a parse failure in it
                // still reaches them. page 1 closes the refresh indicator; 2 or more closes the
                // load-more one.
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
                // A failure shows no toast and leaves the view state and loaded rows as they are.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Paging steps back one without a toast, so the next loadMore() asks for the failed
                // page again.
                if (page > 1) {
                    page -= 1;
                }
            }
        }));
    }

    private void processSellerList(String items) {
        try {
            JSONObject person = null;
            person = new JSONObject(items);
            // getString throws JSONException when the "rows" key is missing, which lands in the
            // catch below.
            String rows = person.getString("rows");

            List<RewardAndPunishmentBean> sellerItems = new Gson().fromJson(rows,new TypeToken <List<RewardAndPunishmentBean>>(){}.getType());
            // An empty later page only shows a toast and keeps page, so a loadMore after an empty
            // page 2 asks for page 3.
            if (sellerItems != null && sellerItems.size() != 0) {
                pullToRefreshLayout.showView(0);
                rewardAndPunishmentBeanList.addAll(sellerItems);
                fragmentPunishmentAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            }

        } catch (JSONException e) {
            // A parse failure leaves page as it was; the success callback closes the indicator
            // after this method returns.
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a confirm dialog; on confirm posts the record id with the stored user id and
     * permission fields to the delete endpoint while progressDialog is shown.
     */
    public void deletItem(final RewardAndPunishmentBean s) {
        DialogUtils.showAlertDialog(getActivity(), "提示",
                "是否要删除？",
                new DialogUtils.DialogOnClickSureOrCancle() {
                    @Override
                    public void sure() {
                        progressDialog.show();
                        Map<String, String> params = new HashMap<>();
                        params.put("id", s.getId());
                        params.put("userId", "" + SharedPrefUtils.getString(getActivity(),"id","0"));
                        params.put("permissionCode", "appActivity:delete");
                        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
                        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
                        loadDataPost("https://www.platform.example/gov/app/activity/deleteById", params, new MyStringCallback(getActivity(), new DealCallBacks() {
                            @Override
                            public void onSuccess(String items, int total, String msg, int code) {
                                progressDialog.cancel();
                                ToastUtil.showToast(getActivity(), R.string.del_success);
                                // List.remove(Object) drops the first element equal to s, so the
                                // list shrinks locally and no reload is made.
                                rewardAndPunishmentBeanList.remove(s);
                                fragmentPunishmentAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(String items, int total, String msg, int code) {
                                progressDialog.cancel();
                                ToastUtil.showToast(getActivity(), msg);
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
        // page resets even when the adapter is null, but clearing and reloading happen only once
        // initData has created the adapter and list.
        page = 1;
        if (fragmentPunishmentAdapter != null) {
            rewardAndPunishmentBeanList.clear();
            fragmentPunishmentAdapter.notifyDataSetChanged();
            loadSellerList();
        }
    }

    @Override
    public void loadMore() {
        // Advanced before the request; onFailure steps it back, while a parse failure keeps the
        // new value.
        page += 1;
        loadSellerList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
