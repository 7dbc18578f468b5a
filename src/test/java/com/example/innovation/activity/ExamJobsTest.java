package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.fragment.ExaminationRecordFragment;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.helper.BaiduHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * N Exams and staff assessment: the exam records of the supervision exam screen
 * (SupervisionExaminationActivity, its ExaminationRecordFragment tabs, TestResultActivity), an
 * on-site staff exam (enterprise, staff member, template, BeginReadyActivity) and the QR code for
 * self-service exams (ExaminationQRCodeActivity). The exam itself and its analysis are in
 * ExamScreensTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {
    private static final String RECORDS = "{\"checkSubject\":\"8\",\"passSubject\":\"2\",\"checkUser\":\"15\",\"passUser\":\"12\","
            + "\"pageInfo\":{\"rows\":[{\"resultId\":\"r1\",\"taskName\":\"从业人员通用卷\",\"orgName\":\"好味餐厅\",\"checkUserName\":\"李四\","
            + "\"commitUserName\":\"张三\",\"checkTime\":\"2024-03-01\",\"score\":\"90\",\"checkStatus\":\"1\"}]}}";

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
        Session.signIn();
        // as the main screen leaves the map SDK once the privacy terms were accepted at login
        SharedPrefUtils.setBoolean(app, "isReadXy", true);
        BaiduHelper.init(app);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private String body(RecordedRequest request) {
        return request.getBody().clone().readUtf8();
    }

    private Map<String, String> fields(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body(request).split("&")) {
            String[] nameValue = pair.split("=", 2);
            fields.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private View fragmentView(FragmentActivity activity, int index) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(index);
        assertTrue(fragment instanceof ExaminationRecordFragment);
        return fragment.getView();
    }

    // N1 Supervision exam records
    @Test
    public void supervisionExamRecords() {
        backend.ok("app/exam/getCheckTasks", RECORDS);
        backend.ok("app/exam/getRecordById", "{\"taskName\":\"从业人员通用卷\",\"type\":\"2\",\"totalScore\":100,\"userScore\":90,\"totalCount\":4,"
                + "\"answerCount\":3,\"checkStatus\":1,\"questions\":[{\"title\":\"a\"},{\"title\":\"b\"},{\"title\":\"c\"},{\"title\":\"d\"}]}");
        SupervisionExaminationActivity exams = Robolectric.buildActivity(SupervisionExaminationActivity.class).setup().get();
        View onSite = fragmentView(exams, 0);

        Backend.await(() -> !backend.requests("app/exam/getCheckTasks").isEmpty());
        String asked = body(backend.requests("app/exam/getCheckTasks").get(0));
        assertTrue(asked.contains("type=2"));
        assertTrue(asked.contains("year=" + Calendar.getInstance().get(Calendar.YEAR)));
        assertTrue(asked.contains("orgId=12"));
        RecyclerView rows = onSite.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("8", text(onSite, R.id.tv_test_re));
        assertEquals("12", text(onSite, R.id.tv_qualified_num));
        View row = laidOut(rows).getChildAt(0);
        assertEquals("好味餐厅", text(row, R.id.tv_unit_name));
        assertEquals("模板名称：从业人员通用卷", text(row, R.id.tv_task_name));
        assertEquals("提交人员：张三", text(row, R.id.tv_submit_person));

        row.performClick();
        TestResultActivity result = next(TestResultActivity.class);
        Map<String, String> form = backend.form("app/exam/getRecordById");
        assertEquals("r1", form.get("resultId"));
        assertEquals("2", form.get("type"));
        Backend.await(() -> text(result, R.id.tv_score).equals("90.0"));
        assertEquals("答对3题，共4题", text(result, R.id.tv_desc));
        assertEquals("1～4题", text(result, R.id.tv_page));
        assertFalse(result.findViewById(R.id.iv_next).isEnabled());
    }

    // N1: the filters of a record list go with its requests: result, year (not before 2019) and search.
    @Test
    public void examRecordFilters() {
        backend.ok("app/exam/getCheckTasks", RECORDS);
        SupervisionExaminationActivity exams = Robolectric.buildActivity(SupervisionExaminationActivity.class).setup().get();
        View onSite = fragmentView(exams, 0);
        Backend.await(() -> backend.requests("app/exam/getCheckTasks").size() >= 2);
        int sent = backend.requests("app/exam/getCheckTasks").size();

        onSite.findViewById(R.id.text_chose_result).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_submit).performClick();
        assertEquals("不合格", text(onSite, R.id.text_chose_result));
        Backend.await(() -> backend.requests("app/exam/getCheckTasks").size() > sent);
        assertTrue(body(backend.requests("app/exam/getCheckTasks").get(sent)).contains("checkStatus=0"));

        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = year; i > 2019; i--) {
            click(onSite.findViewById(R.id.tv_pre));
        }
        assertEquals("2019年", text(onSite, R.id.tv_current));
        assertEquals(View.INVISIBLE, onSite.findViewById(R.id.tv_pre).getVisibility());
        assertEquals(View.VISIBLE, onSite.findViewById(R.id.tv_next).getVisibility());
        Backend.await(() -> backend.requests("app/exam/getCheckTasks").stream().anyMatch(r -> body(r).contains("year=2019")));
    }

    // N1: the screening screen's choices go back to the records and with their next request.
    @Test
    public void examRecordsAreScreenedByTypeScaleAndRating() {
        backend.ok("app/exam/getCheckTasks", RECORDS);
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"id\":\"59\",\"keyValue\":\"学校食堂\"},{\"id\":\"60\",\"keyValue\":\"幼儿园\"}]}");
        SupervisionExaminationActivity exams = Robolectric.buildActivity(SupervisionExaminationActivity.class).setup().get();
        View onSite = fragmentView(exams, 0);
        Backend.await(() -> !backend.requests("app/exam/getCheckTasks").isEmpty());
        click(onSite.findViewById(R.id.text_chose_more));
        Intent screen = shadowOf(exams).getNextStartedActivityForResult().intent;
        ExaminationScreenPopupActivity popup = Robolectric.buildActivity(ExaminationScreenPopupActivity.class, screen).setup().get();
        ViewGroup types = popup.findViewById(R.id.tag_catering_format);
        Backend.await(() -> types.getChildCount() == 2);
        types.getChildAt(1).performClick();
        ((ViewGroup) popup.findViewById(R.id.tag_Annual_rating)).getChildAt(0).performClick();
        click(popup.findViewById(R.id.tv_sure));

        int sent = backend.requests("app/exam/getCheckTasks").size();
        shadowOf(exams).receiveResult(screen, Activity.RESULT_OK, shadowOf(popup).getResultIntent());
        Backend.await(() -> backend.requests("app/exam/getCheckTasks").size() > sent);
        Map<String, String> asked = fields(backend.requests("app/exam/getCheckTasks").get(sent));
        assertEquals("60", asked.get("enterpriseType"));
        assertEquals("A级", asked.get("aramlev"));
        assertEquals("", asked.get("operatScale"));
    }


    // N2 On-site staff exam: enterprise, staff member and template lead to the exam.
    @Test
    public void onSiteStaffExam() throws Exception {
        backend.ok("app/exam/getCheckTasks", RECORDS);
        backend.ok("app/exam/selectBaseListEs", "{\"rows\":[{\"organizationId\":\"31\",\"name\":\"好味餐厅\",\"fullName\":\"好味餐厅\"}]}");
        backend.ok("app/exam/selectUserList", "{\"rows\":[{\"userId\":\"u2\",\"name\":\"李四\",\"dutyName\":\"厨师\",\"checkStatus\":-1}]}");
        backend.ok("app/exam/selectExamTemplate", "{\"rows\":[{\"id\":\"t1\",\"name\":\"从业人员通用卷\"}]}");
        backend.ok("app/exam/selectCheckPage", "{\"timeLimit\":\"30\",\"totalScore\":\"100\",\"passScore\":\"60\",\"totalCount\":\"20\","
                + "\"singleCount\":\"10\",\"multiCount\":\"5\",\"judgeCount\":\"5\"}");
        SupervisionExaminationActivity exams = Robolectric.buildActivity(SupervisionExaminationActivity.class).setup().get();
        fragmentView(exams, 0).findViewById(R.id.iv_add).performClick();

        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(QiyeActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(7, pick.getIntExtra("checkType", 0));
        assertEquals("2", pick.getStringExtra("ckType"));
        QiyeActivity enterprises = Robolectric.buildActivity(QiyeActivity.class, pick).setup().get();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        ((AMapLocationListener) QiyeActivity.class.getField("mLocationListener").get(enterprises)).onLocationChanged(fix);
        Map<String, String> listForm = backend.form("app/exam/selectBaseListEs");
        assertEquals("2", listForm.get("type"));
        RecyclerView companies = enterprises.findViewById(R.id.recycler_view);
        Backend.await(() -> companies.getAdapter().getItemCount() == 1);
        laidOut(companies).getChildAt(0).performClick();

        RyXzActivity staff = next(RyXzActivity.class);
        assertEquals("31", backend.form("app/exam/selectUserList").get("orgId"));
        RecyclerView people = staff.findViewById(R.id.recycler_view);
        Backend.await(() -> people.getAdapter().getItemCount() == 1);
        View person = laidOut(people).getChildAt(0);
        assertEquals("未考核", text(person, R.id.tv_status));
        person.performClick();

        assertEquals("12", backend.form("app/exam/selectExamTemplate").get("orgId"));
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        BeginReadyActivity ready = next(BeginReadyActivity.class);
        Map<String, String> readyForm = backend.form("app/exam/selectCheckPage");
        assertEquals("t1", readyForm.get("templateId"));
        assertEquals("u2", readyForm.get("checkUserId"));
        assertEquals("31", readyForm.get("checkOrgId"));
        Backend.await(() -> text(ready, R.id.tv_kh_xs).equals("考核限时：30分钟"));
        assertEquals("单选题：10题", text(ready, R.id.tv_dxt));

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ready.findViewById(R.id.tv_ready_ks).performClick();
        Intent exam = shadowOf(app).getNextStartedActivity();
        assertEquals(JoinTestActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("t1", exam.getStringExtra("templateId"));
        assertEquals("u2", exam.getStringExtra("checkUserId"));
        assertEquals("31", exam.getStringExtra("checkOrgId"));
        assertTrue(ready.isFinishing());
    }

    // N2: with several templates the examiner picks one.
    @Test
    public void examinerPicksOneOfSeveralTemplates() {
        backend.ok("app/exam/selectUserList", "{\"rows\":[{\"userId\":\"u2\",\"name\":\"李四\",\"checkStatus\":1}]}");
        backend.ok("app/exam/selectExamTemplate", "{\"rows\":[{\"id\":\"t1\",\"name\":\"通用卷\"},{\"id\":\"t2\",\"name\":\"厨师卷\"}]}");
        RyXzActivity staff = Robolectric.buildActivity(RyXzActivity.class,
                new Intent(app, RyXzActivity.class).putExtra("orgId", "31")).setup().get();
        RecyclerView people = staff.findViewById(R.id.recycler_view);
        Backend.await(() -> people.getAdapter().getItemCount() == 1);
        laidOut(people).getChildAt(0).performClick();

        Backend.await(() -> templateList() != null);
        ListView templates = templateList();
        assertEquals(2, templates.getAdapter().getCount());
        templates.performItemClick(null, 1, 1);
        Intent ready = shadowOf(app).getNextStartedActivity();
        assertEquals(BeginReadyActivity.class.getName(), ready.getComponent().getClassName());
        assertEquals("t2", ready.getStringExtra("templateId"));
        assertEquals("31", ready.getStringExtra("checkOrgId"));
    }

    // N2: a staff page that fails to load is asked for again, not a page already listed.
    @Test
    public void aFailedStaffPageIsAskedForAgain() {
        String staffPage = "{\"rows\":[{\"userId\":\"u2\",\"name\":\"李四\",\"checkStatus\":1}]}";
        backend.ok("app/exam/selectUserList", staffPage);
        RyXzActivity staff = Robolectric.buildActivity(RyXzActivity.class,
                new Intent(app, RyXzActivity.class).putExtra("orgId", "31")).setup().get();
        assertEquals("1", backend.form("app/exam/selectUserList").get("page"));
        staff.loadMore();
        assertEquals("2", backend.form("app/exam/selectUserList").get("page"));
        RecyclerView people = staff.findViewById(R.id.recycler_view);
        Backend.await(() -> people.getAdapter().getItemCount() == 2);

        backend.fail("app/exam/selectUserList", 500, "服务器忙", "null");
        staff.loadMore();
        assertEquals("3", backend.form("app/exam/selectUserList").get("page"));
        Backend.await(() -> true);
        backend.ok("app/exam/selectUserList", staffPage);
        staff.loadMore();
        assertEquals("3", backend.form("app/exam/selectUserList").get("page"));
    }

    private static ListView templateList() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ListView list = dialog.getWindow().getDecorView().findViewById(R.id.lv);
            if (list != null && dialog.isShowing()) {
                return list;
            }
        }
        return null;
    }

    // N3 Exam QR code for self-service exams
    @Test
    public void examQrCodeForSelfServiceExams() {
        SharedPrefUtils.setString(app, "templateId", "t1");
        SharedPrefUtils.setString(app, "templateName", "从业人员通用卷");
        backend.ok("app/exam/selectExamTemplate", "{\"rows\":[{\"id\":\"t1\",\"name\":\"从业人员通用卷\"}]}");
        backend.ok("app/exam/getOrgLikeName", "[{\"id\":\"31\",\"name\":\"好味餐厅\"},{\"id\":\"32\",\"name\":\"好运酒家\"}]");
        backend.ok("app/exam/getExamORurl", "\"https://exam.example/self?code=abc\"");
        SupervisionExaminationActivity exams = Robolectric.buildActivity(SupervisionExaminationActivity.class).setup().get();
        exams.findViewById(R.id.ib_add).performClick();
        ExaminationQRCodeActivity qr = next(ExaminationQRCodeActivity.class);
        backend.form("app/exam/selectExamTemplate");
        assertEquals("从业人员通用卷", text(qr, R.id.tv_template));
        assertFalse(qr.findViewById(R.id.tv_submit_code).isEnabled());

        ((EditText) qr.findViewById(R.id.et_company_name)).setText("好味");
        Map<String, String> search = backend.form("app/exam/getOrgLikeName");
        assertEquals("好味", search.get("name"));
        assertEquals("12", search.get("supId"));
        RecyclerView units = qr.findViewById(R.id.recycler_view_unit);
        Backend.await(() -> qr.findViewById(R.id.ll_unit_view).getVisibility() == View.VISIBLE);
        laidOut(units).getChildAt(0).performClick();
        assertEquals("好味餐厅", text(qr, R.id.et_company_name));
        assertTrue(qr.findViewById(R.id.tv_submit_code).isEnabled());

        qr.findViewById(R.id.tv_submit_code).performClick();
        Map<String, String> form = backend.form("app/exam/getExamORurl");
        assertEquals("31", form.get("orgId"));
        assertEquals("t1", form.get("templateId"));
        assertEquals("7", form.get("commitUserId"));
        Backend.await(() -> ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable() instanceof BitmapDrawable);
        qr.findViewById(R.id.iv_qr_code).performClick();
        Intent big = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowOnePicDetailActivity.class.getName(), big.getComponent().getClassName());
        assertTrue(big.getByteArrayExtra("bmp").length > 0);
    }

    // N3: a stored template the server no longer has is dropped, and clearing the unit disables the code.
    @Test
    public void qrCodeNeedsACurrentTemplateAndAUnit() {
        SharedPrefUtils.setString(app, "templateId", "old");
        SharedPrefUtils.setString(app, "templateName", "旧模板");
        backend.ok("app/exam/selectExamTemplate", "{\"rows\":[{\"id\":\"t1\",\"name\":\"从业人员通用卷\"}]}");
        backend.ok("app/exam/getOrgLikeName", "[{\"id\":\"31\",\"name\":\"好味餐厅\"}]");
        ExaminationQRCodeActivity qr = Robolectric.buildActivity(ExaminationQRCodeActivity.class).setup().get();
        Backend.await(() -> text(qr, R.id.tv_template).isEmpty());

        ((EditText) qr.findViewById(R.id.et_company_name)).setText("好味");
        Backend.await(() -> qr.findViewById(R.id.ll_unit_view).getVisibility() == View.VISIBLE);
        laidOut((RecyclerView) qr.findViewById(R.id.recycler_view_unit)).getChildAt(0).performClick();
        assertFalse(qr.findViewById(R.id.tv_submit_code).isEnabled());
        qr.findViewById(R.id.iv_clear).performClick();
        assertEquals("", text(qr, R.id.et_company_name));
        assertFalse(qr.findViewById(R.id.tv_submit_code).isEnabled());
    }
}
