/*
 * Handles the response to a follow request. On code 200 it marks tvInFoBean as followed and adds
 * one to follow_num. It then refreshes the list item at mLikeposition and posts "zhuiju" plus the
 * show name on EventBus. Code 402 calls HttpUtils.getToken.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import com.gw.hmjcplaylet.free.ui.beans.requestbean.SucBean2
import com.gw.hmjcplaylet.free.utils.HttpUtils
import org.greenrobot.eventbus.EventBus

internal class FollowHandler(private val playerActivity: PlayerActivity) : (SucBean2) -> Unit {
    override fun invoke(it: SucBean2) {
        if (it.code==200){
            playerActivity.tvInFoBean.is_follow= 1
            playerActivity.tvInFoBean.follow_num=playerActivity.tvInFoBean.follow_num+1
            playerActivity.palyerListAdapter?.setData2(
                playerActivity.mLikeposition,
                playerActivity.tvInFoBean,
                null
            );
            EventBus.getDefault().post("zhuiju" + playerActivity.tvInFoBean.tv_name);
        }else if (it.code==402){
            HttpUtils.getToken(playerActivity)
        }
    }
}
