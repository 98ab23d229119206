/*
 * Runs three independent profile calls, each with its own LiveData: updates go to loginResult,
 * header-image uploads to loginResult2 and user-info reads to loginResult3. Only addData uses
 * requestNoCheck with explicit callbacks, so it can refresh the CacheUtil copies of the profile
 * before publishing the result. The other two hand their LiveData straight to the library request
 * helper.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.base.requestNoCheck
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ImageHeadBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.UserInfoSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ReplaceUserBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UserBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import okhttp3.RequestBody
import java.util.HashMap

class PersonalViewModel : BaseViewModel(){
    var loginResult = MutableLiveData<ResultState<SucBean>>()
    var loginResult2 = MutableLiveData<ResultState<ImageHeadBean>>()
    var loginResult3 = MutableLiveData<ResultState<UserInfoSucBean>>()

    fun addData(paramsMap: ReplaceUserBean){
        // The cache fields below are written only after the server accepts the update.
        requestNoCheck({ requestAddress.ReplaceUserInfo(paramsMap)},{ result ->
        if (result.code == 0) {
        // Only non-null, non-empty fields overwrite the cache, so a partial update keeps the other
        // cached values; for example, username "A" with mail "" sets nickName and leaves mobile
        // unchanged.
        paramsMap.headimgur?.let{
            if (!TextUtils.isEmpty(it)){
                CacheUtil.photoMiddle = it
            }
        }
        paramsMap.mail?.let{
            if (!TextUtils.isEmpty(it)){
                CacheUtil.mobile = it
            }
        }
        paramsMap.birthday?.let{
            if (!TextUtils.isEmpty(it)){
                CacheUtil.birthDate = it
            }
        }
        paramsMap.username?.let{
            if (!TextUtils.isEmpty(it)){
                CacheUtil.nickName = it
            }
        }
        paramsMap.platform?.let{
            // platform is tested on its toString() form before it is stored in CacheUtil.sign.
            if (!TextUtils.isEmpty(it.toString())){
                CacheUtil.sign = it
            }
        }
        // The toast is shown only after the server accepts the update and needs a non-empty username.
        paramsMap.username?.let{
            if (!TextUtils.isEmpty(it)){
                AppUtils.Toast("Submitted successfully")
            }
        }
        }
        // Runs for every response that arrives, accepted or not, so observers of loginResult must
        // read code to tell a rejected update from an accepted one.
        loginResult.value = ResultState.Success(result)
        },{
            // Failures reported by requestNoCheck reach observers as ResultState.Error and leave
            // the cache untouched.
            loginResult.value = ResultState.Error(it)
        })
    }

    /**
     * headers and the prebuilt RequestBody pass through unchanged, and the result lands in
     * loginResult2.
     */
    fun addImageData2(headers:HashMap<String, String>,create:RequestBody){
        request({ requestAddress.addImageData2(headers, create)},loginResult2)
    }

    fun getUserInfo(paramsMap: UserBean){
        request({ requestAddress.UserInfo(paramsMap)},loginResult3)
    }
}
