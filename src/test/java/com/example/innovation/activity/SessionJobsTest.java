package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The session jobs: A9 scan-to-login on the web platform and A11 logout and forced re-login, from
 * the main screen (MainTabActivity) and its settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainTabActivity> main;

    @Before
    public void startBackend() {
        backend = Backend.start();
        Session.signIn();
    }

    @After
    public void stopBackend() throws Exception {
        if (main != null) {
            main.destroy();
        }
        backend.shutdown();
    }

    private static void tap(Activity activity, int id) {
        Backend.tap(activity.findViewById(id));
    }

    private Intent nextStartedOf(Class<?> screen) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
        assertNotNull(screen.getSimpleName() + " not started", intent);
        return intent;
    }

    /** The exit prompt (PromptDialogFragment) the screen shows. */
    private static AlertDialog exitPrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && "您将退出应用，是否确定？".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A9 Scan-to-login on the web platform
    @Test
    public void scanToLoginOnTheWebPlatform() {
        SharedPrefUtils.setString(app, "pwd", "Secret#123");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        tap(main.get(), R.id.ib_message);
        Intent scan = nextStartedOf(CaptureActivity.class);
        shadowOf(main.get()).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("barCode", "uuid=ab12,type=3"));

        Intent confirm = nextStartedOf(CodeLogin.class);
        assertEquals("ab12", confirm.getStringExtra("uuid"));
        assertEquals("3", confirm.getStringExtra("type"));
        backend.raw("app/scanCode/appScanner", "{\"code\":10000,\"msg\":\"登录成功\",\"data\":null}");
        CodeLogin screen = Robolectric.buildActivity(CodeLogin.class, confirm).setup().get();
        tap(screen, R.id.tv_login);
        Map<String, String> form = backend.form("app/scanCode/appScanner");
        assertEquals("inspector", form.get("loginName"));
        assertEquals("Secret#123", form.get("password"));
        assertEquals("1", form.get("platform"));
        assertEquals("ab12", form.get("uuid"));
        assertEquals("3", form.get("type"));
        Backend.await(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("登录成功"));
    }

    // A9: a scanned code whose only comma ends it still opens the confirmation, with no type.
    @Test
    public void scanToLoginWithATrailingComma() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        tap(main.get(), R.id.ib_message);
        Intent scan = nextStartedOf(CaptureActivity.class);
        shadowOf(main.get()).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("barCode", "uuid=ab12,"));
        Intent confirm = nextStartedOf(CodeLogin.class);
        assertEquals("ab12", confirm.getStringExtra("uuid"));
        assertEquals("", confirm.getStringExtra("type"));
    }

    // A9: a refused scan leaves the confirmation open with the server's words; 取消 closes it.
    @Test
    public void scanToLoginRefused() {
        backend.fail("app/scanCode/appScanner", 500, "二维码已过期", "null");
        Intent confirm = new Intent(app, CodeLogin.class).putExtra("uuid", "ab12").putExtra("type", "3");
        CodeLogin screen = Robolectric.buildActivity(CodeLogin.class, confirm).setup().get();
        tap(screen, R.id.tv_login);
        Backend.await(() -> "二维码已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        tap(screen, R.id.tv_cancel);
        assertTrue(screen.isFinishing());
    }

    // A11 Logout and forced re-login: from the settings screen (side menu 设置, then 退出登录)
    @Test
    public void logoutFromTheSettings() {
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        tap(main.get(), R.id.ll_set);
        ActivityController<SetActivity> settings = Robolectric.buildActivity(SetActivity.class, nextStartedOf(SetActivity.class)).setup();
        tap(settings.get(), R.id.btn_exit);
        press(exitPrompt(), AlertDialog.BUTTON_POSITIVE);

        assertFalse(SharedPrefUtils.getBooelan(app, "isAutoLogin", true));
        assertEquals("", SharedPrefUtils.getString(app, "node", "1"));
        assertEquals("", SharedPrefUtils.getString(app, "token", ""));
        assertEquals("", SharedPrefUtils.getString(app, "code", ""));
        Intent login = nextStartedOf(LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(settings.get().isFinishing());
        settings.destroy();
    }

    // A11: Back on the main screen asks first; 取消 keeps the session, 确定 ends it and closes the app.
    @Test
    public void backOnTheMainScreenAsksBeforeLoggingOut() {
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        press(exitPrompt(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.get().isFinishing());
        assertEquals("tok", SharedPrefUtils.getString(app, "token", ""));

        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        press(exitPrompt(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.get().isFinishing());
        assertEquals("", SharedPrefUtils.getString(app, "token", ""));
        assertFalse(SharedPrefUtils.getBooelan(app, "isAutoLogin", true));
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertFalse(LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    // A11: a rejected session (40001, 40002, 20001, 40010 without a system code) sends the user to login.
    @Test
    public void rejectedSessionSendsTheUserToLogin() {
        String[][] cases = {
                {"40001", "登录超时，请重新登录!"},
                {"40002", "您的账号已在其他设备登录,请重新登录!"},
                {"20001", "账号不存在"},
                {"40010", "token已失效，请重新登录!"},
        };
        for (String[] rejection : cases) {
            backend.fail("app/informationConfig/findInformationOrg", Integer.parseInt(rejection[0]), "", "\"\"");
            main = Robolectric.buildActivity(MainTabActivity.class).setup();
            MainTabActivity screen = main.get();
            Backend.await(screen::isFinishing);
            assertTrue(rejection[0], ShadowToast.showedToast(rejection[1]));
            nextStartedOf(LoginActivity.class);
            main.destroy();
            main = null;
        }
    }

    // A11: 40010 naming a system fetches that system's token instead of logging out.
    @Test
    public void expiredSystemTokenIsRenewed() {
        backend.fail("app/informationConfig/findInformationOrg", 40010, "", "\"5\"")
                .ok("zsacom/authentication/getTokenByAppId", "[{\"systemCode\":\"5\",\"tokenName\":\"zsaToken5\",\"tokenValue\":\"v5\"}]");
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        Backend.await(() -> SharedPrefUtils.getString(app, "tokenArray", "").contains("zsaToken5")
                && backend.requests("zsacom/authentication/getTokenByAppId").stream()
                .anyMatch(r -> r.getBody().clone().readUtf8().contains("systemCode=5")));
        assertFalse(main.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
