package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

/**
 * §2.G Smart devices and IoT monitoring: G1 the device list of an enterprise and the screen each
 * kind of device opens, G2-G7 and G10 the device screens, G8 temperature / humidity monitoring.
 * (G2's UV lamp and G9 are in DeviceDetailScreensTest.) Charts are a stand-in: the tests read the
 * data handed to them.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartDeviceJobsTest {

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
        Session.signIn("appgov:intelligent", "appgov:humiture");
    }

    @After
    public void stopBackend() throws Exception {
        // Runs what the screens posted (ButterKnife re-enables clicks from a posted runnable).
        shadowOf(Looper.getMainLooper()).idle();
        backend.shutdown();
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lays the list out and returns the texts of each row, one line per row. */
    private static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(texts(list.getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    private static RecyclerView filled(android.app.Activity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == rows);
        rows(list);
        return list;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String daysAgo(int days) {
        return LocalDate.now().minusDays(days).toString();
    }

    private static String device(String id, String name, String nature, String type, String state) {
        return "{\"id\":\"" + id + "\",\"stockId\":\"s" + id + "\",\"stockName\":\"" + name + "\",\"stockNature\":\"" + nature
                + "\",\"stockNatureName\":\"" + name + "类\",\"stockType\":\"" + type + "\",\"stockTypeName\":\"后厨\",\"swichState\":\"" + state + "\"}";
    }

    /** The device list of enterprise 321, as the enterprise home's smart-device column opens it. */
    private ObjectAssociationListActivity deviceList(String... devices) {
        backend.ok("app/stock/getListByUser", "{\"rows\":[" + String.join(",", devices) + "],\"total\":" + devices.length + "}");
        Intent intent = new Intent(app, ObjectAssociationListActivity.class).putExtra("jydId", "321");
        ObjectAssociationListActivity activity = Robolectric.buildActivity(ObjectAssociationListActivity.class, intent).setup().get();
        filled(activity, devices.length);
        return activity;
    }

    private Intent tapRow(android.app.Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        shadowOf(app).clearNextStartedActivities();
        click(list.getChildAt(position));
        return nextStarted();
    }

    // G1 Smart device list
    @Test
    public void smartDeviceList() {
        ObjectAssociationListActivity activity = deviceList(device("d1", "消毒柜", "1", "372", "1"),
                device("d2", "网关", "12", "", "1"), device("d3", "插座", "2", "", "4"));

        Map<String, String> form = backend.form("app/stock/getListByUser");
        assertEquals("321", form.get("organizationId"));
        assertEquals("1", form.get("page"));
        assertEquals("10", form.get("pageSize"));
        assertFalse(form.containsKey("parentId"));
        assertEquals("智能食安", activity.tvTitle.getText().toString());
        assertEquals("使用中|消毒柜|消毒柜类|后厨|\n|网关|网关类|后厨|\n电量已耗尽|插座|插座类|后厨|\n",
                rows(activity.findViewById(R.id.recycler_view)));

        Intent sub = tapRow(activity, 1);
        assertEquals(SubDeviceListActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("d2", sub.getStringExtra("id"));
        assertEquals("321", sub.getStringExtra("jydId"));
        backend.ok("app/stock/getListByUser", "{\"rows\":[" + device("c1", "1号柜", "1", "373", "2") + "],\"total\":1}");
        SubDeviceListActivity subDevices = Robolectric.buildActivity(SubDeviceListActivity.class, sub).setup().get();
        Backend.await(() -> backend.requests("app/stock/getListByUser").size() == 2);
        Map<String, String> subForm = backend.form("app/stock/getListByUser");
        assertEquals("d2", subForm.get("parentId"));
        assertEquals("321", subForm.get("organizationId"));
        assertEquals("网关", subDevices.tvTitle.getText().toString());
        assertEquals("未使用|1号柜|1号柜类|后厨|\n", rows(filled(subDevices, 1)));
    }

    // G1: a device opens the screen of its kind (stockNature, and stockType for natures 1, 8 and 9).
    @Test
    public void eachKindOfDeviceOpensItsScreen() {
        ObjectAssociationListActivity activity = deviceList(device("a", "排烟柜", "9", "8051", "1"), device("b", "消毒器", "8", "820", "1"),
                device("c", "紫外灯", "1", "374", "1"), device("d", "其他灯", "1", "999", "1"), device("e", "插座", "2", "", "1"),
                device("f", "三路开关", "5", "", "1"), device("g", "空气检测仪", "6", "", "1"), device("h", "挡鼠板", "7", "", "1"),
                device("i", "燃气报警器", "11", "", "1"), device("j", "冷藏柜", "16", "", "1"), device("k", "炸炉", "18", "", "1"),
                device("l", "光栅", "20", "", "1"), device("m", "未知", "14", "", "1"));

        Intent cabinet = tapRow(activity, 0);
        assertEquals(DisinfectionCabinetDetailActivity.class.getName(), cabinet.getComponent().getClassName());
        assertEquals("8051", cabinet.getStringExtra("type"));
        assertEquals("a", cabinet.getStringExtra("id"));
        assertEquals("排烟柜", cabinet.getStringExtra("title"));
        assertEquals("321", cabinet.getStringExtra("jydId"));
        assertEquals(SterilizerNewDetailActivity.class.getName(), tapRow(activity, 1).getComponent().getClassName());
        Intent lamp = tapRow(activity, 2);
        assertEquals(UltravioletLampDetailActivity.class.getName(), lamp.getComponent().getClassName());
        assertEquals("1", lamp.getStringExtra("from"));
        assertNull(tapRow(activity, 3));
        assertEquals(SimListDetailActivity.class.getName(), tapRow(activity, 4).getComponent().getClassName());
        Intent switches = tapRow(activity, 5);
        assertEquals(MoreSwitchActivity.class.getName(), switches.getComponent().getClassName());
        assertEquals("5", switches.getStringExtra("nature"));
        assertEquals(PM25SensorActivity.class.getName(), tapRow(activity, 6).getComponent().getClassName());
        assertEquals(BafflePlateDetailActivity.class.getName(), tapRow(activity, 7).getComponent().getClassName());
        Intent gas = tapRow(activity, 8);
        assertEquals(GasSensorWarningHisActivity.class.getName(), gas.getComponent().getClassName());
        assertEquals("11", gas.getStringExtra("type"));
        Intent fridge = tapRow(activity, 9);
        assertEquals(TemperatureDetailActivity.class.getName(), fridge.getComponent().getClassName());
        assertEquals("2", fridge.getStringExtra("type"));
        assertEquals("j", fridge.getStringExtra("deviceId"));
        assertEquals("sj", fridge.getStringExtra("nodeId"));
        Intent fryer = tapRow(activity, 10);
        assertEquals(CqHighPowerTemperatureDetailActivity.class.getName(), fryer.getComponent().getClassName());
        assertEquals("k", fryer.getStringExtra("deviceId"));
        Intent grating = tapRow(activity, 11);
        assertEquals(InfraredGratingDetailActivity.class.getName(), grating.getComponent().getClassName());
        assertEquals("l", grating.getStringExtra("deviceId"));
        assertNull(tapRow(activity, 12));

        // Coming back from a device screen reloads the list.
        shadowOf(activity).receiveResult(grating, 0, null);
        Backend.await(() -> backend.requests("app/stock/getListByUser").size() == 2);
    }

    // G2 Disinfection cabinet / UV lamp status
    @Test
    public void disinfectionCabinetStatus() {
        backend.ok("app/stock/selectDetails1", "{\"stockImg\":\"img/cab.jpg\",\"stockStatus\":\"2\",\"useSumTime\":\"120\",\"useTime\":\"45\","
                + "\"startTime\":\"07:30\",\"list\":[{\"startTime\":\"2024-03-01 07:30\",\"useTime\":\"75\",\"img\":\"\"}]}");
        Intent intent = new Intent(app, DisinfectionCabinetDetailActivity.class).putExtra("type", "8051").putExtra("id", "a")
                .putExtra("title", "排烟柜").putExtra("jydId", "321");
        DisinfectionCabinetDetailActivity activity = Robolectric.buildActivity(DisinfectionCabinetDetailActivity.class, intent).setup().get();

        Map<String, String> form = backend.form("app/stock/selectDetails1");
        assertEquals("a", form.get("id"));
        assertEquals("321", form.get("organizationId"));
        assertEquals(daysAgo(0), form.get("startDate"));
        assertEquals(daysAgo(0), form.get("endDate"));
        assertFalse(form.containsKey("groupNo"));
        RecyclerView list = filled(activity, 1);
        assertEquals("排烟柜", activity.tvTitle.getText().toString());
        assertEquals("未使用", text(activity, R.id.tv_lamp_status));
        assertEquals("累计排烟时长", text(activity, R.id.tv_time_type));
        assertEquals("120", text(activity, R.id.tv_duration_user));
        String row = rows(list);
        assertTrue(row, row.contains("开启时间：2024-03-01 07:30|") && row.contains("排烟时长：60min+|"));

        // The week shortcut asks for the last seven days.
        click(activity.findViewById(R.id.rb_week));
        Backend.await(() -> backend.requests("app/stock/selectDetails1").size() == 2);
        assertEquals(daysAgo(6), backend.form("app/stock/selectDetails1").get("startDate"));
    }

    // G1: a tap on the cabinet picture after its detail failed to load opens nothing.
    @Test
    public void disinfectionCabinetPictureTapAfterAFailedLoad() {
        backend.fail("app/stock/selectDetails1", 500, "服务器异常", "null");
        Intent intent = new Intent(app, DisinfectionCabinetDetailActivity.class).putExtra("type", "8051").putExtra("id", "a")
                .putExtra("title", "排烟柜").putExtra("jydId", "321");
        DisinfectionCabinetDetailActivity activity = Robolectric.buildActivity(DisinfectionCabinetDetailActivity.class, intent).setup().get();
        assertEquals("a", backend.form("app/stock/selectDetails1").get("id"));
        Backend.await(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
        click(activity.findViewById(R.id.iv_lamp));
        assertNull(nextStarted());
    }

    // G2: a multi-way switch lists its channels; each opens the screen of the device behind it.
    @Test
    public void switchChannelsOpenTheirDevice() {
        backend.ok("app/stockItem/selectList", "[{\"id\":\"i1\",\"stockId\":\"f\",\"groupNo\":\"1\",\"itemName\":\"消毒柜A\","
                + "\"itemType\":\"372\",\"itemTypeName\":\"消毒柜\"}]");
        Intent intent = new Intent(app, MoreSwitchActivity.class).putExtra("type", "").putExtra("title", "两路开关").putExtra("id", "f")
                .putExtra("nature", "4").putExtra("jydId", "321");
        MoreSwitchActivity activity = Robolectric.buildActivity(MoreSwitchActivity.class, intent).setup().get();

        assertEquals("f", backend.form("app/stockItem/selectList").get("stockId"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Backend.await(() -> rows(list).contains("消毒柜A"));
        String shown = rows(list);
        assertTrue(shown, shown.contains("消毒柜A") && shown.contains("开关2"));

        Intent cabinet = tapRow(activity, 0);
        assertEquals(DisinfectionCabinetDetailActivity.class.getName(), cabinet.getComponent().getClassName());
        assertEquals("345", cabinet.getStringExtra("from"));
        assertEquals("1", cabinet.getStringExtra("groupNo"));
        assertEquals("i1", cabinet.getStringExtra("itemId"));
        Intent lamp = tapRow(activity, 1);
        assertEquals(UltravioletLampDetailActivity.class.getName(), lamp.getComponent().getClassName());
        assertEquals("2", lamp.getStringExtra("groupNo"));
        assertEquals("f", lamp.getStringExtra("id"));

        backend.ok("app/stock/selectDetails1", "{\"stockStatus\":\"1\",\"list\":[]}");
        DisinfectionCabinetDetailActivity detail = Robolectric.buildActivity(DisinfectionCabinetDetailActivity.class, cabinet).setup().get();
        assertEquals("1", backend.form("app/stock/selectDetails1").get("groupNo"));
        Backend.await(() -> "使用中".equals(text(detail, R.id.tv_lamp_status)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.error_refresh).getVisibility());
    }

    // G2: a switch channel's screen stops asking for the switch state once it is closed.
    @Test
    public void switchChannelStopsAskingForItsStateOnceClosed() {
        backend.ok("app/stock/getStockHistoryDetail", "{\"relay\":\"on\",\"useTimeStr\":\"2小时\",\"sumTime\":\"5小时\",\"startTime\":\"08:00\","
                + "\"list\":[{\"startTime\":\"2024-03-01 08:00\",\"endTime\":\"2024-03-01 10:00\",\"useTime\":\"120\"}]}");
        Intent intent = new Intent(app, MultiPanelSwitchDetailActivity.class).putExtra("groupNo", "1").putExtra("id", "f")
                .putExtra("title", "消毒柜A");
        ActivityController<MultiPanelSwitchDetailActivity> screen = Robolectric.buildActivity(MultiPanelSwitchDetailActivity.class, intent).setup();

        Map<String, String> form = backend.form("app/stock/getStockHistoryDetail");
        assertEquals("f", form.get("id"));
        assertEquals("1", form.get("groupNo"));
        assertEquals("10", form.get("pageSize"));
        assertTrue(rows(filled(screen.get(), 1)).startsWith("开启时间：2024-03-01 08:00|"));
        assertEquals("打开", text(screen.get(), R.id.tv_multi_state));

        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Backend.await(() -> true);
        assertEquals(1, backend.requests("app/stock/getStockHistoryDetail").size());
    }

    // G3 Sterilizer status
    @Test
    public void sterilizerStatus() {
        SharedPrefUtils.setString(app, "jydId", "321");
        backend.ok("app/stock/selectDetails8", "{\"warnCount\":\"2\",\"dayCount\":\"15\",\"isVideo\":\"1\",\"stockVideo\":\"v/live.mp4\","
                + "\"list\":[{\"startTime\":\"2024-03-01 11:00\",\"warnState\":\"1\",\"video\":\"v/1.mp4\"}]}");
        Intent intent = new Intent(app, SterilizerNewDetailActivity.class).putExtra("id", "b").putExtra("title", "消毒器").putExtra("jydId", "321");
        SterilizerNewDetailActivity activity = Robolectric.buildActivity(SterilizerNewDetailActivity.class, intent).setup().get();

        Map<String, String> form = backend.form("app/stock/selectDetails8");
        assertEquals("b", form.get("id"));
        assertEquals("321", form.get("organizationId"));
        assertEquals(daysAgo(0), form.get("startDate"));
        RecyclerView list = filled(activity, 1);
        assertEquals("2", text(activity, R.id.tv_warning_num));
        assertEquals("15", text(activity, R.id.tv_use_num));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.videoplayer).getVisibility());
        assertTrue(rows(list), rows(list).startsWith("使用时间：2024-03-01 11:00|"));

        click(list.getChildAt(0).findViewById(R.id.rl_video));
        assertEquals("https://media.example/v/1.mp4", nextStarted().getStringExtra("url"));
        click(activity.findViewById(R.id.ll_warning_list));
        Intent warnings = nextStarted();
        assertEquals(HandDisinfectionWarningActivity.class.getName(), warnings.getComponent().getClassName());
        assertEquals("b", warnings.getStringExtra("devId"));

        click(activity.findViewById(R.id.rb_month));
        Backend.await(() -> backend.requests("app/stock/selectDetails8").size() == 2);
        assertEquals(daysAgo(29), backend.form("app/stock/selectDetails8").get("startDate"));
    }

    // G3: the older sterilizer screen (stockType 820) shows its totals and lists its history rows.
    @Test
    public void olderSterilizerScreenListsItsHistory() {
        backend.ok("app/stock/getStockHistoryBySterilizer", "{\"total\":\"40\",\"nowDateCount\":\"3\","
                + "\"list\":[{\"startTime\":\"2024-03-01 11:00\",\"video\":\"v/1.mp4\",\"warnState\":\"1\"}]}");
        Intent intent = new Intent(app, SterilizerDetailActivity.class).putExtra("id", "b");
        SterilizerDetailActivity activity = Robolectric.buildActivity(SterilizerDetailActivity.class, intent).setup().get();

        Map<String, String> form = backend.form("app/stock/getStockHistoryBySterilizer");
        assertEquals("b", form.get("id"));
        assertEquals("1", form.get("page"));
        assertEquals("10", form.get("pageSize"));
        Backend.await(() -> "40".equals(text(activity, R.id.tv_sterilizer_accumulative)));
        assertEquals("3", text(activity, R.id.tv_sterilizer_everyday));
        assertEquals("设备状态", activity.tvTitle.getText().toString());
        RecyclerView list = filled(activity, 1);
        assertTrue(rows(list), rows(list).startsWith("使用时间：2024-03-01 11:00|"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.rl_video).getVisibility());
    }

    // G4 Rodent baffle status
    @Test
    public void rodentBaffleStatus() {
        backend.ok("app/stock/selectDetails7", "{\"relay\":\"on\",\"battery\":\"15\",\"isVideo\":\"0\",\"list\":[{\"startTime\":\"2024-03-01 06:00\","
                + "\"endTime\":\"2024-03-01 06:40\",\"useTime\":\"40\",\"enterpriseWarn\":\"0\",\"video\":\"\"}]}");
        Intent intent = new Intent(app, BafflePlateDetailActivity.class).putExtra("id", "h").putExtra("title", "挡鼠板");
        BafflePlateDetailActivity activity = Robolectric.buildActivity(BafflePlateDetailActivity.class, intent).setup().get();

        Map<String, String> form = backend.form("app/stock/selectDetails7");
        assertEquals("h", form.get("stockId"));
        assertEquals(daysAgo(0), form.get("endDate"));
        RecyclerView list = filled(activity, 1);
        assertEquals("打开", text(activity, R.id.tv_baffle_plate_state));
        assertEquals("15%", text(activity, R.id.tv_baffle_plate_quantity));
        assertEquals(View.GONE, activity.findViewById(R.id.videoplayer).getVisibility());
        String row = rows(list);
        assertTrue(row, row.contains("开启时间：2024-03-01 06:00|") && row.contains("关闭时间：2024-03-01 06:40|") && row.contains("开启时长：40min|"));
    }

    // G4: a baffle that reports no battery shows 0; a custom range is sent once confirmed.
    @Test
    public void baffleWithoutBatteryAndCustomRange() {
        backend.ok("app/stock/selectDetails7", "{\"relay\":\"off\",\"list\":[]}");
        Intent intent = new Intent(app, BafflePlateDetailActivity.class).putExtra("id", "h").putExtra("title", "挡鼠板");
        BafflePlateDetailActivity activity = Robolectric.buildActivity(BafflePlateDetailActivity.class, intent).setup().get();
        Backend.await(() -> "关闭".equals(text(activity, R.id.tv_baffle_plate_state)));
        assertEquals("0", text(activity, R.id.tv_baffle_plate_quantity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_refresh).getVisibility());

        click(activity.findViewById(R.id.rb_diy));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_diy).getVisibility());
        assertEquals(1, backend.requests("app/stock/selectDetails7").size());
        ((TextView) activity.findViewById(R.id.start_date)).setText("2024-02-01");
        ((TextView) activity.findViewById(R.id.end_date)).setText("2024-02-10");
        click(activity.findViewById(R.id.tv_sure));
        Backend.await(() -> backend.requests("app/stock/selectDetails7").size() == 2);
        Map<String, String> form = backend.form("app/stock/selectDetails7");
        assertEquals("2024-02-01", form.get("startDate"));
        assertEquals("2024-02-10", form.get("endDate"));
    }

    // G5 Smart socket history
    @Test
    public void smartSocketHistory() {
        backend.ok("app/stock/getStockHistory", "{\"stockStatus\":\"1\",\"sumTime\":\"36小时\",\"startTime\":\"08:10\",\"useTimeStr\":\"2小时\","
                + "\"list\":[{\"startTime\":\"2024-03-01 08:10\",\"endTime\":\"2024-03-01 10:10\",\"useTime\":\"120\"}]}");
        Intent intent = tapRow(deviceList(device("e", "插座", "2", "", "1")), 0);
        SimListDetailActivity activity = Robolectric.buildActivity(SimListDetailActivity.class, intent).setup().get();
        assertEquals("插座", activity.tvTitle.getText().toString());

        Map<String, String> form = backend.form("app/stock/getStockHistory");
        assertEquals("e", form.get("id"));
        assertEquals("10", form.get("pageSize"));
        RecyclerView list = filled(activity, 1);
        assertEquals("用电器使用中", text(activity, R.id.tv_wifi_out_let_detail_status));
        assertEquals("36小时", text(activity, R.id.tv_wifi_out_let_detail_length_time));
        assertEquals("2小时", text(activity, R.id.tv_wifi_out_let_detail_opening_lentgth));
        assertEquals("开启时间：2024-03-01 08:10|开启时长：120min|关闭时间：2024-03-01 10:10|\n", rows(list));

        // The state is asked again every 30 seconds.
        backend.ok("app/stock/getStockHistory", "{\"stockStatus\":\"3\",\"list\":[]}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Backend.await(() -> "插座已离线".equals(text(activity, R.id.tv_wifi_out_let_detail_status)));
        assertEquals("1", backend.form("app/stock/getStockHistory").get("pageSize"));
    }

    // G6 PM2.5 sensor
    @Test
    public void pm25Sensor() {
        SharedPrefUtils.setString(app, "jydId", "321");
        backend.ok("app/stockPm/getLatestDetail", "{\"particulate\":\"35\",\"temperature\":\"22\",\"pmQua\":\"优\",\"note\":\"空气良好\"}");
        backend.ok("app/stockPm/selectStatLine", "{\"minPm\":\"10\",\"maxPm\":\"80\",\"minTemp\":\"18\",\"maxTemp\":\"26\","
                + "\"pmList\":[30,35,40],\"tempList\":[20,21,22]}");
        backend.ok("app/stockPm/getStockPmList", "{\"rows\":[{\"recordTime\":\"2024-03-01\",\"maxparticulate\":\"60\",\"minparticulate\":\"12\","
                + "\"maxtemperature\":\"25\",\"mintemperature\":\"19\"}],\"total\":1}");
        Intent intent = new Intent(app, PM25SensorActivity.class).putExtra("id", "g").putExtra("title", "空气检测仪");
        PM25SensorActivity activity = Robolectric.buildActivity(PM25SensorActivity.class, intent).setup().get();

        assertEquals("g", backend.form("app/stockPm/getLatestDetail").get("stockId"));
        assertEquals("321", backend.form("app/stockPm/selectStatLine").get("organizationId"));
        assertEquals("g", backend.form("app/stockPm/getStockPmList").get("stockId"));
        RecyclerView list = filled(activity, 1);
        Backend.await(() -> "优".equals(text(activity, R.id.tv_pm25_current_quality)));
        assertEquals("22℃", text(activity, R.id.tv_pm25_current_temp));
        assertEquals("35μg/m3", text(activity, R.id.tv_pm25_current_pm));
        assertEquals("提示：空气良好", text(activity, R.id.tv_pm25_quality_explain));
        String row = rows(list);
        assertTrue(row, row.contains("2024-03-01") && row.contains("19℃") && row.contains("60μg/m3"));

        LineChart chart = activity.findViewById(R.id.lineChart);
        Backend.await(() -> chart.getData() != null);
        LineData data = chart.getData();
        assertEquals(2, data.getDataSetCount());
        assertEquals("PM2.5", data.getDataSets().get(0).getLabel());
        assertEquals(40f, data.getDataSets().get(0).getEntries().get(2).getY(), 0f);
        assertEquals("温度", data.getDataSets().get(1).getLabel());
    }

    // G7 Gas sensor warnings
    @Test
    public void gasSensorWarnings() {
        backend.ok("app/stock/selectStockHistoryStament", "{\"rows\":[{\"content\":\"燃气浓度超标\",\"createTime\":\"2024-03-01 12:00\"}],\"total\":1}");
        Intent intent = new Intent(app, GasSensorWarningHisActivity.class).putExtra("id", "i").putExtra("title", "燃气报警器")
                .putExtra("type", "11").putExtra("jydId", "321");
        GasSensorWarningHisActivity activity = Robolectric.buildActivity(GasSensorWarningHisActivity.class, intent).setup().get();

        Map<String, String> form = backend.form("app/stock/selectStockHistoryStament");
        assertEquals("i", form.get("stockId"));
        assertEquals("321", form.get("organizationId"));
        String row = rows(filled(activity, 1));
        assertTrue(row, row.contains("燃气浓度超标") && row.contains("2024-03-01 12:00"));
        assertEquals("燃气报警器", activity.tvTitle.getText().toString());
    }

    // G7: an answer without rows is a parse failure.
    @Test
    public void gasSensorAnswerWithoutRowsFails() {
        backend.ok("app/stock/selectStockHistoryStament", "{}");
        Intent intent = new Intent(app, GasSensorWarningHisActivity.class).putExtra("id", "i").putExtra("jydId", "321");
        Robolectric.buildActivity(GasSensorWarningHisActivity.class, intent).setup();
        Backend.await(() -> "数据解析失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String node(String id, String name, String nature, String temperature) {
        return "{\"id\":\"" + id + "\",\"deviceId\":\"dev" + id + "\",\"wkname\":\"" + name + "\",\"deviceTypeName\":\"冷藏\",\"manufactory\":\"1\","
                + "\"stockNature\":\"" + nature + "\",\"wkwdtime\":\"" + temperature + "\",\"wkstartvalue\":2,\"wkendvalue\":8,"
                + "\"humidity\":\"55\",\"sdstartval\":30,\"sdendval\":70,\"energy\":\"85\",\"warnEnergy\":\"20\"}";
    }

    // G8 Temperature / humidity monitoring
    @Test
    public void temperatureHumidityMonitoring() {
        backend.ok("app/wkNode/list", "{\"rows\":[" + node("n1", "1号冷库", "13", "4") + "],\"total\":1}");
        Intent intent = new Intent(app, NewTemperatureControlActivity.class).putExtra("jydId", "321");
        NewTemperatureControlActivity activity = Robolectric.buildActivity(NewTemperatureControlActivity.class, intent).setup().get();

        Map<String, String> form = backend.form("app/wkNode/list");
        assertEquals("321", form.get("organizationId"));
        assertEquals("1", form.get("page"));
        RecyclerView list = filled(activity, 1);
        assertEquals("温湿监管", activity.tvTitle.getText().toString());
        String row = rows(list);
        assertTrue(row, row.contains("1号冷库") && row.contains("4℃") && row.contains("55%RH") && row.contains("规定温度：2.0-8.0℃"));

        Intent detail = tapRow(activity, 0);
        assertEquals(TemperatureDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("devn1", detail.getStringExtra("deviceId"));
        assertEquals("n1", detail.getStringExtra("nodeId"));

        backend.ok("app/wkNode/selectStatLine", "{\"minNum\":\"2\",\"maxNum\":\"9\",\"tempList\":[3,4,5]}");
        backend.ok("app/wkNode/wkDetailList", "{\"rows\":[{\"realtime\":\"2024-03-01 09:00\",\"temperature\":\"9\",\"humidity\":\"60\","
                + "\"wkstartvalue\":2,\"wkendvalue\":8,\"sdstartval\":30,\"sdendval\":70,\"energy\":\"\"}],\"total\":1}");
        TemperatureDetailActivity details = Robolectric.buildActivity(TemperatureDetailActivity.class, detail).setup().get();
        assertEquals("devn1", backend.form("app/wkNode/selectStatLine").get("deviceId"));
        Map<String, String> listForm = backend.form("app/wkNode/wkDetailList");
        assertEquals("devn1", listForm.get("deviceId"));
        assertEquals("n1", listForm.get("nodeId"));
        assertEquals(daysAgo(0), listForm.get("beginTime"));
        String record = rows(filled(details, 1));
        assertTrue(record, record.contains("2024-03-01 09:00") && record.contains("9℃") && record.contains("规定温度：2-8℃"));
        assertEquals("1号冷库", details.tvTitle.getText().toString());
        LineChart chart = details.findViewById(R.id.lineChart);
        Backend.await(() -> chart.getData() != null);
        assertEquals(3, chart.getData().getDataSets().get(0).getEntryCount());
        assertEquals(-3f, chart.getAxisLeft().getAxisMinimum(0f), 0f);
        assertEquals(14f, chart.getAxisLeft().getAxisMaximum(0f), 0f);

        // Returning from the detail reloads the nodes.
        shadowOf(activity).receiveResult(detail, 0, null);
        Backend.await(() -> backend.requests("app/wkNode/list").size() == 2);
    }

    // G8 / G9: a high-power device among the nodes opens the high-power screen, without a node.
    @Test
    public void highPowerNodeOpensItsOwnScreen() {
        backend.ok("app/wkNode/list", "{\"rows\":[" + node("n2", "炸炉", "18", "180") + "],\"total\":1}");
        Intent intent = new Intent(app, NewTemperatureControlActivity.class).putExtra("jydId", "321");
        NewTemperatureControlActivity activity = Robolectric.buildActivity(NewTemperatureControlActivity.class, intent).setup().get();
        filled(activity, 1);

        Intent detail = tapRow(activity, 0);
        assertEquals(CqHighPowerTemperatureDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("devn2", detail.getStringExtra("deviceId"));
        assertFalse(detail.hasExtra("nodeId"));
    }

    // G10 Infrared grating disinfection status
    @Test
    public void infraredGratingStatus() {
        backend.ok("app/stock/selectDetails20", "{\"image\":\"img/grating.jpg\",\"relay\":\"on\",\"list\":[{\"startTime\":\"2024-03-01 14:00\","
                + "\"useTime\":\"90\",\"img\":\"img/w1.jpg\"}]}");
        Intent intent = new Intent(app, InfraredGratingDetailActivity.class).putExtra("deviceId", "l").putExtra("title", "光栅");
        InfraredGratingDetailActivity activity = Robolectric.buildActivity(InfraredGratingDetailActivity.class, intent).setup().get();

        Map<String, String> form = backend.form("app/stock/selectDetails20");
        assertEquals("l", form.get("stockId"));
        assertEquals(daysAgo(0), form.get("startDate"));
        RecyclerView list = filled(activity, 1);
        assertEquals("光栅", activity.tvTitle.getText().toString());
        assertTrue(rows(list), rows(list).startsWith("预警时间：2024-03-01 14:00|预警时长：60min+|"));

        click(activity.findViewById(R.id.iv_lamp));
        Intent picture = nextStarted();
        assertEquals(ShowPicDetailActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("img/grating.jpg", picture.getStringExtra("pics"));

        backend.ok("app/stock/selectDetails20", "{\"relay\":\"off\",\"list\":[]}");
        click(activity.findViewById(R.id.rb_week));
        Backend.await(() -> backend.requests("app/stock/selectDetails20").size() == 2);
        assertEquals(daysAgo(6), backend.form("app/stock/selectDetails20").get("startDate"));
        Backend.await(() -> activity.findViewById(R.id.error_refresh).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
