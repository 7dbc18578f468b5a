package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * G2 Disinfection cabinet / UV lamp status and G9 High-power device temperature: the smart-device
 * list opens the detail screen of a device with its id; the screen asks for today's records.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailScreensTest {
    private static Backend backend;

    // Started before the application is created, so the app's client is pointed at it.
    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.shutdown();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    // G2: a UV lamp (type 374) from ObjectAssociationListAdapter.
    @Test
    public void uvLampShowsItsState() {
        backend.ok("app/stock/selectDetails4", "{\"stockImg\":\"\",\"stockStatus\":\"1\",\"useSumTime\":\"12小时\","
                + "\"useTime\":\"2小时\",\"startTime\":\"08:00\",\"list\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UltravioletLampDetailActivity.class)
                .putExtra("id", "5").putExtra("title", "后厨紫外灯").putExtra("from", "1").putExtra("jydId", "9");
        UltravioletLampDetailActivity activity = Robolectric.buildActivity(UltravioletLampDetailActivity.class, intent).setup().get();

        Map<String, String> form = backend.form("app/stock/selectDetails4");
        assertEquals("5", form.get("id"));
        assertEquals("9", form.get("organizationId"));
        assertEquals(today(), form.get("startDate"));
        assertEquals(today(), form.get("endDate"));
        assertEquals("1", form.get("page"));
        Backend.await(() -> "使用中".equals(((TextView) activity.findViewById(R.id.tv_lamp_status)).getText().toString()));
        assertEquals("后厨紫外灯", activity.tvTitle.getText().toString());
        assertEquals("12小时", ((TextView) activity.findViewById(R.id.tv_duration_user)).getText().toString());
        assertEquals("08:00", ((TextView) activity.findViewById(R.id.tv_lamp_open_time)).getText().toString());
        // No use records today: the empty picture shows.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_refresh).getVisibility());
    }

    // G9: a high-power device (nature 18) asks for its minute temperature line and its records.
    @Test
    public void highPowerDeviceAsksForItsTemperatures() {
        backend.ok("app/wkNode/selectMinuteStatLine", "{\"minNum\":\"20\",\"maxNum\":\"20\",\"tempList\":[]}");
        backend.ok("app/dftionStatistics/wkDetailList", "{\"rows\":[],\"total\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CqHighPowerTemperatureDetailActivity.class)
                .putExtra("deviceId", "31").putExtra("title", "炸炉").putExtra("nodeId", "4");
        CqHighPowerTemperatureDetailActivity activity = Robolectric.buildActivity(CqHighPowerTemperatureDetailActivity.class, intent).setup().get();

        assertEquals("31", backend.form("app/wkNode/selectMinuteStatLine").get("deviceId"));
        Map<String, String> form = backend.form("app/dftionStatistics/wkDetailList");
        assertEquals("31", form.get("deviceId"));
        assertEquals(today(), form.get("beginTime"));
        assertEquals("炸炉", activity.tvTitle.getText().toString());
    }
}
