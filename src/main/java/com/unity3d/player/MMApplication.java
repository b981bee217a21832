/*
 * Sets up the app's SDKs once for each process, before any activity starts. Analytics setup runs
 * through sdkmgr first. The game-center platform is then started with the app id and key, and
 * after that the ad mediation SDK. Results of the last two are only logged. The one piece of state
 * shared outside is a static flag that is set when the platform's splash ends.
 */
package com.unity3d.player;

import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.ZalneRix.aa.BuildConfig;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MMApplication extends MultiDexApplication {
    /**
     * Filled with the id and key from IDcfc and passed to MiCommplatform.Init. It is static, so
     * the same object stays reachable without an instance.
     */
    public static MiAppInfo appInfo;
    private static final String TAG = "MMApplication";
    /**
     * Starts false. The platform sets it to true through onMiSplashEnd, and nothing in this class
     * sets it back.
     */
    public static boolean miSplashEnd = false;

    @Override
    public void onCreate() {
        super.onCreate();

       // Hands the Application to umsdk before the game-center and ad SDKs are started.
       sdkmgr.getInstance().Application_onCreate(this);

        appInfo = new MiAppInfo();
        appInfo.setAppId(IDcfc.APP_id);
        appInfo.setAppKey(IDcfc.App_Key);

        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {

            @Override
            public void finishInitProcess(List<String> loginMethod, int gameConfig) {
                Log.i("Demo", "Init success");
            }

            @Override
            public void onMiSplashEnd() {
                miSplashEnd = true;
            }
        });
//        初始化mimo
        MiMoNewSdk.init(this, IDcfc.APP_id, getString(R.string.app_name), new MIMOAdSdkConfig.Builder()
                .setDebug(BuildConfig.DEBUG)
                .setStaging(false)
                .build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                MLog.d(TAG, "mediation config init success");
            }

            // A failed mediation config only writes a debug log. Startup is not stopped and
            // nothing here retries.
            @Override
            public void onFailed(int errorCode) {
                MLog.d(TAG, "mediation config init failed");
            }
        });


    }


}
