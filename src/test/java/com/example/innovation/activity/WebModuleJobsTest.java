package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.Seller;
import com.example.innovation.utils.SharedPrefUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Q Web (H5) modules opened from home columns: a tap on the column in the home grid
 * (ComprehensiveFragement) opens NewWebViewActivity or H5WebViewActivit with the module's page,
 * which then loads it; the H5 pages of H5WebViewActivit reach the app through its bridge handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class WebModuleJobsTest {
    /** The epidemic-prevention admin page that the Q10 cases open. */
    private static final String EPIDEMIC_ADMIN_PAGE = "https://region.partner.example/statusweb/h5/epidemitcAdmin/#/epidemitcIndex?"
            + "&userId=7&userName=张三&loginName=inspector&superviseId=12&superviseName=西湖区市场监管局&node=1";
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
        Session.signIn("appgov:lhfjCheck");
        SharedPrefUtils.setBoolean(app, "isReadXy", true);
        SharedPrefUtils.setString(app, "organizationName", "西湖区市场监管局");
        SharedPrefUtils.setString(app, "commentLevel", "3");
        SharedPrefUtils.setString(app, "phoneAll", "13800000000");
        SharedPrefUtils.setString(app, "account", "inspector");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    /** Opens the main screen with one home column and taps it; returns the screen it starts. */
    private Intent tapColumn(String code) {
        backend.ok("app/system/getColumnsByUserId", "{\"betaNum\":\"1\",\"appColumnlist\":[{\"columnCode\":\"" + code + "\",\"columnName\":\"模块\"}]}");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_comprehensive);
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 1920);
        GridView grid = (GridView) pager.getChildAt(0);
        grid.getAdapter().getView(0, null, grid).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Checks that the home column opens NewWebViewActivity on the url, which the screen loads. */
    private NewWebViewActivity assertOpensPage(String code, String url) {
        Intent started = tapColumn(code);
        assertEquals(NewWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
        NewWebViewActivity page = Robolectric.buildActivity(NewWebViewActivity.class, started).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rltitle).getVisibility());
        return page;
    }

    private H5WebViewActivit openH5(String code, String url) {
        Intent started = tapColumn(code);
        assertEquals(H5WebViewActivit.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
        H5WebViewActivit page = Robolectric.buildActivity(H5WebViewActivit.class, started).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        return page;
    }

    /** Calls a bridge handler as the page would and returns the answer the app sends back. */
    private JSONObject callBridge(H5WebViewActivit page, String handler, String data) throws Exception {
        WebView webView = page.findViewById(R.id.webview);
        Object bridge = shadowOf(webView).getJavascriptInterface("AppBridge");
        Method send = bridge.getClass().getDeclaredMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, "cb1");
        String prefix = "window.appBridgeReply&&window.appBridgeReply(\"cb1\",";
        Backend.await(() -> {
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            return js != null && js.startsWith(prefix);
        });
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        String quoted = js.substring(prefix.length(), js.length() - 1);
        return new JSONObject(new JSONArray("[" + quoted + "]").getString(0));
    }

    // Q1 School canteen information
    @Test
    public void schoolCanteenInformation() {
        assertOpensPage("appgov:schoolMessage",
                "https://portal.agency-b.example/zzdH5/#/loadingPage?superviseId=12&createrUserId=7&node=1");
    }

    // Q1: a node other than "1" opens the school search page instead.
    @Test
    public void schoolCanteenPageOfAnotherNodeSearchesSchools() {
        SharedPrefUtils.setString(app, "node", "3");
        Intent started = tapColumn("appgov:schoolMessage");
        assertEquals("https://platform.agency-b.example/zzdH5School/#/searchSchool?superviseId=12&createrUserId=7&node=3",
                started.getStringExtra("url"));
    }

    // Q2 Online ordering supervision
    @Test
    public void onlineOrderingSupervision() {
        assertOpensPage("appgov:networkOrder", "https://platform.agency-b.example/onlineCatering/#/onlineIndex?isZZD=0"
                + "&superviseId=12&superviseName=西湖区市场监管局&commentLevel=3&userId=7&node=1");
    }

    // Q3 Inspection and testing module
    @Test
    public void inspectionAndTestingModule() {
        assertOpensPage("appgov:inspection", "https://cloud.vendor.example//statusweb/h5/detectionmodule/#/index?"
                + "&userId=7&userName=张三&loginName=inspector&superviseId=12&superviseName=西湖区市场监管局&node=1");
    }

    // Q4 Patrol capture
    @Test
    public void patrolCapture() {
        assertOpensPage("appgov:govpatrolinspection", "https://cloud.vendor.example/schoolCheck/#/patrolCapture?isSupervise=1&userId=7&node=1");
    }

    // Q5 Rural banquet menu
    @Test
    public void ruralBanquetMenu() {
        assertOpensPage("appgov:ncjyReport", "https://cloud.vendor.example/pro_zsaGoods/#/selectMenu?userId=7&superviseId=12&node=1");
    }

    // Q6 Health certificate verification
    @Test
    public void healthCertificateVerification() {
        assertOpensPage("appgov:healthCheck", "https://platform.agency-b.example/onlineCatering/#/healthVerification?isZZD=0"
                + "&superviseId=12&superviseName=西湖区市场监管局&commentLevel=3&node=1");
    }

    // Q7 Major activity safeguard: the supervising unit is looked up first.
    @Test
    public void majorActivitySafeguard() {
        backend.ok("app/sysOrganizationDsfxg/getSuperviseList", "[{\"superviseId\":\"88\",\"name\":\"西湖区局\"},{\"superviseId\":\"89\"}]");
        backend.ok("app/system/getColumnsByUserId", "{\"betaNum\":\"1\",\"appColumnlist\":[{\"columnCode\":\"appgov:majorActivity\",\"columnName\":\"重大活动\"}]}");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_comprehensive);
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 1920);
        GridView grid = (GridView) pager.getChildAt(0);
        grid.getAdapter().getView(0, null, grid).performClick();

        assertEquals("12", backend.form("app/sysOrganizationDsfxg/getSuperviseList").get("organizationId"));
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://activity.agency-c.example:9443/majorActivity/#/activityList?superviseId=88&organizationId=12"
                + "&superviseName=西湖区市场监管局&userId=7&userName=张三&phone=13800000000&node=1", started.getStringExtra("url"));
    }

    // Q7: a failed lookup opens nothing and tells why.
    @Test
    public void majorActivityLookupFailureIsShown() {
        backend.fail("app/sysOrganizationDsfxg/getSuperviseList", 50000, "机构不存在", "null");
        assertNull(tapColumn("appgov:majorActivity"));
        Backend.await(() -> "机构不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // Q8 School supervision check
    @Test
    public void schoolSupervisionCheck() {
        assertOpensPage("appgov:schoolSuperviseCheck", "https://cloud.vendor.example/schoolCheck/#/schoolCheck?superviseId=12&userId=7&node=1");
    }

    // Q9 Catering mini-program login
    @Test
    public void cateringMiniProgramLogin() {
        assertOpensPage("appgov:cyyjs", "https://www.vendor.example/statusweb/h5/linanminiProgram/#/pages/login/loginIndex?userAccount=inspector&node=1");
    }

    // Q9: from an enterprise's home the account is first checked against that enterprise.
    @Test
    public void cateringMiniProgramFromTheEnterpriseHome() {
        backend.ok("app/system/getColumnsByUserIdAndOrgId", "[{\"columnCode\":\"appgov:cyyjs\",\"columnName\":\"餐饮一件事\"}]");
        backend.ok("userauthserver/systemUser/loginNameCheck", "true");
        Intent home = new Intent(app, InstitutionalHomeActivity.class).putExtra("sellerId", "31")
                .putExtra("sellerName", "好味餐厅").putExtra("seller", new Seller());
        InstitutionalHomeActivity activity = Robolectric.buildActivity(InstitutionalHomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ViewPager pager = activity.findViewById(R.id.vp_business_management);
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 1920);
        GridView grid = (GridView) pager.getChildAt(0);
        grid.getAdapter().getView(0, null, grid).performClick();

        Map<String, String> form = backend.form("userauthserver/systemUser/loginNameCheck");
        assertEquals("inspector", form.get("zsaLoginAccount"));
        assertEquals("31", form.get("zsaOrgId"));
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.gov-platform.example/statusweb/h5/linanminiProgram/#/pages/login/loginIndex?userAccount=inspector&checkOrgId=31",
                started.getStringExtra("url"));
    }

    // Q10 Epidemic-prevention admin: the page asks the app for the location fix.
    @Test
    public void epidemicPreventionAdmin() throws Exception {
        H5WebViewActivit page = openH5("appgov:fyanquan", EPIDEMIC_ADMIN_PAGE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rltitle).getVisibility());

        JSONObject noFix = callBridge(page, "getLocation", "");
        assertEquals("20000", noFix.getString("code"));
        assertEquals("定位失败，请检查是否开启定位权限", ShadowToast.getTextOfLatestToast());

        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(30.27);
        location.setLongitude(120.15);
        page.onGetLocationSuccess(location, new MyLngLat(120.16, 30.28));
        JSONObject fix = callBridge(page, "getLocation", "");
        assertEquals("10000", fix.getString("code"));
        assertEquals("30.28", fix.getJSONObject("data").getString("latitude"));
        assertEquals("120.16", fix.getJSONObject("data").getString("longitude"));
    }

    // Q10: a download may only write into the downloads folder.
    @Test
    public void pageDownloadsStayInTheDownloadsFolder() throws Exception {
        H5WebViewActivit page = openH5("appgov:fyanquan", EPIDEMIC_ADMIN_PAGE);
        JSONObject refused = callBridge(page, "downloadFile", "{\"url\":\"https://files.example/a.pdf\",\"fileName\":\"../../a.pdf\"}");
        assertEquals(20000, refused.getInt("code"));
        JSONObject broken = callBridge(page, "downloadFile", "{\"url\":\"https://files.example/a.pdf\"}");
        assertEquals(20000, broken.getInt("code"));
    }

    // Q10: the page hears that a download failed once it has ended, not success beforehand.
    @Test
    public void pageHearsThatADownloadFailed() throws Exception {
        H5WebViewActivit page = openH5("appgov:fyanquan", EPIDEMIC_ADMIN_PAGE);
        JSONObject failed = callBridge(page, "downloadFile",
                "{\"url\":\"http://" + backend.hostAndPort() + "files/missing.pdf\",\"fileName\":\"missing.pdf\"}");
        assertEquals(20000, failed.getInt("code"));
        assertEquals("下载失败", failed.getString("message"));
    }

    // Q10: files picked through the page's file chooser answer it once; a photo dialog the page
    // opens later and the user closes doesn't answer the chooser again.
    @Test
    public void pickedFilesAnswerThePageOnce() throws Exception {
        H5WebViewActivit page = openH5("appgov:fyanquan", EPIDEMIC_ADMIN_PAGE);
        WebView webView = page.findViewById(R.id.webview);
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, answers::add, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK, Backend.pickedPhoto());
        assertEquals(1, answers.size());

        Object bridge = shadowOf(webView).getJavascriptInterface("AppBridge");
        Method send = bridge.getClass().getDeclaredMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, "getImgUrl", "{\"num\":1}", "cb2");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
    }

    // Q11 Red/black billboard portal
    @Test
    public void redBlackBillboardPortal() throws Exception {
        H5WebViewActivit page = openH5("appgov:nbRbList", "https://cloud.vendor.example/ningboBillboard/#/supervise/index?"
                + "userId=7&userName=张三&loginName=inspector&superviseId=12&superviseName=西湖区市场监管局&node=1");
        JSONObject user = callBridge(page, "getUserId", "");
        assertEquals("7", user.getJSONObject("data").getString("userId"));
        assertEquals("12", user.getJSONObject("data").getString("organizationId"));
    }

    // Q12 Third-party assist platform: no title bar; the page reads the user and tokens from the app.
    @Test
    public void thirdPartyAssistPlatform() throws Exception {
        SharedPrefUtils.setString(app, "tokenArray", "[{\"systemCode\":\"1\",\"tokenName\":\"zsaToken\",\"tokenValue\":\"tok\"}]");
        H5WebViewActivit page = openH5("appgov:assist", "https://cloud.vendor.example/statusweb/h5/yqTpmUniH5/#/");
        assertEquals(View.GONE, page.findViewById(R.id.rltitle).getVisibility());

        JSONObject user = callBridge(page, "getUserInfo", "");
        assertEquals(10000, user.getInt("code"));
        JSONObject data = user.getJSONObject("data");
        assertEquals("7", data.getString("userId"));
        assertEquals("张三", data.getString("userName"));
        assertEquals("wfw-token", data.getString("wfwToken"));
        assertEquals("tok", data.getString("proToken"));
        assertEquals("12", data.getString("superviseId"));

        JSONObject cached = callBridge(page, "getToken", "{\"useCache\":true}");
        assertEquals("tok", cached.getJSONArray("data").getJSONObject(0).getString("tokenValue"));
    }

    // Q12: the page that reads the user and tokens through the bridge runs no plain-http script inside its https page.
    @Test
    public void assistPageLoadsNoPlainHttpScripts() {
        H5WebViewActivit page = openH5("appgov:assist", "https://cloud.vendor.example/statusweb/h5/yqTpmUniH5/#/");
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());
    }

    // Q12: tokens for other systems are fetched and merged into the stored ones.
    @Test
    public void assistPageGetsFreshTokens() throws Exception {
        SharedPrefUtils.setString(app, "tokenArray", "[{\"systemCode\":\"1\",\"tokenName\":\"zsaToken\",\"tokenValue\":\"old\"}]");
        SharedPrefUtils.setString(app, "jydId", "31");
        backend.ok("zsacom/authentication/getTokenByAppId", "[{\"systemCode\":\"1\",\"tokenName\":\"zsaToken\",\"tokenValue\":\"new\"},"
                + "{\"systemCode\":\"4\",\"tokenName\":\"tpmToken\",\"tokenValue\":\"t4\"}]");
        H5WebViewActivit page = openH5("appgov:sxassist", "https://branch.vendor.example:1443/statusweb/h5/yqTpmUniH5/#/");

        JSONObject tokens = callBridge(page, "getToken", "{\"useCache\":false,\"tokenTypes\":[\"1\",\"4\"]}");
        Map<String, String> form = backend.form("zsacom/authentication/getTokenByAppId");
        assertEquals("1,4", form.get("systemCode"));
        assertEquals("31", form.get("organizationId"));
        assertEquals(2, tokens.getJSONArray("data").length());
        String stored = SharedPrefUtils.getString(app, "tokenArray", "");
        assertTrue(stored.contains("\"new\"") && stored.contains("\"t4\""));
        assertFalse(stored.contains("\"old\""));
    }

    // Q13 Dynamic risk grading (needs the grading permission)
    @Test
    public void dynamicRiskGrading() {
        assertOpensPage("appgov:dtfxCheck", "https://check.agency-a.example/checkModule/quantizedNew?userOrganizationId=70"
                + "&userId=7&userName=张三&superviseId=12&node=1");
    }

    // Q13: without the grading permission the column only says so.
    @Test
    public void dynamicRiskGradingNeedsTheGradingPermission() {
        Session.signIn();
        assertNull(tapColumn("appgov:dtfxCheck"));
        assertEquals(app.getString(R.string.not_limits), ShadowToast.getTextOfLatestToast());
    }
}
