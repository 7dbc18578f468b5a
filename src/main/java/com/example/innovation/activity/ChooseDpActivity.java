/*
 * Shows a paged, searchable list of entries from the getOrgList endpoint, filtered by the search
 * box text and the organizationId stored in shared preferences. initData attaches
 * ChooseDpListAdapter and loads page 1. setOnListener wires pull-to-refresh and the search button,
 * and both lead through refresh or loadMore into getData. Parsed SelectPersonBean rows are
 * appended to selectPersonBeanList. Tapping a row opens AddCydDbActivity with that row's id and
 * closes this screen.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.ChooseDpListAdapter;
import com.example.innovation.bean.SelectPersonBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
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

public class ChooseDpActivity extends BaseActivity implements BaseRefreshListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.ib_yz)
    ImageButton ibYz;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.ly_person)
    LinearLayout lyPerson;
    @BindView(R.id.recycler_view)
    RecyclerView ryPerson;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.et_searchCondition)
    EditText etSearchCondition;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Handed to the adapter in initData. Rows are appended page by page, and only refresh empties
     * it.
     */
    private final List<SelectPersonBean> selectPersonBeanList = new ArrayList<>();
    private ChooseDpListAdapter chooseDpListAdapter;

    /**
     * 1 means a first load, a search or a refresh, while larger values are load-more pages. It is
     * sent with a fixed page size of 10.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_choose_dp;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText("选择店铺");
        chooseDpListAdapter = new ChooseDpListAdapter(nowActivity, selectPersonBeanList);
        ryPerson.setLayoutManager(new LinearLayoutManager(nowActivity));
        ryPerson.setAdapter(chooseDpListAdapter);

        // Loads page 1 using whatever text the search box holds at this moment.
        getData();
        chooseDpListAdapter.setListener(new ChooseDpListAdapter.OnClickListener() {
            @Override
            public void onSelect(int position, SelectPersonBean bean) {
                // Passes the chosen bean's id as the "id" extra. finish then removes this screen,
                // so going back from the new screen skips the picker.
                startActivity(new Intent(nowActivity, AddCydDbActivity.class)
                        .putExtra("id", bean.getId()));
                finish();
            }

            @Override
            public void onItemLongClick(int position, SelectPersonBean bean) {

            }
        });
    }

    private void getData() {
        // The search box is read again on every request. If the box is edited without pressing
        // search, the next loadMore sends the new text with the advanced page number.
        Map<String, String> params = new HashMap();
        params.put("name", etSearchCondition.getText().toString());
        params.put("page", page + "");
        params.put("pageSize", "10");
        // marketId falls back to an empty string when no "organizationId" preference was saved.
        params.put("marketId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));

        String url = "https://www.service-host.example/zsagov/app/checkGroup/getOrgList";
        loadDataPost(url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int code, String msg, int status) {
                // The rows are parsed first, and only then is the indicator for the current page
                // ended: page 1 ends the refresh, and any later page ends the load-more.
                processSellerList(response);
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int code, String msg, int status) {
                // No message is shown on failure. Both states are ended and a failed load-more
                // steps page back, so the next loadMore asks for the same page again.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    /**
     * 处理数据集合
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString yields the rows value as JSON text for Gson. A missing "rows" key throws
            // JSONException and is handled below.
            String rows = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<SelectPersonBean> list = gson.fromJson(rows, new TypeToken<List<SelectPersonBean>>() {
            }.getType());
            // A non-empty page switches the layout to view 0 and appends the rows. An empty page 1
            // switches to view 2, and an empty later page shows a no-more-data toast while page
            // keeps its value.
            if (list != null && list.size() != 0) {
                pullToRefreshLayout.showView(0);
                selectPersonBeanList.addAll(list);
                chooseDpListAdapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            // Only logs and shows a load-failed toast; the list and page are not changed.
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    void setOnListener() {
        // The scroll-back behavior and the refresh listener are both set up here, separate from
        // the adapter setup in initData.
        scrollLayout.bindScrollBack();
        //上下拉刷新
        pullToRefreshLayout.setRefreshListener(this);

        //查询
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search is a refresh: page goes back to 1, the list is emptied and getData
                // sends the current box text.
                refresh();
            }
        });
    }

    @Override
    public void refresh() {
        // Clearing before the request keeps a new search from being appended to the previous
        // results.
        page = 1;
        selectPersonBeanList.clear();
        // Guards against refresh being reached before initData has created the adapter.
        if (chooseDpListAdapter != null) {
            chooseDpListAdapter.notifyDataSetChanged();
        }
        getData();
    }

    @Override
    public void loadMore() {
        // Advances first so getData sends the next page number, for example 1 becomes 2. The
        // failure path steps it back.
        page++;
        getData();
    }
}
