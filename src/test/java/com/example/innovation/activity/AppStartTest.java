package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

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
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    // A1: a first launch opens the guide, whose button marks the first run done and opens login.
    @Test
    public void firstLaunchShowsTheGuideThenLogin() {
        assertEquals(GuideActivity.class.getName(), routeFromSplash());

        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        guide.findViewById(R.id.btn_start).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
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

    // A2: the login chain against the stand-in stores the session and opens the main screen.
    @Test
    public void passwordLoginStoresTheSessionAndOpensTheMainScreen() {
        backend.ok("app/system/getUrl", "{\"url\":\"\",\"httpsUrl\":\"\",\"node\":\"3\"}")
                .ok("zsabasedata/userLogin/loginGetUrlByNode", "\"" + backend.hostAndPort() + "\"")
                .ok("zsabasedata/systemUser/login/getToken", "{\"user\":{\"token\":\"wfw-token\",\"userId\":\"u7\"}}")
                .ok("app/system/logins", LOGIN_ANSWER)
                .ok("app/permission/getSysPermissionsNew", "[\"appgov:check\",\"appCheck:select\"]")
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
        backend.ok("app/system/getUrl", "{\"url\":\"\",\"httpsUrl\":\"\",\"node\":\"3\"}")
                .ok("zsabasedata/userLogin/loginGetUrlByNode", "\"" + backend.hostAndPort() + "\"")
                .ok("zsabasedata/systemUser/login/getToken", "null")
                .ok("app/system/logins", LOGIN_ANSWER)
                .ok("app/permission/getSysPermissionsNew", "[\"appgov:check\"]")
                .ok("yqSupervise/getSuperviseSwitch", "true");

        loginWith("inspector", "Secret#123");
        assertEquals("inspector", backend.form("app/system/logins").get("loginName"));
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainTabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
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
}
