/*
 * Shows an organisation's health-certificate images in a two-column grid, loaded in a single
 * request. onCreateView only inflates and binds the views. onActivityCreated resolves the
 * organisation id, builds the adapter over list and picArrays, turns off the pull gestures and
 * calls getData. getData shows a progress dialog and posts organizationId. On success it parses a
 * JSON array into list and copies each entry's healthImg into picArrays; on failure it closes the
 * dialog and shows the server message as a toast. onDestroyView releases the bindings.
 */
package com.example.innovation.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.adapter.HealthCertificatePhotoAdapter;
import com.example.innovation.bean.HealthCertificatePhotoBean;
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

public class HealthCertificatePhotoFragment extends MyBaseFragment implements BaseRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    Unbinder unbinder;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    private final boolean isFirst = true;
    private List<HealthCertificatePhotoBean> list;
    private HealthCertificatePhotoAdapter adapter;
    private final int page = 1;
    private ProgressDialog progressDialog;
    /**
     * Image strings passed to the adapter alongside list; getData fills it after appending to
     * list.
     */
    private final ArrayList<String> picArrays = new ArrayList<>();
    private String mOrganizationId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_certificate_photo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取到机构id，异常值时使用本地保存的id
        mOrganizationId = getActivity().getIntent().getStringExtra("sellerId");
        if ("-1".equals(mOrganizationId) || mOrganizationId == null) {
            mOrganizationId = SharedPrefUtils.getString(getActivity(), "jydId", "-1");
        }
        // 两列的网格LayoutManager
        recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        scrollLayout.bindScrollBack();
        // With both gestures off, the grid is filled by the getData call at the end of this
        // method.
        pullToRefreshLayout.setCanRefresh(false);
        pullToRefreshLayout.setCanLoadMore(false);
        // The dialog has to exist before getData runs, because getData calls show on it first.
        progressDialog = ShowDialog(R.string.please_wait);
        list = new ArrayList<>();
        adapter = new HealthCertificatePhotoAdapter(getActivity(), list, picArrays);
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", mOrganizationId + "");
        loadDataPost("https://api.example/zsagov/app/organizationEmployee/selectHealthImgByOrganizationId", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int id, String msg, int code) {
                // The dialog is closed before parsing, so it closes whether the result is empty or
                // not.
                progressDialog.cancel();
                List<HealthCertificatePhotoBean> list1 = new Gson().fromJson(response, new TypeToken<List<HealthCertificatePhotoBean>>(){}.getType());
                if (list1 == null || list1.size() == 0) {
                    pullToRefreshLayout.showView(2);
                } else {
                    pullToRefreshLayout.showView(0);
                    list.addAll(list1);
                    // The loop runs over every entry now in list, not just the newly parsed list1.
                    for (HealthCertificatePhotoBean picBean : list) {
                        picArrays.add(picBean.getHealthImg());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String response, int id, String msg, int code) {
                progressDialog.cancel();
                // Both indicators are finished even though the pull gestures are off.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    @Override
    public void refresh() {
        // Clears the rows and notifies the adapter before refetching; the null check covers a call
        // made before onActivityCreated.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getData();
    }

    /**
     * Left empty because the whole set arrives in one response.
     */
    @Override
    public void loadMore() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that the bound view fields are cleared once the view is torn down.
        unbinder.unbind();
    }
}
