/*
 * Checks under Robolectric that the running application is MMApplication and that its start has
 * already logged the Umeng set-up and the ad mediation init. logged is shared by the other tests
 * to search ShadowLog.
 */
package com.unity3d.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MMApplicationTest {

    public static boolean logged(String tag, String text) {
        // True when any entry under the tag contains the text as a substring, not only an exact
        // match.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void startInitialisesAnalyticsGameCenterAndAds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MMApplication);
        assertTrue(logged("UMConfigure", "appkey=" + IDcfc.UMENG_APPKEY + " channel=" + IDcfc.UMENG_CHANNEL));
        assertTrue(logged("MMApplication", "mediation config init success"));

        // The game center reports the end of its splash on the main thread.
        MMApplication.miSplashEnd = false;
        // The flag is reset first, so the later true can only come from a task still queued on the
        // main looper.
        assertFalse(MMApplication.miSplashEnd);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MMApplication.miSplashEnd);
    }
}
