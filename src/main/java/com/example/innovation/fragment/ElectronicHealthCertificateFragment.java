/*
 * Shows a paged, pull-to-refresh list of health certificates for one organization.
 * onActivityCreated picks the organization id, sets up the list and adapter, and loads page 1.
 * refresh clears the list and goes back to page 1, loadMore moves to the next page, and both then
 * call getData. getData posts the page request; on success processSellerList appends the parsed
 * rows to the list the adapter shows, and on failure the page number is stepped back.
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
import com.example.innovation.adapter.ElectronicHealthCertificateAdapter;
import com.example.innovation.bean.HealthCertificateBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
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

public class ElectronicHealthCertificateFragment extends MyBaseFragment implements BaseRefreshListener {
    Unbinder unbinder;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    private final boolean isFirst = true;
    private List<HealthCertificateBean> list;
    private ElectronicHealthCertificateAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Page number sent with each request, starting at 1; the callbacks read page 1 as a pending
     * refresh and any higher page as a pending load-more.
     */
    private int page = 1;
    private String mOrganizationId;

    public ElectronicHealthCertificateFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_electronic_health_certificate,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The intent's sellerId is used unless it is missing or "-1"; in that case the saved jydId
        // is used instead, which itself falls back to "-1".
        mOrganizationId = getActivity().getIntent().getStringExtra("sellerId");
        if ("-1".equals(mOrganizationId) || mOrganizationId == null) {
            mOrganizationId = SharedPrefUtils.getString(getActivity(), "jydId", "-1");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        progressDialog = ShowDialog(R.string.please_wait);
        // The adapter holds this same list object, so later addAll and clear calls on it change
        // what is shown once notifyDataSetChanged runs.
        list = new ArrayList<>();
        adapter = new ElectronicHealthCertificateAdapter(getActivity(),
                list);
        recyclerView.setAdapter(adapter);
        getData();
    }


    private void getData() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(mOrganizationId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        loadDataPost("https://api.innovation.example/zsagov/app/healthCertificate/getHealthCertificatePageInfo", map,
                new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String json, int resultCode, String responseMsg, int currentPage) {
                progressDialog.cancel();
                processSellerList(json);
                // Page 1 means the first load or a pull-to-refresh started this request, so the
                // refresh gesture is closed; any later page closes a load-more instead.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String json, int resultCode, String responseMsg, int currentPage) {
                progressDialog.cancel();
                // Either gesture may be pending here, so both are finished. With page stepped back
                // one, the next loadMore asks for the failed page again.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page -= 1;
                }
                Toast.makeText(getActivity(), responseMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void processSellerList(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String rows = object.getString("rows");
            List<HealthCertificateBean> beanList = new Gson().fromJson(rows, new TypeToken<List<HealthCertificateBean>>() {
            }.getType());
            // An empty or absent rows array on page 1 calls showView(2); on a later page the rows
            // already shown stay and a toast says there is no more data.
            if (beanList == null || beanList.size() == 0) {
                if (page != 1)
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                else
                    pullToRefreshLayout.showView(2);
            } else {
                // Rows are appended rather than replaced, so paging builds up the list; refresh is
                // what empties it first.
                pullToRefreshLayout.showView(0);
                list.addAll(beanList);
                adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            // Body text that is not valid JSON, or has no rows key, ends here with a load-failed
            // toast, and page is not stepped back.
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        // Old rows are dropped before page 1 is requested, so the new first page is not appended
        // after them; adapter is null only before onActivityCreated has run.
        list.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        page = 1;
        getData();
    }

    @Override
    public void loadMore() {
        // Page is moved forward before the request; if the request fails, onFailure steps it back,
        // e.g. 3 becomes 4, the call fails, and page returns to 3.
        page++;
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, which clears the bound view
        // fields.
        unbinder.unbind();
    }
}
