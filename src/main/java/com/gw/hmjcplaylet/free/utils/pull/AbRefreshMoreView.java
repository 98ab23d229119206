package com.gw.hmjcplaylet.free.utils.pull;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Footer shown below the list while more items load, or when there are none left.
 */
public abstract class AbRefreshMoreView extends LinearLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_NO_MORE = 1;

    public AbRefreshMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public abstract void setState(int state);
}
