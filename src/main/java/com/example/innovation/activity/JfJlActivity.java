/*
 * Shows the score records of the organization whose id arrives in the launching Intent, loading
 * them ten per page by POST and letting the user pull to refresh, page further, or long-press a
 * row to delete it. getDataList sends the current page, and processSellerList appends the parsed
 * rows to mList, which the adapter shares, and fills the two score labels. refresh resets to page
 * 1 and clears the list, while loadMore advances the page. A successful delete calls refresh, so
 * the list is rebuilt from the server. progressDialog is created at the start of initData and must
 * exist before any load or delete shows it.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.JfJlListAdapter;
import com.example.innovation.bean.JfGlBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.DialogUtils;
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

public class JfJlActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout activityRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bnd_df)
    TextView tvBndDf;
    @BindView(R.id.tv_snd_df)
    TextView tvSndDf;
    /**
     * The 1-based page number sent to the server: refresh sets it to 1, loadMore adds one, and a
     * failed load subtracts one while it is above 1.
     */
    private int page = 1;
    private boolean isFirst = true;//判断是否第一次加载
    /**
     * The adapter holds this same list object, so every add or clear here must be followed by
     * notifyDataSetChanged to show up.
     */
    private final List<JfGlBean> mList = new ArrayList<>();
    private JfJlListAdapter mAdapter;
    private ProgressDialog progressDialog;
    private String id;

    @Override
    public int setContentViewId() {
        return R.layout.ac_jf_jl;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        // Created before getDataList runs below, because that method and the delete path call
        // show() on it.
        progressDialog = ShowDialog(R.string.please_wait);
        tvTitle.setText("积分记录");
        // getStringExtra returns null when the extra is absent, and that value goes into the
        // request under organizationId.
        id = getIntent().getStringExtra("id");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JfJlListAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setListener(new JfJlListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(JfGlBean bean) {
            }

            @Override
            public void onItemLongClick(JfGlBean bean) {
                //长摁删除内容。
                deleteItem(bean);
            }
        });

        // The first request goes out with page still at its initial value of 1.
        getDataList();
    }

    /**
     * Asks for confirmation first; only the sure() branch sends the delete, with the stored user
     * id and the row's id.
     */
    private void deleteItem(JfGlBean bean) {
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {

            @Override
            public void sure() {
                progressDialog.show();
                Map<String, String> map = new HashMap<>();
                // Falls back to "0" when no id is stored in shared preferences.
                map.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "0")));
                map.put("id", bean.getId());
                loadDataPost("https://www.app-server.example/zsagov/app/checkDsf/deleteResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int code, String msg, int count) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.del_success);
                        // Reloads from page 1 so the deleted row disappears, even if several pages
                        // were loaded before.
                        refresh();
                    }

                    @Override
                    public void onFailure(String response, int code, String msg, int count) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
            }

            @Override
            public void cancle() {

            }
        });

    }

    /**
     * Requests one page with pageSize 10, and on success stops the indicator matching the request:
     * finishRefresh for page 1, finishLoadMore otherwise.
     */
    private void getDataList() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("checkType", "40");
        map.put("organizationId", id);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        loadDataPost("https://www.app-server.example/zsagov/app/checkJq/getJfjlResultList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int code, String msg, int count) {
                progressDialog.cancel();
                processSellerList(response);
                // For example, after one loadMore the page is 2, so only finishLoadMore runs.
                if (page == 1) activityRecyclerView.finishRefresh();
                if (page != 1)
                    activityRecyclerView.finishLoadMore();
            }

            @Override
            public void onFailure(String response, int code, String msg, int count) {
                progressDialog.cancel();
                // Either indicator may be running here, so both are stopped and paging steps back
                // to the last page that loaded.
                if (isFirst) isFirst = false;
                activityRecyclerView.finishRefresh();
                activityRecyclerView.finishLoadMore();
                if (page > 1) page--;
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Expects a JSON object with rows, bndjf and sndjf; a missing key or bad JSON throws
     * JSONException and lands in the catch, which switches to showView(2) and shows a load-failure
     * toast.
     */
    private void processSellerList(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // On Android, getString turns a non-string value such as an array into its JSON text,
            // which Gson then parses below.
            String rows = object.getString("rows");
            tvBndDf.setText(object.getString("bndjf"));
            tvSndDf.setText(object.getString("sndjf"));
            List<JfGlBean> list = new Gson().fromJson(rows, new TypeToken<List<JfGlBean>>() {
            }.getType());
            // An empty first page switches to showView(2); an empty later page only shows a "no
            // more data" toast and leaves the rows already loaded in place.
            if (null == list || list.size() == 0) {
                if (page == 1) activityRecyclerView.showView(2);
                else Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                activityRecyclerView.showView(0);
                // Appends rather than replaces, which is how later pages extend the list; refresh
                // clears it first, so page 1 is not duplicated.
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            activityRecyclerView.showView(2);
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    void setOnListener() {
        scrollLayout.bindScrollBack();
        // Pull-down and pull-up gestures on this layout then call refresh and loadMore below.
        activityRecyclerView.setRefreshListener(this);
    }

    private void refreshList() {
        progressDialog.show();
        refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void refresh() {
        // Clears and notifies before the request, so old rows vanish at once instead of staying on
        // screen until the response arrives.
        page = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getDataList();
    }

    @Override
    public void loadMore() {
        // Moves the page forward before the request; the onFailure path moves it back if the load
        // fails.
        page++;
        getDataList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
