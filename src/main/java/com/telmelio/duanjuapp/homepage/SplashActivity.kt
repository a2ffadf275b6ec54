/*
 * Runs the launch screen. After consent it starts the ad SDK, a base-config request and a
 * home-feed prefetch, and then leaves for one of three activities. Device info, config values,
 * token and uid are written into Constant, which the prefetch and later screens read. The config
 * request ends in initFirstEnter whatever its outcome, and its branches reach
 * checkAdShowAndJumpToHomePage directly, after the visitor login, or from the channel-report
 * callbacks. Ad SDK initialisation finishes on its own schedule, so that method and
 * AdSdkInitListener meet through adInitStatus and isReportFinished: whichever finishes second
 * decides whether to fetch an ad or go straight on.
 */
package com.telmelio.duanjuapp.homepage

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.databinding.ActivitySplashBinding
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.login.bean.BaseConfigBean
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.teenager.TeenagerMainActivity
import com.telmelio.duanjuapp.utils.AppVersionUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.DeviceInfoUtils
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.widget.SplashXieyiDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSizeConfig

/**
 * 闪屏页面
 * 
 * 功能说明：
 * 1. 先显示用户协议弹窗，用户同意后再初始化应用
 * 2. 初始化穿山甲广告SDK并请求开屏广告
 * 3. 完成所有初始化操作后跳转到主页面
 * 
 * 业务流程：
 * onCreate -> 检查用户是否同意协议 -> 
 * 已同意：直接初始化应用 | 未同意：显示协议弹窗 -> 
 * 用户同意后：初始化应用 -> 获取基础配置 -> 
 * 检查广告展示并跳转主页面
 */
