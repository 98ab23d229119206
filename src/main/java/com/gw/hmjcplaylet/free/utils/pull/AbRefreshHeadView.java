package com.gw.hmjcplaylet.free.utils.pull;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Header shown above the list while it is pulled down. PullRecyclerView sets its height and tells
 * it the state of the pull.
 */
public abstract class AbRefreshHeadView extends LinearLayout {
    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;

    public AbRefreshHeadView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public abstract void setState(int state);
}
