/*
 * Scrolls a LoopView at constant speed to targetIndex. Each timer run moves totalScrollY 10 pixels
 * toward the target and posts 1000 for a redraw. Once less than a pixel remains, it cancels the
 * Timer and posts 2000.
 */
package com.gw.hmjcplaylet.free.utils

import java.util.Timer
import java.util.TimerTask

class MyTimerTask(val loopView: LoopView, val targetIndex: Int, val timer: Timer) : TimerTask() {
    // 剩余滚动距离（像素）
    var remainingDistance = Int.MAX_VALUE.toFloat()
    var velocity = 0f // 固定滚动速度

    override fun run() {
        if (remainingDistance == Int.MAX_VALUE.toFloat()) {
            // For example, going from item 2 to item 5 with an item height of 40 gives 120 here,
            // and each run then scrolls 10 pixels, so the distance reaches zero after twelve runs.
            remainingDistance =
                (targetIndex - LoopView.getSelectItem(loopView)) * loopView.lineSpacing * loopView.itemTextHeight // 初始化总距离
            velocity =
                if (targetIndex > LoopView.getSelectItem(loopView)) -1000f else 1000f // 根据方向设置速度
        }

        if (Math.abs(remainingDistance) < 1) { // 接近终点时停止
            timer.cancel()
            loopView.handler.sendEmptyMessage(2000)
        } else {
            // 计算当前帧滚动量（匀速）
            val scrollY = (velocity * 10 / 1000).toInt() // 每帧滚动量（像素）
            val actualScroll = if (Math.abs(remainingDistance) < Math.abs(scrollY)) {
                -remainingDistance.toInt() // 防止滚动过度
            } else {
                scrollY
            }

            loopView.totalScrollY -= actualScroll // 更新总滚动量
            remainingDistance += actualScroll // 更新剩余距离
            loopView.handler.sendEmptyMessage(1000)
        }
    }
}
