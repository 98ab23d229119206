package com.gw.hmjcplaylet.free.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The reader's chapter drawer (root of activity_read); same behaviour as ChapterDrawerLayout.
 */
public class ChapterDrawerLayout2 extends ChapterDrawerLayout {
    public ChapterDrawerLayout2(Context context) {
        super(context);
    }

    public ChapterDrawerLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
