package com.example.innovation.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * An RFCOMM (serial port profile) connection to a Bluetooth printer.
 */
public class BluetoothPort {
    private static final String TAG = "BluetoothPort";
    /**
     * The service id of the Bluetooth serial port profile, which receipt printers offer.
     */
    private static final UUID SERIAL_PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final String mMacAddress;
    private BluetoothSocket mSocket;
    private InputStream mInput;
    private OutputStream mOutput;

    public BluetoothPort(String macAddress) {
        this.mMacAddress = macAddress;
    }

    /**
     * Connects to the printer; false when there is no Bluetooth, the address is not valid or the
     * printer does not answer.
     */
    public boolean openPort() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(mMacAddress)) {
            return false;
        }
        try {
            adapter.cancelDiscovery();
            BluetoothDevice device = adapter.getRemoteDevice(mMacAddress);
            mSocket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID);
            mSocket.connect();
            mInput = mSocket.getInputStream();
            mOutput = mSocket.getOutputStream();
            return true;
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "connect " + mMacAddress + ": " + e);
            closePort();
            return false;
        }
    }

    public boolean closePort() {
        boolean closed = true;
        try {
            if (mInput != null) {
                mInput.close();
            }
            if (mOutput != null) {
                mOutput.close();
            }
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (IOException e) {
            closed = false;
        }
        mInput = null;
        mOutput = null;
        mSocket = null;
        return closed;
    }

    public void writeDataImmediately(byte[] data) throws IOException {
        if (mOutput == null) {
            throw new IOException("port not open");
        }
        mOutput.write(data);
        mOutput.flush();
    }

    /**
     * Blocks until the printer sends something; the number of bytes read, or -1 when the
     * connection is gone.
     */
    public int readData(byte[] buffer) throws IOException {
        if (mInput == null) {
            return -1;
        }
        return mInput.read(buffer);
    }
}
