// Stand-in for the MiMo banner ad (an ad service, not rebuilt): loads one placeholder banner on the main
// thread, or an error that says why not.
package com.xiaomi.ad.mediation.bannermimo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }

    public MMAdBanner(Context context, String tagId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = config.getBannerActivity();
            if (activity.isFinishing() || activity.isDestroyed()) {
                listener.onBannerAdLoadError(new MMAdError(-1, "banner activity is finishing or destroyed"));
            } else if (config.getBannerContainer() == null) {
                listener.onBannerAdLoadError(new MMAdError(-1, "no banner container set"));
            } else {
                listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
            }
        });
    }
}
