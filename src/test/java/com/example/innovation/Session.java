package com.example.innovation;

import android.content.Context;

import com.example.innovation.utils.SharedPrefUtils;

import org.robolectric.RuntimeEnvironment;

/**
 * The prefs a password login leaves behind (LoginActivity), for tests that start after it: a
 * supervisor (id 7) of organization 12 on node 1, granted the given permission codes.
 */
public final class Session {

    private Session() {
    }

    public static Context signIn(String... permissionCodes) {
        Context app = RuntimeEnvironment.getApplication();
        SharedPrefUtils.setString(app, "id", "7");
        SharedPrefUtils.setString(app, "organizationId", "12");
        SharedPrefUtils.setString(app, "userOrId", "70");
        SharedPrefUtils.setString(app, "token", "tok");
        SharedPrefUtils.setString(app, "node", "1");
        SharedPrefUtils.setString(app, "username", "张三");
        SharedPrefUtils.setString(app, "loginName", "inspector");
        SharedPrefUtils.setString(app, "roleId", "1");
        SharedPrefUtils.setString(app, "chargeType", "2");
        SharedPrefUtils.setString(app, "fullName", "市场监管所");
        SharedPrefUtils.setString(app, "tokenWfw", "wfw-token");
        StringBuilder codes = new StringBuilder("[");
        for (String code : permissionCodes) {
            codes.append(codes.length() > 1 ? "," : "").append('"').append(code).append('"');
        }
        SharedPrefUtils.setString(app, "code", codes.append(']').toString());
        return app;
    }
}
