/*
 * Snaps a wheel back onto its nearest item after a drag. Each run of this TimerTask moves
 * LoopView.totalScrollY part of the way to the target and posts 1000 to the view's handler for a
 * redraw. On arrival it cancels the shared Timer and posts 3000.
 */
package com.gw.hmjcplaylet.free.utils

import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class MTimer(val loopView: LoopView, val startY: Int, val timer: Timer) : TimerTask() {
    /**
     * Int.MAX_VALUE means the distance is not yet computed; the first run replaces it with the
     * pixel offset to the snap target.
     */
    var remainingDistance = Int.MAX_VALUE
    var step = 0

    override fun run() {
        if (remainingDistance == Int.MAX_VALUE) {
            // Snap to the nearest item: past half an item height, scroll on to the next one
            remainingDistance = if (startY < 0) {
                if (-startY > loopView.lineSpacing * loopView.itemTextHeight / 2f) {
                    (-loopView.lineSpacing * loopView.itemTextHeight - startY).toInt()
                } else {
                    -startY
                }
            } else if (startY > loopView.lineSpacing * loopView.itemTextHeight / 2f) {
                (loopView.lineSpacing * loopView.itemTextHeight - startY).toInt()
            } else {
                -startY
            }
        }
        // Eases out by a tenth of what remains, never less than one pixel: 15 left gives 1, and
        // -10 gives -1.
        step = (0.1f * remainingDistance).toInt()
        if (step == 0) {
            step = if (remainingDistance < 0) {
                -1
            } else {
                1
            }
        }
        if (abs(remainingDistance) <= 0) {
            timer.cancel()
            loopView.handler.sendEmptyMessage(3000);
        } else {
            loopView.totalScrollY = loopView.totalScrollY + step
            loopView.handler.sendEmptyMessage(1000);
            remainingDistance -= step
        }
    }
}
