/*
 * Shows the launch screen. It asks for storage, phone-state and location permissions, loads a
 * splash ad into the layout's container, then opens UnityPlayerActivity and finishes. The move to
 * the game happens when the ad is skipped, dismissed or fails. The canJump flag, changed by
 * onPause, onResume and the ad callbacks, holds that move back until the activity is in the
 * foreground.
 */
package com.unity3d.player;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class PermissionActivity extends Activity {
    private static final String TAG = "PermissionActivity";
    private static String AD_TAG_ID = "YOUR_SPLASH_AD_TAG_ID";
    private MMAdSplash mAdSplash;
    /**
     * The same object as this. It is given to the splash config as the host activity.
     */
    Activity mActivity = this;

    /**
     * False until the first onResume or the first skip or dismiss callback, and onPause sets it
     * back to false. A jump to the game happens only if the flag is already true at one of those
     * points.
     */
    private boolean canJump = false;
    /**
     * Splash ad timeout in milliseconds. initSplashAd replaces it with the "timeout" intent
     * extra, which also defaults to 1000.
     */
    private int timeout = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The permission requests do not block. The splash ad load starts straight after them in
        // the same onCreate, so permission dialogs and the ad can overlap.
        requestPermission();
        initSplashAd(this);

    }

    private void requestPermission() {
        try {
            Log.e("quanxian", "1");

            // The ad SDK's own permission request runs before the activity's checks below.
            TTAdSdk.getAdManager().requestPermissionIfNecessary(this);

            Log.e("quanxian", "2");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.e("quanxian", "3");

                if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Log.e("quanxian", "4");

                    // Asked for only on M and later, with request code 100. Location is asked here too,
                    // because while this request is pending the ones below, with code 1, are cancelled.
                    ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION}, 100);//自己申请权限
                }
            }

            // Location and phone state are checked and requested separately, on every API level,
            // and both requests use request code 1.
            int checkSelfPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            Log.e("quanxian", "5+" + checkSelfPermission);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
            int checkSelfPermission2 = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            Log.e("quanxian", "5+" + checkSelfPermission2);
            if (checkSelfPermission2 != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        } catch (Exception e) {
            // Any exception from the permission steps is printed and swallowed, so initSplashAd
            // still runs afterwards.
            e.printStackTrace();
        }
    }

    /**
     * setContentView runs first because findViewById, here and in requestAd, searches that layout.
     * Before it is set, those lookups return null. The splash object for AD_TAG_ID is created and
     * started before requestAd uses it.
     */
    protected void initSplashAd(final Activity _this) {

        setContentView(R.layout.activity_splash);
        timeout = getIntent().getIntExtra("timeout", 1000);

        mAdSplash = new MMAdSplash(_this, AD_TAG_ID);
        mAdSplash.onCreate();
        findViewById(R.id.slogan_view_group).setVisibility(View.GONE);

        requestAd();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records that the screen was left, for example when a click on the ad opens another app.
        // Skip or dismiss callbacks that arrive meanwhile then only set the flag and do not start
        // the game in the background.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the ad is clicked and the activity pauses (false), then onAdDismissed sets the
        // flag to true, and when the user returns this branch opens the game. On the very first
        // resume the flag is false, so it is only set to true.
        if (canJump) {
            goDummyHomePage();
        }
        canJump = true;


    }

    /**
     * Requests a 1080x1920 splash with deeplinks allowed and the timeout read from the intent.
     * This activity and the splash_container view are set as its host.
     */
    private void requestAd() {
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        config.imageHeight = 1920;
        config.imageWidth = 1080;
        config.splashAdTimeOut = timeout;
        config.setSplashActivity(mActivity);
        config.setSplashContainer(findViewById(R.id.splash_container));
        // Skip and dismiss follow the same rule. If the activity is in the foreground the game
        // opens; if not, the flag is set so that the next onResume opens it.
        mAdSplash.load(config, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                if (canJump) {
                    Log.e(TAG, "onAdSkip下，goD");
                    goDummyHomePage();
                } else {
                    Log.e(TAG, "onAdSkip下，canJump = true;");
                    canJump = true;
                }
            }

            @Override
            public void onAdDismissed() {
                if (canJump) {
                    Log.e(TAG, "onAdDismissed下，goD");
                    goDummyHomePage();
                } else {
                    Log.e(TAG, "onAdDismissed下，canJump = true;");
                    canJump = true;
                }
            }

            @Override
            public void onAdShow() {


            }

            @Override
            public void onAdClicked() {

            }

            // On an error the game opens at once, without checking canJump.
            @Override
            public void onError(MMAdError error) {
                Log.e(TAG, "onError下，goD，error：" + error);
                goDummyHomePage();
            }
        });
    }

    /**
     * Starts the game activity and finishes this one, so Back from the game does not return to the
     * splash.
     */
    private void goDummyHomePage() {
        Intent intent = new Intent(this, UnityPlayerActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Opens the game in the same way as goDummyHomePage, but 2000 ms later. The delay runs on a
     * Handler bound to the calling thread's Looper, so the caller needs a thread with a Looper.
     */
    public void next() {
        Log.e(TAG, "next");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(PermissionActivity.this, UnityPlayerActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }
}
