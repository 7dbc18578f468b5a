/*
 * Lists paged result records, ten per page, for an organization id resolved in onCreate, with
 * pull-to-refresh and load-more. page is the cursor shared by refresh, loadMore and
 * getEnterpriseList, and the request also carries a fixed permission code plus user and
 * organization ids read from shared preferences. Successful responses are parsed by
 * processSellerList and appended to list_data before the adapter is notified. Views are only bound
 * between onCreateView and onDestroyView, so the callbacks check the layout for null.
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
import com.example.innovation.adapter.QuantizationRateAdapter;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuantizationRateFragment extends MyBaseFragment implements BaseRefreshListener {

    private int page = 1;

    private QuantizationRateAdapter mAdapter;

    /**
     * Final and filled in place: it is cleared on page-1 requests and on refresh, and appended to
     * on each non-empty success.
     */
    private final List<ESCFBean> list_data = new ArrayList<>();

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    /**
     * Cleared only on success, so showView(1) repeats on each request until one succeeds.
     */
    private boolean isFirst = true;

    Unbinder unbinder;

    private String jydId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's "sellerId" extra is used directly unless it equals "-1"; in that case the
        // stored "jydId" preference replaces it, and that preference itself defaults to "-1".
        jydId = getActivity().getIntent().getStringExtra("sellerId");
        if ("-1".equals(jydId)) {
            jydId = SharedPrefUtils.getString(getActivity(), "jydId", "-1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_administrative_check, container, false);
        unbinder = ButterKnife.bind(this, root);

        // The layout manager is set here, while the adapter is attached later in
        // onActivityCreated.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = new QuantizationRateAdapter(getActivity(), list_data);
        mRecyclerView.setAdapter(mAdapter);

        mScrollLayout.bindScrollBack();

        //下拉刷新
        pullToRefreshLayout.setRefreshListener(this);

        // page is not reset here, so this clear is what empties rows kept from an earlier view
        // when page is above 1.
        list_data.clear();
        getEnterpriseList();
    }

    //请求数据
    private void getEnterpriseList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
        }
        // On page 1 the list is cleared before posting, so a refresh or first load never appends
        // to old rows.
        if (page == 1) {
            list_data.clear();
        }
        // Besides paging, the request sends type "0", a permission code and the stored user and
        // organization ids; missing preferences fall back to "-1" and an empty string.
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", "" + jydId);
        params.put("type", "0");
        params.put("page", "" + page);
        params.put("pageSize", "10");
        params.put("permissionCode","appInspectionPublicity:select");
        params.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("permissionOrgId",SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://www.backend.example/zsagov/app/checkLhfj/getMyResultList", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                processSellerList(response);
                // page decides which gesture to finish, and the null checks skip layout calls once
                // unbind has cleared the views.
                if (page == 1 && pullToRefreshLayout != null)
                    pullToRefreshLayout.finishRefresh();
                if (page != 1 && pullToRefreshLayout != null)
                    pullToRefreshLayout.finishLoadMore();
                // Any completed response, even an empty one, ends the first-load state.
                isFirst = false;
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishRefresh();
                    pullToRefreshLayout.finishLoadMore();
                }
                // A failed load-more steps paging back one page.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    private void processSellerList(String response) {
        try {
            // A missing "rows" field or malformed JSON goes to the catch and shows a failure
            // toast.
            JSONObject object = new JSONObject(response);
            String rows = object.getString("rows");

            Type type = new TypeToken<List<ESCFBean>>() {
            }.getType();

            List<ESCFBean> beans = new Gson().fromJson(rows, type);
            // An empty page 1 calls showView(2); an empty later page only shows a toast and keeps
            // page advanced.
            if (beans == null || beans.size() == 0) {
                if (page != 1)
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                else if (pullToRefreshLayout != null)
                    pullToRefreshLayout.showView(2);
            } else {
                if (pullToRefreshLayout != null)
                    pullToRefreshLayout.showView(0);
                list_data.addAll(beans);
                mAdapter.notifyDataSetChanged();
            }


        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        // Resets to page 1 and empties the list before reloading.
        page = 1;
        list_data.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        // The page advances first; onFailure undoes that, so the same page is requested again.
        page++;
        getEnterpriseList();
    }
}
