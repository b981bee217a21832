// Stand-in for the MiMo splash ad (an ad service, not rebuilt): it takes LOAD_MILLIS to "load", then shows
// a placeholder in the splash container until it is skipped or its display time ends. A splash timeout
// shorter than the load time ends in onError, with nothing shown.
package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.PlaceholderAd;

public class MMAdSplash {
    private static final int LOAD_MILLIS = 500;
    private static final int DISPLAY_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismissed();

        void onError(MMAdError error);
    }

    public MMAdSplash(Activity activity, String tagId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        if (config.splashAdTimeOut < LOAD_MILLIS) {
            handler.postDelayed(() -> listener.onError(new MMAdError(-1,
                    "splash ad not loaded within " + config.splashAdTimeOut + " ms")), config.splashAdTimeOut);
            return;
        }
        handler.postDelayed(() -> {
            ViewGroup container = config.getSplashContainer();
            container.addView(PlaceholderAd.create(container.getContext(), "Skip", v -> listener.onAdClicked(), v -> {
                handler.removeCallbacksAndMessages(null);
                listener.onAdSkip();
            }));
            listener.onAdShow();
            handler.postDelayed(listener::onAdDismissed, DISPLAY_MILLIS);
        }, LOAD_MILLIS);
    }
}
