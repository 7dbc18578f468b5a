package com.example.innovation.video.xm.listener;

/**
 * Results of signing in to the camera service.
 */
public interface OnFunLoginListener {
    void onLoginSuccess();

    void onLoginFailed(Integer errCode);

    void onLogout();
}
