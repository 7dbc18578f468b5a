package com.example.innovation.activity;

import static com.example.innovation.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.Seller;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * B8 Activity publicity (活动公示): the campaign list, adding a campaign, and the enterprises
 * commended or punished in one (RewardAndPunishmentActivity, EvaluationEnterprisesActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityPublicityJobsTest {

    private static final String ACTIVITIES = "{\"rows\":[{\"id\":\"6\",\"title\":\"放心消费月\",\"beginTime\":\"2024-03-01\","
            + "\"endTime\":\"2024-03-31\",\"activityExplain\":\"评选放心餐厅\"}],\"total\":1}";

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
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

    /** The form of the next request to the route, after the given count of earlier ones. */
    private Map<String, String> nextForm(String route, int before) {
        Backend.await(() -> backend.requests(route).size() > before);
        return backend.form(route);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    // B8 Activity publicity and activity reward/punishment lists
    @Test
    public void activityPublicity() {
        Session.signIn("appActivity:select", "appActivity:delete");
        backend.ok("app/activity/selectAllByOrganizationId", ACTIVITIES)
                .ok("app/activity/selectByActivityId", "{\"rows\":[{\"id\":\"90\",\"organizationName\":\"阳光餐厅\",\"instruction\":\"后厨整洁\",\"type\":\"0\"}],\"total\":1}")
                .ok("app/activity/saveActivityResult", "null");
        ActivityPublicityActivity list = Robolectric.setupActivity(ActivityPublicityActivity.class);
        assertEquals("12", backend.form("app/activity/selectAllByOrganizationId").get("organizationId"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("6", opened.getStringExtra("ActivityId"));

        RewardAndPunishmentActivity activity = Robolectric.buildActivity(RewardAndPunishmentActivity.class, opened).setup().get();
        assertEquals("放心消费月", activity.tvTitle.getText().toString());
        assertEquals("评选放心餐厅", ((TextView) activity.findViewById(R.id.explain)).getText().toString());
        Map<String, String> rewards = backend.form("app/activity/selectByActivityId");
        assertEquals("6", rewards.get("activityId"));
        assertEquals("0", rewards.get("type"));
        RecyclerView commended = activity.findViewById(R.id.my_frame_content).findViewById(R.id.recycler_view);
        Backend.await(() -> commended.getAdapter().getItemCount() == 1);
        assertEquals("阳光餐厅", ((TextView) row(commended, 0).findViewById(R.id.tv_name)).getText().toString());

        // Punish an enterprise: the punishment tab, then the add button.
        tap(activity.findViewById(R.id.btn_fa));
        assertEquals("1", nextForm("app/activity/selectByActivityId", 1).get("type"));
        tap(activity.findViewById(R.id.ib_add));
        Intent evaluate = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(1, evaluate.getIntExtra("staus", -1));
        EvaluationEnterprisesActivity evaluation = Robolectric.buildActivity(EvaluationEnterprisesActivity.class, evaluate).setup().get();
        tap(evaluation.findViewById(R.id.btnSure));
        assertEquals("请选择企业", ShadowToast.getTextOfLatestToast());
        tap(evaluation.findViewById(R.id.btn_chose_company));
        ShadowActivity.IntentForResult pick = shadowOf(evaluation).getNextStartedActivityForResult();
        assertEquals(CompanySelectionActivity.class.getName(), pick.intent.getComponent().getClassName());
        Seller seller = new Gson().fromJson("{\"organizationId\":\"321\",\"name\":\"阳光餐厅\"}", Seller.class);
        shadowOf(evaluation).receiveResult(pick.intent, 3, new Intent().putExtra("companyName", "阳光餐厅").putExtra("seller", seller));
        tap(evaluation.findViewById(R.id.btnSure));
        assertEquals("请输入评估说明", ShadowToast.getTextOfLatestToast());
        ((EditText) evaluation.findViewById(R.id.component_description)).setText("使用过期食材");
        tap(evaluation.findViewById(R.id.btnSure));

        Map<String, String> saved = backend.form("app/activity/saveActivityResult");
        assertEquals("6", saved.get("activityId"));
        assertEquals("321", saved.get("organizationId"));
        assertEquals("1", saved.get("type"));
        assertEquals("使用过期食材", saved.get("instruction"));
        Backend.await(evaluation::isFinishing);
        assertEquals(1, shadowOf(evaluation).getResultCode());
    }

    // B8: a failed load-more is asked for again on the next load-more, and no row is shown twice.
    @Test
    public void failedLoadMoreAsksForThePageAgain() {
        Session.signIn("appActivity:select", "appActivity:delete");
        String route = "app/activity/selectAllByOrganizationId";
        backend.ok(route, ACTIVITIES);
        ActivityPublicityActivity list = Robolectric.setupActivity(ActivityPublicityActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals("1", backend.form(route).get("page"));
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        list.loadMore();
        assertEquals("2", backend.form(route).get("page"));
        Backend.await(() -> rows.getAdapter().getItemCount() == 2);
        backend.fail(route, 20000, "网络繁忙", "null");
        list.loadMore();
        assertEquals("3", backend.form(route).get("page"));
        Backend.await(() -> "网络繁忙".equals(ShadowToast.getTextOfLatestToast()));
        backend.ok(route, ACTIVITIES);
        list.loadMore();
        assertEquals("3", backend.form(route).get("page"));
        Backend.await(() -> rows.getAdapter().getItemCount() == 3);
    }

    // B8: a new campaign needs a title and returns to the list, which reloads.
    @Test
    public void addCampaign() {
        Session.signIn("appActivity:select", "appActivity:delete");
        backend.ok("app/activity/selectAllByOrganizationId", ACTIVITIES).ok("app/activity/saveActivity", "null");
        ActivityPublicityActivity list = Robolectric.setupActivity(ActivityPublicityActivity.class);
        backend.form("app/activity/selectAllByOrganizationId");
        tap(list.findViewById(R.id.ib_add));
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;

        AddActionActivity form = Robolectric.buildActivity(AddActionActivity.class, add).setup().get();
        tap(form.findViewById(R.id.btnSure));
        assertEquals("请输入活动标题", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.enterprise_name)).setText("  食安宣传周 ");
        tap(form.findViewById(R.id.btnSure));
        Map<String, String> saved = backend.form("app/activity/saveActivity");
        assertEquals("食安宣传周", saved.get("title"));
        assertEquals(((TextView) form.findViewById(R.id.start_time)).getText().toString(), saved.get("beginTime"));
        assertEquals("12", saved.get("organizationId"));
        assertEquals("7", saved.get("creatUser"));
        Backend.await(form::isFinishing);

        int loads = backend.requests("app/activity/selectAllByOrganizationId").size();
        shadowOf(list).receiveResult(add, shadowOf(form).getResultCode(), null);
        Backend.await(() -> backend.requests("app/activity/selectAllByOrganizationId").size() > loads);
    }

    // B8: a refused save shows the server's message and keeps the form open.
    @Test
    public void refusedCampaignStaysOpen() {
        Session.signIn("appActivity:select", "appActivity:delete");
        backend.fail("app/activity/saveActivity", 20000, "活动标题重复", "null");
        AddActionActivity form = Robolectric.setupActivity(AddActionActivity.class);
        ((EditText) form.findViewById(R.id.enterprise_name)).setText("食安宣传周");
        tap(form.findViewById(R.id.btnSure));
        Backend.await(() -> "活动标题重复".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, form.isFinishing());
    }

    // B8: the side menu needs appActivity:select; without appActivity:delete nothing can be added
    // or deleted.
    @Test
    public void campaignRightsFollowThePermissionCodes() {
        Session.signIn("appActivity:select");
        backend.ok("app/activity/selectAllByOrganizationId", ACTIVITIES).ok("app/activity/deleteBypActivityId", "null");
        ActivityPublicityActivity list = Robolectric.setupActivity(ActivityPublicityActivity.class);
        assertEquals(View.GONE, list.findViewById(R.id.ib_add).getVisibility());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performLongClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Session.signIn("appActivity:select", "appActivity:delete");
        ActivityPublicityActivity editable = Robolectric.setupActivity(ActivityPublicityActivity.class);
        RecyclerView editableRows = editable.findViewById(R.id.recycler_view);
        Backend.await(() -> editableRows.getAdapter().getItemCount() == 1);
        row(editableRows, 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("6", backend.form("app/activity/deleteBypActivityId").get("id"));
        Backend.await(() -> editableRows.getAdapter().getItemCount() == 0);

        Session.signIn();
        MainTabActivity main = Robolectric.setupActivity(MainTabActivity.class);
        tap(main.findViewById(R.id.ll_activity_p));
        assertEquals(app.getString(R.string.not_limits), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
