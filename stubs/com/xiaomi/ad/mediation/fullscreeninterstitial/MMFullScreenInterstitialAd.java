// Stand-in for the MiMo full-screen ad (an ad service, not rebuilt): a placeholder over the whole activity,
// with no video, so the video callbacks stay silent.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.PlaceholderAd;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class MMFullScreenInterstitialAd {
    private FullScreenInterstitialAdInteractionListener listener;
    private View view;

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg);
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        view = PlaceholderAd.create(activity, "Close", v -> listener.onAdClicked(this), v -> {
            decor.removeView(view);
            listener.onAdClosed(this);
        });
        decor.addView(view, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        listener.onAdShown(this);
    }
}
