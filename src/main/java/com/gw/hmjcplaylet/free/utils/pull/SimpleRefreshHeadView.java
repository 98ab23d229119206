/*
 * Pull-down header for PullRecyclerView that shows its state as one grey 13sp line of text.
 * PullRecyclerView calls setState with the pull or release state as the drag crosses the trigger
 * height, and with the refreshing state when a refresh starts.
 */
package com.gw.hmjcplaylet.free.utils.pull;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Header that shows the pull state as text.
 */
public class SimpleRefreshHeadView extends AbRefreshHeadView {
    protected final TextView textView;

    public SimpleRefreshHeadView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#999999"));
        addView(textView);
        setState(STATE_PULL);
    }

    @Override
    public void setState(int state) {
        if (state == STATE_REFRESHING) {
            textView.setText("正在刷新...");
        } else if (state == STATE_RELEASE) {
            textView.setText("释放立即刷新");
        } else {
            textView.setText("下拉刷新");
        }
    }
}
