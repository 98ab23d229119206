/*
 * Handles the server's reply to an unfollow request for the drama in the player activity. It
 * updates the activity's data and adapter and posts an EventBus message so that other screens can
 * react.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import com.gw.hmjcplaylet.free.ui.beans.requestbean.SucBean2
import com.gw.hmjcplaylet.free.utils.HttpUtils
import org.greenrobot.eventbus.EventBus

internal class UnfollowHandler(private val activity: PlayerActivity) : (SucBean2) -> Unit {

    /**
     * 取消追剧结果：成功时更新列表，402 时重新获取 token
     */
    override fun invoke(it: SucBean2) {
        // Codes other than 200 and 402 are silently ignored.
        when (it.code) {
            200 -> {
                val dto = activity.tvInFoBean
                dto.is_follow = 0
                // tvInFoBean is modified in place, so the activity's own copy reflects the
                // unfollow. The row at mLikeposition is then refreshed with it.
                dto.follow_num = dto.follow_num -1
                activity.palyerListAdapter?.setData2(activity.mLikeposition, dto, null)
                // The event is a plain String made of a fixed prefix and the drama name.
                // Subscribers must match on this exact concatenation.
                EventBus.getDefault().post("quxiaozhuiju" + dto.tv_name)
            }
            402 -> {
                HttpUtils.getToken(activity)
            }
        }

    }
}
