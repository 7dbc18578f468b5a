package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TabWidget;

import androidx.viewpager.widget.ViewPager;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * The app's start: A1 Launch routing (SplashActivity) and A2 Password login (LoginActivity against
 * the backend stand-in, on to MainTabActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The login answer of an inspector of 市场监管所 (user 7, organization 12, role 3). */
    private static final String LOGIN_ANSWER = "{\"organization\":{\"id\":\"12\",\"fullName\":\"市场监管所\",\"appTitleName\":\"食安监管\",\"chargeType\":\"2\"},"
            + "\"roleOrganization\":{\"sysRoleId\":\"3\"},"
            + "\"user\":{\"id\":\"7\",\"zhName\":\"张三\",\"initial\":\"1\",\"token\":\"tok\",\"userOrganizationId\":\"70\",\"phone\":\"138****0000\"},"
            + "\"loginInfo\":{\"enterpriseNature\":\"1,5\",\"appColumnVoList\":[]},"
            + "\"tokenHeader\":\"zsaToken\",\"token\":\"tok\"}";

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    private String routeFromSplash() {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        return nextStarted();
    }

    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    // A1: a first launch opens the guide, whose button marks the first run done and opens login.
    @Test
    public void firstLaunchShowsTheGuideThenLogin() {
        assertEquals(GuideActivity.class.getName(), routeFromSplash());

        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        guide.findViewById(R.id.btn_start).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
    }

    // A1: the first launch after an upgrade clears all but the account and password, then logs in.
    @Test
    public void firstLaunchAfterUpgradeKeepsOnlyTheAccount() {
        SharedPrefUtils.setBoolean(app, "isFirst", false);
        SharedPrefUtils.setBoolean(app, "isAutoLogin", true);
        SharedPrefUtils.setString(app, "account", "inspector");
        SharedPrefUtils.setString(app, "token", "old");

        assertEquals(LoginActivity.class.getName(), routeFromSplash());
        assertEquals("inspector", SharedPrefUtils.getString(app, "account", ""));
        assertEquals("", SharedPrefUtils.getString(app, "token", ""));
    }

    // A1: later launches go to the main screen when auto-login is on, else to login.
    @Test
    public void autoLoginOpensTheMainScreen() {
        SharedPrefUtils.setBoolean(app, "isFirst", false);
        SharedPrefUtils.setBoolean(app, "isIdModify", false);
        SharedPrefUtils.setBoolean(app, "isAutoLogin", true);
        assertEquals(MainTabActivity.class.getName(), routeFromSplash());

        SharedPrefUtils.setBoolean(app, "isAutoLogin", false);
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
    }

    private LoginActivity loginWith(String user, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.cb_remPwd)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    /** The backend's answers along a password login: node, its address, the token, the login and the permission codes. */
    private Backend answerTheLogin(String tokenAnswer, String permissionCodes) {
        return backend.ok("app/system/getUrl", "{\"url\":\"\",\"httpsUrl\":\"\",\"node\":\"3\"}")
                .ok("zsabasedata/userLogin/loginGetUrlByNode", "\"" + backend.hostAndPort() + "\"")
                .ok("zsabasedata/systemUser/login/getToken", tokenAnswer)
                .ok("app/system/logins", LOGIN_ANSWER)
                .ok("app/permission/getSysPermissionsNew", permissionCodes);
    }

    // A2: the login chain against the stand-in stores the session and opens the main screen.
    @Test
    public void passwordLoginStoresTheSessionAndOpensTheMainScreen() {
        answerTheLogin("{\"user\":{\"token\":\"wfw-token\",\"userId\":\"u7\"}}", "[\"appgov:check\",\"appCheck:select\"]")
                .ok("yqSupervise/getSuperviseSwitch", "true");

        loginWith("inspector", "Secret#123");
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Map<String, String> form = backend.form("app/system/logins");
        assertEquals("inspector", form.get("loginName"));
        assertTrue(form.get("password").length() > 20);
        assertEquals("3", form.get("node"));
        assertEquals("wfw-token", SharedPrefUtils.getString(app, "tokenWfw", ""));
        assertEquals("7", SharedPrefUtils.getString(app, "id", ""));
        assertEquals("12", SharedPrefUtils.getString(app, "organizationId", ""));
        assertEquals("1", SharedPrefUtils.getString(app, "isHiddenInspectTab", ""));
        assertEquals("[\"appgov:check\",\"appCheck:select\"]", SharedPrefUtils.getString(app, "code", ""));
        assertTrue(SharedPrefUtils.getBooelan(app, "isAutoLogin", false));
        assertEquals("Secret#123", SharedPrefUtils.getString(app, "pwd", ""));

        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class, main).setup();
        assertEquals("食安监管", ((android.widget.TextView) controller.get().findViewById(R.id.tv_title)).getText().toString());
    }

    // A2: a token answer without data still lets the login go on to the main screen.
    @Test
    public void passwordLoginGoesOnWhenTheTokenAnswerIsEmpty() {
        answerTheLogin("null", "[\"appgov:check\"]").ok("yqSupervise/getSuperviseSwitch", "true");

        loginWith("inspector", "Secret#123");
        assertEquals("inspector", backend.form("app/system/logins").get("loginName"));
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainTabActivity.class.getName(), nextStarted());
    }

    // A2: the co-management button logs in through its own route.
    @Test
    public void coManagementLoginUsesItsRoute() {
        backend.ok("app/system/getUrl", "{\"node\":\"1\"}")
                .fail("app/system/zsLogin", 20000, "密码错误", "\"\"");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_userName)).setText("helper");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("Secret#123");
        login.findViewById(R.id.btn_thread_login).performClick();

        assertEquals("helper", backend.form("app/system/zsLogin").get("loginName"));
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.requests("app/system/logins").isEmpty());
    }

    // A2: an empty user name stops the login at once.
    @Test
    public void emptyUserNameIsRefused() {
        loginWith("", "Secret#123");
        assertEquals("用户名不能为空!", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/system/getUrl").isEmpty());
    }

    /** Touches the middle of the view through the screen, as a finger would, after checking it has a size on the screen; then lets one second pass for the screens to settle. */
    private static void touch(Activity screen, View view) {
        String name = view.getId() > 0 ? screen.getResources().getResourceEntryName(view.getId()) : view.toString();
        View window = screen.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px", view.getWidth() > 0 && view.getHeight() > 0);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(name + " lies off the screen at " + x + "," + y, x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // The ways in from the start on a phone of 360 x 740 dp: guide, login, the main tabs, a home tile and the
    // personal centre each take a touch on the screen.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp")
    public void startScreensTakeTouchesOnAPhone() {
        assertEquals(GuideActivity.class.getName(), routeFromSplash());
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        touch(guide, guide.findViewById(R.id.btn_start));
        assertEquals(LoginActivity.class.getName(), nextStarted());

        answerTheLogin("null", "[\"appgov:check\"]")
                .ok("app/system/getColumnsByUserId", "{\"betaNum\":\"4\",\"appColumnlist\":[{\"columnCode\":\"appgov:check\",\"columnName\":\"监督检查\"}]}");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        touch(login, login.findViewById(R.id.et_userName));
        assertTrue(login.findViewById(R.id.et_userName).hasFocus());
        ((EditText) login.findViewById(R.id.et_userName)).setText("inspector");
        touch(login, login.findViewById(R.id.et_pwd));
        ((EditText) login.findViewById(R.id.et_pwd)).setText("Secret#123");
        touch(login, login.findViewById(R.id.cb_remPwd));
        touch(login, login.findViewById(R.id.cb_xy));
        assertTrue(((CheckBox) login.findViewById(R.id.cb_xy)).isChecked());
        touch(login, login.findViewById(R.id.tv_login));
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        for (int tab = 1; tab >= 0; tab--) {
            touch(main, tabs.getChildTabViewAt(tab));
            assertEquals(tab, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        }
        // The login gives roles 1,5, and role 5 is barred from the statistics tab.
        touch(main, tabs.getChildTabViewAt(3));
        assertTrue(ShadowToast.showedToast("无权限操作"));
        ViewPager tiles = main.findViewById(R.id.vp_comprehensive);
        Backend.await(() -> tiles.getChildCount() > 0 && ((GridView) tiles.getChildAt(0)).getChildCount() > 0);
        touch(main, ((GridView) tiles.getChildAt(0)).getChildAt(0));
        assertEquals(CheckMangerActivity.class.getName(), nextStarted());

        touch(main, main.findViewById(R.id.ib_personCenter));
        touch(main, main.findViewById(R.id.ll_set));
        assertEquals(SetActivity.class.getName(), nextStarted());
    }
}
