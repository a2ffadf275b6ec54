/*
 * Runs the coin and welfare center screen. It loads the welfare task list from the backend, turns
 * each task into a CoinTaskAdapter row or a section of its own (the sign-in child fragment, the
 * watch-drama child fragment or the draggable box), and sends row taps through onClickEventType
 * into login, VIP, share, dialog or rewarded-video flows. These flows share mutable fields:
 * per-task CoinTaskDetail caches, Deferred task details, the watch-ad doubling counters, and two
 * Timers whose ticks TimeHandler turns into view updates. onCreateView must run first, because it
 * creates binding, mHandler and networkTimeDeferred, which later calls read or await. onResume and
 * onHiddenChanged refresh balances and task states, and a new day, user or channel triggers a full
 * reload.
 */
package com.telmelio.duanjuapp.coins

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.addWidget.addWidget
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.coins.bean.CoinRecordData
import com.telmelio.duanjuapp.coins.bean.CoinTask
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.AddWidget
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.Booking
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.CoinRain
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.DailyFlop
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.Eat
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.FinishFiveDrama
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.Share
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.WatchTheAD
import com.telmelio.duanjuapp.coins.bean.InviteRewardConfig
import com.telmelio.duanjuapp.coins.bean.InviteTaskBean
import com.telmelio.duanjuapp.coins.bean.RewardConfig
import com.telmelio.duanjuapp.coins.bean.TaskBean
import com.telmelio.duanjuapp.coins.bean.TaskState
import com.telmelio.duanjuapp.coins.bean.WatchAdRewardExtra
import com.telmelio.duanjuapp.coins.booking.BookingDialog
import com.telmelio.duanjuapp.coins.coinexchange.CoinExchangeActivity
import com.telmelio.duanjuapp.coins.coinexchange.CoinExchangeRecordActivity
import com.telmelio.duanjuapp.coins.coinexchange.CoinHomeFlipperBannerAdapter
import com.telmelio.duanjuapp.coins.dialog.CoinSuccessDialog
import com.telmelio.duanjuapp.coins.dialog.OpenCoinBoxDialog
import com.telmelio.duanjuapp.coins.dialog.WatchAdAgainDialog
import com.telmelio.duanjuapp.coins.eatTime.EatTimeDialog
import com.telmelio.duanjuapp.coins.eatTime.EatTimeUtils
import com.telmelio.duanjuapp.coins.eatTime.MealActionType
import com.telmelio.duanjuapp.coins.flipCard.FlipCardDialog
import com.telmelio.duanjuapp.coins.inviteuser.cash.InviteUserCashActivity
import com.telmelio.duanjuapp.coins.inviteuser.getvip.InviteUserActivity
import com.telmelio.duanjuapp.coins.redpacketrain.RedPacketRainDialog
import com.telmelio.duanjuapp.coins.signin.SignItemFragment
import com.telmelio.duanjuapp.coins.watchDrama.WatchDramaFragment
import com.telmelio.duanjuapp.coins.withdrawal.MyProfitActivity
import com.telmelio.duanjuapp.databinding.FragmentCoinsBinding
import com.telmelio.duanjuapp.homepage.MainActivity
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.RewardVideoAdLoadHelper
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.OpenVipActivity
import com.telmelio.duanjuapp.mine.OpenVipTypeHelper
import com.telmelio.duanjuapp.mine.WebActivity
import com.telmelio.duanjuapp.utils.AbScreenUtils
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.TimeUtils
import com.telmelio.duanjuapp.utils.getDeviceManufacturer
import com.telmelio.duanjuapp.widget.ShareDialog
import com.youth.banner.listener.OnBannerListener
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * isHome decides where goToWatchDrama navigates: true means the host is MainActivity and its tab
 * methods are used, false means the host is CoinsActivity, which is finished. Creating the
 * fragment with a value that does not match its host makes those casts fail.
 */
class CoinsFragment(val isHome: Boolean = true) : BaseFragment(), View.OnClickListener {
    companion object {
        /**
         * Uses the default isHome = true, so it suits hosting inside MainActivity only.
         */
        fun newInstance() = CoinsFragment()
    }
    /**
     * Assigned in onCreateView; every method that touches views, including the coroutines and
     * TimeHandler, assumes the view has been created.
     */
    lateinit var binding: FragmentCoinsBinding
    /**
     * While true, taps on the CoinRain row return at once; updateCoinRainTaskState and TimeHandler
     * set it while a countdown runs and clear it when the countdown reaches zero.
     */
    private var isCoinRainTaskStartTime = false//coinRainTask开始计时
    /**
     * Built in onCreateView on the main looper, so the view changes made in
     * TimeHandler.handleMessage run on the UI thread.
     */
    lateinit var mHandler: TimeHandler
    private var sp: SharedPreferencesHelper? = null
    private var signItemFragment: SignItemFragment? = null
    private var watchDramaFragment: WatchDramaFragment? = null

    /**
     * Holds the meal-subsidy task detail and state that updateTaskState(Eat) and the Eat click
     * branch read; released in onDestroy.
     */
    var eatTimeUtils: EatTimeUtils? = null
    /**
     * The dialog last shown by showGetCoinSuccessDialog; loadRewardVideoAdByDouble dismisses it,
     * re-shows it and rewrites its texts between doubling rounds.
     */
    private var coinSuccessDialog: CoinSuccessDialog? = null
    /**
     * Count of doubling ads finished in the current chain; compared against watchAdCountAll and
     * reset to 0 when the chain ends.
     */
    private var watchAdCounts = 0
    /**
     * Base coin amount for the next doubling round; loadRewardVideoAdByDouble rewards twice this
     * value and then stores that reward back here, so each round doubles the previous one.
     */
    private var watchAdCoins = 0
    /**
     * Running total shown in the final "累计" dialog: seeded from the first reward (or
     * hasGetCoinsCount), then increased by each doubling reward.
     */
    private var watchAdCoinsTotal = 0
    /**
     * Number of doubling ads the current chain allows; once watchAdCounts reaches it the chain
     * ends and all doubling fields are cleared.
     */
    private var watchAdCountAll = 0
    /**
     * Set once a success dialog has been rebuilt in the middle of a chain; while true,
     * showGetCoinSuccessDialog leaves watchAdCoinsTotal alone so the running total is not
     * reseeded.
     */
    private var hasShowSuccessDialogAfterWatch = false

    /**
     * True while the box countdown runs; the box click listener returns early while it is set, and
     * TimeHandler clears it when the remaining seconds reach zero.
     */
    private var isBoxTaskStartTime = false///boxTask开始计时
    /**
     * lateinit and never assigned in this class; TimeHandler reads it inside a try so that an
     * uninitialised access is caught there.
     */
    internal lateinit var openCoinBoxDialog: OpenCoinBoxDialog
    /**
     * Task detail caches used by the click branches; a null value makes the matching branch return
     * without doing anything.
     */
    var boxGetCoinTaskInfo: CoinTaskDetail? = null//开宝箱获得金币
    var coinRainGetCoinTaskInfo: CoinTaskDetail? = null//金币雨
    var shareGetCoinTaskInfo: CoinTaskDetail? = null//分享获得金币
    /**
     * Checked first by the Share branch: when true, the tap only shows "任务已完成". Its current value
     * is also handed to the login callbacks.
     */
    var shareGetCoinTaskComplete: Boolean = false //分享获得金币的页面 是不是完成
    var watchAdGetCoinTaskInfo: CoinTaskDetail? = null//看广告获得金币
    /**
     * Base amount for the "watch again" offer in loadRewardVideoAd's isAgain branch; reset to 0
     * after the final cumulative dialog.
     */
    var watchAdGetCoinsCount = 0
    /**
     * Ad id kept for the doubling chain; cleared together with the other doubling fields when the
     * chain ends.
     */
    private var watchAdId = ""
    /**
     * Ad code id for the doubling chain. While it is empty, the dialog confirm button first
     * fetches ad info through getAdDataById instead of loading a video directly.
     */
    internal var watchAdCodeId = ""
    /**
     * timer drives the box countdown and timer2 the coin-rain countdown; both tick once per second
     * and are cancelled in onDestroy.
     */
    var timer: Timer? = null
    var timer2: Timer? = null
    private var timerTask: TimerTask? = null
    private var timerTask2: TimerTask? = null
    /**
     * Set by updateTaskState(AddWidget) from the stored completion date; the AddWidget branch of
     * onClickEventType returns while it is false.
     */
    private var isCanAddWidget: Boolean = false  //是否可以添加组件
    /**
     * Detail from the last AddWidget refresh; submitAddWidgetCoinCount takes the reward count and
     * task id from it.
     */
    private var addWidgetTaskDetail: CoinTaskDetail? = null
    /**
     * Invite task picked for the floating card by initInviteTaskRv; its inviteType (2 or 3)
     * decides which invite page toInviteTv opens.
     */
    private var floatInviteBean: InviteTaskBean? = null
    /**
     * Reassigned each time updateTaskState(Booking) runs, and awaited by the Booking click branch,
     * so a tap reuses the latest request; before the first refresh it is null and the tap shows
     * "无法获取任务详情".
     */
    private var bookingTaskDeferred: Deferred<CoinTaskDetail?>? = null
    private var watchTheADDeferred: Deferred<CoinTaskDetail>? = null
    /**
     * Same pattern for DailyFlop: written by updateTaskState(DailyFlop) and awaited on tap.
     */
    private var dailyFlopTaskDeferred: Deferred<CoinTaskDetail?>? = null
    private var finishFiveDramaDeferred: Deferred<CoinTaskDetail>? = null

    /**
     * Started in onCreateView; the Booking button state and the Booking claim compare the booking
     * dates against this timestamp rather than re-requesting the time.
     */
    private lateinit var networkTimeDeferred: Deferred<Long>

