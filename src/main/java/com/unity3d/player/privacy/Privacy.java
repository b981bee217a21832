/*
 * One shared instance holds the activity, a main-thread handler and the dialog. Activity_onCreate
 * builds the handler, so sendMessage needs it to have run first, since mHandler is null until
 * then. All dialog work then runs on the main looper, whichever thread posts the code.
 */
package com.unity3d.player.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.player.IDcfc;
import com.unity3d.player.R;

/**
 * The privacy policy dialog. PROTOCOL_MSG_TYPE shows it on the activity given to Activity_onCreate;
 * Agree sends CONSENT_MSG_TYPE, which closes it and finishes that activity; Disagree closes the app.
 */
public class Privacy {

    private static final Privacy privacy = new Privacy();
    private Activity mActivity;
    private Handler mHandler;
    private AlertDialog mDialog;

    public static Privacy getInstance() {
        return privacy;
    }

    public void Activity_onCreate(Activity _this) {
        mActivity = _this;
        // Each call replaces the activity and the handler. The callback reads the fields rather
        // than captured values, so it always acts on the latest activity.
        mHandler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == IDcfc.PROTOCOL_MSG_TYPE) {
                mDialog = new AlertDialog.Builder(mActivity)
                        .setTitle(R.string.privacy_title)
                        .setMessage(R.string.privacy_text)
                        .setCancelable(false)
                        .setPositiveButton(R.string.privacy_agree, (dialog, which) -> sendMessage(IDcfc.CONSENT_MSG_TYPE, 0))
                        .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> mActivity.finishAffinity())
                        .show();
            } else if (msg.what == IDcfc.CONSENT_MSG_TYPE) {
                // mDialog is set only by the protocol message, so this branch relies on the dialog
                // having been shown first.
                mDialog.dismiss();
                mActivity.finish();
            }
            // Returning true marks every message as handled, so Handler.handleMessage is never
            // reached.
            return true;
        });
    }

    public void sendMessage(int what, long delayMillis) {
        // A delay of 0, as the Agree button uses, queues the message behind work already on the
        // main looper rather than running it at once.
        mHandler.sendEmptyMessageDelayed(what, delayMillis);
    }
}
