/*
 * Builds a statistics dashboard: each of eight private loaders posts the current regionId plus
 * permission fields, parses the JSON reply with Gson, and fills one block of circles, charts,
 * texts or the list. regionId is the shared state that every loader reads. initData sets it from
 * the stored organization id and starts all eight loaders unless the stored role list contains
 * "5". A new pick in the ascription wheel, or an OK result from the detail screen, changes
 * regionId and reruns all eight; a spinner change reruns only the two check-area loaders. The six
 * percent circles open the detail screen for the matching entry of statisticsMo.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseAscriptionWheel;
import com.evdevel.view.listener.NewOnAscriptionChangeListener;
import com.example.innovation.R;
import com.example.innovation.activity.StatisticsDetailActivity;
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
import com.example.innovation.widgets.CircleColorBar;
import com.example.innovation.widgets.CirclePercentBar;
import com.example.innovation.widgets.CircleThreeColorBar;
import com.example.innovation.widgets.MPChartHelper;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业统计分析
 */
public class EnterpriseStatisticsFragment extends MyBaseFragment implements NewOnAscriptionChangeListener , AdapterView.OnItemSelectedListener {


    //返回
    @BindView(R.id.iv_back)
    ImageView ivBack;
    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //保存
    @BindView(R.id.tv_save)
    TextView tvSave;
    //头部
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    //搜索
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    //加
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    //更多
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    /**
     * The selected-time text and icon below are bound here, but nothing else in this class reads
     * them.
     */
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    /**
     * Six percent circles, filled in this order from entries 0 to 5 of the getData reply;
     * setOnListener wires each one to open the detail screen for the same index.
     */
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
    /**
     * Ring, percentage texts and line chart for the first growth block, all filled by
     * getQyGrowthData.
     */
    @BindView(R.id.cc_qy)
    CircleColorBar ccQy;
    @BindView(R.id.tv_qy_zc)
    TextView tvQyZc;
    @BindView(R.id.tv_zc_sum)
    TextView tvZcSum;
    @BindView(R.id.tv_qy_gz)
    TextView tvQyGz;
    @BindView(R.id.tv_gz_sum)
    TextView tvGzSum;
    @BindView(R.id.lc_qy)
    LineChart lcQy;
    /**
     * Ring, texts and line chart for the second growth block, filled by getPractionersData.
     */
    @BindView(R.id.cc_cy)
    CircleColorBar ccCy;
    @BindView(R.id.tv_qy_zc2)
    TextView tvQyZc2;
    @BindView(R.id.tv_zc_sum2)
    TextView tvZcSum2;
    @BindView(R.id.tv_qy_gz2)
    TextView tvQyGz2;
    @BindView(R.id.tv_gz_sum2)
    TextView tvGzSum2;
    @BindView(R.id.lc_cy)
    LineChart lcCy;
    /**
     * Positions 0 to 3 of this spinner pick the "type" value that getCheckArea and
     * getCheckAreaByTime send.
     */
    @BindView(R.id.sp_count_select)
    Spinner spCountSelect;
    /**
     * Line chart drawn by getCheckAreaByTime.
     */
    @BindView(R.id.lc_time)
    LineChart lcTime;
    /**
     * Horizontal bar chart drawn by getCheckArea.
     */
    @BindView(R.id.hb_zone)
    HorizontalBarChart hbZone;
    /**
     * Shares onItemSelected with spCountSelect, so a change here also reruns the two check-area
     * loaders, but its own position is never read.
     */
    @BindView(R.id.sp_count_select1)
    Spinner spCountSelect1;
    /**
     * Two-series horizontal bar chart drawn by getLedger.
     */
    @BindView(R.id.hb_zt)
    HorizontalBarChart hbZt;
    /**
     * Three-part ring and the three text pairs below it, filled by getSun.
     */
    @BindView(R.id.ctc_xx)
    CircleThreeColorBar ctcXx;
    @BindView(R.id.tv_qy_zc3)
    TextView tvQyZc3;
    @BindView(R.id.tv_zc_sum3)
    TextView tvZcSum3;
    @BindView(R.id.tv_qy_gz3)
    TextView tvQyGz3;
    @BindView(R.id.tv_gz_sum3)
    TextView tvGzSum3;
    @BindView(R.id.tv_qy_other3)
    TextView tvQyOther3;
    @BindView(R.id.tv_other_sum3)
    TextView tvOtherSum3;
    /**
     * List backed by sunBeanList through sunCookListAdapter.
     */
    @BindView(R.id.ry_cf)
    RecyclerView ryCf;
    /**
     * Tapping this opens the ascription wheel through onViewClicked.
     */
    @BindView(R.id.btn_chose_type)
    RelativeLayout btnChoseType;
    /**
     * Shows the current region name, which intentData also sends to the detail screen as
     * "regionName".
     */
    @BindView(R.id.text_chose_type)
    TextView textChoseType;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    /**
     * Set on every onCreateView; nothing in this class calls unbind on it.
     */
    Unbinder unbinder;
    /**
     * Inflated once and kept, so onCreateView returns the same view tree on later calls.
     */
    private View view;
    /**
     * Region picker that reports picks back to onAddressChange.
     */
    private ChooseAscriptionWheel aschooseWheel = null;
    /**
     * Written by getData and read by intentData. It stays null until the first reply arrives,
     * which is why intentData checks for null.
     */
    List<StatisticsMo> statisticsMo;
    //所选区域ID
    private String regionId = "";
    //阳光厨房列表适配器
    private SunCookListAdapter sunCookListAdapter = null;
    /**
     * Final so that the adapter and getSunList always work on the same list instance; getSunList
     * changes its contents in place rather than replacing it.
     */
    private final List<SunBean> sunBeanList = new ArrayList<>();

