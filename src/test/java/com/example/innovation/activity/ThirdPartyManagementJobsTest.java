package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.helper.BaiduHelper;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONArray;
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
import java.util.ArrayList;
import java.util.Map;

/**
 * M Third-party co-management: the co-manager's own shops and their four registration steps
 * (BusinessManagementActivity, NewShopRegisterActivity, NewShopRegister2Activity,
 * CorporateLicenseActivity, ShopEnterpriseRealShowActivity), claiming nearby enterprises
 * (ThirdOrgClaimActivity) and the data of a co-managed enterprise (QiyeActivity checkType 5,
 * ThirdInfoManagementActivity and its screens).
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyManagementJobsTest {
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
        Session.signIn("appEnterpriseView:delete");
        SharedPrefUtils.setString(app, "roleId", "5");
        // as the main screen leaves the map SDK once the privacy terms were accepted at login
        SharedPrefUtils.setBoolean(app, "isReadXy", true);
        BaiduHelper.init(app);
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The location SDK reports a fix to the screen's listener. */
    private static void locate(Activity activity) throws Exception {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        ((AMapLocationListener) activity.getClass().getField("mLocationListener").get(activity)).onLocationChanged(fix);
    }

    private static Dialog shownDialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow().getDecorView().findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    private File photo(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Intent picked(File file) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        LocalMedia item = new LocalMedia();
        item.setPath(file.getAbsolutePath());
        media.add(item);
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media);
    }

    private static final String SHOPS = "{\"rows\":[{\"organizationId\":\"s1\",\"name\":\"好味餐厅\",\"checkStatus\":4,\"detailAddress\":\"文三路1号\","
            + "\"reperson\":\"王五\",\"tel\":\"13900000000\",\"createTime\":\"2024-02-01\"},"
            + "{\"organizationId\":\"s2\",\"name\":\"好运酒家\",\"checkStatus\":2}],\"total\":2}";

    // M1 New shop registration and management: the co-manager's shops, a rejected one sent for review again.
    @Test
    public void newShopRegistrationAndManagement() {
        backend.ok("app/sysOrganizationDsfxg/list", SHOPS);
        BusinessManagementActivity shops = Robolectric.buildActivity(BusinessManagementActivity.class).setup().get();

        Map<String, String> form = backend.form("app/sysOrganizationDsfxg/list");
        assertEquals("12", form.get("thirdSuperviseId"));
        assertEquals("7", form.get("createBy"));
        assertEquals("1", form.get("page"));
        RecyclerView rows = shops.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 2);
        laidOut(rows);
        View rejected = rows.getChildAt(0);
        View waiting = rows.getChildAt(1);
        assertEquals("不通过", text(rejected, R.id.tv_status));
        assertEquals("负责人：王五  13900000000", text(rejected, R.id.tv_person));
        assertEquals("待审核", text(waiting, R.id.tv_status));
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_submit).getVisibility());

        waiting.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        rejected.performClick();
        assertEquals("s1", shadowOf(app).getNextStartedActivity().getStringExtra("orgId"));

        backend.raw("app/sysOrganizationDsfxg/submitCheck", "{\"code\":10000,\"msg\":\"提交成功\",\"data\":\"\"}");
        int listed = backend.requests("app/sysOrganizationDsfxg/list").size();
        rejected.findViewById(R.id.tv_submit).performClick();
        shownDialogWith(R.id.btn_pos).findViewById(R.id.btn_pos).performClick();
        Map<String, String> submitted = backend.form("app/sysOrganizationDsfxg/submitCheck");
        assertEquals("s1", submitted.get("organizationId"));
        assertEquals("7", submitted.get("updateBy"));
        Backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> backend.requests("app/sysOrganizationDsfxg/list").size() > listed);

        shops.findViewById(R.id.iv_add).performClick();
        assertEquals(NewShopRegisterActivity.class.getName(), shadowOf(shops).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    // M1: the shop list's filters: all submitters and a review state.
    @Test
    public void shopListFilters() {
        backend.ok("app/sysOrganizationDsfxg/list", "{\"rows\":[]}");
        BusinessManagementActivity shops = Robolectric.buildActivity(BusinessManagementActivity.class).setup().get();
        Backend.await(() -> !backend.requests("app/sysOrganizationDsfxg/list").isEmpty());
        int sent = backend.requests("app/sysOrganizationDsfxg/list").size();
        shops.findViewById(R.id.second_condition).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pass).performClick();
        Backend.await(() -> backend.requests("app/sysOrganizationDsfxg/list").size() > sent);
        String body = backend.requests("app/sysOrganizationDsfxg/list").get(sent).getBody().clone().readUtf8();
        assertTrue(body.contains("checkStatus=3"));
        assertFalse(body.contains("createBy="));
        assertEquals("已通过", text(shops, R.id.tv_condition2));
    }

    // M1: a search after more shops were loaded asks for the first page of the matches.
    @Test
    public void shopSearchStartsAtTheFirstPage() {
        backend.ok("app/sysOrganizationDsfxg/list", SHOPS);
        BusinessManagementActivity shops = Robolectric.buildActivity(BusinessManagementActivity.class).setup().get();
        assertEquals("1", backend.form("app/sysOrganizationDsfxg/list").get("page"));
        shops.loadMore();
        assertEquals("2", backend.form("app/sysOrganizationDsfxg/list").get("page"));
        type(shops, R.id.et_search, "好味");
        click(shops.findViewById(R.id.btn_search));
        Map<String, String> search = backend.form("app/sysOrganizationDsfxg/list");
        assertEquals("好味", search.get("name"));
        assertEquals("1", search.get("page"));
    }

    // M1: an edited shop keeps its licence pictures, is saved and goes on to its business details.
    @Test
    public void editedShopGoesOnToItsBusinessDetails() {
        backend.ok("app/areaDsfxg/getListByOrgId", "[{\"id\":\"a1\",\"name\":\"一片区\"}]");
        backend.ok("app/sysOrganizationDsfxg/getDetailById", "{\"name\":\"好味餐厅\",\"fullName\":\"好味餐厅文三店\",\"registeredAddress\":\"文三路1号\","
                + "\"detailAddress\":\"文三路1号\",\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\",\"reperson\":\"王五\",\"tel\":\"139****0000\","
                + "\"telAll\":\"13900000000\",\"permitnumberno\":\"JY13301060000001\",\"licenseno\":\"913301060000000001\",\"superviseId\":\"88\","
                + "\"superviseName\":\"西湖区局\",\"enterpriseType\":\"59\",\"enterpriseTypeName\":\"学校食堂\",\"lng\":\"120.1\",\"lat\":\"30.2\","
                + "\"districtId\":\"a1\",\"permitnumberImg\":\"img/p.png\",\"licenseImg\":\"img/l.png\"}");
        backend.ok("app/sysOrganizationDsfxg/update", "\"\"");
        NewShopRegisterActivity step1 = Robolectric.buildActivity(NewShopRegisterActivity.class,
                new Intent(app, NewShopRegisterActivity.class).putExtra("orgId", "s1")).setup().get();
        assertEquals("s1", backend.form("app/sysOrganizationDsfxg/getDetailById").get("organizationId"));
        Backend.await(() -> text(step1, R.id.input_phone).equals("13900000000"));
        assertEquals("浙江省杭州市", text(step1, R.id.btn_chose_street));
        assertEquals("重新定位", text(step1, R.id.choose_dw));

        step1.findViewById(R.id.btnSure).performClick();
        Map<String, String> sent = backend.form("app/sysOrganizationDsfxg/update");
        assertEquals("s1", sent.get("organizationId"));
        assertEquals("好味餐厅文三店", sent.get("fullName"));
        assertEquals("88", sent.get("superviseId"));
        assertEquals("a1", sent.get("districtId"));
        assertEquals("img/l.png", sent.get("licenseImg"));
        assertEquals("img/p.png", sent.get("permitnumberImg"));
        assertEquals("12", sent.get("thirdSuperviseId"));
        Backend.await(step1::isFinishing);
        assertEquals(17, shadowOf(step1).getResultCode());
        assertEquals("s1", shadowOf(app).getNextStartedActivity().getStringExtra("orgId"));
    }

    private static ChoseCityBean region(String id, String name) {
        ChoseCityBean region = new ChoseCityBean();
        region.setRegionId(id);
        region.setRegionName(name);
        return region;
    }

    // M1: a new shop is registered with its unit, type, place and licence pictures, then its details follow.
    @Test
    public void newShopIsRegistered() throws Exception {
        backend.ok("app/areaDsfxg/getListByOrgId", "[]");
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"id\":\"59\",\"keyValue\":\"学校食堂\"}]}");
        backend.ok("app/sysOrganizationDsfxg/getSuperviseList", "[{\"superviseId\":\"88\",\"name\":\"西湖区局\"}]");
        backend.ok("zsaImg/fastDfs/uploadFast", "\"lic%2Fa.png\"");
        backend.ok("app/sysOrganizationDsfxg/insertSelective", "\"s9\"");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewShopRegisterActivity form = Robolectric.buildActivity(NewShopRegisterActivity.class).setup().get();
        type(form, R.id.name_of_registration, "好味餐厅");
        type(form, R.id.name_of_store, "好味餐厅文三店");
        type(form, R.id.input_chose_region, "文三路1号");
        form.onAddressChange(region("33", "浙江省"), region("3301", "杭州市"), region("330106", "西湖区"), (ChoseCityBean) null);
        type(form, R.id.input_detailed_address, "文三路1号");
        type(form, R.id.input_name, "王五");
        type(form, R.id.input_phone, "13900000000");
        type(form, R.id.input_licenseKey, "JY13301060000001");
        type(form, R.id.input_yy_zz, "913301060000000001");
        // the units arrive on their own; the wheel is tried until they are there
        Backend.await(() -> {
            click(form.findViewById(R.id.rl_jgj));
            click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_button));
            return "西湖区局".equals(text(form, R.id.tv_jgj));
        });
        ViewGroup kind = form.findViewById(R.id.btn_restaurant_type);
        Backend.await(() -> {
            click(kind);
            click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_button));
            return "学校食堂".equals(((TextView) kind.getChildAt(1)).getText().toString());
        });
        AMapLocation place = new AMapLocation("gps");
        place.setLatitude(30.27);
        place.setLongitude(120.15);
        place.setAddress("文三路1号");
        form.onGetLocationSuccess(place, new MyLngLat(120.16, 30.28));
        form.findViewById(R.id.img_add_yy).performClick();
        shadowOf(form).callOnActivityResult(188, Activity.RESULT_OK, picked(photo("licence.png")));
        form.findViewById(R.id.img_add_xkz).performClick();
        shadowOf(form).callOnActivityResult(909, Activity.RESULT_OK, picked(photo("permit.png")));

        form.findViewById(R.id.btnSure).performClick();
        Map<String, String> sent = backend.form("app/sysOrganizationDsfxg/insertSelective");
        assertEquals(2, backend.requests("zsaImg/fastDfs/uploadFast").size());
        assertEquals("好味餐厅", sent.get("name"));
        assertEquals("88", sent.get("superviseId"));
        assertEquals("59", sent.get("enterpriseType"));
        assertEquals("120.16", sent.get("lng"));
        assertEquals("浙江省杭州市西湖区文三路1号", sent.get("fullAddress"));
        assertEquals("lic/a.png", sent.get("licenseImg"));
        assertEquals("lic/a.png", sent.get("permitnumberImg"));
        assertEquals("1", sent.get("type"));
        assertEquals("-1", sent.get("districtId"));
        assertEquals("12", sent.get("thirdSuperviseId"));
        Backend.await(form::isFinishing);
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(NewShopRegister2Activity.class.getName(), details.getComponent().getClassName());
        assertEquals("s9", details.getStringExtra("organizationId"));
    }


    // M1: the registration form names the first field missing or wrong.
    @Test
    public void shopRegistrationChecksItsFields() {
        NewShopRegisterActivity form = Robolectric.buildActivity(NewShopRegisterActivity.class).setup().get();
        form.findViewById(R.id.btnSure).performClick();
        assertEquals("注册名称不能为空！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.name_of_registration, "好味餐厅");
        type(form, R.id.name_of_store, "好味餐厅文三店");
        type(form, R.id.input_chose_region, "文三路1号");
        form.findViewById(R.id.btnSure).performClick();
        assertEquals("门店地址不能为空！", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.btn_chose_street)).setText("浙江省杭州市");
        type(form, R.id.input_detailed_address, "文三路1号");
        type(form, R.id.input_name, "王五");
        type(form, R.id.input_phone, "1390000000");
        form.findViewById(R.id.btnSure).performClick();
        assertEquals("负责人电话不正确！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.input_phone, "13900000000");
        type(form, R.id.input_licenseKey, "JY13301060000001");
        type(form, R.id.input_yy_zz, "91330106");
        form.findViewById(R.id.btnSure).performClick();
        assertEquals("请输入15-30位数字的营业执照号！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.input_yy_zz, "913301060000000001");
        form.findViewById(R.id.btnSure).performClick();
        assertEquals("请选择所属监管单位！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/sysOrganizationDsfxg/insertSelective").isEmpty());
    }

    // M1: the business details and licences of a shop are saved, each step opening the next.
    @Test
    public void shopDetailsAndLicencesLeadToTheRealScenePhotos() throws Exception {
        backend.ok("app/sysOrganizationDsfxg/getDetailById", "{\"shopBegin\":\"08:00\",\"shopEnd\":\"21:00\",\"operatState\":\"83\","
                + "\"operatStateName\":\"正常营业\",\"dining\":\"3\",\"diningName\":\"50-100\",\"monitorType\":\"1\",\"monitorTypeName\":\"普通型\","
                + "\"idcard\":\"330106********0011\",\"idcardAll\":\"330106199001010011\",\"productionLicence\":\"SC1\"}");
        backend.ok("app/sysOrganizationDsfxg/update", "\"\"");
        backend.ok("zsaImg/fastDfs/uploadFast", "\"lic%2Fsell.png\"");
        NewShopRegister2Activity step2 = Robolectric.buildActivity(NewShopRegister2Activity.class,
                new Intent(app, NewShopRegister2Activity.class).putExtra("orgId", "s1")).setup().get();
        Backend.await(() -> text(step2, R.id.btnStartTime).equals("08:00"));
        click(step2.findViewById(R.id.btnSure));
        Map<String, String> details = backend.form("app/sysOrganizationDsfxg/update");
        assertEquals("s1", details.get("organizationId"));
        assertEquals("08:00", details.get("shopBegin"));
        assertEquals("83", details.get("operatState"));
        assertEquals("3", details.get("dining"));
        Backend.await(step2::isFinishing);

        CorporateLicenseActivity step3 = next(CorporateLicenseActivity.class);
        Backend.await(() -> text(step3, R.id.et_sfz).equals("330106199001010011"));
        type(step3, R.id.et_xs_xkz, "JY2");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        step3.findViewById(R.id.img_add_xs).performClick();
        shadowOf(step3).callOnActivityResult(188, Activity.RESULT_OK, picked(photo("sell.png")));
        click(step3.findViewById(R.id.btnSure));
        Backend.await(() -> backend.requests("app/sysOrganizationDsfxg/update").size() == 2);
        Map<String, String> licences = backend.form("app/sysOrganizationDsfxg/update");
        assertEquals("s1", licences.get("organizationId"));
        assertEquals("JY2", licences.get("sellLicence"));
        assertEquals("lic/sell.png", licences.get("sellLicenceImg"));
        Backend.await(step3::isFinishing);
        assertEquals("s1", shadowOf(app).getNextStartedActivity().getStringExtra("orgId"));
    }

    // M1: a restaurant type picked on its wheel counts as unsaved input, and the exit dialog's save sends it.
    @Test
    public void pickedRestaurantTypeIsSavedFromTheExitDialog() {
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"id\":\"61\",\"keyValue\":\"中型餐馆\"}]}");
        backend.ok("app/sysOrganizationDsfxg/update", "\"\"");
        NewShopRegister2Activity step2 = Robolectric.buildActivity(NewShopRegister2Activity.class,
                new Intent(app, NewShopRegister2Activity.class).putExtra("organizationId", "s9")).setup().get();
        Backend.await(() -> backend.requests("app/dictionary/getDictionaryByType").size() == 8);
        ViewGroup kind = step2.findViewById(R.id.btn_restaurant_type);
        click(kind);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_button));
        assertEquals("中型餐馆", text(kind, R.id.chosed_text));

        click(step2.findViewById(R.id.iv_back));
        shownDialogWith(R.id.tv_quit).findViewById(R.id.tv_submit).performClick();
        Map<String, String> sent = backend.form("app/sysOrganizationDsfxg/update");
        assertEquals("s9", sent.get("organizationId"));
        assertEquals("61", sent.get("enterpriseType"));
    }

    // M1: licences whose three pictures are already stored are saved once, with those pictures.
    @Test
    public void storedLicencePicturesAreSavedOnce() {
        backend.ok("app/sysOrganizationDsfxg/getDetailById", "{\"idcard\":\"330106********0011\",\"idcardAll\":\"330106199001010011\","
                + "\"idcardImg\":\"lic/id.png\",\"productionLicence\":\"SC1\",\"productionLicenceImg\":\"lic/sc.png\","
                + "\"sellLicence\":\"JY1\",\"sellLicenceImg\":\"lic/jy.png\"}");
        backend.ok("app/sysOrganizationDsfxg/update", "\"\"");
        CorporateLicenseActivity licences = Robolectric.buildActivity(CorporateLicenseActivity.class,
                new Intent(app, CorporateLicenseActivity.class).putExtra("orgId", "s1")).setup().get();
        Backend.await(() -> text(licences, R.id.et_sfz).equals("330106199001010011"));
        click(licences.findViewById(R.id.btnSure));
        Map<String, String> sent = backend.form("app/sysOrganizationDsfxg/update");
        assertEquals("lic/id.png", sent.get("idcardImg"));
        assertEquals("lic/sc.png", sent.get("productionLicenceImg"));
        assertEquals("lic/jy.png", sent.get("sellLicenceImg"));
        Backend.await(licences::isFinishing);
        assertEquals("s1", shadowOf(app).getNextStartedActivity().getStringExtra("orgId"));
        assertEquals(1, backend.requests("app/sysOrganizationDsfxg/update").size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // M1: real-scene photos of a shop are saved by type, then the shop is sent for review.
    @Test
    public void realScenePhotosAreSavedAndTheShopSentForReview() throws Exception {
        backend.ok("app/dictionary/selectGroupByType", "[{\"keyValue\":\"门店\",\"item\":[{\"id\":\"t7\",\"keyValue\":\"门头\"}]}]");
        backend.ok("app/organizationImgDsfxg/getImgByType", "[\"img/old.png\"]");
        backend.ok("zsaImg/fastDfs/uploadFast", "\"shop%2Fnew.png\"");
        backend.ok("app/organizationImgDsfxg/saveImg", "\"\"");
        backend.raw("app/sysOrganizationDsfxg/submitCheck", "{\"code\":10000,\"msg\":\"提交成功\",\"data\":\"\"}");
        ShopEnterpriseRealShowActivity photos = Robolectric.buildActivity(ShopEnterpriseRealShowActivity.class,
                new Intent(app, ShopEnterpriseRealShowActivity.class).putExtra("orgId", "s1")).setup().get();
        Map<String, String> stored = backend.form("app/organizationImgDsfxg/getImgByType");
        assertEquals("t7", stored.get("type"));
        assertEquals("s1", stored.get("organizationId"));
        assertEquals("门店照片", text(photos, R.id.btn_show));

        shadowOf(photos).callOnActivityResult(909, Activity.RESULT_OK, picked(photo("front.png")));
        photos.findViewById(R.id.btnSure).performClick();
        Map<String, String> saved = backend.form("app/organizationImgDsfxg/saveImg");
        assertEquals("t7", saved.get("type"));
        assertEquals("shop/new.png,img/old.png", saved.get("imgs"));

        photos.findViewById(R.id.tv_save).performClick();
        shownDialogWith(R.id.tv_submit).getWindow().getDecorView().findViewById(R.id.tv_submit).performClick();
        assertEquals("s1", backend.form("app/sysOrganizationDsfxg/submitCheck").get("organizationId"));
        Backend.await(photos::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    // M1: leaving with a new photo and choosing save in the exit dialog uploads it and keeps the stored ones.
    @Test
    public void savingFromTheExitDialogKeepsNewAndStoredPhotos() throws Exception {
        backend.ok("app/dictionary/selectGroupByType", "[{\"keyValue\":\"门店\",\"item\":[{\"id\":\"t7\",\"keyValue\":\"门头\"}]}]");
        backend.ok("app/organizationImgDsfxg/getImgByType", "[\"img/old.png\"]");
        backend.ok("zsaImg/fastDfs/uploadFast", "\"shop%2Fnew.png\"");
        backend.ok("app/organizationImgDsfxg/saveImg", "\"\"");
        ShopEnterpriseRealShowActivity photos = Robolectric.buildActivity(ShopEnterpriseRealShowActivity.class,
                new Intent(app, ShopEnterpriseRealShowActivity.class).putExtra("orgId", "s1")).setup().get();
        assertEquals("t7", backend.form("app/organizationImgDsfxg/getImgByType").get("type"));

        shadowOf(photos).callOnActivityResult(909, Activity.RESULT_OK, picked(photo("front.png")));
        photos.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shownDialogWith(R.id.tv_quit).findViewById(R.id.tv_submit).performClick();
        Map<String, String> saved = backend.form("app/organizationImgDsfxg/saveImg");
        assertEquals("t7", saved.get("type"));
        assertEquals("shop/new.png,img/old.png", saved.get("imgs"));
        Backend.await(photos::isFinishing);
    }

    private static final String CLAIMABLE = "{\"rows\":[{\"organizationId\":\"31\",\"name\":\"好味餐厅\"},{\"organizationId\":\"32\",\"name\":\"好运酒家\"}]}";

    // M2 Enterprise claim: a nearby enterprise is claimed into one of the co-manager's areas.
    @Test
    public void enterpriseClaim() throws Exception {
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[]}");
        backend.ok("app/areaDsfxg/getListByUserId", "[{\"id\":\"a1\",\"name\":\"一片区\"}]");
        backend.ok("app/sysOrganizationDsfxg/getClaimList", CLAIMABLE);
        backend.ok("app/sysOrganizationDsfxg/claimOrganization", "\"\"");
        ThirdOrgClaimActivity claim = Robolectric.buildActivity(ThirdOrgClaimActivity.class).setup().get();
        Map<String, String> areas = backend.form("app/areaDsfxg/getListByUserId");
        assertEquals("12", areas.get("orgId"));
        assertEquals("7", areas.get("userId"));

        locate(claim);
        Map<String, String> nearby = backend.form("app/sysOrganizationDsfxg/getClaimList");
        assertEquals("12", nearby.get("thirdSuperviseId"));
        assertEquals("0", nearby.get("disId"));
        assertTrue(Double.parseDouble(nearby.get("lat")) > 30);
        RecyclerView rows = claim.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 2);
        laidOut(rows).getChildAt(0).findViewById(R.id.tv_claim).performClick();
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_button));

        Map<String, String> claimed = backend.form("app/sysOrganizationDsfxg/claimOrganization");
        JSONArray json = new JSONArray(claimed.get("json"));
        assertEquals(1, json.length());
        assertEquals("31", json.getJSONObject(0).getString("orgId"));
        assertEquals("a1", json.getJSONObject(0).getString("areaId"));
        assertEquals("7", json.getJSONObject(0).getString("createUser"));
        Backend.await(() -> backend.requests("app/sysOrganizationDsfxg/getClaimList").size() == 2);
    }

    // M2: several enterprises are claimed at once; without an area nothing can be claimed.
    @Test
    public void batchClaimNeedsAnArea() throws Exception {
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[]}");
        backend.ok("app/areaDsfxg/getListByUserId", "[]");
        backend.ok("app/sysOrganizationDsfxg/getClaimList", CLAIMABLE);
        ThirdOrgClaimActivity claim = Robolectric.buildActivity(ThirdOrgClaimActivity.class).setup().get();
        backend.form("app/areaDsfxg/getListByUserId");
        locate(claim);
        RecyclerView rows = claim.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 2);

        click(claim.findViewById(R.id.tv_save));
        assertEquals("确认认领", text(claim, R.id.tv_save));
        laidOut(rows);
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        click(claim.findViewById(R.id.tv_save));
        assertEquals("暂无片区，请先添加片区", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/sysOrganizationDsfxg/claimOrganization").isEmpty());
    }

    private static final String ENTERPRISE = "{\"organizationId\":\"n31\",\"oldOrganizationId\":\"31\",\"name\":\"好味餐厅\",\"fullName\":\"好味餐厅文三店\","
            + "\"registeredAddress\":\"文三路1号\",\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\",\"areaName\":\"西湖区\",\"streetName\":\"\","
            + "\"detailAddress\":\"文三路1号\",\"reperson\":\"王五\",\"telAll\":\"13900000000\",\"permitnumberno\":\"JY13301060000001\","
            + "\"licenseno\":\"913301060000000001\",\"superviseId\":\"88\",\"superviseName\":\"西湖区局\",\"enterpriseType\":\"59\","
            + "\"enterpriseTypeName\":\"学校食堂\",\"lat\":\"30.2\",\"lng\":\"120.1\",\"licenseImg\":\"img/l.png\",\"permitnumberImg\":\"img/p.png\","
            + "\"checkStatus\":\"4\"}";

    // M3 Co-managed enterprise data editing: an enterprise is chosen and its basic data sent for review.
    @Test
    public void coManagedEnterpriseDataEditing() throws Exception {
        SharedPrefUtils.setString(app, "thirdType", "2");
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[]}");
        backend.ok("app/organization/selectBaseListDsf", "{\"rows\":[{\"organizationId\":\"31\",\"name\":\"好味餐厅\",\"fullName\":\"好味餐厅\"}]}");
        backend.ok("app/areaDsfxg/getListByOrgId", "[]");
        backend.ok("app/sysOrganizationDsfxg/getBaseMessage", ENTERPRISE);
        backend.ok("app/sysOrganizationDsfxg/update", "\"\"");
        QiyeActivity picker = Robolectric.buildActivity(QiyeActivity.class, new Intent(app, QiyeActivity.class)
                .putExtra("checkType", 5).putExtra("type", "3")).setup().get();
        locate(picker);
        Map<String, String> listed = backend.form("app/organization/selectBaseListDsf");
        assertEquals("70", listed.get("userOrganizationId"));
        assertEquals("12", listed.get("thirdSuperviseId"));
        assertEquals("educateModuleDsf:select", listed.get("permissionCode"));
        assertFalse(listed.containsKey("userId"));
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        laidOut(rows).getChildAt(0).performClick();

        ThirdInfoManagementActivity menu = next(ThirdInfoManagementActivity.class);
        click(menu.findViewById(R.id.enterprise_license_upload));
        Intent licences = shadowOf(app).getNextStartedActivity();
        assertEquals(CertificateUploadingActivity.class.getName(), licences.getComponent().getClassName());
        assertEquals(3, licences.getIntExtra("fromWhere", 0));
        assertEquals("31", licences.getStringExtra("orgId"));
        click(menu.findViewById(R.id.enterprise_real_show));
        assertEquals(ThirdEnterpriseRealShowActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(menu.findViewById(R.id.enterprise_information));

        ThirdEnterpriseInfoActivity info = next(ThirdEnterpriseInfoActivity.class);
        Map<String, String> asked = backend.form("app/sysOrganizationDsfxg/getBaseMessage");
        assertEquals("31", asked.get("oldOrganizationId"));
        assertEquals("12", asked.get("thirdSuperviseId"));
        Backend.await(() -> text(info, R.id.input_phone).equals("13900000000"));
        assertEquals("浙江省杭州市西湖区", text(info, R.id.btn_chose_street));
        type(info, R.id.input_name, "王小五");
        click(info.findViewById(R.id.btn_examine));

        Map<String, String> sent = backend.form("app/sysOrganizationDsfxg/update");
        assertEquals("n31", sent.get("organizationId"));
        assertEquals("31", sent.get("oldOrganizationId"));
        assertEquals("王小五", sent.get("reperson"));
        assertEquals("2", sent.get("checkStatus"));
        assertEquals("img/l.png", sent.get("licenseImg"));
        assertEquals("img/p.png", sent.get("permitnumberImg"));
        Backend.await(info::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(info).getResultIntent().getBooleanExtra("isMdy", false));
    }

    // M3: a record under review cannot be sent again, and a short licence number is refused.
    @Test
    public void enterpriseDataUnderReviewOrIncomplete() {
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[]}");
        backend.ok("app/areaDsfxg/getListByOrgId", "[]");
        backend.ok("app/sysOrganizationDsfxg/getBaseMessage", ENTERPRISE.replace("\"checkStatus\":\"4\"", "\"checkStatus\":\"2\""));
        ThirdEnterpriseInfoActivity info = Robolectric.buildActivity(ThirdEnterpriseInfoActivity.class,
                new Intent(app, ThirdEnterpriseInfoActivity.class).putExtra("orgId", "31")).setup().get();
        Backend.await(() -> text(info, R.id.btn_examine).equals("审核中"));
        assertFalse(info.findViewById(R.id.btn_examine).isEnabled());

        backend.ok("app/sysOrganizationDsfxg/getBaseMessage", ENTERPRISE);
        ThirdEnterpriseInfoActivity other = Robolectric.buildActivity(ThirdEnterpriseInfoActivity.class,
                new Intent(app, ThirdEnterpriseInfoActivity.class).putExtra("orgId", "31")).setup().get();
        Backend.await(() -> text(other, R.id.input_phone).equals("13900000000"));
        type(other, R.id.input_yy_zz, "9133010600");
        click(other.findViewById(R.id.btn_examine));
        assertEquals("请输入15~30位数字或字母", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("app/sysOrganizationDsfxg/update").isEmpty());
    }

    // M3: a co-managed enterprise's photos of one type are kept with a new one added; without the
    // edit permission they can only be looked at.
    @Test
    public void coManagedEnterprisePhotosAreSavedByType() throws Exception {
        backend.ok("app/dictionary/selectGroupByType", "[{\"keyValue\":\"门店\",\"item\":[{\"id\":\"t7\",\"keyValue\":\"门头\"}]}]");
        backend.ok("app/organization/getImgByType", "[\"img/old.png\"]");
        backend.ok("zsaImg/fastDfs/uploadFast", "\"org%2Fnew.png\"");
        backend.ok("app/organization/saveImg", "\"\"");
        ThirdInfoManagementActivity menu = Robolectric.buildActivity(ThirdInfoManagementActivity.class,
                new Intent(app, ThirdInfoManagementActivity.class).putExtra("orgId", "31")).setup().get();
        click(menu.findViewById(R.id.enterprise_real_show));
        ThirdEnterpriseRealShowActivity photos = next(ThirdEnterpriseRealShowActivity.class);
        Map<String, String> stored = backend.form("app/organization/getImgByType");
        assertEquals("t7", stored.get("type"));
        assertEquals("31", stored.get("organizationId"));

        shadowOf(photos).callOnActivityResult(188, Activity.RESULT_OK, picked(photo("hall.png")));
        click(photos.findViewById(R.id.btnSure));
        Map<String, String> saved = backend.form("app/organization/saveImg");
        assertEquals("t7", saved.get("type"));
        assertEquals("31", saved.get("organizationId"));
        assertEquals("org/new.png,img/old.png", saved.get("imgs"));
        assertEquals("appEnterpriseView:delete", saved.get("permissionCode"));

        Session.signIn();
        ThirdEnterpriseRealShowActivity readOnly = Robolectric.buildActivity(ThirdEnterpriseRealShowActivity.class,
                new Intent(app, ThirdEnterpriseRealShowActivity.class).putExtra("orgId", "31")).setup().get();
        assertEquals(View.GONE, readOnly.findViewById(R.id.btnSure).getVisibility());
    }

    // M3: with no photo type to save under, saving a new photo says so and leaves the screen usable.
    @Test
    public void coManagedEnterprisePhotosWithoutATypeAreNotSaved() throws Exception {
        backend.ok("app/dictionary/selectGroupByType", "[]");
        backend.ok("zsaImg/fastDfs/uploadFast", "\"org%2Fnew.png\"");
        ThirdEnterpriseRealShowActivity photos = Robolectric.buildActivity(ThirdEnterpriseRealShowActivity.class,
                new Intent(app, ThirdEnterpriseRealShowActivity.class).putExtra("orgId", "31")).setup().get();
        backend.form("app/dictionary/selectGroupByType");

        shadowOf(photos).callOnActivityResult(188, Activity.RESULT_OK, picked(photo("hall.png")));
        click(photos.findViewById(R.id.btnSure));
        Backend.await(() -> "请选择上传图片类型".equals(ShadowToast.getTextOfLatestToast()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }


    // M3: the business details and labels of a co-managed enterprise are saved together.
    @Test
    public void coManagedEnterpriseDetailsAndLabelsAreSaved() {
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"id\":\"3\",\"keyValue\":\"50-100\"}]}");
        backend.ok("app/labelItem/selectList", "[{\"id\":\"l3\",\"keyValue\":\"明厨亮灶\"}]");
        backend.ok("app/labelItem/getByOrganizationId", "[{\"id\":\"l3\"}]");
        backend.ok("app/organization/selectOrganizationMessage", "{\"organizationId\":\"n31\",\"operatState\":\"83\",\"operatStateName\":\"正常营业\","
                + "\"dining\":\"3\",\"shopBegin\":\"08:00\",\"shopEnd\":\"21:00\"}");
        backend.ok("app/labelItem/updateOrganizationLabel", "\"\"");
        backend.ok("app/organization/updateOrganizationDetail", "\"\"");
        ThirdInfoManagementActivity menu = Robolectric.buildActivity(ThirdInfoManagementActivity.class,
                new Intent(app, ThirdInfoManagementActivity.class).putExtra("orgId", "31")).setup().get();
        click(menu.findViewById(R.id.enterprise_info_edit));
        ThirdEnterpriseInformationEditorActivity editor = next(ThirdEnterpriseInformationEditorActivity.class);
        assertEquals("31", backend.form("app/organization/selectOrganizationMessage").get("organizationId"));
        Backend.await(() -> text(editor, R.id.btnStartTime).equals("08:00"));
        backend.form("app/labelItem/getByOrganizationId");
        shadowOf(Looper.getMainLooper()).idle();

        click(editor.findViewById(R.id.btnSure));
        Map<String, String> labels = backend.form("app/labelItem/updateOrganizationLabel");
        assertEquals("n31", labels.get("organizationId"));
        assertEquals("l3", labels.get("labelIds"));
        Map<String, String> details = backend.form("app/organization/updateOrganizationDetail");
        assertEquals("n31", details.get("id"));
        assertEquals("83", details.get("operatState"));
        assertEquals("3", details.get("dining"));
        assertEquals("08:00", details.get("shopBegin"));
        Backend.await(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    // M3: dictionaries answered without their items are reported, and the editor stays open
    // without reading details against the missing lists.
    @Test
    public void coManagedEnterpriseEditorWithoutDictionaryItems() {
        backend.ok("app/dictionary/getDictionaryByType", "{}");
        backend.ok("app/labelItem/selectList", "[]");
        backend.ok("app/labelItem/getByOrganizationId", "[]");
        backend.ok("app/organization/selectOrganizationMessage", "{\"organizationId\":\"n31\",\"operatState\":\"83\",\"operatScale\":\"3\",\"dining\":\"3\"}");
        ThirdEnterpriseInformationEditorActivity editor = Robolectric.buildActivity(ThirdEnterpriseInformationEditorActivity.class,
                new Intent(app, ThirdEnterpriseInformationEditorActivity.class).putExtra("orgId", "31")).setup().get();
        Backend.await(() -> backend.requests("app/dictionary/getDictionaryByType").size() == 9);

        Backend.await(() -> true);
        assertEquals("加载失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }
}
