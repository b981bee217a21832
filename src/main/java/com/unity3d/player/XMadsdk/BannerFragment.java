/*
 * Shows a banner ad laid over an activity's window. The banner layout is inflated into the
 * window's decor view, and a Mimo banner loader is created for the banner id. loadAd requests ads
 * and shows the first one returned in the layout's container. A single shared instance holds the
 * loader, the container and the current ad, so getBannerinit must run before loadAd, which uses
 * the loader it made. destroyBanner releases the ad and is also called from the fragment's view
 * and destroy callbacks.
 */
package com.unity3d.player.XMadsdk;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.unity3d.player.IDcfc;
import com.unity3d.player.R;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerFragment extends Fragment {

    private static final String TAG = "BannerFragment";
    /**
     * Created eagerly when the class loads. Every getInstance call returns this one object, so its
     * fields are shared by all callers and activities.
     */
    private static final BannerFragment bannerFragment = new BannerFragment();
    private MMAdBanner mAdBanner;
    private ViewGroup mContainer;
    private MMBannerAd mBannerAd;

    /**
     * 获取Banner实例
     */
    public static BannerFragment getInstance() {
        return bannerFragment;
    }

    /**
     * banner广告的初始化
     **/
    public void getBannerinit(Activity _this) {
        // Inflates straight into the decor view, so the banner sits above the activity content.
        // Unlike loadAd it does not check whether the layout is already there, so each call adds
        // another copy.
        Log.e("Banner", "banner初始化");
        LayoutInflater.from(_this).inflate(getLayoutResourceId("activity_banner", _this), getDecorView(_this));
        // loadAd overwrites this container with the view_ad_container lookup before any ad is
        // shown.
        mContainer = _this.findViewById(R.id.ad_container);

        //通过banner的广告id来实例化
        mAdBanner = new MMAdBanner(_this, IDcfc.BANNER_id);
        //广告实例创建完毕
        mAdBanner.onCreate();
    }

    /**
     * 得到Activity窗口的根视图
     **/
    public ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * Looks the layout up by name at run time. getIdentifier returns 0 when the app package has no
     * layout with that name.
     */
    private int getLayoutResourceId(String layoutName, Activity activity) {
        return activity.getResources().getIdentifier(layoutName,
                "layout", activity.getPackageName());
    }

    //创建广告对象，请求广告
    public void loadAd(Activity activity) {
        //加载容器; the layout is added to the window only once, by getBannerinit or the first load.
        ViewGroup mainView = getDecorView(activity);
        if (mainView.findViewById(R.id.view_ad_container) == null) {
            LayoutInflater.from(activity).inflate(getLayoutResourceId("activity_banner", activity), mainView);
        }
        // This search runs over the whole decor view.
        mContainer = mainView.findViewById(R.id.view_ad_container);
        Log.e(TAG, "调用loadAd");
//        展示广告之前，先把存放广告的容器清空一下
        mContainer.removeAllViews();
//        实例化广告请求参数
        MMAdConfig adConfig = new MMAdConfig();
        // The requested creative is 640x320, while the view the SDK renders into is 600x90. Both
        // are sent in the same config.
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
//        开发者在这里配置要被MIMO广告容器渲染的View大小
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
//        必须设置用于展示广告的容器view
        adConfig.setBannerContainer(mContainer);
//        必须设置用于展示广告的Activity
        adConfig.setBannerActivity(activity);

        Log.e(TAG, "banner广告所在的Activity");
//      调用load接口完成广告请求，传入实例化的广告请求参数
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
//            广告请求失败
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                Log.e("---", "isAdded()为" + isAdded());
                // requireContext throws when the fragment is not attached, so an unattached
                // instance only logs the error line above.
                if (isAdded()) {
                    Toast.makeText(requireContext(), getString(R.string.ad_load_error, mmAdError.errorMessage), Toast.LENGTH_LONG).show();
                }
            }
    //广告请求成功
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // A null or empty result shows nothing and keeps any earlier mBannerAd.
                if (list == null || list.size() <= 0) {
                    return;
                }
                Log.e(TAG, "++++++");
                // Only the first ad is used, and the rest of the list is ignored.
                mBannerAd = list.get(0);

                showAd();
            }
        });
    }

    private void showAd() {
        // The SDK draws the ad into the container that was set on the load config.
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
//            广告被点击回调
            @Override
            public void onAdClicked() {
                // Uses the container's context rather than the fragment's, so the toast does not
                // depend on the fragment being attached.
                Toast.makeText(mContainer.getContext(), R.string.ad_click, Toast.LENGTH_LONG).show();
                Log.e(TAG, "onAdClicked++++");
            }

//            广告被关闭回调
            @Override
            public void onAdDismissed() {
                Toast.makeText(mContainer.getContext(), R.string.ad_dismiss, Toast.LENGTH_LONG).show();
                Log.e(TAG, "onAdDismissed++++");
            }

//            广告被渲染回调
            @Override
            public void onAdShow() {

            }

//            广告渲染失败回调
            @Override
            public void onAdRenderFail(int code,String msg) {
                Log.e(TAG, "onAdRenderFail++++"+code +msg);
            }
        });
    }

    /**
     * 销毁广告对象
     **/
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyBanner();
    }


    /**
     * The activity argument is not used, so this behaves the same as destroyBanner.
     */
    public void destroyBannerdy(Activity activity) {
        destroyBanner();
    }

    public void destroyBanner() {
        // Does nothing before the first successful load.
        if (mBannerAd != null) {
            MLog.d(TAG, "onDestroy");
            mBannerAd.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyView and onDestroy both call destroyBanner, so a full teardown calls it twice
        // on the same ad.
        destroyBanner();
    }
}
