/*
 * Shows a paged, filterable list of examination records for one year, with four summary figures
 * taken from the same response. Every reload (year arrows, the keyboard search key, the dropdown
 * filters, the extra filter screen, pull-to-refresh) resets page to 1, clears the list shared with
 * the adapter and calls getData, while loadMore only raises page. getData posts the year, search
 * text, filter values and page to the server. On success the JSON is parsed with Gson, the summary
 * views are filled and rows are appended; on failure the page is rolled back. The "type" argument
 * decides whether the add button shows, and it is sent with each request.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.activity.ExaminationScreenPopupActivity;
import com.example.innovation.activity.QiyeActivity;
import com.example.innovation.adapter.ExaminationRecordAdapter;
import com.example.innovation.bean.ExaminationRecordBean;
import com.example.innovation.bean.ExaminationRecordListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.PopupOfExaminationBinding;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExaminationRecordFragment extends MyBaseFragment implements BaseRefreshListener {


    /**
     * Inflated on the first popup and reused by every popup after that, so its option listeners
     * are overwritten on each open.
     */
    private PopupOfExaminationBinding mConditionBinding;
    /**
     * Holds the most recently built popup; its showing state decides whether a tap flips the
     * filter arrow up.
     */
    private PopupWindow mConditionPopup;

    Unbinder unbinder;
    @BindView(R.id.tv_pre)
    TextView mTvPre;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    @BindView(R.id.tv_test_re)
    TextView tvTestRe;
    @BindView(R.id.tv_unqualified_subject)
    TextView tvUnqualifiedSub;
    @BindView(R.id.tv_test_person)
    TextView tvTestPerson;
    @BindView(R.id.tv_qualified_num)
    TextView tvQualifiedNum;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.condition_layout)
    LinearLayout mConditionLayout;
    @BindView(R.id.text_chose_result)
    TextView tvChoseResult;
    @BindView(R.id.text_chose_type)
    TextView tvChoseType;
    @BindView(R.id.text_chose_more)
    TextView tvChoseMore;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;

    private ExaminationRecordAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Overwritten from the "type" argument in onCreateView; only "2" shows the add button, and the
     * value also goes to the adapter and into each request.
     */
    private String mType = "2";
    /**
     * mCurrentYear is the upper limit for year navigation; mCurrent is the year sent as the "year"
     * parameter.
     */
    private int mCurrentYear, mCurrent;
    /**
     * A 1-based page number sent with a fixed pageSize of 10; reloads set it to 1 and loadMore
     * adds one.
     */
    private int page = 1;
    /**
     * An empty string means no filter; the result menu sets "1" or "0" and the type menu sets "1".
     */
    private String mConditionResult = "";
    private String mConditionType = "";
    /**
     * The last map returned by the extra filter screen; it is passed back to that screen only when
     * it is non-empty.
     */
    private Map<String, String> stringMap = new HashMap<>();
    /**
     * Taken from the returned map's "formatId", "scaleId" and "rating" keys and sent as
     * enterpriseType, operatScale and aramlev.
     */
    private String fromatId = "";
    private String scaleId = "";
    private String rating = "";

    /**
     * The adapter gets this same instance, so rows are added or cleared here and then
     * notifyDataSetChanged is called.
     */
    private final List<ExaminationRecordBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_examination_record, container, false);
        // Binds the annotated fields, so it must run before any of them is used below; the
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The fragment must be created with arguments that carry a "type" string.
        mType = getArguments().getString("type");
        if ("2".equals(mType)) {
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            ivAdd.setVisibility(View.GONE);
        }
        // Created once here, then shown at the start of every getData call.
        progressDialog = ShowDialog(R.string.please_wait);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Sets mCurrent before onActivityCreated starts the first getData, which sends it as the
        // year.
        initScrollDate();
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mScrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        // The adapter is only set here, which is why refresh and the search handler check it for
        // null.
        adapter = new ExaminationRecordAdapter(getActivity(), list, mType);
        mRecyclerView.setAdapter(adapter);
        getData(mType);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard search action reloads from page 1 with the trimmed text;
                // returning true consumes the action, and any other action falls through.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    list.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    getData(mType);
                    return true;
                }
                return false;
            }
        });
    }

    private void initScrollDate() {
        // Both the current year and the upper limit start at the device clock's year, and the next
        // label is hidden because moving past this year is blocked.
        mCurrent = mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);//当前年份
        mTvCurrent.setText(mCurrentYear + "年");
        mTvPre.setText(mCurrentYear - 1 + "年");
        mTvNext.setText(mCurrentYear + 1 + "年");
        mTvNext.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.iv_add, R.id.text_chose_more, R.id.text_chose_result, R.id.text_chose_type, R.id.tv_next, R.id.tv_pre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                Intent intent = new Intent(getActivity(), QiyeActivity.class);
                intent.putExtra("type", "7");
                intent.putExtra("checkType", 7);
                intent.putExtra("titleName", "监督抽考");
                intent.putExtra("ckType", mType);
                // The same request code makes onActivityResult reload the list whatever result
                // code comes back.
                startActivityForResult(intent, 0x043);
                break;
            case R.id.text_chose_result:
                // The arrow is turned up only when no popup is open; the popup's dismiss listener
                // turns it back down.
                if (mConditionPopup == null || !mConditionPopup.isShowing()) {
                    setDrawableRight(true, tvChoseResult);
                }
                showConditionPopupWindow(1);
                break;
            case R.id.text_chose_type:
                if (mConditionPopup == null || !mConditionPopup.isShowing()) {
                    setDrawableRight(true, tvChoseType);
                }
                showConditionPopupWindow(2);
                break;
            case R.id.text_chose_more:
                Intent toiIntent = new Intent(getActivity(), ExaminationScreenPopupActivity.class);
                // On first use the map is empty, so the screen gets no "stringMap" extra at all.
                if (stringMap.size() > 0) {
                    toiIntent.putExtra("stringMap", (Serializable) stringMap);
                }
                // This request code is matched in onActivityResult, where the returned map
                // replaces the extra filters.
                startActivityForResult(toiIntent, 0x3E9);
                break;
            case R.id.tv_pre:
                // Example: with mCurrent at 2020, one tap gives 2019, which reaches the floor, so
                // the previous label hides; the labels then read 2018, 2019 and 2020, and next
                // becomes visible.
                mCurrent--;
                if (mCurrent <= 2019) {
                    mCurrent = 2019;
                    mTvPre.setVisibility(View.INVISIBLE);
                }
                mTvCurrent.setText(mCurrent + "年");
                mTvPre.setText(mCurrent - 1 + "年");
                mTvNext.setText(mCurrent + 1 + "年");
                mTvNext.setVisibility(View.VISIBLE);
                refresh();
                break;
            case R.id.tv_next:
                mCurrent++;
                // Mirrors the previous case: the year cannot pass mCurrentYear, and reaching it
                // hides the next label while previous shows again.
                if (mCurrent >= mCurrentYear) {
                    mCurrent = mCurrentYear;
                    mTvNext.setVisibility(View.INVISIBLE);
                }
                mTvCurrent.setText(mCurrent + "年");
                mTvPre.setText(mCurrent - 1 + "年");
                mTvNext.setText(mCurrent + 1 + "年");
                mTvPre.setVisibility(View.VISIBLE);
                refresh();
                break;
        }
    }

    private void getData(String mType) {
        // Each request builds a fresh form map; unset filters are sent as empty strings instead of
        // being left out, and sysUserId falls back to "-1" when no id is stored.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        map.put("sysUserId", "" + SharedPrefUtils.getString(getActivity(), "id", "-1"));
        map.put("year", mCurrent + "");
        map.put("type", mType);
        map.put("name", etSearch.getText().toString().trim());  //搜索
        map.put("checkStatus", mConditionResult);  //查询状态
        map.put("commitType", mConditionType);  //提交类型
        map.put("enterpriseType", fromatId);
        map.put("operatScale", scaleId);
        map.put("aramlev", rating);
        map.put("page", page + "");
        map.put("pageSize", 10 + "");
        String url = "https://www.inspection-service.example/gov/app/exam/getCheckTasks";
        loadDataPost(url, map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String title, int num) {
                progressDialog.cancel();
                processSellerList(result);
                // Page 1 comes from a refresh and a higher page from loadMore, so only the
                // matching indicator is finished.
                if (1 == page) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (1 != page) {
                    pullToRefreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onFailure(String result, int total, String title, int num) {
                progressDialog.dismiss();
                pullToRefreshLayout.showView(3);
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Undoes the increment made by loadMore so the same page is asked for again: a
                // failure while loading page 4 leaves page at 3, and the next loadMore retries 4.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(getActivity(), title);
            }
        }));
    }

    private void processSellerList(String result) {
        Gson gson = new Gson();
        // Gson maps the whole response body; the four summary fields are rewritten on every page,
        // not only the first.
        ExaminationRecordListBean examinationRecordListBean = gson.fromJson(result,
                ExaminationRecordListBean.class);
        tvTestRe.setText(examinationRecordListBean.getCheckSubject());
        tvUnqualifiedSub.setText(examinationRecordListBean.getPassSubject());
        tvTestPerson.setText(examinationRecordListBean.getCheckUser());
        tvQualifiedNum.setText(examinationRecordListBean.getPassUser());
        ExaminationRecordListBean.PageInfo pageInfo = examinationRecordListBean.getPageInfo();
        if (null != pageInfo) {
            List<ExaminationRecordBean> rows = pageInfo.getRows();
            // With no rows, a later page only shows a toast and leaves both page and the list
            // unchanged, while page 1 switches the layout to view state 2.
            if (null == rows || rows.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                // A fresh first page jumps back to the top; later pages are appended below the
                // existing rows.
                if (1 == page) {
                    mRecyclerView.scrollToPosition(0);
                }
                pullToRefreshLayout.showView(0);
                list.addAll(rows);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (page != 1) {
                Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                pullToRefreshLayout.showView(2);
            }
        }
    }

    private void showConditionPopupWindow(final int number) {
        // The binding is inflated once, but each call wraps its root in a new focusable
        // PopupWindow and sets the click listeners again, so the latest number decides what each
        // option does.
        if (mConditionBinding == null) {
            mConditionBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.popup_of_examination, null, false);
        }
        mConditionPopup = new PopupWindow(mConditionBinding.getRoot(), LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // This first option is shared by both menus; it clears the matching filter to an empty
        // string and then reloads.
        mConditionBinding.tvFirstAll.setText("全部");
        mConditionBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConditionPopup.dismiss();
                switch (number) {
                    case 1:
                        tvChoseResult.setText("全部");
                        mConditionResult = "";
                        break;
                    case 2:
                        tvChoseType.setText("全部");
                        mConditionType = "";
                        break;
                }
                refresh();
            }
        });

        // Menu 1 has two options that set mConditionResult to "1" or "0". Menu 2 hides the check
        // row and its divider, leaving one option that sets mConditionType to "1". Menu 1 makes
        // them visible again because the shared binding may still have them hidden from menu 2.
        switch (number) {
            case 1:
                mConditionBinding.tvCheck.setText("合格");
                mConditionBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConditionPopup.dismiss();
                        tvChoseResult.setText("合格");
                        mConditionResult = "1";
                        refresh();
                    }
                });
                mConditionBinding.tvCheck.setVisibility(View.VISIBLE);
                mConditionBinding.checkLine.setVisibility(View.VISIBLE);
                mConditionBinding.tvSubmit.setText("不合格");
                mConditionBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConditionPopup.dismiss();
                        tvChoseResult.setText("不合格");
                        mConditionResult = "0";
                        refresh();
                    }
                });
                break;
            case 2:
                mConditionBinding.tvCheck.setVisibility(View.GONE);
                mConditionBinding.checkLine.setVisibility(View.GONE);
                mConditionBinding.tvSubmit.setText("我的提交");
                mConditionBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConditionPopup.dismiss();
                        tvChoseType.setText("我的提交");
                        mConditionType = "1";
                        refresh();
                    }
                });
                break;
        }
        // A background drawable together with outside touchability lets a tap outside the popup
        // dismiss it, which fires the dismiss listener below.
        mConditionPopup.setBackgroundDrawable(new BitmapDrawable());
        mConditionPopup.setOutsideTouchable(true);
        mConditionPopup.setTouchable(true);
        mConditionPopup.showAsDropDown(mConditionLayout);
        // Turns the arrow of the menu that opened this popup back down.
        mConditionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //判断菜单
                switch (number) {
                    case 1:
                        setDrawableRight(false, tvChoseResult);
                        break;
                    case 2:
                        setDrawableRight(false, tvChoseType);
                        break;
                }
            }
        });
    }

    private void setDrawableRight(boolean isOpen, TextView tv) {
        Drawable drawable1;
        if (isOpen) {
            drawable1 = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable1 = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        // setCompoundDrawables draws using the drawable's own bounds, so these bounds set it to
        // its minimum size.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable1, null);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; unbinding a second time throws.
        unbinder.unbind();
    }

    @Override
    public void refresh() {
        // This is the shared reset path for year, filter and popup changes: page 1, an empty list,
        // then a reload with mType.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getData(mType);
    }

    @Override
    public void loadMore() {
        // Raises the page before the request; getData's failure path lowers it again.
        page++;
        getData(mType);
    }

    //实现列表页刷新
    public void refreshData(int index) {
        // mType is not changed here, so a later refresh or loadMore goes back to mType.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Index 0 loads type "2" and any other index loads type "1", for this request only.
        if (index == 0) {
            getData("2");
        } else {
            getData("1");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x3E9:
                // With RESULT_OK, data must carry "mapString", and this map also becomes the
                // filter set passed to the screening screen next time.
                if (resultCode == Activity.RESULT_OK) {
                    // Replaces the stored map as a whole; a key missing from it gives null for
                    // that filter, and that null goes into the next request map.
                    stringMap = (Map<String, String>) data.getSerializableExtra("mapString");
                    fromatId = stringMap.get("formatId");
                    scaleId = stringMap.get("scaleId");
                    rating = stringMap.get("rating");
                    refresh();
                }
                break;
            case 0x043:
                // Reloads after returning from the add screen, whatever result code it finished
                // with.
                refresh();

                break;
            default:
                break;
        }
    }
}
