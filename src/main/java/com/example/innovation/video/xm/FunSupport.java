package com.example.innovation.video.xm;

import android.os.Handler;
import android.os.Looper;

import com.example.innovation.video.xm.listener.OnFunDeviceListener;
import com.example.innovation.video.xm.listener.OnFunDeviceOptListener;
import com.example.innovation.video.xm.listener.OnFunDeviceRecordListener;
import com.example.innovation.video.xm.listener.OnFunLoginListener;
import com.example.innovation.video.xm.listener.OnFunRegisterListener;
import com.example.innovation.video.xm.models.FunDevStatus;
import com.example.innovation.video.xm.models.FunDevType;
import com.example.innovation.video.xm.models.FunDevice;
import com.example.innovation.video.xm.sdk.struct.H264_DVR_FINDINFO;
import com.example.innovation.video.xm.sdk.struct.SDK_SearchByTime;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's entry to the camera service (accounts, devices and their recordings). This build has
 * no camera service to talk to, so every request is answered, on the main thread as the service
 * would, with the plain outcome: accounts can be neither checked, created nor signed in to
 * (ERROR_NO_DEVICE_SERVICE), every device asked about is unreachable (offline), and no recordings
 * can be found. The state the app builds up (the listeners, the devices asked about) is kept.
 */
public class FunSupport {
    /**
     * Error code handed to the listeners: there is no camera service.
     */
    public static final int ERROR_NO_DEVICE_SERVICE = -100000;

    private static FunSupport sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnFunDeviceListener> mDeviceListeners = new ArrayList<>();
    private final List<OnFunRegisterListener> mRegisterListeners = new ArrayList<>();
    private final List<OnFunLoginListener> mLoginListeners = new ArrayList<>();
    private final List<OnFunDeviceRecordListener> mRecordListeners = new ArrayList<>();
    private final List<OnFunDeviceOptListener> mOptListeners = new ArrayList<>();
    private final List<FunDevice> mDevices = new ArrayList<>();

    private FunSupport() {
    }

    public static synchronized FunSupport getInstance() {
        if (sInstance == null) {
            sInstance = new FunSupport();
        }
        return sInstance;
    }

    public void registerOnFunDeviceListener(OnFunDeviceListener listener) {
        add(mDeviceListeners, listener);
    }

    public void removeOnFunDeviceListener(OnFunDeviceListener listener) {
        mDeviceListeners.remove(listener);
    }

    public void registerOnFunRegisterListener(OnFunRegisterListener listener) {
        add(mRegisterListeners, listener);
    }

    public void removeOnFunRegisterListener(OnFunRegisterListener listener) {
        mRegisterListeners.remove(listener);
    }

    public void registerOnFunLoginListener(OnFunLoginListener listener) {
        add(mLoginListeners, listener);
    }

    public void removeOnFunLoginListener(OnFunLoginListener listener) {
        mLoginListeners.remove(listener);
    }

    public void registerOnFunDeviceRecordListener(OnFunDeviceRecordListener listener) {
        add(mRecordListeners, listener);
    }

    public void removeOnFunDeviceRecordListener(OnFunDeviceRecordListener listener) {
        mRecordListeners.remove(listener);
    }

    public void registerOnFunDeviceOptListener(OnFunDeviceOptListener listener) {
        add(mOptListeners, listener);
    }

    public void removeOnFunDeviceOptListener(OnFunDeviceOptListener listener) {
        mOptListeners.remove(listener);
    }

    private static <T> void add(List<T> list, T listener) {
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * Asks whether a user name may still be registered. Without the service it cannot be checked,
     * which the listeners hear as "not free".
     */
    public void checkUserName(String userName) {
        post(new Runnable() {
            @Override
            public void run() {
                for (OnFunRegisterListener l : new ArrayList<>(mRegisterListeners)) {
                    l.onUserNameUnfine(ERROR_NO_DEVICE_SERVICE);
                }
            }
        });
    }

    public void registerByPhone(String userName, String password, String verifyCode, String phone) {
        post(new Runnable() {
            @Override
            public void run() {
                for (OnFunRegisterListener l : new ArrayList<>(mRegisterListeners)) {
                    l.onRegisterNewUserFailed(ERROR_NO_DEVICE_SERVICE);
                }
            }
        });
    }

    public void login(String userName, String password) {
        post(new Runnable() {
            @Override
            public void run() {
                for (OnFunLoginListener l : new ArrayList<>(mLoginListeners)) {
                    l.onLoginFailed(ERROR_NO_DEVICE_SERVICE);
                }
            }
        });
    }

    /**
     * Asks for the state of the device with this serial number, adding it to the known devices.
     * The answer comes through onDeviceStatusChanged.
     */
    public void requestDeviceStatus(FunDevType devType, String devSn) {
        final FunDevice device = findDeviceBySn(devSn, devType);
        device.devStatus = FunDevStatus.STATUS_OFFLINE;
        post(new Runnable() {
            @Override
            public void run() {
                for (OnFunDeviceListener l : new ArrayList<>(mDeviceListeners)) {
                    l.onDeviceStatusChanged(device);
                }
            }
        });
    }

    private synchronized FunDevice findDeviceBySn(String devSn, FunDevType devType) {
        for (FunDevice device : mDevices) {
            if (device.getDevSn() != null && device.getDevSn().equals(devSn)) {
                return device;
            }
        }
        FunDevice device = new FunDevice(mDevices.size() + 1, devSn, devType);
        mDevices.add(device);
        return device;
    }

    public synchronized FunDevice findDeviceById(int id) {
        for (FunDevice device : mDevices) {
            if (device.getId() == id) {
                return device;
            }
        }
        return null;
    }

    /**
     * Lists a device's recording files; the device cannot be reached, so the listing fails.
     */
    public void requestDeviceFileList(final FunDevice device, H264_DVR_FINDINFO info) {
        post(new Runnable() {
            @Override
            public void run() {
                for (OnFunDeviceOptListener l : new ArrayList<>(mOptListeners)) {
                    l.onDeviceFileListGetFailed(device);
                }
            }
        });
    }

    /**
     * Searches a device's recordings by time; the device cannot be reached, so the search fails.
     */
    public void requestDeviceFileListByTime(FunDevice device, SDK_SearchByTime info) {
        post(new Runnable() {
            @Override
            public void run() {
                for (OnFunDeviceRecordListener l : new ArrayList<>(mRecordListeners)) {
                    l.onRequestRecordListFailed(ERROR_NO_DEVICE_SERVICE);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mHandler.post(runnable);
    }
}
