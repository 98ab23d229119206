// Stand-in for com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity, the Pangle
// SDK's full-screen ad activity. It shows a blank "广告" screen for the length of the ad's video and
// closes itself when the video ends; the back key closes it early, before the video is watched.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class Stub_Standard_Portrait_Activity extends Activity {
    /** What the ad hears of its screen. */
    public interface Watcher {
        void onShow();

        /** The screen closed; [watched] when the whole video played. */
        void onEnd(boolean watched);
    }

    private static Watcher pending;
    private static long pendingMs;
    private Watcher watcher;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Opens the ad screen over [from] for a video of [videoMs]. */
    public static void play(Activity from, long videoMs, Watcher w) {
        pending = w;
        pendingMs = videoMs;
        from.startActivity(new Intent(from, Stub_Standard_Portrait_Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView screen = new TextView(this);
        screen.setText("广告");
        screen.setTextColor(Color.WHITE);
        screen.setBackgroundColor(Color.BLACK);
        screen.setGravity(Gravity.CENTER);
        setContentView(screen);
        watcher = pending;
        pending = null;
        if (watcher == null) {
            finish();
            return;
        }
        watcher.onShow();
        handler.postDelayed(() -> end(true), pendingMs);
    }

    @Override
    public void onBackPressed() {
        end(false);
    }

    private void end(boolean watched) {
        Watcher w = watcher;
        watcher = null;
        handler.removeCallbacksAndMessages(null);
        finish();
        if (w != null) w.onEnd(watched);
    }
}
