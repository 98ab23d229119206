package com.gw.hmjcplaylet.free.utils.pull;

import android.content.Context;
import android.graphics.Color;

/**
 * SimpleRefreshHeadView with white text, for dark screens.
 */
public class SimpleRefreshHeadView_White extends SimpleRefreshHeadView {
    public SimpleRefreshHeadView_White(Context context) {
        super(context);
        textView.setTextColor(Color.WHITE);
    }
}
