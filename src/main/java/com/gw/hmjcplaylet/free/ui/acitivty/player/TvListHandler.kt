/*
 * Processes the episode-list response for the player screen and drives its episode picker. On code
 * 200 it copies history, unlock state, ad config and show info into PlayerActivity and shows or
 * hides the banner area. It then appends the page to mList2 and counts its type-1 entries into
 * allSize. The next step depends on refrash: -1 is the first load, 1 only keeps paging, and any
 * other value rebuilds the current 30-episode group. In the first two cases, a wanted episode
 * beyond allSize makes it bump startpos and call loadData for another page. Code 402 asks
 * HttpUtils for a new token.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetTVSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SelectJsBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.HttpUtils
import com.gw.hmjcplaylet.free.utils.RecyclerViewAtViewPager2

internal class TvListHandler(private val playerActivity: PlayerActivity) : (GetTVSucBean) -> Unit {
    override fun invoke(it: GetTVSucBean) {
        if (it.code == 200) {
            // For pageType 2 the episode comes from the intent extra "series" and defaults to 0;
            // otherwise it comes from userhistory, and the !! throws if that is null.
            if (playerActivity.pageType==2) {
                playerActivity.series=playerActivity.intent.getIntExtra("series",0)
            }else{
                playerActivity.series = it.userhistory!!.series
            }
            playerActivity.unlockSeries = it.userhistory!!.unlock_series
            playerActivity.adconfig = it.adconfig
            playerActivity.tvInFoBean = it.tvinfo!!
            playerActivity.msTvid = it.tvinfo!!.id
            // msSeries takes unlockSeries, not series.
            playerActivity.msSeries = playerActivity.unlockSeries
            // The !! throws if the response has no adconfig.
            val data = playerActivity.adconfig!!
            if (data.banner_switch == 1) {
                val view_di = playerActivity.findViewById<View>(R.id.view_di)
                view_di.visibility = View.VISIBLE
                playerActivity. buildBannerAdslot()
                playerActivity. loadBannerAd(playerActivity)
            } else {
                // When the banner is switched off, all three banner views are hidden so that no
                // empty space remains.
                val fl_banner = playerActivity.findViewById<FrameLayout>(R.id.fl_banner)
                fl_banner.visibility = View.GONE
                val img = playerActivity.findViewById<ImageView>(R.id.img)
                img.visibility = View.GONE
                val view_di = playerActivity.findViewById<View>(R.id.view_di)
                view_di.visibility = View.GONE
            }
            // The cast throws if data is null or is not an ArrayList.
            val list = it.data as ArrayList<GetTVSucBean.DataDTO>
            playerActivity.mList2.addAll(list)
            // nowPlay gets each entry's type as a string, in page order. allSize_jl is added to
            // here and is not reset, so it grows with every page appended to mList2.
            for (i in 0 until list.size) {
                playerActivity.nowPlay.add(list[i].type.toString())
                if (list[i]!!.type == 1) {
                    playerActivity.allSize_jl++
                }
            }
            playerActivity.allSize = playerActivity.allSize_jl
            // This keeps only the tail past the last full block of 30. For example, 65 entries
            // keep the last 5, indices 60 to 64. A multiple of 30 keeps all entries.
            if (playerActivity.nowPlay.size%30!=0){
                playerActivity.nowPlay = playerActivity.nowPlay.subList(
                    playerActivity.nowPlay.size - (playerActivity.nowPlay.size % 30),
                    playerActivity.nowPlay.size
                )
            }
            // On the first load, an episode number past allSize makes it fetch another page before
            // building the picker.
            if (playerActivity.refrash == -1) {
                //第一次刷新数据
                if (playerActivity.series > playerActivity.allSize) {
                    playerActivity.startpos++
                    playerActivity.loadData()
                } else {
                    // A series of 0, such as the pageType 2 default, leaves the screen unchanged.
                    if (playerActivity.series == 0) {

                    } else {
                        // One SelectJsBean is built for each counted type-1 episode, using the
                        // mList2 entries at indices 0 to allSize - 1 for their ad_lock.
                        if (playerActivity.series > 0 && playerActivity.series <= playerActivity.allSize) {
                            for (i in 0 until playerActivity.allSize) {
                                playerActivity.num_List.add(
                                    SelectJsBean(
                                        i,
                                        playerActivity.allSize,
                                        playerActivity.mList2[i]!!.ad_lock,
                                        false
                                    )
                                )
                            }
                            // The toMutableList copy keeps the slice that getSubListForNumber
                            // returns intact when num_List is cleared two lines later.
                            val list1: MutableList<SelectJsBean> =
                                playerActivity.getSubListForNumber(
                                    playerActivity.num_List,
                                    playerActivity.series
                                )
                                    .toMutableList()
                            playerActivity.num_List.clear()
                            playerActivity.num_List.addAll(list1)
                            playerActivity.tv_name!!.text = it.tvinfo!!.tv_name
                            playerActivity.adId = it.adconfig!!.draw_adid
                            playerActivity.gotoGuganggao()
                            playerActivity.palyerListAdapter!!.setData(
                                playerActivity.mList2,
                                it.tvinfo!!, it.adconfig
                            )
                            // listNum holds the 30-episode groups that AppUtils.getListNum derives
                            // from update_witch. The group adapter xuanjiAdapter1 shows them, and
                            // xuanjiAdapter shows the episodes of one group.
                            playerActivity.listNum =
                                AppUtils.getListNum(it.tvinfo!!.update_witch, 30)
                            playerActivity.xuanjiAdapter1!!.setData(playerActivity.listNum)
                            playerActivity.xuanjiAdapter!!.setData(playerActivity.num_List)
                            // The first type-1 entry whose series matches becomes the scroll
                            // target. If none matches, mCurrentPosition keeps its earlier value.
                            for (i in 0 until playerActivity.mList2.size) {
                                if (playerActivity.mList2[i]!!.type == 1 && playerActivity.mList2[i]!!.series == playerActivity.series) {
                                    playerActivity.mCurrentPosition = i
                                    break
                                }
                            }
                            playerActivity.findViewById<RecyclerViewAtViewPager2>(R.id.recycler)
                                .scrollToPosition(
                                    playerActivity.mCurrentPosition
                                )
                            // Episodes are grouped by 30. For series 35: group (35 - 1) / 30 = 1, and
                            // the item within the group is 35 - 30 - 1 = 4.
                            playerActivity.xuanjiAdapter1!!.changeState((playerActivity.series - 1) / 30)
                            playerActivity.xuanjiAdapter!!.changeState(playerActivity.series - ((playerActivity.series - 1) / 30) * 30 - 1)
                        } else {
                            // In this branch the group index is series / 30, and the target
                            // position is series - 1 in mList2.
                            playerActivity.mCurrentPosition = playerActivity.series - 1
                            playerActivity.findViewById<RecyclerViewAtViewPager2>(R.id.recycler)
                                .scrollToPosition(
                                    playerActivity.mCurrentPosition
                                )
                            playerActivity.xuanjiAdapter1!!.changeState(playerActivity.series / 30)


                            playerActivity.num_List.clear()
                            // Rebuilds the picker from that group's listNum entry, covering
                            // indices start - 1 up to but excluding end - 1, each with a count of
                            // 30.
                            for (i in playerActivity.listNum!![playerActivity.series / 30]!!.start - 1 until (playerActivity.listNum!![playerActivity.series / 30]!!.end) - 1) {
                                playerActivity.num_List.add(
                                    SelectJsBean(
                                        i,
                                        30,
                                        playerActivity.mList2[i]!!.ad_lock,
                                        false
                                    )
                                )
                            }
                            playerActivity.xuanjiAdapter!!.setData(playerActivity.num_List)
                            playerActivity.xuanjiAdapter!!.changeState(playerActivity.series - (playerActivity.series / 30) * 30 - 1)
                        }
                    }
                }
            } else {
                // When refrash is 1, it only keeps requesting pages while xuanjiNUm lies beyond
                // allSize. Otherwise this response changes nothing more.
                if (playerActivity.refrash == 1) {
                    if (playerActivity.xuanjiNUm > playerActivity.allSize) {
                        playerActivity.startpos++
                        playerActivity.loadData()
                    }

                } else {

                    // Rebuilds the picker for the group of the current series. For series 35 the
                    // group is (35 - 1) / 30 = 1; if listNum[1] has start 31 and end 61, the loop
                    // covers indices 30 to 59.
                    playerActivity.num_List.clear()
                    for (i in playerActivity.listNum!![(playerActivity.series - 1) / 30]!!.start - 1 until (playerActivity.listNum!![(playerActivity.series - 1) / 30]!!.end) - 1) {
                        playerActivity.num_List.add(
                            SelectJsBean(
                                i,
                                30,
                                playerActivity.mList2[i]!!.ad_lock,
                                false
                            )
                        )
                    }
                    playerActivity.xuanjiAdapter!!.setData(playerActivity.num_List)
                    // Highlights the first picker item whose start equals mCurrentPosition; if
                    // none matches, the selection state is left unchanged.
                    for (i in 0 until playerActivity.num_List.size) {
                        if (playerActivity.num_List[i]!!.start == playerActivity.mCurrentPosition) {
                            playerActivity.xuanjiAdapter!!.changeState(i)
                            break
                        }
                    }
                    // The list adapter gets the whole mList2 again before scrolling, so the target
                    // position exists in it.
                    playerActivity.palyerListAdapter!!.setData(
                        playerActivity.mList2,
                        it.tvinfo!!, it.adconfig
                    )
                    playerActivity.findViewById<RecyclerViewAtViewPager2>(R.id.recycler)
                        .scrollToPosition(
                            playerActivity.mCurrentPosition
                        )
                    Log.i(
                        "shifoufafangchenggong",
                        "~~~~~~~~~~~~~广告关闭了" + playerActivity.msSeries + "~~" + playerActivity.msTvid
                    )
                }

            }

        } else if (it.code == 402) {
            // Code 402 requests a new token; the list is not refetched here.
            HttpUtils.getToken(playerActivity)
        }
    }
}
