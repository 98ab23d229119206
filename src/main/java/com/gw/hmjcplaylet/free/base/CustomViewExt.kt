package com.gw.hmjcplaylet.free.base

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetConfSucBean
import com.gw.hmjcplaylet.free.ui.fragment.channnel.ChannelFragment
import com.gw.hmjcplaylet.free.ui.fragment.chasing.ChasingFragment
import com.gw.hmjcplaylet.free.ui.fragment.home.HomeFragment
import com.gw.hmjcplaylet.free.ui.fragment.mine.MineFragment
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankFragment
import com.gw.hmjcplaylet.free.utils.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Main tabs by navbar position: 首页, channel, rank, 追剧, 我的. MainActivity relies on it (the
 * "首页" title on tab 0; open_page: tab 0 home, tab 2 rank, tab 3 with the player on top).
 */
private val mainPages: List<() -> Fragment> =
    listOf(::HomeFragment, ::ChannelFragment, ::RankFragment, ::ChasingFragment, ::MineFragment)

/**
 * Builds MainActivity's pager: one page per navbar item. Pages change only through the tab bar,
 * and all of them are kept alive.
 */
fun ViewPager2.initMain(activity: AppCompatActivity, navbar: List<GetConfSucBean.NavbarDTO>?): ViewPager2 {
    val pages = navbar.orEmpty().indices.map { mainPages[it.coerceAtMost(mainPages.size - 1)] }
    isUserInputEnabled = false
    if (pages.isNotEmpty()) {
        offscreenPageLimit = pages.size
    }
    adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int) = pages[position]()
        override fun getItemCount() = pages.size
    }
    return this
}

/** Shows the given fragments as the pages of this pager, hosted by fragment. */
fun ViewPager2.init(fragment: Fragment, fragments: List<Fragment>): ViewPager2 {
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    return this
}

/** Channel tabs: titles that scale and change colour as pages swipe, tapping a title opens its page. */
fun MagicIndicator.bindViewPager(viewPager: ViewPager2, titles: List<String>) {
    bindTitles(viewPager, titles) { ScaleTransitionPagerTitleView(it) }
}

/** Rank tabs: titles that change colour as pages swipe, tapping a title opens its page. */
fun MagicIndicator.bindViewPager2(viewPager: ViewPager2, titles: List<String>) {
    bindTitles(viewPager, titles) { ColorTransitionPagerTitleView(it) }
}

private fun MagicIndicator.bindTitles(
    viewPager: ViewPager2,
    titles: List<String>,
    newTitleView: (Context) -> SimplePagerTitleView
) {
    val commonNavigator = CommonNavigator(context)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount() = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            newTitleView(context).apply {
                text = titles[index]
                normalColor = ContextCompat.getColor(context, R.color.color_333)
                selectedColor = ContextCompat.getColor(context, R.color.color_ff9900)
                setOnClickListener { viewPager.currentItem = index }
            }

        override fun getIndicator(context: Context): IPagerIndicator =
            LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_WRAP_CONTENT
                setColors(ContextCompat.getColor(context, R.color.color_ff9900))
            }
    }
    navigator = commonNavigator
    val indicator = this
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }
    })
}

/** Hides the soft keyboard of the activity's focused view, if any. */
fun hideSoftKeyboard(activity: Activity?) {
    val view = activity?.currentFocus ?: return
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}
