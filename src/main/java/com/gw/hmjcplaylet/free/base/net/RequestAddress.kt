/*
 * Declares the app's HTTP API as a Retrofit service: every call is a suspend POST whose request
 * bean is sent as the body and whose reply is converted into the declared response bean. Callers
 * run these from a coroutine. For a non-2xx status Retrofit throws an HttpException instead of
 * returning a bean, and network failures surface as thrown IOExceptions. The companion picks the
 * server root once, preferring a cached URL over the built-in line host. The relative paths below
 * are resolved against the base URL the service is built with.
 */
package com.gw.hmjcplaylet.free.base.net

import android.text.TextUtils

import com.gw.hmjcplaylet.free.ui.beans.reflexbean.AdConfig
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.AdStatBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.BookDetailsSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.CZBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.Chapter
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ChapterSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.GetConfBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.GetTVBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.HotSeachSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ImageHeadBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.IsShouchongSuc
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.JlLockBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.MoreSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.RankAllListBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.RankListBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ReadingHistorySucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SearchSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ShelfSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.TjFxOtherListBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.TvShatBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.UserInfoSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.VerificationCodeBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.XiaZaiJieSuoBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AdConfigSuc
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddJlBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddLogBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddMarkBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddVerBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.BatchNnlockingBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.BookDetailsBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ChapterContentBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ChapterListBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ClassificationBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.FeedBackBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.FhFxOtherListBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetConfSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetTVSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.HomeMoreBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.IsShouchongBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.LocKStateBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.LoginBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.PhoneBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.PlayListBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RankAllListBeanSuc
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RankReqBaseBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RankReqBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ReadingHistoryBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RechargeBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ReplaceUserBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SearchBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SucBean2
import com.gw.hmjcplaylet.free.ui.beans.requestbean.TcUserBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UnlockBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UnlockingButton
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UserBean
import com.gw.hmjcplaylet.free.utils.CacheUtil

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Every path starts with a slash, so Retrofit resolves each one against the root of the base URL
 * and drops any path segment the base carries. A base ending in "/v2/" would still reach
 * "/api/..." at the host root. Several request beans are shared: GetShelfBean feeds five endpoints
 * (RemoveShelfInfo, addZhuiJu, delZhuiJu, AddShelf, RemoveShelf) and UserBean feeds four
 * (UserInfo, getTabListData, ZhuXiaoInfo, getRankBase), so changing a field in either alters all
 * of those bodies. Both image uploads post to "/img/upload": addImageData sends a multipart form
 * built from one part, while addImageData2 sends a body the caller has already encoded, together
 * with its content type.
 */
interface RequestAddress {

    /**
     * Holds the two host constants and the mutable HOST. Because they live in the interface's
     * companion, Kotlin callers read them as RequestAddress.HOST without needing a service
     * instance. HOST's initializer runs only once, when the companion is first used, so the value
     * is fixed at that moment until something assigns it again.
     */
    companion object {

        /**
         * Default production root, used whenever the cached URL is null or empty. As a const val
         * it is inlined into every place that reads it, so a change here reaches those callers
         * only when they are recompiled.
         */
        const val LINE_HOST = "http://api.playlet.example"
        /**
         * Alternative development root with the same path layout. HOST's initializer never picks
         * it, so reaching this server needs an explicit assignment to HOST, or a cached URL that
         * is stored before HOST is first read.
         */
        const val DEV_HOST = "http://api.dev.playlet.example"

        /**
         * Resolved once, on first access. TextUtils.isEmpty returns true for both null and a
         * zero-length string, so either case yields LINE_HOST. Any other cached value is taken as
         * it is, with no check of its scheme or trailing slash. For example, a null cache gives
         * HOST equal to LINE_HOST, while a cached non-empty root replaces it entirely. Later
         * writes to CacheUtil.url do not update HOST; because it is a var, code that switches
         * servers at runtime must assign HOST itself.
         */
        var HOST = if (TextUtils.isEmpty(CacheUtil.url)) LINE_HOST else CacheUtil.url!!
    }

    /**
     * 获取验证码
     */
    @POST("/api/User/SendSmscode")
    suspend fun getYZM(@Body create: VerificationCodeBean): SucBean

