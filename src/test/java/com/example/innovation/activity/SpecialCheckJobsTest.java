package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * I Special inspection tasks (I3), a special check within a task (I4) and its result (I5).
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialCheckJobsTest extends JobScreens {

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static final String TASKS = "{\"rows\":[{\"id\":31,\"taskName\":\"春季火锅专项\",\"type\":1000,\"typeName\":\"火锅专项检查\","
            + "\"createrOrgName\":\"市局\",\"startTime\":\"2024-03-01\",\"endTime\":\"2024-06-30\",\"flag\":1,\"taskStatus\":0,"
            + "\"docUrl\":\"docs/hotpot.pdf\",\"taskOrgNames\":\"西湖所\",\"remark\":\"重点查底料\"}],\"total\":1}";
    private static final String RESULTS = "{\"rows\":[{\"id\":\"801\",\"organizationName\":\"老街火锅\",\"dateTime\":\"2024-04-01\","
            + "\"userName\":\"张三\",\"isQualifiedName\":\"符合\"}],\"total\":1}";

    // I3 Special inspection tasks (专项检查任务)
    @Test
    public void specialInspectionTasks() {
        Session.signIn("appgov:checkSpecial", "appHotPotCheck:select");
        backend.ok("app/checkSpecial/getPageInfo", TASKS)
                .ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"keyValue\":\"1000\",\"keyName\":\"火锅专项检查\"}]}")
                .ok("app/checkSpecial/getMyResultList", RESULTS)
                .ok("app/checkSpecial/selectByDto", TASKS.substring(9, TASKS.length() - 12));
        SpecialCheckTaskAct tasks = open(SpecialCheckTaskAct.class, null);
        assertEquals("12", backend.form("app/checkSpecial/getPageInfo").get("createUserOrganizationid"));
        RecyclerView rv = tasks.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        View first = row(rv, 0);
        assertEquals("春季火锅专项", ((TextView) first.findViewById(R.id.tv_taskName)).getText().toString());
        assertEquals("任务状态：开启", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        first.performClick();
        Intent results = shadowOf(app).getNextStartedActivity();
        assertEquals(SpecialCheckTaskListAct.class.getName(), results.getComponent().getClassName());
        assertEquals(31L, results.getLongExtra("taskId", 0));
        assertEquals("1000", results.getStringExtra("checkMethodId"));

        SpecialCheckTaskListAct list = open(SpecialCheckTaskListAct.class, results);
        Map<String, String> form = backend.form("app/checkSpecial/getMyResultList");
        assertEquals("31", form.get("taskId"));
        assertEquals("1000", form.get("checkWay"));
        assertEquals("appHotPotCheck:select", form.get("permissionCode"));
        assertEquals("火锅专项检查", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView checks = list.findViewById(R.id.recycler_view);
        Backend.await(() -> checks.getAdapter().getItemCount() == 1);
        assertEquals("老街火锅", ((TextView) row(checks, 0).findViewById(R.id.tv_name)).getText().toString());

        // without the right to edit, the title bar offers the task's details and its document
        list.findViewById(R.id.tv_save).performClick();
        Intent taskDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(SpecialCheckTaskDetailAct.class.getName(), taskDetail.getComponent().getClassName());
        SpecialCheckTaskDetailAct detail = open(SpecialCheckTaskDetailAct.class, taskDetail);
        assertEquals("31", backend.form("app/checkSpecial/selectByDto").get("id"));
        Backend.await(() -> shows(detail.getWindow().getDecorView(), "重点查底料"));
        assertTrue(shows(detail.getWindow().getDecorView(), "正常"));
        detail.findViewById(R.id.tv_preview).performClick();
        Intent pdf = shadowOf(detail).getNextStartedActivity();
        assertEquals(RemotePDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("docs/hotpot.pdf", pdf.getStringExtra("pdfUrl"));
    }

    // I3: a task document that cannot be downloaded closes the wait dialog and says so.
    @Test
    public void aTaskDocumentThatFailsToDownloadSaysSo() {
        Session.signIn("appgov:checkSpecial");
        open(RemotePDFActivity.class, new Intent(app, RemotePDFActivity.class).putExtra("pdfUrl", "docs/missing.pdf"));
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog);
        Backend.await(() -> !wait.isShowing());
        assertEquals("文件下载失败", ShadowToast.getTextOfLatestToast());
    }

    private static final String SAVED_SPECIAL = "{\"id\":\"802\",\"isDefaultLevel\":2,\"problemResultDrat\":{\"isClosedFlag\":0},"
            + "\"ruleList\":[{\"templateRuleLevel\":1,\"templateRuleName\":\"符合\"},{\"templateRuleLevel\":2,\"templateRuleName\":\"不符合\"}],"
            + "\"problemResultSignatureVos\":[{\"id\":\"70\",\"name\":\"张三\"},{\"id\":\"71\",\"name\":\"李四\"}],\"explain\":\"底料无溯源\"}";

    private static Intent specialCheck() {
        // as the task's enterprise picker starts it
        return new Intent(RuntimeEnvironment.getApplication(), SpecialCheckTaskCheckAct.class)
                .putExtra("checkCount", "1").putExtra("checkType", "1000").putExtra("orgId", "321")
                .putExtra("titleName", "火锅专项检查").putExtra("taskId", 31L);
    }

    // I4 Perform a special check within a task
    @Test
    public void performASpecialCheck() {
        Session.signIn("appHotPotCheck:select", "appHotPotCheck:delete");
        backend.ok("app/checkSpecial/getStatistics", SAVED_SPECIAL)
                .ok("app/organization/selectOrganizationMessage", "{\"name\":\"老街火锅\",\"checkCount\":1}")
                .ok("app/userOrganization/selectPeopleList", "{\"rows\":[]}")
                .ok("app/checkSpecial/newConclusionSave", "\"802\"").ok("app/checkSpecial/publicityResult", "null");
        SpecialCheckTaskCheckAct check = open(SpecialCheckTaskCheckAct.class, specialCheck());
        Map<String, String> statistics = backend.form("app/checkSpecial/getStatistics");
        assertEquals("31", statistics.get("taskId"));
        assertEquals("appHotPotCheck:select", statistics.get("permissionCode"));
        TextView checkers = check.findViewById(R.id.tv_checker);
        Backend.await(() -> "张三,李四".equals(checkers.getText().toString()));
        check.findViewById(R.id.tv_sure).performClick();
        press(DialogInterface.BUTTON_POSITIVE); // unsigned: 确认提交
        press(DialogInterface.BUTTON_POSITIVE); // public

        Map<String, String> form = backend.form("app/checkSpecial/newConclusionSave");
        assertEquals("802", form.get("id"));
        assertEquals("31", form.get("taskId"));
        assertEquals("1000", form.get("check"));
        assertEquals("1", form.get("isQualified"));
        assertEquals("70,71", form.get("userOrganizationId"));
        assertEquals("底料无溯源", form.get("explain"));
        assertEquals("appHotPotCheck:delete", form.get("permissionCode"));
        assertEquals("802", backend.form("app/checkSpecial/publicityResult").get("ids"));
        Backend.await(check::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功"));
    }

    // I4: an existing check within a task shows its stored check date, not now.
    @Test
    public void aSavedSpecialCheckShowsItsOwnDate() {
        Session.signIn("appHotPotCheck:select", "appHotPotCheck:delete");
        backend.ok("app/checkSpecial/getStatistics", SAVED_SPECIAL.replace("{\"id\":\"802\",", "{\"id\":\"802\",\"createTime\":\"2026-03-02 09:30\","));
        SpecialCheckTaskCheckAct check = open(SpecialCheckTaskCheckAct.class, specialCheck());
        TextView checkers = check.findViewById(R.id.tv_checker);
        Backend.await(() -> "张三,李四".equals(checkers.getText().toString()));
        assertEquals("2026-03-02 09:30", ((TextView) check.findViewById(R.id.tv_date)).getText().toString());
    }

    // I4: the task's check sheet takes a submit only once its submit batch has come.
    @Test
    public void theSpecialSheetWaitsForItsBatch() {
        Session.signIn("appHotPotCheck:select", "appHotPotCheck:delete");
        backend.ok("app/educateModuleSpecial/list", ONE_QUESTION_SHEET).ok("app/checkSpecial/getResultReserve", "[]");
        // as the special check within task 31 starts it
        Intent intent = new Intent(app, SpecialQuestionAct.class).putExtra("titleName", "火锅专项检查内容").putExtra("check", "1000")
                .putExtra("yydId", "321").putExtra("taskId", 31L);
        openSheetWaitingForBatch(SpecialQuestionAct.class, intent, "app/checkSpecial/getBatch", 4);
    }

    // I4: a saved check with a stored photo and no new one sends that photo once.
    @Test
    public void aSavedPhotoIsSentOnce() {
        Session.signIn("appHotPotCheck:select", "appHotPotCheck:delete");
        backend.ok("app/checkSpecial/getStatistics", SAVED_SPECIAL.replace("{\"isClosedFlag\":0}", "{\"isClosedFlag\":0,\"image\":\"s/1.jpg\"}"))
                .ok("app/organization/selectOrganizationMessage", "{\"name\":\"老街火锅\",\"checkCount\":1}")
                .ok("app/userOrganization/selectPeopleList", "{\"rows\":[]}")
                .ok("app/checkSpecial/newConclusionSave", "\"802\"").ok("app/checkSpecial/publicityResult", "null");
        Intent intent = new Intent(app, SpecialCheckAct.class).putExtra("checkCount", "1").putExtra("checkType", "1000")
                .putExtra("orgId", "321").putExtra("titleName", "火锅专项检查");
        SpecialCheckAct check = open(SpecialCheckAct.class, intent);
        settle();
        check.findViewById(R.id.tv_sure).performClick();
        press(DialogInterface.BUTTON_POSITIVE); // unsigned: 确认提交
        press(DialogInterface.BUTTON_POSITIVE); // public

        assertEquals("s/1.jpg", backend.form("app/checkSpecial/newConclusionSave").get("image"));
    }

    // I4: an existing check opened by kind shows its stored check date, not now.
    @Test
    public void aSavedCheckByKindShowsItsOwnDate() {
        Session.signIn("appHotPotCheck:select", "appHotPotCheck:delete");
        backend.ok("app/checkSpecial/getStatistics", SAVED_SPECIAL.replace("{\"id\":\"802\",", "{\"id\":\"802\",\"createTime\":\"2026-03-02 09:30\","));
        Intent intent = new Intent(app, SpecialCheckAct.class).putExtra("checkCount", "1").putExtra("checkType", "1000")
                .putExtra("orgId", "321").putExtra("titleName", "火锅专项检查");
        SpecialCheckAct check = open(SpecialCheckAct.class, intent);
        settle();
        assertEquals("2026-03-02 09:30", ((TextView) check.findViewById(R.id.tv_date)).getText().toString());
    }

    private static final String SPECIAL_RESULT = "{\"id\":\"801\",\"yydName\":\"老街火锅\",\"organizationId\":\"321\",\"check\":1000,"
            + "\"createTime\":\"2024-04-01 10:00\",\"conclusion\":\"不符合\",\"templateType\":\"507\",\"countNum\":\"12\","
            + "\"isShowResolveFlag\":1,\"explain\":\"底料无溯源\",\"userOrganizationList\":[]}";

    // I5 Special check result detail
    @Test
    public void specialCheckResultDetail() {
        Session.signIn("appHotPotCheck:select", "appHotPotCheck:delete");
        backend.ok("app/checkSpecial/getResult", SPECIAL_RESULT)
                .ok("app/checkSpecial/selectOrgScoer", "{\"count\":\"2\",\"yearCount\":\"5\"}")
                .ok("app/feedbackSpecial/getListByResultId", "{\"rows\":[{\"id\":\"62\",\"resultId\":\"801\",\"userName\":\"赵六\",\"isPass\":0}]}")
                .ok("app/feedbackSpecial/isPass", "null");
        // as a row of the task's result list starts it
        Intent intent = new Intent(app, SpecialCheckDetailNewAct.class).putExtra("methodId", "1000").putExtra("checkId", "801")
                .putExtra("checkMethod", "火锅专项检查").putExtra("taskId", 31L).putExtra("showMenu", true);
        SpecialCheckDetailNewAct detail = open(SpecialCheckDetailNewAct.class, intent);
        TextView company = detail.findViewById(R.id.tv_companyName);
        Backend.await(() -> "老街火锅".equals(company.getText().toString()));
        assertEquals("12项", ((TextView) detail.findViewById(R.id.tv_checkNum)).getText().toString());
        Map<String, String> scores = backend.form("app/checkSpecial/selectOrgScoer");
        assertEquals("321", scores.get("organizationId"));
        assertEquals("31", scores.get("taskId"));
        TextView yearCount = detail.findViewById(R.id.tv_cumulative);
        Backend.await(() -> "5".equals(yearCount.getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_handle).getVisibility());

        RecyclerView feedback = detail.findViewById(R.id.rv_update);
        Backend.await(() -> feedback.getAdapter().getItemCount() == 1);
        row(feedback, 0).findViewById(R.id.tv_pass).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos)).performClick();
        Map<String, String> form = backend.form("app/feedbackSpecial/isPass");
        assertEquals("62", form.get("id"));
        assertEquals("1", form.get("isPass"));
    }

    // I5: a result without any signer list still fills the detail.
    @Test
    public void aResultWithoutSignersStillShows() {
        Session.signIn("appHotPotCheck:select", "appHotPotCheck:delete");
        backend.ok("app/checkSpecial/getResult", SPECIAL_RESULT.replace(",\"userOrganizationList\":[]", ""));
        Intent intent = new Intent(app, SpecialCheckDetailAct.class).putExtra("methodId", "1000").putExtra("checkId", "801")
                .putExtra("checkMethod", "火锅专项检查");
        SpecialCheckDetailAct detail = open(SpecialCheckDetailAct.class, intent);
        TextView company = detail.findViewById(R.id.tv_companyName);
        Backend.await(() -> "老街火锅".equals(company.getText().toString()));
    }

    // I3: with the task kind's delete right a running task takes new checks, filters by who
    // checked and deletes results; an expired task takes none.
    @Test
    public void aTasksResultsFollowItsStateAndRights() {
        Session.signIn("appHotPotCheck:select", "appHotPotCheck:delete");
        backend.ok("app/checkSpecial/getMyResultList", RESULTS).ok("app/checkSpecial/deleteResult", "null");
        Intent running = new Intent(app, SpecialCheckTaskListAct.class).putExtra("taskId", 31L).putExtra("showAdd", true)
                .putExtra("checkMethodId", "1000").putExtra("mCheckMethod", "火锅专项检查");
        SpecialCheckTaskListAct list = open(SpecialCheckTaskListAct.class, running);
        settle();
        assertEquals(View.GONE, list.findViewById(R.id.tv_save).getVisibility());
        list.findViewById(R.id.iv_add).performClick();
        Intent picker = shadowOf(list).getNextStartedActivity();
        assertEquals(SpecialCheckQiyeActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("1000", picker.getStringExtra("type"));
        assertEquals(31L, picker.getLongExtra("taskId", 0));

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next tap through
        list.findViewById(R.id.first_condition).performClick();
        ((android.widget.PopupWindow) shadowOf(app).getLatestPopupWindow()).getContentView().findViewById(R.id.tv_first_all).performClick();
        Backend.await(() -> "-1".equals(backend.form("app/checkSpecial/getMyResultList").get("isMy")));

        settle();
        RecyclerView checks = list.findViewById(R.id.recycler_view);
        assertEquals(1, checks.getAdapter().getItemCount());
        row(checks, 0).performLongClick();
        press(DialogInterface.BUTTON_POSITIVE);
        Map<String, String> delete = backend.form("app/checkSpecial/deleteResult");
        assertEquals("801", delete.get("id"));
        assertEquals("appHotPotCheck:delete", delete.get("permissionCode"));
        Backend.await(() -> checks.getAdapter().getItemCount() == 0);

        Intent expired = new Intent(running).putExtra("showAdd", false);
        SpecialCheckTaskListAct closed = open(SpecialCheckTaskListAct.class, expired);
        assertEquals(View.GONE, closed.findViewById(R.id.iv_add).getVisibility());
    }
}
