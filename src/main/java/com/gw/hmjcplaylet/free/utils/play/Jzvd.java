package com.gw.hmjcplaylet.free.utils.play;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's player base on top of JiaoZiVideoPlayer's cn.jzvd.Jzvd. The static switches
 * (SAVE_PROGRESS, WIFI_TIP_DIALOG_SHOWED, CURRENT_JZVD) and goOnPlayOnPause/Resume are the
 * library's, reached through this class; isPlaying is added.
 */
public abstract class Jzvd extends cn.jzvd.Jzvd {
    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True while the current player is playing (not preparing, paused or finished).
     */
    public static boolean isPlaying() {
        return CURRENT_JZVD != null && CURRENT_JZVD.state == STATE_PLAYING;
    }
}