    /**
     * Runs once from onFragmentFirstVisible, after ButterKnife has bound the views in
     * onCreateView, since every step here touches a bound view.
     */
    private void initData() {
        tvTitle.setText("数据统计");
        ivBack.setVisibility(View.GONE);
        // The wheel is given "0" and the stored organization id. Its picks come back through
        // onAddressChange because this fragment registers as the listener.
        aschooseWheel = new ChooseAscriptionWheel(getActivity(),"0", SharedPrefUtils.getString(getActivity(),"organizationId",""));
        aschooseWheel.setOnAddressChangeListener(this);
        // The selection is set before the listener is attached, so this setup step is not reported
        // as a user selection and does not start extra requests.
        spCountSelect.setSelection(0, false);
        spCountSelect.setOnItemSelectedListener(EnterpriseStatisticsFragment.this);
        spCountSelect1.setSelection(0, false);
        spCountSelect1.setOnItemSelectedListener(EnterpriseStatisticsFragment.this);
        // regionId starts as the stored organization id, the same value later sent as
        // permissionOrgId. Region changes update only regionId, never permissionOrgId.
        regionId= SharedPrefUtils.getString(getActivity(),"organizationId","");
        ryCf.setLayoutManager(new LinearLayoutManager(getActivity()));
        sunCookListAdapter = new SunCookListAdapter(getActivity(), sunBeanList);
        ryCf.setAdapter(sunCookListAdapter);
        // roleId is a comma-separated list that defaults to "-1". For "3,5" the split gives
        // ["3","5"], which contains "5", so nothing loads; "15" splits to ["15"] and loads. An
        // empty stored value also skips loading.
        String roleId = SharedPrefUtils.getString(getActivity(), "roleId", "-1");
        //角色含5时不加载数据
        if (!TextUtils.isEmpty(roleId) && !Arrays.asList(roleId.split(",")).contains("5")) {
            getData();//获取所有企业数
            getQyGrowthData();//获取企业增长
            getPractionersData();//获取从业人员增长
            getCheckArea();//质检安检小区分布
            getCheckAreaByTime();//质检安检时间分布
            getLedger();//获取台账数据分布
            getSun();//阳光厨房顶部数据
            getSunList();//阳光厨房列表
        }
    }