    /**
     * Rows built by loadCoinTaskView from the latest task list; updateTaskState(Eat) walks it to
     * set each row's taskState.
     */
    var coinTaskList: ArrayList<CoinTask>? = null
    /**
     * Created on the first successful loadTaskInfo; updateTaskState returns immediately while it
     * is null, and the coin-rain methods dereference it with !!.
     */
    var adapter: CoinTaskAdapter? = null
    /**
     * Created on the first playCoinAudio call and released in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null

    // Result code MY_PROFIT_RESULT_CODE may ask to continue with watching a drama
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != 1100 && result.resultCode == Constant.MY_PROFIT_RESULT_CODE) {
                // Only the MY_PROFIT_RESULT_CODE case reads the returned Intent; a missing Intent
                // or extra means no navigation.
                val data = result.data
                if (data != null && data.getBooleanExtra("goWatchDrama", false)) {
                    goToWatchDrama()
                }
            }
            // Result code 999 refreshes the WatchTheAD task.
            if (result.resultCode == 999) {
                updateTaskState(CoinTaskType.WatchTheAD)
            }
            // Refresh the coin count when returning from the profit page. This runs whatever
            // result code the page returns, so the coin count is refreshed even when the user
            // just backs out.
            getAllCoinCount()
            getTaskDetail(-1, false)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class is called first, then binding is inflated; everything below this point
        // depends on binding existing.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCoinsBinding.inflate(inflater, container, false)
        // Registered once per view and unregistered in onDestroyView, so a recreated view
        // registers again without a duplicate subscription.
        EventBus.getDefault().register(this)
        eatTimeUtils = EatTimeUtils(mContext, lifecycleScope)
        addClickListener()
        // Task rows, the invite list and the banner are started here; the network calls run in
        // lifecycleScope coroutines, so this method returns before any data arrives.
        loadTaskInfo()
        //加载邀请列表
        getInviteTaskList()
        mHandler = TimeHandler(Looper.getMainLooper(), this)
        //从网络获取时间
        networkTimeDeferred = lifecycleScope.async {
            loadCurrentTime()
        }
        initFlipperBanner()
        addScrollListener()
        // Logs a page exposure event once per created view.
        insertCodeClickEvent(this,
            "wealfare_view", "", "福利中心页面曝光", "", ""
        )//福利中心页面曝光
        return binding.root
    }

    override fun onResume() {
        // Every resume refreshes both balances, checks whether the user or channel changed,
        // switches the header between logged-in and logged-out layouts, and finally checks for a
        // day change.
        super.onResume()
        getAllCoinCount()
        getCashProfitCount()
        handleUserInfoChange()
        //判断出是否登录，如果没有登录就隐藏金额，同时改个显示
        if (UserInfoCache.getCache(mContext) == null) {
            binding.layout01.visibility = View.INVISIBLE
            binding.layout03.visibility = View.VISIBLE
            binding.topToExchangeTv.text = "去登录"
        } else {
            binding.layout01.visibility = View.VISIBLE
            binding.layout03.visibility = View.INVISIBLE
            binding.topToExchangeTv.text = "去提现"
        }

        // Runs last so that a day change can reload tasks after the user/channel check.
        handelDayRefresh()
    }

    //处理新手任务
    suspend fun dealNewUserTask() {
        // Awaits a fresh NewUserWelfare detail; a failed or empty request returns without touching
        // the card.
        val newUserTaskInfo = justGetTaskDetailFromNetwork(CoinTaskType.NewUserWelfare.value).await()
        ?: return
        val info = newUserTaskInfo.taskRewardParamsDTO
        // Without reward params, both texts are hidden but the card itself stays visible unless
        // the log check below hides it.
        if (info == null) {
            binding.textNewUserTaskMoneyCount.visibility = View.GONE
            binding.textNewUserTaskInfo.visibility = View.GONE
        } else {
            binding.textNewUserTaskMoneyCount.visibility = View.VISIBLE
            binding.textNewUserTaskInfo.visibility = View.VISIBLE
            // The reward count is divided by 100 and shown in yuan, e.g. taskRewardCount 150 shows
            // "1.5元".
            val moneyCount = (info.taskRewardCount.toFloat() / 100).toString() + "元"
            binding.textNewUserTaskMoneyCount.text = moneyCount
            // A watch time of zero means nothing has been watched yet, so the full required
            // minutes are shown.
            if (Constant.watchDramaTime == 0L) {
                val needWatchTheDrama = info.dramaWatchingTime
                val rewardMoney = info.taskRewardCount.toFloat() / 100
                binding.textNewUserTaskInfo.text =
                    "今日看剧${needWatchTheDrama}分钟，立得" + rewardMoney + "元"
            } else {
                val currentWatchedDrama =
                    (Constant.watchDramaTime / 1000L / 60).toInt()//ms to min
                val needToWatchDrama = info.dramaWatchingTime
                val leftTime = needToWatchDrama - currentWatchedDrama
                if (leftTime > 0) {
                    val rewardMoney = info.taskRewardCount.toFloat() / 100
                    binding.textNewUserTaskInfo.text =
                        "今日继续看剧${leftTime}分钟，立得" + rewardMoney + "元"
                } else {
                    // leftTime is zero or below here; a configured time of zero means no
                    // requirement was set, otherwise the task is shown as completed.
                    if (needToWatchDrama == 0) {
                        binding.textNewUserTaskInfo.text = "当前任务未设定任务时间"
                    } else {
                        binding.textNewUserTaskToGet.text = "立即提现"
                        binding.textNewUserTaskToGet.setTextColor(mContext.resources.getColor(R.color.white))
                        binding.textNewUserTaskToGet.setBackgroundResource(R.drawable.shape_bg_red_8)
                        val rewardMoney = info.taskRewardCount.toFloat() / 100
                        val needExchangeInfo = "恭喜完成任务！${rewardMoney}元现金已到账！"
                        binding.textNewUserTaskInfo.text = needExchangeInfo
                    }
                }
            }
        }
        //处理卡片右下角的样式，判断是否获得
        val logList = newUserTaskInfo.taskLogList
        // Exactly one log entry decides the button style from its status; zero or several entries
        // hide the whole new-user card. This block runs after the text logic above, so it can
        // overwrite the button set there.
        if ((logList?.size ?: 0) == 1) {
            val status = logList!![0].status
            if (status == 1) {//已完成
                binding.textNewUserTaskToGet.text = "立即提现"
                binding.textNewUserTaskToGet.setTextColor(mContext.resources.getColor(R.color.white))
                binding.textNewUserTaskToGet.setBackgroundResource(R.drawable.shape_bg_red_8)
                // info can be null here because the branch above does not return; the reward then
                // shows as 0.0.
                val rewardMoney = (info?.taskRewardCount ?: 0).toFloat() / 100
                val needExchangeInfo = "恭喜完成任务！${rewardMoney}元现金已到账！"
                binding.textNewUserTaskInfo.text = needExchangeInfo
            } else {
                binding.textNewUserTaskToGet.text = "去看剧"
                binding.textNewUserTaskToGet.setTextColor(mContext.resources.getColor(R.color.checked_red))
                binding.textNewUserTaskToGet.setBackgroundResource(R.drawable.shape_bg_pink_8)
            }
        } else {
            binding.layoutNewUserWelfare.visibility = View.GONE
        }
    }

    private fun handelDayRefresh() {
        // The "lastDay" preference stores the last day seen. On first use it is only written;
        // afterwards a positive compareToDate result counts as a new day, which triggers a full
        // task and invite reload.
        val lastDate = SharedPreferencesHelper(mContext).getString("lastDay")
        val currentDate = TimeUtils.getTodayDate()
        if (lastDate.length > 0) {
            if (TimeUtils.compareToDate(currentDate, lastDate) > 0) {//跨天了，页面数据需要重新加载，并记录最新时间
                loadTaskInfo()
                getInviteTaskList()
                SharedPreferencesHelper(mContext).putString("lastDay", currentDate)
            }
        } else {
            SharedPreferencesHelper(mContext).putString("lastDay", currentDate)
        }
    }

    /**
     * 用户或渠道变化时重新加载任务数据
     */
    private fun handleUserInfoChange() {
        // UID is compared first; the channel is checked only when the UID is unchanged or has not
        // been stored yet. An empty stored value, as on first use, does not trigger a refresh.
        val preUID = SharedPreferencesHelper(mContext).getString("UID")
        var needRefresh = false
        if (preUID.isNotEmpty() && preUID != Constant.uid) {
            needRefresh = true
        } else {//判断sourceChannel
            val preSourceChannel = SharedPreferencesHelper(mContext).getString("sourceChannel")
            if (preSourceChannel.isNotEmpty() && preSourceChannel != Constant.sourceChannel) {
                needRefresh = true
            }
        }
        if (needRefresh) {
            loadTaskInfo()
            getInviteTaskList()
        }
        // Both values are written every time, so the next check compares against this visit.
        SharedPreferencesHelper(mContext).putString("UID", Constant.uid)
        SharedPreferencesHelper(mContext).putString("sourceChannel", Constant.sourceChannel)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Called when the fragment is shown or hidden through show/hide transactions; the refresh
        // below runs only when it becomes visible.
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (UserInfoCache.getCache(mContext) == null) {
                binding.layout01.visibility = View.INVISIBLE
                binding.layout03.visibility = View.VISIBLE
                binding.topToExchangeTv.text = "去登录"
            } else {
                binding.layout01.visibility = View.VISIBLE
                binding.layout03.visibility = View.INVISIBLE
                binding.topToExchangeTv.text = "去提现"
            }
            //观看短剧金币任务开关判断
            if (null != watchDramaFragment) {
                lifecycleScope.launch {
                    val watchDramaTaskDetail = watchDramaFragment!!.loadWatchDramaTaskDetail()
                    val coinTaskDetail = watchDramaTaskDetail.await()
                    if (null != coinTaskDetail) {
                        // The fetched detail is also stored in the global
                        // Constant.watchDramaCoinsTaskDetail so that code outside this fragment
                        // can read it.
                        Constant.watchDramaCoinsTaskDetail = coinTaskDetail
                        binding.layoutWatchDramas.visibility = View.VISIBLE
                        watchDramaFragment?.updateCoinTaskDetail(coinTaskDetail)
                    } else {
                        binding.layoutWatchDramas.visibility = View.GONE
                    }
                }
            }
            //每次开始页面刷新状态
            updateTaskState(CoinTaskType.Eat)
            updateTaskState(CoinTaskType.Booking)
            updateTaskState(CoinTaskType.DailyFlop)
            // The widget task row is added only on Huawei devices in loadCoinTaskView, so its
            // state is refreshed under the same manufacturer check.
            if (getDeviceManufacturer().contains("huawei", true)) {
                updateTaskState(CoinTaskType.AddWidget)
            }
            getTaskDetail(CoinTaskType.FinishFiveDrama.value)
            getTaskDetail(CoinTaskType.WatchTheAD.value)
            getTaskDetail(CoinTaskType.Share.value)
            //刷新用户信息
            handleUserInfoChange()
            handelDayRefresh()
            //新用户福利
            lifecycleScope.launch {
                try {
                    // The whole task list is fetched again only to see whether NewUserWelfare is
                    // configured; any exception leaves the card's visibility as it was.
                    val result = RetrofitClient.getInstance().apiService.welfareTaskList(Constant.uid)
                    if (result.success) {
                        val taskResult = result.result as ApiService.TaskResult
                        val welfareTask = taskResult.welfareConfigCacheList.find {
                            it.taskType == CoinTaskType.NewUserWelfare.value
                        }
                        if (null != welfareTask) {//开启
                            binding.layoutNewUserWelfare.visibility = View.VISIBLE
                            dealNewUserTask()
                        } else {
                            binding.layoutNewUserWelfare.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun initFlipperBanner() {
        // Vertical flipping, no manual swipes, 1500 ms between flips; the banner advances by
        // itself.
        binding.viewFlipperBanner.setOrientation(1)
        binding.viewFlipperBanner.viewPager2.isUserInputEnabled = false //禁止手动滑动
        binding.viewFlipperBanner.setScrollTime(1500)
        val mLabels = arrayListOf<String>()
        // Only one label is added, so taps arrive with position 0.
        mLabels.add("次日凌晨，金币自动兑换成现金")
        val bannerListener : OnBannerListener<String> =
            OnBannerListener { data, position ->
                when (position) {
                    // Position 0 opens the profit page through activityResultLauncher, so
                    // returning from it refreshes balances; logged-out users are sent to one-key
                    // login instead.
                    0 -> {//跳转到我的收益页面
                        if (UserInfoCache.getCache(mContext) != null) {
                            activityResultLauncher.launch(Intent(mContext, MyProfitActivity::class.java))
                        } else {
                            toast("请先登录")
                            startOneKeyLogin()
                        }
                    }
                    1 -> {//跳转到金币兑换页面
                        if (UserInfoCache.getCache(mContext) != null) {
                            startActivity(Intent(requireContext(), CoinExchangeActivity::class.java))
                        } else {
                            toast("请先登录")
                            startOneKeyLogin()
                        }
                    }
                    else -> {}
                }
            }
        val flipperBannerAdapter = CoinHomeFlipperBannerAdapter(mLabels)
        flipperBannerAdapter.setOnBannerListener(bannerListener)
        binding.viewFlipperBanner.setAdapter(flipperBannerAdapter)
    }

    /**
     * 网络请求获取当前可用金币总数
     */
    fun getAllCoinCount() {
        lifecycleScope.launch {
            try {
                // Requests the coin balance (arguments 1, 1). The big number shows the balance cut
                // to an integer; the top bar shows 0 while logged out even when the request
                // succeeds. A failed request leaves both texts unchanged.
                val result = RetrofitClient.getInstance()
                    .apiService.getAllCoinCount(Constant.uid, 1, 1)
                if (result.success) {
                    val resultBean = result.result as CoinRecordData
                    binding.textCoinCount.text = resultBean.currentBalance.toInt().toString()
                    if (UserInfoCache.getCache(mContext) == null) {
                        binding.topAllCoinTv.text = "0金币"
                    } else {
                        binding.topAllCoinTv.text = "${resultBean.currentBalance.toInt()}金币"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun getCashProfitCount() {
        lifecycleScope.launch {

            try {
                // Same endpoint with a fourth argument 3 for the cash balance. The value is
                // divided by 100, e.g. 1234 shows "12.34"; a whole value such as 100 shows "1.0"
                // because Float.toString is used.
                val cashFlowResultBean = RetrofitClient.getInstance().apiService.getAllCoinCount(
                    Constant.uid,
                    1,
                    1,
                    3
                )
                if (cashFlowResultBean.success) {
                    binding.textMoneyCount.text = (cashFlowResultBean.result.currentBalance.toFloat()/100).toString()
                    if (UserInfoCache.getCache(mContext) != null) {

                        binding.topCashProfitTv.text =
                            (cashFlowResultBean.result.currentBalance.toFloat()/100).toString() + "元"

                    }else{
                        // The logged-out top bar shows a fixed zero amount no matter what the
                        // request returned.
                        binding.topCashProfitTv.text = "0.00元"
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadTaskInfo() {
        lifecycleScope.launch {

            try {
                // Loads the welfare task list. An unsuccessful response and a thrown exception
                // show different toasts, and both keep the existing rows.
                val coinTaskResultBean = RetrofitClient.getInstance().apiService.welfareTaskList(
                    Constant.uid
                )
                if (!coinTaskResultBean.success) {
                    MyToast(mContext, "任务数据加载失败").show()

                } else {
                    // loadCoinTaskView suspends while it fetches some task details and also shows
                    // or hides the sign-in, drama and box sections as a side effect.
                    coinTaskList = loadCoinTaskView(
                        coinTaskResultBean.result.welfareConfigCacheList
                    )
                    // The adapter and layout manager are created on the first load only; later
                    // loads notify the existing adapter.
                    if (adapter == null) {
                        adapter = CoinTaskAdapter(
                            mContext,
                            coinTaskList!!
                        )
                        binding.taskLayout.adapter = adapter
                        binding.taskLayout.layoutManager =
                            LinearLayoutManager(mContext)
                    } else {
                        adapter!!.notifyDataSetChanged()
                    }
                    /*点击事件的集合*/

                    adapter?.onClickEventType = { itemTaskData ->
                        TaskClickHandler(this@CoinsFragment).invoke(itemTaskData)
                    }
                    // 监听recyclerView数据加载完成
                    binding.taskLayout.viewTreeObserver
                        .addOnGlobalLayoutListener(TaskLayoutListener(this@CoinsFragment))
                    //新人任务是否有数据
                    if (coinTaskResultBean.result.welfareConfigCacheList.filter { welfareTaskCache ->
                            welfareTaskCache.taskType == CoinTaskType.NewUserWelfare.value
                        }.isEmpty()) {
                        binding.layoutNewUserWelfare.visibility = View.GONE
                    } else {
                        binding.layoutNewUserWelfare.visibility = View.VISIBLE
                        dealNewUserTask()
                    }
                }
            } catch (e: Exception) {
                MyToast(mContext, "任务数据加载异常").show()

            }
        }
    }


    private fun addSignItemFragment() {
        // The child fragment is added on the first call; later calls ask the existing one to
        // reload its detail instead of adding a second copy.
        if (signItemFragment == null) {
            signItemFragment = SignItemFragment()
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.layoutSignIn, signItemFragment!!)
            transaction.commit()
        } else {
            if (signItemFragment != null) {
                signItemFragment!!.getTaskDetail(false)
            }
        }
        // Listeners are reassigned on every call. This one plays the coin sound and logs an event
        // only for SignTask, but refreshes the coin balance for any task type.
        signItemFragment?.onSignUpdateListener = { coinsCount: Int, coinTaskType: Int ->
            if (coinTaskType == CoinTaskType.SignTask.value) {
                playCoinAudio()
                // 插入签到金币获取事件
                insertGetCoinsEvent(CoinTaskType.SignTask, coinsCount)
            }
            getAllCoinCount()
        }
        // After a re-sign: when dailyTaskDetail is 1 the rewarded video starts at once; otherwise,
        // with ads switched on, a success dialog offers doubling and dailyTaskDetail becomes the
        // number of doubling ads allowed. The text argument is passed on as the ad id.
        signItemFragment?.onReSignSuccess = { coinsCount: Int, text: String, dailyTaskDetail: Int ->
            insertGetCoinsEvent(CoinTaskType.SignTask, coinsCount)
            getAllCoinCount()
            if (dailyTaskDetail == 1) {
                watchAdGetCoins(
                    coinsCount,
                    text,
                    AdPositionEnum.SignIn.value,
                    false
                )
            } else {
                if (Constant.adSwitchStatue == 1) {
                    showGetCoinSuccessDialog(
                        "签到成功，恭喜您获得",
                        coinsCount,
                        text,
                        "看视频金币翻倍",
                        true,
                        dailyTaskDetail
                    )
                    playCoinAudio()
                } else {
                    // With ads switched off, a plain success dialog is shown without a doubling
                    // offer.
                    showGetCoinSuccessDialog("签到成功，恭喜您获得", coinsCount)
                }

            }

        }
    }

    private fun addWatchDramaFragment(coinTaskDetail: CoinTaskDetail) {
        // Added once into layoutWatchDramas; later calls only push the new detail into the
        // existing child.
        if (watchDramaFragment == null) {
            watchDramaFragment =
                WatchDramaFragment(coinTaskDetail)
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.layoutWatchDramas, watchDramaFragment!!)
            transaction.commit()
        }

        watchDramaFragment?.coinTaskDetail = coinTaskDetail
        watchDramaFragment?.updateWatchDramaCoinsCount(mContext)
        // The child's "get coins" action goes to the home tab (isToHome = true) rather than to the
        // drama tab.
        watchDramaFragment?.goToGetCoin = fun() {
            goToWatchDrama(true)
        }
    }


    private suspend fun loadCoinTaskView(taskBeanList: ArrayList<TaskBean>): ArrayList<CoinTask>{
        //按照api返回的列表预办显示
        binding.layoutSignIn.visibility = View.GONE
        binding.boxFloatLayout.visibility = View.GONE
        val list = ArrayList<CoinTask>()
        taskBeanList.forEach {
            if(it.taskType == CoinTaskType.WatchDrama.value){//看短剧
                // This request suspends the loop, so tasks after WatchDrama are handled only after
                // it finishes; any failure or unsuccessful response hides the drama section.
                val result : CoinTaskDetail? = try {
                    RetrofitClient.getInstance().apiService.getWelfareTaskDetail(
                        Constant.uid, CoinTaskType.WatchDrama.value
                    ).let { if(it.success)it.result else null }
                } catch (e: Exception) {
                    null
                }
                if (result != null){//有数据才展示
                    binding.layoutWatchDramas.visibility = View.VISIBLE
                    addWatchDramaFragment(result)
                }else{//没数据或请求失败不展示
                    binding.layoutWatchDramas.visibility = View.GONE
                }
            }else if(it.taskType == CoinTaskType.WatchTheAD.value){//看小视频领金币，在广告开关开了之后才展示
                // The ad row is built only when the global ad switch equals 1, and its detail
                // refresh is requested at the same time.
                if(Constant.adSwitchStatue == 1){
                    list.add(CoinTask(CoinTaskType.WatchTheAD,"看小视频领金币",
                        it.maxTaskRewardCount.toString(),"每天可点*次，已完成***","去领取"
                            ,it.userRange))
                    // getTaskDetail launches its own coroutine, so the detail arrives after this
                    // list has been returned.
                    getTaskDetail(CoinTaskType.WatchTheAD.value)
                }
            }else if(it.taskType == CoinTaskType.Share.value){//分享领金币
                list.add(CoinTask(CoinTaskType.Share,"分享领金币",
                    it.maxTaskRewardCount.toString(),"每天分享给朋友，领金币奖励***",
                    "去分享",it.userRange, infoRes = R.mipmap.big_coins))
                getTaskDetail(CoinTaskType.Share.value)
            }else if(it.taskType == CoinTaskType.Eat.value){//吃饭
                list.add(CoinTask(CoinTaskType.Eat,"吃饭补贴",
                    it.maxTaskRewardCount.toString(),"","去领取",it.userRange, titleRes = R.mipmap.eat))
            }else if(it.taskType == CoinTaskType.AddWidget.value){//添加手机桌面小组件，在华为手机上才展示
                if(getDeviceManufacturer().contains("huawei", ignoreCase = true)){
                    list.add(CoinTask(CoinTaskType.AddWidget,"添加桌面组件",
                        it.maxTaskRewardCount.toString(),"添加桌面小组件，领金币不错过","去添加",it.userRange))
                }
            }else if(it.taskType == CoinTaskType.FinishFiveDrama.value){//完看5部短剧
                // The row text shows the configured target, e.g. maxTaskRewardCount 5 gives a
                // progress of (0/5) until its detail updates the row.
                list.add(CoinTask(CoinTaskType.FinishFiveDrama,"看完5部短剧",
                    it.maxTaskRewardCount.toString(),"看完${it.maxTaskRewardCount}部短剧，达成看剧达人成就（0/${it.maxTaskRewardCount}）"
                    ,"去看剧",it.userRange))
                getTaskDetail(CoinTaskType.FinishFiveDrama.value)
            }else if(it.taskType == CoinTaskType.CoinRain.value){//金币红包雨
                list.add(CoinTask(CoinTaskType.CoinRain,"金币红包雨",it.maxTaskRewardCount.toString()
                    ,"一大波红包来袭，先到先得","去参加",it.userRange, titleRes =  R.mipmap.small_money, infoRes = R.mipmap.new_play))
                getTaskDetail(CoinTaskType.CoinRain.value)
            }else if (it.taskType == CoinTaskType.Booking.value){//预约领金币
                list.add(CoinTask(CoinTaskType.Booking,"预约领金币",it.maxTaskRewardCount.toString()
                    ,"今日预约，明日一键领金币","去预约",it.userRange))
            }else if (it.taskType == CoinTaskType.DailyFlop.value){//每日翻卡
                list.add(CoinTask(CoinTaskType.DailyFlop,"每日翻卡",it.maxTaskRewardCount.toString()
                    ,"每日翻卡得金币，欧气满满","去翻卡",it.userRange))
            }else if (it.taskType == CoinTaskType.SignTask.value){//签到
                // Sign-in is not a list row; it lives in its own child fragment.
                binding.layoutSignIn.visibility = View.VISIBLE
                addSignItemFragment()
            }else if (it.taskType == CoinTaskType.InviteUser.value){//邀请新用户领金币
                //此处不处理

            }else if (it.taskType == CoinTaskType.OpenBox.value){//开盲盒
                // The box is a floating view instead of a row; dragging is set up and its detail
                // is fetched.
                binding.boxFloatLayout.visibility = View.VISIBLE
                setupDragAndAttach()
                getTaskDetail(CoinTaskType.OpenBox.value)
            }
        }
        return list
    }

    private fun addClickListener() {
        // All of these views route to onClick, which switches on the view id.
        binding.apply {
            textRule.setOnClickListener(this@CoinsFragment)
            textActivityRule.setOnClickListener(this@CoinsFragment)
            layout02.setOnClickListener(this@CoinsFragment)
            toInviteTv.setOnClickListener(this@CoinsFragment)
            coinsCountLayout.setOnClickListener(this@CoinsFragment)
            coinsDayLayout.setOnClickListener(this@CoinsFragment)
            textLogin.setOnClickListener(this@CoinsFragment)
            topToExchangeTv.setOnClickListener(this@CoinsFragment)
            textNewUserTaskToGet.setOnClickListener(this@CoinsFragment)
        }
    }


    // Handles a tapped coin task by its type: checks limits and user range,
    // then opens the matching dialog or starts its flow.
    internal fun onClickEventType(coinTaskType: CoinTaskType) {
        when (coinTaskType) {
            Share -> {
                // An unloaded task detail means the tap does nothing at all, not even the click
                // event.
                val cTaskInfo = shareGetCoinTaskInfo ?: return    // 判断任务信息对象是否为null
                // 判断当前任务是否已完成
                if (shareGetCoinTaskComplete) {
                    toast("任务已完成")
                    return
                }

                insertTaskCLickEvent(coinTaskType)

                val context = mContext
                // userRange 0 means the task is open to nobody, so the tap is ignored after
                // logging the click.
                when (cTaskInfo.userRange) {
                    0 -> return
                    1 -> {    // 全部用户可见
                        val cache = UserInfoCache.getCache(context)    // 获取本地登录状态
                        if (cache == null) {
                            MyToast(context, "请先登录").show()
                            val scope = lifecycleScope
                            LoginHelper(scope).startOneKeyLogin(
                                context,
                                "福利中心",
                                ShareLoginCallback(shareGetCoinTaskComplete, context, this)    // 一键登录成功反检测登录状态
                            )    // 跳转到一键登录
                            return
                        }

                        insertTaskNextWindowEvent(coinTaskType)

                        ShareDialog(activity as Activity, isCoinShare = true).show()
                    }
                    2 -> {    // 会员用户可见
                        val cache = UserInfoCache.getCache(context)    // 获取本地登录状态
                        if (cache == null) {
                            MyToast(context, "请先登录").show()
                            val scope = lifecycleScope
                            LoginHelper(scope).startOneKeyLogin(
                                context,
                                "福利中心",
                                ShareVipLoginCallback(context, shareGetCoinTaskComplete, this) // 一键登录成功反检测登录状态
                            )    // 跳转到一键登录
                            return
                        }
                        // 判断用户会员状态
                        when (cache.membershipStatus) {
                            // membershipStatus 0 opens the VIP purchase page instead of sharing;
                            // any value other than 0 or 1 is treated as an error.
                            0      -> {    // 未成为会员跳转开通会员页面
                                context.startActivity(
                                    Intent(context, OpenVipActivity::class.java)
                                        .putExtra("prevPage", "CoinsFragment")
                                        .putExtra("fromPage", "福利中心")
                                )
                                return
                            }
                            1      -> {}    // 注册会员可见
                            else -> {
                                MyToast(context, "用户会员类型异常").show()
                                return
                            }
                        }

                        insertTaskNextWindowEvent(coinTaskType)

                        ShareDialog(activity as Activity, isCoinShare = true).show()
                    }
                    else -> {
                        MyToast(context, "任务使用范围未知").show()
                        return
                    }
                }
            }

            WatchTheAD -> {
                // Finished entries (status 1) are counted against the daily limit, e.g. limit 5
                // with five finished logs shows "明天再来哦". A missing detail ends the tap at the
                // limit check.
                val completeCount =
                    watchAdGetCoinTaskInfo?.taskLogList?.count { it.status == 1 } ?: 0
                if (completeCount >= (watchAdGetCoinTaskInfo?.taskRewardLimit ?: return)) {
                    toast("明天再来哦")
                    return
                }

                insertTaskCLickEvent(coinTaskType)

                // 任务返回的广告位ID
                val adId = watchAdGetCoinTaskInfo?.adId.takeIf { !it.isNullOrBlank() } ?: return

                // 计算奖励金币数
                val rewardCoins: Int = watchAdGetCoinTaskInfo?.taskRewardParamsDTO
                    ?.let {
                        // Type 2 picks a random count from start up to, but not including, end,
                        // e.g. 10 and 20 give 10 to 19; equal bounds give the start. Any other
                        // type uses the first list value, and a parse failure gives 0.
                        when (it.taskRewardCountType) {
                            2 -> {    // 奖励金币范围
                                val startCount = it.taskRewardStartCount
                                val endCount =
                                    watchAdGetCoinTaskInfo?.taskRewardParamsDTO?.taskRewardEndCount
                                        ?: 0
                                if (startCount == endCount) {
                                    startCount
                                } else {
                                    Random.nextInt(startCount, endCount)
                                }
                            }
                            else -> {    // 取奖励列表的第一个值
                                try {
                                    watchAdGetCoinTaskInfo?.taskRewardParamsDTO?.taskRewardCountList?.get(0)?.toInt()
                                        ?: 0
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    0
                                }
                            }
                        }
                    } ?: return
                L.e("TAG", "rewardCoins:" + rewardCoins)
                val rewardConfig = RewardConfig(rewardCoins, 1, 1)

                // The extra carries the ad id, the task id and the computed reward into the ad
                // flow.
                handleWatchVideoAd(
                    adId,
                    WatchAdRewardExtra(
                        adId,
                        watchAdGetCoinTaskInfo?.id ?: "",
                        "",
                        2,
                        rewardConfig
                    )
                )
            }

            Eat -> {
                insertTaskCLickEvent(coinTaskType)
                lifecycleScope.launch {
                    // The dialog opens only once the eat detail has been loaded; otherwise the tap
                    // has no visible effect beyond the logged click.
                    if (eatTimeUtils?.coinTaskDetail != null) {
                        val dialog = EatTimeDialog(eatTimeUtils?.coinTaskDetail!!)
                        dialog.onDismissListener = EatTaskFinished(this@CoinsFragment)
                        dialog.show(childFragmentManager, "EatTimeDialog")
                        insertTaskNextWindowEvent(coinTaskType)
                    }
                }
            }

            Booking -> {
                insertTaskCLickEvent(coinTaskType)
                lifecycleScope.launch {
                    // Reuses the request started by updateTaskState(Booking); when that refresh
                    // has not run yet the deferred is null and the tap stops with a toast.
                    val bookingTaskDetail = bookingTaskDeferred?.await()
                    if (bookingTaskDetail == null) {
                        MyToast(mContext, "无法获取任务详情").show()
                        return@launch
                    }
                    // 列表为空或记录为零
                    val taskLogList = bookingTaskDetail.taskLogList
                    // No booking records means the user has never booked, so the booking dialog
                    // opens with the first-time dismiss callback.
                    if (taskLogList.isNullOrEmpty()) {
                        val dialog = BookingDialog(bookingTaskDetail)
                        dialog.onDismissListener = BookingFirstCallback(dialog, this@CoinsFragment)
                        dialog.show(childFragmentManager, "bookingDialog")
                        insertTaskNextWindowEvent(coinTaskType)
                        return@launch
                    }
                    // With exactly one record dated today (by network time): status 1 reopens the
                    // booking dialog, status 0 claims yesterday's reward. A single record for
                    // another day does nothing. With two records, every record dated today that is
                    // still unclaimed is submitted. More records are ignored.
                    val timestamp = networkTimeDeferred.await()
                    when (taskLogList.size) {
                        1 -> {
                            if (TimeUtils.getDateByTimestamp(timestamp) == taskLogList.getOrNull(0)?.suggestedCompletionTime) {
                                val taskLogListBean = taskLogList.getOrNull(0)
                                if (taskLogListBean != null && taskLogListBean.status == 1) {
                                    val dialog = BookingDialog(bookingTaskDetail)
                                    dialog.onDismissListener = BookingSecondCallback(dialog, this@CoinsFragment)
                                    dialog.show(childFragmentManager, "bookingDialog")
                                    insertTaskNextWindowEvent(coinTaskType)
                                } else {
                                    if (taskLogListBean != null) {
                                        val param = ApiService.TaskSubmitBody(
                                            userId = Constant.uid,
                                            id = bookingTaskDetail.id ?: "",
                                            taskId = taskLogListBean.taskId ?: "",
                                            rewardCount = taskLogListBean.taskRewardCount
                                        )
                                        submitBookingTaskCoin(param)
                                    } else {
                                        MyToast(mContext, "数据错误").show()
                                    }
                                }
                            }
                        }
                        2 -> {
                            // Each matching record is submitted separately, one after the other
                            // within this coroutine.
                            taskLogList.forEach {
                                if (TimeUtils.getDateByTimestamp(timestamp) == it.suggestedCompletionTime
                                    && it.status == 0
                                ) {
                                    val param = ApiService.TaskSubmitBody(
                                        userId = Constant.uid,
                                        id = bookingTaskDetail.id ?: "",
                                        taskId = it.taskId ?: "",
                                        rewardCount = it.taskRewardCount
                                    )
                                    submitBookingTaskCoin(param)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }

            DailyFlop -> {
                insertTaskCLickEvent(coinTaskType)
                lifecycleScope.launch {
                    val dailyFlopTaskDetail = dailyFlopTaskDeferred?.await()
                    if (dailyFlopTaskDetail == null) {
                        MyToast(mContext, "无法获取任务详情").show()
                        return@launch
                    }
                    // At or above the daily limit the tap stops silently, with no toast.
                    if ((dailyFlopTaskDetail.taskLogList?.size ?: 0) >= dailyFlopTaskDetail.taskRewardLimit) return@launch

                    when (dailyFlopTaskDetail.taskRewardParamsDTO?.taskRewardCountType) {
                        // Type 1 requires exactly three reward values, one per card; any other
                        // count shows "奖励数据出错".
                        1 -> {    // 需要三个奖励值
                            val rewardList =
                                dailyFlopTaskDetail.taskRewardParamsDTO?.taskRewardCountList
                            if (rewardList.isNullOrEmpty() || rewardList.size != 3) {
                                MyToast(mContext, "奖励数据出错").show()
                                return@launch
                            }

                            val dialog = FlipCardDialog(dailyFlopTaskDetail)
                            dialog.onDismissListener = DailyFlopSecondCallback(this@CoinsFragment)
                            dialog.show(childFragmentManager, "FlipCardDialog")
                            insertTaskNextWindowEvent(coinTaskType)
                        }
                        // Type 2 opens the same card dialog but with a different dismiss callback.
                        2 -> {    // 奖励金币范围
                            val dialog = FlipCardDialog(dailyFlopTaskDetail)
                            dialog.onDismissListener = DailyFlopFirstCallback(this@CoinsFragment)
                            dialog.show(childFragmentManager, "FlipCardDialog")
                            insertTaskNextWindowEvent(coinTaskType)
                        }
                        else -> return@launch
                    }
                }
            }

            FinishFiveDrama -> {
                insertTaskCLickEvent(coinTaskType)
                goToWatchDrama()
            }

            AddWidget -> {
                if (!isCanAddWidget) return

                // The fragment is stored in a global before the widget flow starts, so code
                // outside this fragment can reach it.
                Constant.coinsFragment = this
                insertTaskCLickEvent(coinTaskType)
                addWidget(mContext)
            }

            CoinRain -> {
                // Blocked while the coin-rain countdown runs.
                if (isCoinRainTaskStartTime) return

                val cTaskInfo = coinRainGetCoinTaskInfo ?: return    // 判断任务信息对象是否为null

                insertTaskCLickEvent(coinTaskType)

                val context = mContext
                // Follows the same userRange, login and membership checks as Share; when access is
                // allowed the red-packet dialog opens with claim and ad listeners.
                when (cTaskInfo.userRange) {
                    0 -> return
                    1 -> {    // 全部用户可见
                        val cache = UserInfoCache.getCache(context)    // 获取本地登录状态
                        if (cache == null) {
                            MyToast(context, "请先登录").show()
                            val scope = lifecycleScope
                            LoginHelper(scope).startOneKeyLogin(
                                context,
                                "福利中心",
                                CoinRainLoginCallback(isCoinRainTaskStartTime, context, this)    // 一键登录成功反检测登录状态
                            )    // 跳转到一键登录
                            return
                        }

                        insertTaskNextWindowEvent(coinTaskType)

                        // The listeners are attached right after show(); the dialog invokes them
                        // when the user claims packets or watches ads.
                        val dialog = RedPacketRainDialog(cTaskInfo)
                        dialog.show(childFragmentManager, "HongBaoYuDialog")
                        dialog.onRedPacketGetListener = CoinRainClaimed(this)
                        dialog.onAdShowEvent = CoinRainAdShown(this)
                        dialog.onAdShowCompleteEvent = CoinRainAdCompleted(this)
                    }
                    2 -> {    // 会员用户可见
                        val cache = UserInfoCache.getCache(context)    // 获取本地登录状态
                        if (cache == null) {
                            MyToast(context, "请先登录").show()
                            val scope = lifecycleScope
                            LoginHelper(scope).startOneKeyLogin(
                                context,
                                "福利中心",
                                CoinRainVipLoginCallback(context, isCoinRainTaskStartTime, this) // 一键登录成功反检测登录状态
                            )    // 跳转到一键登录
                            return
                        }
                        // 判断用户会员状态
                        when (cache.membershipStatus) {
                            0      -> {    // 未成为会员跳转开通会员页面
                                context.startActivity(
                                    Intent(context, OpenVipActivity::class.java)
                                        .putExtra("prevPage", "CoinsFragment")
                                        .putExtra("fromPage", "福利中心")
                                )
                                return
                            }
                            1      -> {}    // 注册会员可见
                            else -> {
                                MyToast(context, "用户会员类型异常").show()
                                return
                            }
                        }

                        insertTaskNextWindowEvent(coinTaskType)

                        val dialog = RedPacketRainDialog(cTaskInfo)
                        dialog.show(childFragmentManager, "HongBaoYuDialog")
                        dialog.onRedPacketGetListener = CoinRainClaimed(this)
                        dialog.onAdShowEvent = CoinRainAdShown(this)
                        dialog.onAdShowCompleteEvent = CoinRainAdCompleted(this)
                    }
                    else -> {
                        MyToast(context, "任务使用范围未知").show()
                        return
                    }
                }
            }
            else                      -> MyToast(mContext, "任务类型错误").show()
        }
    }

    fun getTaskDetail(taskType: Int, isOpenTask: Boolean = false) {
        // Launches getTaskDetailBody in lifecycleScope and returns at once; isOpenTask = true is
        // passed from the box tap.
        lifecycleScope.launch {
            getTaskDetailBody(taskType, isOpenTask)
        }
    }

    private fun justGetTaskDetailFromNetwork(taskType: Int): Deferred<CoinTaskDetail?> =
        lifecycleScope.async {
            try {
                RetrofitClient.getInstance().apiService.getWelfareTaskDetail(Constant.uid, taskType).result
            } catch (e: Exception) {
                null
            }
        }

    private suspend fun submitBookingTaskCoin(taskSubmitBody: ApiService.TaskSubmitBody) {
        try {
            // On success the balance is refreshed and a success dialog shows the claimed count;
            // dismissing it re-reads the Booking state so the button changes. An unsuccessful
            // response shows the server message.
            val result = RetrofitClient.getInstance().apiService.taskSubmit(taskSubmitBody)
            if (result.success) {
                getAllCoinCount()
                val dialog = CoinSuccessDialog(
                    mContext,
                    "昨日预约奖励已到账",
                    taskSubmitBody.rewardCount,
                    "开心收下"
                )
                dialog.setOnDismissListener {
                    updateTaskState(CoinTaskType.Booking)
                }
                dialog.show()
                insertGetCoinsEvent(CoinTaskType.Booking, taskSubmitBody.rewardCount)
            } else {
                MyToast(mContext, result.message).show()
            }
        } catch (e: Exception) {
            MyToast(mContext, "领取金币出现异常").show()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both rule links open the same fixed activity-rules page in WebActivity.
            R.id.textActivityRule,
            R.id.textRule -> {
                startActivity(
                    Intent(mContext, WebActivity::class.java)
                        .putExtra("title", "活动规则")
                        .putExtra(
                            "url",
                            "https://h5.drama.example/app_embed_common/?id=1963069555074998274&channelId=juHaiShortDrama"
                        )
                )
            }
            R.id.topToExchangeTv -> {
                // Logged-in users go to the profit page through the launcher, so returning
                // refreshes balances; logged-out users are sent to login.
                if (UserInfoCache.getCache(mContext) != null) {
                    activityResultLauncher.launch(Intent(mContext, MyProfitActivity::class.java))
                } else {
                    startOneKeyLogin()
                }
            }
            R.id.toInviteTv -> {
                if (UserInfoCache.getCache(mContext) != null) {
                    floatInviteBean?.let {
                        // inviteType was set by initInviteTaskRv: 2 opens the VIP invite page, 3
                        // the cash invite page. With no chosen invite bean the tap does nothing.
                        if (it.inviteType == 2) {
                            startActivity(Intent(mContext, InviteUserActivity::class.java).putExtra("taskId",
                                floatInviteBean?.id))
                        } else if (floatInviteBean?.inviteType == 3) {
                            startActivity(Intent(mContext, InviteUserCashActivity::class.java).putExtra("taskId",
                                floatInviteBean?.id))
                        }
                    }
                } else {
                    startOneKeyLogin()
                }
            }
            R.id.coinsCountLayout -> {
                // 金币收支明细
                startActivity(Intent(mContext, CoinExchangeRecordActivity::class.java))
            }
            R.id.coinsDayLayout -> {
                // Opens the profit page without a login check.
                activityResultLauncher.launch(Intent(mContext, MyProfitActivity::class.java))
            }
            R.id.textLogin -> {
                startOneKeyLogin()
            }
            R.id.textNewUserTaskToGet -> {
                // 新人登录任务去看剧
                if ("去看剧" == binding.textNewUserTaskToGet.text) {
                    goToWatchDrama()
                } else if ("立即提现" == binding.textNewUserTaskToGet.text) {
                    activityResultLauncher.launch(Intent(mContext, MyProfitActivity::class.java))
                }
            }
        }
    }

    fun updateTaskState(taskType: CoinTaskType) {
        // No rows exist before the first successful loadTaskInfo, so nothing can be updated yet.
        // Each branch finds the row's view holder by task type value and skips when that holder is
        // missing.
        if (adapter == null) return
        when (taskType) {
            // 吃饭任务状态
            CoinTaskType.Eat -> {
                adapter!!.coinTaskVHMap[CoinTaskType.Eat.value]?.binding?.textInfo?.let { tv ->
                    eatTimeUtils?.updateEatTaskInfo(tv, object : Function0<Unit> {
                        override fun invoke() {
                            coinTaskList?.forEach { coinTask ->
                                if (coinTask.coinTaskType == CoinTaskType.Eat) {
                                    // 更新左边领取的钱
                                    adapter!!.coinTaskVHMap[CoinTaskType.Eat.value]?.binding?.textCoins?.text = eatTimeUtils?.coinTaskDetail?.maxTaskRewardCount.toString()
                                    // 更新右边领取的按钮
                                    val tvToGet = adapter!!.coinTaskVHMap[CoinTaskType.Eat.value]?.binding?.textToGet

                                    // 已经领取了
                                    if (eatTimeUtils?.mealActionType == MealActionType.NotPickUp) {
                                        coinTask.taskState = TaskState.finished
                                        tvToGet?.text = "去看看"
                                        tvToGet?.setTextColor(tv.context.resources.getColor(R.color.checked_red))
                                        tvToGet?.setBackgroundResource(R.drawable.shape_bg_pink_8)
                                    } else {
                                        // 未完成
                                        coinTask.taskState = TaskState.un_finish
                                        tvToGet?.text = "领金币"
                                        tvToGet?.setTextColor(tv.context.resources.getColor(R.color.white))
                                        tvToGet?.setBackgroundResource(R.drawable.shape_bg_red_8)
                                    }
                                }
                            }
                        }
                    })
                }
            }
            // 添加小组件
            CoinTaskType.AddWidget -> {
                adapter!!.coinTaskVHMap[CoinTaskType.AddWidget.value]?.binding?.let { binding ->
                    lifecycleScope.launch {
                        try {
                            // Reads the completion date stored under "add_widget_state". An empty
                            // value, or a date different from the server date, allows adding; the
                            // same date marks the task done. A failed request leaves the button
                            // unchanged.
                            RetrofitClient.getInstance().apiService.getWelfareTaskDetail(Constant.uid, CoinTaskType.AddWidget.value).apply {
                                if (this.success) {
                                    addWidgetTaskDetail = result
                                    if (sp == null) sp = SharedPreferencesHelper(mContext)

                                    // 本地记录的完成任务日期，跨天会重开
                                    if (sp?.getString("add_widget_state").isNullOrEmpty()) {
                                        // 可以添加小组件，并把当天日期保存在常量里
                                        isCanAddWidget = true
                                        binding.textToGet.text = "去添加"
                                        binding.textToGet.setTextColor(mContext.resources.getColor(R.color.checked_red))
                                        binding.textToGet.setBackgroundResource(R.drawable.shape_bg_pink_8)
                                        // Today's date (from the response timestamp) is kept in
                                        // Constant.addWidgetTime for use after the widget is
                                        // added.
                                        Constant.addWidgetTime = TimeUtils.getDateByTimestamp(this.timestamp)

                                    } else {
                                        val stateTime = sp?.getString("add_widget_state")
                                        // true说明任务完成了
                                        if (TimeUtils.getDateByTimestamp(this.timestamp) == stateTime) {
                                            isCanAddWidget = false
                                            binding.textToGet.text = "已完成"
                                            binding.textToGet.setTextColor(mContext.resources.getColor(R.color.black_81))
                                            binding.textToGet.setBackgroundResource(R.drawable.shape_bg_grey_8)

                                        } else {
                                            isCanAddWidget = true
                                            binding.textToGet.text = "去添加"
                                            binding.textToGet.setTextColor(mContext.resources.getColor(R.color.checked_red))
                                            binding.textToGet.setBackgroundResource(R.drawable.shape_bg_pink_8)
                                            Constant.addWidgetTime = TimeUtils.getDateByTimestamp(this.timestamp)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // 请求失败时不更新按钮
                        }
                    }
                }
            }

            // 预约领金币
            CoinTaskType.Booking -> {
                adapter!!.coinTaskVHMap[CoinTaskType.Booking.value]?.binding?.let { binding ->
                    lifecycleScope.launch {
                        // A fresh request replaces the shared deferred, so a later tap reuses this
                        // result instead of fetching again.
                        bookingTaskDeferred = justGetTaskDetailFromNetwork(CoinTaskType.Booking.value)
                        val detail = bookingTaskDeferred?.await() ?: return@launch

                        // 有没有返回数据
                        if (detail.taskLogList.isNullOrEmpty()) {
                            binding.textToGet.text = "去预约"
                            binding.textToGet.setTextColor(mContext.resources.getColor(R.color.checked_red))
                            binding.textToGet.setBackgroundResource(R.drawable.shape_bg_pink_8)
                            return@launch
                        }

                        val networkTime = networkTimeDeferred.await()

                        // 任务返回数据有一条的情况
                        if (detail.taskLogList?.size == 1) {
                            // 是不是今天预约的
                            if (detail.taskLogList?.get(0)?.suggestedCompletionTime == TimeUtils.getDateByTimestamp(networkTime)) {
                                if (detail.taskLogList?.get(0)?.status == 1) {
                                    binding.textToGet.text = "去预约"
                                    binding.textToGet.setTextColor(mContext.resources.getColor(R.color.checked_red))
                                    binding.textToGet.setBackgroundResource(R.drawable.shape_bg_pink_8)
                                } else {
                                    binding.textToGet.text = "领金币"
                                    binding.textToGet.setTextColor(mContext.resources.getColor(R.color.white))
                                    binding.textToGet.setBackgroundResource(R.drawable.shape_bg_red_8)
                                }
                            } else {
                                binding.textToGet.text = "已预约"
                                binding.textToGet.setTextColor(mContext.resources.getColor(R.color.black_81))
                                binding.textToGet.setBackgroundResource(R.drawable.shape_bg_grey_8)
                            }
                        } else if (detail.taskLogList?.size == 2) {
                            // 遍历返回的两条预约记录
                            detail.taskLogList?.forEach { bookingItem ->

                                if (bookingItem.suggestedCompletionTime == TimeUtils.getDateByTimestamp(networkTime)) {
                                    if (bookingItem.status == 0) {
                                        // 未领取
                                        binding.textToGet.text = "领金币"
                                        binding.textToGet.setTextColor(mContext.resources.getColor(R.color.white))
                                        binding.textToGet.setBackgroundResource(R.drawable.shape_bg_red_8)
                                    }
                                } else {
                                    // 不是今天的预约
                                    binding.textToGet.text = "已预约"
                                    binding.textToGet.setTextColor(mContext.resources.getColor(R.color.black_81))
                                    binding.textToGet.setBackgroundResource(R.drawable.shape_bg_grey_8)
                                }
                            }

                        } else {
                            Log.e(TAG, "updateTaskState: 预约领金币任务数据出错")
                        }

                    }
                }
            }
            // 每日翻卡
            CoinTaskType.DailyFlop -> {
                adapter!!.coinTaskVHMap[CoinTaskType.DailyFlop.value]?.binding?.let { binding ->
                    lifecycleScope.launch {
                        dailyFlopTaskDeferred = justGetTaskDetailFromNetwork(CoinTaskType.DailyFlop.value)
                        val dailyFlopDetail = dailyFlopTaskDeferred?.await() ?: return@launch

                        // 达到上限没
                        if ((dailyFlopDetail.taskLogList?.size ?: 0) < dailyFlopDetail.taskRewardLimit) {
                            binding.textToGet.text = "去翻卡"
                            binding.textToGet.setTextColor(mContext.resources.getColor(R.color.checked_red))
                            binding.textToGet.setBackgroundResource(R.drawable.shape_bg_pink_8)
                        } else {
                            binding.textToGet.text = "已完成"
                            binding.textToGet.setTextColor(mContext.resources.getColor(R.color.black_81))
                            binding.textToGet.setBackgroundResource(R.drawable.shape_bg_grey_8)
                        }

                    }
                }
            }
            else ->{}
        }
    }

    /** 上报添加小组件金币 */
    fun submitAddWidgetCoinCount() {
        // 添加桌面组件
        val taskRewardCount = addWidgetTaskDetail?.taskRewardParamsDTO?.taskRewardCount ?: 0
        // A zero reward or a missing task id skips the report.
        if (taskRewardCount == 0) return
        val taskRewardId = addWidgetTaskDetail?.id ?: ""
        if (taskRewardId.isEmpty()) return
        lifecycleScope.launch {
            // Calls the suspending overload with the same name inside lifecycleScope.
            submitAddWidgetCoinCount(taskRewardId, taskRewardCount)
        }
    }


    /**
     * 更新开宝箱任务状态
     */
    fun updateBoxTaskState() {
        // NEXT_OPEN_BOX_TIME holds the epoch millisecond when the box opens again; the remaining
        // seconds are (stored − now) / 1000, e.g. stored now + 90500 gives 90 and a 90-second
        // countdown. A past or missing value clears the flag without starting a timer.
        val lastOpenBoxTime = SharedPreferencesHelper(mContext).getLong(
            "NEXT_OPEN_BOX_TIME"
        )
        if (lastOpenBoxTime > 0) {
            val count = (lastOpenBoxTime - System.currentTimeMillis()) / 1000
            if (count > 0) {
                isBoxTaskStartTime = true
                startEndTimer(count.toInt())
                binding.boxImageView.setImageResource(R.mipmap.ic_coin_box_opend)
                binding.boxTextViw.textSize = 12f
            } else {
                isBoxTaskStartTime = false
            }
        } else {
            isBoxTaskStartTime = false
        }
    }

    fun taskSubmit(taskType: Int, taskSubmitBody: ApiService.TaskSubmitBody) {
        // The loading dialog is shown before the request; submitTaskAndReward is expected to close
        // it.
        showLoadingDialog()
        lifecycleScope.launch {
            submitTaskAndReward(taskSubmitBody, taskType)
        }
    }

    fun updateCoinRainTaskState(){
        // Same scheme as the box, using the NEXT_RED_PACKET_TIME key. adapter is dereferenced with
        // !!, so this must run after the rows exist.
        val lastOpenBoxTime = SharedPreferencesHelper(mContext).getLong(
            "NEXT_RED_PACKET_TIME"
        )
        val endViw = adapter!!.coinTaskVHMap[CoinTaskType.CoinRain.value]?.binding?.endTimeTv
        val count = (lastOpenBoxTime - System.currentTimeMillis()) / 1000
        if (lastOpenBoxTime > 0) {
            if (count > 0) {
                endViw?.visibility = View.VISIBLE
                isCoinRainTaskStartTime = true
                startEndTimerCoinRain(count.toInt())
            } else {
                isCoinRainTaskStartTime = false
                // With the countdown over, the row text goes back to the default invitation.
                adapter!!.coinTaskVHMap[CoinTaskType.CoinRain.value]?.binding?.textInfo?.setText("一大波红包来袭，先到先得");
                endViw?.visibility = View.GONE
            }
        } else {
            isCoinRainTaskStartTime = false
            endViw?.visibility = View.GONE
        }

    }

    //底部去看短剧点击
    fun goToWatchDrama(isToHome: Boolean = false) {
        // 回到首页看就剧
        if (isHome) {
            // Inside MainActivity the call switches tabs: home when isToHome, otherwise the drama
            // tab. Inside CoinsActivity the activity is finished, returning to whatever opened it.
            if (isToHome) {
                (activity as MainActivity).goToHome()
            } else {
                (activity as MainActivity).goToWatchDrama()
            }
        } else {
            (activity as CoinsActivity).finish()
        }
    }

    override fun onDestroyView() {
        parentFragmentManager.fragments.remove(this)
        super.onDestroyView()
        // Unregistering here pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this)

    }

    private fun handleWatchVideoAd(
        adId: String,
        watchAdRewardExtra: WatchAdRewardExtra
    ) {
        // Requests incentive-video ad info for the WatchADGetCoin position; WatchVideoAdCallback
        // receives the result together with the reward extra.
        GetAdInfoHelper(lifecycleScope).getAdInfo(
            mContext,
            AdTypeEnum.IncentiveVideoAD.value,
            AdPositionEnum.WatchADGetCoin.value,
            WatchVideoAdCallback(adId, this, watchAdRewardExtra)
        )

    }

    fun watchVideoAd(
        adId: String,
        adCodeId: String,
        watchAdRewardExtra: WatchAdRewardExtra
    ) {
        val rewardVideoAdLoadHelper =
            RewardVideoAdLoadHelper(lifecycleScope)
        // The reward is carried in watchAdRewardExtra, so the helper's count argument is 0.
        rewardVideoAdLoadHelper.loadRewardVideoAd(
            activity as Activity,
            adCodeId,
            0,
            watchAdRewardExtra,
            object : RewardVideoAdLoadHelper.AdListener {
                override fun onRewardGetSuccess() {
                    // 上报广告播放完成
                    insertAdShowCompleteEvent(CoinTaskType.WatchTheAD, adId)
                    insertGetCoinsEvent(
                        CoinTaskType.WatchTheAD,
                        watchAdRewardExtra.rewardConfig?.rewardCount ?: 0
                    )
                    // 更新金币任务中心数据
                    getTaskDetail(CoinTaskType.WatchTheAD.value)
                    //金币结算弹窗
                    val ifCount = watchAdRewardExtra.rewardConfig?.rewardCount ?: 0
                    // 随机浮动范围
                    val range = when {
                        ifCount < 100 -> 10
                        ifCount < 500 -> 50
                        ifCount < 1000 -> 100
                        ifCount < 3000 -> 500
                        else -> 0
                    }
                    val repetitionCount =
                        (ifCount - range + Math.random() * range * 2).toInt()
                    val dialog = WatchAdAgainDialog(mContext, repetitionCount)
                    dialog.show()
                    val bind = dialog.binding
                    // Declining shows the first reward alone.
                    bind.exitTv.setOnClickListener {
                        dialog.dismiss()
                        CoinSuccessDialog(
                            mContext,
                            "恭喜你获得奖励", ifCount
                        ).show()
                    }
                    bind.confirmTv.setOnClickListener {
                        dialog.dismiss()
                        // Accepting plays the second video as the last round, passing the first
                        // reward as hasGetCoins, so the final dialog shows the sum, e.g. 80 then
                        // 85 shows 165.
                        loadRewardVideoAd(
                            repetitionCount,
                            adId,
                            adCodeId,
                            isAgain = false,
                            coinTaskType = CoinTaskType.WatchTheAD,
                            true,
                            ifCount
                        )
                    }
                }
            })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusNotifyEvent) {
        when (event.result) {
            // A share success claims the Share reward. shareGetCoinTaskInfo must be loaded, since
            // it is read with !!.
            Constant.SHARE_SUCCESS -> {
                // 分享成功通知
                val taskRewardId = shareGetCoinTaskInfo!!.id ?: ""
                var taskRewardCount = 0
                // Type 2 draws a random count from start up to, but not including, end, or uses
                // start when the two are equal; any other type parses the first list value, and a
                // parse failure gives 0.
                if (shareGetCoinTaskInfo?.taskRewardParamsDTO?.taskRewardCountType == 2) {
                    val start =
                        shareGetCoinTaskInfo?.taskRewardParamsDTO?.taskRewardStartCount
                            ?: 0
                    val end =
                        shareGetCoinTaskInfo?.taskRewardParamsDTO?.taskRewardEndCount
                            ?: 0
                    taskRewardCount = if (start != end) {
                        Random.nextInt(start, end)
                    } else {
                        start
                    }
                } else {
                    // 固定金币数
                    taskRewardCount =
                        shareGetCoinTaskInfo?.taskRewardParamsDTO?.taskRewardCountList
                            ?.let {
                                try {
                                    Integer.parseInt(it[0])
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    0
                                }
                            }
                            ?: 0
                }
                val taskSubmitBody =
                    ApiService.TaskSubmitBody(
                        Constant.uid,
                        taskRewardId,
                        "",
                        taskRewardCount
                    )
                // Submitted with an empty taskId through taskSubmit, which shows the loading
                // dialog.
                taskSubmit(CoinTaskType.Share.value, taskSubmitBody)
            }

            Constant.PLAY_COIN_AUDIO -> {
                // 获得金币
                L.e("TAG", "播放音效")
                // 播放音效
                playCoinAudio()
            }
        }
    }


    fun watchAdGetCoins(
        coinsCount: Int,
        adId: String?,
        adPosition: String,
        isAgain: Boolean,
    ) {
        // Fetches ad info for the given position; CoinsFragmentWatchAdCallback gets the coin
        // count, the ad id (empty when null) and isAgain.
        GetAdInfoHelper(lifecycleScope).getAdInfo(
            mContext,
            AdTypeEnum.IncentiveVideoAD.value,
            adPosition,
            CoinsFragmentWatchAdCallback(adId ?: "", adPosition, this, coinsCount, isAgain)
        )
    }

    internal fun loadRewardVideoAd(
        rewardCount: Int,
        adId: String,
        adCodeId: String,
        isAgain: Boolean,
        coinTaskType: CoinTaskType,
        isLastTime: Boolean? = null,
        hasGetCoins: Int? = null,
    ) {
        L.e("TAG", "看视频领金币开始，本次金币数:" + rewardCount)
        // The extra uses type 1, unlike the type 2 used by the WatchTheAD task flow.
        val rewardConfig = RewardConfig(rewardCount, 1, 1)
        val rewardInfo = WatchAdRewardExtra(adId, "", "", 1, rewardConfig)
        val rewardVideoLoadHelper = RewardVideoAdLoadHelper(lifecycleScope)
        rewardVideoLoadHelper.loadRewardVideoAd(
            activity as Activity,
            adCodeId,
            rewardCount,
            rewardInfo,
            object : RewardVideoAdLoadHelper.AdListener {
                override fun onRewardGetSuccess() {
                    insertAdShowCompleteEvent(coinTaskType, adId)
                    getAllCoinCount()
                    // isAgain offers a second video whose count varies around
                    // watchAdGetCoinsCount: ±10 below 100, ±50 from 100, ±100 from 500, ±500 from
                    // 1000, exact from 3000. E.g. 600 gives 500 to 699.
                    if (isAgain) {
                        var secondRewardCount = watchAdGetCoinsCount
                        var floatCount = 10
                        if (watchAdGetCoinsCount >= 100) {
                            floatCount = 50
                        }
                        if (watchAdGetCoinsCount >= 500) {
                            floatCount = 100
                        }
                        if (watchAdGetCoinsCount >= 1000) {
                            floatCount = 500
                        }
                        if (watchAdGetCoinsCount >= 3000) {
                            floatCount = 0
                        }
                        secondRewardCount =
                            (secondRewardCount - floatCount + (Math.random() * floatCount * 2)).toInt()
                        val watchAgainDialog =
                            WatchAdAgainDialog(mContext, secondRewardCount)
                        watchAgainDialog.show()
                        watchAgainDialog.binding.exitTv.setOnClickListener {
                            watchAgainDialog.dismiss()
                            val coinSuccessDialog = CoinSuccessDialog(mContext, "恭喜你获得奖励", rewardCount)
                            coinSuccessDialog.show()
                        }
                        // The second video runs as the last round, with hasGetCoins set to this
                        // reward plus watchAdGetCoinsCount.
                        watchAgainDialog.binding.confirmTv.setOnClickListener {
                            watchAgainDialog.dismiss()
                            loadRewardVideoAd(
                                secondRewardCount,
                                adId,
                                adCodeId,
                                false,
                                coinTaskType,
                                true,
                                hasGetCoins = rewardCount + watchAdGetCoinsCount
                            )
                        }
                    } else {
                        // On the last round the dialog shows this reward plus hasGetCoins and
                        // watchAdGetCoinsCount is reset; when hasGetCoins is null the count passed
                        // to the dialog is null.
                        if (isLastTime == true) {
                            val coinSuccessDialog = CoinSuccessDialog(mContext, "恭喜你已累计获得奖励", hasGetCoins?.let { rewardCount + it })
                            coinSuccessDialog.show()
                            watchAdGetCoinsCount = 0
                        } else {
                            val coinSuccessDialog = CoinSuccessDialog(mContext, "恭喜你获得奖励", rewardCount)
                            coinSuccessDialog.show()
                        }
                    }
                }
            })
    }

    private fun watchAdDoubleCoins(
        coinsCount: Int,
        adId: String?,
        adCodeId: String,
        watchAdCountAll: Int,
        hasGetCoinsCount: Int? = null,
    ) {
        // Sets up the same doubling state as showGetCoinSuccessDialog, but with a known ad code
        // id, and starts the first doubling video at once.
        watchAdId = adId ?: ""
        //需要观看广告的次数
        this.watchAdCountAll = watchAdCountAll
        watchAdCoins = coinsCount
        watchAdCodeId = adCodeId
        if (hasGetCoinsCount == null) {
            watchAdCoinsTotal = coinsCount
        } else {
            watchAdCoinsTotal = hasGetCoinsCount
        }

        // A null adId means no ad is configured, so only a toast is shown.
        if (adId != null) {
            loadRewardVideoAdByDouble()
        } else {
            MyToast(mContext, "暂未配置广告").show()
        }
    }

    //金币弹窗
    internal fun showGetCoinSuccessDialog(
        title: String,
        coinsCount: Int,
        adId: String? = null,
        confirmText: String? = null,
        isNeedWatchAd: Boolean? = false,
        watchAdCountAll: Int? = 0,
        hasGetCoinsCount: Int? = null,
    ) {
        // When doubling is offered, the ad id, the allowed number of ads and the base amount are
        // recorded for loadRewardVideoAdByDouble. The running total is seeded only when no
        // mid-chain dialog has been shown.
        if (isNeedWatchAd == true) {
            watchAdId = adId ?: ""
            //需要观看广告的次数
            this.watchAdCountAll = watchAdCountAll ?: 0
            watchAdCoins = coinsCount
            if (!hasShowSuccessDialogAfterWatch) {
                if (hasGetCoinsCount == null) {
                    watchAdCoinsTotal = coinsCount
                } else {
                    watchAdCoinsTotal = hasGetCoinsCount
                }
            }
        }
        coinSuccessDialog = CoinSuccessDialog(mContext, title, coinsCount, confirmText)
        coinSuccessDialog!!.show()
        // The confirm button either starts doubling or, without doubling, plays the coin sound and
        // closes. An unknown ad code id triggers an ad info fetch first, at the SignIn position.
        coinSuccessDialog?.binding?.confirmTv?.setOnClickListener {
            if (isNeedWatchAd == true) {
                if (adId != null) {
                    if (watchAdCodeId.isEmpty()) {
                        getAdDataById(
                            adId,
                            AdPositionEnum.SignIn.value
                        )
                    } else {
                        loadRewardVideoAdByDouble()
                    }
                } else {
                    MyToast(mContext, "暂未配置广告").show()
                }

            } else {
                playCoinAudio()
                coinSuccessDialog?.dismiss()
            }
        }
    }


    private fun getAdDataById(
        adId: String,
        adPosition: String,
    ) {
        val getAdInfoHelper = GetAdInfoHelper(lifecycleScope)
        // Fetches incentive-video info for the given position; AdDataByIdCallback receives the ad
        // id.
        getAdInfoHelper.getAdInfo(
            mContext, AdTypeEnum.IncentiveVideoAD.value, adPosition,
            AdDataByIdCallback(adId, this)
        )
    }

    internal fun loadRewardVideoAdByDouble() {
        //翻倍 两倍
        val rewardCount = watchAdCoins * 2
        L.e("TAG", "翻倍领取开始，本次金币数:" + rewardCount)
        val rewardConfig = RewardConfig(rewardCount, 1, 1)
        val rewardInfo = WatchAdRewardExtra(watchAdId, "", "", 1, rewardConfig)
        val rewardVideoLoadHelper = RewardVideoAdLoadHelper(lifecycleScope)
        rewardVideoLoadHelper.loadRewardVideoAd(
            activity as Activity,
            watchAdCodeId,
            rewardCount,
            rewardInfo,
            object : RewardVideoAdLoadHelper.AdListener {
                override fun onRewardGetSuccess() {
                    coinSuccessDialog?.dismiss()
                    watchAdCounts++
                    L.e("TAG", "相加前:" + watchAdCoinsTotal + "----" + rewardCount)
                    // Worked chain with a base of 30 and two allowed ads: the total starts at 30,
                    // the first ad adds 60 (total 90, base now 60), the second adds 120 (total
                    // 210), and the final dialog shows 210.
                    watchAdCoinsTotal += rewardCount
                    L.e("TAG", "翻倍领取成功，当前次数:" + watchAdCounts)
                    L.e("TAG", "翻倍领取成功，当前总金币数:" + watchAdCoinsTotal)
                    // When the last allowed ad is done, the cumulative dialog is shown and every
                    // doubling field is cleared so the next chain starts fresh.
                    if (watchAdCounts >= watchAdCountAll) {
                        // 展示金币成功弹窗
                        val coinSuccessDialog = CoinSuccessDialog(mContext, "恭喜你已累计获得奖励", watchAdCoinsTotal)
                        coinSuccessDialog.show()
                        getAllCoinCount()
                        watchAdCoins = 0
                        watchAdCounts = 0
                        watchAdCountAll = 0
                        watchAdId = ""
                        watchAdCodeId = ""
                        watchAdCoinsTotal = 0
                    } else {
                        // The dialog is null only when none was created before; otherwise the
                        // dismissed one is shown again and its title and amount are rewritten
                        // below.
                        if (coinSuccessDialog == null) {
                            hasShowSuccessDialogAfterWatch = true
                            showGetCoinSuccessDialog(
                                "恭喜你获得奖励",
                                watchAdCoins,
                                watchAdId,
                                "看视频金币翻倍",
                                true,
                                watchAdCountAll
                            )
                        } else {
                            coinSuccessDialog?.show()
                        }
                        coinSuccessDialog?.binding?.titleTv?.text = "恭喜你获得奖励"
                        coinSuccessDialog?.binding?.coinNumTv?.text = rewardCount.toString()
                        // The new reward becomes the base, so the next round doubles it again.
                        watchAdCoins = rewardCount
                        getAllCoinCount()
                    }
                }
            })
    }

    // 通用打点

    //任务点击打点
    fun insertTaskCLickEvent(coinTaskType: CoinTaskType) {
        try {
            // Sends an activity_click event whose JSON holds the task's display name; any
            // exception is only printed.
            val eventParams = JSONObject()
            eventParams.put("activity_name", getActivityName(coinTaskType))
            val eventParamsStr = eventParams.toString()
            val eventType = "activity_click"
            insertCodeClickEvent(
                this,
                eventType,
                eventParamsStr,
                "活动任务点击——每个任务的按钮",
                "",
                "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //活动任务二级弹窗曝光打点
    fun insertTaskNextWindowEvent(coinTaskType: CoinTaskType) {
        try {
            // Sends activity_next_window_view when a task's second-level dialog or page opens.
            val eventParams = JSONObject()
            eventParams.put("activity_name", getActivityName(coinTaskType))
            val eventParamsStr = eventParams.toString()
            val eventType = "activity_next_window_view"
            insertCodeClickEvent(
                this,
                eventType,
                eventParamsStr,
                "活动任务二级弹窗曝光",
                "",
                "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //领取金币打点
    fun insertGetCoinsEvent(coinTaskType: CoinTaskType, coinsCount: Int) {
        try {
            // Sends claim_coins_click with the task name and the claimed coin count.
            val eventParams = JSONObject()
            eventParams.put("activity_name", getActivityName(coinTaskType))
            eventParams.put("total_coins_claimed", coinsCount)
            val eventParamsStr = eventParams.toString()
            val eventType = "claim_coins_click"
            insertCodeClickEvent(
                this,
                eventType,
                eventParamsStr,
                "点击领取金币",
                "",
                "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //激励视频开始展示打点
    internal fun insertAdShowEvent(coinTaskType: CoinTaskType, adId: String) {
        try {
            // Sends ad_show_view with the task name as ad_enter_page and the ad id.
            val eventParams = JSONObject()
            eventParams.put("ad_enter_page", getActivityName(coinTaskType))
            eventParams.put("adId", adId)
            val eventParamsStr = eventParams.toString()
            val eventType = "ad_show_view"
            insertCodeClickEvent(
                this,
                eventType,
                eventParamsStr,
                "广告拉起曝光",
                "",
                "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //激励视频完整展示打点
    internal fun insertAdShowCompleteEvent(coinTaskType: CoinTaskType, adId: String) {
        try {
            // Sends ad_view_complete once a rewarded video has been fully watched.
            val eventParams = JSONObject()
            eventParams.put("ad_enter_page", getActivityName(coinTaskType))
            eventParams.put("adId", adId)
            val eventParamsStr = eventParams.toString()
            val eventType = "ad_view_complete"
            insertCodeClickEvent(
                this,
                eventType,
                eventParamsStr,
                "广告观看完成",
                "",
                "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun getActivityName(coinTaskType: CoinTaskType): String {
        // Maps a task type to the display name used in event parameters; types not listed fall
        // back to "其他".
        return when (coinTaskType) {
            CoinTaskType.WatchTheAD -> {
                "看小视频领金币"
            }

            CoinTaskType.Share -> {
                "分享领金币"
            }

            CoinTaskType.Eat -> {
                "吃饭补贴"
            }

            CoinTaskType.AddWidget -> {
                "添加桌面组件"
            }

            CoinTaskType.FinishFiveDrama -> {
                "看5部短剧领金币"
            }

            CoinTaskType.CoinRain -> {
                "金币红包雨"
            }

            CoinTaskType.Booking -> {
                "预约领金币"
            }

            CoinTaskType.DailyFlop -> {
                "每日翻卡"
            }

            CoinTaskType.WatchDrama -> {
                "看剧领金币"
            }

            CoinTaskType.SignTask -> {
                "签到"
            }

            CoinTaskType.InviteUser -> {
                "邀请新用户"
            }
            CoinTaskType.OpenBox -> {
                "开宝箱"
            }
            else -> {
                "其他"
            }
        }
    }

    private fun startOneKeyLogin() {
        // On success only the two header layouts are switched; the exchange button text is left as
        // it is. When one-key login fails, the verification-code login activity opens.
        LoginHelper(lifecycleScope).startOneKeyLogin(mContext,"福利中心",object : LoginHelper.LoginCallback(){
            override fun onSuccess(userInfo: UserInfo) {
                val userInfoCache =UserInfoCache.getCache(mContext)
                if (userInfoCache == null) {
                    binding.layout01.visibility = View.INVISIBLE
                    binding.layout03.visibility = View.VISIBLE
                } else {
                    binding.layout01.visibility = View.VISIBLE
                    binding.layout03.visibility = View.INVISIBLE
                }
            }

            override fun onOneKeyLoginFailure() {
                mContext.startActivity(
                    Intent(
                        context,
                        VerifyCodeLoginDialogActivity::class.java
                    ).putExtra("fromPage", "福利中心")
                )
            }

        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Both countdown timers stop here; the eat helper and the media player are released.
        EventBus.getDefault().unregister(this)
        timer?.cancel()
        timer2?.cancel()
        //吃时长
        eatTimeUtils?.releaseInFragment()

        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun setupDragAndAttach() {
        // 点击事件（只有按下和松开都没移动才算点击）
        binding.boxFloatLayout.setOnClickListener {
            if (isBoxTaskStartTime){
                return@setOnClickListener
            }
            getTaskDetail(
                CoinTaskType.OpenBox.value,
                // 是否直接打开任务页面
                true
            )
        }
        var dX = 0f
        var dY = 0f
        var startX = 0f
        var startY = 0f
        binding.boxFloatLayout.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The offset between the view and the finger is kept so the grab point stays
                    // under the finger while dragging.
                    dX = v.x - event.rawX
                    dY = v.y - event.rawY
                    startX = v.x
                    startY = v.y
                    // Stops parents such as the scroll view from taking over the gesture mid-drag.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val newX = event.rawX + dX
                    val newY = event.rawY + dY

                    // 限制拖动范围，防止拖出屏幕
                    val parentWidth = binding.root.width.toFloat()
                    val parentHeight = binding.root.height.toFloat()

                    val maxX = parentWidth - v.width
                    val maxY = parentHeight - v.height


                    val dynamicMargin = AbScreenUtils.dp2px(mContext, 16f).toFloat()
                    // x stays 16dp inside both edges. y stays at least 118dp from the top and, at
                    // the bottom, 82dp clear when the invite card is visible, otherwise 16dp
                    // clear.
                    val newXClamped = newX.coerceIn(dynamicMargin, maxX - dynamicMargin)
                    val dynamicMargin2 = AbScreenUtils.dp2px(mContext, 118f).toFloat()
                    val dynamicMargin3 = AbScreenUtils.dp2px(mContext, 82f).toFloat()
                    val newYClamped =  if (binding.inviteUserFloatCard.visibility==View.VISIBLE)  newY.coerceIn(dynamicMargin2, maxY-dynamicMargin3) else
                        newY.coerceIn(dynamicMargin2, maxY-dynamicMargin)

                    v.x = newXClamped
                    v.y = newYClamped
                }

                MotionEvent.ACTION_UP -> {
                    // 判断是否拖动
                    attachToSide(v)
                    val movedX = abs(v.x - startX)
                    val movedY = abs(v.y - startY)
                    // Movement under 20 px on both axes counts as a tap.
                    if (movedX < 20 && movedY < 20) {
                        // 没有拖动，当作点击
                        binding.boxFloatLayout.performClick()
                    }
                }
            }
            true
        }
    }

    private fun attachToSide(view: View) {
        val parentWidth = binding.root.getWidth()
        val viewWidth = view.getWidth()
        val target: Float


        // Compares the view's centre with the parent's centre using integer halves. E.g. parent
        // 1080, view 160 at x 500: 580 is not below 540, so the view snaps right to 1080 − 160 −
        // 16dp.
        if (view.getX() + viewWidth / 2 < parentWidth / 2) {
            // 靠左
            target = AbScreenUtils.dp2px(mContext, 16f).toFloat() // 留一点边距
        } else {
            // 靠右
            target = (parentWidth - viewWidth - AbScreenUtils.dp2px(mContext, 16f)).toFloat()
        }

        // Animates x over 300 ms with ease-in-out.
        val animator = ObjectAnimator.ofFloat(view, "x", view.getX(), target)
        animator.setDuration(300)
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.start()
    }


    private fun startEndTimer(secondCount:Int) {
        timer = Timer()
        val task = StartEndTimerTask(secondCount,this)
        timerTask = task
        // The first tick fires immediately, then one tick each second; StartEndTimerTask is given
        // the starting second count and this fragment.
        timer?.schedule(task, 0, 1000)
    }
    private fun startEndTimerCoinRain(secondCount:Int) {
        timer2 = Timer()
        val task = StartEndTimerCoinRainTask(secondCount,this)
        timerTask2 = task
        // Same schedule for the coin-rain countdown, on the second timer.
        timer2?.schedule(task, 0, 1000)
    }

    private fun addScrollListener() {
        binding.scrollView.setOnScrollChangeListener { _: View?, _:Int, scrollY:Int, _:Int, _:Int ->
            val maxScroll = 200f
            // The top bar fades in over the first 200 px of scroll, e.g. scrollY 100 gives alpha
            // 0.5; at zero it is removed from layout.
            val alpha = (scrollY/maxScroll).coerceIn(0f, 1f)
            binding.topLayout.alpha = alpha
            binding.topLayout.visibility = if (alpha > 0f) View.VISIBLE else View.GONE
        }
    }

    fun playCoinAudio() {
        // The player is created once and reused for every coin sound.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.coin)
            mediaPlayer?.setLooping(false)
        }
        mediaPlayer?.start()
    }

    private fun getInviteTaskList(){
        lifecycleScope.launch {
            try {
                val apiService: ApiService = RetrofitClient.getInstance().apiService
                val tRes = apiService.getInviteTaskList(Constant.uid)
                // The list is built only when the call succeeds and returns a non-empty
                // collection; anything else, including an exception, hides the invite list.
                if (tRes.success && tRes.result is Collection<*> && (tRes.result as Collection<*>).isNotEmpty()) {
                    initInviteTaskRv(tRes.result as MutableList<InviteTaskBean>)
                    binding.inviteTaskRv.visibility=View.VISIBLE
                } else {
                    binding.inviteTaskRv.visibility=View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.inviteTaskRv.visibility=View.GONE
            }
        }
    }




    private fun initInviteTaskRv(list: MutableList<InviteTaskBean>) {
        binding.inviteTaskRv.layoutManager = LinearLayoutManager(mContext)
        val inviteAdapter = InviteTaskRvAdapter(mContext, list)
        binding.inviteTaskRv.adapter = inviteAdapter

        var coinInviteBean: InviteTaskBean? = null
        var vipInviteBean: InviteTaskBean? = null
        list.forEach {
            try {
                // Each bean's reward config is a JSON array; the last entry with completeCondition
                // 1 decides the bean's kind, rewardType 2 for VIP and 3 for cash. A later bean of
                // the same kind replaces an earlier one, and a parse failure skips that bean.
                val inviteRewardConfig =
                    Gson().fromJson(it.inviteRewardConfig, Array<InviteRewardConfig>::class.java)
                val inviteRewardConfigList = inviteRewardConfig.toMutableList()
                var targetConfig: InviteRewardConfig? = null
                inviteRewardConfigList.forEach { config ->
                    if (config.completeCondition == 1) {//只看第一阶段
                        targetConfig = config
                    }
                }
                targetConfig?.let { config ->
                    if (config.rewardType == 2) {//vip
                        vipInviteBean = it
                    } else if (config.rewardType == 3) {//现金
                        coinInviteBean = it
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A cash invite wins over a VIP invite; the chosen bean is marked with inviteType 3 or 2,
        // which toInviteTv reads later.
        coinInviteBean?.let {
            floatInviteBean = it
            it.inviteType = 3
        } ?: vipInviteBean?.let {
            floatInviteBean = it
            it.inviteType = 2
        }
        // With a chosen bean the floating card and its bottom spacer show, with fixed reward text
        // by type; without one both are hidden.
        floatInviteBean?.let {
            binding.inviteUserFloatCard.visibility = View.VISIBLE
            binding.bottomView.visibility = View.VISIBLE
            binding.inviteTitleTv.text = it.taskName
            binding.inviteDescTv.text = it.taskRemark
            if (floatInviteBean?.inviteType == 2) {
                binding.text1.text = "领50天VIP"
            } else if (floatInviteBean?.inviteType == 3) {
                binding.text1.text = "得154元"
            }
        } ?: run {
            binding.inviteUserFloatCard.visibility = View.GONE
            binding.bottomView.visibility = View.GONE
        }

        // Taps on the list require login. userLimit 1 requires membershipStatus 1; other members
        // are sent to the VIP flow, with InviteTaskCallback holding the invite details. Beans
        // without that limit open the invite page directly.
        inviteAdapter.onInviteUser = { type, inviteTaskBean, b ->
            val userInfo = UserInfoCache.getCache(mContext)
            userInfo?.let { cache ->
                if (inviteTaskBean.userLimit == 1) {//判断是否VIP用户
                    if (cache.membershipStatus == 1) {//VIP用户
                        jumpToInvitePage(type, b, inviteTaskBean)
                    } else {//非VIP的跳转开通
                        toast("请先开通会员")
                        OpenVipTypeHelper(lifecycleScope).toOpenVip(
                            mContext,
                            TAG,
                            "首次进入APP，新手引导付费",
                            false,
                            false,
                            InviteTaskCallback(this, type, b, inviteTaskBean)
                        )
                    }
                } else {//不判断
                    jumpToInvitePage(type, b, inviteTaskBean)
                }
            } ?: run {
                startOneKeyLogin()
            }
        }
    }

    fun jumpToInvitePage(type: Int, b: Boolean, inviteTaskBean: InviteTaskBean) {
        // Type 2 opens the VIP invite page, type 3 the cash invite page with the isShowInvite
        // flag; any other type opens nothing. The task id is added in both cases.
        val intent = when (type) {
            2 -> {
                Intent(mContext, InviteUserActivity::class.java)
            }

            3 -> {
                Intent(mContext, InviteUserCashActivity::class.java).putExtra("isShowInvite", b)
            }

            else -> {
                null
            }
        }
        intent?.let {
            startActivity(it.putExtra("taskId", inviteTaskBean.id))
        }
    }

    // arg2 selects the task (0 = box, 1 = coin rain), arg1 is the remaining seconds
    class TimeHandler(
        looper: Looper,
        private val fragment: CoinsFragment,
    ) : Handler(looper) {
        /**
         * arg1 equal to 0 means the countdown has finished; any other value is shown as remaining
         * time.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.arg2) {
                0 -> {//宝箱任务
                    if (msg.arg1 != 0) {//还没开
                        // The flag is set again on every tick, so the box stays blocked until the
                        // zero tick.
                        fragment.isBoxTaskStartTime = true
                        fragment.binding.boxTextViw.text =
                            TimeUtils.formatSecondsToMMSS(msg.arg1) + "后开启"
                        // openCoinBoxDialog is lateinit and may not be assigned, so the access is
                        // wrapped to catch that case.
                        try {
                            fragment.openCoinBoxDialog?.binding?.timeTv?.text =
                                TimeUtils.formatSecondsToMMSS(msg.arg1) + "后开"
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // At zero the box returns to its closed image, label and 14sp text size,
                        // undoing what updateBoxTaskState changed.
                        fragment.isBoxTaskStartTime = false
                        fragment.binding.boxImageView.setImageResource(R.mipmap.ic_coin_box_closed)
                        fragment.binding.boxTextViw.text = "开宝箱"
                        fragment.binding.boxTextViw.textSize = 14f
                    }
                }

                1 -> {//金币雨任务
                    if (msg.arg1 != 0) {//还没结束
                        // The coin-rain row switches to a grey "稍后再领" button with the remaining
                        // time shown; adapter must exist, since it is read with !!.
                        fragment.isCoinRainTaskStartTime = true
                        fragment.adapter!!.coinTaskVHMap[CoinTaskType.CoinRain.value]?.binding?.endTimeTv?.text =
                            "00:" + TimeUtils.formatSecondsToMMSS(msg.arg1)
                        fragment.adapter!!.coinTaskVHMap[CoinTaskType.CoinRain.value]?.binding?.textInfo?.text =
                            "后开启下一场红包雨"
                        fragment.adapter!!.coinTaskVHMap[CoinTaskType.CoinRain.value]?.binding?.endTimeTv?.visibility =
                            View.VISIBLE
                        fragment.adapter!!.coinTaskVHMap[CoinTaskType.CoinRain.value]?.binding?.textToGet?.text =
                            "稍后再领"
                        fragment.adapter!!.coinTaskVHMap[CoinTaskType.CoinRain.value]?.binding?.textToGet?.setTextColor(
                            Color.parseColor("#81838D")
                        )
                        fragment.adapter!!.coinTaskVHMap[CoinTaskType.CoinRain.value]?.binding?.textToGet?.setBackgroundResource(
                            R.drawable.shape_bg_gray_f0
                        )
                    } else {
                        // At zero the row returns to its default text and red "去领取" button, and
                        // taps are allowed again.
                        fragment.isCoinRainTaskStartTime = false
                        fragment.adapter!!.coinTaskVHMap[CoinTaskType.CoinRain.value]?.binding?.endTimeTv?.visibility =
                            View.GONE
                        fragment.adapter!!.coinTaskVHMap[CoinTaskType.CoinRain.value]?.binding?.textInfo?.text =
                            "一大波红包来袭，先到先得"
                        fragment.adapter!!.coinTaskVHMap[CoinTaskType.CoinRain.value]?.binding?.textToGet?.text =
                            "去领取"
                        fragment.adapter!!.coinTaskVHMap[CoinTaskType.CoinRain.value]?.binding?.run {
                            textToGet.setTextColor(
                                Color.parseColor("#FF0002")
                            )
                            textToGet.setBackgroundResource(
                                R.drawable.shape_bg_pink_8
                            )
                        }
                    }
                }
            }

        }
    }
}
