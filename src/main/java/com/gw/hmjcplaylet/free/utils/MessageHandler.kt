/*
 * Turns timer-task messages into LoopView calls on the Looper this Handler binds to: 1000 redraws,
 * 2000 ends a scroll to an item, and 3000 ends a snap.
 */
package com.gw.hmjcplaylet.free.utils

import android.os.Handler
import android.os.Message

class MessageHandler(val loopView: LoopView) : Handler() {
    override fun handleMessage(paramMessage: Message) {
        if (paramMessage.what == 1000) {
            loopView.invalidate()
        }
        if (paramMessage.what == 2000) {
            LoopView.onScrollToItemEnd(loopView)
        } else if (paramMessage.what == 3000) {
            loopView.onSmoothScrollEnd()
        }
        super.handleMessage(paramMessage)
    }
}
