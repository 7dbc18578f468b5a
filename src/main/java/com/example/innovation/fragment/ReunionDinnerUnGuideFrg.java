/*
 * Shows a paged, pull-to-refresh list of year-dinner records fetched by POST for the stored
 * organization, filtered by a keyword taken first from the fragment arguments and later from
 * search events. Becoming visible, a pull-down, a return from the detail screen and a search event
 * each reset to page 1, clear the list and refetch; loading more raises the page and appends.
 * Every fetch takes a new sequence number so only the latest reply updates the list, and
 * processList appends the parsed rows and sends the unread count to the host, which must be a
 * ReunionDinnerActivity.
 */
package com.example.innovation.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.ReunionDinnerActivity;
import com.example.innovation.activity.ReunionDinnerDetailActivity;
import com.example.innovation.adapter.ReunionDinnerAdapter;
import com.example.innovation.bean.ReunionDinnerEvent;
import com.example.innovation.bean.ReunionDinnerMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.FrgReunionDinnerBinding;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReunionDinnerUnGuideFrg extends LazyFragment implements BaseRefreshListener {

    private PullToRefreshLayout mRefreshLayout ;
    private RecyclerView mRecyclerView ;
    private FrgReunionDinnerBinding mBinding ;
    private ReunionDinnerAdapter mAdapter ;
    /**
     * The adapter renders this same list, so every reset clears it in place rather than replacing
     * it.
     */
    private List<ReunionDinnerMo.RowsMo.ReunionDinnerInMo> mMoList ;
    /**
     * One-based page of the current request; loadMore raises it and a failed load-more lowers it
     * back.
     */
    private int page = 1 ;
    private String mKeyWord ;
    private ProgressDialog progressDialog ;
    /**
     * Counts issued list requests; a callback whose captured number no longer equals this one is
     * stale and ignored.
     */
    private int mRequestSeq ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments() ;
        // The fragment must be created with an arguments bundle, since a null one throws here; a
        // missing "content" key leaves the keyword null.
        mKeyWord = bundle.getString("content") ;
    }

    @Override
    protected void onUserVisible(boolean isVisibleToUser) {
        super.onUserVisible(isVisibleToUser);
        if (isVisibleToUser) {
            page = 1 ;
            if (mMoList != null && mMoList.size() > 0) {
                mMoList.clear();
                mAdapter.notifyDataSetChanged();
            }
            getReunionDinnerList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setUserVisibleHint(true);
        return inflater.inflate(R.layout.frg_reunion_dinner,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        progressDialog = ShowDialog(R.string.please_wait);
        mBinding = (FrgReunionDinnerBinding) DataBindingUtil.bind(view);
        mRefreshLayout = mBinding.activityRecyclerView ;
        mRefreshLayout.setRefreshListener(this);
        mRecyclerView = mBinding.recyclerView ;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mMoList = new ArrayList<>();
        mAdapter = new ReunionDinnerAdapter(getActivity(),mMoList);
        mAdapter.setListener(new ReunionDinnerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ReunionDinnerMo.RowsMo.ReunionDinnerInMo mo) {
                Intent intent = new Intent(getActivity(),ReunionDinnerDetailActivity.class);
                intent.putExtra("id",mo.id);
                // Request code 67 is the one onActivityResult checks to reload after the detail
                // screen closes.
                startActivityForResult(intent,67);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 返回的确定
        if (requestCode == 67){
            page = 1 ;
            mMoList.clear();
            getReunionDinnerList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void refresh() {
        page = 1 ;
        mMoList.clear();
        mAdapter.notifyDataSetChanged();
        getReunionDinnerList();
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        page ++ ;
        getReunionDinnerList();
    }

    /**
     * 查询年会列表
     * 参数 :
     * orgId 经营点id
     */
    private void getReunionDinnerList() {

        // Capturing the sequence number and the page lets each callback tell whether a newer
        // request has superseded this one and what kind of load it was.
        final int seq = ++mRequestSeq ;
        final int reqPage = page ;
        Map<String, String > param = new HashMap<>();
        // orgId, supId and permissionOrgId all take the same stored organizationId, empty when
        // absent; pageSize is fixed at 10 rows.
        param.put("orgId",SharedPrefUtils.getString(getActivity(),"organizationId",""));
        param.put("page",String.valueOf(page));
        param.put("pageSize",String.valueOf(10));
        param.put("orgName",mKeyWord);
        param.put("checked","2");
        param.put("supId",SharedPrefUtils.getString(getActivity(),"organizationId",""));
        param.put("permissionCode", "appgovYeardinner:select");
        param.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        param.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://api.example/gov/app/yearDinner/getList", param, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String data, int id, String status, int code) {

                // Only the newest request may touch the list. If a refresh superseded a load-more,
                // say page 2 sent as seq 5 and then a pull-down sending seq 6 for page 1, the seq
                // 5 reply still stops the load-more spinner, because the seq 6 reply only finishes
                // the refresh.
                if (seq != mRequestSeq) {
                    if (page == 1 && reqPage != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                progressDialog.cancel();
                Log.i("GET_YEAR_DINNER_LIST",data);
                // page still equals reqPage here, since every change to it goes with a new
                // request, so this stops the indicator that started the load.
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                processList(data);
            }

            @Override
            public void onFailure(String data, int id, String status, int code) {

                if (seq != mRequestSeq) {
                    if (page == 1 && reqPage != 1) {
                        mRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                progressDialog.cancel();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (page == 1) {
                    mRefreshLayout.showView(2);
                } else {
                    mRefreshLayout.showView(0);
                    // Rolls the page back so the next load-more asks for the same page: a failed
                    // page 3 returns it to 2 and the next loadMore requests 3 again.
                    page-- ;
                }
                ToastUtil.showToast(getActivity(), status);
            }
        }));
    }

    /**
     * 解析列表
     * @param data 参数
     */
    private void processList(String data) {

        Gson gson = new Gson();
        // Gson returns null for empty input, which ends in the failure toast below.
        ReunionDinnerMo mo = gson.fromJson(data,ReunionDinnerMo.class);
        if (mo != null){
            List<ReunionDinnerMo.RowsMo.ReunionDinnerInMo> list = mo.rows.yearDinnerVoList ;
            if (list == null || list.size() == 0){
                // An empty page after the first means the end was reached, so only a toast is
                // shown and loaded rows stay; an empty first page shows the same state as a failed
                // first page.
                if (page != 1){
                    Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                } else {
                    mRefreshLayout.showView(2);
                }
            } else {
                // 改变消息数量
                ((ReunionDinnerActivity)getActivity()).setRedDot(0,mo.rows.unReadCount);
                mRefreshLayout.showView(0);
                // Rows are appended, so a page-1 load relies on the caller having cleared the list
                // first.
                mMoList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(getActivity(),"加载失败，请稍后再试！",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInvisibleFragment() {

    }

    @Override
    public void onVisibleFragment() {

    }

    /**
     * EventBus delivers posted ReunionDinnerEvent objects here on the main thread; only code 67
     * aimed at position 0 starts a new search with the event's keyword.
     */
    public void onEventMainThread(ReunionDinnerEvent event) {

        // 搜索
        if (event.getMsgCode() == 67
                && event.getPosition() == 0){
            mKeyWord = event.getKeyWord() ;
            page = 1 ;
            mMoList.clear();
            // The dialog is cancelled by whichever callback of the matching request runs.
            progressDialog.show();
            getReunionDinnerList();
        }
    }
}
