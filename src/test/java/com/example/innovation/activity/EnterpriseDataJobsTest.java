package com.example.innovation.activity;

import static com.example.innovation.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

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

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * D Enterprise data maintenance: the 资料编辑 hub (DataManagementActivity, opened from the
 * enterprise home with the enterprise's picture, level and name; the chosen enterprise is stored as
 * "jydId") and the screens its tiles open.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseDataJobsTest {

    private static final String UPLOAD = "zsaImg/fastDfs/uploadFast";
    private static final String UPLOAD_MARKED = "zsaImg/fastDfs/uploadFastNew2";

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
        SharedPrefUtils.setString(app, "jydId", "321");
        SharedPrefUtils.setString(app, "sellerName", "阳光餐厅");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopBackend() throws Exception {
        // Runs what the last taps posted (ButterKnife re-enables its clicks through the looper).
        shadowOf(Looper.getMainLooper()).idle();
        backend.shutdown();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Intent nextStarted(Class<?> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void layOut(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** Opens the hub as the enterprise home's 资料编辑 does and taps a tile. */
    private DataManagementActivity tapHubTile(int tile) {
        Intent hub = new Intent(app, DataManagementActivity.class)
                .putExtra("imgs", "logo/1.png").putExtra("leave", "A").putExtra("fullName", "阳光餐厅");
        DataManagementActivity screen = open(DataManagementActivity.class, hub);
        tap(screen.findViewById(tile));
        return screen;
    }

    /** Opens the certificate list and taps edit on its one row. */
    private ModifyCertificateUploadingActivity editTheListedCertificate() {
        CertificateUploadingActivity certificates = open(CertificateUploadingActivity.class,
                new Intent(app, CertificateUploadingActivity.class).putExtra("fromWhere", 1));
        RecyclerView rows = certificates.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        layOut(rows);
        tap(rows.getChildAt(0).findViewById(R.id.btn_edit));
        return open(ModifyCertificateUploadingActivity.class,
                nextStarted(ModifyCertificateUploadingActivity.class));
    }

    /** Picks a picture from the album through the photo list's add slot, as the user would. */
    private File pickPhoto(Activity screen, RecyclerView photos) throws Exception {
        layOut(photos);
        tap(photos.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        Intent album = shadowOf(app).getNextStartedActivity();
        File picture = File.createTempFile("pick", ".png", app.getCacheDir());
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        return picture;
    }

    /** The multipart upload's body, as text. */
    private String upload(int index) {
        return upload(UPLOAD, index);
    }

    private String upload(String route, int index) {
        Backend.await(() -> backend.requests(route).size() > index);
        RecordedRequest request = backend.requests(route).get(index);
        return request.getBody().clone().readString(StandardCharsets.UTF_8);
    }

    private static void assertPart(String body, String name, String value) {
        assertTrue(name + " in " + body, body.contains("name=\"" + name + "\"\r\nContent-Length: " + value.getBytes(StandardCharsets.UTF_8).length + "\r\n\r\n" + value + "\r\n"));
    }

    // D1 Enterprise certificates upload / edit
    @Test
    public void enterpriseCertificatesUpload() throws Exception {
        Session.signIn("appEnterpriseCertificate:select", "appEnterpriseCertificate:delete");
        tapHubTile(R.id.enterprise_license_upload);
        Intent list = nextStarted(CertificateUploadingActivity.class);
        assertEquals(1, list.getIntExtra("fromWhere", 0));

        backend.ok("app/organization/selectOrganizationLicense", "{\"licenseno\":\"91330100\",\"licenseImg\":\"lic/1.jpg\","
                + "\"permitnumberno\":\"JY133\",\"permitnumberImg\":\"\",\"licensePeriod\":\"2026-01-01\"}");
        CertificateUploadingActivity certificates = open(CertificateUploadingActivity.class, list);
        Map<String, String> form = backend.form("app/organization/selectOrganizationLicense");
        assertEquals("321", form.get("organizationId"));
        assertEquals("appEnterpriseCertificate:select", form.get("permissionCode"));
        RecyclerView rows = certificates.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 2);
        layOut(rows);
        assertEquals("JY133", text(rows.getChildAt(1), R.id.business_license_number));
        assertEquals("2026-01-01", text(rows.getChildAt(1), R.id.jkz_number));

        tap(certificates.findViewById(R.id.ib_add));
        Intent add = nextStarted(QiyeCertificateUploadActivity.class);
        assertEquals("[\"licenseno\",\"permitnumberno\"]", add.getStringExtra("chosed"));

        backend.raw(UPLOAD, "{\"code\":10000,\"data\":\"id%2F2024%2Ffront.jpg\"}")
                .ok("app/organization/updateOrganizationLicense", "null");
        QiyeCertificateUploadActivity upload = open(QiyeCertificateUploadActivity.class, add);
        assertEquals("法人身份证号码", text(upload, R.id.no_title));
        type(upload, R.id.business_license_number, "330102199001011234");
        pickPhoto(upload, upload.findViewById(R.id.business_license_photo_recycler_view));
        tap(upload.findViewById(R.id.btnSure));

        String picture = upload(0);
        assertTrue(picture.contains("filename=\"IMG_"));
        assertPart(picture, "groupType", "idPhoto");
        assertPart(picture, "node", "1");
        form = backend.form("app/organization/updateOrganizationLicense");
        assertEquals("321", form.get("organizationId"));
        assertEquals("330102199001011234", form.get("idcard"));
        assertEquals("id/2024/front.jpg", form.get("idcardImg"));
        assertEquals("appEnterpriseCertificate:delete", form.get("permissionCode"));
        Backend.await(upload::isFinishing);
        assertEquals("上传成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(upload).getResultIntent().getBooleanExtra("changeData", false));
    }

    /** Picks the first choice of the wheel the last tap opened. */
    private void confirmWheel() {
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_button));
    }

    // The hub's tiles open their screens only with their ":select" code; the QR code needs none.
    @Test
    public void hubTilesNeedTheirSelectPermission() {
        Session.signIn("appSuSecurity:select");
        DataManagementActivity hub = tapHubTile(R.id.enterprise_real_show);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.not_limits), ShadowToast.getTextOfLatestToast());

        tap(hub.findViewById(R.id.safety_officer_registration));
        assertEquals("dataManagement", nextStarted(AdminListActivity.class).getStringExtra("from"));
        tap(hub.findViewById(R.id.btn_zxing_management));
        Intent qr = nextStarted(ZxingGenerateActivity.class);
        assertEquals("logo/1.png", qr.getStringExtra("imgs"));
        assertEquals("A", qr.getStringExtra("leave"));
        assertEquals("阳光餐厅", qr.getStringExtra("fullName"));
    }

    // Without the ":delete" code the data screens only show.
    @Test
    public void dataScreensAreReadOnlyWithoutTheDeletePermission() {
        Session.signIn("appEnterpriseCertificate:select", "appEnterpriseView:select", "appEnterpriseInformation:select",
                "appFoodSafety:select", "appHomemadeFood:select");
        assertEquals(View.GONE, open(CertificateUploadingActivity.class, new Intent(app, CertificateUploadingActivity.class)
                .putExtra("fromWhere", 1)).findViewById(R.id.ib_add).getVisibility());
        assertEquals(View.GONE, open(EnterpriseRealShowActivity.class, new Intent(app, EnterpriseRealShowActivity.class))
                .findViewById(R.id.btnSure).getVisibility());
        EnterpriseInformationEditorActivity info = open(EnterpriseInformationEditorActivity.class,
                new Intent(app, EnterpriseInformationEditorActivity.class));
        assertEquals(View.GONE, info.findViewById(R.id.btnSure).getVisibility());
        assertFalse(info.findViewById(R.id.name_of_store).isEnabled());
        // The editor's loads (dictionaries, then the organization) end before the backend stops.
        Backend.await(() -> true);
        assertEquals(View.GONE, open(ActivitySecurityUndertaking.class, new Intent(app, ActivitySecurityUndertaking.class))
                .findViewById(R.id.btnSure).getVisibility());
        assertEquals(View.GONE, open(AddHFIActivity.class, new Intent(app, AddHFIActivity.class))
                .findViewById(R.id.btnSure).getVisibility());
    }

    // D1: from the licence warning (mode 2) a new certificate is saved under the warning's code.
    @Test
    public void certificateAddedFromTheWarningUsesTheWarningPermission() {
        Session.signIn("appLicenseEarlyWarning:select", "appLicenseEarlyWarning:delete");
        backend.ok("app/organization/selectOrganizationLicense", "{}")
                .ok("app/organization/updateOrganizationLicense", "null");
        CertificateUploadingActivity certificates = open(CertificateUploadingActivity.class,
                new Intent(app, CertificateUploadingActivity.class).putExtra("fromWhere", 2));
        assertEquals("appLicenseEarlyWarning:select", backend.form("app/organization/selectOrganizationLicense").get("permissionCode"));
        tap(certificates.findViewById(R.id.ib_add));
        QiyeCertificateUploadActivity upload = open(QiyeCertificateUploadActivity.class, nextStarted(QiyeCertificateUploadActivity.class));
        type(upload, R.id.business_license_number, "91330100");
        tap(upload.findViewById(R.id.btnSure));
        Map<String, String> form = backend.form("app/organization/updateOrganizationLicense");
        assertEquals("91330100", form.get("licenseno"));
        assertEquals("appLicenseEarlyWarning:delete", form.get("permissionCode"));
    }

    // D1: editing a certificate without new pictures keeps the stored ones.
    @Test
    public void certificateEditKeepsTheStoredPictures() {
        Session.signIn("appEnterpriseCertificate:select", "appEnterpriseCertificate:delete");
        backend.ok("app/organization/selectOrganizationLicense", "{\"idcard\":\"3301**********1234\",\"icardAll\":\"330102199001011234\","
                + "\"idcardImg\":\"id/a.jpg,,id/b.jpg\"}")
                .ok("app/organization/updateOrganizationLicense", "null");
        ModifyCertificateUploadingActivity edit = editTheListedCertificate();
        assertEquals("330102199001011234", text(edit, R.id.business_license_number));
        type(edit, R.id.business_license_number, "330102199001015678");
        tap(edit.findViewById(R.id.btnSure));

        Map<String, String> form = backend.form("app/organization/updateOrganizationLicense");
        assertEquals("330102199001015678", form.get("idcard"));
        assertEquals("id/a.jpg,id/b.jpg", form.get("idcardImg"));
        Backend.await(edit::isFinishing);
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(edit).getResultCode());
    }

    // D1: a save that fails can be tried again; the new picture goes out once, and the save is sent.
    @Test
    public void certificateEditRetriesAFailedSave() throws Exception {
        Session.signIn("appEnterpriseCertificate:select", "appEnterpriseCertificate:delete");
        backend.ok("app/organization/selectOrganizationLicense", "{\"idcard\":\"3301**********1234\",\"icardAll\":\"330102199001011234\","
                + "\"idcardImg\":\"\"}")
                .raw(UPLOAD, "{\"code\":10000,\"data\":\"id%2Fnew.jpg\"}")
                .fail("app/organization/updateOrganizationLicense", 20000, "保存失败", "null");
        ModifyCertificateUploadingActivity edit = editTheListedCertificate();
        pickPhoto(edit, edit.findViewById(R.id.business_license_photo_recycler_view));
        tap(edit.findViewById(R.id.btnSure));
        assertEquals("id/new.jpg", backend.form("app/organization/updateOrganizationLicense").get("idcardImg"));
        Backend.await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));

        backend.ok("app/organization/updateOrganizationLicense", "null");
        tap(edit.findViewById(R.id.btnSure));
        assertEquals("id/new.jpg", backend.form("app/organization/updateOrganizationLicense").get("idcardImg"));
        Backend.await(edit::isFinishing);
    }

    // D2 Enterprise real-scene photos
    @Test
    public void enterpriseRealScenePhotos() throws Exception {
        Session.signIn("appEnterpriseView:select", "appEnterpriseView:delete");
        tapHubTile(R.id.enterprise_real_show);
        backend.ok("app/dictionary/selectGroupByType", "[{\"value\":\"门店\",\"item\":[{\"id\":\"11\",\"keyValue\":\"门头\"}]}]")
                .ok("app/organization/getImgByType", "[]")
                .raw(UPLOAD, "{\"code\":10000,\"data\":\"env%2F2.jpg\"}")
                .ok("app/organization/saveImg", "null");
        EnterpriseRealShowActivity photos = open(EnterpriseRealShowActivity.class, nextStarted(EnterpriseRealShowActivity.class));
        assertEquals("jydtp", backend.form("app/dictionary/selectGroupByType").get("type"));
        Map<String, String> form = backend.form("app/organization/getImgByType");
        assertEquals("11", form.get("type"));
        assertEquals("321", form.get("organizationId"));
        assertEquals("门店照片", text(photos, R.id.btn_show));
        // A store photo type takes one picture.
        pickPhoto(photos, photos.findViewById(R.id.photo_recycler_view));
        tap(photos.findViewById(R.id.btnSure));
        assertPart(upload(0), "groupType", "idPhoto");
        form = backend.form("app/organization/saveImg");
        assertEquals("11", form.get("type"));
        assertEquals("env/2.jpg", form.get("imgs"));
        assertEquals("7", form.get("createUser"));
        assertEquals("appEnterpriseView:delete", form.get("permissionCode"));
        Backend.await(() -> app.getString(R.string.upload_success_up_other_img).equals(ShadowToast.getTextOfLatestToast()));
    }

    // D2: a photo type that comes without an id can be picked, and the type list opened and dragged again.
    @Test
    public void realScenePhotoTypeWithoutAnIdCanBePicked() {
        Session.signIn("appEnterpriseView:select");
        backend.ok("app/dictionary/selectGroupByType", "[{\"value\":\"门店\",\"item\":[{\"id\":\"11\",\"keyValue\":\"门头\"},{\"keyValue\":\"后厨\"}]}]");
        EnterpriseRealShowActivity photos = open(EnterpriseRealShowActivity.class, new Intent(app, EnterpriseRealShowActivity.class));
        backend.form("app/organization/getImgByType");
        tap(photos.findViewById(R.id.btnScreen));
        ViewGroup types = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.chose_listView);
        tap(((ViewGroup) types.getChildAt(0).findViewById(R.id.myGridView)).getChildAt(1));
        assertEquals("后厨", text(photos, R.id.btn_show));
        tap(photos.findViewById(R.id.btnScreen));
        types.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        types.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 20, 60, 0));
        types.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 20, 60, 0));
        assertEquals("门店照片", text(types.getChildAt(0), R.id.label));
    }

    // D3 Enterprise information editing
    @Test
    public void enterpriseInformationEditing() {
        Session.signIn("appEnterpriseInformation:select", "appEnterpriseInformation:delete");
        tapHubTile(R.id.enterprise_information_editor);
        backend.ok("app/labelItem/selectList", "[{\"id\":\"3\",\"keyValue\":\"学校食堂\"}]")
                .ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"id\":\"83\",\"keyValue\":\"营业\"}]}")
                .ok("app/labelItem/getByOrganizationId", "[{\"id\":\"3\"}]")
                .ok("app/organization/selectOrganizationMessage", "{\"organizationId\":\"321\",\"name\":\"阳光餐饮有限公司\","
                        + "\"fullName\":\"阳光餐厅\",\"operatState\":\"83\",\"operatStateName\":\"营业\",\"enterpriseType\":\"83\","
                        + "\"reperson\":\"刘一\",\"telAll\":\"13800000000\",\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\","
                        + "\"areaName\":\"西湖区\",\"streetName\":\"北山街道\",\"detailAddress\":\"1号\"}")
                .ok("app/labelItem/updateOrganizationLabel", "null")
                .ok("app/organization/updateOrganizationDetail", "null");
        EnterpriseInformationEditorActivity info = open(EnterpriseInformationEditorActivity.class,
                nextStarted(EnterpriseInformationEditorActivity.class));
        Backend.await(() -> "阳光餐厅".equals(text(info, R.id.name_of_store)));
        assertEquals("321", backend.form("app/organization/selectOrganizationMessage").get("organizationId"));
        assertEquals("浙江省杭州市西湖区北山街道", text(info, R.id.btn_chose_street));
        assertEquals("13800000000", text(info, R.id.input_phone));

        type(info, R.id.input_phone, "13900000000");
        tap(info.findViewById(R.id.btnSure));
        Map<String, String> form = backend.form("app/organization/updateOrganizationDetail");
        assertEquals("321", form.get("organizationId"));
        assertEquals("13900000000", form.get("tel"));
        assertEquals("83", form.get("operatState"));
        assertEquals("浙江省杭州市西湖区北山街道1号", form.get("fullAddress"));
        assertEquals("appEnterpriseInformation:delete", form.get("permissionCode"));
        assertEquals("3", backend.form("app/labelItem/updateOrganizationLabel").get("labelIds"));
        Backend.await(info::isFinishing);
        assertEquals(app.getString(R.string.ed_success), ShadowToast.getTextOfLatestToast());
    }

    // D4 Employee management
    @Test
    public void employeeManagement() throws Exception {
        Session.signIn("appEmployeeManagement:select", "appEmployeeManagement:delete");
        tapHubTile(R.id.employee_management);
        backend.ok("app/kitchen/appEmployeeData", "{\"totalPage\":3,\"needNum\":2,\"realNum\":1,\"list\":[{\"id\":\"81\","
                + "\"name\":\"陈厨\",\"departmentName\":\"后厨\",\"healthStatus\":1,\"healthBegindate\":\"2024-01-01\","
                + "\"healthTime\":\"2024-12-31\"}],\"sysList\":[]}")
                .ok("app/department/selectOrganizationDepartment", "[{\"id\":\"5\",\"name\":\"后厨\"}]");
        EmployeeManagementActivity staff = open(EmployeeManagementActivity.class, nextStarted(EmployeeManagementActivity.class));
        Map<String, String> form = backend.form("app/kitchen/appEmployeeData");
        assertEquals("321", form.get("organizationId"));
        assertEquals("appEmployeeManagement:select", form.get("permissionCode"));
        RecyclerView list = staff.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        assertEquals("陈厨", text(list.getChildAt(1), R.id.tv_name));
        assertEquals("有效期：2024-01-01~2024-12-31", text(list.getChildAt(1), R.id.tv_health_time));
        list.getChildAt(1).performClick();
        assertEquals("81", nextStarted(AddEmployeeActivity.class).getStringExtra("zhid"));

        tap(staff.findViewById(R.id.ib_add));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hand));
        Intent add = nextStarted(AddEmployeeActivity.class);
        assertEquals("321", add.getStringExtra("orgId"));

        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"id\":\"2\",\"keyValue\":\"高中\"}]}")
                .raw(UPLOAD, "{\"code\":10000,\"data\":\"health%2F81.jpg\"}")
                .ok("app/userOrganization/save", "null");
        AddEmployeeActivity employee = open(AddEmployeeActivity.class, add);
        Backend.await(() -> backend.requests("app/dictionary/getDictionaryByType").size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        type(employee, R.id.name, "王小二");
        tap(employee.findViewById(R.id.tv_education));
        confirmWheel();
        assertEquals("高中", text(employee, R.id.tv_education));
        tap(employee.findViewById(R.id.ehc_time_begin));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        pickPhoto(employee, employee.findViewById(R.id.photo_recycler_view));
        tap(employee.findViewById(R.id.btnSure));

        assertPart(upload(0), "groupType", "shortPeriod");
        form = backend.form("app/userOrganization/save");
        assertEquals("321", form.get("organizationId"));
        assertEquals("王小二", form.get("name"));
        assertEquals("2", form.get("education"));
        assertEquals("1", form.get("healthStatus"));
        assertEquals("health/81.jpg", form.get("healthImg"));
        assertEquals(text(employee, R.id.ehc_time), form.get("healthTime"));
        Backend.await(employee::isFinishing);
        assertEquals(1, shadowOf(employee).getResultCode());
    }

    // D4: a new employee needs a name, an education and, with a health certificate, its validity
    // and photo.
    @Test
    public void newEmployeeFormIsChecked() {
        Session.signIn("appEmployeeManagement:select", "appEmployeeManagement:delete");
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"id\":\"2\",\"keyValue\":\"高中\"}]}");
        AddEmployeeActivity employee = open(AddEmployeeActivity.class, new Intent(app, AddEmployeeActivity.class)
                .putExtra("is", true).putExtra("isFrom", "1").putExtra("orgId", "321"));
        Backend.await(() -> backend.requests("app/dictionary/getDictionaryByType").size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        tap(employee.findViewById(R.id.btnSure));
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());
        type(employee, R.id.name, "王小二");
        tap(employee.findViewById(R.id.btnSure));
        assertEquals("请选择文化程度", ShadowToast.getTextOfLatestToast());
        tap(employee.findViewById(R.id.tv_education));
        confirmWheel();
        tap(employee.findViewById(R.id.btnSure));
        assertEquals("请添加健康证有效期", ShadowToast.getTextOfLatestToast());
        tap(employee.findViewById(R.id.ehc_time_begin));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        tap(employee.findViewById(R.id.btnSure));
        assertEquals("请添加健康证照片", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/userOrganization/save").isEmpty());
    }

    // D4: a scanned health certificate starts a new employee with its details filled in.
    @Test
    public void employeeFromAScannedHealthCertificate() {
        Session.signIn("appEmployeeManagement:select", "appEmployeeManagement:delete");
        backend.ok("app/kitchen/appEmployeeData", "{\"list\":[],\"sysList\":[]}")
                .ok("app/department/selectOrganizationDepartment", "[]")
                .ok("app/dictionary/getDictionaryByType", "{\"items\":[]}")
                .ok("app/QRCode/scanQRCode", "{\"name\":\"李四\",\"sex\":\"女\",\"number\":\"JK001\","
                        + "\"mechanism\":\"西湖区疾控中心\",\"date\":\"2024-03-01\"}");
        EmployeeManagementActivity staff = open(EmployeeManagementActivity.class, new Intent(app, EmployeeManagementActivity.class));
        tap(staff.findViewById(R.id.ib_add));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_capacity));
        Intent scan = nextStarted(CaptureActivity.class);
        assertTrue(scan.getStringExtra("scanUrl").endsWith("app/QRCode/scanQRCode"));
        shadowOf(staff).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("barCode", "https://hc.example/q?c=JK001"));

        assertEquals("https://hc.example/q?c=JK001", backend.form("app/QRCode/scanQRCode").get("url"));
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        AddEmployeeActivity employee = open(AddEmployeeActivity.class, nextStarted(AddEmployeeActivity.class));
        assertEquals("李四", text(employee, R.id.name));
        assertTrue(((android.widget.RadioButton) employee.findViewById(R.id.radio2)).isChecked());
        assertEquals("JK001", text(employee, R.id.et_jkzCode));
        assertEquals("2025-02-28", text(employee, R.id.ehc_time));
    }

    // D4: departments are kept from the employee form; shared ones stay as they are.
    @Test
    public void employeeDepartmentsAreManagedFromTheForm() {
        Session.signIn("appEmployeeManagement:select", "appEmployeeManagement:delete");
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[]}")
                .ok("app/department/selectOrganizationDepartment", "[{\"id\":\"5\",\"name\":\"后厨\",\"organizationId\":\"-1\"},"
                        + "{\"id\":\"6\",\"name\":\"面点\",\"organizationId\":\"321\"}]")
                .ok("app/department/insert", "\"添加成功\"")
                .ok("app/teamGroup/select", "[]");
        AddEmployeeActivity employee = open(AddEmployeeActivity.class, new Intent(app, AddEmployeeActivity.class)
                .putExtra("is", true).putExtra("isFrom", "1").putExtra("orgId", "321"));
        tap(employee.findViewById(R.id.department));
        Intent departments = nextStarted(BumenListActivity.class);
        assertEquals("321", departments.getStringExtra("orgId"));

        BumenListActivity list = open(BumenListActivity.class, departments);
        android.widget.ListView rows = list.findViewById(R.id.lv);
        Backend.await(() -> rows.getAdapter().getCount() == 2);
        layOut(rows);
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        assertEquals("只允许操作自己添加的部门哦！", ShadowToast.getTextOfLatestToast());

        tap(list.findViewById(R.id.ib_add));
        Dialog name = ShadowDialog.getLatestDialog();
        tap(name.findViewById(R.id.btn_pos));
        assertEquals("请输入添加部门名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.txt_msg)).setText("凉菜");
        tap(name.findViewById(R.id.btn_pos));
        Map<String, String> form = backend.form("app/department/insert");
        assertEquals("凉菜", form.get("name"));
        assertEquals("321", form.get("organizationId"));
        assertEquals("appEmployeeManagement:delete", form.get("permissionCode"));
        backend.form("app/department/selectOrganizationDepartment");
        Backend.await(() -> rows.getAdapter().getCount() == 2);
        layOut(rows);

        rows.performItemClick(rows.getChildAt(1), 1, 0);
        assertEquals(1000, shadowOf(list).getResultCode());
        shadowOf(employee).receiveResult(departments, 1000, shadowOf(list).getResultIntent());
        assertEquals("面点", text(employee, R.id.department));
        assertEquals("6", backend.form("app/teamGroup/select").get("departmentId"));
    }

    // D5 Food-safety administrators
    @Test
    public void foodSafetyAdministrators() {
        Session.signIn("appSuSecurity:select", "appSuSecurity:delete");
        tapHubTile(R.id.safety_officer_registration);
        backend.ok("app/securityPersonne/selectSecurityPersonneList", "{\"rows\":[{\"id\":56,\"name\":\"王芳\",\"phone\":\"138****0000\"}]}")
                .ok("app/securityPersonne/selectSecurityPersonneById", "{\"id\":56,\"name\":\"王芳\",\"sex\":\"1\",\"type\":\"1\","
                        + "\"phone\":\"138****0000\",\"phoneAll\":\"13800000000\",\"organizationName\":\"阳光餐厅\"}")
                .ok("app/securityPersonne/updateSecurityPersonne", "null");
        AdminListActivity admins = open(AdminListActivity.class, nextStarted(AdminListActivity.class));
        Map<String, String> form = backend.form("app/securityPersonne/selectSecurityPersonneList");
        assertEquals("321", form.get("organizationId"));
        assertEquals("appSuSecurity:select", form.get("permissionCode"));
        assertEquals(View.VISIBLE, admins.findViewById(R.id.ib_add).getVisibility());
        RecyclerView list = admins.findViewById(R.id.admin_rv);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        assertEquals("王芳", text(list.getChildAt(0), R.id.tv_name));
        tap(list.getChildAt(0));

        AdminDetailActivity admin = open(AdminDetailActivity.class, nextStarted(AdminDetailActivity.class));
        assertEquals("56", backend.form("app/securityPersonne/selectSecurityPersonneById").get("personId"));
        Backend.await(() -> "阳光餐厅".equals(text(admin, R.id.tv_address)));
        assertEquals("B", text(admin, R.id.tv_classify));
        assertFalse(admin.findViewById(R.id.et_name).isEnabled());
        tap(admin.findViewById(R.id.tv_save));
        assertEquals("13800000000", text(admin, R.id.et_phone));
        type(admin, R.id.et_name, "王芳芳");
        tap(admin.findViewById(R.id.tv_save));

        form = backend.form("app/securityPersonne/updateSecurityPersonne");
        assertEquals("56", form.get("securityId"));
        assertEquals("王芳芳", form.get("name"));
        assertEquals("1", form.get("sex"));
        assertEquals("13800000000", form.get("phone"));
        assertEquals("appSuSecurity:delete", form.get("permissionCode"));
        Backend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // D5: a camera photo is kept for the administrator; when its upload returns no path the
    // record is not saved.
    @Test
    public void administratorIsNotSavedWhenThePhotoGetsNoPath() throws Exception {
        Session.signIn("appSuSecurity:select", "appSuSecurity:delete");
        backend.ok("app/securityPersonne/selectSecurityPersonneList", "{\"rows\":[{\"id\":56,\"name\":\"王芳\"}]}")
                .ok("app/securityPersonne/selectSecurityPersonneById", "{\"id\":56,\"name\":\"王芳\",\"sex\":\"1\",\"type\":\"1\","
                        + "\"phone\":\"138****0000\",\"phoneAll\":\"13800000000\",\"organizationName\":\"阳光餐厅\",\"img\":\"admin/56.jpg\"}")
                .raw(UPLOAD, "{\"code\":10000,\"data\":\"\"}")
                .ok("app/securityPersonne/updateSecurityPersonne", "null");
        AdminListActivity admins = open(AdminListActivity.class, new Intent(app, AdminListActivity.class).putExtra("from", "dataManagement"));
        RecyclerView list = admins.findViewById(R.id.admin_rv);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        tap(list.getChildAt(0));
        AdminDetailActivity admin = open(AdminDetailActivity.class, nextStarted(AdminDetailActivity.class));
        Backend.await(() -> "阳光餐厅".equals(text(admin, R.id.tv_address)));
        tap(admin.findViewById(R.id.tv_save));
        shadowOf(admin).callOnActivityResult(909, Activity.RESULT_OK, Backend.pickedPhoto());
        assertEquals(View.VISIBLE, admin.findViewById(R.id.pic_layout).getVisibility());
        tap(admin.findViewById(R.id.tv_save));

        upload(0);
        Backend.await(() -> "保存失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.requests("app/securityPersonne/updateSecurityPersonne").isEmpty());
    }

    // D5: from data management an administrator is deleted after confirming; from the sunshine
    // publicity the list only shows.
    @Test
    public void administratorsAreDeletedOnlyFromDataManagement() {
        Session.signIn("appSuSecurity:select", "appSuSecurity:delete", "appPeoplePublicity:select");
        backend.ok("app/securityPersonne/selectSecurityPersonneList", "{\"rows\":[{\"id\":56,\"name\":\"王芳\"}]}")
                .ok("app/securityPersonne/deleteSecurityPersonne", "null");
        AdminListActivity admins = open(AdminListActivity.class, new Intent(app, AdminListActivity.class).putExtra("from", "dataManagement"));
        RecyclerView list = admins.findViewById(R.id.admin_rv);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        list.getChildAt(0).performLongClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        Map<String, String> form = backend.form("app/securityPersonne/deleteSecurityPersonne");
        assertEquals("56", form.get("securityId"));
        assertEquals("321", form.get("organizationId"));
        assertEquals("appSuSecurity:delete", form.get("permissionCode"));

        AdminListActivity publicity = open(AdminListActivity.class, new Intent(app, AdminListActivity.class)
                .putExtra("from", "sunshine").putExtra("sellerId", "400"));
        assertEquals("400", backend.form("app/securityPersonne/selectSecurityPersonneList").get("organizationId"));
        assertEquals(View.GONE, publicity.findViewById(R.id.ib_add).getVisibility());
        RecyclerView shown = publicity.findViewById(R.id.admin_rv);
        Backend.await(() -> shown.getAdapter().getItemCount() == 1);
        layOut(shown);
        assertFalse(shown.getChildAt(0).performLongClick());
        tap(shown.getChildAt(0));
        Intent detail = nextStarted(AdminDetailActivity.class);
        assertEquals("sunshine", detail.getStringExtra("from"));
        assertEquals(View.GONE, open(AdminDetailActivity.class, detail).findViewById(R.id.tv_save).getVisibility());
    }

    // D6 Food-safety undertaking letter
    @Test
    public void foodSafetyUndertakingLetter() throws Exception {
        Session.signIn("appFoodSafety:select", "appFoodSafety:delete");
        tapHubTile(R.id.security_undertaking);
        backend.ok("app/organization/selectOrganizationSafety", "{\"safetyBookImg\":\"book/old.jpg\"}")
                .raw(UPLOAD, "{\"code\":10000,\"data\":\"book%2Fnew.jpg\"}")
                .ok("app/organization/updateOrganizationSafety", "null");
        ActivitySecurityUndertaking letter = open(ActivitySecurityUndertaking.class, nextStarted(ActivitySecurityUndertaking.class));
        assertEquals("321", backend.form("app/organization/selectOrganizationSafety").get("organizationId"));
        RecyclerView photos = letter.findViewById(R.id.photo_recycler_view2);
        Backend.await(() -> photos.getAdapter().getItemCount() == 2);
        tap(letter.findViewById(R.id.btnSure));
        assertEquals("book/old.jpg", backend.form("app/organization/updateOrganizationSafety").get("safetyBookImg"));
        Backend.await(letter::isFinishing);
        assertEquals(app.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast());
    }

    // D6: a photo picked over the stored letter is uploaded, and its path replaces the stored one.
    @Test
    public void photoPickedOverTheStoredLetterIsUploadedAndSaved() throws Exception {
        Session.signIn("appFoodSafety:select", "appFoodSafety:delete");
        backend.ok("app/organization/selectOrganizationSafety", "{\"safetyBookImg\":\"book/old.jpg\"}")
                .raw(UPLOAD, "{\"code\":10000,\"data\":\"book%2Fnew.jpg\"}")
                .ok("app/organization/updateOrganizationSafety", "null");
        ActivitySecurityUndertaking letter = open(ActivitySecurityUndertaking.class, new Intent(app, ActivitySecurityUndertaking.class));
        RecyclerView photos = letter.findViewById(R.id.photo_recycler_view2);
        Backend.await(() -> photos.getAdapter().getItemCount() == 2);
        shadowOf(letter).callOnActivityResult(188, Activity.RESULT_OK, Backend.pickedPhoto());
        assertEquals(3, photos.getAdapter().getItemCount());
        tap(letter.findViewById(R.id.btnSure));
        assertEquals("book/new.jpg", backend.form("app/organization/updateOrganizationSafety").get("safetyBookImg"));
        assertEquals(1, backend.requests(UPLOAD).size());
        Backend.await(letter::isFinishing);
    }

    // D7 Supplier / partner registration: a supplier found by its licence, then the partnership.
    @Test
    public void supplierRegistration() throws Exception {
        Session.signIn("appCollaborators:select", "appCollaborators:delete");
        backend.ok("app/partnership/selectPartnershipOrganizationListByOrganizationId", "{\"rows\":[],\"total\":0}")
                .ok("app/partnership/selectOrganizationDetailByLicenseno", "{\"id\":\"66\",\"fullName\":\"鲜蔬配送有限公司\","
                        + "\"licenseno\":\"9133\",\"permitnumberno\":\"JY1\",\"licenseImg\":\"lic/66.jpg\"}");
        CooperativeFirmListActivity partners = open(CooperativeFirmListActivity.class, new Intent(app, CooperativeFirmListActivity.class));
        tap(partners.findViewById(R.id.tv_save));
        AddCooperativeFirmActivity firm = open(AddCooperativeFirmActivity.class, nextStarted(AddCooperativeFirmActivity.class));
        type(firm, R.id.business_license_number, "9133");
        tap(firm.findViewById(R.id.btn_search));
        assertEquals("9133", backend.form("app/partnership/selectOrganizationDetailByLicenseno").get("licenseno"));
        Backend.await(() -> "鲜蔬配送有限公司".equals(text(firm, R.id.enterprise_name)));
        assertEquals(View.VISIBLE, firm.findViewById(R.id.btn_next).getVisibility());
        tap(firm.findViewById(R.id.btn_next));
        Intent next = nextStarted(AddCooperativeFirmNextActivity.class);
        assertEquals("66", next.getStringExtra("gysId"));
        assertEquals("JY1", next.getStringExtra("permitnumberno"));

        backend.ok("app/dictionary/selectGroupList", "[{\"id\":\"35\",\"value\":\"食材供应商\",\"type\":\"zyss\"}]")
                .ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"id\":\"7\",\"keyValue\":\"蔬菜\"}]}")
                .raw(UPLOAD, "{\"code\":10000,\"data\":\"partner%2Fdoc.jpg\"}")
                .ok("app/partnership/insertPartnership", "null");
        AddCooperativeFirmNextActivity contact = open(AddCooperativeFirmNextActivity.class, next);
        assertEquals("27", backend.form("app/dictionary/selectGroupList").get("id"));
        Backend.await(() -> "食材供应商".equals(text(contact, R.id.enterprise_type)));
        assertEquals("zyss", backend.form("app/dictionary/getDictionaryByType").get("type"));
        type(contact, R.id.responsible_person, "赵经理");
        type(contact, R.id.contact_information, "13700000000");
        type(contact, R.id.id_card, "330102198001011234");
        ViewGroup ingredients = contact.findViewById(R.id.chose_listView);
        Backend.await(() -> ((android.widget.ListView) ingredients).getAdapter().getCount() > 0);
        layOut(ingredients);
        ViewGroup tags = ingredients.getChildAt(0).findViewById(R.id.labelGridView);
        tap(tags.getChildAt(0));
        pickPhoto(contact, contact.findViewById(R.id.photo_recycler_id_card));
        pickPhoto(contact, contact.findViewById(R.id.photo_recycler_view_cooperation_agreement));
        tap(contact.findViewById(R.id.btnSure));

        upload(1);
        Map<String, String> form = backend.form("app/partnership/insertPartnership");
        assertEquals("35", form.get("type"));
        assertEquals("66", form.get("organizationProvideId"));
        assertEquals("321", form.get("organizationReceiveId"));
        assertEquals("7", form.get("majorGoodsId"));
        assertEquals("蔬菜", form.get("majorGoods"));
        assertEquals("赵经理", form.get("provideName"));
        assertEquals("partner/doc.jpg", form.get("provideIdcodeImg"));
        assertEquals("partner/doc.jpg", form.get("compactImg"));
        assertEquals("appCollaborators:delete", form.get("permissionCode"));
        Backend.await(contact::isFinishing);
    }

    // D7: the partnership needs its contact, the main ingredients and both pictures.
    @Test
    public void partnerContactFormIsChecked() {
        Session.signIn("appCollaborators:select", "appCollaborators:delete");
        backend.ok("app/dictionary/selectGroupList", "[]");
        AddCooperativeFirmNextActivity contact = open(AddCooperativeFirmNextActivity.class,
                new Intent(app, AddCooperativeFirmNextActivity.class).putExtra("gysId", "66"));
        tap(contact.findViewById(R.id.btnSure));
        assertEquals("请输入负责人姓名", ShadowToast.getTextOfLatestToast());
        type(contact, R.id.responsible_person, "赵经理");
        tap(contact.findViewById(R.id.btnSure));
        assertEquals("请输入负责人联系电话", ShadowToast.getTextOfLatestToast());
        type(contact, R.id.contact_information, "13700000000");
        type(contact, R.id.id_card, "330102198001011234");
        tap(contact.findViewById(R.id.btnSure));
        assertEquals("请输入主要提供食材", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(UPLOAD).isEmpty());
    }

    // D7: when the ID card picture comes back without a body, the partnership is not sent and no
    // further picture is uploaded.
    @Test
    public void partnerIsNotSentAfterAnEmptyUpload() throws Exception {
        Session.signIn("appCollaborators:select", "appCollaborators:delete");
        backend.ok("app/dictionary/selectGroupList", "[{\"id\":\"35\",\"value\":\"食材供应商\",\"type\":\"zyss\"}]")
                .ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"id\":\"7\",\"keyValue\":\"蔬菜\"}]}")
                .raw(UPLOAD, "")
                .ok("app/partnership/insertPartnership", "null");
        AddCooperativeFirmNextActivity contact = open(AddCooperativeFirmNextActivity.class,
                new Intent(app, AddCooperativeFirmNextActivity.class).putExtra("gysId", "66"));
        Backend.await(() -> "食材供应商".equals(text(contact, R.id.enterprise_type)));
        type(contact, R.id.responsible_person, "赵经理");
        type(contact, R.id.contact_information, "13700000000");
        type(contact, R.id.id_card, "330102198001011234");
        ViewGroup ingredients = contact.findViewById(R.id.chose_listView);
        Backend.await(() -> ((android.widget.ListView) ingredients).getAdapter().getCount() > 0);
        layOut(ingredients);
        tap(((ViewGroup) ingredients.getChildAt(0).findViewById(R.id.labelGridView)).getChildAt(0));
        pickPhoto(contact, contact.findViewById(R.id.photo_recycler_id_card));
        pickPhoto(contact, contact.findViewById(R.id.photo_recycler_view_cooperation_agreement));
        tap(contact.findViewById(R.id.btnSure));

        upload(0);
        Backend.await(() -> "网络传输失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.requests(UPLOAD).size());
        assertTrue(backend.requests("app/partnership/insertPartnership").isEmpty());
        assertFalse(contact.isFinishing());
    }

    // D8 Home-made food ingredients: the pictures are watermarked and sent to the marked route.
    @Test
    public void homeMadeFoodIngredients() throws Exception {
        Session.signIn("appHomemadeFood:select", "appHomemadeFood:delete");
        tapHubTile(R.id.homemade_food_ingredients);
        backend.ok("app/organization/selectOrganizationHomeMadeFood", "{\"homemadeImg\":\"hfi/1.jpg,\"}")
                .raw(UPLOAD_MARKED, "{\"code\":10000,\"data\":\"hfi%2F2.jpg\"}")
                .ok("app/organization/updateOrganizationHomeMadeFood", "null");
        AddHFIActivity food = open(AddHFIActivity.class, nextStarted(AddHFIActivity.class));
        assertEquals("321", backend.form("app/organization/selectOrganizationHomeMadeFood").get("organizationId"));
        RecyclerView photos = food.findViewById(R.id.photo_recycler_view);
        Backend.await(() -> photos.getAdapter().getItemCount() == 2);
        pickPhoto(food, photos);
        tap(food.findViewById(R.id.btnSure));

        String picture = upload(UPLOAD_MARKED, 0);
        assertPart(picture, "groupType", "other");
        assertPart(picture, "node", "1");
        Map<String, String> form = backend.form("app/organization/updateOrganizationHomeMadeFood");
        assertEquals(",hfi/2.jpg,hfi/1.jpg", form.get("homemadeImg"));
        assertEquals("appHomemadeFood:delete", form.get("permissionCode"));
        Backend.await(food::isFinishing);
    }

    // D9 One-enterprise-one-code QR: the code leads to the enterprise's public page; a long press
    // saves it.
    @Test
    public void enterpriseQrCode() throws Exception {
        Session.signIn();
        ZxingGenerateActivity code = open(ZxingGenerateActivity.class, new Intent(app, ZxingGenerateActivity.class)
                .putExtra("imgs", "").putExtra("leave", "A").putExtra("fullName", "阳光餐厅"));
        assertEquals("年度评级：A", text(code, R.id.tv_zxing_leave));
        ImageView image = code.findViewById(R.id.test);
        Backend.await(() -> image.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertTrue(link, link.endsWith("statusweb/yhyd/index.html#/company/baseinfo?id=321"));

        image.performLongClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> "保存成功！".equals(text(code, R.id.tv_save_sucess)));
    }
}
