package com.gw.hmjcplaylet.free.utils.play;

import android.content.Context;
import android.util.AttributeSet;

import org.greenrobot.eventbus.EventBus;

/**
 * The home feed's player: cn.jzvd.JzvdStd that tells the feed about playback through EventBus
 * strings: "startload" when loading starts, "bofangwankaishi" when playing starts (also after a
 * pause), "playerstop" when it pauses or is stopped while playing, "bofangwanchenng" when the
 * video has played to its end.
 */
public class JzvdStd extends cn.jzvd.JzvdStd {
    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        EventBus.getDefault().post("startload");
    }

    @Override
    public void onStatePlaying() {
        // The library may report playing again (first rendered frame) without a pause between.
        boolean wasPlaying = state == STATE_PLAYING;
        super.onStatePlaying();
        if (!wasPlaying) {
            EventBus.getDefault().post("bofangwankaishi");
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        EventBus.getDefault().post("playerstop");
    }

    @Override
    public void reset() {
        // Released (another video started, or releaseAllVideos) in the middle of playing.
        boolean wasPlaying = state == STATE_PLAYING;
        super.reset();
        if (wasPlaying) {
            EventBus.getDefault().post("playerstop");
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        EventBus.getDefault().post("bofangwanchenng");
    }
}
