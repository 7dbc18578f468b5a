package com.example.innovation.activity;

import static com.example.innovation.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.PunishCompanyListBean;
import com.example.innovation.utils.CoodinateCovertor;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.helper.BaiduHelper;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Punishment and law enforcement (PunishManageActivity, home column appgov:punish): L1
 * rectification orders, L2 on-the-spot punishments, L3 compulsory measures, L4 on-site records,
 * L5 photo records and L6 audio/video records.
 */
@RunWith(RobolectricTestRunner.class)
public class PunishmentJobsTest {

    private static final String SELLER = "{\"companyId\":\"88\",\"companyName\":\"城东餐馆\",\"companyAddr\":\"城东路1号\","
            + "\"companyLicence\":\"JY330\",\"companyLxr\":\"王五\",\"companyTel\":\"13800000000\"}";

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() {
        backend = Backend.start();
        // the 执法记录 tab loads its list as the punishment home opens
        backend.ok("app/punishLaw/select", "{\"rows\":[]}");
    }

    @After
    public void stopBackend() throws Exception {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        AMapLocationClient.updatePrivacyAgree(app, false);
        backend.shutdown();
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

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /** The punishment home as the home column opens it, with one of its two tabs. */
    private PunishManageActivity openPunishManagement() {
        return open(PunishManageActivity.class, new Intent(app, PunishManageActivity.class).putExtra("sellerId", "12"));
    }

    private static View tabView(PunishManageActivity screen, int tab) {
        List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return fragments.get(tab).getView();
    }

    /** Taps the document entry on the 执法文书 tab and returns the screen it starts. */
    private Intent openDocument(int entry) {
        PunishManageActivity home = openPunishManagement();
        tap(tabView(home, 0).findViewById(entry));
        return shadowOf(app).getNextStartedActivity();
    }

    /** What the enterprise picker hands the new document's form. */
    private Intent pickedEnterprise(Class<?> form, String style) {
        return new Intent(app, form).putExtra("style", style).putExtra("titleName", "企业选择").putExtra("jydId", "88")
                .putExtra("seller", new Gson().fromJson(SELLER, PunishCompanyListBean.class));
    }

    /** What the inspector picker hands back after two inspectors are chosen. */
    private static Intent twoInspectors() {
        return new Intent().putExtra("ids", "70,71,").putExtra("names", "张三,李四,")
                .putExtra("json", "[{\"checkUserId\":\"70\",\"checkUserName\":\"张三\"},{\"checkUserId\":\"71\",\"checkUserName\":\"李四\"}]");
    }

    private static void pickInspectors(Activity form, int opener) {
        tap(form.findViewById(opener));
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, twoInspectors());
    }

