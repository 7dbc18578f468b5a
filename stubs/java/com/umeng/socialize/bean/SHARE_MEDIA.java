// Plain stand-in for the Umeng Share SDK (sharing to outside apps): no outside app can be reached
// here, so isInstall answers false and share() reports an error to its listener.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
