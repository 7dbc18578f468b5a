/*
 * Shows a paged, pull-to-refresh list of party record entries fetched from a server, filtered by
 * an approval-status tab and by search text. initData gives the RecyclerView an adapter that
 * shares mList, relying on the views bound in initView, then starts the first request.
 * getEnterpriseList posts the page, the filters and a region, and its success callback hands the
 * JSON to processSellerList, which appends rows to mList. refresh resets page to 1 and clears the
 * list before fetching, while loadMore advances page and appends. The fields page and
 * approvalStatus are shared state read by every request.
 */
package com.example.innovation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.RegistrationFilingAdapter;
import com.example.innovation.bean.PartyRecordBean;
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

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationFilingActivity  extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_wzd)
    TextView tvWzd;
    @BindView(R.id.tv_yzd)
    TextView tvYzd;
    @BindView(R.id.ybh)
    TextView ybh;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    /**
     * Approval filter sent with each request: the empty string means no status filter (the "all"
     * tab), and the other tabs set "1", "2" or "3".
     */
    private String approvalStatus = "";

    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private final List<PartyRecordBean> mList = new ArrayList<>();
    private RegistrationFilingAdapter mAdapter;
    /**
     * One-based page number; callbacks compare it with 1 to tell a refresh (or the first load)
     * from a load-more.
     */
    private int page = 1;

    @Override
    void initView() {
        // Views must be bound here before anything touches them, including tvTitle just below and
        // every view used in initData.
        ButterKnife.bind(this);
        tvTitle.setText("登记备案");
    }

    @Override
    void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RegistrationFilingAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        scrollLayout.bindScrollBack();
        // Registers this activity so that pull-down calls refresh() and pull-up calls loadMore().
        pullToRefreshLayout.setRefreshListener(this);
        // First load uses page 1, no status filter and whatever is in the search box.
        getEnterpriseList();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_registration_filing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }




    @Override
    void setOnListener() {
        // Each of the four tabs gets the same kind of listener: it highlights itself, greys out
        // the other three, stores its status code and reloads from page 1.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackground(getResources().getDrawable(R.drawable.btn_corner_stroke_gray_bg_blue_3));
                tvWzd.setTextColor(getResources().getColor(R.color.color_grey_666666));
                tvWzd.setBackgroundColor(getResources().getColor(R.color.white));
                tvYzd.setTextColor(getResources().getColor(R.color.color_grey_666666));
                tvYzd.setBackgroundColor(getResources().getColor(R.color.white));
                ybh.setTextColor(getResources().getColor(R.color.color_grey_666666));
                ybh.setBackgroundColor(getResources().getColor(R.color.white));
                approvalStatus = "";
                refresh();
            }
        });
        tvWzd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvWzd.setTextColor(getResources().getColor(R.color.white));
                tvWzd.setBackground(getResources().getDrawable(R.drawable.btn_corner_stroke_gray_bg_blue_3));
                tvAll.setTextColor(getResources().getColor(R.color.color_grey_666666));
                tvAll.setBackgroundColor(getResources().getColor(R.color.white));
                tvYzd.setTextColor(getResources().getColor(R.color.color_grey_666666));
                tvYzd.setBackgroundColor(getResources().getColor(R.color.white));
                ybh.setTextColor(getResources().getColor(R.color.color_grey_666666));
                ybh.setBackgroundColor(getResources().getColor(R.color.white));
                approvalStatus = "1";
                refresh();
            }
        });
        tvYzd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvYzd.setTextColor(getResources().getColor(R.color.white));
                tvYzd.setBackground(getResources().getDrawable(R.drawable.btn_corner_stroke_gray_bg_blue_3));
                tvAll.setTextColor(getResources().getColor(R.color.color_grey_666666));
                tvAll.setBackgroundColor(getResources().getColor(R.color.white));
                tvWzd.setTextColor(getResources().getColor(R.color.color_grey_666666));
                tvWzd.setBackgroundColor(getResources().getColor(R.color.white));
                ybh.setTextColor(getResources().getColor(R.color.color_grey_666666));
                ybh.setBackgroundColor(getResources().getColor(R.color.white));
                approvalStatus = "2";
                refresh();
            }
        });
        ybh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ybh.setTextColor(getResources().getColor(R.color.white));
                ybh.setBackground(getResources().getDrawable(R.drawable.btn_corner_stroke_gray_bg_blue_3));
                tvAll.setTextColor(getResources().getColor(R.color.color_grey_666666));
                tvAll.setBackgroundColor(getResources().getColor(R.color.white));
                tvWzd.setTextColor(getResources().getColor(R.color.color_grey_666666));
                tvWzd.setBackgroundColor(getResources().getColor(R.color.white));
                tvYzd.setTextColor(getResources().getColor(R.color.color_grey_666666));
                tvYzd.setBackgroundColor(getResources().getColor(R.color.white));
                approvalStatus = "3";
                refresh();
            }
        });

        // Search keeps the currently selected tab; getEnterpriseList reads etSearch at request
        // time, so the typed text is only applied on this reload.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
    }

    @Override
    public void refresh() {
        // Clearing and notifying before the request empties the visible list while it loads.
        // mAdapter is null only if this runs before initData has created it.
        page = 1;
        mList.clear();
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        getEnterpriseList();
    }



    @Override
    public void loadMore() {
        // The page is advanced before the request; onFailure steps it back if the request fails.
        page = page + 1;
        getEnterpriseList();
    }



    private void getEnterpriseList() {

        Map<String, String> params = new HashMap<>();
        // The supervise id comes from the stored organizationId and is sent as empty when none is
        // stored.
        params.put("superviseId", SharedPrefUtils.getString(this, "organizationId", ""));
        params.put("applicantName", etSearch.getText().toString());
        params.put("approvalStatus", approvalStatus);

        // Use the most specific region available: street, then area, city, province
        String regionId = null;
        // Null is the default that marks a missing key, so a stored empty string still counts as
        // present. Example: with no "street" and area stored as "A", regionId becomes "A"; with
        // none of the four keys stored, it becomes "0".
        regionId = SharedPrefUtils.getString(nowActivity, "street", null) != null
                ? SharedPrefUtils.getString(nowActivity, "street", null) : SharedPrefUtils.getString(nowActivity, "area", null) != null ? SharedPrefUtils.getString(nowActivity, "area", null) : SharedPrefUtils.getString(nowActivity, "city", null) != null ? SharedPrefUtils.getString(nowActivity, "city", null) : SharedPrefUtils.getString(nowActivity, "province", null) != null ? SharedPrefUtils.getString(nowActivity, "province", null) : "0";
        params.put("enterpriseNature", SharedPrefUtils.getString(nowActivity, "roleId", ""));
        params.put("page", page + "");
        // Page size is fixed at 10. The end of the data is only detected when a page comes back
        // empty, not when a page is short.
        params.put("pageSize", "10");
        params.put("regionId", regionId);

        String url = "https://www.server.example/zsagov/app/partyRecord/selectPage";

        loadDataPost(url, params,
                new MyStringCallback(nowActivity, new DealCallBacks() {

                    @Override
                    public void onSuccess(String responseBody, int code, String msg, int total) {
                        // Only the gesture that matches the request is finished: page 1 covers
                        // both pull-down and the initial load, later pages come from pull-up.
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }
                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        processSellerList(responseBody);
                    }

                    @Override
                    public void onFailure(String responseBody, int code, String msg, int total) {
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        // Both gestures are finished because the failed request may have come from
                        // either. A failed later page steps page back by one, so the next loadMore
                        // asks for the same page again.
                        if (page > 1) page = page - 1;
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    /**
     * Reads the "rows" field as a JSON array string and converts it to beans with Gson. A missing
     * "rows" field or malformed JSON throws JSONException and only shows the failure toast,
     * leaving the list as it was.
     */
    private void processSellerList(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String dataStr = object.getString("rows");
            Gson gson = new Gson();
            List<PartyRecordBean> list = gson.fromJson(dataStr, new TypeToken<List<PartyRecordBean>>() {
            }.getType());
            // An empty result is handled by page: on page 1 the layout switches with showView(2),
            // while on later pages a "no more data" toast is shown and nothing else changes.
            if (list == null || list.size() == 0) {
                // 展示空布局
                if (page != 1) {
                    Toast.makeText(RegistrationFilingActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                // Rows are appended rather than replacing the list because refresh() already
                // cleared mList; successive pages accumulate in the order their responses arrive.
                pullToRefreshLayout.showView(0);
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Coming back to this screen reloads from page 1, keeping the selected tab and the search
     * text.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        refresh();
    }
}