    /**
     * 上报app版本
     */
    @POST("/report/app/ver")
    suspend fun AddBanben(@Body create: AddVerBean): SucBean

    /**
     * 获取充值列表
     */
    @POST("/pay/option/query")
    suspend fun RechargeInfo(@Body bean: RechargeBean) : CZBean

    /**
     * 获取热门剧集列表
     */
    @POST("/api/tv/GetLastHotTvList")
    suspend fun HotSearchInfo(@Body bean: ShelfBean) : HotSeachSucBean

    /**
     * 解锁章节
     */
    @POST("/novel/chapters/unlock")
    suspend fun UnlockInfo(@Body bean: UnlockBean) : SucBean

    /**
     * 上报推广日志
     */
    @POST("/user/report/promotion")
    suspend fun AddLog(@Body create: AddLogBean) : SucBean


    /**
     * 修改用户信息
     */
    @POST("/user/info/edit")
    suspend fun ReplaceUserInfo(@Body bean: ReplaceUserBean) : SucBean

    /**
     * 获取批量解锁选项
     */
    @POST("/novel/unlock/options")
    suspend fun BatchNnlockingInfo(@Body bean: BatchNnlockingBean) : XiaZaiJieSuoBean


    /**
     * 获取App配置
     */
    @POST("/api/App/GetConf")
    suspend fun GetConf(@Body bean: GetConfBean) : GetConfSucBean

    /**
     * 上传图片
     */
    @POST("/img/upload")
    suspend fun addImageData2(
        @HeaderMap header: HashMap<String, String>,
        @Body create: RequestBody
    ): ImageHeadBean

    /**
     * 用户反馈行为
     */

    @POST("/api/User/AddFeedback")
    suspend fun FeedBackInfo(@Body bean: FeedBackBean) : SucBean2


    /**
     * 注册
     */
    @POST("/api/User/Reg")
    suspend fun LoginInfo(@Body bean: LoginBean) : SucBean

    /**
     * 获取用户信息
     */
    @POST("/api/User/GetUserinfo")
    suspend fun UserInfo(@Body bean: UserBean) : UserInfoSucBean

    /**
     * 登出
     */
    @POST("/api/User/Logout")
    suspend fun TuichuInfo(@Body bean: TcUserBean) : SucBean

    /**
     * 获取观看历史列表
     */
    @POST("/api/tv/GetTvHistoryList")
    suspend fun ReadingHistoryInfo(@Body bean: ReadingHistoryBean) : ReadingHistorySucBean

    /**
     * 删除观看历史
     */
    @POST("/api/tv/DelTvHistory")
    suspend fun RemoveShelfInfo(@Body bean: GetShelfBean) : SucBean2

    /**
     * 搜索剧集
     */
    @POST("/api/tv/SearchTv")
    suspend fun SearchListInfo(@Body bean: SearchBean) : SearchSucBean


    /**
     * 获取详情
     */
    @POST("/novel/detail/query")
    suspend fun BookDetailsInfo(@Body bean: BookDetailsBean) : BookDetailsSucBean

    /**
     * 获取排行榜数据
     */
    @POST("/api/tv/RankGoodhot")
    suspend fun getRankListData(@Body bean: RankListBean) : RankReqBean


    /**
     * 获取章节列表
     */
    @POST("/novel/chapter/list")
    suspend fun ChapterListInfo(@Body bean: ChapterListBean) : ChapterSucBean

    /**
     * 广告解锁通知
     */
    @POST("/api/Ad/AdUnlockNotify")
    suspend fun getJllock(@Body bean: JlLockBean) : SucBean2

    /**
     * 获取追剧列表
     */
    @POST("/api/tv/GetTvFollowList")
    suspend fun getZhuiJu(@Body bean: ReadingHistoryBean) : ReadingHistorySucBean

    /**
     * 获取剧集列表
     */
    @POST("/api/tv/GetTvSeriesList")
    suspend fun getSerList(@Body bean: GetTVBean) : GetTVSucBean

    /**
     * 获取频道列表
     */
    @POST("/api/tv/GetChannelList")
    suspend fun getTabListData(@Body bean: UserBean) : ClassificationBean

