/*
 * Serves as a base fragment that records analytics and opens the drama player. onCreate stores the
 * context and posts one "view_page" event; insertCodeClickEvent posts click events in the same
 * record shape, filled from the user cache, the shared IP value, the ISP and the app version.
 * getShortDramaEpisodesList makes two requests in a row: first one page of episodes, then the play
 * URLs for those episode ids. It merges the URLs into the episodes and starts PlayerShowActivity.
 * All work runs in lifecycleScope, and mContext must be set in onCreate before any helper that
 * reads it runs.
 */
package com.telmelio.duanjuapp.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.playerShow.bean.EpisodeResource
import com.telmelio.duanjuapp.playerShow.bean.ShortDrama
import com.telmelio.duanjuapp.playerShow.bean.convertToSimpleDrama
import com.telmelio.duanjuapp.playerShow.view.PlayerShowActivity
import com.telmelio.duanjuapp.utils.AppVersionUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.IPUtil
import com.telmelio.duanjuapp.utils.MobilUtil
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.widget.LoadingDialog
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseFragment: Fragment() {
    /**
     * Taken from the runtime class, so each subclass gets its own simple name rather than
     * "BaseFragment".
     */
    val TAG: String = this::class.java.simpleName
    /**
     * A new random value is made for each fragment instance, so it is not kept across recreation.
     */
    val uuid = UUID.randomUUID().toString()
    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before insertCodePageVisit, because that coroutine reads mContext.
        mContext = requireContext()
        insertCodePageVisit(this)
    }
    //记录进入某个页面的一次正常访问暴光
    private fun <T> insertCodePageVisit(instance: T) {
        // Starts on the lifecycle scope and moves only the cache, IP and network work onto IO.
        lifecycleScope.launch {
            try {
                // A null instance ends the coroutine without sending anything.
                val javaClsName = instance ?: return@launch
                // Pages whose runtime simple name is one of these two are never reported.
                if (javaClsName::class.simpleName == "SplashActivity" || javaClsName::class.simpleName == "WebActivity")
                    return@launch
                // Any exception in this block, including network errors, is caught below and
                // dropped without a trace.
                withContext(Dispatchers.IO) {
                    val cache = UserInfoCache.getCache(mContext)
                    //先尝试获取 ip地址
                    if (Constant.IP_ADDRESS.isEmpty()) {
                        // Constant.IP_ADDRESS is shared process state: it is looked up only while
                        // it is empty, and both event methods reuse it.
                        Constant.IP_ADDRESS = IPUtil.getLocalIpAddress(mContext)
                    }
                    val ispName = MobilUtil.getIspName(mContext)
                    val appVersionName = AppVersionUtil.getAppVersionName(mContext)
                    // Nullable cache fields are turned into strings with toString(), so a missing
                    // cache sends the text "null" for subStatus and isLogin, not an empty value.
                    RetrofitClient.getCodeInstance().apiService.insertCode(
                        ApiService.Code(
                            mobile = cache?.mobile.orEmpty(),
                            userId = Constant.uid,
                            channel = Constant.sourceChannel,
                            subChannel = Constant.channel,
                            pageName = javaClsName::class.simpleName!!,
                            source = javaClsName::class.qualifiedName!!,
                            eventName = "view_page",
                            eventChildCode = "",
                            provinceName = cache?.province.orEmpty(),
                            trigger = "用户打开APP页面算一次正常访问曝光",
                            prevPage = "",
                            nextPage = "",
                            subStatus = (cache?.membershipStatus).toString(),
                            isLogin = (cache?.loginType).toString(),
                            ip = Constant.IP_ADDRESS,
                            isp = ispName,
                            appVersion = appVersionName
                        )
                    )
                }
            }catch (_: Exception){
                //ignore
            }
        }
    }
    /**
     * 统计点击事件
     * @param t:实例对象
     * @param eventName:事件名称
     * @param detailsJson:详情信息
     * @param trigger:按钮描述
     * @param prevPage:上一个Activity
     * @param nextPage:下一个Activity
     */
    private var jobClickEvent: Job? = null
    /**
     * Each call replaces jobClickEvent without cancelling the earlier job, so several events can
     * be in flight at once.
     */
    fun <T> insertCodeClickEvent(
        t: T,
        eventName: String,
        detailsJson: String,
        trigger: String,
        prevPage: String,
        nextPage: String
    ) {
        jobClickEvent = lifecycleScope.launch {
            // The ISP, IP, cache and version are read on the calling (main) dispatcher before the
            // switch to IO, unlike in the page-visit method.
            val ispName = MobilUtil.getIspName(mContext)
            if (Constant.IP_ADDRESS.isEmpty()) {
                Constant.IP_ADDRESS = IPUtil.getLocalIpAddress(mContext)
            }
            val cache = UserInfoCache.getCache(mContext)
            val appVersionName = AppVersionUtil.getAppVersionName(mContext)
            // Only the request runs on IO; errors from the lookups above are not caught by this
            // try.
            withContext(Dispatchers.IO) {
                try {
                    // A null t sends nothing, and pageName and source come from t's class, not
                    // from this fragment.
                    t?.run {
                        RetrofitClient.getCodeInstance().apiService.insertCode(
                            ApiService.Code(
                                mobile = cache?.mobile.orEmpty(),
                                userId = Constant.uid,
                                channel = Constant.sourceChannel,
                                subChannel = Constant.channel,
                                pageName = this::class.simpleName,
                                source = this::class.qualifiedName,
                                eventName = eventName,
                                eventChildCode = detailsJson,
                                provinceName = cache?.province.orEmpty(),
                                trigger = trigger,
                                prevPage = prevPage,
                                nextPage = nextPage,
                                subStatus = (cache?.membershipStatus).toString(),
                                isLogin = (cache?.loginType).toString(),
                                ip = Constant.IP_ADDRESS,
                                isp = ispName,
                                appVersion = appVersionName
                            )
                        )
                    }
                } catch (e: Exception) {
                    // The failure is only printed, so the caller never learns that the event was
                    // lost.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 显示Toast
     */
    fun toast(text: String) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        MyToast(requireContext(), text).show()
    }

    /**
     * 显示加载框
     */
    private var loadingDialog: LoadingDialog? = null
    fun showLoadingDialog(content: String = "") {
        // Any earlier dialog is dismissed first, so only the newest stays on screen and
        // dismissLoadingDialog reaches it.
        loadingDialog?.dismiss()
        // The reference is kept so that dismissLoadingDialog can close this exact dialog later.
        loadingDialog = LoadingDialog(requireContext(), content).apply {
            show()
        }
    }
    /**
     * 隐藏加载框
     */
    fun dismissLoadingDialog() {
        // The field is not cleared, so a second call dismisses the same dialog again.
        loadingDialog?.dismiss()
    }

    /**
     * 计算短剧剧集列表接口的 pageNo (每页 8 集)
     */
    fun calculatePageNo(episodeNum:Int):Int{
        // Ceiling division by the page size of 8, with episodeNum 1-based: 8 gives 1, 9 gives 2,
        // 16 gives 2 and 17 gives 3; 0 gives 0.
        return if ((episodeNum % 8) == 0)
            episodeNum / 8
        else
            episodeNum / 8 + 1
    }

    /**
     * 获取这个短剧某一页剧集的播放地址, 并打开播放页
     * id:该短剧id
     * episodeNum:从0开始, 该短剧剧集的第一集集数为1, 类推
     * progressSeconds:播放进度的秒数
     */
    fun getShortDramaEpisodesList(id: String, pageNo: Int = 1, episodeNum: Int = 0, fromPage: String, isTeenager: Boolean = false, progressSeconds: Long = 0L){
        // The steps are: show the dialog, fetch the episode page, fetch the URLs, merge them, then
        // open the player, or toast on failure.
        lifecycleScope.launch {
            try {
                // The finally block dismisses this dialog on every path, including the early
                // return on an empty URL list.
                showLoadingDialog()
                //查询该短剧数据
                val dramaResult = withContext(Dispatchers.IO) {
                    // pageSize 8 matches the page size used by calculatePageNo.
                    return@withContext RetrofitClient.getInstance().apiService.getShortDramaEpisodesList(
                        id = id,
                        userId = Constant.uid,
                        pageNo = pageNo,
                        pageSize = 8)
                }
                if(dramaResult.success){
                    // A result of any other type throws ClassCastException, which the outer catch
                    // turns into a toast.
                    val shortDramaData = dramaResult.result as ShortDrama
                    val video_id_list = ArrayList<String>().apply {
                        shortDramaData.episodeList.forEach {
                            add(it.id)
                        }
                    }
                    //拿 drama_id 和 当前页的所有 该短剧剧集idlist 拿 当前这一页 所有集数的 视频地址
                    val episodeInfo = ApiService.EpisodeInfo(dramId = shortDramaData.id, userId = Constant.uid, episodeIds = video_id_list)
                    val playerResult = withContext(Dispatchers.IO){
                        RetrofitClient.getInstance().apiService.getPlayUrl(body = episodeInfo)
                    }
                    if(playerResult.success){
                        // If the element type does not match, the unchecked cast only fails later,
                        // when an element is used in the loop.
                        val episodeResourcesList: ArrayList<EpisodeResource> = playerResult.result as ArrayList<EpisodeResource>
                        // An empty list stops here before any intent is built, and the dialog is
                        // still dismissed.
                        if(episodeResourcesList.size == 0){
                            MyToast(mContext, "获取视频地址失败").show()
                            return@launch
                        }
                        // Each episode is scanned against every resource, and the break stops at
                        // the first one whose episodeId matches.
                        shortDramaData.episodeList.forEach { episode ->
                            for (playUrl in episodeResourcesList) {
                                if(episode.id == playUrl.episodeId){
                                    episode.fileType = playUrl.fileType
                                    episode.m3u8PlayUrl = playUrl.m3u8PlayUrl
                                    // episodeNum is 0-based but episode.episodeNum is 1-based. For
                                    // example, episodeNum 2 places progressSeconds on episode 3,
                                    // and only when the value is positive.
                                    if (episode.episodeNum == episodeNum + 1 && progressSeconds > 0L){
                                        episode.progressSeconds = progressSeconds
                                    }
                                    break
                                }
                            }
                            // 这一集没有 m3u8地址, 则把这一集的 播放资源类型 改为 -1
                            if(episode.m3u8PlayUrl.isNullOrEmpty()){ episode.m3u8PlayUrl = ""; episode.fileType = -1 }
                        }
                        val intent = Intent(mContext, PlayerShowActivity::class.java)
                        // The player receives the simplified list, the 0-based start index, the
                        // teenager flag and the source page under these string keys.
                        intent.putParcelableArrayListExtra("SimpleDramaList", shortDramaData.convertToSimpleDrama())
                        intent.putExtra("playstartNum",episodeNum)
                        intent.putExtra("IS_TEENAGER",isTeenager)
                        intent.putExtra("from_page", fromPage)
                        startActivity(intent)
                    }else{
                        // Constant.firstPlayerPosition is reset to 0 whenever the URL request
                        // fails.
                        Constant.firstPlayerPosition = 0L
                        MyToast(mContext, "播放地址加载失败：${playerResult.code} ${playerResult.message}").show()
                    }
                }else{
                    // The same reset happens when the episode request reports failure.
                    Constant.firstPlayerPosition = 0L
                    MyToast(mContext, dramaResult.message).show()
                }
            }catch (e: Exception){
                // The same reset is applied for any thrown exception, and its message is shown to
                // the user.
                Constant.firstPlayerPosition = 0L
                MyToast(mContext, "加载异常 ${e.message}").show()
            }finally {
                // Runs after success, failure, an exception or the early return alike.
                dismissLoadingDialog()
            }
        }
    }
}
