package com.example.innovation.video.xm.listener;

/**
 * Results of creating a camera-service account.
 */
public interface OnFunRegisterListener {
    void onRequestSendCodeSuccess();

    void onRequestSendCodeFailed(Integer errCode);

    void onRegisterNewUserSuccess();

    void onRegisterNewUserFailed(Integer errCode);

    /**
     * The name is free to register.
     */
    void onUserNameFine();

    /**
     * The name cannot be registered (taken, or not checkable).
     */
    void onUserNameUnfine(Integer errCode);
}
