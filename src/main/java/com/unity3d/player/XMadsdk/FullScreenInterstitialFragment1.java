/*
 * Loads a full-screen interstitial ad for a given activity and shows it at once. requestAd stores
 * the activity, builds a new loader through onCreateView and loads it with a full-screen config.
 * The load listener stores the ad in a LiveData and calls showAd, which attaches callbacks that
 * only log and then shows the ad. One static instance is shared, so the stored activity and ad are
 * those from the latest request. getApp separately finds the running Application through
 * reflection.
 */
package com.unity3d.player.XMadsdk;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.unity3d.player.IDcfc;
import com.unity3d.player.R;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FullScreenInterstitialFragment1 extends Fragment {

    private MMAdFullScreenInterstitial mAdFullScreenInterstitial;
    /**
     * Holds the last loaded ad. It is written with setValue, which LiveData only allows on the
     * main thread, so the load callback must arrive there.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();
    /**
     * Set on each load failure, including code -100 when the loaded ad is null.
     */
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private static FullScreenInterstitialFragment1 fullScreenInterstitialFragment=new FullScreenInterstitialFragment1();
    /**
     * Set by requestAd. The loader and every interaction callback read it, so it must be set
     * before onCreateView or showAd runs.
     */
    private Activity activity;
    private  static String TAG="FullScreenInterstitialFragment";
    public static FullScreenInterstitialFragment1 getInstance(){
        return fullScreenInterstitialFragment;
    }

    /**
     * Takes no arguments, so it is not the Fragment lifecycle method. Each call builds a new
     * loader for the current activity.
     */
    public void onCreateView() {

        Log.e(TAG, "调用onCreateView");
        mAdFullScreenInterstitial = new MMAdFullScreenInterstitial(activity, IDcfc.FullScreen_id);
        mAdFullScreenInterstitial.onCreate();
        Log.e(TAG, "初始化onCreateView");
    }

    /**
     * Each call replaces the stored activity and the loader, so every request gets a new loader.
     */
    public void requestAd(Activity activity) {
        this.activity=activity;
        onCreateView();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.viewWidth = 1080;
        // Image and view are both 1080x1920, and the given activity is set as the one the ad is
        // shown in.
        adConfig.setInsertActivity(activity);

        // The listener is an instance field set when the object is constructed, so it is not null
        // by the time requestAd runs.
        mAdFullScreenInterstitial.load(adConfig, mFullScreenInterstitialAdListener);
    }
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            // A null ad is recorded as error -100 and showAd is skipped, because showAd reads the
            // ad from mAd.
            if (mmFullScreenInterstitialAd == null) {
                Log.e(TAG, "失败");
                mAdError.setValue(new MMAdError(-100));
                return;
            }

            mAd.setValue(mmFullScreenInterstitialAd);
            Log.e(TAG, "成功");
            // Each successful load shows the ad at once, so loading and showing happen in one
            // step.
            showAd();
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            mAdError.setValue(mmAdError);
            Log.e(TAG, "????"+ mmAdError);
        }
    };

    /**
     * Needs an ad already in mAd. Before any successful load, getValue returns null and the calls
     * below throw NullPointerException.
     */
    public void showAd(){
        Log.e(TAG, "+++++++++++++++++" + activity);
        MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener fullScreenInterstitialAdInteractionListener = new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // Strings are read through the stored activity, so each callback uses whichever
                // activity the latest requestAd set.
                MLog.i(TAG, activity.getResources().getString(R.string.ad_shown));
                Log.e(TAG, "onAdShown");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                MLog.i(TAG, activity.getResources().getString(R.string.ad_click));
                Log.e(TAG, "onAdClicked");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                MLog.i(TAG, activity.getResources().getString(R.string.ad_video_complete));
                Log.e(TAG, "onAdVideoComplete");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                MLog.i(TAG, activity.getResources().getString(R.string.ad_close));
                Log.e(TAG, "onAdClosed");
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                MLog.i(TAG, activity.getResources().getString(R.string.ad_skip));
                Log.e(TAG, "onAdVideoSkipped");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                MLog.i(TAG, activity.getResources().getString(R.string.ad_show_error));
                Log.e(TAG, "onAdRenderFail");
            }
        };
        // The listener is attached before showAd so the shown, skipped and closed events reach it.
        mAd.getValue().setInteractionListener(fullScreenInterstitialAdInteractionListener);
        mAd.getValue().showAd(activity);
    }
    /**
     * Finds the running Application without a Context by reflection on android.app.ActivityThread:
     * it calls currentActivityThread, then getApplication on the result.
     */
    public Application getApp() {//反射获取当前运行的应用程序
        // Stays null if any of the caught reflection steps fails. Each such failure is only
        // printed.
        Application app=null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so invoke is given null as its receiver.
            Object at = activityThreadClass.getMethod("currentActivityThread").invoke(null, (Object[]) null);
            Method getApplication = activityThreadClass.getMethod("getApplication");
            app = (Application) getApplication.invoke(at, (Object[]) null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return app;
    }
}
