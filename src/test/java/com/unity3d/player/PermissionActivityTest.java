/*
 * Drives PermissionActivity under Robolectric: which permissions it requests and with which code,
 * how its splash ad hands over to the game screen, and the timing around that. launch builds and
 * sets up the activity from an optional intent. assertOpenedGame checks that the next started
 * activity is UnityPlayerActivity and that the splash screen is finishing. The main looper is
 * advanced by hand, so the tests can stop at exact times, for example 500 ms for the ad to appear.
 */
package com.unity3d.player;

import static com.unity3d.player.MMApplicationTest.logged;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    // The permission requests are started activities too: forget them, so that only the game can be next.
    private static ActivityController<PermissionActivity> launch(Intent intent) {
        // setup() runs the activity through create, start and resume, so the permission request
        // and splash load have already begun on return.
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class, intent).setup();
        shadowOf(controller.get()).clearNextStartedActivities();
        return controller;
    }

    private static Intent assertOpenedGame(PermissionActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // If nothing was started, next is null and this throws NullPointerException rather than
        // failing the assertion.
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next;
    }

    @Test
    public void launchAsksPermissionsShowsSplashAdAndSkipOpensGame() {
        PermissionActivity activity = launch(null).get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // With nothing granted, the first request uses code 1 and holds only READ_PHONE_STATE.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        assertEquals(View.GONE, activity.findViewById(R.id.slogan_view_group).getVisibility());

        // Back is swallowed while the splash runs: the activity is still not finishing afterwards.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // After 500 ms the ad is the container's first child, and its child at index 1 is the
        // button that skips it.
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        ViewGroup ad = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.splash_container)).getChildAt(0);
        ad.getChildAt(1).performClick();
        Intent game = assertOpenedGame(activity);

        // The game screen reports its session to analytics.
        Robolectric.buildActivity(UnityPlayerActivity.class, game).setup().pause();
        // setup() above resumed the game screen and pause() then paused it, so both session events
        // are logged with its class name.
        assertTrue(logged("MobclickAgent", "onResume " + UnityPlayerActivity.class.getName()));
        assertTrue(logged("MobclickAgent", "onPause " + UnityPlayerActivity.class.getName()));
    }

    @Test
    public void storageIsAskedWithCode100() {
        // With location and phone state already granted, the request switches to code 100. It
        // lists storage first, then phone state and location again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        PermissionActivity activity = launch(null).get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION},
                request.requestedPermissions);
    }

    @Test
    public void adEndingWhileCoveredOpensGameOnlyOnResume() {
        ActivityController<PermissionActivity> controller = launch(null);
        PermissionActivity activity = controller.get();
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        // The ad is showing at 500 ms. Pausing and then waiting 3000 ms lets it end while the
        // screen is covered.
        controller.pause();
        ShadowLooper.idleMainLooper(3000, MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Resuming is what opens the game after an ad that ended in the background.
        controller.resume();
        assertOpenedGame(activity);
    }

    @Test
    public void splashTimeoutShorterThanLoadOpensGameDirectly() {
        // A 100 ms timeout is shorter than the 500 ms the ad needs to appear. At 100 ms the ad
        // fails with nothing added to the container, and the game opens straight away.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class).putExtra("timeout", 100);
        PermissionActivity activity = launch(intent).get();
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.splash_container)).getChildCount());
        assertOpenedGame(activity);
    }

    @Test
    public void nextOpensGameAfterTwoSeconds() {
        PermissionActivity activity = launch(null).get();
        // next() delays the game by two seconds: after 1999 ms nothing has started, and the final
        // millisecond starts it.
        activity.next();
        ShadowLooper.idleMainLooper(1999, MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertOpenedGame(activity);
    }
}
