/*
 * A WorkManager worker that runs startup network calls off the main thread. It always fetches the
 * configuration and, only when CacheUtil.firstInstall is true, also requests a token with ad
 * configuration and no UI update. doWork reports success whenever startBoot returns without
 * throwing.
 */
package com.gw.hmjcplaylet.free.base

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.gw.hmjcplaylet.free.MyApplication
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils

class AppWork(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        startBoot()
        return Result.success()
    }

    private fun startBoot() {
        // Both calls use the application context from the singleton, which MyApplication sets
        // before it enqueues this work.
        HttpUtils.GetConf(MyApplication.instance.applicationContext)
        if (CacheUtil.firstInstall) {
            HttpUtils.getToken(MyApplication.instance.applicationContext, getAdConfg = true, updataUi = false)

        }
    }


    override fun onStopped() {
        super.onStopped()
    }
}
