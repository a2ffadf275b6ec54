/*
 * Declares the HTTP contract the app uses to reach its backend, one suspend function per endpoint,
 * for Retrofit to turn into an implementation. Query parameters become the URL's query string, and
 * each nested data class becomes the request body of the call that takes it. Most results come
 * back wrapped in BaseResult<T>. Two calls differ: uploadImage returns the raw Response and
 * insertCode declares no result. Many parameters and fields default to the fixed channel id
 * "juHaiShortDrama" or to values read from Constant, so callers usually pass only the per-request
 * data. Those Constant defaults are read each time an object or call is made, so Constant should
 * hold real values before the first request.
 */
package com.telmelio.duanjuapp.api

import com.telmelio.duanjuapp.base.BaseRecordsList
import com.telmelio.duanjuapp.base.BaseSubList
import com.telmelio.duanjuapp.coins.bean.CoinExchangeBean
import com.telmelio.duanjuapp.coins.bean.CoinRecordData
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.InviteRecordBean
import com.telmelio.duanjuapp.coins.bean.InviteRewardBean
import com.telmelio.duanjuapp.coins.bean.InviteRewardConfig
import com.telmelio.duanjuapp.coins.bean.InviteTaskBean
import com.telmelio.duanjuapp.coins.bean.InviteTaskInfo
import com.telmelio.duanjuapp.coins.bean.TaskBean
import com.telmelio.duanjuapp.coins.bean.WatchAdRewardExtra
import com.telmelio.duanjuapp.coins.withdrawal.BindInfo
import com.telmelio.duanjuapp.coins.withdrawal.CashBean
import com.telmelio.duanjuapp.collect.bean.HistoryBean
import com.telmelio.duanjuapp.collect.bean.ZhuiJuBean
import com.telmelio.duanjuapp.login.bean.BaseConfigBean
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.mine.FeedbackActivity
import com.telmelio.duanjuapp.mine.bean.AdBean
import com.telmelio.duanjuapp.mine.bean.AliOssSign
import com.telmelio.duanjuapp.mine.bean.MyLikeBean
import com.telmelio.duanjuapp.mine.bean.PayResultData
import com.telmelio.duanjuapp.mine.bean.PianHaoItemBean
import com.telmelio.duanjuapp.mine.bean.ReportAdResult
import com.telmelio.duanjuapp.mine.bean.UserPianHaoData
import com.telmelio.duanjuapp.mine.bean.UserVipOpenType
import com.telmelio.duanjuapp.mine.bean.VersionInfo
import com.telmelio.duanjuapp.mine.bean.VipPriceBean
import com.telmelio.duanjuapp.mine.bean.WxDaikouPreIdData
import com.telmelio.duanjuapp.playerShow.bean.ColllectLikeBean
import com.telmelio.duanjuapp.playerShow.bean.EpisodeResource
import com.telmelio.duanjuapp.playerShow.bean.LastedHistory
import com.telmelio.duanjuapp.playerShow.bean.LikeBean
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.playerShow.bean.ShortDrama
import com.telmelio.duanjuapp.playerShow.bean.WatchInfo
import com.telmelio.duanjuapp.square.bean.AllEpisodeBean
import com.telmelio.duanjuapp.square.bean.BannerVideoBean
import com.telmelio.duanjuapp.square.bean.CategoryData
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.Constant

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * api接口
 */
interface ApiService {

    /**
     * Visitor registration, sending only device and channel data and no user credentials. The
     * server's payload is typed as a plain String, so any id it carries is handled by the caller
     * as text.
     */
    @POST("aivrbt_app/user/visitor")
    suspend fun userVisitor(@Body visitorBody: VisitorBody): BaseResult<String>

    /**
     * appVersion is the only required field. The other five fall back to defaults: a fixed channel
     * id plus oaId, deviceInfo, sourceChannel and channel copied from Constant. Kotlin evaluates
     * these defaults each time the constructor runs without them, so a VisitorBody built before
     * Constant is filled sends whatever Constant held at that moment. Renaming a property can
     * change the key the server receives.
     */
    data class VisitorBody(
        val appVersion: String,
        val channelId: String = "juHaiShortDrama",
        val oaId: String = Constant.oaId,
        val deviceInfo: String = Constant.deviceInfo,
        val sourceChannel: String = Constant.sourceChannel,
        val subSourceChannel: String = Constant.channel,
    )

    // 绑定推送id
    @POST("aivrbt_app/user/userExtra")
    suspend fun bindPushRegistrationID(@Body body: BindPusBody): BaseResult<String>

