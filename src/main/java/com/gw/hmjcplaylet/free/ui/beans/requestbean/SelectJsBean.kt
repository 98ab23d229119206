package com.gw.hmjcplaylet.free.ui.beans.requestbean

/**
 * One cell of the episode picker: a range start..end, or a single episode whose type is its
 * ad_lock (0 free, 1 locked, else unlocked).
 */
class SelectJsBean(var start: Int, var end: Int, var type: Int, var isSelect: Boolean)
