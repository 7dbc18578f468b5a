package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.evdevel.view.wheelview.MyWheelView;
import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.Seller;
import com.example.innovation.fragment.CheckFragment;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * §2.C Enterprise lookup: finding an enterprise on the 检查 tab (C1), its home screen (C2) and
 * putting it on the red or black billboard (C3).
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseLookupJobsTest {

    private static final String DETAIL = "{\"organizationId\":\"321\",\"name\":\"阳光餐厅\",\"fullName\":\"阳光餐厅有限公司\",\"operateLevel\":\"3\","
            + "\"aramlev\":\"A级\",\"checkCount\":5,\"registeredAddress\":\"文三路8号\",\"tel\":\"138****0000\",\"telAll\":\"13800000000\","
            + "\"operatStateName\":\"正常营业\",\"billboard\":\"1\",\"monitorStatus\":1,\"lat\":\"30.26\",\"lng\":\"120.17\"}";
    private static final String COLUMNS = "[{\"columnCode\":\"appgov:license\",\"columnName\":\"证照核查\"},"
            + "{\"columnCode\":\"appgov:announce\",\"columnName\":\"榜单公示\"},"
            + "{\"columnCode\":\"appgov:monitor\",\"columnName\":\"阳光云视\"},"
            + "{\"columnCode\":\"appgov:evaluate\",\"columnName\":\"企业评价\"}]";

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

    /** The 检查 tab's fragment, the one the pager shows. */
    private static CheckFragment checkTab(MainTabActivity main) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CheckFragment && fragment.getView() != null && fragment.getView().getParent() == pager) {
                return (CheckFragment) fragment;
            }
        }
        throw new AssertionError("no 检查 tab");
    }

    /** The form of the first request to the route whose field has the value, waiting for it. */
    private Map<String, String> formWith(String route, String field, String value) {
        List<Map<String, String>> found = new ArrayList<>();
        Backend.await(() -> {
            for (RecordedRequest request : backend.requests(route)) {
                Map<String, String> form = new HashMap<>();
                for (String pair : request.getBody().clone().readUtf8().split("&")) {
                    String[] nameValue = pair.split("=", 2);
                    form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
                }
                if (value.equals(form.get(field))) {
                    found.add(form);
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /** The search box takes the focus as a tap on it would (the search hides the keyboard from it). */
    private static void focusSearch(MainTabActivity main) {
        View search = main.findViewById(R.id.et_search);
        search.requestFocus();
        shadowOf(main).setCurrentFocus(search);
    }

    // C1 Find an enterprise to supervise (检查 tab)
    @Test
    public void findAnEnterpriseToSupervise() {
        Session.signIn();
        backend.ok("app/organization/selectBaseListForAppByES", "{\"rows\":[{\"organizationId\":\"321\",\"name\":\"阳光餐厅\","
                + "\"fullName\":\"阳光餐厅有限公司\",\"aramlev\":\"A级\",\"checkCount\":5}],\"total\":1}");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);

        EditText search = main.findViewById(R.id.et_search);
        search.setText("阳光");
        focusSearch(main);
        main.findViewById(R.id.tv_search).performClick();
        // (A location fix may load the unfiltered list meanwhile.)
        Map<String, String> query = formWith("app/organization/selectBaseListForAppByES", "fullName", "阳光");
        assertEquals("12", query.get("regionId"));
        assertEquals("1", query.get("page"));

        RecyclerView list = checkTab(main).getView().findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertEquals("阳光餐厅", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("年度评级A级", ((TextView) first.findViewById(R.id.tv_riskLevel)).getText().toString());

        first.performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(InstitutionalHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("321", home.getStringExtra("sellerId"));
        assertEquals("阳光餐厅", ((Seller) home.getSerializableExtra("seller")).getName());
        assertEquals("321", SharedPrefUtils.getString(app, "jydId", ""));

        // A long press starts an on-site check at once.
        first.performLongClick();
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(Jiancha_newPageActvity.class.getName(), check.getComponent().getClassName());
        assertEquals("0", check.getStringExtra("type"));
        assertEquals("321", check.getStringExtra("jydId"));
    }

    // C1: co-management users (role 5) search their own list with the business state.
    @Test
    public void coManagersSearchTheirOwnList() {
        Session.signIn();
        SharedPrefUtils.setString(app, "roleId", "1,5");
        SharedPrefUtils.setString(app, "thirdType", "2");
        backend.ok("app/organization/selectBaseListDsfV2", "{\"rows\":[],\"total\":0}");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        View tab = checkTab(main).getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.btn_chose_style).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ly_screen).getVisibility());

        focusSearch(main);
        main.findViewById(R.id.tv_search).performClick();
        Map<String, String> query = backend.form("app/organization/selectBaseListDsfV2");
        assertEquals("2", query.get("dsfOrgCheckType"));
        assertEquals("12", query.get("govId"));
        assertEquals("-1", query.get("operatState"));
    }

    // C1: while the location SDK is not started (its flag unset), the list loads all the same.
    @Test
    public void theListLoadsWithoutTheLocationSdk() {
        Session.signIn();
        backend.ok("app/organization/selectBaseListForAppByES", "{\"rows\":[{\"organizationId\":\"321\",\"name\":\"阳光餐厅\"}],\"total\":1}");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        SharedPrefUtils.setBoolean(app, "isSdkInited", false);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        RecyclerView list = checkTab(main).getView().findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
    }

    // C1: a failed location fix (say, permission refused) loads the list with no made-up position.
    @Test
    public void aFailedFixLoadsTheListWithoutAPosition() throws Exception {
        Session.signIn();
        backend.ok("app/organization/selectBaseListForAppByES", "{\"rows\":[],\"total\":0}");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        AMapLocation failed = new AMapLocation("test");
        failed.setErrorCode(12);
        ((AMapLocationListener) CheckFragment.class.getField("mLocationListener").get(checkTab(main))).onLocationChanged(failed);
        Map<String, String> query = backend.form("app/organization/selectBaseListForAppByES");
        assertEquals("0.0", query.get("lat"));
        assertEquals("0.0", query.get("lng"));
    }

    // C1: the filter popup's choices narrow the list; the filter label darkens only when one is set.
    @Test
    public void popupFiltersNarrowTheList() {
        Session.signIn();
        backend.ok("app/organization/selectBaseListForAppByES", "{\"rows\":[],\"total\":0}");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        View tab = checkTab(main).getView();
        tab.findViewById(R.id.ly_screen).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult popup = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectScreenPopupActivity.class.getName(), popup.intent.getComponent().getClassName());

        HashMap<String, String> filters = new HashMap<>();
        for (String noFilter : new String[]{"checkCount", "unqualifiedCheckCount", "feedbackCount", "notUploadOperateImg",
                "notUploadPermitnumberImg", "notUploadsafetyBookImg", "notUploadSunkitchen", "operatState"}) {
            filters.put(noFilter, "-1");
        }
        filters.put("lastCheckConclusion", "-2");
        filters.put("aramlev", "");
        filters.put("labelIds", "");
        filters.put("billboard", "2");
        shadowOf(main).receiveResult(popup.intent, 1101, new Intent().putExtra("mapString", filters));
        assertEquals("2", formWith("app/organization/selectBaseListForAppByES", "billboard", "2").get("billboard"));
        TextView label = tab.findViewById(R.id.tv_sx);
        assertEquals(app.getResources().getColor(R.color.black), label.getCurrentTextColor());

        tab.findViewById(R.id.ly_screen).performClick();
        popup = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("2", ((Map<?, ?>) popup.intent.getSerializableExtra("stringMap")).get("billboard"));
        HashMap<String, String> none = new HashMap<>(filters);
        none.put("billboard", "");
        shadowOf(main).receiveResult(popup.intent, 1101, new Intent().putExtra("mapString", none));
        assertEquals(app.getResources().getColor(R.color.color_7e8285), label.getCurrentTextColor());
    }

    // C1: a later page, loaded by pulling the list up, keeps the scale picked on the type wheel.
    @Test
    public void laterPagesKeepTheChosenScale() {
        Session.signIn();
        String route = "app/organization/selectBaseListForAppByES";
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"id\":\"s2\",\"keyValue\":\"中型\"}]}")
                .ok(route, "{\"rows\":[{\"organizationId\":\"321\",\"name\":\"阳光餐厅\"}],\"total\":2}");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        View tab = checkTab(main).getView();
        settle();
        Backend.tap(tab.findViewById(R.id.btn_chose_type));
        View wheel = shadowOf(app).getLatestPopupWindow().getContentView();
        ((MyWheelView) wheel.findViewById(R.id.wheel)).setCurrentItem(1); // 不限, 中型, 未选
        Backend.tap(wheel.findViewById(R.id.confirm_button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the refresh header closes
        Map<String, String> first = formWith(route, "cateringScale", "s2");
        settle();

        View list = tab.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 360, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
        Map<String, String> second = formWith(route, "page", "2");
        assertEquals(first.get("cateringScale"), second.get("cateringScale"));
    }

    private InstitutionalHomeActivity openHome() {
        return openHome(DETAIL);
    }

    private InstitutionalHomeActivity openHome(String detail) {
        SharedPrefUtils.setString(app, "jydId", "321");
        backend.ok("app/organization/selectOrganizationDetail", detail)
                .ok("app/system/isHaveManagePermission", "\"0\"")
                .ok("app/system/getColumnsByUserIdAndOrgId", COLUMNS)
                .ok("app/organization/getStreetByOrgId", "{\"mark\":\"1\"}")
                .ok("app/healthRule/getHealthCodeByOrganization", "{\"healthCodeStatus\":2,\"healthCodeReason\":\"有未整改问题\"}")
                .ok("app/organization/editBillboard", "null");
        Seller seller = new Gson().fromJson("{\"organizationId\":\"321\",\"name\":\"阳光餐厅\"}", Seller.class);
        Intent intent = new Intent(app, InstitutionalHomeActivity.class).putExtra("sellerName", "阳光餐厅").putExtra("sellerId", "321").putExtra("seller", seller);
        InstitutionalHomeActivity home = Robolectric.buildActivity(InstitutionalHomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return home;
    }

    private static GridView gridOf(View pager) {
        ViewPager pages = (ViewPager) pager;
        Backend.await(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        return (GridView) pages.getChildAt(0);
    }

    private static View tile(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (name.contentEquals(((TextView) tile.findViewById(R.id.text)).getText())) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    // C2 Enterprise home (企业详情)
    @Test
    public void enterpriseHome() {
        Session.signIn("appgov:license");
        InstitutionalHomeActivity home = openHome();

        Map<String, String> detail = backend.form("app/organization/selectOrganizationDetail");
        assertEquals("321", detail.get("organizationId"));
        assertEquals("0", detail.get("checkWay"));
        TextView name = home.findViewById(R.id.tv_name);
        Backend.await(() -> "阳光餐厅".contentEquals(name.getText()));
        assertEquals("A级", ((TextView) home.findViewById(R.id.tv_pj)).getText().toString());
        assertEquals("现场检查5次", ((TextView) home.findViewById(R.id.tv_count_check)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_bang).getVisibility());
        Backend.await(() -> home.findViewById(R.id.tv_selTime).getVisibility() == View.GONE);

        // The module grid: both column sets, each tile behind its own code.
        GridView grid = gridOf(home.findViewById(R.id.vp_business_management));
        tile(grid, "证照核查").performClick();
        Intent licence = shadowOf(home).getNextStartedActivity();
        assertEquals(CompanyLicenseActivity.class.getName(), licence.getComponent().getClassName());
        assertEquals("证照核查", licence.getStringExtra("title"));
        tile(grid, "企业评价").performClick();
        assertEquals(app.getString(R.string.not_limits), ShadowToast.getTextOfLatestToast());

        // Call the enterprise, check it on site.
        home.findViewById(R.id.img_call).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
        home.findViewById(R.id.ll_xc_jc).performClick();
        Intent check = shadowOf(home).getNextStartedActivity();
        assertEquals("0", check.getStringExtra("type"));
        assertEquals("321", check.getStringExtra("jydId"));

        // Its place on the map.
        home.findViewById(R.id.img_location).performClick();
        Intent place = shadowOf(home).getNextStartedActivity();
        assertEquals("30.26", ((Seller) place.getSerializableExtra("seller")).getLat());
        MapDetailActivity map = Robolectric.buildActivity(MapDetailActivity.class, place).setup().get();
        assertEquals("企业地址", map.tvTitle.getText().toString());

        // The health QR code tells why it is yellow.
        android.widget.ImageView qr = home.findViewById(R.id.img_code);
        Backend.await(() -> qr.getDrawable() != null);
        assertEquals("321", backend.form("app/healthRule/getHealthCodeByOrganization").get("organizationId"));
        home.findViewById(R.id.ly_code).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("有未整改问题", ((TextView) code.findViewById(R.id.tv_msg)).getText().toString());
    }

    // C13 entry: the monitor tile opens the live page of an enterprise with cameras only.
    @Test
    public void monitorTileOpensTheLivePage() {
        Session.signIn("appgov:monitor");
        InstitutionalHomeActivity home = openHome();
        Backend.await(() -> "阳光餐厅".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()));
        tile(gridOf(home.findViewById(R.id.vp_business_management)), "阳光云视").performClick();
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(H5WebViewActivit.class.getName(), live.getComponent().getClassName());
        assertEquals(true, live.getBooleanExtra("hideTitle", false));
        assertEquals(true, live.getStringExtra("url").contains("monitor/index?allotType=1&organizationId=321&"));

        InstitutionalHomeActivity withoutCameras = openHome(DETAIL.replace("\"monitorStatus\":1", "\"monitorStatus\":0"));
        Backend.await(() -> "阳光餐厅".contentEquals(((TextView) withoutCameras.findViewById(R.id.tv_name)).getText()));
        tile(gridOf(withoutCameras.findViewById(R.id.vp_business_management)), "阳光云视").performClick();
        assertEquals("无监控", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(withoutCameras).getNextStartedActivity());
    }

    private static TextView sheetItem(Dialog sheet, String text) {
        ViewGroup items = sheet.findViewById(R.id.lLayout_content);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (items.getChildAt(i) instanceof TextView && text.contentEquals(((TextView) items.getChildAt(i)).getText())) {
                return (TextView) items.getChildAt(i);
            }
        }
        throw new AssertionError("no item " + text);
    }

    // C3 Put enterprise on red / black billboard
    @Test
    public void putEnterpriseOnTheBillboard() {
        Session.signIn("appActivity:delete");
        InstitutionalHomeActivity home = openHome();
        Backend.await(() -> "阳光餐厅".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()));
        GridView grid = gridOf(home.findViewById(R.id.vp_business_management));

        tile(grid, "榜单公示").performClick();
        sheetItem(ShadowDialog.getLatestDialog(), "添加到红榜").performClick();
        assertEquals("该企业已上红榜，无需再次添加！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests("app/organization/editBillboard").size());

        tile(grid, "榜单公示").performClick();
        sheetItem(ShadowDialog.getLatestDialog(), "添加到黑榜").performClick();
        Map<String, String> edit = backend.form("app/organization/editBillboard");
        assertEquals("321", edit.get("organizationId"));
        assertEquals("2", edit.get("billboard"));
        assertEquals("appActivity:delete", edit.get("permissionCode"));
        Backend.await(() -> "添加榜单成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1102, shadowOf(home).getResultCode());
    }

    // C3: an enterprise with no billboard value can still be put on the red billboard.
    @Test
    public void putEnterpriseWithoutBillboardOnTheRedBillboard() {
        Session.signIn("appActivity:delete");
        InstitutionalHomeActivity home = openHome(DETAIL.replace("\"billboard\":\"1\",", ""));
        Backend.await(() -> "阳光餐厅".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()));
        tile(gridOf(home.findViewById(R.id.vp_business_management)), "榜单公示").performClick();
        sheetItem(ShadowDialog.getLatestDialog(), "添加到红榜").performClick();
        assertEquals("1", backend.form("app/organization/editBillboard").get("billboard"));
    }

    // C3: without appActivity:delete the billboard sheet does not open.
    @Test
    public void billboardNeedsTheDeleteRight() {
        Session.signIn("appgov:announce");
        InstitutionalHomeActivity home = openHome();
        int dialogs = ShadowDialog.getShownDialogs().size();
        tile(gridOf(home.findViewById(R.id.vp_business_management)), "榜单公示").performClick();
        assertEquals(app.getString(R.string.not_limits), ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
