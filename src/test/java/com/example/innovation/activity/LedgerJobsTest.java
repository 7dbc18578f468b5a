package com.example.innovation.activity;

import static com.example.innovation.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.GetWantDateUtil;
import com.example.innovation.utils.SharedPrefUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * E Ledgers: the safety-ledger grid of an enterprise (SafetyedgerLListActivity, opened from the
 * enterprise home's appgov:bill column with the enterprise as "orgId", the chosen enterprise also
 * stored as "jydId") and each ledger's list and detail screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LedgerJobsTest {

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
        SharedPrefUtils.setString(app, "jydId", "321");
    }

    @After
    public void stopBackend() throws Exception {
        // Runs what the last taps posted (ButterKnife re-enables its clicks through the looper).
        shadowOf(android.os.Looper.getMainLooper()).idle();
        backend.shutdown();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Intent nextStarted(Class<?> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void layOut(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the list's first page and returns its first row, laid out. */
    private static View firstRow(Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == rows);
        layOut(list);
        return list.getChildAt(0);
    }

    /** Opens the ledger grid of enterprise 321 as the enterprise home does, and waits for its tiles. */
    private GridView ledgerGrid(String queryExist) {
        backend.ok("zsaiot/stockwarningstat/api/queryExist", queryExist);
        SafetyedgerLListActivity grid = open(SafetyedgerLListActivity.class,
                new Intent(app, SafetyedgerLListActivity.class).putExtra("orgId", "321"));
        GridView tiles = grid.findViewById(R.id.gridView);
        Backend.await(() -> tiles.getAdapter() != null);
        layOut(tiles);
        return tiles;
    }

    private void tapTile(GridView tiles, int title) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (text(tiles.getChildAt(i), R.id.text_style).equals(app.getString(title))) {
                tiles.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + app.getString(title));
    }

    /** Taps the ledger tile and returns the screen it starts. */
    private Intent fromTile(int title, Class<?> screen) {
        tapTile(ledgerGrid("false"), title);
        return nextStarted(screen);
    }

    // The grid asks whether the enterprise keeps fuel, which adds the fuel-use tile; each tile
    // but tableware and fuel checks its permission.
    @Test
    public void ledgerTilesFollowTheFuelFlagAndPermissions() {
        Session.signIn("appgov:bill");
        GridView tiles = ledgerGrid("false");
        Map<String, String> form = backend.form("zsaiot/stockwarningstat/api/queryExist");
        assertEquals("321", form.get("organizationId"));
        assertEquals("wfw-token", form.get("token"));
        assertEquals(9, tiles.getAdapter().getCount());

        tapTile(tiles, R.string.waste_ledger);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.not_limits), ShadowToast.getTextOfLatestToast());
        tapTile(tiles, R.string.table_account);
        nextStarted(TablewareDisinfectionAccountActivity.class);

        assertEquals(10, ledgerGrid("true").getAdapter().getCount());
        backend.fail("zsaiot/stockwarningstat/api/queryExist", 500, "busy", "null");
        SafetyedgerLListActivity grid = open(SafetyedgerLListActivity.class,
                new Intent(app, SafetyedgerLListActivity.class).putExtra("orgId", "321"));
        GridView failed = grid.findViewById(R.id.gridView);
        Backend.await(() -> failed.getAdapter() != null);
        assertEquals(9, failed.getAdapter().getCount());
    }

    // E1 Staff morning-check ledger
    @Test
    public void staffMorningCheckLedger() throws Exception {
        Session.signIn("appgov:bill", "appInspectionStatistics:select");
        Intent list = fromTile(R.string.personnel_morning_inspection, StaffCheckActivity.class);

        backend.ok("app/InspectionStatistics/selectInspectionList", "{\"rows\":[{\"id\":\"41\",\"dateTime\":\"2024-05-06\","
                + "\"shouldCount\":\"12\",\"actualCount\":\"11\",\"unqualifiedCount\":\"1\"}],\"total\":1}");
        StaffCheckActivity staff = open(StaffCheckActivity.class, list);
        Map<String, String> form = backend.form("app/InspectionStatistics/selectInspectionList");
        assertEquals("321", form.get("organizationId"));
        assertEquals("1", form.get("page"));
        assertEquals("appInspectionStatistics:select", form.get("permissionCode"));
        View record = firstRow(staff, 1);
        assertEquals("2024-05-06", text(staff, R.id.tv_check_time));
        assertEquals("10", text(staff, R.id.tv_qualified_count));
        assertEquals("正常人数：10", text(record, R.id.tv_qualified_count));
        record.performClick();
        Intent content = nextStarted(StaffCheckContentActivity.class);
        assertEquals("41", content.getStringExtra("id"));

        backend.ok("app/InspectionStatistics/selectInspectionDetail", "{\"rows\":{\"shouldCount\":12,\"actualCount\":11,"
                + "\"unqualifiedCount\":1,\"dateTime\":\"2024-05-06 08:00\",\"departmentName\":\"后厨\",\"teamGroupName\":\"\","
                + "\"peopleinspertinfo\":[{\"id\":\"5\",\"userId\":\"9\",\"userName\":\"李四\",\"attendance\":\"0\","
                + "\"attendanceTime\":\"0\",\"checkStatus\":\"发热\",\"peopleStatus\":\"1\",\"prosessInfo\":\"1\",\"temperature\":\"37.9\"}]}}");
        StaffCheckContentActivity people = open(StaffCheckContentActivity.class, content);
        assertEquals("41", backend.form("app/InspectionStatistics/selectInspectionDetail").get("id"));
        View person = firstRow(people, 1);
        assertEquals("部门：后厨", text(people, R.id.tv_bm));
        assertEquals("班组:全部", text(people, R.id.tv_bz));
        assertEquals("李四", text(person, R.id.tv_name));
        assertEquals("体温：37.9℃", text(person, R.id.tv_temperature));
        person.performClick();
        Intent detail = shadowOf(people).getNextStartedActivityForResult().intent;
        assertEquals("李四", new JSONObject(detail.getStringExtra("jsonObject")).getString("userName"));

        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"keyName\":\"发热\",\"keyValue\":\"1\"}]}");
        StaffCheckDetailActivity check = open(StaffCheckDetailActivity.class, detail);
        assertEquals("cjzt", backend.form("app/dictionary/getDictionaryByType").get("type"));
        Backend.await(() -> "37.9".equals(text(check, R.id.tv_temperature)));
        assertTrue(((android.widget.RadioButton) check.findViewById(R.id.rb_lgxx)).isChecked());
        assertEquals(View.GONE, check.findViewById(R.id.tv_save).getVisibility());
    }

    // E1: saving a person's morning check keeps every photo already on the server.
    @Test
    public void savingAMorningCheckKeepsEveryStoredPhoto() {
        Session.signIn("appInspectionStatistics:select");
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"keyName\":\"发热\",\"keyValue\":\"1\"}]}");
        String person = "{\"id\":\"5\",\"userId\":\"9\",\"userName\":\"李四\",\"attendance\":\"0\",\"attendanceTime\":\"0\","
                + "\"prosessInfo\":\"0\",\"img\":\"m/1.jpg,m/2.jpg\"}";
        StaffCheckDetailActivity check = open(StaffCheckDetailActivity.class,
                new Intent(app, StaffCheckDetailActivity.class).putExtra("isNewAdd", true).putExtra("jsonObject", person));
        tap(check.findViewById(R.id.tv_save));
        assertEquals("m/1.jpg,m/2.jpg,", shadowOf(check).getResultIntent().getStringExtra("images"));
    }

    // E1: a person's check still shows when the status dictionary comes back without items.
    @Test
    public void aMorningCheckShowsWithoutDictionaryItems() {
        Session.signIn("appInspectionStatistics:select");
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":null}");
        String person = "{\"id\":\"5\",\"userId\":\"9\",\"userName\":\"李四\",\"attendance\":\"0\",\"attendanceTime\":\"0\","
                + "\"temperature\":\"36.5\"}";
        StaffCheckDetailActivity check = open(StaffCheckDetailActivity.class,
                new Intent(app, StaffCheckDetailActivity.class).putExtra("jsonObject", person));
        Backend.await(() -> "36.5".equals(text(check, R.id.tv_temperature)));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    // E1: a refused list shows the server's message.
    @Test
    public void staffCheckListFailureShowsTheMessage() {
        Session.signIn("appInspectionStatistics:select");
        backend.fail("app/InspectionStatistics/selectInspectionList", 30001, "无权限访问", "null");
        open(StaffCheckActivity.class, new Intent(app, StaffCheckActivity.class));
        Backend.await(() -> "无权限访问".equals(ShadowToast.getTextOfLatestToast()));
    }

    // E2 Purchase (quick) ledger
    @Test
    public void purchaseLedger() {
        Session.signIn("appgov:bill", "appPurchase:select");
        Intent list = fromTile(R.string.quick_account, FoodAndRawPRActivity.class);

        backend.ok("app/purchaseCount/getPurchaseOrganizationLst", "{\"rows\":[{\"id\":\"88\",\"type\":\"蔬菜\","
                + "\"pDate\":\"2024-05-06\",\"chargePerson\":\"王五\",\"register\":\"赵六\"}],\"total\":1}");
        FoodAndRawPRActivity purchases = open(FoodAndRawPRActivity.class, list);
        Map<String, String> form = backend.form("app/purchaseCount/getPurchaseOrganizationLst");
        assertEquals("321", form.get("organizationId"));
        assertEquals("appPurchase:select", form.get("permissionCode"));
        View row = firstRow(purchases, 1);
        assertEquals("采购人员：王五", text(row, R.id.tv_person));
        row.performClick();
        Intent detail = nextStarted(FoodAndRawPRDetailActivity.class);

        backend.ok("app/purchaseCount/getDetail", "{\"pDate\":\"2024-05-06\",\"register\":\"赵六\",\"chargePerson\":\"王五\","
                + "\"type\":\"蔬菜\",\"staus\":1,\"explains\":\"叶片发黄\",\"ticketImgs\":\"a/1.jpg,\",\"total\":3}");
        FoodAndRawPRDetailActivity bill = open(FoodAndRawPRDetailActivity.class, detail);
        assertEquals("88", backend.form("app/purchaseCount/getDetail").get("aId"));
        Backend.await(() -> "不合格".equals(text(bill, R.id.procurement_inspection)));
        assertEquals("采购人员：王五", text(bill, R.id.personnel_charge));
        assertEquals(1, ((RecyclerView) bill.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, bill.findViewById(R.id.purchase_detail).getVisibility());
        bill.findViewById(R.id.purchase_detail).performClick();
        Intent items = nextStarted(PurchaseListActivity.class);

        backend.ok("app/warehousDetail/selectSelective", "{\"rows\":[{\"goodsName\":\"白菜\",\"cgcount\":\"20\",\"dwname\":\"斤\"}]}");
        PurchaseListActivity goods = open(PurchaseListActivity.class, items);
        assertEquals("88", backend.form("app/warehousDetail/selectSelective").get("aId"));
        assertEquals("采购数量：20斤", text(firstRow(goods, 1), R.id.tv_count));
    }

    // E3 Pesticide detection ledger
    @Test
    public void pesticideDetectionLedger() {
        Session.signIn("appgov:bill", "appPesticidesBill:select");
        Intent list = fromTile(R.string.pesticide_detection, PesticideDetectionActivity.class);

        backend.ok("app/pesticidesBill/selectPesticidesBillList", "{\"rows\":[{\"id\":\"61\",\"vegetablesName\":\"青菜\","
                + "\"detectionResult\":1,\"humanName\":\"\",\"newDetectionHuman\":\"孙七\",\"detectionTime\":\"2024-05-06 09:00\"}],\"total\":1}");
        PesticideDetectionActivity tests = open(PesticideDetectionActivity.class, list);
        assertEquals("321", backend.form("app/pesticidesBill/selectPesticidesBillList").get("organizationId"));
        View row = firstRow(tests, 1);
        assertEquals("阳性", text(row, R.id.tv_result));
        row.performClick();
        Intent detail = nextStarted(PesticideDetectionDetailActivity.class);

        backend.ok("app/pesticidesBill/selectPesticidesBillDetail", "{\"id\":\"61\",\"vegetablesName\":\"青菜\",\"detectionOrder\":1,"
                + "\"detectionResult\":1,\"handleMeasure\":1,\"humanName\":\"\",\"newDetectionHuman\":\"孙七\",\"testPaper\":\"p/1.jpg\"}");
        PesticideDetectionDetailActivity test = open(PesticideDetectionDetailActivity.class, detail);
        Map<String, String> form = backend.form("app/pesticidesBill/selectPesticidesBillDetail");
        assertEquals("61", form.get("id"));
        assertEquals("321", form.get("organizationId"));
        Backend.await(() -> "处理结果 : 停用销毁".equals(text(test, R.id.handle_result)));
        assertEquals("检测人员 : 孙七", text(test, R.id.testing_personnel));
        assertEquals("检测次序 : 清洗后一测", text(test, R.id.detection_sequence));
    }

    // E4 Disinfection ledger
    @Test
    public void disinfectionLedger() {
        Session.signIn("appgov:bill", "appDftionStatistics:select");
        Intent list = fromTile(R.string.disinfection_ledger, DisinfectionLedgerActivity.class);

        backend.ok("app/dftionStatistics/selectDftionList", "{\"rows\":[{\"dftionId\":\"71\",\"typeName\":\"餐具\","
                + "\"mealTimeName\":\"午餐\",\"dftionUserName\":\"周八\",\"dftionTime\":\"2024-05-06 13:00\"}],\"total\":1}");
        DisinfectionLedgerActivity records = open(DisinfectionLedgerActivity.class, list);
        assertEquals("321", backend.form("app/dftionStatistics/selectDftionList").get("organizationId"));
        View row = firstRow(records, 1);
        assertEquals("消毒人：周八", text(row, R.id.tv_user));
        row.performClick();
        Intent detail = nextStarted(DisinfectionLedgerDetailActivity.class);
        assertEquals("71", detail.getStringExtra("id"));

        backend.ok("app/dftionStatistics/selectDftionDetail", "{\"organizationName\":\"阳光餐厅\",\"typeName\":\"餐具\","
                + "\"dateTime\":\"2024-05-06 13:00\",\"dftionUserName\":\"周八\",\"img\":\"\",\"dftionRecord\":["
                + "{\"typeName\":\"碗\",\"number\":\"30\",\"method\":\"蒸汽\"},{\"typeName\":\"后厨\",\"room\":\"1号间\",\"number\":\"20\",\"tool\":\"紫外灯\",\"method\":\"照射\"}]}");
        DisinfectionLedgerDetailActivity record = open(DisinfectionLedgerDetailActivity.class, detail);
        assertEquals("71", backend.form("app/dftionStatistics/selectDftionDetail").get("id"));
        Backend.await(() -> "阳光餐厅".equals(text(record, R.id.companyName)));
        assertEquals("碗  30  件  蒸汽\n后厨  1号间  20分钟  紫外灯  照射", text(record, R.id.number));
    }

    // E4: a long press on a record asks before deleting it, then drops it from the list.
    @Test
    public void disinfectionRecordIsDeletedAfterConfirming() {
        Session.signIn("appDftionStatistics:select");
        backend.ok("app/dftionStatistics/selectDftionList", "{\"rows\":[{\"dftionId\":\"71\",\"typeName\":\"餐具\"}],\"total\":1}")
                .ok("app/dftionStatistics/deleteById", "null");
        DisinfectionLedgerActivity records = open(DisinfectionLedgerActivity.class, new Intent(app, DisinfectionLedgerActivity.class));
        firstRow(records, 1).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        ((android.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        Map<String, String> form = backend.form("app/dftionStatistics/deleteById");
        assertEquals("71", form.get("ids"));
        assertEquals("7", form.get("userId"));
        RecyclerView list = records.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(app.getString(R.string.del_success), ShadowToast.getTextOfLatestToast());
    }

    // E4: after a failed load-more the next pull-up asks for the same page again.
    @Test
    public void disinfectionLedgerRetriesTheFailedPage() {
        Session.signIn("appDftionStatistics:select");
        backend.ok("app/dftionStatistics/selectDftionList", "{\"rows\":[{\"dftionId\":\"71\",\"typeName\":\"餐具\"}],\"total\":3}");
        DisinfectionLedgerActivity records = open(DisinfectionLedgerActivity.class, new Intent(app, DisinfectionLedgerActivity.class));
        firstRow(records, 1);
        assertEquals("1", backend.form("app/dftionStatistics/selectDftionList").get("page"));
        records.loadMore();
        assertEquals("2", backend.form("app/dftionStatistics/selectDftionList").get("page"));
        backend.fail("app/dftionStatistics/selectDftionList", 500, "服务器异常", "null");
        records.loadMore();
        assertEquals("3", backend.form("app/dftionStatistics/selectDftionList").get("page"));
        Backend.await(() -> true);
        backend.ok("app/dftionStatistics/selectDftionList", "{\"rows\":[{\"dftionId\":\"73\",\"typeName\":\"餐具\"}],\"total\":3}");
        records.loadMore();
        assertEquals("3", backend.form("app/dftionStatistics/selectDftionList").get("page"));
    }

    // E5 Sample retention ledger
    @Test
    public void sampleRetentionLedger() {
        Session.signIn("appgov:bill", "appEnSample:select");
        Intent list = fromTile(R.string.sample_account, SampleListActivity.class);

        backend.ok("app/suSample/select", "{\"list\":[{\"id\":\"91\",\"mealname\":\"红烧肉\",\"mealTimeName\":\"午餐\","
                + "\"sampleTime\":\"2024-05-06 11:00\",\"sampleUserName\":\"吴九\",\"eliminate\":0}]}");
        SampleListActivity samples = open(SampleListActivity.class, list);
        Map<String, String> form = backend.form("app/suSample/select");
        assertEquals("321", form.get("yydId"));
        assertEquals("appEnSample:select", form.get("permissionCode"));
        View row = firstRow(samples, 1);
        assertEquals("未销样", text(row, R.id.tv_status));
        row.performClick();
        Intent detail = nextStarted(SampleDetailActivity.class);

        backend.ok("app/suSample/select", "{\"list\":[{\"mealname\":\"红烧肉\",\"mealTimeName\":\"午餐\",\"weight\":\"125\","
                + "\"time\":\"48\",\"eliminate\":0,\"sampleUserName\":\"\",\"newSampleUserName\":\"吴九\",\"auditorName\":\"\"}]}");
        SampleDetailActivity sample = open(SampleDetailActivity.class, detail);
        Backend.await(() -> "125g".equals(text(sample, R.id.receiver)));
        assertEquals("91", backend.form("app/suSample/select").get("id"));
        assertEquals("吴九", text(sample, R.id.charge_person));
        assertEquals("冷藏  48  小时", text(sample, R.id.receiver_card));
        assertEquals(View.GONE, sample.findViewById(R.id.checkPerson_layout).getVisibility());
    }

    // E5: destroying samples needs a choice, then sends the chosen ids.
    @Test
    public void samplesAreDestroyedOnlyWhenChosen() {
        Session.signIn("appEnSample:select");
        backend.ok("app/suSample/select", "{\"list\":[{\"id\":\"91\",\"mealname\":\"红烧肉\",\"eliminate\":0},"
                + "{\"id\":\"92\",\"mealname\":\"米饭\",\"eliminate\":1}]}")
                .ok("app/enSample/update", "null");
        SampleListActivity samples = open(SampleListActivity.class, new Intent(app, SampleListActivity.class));
        firstRow(samples, 2);
        tap(samples.findViewById(R.id.btn_sample));
        assertEquals(View.VISIBLE, samples.findViewById(R.id.ll_tool).getVisibility());
        tap(samples.findViewById(R.id.btn_sure));
        assertEquals("请选择销样选项", ShadowToast.getTextOfLatestToast());

        RecyclerView list = samples.findViewById(R.id.recycler_view);
        layOut(list);
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();
        tap(samples.findViewById(R.id.btn_sure));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Map<String, String> form = backend.form("app/enSample/update");
        assertEquals("91,", form.get("ids"));
        assertEquals("7", form.get("userId"));
        Backend.await(() -> "销样成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, samples.findViewById(R.id.ll_tool).getVisibility());
    }

    // E6 Waste ledger
    @Test
    public void wasteLedger() {
        Session.signIn("appgov:bill", "appWasteBill:select");
        Intent list = fromTile(R.string.waste_ledger, WasteListActivity.class);

        backend.ok("app/wasteBill/selectWasteBillList", "{\"rows\":[{\"id\":\"33\",\"creatTime\":\"2024-05-06\",\"swillNumber\":\"2桶\","
                + "\"wasteOilNumber\":\"5kg\",\"handlerName\":\"郑十\",\"receiver\":\"回收站\"}],\"total\":1}");
        WasteListActivity bills = open(WasteListActivity.class, list);
        assertEquals("321", backend.form("app/wasteBill/selectWasteBillList").get("organizationId"));
        View row = firstRow(bills, 1);
        assertEquals("泔水量：2桶", text(row, R.id.tv_swill));
        row.performClick();
        Intent detail = nextStarted(WasteDetailActivity.class);

        backend.ok("app/wasteBill/selectWasteBillDetail", "{\"handleDate\":\"2024-05-06\",\"handlerName\":\"\",\"newHandlerName\":\"郑十\","
                + "\"receiverCompanyName\":\"再生资源公司\",\"receiver\":\"钱一\",\"swillNumber\":\"2桶\",\"wasteOilNumber\":\"5kg\",\"imgs\":\"w/1.jpg\"}");
        WasteDetailActivity bill = open(WasteDetailActivity.class, detail);
        Map<String, String> form = backend.form("app/wasteBill/selectWasteBillDetail");
        assertEquals("33", form.get("id"));
        assertEquals("321", form.get("organizationId"));
        Backend.await(() -> "再生资源公司".equals(text(bill, R.id.receiving_unit)));
        assertEquals("郑十", text(bill, R.id.charge_person));
        assertEquals("5kg", text(bill, R.id.the_cost_of_oil));
    }

    // E7 Comprehensive ledger
    @Test
    public void comprehensiveLedger() {
        Session.signIn("appgov:bill", "appSyntheticalStatistics:select");
        Intent list = fromTile(R.string.comprehensive_ledger, ComprehensiveLedgerActivity.class);

        backend.ok("app/syntheticalStatistics/selectSyntheticalList", "{\"rows\":[{\"syntheticalId\":\"55\",\"subjectName\":\"消防演练\","
                + "\"departmentName\":\"后厨\",\"reperson\":\"陈一\",\"userName\":\"林二\",\"dateTime\":\"2024-05-06\"}],\"total\":1}");
        ComprehensiveLedgerActivity entries = open(ComprehensiveLedgerActivity.class, list);
        assertEquals("321", backend.form("app/syntheticalStatistics/selectSyntheticalList").get("organizationId"));
        View row = firstRow(entries, 1);
        assertEquals("消防演练", text(row, R.id.tv_name));
        row.performClick();
        Intent detail = nextStarted(LedgerDetailActivity.class);
        assertEquals("55", detail.getStringExtra("id"));

        backend.ok("app/syntheticalStatistics/selectSyntheticalDetail", "{\"subject\":\"1099\",\"subjectName\":\"消防演练\","
                + "\"userName\":\"林二\",\"continueTime\":\"30\",\"number\":\"12\",\"imgs\":\"\"}");
        LedgerDetailActivity entry = open(LedgerDetailActivity.class, detail);
        assertEquals("55", backend.form("app/syntheticalStatistics/selectSyntheticalDetail").get("id"));
        Backend.await(() -> "持续时间 : 30 分钟".equals(text(entry, R.id.duration)));
        assertEquals("活动主题 : 消防演练", text(entry, R.id.activity_theme));
        assertEquals(View.GONE, entry.findViewById(R.id.ly_dis).getVisibility());
    }

    // E8 Additive ledger
    @Test
    public void additiveLedger() {
        Session.signIn("appgov:bill", "appAdditive:select");
        Intent list = fromTile(R.string.additive_ledger, AdditiveListActivity.class);

        backend.ok("app/additiveCount/getAdditiveOrganizationLst", "{\"rows\":[{\"aId\":\"44\",\"additiveName\":\"甜味剂\","
                + "\"mealTimeName\":\"早餐\",\"productName\":\"豆浆\",\"user\":\"何三\",\"useTime\":\"2024-05-06\"}],\"total\":1}");
        AdditiveListActivity uses = open(AdditiveListActivity.class, list);
        assertEquals("321", backend.form("app/additiveCount/getAdditiveOrganizationLst").get("organizationId"));
        View row = firstRow(uses, 1);
        assertEquals("使用产品：豆浆", text(row, R.id.tv_product));
        row.performClick();
        Intent detail = nextStarted(AdditivesDetailsActivity.class);

        backend.ok("app/additiveCount/getAdditiveDetail", "{\"additiveName\":\"甜味剂\",\"productName\":\"豆浆\",\"supplier\":\"某厂\","
                + "\"useTime\":\"2024-05-06\",\"imgs\":\"\",\"lst\":[{\"foodName\":\"豆浆\",\"consumeNum\":\"2g\"}]}");
        AdditivesDetailsActivity use = open(AdditivesDetailsActivity.class, detail);
        assertEquals("44", backend.form("app/additiveCount/getAdditiveDetail").get("aId"));
        Backend.await(() -> "供应厂商 : 某厂".equals(text(use, R.id.supplier_name)));
        assertEquals(1, ((android.widget.ListView) use.findViewById(R.id.listView)).getAdapter().getCount());
    }

    // E9 Tableware disinfection statistics
    @Test
    public void tablewareDisinfectionStatistics() {
        Session.signIn("appgov:bill");
        Intent screen = fromTile(R.string.table_account, TablewareDisinfectionAccountActivity.class);

        backend.ok("app/stock/getCqListByUser", "{\"rows\":[{\"id\":\"8\",\"stockName\":\"消毒柜A\"}]}")
                .ok("app/dftionStatistics/cjDetailList", "{\"rows\":[{\"deviceName\":\"消毒柜A\",\"startTime\":\"12:00\","
                        + "\"endTime\":\"12:40\",\"duration\":\"40分钟\",\"maxTemp\":\"120\"}],\"total\":1}")
                .ok("app/wkNode/selectMinuteStatLine", "{\"minNum\":\"20\",\"maxNum\":\"120\",\"tempList\":[{\"num\":120,\"hour\":\"12\",\"minute\":\"10\"}]}");
        TablewareDisinfectionAccountActivity account = open(TablewareDisinfectionAccountActivity.class, screen);
        Map<String, String> form = backend.form("app/dftionStatistics/cjDetailList");
        assertEquals("321", form.get("organizationId"));
        assertEquals(GetWantDateUtil.getPastDate(6), form.get("startDate"));
        View row = firstRow(account, 1);
        assertEquals("最高温度：120℃", text(row, R.id.tv_temp));
        Backend.await(() -> "消毒柜A".equals(text(account, R.id.tv_select_dev)));
        assertEquals("8", backend.form("app/wkNode/selectMinuteStatLine").get("deviceId"));

        account.findViewById(R.id.rb_month).performClick();
        Backend.await(() -> GetWantDateUtil.getPastDate(29).equals(backend.form("app/dftionStatistics/cjDetailList").get("startDate")));
    }

    // E9: an enterprise without devices sees the empty picture, and picking a device says so.
    @Test
    public void tablewareStatisticsWithoutDevices() {
        Session.signIn();
        backend.ok("app/stock/getCqListByUser", "{\"rows\":[]}")
                .ok("app/dftionStatistics/cjDetailList", "{\"rows\":[],\"total\":0}");
        TablewareDisinfectionAccountActivity account = open(TablewareDisinfectionAccountActivity.class,
                new Intent(app, TablewareDisinfectionAccountActivity.class));
        Backend.await(() -> account.findViewById(R.id.ll_content).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, account.findViewById(R.id.iv_bg_df).getVisibility());
        tap(account.findViewById(R.id.tv_select_dev));
        assertEquals("无相关设备", ShadowToast.getTextOfLatestToast());
    }

    // E10 Fuel use ledger
    @Test
    public void fuelUseLedger() {
        Session.signIn("appgov:bill");
        SharedPrefUtils.setString(app, "wfwUrl", "https://wfw.example/");
        tapTile(ledgerGrid("true"), R.string.str_rltz);
        Intent list = nextStarted(LedgetSimpleActivity.class);

        backend.ok("zsaledger/fuelUseRecord/pageList", "{\"list\":[{\"id\":\"17\",\"productName\":\"醇基燃料油\",\"fuelState\":\"2\","
                + "\"fuelType\":\"1\",\"useQuantity\":\"2\",\"useWeight\":\"10\",\"registerPerson\":\"冯四\",\"useDate\":\"2024-05-06\"}]}");
        LedgetSimpleActivity uses = open(LedgetSimpleActivity.class, list);
        Map<String, String> form = backend.form("zsaledger/fuelUseRecord/pageList");
        assertEquals("321", form.get("organizationId"));
        assertEquals("wfw-token", form.get("token"));
        View row = firstRow(uses, 1);
        assertEquals("液态", text(row, R.id.tv_state));
        row.performClick();
        Intent detail = nextStarted(LedgetSimpleDetailActivity.class);
        assertEquals("17", detail.getStringExtra("id"));

        backend.ok("zsaledger/fuelUseRecord/detail", "{\"id\":\"17\",\"productName\":\"醇基燃料油\",\"fuelType\":\"1\",\"fuelState\":\"2\","
                + "\"packType\":\"1\",\"packNorm\":\"5\",\"packUnit\":\"1\",\"stockUnit\":\"4\",\"useQuantity\":\"2\",\"useWeight\":\"10\","
                + "\"registerImg\":\"f/1.jpg,f/2.jpg\"}");
        LedgetSimpleDetailActivity use = open(LedgetSimpleDetailActivity.class, detail);
        assertEquals("17", backend.form("zsaledger/fuelUseRecord/detail").get("id"));
        Backend.await(() -> "5kg/罐".equals(text(use, R.id.tvBzGg)));
        assertEquals("醇基燃料", text(use, R.id.tvRllx));
        assertEquals("--", text(use, R.id.tvPerson));
        RecyclerView photos = use.findViewById(R.id.rcv);
        assertEquals(2, photos.getAdapter().getItemCount());
    }
}
