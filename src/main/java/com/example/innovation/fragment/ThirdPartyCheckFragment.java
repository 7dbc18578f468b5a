/*
 * Shows a paged list of third-party test results for one organization, ten rows per page from a
 * POST endpoint, held in list_data, which the adapter reads directly. The organization id is
 * chosen in onCreate, and onActivityCreated wires the adapter and pull-to-refresh, resets to page
 * 1 and loads it. Pull-down (refresh) and pull-up (loadMore) both go through getEnterpriseList,
 * whose callback parses rows through processSellerList and appends them. Each request also sends
 * the user's organization and permission values read from shared preferences.
 */
package com.example.innovation.fragment;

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
import com.example.innovation.adapter.ThirdPartyCheckAdapter;
import com.example.innovation.bean.ESCFBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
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
 * Fragment:检测结果公示
 */
public class ThirdPartyCheckFragment extends MyBaseFragment implements BaseRefreshListener {

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    Unbinder unbinder;
    private ThirdPartyCheckAdapter mAdapter;
    private String jydId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id comes from the host activity's "sellerId" extra; "-1" means none was passed, so
        // the "jydId" preference is used instead, itself defaulting to "-1".
        jydId = getActivity().getIntent().getStringExtra("sellerId");
        if ("-1".equals(jydId)) {
            jydId = SharedPrefUtils.getString(getActivity(),"jydId","-1");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_administrative_check, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter keeps a reference to list_data, so every later change is made to that same
        // list followed by notifyDataSetChanged.
        mAdapter = new ThirdPartyCheckAdapter(getActivity(),list_data);
        mRecyclerView.setAdapter(mAdapter);
        mScrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        // When the view is rebuilt, the fragment instance keeps list_data, so clearing it stops
        // old rows from being shown twice, and the page counter starts again at 1.
        page = 1;
        list_data.clear();
        getEnterpriseList();
    }

    private int page = 1;

    private final List<ESCFBean> list_data= new ArrayList<>();

    private boolean isFirst = true;

    private void getEnterpriseList() {
        // isFirst is cleared only after a successful response, so after a failed first load the
        // next request shows loading state 1 again.
        if (isFirst) {
            pullToRefreshLayout.showView(1);
        }
        // Page 1 always starts from an empty list, whether it comes from the first load or from
        // refresh.
        if (page ==1 )
            list_data.clear();
        Map<String, String> values = new HashMap<>();
        values.put("organizationId", jydId + "");
        values.put("type", "0");
        values.put("page", page + "");
        values.put("pageSize", "10");
        // The user's own organization is sent apart from organizationId, which names the
        // organization whose results are listed; a missing preference is sent as an empty string.
        values.put("userOrganizationId",SharedPrefUtils.getString(getActivity(),"userOrId",""));
        values.put("permissionCode","appInspectionPublicity:select");
        values.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(),"id","-1")));
        values.put("permissionOrgId", SharedPrefUtils.getString(getActivity(),"organizationId",""));
        loadDataPost("https://www.inspection-platform.example/zsagov/app/checkDsf/getMyResultList", values,
                new MyStringCallback(getActivity(), new DealCallBacks() {

                    @Override
                    public void onSuccess(String response, int total, String msg, int code) {
                        // The null checks cover a response that arrives after onDestroyView has
                        // unbound the views; processSellerList makes the same check before
                        // switching states.
                        processSellerList(response);
                        if (page == 1) {
                            if (pullToRefreshLayout != null)
                                pullToRefreshLayout.finishRefresh();
                        }
                        if (page != 1)
                            if (pullToRefreshLayout != null)
                                pullToRefreshLayout.finishLoadMore();
                        isFirst = false;
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int code) {
                        // Both animations are ended because a failure may follow either a
                        // pull-down or a pull-up.
                        if (pullToRefreshLayout != null) {
                            pullToRefreshLayout.finishRefresh();
                            pullToRefreshLayout.finishLoadMore();
                        }
                        // A failure steps page back one, so the next loadMore asks for the failed page again.
                        if (page > 1) {
                            page -= 1;
                        }
                        // Unlike an empty result, a failure leaves the layout's state as it was
                        // and only shows the server's message.
                        ToastUtil.showToast(getActivity(), msg);
                    }
                }));
    }

    private void processSellerList(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String listJson = json.getString("rows");
            Gson gson = new Gson();
            List<ESCFBean> list = gson.fromJson(listJson, new TypeToken<List<ESCFBean>>() {
            }.getType());
            // An empty later page only shows a toast and leaves page unchanged; an empty first
            // page switches the layout to state 2.
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (pullToRefreshLayout != null)
                        pullToRefreshLayout.showView(2);
                }
                return;
            }
            if (pullToRefreshLayout != null)
                pullToRefreshLayout.showView(0);
            // Rows are appended, so pages 1 and 2 of ten rows each give twenty items.
            list_data.addAll(list);
            mAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        // The adapter is notified right after clearing, so old rows disappear while page 1 is
        // loading.
        page = 1;
        list_data.clear();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        // page goes up before the request; onFailure steps it back if the load fails.
        page++;
        getEnterpriseList();

    }
}
