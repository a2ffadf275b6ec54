package com.telmelio.duanjuapp.coins

import android.app.Activity
import android.os.SystemClock
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.RewardConfig
import com.telmelio.duanjuapp.coins.bean.WatchAdRewardExtra
import com.telmelio.duanjuapp.coins.dialog.CoinSuccessDialog
import com.telmelio.duanjuapp.coins.dialog.WatchAdAgainDialog
import com.telmelio.duanjuapp.databinding.FragmentCoinsBinding
import com.telmelio.duanjuapp.homepage.MainActivity
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.RewardVideoAdLoadHelper
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import kotlin.random.Random
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 金币中心
 */
class CoinsFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentCoinsBinding

    private val isHome: Boolean = requireArguments().getBoolean("turnToHome")

    private var adapter: CoinTaskAdapter? = null

    // 分享任务信息
    private var shareGetCoinTaskInfo: CoinTaskDetail? = null

    // 是否开宝箱时间
    private var isBoxTaskStartTime = false

    // 是否开红包雨时间
    private var isCoinRainTaskStartTime = false

    private var addWidgetTaskDetail: CoinTaskDetail? = null

    override fun layoutId(): Int = R.layout.fragment_coins

    override fun initView(view: View) {
        binding = FragmentCoinsBinding.bind(view)
        EventBus.getDefault().register(this)

        binding.refreshLayout.setOnRefreshListener {
            getTaskDetail(CoinTaskType.FIRST.value, false)
        }

        if (!isHome) {
            view.isClickable = true
        }

        binding.linearLayout.doOnLayout {
            binding.linearLayout.setPadding(0, SystemUtil.getStatusBarHeight(), 0, 0)
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!isHome) {
                        requireActivity().finish()
                    } else {
                        backToForeground()
                    }
                }


            })
    }

    override fun initData() {
        adapter = CoinTaskAdapter(mContext, mutableListOf())
        binding.taskRv.adapter = adapter
        adapter?.bindToRecyclerView(binding.taskRv)
        adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val data = adapter.data[position] as CoinTaskDetail
                when (data.code) {
                    CoinTaskType.Share.value -> {
                        showLoadingDialog()
                        shareGetCoinTaskInfo = data
                        lifecycleScope.launch {
                            val body = ShareBody("", 1, data.sharePlatformType ?: "")
                            handleShare(data, body)
                        }
                    }

                    CoinTaskType.CoinRain.value -> {
                        // 红包雨任务处理
                        if (getRedPacketState() == 1) {
                            // 更新时间
                            SharedPreferencesHelper(mContext).saveLong(
                                "NEXT_RED_PACKET_TIME",
                                System.currentTimeMillis() + 60 * 60 * 1000
                            )
                            updateCoinRainTaskState()
                            if (adapter?.data.isNullOrEmpty()) return
                            // 判断红包完成情况
                            if (adapter?.data.isNullOrEmpty()) return
                            lifecycleScope.launch {
                                getTaskDetail(CoinTaskType.RedEnvelopes.value, showHint = false)
                            }
                        }
                    }

                    CoinTaskType.CompletedNovel.value -> {
                        (activity as CoinsActivity).goToHome()
                    }

                    CoinTaskType.WatchTheAD.value ->
                        if (SystemClock.elapsedRealtime() - lastClickTime > 300) {
                            lastClickTime = SystemClock.elapsedRealtime()
                            // 看广告领金币
                            handleWatchVideoAd(
                                Constant.UserId,
                                WatchAdRewardExtra(
                                    RewardConfig(data.taskRewardParamsDTO?.taskRewardCount ?: 0),
                                    false
                                )
                            )
                        }

                    CoinTaskType.OpenBox.value -> {
                        // 开宝箱任务处理
                        if (getOpenBoxState() == 1) {
                            // 更新下一次开宝箱时间
                            SharedPreferencesHelper(mContext).saveLong(
                                "NEXT_OPEN_BOX_TIME",
                                System.currentTimeMillis() + 60 * 60 * 1000
                            )
                            updateBoxTaskState()

                            val adId = System.currentTimeMillis().toString()
                            val data = adapter?.data
                            if (data.isNullOrEmpty()) return
                            var topper = CoinTaskDetail()
                            for (td in data) {
                                if (td.code == CoinTaskType.OpenBox.value) {
                                    topper = td
                                }
                            }
                            insertGetCoinsEvent(
                                CoinTaskType.OpenBox,
                                topper.taskRewardParamsDTO?.taskRewardCount ?: 0
                            )
                            // 判断宝箱完成情况
                            lifecycleScope.launch {
                                getTaskDetail(CoinTaskType.OpenBox.value, false)
                            }
                            val dialog = CoinSuccessDialog(
                                mContext,
                                "恭喜你获得奖励",
                                topper.taskRewardParamsDTO?.taskRewardCount ?: 0
                            )
                            dialog.show()
                        }
                    }

                    CoinTaskType.SignInRedemption.value ->
                        // 签到兑换
                        startActivity<CheckInActivity>()

                    CoinTaskType.WithdrawDeposit.value ->
                        if (SystemClock.elapsedRealtime() - lastClickTime > 300) {
                            lastClickTime = SystemClock.elapsedRealtime()
                            // 提现
                            startActivity<TheWithdrawAmountActivity>()
                        }

                    CoinTaskType.WatchShortDrama.value ->
                        // 去看剧
                        goToWatchDrama(true)

                    CoinTaskType.AddTheMiniProgramDesktop.value -> {
                        // 添加小组件
                        if (isJump) return
                        isJump = true
                        lifecycleScope.launch {
                            data.shareImage(mContext, "", false, 0)
                            addWidgetTaskDetail = data
                            // 添加桌面组件
                            AppWidgetUtils.putAppWidget(mContext)
                        }
                    }

                    CoinTaskType.OpenPushNotification.value -> {
                        // 开启通知权限
                        val data = adapter?.data
                        if (data.isNullOrEmpty()) return
                        if (isJump) return
                        isJump = true
                        if (PermissionUtil.hasNotificationPermission(mContext)) {
                            // 去设置界面
                            addWidgetTaskDetail = data as CoinTaskDetail
                            if (data.isRead != null && data.isRead == true) {
                                toAppSetPushNotificationActivity(mContext)
                            }
                            lifecycleScope.launch {
                                // 上报看过
                                addWidgetTaskDetail?.shareImage(mContext, "", false, 0)
                                addWidgetTaskDetail?.isRead = true
                            }
                            return
                        }
                        val builder = AlertDialog.Builder(mContext)
                        builder.setTitle("提示")
                        builder.setMessage("需要通知权限\n请到设置中打开通知权限")
                        builder.setPositiveButton("确定", null)
                        builder.setNegativeButton("取消", null)
                        json.encodeToString(data)
                        builder.setOnDismissListener {
                            isJump = false
                        }
                        builder.setPositiveButton(
                            "确定"
                        ) { _, _ ->
                            AppUtils.startAppDetailsSettingsPage(mContext)
                            addWidgetTaskDetail = data as CoinTaskDetail
                        }
                        builder.show()
                    }

                    CoinTaskType.OpenPoscast.value -> {
                        // 打开播客
                    }
                }
            }

        }

        //指导
        binding.pointerImageViw.doOnLayout {
            binding.pointerImageViw.setPadding(
                0,
                SystemUtil.getStatusBarHeight(),
                0,
                0
            )
        }
        binding.goToAddWidgetRlt.setOnClickListener(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            backToForeground()
        }
    }

    /** 回到前台 */
    fun backToForeground() {
        // 判断是否添加桌面组件
        if (SystemUtil.isAppWidgetAdded(mContext)) {
            lifecycleScope.launch {
                getTaskDetail(
                    CoinTaskType.AddTheMiniProgramDesktop.value,
                    showHint = addWidgetTaskDetail != null
                )
            }
            addWidgetTaskDetail = null
        }
        // 判断是否开启通知权限
        if (PermissionUtil.hasNotificationPermission(mContext)) {
            lifecycleScope.launch {
                getTaskDetail(
                    CoinTaskType.OpenPushNotification.value,
                    showHint = addWidgetTaskDetail != null
                )
            }
            addWidgetTaskDetail = null
        }

        // 开宝箱任务
        updateBoxTaskState()
        //开红包雨
        updateCoinRainTaskState()
        // 更新任务列表数据
        lifecycleScope.launch {
            getTaskDetail(CoinTaskType.FIRST.value, false)
        }
    }


    /** 上报添加小组件金币 */
    fun submitAddWidgetCoinCount() {
        // 添加桌面组件
        val taskRewardCount = addWidgetTaskDetail?.taskRewardParamsDTO?.taskRewardCount ?: 0
        if (taskRewardCount == 0) return
        val taskRewardId = addWidgetTaskDetail?.id ?: ""
        if (taskRewardId.isEmpty()) return
        lifecycleScope.launch {
            submitAddWidgetCoinCount(taskRewardId, taskRewardCount)
        }
    }


    /**
     * 更新开宝箱任务状态
     */
    fun updateBoxTaskState() {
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
        showLoadingDialog()
        lifecycleScope.launch {
            taskSubmit(taskSubmitBody, taskType)
        }
    }

    fun updateCoinRainTaskState(){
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
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
        EventBus.getDefault().unregister(this)

    }

    override fun onPause() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onPause()
    }

    private fun handleWatchVideoAd(
        adId: String,
        watchAdRewardExtra: WatchAdRewardExtra
    ) {
        GetAdInfoHelper(lifecycleScope).getAdInfo(
            mContext,
            AdTypeEnum.IncentiveVideoAD.value,
            AdPositionEnum.WatchADGetCoin.value
        ) {
            sdkUuid = it?.sdkUuid ?: ""
            val adVendorListBean = it?.adVendorList?.find { it1 -> it1.rank == 1 }
            adPlacementCode = adVendorListBean?.adPlacementCode ?: ""
            lifecycleScope.launch {
                reportAdShow(
                    AdTypeEnum.IncentiveVideoAD.value,
                    AdPositionEnum.WatchADGetCoin.value
                )

            }
            if (adPlacementCode.isNotEmpty()) {
                watchVideoAd(adId, adPlacementCode, watchAdRewardExtra)
            } else {
                toast("暂无广告~")
            }
        }

    }

    fun watchVideoAd(
        adId: String,
        adCodeId: String,
        watchAdRewardExtra: WatchAdRewardExtra
    ) {
        val rewardVideoAdLoadHelper =
            RewardVideoAdLoadHelper(lifecycleScope)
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
                    bind.exitTv.setOnClickListener {
                        dialog.dismiss()
                        CoinSuccessDialog(
                            mContext,
                            "恭喜你获得奖励", ifCount
                        ).show()
                    }
                    bind.confirmTv.setOnClickListener {
                        dialog.dismiss()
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
            20036 -> {
                // 分享成功通知
                val taskRewardId = shareGetCoinTaskInfo!!.id ?: ""
                var taskRewardCount = 0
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
                taskSubmit(CoinTaskType.Share.value, taskSubmitBody)
            }

            20037 -> {
                // 获得金币
                L.e("TAG", "播放音效")
                // 播放音效
                playCoinAudio()
            }
        }
    }


    fun watchAdGetCoins(
        coinsCount: Int,
        adId: String,
        adPosition: String,
        isAgain: Boolean,
    ) {
        GetAdInfoHelper(lifecycleScope).getAdInfo(
            mContext,
            AdTypeEnum.IncentiveVideoAD.value,
            adPosition
        ) {
            sdkUuid =
                it?.sdkUuid ?: ""
            val adVendorListBean =
                it?.adVendorList?.find { it.rank == 1 }
            adPlacementCode =
                adVendorListBean?.adPlacementCode ?: ""
            lifecycleScope.launch {
                reportAdShow(
                    AdTypeEnum.IncentiveVideoAD.value,
                    adPosition
                )

            }
            if (adPlacementCode?.isNotEmpty() == true) {
                loadRewardVideoAd(
                    coinsCount,
                    adId,
                    adPlacementCode,
                    isAgain,
                    CoinTaskType.WatchTheAD,
                    false,
                    null
                )
            } else {
                toast("暂无广告~")
            }
        }
    }

}