    /**
     * Both fields are required, with no channel or device defaults. The body tells the userExtra
     * endpoint which push registration id belongs to which uid.
     */
    data class BindPusBody(
        val jgPushId: String,
        val uid: String
    )

    // 新用户注册上报
    @GET("aivrbt_app/user/register")
    suspend fun register(@Query("uid") uid: String): BaseResult<String>

    // 老用户登录上报
    @GET("aivrbt_app/user/loginReport")
    suspend fun login(@Query("uid") uid: String): BaseResult<String>

    // 查询oaid是否已绑定用户
    @POST("aivrbt_app/user/oaid/userInfo")
    suspend fun jungleUserIsBind(@Body body: JungleUserBindBody): BaseResult<Boolean>

    /**
     * Every field has a default, so JungleUserBindBody() can be built with no arguments.
     * jungleUserIsBind then asks the server whether the current Constant.oaId is already tied to a
     * user and gets a Boolean back.
     */
    data class JungleUserBindBody(
        val oaId: String = Constant.oaId,
        val channelId: String = "juHaiShortDrama",
    )

    // 上报广告观看时长
    @POST("aivrbt/api/ad/report/view/time")
    suspend fun reportAdWatchTime(@Body body: ReportAdWatchTimeBody): BaseResult<ReportAdResult>

    /**
     * hasRewardCoins is an Int, not a Boolean, so the caller chooses the numeric value sent. The
     * server answers with a ReportAdResult instead of a bare flag.
     */
    data class ReportAdWatchTimeBody(
        val id: String,
        val uid: String,
        val hasRewardCoins: Int,
    )

    // 用户倾向 获取
    @GET("app/shortDrama/api/queryUserSetting")
    suspend fun getUserPianhaoData(@Query("userId") userId: String): BaseResult<UserPianHaoData>

    // 用户倾向设置
    @POST("app/shortDrama/api/upsertUserSetting")
    suspend fun setUserPianHao(
        @Query("userId") userId: String, @Body body: PianhaoBody
    ): BaseResult<String>

    // 用户倾向设置 - 追剧推送
    @POST("app/shortDrama/api/upsertUserSetting")
    suspend fun setUserPianHaoPush(
        @Query("userId") userId: String, @Body body: PianhaoBody2
    ): BaseResult<String>

    /**
     * Full preference body for upsertUserSetting, where preferenceConfig is required and
     * notifyConfig defaults to null. id is nullable, and userId is sent both here and as the
     * userId query parameter of setUserPianHao, so the two should match.
     */
    data class PianhaoBody(
        val id: String?,
        val userId: String,
        val preferenceConfig: String,
        val notifyConfig: String? = null,
        val channelId: String = "juHaiShortDrama",
    )

    /**
     * Second body for the same upsertUserSetting endpoint, used by setUserPianHaoPush. It has no
     * preferenceConfig field at all and makes notifyConfig required, so a push-setting update goes
     * out without any preference data.
     */
    data class PianhaoBody2(
        val id: String?,
        val userId: String,
        val notifyConfig: String,
        val channelId: String = "juHaiShortDrama",
    )

    // 获取倾向分类
    @GET("app/shortDrama/api/category/list")
    suspend fun getPianhaoCategoryList(@Query("channelId") channelId: String = "juHaiShortDrama"): BaseResult<List<PianHaoItemBean>>

    // 获取基本配置
    @GET("aivrbt_app/api/switch/config/list")
    suspend fun getBaseConfig(
        @Query("channelId") channelId: String = "juHaiShortDrama",
        @Query("sourceChannel") sourceChannel: String = Constant.sourceChannel,
        @Query("subSourceChannel")
        subSourceChannel: String = Constant.channel,
    ): BaseResult<List<BaseConfigBean>>

    /**
     * Paged list for one category. pageNo is sent exactly as given and pageSize defaults to 20.
     * For example, getVideoListByCategoryId("5", 2) requests categoryId=5&pageNo=2&pageSize=20,
     * and the result is unwrapped as a BaseRecordsList of VideoBean.
     */
    @GET("app/shortDrama/api/page")
    suspend fun getVideoListByCategoryId(
        @Query("categoryId") categoryId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20,
    ): BaseResult<BaseRecordsList<VideoBean>>

    // 获取剧集播放地址
    @POST("app/shortDrama/api/getPlayUrl")
    suspend fun getPlayUrl(@Body body: EpisodeInfo): BaseResult<ArrayList<EpisodeResource>>

