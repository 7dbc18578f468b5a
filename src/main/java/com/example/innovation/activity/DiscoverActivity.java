/*
 * Shows a three-column grid of statistics counts for one organization, loaded by a POST that sends
 * `organizationId`. The first load uses the `organizationId` stored in shared preferences.
 * `regionId` holds the organization currently shown, and three things replace it before reloading:
 * a pick on the region wheel, a region handed back by `StatisticsDetailActivity`, or a
 * pull-to-refresh (which reloads the same region). Tapping a grid cell opens the detail screen
 * with the item and the current region, under request code 1001.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseAscriptionWheel;
import com.evdevel.view.listener.NewOnAscriptionChangeListener;
import com.example.innovation.R;
import com.example.innovation.adapter.StatisticsAdapter;
import com.example.innovation.bean.AscriptionBean;
import com.example.innovation.bean.StatisticsMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计
 */
public class DiscoverActivity extends BaseActivity implements BaseRefreshListener, NewOnAscriptionChangeListener {


    /**
     * These fields are filled by `ButterKnife.bind` in `initView`, so they are null until that has
     * run.
     */
    @BindView(R.id.iv_back)
    ImageView ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.statistics_ptr)
    PullToRefreshLayout mRefreshLayout;
    @BindView(R.id.statistics_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_chose_type)
    RelativeLayout btnChose;
    @BindView(R.id.text_chose_type)
    TextView textChoseRegion;

    /**
     * Created in `initData`, rooted at "0" and the stored organization id; it reports picks back
     * through `onAddressChange`.
     */
    private ChooseAscriptionWheel aschooseWheel = null;

    /**
     * This is the same list instance the adapter holds, so its contents are replaced in place and
     * the adapter is notified, never swapped for a new list.
     */
    private List<StatisticsMo> statisticsMos;
    private StatisticsAdapter mAdapter;

    /**
     * Organization whose counts are on screen; it is reused by `refresh` and passed to the detail
     * screen.
     */
    private String regionId = "";
    private String orId = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_discover;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText("统计");
        // Three cells per row.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        mRecyclerView.setLayoutManager(manager);

        statisticsMos = new ArrayList<>();
        mAdapter = new StatisticsAdapter(this,statisticsMos);
        mRecyclerView.setAdapter(mAdapter);
        aschooseWheel = new ChooseAscriptionWheel(this, "0", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        aschooseWheel.setOnAddressChangeListener(this);

        // An empty string is used when no organization id has been stored.
        regionId = SharedPrefUtils.getString(nowActivity,"organizationId","");
        getData(regionId);
    }


    /**
     * Does not change `regionId`; callers set it first when the region changes. A successful
     * response body is parsed as a JSON array of `StatisticsMo` and replaces the whole grid.
     */
    private void getData(String organizationId) {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", organizationId);
        loadDataPost("https://www.api-host.example/zsagov/app/Statistics/selectBaseOrganizationListCounts", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int statusCode, String message, int e) {
                        // The refresh indicator is closed on both success and failure, because
                        // loads also start from the wheel and from the detail result, not only
                        // from a pull.
                        mRefreshLayout.finishRefresh();
                        statisticsMos.clear();
                        Gson gson = new Gson();
                        List<StatisticsMo> list = gson.fromJson(response,new TypeToken<List<StatisticsMo>>() {}.getType());
                        statisticsMos.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String response, int statusCode, String errMsg, int e) {
                        Toast.makeText(nowActivity, errMsg, Toast.LENGTH_SHORT).show();
                        mRefreshLayout.finishRefresh();
                    }
                }));
    }

    @Override
    void setOnListener() {
        // The activity itself receives pull (`refresh`) and load-more callbacks.
        mRefreshLayout.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new StatisticsAdapter.OnItemClicListener() {
            @Override
            public void onItemClick(int pos) {
                // Sends the tapped item's identification and name, plus the current region id and
                // the label text, so the detail screen opens on the same region; code 1001 is
                // matched in `onActivityResult`.
                Intent intent = new Intent(nowActivity,StatisticsDetailActivity.class);
                intent.putExtra("id",statisticsMos.get(pos).getIdentification());
                intent.putExtra("title",statisticsMos.get(pos).getName());
                intent.putExtra("regionId",regionId);
                intent.putExtra("regionName",textChoseRegion.getText().toString());
                startActivityForResult(intent,1001);
            }
        });
    }

    @OnClick({R.id.btn_chose_type})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_chose_type) {
            //选择区域
                Utils.hideKeyBoard(this);
                aschooseWheel.show(view);
        }
    }

    private void reLoadData() {
        mRefreshLayout.finishRefresh();
        statisticsMos.clear();
    }

    @Override
    public void refresh() {
        // The old counts are removed from the grid before the request starts, so stale numbers are
        // not shown while it runs.
        statisticsMos.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getData(regionId);
    }

    @Override
    public void loadMore() {
        // There is no paging here, so load-more only closes its indicator.
        mRefreshLayout.finishLoadMore();
    }


    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
        String product_name = "监管局";
        String organizationId = regionId;
        if (mprovinceEntity != null) {
            organizationId = mprovinceEntity.getId();
            product_name = mprovinceEntity.getName();
        }
        if (mcityEntity != null) {
            organizationId = mcityEntity.getId();
            product_name = mcityEntity.getName();
        }
        if (mareaEntity != null) {
            organizationId = mareaEntity.getId();
            product_name = mareaEntity.getName();
        }
        if (mstreetEntity != null) {
            organizationId = mstreetEntity.getId();
            product_name = mstreetEntity.getName();
        }
        // Stored before loading so that later refreshes and detail launches use the picked region.
        regionId = organizationId;
        textChoseRegion.setText(product_name);
        getData(organizationId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen is handled; it adopts the region id and name
        // that screen returns and reloads for it.
        if(requestCode==1001 && resultCode == RESULT_OK){
            String resultRegionId = data.getStringExtra("regionId");
            String resultRegionName = data.getStringExtra("regionName");
            regionId = resultRegionId;
            textChoseRegion.setText(resultRegionName);
            getData(resultRegionId);
        }
    }
}
