/*
 * Tests FullScreenInterstitialFragment1's shared instance on a new game screen. requestAd loads
 * and shows a full-screen ad once the main looper is idled. Each step is checked through the
 * fragment's log lines under one tag, whose text is the app's ad_shown, ad_click and ad_close
 * strings.
 */
package com.unity3d.player.XMadsdk;

import static com.unity3d.player.MMApplicationTest.logged;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.R;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullScreenInterstitialFragment1Test {

    /**
     * This must equal the tag the fragment logs under, or logged finds nothing.
     */
    private static final String TAG = "FullScreenInterstitialFragment";
    private final UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    private final FullScreenInterstitialFragment1 fullScreen = FullScreenInterstitialFragment1.getInstance();

    @Test
    public void requestAdShowsAdOverGameAndReportsClickAndClose() {
        fullScreen.requestAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged(TAG, activity.getString(R.string.ad_shown)));

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The ad is added to the decor view last, so it is the decor's final child.
        ViewGroup ad = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        ad.performClick();
        assertTrue(logged(TAG, activity.getString(R.string.ad_click)));
        // Index 1 is the close button. Closing detaches the ad from the window, leaving it with no
        // parent.
        ad.getChildAt(1).performClick();
        assertTrue(logged(TAG, activity.getString(R.string.ad_close)));
        assertNull(ad.getParent());

        // getApp returns the very application object Robolectric created, not the activity.
        assertSame(RuntimeEnvironment.getApplication(), fullScreen.getApp());
    }

    @Test
    public void requestAdOnFinishingActivityEndsInLoadError() {
        // Finishing the activity before the request makes loading fail, so only the error line is
        // logged and the shown line never is.
        activity.finish();
        fullScreen.requestAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged(TAG, "????"));
        assertTrue(!logged(TAG, activity.getString(R.string.ad_shown)));
    }
}
