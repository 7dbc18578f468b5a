/*
 * Shows a detail statistics screen for one category and region. initData reads the category id,
 * region and title from the launching intent, then getData posts a filter built from the region
 * and category to the statistics endpoint and fills the grade and count views from the JSON reply.
 * Picking a region in the ascription wheel calls onAddressChange, which updates regionId and the
 * label and fetches again. The back button hands the last region id and label back to the caller
 * as the result.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseAscriptionWheel;
import com.evdevel.view.listener.NewOnAscriptionChangeListener;
import com.example.innovation.R;
import com.example.innovation.bean.AscriptionBean;
import com.example.innovation.bean.StatisticsDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class StatisticsDetailActivity extends BaseActivity implements NewOnAscriptionChangeListener{
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_grade_a)
    TextView tvA;
    @BindView(R.id.tv_grade_b)
    TextView tvB;
    @BindView(R.id.tv_grade_c)
    TextView tvC;
    @BindView(R.id.tv_grade)
    TextView tvOther;
    /**
     * Filled as "(goodNum/count)" once the reply arrives.
     */
    @BindView(R.id.tv_statistics_detail_information_perfection_count)
    TextView tvInformationCount;

    @BindView(R.id.btn_chose_type)
    RelativeLayout btnChose;
    @BindView(R.id.text_chose_type)
    TextView textChoseRegion;


    private String mTitle;
    private String id;
    private ProgressDialog progressDialog;
    private ChooseAscriptionWheel aschooseWheel = null;
    /**
     * Region whose data is shown; it is sent as organizationId, changed by onAddressChange and
     * returned to the caller on back.
     */
    private String regionId = "";
    private String regionName = "";
    /**
     * Stored organization id, used as the fallback region when the wheel reports no level at all.
     */
    private String orId = "";

    @Override
    public int setContentViewId() {
        return R.layout.ac_statistics_detail;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {

        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        //id决定getData中的筛选条件
        id = intent.getStringExtra("id");
        regionId = intent.getStringExtra("regionId");
        regionName = intent.getStringExtra("regionName");
        orId = SharedPrefUtils.getString(nowActivity, "organizationId", "") + "";
        mTvTitle.setText(mTitle);
        textChoseRegion.setText(regionName);
        // The dialog has to exist before getData below, which shows it first thing.
        progressDialog = ShowDialog(R.string.please_wait);
        aschooseWheel = new ChooseAscriptionWheel(this, "0", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        // Wheel selections come back through onAddressChange on this activity.
        aschooseWheel.setOnAddressChangeListener(this);
        getData(regionId);
    }

    @Override
    void setOnListener() {

    }

    private void getData(String regionId) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", regionId);
        // Each known id adds one extra filter: app:one and app:two set enterpriseType, and
        // app:three to app:six set newCateringScale. Any other id sends only organizationId. id
        // must not be null, since equals is called on it.
        if (id.equals("app:one")){
            map.put("enterpriseType", "59");
        } else if (id.equals("app:two")){
            map.put("enterpriseType", "60");
        } else if (id.equals("app:three")){
            map.put("newCateringScale", "72,73");
        } else if (id.equals("app:four")){
            map.put("newCateringScale", "71");
        } else if (id.equals("app:five")){
            map.put("newCateringScale", "69,70");
        } else if (id.equals("app:six")){
            map.put("newCateringScale", "-1");
        }
        loadDataPost("https://www.service.example/gov/app/Statistics/byDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int trueorstatus, String msg, int allcount) {
                // The dialog is cancelled on both the success and failure paths, so it does not
                // stay up after a reply.
                progressDialog.cancel();
                Gson gson = new Gson();
                StatisticsDetailBean statisticsDetailBean = gson.fromJson(response, new TypeToken<StatisticsDetailBean>(){}.getType());
                tvA.setText(statisticsDetailBean.getA());
                tvB.setText(statisticsDetailBean.getB());
                tvC.setText(statisticsDetailBean.getC());
                tvOther.setText(statisticsDetailBean.getItem());
                // For example, goodNum 3 and count 10 show as (3/10).
                tvInformationCount.setText("(" + statisticsDetailBean.getGoodNum() + "/" + statisticsDetailBean.getCount() + ")");
            }

            @Override
            public void onFailure(String response, int trueorstatus, String msg, int allcount) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @OnClick({R.id.btn_chose_type, R.id.info_complete, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chose_type:
                Utils.hideKeyBoard(this);
                aschooseWheel.show(view);
                break;
            case R.id.info_complete:
                Intent intent = new Intent(this, InfoCompleteActivity.class);
                intent.putExtra("id", id);
                // The current region, not the one first received, goes to the next screen.
                intent.putExtra("regionId", regionId);
                startActivity(intent);
                break;
            case R.id.iv_back:
                // The result carries the region and the label now on screen, so the caller can
                // keep the selection.
                Intent intent1 = new Intent();
                intent1.putExtra("regionId", regionId);
                intent1.putExtra("regionName", textChoseRegion.getText().toString());
                setResult(RESULT_OK,intent1);
                finish();
                break;
        }
    }

    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
        // Starts from the organization fallback, then each non-null level overwrites it, so the
        // deepest level chosen wins. With province and city set and area and street null, regionId
        // and the label become the city's. With all four null, orId and the fixed default label
        // are used.
        regionId = orId;
        String text = "监管局";
        if (mprovinceEntity != null){
            regionId = mprovinceEntity.getId();
            text = mprovinceEntity.getName();
        }
        if (mcityEntity != null){
            regionId = mcityEntity.getId();
            text = mcityEntity.getName();
        }
        if (mareaEntity != null){
            regionId = mareaEntity.getId();
            text = mareaEntity.getName();
        }
        if (mstreetEntity != null){
            regionId = mstreetEntity.getId();
            text = mstreetEntity.getName();
        }
        textChoseRegion.setText(text);

        // Every selection triggers a fresh fetch for the new region.
        getData(regionId);
    }
}
