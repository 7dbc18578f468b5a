/*
 * Shows a paged list of reports for the signed-in user and lets them submit a treatment result for
 * one report. initData starts two POSTs that do not wait for each other: one fills list_data with
 * dictionary entries of type "cljg", and the other loads page 1 into unlicensedGovernanceBeanList.
 * Tapping a row opens one dialog that is built on the first tap and reused after that. The
 * dialog's spinner reads list_data, and its OK button posts an update for the row at
 * currentPosition and then asks the layout to refresh. The page field is shared by refresh,
 * loadMore and the load callbacks, and a failed load of a later page rolls it back.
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
import com.example.innovation.adapter.UnlicensedGovernanceAssignAdapter;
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
 * The pull-to-refresh library calls refresh and loadMore through BaseRefreshListener; both reuse
 * loadSellerList with a different page value.
 */
public class UnlicensedGovernanceAssignFragment extends MyBaseFragment implements BaseRefreshListener {

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    private UnlicensedGovernanceAssignAdapter adapter;
    /**
     * The adapter gets this list by reference, so each append or clear has to be followed by
     * notifyDataSetChanged.
     */
    private List<UnlicensedGovernanceBean> unlicensedGovernanceBeanList;
    /**
     * Stays true until the first successful load, so view state 1 is only requested while nothing
     * has loaded yet; onActivityResult sets it back to true.
     */
    private boolean isFirst = true;
    private ProgressDialog progressDialog;
    /**
     * One-based page number sent with each list request. For example, loadMore raises it from 2 to
     * 3 before the request, and a failed request puts it back to 2.
     */
    private int page = 1;
    Unbinder unbinder;
    /**
     * Because the dialog is built once and reused, its OK listener reads currentPosition instead
     * of the position from the first tap.
     */
    private MyAlertDialog myAlertDialog;
    // Item the reused dialog currently acts on
    private int currentPosition;
    /**
     * The spinner shows these entries by index, and OK maps the chosen index back into this list,
     * so the list's order must not change while the dialog is open.
     */
    private final List<DictionaryBean> list_data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_ugs_fragment, null);
        // The views must be bound before initData, which uses scrollLayout, pullToRefreshLayout
        // and recyclerView.
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        return view;
    }

    @Override
    public ProgressDialog ShowDialog(int msgId) {
        return DialogUtils.createSpinnerProgressDialog(getActivity(), "", getString(msgId));
    }


    public void initData() {
        // Must be created before getDictionaryByType runs, because that method calls show on it
        // straight away.
        progressDialog = ShowDialog(R.string.please_wait);
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        unlicensedGovernanceBeanList = new ArrayList<>();
        // Row taps go to manager with the adapter position.
        adapter = new UnlicensedGovernanceAssignAdapter(getActivity(), unlicensedGovernanceBeanList, new UnlicensedGovernanceAssignAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                manager(position);
            }
        });
        recyclerView.setAdapter(adapter);
        // Nothing orders the two requests, so the list can appear before the spinner entries
        // arrive.
        getDictionaryByType("cljg");
        loadSellerList();
    }

    public void manager(final int position) {
        // Set before show so the reused listener acts on the row just tapped.
        currentPosition = position;
        if (myAlertDialog == null) {
            myAlertDialog = new MyAlertDialog(getActivity(), new MyAlertDialog.MyOnListener() {
                @Override
                public void ok(int spanerIndex, String content) {
                    myAlertDialog.dismiss();
                    // A negative index from the dialog is treated as a failure: the load-failure
                    // toast is shown and no request is sent.
                    if (spanerIndex < 0) {
                        ToastUtil.showToast(getActivity(), "加载失败，请稍后再试！");
                        return;
                    }
                    progressDialog.show();
                    // The spinner index maps straight into list_data; the entry's id becomes the
                    // treatment result.
                    DictionaryBean dictionaryBean = list_data.get(spanerIndex);
                    Map<String, String> map = new HashMap<>();
                    map.put("treatmentResult", dictionaryBean.getId());
                    // The user id comes from shared preferences under "id", with "0" as the
                    // default; the same value is sent as "auditing" below.
                    map.put("updateUser", (SharedPrefUtils.getString(getActivity(), "id", "0")) + "");
                    map.put("checkStatus", "1");
                    // The row id is read when OK is pressed, from whatever item is at
                    // currentPosition in the list at that moment.
                    map.put("id", unlicensedGovernanceBeanList.get(currentPosition).getId());
                    // Empty dialog text is sent as an empty string.
                    map.put("instructions", Util.isEmpty(content) ? "" : content);
                    map.put("auditing", (SharedPrefUtils.getString(getActivity(), "id", "0") + ""));

                    // The update carries the delete permission code, while list loads carry the
                    // select code.
                    map.put("permissionCode", "appUserReport:delete");
                    map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
                    map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
                    loadDataPost("https://api.gov-portal.example/gov/app/userReport/updateUserReport", map, new MyStringCallback(getActivity(), new DealCallBacks() {
                        @Override
                        public void onSuccess(String json, int total, String msg, int isLogin) {
                            progressDialog.cancel();
                            ToastUtil.showToast(getActivity(), "操作成功");
                            // After a successful update, the layout is asked to refresh so the
                            // changed report is shown again from page 1.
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
                    // Each spinner row's label is the keyValue of the matching dictionary entry.
                    tv.setText(list_data.get(position).getKeyValue());
                }
            })).builder();
        }
        myAlertDialog.show();
    }

    /**
     * Lets a host trigger a refresh. The null check covers calls made before binding or after
     * onDestroyView has unbound the views.
     */
    public void mrefresh(){
        if (pullToRefreshLayout!=null){
            pullToRefreshLayout.setRefeshing();
        }
    }

    /**
     * Posts one page request of ten rows. The success callback appends the results and ends
     * whichever pull gesture is running; the failure callback ends both and rolls back the page.
     */
    private void loadSellerList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("page", page + "");
        // The same stored user id goes into both "auditing" and "userId".
        map.put("auditing", (SharedPrefUtils.getString(getActivity(), "id", "0")) + "");
        map.put("userId", (SharedPrefUtils.getString(getActivity(), "id", "0")) + "");
        map.put("govId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://api.gov-portal.example/gov/app/userReport/selectControlList", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int isLogin) {
                // A null layout means the view was unbound before the reply arrived, so the reply
                // is dropped.
                if (pullToRefreshLayout == null) {
                    return;
                }
                processSellerList(result);
                // Page 1 comes from refresh or a reload, so only the refresh indicator is stopped;
                // any later page ends load-more instead.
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
                // Both indicators are stopped because this callback cannot tell which gesture
                // started the load.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Page 1 is never decremented, so a failed refresh leaves page at 1.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Parses the "rows" field as a JSON array string into beans and then chooses what to show. An
     * empty or null first page switches to view state 2; an empty later page shows a "no more
     * data" toast and leaves the current rows in place.
     */
    private void processSellerList(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String data = json.getString("rows");
            Gson gson = new Gson();
            List<UnlicensedGovernanceBean> list = gson.fromJson(data, new TypeToken<List<UnlicensedGovernanceBean>>() {
            }.getType());
            if ((list == null) || (list.size() == 0)) {
                if (this.page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }

            } else {
                // The permission is checked once per page, and the result is stamped on every row
                // so the adapter can show or hide editing per item.
                boolean visibility = CommonUtils.checkAuthority(getActivity(), "code", "appUserReport:delete");
                for (UnlicensedGovernanceBean dto : list) {
                    dto.setShowEdit(visibility);
                }
                pullToRefreshLayout.showView(0);
                // Appends rather than replaces; refresh and onActivityResult do the clearing.
                unlicensedGovernanceBeanList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // Raised when the reply is not a JSON object or has no "rows" field; the list stays as
            // it was.
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the dictionary type, then appends the parsed "items" array to list_data. A null parse
     * adds nothing, and the list is never cleared here.
     */
    private void getDictionaryByType(String code) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", code);
        loadDataPost("https://api.gov-portal.example/gov/app/dictionary/getDictionaryByType", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int isLogin) {
                // Hidden before parsing, so a parse failure does not leave the spinner dialog on
                // screen.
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
        // Resetting to page 1 makes the success callback stop the refresh indicator rather than
        // load-more.
        page = 1;
        unlicensedGovernanceBeanList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // The increment happens before the request; a failed request undoes it in the failure
        // callback.
        page++;
        loadSellerList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers a reload. It also sets isFirst back, so the view state 1
        // switch runs again.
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
        // Unbinding nulls the bound views, which is what the pending callbacks test before
        // touching the layout.
        unbinder.unbind();
    }
}
