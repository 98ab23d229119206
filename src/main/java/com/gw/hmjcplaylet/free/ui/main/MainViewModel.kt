/*
 * Builds a signed configuration request from channel, version, location and optional device data,
 * then runs three network calls whose results go to LiveData for observers. getApiParams produces
 * the bean that initSettingConfig sends. The log and version calls both report into loginResult2.
 */
package com.gw.hmjcplaylet.free.ui.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.GetConfBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddLogBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddVerBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetConfSucBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import java.util.TreeMap
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class MainViewModel : BaseViewModel() {

    var loginResult = MutableLiveData<ResultState<SucBean>>()

    /**
     * Shared by addLogRiZhi and addBanBean, so a later call's state replaces the earlier one's and
     * observers cannot tell which call produced it.
     */
    var loginResult2 = MutableLiveData<ResultState<SucBean>>()
    var settingConfigLiveData = MutableLiveData<ResultState<GetConfSucBean>>()



    /**
     * When xy is false, brand and model become empty strings in both the bean and the signed map.
     */
    fun getApiParams(context: Context,xy:Boolean): GetConfBean {
        val cishi = DateUtil.cishi
        var confBean = GetConfBean()
        confBean.nt = cishi
        confBean.channel = AppUtils.getChannelCode(context)
        // Spaces are stripped from the cached province and city, and neither field is part of the
        // signed map.
        confBean.province = CacheUtil.sheng.replace(" ", "")
        confBean.city = CacheUtil.shi.replace(" ", "")
        confBean.ver = AppUtils.getVersionName(context)
        confBean.dv_brand =  if (xy){
            AppUtils.getDeviceBrand()
        }else{
            ""
        }
        confBean.dv_model =  if (xy){
            AppUtils.getDeviceModel()

        }else{
            ""
        }
        // TreeMap hands key_sort the entries in key order: channel, dv_brand, dv_model, nt, ver.
        val map = TreeMap(
            mapOf(
                "nt" to cishi.toString(),
                "channel" to AppUtils.getChannelCode(
                    context
                ),
                "dv_brand" to confBean.dv_brand.toString(),
                "dv_model" to confBean.dv_model.toString(),
                "ver" to AppUtils.getVersionName(context)
            )
        )

        val signature = AppUtils.key_sort(map)

        confBean.signature = signature
        return confBean


    }



    fun initSettingConfig(
        paramsMap: GetConfBean
    ) {
        // request runs the call and posts its ResultState into settingConfigLiveData.
        request(
            { requestAddress.GetConf(paramsMap) },
            settingConfigLiveData
        )
    }

    fun addLogRiZhi(
        paramsMap: AddLogBean
    ) {
        request(
            { requestAddress.AddLog(paramsMap) },
            loginResult2
        )
    }

    fun addBanBean(
        paramsMap: AddVerBean
    ) {
        request(
            { requestAddress.AddBanben(paramsMap) },
            loginResult2
        )
    }


}
