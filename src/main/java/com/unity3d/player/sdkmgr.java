/*
 * A single shared instance that forwards events to the privacy and analytics helpers. The
 * application's onCreate leads to umsdk setup, and activity pause and resume go to umsdk.
 * showPrivacy first gives the activity to Privacy, then sends PROTOCOL_MSG_TYPE with 1000 as the
 * second argument.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.unity3d.player.privacy.Privacy;
import com.unity3d.player.umsdk.umsdk;

public class sdkmgr {

    /**
     * Created once when the class loads. getInstance always returns this same object.
     */
    private static final sdkmgr sdkk = new sdkmgr();

    public static sdkmgr getInstance() {
        return sdkk;
    }

    public void showPrivacy(Activity _this) {
        Privacy.getInstance().Activity_onCreate(_this);
        Privacy.getInstance().sendMessage(IDcfc.PROTOCOL_MSG_TYPE, 1000);
        Log.e("", "隐私政策showPrivacy");
    }

    public void Application_onCreate(Application _App) {
        Log.e("sdkmgr", "Application_onCreate");
        umsdk.getInstance().Application_init(_App);
    }

    public void onPause(Activity _this) {
        Log.e("sdkmgr", "onPause");
        umsdk.getInstance().onPause(_this);
    }

    public void onResume(Activity _this) {
        Log.e("sdkmgr", "onResume");
        umsdk.getInstance().onResume(_this);
    }


}
