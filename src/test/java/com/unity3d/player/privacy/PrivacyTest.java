/*
 * Drives the privacy dialog through the YSZC screen. showPolicy advances the main looper to prove
 * the dialog is absent at 999 ms and showing at 1000 ms. The tests then press Agree or Disagree
 * and run the queued work before checking the screen.
 */
package com.unity3d.player.privacy;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.unity3d.player.R;
import com.unity3d.player.YSZC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    /**
     * Set by showPolicy, which each test calls first.
     */
    private YSZC activity;

    private AlertDialog showPolicy() {
        // Only create() runs, so the one-second wait is counted from onCreate.
        activity = Robolectric.buildActivity(YSZC.class).create().get();
        ShadowLooper.idleMainLooper(999, MILLISECONDS);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void policyShowsAfterOneSecondAndAgreeFinishesTheScreen() {
        AlertDialog dialog = showPolicy();
        ShadowAlertDialog shown = shadowOf(dialog);
        // The message must be the privacy_text string, and the dialog must not be cancelable, so
        // Back cannot dismiss it.
        assertTrue(shown.getMessage().toString().equals(activity.getString(R.string.privacy_text)));
        assertFalse(shown.isCancelable());
        assertFalse(activity.isFinishing());

        // Agree posts a consent message instead of acting directly, so the looper must run before
        // the dialog closes and the screen finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        // Disagree finishes this screen together with those below it in the task that share its
        // affinity, which the test sees as isFinishing.
        showPolicy().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
