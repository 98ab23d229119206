package com.gw.hmjcplaylet.free.utils

/**
 * Callbacks for page-by-page scrolling: setup finished, a page released, a page selected.
 */
interface OnRecyViewListener {
    /**
     * 初始化完成
     */
    fun onInitComplete()

    /**
     * 释放当前页面时触发
     * @param isNext 是否是下一个
     * @param position  当前页的索引
     */
    fun onPageRelease(isNext: Boolean, position: Int)

    /**
     * 选中的page
     * @param position 索引值
     * @param isBottom 是否到底部
     */
    fun onPageSelected(position: Int, isBottom: Boolean)
}
