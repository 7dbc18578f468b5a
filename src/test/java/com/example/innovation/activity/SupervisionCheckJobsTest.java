package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.CheckManageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * H Inspection: supervision checks (H1-H5).
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisionCheckJobsTest extends JobScreens {

    @Before
    public void grantCameraAndMedia() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    private static final String KINDS = "{\"code\":10000,\"msg\":\"\",\"data\":{\"items\":["
            + "{\"keyValue\":\"0\",\"keyName\":\"现场检查\"},{\"keyValue\":\"1\",\"keyName\":\"在线检查\"}]}}";

    // H1 Supervision check list by kind
    @Test
    public void supervisionCheckListByKind() {
        Session.signIn("appgov:check", "appCheck:select", "appCheck:delete");
        backend.raw("app/dictionary/getDictionaryByType", KINDS)
                .ok("app/check/getMyResultList", "{\"rows\":[{\"id\":\"501\",\"organizationName\":\"阳光餐厅\",\"conclusion\":2,"
                        + "\"isPass\":0,\"dateTime\":\"2024-05-01\",\"userName\":\"张三\",\"checkCount\":3,\"organizationId\":\"321\",\"batch\":\"3\"}],\"total\":1}");
        CheckMangerActivity manager = open(CheckMangerActivity.class, null);
        GridView grid = manager.findViewById(R.id.gv);
        Backend.await(() -> grid.getAdapter().getCount() == 2);
        assertEquals("监督检查", manager.tvTitle.getText().toString());

        grid.performItemClick(null, 0, 0);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonCheckListActvity.class.getName(), list.getComponent().getClassName());
        assertEquals("0", list.getStringExtra("id"));
        assertEquals("现场检查", list.getStringExtra("titleName"));

        CommonCheckListActvity screen = open(CommonCheckListActvity.class, list);
        Map<String, String> form = backend.form("app/check/getMyResultList");
        assertEquals("0", form.get("checkWay"));
        assertEquals("2", form.get("isMy"));
        assertEquals("1", form.get("withinThreeMonthsFlag"));
        assertEquals("appCheck:select", form.get("permissionCode"));
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getChildAt(0);
        assertEquals("阳光餐厅", ((TextView) row.findViewById(R.id.company_name)).getText().toString());
        assertEquals("结果处理：限期整改", ((TextView) row.findViewById(R.id.result)).getText().toString());
        assertEquals("待审核", ((TextView) row.findViewById(R.id.statue)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("id"));
    }

    private static Intent onSiteCheck() {
        // as the enterprise home's 现场检查 button starts it
        return new Intent(RuntimeEnvironment.getApplication(), Jiancha_newPageActvity.class)
                .putExtra("type", "0").putExtra("titleName", "现场检查").putExtra("batch", "3")
                .putExtra("jydId", "321").putExtra("companyName", "阳光餐厅").putExtra("from", "CompanySelectionActivity");
    }

    private static final String SAVED_CHECK = "{\"id\":\"900\",\"explain\":\"后厨地面积水\","
            + "\"problemResultDrat\":{\"conclusion\":2,\"programmeDay\":\"7\",\"isClosedFlag\":0},"
            + "\"ruleList\":[{\"templateRuleLevel\":1,\"templateRuleName\":\"符合\"},{\"templateRuleLevel\":2,\"templateRuleName\":\"基本符合\"}],"
            + "\"problemResultSignatureVos\":[{\"id\":\"70\",\"name\":\"张三\"},{\"id\":\"71\",\"name\":\"李四\"}]}";

    // H2 Perform a supervision check (现场/在线检查)
    @Test
    public void performASupervisionCheck() {
        Session.signIn("appCheck:select", "appCheck:delete");
        backend.ok("app/organization/selectOrganizationMessage", "{\"name\":\"阳光餐厅\",\"tel\":\"0571-1234\",\"checkCount\":3}")
                .ok("app/educateModule/getTemplatelist", "[{\"id\":\"88\",\"name\":\"日常检查表\"}]")
                .ok("app/check/getStatistics", SAVED_CHECK)
                .ok("app/userOrganization/selectPeopleList", "{\"rows\":[]}")
                .ok("app/check/newConclusionSave", "\"900\"")
                .ok("zheShiAnTask/supCheckTaskEnd", "null")
                .ok("app/check/publicityResult", "null")
                .ok("app/check/updateCheckMeFlag", "null");
        Jiancha_newPageActvity check = open(Jiancha_newPageActvity.class, onSiteCheck());
        Map<String, String> statistics = backend.form("app/check/getStatistics");
        assertEquals("321", statistics.get("yydId"));
        assertEquals("appCheck:select", statistics.get("permissionCode"));
        TextView company = check.findViewById(R.id.tvCompanyName);
        TextView inspectors = check.findViewById(R.id.tv_check_person);
        Backend.await(() -> "阳光餐厅".equals(company.getText().toString()) && "张三,李四".equals(inspectors.getText().toString()));
        assertEquals("以下内容限7天内整改并做反馈\n后厨地面积水", ((TextView) check.findViewById(R.id.check_info)).getText().toString());

        // the result rule is picked in the result grid
        android.widget.GridView rules = check.findViewById(R.id.gv);
        rules.getAdapter().getView(1, null, rules).performClick();
        check.findViewById(R.id.btn_submit).performClick();
        press(DialogInterface.BUTTON_POSITIVE); // 本次检查还有未签名人员: 确认提交
        press(DialogInterface.BUTTON_POSITIVE); // 公示到公众端: 是

        Map<String, String> form = backend.form("app/check/newConclusionSave");
        assertEquals("900", form.get("id"));
        assertEquals("0", form.get("check"));
        assertEquals("2", form.get("conclusion"));
        assertEquals("7", form.get("programmeDay"));
        assertEquals("2", form.get("isQualified"));
        assertEquals("70,71", form.get("userOrganizationId"));
        assertEquals("321", form.get("organizationId"));
        assertEquals("appCheck:delete", form.get("permissionCode"));
        Map<String, String> publicity = backend.form("app/check/publicityResult");
        assertEquals("900", publicity.get("ids"));
        Backend.await(check::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertEquals(1102, shadowOf(check).getResultCode());
    }

    private static final String DETAIL = "{\"id\":\"501\",\"yydName\":\"阳光餐厅\",\"dizhi\":\"河坊街1号\",\"fzr\":\"王五\","
            + "\"createTime\":\"2024-05-01 10:00\",\"check\":0,\"conclusion\":\"基本符合\",\"resultResolve\":2,"
            + "\"programmeDay\":\"7\",\"templateType\":\"507\",\"countNum\":\"20\",\"isClosedFlag\":0,"
            + "\"isShowCheckRecord\":\"0\",\"explain\":\"后厨地面积水\",\"userOrganizationList\":[]}";
    private static final String FEEDBACK = "{\"rows\":[{\"id\":\"61\",\"resultId\":\"501\",\"userName\":\"赵六\","
            + "\"isPass\":0,\"introduce\":\"已清理积水\",\"continueTime\":\"30\"}]}";

    private static Intent checkDetail(String kind) {
        // as a row of the check list starts it
        CheckManageBean.DataBean.ItemsBean item = new CheckManageBean.DataBean.ItemsBean();
        item.setKeyValue(kind);
        item.setKeyName("现场检查");
        return new Intent(RuntimeEnvironment.getApplication(), CheckDetailActivity.class)
                .putExtra("showMenu", false).putExtra("print", true).putExtra("type", kind).putExtra("id", "501")
                .putExtra("items", item).putExtra("batch", "3").putExtra("yydId", "321");
    }

    // H3 Supervision check detail, feedback review and printing
    @Test
    public void readACheckAndPassItsFeedback() {
        Session.signIn("appCheck:select", "appCheck:delete", "appCheck:export");
        backend.ok("app/check/getResult", DETAIL).ok("app/feedback/getListByResultId", FEEDBACK)
                .ok("app/feedback/isPass", "null").ok("zheShiAnTask/passTheAudit", "null");
        CheckDetailActivity detail = open(CheckDetailActivity.class, checkDetail("0"));
        TextView company = detail.findViewById(R.id.tv_companyName);
        Backend.await(() -> "阳光餐厅".equals(company.getText().toString()));
        assertEquals("0", backend.form("app/check/getResult").get("orgType"));
        assertEquals("限期整改", ((TextView) detail.findViewById(R.id.tv_result_do)).getText().toString());
        assertEquals("7天", ((TextView) detail.findViewById(R.id.tv_handle_result)).getText().toString());
        assertEquals("20项", ((TextView) detail.findViewById(R.id.tv_check_num)).getText().toString());
        assertEquals("正常营业", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("打印", ((TextView) detail.findViewById(R.id.tv_save)).getText().toString());

        RecyclerView feedback = detail.findViewById(R.id.rv_update);
        Backend.await(() -> feedback.getAdapter().getItemCount() == 1);
        View first = row(feedback, 0);
        assertEquals("赵六", ((TextView) first.findViewById(R.id.tv_personName)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_dsh).getVisibility());
        first.findViewById(R.id.tv_pass).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos)).performClick();

        Map<String, String> form = backend.form("app/feedback/isPass");
        assertEquals("61", form.get("id"));
        assertEquals("1", form.get("isPass"));
        assertEquals("appCheck:delete", form.get("permissionCode"));
        assertEquals("501", backend.form("zheShiAnTask/passTheAudit").get("checkId"));
        assertTrue(detail.isFinishing());
    }

    // H3: the wait dialog the status sync shows as a passed feedback closes the screen goes with it.
    @Test
    public void aPassedFeedbackLeavesNoDialogBehind() {
        Session.signIn("appCheck:select", "appCheck:delete");
        backend.ok("app/check/getResult", DETAIL).ok("app/feedback/getListByResultId", FEEDBACK)
                .ok("app/feedback/isPass", "null").ok("zheShiAnTask/passTheAudit", "null");
        org.robolectric.android.controller.ActivityController<CheckDetailActivity> screen =
                Robolectric.buildActivity(CheckDetailActivity.class, checkDetail("0")).setup();
        RecyclerView feedback = screen.get().findViewById(R.id.rv_update);
        Backend.await(() -> feedback.getAdapter().getItemCount() == 1);
        row(feedback, 0).findViewById(R.id.tv_pass).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos)).performClick();
        Backend.await(() -> !backend.requests("zheShiAnTask/passTheAudit").isEmpty());
        android.app.Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(screen.get().isFinishing() && wait.isShowing());
        screen.pause().stop().destroy();
        org.junit.Assert.assertFalse(wait.isShowing());
    }

    // H3: a rejection needs a reason, which is sent as noPassReason.
    @Test
    public void aRejectedFeedbackNeedsAReason() {
        Session.signIn("appCheck:select", "appCheck:delete");
        backend.ok("app/check/getResult", DETAIL).ok("app/feedback/getListByResultId", FEEDBACK)
                .ok("app/feedback/isPass", "null").ok("zheShiAnTask/passTheAudit", "null");
        CheckDetailActivity detail = open(CheckDetailActivity.class, checkDetail("0"));
        RecyclerView feedback = detail.findViewById(R.id.rv_update);
        Backend.await(() -> feedback.getAdapter().getItemCount() == 1);
        row(feedback, 0).findViewById(R.id.tv_reject).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/feedback/isPass").isEmpty());

        ((android.widget.EditText) dialog.findViewById(R.id.et_reason)).setText("照片不清晰");
        dialog.findViewById(R.id.tv_sure).performClick();
        Map<String, String> form = backend.form("app/feedback/isPass");
        assertEquals("2", form.get("isPass"));
        assertEquals("照片不清晰", form.get("noPassReason"));
    }

    // H3: printing needs the kind's export right; without it a check that shows its record offers
    // the record table, and a closed enterprise offers neither.
    @Test
    public void printingFollowsTheExportRight() {
        Session.signIn("appCheck:select", "appCheck:export");
        backend.ok("app/check/getResult", DETAIL).ok("app/feedback/getListByResultId", "{\"rows\":[]}")
                .raw("app/Problem/getPtf", "%PDF-1.4 check table");
        CheckDetailActivity detail = open(CheckDetailActivity.class, checkDetail("0"));
        TextView save = detail.findViewById(R.id.tv_save);
        Backend.await(() -> "打印".equals(save.getText().toString()));
        save.performClick();
        android.app.Dialog methods = ShadowDialog.getLatestDialog();
        methods.findViewById(R.id.tv_rm_print).performClick();
        Intent printers = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(com.example.innovation.print.BluetoothDeviceList.class.getName(), printers.getComponent().getClassName());
        save.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pt_print).performClick();
        Backend.await(() -> !backend.requests("app/Problem/getPtf").isEmpty());
        assertEquals("appCheck:export", backend.requests("app/Problem/getPtf").get(0).getRequestUrl().queryParameter("permissionCode"));
        java.io.File pdfFile = new java.io.File(detail.getExternalFilesDir(null), "AYQ/WORD/word.pdf");
        Backend.await(() -> pdfFile.length() > 0);

        Session.signIn("appCheck:select");
        backend.ok("app/check/getResult", DETAIL.replace("\"isShowCheckRecord\":\"0\"", "\"isShowCheckRecord\":\"1\""));
        detail = open(CheckDetailActivity.class, checkDetail("0"));
        TextView record = detail.findViewById(R.id.tv_save);
        Backend.await(() -> "检查记录".equals(record.getText().toString()));
        record.performClick();
        Intent table = shadowOf(detail).getNextStartedActivity();
        assertEquals(CheckTableActivity.class.getName(), table.getComponent().getClassName());
        assertEquals("501", table.getStringExtra("checkId"));
        assertEquals("0", table.getStringExtra("checkMethodId"));

        Session.signIn("appCheck:select", "appCheck:export");
        backend.ok("app/check/getResult", DETAIL.replace("\"isClosedFlag\":0", "\"isClosedFlag\":1"));
        detail = open(CheckDetailActivity.class, checkDetail("0"));
        TextView status = detail.findViewById(R.id.tv_status);
        Backend.await(() -> "关转并停".equals(status.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_save).getVisibility());
    }

    // H3: the ordinary print closes its wait dialog when the check table fails to download.
    @Test
    public void aFailedPrintDownloadClosesItsDialog() {
        Session.signIn("appCheck:select", "appCheck:export");
        backend.ok("app/check/getResult", DETAIL).ok("app/feedback/getListByResultId", "{\"rows\":[]}");
        CheckDetailActivity detail = open(CheckDetailActivity.class, checkDetail("0"));
        TextView save = detail.findViewById(R.id.tv_save);
        Backend.await(() -> "打印".equals(save.getText().toString()));
        save.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pt_print).performClick();
        android.app.Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        Backend.await(() -> "下载失败！".equals(ShadowToast.getTextOfLatestToast()));
        org.junit.Assert.assertFalse(wait.isShowing());
    }

    // H3: the record photos fill a grid; a cell first used for an empty entry shows the next photo.
    @Test
    public void aReusedPhotoCellShowsItsPhoto() {
        Session.signIn("appCheck:select");
        backend.ok("app/check/getResult", DETAIL.replace("\"explain\"", "\"image\":\",check/a.jpg\",\"explain\""))
                .ok("app/feedback/getListByResultId", "{\"rows\":[]}");
        CheckDetailActivity detail = open(CheckDetailActivity.class, checkDetail("0"));
        GridView photos = detail.findViewById(R.id.gv2_ipc);
        Backend.await(() -> photos.getAdapter() != null);
        assertEquals(2, photos.getAdapter().getCount());
        View cell = photos.getAdapter().getView(0, null, photos);
        assertEquals(View.GONE, cell.findViewById(R.id.iv_pic).getVisibility());
        assertTrue(cell == photos.getAdapter().getView(1, cell, photos));
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_pic).getVisibility());
    }

    // H3: a photo path without a dot still draws its cell.
    @Test
    public void aPhotoPathWithoutADotShows() {
        Session.signIn("appCheck:select");
        backend.ok("app/check/getResult", DETAIL.replace("\"explain\"", "\"image\":\"check/a\",\"explain\""))
                .ok("app/feedback/getListByResultId", "{\"rows\":[]}");
        CheckDetailActivity detail = open(CheckDetailActivity.class, checkDetail("0"));
        GridView photos = detail.findViewById(R.id.gv2_ipc);
        Backend.await(() -> photos.getAdapter() != null);
        View cell = photos.getAdapter().getView(0, null, photos);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_pic).getVisibility());
    }

    // H4 AI enforcement review (AI执法)
    @Test
    public void aiEnforcementReviewOpensItsPage() {
        Session.signIn("appgov:check");
        com.example.innovation.utils.SharedPrefUtils.setString(app, "node", "12");
        backend.raw("app/dictionary/getDictionaryByType", KINDS);
        CheckMangerActivity manager = open(CheckMangerActivity.class, null);
        GridView grid = manager.findViewById(R.id.gv);
        Backend.await(() -> grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 2, 0);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(H5WebViewActivit.class.getName(), page.getComponent().getClassName());
        assertEquals("https://yq.supervision.example/aiTagIntelligentReview", page.getStringExtra("url"));
    }

    // H1: a kind the user may not see is refused, and roles 13 and 7 see the first kind only.
    @Test
    public void checkKindsFollowRightsAndRole() {
        Session.signIn("appgov:check", "appCheck:select");
        backend.raw("app/dictionary/getDictionaryByType", KINDS);
        CheckMangerActivity manager = open(CheckMangerActivity.class, null);
        GridView grid = manager.findViewById(R.id.gv);
        Backend.await(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 1, 0);
        assertEquals(app.getString(R.string.not_limits), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        com.example.innovation.utils.SharedPrefUtils.setString(app, "roleId", "13");
        CheckMangerActivity limited = open(CheckMangerActivity.class, null);
        GridView limitedGrid = limited.findViewById(R.id.gv);
        Backend.await(() -> limitedGrid.getAdapter().getCount() == 1);
    }

    // H5 "You check me" supervision reports (你检查我)
    @Test
    public void youCheckMeReportsOpenACheck() {
        Session.signIn();
        backend.ok("app/youCheckMe/select", "{\"rows\":[{\"organizationId\":\"321\",\"name\":\"阳光餐厅\",\"currentCount\":\"4\",\"createTime\":\"2024-05-02\"}]}");
        SuperviseReportListActivity reports = open(SuperviseReportListActivity.class, null);
        assertEquals("12", backend.form("app/youCheckMe/select").get("regionId"));
        RecyclerView rv = reports.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        View first = row(rv, 0);
        assertEquals("阳光餐厅", ((TextView) first.findViewById(R.id.tv_org_name)).getText().toString());
        assertEquals("4", ((TextView) first.findViewById(R.id.tv_report_count)).getText().toString());
        first.findViewById(R.id.ll_xc_check).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult check = shadowOf(reports).getNextStartedActivityForResult();
        assertEquals(Jiancha_newPageActvity.class.getName(), check.intent.getComponent().getClassName());
        assertEquals(10001, check.requestCode);
        assertEquals("0", check.intent.getStringExtra("type"));
        assertEquals("321", check.intent.getStringExtra("jydId"));
        assertTrue(check.intent.getBooleanExtra("youCheckMe", false));
    }

    // H3: the Bluetooth receipt goes to the picked printer once it answers the ESC status query.
    @Test
    public void theReceiptIsSentToTheBluetoothPrinter() throws Exception {
        Session.signIn("appCheck:select", "appCheck:export");
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        backend.ok("app/check/getResult", DETAIL).ok("app/feedback/getListByResultId", "{\"rows\":[]}");
        CheckDetailActivity detail = open(CheckDetailActivity.class, checkDetail("0"));
        TextView save = detail.findViewById(R.id.tv_save);
        Backend.await(() -> "打印".equals(save.getText().toString()));
        save.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_rm_print).performClick();
        Intent printers = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(printers, Activity.RESULT_OK, new Intent().putExtra("address", "00:11:22:33:44:55"));

        com.example.innovation.print.DeviceConnFactoryManager printer = com.example.innovation.print.DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0];
        java.lang.reflect.Field field = com.example.innovation.print.BluetoothPort.class.getDeclaredField("mSocket");
        field.setAccessible(true);
        android.bluetooth.BluetoothSocket[] connected = new android.bluetooth.BluetoothSocket[1];
        Backend.await(() -> {
            try {
                com.example.innovation.print.BluetoothPort port = printer.mPort;
                connected[0] = port == null ? null : (android.bluetooth.BluetoothSocket) field.get(port);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return connected[0] != null;
        });
        org.robolectric.shadows.ShadowBluetoothSocket socket = shadowOf(connected[0]);
        java.io.ByteArrayOutputStream sent = new java.io.ByteArrayOutputStream();
        Thread sink = new Thread(() -> {
            byte[] buffer = new byte[256];
            try {
                for (int n; (n = socket.getOutputStreamSink().read(buffer)) > 0; ) {
                    synchronized (sent) {
                        sent.write(buffer, 0, n);
                    }
                }
            } catch (java.io.IOException ignored) {
                // the pipe closes with the test
            }
        });
        sink.setDaemon(true);
        sink.start();
        socket.getInputStreamFeeder().write(0x12); // the printer's status answer
        socket.getInputStreamFeeder().flush();

        java.nio.charset.Charset gb = java.nio.charset.Charset.forName("GB18030");
        Backend.await(() -> {
            synchronized (sent) {
                return new String(sent.toByteArray(), gb).contains("当事人签字");
            }
        });
        String receipt = new String(sent.toByteArray(), gb);
        assertTrue(receipt.contains("阳光餐厅："));
        assertTrue(receipt.contains("2024-05-01 10:00，我单位检查人员对你单位实施日常监督检查（现场检查），此次检查结果为基本符合，结果处理为限期整改。"));
        assertTrue(receipt.contains("1.后厨地面积水"));
        printer.reader.cancel();
        printer.mPort.closePort();
    }

    /** CommonUtils.isFastClick keeps the last tap time in a static; a new test starts unthrottled. */
    private static void allowTap() throws Exception {
        java.lang.reflect.Field last = com.example.innovation.utils.CommonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    private static final String SHEET = "{\"id\":88,\"templateType\":507,\"batch\":2,\"importantCount\":1,\"commonCount\":0,"
            + "\"moduleVoList\":[{\"id\":4,\"title\":\"环境卫生\",\"list\":[{\"id\":41,\"sort\":1,\"title\":\"地面清洁\",\"type\":1,\"antype\":1,"
            + "\"list\":[{\"id\":411,\"contentId\":41,\"sort\":1,\"optiontext\":\"符合\",\"isanswer\":1},"
            + "{\"id\":412,\"contentId\":41,\"sort\":2,\"optiontext\":\"不符合\",\"isanswer\":0}]}]}]}";

    // H2: a new check first fills the template's sheet; the saved answers reload the check for
    // that template.
    @Test
    public void theCheckSheetIsAnsweredFirst() throws Exception {
        Session.signIn("appCheck:select", "appCheck:delete");
        backend.ok("app/educateModule/getTemplatelist", "[{\"id\":\"88\",\"name\":\"日常检查表\"}]")
                .ok("app/check/getStatistics", "{}")
                .ok("app/userOrganization/selectPeopleList", "{\"rows\":[{\"id\":\"70\",\"sysUserId\":\"7\",\"name\":\"张三\"}]}")
                .ok("app/educateModule/list2", SHEET).ok("app/check/getResultReserve", "[]").ok("app/check/getBatch", "3")
                .ok("app/educateModule/publicitySave", "null");
        Jiancha_newPageActvity check = open(Jiancha_newPageActvity.class, onSiteCheck());
        TextView inspectors = check.findViewById(R.id.tv_check_person);
        Backend.await(() -> "张三".equals(inspectors.getText().toString()) && !backend.requests("app/educateModule/getTemplatelist").isEmpty());
        settle();
        allowTap();
        check.findViewById(R.id.btn_submit).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult sheet = shadowOf(check).getNextStartedActivityForResult();
        assertEquals(SuperviseCheckQuestionActivity.class.getName(), sheet.intent.getComponent().getClassName());
        assertEquals("88", sheet.intent.getStringExtra("templetId"));

        SuperviseCheckQuestionActivity questions = open(SuperviseCheckQuestionActivity.class, sheet.intent);
        RecyclerView items = questions.findViewById(R.id.multiple_rv);
        Backend.await(() -> items.getAdapter().getItemCount() == 4 && !backend.requests("app/check/getBatch").isEmpty());
        settle();
        View notMet = row(items, 3);
        assertEquals("B.不符合", ((TextView) notMet.findViewById(R.id.tv_option)).getText().toString());
        notMet.findViewById(R.id.root_layout).performClick();
        questions.findViewById(R.id.tv_save).performClick();

        Map<String, String> answers = backend.form("app/educateModule/publicitySave");
        assertEquals("88", answers.get("templateId"));
        assertEquals("3", answers.get("batch"));
        assertEquals("4", answers.get("moduleIds"));
        org.json.JSONObject answer = new org.json.JSONArray(answers.get("result")).getJSONObject(0);
        assertEquals(41, answer.getInt("id"));
        assertEquals("412", answer.getString("option"));
        assertEquals(0, answer.getInt("isAnswer"));
        Backend.await(questions::isFinishing);
        assertEquals(3, shadowOf(questions).getResultCode());

        shadowOf(check).receiveResult(sheet.intent, 3, shadowOf(questions).getResultIntent());
        Backend.await(() -> backend.requests("app/check/getStatistics").size() == 2);
        assertEquals("88", backend.form("app/check/getStatistics").get("templateId"));
    }

    // H2: the check sheet takes a submit only once its submit batch has come.
    @Test
    public void theCheckSheetWaitsForItsBatch() {
        Session.signIn("appCheck:select", "appCheck:delete");
        backend.ok("app/educateModule/list2", SHEET).ok("app/check/getResultReserve", "[]");
        // as the on-site check starts it for template 88
        Intent intent = new Intent(app, SuperviseCheckQuestionActivity.class).putExtra("titleName", "现场检查内容")
                .putExtra("check", "0").putExtra("yydId", "321").putExtra("templetId", "88");
        openSheetWaitingForBatch(SuperviseCheckQuestionActivity.class, intent, "app/check/getBatch", 4);
    }

    // H2: submitting needs two inspectors and a result; the inspectors come back from the staff
    // picker.
    @Test
    public void aCheckNeedsTwoInspectorsAndAResult() throws Exception {
        Session.signIn("appCheck:select", "appCheck:delete");
        backend.ok("app/check/getStatistics", SAVED_CHECK.replace(",{\"id\":\"71\",\"name\":\"李四\"}", ""))
                .ok("app/userOrganization/selectPeopleList", "{\"rows\":[]}");
        Jiancha_newPageActvity check = open(Jiancha_newPageActvity.class, onSiteCheck());
        TextView inspectors = check.findViewById(R.id.tv_check_person);
        Backend.await(() -> "张三".equals(inspectors.getText().toString()));
        check.findViewById(R.id.btn_submit).performClick();
        assertEquals("请至少选择两个检查人员", ShadowToast.getTextOfLatestToast());

        allowTap();
        check.findViewById(R.id.ll_jcry).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult staff = shadowOf(check).getNextStartedActivityForResult();
        assertEquals(SuperviseStaffActivity.class.getName(), staff.intent.getComponent().getClassName());
        assertEquals(0, staff.intent.getIntExtra("fromWhere", -1));
        java.util.HashMap<String, com.example.innovation.bean.ChildMo> picked = new java.util.HashMap<>();
        picked.put("70", new com.example.innovation.bean.ChildMo("70", "张三", "", "", true, ""));
        picked.put("72", new com.example.innovation.bean.ChildMo("72", "王五", "", "", true, ""));
        shadowOf(check).receiveResult(staff.intent, Activity.RESULT_OK,
                new Intent().putExtra("ids", "70,72,").putExtra("names", "张三,王五").putExtra("imageurl", picked));
        check.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择检查结果", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/check/newConclusionSave").isEmpty());
    }

    // H2: in a joint check (kind 13) a tapped inspector's type comes back with the picked staff.
    @Test
    public void jointCheckStaffBringTheirTypes() {
        Session.signIn("appCheck:select", "appCheck:delete");
        backend.ok("app/user/getUserType", "[]").ok("app/userOrganization/getInspectorList", "{\"执法人员\":["
                + "{\"id\":\"70\",\"name\":\"张三\",\"typeName\":\"监督员\"},{\"id\":\"71\",\"name\":\"李四\",\"typeName\":\"协管员\"}]}");
        java.util.HashMap<String, com.example.innovation.bean.ChildMo> picked = new java.util.HashMap<>();
        picked.put("70", new com.example.innovation.bean.ChildMo("70", "张三", "监督员", "", true, ""));
        // as the check screen's inspector row starts it for a joint check
        UnionSuperviseStaffActivity staff = open(UnionSuperviseStaffActivity.class, new Intent(app, UnionSuperviseStaffActivity.class)
                .putExtra("imageurl", picked).putExtra("ids", "70").putExtra("fromWhere", 13));
        RecyclerView rows = staff.findViewById(R.id.rv_list);
        Backend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        row(rows, 2).performClick();
        Backend.tap(staff.findViewById(R.id.tv_save));
        assertEquals("70,71,", shadowOf(staff).getResultIntent().getStringExtra("ids"));
        assertEquals("监督员,协管员,", shadowOf(staff).getResultIntent().getStringExtra("types"));
    }

    // H2: without the kind's delete right the check cannot be submitted; a closed enterprise is
    // submitted through checkClose without a result.
    @Test
    public void closedEnterprisesAndRights() throws Exception {
        Session.signIn("appCheck:select");
        backend.ok("app/check/getStatistics", SAVED_CHECK).ok("app/userOrganization/selectPeopleList", "{\"rows\":[]}")
                .ok("app/check/checkClose", "\"901\"");
        Jiancha_newPageActvity readOnly = open(Jiancha_newPageActvity.class, onSiteCheck());
        assertEquals(View.GONE, readOnly.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(View.GONE, readOnly.findViewById(R.id.iv_add).getVisibility());

        Session.signIn("appCheck:select", "appCheck:delete");
        Jiancha_newPageActvity check = open(Jiancha_newPageActvity.class, onSiteCheck());
        TextView inspectors = check.findViewById(R.id.tv_check_person);
        Backend.await(() -> "张三,李四".equals(inspectors.getText().toString()));
        ((android.widget.RadioButton) check.findViewById(R.id.close_rb)).setChecked(true);
        assertEquals(View.GONE, check.findViewById(R.id.checkResult_layout).getVisibility());
        assertEquals("后厨地面积水", ((TextView) check.findViewById(R.id.check_info)).getText().toString());
        check.findViewById(R.id.btn_submit).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_NEGATIVE); // not shown to the public
        Map<String, String> form = backend.form("app/check/checkClose");
        assertEquals("1", form.get("isClosedFlag"));
        assertEquals("0", form.get("isShowToGzd"));
        assertEquals("后厨地面积水", form.get("explain"));
        Backend.await(check::isFinishing);
        assertEquals(1102, shadowOf(check).getResultCode());
    }

    // H2: a check kind with no template configured, or several to choose from, says so.
    @Test
    public void theSheetNeedsATemplate() throws Exception {
        Session.signIn("appCheck:select", "appCheck:delete");
        backend.ok("app/check/getStatistics", "{}").ok("app/educateModule/getTemplatelist", "[]")
                .ok("app/userOrganization/selectPeopleList", "{\"rows\":[]}");
        Jiancha_newPageActvity check = open(Jiancha_newPageActvity.class, onSiteCheck());
        Backend.await(() -> !backend.requests("app/educateModule/getTemplatelist").isEmpty());
        settle();
        check.findViewById(R.id.iv_add).performClick();
        assertEquals("当前尚未配置检查表，请配置后重试", ShadowToast.getTextOfLatestToast());

        backend.ok("app/educateModule/getTemplatelist", "[{\"id\":\"88\",\"name\":\"日常检查表\"},{\"id\":\"89\",\"name\":\"专项表\"}]");
        Jiancha_newPageActvity twoSheets = open(Jiancha_newPageActvity.class, onSiteCheck());
        Backend.await(() -> backend.requests("app/educateModule/getTemplatelist").size() == 2);
        settle();
        twoSheets.findViewById(R.id.iv_add).performClick();
        assertEquals("请选择做题模板", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(twoSheets).getNextStartedActivity());
    }

    private static final String MY_RESULTS = "{\"rows\":[{\"id\":\"501\",\"organizationName\":\"阳光餐厅\",\"conclusion\":1,"
            + "\"isPass\":-1,\"organizationId\":\"321\"}],\"total\":1}";

    private static Intent checkList(String kind) {
        // as the check manager's grid starts it
        CheckManageBean.DataBean.ItemsBean item = new CheckManageBean.DataBean.ItemsBean();
        item.setKeyValue(kind);
        item.setKeyName("现场检查");
        return new Intent(RuntimeEnvironment.getApplication(), CommonCheckListActvity.class)
                .putExtra("titleName", "现场检查").putExtra("id", kind).putExtra("items", item);
    }

    // H1: ticked results are published to the chosen terminals and a long press deletes one; both
    // need the kind's delete right.
    @Test
    public void checkResultsArePublishedAndDeleted() {
        Session.signIn("appCheck:select", "appCheck:delete");
        backend.ok("app/check/getMyResultList", MY_RESULTS).ok("app/check/publicityResult", "null").ok("app/check/deleteResult", "null");
        CommonCheckListActvity list = open(CommonCheckListActvity.class, checkList("0"));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        settle();
        list.findViewById(R.id.iv_selTime).performClick();
        row(rv, 0).findViewById(R.id.img).performClick();
        list.findViewById(R.id.iv_selTime).performClick();
        AlertDialog terminals = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        terminals.getListView().performItemClick(null, 1, 1);
        terminals.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Map<String, String> publicity = backend.form("app/check/publicityResult");
        assertEquals("501,", publicity.get("ids"));
        assertEquals("2,", publicity.get("isOpen"));
        assertEquals("appCheck:delete", publicity.get("permissionCode"));
        settle();

        row(rv, 0).performLongClick();
        press(DialogInterface.BUTTON_POSITIVE);
        Map<String, String> delete = backend.form("app/check/deleteResult");
        assertEquals("501", delete.get("id"));
        assertEquals("appCheck:delete", delete.get("permissionCode"));
        Backend.await(() -> rv.getAdapter().getItemCount() == 0);

        Session.signIn("appCheck:select");
        CommonCheckListActvity readOnly = open(CommonCheckListActvity.class, checkList("0"));
        assertEquals(View.GONE, readOnly.findViewById(R.id.iv_add).getVisibility());
        assertEquals(View.GONE, readOnly.findViewById(R.id.iv_selTime).getVisibility());
    }

    // H1: a finger held on a result asks to delete it, and lifting it opens no detail.
    @Test
    public void holdingAResultAsksToDeleteItAndOpensNoDetail() {
        Session.signIn("appCheck:select", "appCheck:delete");
        backend.ok("app/check/getMyResultList", MY_RESULTS);
        CommonCheckListActvity list = open(CommonCheckListActvity.class, checkList("0"));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        settle();
        View row = row(rv, 0);
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // H3: a pushed result (type 20) opens the detail by its id; testCheckType 1 reads it as an
    // on-site check.
    @Test
    public void aPushedResultOpensItsDetail() {
        Session.signIn("appCheck:select");
        backend.ok("app/check/getResult", DETAIL).ok("app/feedback/getListByResultId", "{\"rows\":[]}");
        Intent push = new Intent(app, CheckDetailActivity.class).putExtra("isFromPush", true).putExtra("id", "501")
                .putExtra("testCheckType", "1");
        CheckDetailActivity detail = open(CheckDetailActivity.class, push);
        Map<String, String> form = backend.form("app/check/getResult");
        assertEquals("501", form.get("id"));
        assertEquals("appCheck:select", form.get("permissionCode"));
        TextView company = detail.findViewById(R.id.tv_companyName);
        Backend.await(() -> "阳光餐厅".equals(company.getText().toString()));
    }
}
