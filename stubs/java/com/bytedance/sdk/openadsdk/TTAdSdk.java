// Stand-in for the Pangle (CSJ/GroMore) ad SDK entry point com.bytedance.sdk.openadsdk.TTAdSdk.
// No network: start() always succeeds and every ad asked for loads at once as a blank view.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static boolean initSuccess;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void start(Callback callback) {
        initSuccess = true;
        post(callback::success);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** SDK callbacks arrive on the main looper. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
