/*
 * Lists inspection results for one organization, page by page, in a pull-to-refresh RecyclerView.
 * The organization id comes from the intent extra sellerId, or from the stored jydId when that
 * extra is "-1". Each request also carries the stored user id and organization id as permission
 * parameters. refresh and loadMore set page and call getEnterpriseList, whose callback parses the
 * rows array and appends it to list_data, the list the adapter shows. While the view exists the
 * fragment is registered on EventBus, so a BanzuEvent with code 390 can put the layout into its
 * refreshing state.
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
import com.example.innovation.adapter.XZPublicityAdapter;
import com.example.innovation.bean.ESCFBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdministrativeCheckFragment extends MyBaseFragment implements BaseRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private XZPublicityAdapter companyPublicityAdapter;
    private String jydId;
    private ProgressDialog progressDialog;

    private int page = 1;
    private final List<ESCFBean> list_data = new ArrayList<>();
    private boolean isFirst = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so it is resolved once per fragment instance and kept when the view is
        // recreated.
        jydId = getActivity().getIntent().getStringExtra("sellerId");
        if ("-1".equals(jydId)) {
            jydId = SharedPrefUtils.getString(getActivity(), "jydId", "-1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_administrative_check, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created with each new view, before any request can run, because getEnterpriseList shows
        // this dialog and both callbacks cancel it.
        progressDialog = ShowDialog(R.string.please_wait);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registration is paired with unregister in onDestroyView, so it lasts exactly as long as
        // the view, and events stop before the views are unbound.
        EventBus.getDefault().register(this);
        companyPublicityAdapter = new XZPublicityAdapter(getActivity(), list_data);
        mRecyclerView.setAdapter(companyPublicityAdapter);
        mScrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        // list_data is final and survives view recreation. Clearing it here makes the new adapter
        // start empty, and the page counter starts again at 1.
        page = 1;
        list_data.clear();
        getEnterpriseList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    private String rootUrl = "https://www.food-safety.example/gov/";

    private void getEnterpriseList() {
        progressDialog.show();
        // Covers the first load as well as refresh, so a page-1 response never lands on top of old
        // rows.
        if (page == 1) {
            list_data.clear();
        }

        Map<String, String> map = new HashMap<>();
        map.put("organizationId", "" + jydId);
        map.put("type", "0");
        map.put("page", "" + page);
        map.put("pageSize", "10");
        map.put("permissionCode", "appInspectionPublicity:select");
        // Falls back to "-1" for the user and to an empty string for the organization when nothing
        // was stored.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost(rootUrl + "app/check/getMyResultList", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int result, String msg, int code) {
                progressDialog.cancel();
                processSellerList(response);
                // Page 1 came from the first load or a refresh, and any other page came from
                // loadMore, so only the matching animation is ended. The null checks drop
                // responses that arrive after unbind has cleared the field.
                if (page == 1 && pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1 && pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishLoadMore();
                }
                isFirst = false;
            }

            @Override
            public void onFailure(String response, int result, String msg, int code) {
                progressDialog.cancel();
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishRefresh();
                    pullToRefreshLayout.finishLoadMore();
                }
                // A failed first page shows the same state 2 as an empty result. A failed later
                // page steps page back: with pages 1 and 2 loaded, a failed page 3 leaves page at
                // 2, and the next loadMore asks for 3 again.
                if (page == 1) {
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.showView(2);
                    }
                } else {
                    page--;
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.showView(0);
                    }
                }
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("rows");
            List<ESCFBean> mlist = new Gson().fromJson(result, new TypeToken<List<ESCFBean>>() {
            }.getType());
            if (mlist == null || mlist.size() == 0) {
                // An empty later page keeps the rows already shown and only shows a toast, and
                // page is not stepped back for it.
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.showView(2);
                    }
                }
                return;
            }
            if (pullToRefreshLayout != null) {
                pullToRefreshLayout.showView(0);
            }
            if (mlist != null) {
                list_data.addAll(mlist);
                companyPublicityAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        page = 1;
        list_data.clear();
        if (companyPublicityAdapter != null) {
            companyPublicityAdapter.notifyDataSetChanged();
        }
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        page++;
        getEnterpriseList();
    }

    /**
     * EventBus calls this on the main thread for each posted BanzuEvent. Because the fragment is
     * registered only while the view is bound, pullToRefreshLayout is not null here. Codes other
     * than 390 are ignored.
     */
    public void onEventMainThread(BanzuEvent event) {
        switch (event.getMsgcode()) {
            case 390:
                pullToRefreshLayout.setRefeshing();
                break;
        }
    }

}
