/*
 * Handles the response to an unlike request. On code 200 it takes the mList2 entry at
 * mLikeposition, sets is_like to 0 and subtracts one from like_num. It then passes the entry to
 * setData2 and posts "quxiaodianzan" plus its id on EventBus. Code 402 calls HttpUtils.getToken.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import com.gw.hmjcplaylet.free.ui.beans.requestbean.SucBean2
import com.gw.hmjcplaylet.free.utils.HttpUtils
import org.greenrobot.eventbus.EventBus

internal class UnlikeHandler(private val playerActivity: PlayerActivity) : (SucBean2) -> Unit {
    override fun invoke(it: SucBean2) {
        if (it.code==200){
            // The !! throws if the mList2 slot at mLikeposition is null.
            playerActivity.tvLIke = playerActivity.mList2[playerActivity.mLikeposition]!!
            playerActivity.tvLIke.is_like= 0
            playerActivity.tvLIke.like_num=playerActivity.tvLIke.like_num-1
            playerActivity.palyerListAdapter?.setData2(
                playerActivity.mLikeposition,
                null,
                playerActivity.tvLIke
            );
            EventBus.getDefault().post("quxiaodianzan" + playerActivity.tvLIke.id);
        }else if (it.code==402){
            HttpUtils.getToken(playerActivity)
        }
    }
}
