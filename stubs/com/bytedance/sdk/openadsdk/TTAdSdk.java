// Stand-in for the Pangle ad SDK (an ad service, not rebuilt). The project asks for its permissions
// itself right after, so the permission request only returns.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static TTAdSdk getAdManager() {
        return new TTAdSdk();
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
