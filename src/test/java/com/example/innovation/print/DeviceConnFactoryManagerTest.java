package com.example.innovation.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;

import com.example.innovation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * H3 Supervision check detail, Bluetooth receipt printing: the detail screen picks a printer in
 * BluetoothDeviceList (request 1, extra "address"), builds the connection for slot 0 and opens it
 * on the pool; the screen's handler hears 67 when it may print and 576 when the printer could not
 * be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnFactoryManagerTest {

    @Test
    public void thePickedPairedPrinterGoesBackAsAddress() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadowAdapter = shadowOf(adapter);
        shadowAdapter.setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowAdapter.setBondedDevices(Collections.singleton(printer));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);

        BluetoothDeviceList list = Robolectric.setupActivity(BluetoothDeviceList.class);
        ListView paired = list.findViewById(R.id.lv_paired_devices);
        assertEquals(1, paired.getAdapter().getCount());
        shadowOf(paired).performItemClick(0);

        ShadowActivity shadow = shadowOf(list);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("00:11:22:33:44:55", shadow.getResultIntent().getStringExtra("address"));
    }

    @Test
    public void anUnreachablePrinterIsReportedAsFailed() throws Exception {
        final List<Integer> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        };
        final List<Integer> states = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                states.add(intent.getIntExtra(DeviceConnFactoryManager.STATE, -1));
            }
        }, new android.content.IntentFilter(DeviceConnFactoryManager.ACTION_CONN_STATE));

        new DeviceConnFactoryManager.Build()
                .setId(0)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress("00:11:22:33:44:55")
                .build();
        // Bluetooth is off, so the port cannot open.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort(handler);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(576), messages);
        assertNull(DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort);
        assertNull(DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand());
        assertTrue(states.contains(DeviceConnFactoryManager.CONN_STATE_CONNECTING));
        assertTrue(states.contains(DeviceConnFactoryManager.CONN_STATE_FAILED));
    }
}
