/*
 * Builds the ranking screen in two steps. On view setup it signs a request with the user id, time
 * value, version and channel, and asks the view model for the ranking tabs. When that result
 * arrives, it creates one page per tab and binds the pages to a ViewPager2 and a tab indicator.
 * Page changes store the selected rank id and source label in CacheUtil, and both page changes and
 * pausing post an event that closes a guide overlay.
 */
package com.gw.hmjcplaylet.free.ui.fragment.rankinglist

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseFragment
import com.gw.hmjcplaylet.free.base.bindViewPager2
import com.gw.hmjcplaylet.free.base.init
import com.gw.hmjcplaylet.free.databinding.LayoutRankfragmentBinding
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RankReqBaseBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UserBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils

import java.util.TreeMap

import me.hgj.jetpackmvvm.ext.parseState

import net.lucode.hackware.magicindicator.MagicIndicator

import org.greenrobot.eventbus.EventBus

class RankFragment : BaseFragment<RankViewModel, LayoutRankfragmentBinding>() {

    var index = 0

    /**
     * Tabs from the last successful result. onPageSelected indexes this list by page position, so
     * it must be set before the user can move past page 0, and it must stay in step with fragments
     * and nameList.
     */
    var rankTile: List<RankReqBaseBean.RankTileDTO>? = null
    private var t_name = ""

    var fragments = ArrayList<Fragment>()

    val nameList = ArrayList<String>()

    override fun layoutId(): Int {
        return R.layout.layout_rankfragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        //初始化榜单基本信息
        val ntime: Int = DateUtil.getCishi()
        val bean = UserBean()
        // Spaces are removed from the cached user id here and in the signed map, so the bean and
        // the signature use the same value.
        bean.userid = CacheUtil.user.replace(" ", "")
        bean.nt = ntime
        bean.ver = AppUtils.getVersionName(mActivity)
        bean.channel = AppUtils.getChannelCode(mActivity)
        // Holds the same four values as the bean, as strings, in a TreeMap, so the map iterates in
        // sorted key order when key_sort builds the signature from it.
        val paramsMap = TreeMap(mapOf(
            "userid" to CacheUtil.user.replace(" ", ""),
            "nt" to ntime.toString(),
            "ver" to AppUtils.getVersionName(mActivity),
            "channel" to AppUtils.getChannelCode(mActivity)
        ))
        bean.signature = AppUtils.key_sort(paramsMap)
        mViewModel.getRankBaseInfo(bean)


        val vp2C: ViewPager2 = requireView().findViewById(R.id.view_pager_rank)
        vp2C.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 0 restores the rank id and source read from CacheUtil's getrankids and
                // getfrom_pages and shows view_tc. Page 1 and later use that tab's own id with a
                // fixed source label and hide view_tc.
                when (position) {
                    0 -> {
                        CacheUtil.setrankid(CacheUtil.getrankids())
                        CacheUtil.setfrom_page(CacheUtil.getfrom_pages())
                        val view: View = requireView().findViewById<View>(R.id.view_tc)
                        view.visibility = View.VISIBLE
                    }
                    1 -> {
                        CacheUtil.setrankid(rankTile!![1].id.toString())
                        CacheUtil.setfrom_page("tv_rank_good")
                        val view: View = requireView().findViewById<View>(R.id.view_tc)
                        view.visibility = View.GONE
                    }
                    else -> {
                        CacheUtil.setrankid(rankTile!![position].id.toString())
                        CacheUtil.setfrom_page("tv_rank_hot")
                        val view: View = requireView().findViewById<View>(R.id.view_tc)
                        view.visibility = View.GONE
                    }
                }
                //关闭掉蒙层引导
                EventBus.getDefault().post("guanbipopwindow")
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

    }

    override fun createObserver() {
        mViewModel.result1.observe(this) {
            parseState(it, { ranking ->
                nameList.clear()
                fragments.clear()
                if (ranking.code == 200) {
                    rankTile = ranking.rank_tile
                    val vp2C: ViewPager2 = requireView().findViewById(R.id.view_pager_rank)
                    // For example, three tabs give page 0 an all-list fragment built from the
                    // whole response, and pages 1 and 2 list fragments keyed by their tab id.
                    for (i in 0 until ranking.rank_tile!!.size) {
                        nameList.add(ranking.rank_tile!![i].title!!)
                        if (i == 0) {
                            fragments.add(RankAllListFragment.newInstance(ranking))
                        } else {
                            fragments.add(RankListFragment.newInstance(ranking.rank_tile!![i].id))
                        }
                    }
                    vp2C.init(this, fragments)
                    val magicIndicator: MagicIndicator =
                        requireView().findViewById(R.id.magic_indicator_rank)
                    val viewPager2: ViewPager2 =
                        requireView().findViewById(R.id.view_pager_rank)
                    magicIndicator.bindViewPager2(viewPager2, nameList)
                    // Keeps one page on each side of the current page alive.
                    vp2C.offscreenPageLimit = 1
                } else if (ranking.code == 402) {
                    HttpUtils.getToken(mActivity)
                }
            }, {

            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the fragment comes back to the foreground, this CacheUtil flag is reset to
        // false.
        CacheUtil.setIsPlayGg(false)
    }

    override fun onPause() {
        super.onPause()
        //关闭掉蒙层引导
        EventBus.getDefault().post("guanbipopwindow")
    }

    inner class ProxyClick {

    }


}
