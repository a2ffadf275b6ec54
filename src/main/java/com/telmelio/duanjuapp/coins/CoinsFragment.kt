package com.telmelio.duanjuapp.coins

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.CoinTask
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.InviteTaskBean
import com.telmelio.duanjuapp.coins.dialog.CoinSuccessDialog
import com.telmelio.duanjuapp.coins.dialog.OpenCoinBoxDialog
import com.telmelio.duanjuapp.coins.eatTime.EatTimeUtils
import com.telmelio.duanjuapp.coins.signin.SignItemFragment
import com.telmelio.duanjuapp.coins.watchDrama.WatchDramaFragment
import com.telmelio.duanjuapp.databinding.FragmentCoinsBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus

class CoinsFragment(val isHome: Boolean) : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentCoinsBinding
    private var isCoinRainTaskStartTime = false//coinRainTask开始计时
    lateinit var mHandler: TimeHandler
    private var sp: SharedPreferencesHelper? = null
    private var signItemFragment: SignItemFragment? = null
    private var watchDramaFragment: WatchDramaFragment? = null

    var eatTimeUtils: EatTimeUtils? = null
    private var coinSuccessDialog: CoinSuccessDialog? = null
    private var watchAdCounts = 0
    private var watchAdCoins = 0
    private var watchAdCoinsTotal = 0
    private var watchAdCountAll = 0
    private var hasShowSuccessDialogAfterWatch = false

    private var isBoxTaskStartTime = false///boxTask开始计时
    internal lateinit var openCoinBoxDialog: OpenCoinBoxDialog
    var boxGetCoinTaskInfo: CoinTaskDetail? = null//开宝箱获得金币
    var coinRainGetCoinTaskInfo: CoinTaskDetail? = null//金币雨
    var shareGetCoinTaskInfo: CoinTaskDetail? = null//分享获得金币
    var shareGetCoinTaskComplete: Boolean = false //分享获得金币的页面 是不是完成
    var watchAdGetCoinTaskInfo: CoinTaskDetail? = null//看广告获得金币
    var watchAdGetCoinsCount = 0
    private var watchAdId = ""
    internal var watchAdCodeId = ""
    var timer: Timer? = null
    var timer2: Timer? = null
    private var timerTask: TimerTask? = null
    private var timerTask2: TimerTask? = null
    private var isCanAddWidget: Boolean = false  //是否可以添加组件
    private var addWidgetTaskDetail: CoinTaskDetail? = null
    private var floatInviteBean: InviteTaskBean? = null
    private var bookingTaskDeferred: Deferred<CoinTaskDetail>? = null
    private var watchTheADDeferred: Deferred<CoinTaskDetail>? = null
    private var dailyFlopTaskDeferred: Deferred<CoinTaskDetail>? = null
    private var finishFiveDramaDeferred: Deferred<CoinTaskDetail>? = null

    private var networkTimeDeferred: Deferred<Long>? = null

    var coinTaskList: ArrayList<CoinTask>? = null
    var adapter: CoinTaskAdapter? = null
    private var mediaPlayer: MediaPlayer? = null

    // Result code 1807 may ask to continue with watching a drama
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != 1100 && result.resultCode == 1807) {
                val data = result.data
                if (data != null && data.getBooleanExtra("goWatchDrama", false)) {
                    goToWatchDrama()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is not attached here because the fragment returns it as its root.
        binding = FragmentCoinsBinding.inflate(inflater, container, false)
        EventBus.getDefault().register(this)
        eatTimeUtils = EatTimeUtils(mContext, lifecycleScope)
        addClickListener()
        loadTaskInfo()
        //加载邀请列表
        getInviteTaskList()
        // The handler is bound to the main looper, so its messages run on the UI thread and may
        // touch views.
        mHandler = TimeHandler(Looper.getMainLooper(), this)
        //从网络获取时间
        networkTimeDeferred = lifecycleScope.async {
            getNetworkTimeZoneId()
        }
        initFlipperBanner()
        addScrollListener()
        insertCodeClickEvent(
            "wealfare_view", "", "福利中心页面曝光", "", ""
        )//福利中心页面曝光
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Balances are reloaded on every resume, so values changed on other screens show up on
        // return.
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

        // This runs after the balances and user state have been refreshed.
        handelDayRefresh()
    }

    //处理新手任务
    suspend fun dealNewUserTask() {
        // If the network returns nothing, the card is left as it was.
        val newUserTaskInfo = justGetTaskDetailFromNetwork(CoinTaskType.NewUserWelfare.value).await()
        ?: return
        val info = newUserTaskInfo.taskRewardParamsDTO
        if (info == null) {
            binding.textNewUserTaskMoneyCount.visibility = View.GONE
            binding.textNewUserTaskInfo.visibility = View.GONE
        } else {
            binding.textNewUserTaskMoneyCount.visibility = View.VISIBLE
            binding.textNewUserTaskInfo.visibility = View.VISIBLE
            // Reward counts are in hundredths of a yuan, so 150 becomes "1.5元".
            val moneyCount = (info.taskRewardCount.toFloat() / 100).toString() + "元"
            binding.textNewUserTaskMoneyCount.text = moneyCount
            // A watch time of 0 means nothing has been watched yet, so the full required minutes
            // are shown.
            if (Constant.watchDramaTime == 0L) {
                val needWatchTheDrama = info.dramaWatchingTime
                val rewardMoney = info.taskRewardCount.toFloat() / 100
                binding.textNewUserTaskInfo.text =
                    "今日看剧${needWatchTheDrama}分钟，立得" + rewardMoney + "元"
            } else {
                val currentWatchedDrama =
                    (Constant.watchDramaTime / 1000L / 60).toInt()//ms to min
                val needToWatchDrama = info.dramaWatchingTime
                // With 10 minutes required and 2 watched, 8 minutes are left.
                val leftTime = needToWatchDrama - currentWatchedDrama
                if (leftTime > 0) {
                    val rewardMoney = info.taskRewardCount.toFloat() / 100
                    binding.textNewUserTaskInfo.text =
                        "今日继续看剧${leftTime}分钟，立得" + rewardMoney + "元"
                } else {
                    // Reached when nothing is left to watch; a required time of 0 cannot be
                    // treated as finished.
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
        // The card stays only when there is exactly one log entry; with none or several, the whole
        // new-user card is hidden.
        if ((logList?.size ?: 0) == 1) {
            // The size check above guarantees element 0 exists.
            val status = logList!![0].status
            if (status == 1) {//已完成
                // A completed log overrides whatever text the progress branch set above.
                binding.textNewUserTaskToGet.text = "立即提现"
                binding.textNewUserTaskToGet.setTextColor(mContext.resources.getColor(R.color.white))
                binding.textNewUserTaskToGet.setBackgroundResource(R.drawable.shape_bg_red_8)
                // Info may be null here, in which case the reward falls back to 0 and shows
                // "0.0元".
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

}
