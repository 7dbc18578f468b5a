package com.example.innovation.video.xm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.innovation.video.xm.listener.OnFunDeviceListener;
import com.example.innovation.video.xm.listener.OnFunLoginListener;
import com.example.innovation.video.xm.listener.OnFunRegisterListener;
import com.example.innovation.video.xm.models.FunDevStatus;
import com.example.innovation.video.xm.models.FunDevType;
import com.example.innovation.video.xm.models.FunDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A2 Password login signs the user in to the camera service too ("hzyq-zsa-<organizationId>"), and
 * C13 Live monitoring asks for a camera's state before opening it. There is no camera service
 * here: the account can be neither checked nor signed in to, and every camera is offline.
 */
@RunWith(RobolectricTestRunner.class)
public class FunSupportTest {

    @Test
    public void loginWithoutTheServiceFails() {
        final List<String> events = new ArrayList<>();
        final FunSupport support = FunSupport.getInstance();
        OnFunRegisterListener register = new OnFunRegisterListener() {
            public void onRequestSendCodeSuccess() { }
            public void onRequestSendCodeFailed(Integer errCode) { }
            public void onRegisterNewUserSuccess() { }
            public void onRegisterNewUserFailed(Integer errCode) { }
            public void onUserNameFine() {
                events.add("fine");
            }
            public void onUserNameUnfine(Integer errCode) {
                // As LoginActivity does: a name that cannot be registered is logged in with.
                events.add("unfine");
                support.login("hzyq-zsa-7", "hzyq-zsa-7");
            }
        };
        OnFunLoginListener login = new OnFunLoginListener() {
            public void onLoginSuccess() {
                events.add("login");
            }
            public void onLoginFailed(Integer errCode) {
                events.add("login failed " + errCode);
            }
            public void onLogout() { }
        };
        support.registerOnFunRegisterListener(register);
        support.registerOnFunLoginListener(login);

        support.checkUserName("hzyq-zsa-7");
        shadowOf(Looper.getMainLooper()).idle();

        List<String> expected = new ArrayList<>();
        expected.add("unfine");
        expected.add("login failed " + FunSupport.ERROR_NO_DEVICE_SERVICE);
        assertEquals(expected, events);
        support.removeOnFunRegisterListener(register);
    }

    @Test
    public void aRequestedCameraIsKnownAndOffline() {
        final List<FunDevice> reported = new ArrayList<>();
        OnFunDeviceListener listener = new OnFunDeviceListener() {
            public void onDeviceListChanged() { }
            public void onDeviceStatusChanged(FunDevice funDevice) {
                reported.add(funDevice);
            }
            public void onDeviceAddedSuccess() { }
            public void onDeviceAddedFailed(Integer errCode) { }
            public void onDeviceRemovedSuccess() { }
            public void onDeviceRemovedFailed(Integer errCode) { }
            public void onAPDeviceListChanged() { }
            public void onLanDeviceListChanged() { }
        };
        FunSupport.getInstance().registerOnFunDeviceListener(listener);
        FunSupport.getInstance().requestDeviceStatus(FunDevType.EE_DEV_NORMAL_MONITOR, "SN-0001");
        shadowOf(Looper.getMainLooper()).idle();
        FunSupport.getInstance().removeOnFunDeviceListener(listener);

        assertEquals(1, reported.size());
        FunDevice device = reported.get(0);
        assertEquals("SN-0001", device.getDevSn());
        assertEquals(FunDevStatus.STATUS_OFFLINE, device.devStatus);
        assertSame(device, FunSupport.getInstance().findDeviceById(device.getId()));
    }
}
