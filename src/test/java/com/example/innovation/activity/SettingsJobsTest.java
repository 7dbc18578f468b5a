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
import android.app.ProgressDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.service.MyDownloadManager;
import com.example.innovation.utils.SharedPrefUtils;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/**
 * The settings hub and what it opens: A4 agreement pages (the taps that open them), A10 account
 * deletion request, A12 personal profile, A13 version check and update, A14 about, A15 settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static final String NEW_VERSION = "{\"code\":999,\"versionInfo\":\"修复已知问题\",\"versionNum\":\"2.2.0\","
            + "\"fdownloadaddress\":\"https://www.download.example/app.apk\",\"isforceupdate\":\"0\"}";

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainTabActivity> main;
    private ActivityController<SetActivity> settings;

    @Before
    public void startBackend() {
        backend = Backend.start();
        Session.signIn();
    }

    @After
    public void stopBackend() throws Exception {
        if (settings != null) {
            settings.destroy();
        }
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

    /** The main screen, then its side menu's 设置 (as the app reaches the settings). */
    private SetActivity openSettings() {
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        tap(main.get(), R.id.ll_set);
        settings = Robolectric.buildActivity(SetActivity.class, nextStartedOf(SetActivity.class)).setup();
        return settings.get();
    }

    private static AlertDialog shownAlert(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A15 Settings: push switch and bound-phone status (and the entries to the other jobs)
    @Test
    public void settingsShowTheBoundPhoneAndOpenTheirScreens() {
        backend.ok("app/system/phones", "\"138****0000\"");
        SetActivity set = openSettings();
        assertEquals("inspector", backend.form("app/system/phones").get("userName"));
        Backend.await(() -> "更绑手机号".equals(set.bindData.getText().toString()));
        assertEquals(View.VISIBLE, set.tvShowphone.getVisibility());
        assertEquals("138****0000", set.tvShowphone.getText().toString());
        tap(set, R.id.btn_bindPhone);
        assertEquals(-1, nextStartedOf(BindPhoneAct.class).getIntExtra("flag", 0));

        tap(set, R.id.btn_about);
        nextStartedOf(AboutActivity.class);
        tap(set, R.id.btn_version_information);
        nextStartedOf(VersionInformationActivity.class);
        tap(set, R.id.btnLogout);
        nextStartedOf(LogOffActivity.class);

        // The push switch starts on (pref 0); turning it off shows the waiting dialog until the push
        // SDK answers (its callback service calls back what the screen handed it; here a failure),
        // and the settings opened again show it off.
        CheckBox push = set.findViewById(R.id.btn_on_or_off);
        assertTrue(push.isChecked());
        Dialog before = ShadowDialog.getLatestDialog();
        push.performClick();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting != before && waiting instanceof ProgressDialog && waiting.isShowing());
        PushAgent.getInstance(app).getCallback().onFailure("503.2", "accs channel disabled!");
        assertFalse(waiting.isShowing());
        settings.destroy();
        settings = Robolectric.buildActivity(SetActivity.class).setup();
        assertFalse(((CheckBox) settings.get().findViewById(R.id.btn_on_or_off)).isChecked());
    }

    // A15: without a bound phone the row offers to bind one; a failed query shows the server's words.
    @Test
    public void settingsWithoutABoundPhone() {
        backend.ok("app/system/phones", "\"0\"");
        SetActivity set = openSettings();
        Backend.await(() -> "绑定手机号".equals(set.bindData.getText().toString()));
        assertEquals(View.GONE, set.tvShowphone.getVisibility());
        settings.destroy();

        backend.fail("app/system/phones", 500, "查询失败", "null");
        settings = Robolectric.buildActivity(SetActivity.class).setup();
        Backend.await(() -> ShadowToast.showedToast("查询失败"));
    }

    // A4 Read user agreement / privacy policy (the links of the settings and login screens)
    @Test
    public void agreementLinksOpenTheirPages() {
        SetActivity set = openSettings();
        tap(set, R.id.btn_protocol);
        Intent privacy = nextStartedOf(NewWebViewActivity.class);
        assertEquals("隐私政策", privacy.getStringExtra("title_text"));
        assertTrue(privacy.getStringExtra("url").endsWith("statusweb/h5/govAgreement/privacy.html"));
        tap(set, R.id.btn_protocol_user);
        Intent user = nextStartedOf(NewWebViewActivity.class);
        assertEquals("用户协议", user.getStringExtra("title_text"));
        assertTrue(user.getStringExtra("url").endsWith("statusweb/h5/govAgreement/index.html"));

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.tv_protocol_user);
        Intent page = nextStartedOf(NativeWebViewActivity.class);
        NativeWebViewActivity web = Robolectric.buildActivity(NativeWebViewActivity.class, page).setup().get();
        assertEquals("用户协议", web.tvTitle.getText().toString());
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl()
                .endsWith("statusweb/h5/govAgreement/index.html"));
    }

    // A10 Account deletion request
    @Test
    public void accountDeletionIsRequested() {
        backend.ok("app/system/insertLogoutMessage", "null");
        SetActivity set = openSettings();
        tap(set, R.id.btnLogout);
        LogOffActivity screen = Robolectric.buildActivity(LogOffActivity.class, nextStartedOf(LogOffActivity.class)).setup().get();
        assertEquals("注销账号", screen.tvTitle.getText().toString());
        screen.rgReason.check(R.id.rb3);
        tap(screen, R.id.btnSure);

        Map<String, String> form = backend.form("app/system/insertLogoutMessage");
        assertEquals("3", form.get("logoutReason"));
        assertEquals("7", form.get("userId"));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账号注销申请需要核实，请耐心等待！", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        dialog.findViewById(R.id.btn_pos).performClick();
        assertTrue(screen.isFinishing());
    }

    // A10: a refused request says it was not sent and keeps the screen open; untouched, the reason is 1.
    @Test
    public void accountDeletionRefusedKeepsTheScreenOpen() {
        backend.fail("app/system/insertLogoutMessage", 500, "提交失败", "null");
        LogOffActivity screen = Robolectric.setupActivity(LogOffActivity.class);
        tap(screen, R.id.btnSure);
        assertEquals("1", backend.form("app/system/insertLogoutMessage").get("logoutReason"));
        Backend.await(() -> ShadowToast.showedToast("提交失败，请稍后重试"));
        assertFalse(screen.isFinishing());
    }

    // A12 Personal profile view / edit
    @Test
    public void profileIsShownEditedAndSaved() {
        backend.ok("app/user/selectById", "{\"id\":\"7\",\"zhName\":\"张三\",\"loginName\":\"inspector\",\"phone\":\"138****0000\","
                        + "\"icard\":\"330102********1234\",\"icardAll\":\"330102199001011234\",\"icons\":\"u/p.jpg\",\"rank\":\"科员\"}")
                .ok("app/user/updateUser", "null");
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        tap(main.get(), R.id.rl_headIcon);
        Intent open = nextStartedOf(PersonalInfoActivity.class);
        assertEquals(0, shadowOf(main.get()).getNextStartedActivityForResult().requestCode);

        PersonalInfoActivity screen = Robolectric.buildActivity(PersonalInfoActivity.class, open).setup().get();
        Map<String, String> query = backend.form("app/user/selectById");
        assertEquals("7", query.get("id"));
        assertEquals("12", query.get("organizationId"));
        Backend.await(() -> "张三".equals(screen.userName.getText().toString()));
        assertEquals("330102********1234", screen.idCard.getText().toString());
        assertEquals("138****0000", screen.phone.getText().toString());
        assertFalse(screen.userName.isEnabled());

        tap(screen, R.id.tv_save);
        assertEquals("保存", screen.tvSave.getText().toString());
        assertEquals("330102199001011234", screen.idCard.getText().toString());
        assertEquals(View.GONE, screen.llphone.getVisibility());
        screen.userName.setText("张四");
        backend.ok("app/user/selectById", "{\"id\":\"7\",\"zhName\":\"张四\",\"loginName\":\"inspector\",\"phone\":\"138****0000\","
                + "\"icard\":\"330102********1234\",\"icardAll\":\"330102199001011234\",\"icons\":\"u/p.jpg\",\"rank\":\"科员\"}");
        tap(screen, R.id.tv_save);

        Map<String, String> form = backend.form("app/user/updateUser");
        assertEquals("7", form.get("id"));
        assertEquals("张四", form.get("zhName"));
        assertEquals("330102199001011234", form.get("icard"));
        assertEquals("u/p.jpg", form.get("icons"));
        Backend.await(() -> ShadowToast.showedToast("保存成功"));
        // The saved profile is read back.
        Backend.await(() -> "330102********1234".equals(screen.idCard.getText().toString()));
        assertEquals("编辑", screen.tvSave.getText().toString());
        assertEquals("张四", SharedPrefUtils.getString(app, "username", ""));
        assertEquals(1, shadowOf(screen).getResultCode());

        // Back on the main screen, result 1 refreshes the side menu's name.
        shadowOf(main.get()).receiveResult(open, 1, null);
        assertEquals("张四", ((TextView) main.get().findViewById(R.id.tv_name)).getText().toString());
    }

    // A12: an empty name is refused before sending; a refused save shows the server's words.
    @Test
    public void profileNeedsAName() {
        backend.ok("app/user/selectById", "{\"id\":\"7\",\"zhName\":\"张三\",\"icardAll\":\"\"}")
                .fail("app/user/updateUser", 500, "身份证格式错误", "null");
        PersonalInfoActivity screen = Robolectric.setupActivity(PersonalInfoActivity.class);
        Backend.await(() -> "张三".equals(screen.userName.getText().toString()));
        tap(screen, R.id.tv_save);
        screen.userName.setText("");
        tap(screen, R.id.tv_save);
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/user/updateUser").isEmpty());

        screen.userName.setText("张三");
        tap(screen, R.id.tv_save);
        Backend.await(() -> "身份证格式错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存", screen.tvSave.getText().toString());
    }

    // A12: a new photo (here from the album) is uploaded first and its stored path saved as the avatar.
    @Test
    public void newPhotoIsUploadedThenSaved() throws Exception {
        backend.ok("app/user/selectById", "{\"id\":\"7\",\"zhName\":\"张三\",\"icons\":\"u/p.jpg\"}")
                .raw("zsaImg/fastDfs/uploadFast", "{\"code\":10000,\"data\":\"u%2Fnew.jpg\"}")
                .ok("app/user/updateUser", "null");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        PersonalInfoActivity screen = Robolectric.setupActivity(PersonalInfoActivity.class);
        Backend.await(() -> "张三".equals(screen.userName.getText().toString()));
        tap(screen, R.id.tv_save);
        tap(screen, R.id.iv_photo);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_album).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(188, album.requestCode);

        File photo = new File(app.getCacheDir(), "me.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK,
                com.luck.picture.lib.basic.PictureSelector.putIntentResult(picked));
        tap(screen, R.id.tv_save);

        Map<String, String> form = backend.form("app/user/updateUser");
        assertEquals("u/new.jpg", form.get("icons"));
        String upload = backend.requests("zsaImg/fastDfs/uploadFast").get(0).getBody().readUtf8();
        assertTrue(upload.contains("personalInfo"));
        assertTrue(upload.contains("filename=\"IMG_"));
    }

    // A13 App version check and update: the main screen offers it, the download service installs it
    @Test
    public void newVersionIsOfferedDownloadedAndInstalled() throws Exception {
        backend.ok("app/version/getLastVersion", NEW_VERSION);
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        Map<String, String> query = backend.form("app/version/getLastVersion");
        assertEquals("215", query.get("versionCode"));
        assertEquals("2.1.5", query.get("versionName"));
        Backend.await(() -> shownAlert("发现新版本 2.2.0") != null);
        AlertDialog offer = shownAlert("发现新版本 2.2.0");
        assertEquals("修复已知问题", shadowOf(offer).getMessage().toString());
        press(offer, AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowToast.showedToast("正在下载中"));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MyDownloadManager.class.getName(), start.getComponent().getClassName());
        assertEquals("https://www.download.example/app.apk", start.getStringExtra("downloadurl"));

        ServiceController<MyDownloadManager> service = Robolectric.buildService(MyDownloadManager.class, start).create().startCommand(0, 1);
        DownloadManager downloads = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        assertEquals(1, shadowDownloads.getRequestCount());
        long id = 0;
        while (shadowDownloads.getRequest(id) == null) {
            id++;
        }
        DownloadManager.Request request = shadowDownloads.getRequest(id);
        assertEquals("https://www.download.example/app.apk", shadowOf(request).getUri().toString());
        File apk = new File(shadowOf(request).getDestination().getPath());
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{1});
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        service.destroy();
    }

    // A13: a failed download is reported and installs nothing; no address, no download.
    @Test
    public void failedDownloadIsReported() {
        Intent start = new Intent(app, MyDownloadManager.class).putExtra("downloadurl", "https://www.download.example/app.apk");
        ServiceController<MyDownloadManager> service = Robolectric.buildService(MyDownloadManager.class, start).create().startCommand(0, 1);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE));
        long id = 0;
        while (downloads.getRequest(id) == null) {
            id++;
        }
        shadowOf(downloads.getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载失败！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();

        service = Robolectric.buildService(MyDownloadManager.class, new Intent(app, MyDownloadManager.class)).create().startCommand(0, 1);
        assertEquals("下载地址为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());
        service.destroy();
    }

    // A13: a forced update cannot be put off; no newer version offers nothing.
    @Test
    public void forcedUpdateHasNoLaterButton() {
        backend.ok("app/version/getLastVersion", NEW_VERSION.replace("\"isforceupdate\":\"0\"", "\"isforceupdate\":\"1\""));
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        Backend.await(() -> shownAlert("发现新版本 2.2.0") != null);
        AlertDialog offer = shownAlert("发现新版本 2.2.0");
        assertEquals(View.GONE, offer.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        main.destroy();

        backend.ok("app/version/getLastVersion", NEW_VERSION.replace("999", "215"));
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        Backend.await(() -> backend.requests("app/version/getLastVersion").size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shownAlert("发现新版本 2.2.0"));
    }

    // A13: the version screen shows the new version and downloads once storage may be written.
    @Test
    public void versionScreenOffersTheDownload() {
        backend.ok("app/version/getLastVersion", NEW_VERSION);
        VersionInformationActivity screen = Robolectric.setupActivity(VersionInformationActivity.class);
        assertEquals("食安助手  2.1.5", screen.version.getText().toString());
        Backend.await(() -> screen.versionContent.getText().toString().equals("更新内容:\n\n修复已知问题"));
        assertTrue(screen.btnUpdate.getText().toString().contains("新2.2.0"));

        tap(screen, R.id.btn_update);
        press(shownAlert("提示"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("请允许权限进行下载安装", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen, R.id.btn_update);
        press(shownAlert("提示"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("正在下载中", ShadowToast.getTextOfLatestToast());
        assertEquals("https://www.download.example/app.apk", shadowOf(app).getNextStartedService().getStringExtra("downloadurl"));
    }

    // A13: a permission request that is interrupted answers with no results; nothing starts.
    @Test
    public void interruptedPermissionRequestStartsNoDownload() {
        backend.ok("app/version/getLastVersion", NEW_VERSION);
        VersionInformationActivity screen = Robolectric.setupActivity(VersionInformationActivity.class);
        Backend.await(() -> screen.btnUpdate.getText().toString().contains("新2.2.0"));
        tap(screen, R.id.btn_update);
        press(shownAlert("提示"), AlertDialog.BUTTON_POSITIVE);
        int request = shadowOf(screen).getLastRequestedPermission().requestCode;

        screen.onRequestPermissionsResult(request, new String[0], new int[0]);
        assertNull(shadowOf(app).getNextStartedService());
    }

    // A13: with the installed version current, the button only says so.
    @Test
    public void versionScreenWhenUpToDate() {
        backend.ok("app/version/getLastVersion", NEW_VERSION.replace("999", "215"));
        VersionInformationActivity screen = Robolectric.setupActivity(VersionInformationActivity.class);
        Backend.await(() -> backend.requests("app/version/getLastVersion").size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen, R.id.btn_update);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals("版本更新", screen.btnUpdate.getText().toString());
    }

    // A14 About the app
    @Test
    public void aboutShowsTheServiceContacts() {
        backend.ok("app/dictionary/getAppInfo", "{\"tel1\":\"0571-88880000\",\"tel2\":\"\",\"qq\":\"123456\"}");
        SetActivity set = openSettings();
        tap(set, R.id.btn_about);
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, nextStartedOf(AboutActivity.class)).setup().get();
        assertEquals("关于我们", screen.tvTitle.getText().toString());
        Backend.await(() -> "客服1：0571-88880000\nQQ：123456".equals(screen.tvPhone.getText().toString()));
    }
}
