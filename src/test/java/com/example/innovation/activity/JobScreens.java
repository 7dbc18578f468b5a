package com.example.innovation.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the inspection job tests share: the backend stand-in for each test, and the screens they
 * open, destroyed afterwards so that the lists they register on EventBus don't answer later tests.
 */
abstract class JobScreens {

    protected Backend backend;
    protected final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        backend.shutdown();
    }

    /** Starts the screen as the system would; it is destroyed after the test. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Waits until every form request has answered and its callback has run on the main looper. */
    protected static void settle() {
        Backend.await(() -> true);
    }

    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(position);
    }

    /** A check sheet of one question with one option, as the sheets' question-list routes send it. */
    protected static final String ONE_QUESTION_SHEET = "{\"id\":88,\"templateType\":506,\"batch\":2,\"moduleVoList\":[{\"id\":4,\"title\":\"环境卫生\","
            + "\"list\":[{\"id\":41,\"sort\":1,\"title\":\"地面清洁\",\"type\":1,\"antype\":1,"
            + "\"list\":[{\"id\":411,\"contentId\":41,\"sort\":1,\"optiontext\":\"符合\",\"isanswer\":1}]}]}]}";

    /**
     * Opens a check sheet whose questions come as the given rows: while its batch route fails,
     * submit stays disabled; opened again once the route answers "3", submit is enabled. Returns
     * the second sheet.
     */
    protected <T extends Activity> T openSheetWaitingForBatch(Class<T> screen, Intent intent, String batchRoute, int rows) {
        T waiting = open(screen, intent);
        RecyclerView items = waiting.findViewById(R.id.multiple_rv);
        Backend.await(() -> items.getAdapter().getItemCount() == rows && !backend.requests(batchRoute).isEmpty());
        assertFalse(waiting.findViewById(R.id.tv_save).isEnabled()); // the batch request failed

        backend.ok(batchRoute, "3");
        T ready = open(screen, intent);
        Backend.await(() -> backend.requests(batchRoute).size() == 2);
        assertTrue(ready.findViewById(R.id.tv_save).isEnabled());
        return ready;
    }

    protected static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
