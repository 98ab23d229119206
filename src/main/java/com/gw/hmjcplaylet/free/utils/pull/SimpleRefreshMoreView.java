/*
 * Load-more footer for PullRecyclerView that shows its state as padded grey text. The list sets
 * the loading state before asking for the next page, and the no-more state when a completion
 * reports no data.
 */
package com.gw.hmjcplaylet.free.utils.pull;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Footer that shows the load-more state as text.
 */
public class SimpleRefreshMoreView extends AbRefreshMoreView {
    private final TextView textView;

    public SimpleRefreshMoreView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#999999"));
        // 12dp converted to pixels with the screen density, e.g. 36px above and below at density
        // 3.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, pad, 0, pad);
        addView(textView);
        setState(STATE_LOADING);
    }

    @Override
    public void setState(int state) {
        // Only STATE_NO_MORE changes the text; every other state reads as loading.
        textView.setText(state == STATE_NO_MORE ? "没有更多数据了" : "正在加载...");
    }
}
