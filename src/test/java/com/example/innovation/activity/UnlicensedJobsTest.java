package com.example.innovation.activity;

import static com.example.innovation.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevel.view.NewChooseAddressWheel;
import com.evdevel.view.wheelview.MyOnWheelScrollListener;
import com.evdevel.view.wheelview.MyWheelView;
import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.fragment.MineNoLicenseFrg;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Unlicensed business governance: K1 report an unlicensed business, K2 the governance workbench,
 * K3 no-licence reporting by co-managers and K4 handling no-licence reports.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlicensedJobsTest {

    private static final String DICTIONARY = "{\"items\":[{\"id\":\"d1\",\"keyName\":\"餐饮\",\"keyValue\":\"餐饮\"},"
            + "{\"id\":\"d2\",\"keyName\":\"小吃\",\"keyValue\":\"小吃\"}]}";

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        backend.shutdown();
    }

    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Opens the photo picker as the add-photo button does. The picker ignores a call within 600 ms
     * of its last one on SystemClock.elapsedRealtime, which Robolectric starts near 0 for each test.
     */
    private static void openAlbum(Runnable onAlbum) throws Exception {
        java.lang.reflect.Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        onAlbum.run();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static View row(RecyclerView list, int position) {
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Picks the item at the position in the wheel popup that the tap opens (once the screen has
     * its list), and confirms it.
     */
    private void pickInWheel(View opener, int position) {
        Backend.await(() -> {
            tap(opener);
            PopupWindow shown = shadowOf(app).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((MyWheelView) popup.getContentView().findViewById(R.id.wheel)).setCurrentItem(position);
        tap(popup.getContentView().findViewById(R.id.confirm_button));
    }

    private static ChoseCityBean region(String id, String name) {
        ChoseCityBean bean = new ChoseCityBean();
        bean.setRegionId(id);
        bean.setRegionName(name);
        return bean;
    }

    /** The address the map picker hands back (result code 16). */
    private static Intent pickedPlace(String address) {
        return new Intent().putExtra("address", address).putExtra("latitudem", 30.25).putExtra("longitudem", 120.15);
    }

    // K1 Report an unlicensed business
    @Test
    public void reportAnUnlicensedBusiness() throws Exception {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("app/dictionary/getDictionaryByType", DICTIONARY).ok("app/userReport/insertUserReport", "true")
                .ok("app/organizationAscription/getSuperviseByRegionId", "[{\"id\":\"g1\",\"name\":\"西湖所\"},{\"id\":\"g2\",\"name\":\"文新所\"}]");
        UnlicensedGovernanceActivity form = open(UnlicensedGovernanceActivity.class,
                new Intent(app, UnlicensedGovernanceActivity.class).putExtra("fromWhere", 1));
        Map<?, ?> dictionaries = (Map<?, ?>) field(form, "dialogData");
        Backend.await(() -> dictionaries.size() == 3);

        ((TextView) form.findViewById(R.id.shop_name)).setText("无名小吃");
        form.onAddressChange(region("33", "浙江省"), region("3301", "杭州市"), region("330106", "西湖区"), null);
        assertEquals("330106", backend.form("app/organizationAscription/getSuperviseByRegionId").get("id"));
        pickInWheel(form.findViewById(R.id.btn_chose_ascrion), 1);
        assertEquals("文新所", text(form.getWindow().getDecorView(), R.id.chosed_ascrion));
        tap(form.findViewById(R.id.detail_address));
        Intent map = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ActivityMapChossing.class.getName(), map.getComponent().getClassName());
        assertEquals("浙江省杭州市西湖区", map.getStringExtra("address"));
        shadowOf(form).receiveResult(map, 16, pickedPlace("文三路8号"));
        pickInWheel(form.findViewById(R.id.btn_management_category), 0);
        pickInWheel(form.findViewById(R.id.btn_management_project), 1);
        pickInWheel(form.findViewById(R.id.btn_reporting_problems), 1);
        ((TextView) form.findViewById(R.id.fzr_name)).setText("赵六");
        tap(form.findViewById(R.id.btnSure));

        Map<String, String> sent = backend.form("app/userReport/insertUserReport");
        assertEquals("无名小吃", sent.get("storeName"));
        assertEquals("33", sent.get("province"));
        assertEquals("330106", sent.get("area"));
        assertEquals("文三路8号", sent.get("address"));
        assertEquals("d1", sent.get("manageType"));
        assertEquals("d2", sent.get("manageProject"));
        assertEquals("小吃", sent.get("problemName"));
        assertEquals("赵六", sent.get("reperson"));
        assertEquals("7", sent.get("createUser"));
        Backend.await(form::isFinishing);
        assertEquals(1, shadowOf(form).getResultCode());
        assertEquals(app.getString(R.string.com_success), ShadowToast.getTextOfLatestToast());
    }

    // K1: a report whose sending failed is sent again with its photo once.
    @Test
    public void reportSentAgainCarriesItsPhotoOnce() throws Exception {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("app/dictionary/getDictionaryByType", DICTIONARY)
                .raw("zsaImg/fastDfs/uploadFast", "{\"code\":10000,\"data\":\"group1%2Fshop.png\"}")
                .fail("app/userReport/insertUserReport", 500, "保存失败", "null");
        UnlicensedGovernanceActivity form = open(UnlicensedGovernanceActivity.class, new Intent(app, UnlicensedGovernanceActivity.class));
        ((TextView) form.findViewById(R.id.shop_name)).setText("无名小吃");
        form.onAddressChange(region("33", "浙江省"), region("3301", "杭州市"), region("330106", "西湖区"), null);
        tap(form.findViewById(R.id.detail_address));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 16, pickedPlace("文三路8号"));
        pickInWheel(form.findViewById(R.id.btn_management_category), 0);
        pickInWheel(form.findViewById(R.id.btn_management_project), 1);
        pickInWheel(form.findViewById(R.id.btn_reporting_problems), 1);
        openAlbum(form::onAlbum);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, Backend.pickedPhoto());
        tap(form.findViewById(R.id.btnSure));
        backend.form("app/userReport/insertUserReport");
        Backend.await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));

        backend.ok("app/userReport/insertUserReport", "true");
        tap(form.findViewById(R.id.btnSure));
        assertEquals("group1/shop.png,", backend.form("app/userReport/insertUserReport").get("imgs"));
    }

    // K1: the address wheel asks for the regions under a real region only, never under 全部
    // (regionId -2), which starts each list.
    @Test
    public void addressWheelAsksOnlyUnderRealRegions() throws Exception {
        Session.signIn("appgov:userReport", "appUserReport:delete");
        String route = "app/region/selectRegionById";
        backend.ok("app/dictionary/getDictionaryByType", DICTIONARY).ok(route, "[{\"regionId\":\"33\",\"regionName\":\"浙江省\"}]");
        UnlicensedGovernanceActivity form = open(UnlicensedGovernanceActivity.class, new Intent(app, UnlicensedGovernanceActivity.class));
        assertEquals("1", backend.form(route).get("regionId"));
        Backend.await(() -> true);
        assertEquals(1, backend.requests(route).size());

        tap(form.findViewById(R.id.btn_chose_address));
        MyWheelView provinces = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.province_wheel);
        backend.ok(route, "[{\"regionId\":\"3301\",\"regionName\":\"杭州市\"}]");
        provinces.setCurrentItem(1);
        ((NewChooseAddressWheel) field(form, "chooseAddressWheel")).onScrollingFinished(provinces);
        assertEquals("33", backend.form(route).get("regionId"));
        Backend.await(() -> true);
        assertEquals(2, backend.requests(route).size());
    }

    // K1: a finger laid on a flung wheel holds it there; the wheel does not settle under the finger.
    @Test
    public void aFingerOnAFlungWheelHoldsIt() {
        Session.signIn("appgov:userReport", "appUserReport:delete");
        backend.ok("app/dictionary/getDictionaryByType", DICTIONARY);
        UnlicensedGovernanceActivity form = open(UnlicensedGovernanceActivity.class, new Intent(app, UnlicensedGovernanceActivity.class));
        Backend.await(() -> {
            tap(form.findViewById(R.id.btn_management_category));
            PopupWindow shown = shadowOf(app).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        MyWheelView wheel = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.wheel);
        int[] started = {0};
        int[] finished = {0};
        wheel.addScrollingListener(new MyOnWheelScrollListener() {
            @Override
            public void onScrollingStarted(MyWheelView w) {
                started[0]++;
            }

            @Override
            public void onScrollingFinished(MyWheelView w) {
                finished[0]++;
            }
        });
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        for (int i = 1; i <= 3; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 50, 300 - 60 * i, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50, 120, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t + 50, t + 50, MotionEvent.ACTION_DOWN, 50, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, started[0]);
        assertEquals(0, finished[0]);
    }

    // K1: the report form asks for the shop, then the region, before it sends anything; the map
    // picker needs the region first.
    @Test
    public void reportNeedsShopAndRegion() {
        Session.signIn("appgov:userReport", "appUserReport:delete");
        backend.ok("app/dictionary/getDictionaryByType", DICTIONARY);
        UnlicensedGovernanceActivity form = open(UnlicensedGovernanceActivity.class, new Intent(app, UnlicensedGovernanceActivity.class));
        tap(form.findViewById(R.id.btnSure));
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.shop_name)).setText("无名小吃");
        tap(form.findViewById(R.id.btnSure));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.detail_address));
        assertEquals("请先选择经营地址", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/userReport/insertUserReport").isEmpty());
    }

    // K2 Unlicensed governance workbench
    @Test
    public void governanceWorkbench() {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("app/dictionary/getDictionaryByType", DICTIONARY)
                .ok("app/userReport/selectControlList", "{\"rows\":[{\"id\":\"u5\",\"storeName\":\"无名小吃\",\"address\":\"西街2号\","
                        + "\"problemName\":\"无证经营\",\"checkStatus\":0}]}")
                .ok("app/userReport/updateUserReport", "true");
        UnlicensedGovernanceListActivity screen = open(UnlicensedGovernanceListActivity.class,
                new Intent(app, UnlicensedGovernanceListActivity.class).putExtra("isFromNotification", true));

        Map<String, String> query = backend.form("app/userReport/selectControlList");
        assertEquals("7", query.get("auditing"));
        assertEquals("12", query.get("govId"));
        View row = row(screen.findViewById(R.id.recycler_view), 0);
        assertEquals("实体店名 : 无名小吃", text(row, R.id.stop_name));
        assertEquals("执行反馈", text(row, R.id.leb));
        tap(row.findViewById(R.id.leb));

        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner results = dialog.findViewById(R.id.chose_span);
        Backend.await(() -> results.getAdapter().getCount() == 2);
        results.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) dialog.findViewById(R.id.txt_msg)).setText("已责令停业");
        tap(dialog.findViewById(R.id.btn_pos));

        Map<String, String> sent = backend.form("app/userReport/updateUserReport");
        assertEquals("u5", sent.get("id"));
        assertEquals("d2", sent.get("treatmentResult"));
        assertEquals("1", sent.get("checkStatus"));
        assertEquals("已责令停业", sent.get("instructions"));
        assertEquals("7", sent.get("auditing"));
        Backend.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // K2: with no treatment results in the dictionary, confirming the feedback sends nothing.
    @Test
    public void feedbackWithoutResultsSendsNothing() {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[]}")
                .ok("app/userReport/selectControlList", "{\"rows\":[{\"id\":\"u5\",\"storeName\":\"无名小吃\",\"checkStatus\":0}]}");
        UnlicensedGovernanceListActivity screen = open(UnlicensedGovernanceListActivity.class,
                new Intent(app, UnlicensedGovernanceListActivity.class).putExtra("isFromNotification", true));
        tap(row(screen.findViewById(R.id.recycler_view), 0).findViewById(R.id.leb));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertEquals("加载失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/userReport/updateUserReport").isEmpty());
    }

    // K2: without appUserReport:delete the workbench offers neither reporting nor feedback.
    @Test
    public void workbenchIsReadOnlyWithoutTheDeleteRight() {
        Session.signIn("appgov:userReport", "appUserReport:select");
        backend.ok("app/dictionary/getDictionaryByType", DICTIONARY)
                .ok("app/userReport/selectControlList", "{\"rows\":[{\"id\":\"u5\",\"storeName\":\"无名小吃\",\"checkStatus\":0}]}");
        UnlicensedGovernanceListActivity screen = open(UnlicensedGovernanceListActivity.class,
                new Intent(app, UnlicensedGovernanceListActivity.class).putExtra("isFromNotification", true));
        assertEquals(View.GONE, screen.findViewById(R.id.ib_add).getVisibility());
        View row = row(screen.findViewById(R.id.recycler_view), 0);
        assertEquals(View.GONE, row.findViewById(R.id.leb).getVisibility());
    }

    // K3 No-licence reporting by co-managers
    @Test
    public void noLicenceReporting() throws Exception {
        Session.signIn();
        backend.ok("app/unReport/select", "{\"rows\":[]}")
                .ok("app/unReport/selectGroupByType", "[{\"id\":\"t1\",\"keyName\":\"无证照\"},{\"id\":\"t2\",\"keyName\":\"超范围\"}]")
                .ok("app/dictionary/getDictionaryByType", DICTIONARY)
                .raw("zsaImg/fastDfs/uploadFast", "{\"code\":10000,\"data\":\"group1%2Fshop.png\"}")
                .ok("app/unReport/insert", "true");
        NoLicenseActivity list = open(NoLicenseActivity.class, new Intent(app, NoLicenseActivity.class));
        tap(list.findViewById(R.id.iv_add));
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddNoLicenseActivity.class.getName(), add.getComponent().getClassName());

        AddNoLicenseActivity form = open(AddNoLicenseActivity.class, add);
        Backend.await(() -> ((TagFlowLayout) form.findViewById(R.id.tgl_type)).getChildCount() == 2);
        ((TextView) form.findViewById(R.id.et_shopName)).setText("街角面馆");
        // a typed address without a map point is refused
        ((TextView) form.findViewById(R.id.et_address)).setText("文三路9号");
        pickInWheel(form.findViewById(R.id.tv_catering_industry), 1);
        tap(((TagFlowLayout) form.findViewById(R.id.tgl_type)).getChildAt(0));
        tap(form.findViewById(R.id.btn_submit));
        Backend.await(() -> true);
        assertTrue(backend.requests("app/unReport/insert").isEmpty());
        assertEquals("请先进行定位地址", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.tv_location));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 16, pickedPlace("文三路9号"));
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("请至少添加一张照片", ShadowToast.getTextOfLatestToast());

        openAlbum(form::onAlbum);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, Backend.pickedPhoto());
        tap(form.findViewById(R.id.btn_submit));

        Map<String, String> sent = backend.form("app/unReport/insert");
        assertEquals("街角面馆", sent.get("name"));
        assertEquals("文三路9号", sent.get("address"));
        assertEquals("30.25", sent.get("lat"));
        assertEquals("d2", sent.get("orgType"));
        assertEquals("t1", sent.get("type"));
        assertEquals("group1/shop.png", sent.get("img"));
        assertEquals("12", sent.get("organizationId"));
        Backend.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    // K3: only an unhandled report of mine can be deleted, by a long press on it.
    @Test
    public void onlyUnhandledReportsCanBeDeleted() {
        Session.signIn();
        backend.ok("app/unReport/select", "{\"rows\":[{\"id\":\"n1\",\"name\":\"街角面馆\",\"dealType\":1},{\"id\":\"n2\",\"name\":\"夜市摊\",\"dealType\":2}]}")
                .ok("app/unReport/update", "true");
        NoLicenseActivity screen = open(NoLicenseActivity.class, new Intent(app, NoLicenseActivity.class));
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.view_pager);
        RecyclerView mine = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.recycler_view);
        assertEquals(0, pager.getCurrentItem());

        row(mine, 0).performLongClick();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        row(mine, 1).performLongClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));

        Map<String, String> sent = backend.form("app/unReport/update");
        assertEquals("n2", sent.get("id"));
        assertEquals("2", sent.get("status"));
        Backend.await(() -> mine.getAdapter().getItemCount() == 1);
    }

    // K3: after a failed load-more of my reports the next load-more asks for the same page again.
    @Test
    public void failedLoadMoreOfMyReportsAsksForThePageAgain() {
        Session.signIn();
        String route = "app/unReport/select";
        backend.ok(route, "{\"rows\":[{\"id\":\"n1\",\"name\":\"街角面馆\",\"dealType\":1}]}");
        NoLicenseActivity screen = open(NoLicenseActivity.class, new Intent(app, NoLicenseActivity.class));
        MineNoLicenseFrg mine = (MineNoLicenseFrg) ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        Backend.await(() -> backend.requests(route).size() == 2);
        backend.form(route);
        backend.fail(route, 500, "服务器异常", "null");
        mine.loadMore();
        assertEquals("2", backend.form(route).get("page"));
        Backend.await(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
        mine.loadMore();
        assertEquals("2", backend.form(route).get("page"));
    }

    // K4 Handle no-licence reports
    @Test
    public void handleNoLicenceReports() {
        Session.signIn("appgov:unReport");
        backend.ok("app/unReport/select", "{\"rows\":[{\"id\":\"n2\",\"name\":\"夜市摊\",\"dealType\":2}]}")
                .ok("app/unReport/detail", "{\"id\":\"n2\",\"name\":\"夜市摊\",\"address\":\"夜市街1号\",\"dealType\":2}");
        NoLicenseHandleActivity list = open(NoLicenseHandleActivity.class, new Intent(app, NoLicenseHandleActivity.class));
        assertEquals("12", backend.form("app/unReport/select").get("supId"));
        tap(row(list.findViewById(R.id.recycler_view), 0));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(NoLicenseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("canHandle", false));

        NoLicenseDetailActivity report = open(NoLicenseDetailActivity.class, detail);
        Backend.await(() -> "未处理".equals(text(report.getWindow().getDecorView(), R.id.tv_status)));
        tap(report.findViewById(R.id.tv_handle));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_sure));
        assertEquals("请输入处理说明", ShadowToast.getTextOfLatestToast());

        backend.ok("app/unReport/update", "true")
                .ok("app/unReport/detail", "{\"id\":\"n2\",\"name\":\"夜市摊\",\"dealType\":1,\"dealExplain\":\"已取缔\"}");
        ((TextView) dialog.findViewById(R.id.et_describe)).setText("已取缔");
        tap(dialog.findViewById(R.id.tv_sure));
        Map<String, String> sent = backend.form("app/unReport/update");
        assertEquals("n2", sent.get("id"));
        assertEquals("1", sent.get("dealType"));
        assertEquals("已取缔", sent.get("dealExplain"));
        Backend.await(() -> "已处理".equals(text(report.getWindow().getDecorView(), R.id.tv_status)));
        assertEquals(View.GONE, report.findViewById(R.id.tv_handle).getVisibility());
    }
}
