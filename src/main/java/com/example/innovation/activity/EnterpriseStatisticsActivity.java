/*
 * Runs a statistics dashboard for one region. On setup it binds the views, builds a region picker
 * wheel, takes the stored organization id as the starting region and fires eight independent POST
 * requests. Each request's success callback parses JSON with Gson and fills its own percent rings,
 * line charts, horizontal bar charts, labels or list. The shared field regionId goes into every
 * request. It changes when the wheel reports a new selection or when the detail screen returns a
 * region, and both paths re-run all eight loaders. Either spinner re-runs only the two
 * problem-chart loaders, and the category rings open a detail screen for the matching entry of
 * statisticsMo.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseAscriptionWheel;
import com.evdevel.view.listener.NewOnAscriptionChangeListener;
import com.example.innovation.R;
import com.example.innovation.adapter.SunCookListAdapter;
import com.example.innovation.bean.AscriptionBean;
import com.example.innovation.bean.CheckAreaBean;
import com.example.innovation.bean.EnterpriseGrowthBean;
import com.example.innovation.bean.PractitionersBean;
import com.example.innovation.bean.StatisticsMo;
import com.example.innovation.bean.SunBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CharUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.CircleColorBar;
import com.example.innovation.widgets.CirclePercentBar;
import com.example.innovation.widgets.CircleThreeColorBar;
import com.example.innovation.widgets.MPChartHelper;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseStatisticsActivity extends BaseActivity implements NewOnAscriptionChangeListener, AdapterView.OnItemSelectedListener {
    /**
     * Category list last parsed by getData; it is null until the first successful response.
     * intentData reads it by index, so entry i belongs to the ring that getData filled with index
     * i.
     */
    List<StatisticsMo> statisticsMo;
    @BindView(R.id.cp_school)
    CirclePercentBar cpSchool;
    @BindView(R.id.cp_yey)
    CirclePercentBar cpYey;
    @BindView(R.id.cp_dx)
    CirclePercentBar cpDx;
    @BindView(R.id.cp_zx)
    CirclePercentBar cpZx;
    @BindView(R.id.cp_xx)
    CirclePercentBar cpXx;
    @BindView(R.id.cp_other)
    CirclePercentBar cpOther;
    //区域增长折线
    @BindView(R.id.lc_qy)
    LineChart lcQy;
    //区域增长从业折线
    @BindView(R.id.lc_cy)
    LineChart lcCy;
    @BindView(R.id.ry_cf)
    RecyclerView ryCf;
    @BindView(R.id.hb_zone)
    HorizontalBarChart hbZone;
    @BindView(R.id.lc_time)
    LineChart lcTime;
    @BindView(R.id.hb_zt)
    HorizontalBarChart hbZt;
    @BindView(R.id.cc_qy)
    CircleColorBar ccQy;
    @BindView(R.id.cc_cy)
    CircleColorBar ccCy;
    @BindView(R.id.ctc_xx)
    CircleThreeColorBar ctcXx;
    @BindView(R.id.tv_qy_zc)
    TextView tvQyZc;
    @BindView(R.id.tv_qy_gz)
    TextView tvQyGz;
    @BindView(R.id.tv_zc_sum)
    TextView tvZcSum;
    @BindView(R.id.tv_gz_sum)
    TextView tvGzSum;
    @BindView(R.id.tv_qy_zc2)
    TextView tvQyZc2;
    @BindView(R.id.tv_qy_gz2)
    TextView tvQyGz2;
    @BindView(R.id.tv_zc_sum2)
    TextView tvZcSum2;
    @BindView(R.id.tv_gz_sum2)
    TextView tvGzSum2;
    @BindView(R.id.tv_qy_zc3)
    TextView tvQyZc3;
    @BindView(R.id.tv_qy_gz3)
    TextView tvQyGz3;
    @BindView(R.id.tv_zc_sum3)
    TextView tvZcSum3;
    @BindView(R.id.tv_gz_sum3)
    TextView tvGzSum3;
    @BindView(R.id.tv_qy_other3)
    TextView tvQyOther3;
    @BindView(R.id.tv_other_sum3)
    TextView tvOtherSum3;
    @BindView(R.id.text_chose_type)
    TextView textChoseType;
    @BindView(R.id.btn_chose_type)
    RelativeLayout btnChoseType;
    @BindView(R.id.sp_count_select)
    Spinner spCountSelect;
    @BindView(R.id.sp_count_select1)
    Spinner spCountSelect1;
    /**
     * Created in initData and null before it, so the picker button only works once initData has
     * run; it reports picks back through onAddressChange.
     */
    private ChooseAscriptionWheel aschooseWheel = null;
    /**
     * Empty until initData copies the stored organization id into it. Loaders send it under
     * "organizationId" or "regionId", depending on the endpoint.
     */
    private String regionId = "";
    /**
     * Only getData shows and dismisses this dialog; the other seven loaders run without a progress
     * indicator.
     */
    private ProgressDialog progressDialog;
    /**
     * Final list shared with sunCookListAdapter; getSunList refills it in place so the adapter
     * keeps the same list object.
     */
    private final List<SunBean> sunBeanList=new ArrayList<>();
    /**
     * Built in initData over sunBeanList and attached to ryCf there.
     */
    private SunCookListAdapter sunCookListAdapter;

    /**
     * Only the picker button is routed here; the switch ignores any other id.
     */
    @OnClick(R.id.btn_chose_type)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chose_type:
                // Hides the soft keyboard before the wheel opens at the clicked view.
                Utils.hideKeyBoard(EnterpriseStatisticsActivity.this);
                aschooseWheel.show(view);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views right after the layout is set by the base class; initData
        // binds again.
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        ButterKnife.bind(this);
        // Dialog created once here and reused by every getData call.
        progressDialog = ShowDialog(R.string.please_wait);
        tvTitle.setText("统计");
        // The wheel is given "0" and the stored organization id; the same id becomes the first
        // regionId below.
        aschooseWheel = new ChooseAscriptionWheel(EnterpriseStatisticsActivity.this, "0", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        aschooseWheel.setOnAddressChangeListener(this);
        // Each spinner is set to its first entry before its listener is attached, so the first
        // problem requests use position 0, that is type "problem0".
        spCountSelect.setSelection(0, false);
        spCountSelect.setOnItemSelectedListener(this);
        spCountSelect1.setSelection(0, false);
        spCountSelect1.setOnItemSelectedListener(this);
        // Starting region is the organization stored in shared preferences, or empty if none is
        // stored.
        regionId = SharedPrefUtils.getString(nowActivity, "organizationId", "");
        ryCf.setLayoutManager(new LinearLayoutManager(this));
        sunCookListAdapter=new SunCookListAdapter(nowActivity,sunBeanList);
        ryCf.setAdapter(sunCookListAdapter);
        // The eight loaders are started without waiting on each other. Each callback writes a
        // disjoint set of views, so the order in which responses arrive does not change the
        // result.
        getData();
        getQyGrowthData();
        getPractionersData();
        getCheckArea();
        getCheckAreaByTime();
        getLedger();
        getSun();
        getSunList();
    }


    /*
     * 根据区域id获取各类企业统计
     * */
    private void getData() {
        // Shown before the request; both callbacks below dismiss it.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", regionId);
        // These three permission entries repeat in every loader: a fixed permission code, the
        // stored user id (default "-1") and the stored organization id. permissionOrgId stays the
        // stored id even after another region is picked.
        map.put("permissionCode", "appSuStatistics:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service.example/gov/app/Statistics/selectBaseOrganizationListCounts", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                Gson json = new Gson();
                // Response is a JSON array of category entries; the result is kept in the field so
                // ring clicks can reach it later.
                statisticsMo = json.fromJson(response, new TypeToken<List<StatisticsMo>>() {
                }.getType());
                // Index picks the ring: 0 to cpSchool, 1 cpYey, 2 cpDx, 3 cpZx, 4 cpXx, 5 cpOther.
                // Entries past index 5 are ignored, and with fewer entries the remaining rings
                // keep their old values. The percent arrives as a fraction and is multiplied by
                // 100 before formatting, e.g. 0.25 becomes 25.
                for (int i = 0; i < statisticsMo.size(); i++) {
                    if (i == 0) {
                        cpSchool.setPercentData(Float.valueOf(CharUtil.DecimalFormats(statisticsMo.get(i).getPercent() * 100)), new DecelerateInterpolator(), statisticsMo.get(i).getNum());
                    } else if (i == 1) {
                        cpYey.setPercentData(Float.valueOf(CharUtil.DecimalFormats(statisticsMo.get(i).getPercent() * 100)), new DecelerateInterpolator(), statisticsMo.get(i).getNum());
                    } else if (i == 2) {
                        cpDx.setPercentData(Float.valueOf(CharUtil.DecimalFormats(statisticsMo.get(i).getPercent() * 100)), new DecelerateInterpolator(), statisticsMo.get(i).getNum());
                    } else if (i == 3) {
                        cpZx.setPercentData(Float.valueOf(CharUtil.DecimalFormats(statisticsMo.get(i).getPercent() * 100)), new DecelerateInterpolator(), statisticsMo.get(i).getNum());
                    } else if (i == 4) {
                        cpXx.setPercentData(Float.valueOf(CharUtil.DecimalFormats(statisticsMo.get(i).getPercent() * 100)), new DecelerateInterpolator(), statisticsMo.get(i).getNum());
                    } else if (i == 5) {
                        cpOther.setPercentData(Float.valueOf(CharUtil.DecimalFormats(statisticsMo.get(i).getPercent() * 100)), new DecelerateInterpolator(), statisticsMo.get(i).getNum());
                    }
                }
                // Dismissed only after every ring has been updated.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                // On failure the dialog is closed and the server message is shown; the rings keep
                // their previous data.
                progressDialog.dismiss();
                ToastUtil.showToast(nowActivity, msg);
            }

        }));
    }

    /*
     * 区域增长
     */
    private void getQyGrowthData() {
        Map<String, String> map = new HashMap<>();
        // This endpoint takes the region under "regionId", not "organizationId".
        map.put("regionId", regionId);
        map.put("permissionCode", "appSuStatistics:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service.example/gov/app/situation/getOrgSituationDiagram", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                Gson json = new Gson();
                EnterpriseGrowthBean enterpriseGrowthBean = json.fromJson(response, new TypeToken<EnterpriseGrowthBean>() {
                }.getType());
                // Percent fields are converted with Float.valueOf and multiplied by 100, then
                // shown with a "%" suffix; totals get the "家" suffix.
                tvQyZc.setText(CharUtil.DecimalFormats(Float.valueOf(enterpriseGrowthBean.getNormalPercent()) * 100) + "%");
                tvZcSum.setText(enterpriseGrowthBean.getNormalTotal() + "家");
                tvQyGz.setText(CharUtil.DecimalFormats(Float.valueOf(enterpriseGrowthBean.getStopPercent()) * 100) + "%");
                tvGzSum.setText(enterpriseGrowthBean.getStopTotal() + "家");
                // The ring fills to the normal percent and shows the total count with its caption
                // in the middle.
                ccQy.setPercentData(Float.valueOf(CharUtil.DecimalFormats(Float.valueOf(enterpriseGrowthBean.getNormalPercent()) * 100)), new DecelerateInterpolator(), "" + enterpriseGrowthBean.getTotalNum(), "覆盖企业");
                // With no series points it returns here. The labels and ring above are already
                // updated, but lcQy keeps whatever it drew before.
                if (enterpriseGrowthBean.getDataNormal().size() < 1) {
                    return;
                }
                List<List<Integer>> number_tem = new ArrayList<>();
                List<Integer> number = new ArrayList<>();
                List<String> url_cha_tem = new ArrayList<>();
                // Each point is a list whose element at index 1 is taken as the y value;
                // url_cha_tem gets the index strings "0", "1" and so on, one per point.
                for (int i = 0; i < enterpriseGrowthBean.getDataNormal().size(); i++) {
                    number.add(enterpriseGrowthBean.getDataNormal().get(i).get(1));
                    url_cha_tem.add("" + i);
                }
                number_tem.add(number);
                // The value passed after the first 0 is the last point's y value times 3/2 in
                // integer arithmetic, e.g. 7 gives 21/2 = 10. The last argument is the number of x
                // labels.
                MPChartHelper.setLinesChart(lcQy, enterpriseGrowthBean.getDataX(), number_tem, url_cha_tem, false, null, 0, enterpriseGrowthBean.getDataNormal().get(enterpriseGrowthBean.getDataNormal().size() - 1).get(1) * 3 / 2, 0, enterpriseGrowthBean.getDataX().size());
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /*
     * 从业人员
     */
    private void getPractionersData() {
        Map<String, String> map = new HashMap<>();
        map.put("regionId", regionId);
        map.put("permissionCode", "appSuStatistics:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service.example/gov/app/situation/getUserSituationDiagram", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                Gson json = new Gson();
                PractitionersBean practitionersBean = json.fromJson(response, new TypeToken<PractitionersBean>() {
                }.getType());
                // The empty check runs before any view is touched, so on empty data the labels and
                // the ring also keep their old values, unlike the growth loader.
                if (practitionersBean.getData().size() < 1) {
                    return;
                }
                List<List<Integer>> number_tem = new ArrayList<>();
                List<Integer> number = new ArrayList<>();
                List<String> url_cha_tem = new ArrayList<>();
                for (int i = 0; i < practitionersBean.getData().size(); i++) {
                    number.add(practitionersBean.getData().get(i).get(1));
                    url_cha_tem.add("" + i);
                }
                number_tem.add(number);
                // Same percent handling as the growth loader, but the totals are shown without a
                // suffix.
                tvQyZc2.setText(CharUtil.DecimalFormats(Float.valueOf(practitionersBean.getNormalPercent()) * 100) + "%");
                tvZcSum2.setText("" + practitionersBean.getNormalTotal());
                tvQyGz2.setText(CharUtil.DecimalFormats(Float.valueOf(practitionersBean.getStopPercent()) * 100) + "%");
                tvGzSum2.setText("" + practitionersBean.getStopTotal());
                ccCy.setPercentData(Float.valueOf(CharUtil.DecimalFormats(Float.valueOf(practitionersBean.getNormalPercent()) * 100)), new DecelerateInterpolator(), "" + practitionersBean.getTotalNum(), "从业人员");

                // Same scaling as the growth chart: the last y value times 3/2, truncated to an
                // int.
                MPChartHelper.setLinesChart(lcCy, practitionersBean.getDataX(), number_tem, url_cha_tem, false, null, 0, practitionersBean.getData().get(practitionersBean.getData().size() - 1).get(1) * 3 / 2, 0, practitionersBean.getDataX().size());
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /*
     * 区域问题
     */
    private void getCheckArea() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", regionId);
        // Maps the first spinner's position to the problem type. A position above 3 sends no
        // "type" entry at all.
        if (spCountSelect.getSelectedItemPosition() == 0) {
            map.put("type", "problem0");

        } else if (spCountSelect.getSelectedItemPosition() == 1) {
            map.put("type", "problem1");
        } else if (spCountSelect.getSelectedItemPosition() == 2) {
            map.put("type", "problemDsf");
        } else if (spCountSelect.getSelectedItemPosition() == 3) {
            map.put("type", "problemLhfj");
        }
        map.put("permissionCode", "appSuStatistics:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service.example/gov/app/situation/selectCheckArea", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                Gson json = new Gson();
                CheckAreaBean getCheckAreaByTime = json.fromJson(response, new TypeToken<CheckAreaBean>() {
                }.getType());
                // Empty data leaves the previous bar chart in place.
                if (getCheckAreaByTime.getData().size() < 1) {
                    return;
                }
                List<Float> number = new ArrayList<>();
                number.clear();
                // Values are converted with Float.valueOf, one bar per entry in the order the
                // server sent them.
                for (int i = 0; i < getCheckAreaByTime.getData().size(); i++) {
                    number.add(Float.valueOf(getCheckAreaByTime.getData().get(i)));
                }
                List<String> name = new ArrayList<>();
                name.clear();
                for (int i = 0; i < getCheckAreaByTime.getDataX().size(); i++) {
                    // Names of 7 or more characters are cut to their first 6 plus "...". A
                    // 9-character name becomes 6 characters and the ellipsis, while a 6-character
                    // name is kept whole.
                    if (getCheckAreaByTime.getDataX().get(i).length() >= 7) {
                        name.add(getCheckAreaByTime.getDataX().get(i).substring(0, 6) + "...");
                    } else {
                        name.add(getCheckAreaByTime.getDataX().get(i));
                    }

                }
                // Both lists are reversed together, so each name stays paired with its value while
                // the order handed to the chart is flipped.
                Collections.reverse(name);
                Collections.reverse(number);
                MPChartHelper.setHoritalBarChart(hbZone, name, number, "", 10, null);
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /*
     *各时期问题
     */
    private void getCheckAreaByTime() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", regionId);
        // Same position-to-type mapping as getCheckArea, read from the same first spinner.
        if (spCountSelect.getSelectedItemPosition() == 0) {
            map.put("type", "problem0");
        } else if (spCountSelect.getSelectedItemPosition() == 1) {
            map.put("type", "problem1");

        } else if (spCountSelect.getSelectedItemPosition() == 2) {
            map.put("type", "problemDsf");
        } else if (spCountSelect.getSelectedItemPosition() == 3) {
            map.put("type", "problemLhfj");
        }
        map.put("permissionCode", "appSuStatistics:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service.example/gov/app/situation/selectCheckLine", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                Gson json = new Gson();
                // The line data has the same shape as the practitioners response, so the same bean
                // type is reused.
                PractitionersBean getCheckAreaByTime = json.fromJson(response, new TypeToken<PractitionersBean>() {
                }.getType());
                // Empty data leaves lcTime as it was.
                if (getCheckAreaByTime.getData().size() < 1) {
                    return;
                }
                List<List<Integer>> number_tem = new ArrayList<>();
                List<Integer> number = new ArrayList<>();
                List<String> url_cha_tem = new ArrayList<>();
                number_tem.clear();
                number.clear();
                url_cha_tem.clear();
                // Builds a single series from element 1 of each point, with index labels, as in
                // the other line charts.
                for (int i = 0; i < getCheckAreaByTime.getData().size(); i++) {
                    number.add(getCheckAreaByTime.getData().get(i).get(1));
                    url_cha_tem.add("" + i);
                }
                number_tem.add(number);
                // The value after the first 0 again comes from the last point: its y value times
                // 3/2 in integer arithmetic.
                MPChartHelper.setLinesChart(lcTime, getCheckAreaByTime.getDataX(), number_tem, url_cha_tem, false, null, 0, getCheckAreaByTime.getData().get(getCheckAreaByTime.getData().size() - 1).get(1) * 3 / 2, 0, getCheckAreaByTime.getDataX().size());
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /*
     * 台账
     */
    private void getLedger() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", regionId);
        map.put("permissionCode", "appSuStatistics:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service.example/gov/app/situation/selectLedgerArea", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                Gson json = new Gson();
                CheckAreaBean checkAreaBean = json.fromJson(response, new TypeToken<CheckAreaBean>() {
                }.getType());
                // Only the main data list decides emptiness; purchase is read afterwards and may
                // be absent.
                if (checkAreaBean.getData().size() < 1) {
                    return;
                }
                List<Float> number = new ArrayList<>();
                List<Float> number1 = new ArrayList<>();
                for (int i = 0; i < checkAreaBean.getData().size(); i++) {
                    number.add(Float.valueOf(checkAreaBean.getData().get(i)));
                }
                // When purchase is null, number1 stays empty and an empty first series is passed
                // to the chart.
                if (checkAreaBean.getPurchase() != null) {
                    for (int i = 0; i < checkAreaBean.getPurchase().size(); i++) {
                        number1.add(Float.valueOf(checkAreaBean.getPurchase().get(i)));
                    }
                }

                List<String> name = new ArrayList<>();
                name.clear();
                for (int i = 0; i < checkAreaBean.getDataX().size(); i++) {
                    if (checkAreaBean.getDataX().get(i).length() >= 7) {
                        name.add(checkAreaBean.getDataX().get(i).substring(0, 6) + "...");
                    } else {
                        name.add(checkAreaBean.getDataX().get(i));
                    }
                }
                // All three lists are reversed together, so names, purchase values and main values
                // stay index-aligned.
                Collections.reverse(name);
                Collections.reverse(number);
                Collections.reverse(number1);
                // The purchase series is passed before the main series.
                MPChartHelper.setHoritalTwoBarChart(hbZt, name, number1, number, "", "");
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }
    /*
     * 阳光厨房
     */
    private void getSun() {
        Map<String, String> map = new HashMap<>();
        map.put("regionId", regionId);
        map.put("permissionCode", "appSuStatistics:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service.example/gov/app/situation/selectSunKitchenSituation", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                Gson json = new Gson();
                SunBean practitionersBean = json.fromJson(response, new TypeToken<SunBean>() {
                }.getType());
                // The percent strings are shown exactly as received, and counts get the "家"
                // suffix.
                tvQyZc3.setText(practitionersBean.getSocialPercent());
                tvZcSum3.setText(practitionersBean.getSocialNum() + "家");
                tvQyGz3.setText(practitionersBean.getCanteenPercent());
                tvGzSum3.setText(practitionersBean.getCanteenNum() + "家");
                tvQyOther3.setText(practitionersBean.getOtherPercent());
                tvOtherSum3.setText(practitionersBean.getOtherNum() + "家");
                // For the ring, each percent string has its last character removed before
                // Float.valueOf, e.g. "35.5%" gives 35.5; the total count is shown in the middle
                // with its caption.
                ctcXx.setPercentData(Float.valueOf(practitionersBean.getSocialPercent().substring(0, practitionersBean.getSocialPercent().length() - 1)), new DecelerateInterpolator(), "" + practitionersBean.getTotalNum(), "接入总数", Float.valueOf(practitionersBean.getCanteenPercent().substring(0, practitionersBean.getCanteenPercent().length() - 1)), Float.valueOf(practitionersBean.getOtherPercent().substring(0, practitionersBean.getOtherPercent().length() - 1)));
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /*
     * 阳光厨房列表
     */
    private void getSunList() {
        Map<String, String> map = new HashMap<>();
        map.put("regionId", regionId);
        // Requests only the first page of 20 rows; no further pages are loaded anywhere here.
        map.put("page", "1");
        map.put("pageSize", "20");
        map.put("permissionCode", "appSuStatistics:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service.example/gov/app/situation/selectSunKitchenSituationList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                Gson json = new Gson();
                List<SunBean> sunBeans = json.fromJson(response, new TypeToken<List<SunBean>>() {
                }.getType());
                // Clears and refills in place, then notifies, so a reload replaces the rows rather
                // than appending to them.
                sunBeanList.clear();
                sunBeanList.addAll(sunBeans);
                sunCookListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                // On failure the list keeps its previous rows.
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Left empty; view setup happens in initData.
     */
    @Override
    void initView() {

    }

    /*
     * 点击圈查看统计详情
     */
    private void intentData(int i) {
        // Does nothing before getData has succeeded or when the response had fewer entries than
        // the clicked ring's index.
        if (statisticsMo == null || i >= statisticsMo.size()) {
            return;
        }
        Intent it = new Intent(nowActivity, StatisticsDetailActivity.class);
        // Passes the entry's identification and name, plus the current region id and the label
        // text shown for it.
        it.putExtra("id", statisticsMo.get(i).getIdentification());
        it.putExtra("title", statisticsMo.get(i).getName());
        it.putExtra("regionId", regionId);
        it.putExtra("regionName", textChoseType.getText().toString());
        // Request code 1001 is the one onActivityResult checks before adopting a returned region.
        startActivityForResult(it, 1001);
    }

    @Override
    void setOnListener() {

        // Each ring opens the detail screen for its own index, 0 to 5, in the same order getData
        // used to fill them.
        cpSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentData(0);
            }
        });
        cpYey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentData(1);
            }
        });
        cpDx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentData(2);
            }
        });
        cpZx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentData(3);
            }
        });
        cpXx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentData(4);
            }
        });
        cpOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentData(5);
            }
        });
    }

    @Override
    public int setContentViewId() {
        // Layout used by the base activity for this screen.
        return R.layout.activity_enterprise_statistics;
    }

    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
        String name = "监管局";
        if (mprovinceEntity != null) {
            regionId = mprovinceEntity.getId();
            name = mprovinceEntity.getName();
        }
        if (mcityEntity != null) {
            regionId = mcityEntity.getId();
            name = mcityEntity.getName();
        }
        if (mareaEntity != null) {
            regionId = mareaEntity.getId();
            name = mareaEntity.getName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getId();
            name = mstreetEntity.getName();
        }
        textChoseType.setText(name);
        // All eight loaders re-run for the new region, just as on first load.
        getData();
        getQyGrowthData();
        getPractionersData();
        getCheckArea();
        getCheckAreaByTime();
        getLedger();
        getSun();
        getSunList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the detail screen started with 1001 replaces the region;
        // any other result leaves the dashboard unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String regionId2 = data.getStringExtra("regionId");
            String regionName2 = data.getStringExtra("regionName");
            // The returned id replaces regionId outright, and the returned name becomes the label
            // before every loader re-runs.
            regionId = regionId2;
            textChoseType.setText(regionName2);
            getData();
            getQyGrowthData();
            getPractionersData();
            getCheckArea();
            getCheckAreaByTime();
            getLedger();
            getSun();
            getSunList();
        }
    }

    /**
     * Fires for either spinner. Both loaders read only spCountSelect's position for the type, then
     * redraw the area bar chart and the time line chart.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        getCheckArea();
        getCheckAreaByTime();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
