package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;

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

import java.time.Duration;

import java.util.Map;

/**
 * Account jobs around the password and the bound phone: A3 forced password change, A5 forgotten
 * password, A6 first-login password and phone, A7 bind / change phone, A8 password change.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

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

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(android.app.Activity activity, int id) {
        Backend.tap(activity.findViewById(id));
    }

    /** The shown dialog with that title, or null. */
    static AlertDialog shownAlert(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** The next started activity, skipping those the main screen starts on its own. */
    private Intent nextStartedOf(Class<?> screen) {
        Intent intent;
        do {
            intent = nextStarted();
        } while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
        assertNotNull(screen.getSimpleName() + " not started", intent);
        return intent;
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    // A3 Forced password change after login (code 8888)
    @Test
    public void forcedPasswordChangeAfterLogin() {
        backend.ok("app/system/getUrl", "{\"node\":\"1\"}")
                .fail("app/system/logins", 8888, "请修改初始密码", "\"55\"");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_userName, "inspector");
        type(login, R.id.et_pwd, "old");
        ((CheckBox) login.findViewById(R.id.cb_xy)).setChecked(true);
        tap(login, R.id.tv_login);
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent change = nextStarted();
        assertEquals(ModiyPwdActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("55", change.getStringExtra("userId"));
        assertEquals("inspector", SharedPrefUtils.getString(app, "account", ""));

        backend.ok("app/user/updatePassword", "null");
        ModiyPwdActivity screen = Robolectric.buildActivity(ModiyPwdActivity.class, change).setup().get();
        assertEquals("修改密码", screen.tvTitle.getText().toString());
        type(screen, R.id.et_pwd, "old");
        type(screen, R.id.et_newpwd, "New#Pass1");
        type(screen, R.id.et_repwd, "New#Pass1");
        tap(screen, R.id.tv_submit);

        Map<String, String> form = backend.form("app/user/updatePassword");
        assertEquals("55", form.get("id"));
        assertEquals("1", form.get("encrypt"));
        assertTrue(form.get("newPassword").length() > 20);
        assertNotEquals("New#Pass1", form.get("newPassword"));
        Backend.await(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // A3: the new password must be strong and typed twice alike; a refusal shows the server's words.
    @Test
    public void forcedPasswordChangeChecksTheNewPassword() {
        Intent intent = new Intent(app, ModiyPwdActivity.class).putExtra("userId", "55");
        ModiyPwdActivity screen = Robolectric.buildActivity(ModiyPwdActivity.class, intent).setup().get();
        type(screen, R.id.et_pwd, "old");
        type(screen, R.id.et_newpwd, "weakpass");
        tap(screen, R.id.tv_submit);
        assertEquals("密码必须同时包含大写字母、小写字母、数字、特殊字符，密码长度必须8位以上", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_newpwd, "New#Pass1");
        type(screen, R.id.et_repwd, "New#Pass2");
        tap(screen, R.id.tv_submit);
        assertEquals("两次密码输入不同", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/user/updatePassword").isEmpty());

        backend.fail("app/user/updatePassword", 500, "原密码错误", "null");
        type(screen, R.id.et_repwd, "New#Pass1");
        tap(screen, R.id.tv_submit);
        Backend.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.isFinishing());
    }

    // A5 Forgot password (reset by SMS)
    @Test
    public void forgottenPasswordIsResetBySms() {
        backend.ok("app/system/getUrl", "{\"node\":\"4\"}")
                .ok("app/system/forceLogout", "null")
                .ok("app/system/updatePasswordNew", "null");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_userName, "inspector");
        tap(login, R.id.tv_forget_pwd);
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent find = nextStarted();
        assertEquals(NextFindPwd.class.getName(), find.getComponent().getClassName());
        assertEquals("4", SharedPrefUtils.getString(app, "node", ""));

        NextFindPwd screen = Robolectric.buildActivity(NextFindPwd.class, find).setup().get();
        assertEquals("找回密码", screen.tvTitle.getText().toString());
        type(screen, R.id.et_phone, "13800000000");
        tap(screen, R.id.tv_getcode);
        Map<String, String> code = backend.form("app/system/forceLogout");
        assertEquals("inspector", code.get("userName"));
        assertEquals("1", code.get("encrypt"));
        assertTrue(code.get("phone").length() > 20);
        Backend.await(() -> screen.tvGetcode.getText().toString().endsWith("秒后可重新发送"));

        type(screen, R.id.et_code, "123456");
        type(screen, R.id.et_pwd, "New#Pass1");
        type(screen, R.id.et_pwd2, "New#Pass1");
        tap(screen, R.id.tv_ok);
        Map<String, String> reset = backend.form("app/system/updatePasswordNew");
        assertEquals("123456", reset.get("code"));
        assertTrue(reset.get("password").length() > 20);
        assertTrue(reset.get("confirmPassword").length() > 20);
        Backend.await(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // A5: a wrong phone, differing passwords or a missing code stop the reset; a refusal is shown.
    @Test
    public void forgottenPasswordChecksItsFields() {
        NextFindPwd screen = Robolectric.setupActivity(NextFindPwd.class);
        type(screen, R.id.et_phone, "1380000");
        tap(screen, R.id.tv_getcode);
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_pwd, "New#Pass1");
        type(screen, R.id.et_pwd2, "New#Pass2");
        tap(screen, R.id.tv_ok);
        assertEquals("新密码与确认密码不一致，核对后再输入。", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_pwd2, "New#Pass1");
        type(screen, R.id.et_phone, "13800000000");
        tap(screen, R.id.tv_ok);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/system/updatePasswordNew").isEmpty());

        backend.fail("app/system/updatePasswordNew", 500, "验证码错误", "null");
        type(screen, R.id.et_code, "000000");
        tap(screen, R.id.tv_ok);
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.isFinishing());
    }

    // A6 First login: set new password and bind phone
    @Test
    public void firstLoginSetsAPasswordAndBindsAPhone() {
        Session.signIn();
        SharedPrefUtils.setString(app, "initial", "1");
        SharedPrefUtils.setString(app, "isFrom", "1");
        backend.ok("app/system/initialization", "null");
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        AlertDialog prompt = shownAlert("温馨提示！");
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStartedOf(BindPhoneAndUpdatePwd.class);

        BindPhoneAndUpdatePwd screen = Robolectric.buildActivity(BindPhoneAndUpdatePwd.class, intent).setup().get();
        type(screen, R.id.et_phone, "13800000000");
        tap(screen, R.id.tv_getcode);
        Map<String, String> code = backend.form("app/system/initialization");
        assertEquals("inspector", code.get("userName"));
        assertEquals("", code.get("code"));
        Backend.await(() -> screen.tvGetcode.getText().toString().endsWith("秒后可重新发送"));

        type(screen, R.id.et_code, "123456");
        type(screen, R.id.et_pwd, "New#Pass1");
        type(screen, R.id.et_pwd2, "New#Pass1");
        tap(screen, R.id.tv_ok);
        Backend.await(() -> backend.requests("app/system/initialization").size() == 2);
        Map<String, String> done = backend.form("app/system/initialization");
        assertEquals("123456", done.get("code"));
        assertEquals("1", done.get("encrypt"));
        assertTrue(done.get("newPassword").length() > 20);
        Backend.await(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.destroy();
    }

    // A6: putting the change off turns auto-login off; only an initial password asks at all.
    @Test
    public void firstLoginPromptCanBePutOffOnce() {
        Session.signIn();
        SharedPrefUtils.setString(app, "isFrom", "1");
        SharedPrefUtils.setBoolean(app, "isAutoLogin", true);
        SharedPrefUtils.setString(app, "initial", "0");
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        assertNull(shownAlert("温馨提示！"));
        main.destroy();

        SharedPrefUtils.setString(app, "initial", "1");
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        AlertDialog prompt = shownAlert("温馨提示！");
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SharedPrefUtils.getBooelan(app, "isAutoLogin", true));
        main.destroy();
    }

    // A7 Bind / change bound phone (from the settings screen, which reloads the number afterwards)
    @Test
    public void bindAPhoneFromTheSettings() {
        Session.signIn();
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        backend.ok("app/system/phones", "\"0\"").ok("app/system/bindingCellPhone", "null");
        ActivityController<SetActivity> settings = Robolectric.buildActivity(SetActivity.class).setup();
        SetActivity set = settings.get();
        Backend.await(() -> backend.requests("app/system/phones").size() == 1);
        assertEquals("绑定手机号", set.bindData.getText().toString());
        tap(set, R.id.btn_bindPhone);
        Intent intent = nextStartedOf(BindPhoneAct.class);
        assertEquals(200, intent.getIntExtra("flag", 0));

        BindPhoneAct screen = Robolectric.buildActivity(BindPhoneAct.class, intent).setup().get();
        assertEquals("绑定手机号", screen.tvTitle.getText().toString());
        type(screen, R.id.et_phone, "13800000000");
        tap(screen, R.id.tv_getcode);
        Map<String, String> code = backend.form("app/system/bindingCellPhone");
        assertEquals("", code.get("code"));
        assertEquals("7", code.get("updateBy"));
        Backend.await(() -> screen.tvGetcode.getText().toString().endsWith("秒后可重新发送"));

        backend.ok("app/system/phones", "\"138****0000\"");
        type(screen, R.id.et_code, "123456");
        tap(screen, R.id.tv_bind);
        Backend.await(() -> backend.requests("app/system/bindingCellPhone").size() == 2);
        assertEquals("123456", backend.form("app/system/bindingCellPhone").get("code"));
        Backend.await(screen::isFinishing);
        Intent result = nextStartedOf(UPdatePhoneActResult.class);
        UPdatePhoneActResult done = Robolectric.buildActivity(UPdatePhoneActResult.class, result).setup().get();
        assertEquals("绑定成功", done.tv_sucess.getText().toString());

        Backend.await(() -> "更绑手机号".equals(set.bindData.getText().toString()));
        assertEquals("138****0000", set.tvShowphone.getText().toString());
        settings.destroy();
        main.destroy();
    }

    // A7: when the platform requires a phone (isPhone / zsaGov = "1"), the main screen insists on binding one.
    @Test
    public void requiredPhoneIsBoundFromTheMainScreen() {
        Session.signIn();
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"keyName\":\"zsaGov\",\"keyValue\":\"1\"}]}")
                .ok("app/system/initialization", "null");
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        Backend.await(() -> shownAlert("注意！") != null);
        AlertDialog prompt = shownAlert("注意！");
        assertEquals(android.view.View.GONE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStartedOf(BindPhoneAct.class);
        assertEquals(90, intent.getIntExtra("flag", 0));

        BindPhoneAct screen = Robolectric.buildActivity(BindPhoneAct.class, intent).setup().get();
        type(screen, R.id.et_phone, "13800000000");
        tap(screen, R.id.tv_getcode);
        assertEquals("", backend.form("app/system/initialization").get("code"));
        type(screen, R.id.et_code, "123456");
        tap(screen, R.id.tv_bind);
        Backend.await(() -> backend.requests("app/system/initialization").size() == 2);
        assertEquals("123456", backend.form("app/system/initialization").get("code"));
        Backend.await(screen::isFinishing);
        assertEquals("13800000000", SharedPrefUtils.getString(app, "phoneAll", ""));
        Intent back = nextStartedOf(MainTabActivity.class);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        main.destroy();
    }

    // A7: an optional binding can be put off (auto-login then ends); a known phone is not asked for.
    @Test
    public void optionalPhoneBindingCanBePutOff() {
        Session.signIn();
        SharedPrefUtils.setBoolean(app, "isAutoLogin", true);
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"keyName\":\"zsaGov\",\"keyValue\":\"0\"}]}");
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        Backend.await(() -> shownAlert("注意！") != null);
        shownAlert("注意！").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SharedPrefUtils.getBooelan(app, "isAutoLogin", true));
        main.destroy();

        SharedPrefUtils.setString(app, "phone", "138****0000");
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        Backend.await(() -> backend.requests("app/dictionary/getDictionaryByType").stream()
                .filter(r -> r.getBody().clone().readUtf8().contains("type=isPhone")).count() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shownAlert("注意！"));
        main.destroy();
    }

    // A7: a bound phone is changed through the other route; the result page says so and closes.
    @Test
    public void changeTheBoundPhone() {
        Session.signIn();
        backend.ok("app/system/untieThePhone", "null");
        Intent intent = new Intent(app, BindPhoneAct.class).putExtra("flag", -1);
        BindPhoneAct screen = Robolectric.buildActivity(BindPhoneAct.class, intent).setup().get();
        assertEquals("更绑手机号", screen.tvTitle.getText().toString());
        type(screen, R.id.et_phone, "13900000000");
        tap(screen, R.id.tv_bind);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_code, "123456");
        tap(screen, R.id.tv_bind);
        assertEquals("123456", backend.form("app/system/untieThePhone").get("code"));
        Backend.await(screen::isFinishing);

        Intent result = nextStartedOf(UPdatePhoneActResult.class);
        assertEquals(180, result.getIntExtra("flag", 0));
        UPdatePhoneActResult done = Robolectric.buildActivity(UPdatePhoneActResult.class, result).setup().get();
        assertEquals("更绑成功", done.tv_sucess.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(done.isFinishing());
    }

    // A8 Change password (logged in)
    @Test
    public void changePasswordFromTheSettings() {
        Session.signIn();
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        ActivityController<SetActivity> settings = Robolectric.buildActivity(SetActivity.class).setup();
        tap(settings.get(), R.id.btn_modiy);
        Intent intent = nextStartedOf(InnerModiyPwdActivity.class);

        backend.ok("app/user/updatePassword", "null");
        InnerModiyPwdActivity screen = Robolectric.buildActivity(InnerModiyPwdActivity.class, intent).setup().get();
        type(screen, R.id.et_pwd, "Old#Pass1");
        type(screen, R.id.et_newpwd, "Old#Pass1");
        tap(screen, R.id.tv_submit);
        assertTrue(ShadowToast.showedToast("新密码与原密码一样，请重新输入"));
        type(screen, R.id.et_newpwd, "New#Pass1");
        type(screen, R.id.et_repwd, "New#Pass2");
        tap(screen, R.id.tv_submit);
        assertTrue(ShadowToast.showedToast("新密码与确认密码不一致"));
        assertTrue(backend.requests("app/user/updatePassword").isEmpty());

        type(screen, R.id.et_repwd, "New#Pass1");
        tap(screen, R.id.tv_submit);
        Map<String, String> form = backend.form("app/user/updatePassword");
        assertEquals("7", form.get("id"));
        assertEquals("Old#Pass1", form.get("oldPassword"));
        assertEquals("New#Pass1", form.get("newPassword"));
        Backend.await(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        settings.destroy();
        main.destroy();
    }
}
