/*
 * Shows a paged list of JfGlBean entries fetched from the server, with pull-to-refresh, load-more
 * and a name search. Every path shares page and mList: refresh and the search button reset page to
 * 1 and clear mList, loadMore increments page, and getDataList posts the request for the current
 * page. processSellerList parses a successful response and appends it to mList, which the adapter
 * built in initData displays; a failure steps page back. The list also reloads from page 1 each
 * time the activity is restarted.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.JfGlListAdapter;
import com.example.innovation.bean.JfGlBean;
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

/**
 * 积分列表
 */
public class JfGlActivity extends BaseActivity implements BaseRefreshListener {


  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.scroll_layout)
  AutoScrollBackLayout scrollLayout;
  private ProgressDialog progressDialog;

  /**
   * Page number, starting at 1, sent with each request. A failed load-more moves it back: with
   * page 2 loaded, loadMore makes it 3, the call fails, it returns to 2, and the next loadMore
   * asks for 3 again.
   */
  private int page = 1;
  /**
   * The adapter holds this same list, so it is cleared and appended in place and never replaced.
   */
  private final List<JfGlBean> mList = new ArrayList<>();
  private JfGlListAdapter mAdapter;
  private boolean isFirst = true;
  @BindView(R.id.ib_back)
  ImageButton ibBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.ib_search)
  ImageButton ibSearch;
  @BindView(R.id.tv_city)
  TextView tvCity;
  @BindView(R.id.llCity)
  LinearLayout llCity;
  @BindView(R.id.et_searchCondition1)
  EditText etSearchCondition1;
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.ll_searchBar)
  LinearLayout llSearchBar;
  @BindView(R.id.activity_recycler_view)
  PullToRefreshLayout activityRecyclerView;

  public int setContentViewId() {
    return R.layout.ac_jf_gl;
  }


  @Override
  void initView() {
    ButterKnife.bind(this);
  }

  @Override
  void initData() {
    progressDialog = ShowDialog(R.string.please_wait);
    tvTitle.setText("积分管理");
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new JfGlListAdapter(this, mList);
    recyclerView.setAdapter(mAdapter);
    // The first page is requested as soon as the adapter exists, so the results always have a list
    // to go into.
    getDataList();

  }

  /**
   * 请求企业列表
   */
  private void getDataList() {
    progressDialog.show();
    String url = "https://www.service.example/platform/app/sysOrganizationDsfxg/getJfglOrgList";
    Map<String, String> map = new HashMap<>();
    // Both organization parameters carry the same stored organizationId, which is empty when none
    // is saved.
    map.put("govId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
    map.put("ThirdSuperviseId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
    map.put("checkType", "40");
    // The search box text is read on every call, so refresh and loadMore keep filtering by
    // whatever is typed.
    map.put("fullName", etSearchCondition1.getText().toString().trim());
    map.put("page", String.valueOf(page));
    map.put("pageSize", String.valueOf(10));
    MyStringCallback callback = new MyStringCallback(nowActivity, new DealCallBacks() {
      public void onSuccess(String response, int total, String msg, int error) {
        progressDialog.cancel();
        processSellerList(response);
        // Page 1 comes from refresh and later pages from loadMore, so only the matching indicator
        // is stopped.
        if (page == 1) {
          activityRecyclerView.finishRefresh();
        }
        if (page != 1) {
          activityRecyclerView.finishLoadMore();
        }
      }

      @Override
      public void onFailure(String response, int total, String msg, int error) {
        progressDialog.cancel();

        // A failure ends both indicators, since either could be running, and steps page back to the last page loaded.
        if (isFirst)
          isFirst = false;
        activityRecyclerView.finishRefresh();
        activityRecyclerView.finishLoadMore();
        if (page > 1) {
          page--;
        }
        Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
      }
    });

    loadDataPost(url, map, callback);
  }

  /**
   * 解析列表数据
   *
   * @param response
   */
  private void processSellerList(String response) {

    try {
      JSONObject jsonObject = new JSONObject(response);
      // 获取企业列表
      String objectData = jsonObject.getString("rows");
      Gson gson = new Gson();
      List<JfGlBean> mListTemp = gson.fromJson(objectData, new TypeToken<List<JfGlBean>>() {}.getType());
      // An empty page after the first only reports that there is no more data and keeps the rows
      // already shown. An empty first page switches the layout with showView(2), the same call
      // made on a parse failure.
      if (mListTemp == null || mListTemp.size() == 0) {
        if (page != 1) {
          Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
        } else {
          activityRecyclerView.showView(2);
        }
      } else {

        activityRecyclerView.showView(0);
        // Appending is also correct for page 1, because refresh and search clear mList before it
        // is requested.
        mList.addAll(mListTemp);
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
    activityRecyclerView.setRefreshListener(this);
    ibBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @OnClick(R.id.tv_search)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_search:

        // This reset mirrors refresh, but the request itself is started only through setRefeshing
        // on the pull-to-refresh layout.
        page = 1;
        mList.clear();
        if (mAdapter != null) {
          mAdapter.notifyDataSetChanged();
        }
        activityRecyclerView.setRefeshing();
        break;

      default:
        break;
    }
  }


  /**
   * 回到本界面时刷新列表
   */
  @Override
  protected void onRestart() {
    super.onRestart();
    refresh();
  }

  @Override
  public void refresh() {
    page = 1;
    // The cleared list is redrawn at once, before the next response arrives.
    mList.clear();
    if (mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
    getDataList();
  }

  @Override
  public void loadMore() {
    // page is incremented before the request, and onFailure undoes this if the request fails.
    page++;
    getDataList();
  }


  @Override
  protected void onDestroy() {

    super.onDestroy();
  }
}
