package com.example.innovation.print;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.innovation.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Lets the user pick a Bluetooth printer: the paired devices are listed at once, others after a
 * scan. The chosen device's address goes back to the caller as "address" with RESULT_OK.
 */
public class BluetoothDeviceList extends AppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_DEVICE_ADDRESS = "address";
    private static final int REQUEST_ENABLE_BT = 2;
    private static final int REQUEST_PERMISSIONS = 3;

    private BluetoothAdapter mBluetoothAdapter;
    private ArrayAdapter<String> mPairedAdapter;
    private ArrayAdapter<String> mNewAdapter;
    private final List<String> mPairedAddresses = new ArrayList<>();
    private final List<String> mNewAddresses = new ArrayList<>();
    private Button mBtnScan;
    private TextView mTvNewTitle;
    private boolean mReceiverRegistered;

    private final BroadcastReceiver mFinderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null && !mPairedAddresses.contains(device.getAddress())
                        && !mNewAddresses.contains(device.getAddress())) {
                    mNewAddresses.add(device.getAddress());
                    mNewAdapter.add(label(device));
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                mBtnScan.setEnabled(true);
                mBtnScan.setText("扫描设备");
                if (mNewAddresses.isEmpty()) {
                    mTvNewTitle.setText("未找到其他设备");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_device_list);
        ((TextView) findViewById(R.id.tv_title)).setText("选择蓝牙打印机");
        findViewById(R.id.ib_back).setOnClickListener(this);
        mBtnScan = findViewById(R.id.btn_scan);
        mBtnScan.setOnClickListener(this);
        mTvNewTitle = findViewById(R.id.tv_new_devices);

        mPairedAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mNewAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView lvPaired = findViewById(R.id.lv_paired_devices);
        ListView lvNew = findViewById(R.id.lv_new_devices);
        lvPaired.setAdapter(mPairedAdapter);
        lvNew.setAdapter(mNewAdapter);
        lvPaired.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnAddress(mPairedAddresses.get(position));
            }
        });
        lvNew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnAddress(mNewAddresses.get(position));
            }
        });

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "本机不支持蓝牙", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(this, requiredPermissions(), REQUEST_PERMISSIONS);
        } else if (!mBluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        } else {
            showPairedDevices();
        }
    }

    private static String[] requiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    private boolean hasPermissions() {
        for (String permission : requiredPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        if (!hasPermissions()) {
            Toast.makeText(this, "没有蓝牙权限，无法连接打印机", Toast.LENGTH_SHORT).show();
            finish();
        } else if (!mBluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        } else {
            showPairedDevices();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                showPairedDevices();
            } else {
                Toast.makeText(this, "蓝牙未打开", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void showPairedDevices() {
        mPairedAdapter.clear();
        mPairedAddresses.clear();
        Set<BluetoothDevice> devices;
        try {
            devices = mBluetoothAdapter.getBondedDevices();
        } catch (SecurityException e) {
            devices = null;
        }
        if (devices != null) {
            for (BluetoothDevice device : devices) {
                mPairedAddresses.add(device.getAddress());
                mPairedAdapter.add(label(device));
            }
        }
        if (mPairedAddresses.isEmpty()) {
            ((TextView) findViewById(R.id.tv_paired_devices)).setText("没有已配对的设备");
        }
    }

    private static String label(BluetoothDevice device) {
        String name;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            name = null;
        }
        return (name == null ? "未知设备" : name) + "\n" + device.getAddress();
    }

    private void discover() {
        if (!hasPermissions() || !mBluetoothAdapter.isEnabled()) {
            Toast.makeText(this, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mReceiverRegistered) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            registerReceiver(mFinderReceiver, filter);
            mReceiverRegistered = true;
        }
        mNewAdapter.clear();
        mNewAddresses.clear();
        mTvNewTitle.setText("其他可用设备");
        try {
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
            if (mBluetoothAdapter.startDiscovery()) {
                mBtnScan.setEnabled(false);
                mBtnScan.setText("正在扫描…");
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有蓝牙权限，无法扫描", Toast.LENGTH_SHORT).show();
        }
    }

    private void returnAddress(String address) {
        try {
            mBluetoothAdapter.cancelDiscovery();
        } catch (SecurityException ignored) {
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DEVICE_ADDRESS, address);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.btn_scan) {
            discover();
        }
    }

    @Override
    protected void onDestroy() {
        if (mBluetoothAdapter != null) {
            try {
                mBluetoothAdapter.cancelDiscovery();
            } catch (SecurityException ignored) {
            }
        }
        if (mReceiverRegistered) {
            unregisterReceiver(mFinderReceiver);
            mReceiverRegistered = false;
        }
        super.onDestroy();
    }
}
