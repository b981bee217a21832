/*
 * When created, the activity passes itself to sdkmgr to show the privacy prompt.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class YSZC extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sdkmgr.getInstance().showPrivacy(this);

    }
}
