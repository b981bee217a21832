/*
 * Hosts the engine view as the entire content and forwards each lifecycle step to it. Pause and
 * resume also go to sdkmgr's shared instance, each time after the engine's own call.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game screen: the engine's view is its content, and its session is reported through sdkmgr.
 */
public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        sdkmgr.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        sdkmgr.getInstance().onResume(this);
    }

    @Override
    protected void onDestroy() {
        // The engine view is torn down before super.onDestroy, the reverse of onCreate, where the
        // base class runs first.
        mUnityPlayer.destroy();
        super.onDestroy();
    }
}
