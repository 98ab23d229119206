/*
 * Vertical list layout that changes only smooth scrolling to a position. Each call builds a new
 * LinearSmoothScroller with a slower speed and start snapping, aims it at the position and starts
 * it. Plain scrollToPosition is left as it is.
 */
package com.gw.hmjcplaylet.free.utils.pull;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager whose smoothScrollToPosition scrolls slowly and stops with the
 * target item at the top.
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // The result is milliseconds per pixel: at 480 dpi it is 150/480 ≈ 0.31 ms, so a
            // 1000-pixel scroll takes about 312 ms.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 150 ms per inch, against 25 by default.
                return 150f / displayMetrics.densityDpi;
            }

            // SNAP_TO_START lines the target's top up with the list's top, whether the scroll runs
            // up or down.
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