    /** Waits until the four violation sections have their answer (no configured items: text boxes). */
    private static void awaitViolationSections(Activity form) {
        Backend.await(() -> {
            for (int box : new int[]{R.id.et_order_rectification_phenomenon, R.id.et_order_rectification_regulations,
                    R.id.et_order_rectification_behavior, R.id.et_order_rectification_basis}) {
                if (form.findViewById(box).getVisibility() != View.VISIBLE) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Taps 打印 and checks the PDF asked for; without PrinterShare the user is told to install it. */
    private void printsThePdf(Activity detail, String route, String id, String permission) {
        backend.raw(route, "%PDF-1.4");
        tap(detail.findViewById(R.id.tv_save));
        Backend.await(() -> !backend.requests(route).isEmpty());
        RecordedRequest pdf = backend.requests(route).get(0);
        assertEquals(id, pdf.getRequestUrl().queryParameter("id"));
        assertEquals(permission, pdf.getRequestUrl().queryParameter("permissionCode"));
        Backend.await(() -> "请安装PrinterShare软件".equals(ShadowToast.getTextOfLatestToast()));
    }

    // L1 Rectification order
    @Test
    public void rectificationOrder() {
        Session.signIn("appgov:punish", "appPunishReforming:select", "appPunishReforming:export");
        backend.ok("app/punishReforming/selectPage", "{\"rows\":[{\"id\":\"z1\",\"companyId\":\"88\",\"companyName\":\"城东餐馆\","
                        + "\"companyLxr\":\"王五\",\"companyTel\":\"13800000000\",\"createUserName\":\"张三\",\"checkTime\":\"2024-05-01\"}]}")
                .ok("app/punishReforming/selectByPrimaryKey", "{\"companyName\":\"城东餐馆\",\"checkNames\":\"张三,李四\","
                        + "\"punishPhenomenonContent\":\"未消毒\",\"punishDays\":\"7\",\"backMethod\":\"直接送达\"}");
        Intent list = openDocument(R.id.inform);
        assertEquals(PunishManageListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("type"));
        assertEquals("12", list.getStringExtra("sellerId"));

        PunishManageListActivity orders = open(PunishManageListActivity.class, list);
        assertEquals("责令改正通知书", text(orders, R.id.tv_title));
        assertEquals(View.GONE, orders.findViewById(R.id.iv_add).getVisibility());
        Map<String, String> query = backend.form("app/punishReforming/selectPage");
        assertEquals("1", query.get("ismy"));
        assertEquals("appPunishReforming:select", query.get("permissionCode"));
        View row = row(orders.findViewById(R.id.recycler_view), 0);
        assertEquals("城东餐馆", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        tap(row);

        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderRectificationActivity.class.getName(), detail.getComponent().getClassName());
        OrderRectificationActivity order = open(OrderRectificationActivity.class, detail);
        assertEquals("z1", backend.form("app/punishReforming/selectByPrimaryKey").get("id"));
        Backend.await(() -> "未消毒".equals(text(order, R.id.tv_order_rectification_phenomenon)));
        assertEquals("张三,李四", text(order, R.id.tv_order_rectification_inspect_person));
        printsThePdf(order, "app/punishReforming/printByPdf", "z1", "appPunishReforming:export");
    }

    // L1: issuing an order needs two inspectors; the order then goes to the server.
    @Test
    public void issueRectificationOrder() {
        Session.signIn("appPunishReforming:select", "appPunishReforming:delete");
        backend.ok("app/punishConfigureItem/selectList", "[]")
                .ok("app/organization/selectOrganizationMessage", "{\"name\":\"城东餐馆\",\"permitnumberno\":\"JY330\"}")
                .ok("app/punishReforming/insertSelective", "\"z2\"");
        AddOrderRectificationActivity form = open(AddOrderRectificationActivity.class, pickedEnterprise(AddOrderRectificationActivity.class, "1"));
        awaitViolationSections(form);
        assertEquals("城东路1号", text(form, R.id.et_order_rectification_delivery_place));
        tap(form.findViewById(R.id.btnSure));
        assertEquals("请至少选择两个检查人员", ShadowToast.getTextOfLatestToast());

        pickInspectors(form, R.id.tv_order_rectification_inspect_person);
        type(form, R.id.et_order_rectification_phenomenon, "餐具未消毒");
        type(form, R.id.et_order_rectification_regulations, "食品安全法第三十三条");
        type(form, R.id.et_order_rectification_behavior, "使用未消毒餐具");
        type(form, R.id.et_order_rectification_basis, "食品安全法第一百二十六条");
        tap(form.findViewById(R.id.btnSure));
        assertEquals("请输入整改到位时间", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_order_rectification_notice_order, "7");
        tap(form.findViewById(R.id.btnSure));

        Map<String, String> sent = backend.form("app/punishReforming/insertSelective");
        assertEquals("88", sent.get("companyId"));
        assertEquals("城东餐馆", sent.get("companyName"));
        assertEquals("餐具未消毒", sent.get("punishPhenomenonContent"));
        assertEquals("7", sent.get("punishDays"));
        assertEquals("直接送达", sent.get("backMethod"));
        assertTrue(sent.get("checkUsers").contains("\"checkUserId\":\"71\""));
        Backend.await(form::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
    }

    // L1-L4: each document list needs its own select right; the add button needs the delete
    // right.
    @Test
    public void documentsFollowTheirRights() {
        Session.signIn("appgov:punish", "appPunishScene:select", "appPunishScene:delete");
        backend.ok("app/punishScene/selectPage", "{\"rows\":[]}");
        PunishManageActivity home = openPunishManagement();
        View documents = tabView(home, 0);
        for (int entry : new int[]{R.id.inform, R.id.tv_effect, R.id.tv_scene}) {
            tap(documents.findViewById(entry));
            assertEquals(app.getString(R.string.not_limits), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        tap(documents.findViewById(R.id.tv_promptly));
        PunishManageListActivity punishments = open(PunishManageListActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("当场处罚决定书", text(punishments, R.id.tv_title));
        assertEquals(View.VISIBLE, punishments.findViewById(R.id.iv_add).getVisibility());
        tap(punishments.findViewById(R.id.iv_add));
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(PunishCompanySelectActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("2", picker.getStringExtra("style"));
    }

    // L2 On-the-spot punishment
    @Test
    public void onTheSpotPunishment() {
        Session.signIn("appPunishScene:select", "appPunishScene:delete");
        backend.ok("app/punishConfigureItem/selectList", "[]")
                .ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"id\":\"p1\",\"keyValue\":\"当场缴纳\"},{\"id\":\"p2\",\"keyValue\":\"机构代收\"}]}")
                .ok("app/punishScene/insertSelective", "\"c1\"");
        AddPunishmentsActivity form = open(AddPunishmentsActivity.class, pickedEnterprise(AddPunishmentsActivity.class, "2"));
        awaitViolationSections(form);
        Backend.await(() -> ((android.view.ViewGroup) form.findViewById(R.id.flowLayout)).getChildCount() == 2);
        assertEquals("城东餐馆", text(form, R.id.et_order_rectification_company));
        assertEquals("王五", text(form, R.id.et_order_rectification_charge_person));
        type(form, R.id.et_order_rectification_certificates, "330100199001010011");
        type(form, R.id.et_order_rectification_travel, "310000");
        tap(form.findViewById(R.id.btnSure));
        assertEquals("请至少选择两个执法人员", ShadowToast.getTextOfLatestToast());

        pickInspectors(form, R.id.tv_order_rectification_enforcement_person);
        type(form, R.id.et_order_rectification_phenomenon, "餐具未消毒");
        type(form, R.id.et_order_rectification_regulations, "食品安全法第三十三条");
        type(form, R.id.et_order_rectification_behavior, "使用未消毒餐具");
        type(form, R.id.et_order_rectification_basis, "食品安全法第一百二十六条");
        tap(form.findViewById(R.id.btnSure));

        Map<String, String> sent = backend.form("app/punishScene/insertSelective");
        assertEquals("88", sent.get("companyId"));
        assertEquals("王五", sent.get("legalRepresentative"));
        assertEquals("330100199001010011", sent.get("idcard"));
        assertEquals("p2", sent.get("paymentMethod"));
        assertEquals("使用未消毒餐具", sent.get("punishBehaviorContent"));
        Backend.await(form::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
    }

    // L3 Administrative compulsory measures decision
    @Test
    public void compulsoryMeasures() {
        Session.signIn("appgov:punish", "appAdministration:select", "appAdministration:export");
        backend.ok("app/punishDecision/select", "{\"rows\":[{\"id\":\"m3\",\"sCode\":\"QZ-2024-3\",\"litigant\":\"城东餐馆\",\"measure\":\"查封\"}]}")
                .ok("app/punishDecision/selectDetail", "{\"litigant\":\"城东餐馆\",\"measure\":\"查封冷库\",\"code\":\"CW-9\"}");
        Intent list = openDocument(R.id.tv_effect);
        MeasuresListActivity measures = open(MeasuresListActivity.class, list);
        Map<String, String> query = backend.form("app/punishDecision/select");
        assertEquals("12", query.get("organizationId"));
        assertEquals("70", query.get("lawUser"));
        View row = row(measures.findViewById(R.id.recycler_view), 0);
        assertEquals("强制措施：查封", ((TextView) row.findViewById(R.id.tv_measure)).getText().toString());
        tap(row);

        MeasuresDetailActivity detail = open(MeasuresDetailActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("m3", backend.form("app/punishDecision/selectDetail").get("id"));
        Backend.await(() -> "查封冷库".equals(text(detail, R.id.tv_administrative_measures_measures)));
        assertEquals("CW-9", text(detail, R.id.tv_administrative_measures_inventory_number));
        printsThePdf(detail, "app/punishDecision/getPdf", "m3", "appAdministration:export");
    }

    // L4: opened with no enterprise preset, the on-site records are asked for without an organization.
    @Test
    public void onSiteRecordsWithoutAPresetEnterprise() {
        Session.signIn("appgov:punish", "appScene:select");
        backend.ok("app/punishSceneRecord/select", "{\"rows\":[{\"id\":\"f4\",\"litigant\":\"王五\",\"address\":\"城东路1号\"}]}");
        open(FieldRecordListActivity.class, new Intent(app, FieldRecordListActivity.class));
        assertEquals("", backend.form("app/punishSceneRecord/select").get("organizationId"));
    }

    // L4 On-site record
    @Test
    public void onSiteRecord() {
        Session.signIn("appgov:punish", "appScene:select");
        backend.ok("app/punishSceneRecord/select", "{\"rows\":[{\"id\":\"f4\",\"litigant\":\"王五\",\"address\":\"城东路1号\"}]}")
                .ok("app/punishSceneRecord/selectDetail", "{\"litigant\":\"王五\",\"isCome\":\"1\",\"isAvoid\":\"2\",\"handle\":\"1\","
                        + "\"inspect\":\"后厨未消毒\",\"declare\":\"无异议\"}");
        Intent list = openDocument(R.id.tv_scene);
        FieldRecordListActivity records = open(FieldRecordListActivity.class, list);
        assertEquals("appScene:select", backend.form("app/punishSceneRecord/select").get("permissionCode"));
        tap(row(records.findViewById(R.id.recycler_view), 0));

        FieldRecordDetailActivity detail = open(FieldRecordDetailActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("f4", backend.form("app/punishSceneRecord/selectDetail").get("id"));
        Backend.await(() -> "后厨未消毒".equals(text(detail, R.id.tv_field_record_situation)));
        assertEquals("当事人到（在）场", text(detail, R.id.tv_field_record_present));
        assertEquals("不申请回避", text(detail, R.id.tv_field_record_staff_avoidance));
        assertEquals("第一种方式（当事人到场）", text(detail, R.id.tv_field_record_processing_method));
        // printing needs appScene:export, which this inspector lacks
        assertEquals(View.GONE, detail.findViewById(R.id.tv_save).getVisibility());

        // a record handled the first way goes out only with its compulsory-measures decision
        backend.ok("app/punishDecision/select", "{\"rows\":[{\"id\":\"m3\",\"sCode\":\"QZ-2024-3\"}]}")
                .ok("app/punishSceneRecord/insert", "true");
        AddFieldRecordActivity form = open(AddFieldRecordActivity.class, pickedEnterprise(AddFieldRecordActivity.class, "4"));
        type(form, R.id.tv_record_end_time, text(form, R.id.tv_record_begin_time));
        for (int box : new int[]{R.id.et_field_record_zip_code, R.id.et_field_record_witness_name, R.id.et_field_record_witness_certificates,
                R.id.et_field_record_witness_addr, R.id.et_field_record_witness_zip_code, R.id.et_field_record_witness_phone,
                R.id.et_field_record_state, R.id.et_field_record_situation}) {
            type(form, box, "1");
        }
        tap(form.findViewById(R.id.btnSure));
        assertEquals("请选择行政强制措施决定书", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/punishSceneRecord/insert").isEmpty());
        tap(form.findViewById(R.id.tv_field_record_select));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_button));
        assertEquals("QZ-2024-3", text(form, R.id.tv_field_record_select));
        tap(form.findViewById(R.id.btnSure));
        assertEquals("m3", backend.form("app/punishSceneRecord/insert").get("decisionId"));
    }


    // L5 Law-enforcement photo record
    @Test
    public void photoRecord() throws Exception {
        Session.signIn("appgov:punish", "appLawEnforcement:select", "appLawEnforcement:delete");
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[]}")
                .ok("app/organization/selectRegionId", "{\"regionName\":\"西湖区\",\"regionId\":\"330106\"}")
                .ok("app/punishDecision/selectAppBaseList", "[" + SELLER + "]")
                .ok("app/punishLaw/getCode", "\"JL-2024-5\"")
                .raw("zsaImg/fastDfs/uploadFastNew2", "{\"code\":10000,\"data\":\"group1%2Fevidence.png\"}")
                .ok("app/punishLaw/insert", "true");
        PunishManageActivity home = openPunishManagement();
        View records = tabView(home, 1);
        tap(records.findViewById(R.id.iv_add));
        tap(records.findViewById(R.id.tv_photo));
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals("5", pick.getStringExtra("style"));
        assertEquals(1, pick.getIntExtra("typeRecord", 0));

        // the main screen has started the location SDK with the agreement accepted at login
        SharedPrefUtils.setBoolean(app, "isReadXy", true);
        BaiduHelper.init(app);
        PunishCompanySelectActivity picker = open(PunishCompanySelectActivity.class, pick);
        AMapLocation fix = new AMapLocation("test");
        fix.setLatitude(30.25);
        fix.setLongitude(120.15);
        ((AMapLocationListener) PunishCompanySelectActivity.class.getField("mLocationListener").get(picker)).onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> near = backend.form("app/punishDecision/selectAppBaseList");
        assertEquals("appLawEnforcement:select", near.get("permissionCode"));
        // the fix is converted once, as the listener stores it
        MyLngLat bd = CoodinateCovertor.gd2bd(new MyLngLat(120.15, 30.25));
        assertEquals(bd.getLongitude() + "", near.get("lng"));
        assertEquals(bd.getLatitude() + "", near.get("lat"));
        tap(row(picker.findViewById(R.id.recycler_view), 0));

        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(AddPhotoRecordActivity.class.getName(), add.getComponent().getClassName());
        AddPhotoRecordActivity form = open(AddPhotoRecordActivity.class, add);
        Backend.await(() -> "JL-2024-5".equals(text(form, R.id.et_code)));
        assertEquals("城东餐馆", text(form, R.id.tv_name));
        tap(form.findViewById(R.id.tv_sure));
        assertEquals("请至少选择一张照片", ShadowToast.getTextOfLatestToast());

        openAlbum(form::onAlbum);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, Backend.pickedPhoto());
        tap(form.findViewById(R.id.tv_sure));
        assertEquals("请至少选择两个检查人员", ShadowToast.getTextOfLatestToast());
        pickInspectors(form, R.id.tv_lawPerson);
        tap(form.findViewById(R.id.tv_sure));

        Map<String, String> sent = backend.form("app/punishLaw/insert");
        assertEquals("88", sent.get("organizationId"));
        assertEquals("70,71", sent.get("lawUser"));
        assertEquals("1", sent.get("type"));
        assertEquals("group1/evidence.png", sent.get("imgUrl"));
        assertEquals("JL-2024-5", sent.get("recordCode"));
        Backend.await(form::isFinishing);
    }

    // L5, L6: the 执法记录 tab lists the records; a photo record opens its detail.
    @Test
    public void lawEnforcementRecords() {
        Session.signIn("appgov:punish", "appLawEnforcement:select");
        backend.ok("app/punishLaw/select", "{\"rows\":[{\"id\":31,\"type\":\"1\",\"typeName\":\"照片记录\",\"recordCode\":\"JL-2024-5\","
                        + "\"organizationName\":\"城东餐馆\",\"lawUserName\":\"张三,李四\"}]}")
                .ok("app/punishLaw/selectDetail", "{\"recordCode\":\"JL-2024-5\",\"organizationName\":\"城东餐馆\",\"lawUserName\":\"张三,李四\","
                        + "\"imgUrl\":\"group1/evidence.png\"}");
        PunishManageActivity home = openPunishManagement();
        View records = tabView(home, 1);
        assertEquals(View.GONE, records.findViewById(R.id.iv_add).getVisibility());
        assertEquals("appLawEnforcement:select", backend.form("app/punishLaw/select").get("permissionCode"));
        View row = row(records.findViewById(R.id.recycler_view), 0);
        assertEquals("执法人员：张三,李四", ((TextView) row.findViewById(R.id.tv_user)).getText().toString());
        tap(row);

        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        PhotoRecordDetailActivity photos = open(PhotoRecordDetailActivity.class, detail);
        assertEquals("31", backend.form("app/punishLaw/selectDetail").get("id"));
        Backend.await(() -> "JL-2024-5".equals(text(photos, R.id.tv_code)));
        RecyclerView grid = photos.findViewById(R.id.photo_rv);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    // L6 Law-enforcement audio/video record (recording and compressing need the device's camera
    // and codecs: the form's number, its checks and the recorded detail are what run here)
    @Test
    public void videoRecord() {
        Session.signIn("appLawEnforcement:select", "appLawEnforcement:delete");
        backend.ok("app/punishLaw/getCode", "\"YX-2024-6\"")
                .ok("app/punishLaw/selectDetail", "{\"recordCode\":\"YX-2024-6\",\"organizationName\":\"城东餐馆\",\"videoUrl\":\"video/a.mp4\"}");
        AddVideoRecordActivity form = open(AddVideoRecordActivity.class, pickedEnterprise(AddVideoRecordActivity.class, "5"));
        Backend.await(() -> "YX-2024-6".equals(text(form, R.id.et_code)));
        tap(form.findViewById(R.id.tv_sure));
        assertEquals("请至少添加一个音像", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_code, "");
        tap(form.findViewById(R.id.tv_sure));
        assertEquals("请填写记录编号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/punishLaw/insert").isEmpty());

        VideoRecordDetailActivity detail = open(VideoRecordDetailActivity.class,
                new Intent(app, VideoRecordDetailActivity.class).putExtra("id", "32"));
        Backend.await(() -> "YX-2024-6".equals(text(detail, R.id.tv_code)));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.photo_rv)).getAdapter().getItemCount());
    }

    /** Opens the audio/video record's detail and taps its video's play button; returns what it starts. */
    private Intent playRecordedVideo() {
        Session.signIn("appLawEnforcement:select");
        backend.ok("app/punishLaw/selectDetail", "{\"recordCode\":\"YX-2024-6\",\"videoUrl\":\"video/a.mp4\"}");
        VideoRecordDetailActivity detail = open(VideoRecordDetailActivity.class,
                new Intent(app, VideoRecordDetailActivity.class).putExtra("id", "32"));
        tap(row(detail.findViewById(R.id.photo_rv), 0).findViewById(R.id.iv_play));
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
        return player;
    }

    // L6: a recorded video is fetched for the cache with a plain GET, as a file server serves it.
    @Test
    public void recordedVideoIsFetchedWithAGet() {
        backend.raw("video/a.mp4", "video bytes");
        open(VideoPlayActivity.class, playRecordedVideo());
        Backend.await(() -> !backend.requests("video/a.mp4").isEmpty());
        assertEquals("GET", backend.requests("video/a.mp4").get(0).getMethod());
    }

    // L6: when the video's cache file fails to be written (the disk is full: the file leads to
    // /dev/full) after the player was left, no file is kept to be played as the cached video.
    @Test
    public void videoCacheWriteFailingAfterLeavingKeepsNoFile() throws Exception {
        Intent play = playRecordedVideo();
        backend.answer("video/a.mp4", new MockResponse().setBody("video bytes").setHeadersDelay(1, TimeUnit.SECONDS));
        File cached = Robolectric.buildActivity(VideoPlayActivity.class, play).get().cacheFile(play.getStringExtra("videoUrl"));
        cached.getParentFile().mkdirs();
        Files.createSymbolicLink(cached.toPath(), Paths.get("/dev/full"));
        VideoPlayActivity player = open(VideoPlayActivity.class, play);
        player.findViewById(R.id.ib_back).performClick();
        Backend.await(() -> !backend.requests("video/a.mp4").isEmpty());
        assertTrue(player.isFinishing());
        assertFalse(cached.exists());
    }
}
