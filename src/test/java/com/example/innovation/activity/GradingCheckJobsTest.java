package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * I Quantified grading (I1, I2) and the hazard handling recorded from a grading result (I11).
 */
@RunWith(RobolectricTestRunner.class)
public class GradingCheckJobsTest extends JobScreens {

    private static final String RESULTS = "{\"rows\":[{\"id\":\"701\",\"organizationName\":\"阳光餐厅\",\"dateTime\":\"2024-05-03\","
            + "\"userName\":\"张三\",\"isQualifiedName\":\"B级\",\"isShowCheckRecord\":0}],\"total\":1}";
    private static final String GRADING = "{\"id\":\"701\",\"yydName\":\"阳光餐厅\",\"dizhi\":\"河坊街1号\",\"createTime\":\"2024-05-03 09:00\","
            + "\"templateType\":\"507\",\"countNum\":\"30\",\"importantNum\":\"10\",\"commonlyNum\":\"20\",\"conclusion\":\"B级\","
            + "\"isShowResolveFlag\":1,\"checkCount\":2,\"explain\":\"餐具消毒记录不全\"}";

    // I1 Quantified grading results (量化分级)
    @Test
    public void quantifiedGradingResults() {
        Session.signIn("appgov:lhfjCheck", "appQuantification:select", "appQuantification:delete");
        backend.ok("app/checkLhfj/getMyResultList", RESULTS).ok("app/checkLhfj/getResult", GRADING);
        LhpjListActivity list = open(LhpjListActivity.class, null);
        Map<String, String> form = backend.form("app/checkLhfj/getMyResultList");
        assertEquals("4", form.get("checkWay"));
        assertEquals("2", form.get("isMy"));
        assertEquals("1", form.get("withinThreeMonthsFlag"));
        assertEquals("appQuantification:select", form.get("permissionCode"));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        View first = row(rv, 0);
        assertEquals("阳光餐厅", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("检查结果：B级", ((TextView) first.findViewById(R.id.tv_result)).getText().toString());
        first.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(LhpjCheckDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("701", opened.intent.getStringExtra("checkId"));

        LhpjCheckDetailActivity detail = open(LhpjCheckDetailActivity.class, opened.intent);
        TextView company = detail.findViewById(R.id.tv_companyName);
        Backend.await(() -> "阳光餐厅".equals(company.getText().toString()));
        assertEquals("30项", ((TextView) detail.findViewById(R.id.tv_checkNum)).getText().toString());
        assertEquals("B级", ((TextView) detail.findViewById(R.id.tv_handleResult)).getText().toString());
        assertEquals("餐具消毒记录不全", ((TextView) detail.findViewById(R.id.tv_explain)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_handle).getVisibility());
    }

    // I1: publishing sends the ticked results to the chosen terminals.
    @Test
    public void gradingResultsArePublished() {
        Session.signIn("appQuantification:select", "appQuantification:delete");
        backend.ok("app/checkLhfj/getMyResultList", RESULTS).ok("app/checkLhfj/publicityResult", "null");
        LhpjListActivity list = open(LhpjListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        list.findViewById(R.id.ib_add).performClick();
        row(rv, 0).findViewById(R.id.iv_publicity).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next tap through
        list.findViewById(R.id.ib_add).performClick();
        AlertDialog terminals = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        terminals.getListView().performItemClick(null, 0, 0);
        terminals.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Map<String, String> form = backend.form("app/checkLhfj/publicityResult");
        assertEquals("701", form.get("ids"));
        assertEquals("1,", form.get("isOpen"));
    }

    // I1: opened from an enterprise's home the list is pinned to it; without the delete right no
    // result can be added or published.
    @Test
    public void anEnterprisesGradingListIsReadOnly() {
        Session.signIn("appQuantification:select");
        backend.ok("app/checkLhfj/getMyResultList", RESULTS);
        Intent intent = new Intent(app, LhpjListActivity.class).putExtra("orgId", "321");
        LhpjListActivity list = open(LhpjListActivity.class, intent);
        Map<String, String> form = backend.form("app/checkLhfj/getMyResultList");
        assertEquals("321", form.get("organizationId"));
        assertEquals("-1", form.get("isMy"));
        assertEquals("0", form.get("withinThreeMonthsFlag"));
        assertEquals(View.GONE, list.findViewById(R.id.condition_layout).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.iv_add).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.ib_add).getVisibility());
    }

    private static final String SAVED_GRADING = "{\"id\":\"702\",\"isDefaultLevel\":2,\"problemResultDrat\":{\"isClosedFlag\":0},"
            + "\"ruleList\":[{\"templateRuleLevel\":2,\"templateRuleName\":\"B级\"},{\"templateRuleLevel\":3,\"templateRuleName\":\"C级\"}],"
            + "\"problemResultSignatureVos\":[{\"id\":\"70\",\"name\":\"张三\"},{\"id\":\"71\",\"name\":\"李四\"}],\"explain\":\"餐具消毒记录不全\"}";

    private static Intent grading() {
        // as the enterprise picker (checkType 3) starts it
        return new Intent(RuntimeEnvironment.getApplication(), LhpjCheckActivity.class)
                .putExtra("checkCount", "2").putExtra("checkType", "4").putExtra("orgId", "321").putExtra("titleName", "量化分级");
    }

    // I2 Perform a quantified grading check
    @Test
    public void performAGradingCheck() {
        Session.signIn("appQuantification:select", "appQuantification:delete");
        backend.ok("app/checkLhfj/getStatistics", SAVED_GRADING)
                .ok("app/organization/selectOrganizationMessage", "{\"name\":\"阳光餐厅\",\"checkCount\":2}")
                .ok("app/checkLhfj/newConclusionSave", "\"702\"");
        LhpjCheckActivity check = open(LhpjCheckActivity.class, grading());
        assertEquals("321", backend.form("app/checkLhfj/getStatistics").get("yydId"));
        TextView checkers = check.findViewById(R.id.tv_checker);
        Backend.await(() -> "张三,李四".equals(checkers.getText().toString()));
        check.findViewById(R.id.tv_sure).performClick();
        press(DialogInterface.BUTTON_POSITIVE); // unsigned: 确认提交
        press(DialogInterface.BUTTON_NEGATIVE); // not public

        Map<String, String> form = backend.form("app/checkLhfj/newConclusionSave");
        assertEquals("702", form.get("id"));
        assertEquals("4", form.get("check"));
        assertEquals("2", form.get("isQualified"));
        assertEquals("70,71", form.get("userOrganizationId"));
        assertEquals("70$,71$", form.get("userOrgIdAndSignatureImg"));
        assertEquals("餐具消毒记录不全", form.get("explain"));
        Backend.await(check::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功"));
    }

    // I2: an existing grading shows its stored check date, not now.
    @Test
    public void aSavedGradingShowsItsOwnDate() {
        Session.signIn("appQuantification:select", "appQuantification:delete");
        backend.ok("app/checkLhfj/getStatistics", SAVED_GRADING.replace("{\"id\":\"702\",", "{\"id\":\"702\",\"createTime\":\"2026-03-02 09:30\","));
        LhpjCheckActivity check = open(LhpjCheckActivity.class, grading());
        TextView checkers = check.findViewById(R.id.tv_checker);
        Backend.await(() -> "张三,李四".equals(checkers.getText().toString()));
        assertEquals("2026-03-02 09:30", ((TextView) check.findViewById(R.id.tv_date)).getText().toString());
    }

    // I2: a grading check needs two inspectors; a new one first opens the grading sheet.
    @Test
    public void aGradingCheckNeedsTwoInspectors() {
        Session.signIn("appQuantification:select", "appQuantification:delete");
        backend.ok("app/checkLhfj/getStatistics", SAVED_GRADING.replace(",{\"id\":\"71\",\"name\":\"李四\"}", ""));
        LhpjCheckActivity check = open(LhpjCheckActivity.class, grading());
        TextView checkers = check.findViewById(R.id.tv_checker);
        Backend.await(() -> "张三".equals(checkers.getText().toString()));
        check.findViewById(R.id.tv_sure).performClick();
        assertEquals("请至少添加两位检查人员", ShadowToast.getTextOfLatestToast());

        backend.ok("app/checkLhfj/getStatistics", "{}").ok("app/userOrganization/selectPeopleList", "{\"rows\":[]}");
        LhpjCheckActivity fresh = open(LhpjCheckActivity.class, grading());
        Backend.await(() -> backend.requests("app/checkLhfj/getStatistics").size() == 2);
        settle();
        fresh.findViewById(R.id.tv_sure).performClick();
        ShadowActivity.IntentForResult sheet = shadowOf(fresh).getNextStartedActivityForResult();
        assertEquals(LhpjQuestionActivity.class.getName(), sheet.intent.getComponent().getClassName());
    }

    // I2: the grading sheet takes a submit only once its submit batch has come, and sends that batch.
    @Test
    public void theGradingSheetWaitsForItsBatch() {
        Session.signIn("appQuantification:select", "appQuantification:delete");
        backend.ok("app/educateModuleLhfj/list", ONE_QUESTION_SHEET).ok("app/checkLhfj/getResultReserve", "[]")
                .ok("app/educateModuleLhfj/publicitySave", "null");
        // as the grading check starts it
        Intent intent = new Intent(app, LhpjQuestionActivity.class).putExtra("titleName", "量化分级内容").putExtra("check", "4")
                .putExtra("yydId", "321");
        LhpjQuestionActivity ready = openSheetWaitingForBatch(LhpjQuestionActivity.class, intent, "app/checkLhfj/getBatch", 3);
        ready.findViewById(R.id.tv_save).performClick();
        assertEquals("3", backend.form("app/educateModuleLhfj/publicitySave").get("batch"));
    }

    // I11 Record hazard handling (隐患处理)
    @Test
    public void recordHazardHandling() {
        Session.signIn("appQuantification:select", "appQuantification:delete");
        backend.ok("app/checkLhfj/getResult", GRADING).ok("app/checkDsf/resolve", "null");
        Intent intent = new Intent(app, LhpjCheckDetailActivity.class).putExtra("checkId", "701").putExtra("showMenu", false);
        LhpjCheckDetailActivity detail = open(LhpjCheckDetailActivity.class, intent);
        View handle = detail.findViewById(R.id.tv_handle);
        Backend.await(() -> handle.getVisibility() == View.VISIBLE);
        handle.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(HandlePatrolActivity.class.getName(), opened.intent.getComponent().getClassName());

        HandlePatrolActivity handling = open(HandlePatrolActivity.class, opened.intent);
        handling.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择处理人员", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next tap through
        handling.findViewById(R.id.tv_handlePerson).performClick();
        ShadowActivity.IntentForResult staff = shadowOf(handling).getNextStartedActivityForResult();
        assertEquals(SuperviseStaffActivity.class.getName(), staff.intent.getComponent().getClassName());
        shadowOf(handling).receiveResult(staff.intent, Activity.RESULT_OK, new Intent().putExtra("ids", "70,").putExtra("names", "张三,"));
        assertEquals("张三", ((TextView) handling.findViewById(R.id.tv_handlePerson)).getText().toString());
        ((TextView) handling.findViewById(R.id.et_handleExplain)).setText("已补全消毒记录");
        shadowOf(Looper.getMainLooper()).idle();
        handling.findViewById(R.id.tv_sure).performClick();

        Map<String, String> form = backend.form("app/checkDsf/resolve");
        assertEquals("701", form.get("id"));
        assertEquals("70", form.get("resolveUserorgnizationId"));
        assertEquals("已补全消毒记录", form.get("handleExplain"));
        assertTrue(form.get("resolveDate").matches("\\d{4}-\\d{2}-\\d{2}"));
        Backend.await(handling::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(handling).getResultCode());

        shadowOf(detail).receiveResult(opened.intent, Activity.RESULT_OK, null);
        Backend.await(() -> backend.requests("app/checkLhfj/getResult").size() == 2);
    }
}
