package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * C9 / C10 Sunshine publicity: the enterprise's published inspection results and its own
 * declarations, each button behind its own :select code (SunshinePublicityActivity, opened from
 * the enterprise home with "sellerId").
 */
@RunWith(RobolectricTestRunner.class)
public class SunshinePublicityJobsTest {

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        settle();
        backend.shutdown();
    }

    /** Lets every request the screens sent come back, so no answer reaches a later test. */
    private static void settle() {
        okhttp3.Dispatcher requests = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            Backend.await(() -> requests.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (requests.runningCallsCount() > 0);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private SunshinePublicityActivity openPublicity() {
        return Robolectric.buildActivity(SunshinePublicityActivity.class,
                new Intent(app, SunshinePublicityActivity.class).putExtra("sellerId", "321")).setup().get();
    }

    private Intent tapAndFollow(SunshinePublicityActivity publicity, int button, Class<?> expected) {
        publicity.findViewById(button).performClick();
        Intent next = shadowOf(publicity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertEquals("321", next.getStringExtra("sellerId"));
        return next;
    }

    // C9 Sunshine publicity: inspection results
    @Test
    public void inspectionResultsPublicity() {
        Session.signIn("appgov:publicity", "appInspectionPublicity:select", "appSelfExamination:select");
        backend.ok("app/check/getMyResultList", "{\"rows\":[{\"id\":\"70\",\"organizationId\":\"321\",\"organizationName\":\"阳光餐厅\","
                        + "\"dateTime\":\"2024-05-06\",\"userName\":\"张三\",\"conclusion\":2,\"batch\":\"3\"}],\"total\":1}")
                .ok("app/checkSpecial/getMyResultList", "{\"rows\":[],\"total\":0}")
                .ok("app/checkLhfj/getMyResultList", "{\"rows\":[],\"total\":0}")
                .ok("app/check/getResultList", "{\"rows\":[{\"id\":\"71\",\"organizationName\":\"阳光餐厅\",\"dateTime\":\"2024-05-07\",\"conclusion\":1}],\"total\":1}");
        SunshinePublicityActivity publicity = openPublicity();

        Intent results = tapAndFollow(publicity, R.id.btnPoae, XZPublicityListActivity.class);
        XZPublicityListActivity list = Robolectric.buildActivity(XZPublicityListActivity.class, results).setup().get();
        Map<String, String> site = backend.form("app/check/getMyResultList");
        assertEquals("321", site.get("organizationId"));
        assertEquals("appInspectionPublicity:select", site.get("permissionCode"));
        ViewPager tabs = list.findViewById(R.id.view_pager);
        RecyclerView checks = tabs.getChildAt(0).findViewById(R.id.recycler_view);
        Backend.await(() -> checks.getAdapter().getItemCount() == 1);
        View first = row(checks, 0);
        assertEquals("结果处理：限期整改", ((TextView) first.findViewById(R.id.tv_result)).getText().toString());
        first.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GongshiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("70", detail.getStringExtra("id"));

        // The grading tab asks its own list.
        tabs.setCurrentItem(2);
        assertEquals("321", backend.form("app/checkLhfj/getMyResultList").get("organizationId"));

        // The enterprise's self-checks.
        Intent selfChecks = tapAndFollow(publicity, R.id.btnEsep, CompanyPublicityListActivity.class);
        CompanyPublicityListActivity own = Robolectric.buildActivity(CompanyPublicityListActivity.class, selfChecks).setup().get();
        assertEquals("1", backend.form("app/check/getResultList").get("type"));
        RecyclerView ownChecks = own.findViewById(R.id.recycler_view);
        Backend.await(() -> ownChecks.getAdapter().getItemCount() == 1);
        assertEquals("结果处理：合格", ((TextView) row(ownChecks, 0).findViewById(R.id.tv_result)).getText().toString());
    }

    // C9: a published special check's handle button opens the hazard handling, and the detail
    // reloads once it is done.
    @Test
    public void aPublishedSpecialCheckIsHandled() {
        Session.signIn("appgov:publicity", "appInspectionPublicity:select", "appHotPotCheck:delete");
        backend.ok("app/checkSpecial/getResult", "{\"id\":\"801\",\"yydName\":\"老街火锅\",\"check\":1000,\"isShowResolveFlag\":1}");
        // as a row of the special checks tab starts it
        Intent intent = new Intent(app, SpecialGsCheckDetailNewAct.class).putExtra("checkId", "801").putExtra("showMenu", false)
                .putExtra("disCount", true);
        SpecialGsCheckDetailNewAct detail = Robolectric.buildActivity(SpecialGsCheckDetailNewAct.class, intent).setup().get();
        View handle = detail.findViewById(R.id.tv_handle);
        Backend.await(() -> handle.getVisibility() == View.VISIBLE);
        handle.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(detail).getNextStartedActivityForResult();
        assertNotNull("the handle button opened nothing", opened);
        assertEquals(HandlePatrolActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("801", opened.intent.getStringExtra("checkId"));
        shadowOf(detail).receiveResult(opened.intent, Activity.RESULT_OK, null);
        Backend.await(() -> backend.requests("app/checkSpecial/getResult").size() == 2);
    }

    // C9: a pushed result that reaches the open self-check detail replaces the result it shows.
    @Test
    public void aPushedResultReplacesTheOpenSelfCheck() {
        Session.signIn("appgov:publicity", "appSelfExamination:select");
        String result = "{\"id\":\"71\",\"yydName\":\"阳光餐厅\",\"check\":0,\"templateType\":\"507\",\"countNum\":\"20\","
                + "\"image\":\"\",\"userOrganizationList\":[]}";
        backend.ok("app/check/getResult", result).ok("app/feedback/getListByResultId", "{\"rows\":[]}");
        // as a row of the enterprise's self-checks starts it
        Intent row = new Intent(app, SelfCheckDetailActivity.class).putExtra("type", "1").putExtra("id", "71")
                .putExtra("yydId", "321").putExtra("batch", "3").putExtra("showMenu", false);
        org.robolectric.android.controller.ActivityController<SelfCheckDetailActivity> screen =
                Robolectric.buildActivity(SelfCheckDetailActivity.class, row).setup();
        TextView company = screen.get().findViewById(R.id.tv_companyName);
        Backend.await(() -> "阳光餐厅".equals(company.getText().toString()));

        backend.ok("app/check/getResult", result.replace("71", "72").replace("阳光餐厅", "河坊面馆"));
        screen.newIntent(new Intent(app, SelfCheckDetailActivity.class).putExtra("isFromPush", true).putExtra("id", "72"));
        settle();
        assertEquals("72", backend.form("app/check/getResult").get("id"));
        assertEquals("河坊面馆", company.getText().toString());
    }

    // C10 Sunshine publicity: enterprise declarations
    @Test
    public void enterpriseDeclarations() {
        Session.signIn("appgov:publicity", "appMainIngredients:select", "appSafetyBookPublicity:select");
        backend.ok("app/partnership/selectPartnershipOrganizationListByOrganizationId", "{\"rows\":[{\"id\":\"77\",\"fullName\":\"鲜蔬配送有限公司\","
                        + "\"licenseno\":\"91330100\",\"productionLicence\":\"SC101\",\"permitnumberno\":\"JY133\"}],\"total\":1}")
                .ok("app/organization/selectOrganizationSafetyBook", "{\"name\":\"阳光餐厅\",\"licenseno\":\"91330200\",\"permitnumberno\":\"JY233\","
                        + "\"licensePeriod\":\"2026-12-31\",\"reperson\":\"王五\",\"safetyBookImg\":\"book/1.jpg,,book/2.jpg\"}");
        SunshinePublicityActivity publicity = openPublicity();

        IngredientsActivity ingredients = Robolectric.buildActivity(IngredientsActivity.class,
                tapAndFollow(publicity, R.id.btnMsp, IngredientsActivity.class)).setup().get();
        Map<String, String> suppliers = backend.form("app/partnership/selectPartnershipOrganizationListByOrganizationId");
        assertEquals("321", suppliers.get("organizationReceiveId"));
        assertEquals("35", suppliers.get("type"));
        RecyclerView rows = ingredients.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("鲜蔬配送有限公司", ((TextView) row(rows, 0).findViewById(R.id.supplier)).getText().toString());

        SecurityndertakinguActivity pledge = Robolectric.buildActivity(SecurityndertakinguActivity.class,
                tapAndFollow(publicity, R.id.btnPosu, SecurityndertakinguActivity.class)).setup().get();
        assertEquals("321", backend.form("app/organization/selectOrganizationSafetyBook").get("organizationId"));
        TextView person = pledge.findViewById(R.id.enterprise_legal_person);
        Backend.await(() -> "王五".contentEquals(person.getText()));
        RecyclerView pages = pledge.findViewById(R.id.photo_recycler_view);
        assertEquals(2, pages.getAdapter().getItemCount());
    }

    // C9 / C10: every publicity button is behind its own code.
    @Test
    public void publicityButtonsFollowTheirCodes() {
        Session.signIn("appgov:publicity", "appMainIngredients:select");
        SunshinePublicityActivity publicity = openPublicity();
        for (int button : new int[]{R.id.btnPoae, R.id.btnEsep, R.id.btnSpp, R.id.btnPosu, R.id.btnFwdp, R.id.btnFap, R.id.btnHfip, R.id.btnMMP, R.id.btnAMP}) {
            ShadowToast.reset();
            publicity.findViewById(button).performClick();
            assertEquals(app.getString(R.string.not_limits), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(publicity).getNextStartedActivity());
        }
        tapAndFollow(publicity, R.id.btnMsp, IngredientsActivity.class);
    }
}
