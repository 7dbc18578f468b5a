/*
 * Shows a paged list of reports filtered by the user's stored region and organization, and lets
 * the user submit a treatment result for one report. initData starts the dictionary request for
 * type "cljg", which fills list_data, and the first list page, without waiting for either. Each
 * row tap builds a new dialog whose OK button posts an update for the row that was tapped and then
 * asks the layout to refresh. refresh, loadMore and the list callbacks share the page field; a
 * failed load of a later page moves it back by one.
 */
package com.example.innovation.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.adapter.SpinnerAdapter;
import com.example.innovation.adapter.UnlicensedGovernanceManageAdapter;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.UnlicensedGovernanceBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.MyAlertDialog;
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
 * The pull-to-refresh library calls refresh and loadMore through BaseRefreshListener; both go
 * through loadSellerList.
 */
public class UnlicensedGovernanceManageFragment extends MyBaseFragment implements BaseRefreshListener {
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    private UnlicensedGovernanceManageAdapter adapter;
    /**
     * Shared by reference with the adapter; each change is followed by notifyDataSetChanged.
     */
    private List<UnlicensedGovernanceBean> unlicensedGovernanceBeanList;
    /**
     * True until the first successful load and set back by onActivityResult; it controls the
     * one-time switch to view state 1.
     */
    private boolean isFirst = true;
    private ProgressDialog progressDialog;
    Unbinder unbinder;
    /**
     * One-based page number. loadMore raises it before the request, and the failure callback
     * lowers it again for any page above 1.
     */
    private int page = 1;
    /**
     * Replaced on every tap, so this only holds the most recently built dialog.
     */
    private MyAlertDialog myAlertDialog;
    /**
     * The spinner labels and the OK handler both index into this list, so their positions match.
     */
    private final List<DictionaryBean> list_data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_ugs_fragment, null);
        // Binding must come before initData, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        return view;
    }

    @Override
    public ProgressDialog ShowDialog(int msgId) {
        return DialogUtils.createSpinnerProgressDialog(getActivity(), "", getString(msgId));
    }

    /**
     * Host-triggered refresh. The null check covers calls made before binding or after the views
     * are unbound.
     */
    public void mrefresh() {
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.setRefeshing();
        }
    }

    public void initData() {
        // Created first because getDictionaryByType calls show on it immediately.
        progressDialog = ShowDialog(R.string.please_wait);
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        unlicensedGovernanceBeanList = new ArrayList<>();
        adapter = new UnlicensedGovernanceManageAdapter(getActivity(), unlicensedGovernanceBeanList, new UnlicensedGovernanceManageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                manager(position);
            }
        });
        recyclerView.setAdapter(adapter);
        // The dictionary and list requests run at the same time, so the spinner may still be empty
        // when the list first appears.
        getDictionaryByType("cljg");
        loadSellerList();

    }

    private void loadSellerList() {
        // The first-load view switch is skipped once the host activity is finishing.
        if (isFirst && !getActivity().isFinishing()) {
            pullToRefreshLayout.showView(1);
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "10");
        // Region comes from the "chargeArea" preference, with an empty string as the default.
        map.put("regionId", SharedPrefUtils.getString(getActivity(), "chargeArea", ""));
        map.put("govId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://api.gov-portal.example/gov/app/userReport/selectHandleList", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int isLogin) {
                // Replies that arrive after onDestroyView unbound the views are ignored.
                if (pullToRefreshLayout == null) {
                    return;
                }
                processSellerList(result);
                // Page 1 ends the refresh indicator; any higher page ends load-more.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                isFirst = false;
            }

            @Override
            public void onFailure(String result, int total, String msg, int isLogin) {
                if (pullToRefreshLayout == null) {
                    return;
                }
                // Both indicators are stopped on failure, and the page goes back so the same page
                // is requested again next time. For example, a failed page 3 leaves page at 2.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(getActivity(), msg);
            }
        }));

    }

    /**
     * Turns the "rows" JSON array string into beans. An empty first page switches to view state 2,
     * an empty later page shows a "no more data" toast, and a non-empty page is stamped and
     * appended.
     */
    private void processSellerList(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String data = json.getString("rows");
            Gson gson = new Gson();
            List<UnlicensedGovernanceBean> list = gson.fromJson(data, new TypeToken<List<UnlicensedGovernanceBean>>() {
            }.getType());
            if ((list == null) || (list.size() == 0)) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }

            } else {
                // One permission check per page sets showEdit on every row in that page.
                boolean visibility = CommonUtils.checkAuthority(getActivity(), "code", "appUserReport:delete");
                for (UnlicensedGovernanceBean dto : list) {
                    dto.setShowEdit(visibility);
                }
                pullToRefreshLayout.showView(0);
                unlicensedGovernanceBeanList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // A non-object reply or a missing "rows" field leaves the current list unchanged and
            // shows the load-failure toast.
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new dialog on every tap, and the listener captures mposition, so each dialog acts
     * on the row that opened it.
     */
    private void manager(final int mposition) {
        myAlertDialog = new MyAlertDialog(getActivity(), new MyAlertDialog.MyOnListener() {
            @Override
            public void ok(int spanerIndex, String content) {
                myAlertDialog.dismiss();
                // A negative spinner index stops the action with the load-failure toast; no
                // request is made.
                if (spanerIndex < 0) {
                    ToastUtil.showToast(getActivity(), "加载失败，请稍后再试！");
                    return;
                }
                progressDialog.show();

                // The chosen spinner index selects the dictionary entry whose id is sent as the
                // treatment result.
                DictionaryBean dictionaryBean = list_data.get(spanerIndex);
                Map<String, String> map = new HashMap<>();
                map.put("treatmentResult", dictionaryBean.getId());
                map.put("updateUser", (SharedPrefUtils.getString(getActivity(), "id", "0")) + "");
                map.put("checkStatus", "1");
                // The row id is read from the list when OK is pressed, at the captured position.
                map.put("id", unlicensedGovernanceBeanList.get(mposition).getId());
                // Empty dialog text is sent as an empty string. Unlike the assignment flow, this
                // request has no "auditing" field.
                map.put("instructions", Util.isEmpty(content) ? "" : content);


                // Updates use the delete permission code, while list loads use the select code.
                map.put("permissionCode", "appUserReport:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

                loadDataPost("https://api.gov-portal.example/gov/app/userReport/updateUserReport", map, new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String json, int total, String msg, int isLogin) {
                        progressDialog.cancel();
                        ToastUtil.showToast(getActivity(), "操作成功");
                        // A successful update asks the layout to refresh so the list reloads from
                        // page 1.
                        pullToRefreshLayout.setRefeshing();
                    }

                    @Override
                    public void onFailure(String result, int total, String msg, int isLogin) {
                        progressDialog.cancel();
                        ToastUtil.showToast(getActivity(), msg);
                    }
                }));
            }

            @Override
            public void cancle() {

            }
        }, new SpinnerAdapter(getActivity(), list_data, new SpinnerAdapter.SetSpinnerData() {
            @Override
            public void setSpinnerData(TextView tv, int position) {
                // Each spinner row shows the matching entry's keyValue.
                tv.setText(list_data.get(position).getKeyValue());
            }
        })).builder();
        myAlertDialog.show();
    }

    /**
     * Fetches dictionary entries of the given type and appends them to list_data; a null parse
     * adds nothing, and existing entries are kept.
     */
    private void getDictionaryByType(String code) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", code);
        loadDataPost("https://api.gov-portal.example/gov/app/dictionary/getDictionaryByType", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int isLogin) {
                // The progress dialog is dismissed before parsing, so a parse error still clears
                // it.
                progressDialog.cancel();
                try {
                    JSONObject json = new JSONObject(result);
                    String data = json.getString("items");
                    Gson gson = new Gson();
                    List<DictionaryBean> list = gson.fromJson(data, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list_data.addAll(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int isLogin) {
                progressDialog.cancel();
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }


    @Override
    public void refresh() {
        // Back to page 1 so the success callback ends the refresh indicator.
        page = 1;
        unlicensedGovernanceBeanList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // Pre-incremented; the failure callback restores the previous value.
        page++;
        loadSellerList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 clears the list and reloads page 1, with isFirst set back to true.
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
        // Unbinding nulls the views that the in-flight callbacks check.
        unbinder.unbind();
    }
}
