/*
 * Supplies shared behaviour for the app's activities: window inset padding, system bar appearance,
 * toast and loading-dialog helpers, and page-visit and click tracking events sent through a
 * separate tracking client. onCreate sets mContext before it starts the page-visit coroutine,
 * which reads mContext, so subclasses must call super.onCreate before relying on either.
 * getShortDramaEpisodesList chains two requests, first a page of episodes and then play URLs for
 * those episodes, merges them, and opens the player activity. The loading dialog stays up for that
 * whole run. Each activity is registered with ActivityManager on create and removed on destroy.
 */
package com.telmelio.duanjuapp.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.playerShow.bean.EpisodeResource
import com.telmelio.duanjuapp.playerShow.bean.ShortDrama
import com.telmelio.duanjuapp.playerShow.bean.convertToSimpleDrama
import com.telmelio.duanjuapp.playerShow.view.PlayerShowActivity
import com.telmelio.duanjuapp.utils.ActivityManager
import com.telmelio.duanjuapp.utils.AppVersionUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.IPUtil
import com.telmelio.duanjuapp.utils.MobilUtil
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseActivity : AppCompatActivity() {

    /**
     * Assigned to this activity in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Uses the runtime subclass name, so each subclass logs under its own name.
     */
    val TAG: String = javaClass.simpleName;
    /**
     * Null until the first showLoadingDialog call, so dismissLoadingDialog does nothing before
     * that.
     */
    private var loadingDialog: LoadingDialog? = null

    fun setWindowFullScreen(view: View) {
        //打开全屏模式
        //启用全屏
        enableEdgeToEdge()
        // Draws edge to edge and pads the view on the left, right and bottom by the system bar
        // insets, so content runs under the status bar but stays clear of the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            //获取系统栏的insets
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            //底部留出导航栏高度，顶部不留出状态栏高度
            v.setPadding(navigationBars.left, 0, navigationBars.right, navigationBars.bottom)
            insets
        }
    }

    fun initWindow(view: View) {
        //打开全屏模式
        //启用全屏
        enableEdgeToEdge()
        // Same as setWindowFullScreen except that the top inset is also applied, so the view also
        // sits below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            //获取系统栏的insets
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            //四周均留出系统栏高度
            v.setPadding(
                navigationBars.left,
                navigationBars.top,
                navigationBars.right,
                navigationBars.bottom
            )
            insets
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before insertCodePageVisit runs, because its coroutine reads mContext.
        mContext = this
        insertCodePageVisit(this)
        ActivityManager.addActivity(this) //添加到管理类
    }

    /**
     * Holds the most recently launched click-event coroutine; each insertCodeClickEvent call
     * replaces the reference.
     */
    private var jobClickEvent: Job? = null


    /**
     * 插入页面代码
     */
    private fun <T> insertCodePageVisit(t: T) {

        // Runs in lifecycleScope, so the send is cancelled if the activity is destroyed first; any
        // exception is caught and dropped so tracking cannot interrupt the page.
        lifecycleScope.launch {
            try {
                if (t == null) return@launch
                //类名为 SplashActivity 的页面，不记录埋点
                if (t::class.simpleName == "SplashActivity") return@launch
                //H5加载页面不记录埋点
                if (t::class.simpleName == "WebActivity") return@launch

                // The user cache, IP, carrier and version lookups and the request all run on the
                // IO dispatcher.
                withContext(Dispatchers.IO) {
                    val userInfoCache: UserInfo? =
                        UserInfoCache.getCache(mContext)
                    // The local IP is looked up only while the shared Constant.IP_ADDRESS is
                    // empty, so later events from any activity reuse it.
                    if (Constant.IP_ADDRESS.isEmpty()) {
                        Constant.IP_ADDRESS = IPUtil.getLocalIpAddress(mContext)
                    }
                    //运营商
                    val ispName = MobilUtil.getIspName(mContext)
                    val appVersionName = AppVersionUtil.getAppVersionName(mContext)
                    // membershipStatus and loginType call toString on a nullable value, so a
                    // missing cache sends the text "null", while mobile and province fall back to
                    // an empty string.
                    val code = ApiService.Code(
                        userInfoCache?.mobile ?: "",
                        Constant.uid, channel = Constant.sourceChannel, subChannel = Constant.channel,
                        pageName = t::class.simpleName!!, source = t::class.qualifiedName!!, eventName = "view_page",
                        eventChildCode = "", provinceName = userInfoCache?.province ?: "",
                        trigger = "用户打开APP页面算一次正常访问曝光", prevPage = "", nextPage = "",
                        subStatus = userInfoCache?.membershipStatus.toString(),
                        isLogin = userInfoCache?.loginType.toString(),
                        ip = Constant.IP_ADDRESS,
                        isp = ispName, appVersion = appVersionName
                    );

                    RetrofitClient.getCodeInstance().apiService.insertCode(code)
                }
            } catch (e: Exception) {
                //埋点异常直接忽略
            }

        }
    }

    /**
     * 插入页面操作事件:点击事件，滑动
     *
     * trigger  触发场景
     */
    fun <T> insertCodeClickEvent(
        t: T, eventName: String, detailsJson: String,
        trigger: String, prevPage: String, nextPage: String
    ) {

        jobClickEvent = lifecycleScope.launch {
            //运营商
            val ispName = MobilUtil.getIspName(mContext)
            // The carrier, IP, user cache and version are read before the switch to IO, on
            // lifecycleScope's main dispatcher; only building and sending the event runs on IO and
            // sits inside the try.
            if (Constant.IP_ADDRESS.isEmpty()) {
                Constant.IP_ADDRESS = IPUtil.getLocalIpAddress(mContext)
            }
            val userInfoCache: UserInfo? =
                UserInfoCache.getCache(mContext)
            val appVersionName = AppVersionUtil.getAppVersionName(mContext)
            withContext(Dispatchers.IO) {
                try {
                    // A null t skips the event, after the lookups above have already run.
                    if (t == null) return@withContext

                    // eventChildCode carries the caller's detailsJson, and pageName and source
                    // come from t's runtime class rather than from this activity.
                    val code = ApiService.Code(
                        userInfoCache?.mobile ?: "",
                        Constant.uid, channel = Constant.sourceChannel, subChannel = Constant.channel,
                        pageName = t::class.simpleName, source = t::class.qualifiedName, eventName = eventName,
                        eventChildCode = detailsJson, provinceName = userInfoCache?.province ?: "", trigger = trigger, prevPage = prevPage,
                        nextPage = nextPage,
                        subStatus = userInfoCache?.membershipStatus.toString(),
                        isLogin = userInfoCache?.loginType.toString(),
                        ip = Constant.IP_ADDRESS,
                        isp = ispName, appVersion = appVersionName
                    );

                    RetrofitClient.getCodeInstance().apiService.insertCode(code)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

    }


    fun toast(text: String) {
        val toast = MyToast(
            this, text
        )
        toast.show()
    }

    fun showLoadingDialog(content: String = "") {
        // Each call dismisses any earlier dialog before creating a new one, so only the newest
        // stays on screen and dismissLoadingDialog reaches it.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(this, content)
        loadingDialog?.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Ceiling division by the page size of 8 that getShortDramaEpisodesList requests, giving the
     * page that holds an episode: 8 gives 1, 9 gives 2, 16 gives 2, and 0 gives 0.
     */
    fun calculatePageNo(episodeNum: Int): Int {
        return if (episodeNum % 8 == 0) episodeNum / 8 else episodeNum / 8 + 1
    }

    /**
     * 获取短剧剧集，跳转播放器
     *
     * @param id 短剧id，用于获取剧集列表
     * @param episodeNum 跳转定位到的集数
     */
    fun getShortDramaEpisodesList(
        id: String,
        pageNo: Int = 1,
        episodeNum: Int = 0,
        fromPage: String,
        isSingleTop: Boolean = false
    ) {
        lifecycleScope.launch {

            try {
                // The dialog is dismissed in finally, so it also closes on each early return and
                // on exceptions.
                showLoadingDialog()
                //根据id获取剧集列表
                val result = withContext(Dispatchers.IO) {
                    // Requests one page of 8 episodes, so only the episodes on pageNo reach the
                    // player.
                    RetrofitClient.getInstance().apiService
                        .getShortDramaEpisodesList(
                            id, Constant.uid,
                            pageNo, 8
                        )
                }
                // On failure the toast shows the server code and message, and the player is not
                // opened.
                if (!result.success) {
                    MyToast(
                        mContext,
                        "剧集加载失败：${result.code} ${result.message}"
                    ).show()
                    return@launch
                }
                var dramaResp = result.result as ShortDrama
                //获取剧集播放地址
                var episodeIds = arrayListOf<String>()
                dramaResp.episodeList.forEach {
                    episodeIds.add(it.id)
                }

                // Play URLs are requested for exactly the episode ids returned on this page.
                var episodePlayData =
                    ApiService.EpisodeInfo(dramaResp.id, Constant.uid, episodeIds)
                val result02 = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance()
                        .apiService
                        .getPlayUrl(episodePlayData)
                }
                if (!result02.success) {
                    MyToast(
                        mContext,
                        "播放地址加载失败：${result02.code} ${result02.message}"
                    ).show()
                    return@launch
                }
                var episodeResource = result02.result as ArrayList<EpisodeResource>

                // An empty resource list counts as failure even when the request itself succeeded.
                if (episodeResource.size == 0) {
                    MyToast(mContext, "获取视频地址失败").show()
                    return@launch
                }

                // Merges by episode id: each episode takes fileType and m3u8PlayUrl from the first
                // resource with a matching episodeId. For example, with episodes A and B and a
                // resource only for A, A gets its URL and B falls through to the empty-URL check.
                dramaResp.episodeList.forEach { item ->
                    //为剧集匹配播放地址，缺少播放地址的剧集置空地址并标记类型为-1
                    for (info in episodeResource) {
                        if (item.id == info.episodeId) {
                            item.fileType = info.fileType
                            item.m3u8PlayUrl = info.m3u8PlayUrl
                            break
                        }
                    }
                    if (item.m3u8PlayUrl.isNullOrEmpty()) {
                        item.m3u8PlayUrl = ""
                        item.fileType = -1
                    }
                }

                var intent = Intent(
                    mContext,
                    PlayerShowActivity::class.java
                )

                // The player gets the converted list under SimpleDramaList, and playstartNum is
                // episodeNum as passed in, not adjusted to the page.
                var simpleDrama = dramaResp.convertToSimpleDrama()
                intent.putParcelableArrayListExtra(
                    "SimpleDramaList",
                    simpleDrama
                )
                intent.putExtra("playstartNum", episodeNum)
                intent.putExtra("from_page", fromPage)
                startActivity(intent)
            } catch (e: Exception) {
                // Any exception from either request, the casts or the merge ends here as a toast
                // with its message.
                MyToast(mContext, "加载异常 ${e.message}").show()
            } finally {
                dismissLoadingDialog()
            }

        }
    }

    /**
     * 设置安卓底部导航按键/手势 启动条 颜色为白色
     *
     */
    fun setStartBarUIWhite() {
        // Sets the navigation bar to R.color.black_1d and clears the light-status-bar appearance
        // so status bar icons draw light; from Android R this goes through insetsController with
        // value 0 under the APPEARANCE_LIGHT_STATUS_BARS mask.
        window.navigationBarColor = resources.getColor(R.color.black_1d)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            // Assigning systemUiVisibility replaces every flag, which also drops any earlier
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * 设置安卓底部导航按键/手势 启动条 颜色为黑色
     *
     */
    fun setStartBarUIBlack() {
        // The counterpart of setStartBarUIWhite: a white navigation bar with the light-status-bar
        // appearance set, so status bar icons draw dark.
        window.navigationBarColor = resources.getColor(R.color.white)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            // Before Android R, the same appearance comes from SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // alongside LAYOUT_STABLE.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addActivity call in onCreate.
        ActivityManager.removeActivity(this) //结束页面从管理器中移除
    }

}
