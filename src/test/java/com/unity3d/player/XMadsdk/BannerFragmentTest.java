/*
 * Tests BannerFragment's shared instance on a new game screen in each test. getBannerinit prepares
 * the banner. load calls loadAd, runs the main looper so any load result arrives, then reads
 * view_ad_container. Ad clicks and closing are checked through toasts, and reloading and
 * destroyBannerdy through the container's child count.
 */
package com.unity3d.player.XMadsdk;

import static com.unity3d.player.MMApplicationTest.logged;
import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BannerFragmentTest {

    /**
     * JUnit makes a new test object per method, so each test gets its own activity while banner
     * stays the same instance throughout.
     */
    private final UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    private final BannerFragment banner = BannerFragment.getInstance();

    private ViewGroup load() {
        banner.loadAd(activity);
        // Idling runs any load result posted to the main looper before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.view_ad_container);
    }

    @Test
    public void bannerShowsOnGameScreenAndToastsClickAndClose() {
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        // The window's view count is taken before init, so the later check can show exactly one
        // layout added.
        int views = window.getChildCount();
        banner.getBannerinit(activity);
        ViewGroup container = load();
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        ad.performClick();
        assertEquals(activity.getString(R.string.ad_click), ShadowToast.getTextOfLatestToast());
        // The child at index 1 is the close button. Closing removes the ad and leaves the
        // container empty.
        ad.getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.ad_dismiss), ShadowToast.getTextOfLatestToast());
        assertEquals(0, container.getChildCount());

        container = load();
        assertEquals(1, container.getChildCount());
        // One banner layout in the window, however often the ad is loaded.
        assertEquals(views + 1, window.getChildCount());
        // Destroying removes the reloaded banner from the container.
        banner.destroyBannerdy(activity);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void loadOnFinishingActivityEndsInErrorBranch() {
        banner.getBannerinit(activity);
        // Finishing first makes the load fail: the container stays empty, the error branch logs
        // false under tag "---", and no toast appears.
        activity.finish();
        assertEquals(0, load().getChildCount());
        assertTrue(logged("---", "false"));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
