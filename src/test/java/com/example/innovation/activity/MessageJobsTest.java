package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * B4 My messages: the side menu's message list (MsgListActivity) and a message's detail
 * (MsgDetailActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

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

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    /** Whether the refresh layout shows the overlay with this text (loading, empty, failed). */
    private static boolean showing(android.view.ViewGroup pull, String text) {
        for (int i = 0; i < pull.getChildCount(); i++) {
            View child = pull.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) child).getText())) {
                return true;
            }
        }
        return false;
    }

    // B4 My messages
    @Test
    public void myMessages() {
        Session.signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        SharedPrefUtils.setBoolean(app, "isReadXy", true);
        backend.ok("app/informationConfig/selectAppPage", "{\"rows\":[{\"id\":\"41\",\"title\":\"关于开展夏季食品安全检查的通知\",\"content\":\"各单位\","
                        + "\"organizationName\":\"市场监管局\",\"sendTime\":\"2024-06-01\",\"isRead\":\"1\"}],\"total\":1}")
                .ok("app/informationConfig/selectAppDetails", "{\"id\":\"41\",\"title\":\"关于开展夏季食品安全检查的通知\",\"content\":\"各单位：<br/>&emsp;请做好准备\","
                        + "\"organizationName\":\"市场监管局\",\"sendTime\":\"2024-06-01\",\"fileUrl\":\"upload/notice.pdf\",\"fileName\":\"通知.pdf\"}")
                .ok("app/informationConfig/selectUnread", "\"0\"");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.ll_activity_msg).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MsgListActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(9, opened.requestCode);

        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, opened.intent).setup().get();
        Map<String, String> page = backend.form("app/informationConfig/selectAppPage");
        assertEquals("1", page.get("page"));
        assertEquals("12", page.get("organizationId"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        View first = row(rows, 0);
        assertEquals("未读", ((TextView) first.findViewById(R.id.tv_msg_type)).getText().toString());
        first.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("41", detail.getStringExtra("id"));

        MsgDetailActivity message = Robolectric.buildActivity(MsgDetailActivity.class, detail).setup().get();
        assertEquals("41", backend.form("app/informationConfig/selectAppDetails").get("id"));
        TextView content = message.findViewById(R.id.tv_msg_detail_content);
        Backend.await(() -> content.getText().length() > 0);
        assertEquals("各单位：\n 请做好准备", content.getText().toString());
        assertEquals("发布单位：市场监管局", ((TextView) message.findViewById(R.id.tv_msg_detail_sup)).getText().toString());
        assertEquals(View.VISIBLE, message.findViewById(R.id.tv_save).getVisibility());

        // Back on the main screen the unread count is asked again.
        // (The start asks it only after findInformationOrg, which is not answered here.)
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        Backend.await(() -> !backend.requests("app/informationConfig/selectUnread").isEmpty());
    }

    // B4: an empty first page shows the empty view, an empty later page says there is no more,
    // and an answer without rows fails.
    @Test
    public void emptyAndBrokenMessagePages() {
        Session.signIn();
        backend.ok("app/informationConfig/selectAppPage", "{\"rows\":[],\"total\":0}");
        MsgListActivity list = Robolectric.setupActivity(MsgListActivity.class);
        android.view.ViewGroup pull = list.findViewById(R.id.activity_recycler_view);
        Backend.await(() -> showing(pull, "暂无数据"));

        list.loadMore();
        Backend.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        backend.ok("app/informationConfig/selectAppPage", "{\"total\":0}");
        list.refresh();
        Backend.await(() -> "加载失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
