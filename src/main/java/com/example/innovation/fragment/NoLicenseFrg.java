/*
 * Lists records from the unReport select endpoint in a pull-to-refresh RecyclerView, ten per page,
 * sending isAll "1" with the stored organizationId, the user id and an optional name keyword. The
 * list reloads from page 1 when onUserVisible reports the fragment visible, on pull-down refresh,
 * on a RESULT_OK for request code 67, and on a ReunionDinnerEvent with msgCode 77 and position 1.
 * Pull-up asks for the next page. mMoList is shared with NoLicenseAdapter, each change to it is
 * followed by notifyDataSetChanged, and a tap opens NoLicenseDetailActivity for the item's id.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.innovation.activity.NoLicenseDetailActivity;
import com.example.innovation.adapter.NoLicenseAdapter;
import com.example.innovation.bean.NoLicenseMo;
import com.example.innovation.bean.ReunionDinnerEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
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

public class NoLicenseFrg extends LazyFragment implements BaseRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout mRefreshLayout;
    private NoLicenseAdapter mAdapter;
    private List<NoLicenseMo> mMoList;
    private int page = 1;
    private ProgressDialog progressDialog;
    private String mKeyWord;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // mKeyWord may be null when "content" is absent, and getList then sends an empty name;
        // getArguments itself must return a bundle.
        mKeyWord = getArguments().getString("content");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onUserVisible(boolean isVisibleToUser) {
        super.onUserVisible(isVisibleToUser);
        // mMoList is null until onViewCreated has run, hence the null check. When it holds rows
        // they are cleared, so page 1 replaces them rather than being appended after them.
        if (isVisibleToUser) {
            //可见 才去加载数据
            page = 1;
            if (mMoList != null && mMoList.size() > 0) {
                mMoList.clear();
                mAdapter.notifyDataSetChanged();
            }
            getList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setUserVisibleHint(true);
        View view = inflater.inflate(R.layout.frg_reunion_dinner, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // progressDialog, mMoList and mAdapter are created here, and every later load and refresh
        // uses them.
        progressDialog = ShowDialog(R.string.please_wait);
        mRefreshLayout.setRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMoList = new ArrayList<>();
        mAdapter = new NoLicenseAdapter(getActivity(), mMoList);
        mAdapter.setListener(new NoLicenseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final NoLicenseMo noLicenseMo) {
                //详情
                Intent intent = new Intent(getActivity(), NoLicenseDetailActivity.class);
                intent.putExtra("id", noLicenseMo.id);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(final NoLicenseMo noLicenseMo) {
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void refresh() {
        // Clearing and notifying before the request empties the screen while page 1 loads, so the
        // new rows don't append to the old ones.
        page = 1;
        mMoList.clear();
        mAdapter.notifyDataSetChanged();
        getList();
    }

    @Override
    public void loadMore() {
        page++;
        getList();
    }

    private void getList() {
        // The progress dialog is not shown here; only the search event shows it before calling,
        // while both callbacks cancel it either way.
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        params.put("createUser", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        // isAll is the one parameter whose value differs from MineNoLicenseFrg's request to the
        // same endpoint, where it is "2".
        params.put("isAll", "1");
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        params.put("name", !TextUtils.isEmpty(mKeyWord) ? mKeyWord : "");
        loadDataPost("https://www.service-host.example/zsagov/app/unReport/select", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String json, int total, String msg, int customCode) {
                progressDialog.cancel();
                // page tells which gesture to end: page 1 ends the refresh, and any higher page
                // ends the load-more.
                if(page == 1){
                    mRefreshLayout.finishRefresh();
                }else {
                    mRefreshLayout.finishLoadMore();
                }
                try {
                    JSONObject removalBean = new JSONObject(json);
                    String body = removalBean.getString("rows");
                    Gson gson = new Gson();
                    List<NoLicenseMo> removalList = gson.fromJson(body, new TypeToken<List<NoLicenseMo>>() {
                    }.getType());
                    // Rows are appended to mMoList. An empty reply gives a toast on later pages
                    // and shows the empty view on page 1, for example when a keyword matches
                    // nothing.
                    if (removalList != null && removalList.size() != 0) {
                        // 内容视图
                        mRefreshLayout.showView(0);
                        mMoList.addAll(removalList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (page > 1) {
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        } else {
                            // 空视图
                            mRefreshLayout.showView(2);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String json, int total, String msg, int customCode) {
                progressDialog.cancel();
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                    // Steps back the page that loadMore advanced, so the failed page is retried on
                    // the next pull-up.
                    page--;
                }
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 刷新列表
        if (requestCode == 67 && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    public void onEventMainThread(ReunionDinnerEvent event) {
        // Position 1 selects this list. The event's keyword replaces mKeyWord, and loading
        // restarts at page 1 with mMoList cleared.
        if (event.getMsgCode() == 77 && event.getPosition() == 1) {
            mKeyWord = event.getKeyWord();
            page = 1;
            mMoList.clear();
            progressDialog.show();
            getList();
        }
    }

    @Override
    public void onInvisibleFragment() {
    }

    @Override
    public void onVisibleFragment() {
    }
}
