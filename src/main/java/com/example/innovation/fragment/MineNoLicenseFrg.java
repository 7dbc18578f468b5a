/*
 * Lists records from the unReport select endpoint in a pull-to-refresh RecyclerView, ten per page,
 * filtered by the stored organizationId and user id and by a name keyword taken from the "content"
 * argument or a ReunionDinnerEvent. mMoList is shared with NoLicenseAdapter, so each change to it
 * is followed by notifyDataSetChanged. page holds the page to request next; refresh, loadMore, the
 * search event and the failure callback reset, advance or roll it back. A long press on an item
 * with dealType 2 opens an edit-or-delete dialog. Edit starts AddNoLicenseActivity for a result,
 * and delete posts an update, then removes the item locally.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.activity.AddNoLicenseActivity;
import com.example.innovation.activity.NoLicenseDetailActivity;
import com.example.innovation.adapter.NoLicenseAdapter;
import com.example.innovation.bean.NoLicenseMo;
import com.example.innovation.bean.ReunionDinnerEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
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

public class MineNoLicenseFrg extends LazyFragment implements BaseRefreshListener {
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
    private AlertDialog mAlertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to the fragment's
        // lifetime. getArguments must return a bundle, but "content" may be absent; mKeyWord is
        // then null, and getList sends an empty name.
        EventBus.getDefault().register(this);
        mKeyWord = getArguments().getString("content");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the current page and appends its rows to whatever mMoList already holds.
     */
    @Override
    public void onVisibleFragment() {
        //已经可见 需要显示 数据
        getList();
    }

    @Override
    public void onInvisibleFragment() {

    }

    @Override
    protected void onUserVisible(boolean isVisibleToUser) {
        super.onUserVisible(isVisibleToUser);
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
        // progressDialog, mMoList and mAdapter are created here, and getList and the event handler
        // use them, so this method must have run before either is called.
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
                // Only items whose dealType is 2 get the edit-or-delete dialog; a long press on
                // any other item does nothing.
                if(noLicenseMo.dealType != 2)return;
                showSelectPopup(noLicenseMo);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showSelectPopup(final NoLicenseMo noLicenseMo) {
        // The dialog is built once and reused. Its two click listeners are set again on every
        // show, so each captures the item that was long-pressed last.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(getActivity())
                    .setView(R.layout.dialog_edit_or_delete)
                    .setCancelable(true)
                    .create();
        }
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        // The window is styled after show(): plain background, centred, width from
        // CommonUtils.dip2px of 280 and height wrapping the content.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(getActivity(), 280.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvEdit = (TextView) mAlertDialog.findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
                Intent intent = new Intent(getActivity(), AddNoLicenseActivity.class);
                intent.putExtra("id", noLicenseMo.id);
                // onActivityResult matches request code 67 and reloads the list from page 1 on
                // RESULT_OK.
                startActivityForResult(intent, 67);
            }
        });
        TextView tvDelete = (TextView) mAlertDialog.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
                delete(noLicenseMo);
            }
        });
    }

    private void delete(final NoLicenseMo noLicenseMo) {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", noLicenseMo.id);
        params.put("status", "2");
        // The item is removed with List.remove, which matches by equals, only when the update
        // succeeds. Once the list becomes empty, the empty view is shown. On failure the list is
        // left as it was and the server message is toasted.
        loadDataPost("https://www.service-host.example/zsagov/app/unReport/update", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String json, int total, String msg, int customCode) {
                progressDialog.cancel();
                mMoList.remove(noLicenseMo);
                mAdapter.notifyDataSetChanged();
                if (mMoList == null || mMoList.size() == 0) {
                    // 空视图
                    mRefreshLayout.showView(2);
                }
            }

            @Override
            public void onFailure(String json, int total, String msg, int customCode) {
                progressDialog.cancel();
                ToastUtil.showToast(getActivity(), msg);

            }
        }));


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void refresh() {
        // Clearing and notifying before the request empties the screen while page 1 loads, so the
        // new rows are not appended after the old ones.
        page = 1;
        mMoList.clear();
        mAdapter.notifyDataSetChanged();
        getList();
    }

    @Override
    public void loadMore() {
        // page is advanced before the request, and onFailure steps it back so a later load-more
        // retries the same page.
        page++;
        getList();
    }

    private void getList() {
        // Each request shows the progress dialog, and both callbacks cancel it.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        params.put("createUser", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        params.put("isAll", "2");
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        params.put("name", !TextUtils.isEmpty(mKeyWord) ? mKeyWord : "");
        loadDataPost("https://www.service-host.example/zsagov/app/unReport/select", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String json, int total, String msg, int customCode) {
                progressDialog.cancel();
                // page tells which gesture to end: page 1 ends the refresh, and any higher page
                // ends the load-more.
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                try {
                    JSONObject removalBean = new JSONObject(json);
                    String body = removalBean.getString("rows");
                    Gson gson = new Gson();
                    List<NoLicenseMo> removalList = gson.fromJson(body, new TypeToken<List<NoLicenseMo>>() {
                    }.getType());
                    // A non-empty reply switches to the content view and appends the rows. An
                    // empty reply gives a toast past page 1 and the empty view on page 1, for
                    // example when a keyword matches nothing.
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
                    // Undoes loadMore's increment so the failed page is requested again next time;
                    // page 1 stays at 1.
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
        // Only events with msgCode 77 and position 0 apply to this list. Such an event replaces
        // the keyword and reloads from page 1 with mMoList cleared.
        if (event.getMsgCode() == 77 && event.getPosition() == 0) {
            mKeyWord = event.getKeyWord();
            page = 1;
            mMoList.clear();
            progressDialog.show();
            getList();
        }
    }
}
