/*
 * Lists reward-and-punishment records for one activity, with pull-to-refresh paging and deletion
 * by long press. initData reads the activity id from the host RewardAndPunishmentActivity, builds
 * the adapter over a shared list and requests page 1. loadSellerList posts the page and permission
 * fields, processSellerList appends the parsed rows, and refresh or loadMore change page before
 * reusing the same request. A long press checks the delete authority, then deletItem asks for
 * confirmation, posts the deletion and removes the row locally on success.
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
import com.example.innovation.activity.RewardAndPunishmentActivity;
import com.example.innovation.adapter.FragmentRewardAdapter;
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

public class FragmentReward extends MyBaseFragment implements BaseRefreshListener {
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private boolean isFirst = true;
    private int page = 1;
    /**
     * Created once in initData and reused for every delete; it is shown in sure() and cancelled in
     * both delete callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * Shared with the adapter; refresh clears it, processSellerList appends pages and a successful
     * delete removes single rows.
     */
    private List<RewardAndPunishmentBean> rewardAndPunishmentBeanList;
    private FragmentRewardAdapter fragmentRewardAdapter;
    /**
     * Id of the activity whose records are listed, read once from the host in initData and sent
     * with every page request.
     */
    private String ActivityId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_reward, null);

        unbinder = ButterKnife.bind(this, root);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        return root;
    }

    @Override
    public ProgressDialog ShowDialog(int id) {
        ProgressDialog progressDialog = DialogUtils
                .createSpinnerProgressDialog(getActivity(), "",
                        getString(id));
        return progressDialog;
    }

    public void initData() {
        //等待提示
        progressDialog = ShowDialog(R.string.please_wait);
        // The cast requires the host to be a RewardAndPunishmentActivity; any other host throws
        // ClassCastException here.
        ActivityId = ((RewardAndPunishmentActivity) getActivity()).getActivityId();
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);

        //没有数据源则为空
        rewardAndPunishmentBeanList = new ArrayList<>();
        //适配器绑定数据源
        fragmentRewardAdapter = new FragmentRewardAdapter(getActivity(), rewardAndPunishmentBeanList, new FragmentRewardAdapter.OnLongClickListener() {
            @Override
            public void mOnLongClickListener(RewardAndPunishmentBean rewardAndPunishmentBean) {
                // Deletion is offered only when the stored authority check passes for the delete
                // permission; otherwise the long press does nothing.
                if (CommonUtils.checkAuthority(getActivity(), "code", "appActivity:delete")) {
                    deletItem(rewardAndPunishmentBean);
                }
            }
        });
        //绑定适配器
        recyclerView.setAdapter(fragmentRewardAdapter);

        loadSellerList();
    }

    //加载奖罚数据源
    private void loadSellerList() {

        Map<String, String> map = new HashMap<>();
        map.put("activityId", ActivityId);
        // Type "0" and the activity id select the records; no page size is sent, so the server
        // decides how many rows a page holds.
        map.put("type", "0");
        map.put("page", "" + page);
        // 添加权限检验字段
        map.put("permissionCode", "appActivity:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        // Only the first request shows view state 1; later loads rely on the pull indicators.
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        loadDataPost("https://www.gov-service.example/govapp/app/activity/selectByActivityId", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String describe, int mark) {
                processSellerList(response);//处理网络请求数据
                // Page 1 means a refresh or the first load finished, and any higher page means a
                // load-more finished.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int total, String describe, int mark) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // A failed later page rolls back loadMore's increment so the next pull retries it,
                // e.g. a failure on page 4 leaves page at 3; a failed first page shows view state
                // 3 rather than the empty state 2.
                if (page > 1) {
                    page -= 1;
                } else {
                    pullToRefreshLayout.showView(3);
                }
                ToastUtil.showToast(getActivity(), describe);
            }
        }));
    }

    /**
     * 处理网络请求数据
     * @param response
     */
    private void processSellerList(String response) {
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Rows come as a JSON array string under "rows"; a missing key or bad JSON goes to the
            // catch block.
            String rows = jsonObject.getString("rows");
            List<RewardAndPunishmentBean> rewardAndPunishmentBeans = gson.fromJson(rows, new TypeToken<List<RewardAndPunishmentBean>>() {
            }.getType());

            if (rewardAndPunishmentBeans == null || rewardAndPunishmentBeans.size() == 0) {
                // An empty later page only reports that there is no more data; an empty first page
                // shows view state 2.
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);

                }
            } else {
                pullToRefreshLayout.showView(0);
                rewardAndPunishmentBeanList.addAll(rewardAndPunishmentBeans);
                fragmentRewardAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // This branch only reports the error; onSuccess still stops the indicators after this
            // method returns.
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 删除
     */
    public void deletItem(final  RewardAndPunishmentBean rewardAndPunishmentBean) {
        DialogUtils.showAlertDialog(getActivity(), "提示",
                "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {

                    @Override
                    public void sure() {
                        progressDialog.show();
                        Map<String, String> map = new HashMap<>();
                        // The row is identified by its id; userId falls back to "0" while
                        // permissionUserId falls back to "-1" when no user id is stored.
                        map.put("id", rewardAndPunishmentBean.getId());
                        map.put("userId", ""+SharedPrefUtils.getString(getActivity(),"id", "0"));
                        // 添加权限检验字段
                        map.put("permissionCode", "appActivity:delete");
                        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
                        map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
                        loadDataPost("https://www.gov-service.example/govapp/app/activity/deleteById", map, new MyStringCallback(getActivity(), new DealCallBacks() {
                            @Override
                            public void onSuccess(String response, int total, String describe, int mark) {
                                progressDialog.cancel();
                                ToastUtil.showToast(getActivity(), R.string.del_success);

                                // The row is removed locally with List.remove(Object), which
                                // matches by equals, so the list is not reloaded after a delete.
                                rewardAndPunishmentBeanList.remove(rewardAndPunishmentBean);
                                fragmentRewardAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(String response, int total, String describe, int mark) {
                                progressDialog.cancel();
                                ToastUtil.showToast(getActivity(), describe);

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
        // Resetting the page and clearing the list before the reload keeps page 1 from being
        // appended on top of old rows.
        page = 1;
        rewardAndPunishmentBeanList.clear();
        if (fragmentRewardAdapter != null) {
            fragmentRewardAdapter.notifyDataSetChanged();
        }

        loadSellerList();
    }

    @Override
    public void loadMore() {
        // Raises the page before the request; onFailure lowers it again if the load fails.
        page++;
        loadSellerList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
