/*
 * Shows a paged, searchable list of special-check tasks for the organization id held in shared
 * preferences, filtered by a check type picked from a drop-down. getList posts the current page,
 * type and search text, and appends the returned rows to mMoList, which the adapter renders.
 * Refresh, search and a filter pick all set page to 1 and clear the list before calling getList,
 * while load-more raises page. getCheckType fills the drop-down choices from a dictionary request.
 * The fields page, mCheckType and mMoList are shared by every reload path.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.ConditionAdapter;
import com.example.innovation.adapter.SpecialCheckTaskAdapter;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.Seller;
import com.example.innovation.bean.SpecialCheckMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialCheckTaskAct extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.shadow)
    View      mShadow;
    @BindView(R.id.condition_layout)
    LinearLayout  mConditionLayout;
    @BindView(R.id.tv_condition)
    TextView      mTvCondition;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout      loading;

    /**
     * Handed to mAdapter at construction and only ever cleared or appended in place, with
     * notifyDataSetChanged after each change.
     */
    private List<SpecialCheckMo>          mMoList;
    private SpecialCheckTaskAdapter       mAdapter;
    private Seller                        mSeller;
    /**
     * One-based page sent with each list request. Reset to 1 on refresh, search and filter change,
     * raised by load-more, and stepped back when a later page fails.
     */
    private int                           page = 1;
    private ProgressDialog                progressDialog;
    private PopupWindow                   mPopupWindow;
    /**
     * Drop-down choices. The list starts with one placeholder entry whose key value is empty, and
     * getCheckType appends dictionary items after it.
     */
    private List<DictionaryBean>          mKeyWords;
    /**
     * Check type sent as the type parameter. Choosing the placeholder sets it to an empty string,
     * so an empty type is sent.
     */
    private String                        mCheckType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_special_check_task;
    }

    @Override
    void initView() {
        // The dialog is shown in onPostCreate and also on search, and every callback of both
        // requests cancels it.
        progressDialog = ShowDialog(R.string.please_wait);
        mSeller = (Seller) getIntent().getSerializableExtra("seller");

        ButterKnife.bind(this);
        mTvTitle.setText("专项检查");
        mMoList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SpecialCheckTaskAdapter(this, mMoList,mSeller);
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(nowActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.black).setAccentColorId(android.R.color.white));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Runs 500 ms after the pull. finishRefresh and resetNoMoreData come first, then
                // page returns to 1 and the list is cleared, so the new first page is not appended
                // after old rows.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                        page = 1;
                        mMoList.clear();
                        mAdapter.notifyDataSetChanged();
                        getList();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page rises before the request. If it fails, onFailure steps it back: a
                        // failed request for page 3 leaves page at 2, so the next load-more asks
                        // for 3 again.
                        page = page + 1;
                        getList();
                    }
                }, 0);
            }
        });
        // Placeholder entry whose empty key value removes the type filter when chosen.
        mKeyWords = new ArrayList<>();
        DictionaryBean keyWord = new DictionaryBean();
        keyWord.setKeyValue("");
        keyWord.setKeyName("全部");
        mKeyWords.add(keyWord);
    }

    @Override
    void initData() {
        getList();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Shows the wait dialog and starts loading the filter choices. getList's callbacks cancel
        // the same dialog, so it closes on the first response from either request.
        progressDialog.show();
        getCheckType();
    }

    @Override
    void setOnListener() {

    }
    /**
     * Builds the request from current state. It sends the page, a fixed page size of 10, the
     * stored organization id (empty if absent), the check type and the trimmed search text, so "
     * pump " is sent as "pump". Rows are appended, not replaced, so a caller that wants a fresh
     * list must clear mMoList and set page to 1 first.
     */
    private void getList (){
        Map<String, String> params = new HashMap<>();
        params.put("page",page+"");
        params.put("pageSize","10");
        params.put("createUserOrganizationid",SharedPrefUtils.getString(this, "organizationId",""));
        params.put("type",TextUtils.isEmpty(mCheckType) ? "" : mCheckType );
        params.put("taskName",TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? "" : mEtSearch.getText().toString().trim() );
        String url = "https://www.inspection.example/zsagov/app/checkSpecial/getPageInfo";
        loadDataPost(url, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPages, String msg, int nowPage) {
                progressDialog.cancel();
                refreshLayout.finishLoadMore();

                if (!TextUtils.isEmpty(response)){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The body must be a JSON object with a rows field holding the task array.
                        // A missing rows field throws JSONException and shows the failure toast.
                        String rows = jsonObject.getString("rows");
                        List<SpecialCheckMo> mos = new Gson().fromJson(rows, new TypeToken<List<SpecialCheckMo>>() {
                        }.getType());
                        // An empty result shows the empty state only on page 1. On later pages the
                        // existing rows stay and a toast is shown instead.
                        if(mos == null || mos.size() == 0){
                            if (page!=1) {
                                Toast.makeText(nowActivity,"没有更多数据了",Toast.LENGTH_SHORT).show();
                            } else {
                                loading.setEmptyText("");
                                loading.setEmptyImage(R.mipmap.wujilu);
                                loading.showEmpty();
                            }
                        }else {
                            loading.showContent();
                        }
                        if (mos != null) {
                            mMoList.addAll(mos);
                        }
                        mAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // An empty body is handled like an empty page: the empty state on page 1, a
                    // toast otherwise.
                    if (page==1){
                        loading.setEmptyText("");
                        loading.setEmptyImage(R.mipmap.wujilu);
                        loading.showEmpty();
                    }else {
                        Toast.makeText(nowActivity,"没有更多数据了",Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(String response, int totalPages, String msg, int nowPage) {
                progressDialog.cancel();
                refreshLayout.finishLoadMore();
                // Undoes load-more's increment so the same page is retried. Page 1 is never
                // lowered.
                if (page > 1) {
                    page = page - 1;
                }
                ToastUtil.showToast(SpecialCheckTaskAct.this, msg);
            }
        }));
    }

    /**
     * Condition shows the shadow, flips the arrow up and opens the drop-down. Search restarts from
     * page 1 with the current search text.
     */
    @OnClick({R.id.tv_condition, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_condition:
                mShadow.setVisibility(View.VISIBLE);
                setDrawableRight(true, mTvCondition);
                showConditionDialog();
                break;
            case R.id.tv_search:

                mMoList.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                progressDialog.show();
                getList();
                break;
        }
    }
    /**
     * Shows the drop-down under the condition bar with mKeyWords as items. Picking one dismisses
     * it, shows the item's name, stores its key value in mCheckType and reloads from page 1.
     * Tapping the root area also dismisses it. The dismiss listener hides the shadow and turns the
     * arrow down, undoing what onViewClicked set.
     */
    private void showConditionDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_condition, null);
        if(mPopupWindow == null) {
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.condition_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ConditionAdapter adapter = new ConditionAdapter(this, mKeyWords);
        adapter.setListener(new ConditionAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(DictionaryBean keyword) {
                mPopupWindow.dismiss();
                mTvCondition.setText(keyword.getKeyName());
                mCheckType = keyword.getKeyValue();
                page =1;
                mMoList.clear();
                mAdapter.notifyDataSetChanged();
                getList();

            }
        });
        recyclerView.setAdapter(adapter);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.showAsDropDown(mConditionLayout);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                setDrawableRight(false, mTvCondition);
            }
        });
    }

    /**
     * Sets the right-hand compound drawable to the up or down triangle. setBounds uses the
     * drawable's minimum size because setCompoundDrawables draws nothing without bounds.
     */
    private void setDrawableRight(boolean isOpen, TextView textView) {
        Drawable drawable;
        if (isOpen) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        textView.setCompoundDrawables(null,null,drawable,null);
    }
    /**
     * Requests dictionary entries of type special_check and appends them after the placeholder, so
     * the placeholder always comes first. A null or empty list leaves only the placeholder, and a
     * missing items field shows the failure toast.
     */
    private void getCheckType() {
        String url = "https://www.inspection.example/zsagov/app/dictionary/getDictionaryByType";
        Map<String, String> map = new HashMap<>();
        map.put("type", "special_check");
        loadDataPost(url, map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int totalPages, String msg, int nowPage) {
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String items = jsonObject.getString("items");
                    List<DictionaryBean> keyWords = new Gson().fromJson(items, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    if(keyWords!=null && keyWords.size()>0){
                        mKeyWords.addAll(keyWords);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String result, int totalPages, String msg, int nowPage) {
                progressDialog.cancel();
                ToastUtil.showToast(SpecialCheckTaskAct.this, msg);
            }
        }));
    }
}
