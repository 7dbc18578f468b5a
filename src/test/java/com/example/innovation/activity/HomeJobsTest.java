package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.location.CustomLocationListener;
import com.example.innovation.service.AgoraNotificationBroadcast;
import com.example.innovation.service.UpdataService;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.helper.AgoraHelper;
import com.google.zxing.activity.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import okhttp3.Dispatcher;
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

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

/**
 * §2.B Home: the feature grid (B1), banners (B2), the information tab and its badge (B3), and the
 * main screen's own jobs: push routing on a cold start and from the vendor channel (B5), incoming
 * video calls (B6), QR scan (B7), location reports (B9) and the transfer alert (B10).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        // The agreement ticked at login, which the location SDK needs before it starts.
        SharedPrefUtils.setBoolean(app, "isReadXy", true);
    }

    @After
    public void stopBackend() throws Exception {
        settle();
        backend.shutdown();
    }

    /** Lets every request the screens sent come back, so no answer reaches a later test. */
    private static void settle() {
        Dispatcher requests = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            Backend.await(() -> requests.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (requests.runningCallsCount() > 0);
    }

    private MainTabActivity startMain() {
        return Robolectric.buildActivity(MainTabActivity.class, new Intent(app, MainTabActivity.class)).setup().get();
    }

    private static GridView firstGridPage(MainTabActivity main) {
        ViewPager pager = main.findViewById(R.id.vp_comprehensive);
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0 && pager.getChildCount() > 0);
        return (GridView) pager.getChildAt(0);
    }

    private static View tile(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    // B1 Home feature grid (permission-driven columns)
    @Test
    public void homeFeatureGrid() {
        Session.signIn("appgov:check");
        backend.ok("app/system/getColumnsByUserId", "{\"betaNum\":\"4\",\"appColumnlist\":["
                + "{\"columnCode\":\"appgov:check\",\"columnName\":\"监督检查\"},"
                + "{\"columnCode\":\"appgov:unknown\",\"columnName\":\"未知\"},"
                + "{\"columnCode\":\"appgov:punish\",\"columnName\":\"处罚管理\"}]}");
        MainTabActivity main = startMain();

        GridView grid = firstGridPage(main);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("监督检查", ((TextView) tile(grid, 0).findViewById(R.id.text)).getText().toString());
        Map<String, String> query = backend.form("app/system/getColumnsByUserId");
        assertEquals("0", query.get("betaNum"));
        assertEquals("3", query.get("placeType"));
        assertEquals("7", query.get("userId"));
        tile(grid, 0).performClick();
        assertEquals(CheckMangerActivity.class.getName(), nextStarted());
        // A column the user holds no code for is refused.
        tile(grid, 1).performClick();
        assertEquals(app.getString(R.string.not_limits), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The list and its version are kept for the next start.
        assertEquals("4", SharedPrefUtils.getString(app, "7betaNum", ""));
    }

    // B1: role 10 (street patrol) sees only the four fixed street columns, whatever the server sends.
    @Test
    public void streetRoleSeesOnlyTheStreetColumns() {
        Session.signIn();
        SharedPrefUtils.setString(app, "roleId", "10");
        backend.ok("app/system/getColumnsByUserId", "{\"betaNum\":\"1\",\"appColumnlist\":[{\"columnCode\":\"appgov:check\",\"columnName\":\"监督检查\"}]}");
        MainTabActivity main = startMain();

        Backend.await(() -> ((ViewPager) main.findViewById(R.id.vp_comprehensive)).getAdapter() != null
                && firstGridPage(main).getAdapter().getCount() == 4);
        GridView grid = firstGridPage(main);
        assertEquals("检查组设置", ((TextView) tile(grid, 0).findViewById(R.id.text)).getText().toString());
        tile(grid, 1).performClick();
        assertEquals(ZJPatrolActivity.class.getName(), nextStarted());
    }

    // B2 Home banner and article pages
    @Test
    public void homeBannerOpensItsArticle() {
        Session.signIn();
        backend.ok("app/article/selectBanners", "[{\"imgs\":\"banner/1.png\",\"articletype\":\"2\",\"id\":\"88\",\"title\":\"食品安全宣传周\"}]");
        MainTabActivity main = startMain();

        assertEquals("12", backend.form("app/article/selectBanners").get("regionId"));
        ViewGroup banner = main.findViewById(R.id.bn_ad);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        Backend.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        pages.getChildAt(0).performClick();

        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("url").contains("/statusweb/h5/hyzx/#/linkage?alloType=1&id=88&isBanner=true"));
        assertEquals("食品安全宣传周", article.getStringExtra("title_text"));
        assertTrue(article.getBooleanExtra("share", false));
    }

    // B2: a document the article page prints (UpdataService; no caller opens the page with its print
    // button) is downloaded and opened in the printing app, which may read it.
    @Test
    public void printedDocumentOpensInThePrintingApp() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.dynamixsoftware.printershare";
        launcher.activityInfo.name = "com.dynamixsoftware.printershare.ActivityMain";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.dynamixsoftware.printershare"), launcher);
        backend.raw("app/Problem/getPtf", "%PDF-1.4");
        Robolectric.buildService(UpdataService.class, new Intent(app, UpdataService.class)
                .putExtra("url", "https://www.service.example/zsagov/app/Problem/getPtf?id=501")).create().startCommand(0, 1);
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent print = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, print.getAction());
        assertEquals("com.dynamixsoftware.printershare", print.getPackage());
        assertEquals("content://com.example.innovation_cj.fileprovider/print/word.pdf", print.getData().toString());
        assertEquals("application/pdf", print.getType());
        assertTrue((print.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    // B3 Information (资讯) tab and unread badge
    @Test
    public void informationTabAndUnreadBadge() {
        Session.signIn();
        backend.ok("app/informationConfig/findInformationOrg", "null")
                .ok("app/informationConfig/selectUnread", "\"120\"");
        MainTabActivity main = startMain();

        TextView badge = main.findViewById(R.id.tv_msg_num);
        Backend.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("99+", badge.getText().toString());
        assertEquals("99+", ((TextView) main.findViewById(R.id.tv_msg_num_person)).getText().toString());

        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(2);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = pager.getChildAt(2).findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("node=1"));

        // No unread message hides the badge when the side menu opens.
        backend.ok("app/informationConfig/selectUnread", "\"0\"");
        main.findViewById(R.id.ib_personCenter).performClick();
        Backend.await(() -> badge.getVisibility() == View.GONE);
    }

    // B3: role 7 may not open the information tab, roles 5, 7 and 10 not the statistics tab.
    @Test
    public void restrictedRolesAreKeptOffTabs() {
        Session.signIn();
        SharedPrefUtils.setString(app, "roleId", "1,7");
        MainTabActivity main = startMain();
        TabHost tabs = main.findViewById(android.R.id.tabhost);

        tabs.setCurrentTab(2);
        assertEquals("无权限操作", ShadowToast.getTextOfLatestToast());
        assertEquals(0, tabs.getCurrentTab());
        tabs.setCurrentTab(3);
        assertEquals(0, tabs.getCurrentTab());
        tabs.setCurrentTab(1);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_search).getVisibility());
    }

    // B5: a cold start from a notification carries the type in "args" (Bundle) through the splash
    // to the main screen.
    @Test
    public void coldStartFromANotificationOpensItsScreen() {
        Session.signIn();
        SharedPrefUtils.setBoolean(app, "isFirst", false);
        SharedPrefUtils.setBoolean(app, "isIdModify", false);
        SharedPrefUtils.setBoolean(app, "isAutoLogin", true);
        Bundle args = new Bundle();
        args.putString("type", "66");
        args.putString("jydId", "321");
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class).putExtra("args", args)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Robolectric.buildActivity(MainTabActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        Intent warnings = shadowOf(app).getNextStartedActivity();
        assertEquals(NewWarnSummaryActivity.class.getName(), warnings.getComponent().getClassName());
        assertEquals("321", warnings.getStringExtra("jydId"));
    }

    // B5: the vendor channel hands every type but 10 to the running main screen, which opens the
    // unlicensed-business list.
    @Test
    public void vendorPushOpensTheUnlicensedList() {
        Session.signIn();
        MainTabActivity main = startMain();
        shadowOf(app).clearNextStartedActivities();

        XiaoMiPushActivity push = Robolectric.buildActivity(XiaoMiPushActivity.class).create().get();
        push.onMessage(new Intent().putExtra("body", "{\"msg_id\":\"m2\",\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"无证经营\",\"text\":\"新的上报\"},\"extra\":{\"type\":\"30\"}}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(UnlicensedGovernanceListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getBooleanExtra("isFromNotification", false));
    }

    /** The app's task on top, under the application id the notification code names. */
    private void appTaskRunning() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.example.innovation_cj", MainTabActivity.class.getName());
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private static RtmCallEventListener callListener() throws Exception {
        RtmCallManager calls = AgoraHelper.getChatManager().getRtmClient().getRtmCallManager();
        Field field = RtmCallManager.class.getDeclaredField("eventListener");
        field.setAccessible(true);
        return (RtmCallEventListener) field.get(calls);
    }

    // B6 Incoming video call (the RTM stand-in delivers no invitation; it is handed to the listener
    // the main screen registers, as the SDK would)
    @Test
    public void incomingVideoCallOpensTheCallScreen() throws Exception {
        Session.signIn();
        startMain();
        shadowOf(app).clearNextStartedActivities();

        callListener().onRemoteInvitationReceived(new RemoteInvitation("platform-3", "channel-9", "channel-9"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("zsa7", call.getStringExtra("uid"));
        assertEquals("platform-3", call.getStringExtra("callerId"));
        assertEquals("channel-9", call.getStringExtra("channelName"));
    }

    // B6: in the background the call rings as a notification, whose tap opens the call on top of
    // the main screen; a call cancelled meanwhile only opens the main screen.
    @Test
    public void backgroundCallRingsAsANotification() throws Exception {
        Session.signIn();
        startMain();
        shadowOf(app).clearNextStartedActivities();
        ActivityManager activities = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(activities).setProcesses(Collections.singletonList(background));

        callListener().onRemoteInvitationReceived(new RemoteInvitation("platform-3", "channel-9", "channel-9"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();

        appTaskRunning();
        new AgoraNotificationBroadcast().onReceive(app, tap);
        // Started together, the call over the main screen (the last started comes first here).
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("channel-9", call.getStringExtra("channelName"));
        assertEquals(MainTabActivity.class.getName(), nextStarted());

        callListener().onRemoteInvitationCanceled(new RemoteInvitation("platform-3", "channel-9", "channel-9"));
        new AgoraNotificationBroadcast().onReceive(app, tap);
        assertEquals(MainTabActivity.class.getName(), nextStarted());
        assertEquals("对方已取消", ShadowToast.getTextOfLatestToast());
    }

    // B7 Scan an enterprise / public QR code
    @Test
    public void scannedPublicCodeOpensWithTheInspectorContext() throws Exception {
        Session.signIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainTabActivity main = startMain();

        main.findViewById(R.id.ib_message).performClick();
        Backend.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("barCode", "https://pub.example/org?orgId=5"));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String url = view.getData().toString();
        assertTrue(url.startsWith("https://pub.example/org?orgId=5&jsonStr="));
        JSONObject context = new JSONObject(new String(Base64.decode(url.substring(url.indexOf("jsonStr=") + 8), Base64.NO_WRAP), StandardCharsets.UTF_8));
        assertEquals("7", context.getString("userId"));
        assertEquals("2", context.getString("type"));
        assertEquals("12", context.getString("organizationId"));
    }

    private static CustomLocationListener locationListenerOf(MainTabActivity main) throws Exception {
        Field field = MainTabActivity.class.getDeclaredField("locationListner");
        field.setAccessible(true);
        return (CustomLocationListener) field.get(main);
    }

    // B9 Background location reporting
    @Test
    public void locationFixIsReportedOncePerCycle() throws Exception {
        Session.signIn();
        backend.ok("app/user/updateIngByUserId", "null");
        MainTabActivity main = startMain();

        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        CustomLocationListener listener = locationListenerOf(main);
        listener.onLocationChanged(fix);
        listener.onLocationChanged(fix);

        Map<String, String> form = backend.form("app/user/updateIngByUserId");
        assertEquals("7", form.get("sysUserId"));
        // The server keeps Baidu coordinates: the AMap fix is shifted a little north-east.
        double lat = Double.parseDouble(form.get("lat"));
        double lng = Double.parseDouble(form.get("lng"));
        assertTrue(lat > 30.25 && lat < 30.27);
        assertTrue(lng > 120.16 && lng < 120.18);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, backend.requests("app/user/updateIngByUserId").size());

        // A fix without a position is a failure.
        listener.onLocationChanged(new AMapLocation("gps"));
        assertEquals("定位失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    private static Dialog transferAlert() {
        Backend.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.tv_org_name) != null));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_org_name) != null).findFirst().get();
    }

    // B10 Third-party transfer alert
    @Test
    public void transferAlertShowsTheNewestTransfer() {
        Session.signIn();
        SharedPrefUtils.setString(app, "userType", "4");
        backend.ok("app/checkDsf/getTransferList", "{\"rows\":[{\"id\":\"31\",\"organizationName\":\"阳光餐厅\",\"dateTime\":\"2024-05-01\","
                + "\"userName\":\"李四\",\"isQualifiedName\":\"不合格\",\"transfer\":[\"无证经营\",\"超范围经营\"],\"mod1\":\"请复查\"}],\"total\":1}")
                .ok("app/checkDsf/updateCheck", "null");
        MainTabActivity main = startMain();

        Map<String, String> query = backend.form("app/checkDsf/getTransferList");
        assertEquals("2", query.get("sys3"));
        assertEquals("4", query.get("newType"));
        assertEquals("12", query.get("orgId"));
        Dialog alert = transferAlert();
        assertEquals("阳光餐厅", ((TextView) alert.findViewById(R.id.tv_org_name)).getText().toString());
        assertEquals("无证经营\n超范围经营", ((TextView) alert.findViewById(R.id.tv_transfer_content)).getText().toString());
        assertEquals("请复查\n", ((TextView) alert.findViewById(R.id.tv_transfer_explain)).getText().toString());

        alert.findViewById(R.id.btn_pos).performClick();
        assertEquals(TransferRecordActivity.class.getName(), nextStarted());
        assertFalse(alert.isShowing());
        assertTrue(backend.requests("app/checkDsf/updateCheck").isEmpty());
    }

    // B10: dismissing the alert marks the transfer seen, for the user's own kind (userType 5: sys2).
    @Test
    public void dismissedTransferIsMarkedSeen() {
        Session.signIn();
        SharedPrefUtils.setString(app, "userType", "5");
        backend.ok("app/checkDsf/getTransferList", "{\"rows\":[{\"id\":\"31\",\"organizationName\":\"阳光餐厅\"}],\"total\":1}")
                .ok("app/checkDsf/updateCheck", "null");
        startMain();

        transferAlert().findViewById(R.id.btn_neg).performClick();
        Map<String, String> seen = backend.form("app/checkDsf/updateCheck");
        assertEquals("31", seen.get("id"));
        assertEquals("1", seen.get("sys2"));
        assertFalse(seen.containsKey("sys3"));
    }
}