    /**
     * 企业统计
     */
    private void getData() {
        // Sends regionId under the key "organizationId", while the growth and sun loaders send it
        // as "regionId".
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("organizationId", regionId);
        //防越权
        maps.put("permissionCode", "appSuStatistics:select");
        maps.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        maps.put("permissionOrgId", SharedPrefUtils.getString(getActivity(),"organizationId",""));
        // A successful reply must be a JSON array of StatisticsMo entries; their order decides
        // which circle each entry fills.
        loadDataPost ("https://api.service.example/portal/app/Statistics/selectBaseOrganizationListCounts", maps, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String info, int SucFailed, String msg, int errorcode) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<StatisticsMo>>() {
                }.getType();
                statisticsMo = gson.fromJson(info, type);
                // Entries beyond index 5 are ignored. With fewer than six entries, the later
                // circles keep whatever they showed before.
                for (int i = 0; i < statisticsMo.size(); i++) {
                    if (i == 0) {
                        // The fraction is scaled by 100 and rounded through
                        // CharUtil.DecimalFormats, then parsed back to a Float for the ring; for
                        // example, 0.125 becomes 12.5 before formatting. The entry's count is
                        // passed alongside it.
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
            }

            // Failures are ignored, so the circles and statisticsMo keep their previous values.
            @Override
            public void onFailure(String info, int SucFailed, String msg, int errorcode) {

            }
        }));
    }

    /**
     * 获取企业增长
     */
    private void getQyGrowthData() {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("regionId", regionId);
        //防越权
        maps.put("permissionCode", "appSuStatistics:select");
        maps.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(),"id","-1")));
        maps.put("permissionOrgId", SharedPrefUtils.getString(getActivity(),"organizationId",""));
        loadDataPost (
                "https://api.service.example/portal/app/situation/getOrgSituationDiagram", maps, new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String info, int SucFailed, String msg, int errorcode) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<EnterpriseGrowthBean>() {
                        }.getType();
                        EnterpriseGrowthBean enterpriseGrowthBean = gson.fromJson(info, type);
                            // The normal and stop percentages arrive as fractions, are read with
                            // Float.valueOf, scaled by 100 and formatted, and then get "%"
                            // appended. The totals get the "家" suffix.
                            tvQyZc.setText(CharUtil.DecimalFormats(Float.valueOf(enterpriseGrowthBean.getNormalPercent()) * 100) + "%");
                            tvZcSum.setText(enterpriseGrowthBean.getNormalTotal() + "家");
                            tvQyGz.setText(CharUtil.DecimalFormats(Float.valueOf(enterpriseGrowthBean.getStopPercent()) * 100) + "%");
                            tvGzSum.setText(enterpriseGrowthBean.getStopTotal() + "家");
                            // The ring uses the same scaled normal percentage, with the total
                            // count as its centre text and "覆盖企业" as its label.
                            ccQy.setPercentData(Float.valueOf(CharUtil.DecimalFormats(Float.valueOf(enterpriseGrowthBean.getNormalPercent()) * 100)), new DecelerateInterpolator(), enterpriseGrowthBean.getTotalNum() + "", "覆盖企业");

                            // This return comes after the texts and ring are already set. An empty
                            // series therefore still updates them but leaves the line chart
                            // showing its old data.
                            if (enterpriseGrowthBean.getDataNormal().size()<1){
                                return;
                            }
                            List<List<Integer>> yyDatas = new ArrayList<>();
                            List<Integer> yyData = new ArrayList<>();
                            List<String> stringList = new ArrayList<>();
                            // Each entry of getDataNormal is a list whose element 1 is the plotted
                            // value. The index of each point, as a string, goes into a parallel
                            // list.
                            for (int i = 0; i < enterpriseGrowthBean.getDataNormal().size(); i++) {
                                yyData.add(enterpriseGrowthBean.getDataNormal().get(i).get(1));
                                stringList.add(i + "");
                            }
                            yyDatas.add(yyData);
                            // The axis maximum is the last value times 3/2 in integer math; for
                            // example, a last value of 41 gives 123 / 2 = 61. The final argument
                            // is the number of x labels.
                            MPChartHelper.setLinesChart(lcQy, enterpriseGrowthBean.getDataX(), yyDatas, stringList, false, null, 0, enterpriseGrowthBean.getDataNormal().get(enterpriseGrowthBean.getDataNormal().size() - 1).get(1) * 3 / 2,0, enterpriseGrowthBean.getDataX().size());

                    }

                    @Override
                    public void onFailure(String info, int SucFailed, String msg, int errorcode) {

                    }
                }));
    }

    /**
     * 获取从业人员增长
     */
    private void getPractionersData() {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("regionId", regionId);
        //防越权
        maps.put("permissionCode", "appSuStatistics:select");
        maps.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(),"id","-1")));
        maps.put("permissionOrgId", SharedPrefUtils.getString(getActivity(),"organizationId",""));
        loadDataPost(
                "https://api.service.example/portal/app/situation/getUserSituationDiagram", maps, new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String info, int SucFailed, String msg, int errorcode) {

                        // Unlike getQyGrowthData, the empty check below comes before any text is
                        // set, so an empty series leaves this whole block unchanged.
                        Gson gson = new Gson();
                        Type type = new TypeToken<PractitionersBean>() {
                        }.getType();
                        PractitionersBean practitionersBean = gson.fromJson(info, type);

                        if (practitionersBean.getData().size()<1){
                            return;
                        }
                        List<List<Integer>> yyDatas = new ArrayList<>();
                        List<Integer> yyData = new ArrayList<>();
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < practitionersBean.getData().size(); i++) {
                            // Element 1 of each pair is the plotted count, as in the growth chart.
                            yyData.add(practitionersBean.getData().get(i).get(1));
                            stringList.add(i + "");
                        }
                        yyDatas.add(yyData);

                        tvQyZc2.setText(CharUtil.DecimalFormats(Float.valueOf(practitionersBean.getNormalPercent()) * 100) + "%");
                        // These counts are shown without the "家" suffix used in the first block.
                        tvZcSum2.setText(practitionersBean.getNormalTotal() + "");
                        tvQyGz2.setText(CharUtil.DecimalFormats(Float.valueOf(practitionersBean.getStopPercent()) * 100) + "%");
                        tvGzSum2.setText(practitionersBean.getStopTotal() + "");
                        ccCy.setPercentData(Float.valueOf(CharUtil.DecimalFormats(Float.valueOf(practitionersBean.getNormalPercent()) * 100)), new DecelerateInterpolator(), practitionersBean.getTotalNum() + "", "从业人员");
                        // The same 3/2 rule sets the axis maximum; for example, a last count of 10
                        // gives 15.
                        MPChartHelper.setLinesChart(lcCy, practitionersBean.getDataX(), yyDatas, stringList, false, null, 0, practitionersBean.getData().get(practitionersBean.getData().size() - 1).get(1) * 3 / 2, 0, practitionersBean.getDataX().size());

                    }

                    @Override
                    public void onFailure(String info, int SucFailed, String msg, int errorcode) {

                    }
                }));
    }
    /**
     * 质检安检小区分布
     */
    private void getCheckArea() {
        // Spinner positions map to type values: 0 to "problem0", 1 to "problem1", 2 to
        // "problemDsf", 3 to "problemLhfj". getCheckAreaByTime repeats this mapping, so both must
        // change together.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("organizationId", regionId);
        // Any position outside 0 to 3 sends no "type" key at all.
        if (spCountSelect.getSelectedItemPosition() == 0) {
            maps.put("type", "problem0");
        } else if (spCountSelect.getSelectedItemPosition() == 1) {
            maps.put("type", "problem1");
        } else if (spCountSelect.getSelectedItemPosition() == 2) {//第三方检查
            maps.put("type", "problemDsf");
        } else if (spCountSelect.getSelectedItemPosition() == 3) {//联合联检
            maps.put("type", "problemLhfj");
        }
        //防越权
        maps.put("permissionCode", "appSuStatistics:select");
        maps.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(),"id","-1")));
        maps.put("permissionOrgId", SharedPrefUtils.getString(getActivity(),"organizationId",""));
        loadDataPost(
                "https://api.service.example/portal/app/situation/selectCheckArea", maps, new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String info, int SucFailed, String msg, int errorcode) {

                        Gson gson = new Gson();
                        Type type = new TypeToken<CheckAreaBean>() {
                        }.getType();
                        CheckAreaBean checkAreaBean = gson.fromJson(info, type);
                        // Values arrive as strings and are parsed with Float.valueOf, which throws
                        // NumberFormatException on text that is not numeric.
                        List<String> stringList = checkAreaBean.getData();
                        if (checkAreaBean.getData().size()<1){
                            return;
                        }
                        List<Float> floatList = new ArrayList<>();
                        floatList.clear();
                        for (int i = 0; i < checkAreaBean.getData().size(); i++) {
                            floatList.add(Float.valueOf(stringList.get(i)));
                        }

                        List<String> aera = new ArrayList<>();
                        aera.clear();
                        for (int i = 0; i < checkAreaBean.getDataX().size(); i++) {
                            // Labels of 7 or more characters are cut to their first 6 characters
                            // plus "..."; an 8-character name becomes 9 characters, while names of
                            // 6 or fewer characters stay unchanged.
                            if (checkAreaBean.getDataX().get(i).length()>=7){
                                aera.add(checkAreaBean.getDataX().get(i).substring(0,6)+"...");
                            }else {
                                aera.add(checkAreaBean.getDataX().get(i));
                            }
                        }
                        //倒序
                        Collections.reverse(aera);
                        Collections.reverse(floatList);
                        MPChartHelper.setHoritalBarChart(hbZone, aera, floatList, "", 10f, null);
                    }

                    @Override
                    public void onFailure(String info, int SucFailed, String msg, int errorcode) {

                    }
                }));
    }

    /**
     * 质检安检时间走势
     */
    private void getCheckAreaByTime() {
        // Sends the same spinner-derived type as getCheckArea, so the bar chart and the line chart
        // always describe the same category.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("organizationId", regionId);
        if (spCountSelect.getSelectedItemPosition() == 0) {
            maps.put("type", "problem0");
        } else if (spCountSelect.getSelectedItemPosition() == 1) {
            maps.put("type", "problem1");
        } else if (spCountSelect.getSelectedItemPosition() == 2) {
            maps.put("type", "problemDsf");
        } else if (spCountSelect.getSelectedItemPosition() == 3) {
            maps.put("type", "problemLhfj");
        }
        //防越权
        maps.put("permissionCode", "appSuStatistics:select");
        maps.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(),"id","-1")));
        maps.put("permissionOrgId", SharedPrefUtils.getString(getActivity(),"organizationId",""));
        loadDataPost(
                "https://api.service.example/portal/app/situation/selectCheckLine", maps, new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String info, int SucFailed, String msg, int errorcode) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<PractitionersBean>() {
                        }.getType();
                        // The reply has the same shape as the practitioners reply, with pairs in
                        // getData and labels in getDataX, so the same bean is reused.
                        PractitionersBean checkLineBean = gson.fromJson(info, type);

                        if (checkLineBean.getData().size()<1){
                            return;
                        }
                        List<List<Integer>> yyDatas = new ArrayList<>();
                        List<Integer> yyData = new ArrayList<>();
                        List<String> stringList = new ArrayList<>();
                        yyDatas.clear();
                        yyData.clear();
                        stringList.clear();
                        // Element 1 of each pair becomes a point, with the point's index as its
                        // string key.
                        for (int i = 0; i < checkLineBean.getData().size(); i++) {
                            yyData.add(checkLineBean.getData().get(i).get(1));
                            stringList.add(i + "");
                        }
                        yyDatas.add(yyData);
                        if (lcTime!=null){
                            // The axis maximum is the last value times 3/2, using integer
                            // division.
                            MPChartHelper.setLinesChart(lcTime, checkLineBean.getDataX(), yyDatas, stringList, false, null, 0, checkLineBean.getData().get(checkLineBean.getData().size() - 1).get(1) * 3 / 2, 0, checkLineBean.getDataX().size());
                        }

                    }

                    @Override
                    public void onFailure(String info, int SucFailed, String msg, int errorcode) {

                    }
                }));
    }

    /**
     * 获取台账数据分布
     */
    private void getLedger() {
        // Builds a two-series bar chart: getData supplies one series, and getPurchase, when
        // present, supplies the other.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("organizationId", regionId);
        //防越权
        maps.put("permissionCode", "appSuStatistics:select");
        maps.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(),"id","-1")));
        maps.put("permissionOrgId", SharedPrefUtils.getString(getActivity(),"organizationId",""));
        loadDataPost (
                "https://api.service.example/portal/app/situation/selectLedgerArea", maps, new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String info, int SucFailed, String msg, int errorcode) {

                        Gson gson = new Gson();
                        Type type = new TypeToken<CheckAreaBean>() {
                        }.getType();
                        CheckAreaBean checkAreaBean = gson.fromJson(info, type);
                        List<String> stringList = checkAreaBean.getData();
                        if (checkAreaBean.getData().size()<1){
                            return;
                        }
                        List<Float> data1 = new ArrayList<>();
                        List<Float> data2 = new ArrayList<>();
                        for (int i = 0; i < checkAreaBean.getData().size(); i++) {
                            data1.add(Float.valueOf(stringList.get(i)));
                        }
                        // When getPurchase is null, data2 stays empty.
                        if (checkAreaBean.getPurchase() != null) {
                            for (int i = 0; i < checkAreaBean.getPurchase().size(); i++) {
                                data2.add(Float.valueOf(checkAreaBean.getPurchase().get(i)));
                            }
                        }
                        List<String> aera = new ArrayList<>();
                        aera.clear();
                        // The label shortening follows the same rule as in getCheckArea.
                        for (int i = 0; i < checkAreaBean.getDataX().size(); i++) {
                            if (checkAreaBean.getDataX().get(i).length()>=7){
                                aera.add(checkAreaBean.getDataX().get(i).substring(0,6)+"...");
                            }else {
                                aera.add(checkAreaBean.getDataX().get(i));
                            }
                        }
                        // Both series are cut to the label count, so each must hold at least as
                        // many values as there are labels; otherwise subList throws
                        // IndexOutOfBoundsException. With 5 labels and 7 values, for example, the
                        // first 5 values are kept.
                        int first= 0;
                        int second= aera.size();
                        List<Float> floatAera2 = data1.subList(first,second);
                        List<Float> floatAera3 = data2.subList(first,second);

                        //倒序
                        Collections.reverse(aera);
                        // These are subList views, so reversing them reverses that range of data1
                        // and data2 in place. The labels and both series are reversed together to
                        // stay aligned.
                        Collections.reverse(floatAera2);
                        Collections.reverse(floatAera3);
                        // The purchase series is passed before the data series.
                        MPChartHelper.setHoritalTwoBarChart(hbZt, aera
                                , floatAera3
                                , floatAera2, "", "");
                    }

                    @Override
                    public void onFailure(String info, int SucFailed, String msg, int errorcode) {

                    }
                }));
    }

    /**
     * 顶部阳光厨房
     */
    private void getSun() {
        Map<String, String> maps = new HashMap<>();
        maps.put("regionId", regionId);
        //防越权
        maps.put("permissionCode", "appSuStatistics:select");
        maps.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(),"id","-1")));
        maps.put("permissionOrgId", SharedPrefUtils.getString(getActivity(),"organizationId",""));
        loadDataPost(
                "https://api.service.example/portal/app/situation/selectSunKitchenSituation", maps, new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String info, int SucFailed, String msg, int errorcode) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<SunBean>() {
                        }.getType();
                        SunBean sunBean = gson.fromJson(info, type);

                        // Percentages arrive as ready-made strings and are shown unchanged, while
                        // the counts get "家" appended.
                        tvQyZc3.setText(sunBean.getSocialPercent());
                        tvZcSum3.setText(sunBean.getSocialNum() + "家");
                        tvQyGz3.setText(sunBean.getCanteenPercent());
                        tvGzSum3.setText(sunBean.getCanteenNum() + "家");
                        tvQyOther3.setText(sunBean.getOtherPercent());
                        tvOtherSum3.setText(sunBean.getOtherNum() + "家");
                        // Each percent string has its last character dropped and is then parsed;
                        // for example, "37.5%" becomes 37.5. The total count is the centre text
                        // and "接入总数" the label.
                        ctcXx.setPercentData(Float.valueOf(sunBean.getSocialPercent().substring(0, sunBean.getSocialPercent().length() - 1)), new DecelerateInterpolator(),sunBean.getTotalNum()+ "","接入总数",Float.valueOf(sunBean.getCanteenPercent().substring(0, sunBean.getCanteenPercent().length() - 1)),Float.valueOf(sunBean.getOtherPercent().substring(0, sunBean.getOtherPercent().length() - 1)));
                    }
                    @Override
                    public void onFailure(String info, int SucFailed, String msg, int errorcode) {

                    }
                }));
    }

    /**
     * 阳光厨房列表
     */
    private void getSunList() {
        // Requests only page 1 with a page size of 20; nothing in this class asks for later pages.
        Map<String, String> maps = new HashMap<>();
        maps.put("regionId", regionId);
        maps.put("page","1");
        maps.put("pageSize","20");
        //防越权
        maps.put("permissionCode", "appSuStatistics:select");
        maps.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(),"id","-1")));
        maps.put("permissionOrgId", SharedPrefUtils.getString(getActivity(),"organizationId",""));
        loadDataPost("https://api.service.example/portal/app/situation/selectSunKitchenSituationList", maps, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String info, int SucFailed, String msg, int errorcode) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<SunBean>>() {
                }.getType();
                List<SunBean> list = gson.fromJson(info, type);
                // Replaces the contents of the shared list and then notifies the adapter, which
                // holds the same list instance.
                sunBeanList.clear();
                sunBeanList.addAll(list);
                sunCookListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String info, int SucFailed, String msg, int errorcode) {

            }
        }));
    }
    /**
     * 跳转数据参数
     */
    private void intentData(int position) {
        // Returns quietly when a circle is tapped before getData has returned, or when the reply
        // had fewer entries than the tapped index.
        if (statisticsMo == null || position >= statisticsMo.size()) {
            return;
        }
        Intent intent = new Intent(getActivity(), StatisticsDetailActivity.class);
        // Sends the entry's identification and name, together with the current regionId and the
        // displayed region name.
        intent.putExtra("id", statisticsMo.get(position).getIdentification());
        intent.putExtra("title", statisticsMo.get(position).getName());
        intent.putExtra("regionId",regionId);
        intent.putExtra("regionName",textChoseType.getText().toString());
        // Request code 1001 is the value onActivityResult checks for.
        startActivityForResult(intent,1001);
    }
    /**
     * 点击进入企业详情页
     */
    private void setOnListener() {
        // The indices 0 to 5 match the order in which getData fills the circles.
        cpSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentData(0);
            }
        });
        cpYey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentData(1);
            }
        });
        cpDx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentData(2);
            }
        });
        cpZx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentData(3);
            }
        });
        cpXx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentData(4);
            }
        });
        cpOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentData(5);
            }
        });
    }

    @OnClick({R.id.btn_chose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chose_type:
                // Hides the soft keyboard before showing the wheel anchored to the tapped view.
                Utils.hideKeyBoard(getActivity());
                aschooseWheel.show(view);
                break;
        }
    }

    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {

        // With every level null, the label falls back to "监管局" and regionId keeps its previous
        // value.
        String textContent = "监管局";

        // Levels are checked from broadest to narrowest, so the deepest non-null level wins. For
        // example, with province and city set and area and street null, the city's id and name are
        // used.
        if (mprovinceEntity != null) {
            regionId=mprovinceEntity.getId();
            textContent = mprovinceEntity.getName();
        }

        if (mcityEntity != null) {
            regionId=mcityEntity.getId();
            textContent = mcityEntity.getName();
        }
        if (mareaEntity != null) {
            regionId=mareaEntity.getId();
            textContent = mareaEntity.getName();
        }
        if (mstreetEntity != null) {
            regionId=mstreetEntity.getId();
            textContent = mstreetEntity.getName();
        }
        textChoseType.setText(textContent);
        // All eight loaders rerun with the new regionId; each one replaces only its own block.
        getData();//企业统计
        getQyGrowthData();//获取企业增长
        getPractionersData();//获取从业人员增长
        getCheckArea();//质检安检小区分布
        getCheckAreaByTime();//质检安检时间分布
        getLedger();//获取台账数据分布
        getSun();//阳光厨房顶部数据
        getSunList();//阳光厨房列表
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the detail screen's request code and an OK result. The returned region
        // then replaces both regionId and the label before all blocks reload.
        if (requestCode==1001&&Activity.RESULT_OK==resultCode){
            //返回切换的id修改顶部id
            String id = data.getStringExtra("regionId");
            String regionName = data.getStringExtra("regionName");
            regionId = id;
            textChoseType.setText(regionName);
            //关联切换  顶层重新加载
            getData();//企业统计
            getQyGrowthData();//获取企业增长
            getPractionersData();//获取从业人员增长
            getCheckArea();//质检安检小区分布
            getCheckAreaByTime();//质检安检时间分布
            getLedger();//获取台账数据分布
            getSun();//阳光厨房顶部数据
            getSunList();//阳光厨房列表
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        getCheckArea();//质检安检小区分布
        getCheckAreaByTime();//质检安检时间分布
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call; later calls reuse the cached tree.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_enterprise_statistics, container, false);
        }
        // A view can have only one parent, so the cached tree is detached from any earlier
        // container before it is returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call, so the fields always point into the returned tree.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        initData();
        setOnListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
