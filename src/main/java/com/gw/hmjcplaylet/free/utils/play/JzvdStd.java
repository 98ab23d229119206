package com.gw.hmjcplaylet.free.utils.play;

import android.content.Context;
import android.util.AttributeSet;

import org.greenrobot.eventbus.EventBus;

/**
 * The home feed's player: cn.jzvd.JzvdStd that tells the feed about playback through EventBus
 * strings: "startload" when loading starts, "bofangwankaishi" when playing starts (also after a
 * pause), "playerstop" when it pauses or is stopped while playing, "bofangwanchenng" when the
 * video has played to its end. A player whose android:tag is set adds it to each string: PlayerActivity's rows
 * (tag "2") post "bofangwankaishi2", "playerstop2" and "bofangwanchenng2", so the feed behind it hears none of them.
 */
public class JzvdStd extends cn.jzvd.JzvdStd {
    private String suffix = "";

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getTag() != null) suffix = getTag().toString();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        EventBus.getDefault().post("startload" + suffix);
    }

    @Override
    public void onStatePlaying() {
        // The library may report playing again (first rendered frame) without a pause between.
        boolean wasPlaying = state == STATE_PLAYING;
        super.onStatePlaying();
        if (!wasPlaying) {
            EventBus.getDefault().post("bofangwankaishi" + suffix);
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        EventBus.getDefault().post("playerstop" + suffix);
    }

    @Override
    public void reset() {
        // Released (another video started, or releaseAllVideos) in the middle of playing.
        boolean wasPlaying = state == STATE_PLAYING;
        super.reset();
        if (wasPlaying) {
            EventBus.getDefault().post("playerstop" + suffix);
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        EventBus.getDefault().post("bofangwanchenng" + suffix);
    }
}
