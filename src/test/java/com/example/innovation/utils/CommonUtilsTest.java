package com.example.innovation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * B1 Home feature grid and every module entry: CommonUtils.checkAuthority(ctx, "code", perm)
 * guards them with the permission codes granted to the user; A11 Logout.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void grantsOnlyTheCodesStoredForTheUser() {
        SharedPrefUtils.setString(app, "code", "[\"appgov:check\",\"appCheck:select\"]");
        assertTrue(CommonUtils.checkAuthority(app, "code", "appCheck:select"));
        assertTrue(CommonUtils.checkAuthority(app, "code", "appgov:check"));
        assertFalse(CommonUtils.checkAuthority(app, "code", "appCheck:delete"));
        assertFalse(CommonUtils.checkAuthority(app, "code", "appCheck"));
    }

    @Test
    public void grantsNothingWithoutStoredCodes() {
        assertFalse(CommonUtils.checkAuthority(app, "code", "appCheck:select"));
        SharedPrefUtils.setString(app, "code", "");
        assertFalse(CommonUtils.checkAuthority(app, "code", "appCheck:select"));
        SharedPrefUtils.setString(app, "code", "not a list");
        assertFalse(CommonUtils.checkAuthority(app, "code", "appCheck:select"));
    }

    @Test
    public void logoutDropsTheSession() {
        SharedPrefUtils.setString(app, "token", "t");
        SharedPrefUtils.setString(app, "code", "[\"appgov:check\"]");
        SharedPrefUtils.setString(app, "id", "42");
        SharedPrefUtils.setString(app, "account", "inspector");

        CommonUtils.logout(app);

        assertEquals("", SharedPrefUtils.getString(app, "token", ""));
        assertFalse(CommonUtils.checkAuthority(app, "code", "appgov:check"));
        assertEquals("42", SharedPrefUtils.getString(app, "id", ""));
        assertEquals("inspector", SharedPrefUtils.getString(app, "account", ""));
    }
}
