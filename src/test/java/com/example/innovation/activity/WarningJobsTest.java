package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.Seller;
import com.example.innovation.fragment.AdditiveWarnFrg;
import com.example.innovation.fragment.FragmentMyWarning;
import com.example.innovation.fragment.PurchaseWarnFrg;
import com.example.innovation.fragment.VideoWarnUnhandleFrg;
import com.example.innovation.utils.SharedPrefUtils;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * §2.F Warnings and alerts: F1 the enterprise warning summary and its routes, F2-F6 the warning
 * screens it opens, F7-F9 rapid warnings (browse and review, publish, automatic alarm settings).
 */
@RunWith(RobolectricTestRunner.class)
public class WarningJobsTest {

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        // Runs what the screens posted (ButterKnife re-enables clicks from a posted runnable).
        shadowOf(Looper.getMainLooper()).idle();
        backend.shutdown();
    }

    /** The texts shown under the view, depth first, each followed by "|". */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts of each row of a list, grid or recycler view. */
    private static String rows(View list) {
        StringBuilder out = new StringBuilder();
        if (list instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) list).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                out.append(texts(adapter.getView(i, null, (ViewGroup) list))).append('\n');
            }
            return out.toString();
        }
        layout(list);
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.append(texts(rv.getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static int count(View list) {
        return list instanceof AdapterView ? ((AdapterView<?>) list).getAdapter().getCount()
                : ((RecyclerView) list).getAdapter().getItemCount();
    }

    private <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps the view and runs what the tap posted (ButterKnife takes one tap per looper turn). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmAlert() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- F1 and the routes from it

    private static String tile(int index, String name, String count, String level) {
        return "{\"warningIndex\":" + index + ",\"warningName\":\"" + name + "\",\"warningCount\":\"" + count
                + "\",\"warningLevel\":\"" + level + "\"}";
    }

    /** The summary of enterprise 321, opened as the enterprise home's warning column opens it. */
    private NewWarnSummaryActivity summary(String... tiles) {
        backend.ok("app/warningCenter/selectWarningCenterData", "[" + String.join(",", tiles) + "]");
        Intent intent = new Intent(app, NewWarnSummaryActivity.class).putExtra("jydId", "321");
        NewWarnSummaryActivity activity = Robolectric.buildActivity(NewWarnSummaryActivity.class, intent).setup().get();
        Backend.await(() -> count(activity.findViewById(R.id.listView)) == tiles.length);
        return activity;
    }

    private Intent tap(NewWarnSummaryActivity activity, int position) {
        AdapterView<?> grid = activity.findViewById(R.id.listView);
        grid.performItemClick(null, position, position);
        return nextStarted();
    }

    // F1 Enterprise warning summary
    @Test
    public void enterpriseWarningSummary() {
        Session.signIn("appCertificateWarning:select");
        NewWarnSummaryActivity activity = summary(tile(0, "健康证预警", "3", "3"), tile(8, "自查预警", "0", "1"));

        Map<String, String> form = backend.form("app/warningCenter/selectWarningCenterData");
        assertEquals("321", form.get("organizationId"));
        assertEquals("1", form.get("isNew"));
        assertEquals("企业预警", activity.tvTitle.getText().toString());
        String shown = rows(activity.findViewById(R.id.listView));
        assertTrue(shown, shown.contains("健康证预警") && shown.contains("3|"));
        assertTrue(shown, shown.contains("自查预警"));

        Intent next = tap(activity, 0);
        assertEquals(NewWarnListActivity.class.getName(), next.getComponent().getClassName());
        // Coming back reloads the tiles.
        shadowOf(activity).receiveResult(next, Activity.RESULT_CANCELED, null);
        Backend.await(() -> backend.requests("app/warningCenter/selectWarningCenterData").size() == 2);
    }

    // F1: each tile checks its own permission, then routes by level; the hand-washing tile has no check.
    @Test
    public void summaryTilesCheckPermissionAndLevel() {
        Session.signIn("appLicenseEarlyWarning:select", "appSupplierEarlyWarning:select", "appWarningCenter:select");
        NewWarnSummaryActivity activity = summary(tile(0, "健康证预警", "3", "3"), tile(2, "证照预警", "1", "2"),
                tile(2, "证照预警", "1", "3"), tile(3, "供应商预警", "4", "3"), tile(4, "临保预警", "0", "1"),
                tile(14, "洗手消毒预警", "2", "2"));

        assertNull(tap(activity, 0));
        assertEquals(app.getString(R.string.not_limits), ShadowToast.getTextOfLatestToast());
        assertNull(tap(activity, 1));
        assertEquals("暂无预警消息.", ShadowToast.getTextOfLatestToast());
        Intent licences = tap(activity, 2);
        assertEquals(CertificateUploadingActivity.class.getName(), licences.getComponent().getClassName());
        assertEquals(2, licences.getIntExtra("fromWhere", 0));
        ShadowToast.reset();
        assertNull(tap(activity, 3));
        assertEquals("暂无预警消息.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(tap(activity, 4));
        assertEquals("暂无预警消息.", ShadowToast.getTextOfLatestToast());

        Session.signIn();
        Intent handWashing = tap(activity, 5);
        assertEquals(HandDisinfectionWarningActivity.class.getName(), handWashing.getComponent().getClassName());
        assertEquals("isWarn", handWashing.getStringExtra("isFrom"));
        assertEquals("321", handWashing.getStringExtra("jydId"));
    }

    // F1: a refused summary shows the server's message.
    @Test
    public void summaryFailureShowsTheMessage() {
        Session.signIn();
        backend.fail("app/warningCenter/selectWarningCenterData", 30001, "企业不存在", "null");
        Intent intent = new Intent(app, NewWarnSummaryActivity.class).putExtra("jydId", "321");
        Robolectric.buildActivity(NewWarnSummaryActivity.class, intent).setup();
        Backend.await(() -> "企业不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    // F2 Health certificate expiry warnings
    @Test
    public void healthCertificateExpiryWarnings() {
        Session.signIn("appCertificateWarning:select");
        SharedPrefUtils.setString(app, "jydId", "321");
        backend.ok("app/kitchen/employeeDataNew", "{\"list\":[{\"name\":\"李四\",\"departmentName\":\"后厨\",\"healthTime\":\"2024-05-01\"}]}");
        NewWarnListActivity activity = Robolectric.buildActivity(NewWarnListActivity.class).setup().get();

        Map<String, String> form = backend.form("app/kitchen/employeeDataNew");
        assertEquals("321", form.get("organizationId"));
        assertEquals("appCertificateWarning:select", form.get("permissionCode"));
        assertEquals("7", form.get("permissionUserId"));
        View list = activity.findViewById(R.id.listView);
        Backend.await(() -> count(list) == 1);
        assertEquals(app.getString(R.string.health_certificate_warning), activity.tvTitle.getText().toString());
        assertEquals("李四|后厨|健康证有效期至：2024-05-01|\n", rows(list));
    }

    // F2: an answer without the list is reported as a load failure.
    @Test
    public void healthCertificateAnswerWithoutListFails() {
        Session.signIn("appCertificateWarning:select");
        backend.ok("app/kitchen/employeeDataNew", "{}");
        Robolectric.buildActivity(NewWarnListActivity.class).setup();
        Backend.await(() -> "加载失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
    }

    // F3 Near-expiry additives and purchases
    @Test
    public void nearExpiryAdditivesAndPurchases() {
        Session.signIn("appWarningCenter:select");
        backend.ok("app/warningCenter/additiveMatureDetail2", "{\"rows\":[{\"productName\":\"山梨酸钾\",\"productDate\":\"2024-01-01\","
                + "\"period\":\"12个月\",\"warningStatus\":\"3\",\"staus\":\"0\"}],\"total\":1}");
        backend.ok("app/warningCenter/warehousDetail", "{\"rows\":[{\"id\":\"88\",\"foodName\":\"面粉\",\"goodsscrq\":\"2024-02-01\","
                + "\"goodsbzq\":\"6个月\",\"createTime\":\"2024-02-03\",\"warningStatus\":\"2\",\"usedStatus\":0}],\"total\":1}");
        backend.ok("app/additiveCount/updateWarehousDetail", "null");
        NewWarnSummaryActivity summary = summary(tile(4, "临保预警", "2", "2"));
        Intent intent = tap(summary, 0);
        assertEquals(AdditivePurchaseActivity.class.getName(), intent.getComponent().getClassName());
        AdditivePurchaseActivity activity = Robolectric.buildActivity(AdditivePurchaseActivity.class, intent).setup().get();

        assertEquals("321", backend.form("app/warningCenter/additiveMatureDetail2").get("organizationId"));
        Map<String, String> form = backend.form("app/warningCenter/warehousDetail");
        assertEquals("321", form.get("organizationId"));
        assertEquals("1", form.get("page"));
        assertEquals("临保预警", activity.tvTitle.getText().toString());
        RecyclerView additives = fragment(activity, AdditiveWarnFrg.class).getView().findViewById(R.id.recycler_view);
        RecyclerView purchases = fragment(activity, PurchaseWarnFrg.class).getView().findViewById(R.id.recycler_view);
        Backend.await(() -> count(additives) == 1 && count(purchases) == 1);
        assertEquals("山梨酸钾|预警等级：A|保质期：12个月|生产日期：2024-01-01|未消除|\n", rows(additives));
        assertEquals("面粉|预警等级：B|保质期：6个月|生产日期：2024-02-01|未消除|采购日期：2024-02-03|\n", rows(purchases));

        // Clearing a purchase warning asks first, then reloads the list.
        click(purchases.getChildAt(0).findViewById(R.id.btn_xc));
        confirmAlert();
        assertEquals("88", backend.form("app/additiveCount/updateWarehousDetail").get("ids"));
        Backend.await(() -> backend.requests("app/warningCenter/warehousDetail").size() == 2);
    }

    // F3: a failed first load of the additives leaves the loading state.
    @Test
    public void aFailedFirstLoadOfAdditivesEndsLoading() {
        Session.signIn("appWarningCenter:select");
        backend.fail("app/warningCenter/additiveMatureDetail2", 500, "服务器繁忙", "null");
        AdditivePurchaseActivity activity = Robolectric.buildActivity(AdditivePurchaseActivity.class,
                new Intent(app, AdditivePurchaseActivity.class).putExtra("jydId", "321")).setup().get();
        backend.form("app/warningCenter/additiveMatureDetail2");
        Backend.await(() -> true);
        RecyclerView additives = fragment(activity, AdditiveWarnFrg.class).getView().findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, additives.getVisibility());
    }

    // F4 IoT warning pages (information, temperature, rodent baffle)
    @Test
    public void iotWarningPages() {
        Session.signIn("appInformationPerfection:select", "appHumitureWarning:select", "appRatTrapWarning:select");
        SharedPrefUtils.setString(app, "jydId", "321");
        NewWarnSummaryActivity summary = summary(tile(1, "信息预警", "1", "2"), tile(5, "温湿度预警", "2", "3"),
                tile(5, "温湿度预警", "0", "2"), tile(13, "挡鼠板预警", "1", "2"));

        Intent info = tap(summary, 0);
        assertTrue(info.getBooleanExtra("isHidTitle", false));
        assertTrue(info.getStringExtra("url"), info.getStringExtra("url").endsWith("statusweb/h5/gov-info-warning/index.html#/"
                + "?BASEURL=https://www.service-host.example/zsagov/&node=1&organizationId=321"));
        Intent temperature = tap(summary, 1);
        assertTrue(temperature.getStringExtra("url").endsWith("supervisionIot/#/temperatureWarning?plaform=supervision&receiveOrgId=321&userId=7&node=1"));
        assertNull(tap(summary, 2));
        assertEquals("暂无预警消息.", ShadowToast.getTextOfLatestToast());
        Intent baffle = tap(summary, 3);
        assertEquals(NewWebViewActivity.class.getName(), baffle.getComponent().getClassName());
        assertTrue(baffle.getStringExtra("url").endsWith("supervisionIot/#/mouseBaffleWarning?plaform=supervision&receiveOrgId=321&userId=7&node=1"));

        NewWebViewActivity page = Robolectric.buildActivity(NewWebViewActivity.class, baffle).setup().get();
        assertEquals(baffle.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // F5 Hand-washing / sterilizer warnings
    @Test
    public void handWashingWarnings() {
        Session.signIn();
        backend.ok("app/stock/getDisinfectWarnPage", "{\"rows\":[{\"id\":\"w1\",\"stockName\":\"洗手池消毒器\",\"warnType\":\"未洗手消毒\","
                + "\"createTime\":\"2024-03-01 08:00\",\"warnHandle\":\"1\",\"video\":\"clip/1.mp4\"}],\"total\":1}");
        backend.ok("app/stock/updateWarnHandle", "null");
        Intent intent = new Intent(app, HandDisinfectionWarningActivity.class).putExtra("isFrom", "isWarn").putExtra("jydId", "321");
        HandDisinfectionWarningActivity activity = Robolectric.buildActivity(HandDisinfectionWarningActivity.class, intent).setup().get();

        Map<String, String> form = backend.form("app/stock/getDisinfectWarnPage");
        assertEquals("321", form.get("organizationId"));
        assertEquals("1", form.get("warnHandle"));
        assertFalse(form.containsKey("stockId"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Backend.await(() -> count(list) == 1);
        String row = rows(list);
        assertTrue(row, row.startsWith("预警类型：未洗手消毒|洗手池消毒器|预警时间：2024-03-01 08:00|"));

        click(list.getChildAt(0).findViewById(R.id.rl_video));
        Intent video = nextStarted();
        assertEquals(StockVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("clip/1.mp4", video.getStringExtra("url"));
        // The clip starts in the player; leaving the player releases it.
        ActivityController<StockVideoPlayerActivity> player = Robolectric.buildActivity(StockVideoPlayerActivity.class, video).setup();
        JZVideoPlayer clip = player.get().findViewById(R.id.videoplayer);
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, clip.currentState);
        player.pause();
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, clip.currentState);
        assertNull(JZVideoPlayerManager.getCurrentJzvd());

        click(list.getChildAt(0).findViewById(R.id.tv_handle));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertEquals("w1", backend.form("app/stock/updateWarnHandle").get("id"));
        Backend.await(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> backend.requests("app/stock/getDisinfectWarnPage").size() == 2);

        // The second tab lists the handled warnings.
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tab_warning);
        tabs.getTabAt(1).select();
        Backend.await(() -> backend.requests("app/stock/getDisinfectWarnPage").size() == 3);
        assertEquals("2", backend.form("app/stock/getDisinfectWarnPage").get("warnHandle"));
    }

    // F5: from a sterilizer the warnings are those of the device.
    @Test
    public void sterilizerWarningsAreThoseOfTheDevice() {
        Session.signIn();
        backend.ok("app/stock/getDisinfectWarnPage", "{\"rows\":[],\"total\":0}");
        Intent intent = new Intent(app, HandDisinfectionWarningActivity.class).putExtra("devId", "55").putExtra("jydId", "321");
        Robolectric.buildActivity(HandDisinfectionWarningActivity.class, intent).setup();

        Map<String, String> form = backend.form("app/stock/getDisinfectWarnPage");
        assertEquals("55", form.get("stockId"));
        assertFalse(form.containsKey("organizationId"));
    }

    // F6 Video-analysis (AI camera) warnings
    @Test
    public void videoAnalysisWarnings() {
        Session.signIn("appMessageData:select");
        SharedPrefUtils.setString(app, "jydId", "321");
        backend.ok("app/messageData/selectWarnItemsCount", "{\"faceCount\":\"3\",\"hatCount\":\"150\",\"maskCount\":\"0\","
                + "\"workingClothes\":\"2\",\"trashCount\":\"\",\"smokeCount\":\"1\",\"phoneCount\":\"99\",\"blockCount\":\"4\"}");
        backend.ok("app/messageData/selectNewWarningList", "{\"rows\":[{\"createTime\":\"2024-03-02 12:00\",\"postStatus\":\"2\","
                + "\"samplePictureUrls\":\"a.jpg,b.jpg\"}],\"total\":1}");
        NewWarnSummaryActivity summary = summary(tile(7, "视频分析预警", "9", "2"));
        Intent intent = tap(summary, 0);
        assertEquals(VideoWarnActivity.class.getName(), intent.getComponent().getClassName());
        VideoWarnActivity activity = Robolectric.buildActivity(VideoWarnActivity.class, intent).setup().get();

        assertEquals("321", backend.form("app/messageData/selectWarnItemsCount").get("receiveOrgId"));
        TextView hats = activity.findViewById(R.id.tv_hat_num);
        Backend.await(() -> "99+".equals(hats.getText().toString()));
        assertEquals("视频分析预警", activity.tvTitle.getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_face_num)).getText().toString());
        assertEquals("99", ((TextView) activity.findViewById(R.id.tv_phone_num)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_mask_num).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_dustbin_num).getVisibility());

        click(activity.findViewById(R.id.btn_hat_warn));
        Intent detail = nextStarted();
        assertEquals("5", detail.getStringExtra("type"));
        assertEquals("321", detail.getStringExtra("jydId"));
        VideoWarnDetailActivity details = Robolectric.buildActivity(VideoWarnDetailActivity.class, detail).setup().get();
        assertEquals("未戴工帽", details.tvTitle.getText().toString());
        Backend.await(() -> backend.requests("app/messageData/selectNewWarningList").size() == 2);
        // The two tabs ask for the same list, one unhandled (postStatus 2), one handled (postStatus 1).
        StringBuilder statuses = new StringBuilder();
        for (RecordedRequest request : backend.requests("app/messageData/selectNewWarningList")) {
            String body = request.getBody().clone().readUtf8();
            statuses.append(body.substring(body.indexOf("postStatus=") + 11, body.indexOf("postStatus=") + 12));
        }
        assertTrue(statuses.toString(), statuses.toString().equals("21") || statuses.toString().equals("12"));
        Map<String, String> form = backend.form("app/messageData/selectNewWarningList");
        assertEquals("321", form.get("receiveOrgId"));
        assertEquals("5", form.get("linkDataModel"));
        RecyclerView unhandled = fragment(details, VideoWarnUnhandleFrg.class).getView().findViewById(R.id.recycler_view);
        Backend.await(() -> count(unhandled) == 1);
        assertTrue(rows(unhandled).startsWith("2024-03-02 12:00|"));
        layout(unhandled);
        click(unhandled.getChildAt(0).findViewById(R.id.iv_warn));
        assertEquals("a.jpg", nextStarted().getStringExtra("pics"));
    }

    // ---------------------------------------------------------------- F7-F9 rapid warnings

    private static final String MY_WARNING = "{\"id\":\"q1\",\"warningTopic\":\"冷库超温\",\"warningExplain\":\"冷库温度偏高\","
            + "\"organizationName\":\"阳光餐厅\",\"createTime\":\"2024-03-03\",\"staus\":2}";

    private RapidWarningListActivity rapidWarnings(Intent intent) {
        backend.ok("app/qucikWarning/selectByMyId", "{\"row\":[" + MY_WARNING + "]}");
        backend.ok("app/qucikWarning/selectByRegionId", "{\"row\":[]}");
        RapidWarningListActivity activity = Robolectric.buildActivity(RapidWarningListActivity.class, intent).setup().get();
        Backend.await(() -> !backend.requests("app/qucikWarning/selectByRegionId").isEmpty());
        return activity;
    }

    // F7 Rapid warnings: browse and review
    @Test
    public void rapidWarningsBrowseAndReview() {
        Session.signIn("appgov:quickWarning", "appQucikWarning:select", "appQucikWarning:delete");
        SharedPrefUtils.setString(app, "chargeArea", "330102");
        RapidWarningListActivity activity = rapidWarnings(new Intent(app, RapidWarningListActivity.class));

        Map<String, String> mine = backend.form("app/qucikWarning/selectByMyId");
        assertEquals("7", mine.get("userId"));
        assertEquals("12", mine.get("govId"));
        assertEquals("", mine.get("organizationId"));
        assertEquals("330102", backend.form("app/qucikWarning/selectByRegionId").get("regionId"));
        RecyclerView list = fragment(activity, FragmentMyWarning.class).getView().findViewById(R.id.recycler_view);
        Backend.await(() -> count(list) == 1);
        assertEquals("2024-03-03|待审核|阳光餐厅|冷库超温|冷库温度偏高|\n", rows(list));

        list.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(RapidWarningDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("q1", intent.getStringExtra("qkId"));
        // The detail always answers 1, which reloads the tab shown.
        shadowOf(activity).receiveResult(intent, 1, null);
        Backend.await(() -> backend.requests("app/qucikWarning/selectByMyId").size() == 2);

        backend.ok("app/qucikWarning/selectById", "{\"warningTopic\":\"冷库超温\",\"warningExplain\":\"冷库温度偏高\",\"warningImgs\":\"p/1.jpg,\","
                + "\"organizationName\":\"阳光餐厅\",\"createTime\":\"2024-03-03\",\"staus\":2,\"feedback\":[{\"id\":\"f1\",\"userName\":\"王五\","
                + "\"department\":\"后厨\",\"duty\":\"厨师长\",\"subject\":\"调整冷库\",\"continueTime\":\"30\",\"introduce\":\"检修压缩机\","
                + "\"result\":\"温度正常\",\"imgs\":\"\",\"isPass\":0}]}");
        backend.ok("app/qucikWarning/updateIsPass", "\"1\"");
        RapidWarningDetailActivity detail = Robolectric.buildActivity(RapidWarningDetailActivity.class, intent).setup().get();
        assertEquals("q1", backend.form("app/qucikWarning/selectById").get("id"));
        TextView theme = detail.findViewById(R.id.theme);
        Backend.await(() -> theme.getText().length() > 0);
        assertEquals("示警主题 : 冷库超温", theme.getText().toString());
        assertEquals("待审核", ((TextView) detail.findViewById(R.id.statue)).getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount());
        View feedback = rowOf(detail.findViewById(R.id.info_list));
        assertTrue(texts(feedback), texts(feedback).contains("人员 : 王五"));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.ll_btn).getVisibility());

        click(feedback.findViewById(R.id.btn_agree));
        confirmAlert();
        Map<String, String> review = backend.form("app/qucikWarning/updateIsPass");
        assertEquals("q1", review.get("qucikWarningId"));
        assertEquals("f1", review.get("id"));
        assertEquals("1", review.get("isPass"));
        assertEquals("7", review.get("userId"));
        Backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> backend.requests("app/qucikWarning/selectById").size() == 2);
        assertEquals(1, shadowOf(detail).getResultCode());
    }

    private static View rowOf(AdapterView<?> list) {
        return list.getAdapter().getView(0, null, list);
    }

    // F7: without the delete permission there is no adding, no deleting and no reviewing; a stale review asks to retry.
    @Test
    public void rapidWarningRightsAndStaleReview() {
        Session.signIn("appQucikWarning:select");
        RapidWarningListActivity activity = rapidWarnings(new Intent(app, RapidWarningListActivity.class));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_add).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ib_add).getVisibility());
        RecyclerView list = fragment(activity, FragmentMyWarning.class).getView().findViewById(R.id.recycler_view);
        Backend.await(() -> count(list) == 1);
        layout(list);
        list.getChildAt(0).performLongClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        backend.ok("app/qucikWarning/selectById", "{\"staus\":4,\"feedback\":[{\"id\":\"f1\",\"isPass\":0},{\"id\":\"f2\",\"isPass\":2}]}");
        backend.ok("app/qucikWarning/updateIsPass", "\"0\"");
        Intent intent = new Intent(app, RapidWarningDetailActivity.class).putExtra("qkId", "q1");
        RapidWarningDetailActivity detail = Robolectric.buildActivity(RapidWarningDetailActivity.class, intent).setup().get();
        AdapterView<?> feedback = detail.findViewById(R.id.info_list);
        Backend.await(() -> feedback.getAdapter() != null);
        assertEquals("未通过", ((TextView) detail.findViewById(R.id.statue)).getText().toString());
        View first = feedback.getAdapter().getView(0, null, feedback);
        assertEquals(View.GONE, first.findViewById(R.id.ll_btn).getVisibility());
        View second = feedback.getAdapter().getView(1, null, feedback);
        assertEquals("未通过", ((TextView) second.findViewById(R.id.statue)).getText().toString());

        detail.editBySupervise("f1", "2");
        confirmAlert();
        Backend.await(() -> "有新数据更新，请重新操作".equals(ShadowToast.getTextOfLatestToast()));
    }

    // F7: a long press on one of my warnings deletes it after confirmation.
    @Test
    public void myRapidWarningIsDeletedByLongPress() {
        Session.signIn("appQucikWarning:select", "appQucikWarning:delete");
        backend.ok("app/qucikWarning/updateWarning", "null");
        RapidWarningListActivity activity = rapidWarnings(new Intent(app, RapidWarningListActivity.class));
        RecyclerView list = fragment(activity, FragmentMyWarning.class).getView().findViewById(R.id.recycler_view);
        Backend.await(() -> count(list) == 1);
        layout(list);
        list.getChildAt(0).performLongClick();
        assertEquals("是否要删除？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirmAlert();

        Map<String, String> form = backend.form("app/qucikWarning/updateWarning");
        assertEquals("q1", form.get("id"));
        assertEquals("7", form.get("updateUser"));
        assertEquals("appQucikWarning:delete", form.get("permissionCode"));
        Backend.await(() -> backend.requests("app/qucikWarning/selectByMyId").size() == 2);
    }

    // F8 Publish a rapid warning
    @Test
    public void publishRapidWarning() {
        Session.signIn("appQucikWarning:select", "appQucikWarning:delete");
        RapidWarningListActivity list = rapidWarnings(new Intent(app, RapidWarningListActivity.class));
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_add).getVisibility());

        // Without an enterprise the user picks one first.
        click(list.findViewById(R.id.iv_add));
        assertEquals("请先选定企业信息！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirmAlert();
        Intent picker = nextStarted();
        assertEquals(CompanySelectionActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(15, picker.getIntExtra("fromWhere", 0));
        Seller seller = new Seller();
        seller.setOrganizationId("321");
        shadowOf(list).receiveResult(picker, 3, new Intent().putExtra("companyName", "阳光餐厅").putExtra("seller", seller));
        Backend.await(() -> "321".equals(backend.form("app/qucikWarning/selectByMyId").get("organizationId")));

        click(list.findViewById(R.id.iv_add));
        Intent intent = nextStarted();
        assertEquals(AddRapidWarningActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("321", intent.getStringExtra("jydId"));

        backend.ok("app/warningConfigure/selectAll", "[{\"id\":\"t1\",\"warningTopic\":\"食材过期\"}]");
        backend.ok("app/qucikWarning/insert", "null");
        AddRapidWarningActivity add = Robolectric.buildActivity(AddRapidWarningActivity.class, intent).setup().get();
        assertEquals("321", backend.form("app/warningConfigure/selectAll").get("organizationId"));
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("阳光餐厅", ((TextView) add.findViewById(R.id.company_name)).getText().toString());
        click(add.findViewById(R.id.btnSure));
        assertEquals("请选择示警主题", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.activity_theme));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_button));
        assertEquals("食材过期", ((TextView) add.findViewById(R.id.activity_theme)).getText().toString());
        click(add.findViewById(R.id.btnSure));
        assertEquals("请填写示警说明", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.event_presentation)).setText("库存面粉已过期");
        click(add.findViewById(R.id.btnSure));
        Map<String, String> form = backend.form("app/qucikWarning/insert");
        assertEquals("t1", form.get("warningTopic"));
        assertEquals("库存面粉已过期", form.get("warningExplain"));
        assertEquals("321", form.get("organizationId"));
        assertEquals("阳光餐厅", form.get("organizationName"));
        assertEquals("12", form.get("sysOrganizationId"));
        assertEquals("张三", form.get("userName"));
        assertEquals("", form.get("warningImgs"));
        Backend.await(add::isFinishing);
        assertEquals(1, shadowOf(add).getResultCode());
    }

    // F8: photos are uploaded one by one, then sent with the warning as a comma list.
    @Test
    public void rapidWarningPhotosAreUploadedFirst() throws Exception {
        Session.signIn("appQucikWarning:select", "appQucikWarning:delete");
        backend.ok("app/warningConfigure/selectAll", "[{\"id\":\"t1\",\"warningTopic\":\"食材过期\"}]");
        backend.raw("zsaImg/fastDfs/uploadFastNew2", "{\"code\":10000,\"data\":\"warn%2F2024%2Fa.png\"}");
        backend.ok("app/qucikWarning/insert", "null");
        Intent intent = new Intent(app, AddRapidWarningActivity.class).putExtra("jydId", "321").putExtra("companyName", "阳光餐厅");
        AddRapidWarningActivity add = Robolectric.buildActivity(AddRapidWarningActivity.class, intent).setup().get();
        Backend.await(() -> !backend.requests("app/warningConfigure/selectAll").isEmpty() && !ShadowDialog.getLatestDialog().isShowing());

        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            picked.add(media);
        }
        // The album picker (request 188) hands back the picked files.
        Method result = AddRapidWarningActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(add, 188, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        assertEquals(3, ((RecyclerView) add.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount());

        click(add.findViewById(R.id.activity_theme));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_button));
        ((EditText) add.findViewById(R.id.event_presentation)).setText("库存面粉已过期");
        click(add.findViewById(R.id.btnSure));
        Map<String, String> form = backend.form("app/qucikWarning/insert");
        assertEquals(2, backend.requests("zsaImg/fastDfs/uploadFastNew2").size());
        assertEquals("warn/2024/a.png,warn/2024/a.png,", form.get("warningImgs"));
    }

    // F9 Automatic alarm settings
    @Test
    public void automaticAlarmSettings() {
        Session.signIn("appQucikWarning:select");
        SharedPrefUtils.setString(app, "commentLevel", "4");
        RapidWarningListActivity list = rapidWarnings(new Intent(app, RapidWarningListActivity.class));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ib_add).getVisibility());
        click(list.findViewById(R.id.ib_add));
        Intent intent = nextStarted();
        assertEquals(AutoAlarmSettingAct.class.getName(), intent.getComponent().getClassName());

        backend.ok("app/safetyConfig/selectDetails", "{\"id\":\"9\",\"days\":\"3\",\"num\":\"5\"}");
        backend.ok("app/safetyConfig/insertOrUpdate", "null");
        AutoAlarmSettingAct settings = Robolectric.buildActivity(AutoAlarmSettingAct.class, intent).setup().get();
        assertEquals("12", backend.form("app/safetyConfig/selectDetails").get("organizationId"));
        EditText days = settings.findViewById(R.id.et_intro0);
        EditText num = settings.findViewById(R.id.et_intro1);
        Backend.await(() -> "3".equals(days.getText().toString()));
        assertEquals("5", num.getText().toString());

        days.setText("");
        click(settings.findViewById(R.id.tv_sure));
        assertEquals("请设置连续抓拍天数", ShadowToast.getTextOfLatestToast());
        days.setText("0");
        assertEquals("", days.getText().toString());
        days.setText("2");
        num.setText("");
        click(settings.findViewById(R.id.tv_sure));
        assertEquals("请设置每日不规范抓拍张数", ShadowToast.getTextOfLatestToast());
        num.setText("6");
        click(settings.findViewById(R.id.tv_sure));

        Map<String, String> form = backend.form("app/safetyConfig/insertOrUpdate");
        assertEquals("9", form.get("id"));
        assertEquals("1", form.get("mold"));
        assertEquals("2", form.get("days"));
        assertEquals("6", form.get("num"));
        assertEquals("12", form.get("organizationId"));
        Backend.await(settings::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }
}
