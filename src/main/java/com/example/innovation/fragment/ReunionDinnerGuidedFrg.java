/*
 * Loads a paged, keyword-filtered list for the user's organization into a pull-to-refresh
 * RecyclerView. The keyword starts from the "content" argument and can be replaced by an EventBus
 * event. Each reload path resets page to 1 and empties mMoList before calling
 * getReunionDinnerList: becoming visible, pull to refresh, returning from the detail screen with
 * request code 67, or a keyword event. loadMore only advances page. Each request takes a sequence
 * number so callbacks of superseded requests are dropped, and accepted rows are appended to the
 * list the adapter shares while the host activity's red dot takes the response's unread count.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 *
 * 年夜饭登记
 */
public class ReunionDinnerGuidedFrg extends LazyFragment implements BaseRefreshListener {

    private FrgReunionDinnerBinding mBinding;
    private ReunionDinnerAdapter mAdapter;
    private int page = 1;
    /**
     * Incremented for every request; a callback whose captured number no longer matches belongs to
     * a superseded request and is ignored.
     */
    private int mRequestSeq;
    /**
     * Sent as orgName. Set from the "content" argument in onCreate and replaced by a keyword
     * event.
     */
    private String mKeyWord;
    private PullToRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private List<ReunionDinnerMo.RowsMo.ReunionDinnerInMo> mMoList;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy. getArguments must return a bundle
        // here or the next line throws.
        EventBus.getDefault().register(this);
        mKeyWord = getArguments().getString("content");
    }

    @Override
    protected void onUserVisible(boolean isVisible) {
        super.onUserVisible(isVisible);
        if (isVisible) {
            // Every time the fragment becomes visible it starts over from page 1 with an empty
            // list instead of keeping earlier rows.
            page = 1;
            if (mMoList != null && mMoList.size() > 0) {
                mMoList.clear();
                mAdapter.notifyDataSetChanged();
            }
            getReunionDinnerList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setUserVisibleHint(true);
        return inflater.inflate(R.layout.frg_reunion_dinner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = ShowDialog(R.string.please_wait);
        mBinding = DataBindingUtil.bind(view);
        mRefreshLayout = mBinding.activityRecyclerView;
        mRefreshLayout.setRefreshListener(this);
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mMoList is the same list the adapter renders, so clearing or adding to it changes what
        // is shown once the adapter is notified.
        mMoList = new ArrayList<>();
        mAdapter = new ReunionDinnerAdapter(getActivity(), mMoList);
        mAdapter.setListener(new ReunionDinnerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ReunionDinnerMo.RowsMo.ReunionDinnerInMo moList) {
                Intent intent = new Intent(getActivity(), ReunionDinnerDetailActivity.class);
                intent.putExtra("id",moList.id);
                // Request code 67 is the one onActivityResult waits for to reload the list.
                startActivityForResult(intent,67);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code reloads, so even backing out of the detail screen refreshes from page 1.
        if(requestCode == 67){
            page = 1;
            mMoList.clear();
            getReunionDinnerList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onVisibleFragment() {

    }

    @Override
    public void onInvisibleFragment() {

    }

    @Override
    public void refresh() {
        page = 1;
        mMoList.clear();
        mAdapter.notifyDataSetChanged();
        getReunionDinnerList();
    }

    @Override
    public void loadMore() {
        page++;
        getReunionDinnerList();
    }

    private void getReunionDinnerList(){
        Map<String, String> params = new HashMap<>();
        params.put("orgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(10));
        params.put("orgName", mKeyWord);
        params.put("checked", "1");
        params.put("supId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        params.put("permissionCode","appgovYeardinner:select");
        params.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(getActivity(),"id","-1")));
        params.put("permissionOrgId",SharedPrefUtils.getString(getActivity(),"organizationId",""));
        // Capturing the sequence number and the page at send time lets the callbacks tell whether
        // this request is still the latest and whether it was a load more.
        final int requestSeq = ++mRequestSeq;
        final int requestPage = page;

        loadDataPost("https://www.gov-platform.example/govapi/app/yearDinner/getList", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalCount, String msg, int code) {
                // Example: a load more sends page 2 as seq 5, then a refresh sends page 1 as seq
                // 6. When seq 5 answers, 5 differs from 6, so its rows are dropped. Page is now 1
                // while requestPage was 2, so the load-more spinner it started is stopped.
                if (requestSeq != mRequestSeq) {
                    if (page == 1 && requestPage != 1) mRefreshLayout.finishLoadMore();
                    return;
                }
                // The dialog is shown only on the keyword-event path; cancelling it here covers
                // that case and does nothing visible otherwise.
                progressDialog.cancel();
                Log.i("GET_YEAR_DINNER_LIST", response);
                // Only the latest request gets here, so page still matches the request that
                // produced this response.
                if (page == 1)
                    mRefreshLayout.finishRefresh();
                else mRefreshLayout.finishLoadMore();
                processList(response);
            }

            @Override
            public void onFailure(String response, int totalCount, String msg, int code) {
                if (requestSeq != mRequestSeq) {
                    if (page == 1 && requestPage != 1) mRefreshLayout.finishLoadMore();
                    return;
                }
                progressDialog.cancel();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // On failure a later page is rolled back so it is requested again. A failed first page switches to view 2, and
                // a later page returns to view 0 with the loaded rows left in place.
                if (page == 1)
                    mRefreshLayout.showView(2);
                else
                    mRefreshLayout.showView(0);
                if (page > 1) page--;
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Parses the whole response with Gson into ReunionDinnerMo and reads rows.yearDinnerVoList. A
     * null parse result shows a load-failed toast and leaves the list as it is.
     */
    private void processList(String response) {
        ReunionDinnerMo reunionDinnerMo = new Gson().fromJson(response, ReunionDinnerMo.class);
        if (reunionDinnerMo != null) {
            List<ReunionDinnerMo.RowsMo.ReunionDinnerInMo> moList = reunionDinnerMo.rows.yearDinnerVoList;
            // Empty page 1 shows view 2, and an empty later page keeps the rows with a toast. When
            // rows arrive, the host must be a ReunionDinnerActivity for the cast below, and its
            // red dot at index 1 takes rows.unReadCount.
            if (moList == null || moList.size() == 0) {
                if (page == 1) {
                    mRefreshLayout.showView(2);
                } else {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
            } else {
                ((ReunionDinnerActivity)getActivity()).setRedDot(1, reunionDinnerMo.rows.unReadCount);
                mRefreshLayout.showView(0);
                mMoList.addAll(moList);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * EventBus calls this on the main thread. Only events with code 67 and position 1 act: they
     * take the new keyword, restart at page 1 with an empty list and show the blocking dialog
     * before reloading.
     */
    public void onEventMainThread(ReunionDinnerEvent event) {
        if (event.getMsgCode() == 67) {
            int position = event.getPosition();
            if (position == 1) {
                mKeyWord = event.getKeyWord();
                page = 1;
                mMoList.clear();
                progressDialog.show();
                getReunionDinnerList();
            }
        }
    }
}
