package com.example.innovation.print;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.example.innovation.MyApplication;

import java.io.IOException;
import java.util.Vector;

/**
 * Holds the printer connections by slot (the check-detail screens use slot 0). A connection is
 * built for a Bluetooth address, opened on a worker thread, and then tells the screen's Handler
 * either CONN_PRINTER (the port is open and the printer's command language was asked for) or
 * CONN_STATE_FAILED. Every state change is also broadcast as ACTION_CONN_STATE with the state and
 * the slot id.
 */
public class DeviceConnFactoryManager {
    private static final String TAG = "DeviceConnFactoryManager";

    public enum CONN_METHOD {
        BLUETOOTH
    }

    public static final String ACTION_CONN_STATE = "action_connect_state";
    public static final String STATE = "state";
    public static final String DEVICE_ID = "id";

    public static final int CONN_STATE_DISCONNECT = 0x90;
    public static final int CONN_STATE_CONNECTING = CONN_STATE_DISCONNECT << 1;
    public static final int CONN_STATE_FAILED = CONN_STATE_DISCONNECT << 2;
    public static final int CONN_STATE_CONNECTED = CONN_STATE_DISCONNECT << 3;
    /**
     * Handler message: the port is open and the printer may be sent data.
     */
    public static final int CONN_PRINTER = 0x43;

    /**
     * ESC/POS "transmit printer status" and TSC "status" queries; a printer answers the one in its
     * own language.
     */
    private static final byte[] ESC_STATUS_QUERY = {0x10, 0x04, 0x02};
    private static final byte[] TSC_STATUS_QUERY = {0x1b, '!', '?'};
    private static final long QUERY_TIMEOUT_MS = 2000;

    private static final DeviceConnFactoryManager[] deviceConnFactoryManagers = new DeviceConnFactoryManager[4];

    public BluetoothPort mPort;
    public PrinterReader reader;

    private final int id;
    private final CONN_METHOD connMethod;
    private final String macAddress;
    private PrinterCommand currentPrinterCommand;
    private final Object replyLock = new Object();
    private boolean replied;

    public static DeviceConnFactoryManager[] getDeviceConnFactoryManagers() {
        return deviceConnFactoryManagers;
    }

    private DeviceConnFactoryManager(Build build) {
        this.id = build.id;
        this.connMethod = build.connMethod;
        this.macAddress = build.macAddress;
        deviceConnFactoryManagers[id] = this;
    }

    public PrinterCommand getCurrentPrinterCommand() {
        return currentPrinterCommand;
    }

    /**
     * Connects (blocking: call it on a worker thread) and reports the outcome to the handler.
     */
    public void openPort(Handler handler) {
        sendStateBroadcast(CONN_STATE_CONNECTING);
        currentPrinterCommand = null;
        if (connMethod == CONN_METHOD.BLUETOOTH) {
            mPort = new BluetoothPort(macAddress);
            if (!mPort.openPort()) {
                mPort = null;
            }
        }
        if (mPort == null) {
            sendStateBroadcast(CONN_STATE_FAILED);
            if (handler != null) {
                handler.sendEmptyMessage(CONN_STATE_FAILED);
            }
            return;
        }
        reader = new PrinterReader();
        reader.start();
        if (query(ESC_STATUS_QUERY)) {
            currentPrinterCommand = PrinterCommand.ESC;
        } else if (query(TSC_STATUS_QUERY)) {
            currentPrinterCommand = PrinterCommand.TSC;
        }
        sendStateBroadcast(CONN_STATE_CONNECTED);
        if (handler != null) {
            handler.sendEmptyMessage(CONN_PRINTER);
        }
    }

    /**
     * Sends a status query and waits a moment for any answer.
     */
    private boolean query(byte[] command) {
        synchronized (replyLock) {
            replied = false;
        }
        try {
            mPort.writeDataImmediately(command);
        } catch (IOException e) {
            return false;
        }
        long end = System.currentTimeMillis() + QUERY_TIMEOUT_MS;
        synchronized (replyLock) {
            while (!replied) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                try {
                    replyLock.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            return replied;
        }
    }

    public void sendDataImmediately(Vector<Byte> data) {
        if (mPort == null || data == null) {
            Log.e(TAG, "printer " + id + " is not connected");
            return;
        }
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        try {
            mPort.writeDataImmediately(bytes);
        } catch (IOException e) {
            Log.e(TAG, "send to printer " + id + ": " + e);
            sendStateBroadcast(CONN_STATE_DISCONNECT);
        }
    }

    private void sendStateBroadcast(int state) {
        Context context = MyApplication.getInstance();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(ACTION_CONN_STATE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(STATE, state);
        intent.putExtra(DEVICE_ID, id);
        context.sendBroadcast(intent);
    }

    /**
     * Reads what the printer sends back, which answers the status queries, until cancelled or the
     * connection drops.
     */
    public class PrinterReader extends Thread {
        private volatile boolean isRun = true;
        private final byte[] buffer = new byte[100];

        @Override
        public void run() {
            try {
                while (isRun) {
                    BluetoothPort port = mPort;
                    int len = port == null ? -1 : port.readData(buffer);
                    if (len < 0) {
                        break;
                    }
                    if (len > 0) {
                        synchronized (replyLock) {
                            replied = true;
                            replyLock.notifyAll();
                        }
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "read from printer " + id + ": " + e);
            }
            if (isRun) {
                sendStateBroadcast(CONN_STATE_DISCONNECT);
            }
        }

        public void cancel() {
            isRun = false;
        }
    }

    public static final class Build {
        private int id;
        private CONN_METHOD connMethod;
        private String macAddress;

        public Build setId(int id) {
            this.id = id;
            return this;
        }

        public Build setConnMethod(CONN_METHOD connMethod) {
            this.connMethod = connMethod;
            return this;
        }

        public Build setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public DeviceConnFactoryManager build() {
            return new DeviceConnFactoryManager(this);
        }
    }
}