    /**
     * 添加追剧
     */
    @POST("/api/tv/AddTvFollow")
    suspend fun addZhuiJu(@Body bean: GetShelfBean) : SucBean2

    /**
     * 取消追剧
     */
    @POST("/api/tv/DelTvFollow")
    suspend fun delZhuiJu(@Body bean: GetShelfBean) : SucBean2

    /**
     * 点赞
     */
    @POST("/api/tv/addTvSeriesLike")
    suspend fun AddLIke(@Body bean: AddShelfBean) : SucBean2

    /**
     * 取消点赞
     */
    @POST("/api/tv/delTvSeriesLike")
    suspend fun CannclLIke(@Body bean: AddShelfBean) : SucBean2


    /**
     * 获取频道剧集列表
     */
    @POST("/api/tv/GetChannelTvList")
    suspend fun getOtherTabListData(@Body create: TjFxOtherListBean) : FhFxOtherListBean

    /**
     * 开始阅读
     */
    @POST("/novel/start/read")
    suspend fun GoReadInfo(@Body bean: ChapterContentBean) : Chapter

    /**
     * 结束阅读
     */
    @POST("/novel/end/read")
    suspend fun AddHistoryInfo(@Body bean: AddMarkBean) : SucBean

    /**
     * 加入书架
     */
    @POST("/user/shelf/add")
    suspend fun AddShelf(@Body bean: GetShelfBean) : SucBean

    /**
     * 移出书架
     */
    @POST("/user/shelf/remove")
    suspend fun RemoveShelf(@Body bean: GetShelfBean) : SucBean2

    /**
     * 添加观看历史
     */
    @POST("/api/tv/AddTvHistory")
    suspend fun AddShelfInfo(@Body bean: AddJlBean) : SucBean2



    /**
     * 获取推荐剧集列表
     */
    @POST("/api/tv/GetRecommendTvList")
    suspend fun ShelfInfo(@Body bean: PlayListBean) : ShelfSucBean

    /**
     * 获取排行标签
     */
    @POST("/api/tv/RankTag")
    suspend fun MoreInfo(@Body bean: HomeMoreBean) : MoreSucBean

    /**
     * 剧集统计
     */
    @POST("/api/tv/TvStat")
    suspend fun TvStat(@Body bean: TvShatBean) : SucBean2

    /**
     * 获取广告配置
     */
    @POST("/api/ad/AdConfig")
    suspend fun AdConfig(@Body bean: AdConfig) : AdConfigSuc

    /**
     * 广告统计
     */
    @POST("/api/ad/AdStat")
    suspend fun AdStat(@Body bean: AdStatBean) : SucBean2

    /**
     * 查询自动解锁状态
     */
    @POST("/novel/auto/unlock/status/query")
    suspend fun getStatusData(@Body create: LocKStateBean): SucBean

    /**
     * 获取解锁配置
     */
    @POST("/novel/unlock/config")
    suspend fun UnlockingButtonInfo(@Body bean: UnlockingButton) : SucBean

    /**
     * 获取首充数据
     */
    @POST("/user/first/pay")
    suspend fun getShouciData(@Body create: IsShouchongBean): IsShouchongSuc

    /**
     * 短信验证码登录
     */
    @POST("/api/User/LoginSmscode")
    suspend fun PhoneLogin(@Body bean: PhoneBean) : SucBean

    /**
     * 上传服务器图片
     */
    @Multipart
    @POST("/img/upload")
    suspend fun addImageData(@HeaderMap header: HashMap<String,String>,@Part cover: MultipartBody.Part): ImageHeadBean


    /**
     * 注销
     */
    @POST("/api/User/CancelAccount")
    suspend fun ZhuXiaoInfo(@Body bean: UserBean) : SucBean

    /**
     * 获取全部排行榜数据
     */
    @POST("/api/tv/RankDwm")
    suspend fun getAllRankListData(@Body bean: RankAllListBean) : RankAllListBeanSuc

    /**
     * 获取排行榜基础信息
     */
    @POST("/api/tv/RankBaseInfo")
    suspend fun getRankBase(@Body bean: UserBean) : RankReqBaseBean


}
