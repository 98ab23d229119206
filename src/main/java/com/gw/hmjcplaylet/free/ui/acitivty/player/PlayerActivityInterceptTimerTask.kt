/*
 * When run by a Timer, stops the activity's timer and sets isAdTouchedAndLocked2.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import java.util.TimerTask

class PlayerActivityInterceptTimerTask(private val activity: PlayerActivity) : TimerTask() {
    override fun run() {
        // The task runs on the Timer thread, not the main thread. timer must be non-null here, and
        // cancelling it stops any further runs.
        activity.timer!!.cancel();
        activity.isAdTouchedAndLocked2 = true;
    }
}
