package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.SaMapBean;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.helper.BaiduHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * C11 Sunshine kitchen (SunCookActivity), C12 Safety map (SaMapActivity) and C13 Live video
 * monitoring (H5WebViewActivit's monitor page handing a camera to the app).
 */
@RunWith(RobolectricTestRunner.class)
public class SunshineKitchenAndMapJobsTest {

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
        Session.signIn();
        // The map and location SDKs are set up by the main screen, after the agreement ticked at
        // login.
        SharedPrefUtils.setBoolean(app, "isReadXy", true);
        BaiduHelper.init(app);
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

    // C11 Sunshine kitchen (阳光厨房)
    @Test
    public void sunshineKitchen() throws Exception {
        backend.ok("app/organization/selectBaseListForAppByES", "{\"rows\":[{\"organizationId\":\"321\",\"name\":\"阳光餐厅\",\"monitorStatus\":1},"
                + "{\"organizationId\":\"322\",\"name\":\"月光面馆\",\"monitorStatus\":0}],\"total\":2}");
        SunCookActivity kitchens = Robolectric.setupActivity(SunCookActivity.class);

        // The list loads on the first location fix.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        Field listener = SunCookActivity.class.getField("mLocationListener");
        ((AMapLocationListener) listener.get(kitchens)).onLocationChanged(fix);
        Map<String, String> query = backend.form("app/organization/selectBaseListForAppByES");
        assertEquals("1", query.get("notUploadSunkitchen"));
        assertEquals("83", query.get("operatState"));
        assertEquals("12", query.get("regionId"));
        assertTrue(Double.parseDouble(query.get("lat")) > 30.25);

        RecyclerView list = kitchens.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", ((TextView) kitchens.findViewById(R.id.tv_sx_count)).getText().toString());
        row(list, 0).performClick();
        Intent live = shadowOf(kitchens).getNextStartedActivity();
        assertEquals(H5WebViewActivit.class.getName(), live.getComponent().getClassName());
        assertTrue(live.getStringExtra("url").contains("/statusweb/h5/sunshineVideoH5/#/monitor/index?allotType=1&organizationId=321&"));
        row(list, 1).performClick();
        assertEquals("无监控", ShadowToast.getTextOfLatestToast());
    }

    // C11: a list answer whose rows are null leaves the list empty and the screen open.
    @Test
    public void sunshineKitchenWithNullRows() throws Exception {
        backend.ok("app/organization/selectBaseListForAppByES", "{\"rows\":null,\"total\":0}");
        SunCookActivity kitchens = Robolectric.setupActivity(SunCookActivity.class);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        ((AMapLocationListener) SunCookActivity.class.getField("mLocationListener").get(kitchens)).onLocationChanged(fix);
        backend.form("app/organization/selectBaseListForAppByES");

        Backend.await(() -> "0".equals(((TextView) kitchens.findViewById(R.id.tv_sx_count)).getText().toString()));
        assertEquals(0, ((RecyclerView) kitchens.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    // C12 Safety map (安管地图)
    @Test
    public void safetyMap() {
        backend.ok("app/organization/getOrganDetails", "{\"lng\":\"120.16\",\"lat\":\"30.25\"}")
                .ok("app/organization/getOrganListByCondition", "{\"rows\":[{\"id\":\"321\",\"fullName\":\"阳光餐厅有限公司\",\"detailAddress\":\"文三路8号\","
                        + "\"enterpriseType\":\"餐馆\",\"checkTotal\":\"4\",\"sunKitchen\":\"1\",\"lat\":\"30.26\",\"lng\":\"120.17\"}],\"total\":1}");
        SaMapActivity map = Robolectric.setupActivity(SaMapActivity.class);
        assertEquals("12", backend.form("app/organization/getOrganDetails").get("organId"));

        ((EditText) map.findViewById(R.id.et_search)).setText("阳光");
        map.findViewById(R.id.tv_search).performClick();
        Map<String, String> query = backend.form("app/organization/getOrganListByCondition");
        assertEquals("阳光", query.get("queryCondition"));
        assertEquals("5", query.get("pageSize"));
        assertEquals("12", query.get("govId"));
        RecyclerView results = map.findViewById(R.id.ry_search);
        Backend.await(() -> results.getVisibility() == View.VISIBLE);

        row(results, 0).performClick();
        assertEquals("阳光餐厅有限公司", ((TextView) map.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("是", ((TextView) map.findViewById(R.id.tv_yg_cf)).getText().toString());
        map.findViewById(R.id.ly_intent_detail).performClick();
        Intent home = shadowOf(map).getNextStartedActivity();
        assertEquals(InstitutionalHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("321", home.getStringExtra("sellerId"));
        assertEquals("321", SharedPrefUtils.getString(app, "jydId", ""));
    }

    // C12: browsing the map puts one marker on each unit of the visible area, each carrying its unit.
    @Test
    public void safetyMapMarksEachUnitOnce() throws Exception {
        backend.ok("app/organization/getOrganDetails", "{\"lng\":\"120.16\",\"lat\":\"30.25\"}")
                .ok("app/organization/getOrganListByCondition", "{\"rows\":[{\"id\":\"321\",\"fullName\":\"阳光餐厅有限公司\",\"lat\":\"30.26\",\"lng\":\"120.17\"},"
                        + "{\"id\":\"322\",\"fullName\":\"月光面馆\",\"lat\":\"30.24\",\"lng\":\"120.15\"}],\"total\":2}");
        SaMapActivity map = Robolectric.setupActivity(SaMapActivity.class);
        backend.form("app/organization/getOrganDetails");
        // The visible area is asked for two seconds after the camera moved to the unit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", backend.form("app/organization/getOrganListByCondition").get("queryCondition"));
        Backend.await(() -> true);

        // The SDK keeps its markers in the overlay layer's table (its on-screen query needs the native engine).
        Field delegate = AMap.class.getDeclaredField("mapDelegate");
        delegate.setAccessible(true);
        Object layer = ((IAMapDelegate) delegate.get(((MapView) map.findViewById(R.id.mp_sa)).getMap())).getGlOverlayLayer();
        Field overlays = layer.getClass().getDeclaredField("h");
        overlays.setAccessible(true);
        List<String> markers = new ArrayList<>();
        for (Object overlay : ((Map<?, ?>) overlays.get(layer)).values()) {
            SaMapBean unit = (SaMapBean) ((Marker) overlay).getObject();
            markers.add((unit == null ? "no unit" : unit.getId()) + " at " + ((Marker) overlay).getPosition().latitude);
        }
        Collections.sort(markers);
        assertEquals(Arrays.asList("321 at 30.26", "322 at 30.24"), markers);
    }

    // C13 Live video monitoring of an enterprise
    @Test
    public void liveVideoMonitoring() throws Exception {
        backend.ok("app/applyTokenController/getToken", "{\"rtspUrl\":\"rtsp://cam.example/321/1\"}");
        String page = "https://www.gov-platform.example/statusweb/h5/sunshineVideoH5/#/monitor/index?allotType=1&organizationId=321"
                + "&BASEURL=https://www.gov-platform.example/zsaop/&node=1";
        H5WebViewActivit monitor = Robolectric.buildActivity(H5WebViewActivit.class,
                new Intent(app, H5WebViewActivit.class).putExtra("url", page).putExtra("hideTitle", true)).setup().get();
        WebView web = monitor.findViewById(R.id.webview);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, monitor.findViewById(R.id.rltitle).getVisibility());

        // The page hands the chosen camera to the app.
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        Method choose = bridge.getClass().getMethod("actionFromJsWithParamToApp", String.class);
        choose.setAccessible(true);
        choose.invoke(bridge, "{\"monitorType\":\"805\",\"monitorName\":\"后厨一号\",\"organizationId\":\"321\",\"nodeNumber\":\"N-1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> token = backend.form("app/applyTokenController/getToken");
        assertEquals("321", token.get("organizationId"));
        assertEquals("N-1", token.get("nodeNumber"));
        assertEquals("805", token.get("monitorType"));
        Backend.await(() -> shadowOf(monitor).peekNextStartedActivity() != null);
        Intent player = shadowOf(monitor).getNextStartedActivity();
        assertEquals(IjkVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("rtsp://cam.example/321/1", player.getStringExtra("url"));
        assertEquals("后厨一号", player.getStringExtra("title"));
    }
}
