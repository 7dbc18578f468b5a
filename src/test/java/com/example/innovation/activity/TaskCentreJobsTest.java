package com.example.innovation.activity;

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

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.task.CommandCentreMo;
import com.luck.picture.lib.basic.PictureSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The task centre (NewTaskDispatchAct, home column appgov:userReport): J1 command-centre
 * assignments, J2 random inspection tasks, J3 public report handling, J4 transfer handling, J5
 * enterprise self-check audit and J6 my submitted reports.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCentreJobsTest {

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
        // What the screen asks on opening, answered empty unless a test says otherwise.
        backend.ok("app/assignment/selectTaskStatistics", "{\"assignmentCount\":0}")
                .ok("app/assignment/selectAssignment", "{\"rows\":{\"list\":[]}}")
                .ok("app/dictionary/getDictionaryByType", "{\"items\":[]}");
    }

    @After
    public void stopBackend() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        backend.shutdown();
    }

    /** Taps a view and runs the main looper, which re-enables ButterKnife's listeners. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NewTaskDispatchAct openTaskCentre() {
        return Robolectric.buildActivity(NewTaskDispatchAct.class, new Intent(app, NewTaskDispatchAct.class)).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    // J1 Command-centre assignments
    @Test
    public void commandCentreAssignments() {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("app/assignment/selectTaskStatistics", "{\"assignmentCount\":2}")
                .ok("app/assignment/selectAssignment", "{\"rows\":{\"assignmentOrgCount\":3,\"assignmentSupCount\":0,\"list\":["
                        + "{\"id\":41,\"intType\":\"2\",\"orgId\":\"88\",\"orgName\":\"城东餐馆\",\"fullName\":\"城东店\",\"detailAddress\":\"城东路1号\","
                        + "\"type\":\"温度预警\",\"assignmentTime\":\"2024-05-01\",\"problemType\":1,\"executeUserIds\":\"7\",\"executeUser\":\"张三\"}]}}")
                .ok("app/assignment/submitAssignment", "true");
        NewTaskDispatchAct screen = openTaskCentre();

        Map<String, String> query = backend.form("app/assignment/selectAssignment");
        assertEquals("1", query.get("taskType"));
        assertEquals("6", query.get("checkType"));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("企业示警（3）", ((TextView) screen.findViewById(R.id.tv_first)).getText().toString());
        View row = row(list, 0);
        assertEquals("城东餐馆", text(row, R.id.tv_companyName));
        assertEquals("反馈", text(row, R.id.tv_to_assign));

        tap(row.findViewById(R.id.tv_to_assign));
        Intent feedback = shadowOf(app).getNextStartedActivity();
        assertEquals(TaskFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        TaskFeedbackActivity form = Robolectric.buildActivity(TaskFeedbackActivity.class, feedback).setup().get();
        assertEquals("城东店", ((TextView) form.findViewById(R.id.tv_fullName)).getText().toString());
        ((TextView) form.findViewById(R.id.et_explain)).setText("已整改");
        tap(form.findViewById(R.id.unqualified_rb));
        tap(form.findViewById(R.id.tv_sure));

        Map<String, String> sent = backend.form("app/assignment/submitAssignment");
        assertEquals("41", sent.get("assignmentId"));
        assertEquals("2", sent.get("assignmentResult"));
        assertEquals("已整改", sent.get("assignmentContent"));
        assertEquals("7", sent.get("implementNameId"));
        Backend.await(form::isFinishing);
    }

    // J1: a feedback whose sending failed is sent again with its photo once.
    @Test
    public void feedbackSentAgainCarriesItsPhotoOnce() throws Exception {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.raw("zsaImg/fastDfs/uploadFastNew2", "{\"code\":10000,\"data\":\"task%2Fa.png\"}")
                .fail("app/assignment/submitAssignment", 500, "提交失败", "null");
        CommandCentreMo item = new CommandCentreMo();
        item.id = 41;
        item.type = "温度预警";
        item.executeUserIds = "7";
        TaskFeedbackActivity form = Robolectric.buildActivity(TaskFeedbackActivity.class,
                new Intent(app, TaskFeedbackActivity.class).putExtra("item", item)).setup().get();
        shadowOf(form).callOnActivityResult(188, Activity.RESULT_OK, Backend.pickedPhoto());
        ((TextView) form.findViewById(R.id.et_explain)).setText("已整改");
        tap(form.findViewById(R.id.tv_sure));
        backend.form("app/assignment/submitAssignment");
        Backend.await(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));

        backend.ok("app/assignment/submitAssignment", "true");
        tap(form.findViewById(R.id.tv_sure));
        assertEquals("task/a.png", backend.form("app/assignment/submitAssignment").get("img"));
    }

    // J1: a photo that can't be read for its watermark stops the sending and closes the wait.
    @Test
    public void unreadablePhotoStopsTheFeedback() throws Exception {
        Session.signIn("appgov:userReport");
        CommandCentreMo item = new CommandCentreMo();
        item.id = 41;
        item.type = "温度预警";
        TaskFeedbackActivity form = Robolectric.buildActivity(TaskFeedbackActivity.class,
                new Intent(app, TaskFeedbackActivity.class).putExtra("item", item)).setup().get();
        Intent picked = Backend.pickedPhoto();
        new File(PictureSelector.obtainSelectorList(picked).get(0).getPath()).delete();
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        shadowOf(form).callOnActivityResult(188, Activity.RESULT_OK, picked);
        ((TextView) form.findViewById(R.id.et_explain)).setText("已整改");
        tap(form.findViewById(R.id.tv_sure));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.requests("zsaImg/fastDfs/uploadFastNew2").isEmpty());
    }

    private static View typeTab(NewTaskDispatchAct screen, String name) {
        RecyclerView types = screen.findViewById(R.id.type_rv);
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            types.scrollToPosition(i);
            View tab = row(types, i);
            if (tab != null && name.equals(text(tab, R.id.tv_type))) {
                return tab;
            }
        }
        throw new AssertionError("no type tab " + name);
    }

    private static View firstRow(NewTaskDispatchAct screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        return row(list, 0);
    }

    private static Map<String, String> formOf(RecordedRequest request) {
        Map<String, String> form = new java.util.HashMap<>();
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            String[] nameValue = pair.split("=", 2);
            form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    private static void confirm() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_sure));
    }

    // J1: in all tasks a warning is claimed; assigning it needs at least one executor.
    @Test
    public void claimAndAssignWarnings() {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("app/assignment/selectAssignment", "{\"rows\":{\"list\":[{\"id\":41,\"intType\":\"2\",\"orgName\":\"城东餐馆\",\"problemType\":1}]}}")
                .ok("app/assignment/receiveAssignment", "true")
                .ok("app/assignment/selectSupervisorList", "[{\"城东所\":[{\"sysUserId\":\"70\",\"name\":\"张三\"},{\"sysUserId\":\"71\",\"name\":\"李四\"}]}]")
                .ok("app/assignment/submitTo", "true");
        NewTaskDispatchAct screen = openTaskCentre();
        firstRow(screen);
        tap(screen.findViewById(R.id.all_task));
        Backend.await(() -> backend.requests("app/assignment/selectAssignment").size() == 2);
        assertEquals("2", backend.form("app/assignment/selectAssignment").get("taskType"));
        Backend.await(() -> "领取".equals(text(firstRow(screen), R.id.tv_to_get)));
        View row = firstRow(screen);
        tap(row.findViewById(R.id.tv_to_get));
        confirm();
        Map<String, String> claim = backend.form("app/assignment/receiveAssignment");
        assertEquals("41", claim.get("assignmentId"));
        assertEquals("7", claim.get("createUser"));
        Backend.await(() -> "任务领取成功".equals(ShadowToast.getTextOfLatestToast()));

        tap(firstRow(screen).findViewById(R.id.tv_to_assign));
        Intent choose = shadowOf(app).getNextStartedActivity();
        assertEquals(ChooseExecutorActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(5, choose.getIntExtra("max", 0));
        ChooseExecutorActivity chooser = Robolectric.buildActivity(ChooseExecutorActivity.class, choose).setup().get();
        RecyclerView staff = chooser.findViewById(R.id.rv_list);
        Backend.await(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 3);
        tap(chooser.findViewById(R.id.tv_save));
        assertEquals("请至少选择一个执行人员", ShadowToast.getTextOfLatestToast());
        tap(row(staff, 2));
        tap(chooser.findViewById(R.id.tv_save));

        Map<String, String> assign = backend.form("app/assignment/submitTo");
        assertEquals("41", assign.get("assignmentId"));
        assertEquals("71", assign.get("implementNameId"));
        assertEquals("李四", assign.get("assignmentUserName"));
        Backend.await(chooser::isFinishing);
    }

    // J1: a staff search that fails leaves the old list, and a person ticked there is still returned.
    @Test
    public void executorTickedAfterAFailedSearch() {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("app/assignment/selectSupervisorList", "[{\"城东所\":[{\"sysUserId\":\"70\",\"name\":\"张三\"},{\"sysUserId\":\"71\",\"name\":\"李四\"}]}]");
        ChooseExecutorActivity chooser = Robolectric.buildActivity(ChooseExecutorActivity.class,
                new Intent(app, ChooseExecutorActivity.class).putExtra("max", 5)).setup().get();
        RecyclerView staff = chooser.findViewById(R.id.rv_list);
        Backend.await(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 3);
        backend.fail("app/assignment/selectSupervisorList", 500, "服务器繁忙", "null");
        ((TextView) chooser.findViewById(R.id.et_search)).setText("王");
        tap(chooser.findViewById(R.id.tv_search));
        tap(row(staff, 2));
        tap(chooser.findViewById(R.id.tv_save));
        assertEquals("71,", shadowOf(chooser).getResultIntent().getStringExtra("ids"));
        assertEquals("李四,", shadowOf(chooser).getResultIntent().getStringExtra("names"));
    }

    // J2 Random inspection tasks
    @Test
    public void randomInspectionTasks() {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("app/randomTask/myRandomTask", "{\"rows\":[{\"id\":5,\"randomTaskId\":50,\"orgId\":\"88\",\"orgName\":\"城东餐馆\","
                + "\"fullName\":\"城东店\",\"checkType\":0,\"problemType\":1,\"dealFrom\":1,\"supervisionName\":\"城东所\"}]}")
                .ok("app/randomTask/selectRandomTask", "{\"id\":50,\"status\":1}");
        NewTaskDispatchAct screen = openTaskCentre();
        tap(typeTab(screen, "现场检查"));

        Map<String, String> query = backend.form("app/randomTask/myRandomTask");
        assertEquals("0", query.get("checkType"));
        assertEquals("1", query.get("problemType"));
        assertEquals("7", query.get("dealUser"));
        View row = firstRow(screen);
        assertEquals("任务类型：现场检查", text(row, R.id.tv_checkType));
        assertEquals("落实单位：城东所", text(row, R.id.tv_workable));

        tap(row.findViewById(R.id.tv_to_check));
        assertEquals("50", backend.form("app/randomTask/selectRandomTask").get("id"));
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(Jiancha_newPageActvity.class.getName(), check.getComponent().getClassName());
        assertEquals(5L, check.getLongExtra("taskId", 0));
        assertEquals("88", check.getStringExtra("jydId"));
        assertEquals("0", check.getStringExtra("type"));
        assertEquals("现场检查", check.getStringExtra("titleName"));
    }

    // J2: in all tasks the claim and handling filters go to the server as checkStatus and
    // problemType.
    @Test
    public void allTaskFiltersAreSent() {
        Session.signIn("appgov:userReport", "appUserReport:select");
        backend.ok("app/randomTask/allRandomTask", "{\"rows\":[]}");
        NewTaskDispatchAct screen = openTaskCentre();
        tap(screen.findViewById(R.id.all_task));
        tap(typeTab(screen, "在线检查"));
        Map<String, String> all = backend.form("app/randomTask/allRandomTask");
        assertEquals("1", all.get("checkType"));
        assertNull(all.get("checkStatus"));

        tap(screen.findViewById(R.id.get_status));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_submit));
        assertEquals("未领取", text(screen.getWindow().getDecorView(), R.id.get_status));
        Backend.await(() -> backend.requests("app/randomTask/allRandomTask").size() == 2);
        assertEquals("1", backend.form("app/randomTask/allRandomTask").get("checkStatus"));

        tap(screen.findViewById(R.id.handle_status));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_check));
        Backend.await(() -> backend.requests("app/randomTask/allRandomTask").size() == 3);
        Map<String, String> handled = backend.form("app/randomTask/allRandomTask");
        assertEquals("2", handled.get("problemType"));
        assertEquals("1", handled.get("checkStatus"));
    }

    // J2: an unclaimed task that takes the row of a closed one shows no 关转并停 mark.
    @Test
    public void anUnclaimedTaskShowsNoClosedMark() {
        Session.signIn("appgov:userReport", "appUserReport:select");
        backend.ok("app/randomTask/allRandomTask", "{\"rows\":[{\"id\":5,\"orgName\":\"城东餐馆\",\"checkType\":0,"
                + "\"checkStatus\":2,\"problemType\":2,\"closedFlag\":1}]}");
        NewTaskDispatchAct screen = openTaskCentre();
        tap(screen.findViewById(R.id.all_task));
        tap(typeTab(screen, "现场检查"));
        Backend.await(() -> "城东餐馆".equals(text(firstRow(screen), R.id.tv_companyName)));
        assertEquals(View.VISIBLE, firstRow(screen).findViewById(R.id.tv_status).getVisibility());

        backend.ok("app/randomTask/allRandomTask", "{\"rows\":[{\"id\":6,\"orgName\":\"城西餐馆\",\"checkType\":0,\"checkStatus\":1}]}");
        tap(screen.findViewById(R.id.get_status));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_submit));
        Backend.await(() -> "城西餐馆".equals(text(firstRow(screen), R.id.tv_companyName)));
        assertEquals(View.GONE, firstRow(screen).findViewById(R.id.tv_status).getVisibility());
    }

    // J2: a task no longer valid is refused and the list reloaded; without the delete right
    // nothing is asked of the server.
    @Test
    public void invalidOrForbiddenTaskIsNotHandled() throws Exception {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("app/randomTask/myRandomTask", "{\"rows\":[{\"id\":5,\"randomTaskId\":50,\"checkType\":4,\"problemType\":1}]}")
                .ok("app/randomTask/selectRandomTask", "{\"id\":50,\"status\":0}");
        NewTaskDispatchAct screen = openTaskCentre();
        tap(typeTab(screen, "量化分级"));
        assertEquals("4", backend.form("app/randomTask/myRandomTask").get("checkType"));
        tap(firstRow(screen).findViewById(R.id.tv_to_check));
        Backend.await(() -> "本次任务已失效".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> backend.requests("app/randomTask/myRandomTask").size() == 2);
        assertNull(shadowOf(app).getNextStartedActivity());

        Session.signIn("appgov:userReport", "appUserReport:select");
        NewTaskDispatchAct readOnly = openTaskCentre();
        tap(typeTab(readOnly, "量化分级"));
        tap(firstRow(readOnly).findViewById(R.id.tv_to_check));
        assertEquals(app.getString(R.string.not_limits), ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.requests("app/randomTask/selectRandomTask").size());
    }

    // J3 Public report handling
    @Test
    public void publicReportHandling() {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"id\":\"31\",\"keyValue\":\"已取缔\"},{\"id\":\"32\",\"keyValue\":\"已办证\"}]}")
                .ok("app/userReport/selectHandleList", "{\"rows\":[{\"id\":\"r9\",\"storeName\":\"无名小吃\",\"address\":\"西街2号\","
                        + "\"problemName\":\"无证经营\",\"checkStatus\":0}]}")
                .ok("app/userReport/updateUserReport", "true");
        NewTaskDispatchAct screen = openTaskCentre();
        tap(typeTab(screen, "举报处理"));

        Map<String, String> query = backend.form("app/userReport/selectHandleList");
        assertEquals("7", query.get("auditing"));
        assertEquals("0", query.get("checkStatus"));
        View row = firstRow(screen);
        assertEquals("无名小吃", text(row, R.id.tv_shopName));
        // the handling dialog opens once the handling types have arrived
        Backend.await(() -> {
            tap(row.findViewById(R.id.tv_to_handle));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.Spinner) dialog.findViewById(R.id.chose_span)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) dialog.findViewById(R.id.txt_msg)).setText("已督促办证");
        tap(dialog.findViewById(R.id.btn_pos));

        Map<String, String> sent = backend.form("app/userReport/updateUserReport");
        assertEquals("r9", sent.get("id"));
        assertEquals("32", sent.get("treatmentResult"));
        assertEquals("1", sent.get("checkStatus"));
        assertEquals("已督促办证", sent.get("instructions"));
        Backend.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // J3: after one report is handled, a second one is handled under its own id.
    @Test
    public void aSecondReportIsHandledUnderItsOwnId() {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"id\":\"31\",\"keyValue\":\"已取缔\"}]}")
                .ok("app/userReport/selectHandleList", "{\"rows\":[{\"id\":\"r9\",\"storeName\":\"无名小吃\",\"checkStatus\":0},"
                        + "{\"id\":\"r10\",\"storeName\":\"老街面馆\",\"checkStatus\":0}]}")
                .ok("app/userReport/updateUserReport", "true");
        NewTaskDispatchAct screen = openTaskCentre();
        tap(typeTab(screen, "举报处理"));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        String[] ids = {"r9", "r10"};
        for (int i = 0; i < ids.length; i++) {
            int loads = i + 1;
            Backend.await(() -> backend.requests("app/userReport/selectHandleList").size() == loads
                    && list.getAdapter().getItemCount() == 2);
            View row = row(list, i);
            Backend.await(() -> {
                tap(row.findViewById(R.id.tv_to_handle));
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            });
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
            assertEquals(ids[i], backend.form("app/userReport/updateUserReport").get("id"));
        }
    }

    // J4 Transfer handling
    @Test
    public void transferHandling() {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("app/checkDsf/getTransferList", "{\"rows\":[{\"id\":61,\"orgId\":\"88\",\"orgName\":\"城东餐馆\",\"fullName\":\"城东店\","
                        + "\"checkType\":8,\"checkStatus\":1}]}")
                .ok("app/checkDsf/updateCheck", "true");
        NewTaskDispatchAct screen = openTaskCentre();
        tap(screen.findViewById(R.id.all_task));
        tap(typeTab(screen, "移交处理"));

        Map<String, String> query = backend.form("app/checkDsf/getTransferList");
        assertEquals("-1", query.get("receive"));
        assertEquals("12", query.get("orgId"));
        View row = firstRow(screen);
        assertEquals("任务类型：移交处理", text(row, R.id.tv_checkType));
        tap(row.findViewById(R.id.tv_to_get));
        confirm();

        Backend.await(() -> backend.requests("app/checkDsf/updateCheck").size() == 2);
        Map<String, String> claim = formOf(backend.requests("app/checkDsf/updateCheck").get(0));
        assertEquals("61", claim.get("id"));
        assertEquals("7", claim.get("receive"));
        assertEquals("1", backend.form("app/checkDsf/updateCheck").get("sys"));
        assertEquals("任务领取成功", ShadowToast.getTextOfLatestToast());
    }

    // J4: after a transfer is claimed, an assignment with the same number is claimed as an
    // assignment.
    @Test
    public void aClaimOfAnotherKindWithTheSameNumberGoesToItsOwnRoute() {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("app/checkDsf/getTransferList", "{\"rows\":[{\"id\":61,\"orgName\":\"城东餐馆\",\"checkType\":8,\"checkStatus\":1}]}")
                .ok("app/checkDsf/updateCheck", "true");
        NewTaskDispatchAct screen = openTaskCentre();
        tap(screen.findViewById(R.id.all_task));
        tap(typeTab(screen, "移交处理"));
        backend.form("app/checkDsf/getTransferList");
        tap(firstRow(screen).findViewById(R.id.tv_to_get));
        confirm();
        Backend.await(() -> backend.requests("app/checkDsf/updateCheck").size() == 2);

        backend.ok("app/assignment/selectAssignment", "{\"rows\":{\"list\":[{\"id\":61,\"intType\":\"2\",\"orgName\":\"城东餐馆\",\"problemType\":1}]}}")
                .ok("app/assignment/receiveAssignment", "true");
        int assignmentLists = backend.requests("app/assignment/selectAssignment").size();
        tap(typeTab(screen, "指挥中心"));
        Backend.await(() -> backend.requests("app/assignment/selectAssignment").size() > assignmentLists);
        tap(firstRow(screen).findViewById(R.id.tv_to_get));
        confirm();
        Backend.await(() -> true);
        assertEquals(2, backend.requests("app/checkDsf/updateCheck").size());
        assertEquals("61", backend.form("app/assignment/receiveAssignment").get("assignmentId"));
    }

    // J5 Enterprise self-check audit
    @Test
    public void enterpriseSelfCheckAudit() {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("zheShiAnSelfCheckTask/querySelfCheckList", "{\"list\":[{\"id\":\"s3\",\"taskType\":\"1\",\"taskStatus\":\"2\","
                        + "\"organizationName\":\"城东餐馆\",\"selfUserName\":\"李四\",\"auditSupName\":\"城东所\",\"belongStatus\":\"2\"}]}")
                .ok("zheShiAnSelfCheckTask/querySelfCheckInfo", "{\"selfCheckTaskName\":\"五月自查\",\"taskStatus\":\"2\",\"auditTime\":\"2024-05-02\"}")
                .ok("zheShiAnSelfCheckTask/addSelfCheckAudit", "true");
        NewTaskDispatchAct screen = openTaskCentre();
        tap(typeTab(screen, "自查审核"));

        Backend.await(() -> !backend.requests("zheShiAnSelfCheckTask/querySelfCheckList").isEmpty());
        String query = backend.requests("zheShiAnSelfCheckTask/querySelfCheckList").get(0).getBody().clone().readUtf8();
        assertTrue(query, query.contains("\"auditUserId\":\"7\""));
        assertTrue(query, query.contains("\"disposeStatus\":\"2\""));
        View row = firstRow(screen);
        assertEquals("自查企业：城东餐馆", text(row, R.id.tv_org_name));
        assertEquals("自查结果：待审核", text(row, R.id.tv_task_result));
        tap(row.findViewById(R.id.tv_task_detail));

        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SelfInspectionTaskActivity.class.getName(), detail.getComponent().getClassName());
        assertFalse(detail.getBooleanExtra("isDetail", true));
        SelfInspectionTaskActivity audit = Robolectric.buildActivity(SelfInspectionTaskActivity.class, detail).setup().get();
        Backend.await(() -> "五月自查".equals(text(audit.getWindow().getDecorView(), R.id.tv_check_name)));
        tap(audit.findViewById(R.id.tv_reject));
        tap(audit.findViewById(R.id.tv_sure));
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        ((TextView) audit.findViewById(R.id.et_reason)).setText("台账不全");
        tap(audit.findViewById(R.id.tv_sure));

        Backend.await(() -> !backend.requests("zheShiAnSelfCheckTask/addSelfCheckAudit").isEmpty());
        String sent = backend.requests("zheShiAnSelfCheckTask/addSelfCheckAudit").get(0).getBody().clone().readUtf8();
        assertTrue(sent, sent.contains("\"taskStatus\":\"4\""));
        assertTrue(sent, sent.contains("\"auditOpinion\":\"台账不全\""));
        assertTrue(sent, sent.contains("\"id\":\"s3\""));
        Backend.await(audit::isFinishing);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
    }

    // J5: a self-check is claimed from all tasks and given back from mine, both as JSON to the
    // micro-service.
    @Test
    public void selfChecksAreClaimedAndGivenBack() {
        Session.signIn("appgov:userReport", "appUserReport:select", "appUserReport:delete");
        backend.ok("zheShiAnSelfCheckTask/querySelfCheckList", "{\"list\":[{\"id\":\"s3\",\"taskType\":\"1\",\"taskStatus\":\"2\",\"belongStatus\":\"1\"}]}")
                .ok("zheShiAnSelfCheckTask/addSelfCheckAuditUser", "true")
                .ok("zheShiAnSelfCheckTask/addSelfCheckCancel", "true");
        NewTaskDispatchAct screen = openTaskCentre();
        tap(screen.findViewById(R.id.all_task));
        tap(typeTab(screen, "自查审核"));
        View row = firstRow(screen);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_all_task).getVisibility());
        tap(row.findViewById(R.id.tv_to_get));
        confirm();
        Backend.await(() -> !backend.requests("zheShiAnSelfCheckTask/addSelfCheckAuditUser").isEmpty());
        String claim = backend.requests("zheShiAnSelfCheckTask/addSelfCheckAuditUser").get(0).getBody().clone().readUtf8();
        assertTrue(claim, claim.contains("\"auditUserId\":\"7\"") && claim.contains("\"supId\":\"12\""));
        Backend.await(() -> "任务领取成功".equals(ShadowToast.getTextOfLatestToast()));
        firstRow(screen);

        tap(screen.findViewById(R.id.mine_task));
        View mine = firstRow(screen);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_my_task).getVisibility());
        tap(mine.findViewById(R.id.tv_task_cancel));
        confirm();
        Backend.await(() -> !backend.requests("zheShiAnSelfCheckTask/addSelfCheckCancel").isEmpty());
        assertTrue(backend.requests("zheShiAnSelfCheckTask/addSelfCheckCancel").get(0).getBody().clone().readUtf8().contains("\"id\":\"s3\""));
        Backend.await(() -> "任务取消成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // J6 My submitted reports
    @Test
    public void mySubmittedReports() {
        Session.signIn("appgov:userReport", "appUserReport:select");
        backend.ok("app/userReport/selectCommitList", "{\"rows\":[{\"id\":\"r4\",\"storeName\":\"无名小吃\",\"address\":\"西街2号\","
                        + "\"problemName\":\"无证经营\",\"checkStatus\":1,\"userName\":\"王五\",\"treatmentResultName\":\"已取缔\"}]}")
                .ok("app/userReport/selectUserReportDetail", "{\"id\":\"r4\",\"storeName\":\"无名小吃\",\"userName\":\"王五\",\"instructions\":\"已关停\"}");
        NewTaskDispatchAct screen = openTaskCentre();
        tap(screen.findViewById(R.id.mine_report));

        assertEquals("7", backend.form("app/userReport/selectCommitList").get("createUser"));
        View row = firstRow(screen);
        assertEquals("处理结果：已取缔", text(row, R.id.tv_handleResult));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ib_add).getVisibility());
        tap(row);

        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(UnlicensedGovernanceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("fromWhere", -1));
        UnlicensedGovernanceDetailActivity report = Robolectric.buildActivity(UnlicensedGovernanceDetailActivity.class, detail).setup().get();
        assertEquals("r4", backend.form("app/userReport/selectUserReportDetail").get("id"));
        Backend.await(() -> "已关停".equals(text(report.getWindow().getDecorView(), R.id.cl_explain)));
    }
}
