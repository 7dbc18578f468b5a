package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.TransferProcessingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * I Street / family-committee / third-party checks: records (I6), performing one (I7), its detail
 * (I8), co-management records and transfers (I9) and transfer processing (I10).
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyCheckJobsTest extends JobScreens {

    private static final String RECORDS = "{\"rows\":[{\"id\":\"901\",\"organizationName\":\"街角面馆\",\"organizationId\":\"321\","
            + "\"dateTime\":\"2024-05-06\",\"userName\":\"张三\",\"checkCount\":2,\"conclusion\":3,\"isPass\":-1,"
            + "\"isQualifiedName\":\"不合格\",\"isDeal\":2}],\"total\":1}";

    // I6 Street / family-committee / cruising check records
    @Test
    public void streetCheckRecords() {
        Session.signIn("appgov:streetCheck", "educateModuleDsf:select", "educateModuleDsf:delete");
        SharedPrefUtils.setString(app, "roleId", "10");
        backend.ok("app/checkDsf/getMyResultList", RECORDS);
        ZJPatrolActivity records = open(ZJPatrolActivity.class, null);
        assertEquals("街区检查", ((TextView) records.findViewById(R.id.tv_title)).getText().toString());
        Map<String, String> form = backend.form("app/checkDsf/getMyResultList");
        assertEquals("30", form.get("checkWay"));
        assertEquals("2", form.get("isMy"));
        assertEquals("educateModuleDsf:select", form.get("permissionCode"));
        RecyclerView rv = records.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        View first = row(rv, 0);
        assertEquals("街角面馆", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("处理情况：移交处理", ((TextView) first.findViewById(R.id.tv_result)).getText().toString());
        first.findViewById(R.id.root_layout).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(records).getNextStartedActivityForResult();
        assertEquals(ZJPatrolDetailNewActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals("901", detail.intent.getStringExtra("checkId"));
        assertEquals(2, detail.intent.getIntExtra("canOperate", 0));

        records.findViewById(R.id.iv_add).performClick();
        Intent picker = shadowOf(records).getNextStartedActivity();
        assertEquals(QiyeActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(2, picker.getIntExtra("checkType", 0));
        assertEquals("街区检查", picker.getStringExtra("titleName"));
    }

    // I10 Transfer processing of unqualified items
    @Test
    public void transferProcessingOfUnqualifiedItems() {
        Session.signIn("educateModuleDsf:select", "educateModuleDsf:delete");
        backend.ok("app/checkDsf/getMyResultList", RECORDS)
                .ok("app/checkDsf/getUnqualifiedList", "[{\"id\":\"41\",\"txt\":\"后厨无防鼠设施\"},{\"id\":\"42\",\"txt\":\"无健康证\"}]")
                .ok("app/checkDsf/updateHandle", "null").ok("app/sms/send", "null");
        ZJPatrolActivity records = open(ZJPatrolActivity.class, null);
        RecyclerView rv = records.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).findViewById(R.id.ly_yjcl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TransferProcessingDialog);
        assertEquals("901", backend.form("app/checkDsf/getUnqualifiedList").get("id"));
        RecyclerView items = dialog.findViewById(R.id.rv_result);
        Backend.await(() -> items.getAdapter().getItemCount() == 2);
        View second = row(items, 1);
        assertEquals("无健康证", ((TextView) second.findViewById(R.id.item_name)).getText().toString());
        second.findViewById(R.id.rl).performClick();
        ((TextView) dialog.findViewById(R.id.et_sm)).setText("移交市场监管所");
        dialog.findViewById(R.id.btn_submit).performClick();

        Map<String, String> form = backend.form("app/checkDsf/updateHandle");
        assertEquals("901", form.get("id"));
        assertEquals("1", form.get("isPrison"));
        assertEquals("42", form.get("isPrisonIds"));
        assertEquals("移交市场监管所", form.get("mod1"));
        Map<String, String> sms = backend.form("app/sms/send");
        assertEquals("321", sms.get("orgId"));
        assertEquals("1", sms.get("userType"));
    }

    // I10: with no unqualified item chosen and no explanation nothing can be transferred.
    @Test
    public void aTransferNeedsAnItem() {
        Session.signIn("educateModuleDsf:select", "educateModuleDsf:delete");
        backend.ok("app/checkDsf/getMyResultList", RECORDS).ok("app/checkDsf/getUnqualifiedList", "[{\"id\":\"41\",\"txt\":\"后厨无防鼠设施\"}]");
        ZJPatrolActivity records = open(ZJPatrolActivity.class, null);
        RecyclerView rv = records.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).findViewById(R.id.ly_yjcl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Backend.await(() -> !backend.requests("app/checkDsf/getUnqualifiedList").isEmpty());
        settle();
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("请至少选择一个移交项！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/checkDsf/updateHandle").isEmpty());
    }

    private static final String ORG = "{\"name\":\"街角面馆\",\"fullName\":\"街角面馆(河坊街店)\",\"repersonAll\":\"王五\",\"telAll\":\"13800000000\","
            + "\"enterpriseType\":\"11\",\"enterpriseTypeName\":\"小餐饮\",\"operatScale\":\"21\",\"operatScaleName\":\"小型\","
            + "\"licenseImg\":\"org/license.png\",\"permitnumberImg\":\"org/permit.png\"}";
    private static final String SAVED_STREET = "{\"id\":\"902\",\"isDefaultLevel\":2,\"problemResultDrat\":{\"isClosedFlag\":0,\"conclusion\":1},"
            + "\"ruleList\":[{\"templateRuleLevel\":1,\"templateRuleName\":\"合格\"},{\"templateRuleLevel\":2,\"templateRuleName\":\"不合格\"}],"
            + "\"problemResultSignatureVos\":[{\"id\":\"70\",\"name\":\"张三\"}],\"explain\":\"门头整洁\"}";

    private static Intent streetCheck() {
        // as the enterprise picker (checkType 2) starts it
        return new Intent(RuntimeEnvironment.getApplication(), ZJPatrolCheckTestActivity.class)
                .putExtra("checkCount", "2").putExtra("checkType", "3").putExtra("orgId", "321").putExtra("titleName", "街区检查");
    }

    // A street check of shop 321 opened with the saved check, after its checker and shop sign show.
    private ZJPatrolCheckTestActivity openAStreetCheck(String saved) {
        Session.signIn("educateModuleDsf:select", "educateModuleDsf:delete");
        SharedPrefUtils.setString(app, "roleId", "10");
        backend.ok("app/organization/selectBaseOrganizationDetail", ORG)
                .ok("app/checkDsf/getStatistics", saved)
                .ok("app/educateModuleDsf/getTemplatelist", "[{\"id\":\"66\",\"name\":\"街区检查表\"}]")
                .ok("app/dictionary/getDictionaryByType", "{\"items\":[]}")
                .ok("app/dictionary/getItemByParentId", "[]")
                .ok("app/userOrganization/selectPeopleList", "{\"rows\":[]}")
                .ok("app/organization/updateOrganizationDetail", "null")
                .ok("app/checkDsf/newConclusionSave", "\"902\"");
        ZJPatrolCheckTestActivity check = open(ZJPatrolCheckTestActivity.class, streetCheck());
        TextView checkers = check.findViewById(R.id.tv_checker);
        TextView shopSign = check.findViewById(R.id.tv_address);
        Backend.await(() -> "张三".equals(checkers.getText().toString()) && "街角面馆(河坊街店)".equals(shopSign.getText().toString()));
        return check;
    }

    // I7 Perform a third-party / street check
    @Test
    public void performAStreetCheck() {
        ZJPatrolCheckTestActivity check = openAStreetCheck(SAVED_STREET);
        assertEquals("30", backend.form("app/checkDsf/getStatistics").get("checkWay"));
        check.findViewById(R.id.tv_sure).performClick();
        press(DialogInterface.BUTTON_POSITIVE); // unsigned: 确认提交
        press(DialogInterface.BUTTON_NEGATIVE); // not public

        Map<String, String> org = backend.form("app/organization/updateOrganizationDetail");
        assertEquals("321", org.get("id"));
        assertEquals("街角面馆(河坊街店)", org.get("fullName"));
        assertEquals("王五", org.get("reperson"));
        assertEquals("11", org.get("enterpriseType"));
        Map<String, String> form = backend.form("app/checkDsf/newConclusionSave");
        assertEquals("902", form.get("id"));
        assertEquals("30", form.get("check"));
        assertEquals("1", form.get("isQualified"));
        assertEquals("70", form.get("userOrganizationId"));
        assertEquals("83", form.get("gzbt"));
        Backend.await(check::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功"));
    }

    // I7: an existing street check shows its stored check date, not now.
    @Test
    public void aSavedStreetCheckShowsItsOwnDate() {
        ZJPatrolCheckTestActivity check = openAStreetCheck(SAVED_STREET.replace("{\"id\":\"902\",", "{\"id\":\"902\",\"createTime\":\"2026-03-02 09:30\","));
        assertEquals("2026-03-02 09:30", ((TextView) check.findViewById(R.id.tv_date)).getText().toString());
    }

    // I7: answering the questions reloads the check; its saved checker and photo are still sent once.
    @Test
    public void aReloadAfterTheQuestionsSendsTheSavedCheckerAndPhotoOnce() {
        ZJPatrolCheckTestActivity check = openAStreetCheck(SAVED_STREET.replace("\"conclusion\":1}", "\"conclusion\":1,\"image\":\"check/a.png\"}"));
        check.onActivityResult(67, 3, new Intent().putExtra("templateId", "66"));
        Backend.await(() -> backend.requests("app/checkDsf/getStatistics").size() == 2);
        check.findViewById(R.id.tv_sure).performClick();
        press(DialogInterface.BUTTON_POSITIVE); // unsigned: 确认提交
        press(DialogInterface.BUTTON_NEGATIVE); // not public

        Map<String, String> form = backend.form("app/checkDsf/newConclusionSave");
        assertEquals("70$", form.get("userOrgIdAndSignatureImg"));
        assertEquals("check/a.png", form.get("image"));
    }

    // I7: the street check's sheet takes a submit only once its submit batch has come.
    @Test
    public void theStreetSheetWaitsForItsBatch() {
        Session.signIn("educateModuleDsf:select", "educateModuleDsf:delete");
        backend.ok("app/educateModuleDsf/list", ONE_QUESTION_SHEET).ok("app/checkDsf/getResultReserve", "[]");
        // as the street check of a street inspector (role 10) starts it for template 88
        Intent intent = new Intent(app, CheckQuestionActivity.class).putExtra("titleName", "街区检查内容").putExtra("check", "30")
                .putExtra("yydId", "321").putExtra("templateId ", "88");
        openSheetWaitingForBatch(CheckQuestionActivity.class, intent, "app/checkDsf/getBatch", 4);
    }

    // I7: the shop's licence and permit must be on file before a check is submitted.
    @Test
    public void aStreetCheckNeedsTheShopsCertificates() {
        Session.signIn("educateModuleDsf:select", "educateModuleDsf:delete");
        backend.ok("app/organization/selectBaseOrganizationDetail", ORG.replace("\"licenseImg\":\"org/license.png\",", ""))
                .ok("app/checkDsf/getStatistics", SAVED_STREET);
        ZJPatrolCheckTestActivity check = open(ZJPatrolCheckTestActivity.class, streetCheck());
        TextView shopSign = check.findViewById(R.id.tv_address);
        Backend.await(() -> "街角面馆(河坊街店)".equals(shopSign.getText().toString()));
        check.findViewById(R.id.tv_sure).performClick();
        assertEquals("请上传营业执照！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/organization/updateOrganizationDetail").isEmpty());
    }

    private static final String DSF_RESULT = "{\"id\":\"901\",\"yydName\":\"街角面馆\",\"organizationId\":\"321\",\"createTime\":\"2024-05-06 09:00\","
            + "\"conclusion\":\"不合格\",\"resultResolve\":3,\"isPrison\":\"1\",\"isManage\":\"2\",\"isPublic\":\"2\",\"mod1\":\"移交市场监管所\","
            + "\"prisonList\":[{\"content\":\"无健康证\"}],\"isShowCheckRecord\":\"0\",\"explain\":\"无健康证上岗\",\"userOrganizationList\":[]}";

    // I8 Third-party check detail and feedback review
    @Test
    public void thirdPartyCheckDetailAndFeedback() {
        Session.signIn("educateModuleDsf:select", "educateModuleDsf:delete");
        backend.ok("app/checkDsf/getResult", DSF_RESULT).ok("app/organization/selectBaseOrganizationDetail", ORG)
                .ok("app/dictionary/getItemByParentId", "[]")
                .ok("app/feedbackDsf/getListByResultId", "{\"rows\":[{\"id\":\"63\",\"resultId\":\"901\",\"userName\":\"赵六\",\"isPass\":0}]}")
                .ok("app/feedbackDsf/isPass", "null");
        // as a row of the street check records starts it
        Intent intent = new Intent(app, ZJPatrolDetailNewActivity.class).putExtra("checkId", "901").putExtra("canOperate", 2)
                .putExtra("showMenu", false).putExtra("orgId", "321");
        ZJPatrolDetailNewActivity detail = open(ZJPatrolDetailNewActivity.class, intent);
        TextView transfers = detail.findViewById(R.id.tv_yjcl);
        Backend.await(() -> "移交市监".equals(transfers.getText().toString()));
        assertEquals("educateModuleDsf:select", backend.form("app/checkDsf/getResult").get("permissionCode"));
        detail.findViewById(R.id.tv_clqk).performClick();
        Dialog handling = ShadowDialog.getLatestDialog();
        assertTrue(handling instanceof TransferProcessingDialog);
        assertEquals("移交市场监管所", ((TextView) handling.findViewById(R.id.tv_result)).getText().toString());
        assertEquals(View.GONE, handling.findViewById(R.id.et_sm).getVisibility());
        handling.dismiss();

        RecyclerView feedback = detail.findViewById(R.id.change_rv);
        Backend.await(() -> feedback.getAdapter().getItemCount() == 1);
        row(feedback, 0).findViewById(R.id.tv_pass).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos)).performClick();
        Map<String, String> form = backend.form("app/feedbackDsf/isPass");
        assertEquals("63", form.get("id"));
        assertEquals("1", form.get("isPass"));
        assertEquals("educateModuleDsf:delete", form.get("permissionCode"));
    }

    // I8: a result sent without a result-resolve value still opens, without the transfer row.
    @Test
    public void aDetailWithoutAResultResolveOpens() {
        Session.signIn("educateModuleDsf:select", "educateModuleDsf:delete");
        backend.ok("app/checkDsf/getResult", DSF_RESULT.replace("\"resultResolve\":3,", ""))
                .ok("app/organization/selectBaseOrganizationDetail", ORG).ok("app/dictionary/getItemByParentId", "[]")
                .ok("app/feedbackDsf/getListByResultId", "{\"rows\":[]}");
        Intent intent = new Intent(app, ZJPatrolDetailNewActivity.class).putExtra("checkId", "901").putExtra("canOperate", 2)
                .putExtra("showMenu", false).putExtra("orgId", "321");
        ZJPatrolDetailNewActivity detail = open(ZJPatrolDetailNewActivity.class, intent);
        TextView transfers = detail.findViewById(R.id.tv_yjcl);
        Backend.await(() -> "移交市监".equals(transfers.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.ly_yjcl).getVisibility());
    }

    // I8: a result sent without a signer list still fills the detail.
    @Test
    public void aDetailWithoutSignersStillShows() {
        Session.signIn("educateModuleDsf:select");
        backend.ok("app/checkDsf/getResult", DSF_RESULT.replace(",\"userOrganizationList\":[]", ""));
        Intent intent = new Intent(app, ZJPatrolDetailNewActivity.class).putExtra("checkId", "901").putExtra("canOperate", 2)
                .putExtra("showMenu", false).putExtra("orgId", "321");
        ZJPatrolDetailNewActivity detail = open(ZJPatrolDetailNewActivity.class, intent);
        Backend.await(() -> !backend.requests("app/checkDsf/getResult").isEmpty());
        assertEquals("街角面馆", ((TextView) detail.findViewById(R.id.tv_companyName)).getText().toString());
    }

    // I8: a pushed check (type 21) that reaches the open detail replaces the check it shows.
    @Test
    public void aPushedCheckReplacesTheOpenDetail() {
        Session.signIn("educateModuleDsf:select");
        backend.ok("app/checkDsf/getResult", DSF_RESULT);
        Intent intent = new Intent(app, ZJPatrolDetailNewActivity.class).putExtra("checkId", "901").putExtra("canOperate", 2)
                .putExtra("showMenu", false).putExtra("orgId", "321");
        org.robolectric.android.controller.ActivityController<ZJPatrolDetailNewActivity> screen =
                Robolectric.buildActivity(ZJPatrolDetailNewActivity.class, intent).setup();
        TextView company = screen.get().findViewById(R.id.tv_companyName);
        Backend.await(() -> "街角面馆".equals(company.getText().toString()));

        backend.ok("app/checkDsf/getResult", DSF_RESULT.replace("901", "903").replace("街角面馆", "河坊面馆"));
        screen.newIntent(new Intent(app, ZJPatrolDetailNewActivity.class).putExtra("isFromPush", true).putExtra("type", "21")
                .putExtra("id", "903"));
        settle();
        assertEquals("903", backend.form("app/checkDsf/getResult").get("id"));
        assertEquals("河坊面馆", company.getText().toString());
        screen.pause().stop().destroy();
    }

    // I9 Co-management records and transfer history (第三方协管)
    @Test
    public void coManagementRecordsAndTransferHistory() {
        Session.signIn("appgov:thirdparty", "appCheckDsf:select", "appCheckDsf:delete");
        backend.ok("app/checkDsf/getMyResultList", RECORDS)
                .ok("app/checkDsf/getTransferList", "{\"rows\":[{\"id\":\"901\",\"organizationName\":\"街角面馆\",\"userName\":\"张三\","
                        + "\"transfer\":[\"移交市监\",\"移交城管\"],\"mod1\":\"无健康证\"}]}");
        ZJPatrol1Activity records = open(ZJPatrol1Activity.class, null);
        Map<String, String> form = backend.form("app/checkDsf/getMyResultList");
        assertEquals("3", form.get("checkWay"));
        assertEquals("appCheckDsf:select", form.get("permissionCode"));
        RecyclerView rv = records.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("街角面馆", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());

        records.findViewById(R.id.ly_more).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_transfer_record).performClick();
        Intent history = shadowOf(records).getNextStartedActivity();
        assertEquals(TransferRecordActivity.class.getName(), history.getComponent().getClassName());

        TransferRecordActivity transfers = open(TransferRecordActivity.class, history);
        assertEquals("12", backend.form("app/checkDsf/getTransferList").get("orgId"));
        RecyclerView list = transfers.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertEquals("移交市监\n移交城管", ((TextView) first.findViewById(R.id.tv_transfer_content)).getText().toString());
        assertEquals("无健康证\n", ((TextView) first.findViewById(R.id.tv_transfer_explain)).getText().toString());
    }
}