    /**
     * episodeIds is a list, so one getPlayUrl request can ask for the play addresses of several
     * episodes of the same drama. The answer is an ArrayList<EpisodeResource>. The key is spelled
     * dramId here, while userLike's query uses dramaId, and each call sends its own spelling as
     * written.
     */
    data class EpisodeInfo(
        val dramId: String,
        val userId: String,
        val episodeIds: List<String>
    )

    // 获取版本信息
    @GET("aivrbt_app/user/version?")
    suspend fun getVersionInfo(
        @Query("appName") appName: String,
        @Query("version") version: Long,
        @Query("channelId") channelId: String = "juHaiShortDrama"
    ): BaseResult<VersionInfo>

    // 获取短剧收藏喜欢列表
    @GET("app/shortDrama/api/userLike/list")
    suspend fun getMyLikeList(
        @Query("userId") userId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<BaseRecordsList<MyLikeBean>>

    // 短剧喜欢
    @POST("app/shortDrama/api/userLike/add")
    suspend fun userLike(
        @Query("userId") userId: String,
        @Query("dramaId") dramaId: String,
        @Query("episodeId") episodeId: String
    ): BaseResult<LikeBean>

    // 搜索短剧
    @GET("app/shortDrama/api/search")
    suspend fun search(
        @Query("keyword") keyword: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<BaseRecordsList<VideoBean>>

    // 短剧喜欢取消
    @DELETE("app/shortDrama/api/userLike/deleteBatch")
    suspend fun removeLike(
        @Query("userId") userId: String,
        @Query("likeIds") likeIds: String
    ): BaseResult<String>

    // 取消转账单
    @GET("aivrbt_app/order/cancelTransferBill")
    suspend fun cancelTransferBill(
        @Query("outBillNo") outBillNo: String,
        @Query("appSource") appSource: String
    ): BaseResult<String>

    // 获取推荐内容
    @GET("app/shortDrama/api/recommendList")
    suspend fun recommendList(@Query("userId") id: String): BaseResult<List<RecommendDrama>>

    // 获取推荐内容相关内容
    @GET("app/shortDrama/api/similar/recommendList")
    suspend fun getRecommendListByCategory(
        @Query("userId") userId: String,
        @Query("categoryIds") likeIds: String
    ): BaseResult<List<RecommendDrama>>

    // 获取广场分类频道列表
    @GET("aivrbt_app/api/catalog/list")
    suspend fun getSquareCategoryListByCode(
        @Query("styleCode") styleCode: String,
        @Query("channelId") channelId: String = "juHaiShortDrama",
        @Query("sourceChannel") sourceChannel: String = Constant.sourceChannel,
        @Query("subSourceChannel") subSourceChannel: String = Constant.channel,
    ): BaseResult<CategoryData>

    // 获取分类下的列表资源
    @GET("aivrbt_app/api/catalog/res/list")
    suspend fun getSquareVideoListById(
        @Query("id") id: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("channelId") channelId: String = "juHaiShortDrama",
        @Query("sourceChannel") sourceChannel: String = Constant.sourceChannel,
        @Query("subSourceChannel") subSourceChannel: String = Constant.channel,
    ): BaseResult<BaseSubList<VideoBean>>

    // 订阅、收藏 获取
    @GET("app/shortDrama/api/collect/like")
    suspend fun getColllectAndLike(
        @Query("userId") userId: String,
        @Query("dramId") dramId: String,
        @Query("episodeId") episodeId: String
    ): BaseResult<ColllectLikeBean>

    // 获取短剧剧集列表
    @GET("app/shortDrama/api/get")
    suspend fun getShortDramaEpisodesList(
        @Query("id") id: String,
        @Query("userId") userId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("channelId") channelId: String = "juHaiShortDrama",
        @Query("sourceChannel") sourceChannel: String = Constant.sourceChannel,
        @Query("subSourceChannel") subSourceChannel: String = Constant.channel,
    ): BaseResult<ShortDrama>

    // 获取分类下的列表资源
    @GET("aivrbt_app/api/catalog/res/list")
    suspend fun getSquareVideoListByCode(
        @Query("styleCode") styleCode: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("channelId") channelId: String = "juHaiShortDrama",
        @Query("sourceChannel") sourceChannel: String = Constant.sourceChannel,
        @Query("subSourceChannel") subSourceChannel: String = Constant.channel,
    ): BaseResult<BaseSubList<VideoBean>>

    // 获取广场banner视频列表
    @GET("aivrbt_app/api/catalog/res/list")
    suspend fun getSquareBannerVideoListById(
        @Query("id") id: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("channelId") channelId: String = "juHaiShortDrama",
        @Query("sourceChannel") sourceChannel: String = Constant.sourceChannel,
        @Query("subSourceChannel") subSourceChannel: String = Constant.channel,
    ): BaseResult<BaseSubList<BannerVideoBean>>

    // 获取短剧历史记录列表
    @GET("app/shortDrama/api/watchHistory/list")
    suspend fun getHistoryList(
        @Query("userId") uid: String,
        @Query("collected") collected: Boolean?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("channelId") channelId: String = "juHaiShortDrama"
    ): BaseResult<BaseRecordsList<HistoryBean>>

    // 删除历史记录
    @DELETE("app/shortDrama/api/watchHistory/deleteBatch")
    suspend fun deleteHistory(
        @Query("userId") uid: String,
        @Query("ids") ids: String,
        @Query("channelId") channelId: String = "juHaiShortDrama"
    ): BaseResult<String>

    // 微信代扣下单
    @POST("aivrbt_app/order/wechat/create/signContract/order")
    suspend fun createWxDaikouOrder(@Body body: CreateWxDaikouOrderBody): BaseResult<WxDaikouPreIdData>

    /**
     * Body for the WeChat withholding order. amount is a String, so the caller formats the price
     * text itself. Unlike CreateOrderBody, this one also carries channelId, and the result is a
     * WxDaikouPreIdData instead of PayResultData.
     */
    data class CreateWxDaikouOrderBody(
        val uid: String,
        val productId: String,
        val payType: Int,
        val amount: String,
        val channelId: String = "juHaiShortDrama",
        val sourceChannel: String = Constant.sourceChannel,
    )

    /**
     * Ordinary order creation. Its result is a PayResultData, kept separate from the withholding
     * flow of createWxDaikouOrder.
     */
    @POST("aivrbt_app/order/createOrder")
    suspend fun createOrder(@Body body: CreateOrderBody): BaseResult<PayResultData>

    /**
     * Four required fields share one line: uid, productId, payType and amount (again a String).
     * sourceChannel is the only default, and no channelId field exists here, so none is sent.
     */
    data class CreateOrderBody(
        val uid: String, val productId: String, val payType: Int, val amount: String,
        val sourceChannel: String = Constant.sourceChannel,
    )

    // 手机号登录
    @POST("aivrbt_app/user/login")
    suspend fun codeLogin(@Body codeLoginBody: CodeLoginBody): BaseResult<UserInfo>

    /**
     * Login by phone number and captcha. getVerifyCode takes the same mobile as a query parameter,
     * and the captcha field carries the code entered by the user. The trailing defaults match
     * VisitorBody, so login and visitor requests report the same device and channel values.
     */
    data class CodeLoginBody(
        val mobile: String,
        val captcha: String,
        val appVersion: String,
        val channelId: String = "juHaiShortDrama",
        val oaId: String = Constant.oaId,
        val deviceInfo: String = Constant.deviceInfo,
        val sourceChannel: String = Constant.sourceChannel,
        val subSourceChannel: String = Constant.channel,
    )

    // 一键登录
    @POST("aivrbt_app/user/fastLogin")
    suspend fun oneKeyLogin(@Body oneKeyLoginBody: OneKeyLoginBody): BaseResult<UserInfo>

    /**
     * One-tap login replaces mobile and captcha with a single token. appVersion stays required,
     * and the device and channel defaults are the same five as in CodeLoginBody, so both login
     * routes return a UserInfo built from identical device data.
     */
    data class OneKeyLoginBody(
        val token: String,
        val appVersion: String,
        val channelId: String = "juHaiShortDrama",
        val oaId: String = Constant.oaId,
        val deviceInfo: String = Constant.deviceInfo,
        val sourceChannel: String = Constant.sourceChannel,
        val subSourceChannel: String = Constant.channel,
    )

    // 获取验证码
    @POST("aivrbt_app/user/getCaptcha")
    suspend fun getVerifyCode(
        @Query("businessType") businessType: Int,
        @Query("mobile") mobile: String,
        @Query("channelId") channelId: String = "juHaiShortDrama",
    ): BaseResult<String>

    // 获取用户信息
    @GET("aivrbt_app/user/{id}")
    suspend fun getUserInfo(@Path("id") id: String): BaseResult<UserInfo>

    // 上报观看记录
    @POST("app/shortDrama/api/watchHistory/upsert")
    suspend fun watchHistory(
        @Query("channelId") channelId: String = "juHaiShortDrama",
        @Body watchInfo: WatchInfo
    ): BaseResult<String>

    // 用户是否新注册
    @GET("app/shortDrama/api/judgeNewRegisterStatus")
    suspend fun judgeNewRegisterStatus(@Query("userId") userId: String): BaseResult<Boolean>

    /**
     * Although named deleteUser, the call posts to user/loginOut. It sends the uid, a logoutToken
     * and a free-text reason. The separate deleteUserCommitCode call submits the phone captcha to
     * the loginOut/submitCode endpoint.
     */
    @POST("aivrbt_app/user/loginOut")
    suspend fun deleteUser(@Body deleteUserBody: DeleteUserBody): BaseResult<String>

    /**
     * All three fields are required and none have defaults, so unlike most bodies here, no
     * channelId, oaId or deviceInfo goes out with this request.
     */
    data class DeleteUserBody(
        val uid: String,
        val logoutToken: String, val reason: String
    )

    // 注销账号提交验证码
    @POST("aivrbt_app/user/loginOut/submitCode")
    suspend fun deleteUserCommitCode(@Body deleteUserCommitCodeBody: DeleteUserCommitCodeBody): BaseResult<String>

    /**
     * The captcha for account cancellation travels with channelId, deviceInfo and oaId defaults.
     * It has no appVersion or sourceChannel, unlike the login bodies.
     */
    data class DeleteUserCommitCodeBody(
        val mobile: String,
        val captcha: String,
        val channelId: String = "juHaiShortDrama",
        val deviceInfo: String = Constant.deviceInfo,
        val oaId: String = Constant.oaId
    )

    // 全部短剧剧集信息
    @GET("app/shortDrama/api/episode/all")
    suspend fun getAllJujiList(
        @Query("dramId") dramId: String,
        @Query("userId") userId: String = Constant.uid
    ): BaseResult<List<AllEpisodeBean>>

    // 意见反馈
    @POST("aivrbt_app/user/feedback")
    suspend fun feedback(@Body feedbackBody: FeedbackBody): BaseResult<String>

    /**
     * picList holds FeedbackActivity.UrlBean entries, so images are sent as references rather than
     * file bytes in this JSON body. uploadImage and getAliOssSign are this interface's calls that
     * deal with uploads. phone and content are plain required strings.
     */
    data class FeedbackBody(
        val uid: String,
        val phone: String,
        val content: String,
        val picList: List<FeedbackActivity.UrlBean>,
        val channelId: String = "juHaiShortDrama",
    )

    // 获取广告配置
    @GET("aivrbt/api/ad/queryById")
    suspend fun getAdDataById(
        @Query("uid") uid: String,
        @Query("id") adId: String
    ): BaseResult<AdBean>

    // 获取广告配置
    @POST("aivrbt/api/ad/query/position")
    suspend fun getAdData(@Body body: AdDataBody): BaseResult<AdBean>

    /**
     * Selects an ad by type and position for getAdData. adPlatform defaults to "csj" and
     * clientType to "android", so a caller only supplies uid, adType and adPosition unless it
     * overrides those values.
     */
    data class AdDataBody(
        val uid: String,
        val adType: String,
        val adPosition: String,
        val adPlatform: String = "csj",
        val clientType: String = "android",
        val channelId: String = "juHaiShortDrama",
    )

    /**
     * Same platform, client and channel defaults as AdDataBody, but it names the ad by adId
     * instead of by type and position. getAdDataById itself sends uid and id as query parameters,
     * not as a body.
     */
    data class AdDataByIdBody(
        val uid: String,
        val adId: String,
        val adPlatform: String = "csj",
        val clientType: String = "android",
        val channelId: String = "juHaiShortDrama",
    )

    // 激励广告奖励上报
    @POST("aivrbt/api/ad/report/ad/reward")
    suspend fun reportAdReward(@Body body: WatchAdRewardExtra): BaseResult<Boolean>

    // 获取所有金币数量
    @GET("aivrbt/api/reward/user/wallet")
    suspend fun getAllCoinCount(
        @Query("uid") uid: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("rewardType") rewardType: Int = 1,
        @Query("channelId") channelId: String = "juHaiShortDrama",
        @Query("sourceChannel") sourceChannel: String = Constant.sourceChannel,
    ): BaseResult<CoinRecordData>

    // app/shortDrama/api/welfare/task/list
    @GET("app/shortDrama/api/welfare/task/list")
    suspend fun welfareTaskList(
        @Query("userId") userId: String,
        @Query("channelId") channelId: String = "juHaiShortDrama",
        @Query("sourceChannel") sourceChannel: String = Constant.sourceChannel,
    ): BaseResult<TaskResult>

    /**
     * Payload type of welfareTaskList. It echoes the userId and carries the tasks in
     * welfareConfigCacheList, an ArrayList<TaskBean> that the caller reads after unwrapping
     * BaseResult.
     */
    data class TaskResult(
        val userId: String,
        val welfareConfigCacheList: ArrayList<TaskBean>
    )

    // app/shortDrama/api/welfare/task/get
    @GET("app/shortDrama/api/welfare/task/get")
    suspend fun getWelfareTaskDetail(
        @Query("userId") userId: String,
        @Query("taskType") taskType: Int,
        @Query("channelId") channelId: String = "juHaiShortDrama",
        @Query("sourceChannel") sourceChannel: String = Constant.sourceChannel,
    ): BaseResult<CoinTaskDetail>

    /**
     * Submits a completed welfare task. The server's reply is typed as a String, so any status it
     * returns reaches the caller as text inside BaseResult.
     */
    @POST("app/shortDrama/api/welfare/task/submit")
    suspend fun taskSubmit(@Body body: TaskSubmitBody): BaseResult<String>

    /**
     * id and taskId are two separate required identifiers, and rewardCount is an Int. num is a
     * String with a default, so callers that have no count to report can leave it out.
     */
    data class TaskSubmitBody(
        val userId: String,
        val id: String,
        val taskId: String,
        val rewardCount: Int,
        val num: String = "",
        val channelId: String = "juHaiShortDrama",
        val sourceChannel: String = Constant.sourceChannel,
    )

    // app/shortDrama/api/welfare/task/supplement
    @POST("app/shortDrama/api/welfare/task/supplement")
    suspend fun taskSupplement(@Body body: TaskSupplementBody): BaseResult<String>

    /**
     * Both supplementType and expendType are plain Ints passed through unchanged. The channelId
     * and sourceChannel defaults match TaskSubmitBody, so the submit and supplement calls report
     * the same channel pair.
     */
    data class TaskSupplementBody(
        val userId: String,
        val id: String,
        val taskId: String,
        val supplementType: Int,
        val expendType: Int,
        val channelId: String = "juHaiShortDrama",
        val sourceChannel: String = Constant.sourceChannel,
    )

    // app/shortDrama/api/welfare/task/completionDays
    @GET("app/shortDrama/api/welfare/task/completionDays")
    suspend fun completionDays(
        @Query("userId") userId: String, @Query("id") id: String
    ): BaseResult<Int>

    // app/shortDrama/api/welfare/task/message/subscribe
    @POST("app/shortDrama/api/welfare/task/message/subscribe")
    suspend fun messageSubscribe(@Body messageSubscribe: MessageSubscribe): BaseResult<String>

    /**
     * status is a String rather than a Boolean, so the caller picks the exact text sent. configId
     * names the subscription target.
     */
    data class MessageSubscribe(
        val userId: String,
        val status: String,
        val configId: String,
    )

    // 任务预约
    @POST("app/shortDrama/api/welfare/task/appointment")
    suspend fun taskAppointment(@Body taskAppointment: TaskAppointment): BaseResult<String>

    /**
     * Only the user and the task id. taskAppointment adds no channel fields, unlike the submit and
     * supplement bodies.
     */
    data class TaskAppointment(
        val userId: String, val id: String
    )

    // 获取阿里云OSS签名
    @POST("api/aliOssSign")
    suspend fun getAliOssSign(): BaseResult<AliOssSign>

    // 发行商监测上报
    @POST("aivrbt_app/ad_api/ad")
    suspend fun juliangEventReport(@Body body: EventReportBody): BaseResult<String>

    /**
     * All nine fields are required Strings without defaults, including oaid and both IP addresses.
     * The caller must gather every value itself, since none of them is read from Constant here.
     */
    data class EventReportBody(
        val platform: String,
        val deviceId: String,
        val oaid: String,
        val packageName: String,
        val channel: String,
        val eventType: String,
        val uid: String,
        val ipv4: String,
        val ipv6: String
    )

    // insert-code/add
    @POST("insert-code/add")
    suspend fun insertCode(@Body code: Code)

    /**
     * Event record for insert-code/add, a path outside the aivrbt_app and app/shortDrama prefixes
     * the other calls use. Most fields are nullable. originType, originName and userDeviceType
     * default to fixed strings, and deviceId defaults to Constant.oaId. Because insertCode
     * declares no return type, the suspend call finishes with Unit and never parses a response
     * body.
     */
    data class Code(
        val mobile: String?,
        val userId: String?,
        val originType: String = "2",
        val originName: String = "剧嗨视频",
        val channel: String?,
        val subChannel: String?,
        val pageName: String?,
        val source: String?,
        val eventName: String?,
        val eventChildCode: String?,
        val provinceName: String?,
        val trigger: String?,
        val prevPage: String?,
        val nextPage: String?,
        val subStatus: String?,
        val isLogin: String?,
        val ip: String?,
        val isp: String?,
        val appVersion: String?,
        val userDeviceType: String = "安卓",
        val deviceId: String = Constant.oaId
    )

    // app/shortDrama/api/lastedHistoryList
    @GET("app/shortDrama/api/lastedHistoryList")
    suspend fun lastedHistoryList(
        @Query("userId") userId: String, @Query("dramaIdList") dramId: String
    ): BaseResult<List<LastedHistory>>


    // 获取授权码
    @GET("aivrbt_app/api/withdrawal/getAuth")
    suspend fun getAuthInfo(
        @Query("uid") userId: String, @Query("withdrawalChannel") withdrawalChannel: Int
    ): BaseResult<String>

    /**
     * Sends a code back together with the same uid and withdrawalChannel pair that getAuthInfo
     * takes. withdrawal then uses that pair again with an id, so all three calls should agree on
     * withdrawalChannel.
     */
    @GET("aivrbt_app/api/withdrawal/authByCode")
    suspend fun authByCode(
        @Query("uid") userId: String,
        @Query("withdrawalChannel") withdrawalChannel: Int,
        @Query("code") code: String
    ): BaseResult<String>

    // 提现操作
    @POST("aivrbt_app/api/withdrawal/withdrawal")
    suspend fun withdrawal(
        @Query("id") id: String, @Query("uid") userId: String,
        @Query("withdrawalChannel") withdrawalChannel: Int,
    ): BaseResult<String>

    // 获取提现信息
    @GET("aivrbt_app/api/withdrawal/getWithdrawalRecord")
    suspend fun getWithdrawalRecord(
        @Query("id") id: String, @Query("uid") uid: String
    ): BaseResult<String>

    // 获取绑定信息
    @GET("aivrbt_app/user/userExtra/openId")
    suspend fun userExtraOpenId(@Query("uid") userId: String): BaseResult<BindInfo>

    // 获取提现金额列表
    @GET("aivrbt_app/api/withdrawal/getWithdrawalAmountList")
    suspend fun getWithdrawalAmountList(
        @Query("uid") userId: String
    ): BaseResult<List<CashBean>>

    // 获取邀请任务列表
    @GET("aivrbt_app/api/invite/inviteTask")
    suspend fun getInviteTaskList(
        @Query("uid") userId: String,
        @Query("channelId") channelId: String = "juHaiShortDrama",
        @Query("sourceChannel") sourceChannel: String = Constant.sourceChannel,
    ): BaseResult<List<InviteTaskBean>>

    // userTask, 获取用户任务信息
    @GET("aivrbt_app/api/invite/userTask")
    suspend fun getInviteTaskInfo(
        @Query("taskId") taskId: String, @Query("uid") userId: String
    ): BaseResult<InviteTaskInfo>

    // resetUserTask, 重置用户任务
    @PUT("aivrbt_app/api/invite/resetUserTask")
    suspend fun startNextInviteTask(
        @Query("taskId") taskId: String, @Query("userId") userId: String
    ): BaseResult<String>

    // getInviteRecord, 查询邀请记录
    @POST("aivrbt_app/api/invite/getInviteRecord")
    suspend fun getInviteRecord(
        @Query("userTaskId") taskId: String
    ): BaseResult<List<InviteRecordBean>>

    // 查询邀请奖励记录
    @POST("aivrbt_app/api/invite/getInviteRewardRecord")
    suspend fun getInviteRewardRecord(
        @Query("userTaskId") taskId: String, @Query("rewardTo") rewardTo: Int
    ): BaseResult<List<InviteRewardBean>>

    // 根据邀请码获取邀请任务信息
    @GET("aivrbt_app/api/invite/getInviteCodeInfo")
    suspend fun getInviteTaskInfoByInviteCode(
        @Query("inviteCode") inviteCode: String
    ): BaseResult<InviteTaskInfo>

    // 绑定上级邀请码
    @POST("aivrbt_app/api/invite/acceptInvite")
    suspend fun bindInviteCode(@Body body: BindInviteCodeBody): BaseResult<InviteRewardConfig>

    /**
     * Links the current uid to a parent inviter's code. The reply is an InviteRewardConfig, not a
     * plain status, so the caller can read the reward settings from the same call.
     */
    data class BindInviteCodeBody(
        val uid: String, val inviteCode: String
    )

    // 大会员兑换
    @POST("aivrbt_app/order/redeemMembership")
    suspend fun coinExchange(@Body body: CoinExchangeBody): BaseResult<Boolean>

    /**
     * Redeems a membership package for userId. coinExchange only returns a Boolean, so any updated
     * balance has to be fetched separately, for example through getAllCoinCount.
     */
    data class CoinExchangeBody(
        val userId: String,
        val packageId: String
    )

    // 获取金币兑换列表
    @GET("aivrbt_app/order/redeemMembership/list")
    suspend fun getCoinExchangeList(
        @Query("channelId") channelId: String = "juHaiShortDrama",
        @Query("sourceChannel") sourceChannel: String = Constant.sourceChannel
    ): BaseResult<List<CoinExchangeBean>>

    /**
     * dataType defaults to "7" here, in CollectBody and in CancelCollectBody. Listing, adding and
     * removing therefore work on the same kind of item, and changing one default without the
     * others would list a different type than the one collected. This endpoint keys the user as
     * uid, where the shortDrama endpoints use userId.
     */
    @GET("aivrbt_app/user/collect/list")
    suspend fun getCollectList(
        @Query("uid") uid: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("dataType") dataType: String = "7",
        @Query("channelId") channelId: String = "juHaiShortDrama"
    ): BaseResult<BaseRecordsList<ZhuiJuBean>>

    /**
     * Adds one item to the collection described by CollectBody. The result is just a String inside
     * BaseResult.
     */
    @POST("aivrbt_app/user/collect/add")
    suspend fun collect(@Body body: CollectBody): BaseResult<String>

    /**
     * Stores dataName next to dataId, so the server keeps a display name with the entry. dataType
     * and channelId defaults match getCollectList.
     */
    data class CollectBody(
        val uid: String,
        val dataId: String,
        val dataName: String,
        val dataType: String = "7",
        val channelId: String = "juHaiShortDrama"
    )

    /**
     * Removal is a POST with a JSON body, not a DELETE with query parameters like removeLike and
     * deleteHistory.
     */
    @POST("aivrbt_app/user/collect/delete")
    suspend fun cancelCollect(@Body body: CancelCollectBody): BaseResult<String>

    /**
     * dataIds is a list, so one request can remove several entries. An empty list still produces a
     * valid body, and the server decides what it does with it.
     */
    data class CancelCollectBody(
        val uid: String,
        val dataIds: List<String>,
        val dataType: String = "7",
        val channelId: String = "juHaiShortDrama"
    )

    /**
     * Shelf products for the VIP price list. Only uid and sourceChannel are sent, with no
     * channelId, unlike most other listing calls.
     */
    @GET("aivrbt_app/order/shelfProduct")
    suspend fun vipPriceList(
        @Query("uid") uid: String,
        @Query("sourceChannel") sourceChannel: String = Constant.sourceChannel,
    ): BaseResult<List<VipPriceBean>>

    /**
     * Chooses the payment strategy from mobile and appVersion plus the usual three channel values.
     * UserVipOpenType carries the server's decision back to the caller.
     */
    @GET("aivrbt_app/user/matchPayStrategy")
    suspend fun getUserVipOpenType(
        @Query("mobile") mobile: String,
        @Query("appVersion") appVersion: String,
        @Query("channelId") channelId: String = "juHaiShortDrama",
        @Query("sourceChannel") sourceChannel: String = Constant.sourceChannel,
        @Query("subSourceChannel") subSourceChannel: String = Constant.channel,
    ): BaseResult<UserVipOpenType>

    @POST
    suspend fun uploadImage(
        @Url url: String, @Body body: RequestBody
    ): Response<ResponseBody>

    // 添加未成年模式业务
    data class TeenagerPwdBody(
        val userId: String,
        val password: String,
        val status: Int,
        val oaId: String = Constant.oaId,
        val channelId: String = "juHaiShortDrama"
    )

    // 添加未成年模式
    @POST("aivrbt_app/user/teenage-mode/save")
    suspend fun teenagerSavePwd(@Body body: TeenagerPwdBody): BaseResult<String>

    // 校验未成年模式
    @POST("aivrbt_app/user/teenage-mode/check")
    suspend fun teenagerCheckPwd(@Body body: TeenagerPwdBody): BaseResult<String>
}
