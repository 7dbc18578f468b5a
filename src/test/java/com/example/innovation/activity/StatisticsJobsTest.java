package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.IntPredicate;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * P1 Statistics dashboard: the 统计 tab of the main screen (EnterpriseStatisticsFragment), the
 * category detail (StatisticsDetailActivity) and its information-completeness list
 * (InfoCompleteActivity). The charts are stand-ins; the tests read the figures and requests.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
        Session.signIn();
        SharedPrefUtils.setBoolean(app, "isReadXy", true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    private MainTabActivity openStatisticsTab() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        tabHost.getTabWidget().getChildAt(3).performClick();
        return main;
    }

    private static String text(MainTabActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    // P1 Statistics dashboard
    @Test
    public void statisticsDashboard() {
        backend.ok("app/Statistics/selectBaseOrganizationListCounts", "[{\"identification\":\"app:one\",\"name\":\"学校食堂\",\"num\":\"12\",\"percent\":0.25},"
                + "{\"identification\":\"app:two\",\"name\":\"幼儿园食堂\",\"num\":\"6\",\"percent\":0.125}]");
        backend.ok("app/situation/getOrgSituationDiagram", "{\"totalNum\":120,\"normalTotal\":100,\"stopTotal\":20,\"normalPercent\":\"0.8\","
                + "\"stopPercent\":\"0.2\",\"dataX\":[\"1月\",\"2月\"],\"dataTotal\":[[0,110],[1,120]],\"dataNormal\":[[0,95],[1,100]]}");
        backend.ok("app/situation/getUserSituationDiagram", "{\"totalNum\":560,\"normalTotal\":500,\"stopTotal\":60,\"normalPercent\":\"0.9\","
                + "\"stopPercent\":\"0.1\",\"dataX\":[\"1月\",\"2月\"],\"data\":[[0,480],[1,500]]}");
        backend.ok("app/situation/selectCheckArea", "{\"dataX\":[\"西湖街道\",\"北山街道办事处\"],\"data\":[\"5\",\"3\"]}");
        backend.ok("app/situation/selectCheckLine", "{\"dataX\":[\"1月\"],\"data\":[[0,4]]}");
        backend.ok("app/situation/selectLedgerArea", "{\"dataX\":[\"西湖街道\"],\"data\":[\"7\"],\"purchase\":[\"9\"]}");
        backend.ok("app/situation/selectSunKitchenSituation", "{\"socialPercent\":\"50%\",\"socialNum\":\"10\",\"canteenPercent\":\"30%\","
                + "\"canteenNum\":\"6\",\"otherPercent\":\"20%\",\"otherNum\":\"4\",\"totalNum\":\"20\"}");
        backend.ok("app/situation/selectSunKitchenSituationList", "[{\"organizationName\":\"西湖街道\",\"totalNum\":\"20\",\"socialNum\":\"10\","
                + "\"canteenNum\":\"6\",\"otherNum\":\"4\"}]");
        MainTabActivity main = openStatisticsTab();

        Backend.await(() -> text(main, R.id.tv_other_sum3).equals("4家") && text(main, R.id.tv_zc_sum2).equals("500"));
        assertEquals("80%", text(main, R.id.tv_qy_zc));
        assertEquals("100家", text(main, R.id.tv_zc_sum));
        assertEquals("20%", text(main, R.id.tv_qy_gz));
        assertEquals("20家", text(main, R.id.tv_gz_sum));
        assertEquals("90%", text(main, R.id.tv_qy_zc2));
        assertEquals("60", text(main, R.id.tv_gz_sum2));
        assertEquals("50%", text(main, R.id.tv_qy_zc3));
        assertEquals("6家", text(main, R.id.tv_gz_sum3));
        assertEquals("problem0", backend.form("app/situation/selectCheckArea").get("type"));
        assertEquals("12", backend.form("app/Statistics/selectBaseOrganizationListCounts").get("organizationId"));
        assertEquals("appSuStatistics:select", backend.form("app/situation/selectSunKitchenSituationList").get("permissionCode"));
        RecyclerView kitchens = main.findViewById(R.id.ry_cf);
        Backend.await(() -> kitchens.getAdapter().getItemCount() == 1);

        main.findViewById(R.id.cp_school).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(StatisticsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("app:one", detail.getStringExtra("id"));
        assertEquals("学校食堂", detail.getStringExtra("title"));
        assertEquals("12", detail.getStringExtra("regionId"));
    }

    // P1: a ring whose category the reply leaves out opens nothing.
    @Test
    public void aRingWithoutItsCategoryOpensNothing() {
        backend.ok("app/Statistics/selectBaseOrganizationListCounts", "[{\"identification\":\"app:one\",\"name\":\"学校食堂\",\"num\":\"12\",\"percent\":0.25}]");
        MainTabActivity main = openStatisticsTab();
        backend.form("app/Statistics/selectBaseOrganizationListCounts");
        Backend.await(() -> true);
        main.findViewById(R.id.cp_other).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }

    private static int pixels(View view, IntPredicate pick) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += pick.test(bitmap.getPixel(x, y)) ? 1 : 0;
            }
        }
        return count;
    }

    // P1: the rings, whose layout sets no colours, draw their figures in blue and their arc.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ringsDrawTheirFiguresAndArcs() {
        backend.ok("app/Statistics/selectBaseOrganizationListCounts", "[{\"identification\":\"app:one\",\"num\":\"12\",\"percent\":0.25}]");
        backend.ok("app/situation/selectSunKitchenSituation", "{\"socialPercent\":\"50%\",\"canteenPercent\":\"30%\","
                + "\"otherPercent\":\"20%\",\"totalNum\":\"20\"}");
        MainTabActivity main = openStatisticsTab();
        Backend.await(() -> text(main, R.id.tv_qy_zc3).equals("50%"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int ring : new int[] {R.id.cp_school, R.id.ctc_xx}) {
            assertTrue(pixels(main.findViewById(ring), p -> p == 0xff0000ff) > 0);
            assertTrue(pixels(main.findViewById(ring), p -> (p & 0xff) >= 0xc0 && (p >> 8 & 0xff) >= 0x60 && (p >> 16 & 0xff) < 0x50) > 0);
        }
    }

    private boolean asked(String route, String type) {
        for (RecordedRequest request : backend.requests(route)) {
            if (request.getBody().clone().readUtf8().contains("type=" + type)) {
                return true;
            }
        }
        return false;
    }

    // P1: the check-kind picker reloads both check charts for that kind.
    @Test
    public void checkChartsFollowTheChosenKind() {
        MainTabActivity main = openStatisticsTab();
        Backend.await(() -> asked("app/situation/selectCheckArea", "problem0") && asked("app/situation/selectCheckLine", "problem0"));

        ((Spinner) main.findViewById(R.id.sp_count_select)).setSelection(2);
        Backend.await(() -> asked("app/situation/selectCheckArea", "problemDsf") && asked("app/situation/selectCheckLine", "problemDsf"));
    }

    // P1: third-party co-managers (role 5) may not open the statistics.
    @Test
    public void coManagersMayNotSeeTheStatistics() {
        SharedPrefUtils.setString(app, "roleId", "1,5");
        MainTabActivity main = openStatisticsTab();
        assertEquals("无权限操作", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
        Backend.await(() -> true);
        assertTrue(backend.requests("app/Statistics/selectBaseOrganizationListCounts").isEmpty());
    }

    // P1: a category's grades, then its enterprises by information completeness, each opening its page.
    @Test
    public void categoryDetailListsEnterprisesByCompleteness() {
        backend.ok("app/Statistics/byDetail", "{\"a\":\"3\",\"b\":\"5\",\"c\":\"1\",\"item\":\"2\",\"goodNum\":\"8\",\"count\":\"11\"}");
        backend.ok("app/Statistics/byDetailList", "{\"list\":[{\"name\":\"第一小学食堂\",\"joinTime\":\"2024-01-02\",\"perfectTime\":\"2024-02-03\","
                + "\"newNum\":\"4\",\"countNum\":\"1\",\"isperfect\":\"1\",\"monitorStatus\":\"0\",\"organizationId\":\"501\"}]}");
        Intent intent = new Intent(app, StatisticsDetailActivity.class).putExtra("id", "app:three").putExtra("title", "大型餐饮")
                .putExtra("regionId", "12").putExtra("regionName", "西湖区局");
        StatisticsDetailActivity detail = Robolectric.buildActivity(StatisticsDetailActivity.class, intent).setup().get();

        Map<String, String> form = backend.form("app/Statistics/byDetail");
        assertEquals("72,73", form.get("newCateringScale"));
        assertEquals("12", form.get("organizationId"));
        TextView count = detail.findViewById(R.id.tv_statistics_detail_information_perfection_count);
        Backend.await(() -> count.getText().toString().equals("(8/11)"));
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_grade_a)).getText().toString());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_grade)).getText().toString());

        detail.findViewById(R.id.info_complete).performClick();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(InfoCompleteActivity.class.getName(), list.getComponent().getClassName());
        InfoCompleteActivity complete = Robolectric.buildActivity(InfoCompleteActivity.class, list).setup().get();
        Map<String, String> listForm = backend.form("app/Statistics/byDetailList");
        assertEquals("1", listForm.get("isGood"));
        assertEquals("72,73", listForm.get("newCateringScale"));
        RecyclerView rows = complete.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("第一小学食堂", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_info_name)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("&node=1&organizationId=501"));

        detail.findViewById(R.id.iv_back).performClick();
        assertEquals("12", shadowOf(detail).getResultIntent().getStringExtra("regionId"));
        assertEquals("西湖区局", shadowOf(detail).getResultIntent().getStringExtra("regionName"));
    }
}
