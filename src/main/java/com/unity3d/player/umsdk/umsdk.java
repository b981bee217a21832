/*
 * Application_init hands IDcfc's app key and channel, the phone device type and a null push secret
 * to UMConfigure. onPause and onResume pass the activity unchanged to MobclickAgent's session
 * calls.
 */
package com.unity3d.player.umsdk;

import android.app.Activity;
import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.IDcfc;

/**
 * Umeng analytics: set up once from the Application, then each activity's session is reported.
 */
public class umsdk {

    private static final umsdk umsdkk = new umsdk();

    public static umsdk getInstance() {
        return umsdkk;
    }

    public void Application_init(Application _App) {
        UMConfigure.init(_App, IDcfc.UMENG_APPKEY, IDcfc.UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public void onPause(Activity _this) {
        MobclickAgent.onPause(_this);
    }

    public void onResume(Activity _this) {
        MobclickAgent.onResume(_this);
    }
}
