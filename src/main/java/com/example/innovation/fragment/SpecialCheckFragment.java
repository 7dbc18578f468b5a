/*
 * Shows a paged list of special-check results for one organization, ten rows at a time from a POST
 * endpoint, held in list_data, which the adapter reads directly. The organization id is fixed in
 * onCreate, and onActivityCreated wires the adapter and pull-to-refresh and then loads page 1.
 * Pull-down (refresh) resets page to 1 and pull-up (loadMore) advances it; both go through
 * getEnterpriseList, whose callback parses and appends rows through processSellerList. A progress
 * dialog covers each request, and an EventBus message with code 390 puts the layout into its
 * refreshing state from elsewhere in the app.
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
import com.example.innovation.adapter.SpecialCheckAdapter;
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

/**
 * Fragment:专项检查
 */
public class SpecialCheckFragment extends MyBaseFragment implements BaseRefreshListener {

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    Unbinder unbinder;
    private SpecialCheckAdapter companyPublicityAdapter;
    private String jydId;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id comes from the host activity's "sellerId" extra. The value "-1" means none was
        // passed, so the id saved in shared preferences under "jydId" is used, and that lookup
        // itself falls back to "-1".
        jydId = getActivity().getIntent().getStringExtra("sellerId");
        if ("-1".equals(jydId)) {
            jydId = SharedPrefUtils.getString(getActivity(),"jydId","-1");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_administrative_check, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The dialog is created once per view and shown by every request in getEnterpriseList;
        // both callbacks cancel it.
        progressDialog = ShowDialog(R.string.please_wait);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so each view creation pairs one
        // register with one unregister.
        EventBus.getDefault().register(this);
        // The adapter holds list_data itself, so rows change by editing that list and calling
        // notifyDataSetChanged, never by replacing the list.
        companyPublicityAdapter = new SpecialCheckAdapter(getActivity(),list_data);
        mRecyclerView.setAdapter(companyPublicityAdapter);
        mScrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        // Clearing drops rows the fragment instance kept from an earlier view before page 1 is
        // requested again; page itself is not reset here.
        list_data.clear();
        getEnterpriseList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    private int page = 1;

    private final List<ESCFBean> list_data= new ArrayList<>();

    private boolean isFirst = true;

    private void getEnterpriseList() {
        progressDialog.show();
        // Page 1 always starts from an empty list, so a first page never appends to rows that came
        // before it.
        if (page ==1 )
            list_data.clear();
        Map<String, String> values = new HashMap<>();
        // Appending an empty string turns a null id into the text "null" instead of throwing.
        values.put("organizationId", jydId + "");
        values.put("type", "0");
        values.put("isOpen", "2");
        values.put("page", page + "");
        values.put("pageSize", "10");
        values.put("permissionCode", "appInspectionPublicity:select");
        values.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(),"id","-1")));
        values.put("permissionOrgId", SharedPrefUtils.getString(getActivity(),"organizationId",""));
        loadDataPost("https://www.inspection-platform.example/zsagov/app/checkSpecial/getMyResultList", values,
                new MyStringCallback(getActivity(), new DealCallBacks() {

                    @Override
                    public void onSuccess(String response, int total, String msg, int code) {
                        progressDialog.cancel();
                        processSellerList(response);
                        // Page 1 came from the first load or a pull-down, so the refresh animation
                        // is ended; any later page came from loadMore. The null checks cover a
                        // response that arrives after onDestroyView has unbound the views.
                        if (page == 1 && pullToRefreshLayout != null)
                            pullToRefreshLayout.finishRefresh();
                        if (page != 1 && pullToRefreshLayout != null)
                            pullToRefreshLayout.finishLoadMore();
                        isFirst = false;
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int code) {
                        progressDialog.cancel();
                        if (pullToRefreshLayout != null) {
                            pullToRefreshLayout.finishRefresh();
                            pullToRefreshLayout.finishLoadMore();
                        }
                        // On page 1 the layout switches to state 2, the same state used for an
                        // empty first page; on a later page it returns to state 0 so the rows
                        // already loaded stay visible.
                        if (page == 1) {
                            if (pullToRefreshLayout != null)
                                pullToRefreshLayout.showView(2);
                        } else if (pullToRefreshLayout != null) {
                            pullToRefreshLayout.showView(0);
                        }
                        // Stepping page back means a failed page 3 leaves page at 2, so the next
                        // loadMore asks for page 3 again.
                        if (page > 1)
                            page--;
                        ToastUtil.showToast(getActivity(), msg);
                    }
                }));
    }

    private void processSellerList(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // The rows sit as a JSON array under "rows"; a missing key throws JSONException and
            // ends in the catch below.
            String listJson = json.getString("rows");
            Gson gson = new Gson();
            List<ESCFBean> list = gson.fromJson(listJson, new TypeToken<List<ESCFBean>>() {
            }.getType());
            if (list == null || list.size() == 0) {
                // An empty later page only shows a toast and leaves page as it is; an empty first
                // page switches the layout to state 2.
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
            if ( list!= null){
                // New rows are appended, so after pages 1 and 2 of ten rows each the list holds
                // twenty.
                list_data.addAll(list);
                companyPublicityAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void refresh() {
        // Resetting page and clearing the list before the request means the adapter shows no rows
        // until page 1 arrives.
        page = 1;
        list_data.clear();
        if (companyPublicityAdapter != null)
            companyPublicityAdapter.notifyDataSetChanged();
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        // page goes up before the request; onFailure steps it back if the load fails.
        page++;
        getEnterpriseList();

    }

    public void onEventMainThread(BanzuEvent obj) {
        // Only code 390 is acted on; every other message code is ignored.
        if (obj.getMsgcode()==390) {
            pullToRefreshLayout.setRefeshing();
        }
    }
}