class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding // View Binding对象
    // 穿山甲开屏广告相关对象
    private var csjSplashAdListener: TTAdNative.CSJSplashAdListener? = null // 开屏广告加载监听器
    private var splashAdListener: CSJSplashAd.SplashAdListener? = null // 开屏广告交互监听器
    /**
     * Held only so onDestroy can release it; it stays null unless an ad has rendered.
     */
    private var csjSplashAd: CSJSplashAd? = null // 开屏广告对象
    /**
     * Set to true only by checkAdShowAndJumpToHomePage, when it finds the SDK still initialising;
     * AdSdkInitListener reads it to learn that the activity is waiting and that the listener must
     * act itself.
     */
    internal var isReportFinished = false // 标识启动日志上报是否完成
    /**
     * Written only by AdSdkInitListener, and only while isReportFinished is still false.
     */
    internal var adInitStatus = 0 // 广告SDK初始化状态：0-未初始化，1-初始化成功，-1-初始化失败
    internal var adId = "" // 当前广告配置ID

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pauses AutoSize screen adaptation for this activity, before super.onCreate runs.
        AutoSizeConfig.getInstance().stop(this)
        super.onCreate(savedInstanceState)

        // 启用边到边显示（状态栏/导航栏透明覆盖）
        enableEdgeToEdge()
        // 绑定View，并将View显示到界面上
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        

        // 检查用户是否已同意用户协议
        val sp = SharedPreferencesHelper(this)
        // The flag is written only by the dialog's confirm button; while it is false, nothing but
        // that dialog starts initialisation.
        val isAgreeXieyi = sp.getBoolean("IS_AGREE_XIEYI")
        
        if (isAgreeXieyi) {
            // 用户已同意协议，直接初始化应用
            initApp()
            // Sent after initApp, and it also refreshes Constant.uid from the cache; the dialog's
            // confirm path initialises without sending this event.
            insertCode("app_launch", "启动APP")
        } else {
            // 延迟500ms后，仅在界面可交互时弹出弹窗
            lifecycleScope.launch {
                // The coroutine belongs to lifecycleScope, so it is cancelled if the activity is
                // destroyed during the wait; if the activity is below STARTED after 500 ms, the
                // dialog is not shown.
                delay(500L)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    showXieyiDialog()
                }
            }
        }
    }

    /**
     * 显示用户协议弹窗
     * 
     * 功能说明：
     * 1. 显示隐私政策和用户协议弹窗
     * 2. 用户同意后保存状态并初始化应用
     * 3. 用户拒绝后关闭页面
     * 
     * 执行流程：
     * 1. 创建并显示弹窗
     * 2. 监听确认按钮点击：保存同意状态，初始化应用
     * 3. 监听取消按钮点击：关闭页面
     */
    private fun showXieyiDialog() {
        val dialog = SplashXieyiDialog(this)
        dialog.show() // 显示弹窗
        
        // 确认按钮点击事件
        dialog.binding.confirmTv.setOnClickListener {
            dialog.dismiss() // 关闭弹窗
            val sp = SharedPreferencesHelper(this)
            // Stored before initApp, so the next launch takes the consented branch in onCreate
            // directly.
            sp.putBoolean("IS_AGREE_XIEYI", true) // 保存同意状态
            initApp() // 初始化应用（包括广告SDK）
        }
        
        // 取消按钮点击事件
        dialog.binding.cancelTv.setOnClickListener {
            dialog.dismiss() // 关闭弹窗
            // Declining closes the splash without storing consent or initialising anything.
            finish() // 关闭页面
        }
    }

    /**
     * 插入用户行为埋点
     * 
     * @param name 事件名称
     * @param from 事件来源/触发方式
     * @param detail 事件详情（JSON格式）
     */
    private fun insertCode(name: String, from: String, detail : String? = "") {
        UserInfoCache.getCache(this)?.let {
            // With a cached user, Constant.uid is refreshed so the event carries that id; with no
            // cache, the previous uid is kept.
            Constant.uid = it.id
        }
        // A null detail is sent as an empty string; the two trailing arguments are always empty
        // here.
        insertCodeClickEvent(this, name, detail?:"", from, "", "")
    }

    /**
     * 初始化应用
     * 
     * 功能说明：
     * 1. 初始化设备信息
     * 2. 初始化渠道上报相关信息
     * 3. 初始化穿山甲广告SDK
     */
    private fun initApp() {
        // 初始化设备信息（AndroidId）
        Constant.oaId = DeviceInfoUtils.getAndroidId(this)
        // Device values are placed in Constant before the channel helper and any of the requests
        // below start.
        Constant.deviceInfo = DeviceInfoUtils.getDeviceInfo(this)

        // Of the steps below, only the config request leads on to navigation; the ad SDK reports
        // through AdSdkInitListener, and the prefetch only fills Constant.
        ChannelReportHelper(this).initChannel()

        // 初始化穿山甲广告SDK（异步初始化，通过监听器获取初始化结果）
        initAdSdk()
        
        // 获取基础配置
        getBaseConfig()

        // 预获取首页推荐列表和第一条短剧的播放路径、历史记录信息
        preGetHomeDramaData()
    }

    /**
     * 获取基础配置
     * 
     * 功能说明：
     * 1. 根据当前app版本号，获取对应版本的配置
     * 2. 如果请求失败，使用默认配置继续执行
     * 3. 配置获取成功后，将配置项赋值给对应常量
     * 4. 配置获取完成后，通过finally调用initFirstEnter方法
     * 
     * 执行流程：
     * 1. 异步请求基础配置接口
     * 2. 根据当前app版本号查找对应版本配置
     * 3. 配置成功：将配置项赋值给常量
     * 4. 配置失败：不赋值，使用常量默认值
     * 5. 最终调用initFirstEnter方法
     */
    private fun getBaseConfig() {
        // Shown here and dismissed later in checkAdShowAndJumpToHomePage or jumpToHomePage.
        showLoadingDialog()
        lifecycleScope.launch {
            var baseConfig: BaseConfigBean? = null
            try {
                // The request runs on the IO dispatcher; the coroutine resumes on the main thread,
                // where Constant is written.
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getBaseConfig()
                }
                if (result.success && result.result.isNotEmpty()) {
                    // 获取当前app版本号
                    val currentVersion = AppVersionUtil.getAppVersionName(this@SplashActivity)
                    // 根据当前版本号查找对应配置
                    baseConfig = result.result.find { it.appVersion == currentVersion }
                    baseConfig?.let { config ->
                        // 将配置项赋值给常量
                        assignConfigToConstants(config)
                    }
                }
            } catch (e: Exception) {
                // 请求失败时沿用常量默认值
            } finally {
                // Runs after a success, an empty result, a missing version or an exception alike,
                // so the launch continues whether or not the config arrived.
                initFirstEnter()
            }
        }
    }

    /**
     * 将配置项赋值给常量
     * @param config 基础配置对象
     */
    private fun assignConfigToConstants(config: BaseConfigBean) {
        // 新用户首次访问页面
        Constant.newUserFirstVisitPage = config.newUserFirstVisitPage ?: ""
        // 再次访问默认进入页面
        Constant.firstVisitPage = config.firstVisitPage ?: ""
        // 首页拉起登录类型
        Constant.preHomeLoginType = config.preHomeLoginType ?: 0
        // 话费充值开关状态
        Constant.phoneBillPaySwitchStatue = config.phoneBillPaySwitchStatue
        // 广告拉取开关状态
        Constant.adSwitchStatue = config.adSwitchStatue
        // 会员开通productId
        Constant.membershipProductId = config.membershipProductId ?: ""
        // 游客是否可以购买会员状态
        Constant.touristBuyMembershipStatus = config.touristBuyMembershipStatus
        // 默认支付方式
        Constant.defaultPayType = config.defaultPayType
        // 首页categoryId
        Constant.firstVisitPageCategoryId = config.firstVisitPageCategoryId ?: ""
    }

    /**
     * 初始化首次进入标志
     * 
     * 功能说明：
     * 1. 从本地存储读取用户token
     * 2. 根据是否为首次进入选择不同的处理流程
     * 
     * 执行流程：
     * 1. 读取token到全局常量
     * 2. 首次进入：初始化渠道上报
     * 3. 非首次进入：直接跳转到目标页面
     */
    private fun initFirstEnter() {
        val sp = SharedPreferencesHelper(this)
        // Loads the stored token into Constant before either branch runs.
        Constant.token = sp.getString("TOKEN")
        // Defaults to true, so a fresh install takes the channel-report branch; jumpToHomePage
        // writes false, so later launches go through startIntent instead.
        val isFirstEnter = sp.getBoolean("IS_FIRST_ENTER", true)
        if (isFirstEnter) {
            // 首次进入：初始化渠道上报
            initChannelReport()
        } else {
            // 非首次进入：直接跳转到主页
            startIntent()
        }
    }

    /**
     * 初始化渠道上报
     * 
     * 功能说明：
     * 1. 使用渠道上报工具类上报应用激活日志
     * 2. 等待渠道上报工具类结果回调
     * 
     * 执行流程：
     * 1. 调用渠道上报工具类
     * 2. 等待渠道上报工具类结果回调
     * 3. 上报完成或失败：检查广告展示并跳转主页面
     */
    private fun initChannelReport() {
        val channelReportHelper = ChannelReportHelper(this)
        // Both callbacks first call the interface's own implementation and then the same check, so
        // a failed visitor step and a completed report continue the same way.
        channelReportHelper.reportActiveEvent(lifecycleScope, object : ChannelReportHelper.ReportCallback {

            override fun onUserVisitFailure() {
                super.onUserVisitFailure()
                checkAdShowAndJumpToHomePage() // 检查广告展示并跳转主页面
            }

            override fun onReportComplete() {
                super.onReportComplete()
                checkAdShowAndJumpToHomePage() // 检查广告展示并跳转主页面
            }
        })
    }

    /**
     * 启动目标页面
     * 
     * 功能说明：
     * 1. 从缓存中获取用户信息
     * 2. 检查用户是否已登录
     * 3. 根据登录状态调用不同处理流程
     * 
     * 业务分支：
     * - 用户已登录（userInfo != null）：
     *   设置用户ID，检查广告展示并跳转主页
     * - 用户未登录（userInfo == null）：
     *   调用游客登录接口获取游客身份，然后检查广告展示并跳转主页
     */
    private fun startIntent() {
        val userInfo = UserInfoCache.getCache(this)
        // A cached user supplies uid directly; otherwise a visitor login comes first, and the same
        // check follows either way.
        if (userInfo == null) {
            // 用户未登录，进行游客登录
            userVisitor()
        } else {
            // 用户已登录，设置用户ID并检查广告展示
            Constant.uid = userInfo.id
            checkAdShowAndJumpToHomePage() // 检查广告展示并跳转主页面
        }
    }

    /**
     * 用户游客登录
     * 
     * 功能说明：
     * 1. 使用协程异步调用游客登录接口
     * 
     * 业务流程：
     * 1. 使用IO调度器异步调用游客登录接口
     * 2. 登录成功：保存游客用户ID，检查广告展示并跳转主页
     * 3. 异常处理：打印异常堆栈，检查广告展示并跳转主页
     */
    private fun userVisitor() {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val currentVersion = AppVersionUtil.getAppVersionName(this@SplashActivity)
                    // The version name is read on the IO thread together with the request and sent
                    // in the visitor body.
                    RetrofitClient.getInstance().apiService.userVisitor(visitorBody = ApiService.VisitorBody(currentVersion))
                }
                if (result.success) {
                    // On success, the visitor id arrives in the message field and becomes
                    // Constant.uid; otherwise uid keeps whatever value it had.
                    Constant.uid = result.message
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Reached after a success, a failed response or an exception alike, so the splash
                // moves on even when the visitor login fails.
                checkAdShowAndJumpToHomePage() // 检查广告展示并跳转主页面
            }
        }
    }


    /**
     * 检查广告展示并跳转主页面
     */
    private fun checkAdShowAndJumpToHomePage() {
        // The loading dialog closes on every branch below, including the one that fetches an ad
        // and the one that waits for the SDK.
        dismissLoadingDialog()
        // With the switch at 1, the outcome follows adInitStatus: 1 fetches ad info now, -1 leaves
        // without an ad, and 0 hands the decision to AdSdkInitListener. Any other switch value
        // leaves at once, whatever the SDK state.
        if (Constant.adSwitchStatue == 1) {
            val status = adInitStatus
            if (status != 0) {
                if (status == 1) {
                    getAdInfo()
                } else {
                    // 广告SDK初始化失败，直接跳转到主页面
                    jumpToHomePage()
                }
            } else {
                // 广告SDK仍在初始化，由AdSdkInitListener在初始化完成后决定
                isReportFinished = true
            }
        } else {
            // 直接跳转到主页面
            jumpToHomePage()
        }
    }
    /**
     * Fills Constant.preRecommendDramaList and preFirstDramaData with the recommendation list and
     * its first drama, after updating that drama with its latest watched episode and play info.
     * Nothing here affects navigation; a failed or empty recommendation response leaves both
     * constants as they were.
     */
    private fun preGetHomeDramaData() {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    // Constant.uid is read when the request runs, so it holds whatever value has
                    // been set by then.
                    RetrofitClient.getInstance().apiService.recommendList(Constant.uid)
                }
                if (result.success) {
                    val dataList = result.result
                    if (dataList.isNotEmpty()) {
                        // Only the first drama is enriched; it is the same object as dataList[0],
                        // so the published list carries the same changes.
                        val dramaInfo = dataList[0]
                        try {
                            val historyResult = withContext(Dispatchers.IO) {
                                RetrofitClient.getInstance().apiService.lastedHistoryList(Constant.uid, dramaInfo.dramaId)
                            }
                            if (historyResult.success) {
                                val historyList = historyResult.result
                                if (historyList.isNotEmpty()) {
                                    for (item in historyList) {
                                        // Each history entry for this drama overwrites the
                                        // episode: currentEpisode 5 sets episodeNum to 5 and the
                                        // name to 第5集. With several matches, the last one wins.
                                        if (dramaInfo.dramaId == item.dramaId) {
                                            dramaInfo.episodeId = item.episodeId
                                            dramaInfo.episodeInfo?.episodeNum = item.currentEpisode
                                            dramaInfo.episodeInfo?.name = "第${item.currentEpisode}集"
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // 历史记录获取失败时仍继续获取播放信息
                        }
                        var isNeedInitPlayUrl = true
                        // Asks for play info for the single episode chosen above, which after a
                        // history match is the last watched episode.
                        val episodeInfo = ApiService.EpisodeInfo(dramId = dramaInfo.dramaId, userId = Constant.uid, episodeIds = mutableListOf(dramaInfo.episodeId))
                        try {
                            val playResult = withContext(Dispatchers.IO) {
                                RetrofitClient.getInstance().apiService.getPlayUrl(episodeInfo)
                            }
                            if (playResult.success) {
                                isNeedInitPlayUrl = false
                                val episodeList = playResult.result
                                // Play info is copied only when exactly one episode comes back; a
                                // successful reply with zero or several entries leaves fileType
                                // and m3u8PlayUrl as the recommendation had them.
                                if (episodeList.isNotEmpty() && episodeList.size == 1) {
                                    dramaInfo.episodeInfo?.fileType = episodeList[0].fileType
                                    dramaInfo.episodeInfo?.m3u8PlayUrl = episodeList[0].m3u8PlayUrl
                                }
                            }
                        } catch (e: Exception) {
                            isNeedInitPlayUrl = true
                        }
                        if (isNeedInitPlayUrl) {
                            // After a failed reply or an exception, the fields are set to -1 and
                            // an empty URL instead of being left as received.
                            dramaInfo.episodeInfo?.fileType = -1
                            dramaInfo.episodeInfo?.m3u8PlayUrl = ""
                        }
                        // Published even when the history or play lookups failed, because each of
                        // those has its own catch.
                        Constant.preRecommendDramaList = dataList
                        Constant.preFirstDramaData = dramaInfo
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * 获取广告信息
     */
    internal fun getAdInfo() {
        // Asks for the splash ad type at the splash position; AdInfoCallback sends success to
        // loadSplashAd and failure to jumpToHomePage.
        val getAdInfoHelper = GetAdInfoHelper(lifecycleScope)
        getAdInfoHelper.getAdInfo(this, AdTypeEnum.SplashScreenAD.value, AdPositionEnum.SplashScreen.value, AdInfoCallback(this))
    }

    /**
     * 初始化穿山甲广告SDK
     * 
     * 注意事项：
     * - 广告SDK初始化是异步操作，通过监听器获取初始化结果
     */
    private fun initAdSdk() {
        val initHelper = TTAdManagerHolder()
        // Started before getBaseConfig, so the SDK result can arrive before or after the launch
        // flow reaches its check; AdSdkInitListener handles both orders.
        initHelper.init(this, AdSdkInitListener(this))
    }

    /**
     * 加载开屏广告
     * @param codeId 广告代码ID
     */
    internal fun loadSplashAd(codeId: String) {
        // Must run first because the current value of csjSplashAdListener is passed into the
        // request; without it, the SDK would receive null.
        initListeners()
        val adNativeLoader = TTAdManagerHolder.getInstance().createAdNative(applicationContext)
        // The express view is sized to the full display in pixels, for example 1080 by 2400 on
        // such a phone.
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        adNativeLoader.loadSplashAd(
            AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(
                    width.toFloat(),
                    height.toFloat()
                )
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(true)
                        .setAllowShowNotify(true) // 是否允许sdk展示通知栏提示
                        .setAllowShowPageWhenScreenLock(true) // 是否允许锁屏时展示开屏广告
                        .build()
                )
                .build(), csjSplashAdListener, 3000
        )
    }

    /**
     * 显示开屏广告
     * 
     * @param csjSplashAd 穿山甲SDK的开屏广告对象
     */
    fun showSplashAd(csjSplashAd: CSJSplashAd) {
        // Kept so that onDestroy can release this ad's mediation manager.
        this.csjSplashAd = csjSplashAd
        // The interaction listener is attached before showing, so the close callback that leaves
        // the splash is already in place when the ad appears.
        csjSplashAd.setSplashAdListener(splashAdListener)
        csjSplashAd.showSplashView(binding.root)
    }

    /**
     * 用户跳转主页面
     * 
     * 功能说明：
     * 1. 标记用户非首次进入
     * 2. 根据青少年模式和是否初始化过喜好设置跳转到不同页面
     * 3. 跳转完成后关闭进度框并销毁当前页
     */
    internal fun jumpToHomePage() {
        val sp = SharedPreferencesHelper(this)
        // Written on every exit, so only a launch that has not yet reached this point goes through
        // the channel report in initFirstEnter.
        sp.putBoolean("IS_FIRST_ENTER", false)
        // The teenager flag takes precedence; only when it is false does IS_INIT_LIKE choose
        // between InitPanHaoActivity and MainActivity.
        if (sp.getBoolean("IS_TEENAGER")) {
            startActivity(Intent(this, TeenagerMainActivity::class.java))
        } else {
            // 用户未初始化过喜好设置，先跳转到喜好设置页面
            if (!sp.getBoolean("IS_INIT_LIKE")) {
                startActivity(Intent(this, InitPanHaoActivity::class.java))
            } else {
                // 用户跳转主页面
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
        dismissLoadingDialog()
        finish()
    }
    /**
     * 初始化监听器
     * 
     * 功能说明：
     * 1. 初始化开屏广告加载监听器
     * 2. 初始化开屏广告交互监听器
     * 3. 处理广告加载成功、失败等回调
     * 4. 处理广告显示、点击、关闭等事件
     * 
     * 监听器说明：
     * - csjSplashAdListener：负责广告加载和渲染的回调
     * - splashAdListener：负责广告交互事件的回调
     */
    private fun initListeners() {
        // 开屏广告加载和渲染监听器
        csjSplashAdListener = object : TTAdNative.CSJSplashAdListener {
            // Load success only logs; the ad is shown from onSplashRenderSuccess.
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                L.e("TAG", "onSplashLoadSuccess")
            }

            // Load failure, render failure and closing the ad all go through jumpToHomePage, so
            // each of these outcomes ends the splash.
            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                L.e("TAG", "开屏广告加载失败：" + csjAdError.code)
                jumpToHomePage()
            }

            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                L.e("TAG", "onSplashRenderSuccess")
                showSplashAd(csjSplashAd)
            }

            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
                L.e("TAG", "onSplashRenderFail")
                jumpToHomePage()
            }
        }

        // 开屏广告交互监听器
        splashAdListener = object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                L.e("TAG", "onSplashAdShow")
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                L.e("TAG", "onSplashAdClick")
            }

            // Whatever condition value is reported, closing the ad leaves the splash.
            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, condition: Int) {
                L.e("TAG", "onSplashAdClose")
                jumpToHomePage()
            }
        }
    }

    /**
     * 页面销毁时清理资源
     * 
     * 功能说明：
     * 1. 清理穿山甲开屏广告资源
     * 
     * 注意事项：
     * - 防止内存泄漏
     */
    override fun onDestroy() {
        // csjSplashAd is null unless an ad rendered, so the ?. skips cleanup when no ad was shown.
        super.onDestroy()
        // 清理穿山甲开屏广告资源
        csjSplashAd?.mediationManager?.destroy()
    }
}
