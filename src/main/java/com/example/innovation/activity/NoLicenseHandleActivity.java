/*
 * Lists reports for the organization id stored in shared preferences, in pages of 10, with a name
 * search, pull-to-refresh and load-more. The shared page counter ties the parts together: refresh
 * and search reset it to 1 and clear the list, loadMore increments it, and getList sends it. The
 * callback appends the results and uses the page number to decide which refresh animation to end
 * and how to handle an empty reply. Tapping an item opens NoLicenseDetailActivity with permission
 * to handle the report.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.NoLicenseAdapter;
import com.example.innovation.bean.NoLicenseMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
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

public class NoLicenseHandleActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout mRefreshLayout;
    private NoLicenseAdapter mAdapter;
    private List<NoLicenseMo> mMoList;
    /**
     * The page number starts at 1 and is sent with every request; each page holds at most 10
     * items.
     */
    private int page = 1;
    private ProgressDialog progressDialog;


    @Override
    void setOnListener() {

    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        progressDialog = ShowDialog(R.string.please_wait);
        // Registering this activity makes pull-down call refresh() and pull-up call loadMore().
        mRefreshLayout.setRefreshListener(this);
        mTvTitle.setText("无证上报");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMoList = new ArrayList<>();
        mAdapter = new NoLicenseAdapter(this, mMoList);
        mAdapter.setListener(new NoLicenseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NoLicenseMo noLicenseMo) {
                Intent intent = new Intent(NoLicenseHandleActivity.this, NoLicenseDetailActivity.class);
                intent.putExtra("id", noLicenseMo.id);
                // Opened from here, the detail screen shows its handle button for unhandled
                // reports.
                intent.putExtra("canHandle", true);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(NoLicenseMo noLicenseMo) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    void initData() {
        getList();
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_no_license_handle;
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // A search always restarts at page 1 with the current text.
        refresh();
    }

    @Override
    public void refresh() {
        page = 1;
        // The list is cleared before fetching, so the new results replace the old ones instead of
        // being appended to them.
        mMoList.clear();
        getList();
    }

    @Override
    public void loadMore() {
        page++;
        getList();
    }

    private void getList() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("supId", SharedPrefUtils.getString(this, "organizationId", ""));
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        // The trimmed search text is sent as the name filter; empty or whitespace-only text sends
        // "".
        params.put("name", !TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? mEtSearch.getText().toString().trim() : "");
        loadDataPost("https://www.service.example/zsagov/app/unReport/select", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String errorMsg, int code) {
                progressDialog.cancel();
                // Page 1 ends the refresh animation and later pages end the load-more animation;
                // the first load from initData also counts as page 1.
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "rows" holds the JSON array of reports. Gson needs a TypeToken because the
                    // generic List type is erased at runtime.
                    String rows = jsonObject.getString("rows");
                    List<NoLicenseMo> list = new Gson().fromJson(rows, new TypeToken<List<NoLicenseMo>>() {
                    }.getType());
                    // A non-empty reply is appended. An empty reply on a later page, for example
                    // page 3 returning [], only shows a "no more data" toast and keeps the list.
                    // An empty first page switches the refresh layout to another view state.
                    if (list != null && list.size() != 0) {
                        mRefreshLayout.showView(0);
                        mMoList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    } else if (page > 1) {
                        Toast.makeText(NoLicenseHandleActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        mRefreshLayout.showView(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(NoLicenseHandleActivity.this, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String response, int total, String errorMsg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(NoLicenseHandleActivity.this, errorMsg);
            }
        }));
    }
}
