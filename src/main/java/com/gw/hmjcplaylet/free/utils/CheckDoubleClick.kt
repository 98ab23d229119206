/*
 * Records the last call time for each call site, keyed by the caller's file name and line number,
 * and reports repeat calls from that site within 400 ms.
 */
package com.gw.hmjcplaylet.free.utils

/**
 * 防双控制点击
 */

object CheckDoubleClick {
    private const val spaceTime = 400     //时间间隔
    private val records = HashMap<String, Long>()

    /**
     * 判断是否多次点击
     */
    fun isFastDoubleClick():Boolean {
        if(records.size>1000){ //超过1千个控件,清空
            records.clear()
        }
        val element = Throwable().stackTrace[1]
        val callerClassName = element.fileName+element.lineNumber //调用处的文件名及行号
        val lastTime=records[callerClassName]?:0L //取出最后一次点击事件
        val curTime=System.currentTimeMillis() //获取当前时间
        records[callerClassName]=curTime //更新时间
        // For example, times 1000 then 1300 give 300, which returns true. A first call or a zero
        // gap returns false.
        return (curTime - lastTime) in 1..(spaceTime-1)
    }
}
