package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.GuidanceBean;
import com.example.innovation.databinding.AcReunionDinnerDetailBinding;
import com.example.innovation.fragment.ReunionDinnerUnGuideFrg;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * O Collective dinners: rural dinner filings and their detail (RuralDinnerActivity,
 * RegistrationFilingActivity, DinnerDetailActivity), on-site guidance (SceneEditGuidanceActivity,
 * PartyQuestionActivity, GuidanceListActivity), the dinner ledgers (AccountRegistrationActivity)
 * and the reunion dinners (ReunionDinnerActivity and its detail and guidance screens).
 */
@RunWith(RobolectricTestRunner.class)
public class CollectiveDinnerJobsTest {
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
        Session.signIn("appgov:yeardinner", "appgovYeardinner:delete");
        SharedPrefUtils.setString(app, "street", "330106001");
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    /** The form fields of every request to the route so far, oldest first. */
    private List<Map<String, String>> forms(String route) {
        List<Map<String, String>> forms = new ArrayList<>();
        for (RecordedRequest request : backend.requests(route)) {
            Map<String, String> form = new HashMap<>();
            for (String pair : request.getBody().clone().readUtf8().split("&")) {
                String[] nameValue = pair.split("=", 2);
                form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
            forms.add(form);
        }
        return forms;
    }

    /** Waits for the route's request number n (from 1) and returns its form. */
    private Map<String, String> form(String route, int n) {
        Backend.await(() -> backend.requests(route).size() >= n);
        return forms(route).get(n - 1);
    }

    /** A small picture file, as the camera or album leaves it. */
    private File photo(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        writePng(file);
        return file;
    }

    private static void writePng(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The result the picture picker hands back for the files. */
    private static Intent picked(File... files) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File file : files) {
            LocalMedia item = new LocalMedia();
            item.setPath(file.getAbsolutePath());
            media.add(item);
        }
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static final String DINNER = "{\"id\":\"d9\",\"code\":\"JC2024001\",\"createTime\":\"2024-01-05\",\"startTime\":\"2024-01-20\","
            + "\"endTime\":\"2024-01-21\",\"villageName\":\"龙井村\",\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\",\"areaName\":\"西湖区\","
            + "\"streetName\":\"西湖街道\",\"applicantName\":\"王五\",\"applicantPhone\":\"13900000000\",\"typeVal\":\"婚宴\",\"attendNumber\":\"120\","
            + "\"cooks\":\"3\",\"approvalStatus\":1}";

    // O1 Rural collective dinner filings
    @Test
    public void ruralDinnerFilings() {
        backend.ok("app/partyRecord/selectPage", "{\"rows\":[{\"id\":\"d9\",\"applicantName\":\"王五\",\"approvalStatus\":1,\"code\":\"JC2024001\","
                + "\"startTime\":\"2024-01-20\",\"endTime\":\"2024-01-21\",\"villageName\":\"龙井村\"}],\"total\":1}");
        backend.ok("app/partyRecord/selectById", DINNER);
        backend.ok("app/partyGuide/selectPage", "{\"rows\":[]}");
        RuralDinnerActivity home = Robolectric.buildActivity(RuralDinnerActivity.class).setup().get();
        home.findViewById(R.id.ly_bei_an).performClick();
        RegistrationFilingActivity filings = next(RegistrationFilingActivity.class);

        Map<String, String> form = backend.form("app/partyRecord/selectPage");
        assertEquals("12", form.get("superviseId"));
        assertEquals("330106001", form.get("regionId"));
        assertEquals("", form.get("approvalStatus"));
        RecyclerView rows = filings.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        View row = laidOut(rows).getChildAt(0);
        assertEquals("王五", text(row, R.id.tv_name));
        assertEquals("未指导", text(row, R.id.tv_status));
        assertEquals("聚餐日期：2024-01-20~2024-01-21", text(row, R.id.tv_date));

        row.performClick();
        DinnerDetailActivity detail = next(DinnerDetailActivity.class);
        assertEquals("d9", backend.form("app/partyRecord/selectById").get("id"));
        Backend.await(() -> text(detail, R.id.tv_ba_bh).equals("JC2024001"));
        assertEquals("未指导", text(detail, R.id.tv_zd_type));
        assertEquals("浙江省杭州市西湖区西湖街道", text(detail, R.id.tv_jc_dz));
        assertEquals("120人", text(detail, R.id.tv_cj_rs));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_zd).getVisibility());
        assertEquals("3", backend.form("app/partyGuide/selectPage").get("approvalStatus"));
    }

    // O1: the status tabs and the search filter the filings.
    @Test
    public void filingTabsFilterByGuidanceState() {
        backend.ok("app/partyRecord/selectPage", "{\"rows\":[]}");
        RegistrationFilingActivity filings = Robolectric.buildActivity(RegistrationFilingActivity.class).setup().get();
        form("app/partyRecord/selectPage", 1);
        filings.findViewById(R.id.ybh).performClick();
        assertEquals("3", form("app/partyRecord/selectPage", 2).get("approvalStatus"));
        ((EditText) filings.findViewById(R.id.et_search)).setText("王");
        filings.findViewById(R.id.tv_wzd).performClick();
        Map<String, String> form = form("app/partyRecord/selectPage", 3);
        assertEquals("1", form.get("approvalStatus"));
        assertEquals("王", form.get("applicantName"));
    }

    // O1: a filing is rejected only with a reason.
    @Test
    public void filingIsRejectedWithAReason() {
        backend.ok("app/partyRecord/selectById", DINNER);
        backend.ok("app/partyGuide/selectPage", "{\"rows\":[]}");
        backend.ok("app/partyGuide/guideRejectSave", "\"\"");
        DinnerDetailActivity detail = Robolectric.buildActivity(DinnerDetailActivity.class,
                new Intent(app, DinnerDetailActivity.class).putExtra("id", "d9")).setup().get();
        Backend.await(() -> text(detail, R.id.tv_ba_bh).equals("JC2024001"));

        detail.findViewById(R.id.ib_yz).performClick();
        detail.findViewById(R.id.tv_bh).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("驳回原因", text(dialog.getWindow().getDecorView(), R.id.txt_title));
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals("驳回原因不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/partyGuide/guideRejectSave").isEmpty());

        ((EditText) dialog.findViewById(R.id.txt_msg)).setText("厨师无健康证");
        dialog.findViewById(R.id.btn_pos).performClick();
        Map<String, String> form = backend.form("app/partyGuide/guideRejectSave");
        assertEquals("d9", form.get("recordId"));
        assertEquals("厨师无健康证", form.get("approvalRemark"));
        assertEquals("7", form.get("approvalUserid"));
        assertEquals("张三", form.get("approvalUsername"));
        Backend.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> backend.requests("app/partyRecord/selectById").size() == 2);
    }

    // O1: a filing's cooks and helpers, and the safety commitment signed for it.
    @Test
    public void filingShowsItsCooksAndCommitment() {
        backend.ok("app/partyRecord/selectById", DINNER);
        backend.ok("app/partyGuide/selectPage", "{\"rows\":[]}");
        backend.ok("app/partyRecord/selectChefRelevancePage", "{\"rows\":[{\"id\":\"k1\",\"name\":\"周九\",\"type\":2,\"phone\":\"13600000000\",\"healthStatus\":2}]}");
        backend.ok("app/partyRecord/selectChefRelevanceDetail", "{\"id\":\"k1\",\"name\":\"周九\",\"type\":2,\"healthStatus\":2}");
        backend.ok("app/partyRecord/selectCommitment", "{\"title\":\"食品安全承诺书\",\"content\":\"严格遵守食品安全规定\"}");
        DinnerDetailActivity detail = Robolectric.buildActivity(DinnerDetailActivity.class,
                new Intent(app, DinnerDetailActivity.class).putExtra("id", "d9")).setup().get();
        Backend.await(() -> text(detail, R.id.tv_ba_bh).equals("JC2024001"));

        detail.findViewById(R.id.ly_bg).performClick();
        ChefListActivity cooks = next(ChefListActivity.class);
        assertEquals("d9", backend.form("app/partyRecord/selectChefRelevancePage").get("recordId"));
        RecyclerView rows = cooks.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        View row = laidOut(rows).getChildAt(0);
        assertEquals("帮工", text(row, R.id.tv_type));
        assertEquals("健康证明：无", text(row, R.id.tv_health));
        row.performClick();
        ChefDetailActivity cook = next(ChefDetailActivity.class);
        assertEquals("k1", backend.form("app/partyRecord/selectChefRelevanceDetail").get("id"));
        Backend.await(() -> text(cook, R.id.tv_title).equals("帮工详情"));
        assertEquals(View.GONE, cook.findViewById(R.id.ly_jkz).getVisibility());

        detail.findViewById(R.id.ly_cns).performClick();
        BaCnsActivity commitment = next(BaCnsActivity.class);
        Map<String, String> form = backend.form("app/partyRecord/selectCommitment");
        assertEquals("d9", form.get("id"));
        assertEquals("2", form.get("type"));
        Backend.await(() -> text(commitment, R.id.tv_content).equals("严格遵守食品安全规定"));
        assertEquals("食品安全承诺书", text(commitment, R.id.tv_title_name));
    }

    // O1: the cooks list asks for its rows page by page, so a load-more brings the next page.
    @Test
    public void cooksListLoadsTheNextPage() {
        backend.ok("app/partyRecord/selectChefRelevancePage", "{\"rows\":[{\"id\":\"k1\",\"name\":\"周九\",\"type\":2}]}");
        ChefListActivity cooks = Robolectric.buildActivity(ChefListActivity.class,
                new Intent(app, ChefListActivity.class).putExtra("recordId", "d9")).setup().get();
        Map<String, String> first = form("app/partyRecord/selectChefRelevancePage", 1);
        assertEquals("d9", first.get("recordId"));
        assertEquals("1", first.get("page"));
        assertEquals("10", first.get("pageSize"));
        RecyclerView rows = cooks.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);

        cooks.loadMore();
        Map<String, String> next = form("app/partyRecord/selectChefRelevancePage", 2);
        assertEquals("d9", next.get("recordId"));
        assertEquals("2", next.get("page"));
    }

    // O2 On-site guidance of a collective dinner: the guidance form with its photo, signature
    // and questionnaire is sent for the dinner.
    @Test
    public void onSiteGuidanceOfACollectiveDinner() throws Exception {
        SharedPrefUtils.setString(app, "organizationName", "西湖区市场监管局");
        backend.ok("app/partyRecord/selectById", DINNER);
        backend.ok("app/partyGuide/selectPage", "{\"rows\":[]}");
        backend.ok("zsaImg/fastDfs/uploadFast", "\"sign%2Fs1.png\"");
        backend.ok("zsaImg/fastDfs/uploadFastNew2", "\"guide%2Fp1.png\"");
        backend.ok("app/partyGuide/selectTemplateRuleList", "[{\"id\":\"5\",\"templateRuleName\":\"优秀\"},{\"id\":\"6\",\"templateRuleName\":\"合格\"},{\"id\":\"7\",\"templateRuleName\":\"不合格\"}]");
        backend.ok("app/partyGuide/guideSave", "\"\"");
        DinnerDetailActivity detail = Robolectric.buildActivity(DinnerDetailActivity.class,
                new Intent(app, DinnerDetailActivity.class).putExtra("id", "d9")).setup().get();
        Backend.await(() -> text(detail, R.id.tv_ba_bh).equals("JC2024001"));
        detail.findViewById(R.id.ib_yz).performClick();
        detail.findViewById(R.id.tv_zd).performClick();
        SceneEditGuidanceActivity form = next(SceneEditGuidanceActivity.class);
        assertEquals("西湖区市场监管局", text(form, R.id.et_zd_dw));
        assertEquals("张三", text(form, R.id.tv_zd_ry));

        form.findViewById(R.id.rl_zd_fs).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_submit).performClick();
        assertEquals("现场指导", text(form, R.id.tv_zd_fs));
        ((EditText) form.findViewById(R.id.et_gb_cc)).setText("2");
        ((EditText) form.findViewById(R.id.et_rs)).setText("120");
        ((EditText) form.findViewById(R.id.et_zd_rc)).setText("15");
        ((EditText) form.findViewById(R.id.et_sw_zd)).setText("0");
        shadowOf(form).callOnActivityResult(909, Activity.RESULT_OK, picked(photo("kitchen.png")));
        writePng(new File(SceneEditGuidanceActivity.PATH));
        shadowOf(form).callOnActivityResult(70, 110, new Intent().putExtra("hasSign", true));
        Backend.await(() -> !backend.requests("zsaImg/fastDfs/uploadFast").isEmpty());

        // without the questionnaire the form asks for it first
        form.findViewById(R.id.btn_submit).performClick();
        Intent questions = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(PartyQuestionActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals("d9", questions.getStringExtra("baId"));
        GuidanceBean answered = new Gson().fromJson("{\"id\":\"g5\",\"importantTotal\":\"3\",\"importantError\":\"1\",\"checkTheoryResult\":\"6\"}", GuidanceBean.class);
        shadowOf(form).callOnActivityResult(1102, 1102, new Intent().putExtra("guidanceBean", answered).putExtra("guideId", "g5"));
        assertEquals("重点项(3)", text(form, R.id.tv_point));
        assertEquals("g5", backend.form("app/partyGuide/selectTemplateRuleList").get("id"));

        form.findViewById(R.id.btn_submit).performClick();
        Map<String, String> sent = backend.form("app/partyGuide/guideSave");
        assertEquals("g5", sent.get("id"));
        assertEquals("d9", sent.get("recordId"));
        assertEquals("1", sent.get("guideMode"));
        assertEquals("120", sent.get("peopleNum"));
        assertEquals("15", sent.get("guidePeopleNum"));
        assertEquals("guide/p1.png", sent.get("checkImg"));
        // the questionnaire's result is preselected among the evaluation tags once they arrive
        assertEquals("6", sent.get("checkResult"));
        assertEquals("sign/s1.png", sent.get("guideSign"));
        Backend.await(form::isFinishing);
        assertEquals(1102, shadowOf(form).getResultCode());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    // O2: the guidance form names the first thing missing.
    @Test
    public void guidanceFormNamesWhatIsMissing() throws Exception {
        SharedPrefUtils.setString(app, "organizationName", "西湖区市场监管局");
        SceneEditGuidanceActivity form = Robolectric.buildActivity(SceneEditGuidanceActivity.class,
                new Intent(app, SceneEditGuidanceActivity.class).putExtra("id", "d9")).setup().get();
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择指导方式！", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.rl_zd_fs).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_all_submit).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入共办餐次！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_gb_cc)).setText("2");
        ((EditText) form.findViewById(R.id.et_rs)).setText("120");
        ((EditText) form.findViewById(R.id.et_zd_rc)).setText("15");
        ((EditText) form.findViewById(R.id.et_sw_zd)).setText("0");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传指导照片！", ShadowToast.getTextOfLatestToast());
        shadowOf(form).callOnActivityResult(188, Activity.RESULT_OK, picked(photo("kitchen.png")));
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传指导签名！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/partyGuide/guideSave").isEmpty());
    }

    // O2: the guidance questionnaire sends the chosen options of each item.
    @Test
    public void guidanceQuestionnaireSendsTheChosenOptions() {
        backend.ok("app/partyGuide/selectTemplate", "{\"guideId\":\"g5\",\"templateType\":1,\"batch\":2,\"moduleVoList\":[{\"id\":100,\"title\":\"场所环境\","
                + "\"list\":[{\"id\":11,\"sort\":1,\"title\":\"操作间整洁\",\"type\":1,\"antype\":1,\"list\":[{\"id\":111,\"contentId\":11,\"sort\":1,\"optiontext\":\"符合\"},"
                + "{\"id\":112,\"contentId\":11,\"sort\":2,\"optiontext\":\"不符合\"}]},"
                + "{\"id\":12,\"sort\":2,\"title\":\"留样\",\"type\":2,\"antype\":2,\"list\":[{\"id\":121,\"contentId\":12,\"sort\":1,\"optiontext\":\"未留样\",\"isRepeat\":1}]}]}]}");
        backend.ok("app/partyGuide/selectAnswerList", "[]");
        backend.ok("app/partyGuide/answerSave", "{\"id\":\"g5\",\"importantTotal\":\"1\",\"importantError\":\"1\"}");
        PartyQuestionActivity questions = Robolectric.buildActivity(PartyQuestionActivity.class,
                new Intent(app, PartyQuestionActivity.class).putExtra("isEdit", "true").putExtra("baId", "d9")).setup().get();
        Map<String, String> asked = backend.form("app/partyGuide/selectTemplate");
        assertEquals("d9", asked.get("recordId"));
        assertEquals("", asked.get("id"));
        backend.form("app/partyGuide/selectAnswerList");

        RecyclerView rows = questions.findViewById(R.id.multiple_rv);
        Backend.await(() -> rows.getAdapter().getItemCount() == 6);
        laidOut(rows);
        assertEquals("B.不符合", text(rows.getChildAt(3), R.id.tv_option));
        rows.getChildAt(3).performClick();
        laidOut(rows);
        rows.getChildAt(5).performClick();
        laidOut(rows);
        rows.getChildAt(5).findViewById(R.id.iv_add).performClick();
        questions.findViewById(R.id.tv_save).performClick();

        Map<String, String> sent = backend.form("app/partyGuide/answerSave");
        assertEquals("g5", sent.get("id"));
        assertEquals("[{\"contentId\":11,\"itemId\":\"112\"},{\"contentId\":12,\"itemId\":\"121$2\"}]", sent.get("answerJson"));
        Backend.await(questions::isFinishing);
        Intent result = shadowOf(questions).getResultIntent();
        assertEquals(1102, shadowOf(questions).getResultCode());
        assertEquals("g5", result.getStringExtra("guideId"));
        assertEquals("1", ((GuidanceBean) result.getSerializableExtra("guidanceBean")).getImportantError());
    }

    // O2: a guided dinner lists its guidance records, each opening its detail.
    @Test
    public void guidanceRecordsOfADinner() {
        backend.ok("app/partyRecord/selectById", DINNER.replace("\"approvalStatus\":1", "\"approvalStatus\":2"));
        backend.ok("app/partyGuide/selectPage", "{\"rows\":[{\"id\":\"g5\",\"guideOrganization\":\"西湖区局\",\"approvalTime\":\"2024-01-20\",\"approvalUsername\":\"张三\"}]}");
        backend.ok("app/partyGuide/selectByPrimaryKey", "{\"id\":\"g5\",\"guideOrganization\":\"西湖区局\",\"guideMode\":\"2\",\"mealNum\":\"2\",\"importantTotal\":\"3\"}");
        DinnerDetailActivity detail = Robolectric.buildActivity(DinnerDetailActivity.class,
                new Intent(app, DinnerDetailActivity.class).putExtra("id", "d9")).setup().get();
        Backend.await(() -> text(detail, R.id.tv_zd_type).equals("已指导"));
        assertEquals("指导记录", text(detail, R.id.tv_selTime));

        detail.findViewById(R.id.tv_selTime).performClick();
        GuidanceListActivity records = next(GuidanceListActivity.class);
        Backend.await(() -> backend.requests("app/partyGuide/selectPage").size() == 2);
        assertEquals("2", forms("app/partyGuide/selectPage").get(1).get("approvalStatus"));
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        laidOut(rows).getChildAt(0).performClick();
        SceneGuidanceActivity record = next(SceneGuidanceActivity.class);
        Backend.await(() -> text(record, R.id.tv_zd_fs).equals("视频指导"));
        assertEquals("西湖区局", text(record, R.id.tv_zd_dw));
        assertEquals("重点项(3)", text(record, R.id.tv_point));

        records.findViewById(R.id.tv_selTime).performClick();
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(SceneEditGuidanceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("d9", add.getStringExtra("id"));
    }

    private AccountRegistrationActivity ledgersOf(String dinnerId) {
        return Robolectric.buildActivity(AccountRegistrationActivity.class,
                new Intent(app, AccountRegistrationActivity.class).putExtra("id", dinnerId)).setup().get();
    }

    // O3 Collective dinner ledgers: the disinfection ledger of a dinner and a record of it.
    @Test
    public void collectiveDinnerLedgers() {
        backend.ok("app/partyDftionProjects/selectDftionList", "{\"rows\":[{\"id\":\"x1\",\"dateTime\":\"2024-01-20\",\"dftionUser\":\"赵六\",\"typeName\":\"午餐\"}]}");
        backend.ok("app/partyDftionProjects/selectDftionDetail", "{\"dateTime\":\"2024-01-20\",\"dftionUser\":\"赵六\",\"typeName\":\"午餐\","
                + "\"dftionRecord\":[{\"typeName\":\"碗\",\"number\":\"30\",\"method\":\"蒸汽\"},{\"typeName\":\"盘\",\"number\":\"20\",\"method\":\"消毒柜\"},"
                + "{\"typeName\":\"后厨\",\"number\":\"1\",\"method\":\"紫外线\",\"roomId\":\"r1\"}]}");
        ledgersOf("d9").findViewById(R.id.rl_disinfection_account).performClick();
        DinnerDisinfectionAccountActivity ledger = next(DinnerDisinfectionAccountActivity.class);

        Map<String, String> form = backend.form("app/partyDftionProjects/selectDftionList");
        assertEquals("d9", form.get("recordId"));
        assertEquals("appDftionStatistics:select", form.get("permissionCode"));
        RecyclerView rows = ledger.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        View row = laidOut(rows).getChildAt(0);
        assertEquals("消毒人员：赵六", text(row, R.id.tv_person));

        row.performClick();
        DinnerDisinfectionAccountDetailActivity record = next(DinnerDisinfectionAccountDetailActivity.class);
        assertEquals("x1", backend.form("app/partyDftionProjects/selectDftionDetail").get("id"));
        Backend.await(() -> text(record, R.id.personnel).equals("赵六"));
        assertEquals("碗  30  件  蒸汽\n盘  20  件  消毒柜", text(record, R.id.number));
        assertEquals(View.VISIBLE, record.findViewById(R.id.airDisinfect_rv).getVisibility());
    }

    // O3: a purchase record with a failed inspection lists the goods bought.
    @Test
    public void dinnerPurchaseLedgerListsTheGoods() {
        backend.ok("app/partyWarehousCg/selectPage", "{\"rows\":[{\"id\":\"c3\",\"dtlName\":\"猪肉\",\"cguser\":\"钱七\",\"cgdate\":\"2024-01-19\"}]}");
        backend.ok("app/partyWarehousCg/selectDetail", "{\"cgdate\":\"2024-01-19\",\"cguser\":\"钱七\",\"creatUser\":\"王五\",\"dtlName\":\"猪肉\","
                + "\"staus\":\"1\",\"explain\":\"无检疫证明\",\"total\":\"2\"}");
        backend.ok("app/partyWarehousCg/selectDetailPage", "{\"rows\":[{\"goodsName\":\"五花肉\",\"cgcount\":\"10\",\"dwname\":\"斤\",\"goodsscrq\":\"2024-01-18\"}],\"total\":1}");
        ledgersOf("d9").findViewById(R.id.rl_purchase_account).performClick();
        DinnerPurchaseLedgerActivity ledger = next(DinnerPurchaseLedgerActivity.class);
        assertEquals("d9", backend.form("app/partyWarehousCg/selectPage").get("recordId"));
        RecyclerView rows = ledger.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        laidOut(rows).getChildAt(0).performClick();

        DinnerPurchaseLedgerDetailActivity record = next(DinnerPurchaseLedgerDetailActivity.class);
        Backend.await(() -> text(record, R.id.procurement_inspection).equals("不合格"));
        assertEquals("无检疫证明", text(record, R.id.description));
        assertEquals(View.VISIBLE, record.findViewById(R.id.purchase_detail).getVisibility());
        record.findViewById(R.id.purchase_detail).performClick();
        DinnerPurchaseListActivity goods = next(DinnerPurchaseListActivity.class);
        assertEquals("c3", backend.form("app/partyWarehousCg/selectDetailPage").get("cgdjId"));
        RecyclerView items = goods.findViewById(R.id.recycler_view);
        Backend.await(() -> items.getAdapter().getItemCount() == 1);
        assertEquals("采购数量：10斤", text(laidOut(items).getChildAt(0), R.id.tv_count));
    }

    // O3: a kept sample past its chilling time is shown as overdue.
    @Test
    public void dinnerSampleLedgerMarksOverdueSamples() {
        backend.ok("app/partySample/select", "{\"list\":[{\"goodsId\":\"红烧肉\",\"sampleTime\":\"2024-01-20 11:30\",\"sampleUser\":\"孙八\","
                + "\"mealTimeName\":\"午餐\",\"weight\":\"125\",\"time\":\"48\",\"eliminate\":\"0\"}]}");
        ledgersOf("d9").findViewById(R.id.rl_sample_account).performClick();
        DinnerSampleAccountActivity ledger = next(DinnerSampleAccountActivity.class);
        assertEquals("d9", backend.form("app/partySample/select").get("recordId"));
        RecyclerView rows = ledger.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        View row = laidOut(rows).getChildAt(0);
        assertEquals("未销样", text(row, R.id.tv_status));

        row.performClick();
        DinnerSampleAccountDetailActivity sample = next(DinnerSampleAccountDetailActivity.class);
        TextView state = sample.findViewById(R.id.varieties);
        assertEquals("未销样", state.getText().toString());
        assertEquals(Color.RED, state.getCurrentTextColor());
        assertEquals("125g", text(sample, R.id.receiver));
        assertEquals("冷藏  48  小时", text(sample, R.id.receiver_card));
    }

    // O4 Reunion dinner guidance
    @Test
    public void reunionDinnerGuidance() {
        backend.ok("app/yearDinner/getList", "{\"total\":1,\"rows\":{\"unReadCount\":1,\"yearDinnerVoList\":[{\"id\":41,\"orgName\":\"好味餐厅\","
                + "\"readStatus\":0,\"contact\":\"李四\",\"mobile\":\"13700000000\",\"lunchTableNum\":\"8\",\"dinnerTableNum\":\"20\",\"createTime\":\"2024-01-10\"}]}}");
        backend.ok("app/yearDinner/findById", "{\"id\":41,\"orgName\":\"好味餐厅\",\"contact\":\"李四\",\"mobile\":\"13700000000\",\"hallTableNum\":\"30\","
                + "\"remark\":\"提前备料\",\"feedbackList\":[{\"content\":\"注意留样\"}]}");
        backend.ok("app/yearDinner/insertFeedBack", "\"\"");
        ReunionDinnerActivity list = Robolectric.buildActivity(ReunionDinnerActivity.class).setup().get();

        Backend.await(() -> backend.requests("app/yearDinner/getList").size() == 2);
        // both tabs load: the un-guided list asks for checked "2", the guided one for "1"
        Map<String, String> unGuided = forms("app/yearDinner/getList").stream()
                .filter(form -> "2".equals(form.get("checked"))).findFirst().get();
        assertEquals("12", unGuided.get("supId"));
        assertEquals("appgovYeardinner:select", unGuided.get("permissionCode"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        View row = laidOut(rows).getChildAt(0);
        assertEquals("好味餐厅", text(row, R.id.tv_name));
        assertEquals("未读", text(row, R.id.tv_read));

        row.performClick();
        ReunionDinnerDetailActivity detail = next(ReunionDinnerDetailActivity.class);
        assertEquals("41", backend.form("app/yearDinner/findById").get("id"));
        // the bound fields are drawn on the next frame; names and phone numbers are shown masked
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return text(detail, R.id.tv_contact).equals("李****");
        });
        assertEquals("137****0000", text(detail, R.id.tv_phone));
        assertEquals("提前备料", text(detail, R.id.tv_remark));
        AcReunionDinnerDetailBinding shown = DataBindingUtil.findBinding(detail.findViewById(R.id.tv_contact));
        assertEquals("好味餐厅", shown.tvFullName.getText().toString());
        assertEquals("30", shown.tvTables.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.recycler_view).getVisibility());

        detail.findViewById(R.id.tv_guide).performClick();
        ReunionDinnerGuideActivity guide = next(ReunionDinnerGuideActivity.class);
        guide.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入指导意见", ShadowToast.getTextOfLatestToast());
        ((EditText) guide.findViewById(R.id.et_feedback)).setText("菜单合理，注意冷链");
        guide.findViewById(R.id.tv_sure).performClick();
        Map<String, String> feedback = backend.form("app/yearDinner/insertFeedBack");
        assertEquals("41", feedback.get("yearDinnerId"));
        assertEquals("菜单合理，注意冷链", feedback.get("content"));
        assertEquals("", feedback.get("feedbackImg"));
        Backend.await(guide::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
    }

    // O4: a search made while a load-more is still on its way shows each dinner once.
    @Test
    public void searchDuringLoadMoreShowsEachDinnerOnce() {
        backend.ok("app/yearDinner/getList", "{\"total\":1,\"rows\":{\"unReadCount\":0,\"yearDinnerVoList\":[{\"id\":41,\"orgName\":\"好味餐厅\"}]}}");
        ReunionDinnerActivity list = Robolectric.buildActivity(ReunionDinnerActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        ((ReunionDinnerUnGuideFrg) list.getSupportFragmentManager().getFragments().get(0)).loadMore();
        list.findViewById(R.id.tv_search).performClick();
        Backend.await(() -> backend.requests("app/yearDinner/getList").size() == 4);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** Opens the main screen with one home column and taps it; returns the screen it starts. */
    private Intent tapHomeColumn(String code) {
        SharedPrefUtils.setBoolean(app, "isReadXy", true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        backend.ok("app/system/getColumnsByUserId", "{\"betaNum\":\"1\",\"appColumnlist\":[{\"columnCode\":\"" + code + "\",\"columnName\":\"年夜饭\"}]}");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_comprehensive);
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 1920);
        GridView grid = (GridView) pager.getChildAt(0);
        grid.getAdapter().getView(0, null, grid).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    // O4: the reunion dinner column opens only with its permission.
    @Test
    public void reunionDinnerColumnNeedsItsPermission() {
        assertEquals(ReunionDinnerActivity.class.getName(), tapHomeColumn("appgov:yeardinner").getComponent().getClassName());
        Session.signIn("appgovYeardinner:delete");
        assertNull(tapHomeColumn("appgov:yeardinner"));
        assertEquals(app.getString(R.string.not_limits), ShadowToast.getTextOfLatestToast());
    }


    // O4: guiding needs the reunion-dinner edit permission.
    @Test
    public void reunionDinnerGuidanceNeedsThePermission() {
        Session.signIn("appgov:yeardinner");
        ReunionDinnerDetailActivity detail = Robolectric.buildActivity(ReunionDinnerDetailActivity.class,
                new Intent(app, ReunionDinnerDetailActivity.class).putExtra("id", 41L)).setup().get();
        assertEquals(View.GONE, detail.findViewById(R.id.tv_guide).getVisibility());
    }
}
