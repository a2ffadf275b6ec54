/*
 * Shows the watch-drama reward tiers and lets the user claim coins from a tier's light-up text or
 * from the bottom button; the button claims the first finished, unlit tier, or calls goToGetCoin
 * when there is none. updateCoinTaskDetail drives every render: it stores the task detail, reads
 * today's count from Constant.watchDramaCoinsCount or the preferences, and has loadView rebuild
 * list, which the adapter holds by reference. Both click paths gate on coinTaskDetail.userRange
 * before pickUpCoin submits the tier, lowers the counts, fetches the detail again and renders it.
 * updateCoinTaskDetail writes to binding, so onCreateView must run first.
 */
package com.telmelio.duanjuapp.coins.watchDrama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.CoinsFragment
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.TaskState
import com.telmelio.duanjuapp.coins.eatTime.CoinsToast
import com.telmelio.duanjuapp.databinding.FragmentWatchDramaBinding
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.OpenVipActivity
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.TimeUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * coinTaskDetail is replaced on each updateCoinTaskDetail call, and pickUpCoin sends its id.
 */
class WatchDramaFragment(var coinTaskDetail: CoinTaskDetail = CoinTaskDetail()) : BaseFragment() {
    lateinit var binding: FragmentWatchDramaBinding
    var watchDramaCoinAdapter: WatchDramaCoinAdapter? = null
    var watchDramaCoinCount: Int = 0//今日看剧已获得的金币数量
    /**
     * Set only by updateGetToCoinView; it is true when the first finished, unlit tier has a
     * non-zero amount.
     */
    var isHaveCoinToGet = false
    /**
     * Amount of the first finished, unlit tier, or 0 when there is none.
     */
    var currentToGetCoinCount = 0
    /**
     * This is the same instance the adapter binds, so loadView's clear and addAll change what the
     * adapter shows.
     */
    val list: ArrayList<CoinDataBean> = ArrayList()
    /**
     * Called by the bottom button when no tier is claimable; if it is null, that tap does nothing
     * after the gating.
     */
    var goToGetCoin:(()->Unit)? = null
    /**
     * Main-thread handler for the delayed scroll after the first layout.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentWatchDramaBinding.inflate(LayoutInflater.from(mContext))

        watchDramaCoinAdapter = WatchDramaCoinAdapter(mContext, list)
        // loadView sets coinTotal again once updateCoinTaskDetail has read the count.
        watchDramaCoinAdapter?.coinTotal = watchDramaCoinCount
        // position already arrives as the 1-based tier number from the adapter and is passed to
        // pickUpCoin unchanged.
        watchDramaCoinAdapter?.onLightUpClickListener = setOnLightUpClickListener@{ coinData, position ->
            (parentFragment as CoinsFragment).insertTaskCLickEvent(CoinTaskType.WatchDrama)
            // userRange 0 needs nothing, 1 needs a login and 2 needs a member; any other value
            // shows a toast and stops. Branches that do not return fall through to pickUpCoin at
            // the end.
            when (coinTaskDetail.userRange) {
                0 -> {
                    //不需要登录
                }

                1 -> {
                    //需要登录
                    val mLocalUser = UserInfoCache.getCache(mContext)
                    if (mLocalUser == null) {
                        MyToast(mContext, "请先登录").show()

                        // With no cached user, the claim moves into the login callback, and the
                        // return below stops it from also running now.
                        LoginHelper(lifecycleScope).startOneKeyLogin(mContext, "福利中心",
                            object : LoginHelper.LoginCallback() {
                                // This is a constant true, so a successful login always claims.
                                private val isLoginNextStep = true
                                override fun onSuccess(userInfo: UserInfo) {
                                    if (isLoginNextStep) {
                                        //领取金币
                                        pickUpCoin(coinData.coinCount, position)
                                    }
                                }

                                // A failed one-key login opens VerifyCodeLoginDialogActivity; this
                                // path does not claim.
                                override fun onOneKeyLoginFailure() {
                                    val it = Intent(
                                        mContext,
                                        VerifyCodeLoginDialogActivity::class.java
                                    ).putExtra(
                                        "fromPage",
                                        "福利中心"
                                    )
                                    mContext.startActivity(it)
                                }
                            })
                        return@setOnLightUpClickListener

                    }
                }

                2 -> {
                    //需要会员
                    val mLocalUser = UserInfoCache.getCache(mContext)
                    if (mLocalUser == null) {
                        MyToast(mContext, "请先登录").show()

                        LoginHelper(lifecycleScope).startOneKeyLogin(mContext, "福利中心",
                            object : LoginHelper.LoginCallback() {
                                private val isLoginNextStep = true
                                override fun onSuccess(userInfo: UserInfo) {
                                    // After login, status 0 opens OpenVipActivity, 1 claims, and
                                    // any other status shows a toast.
                                    when (userInfo.membershipStatus) {
                                        0 -> {
                                            //非会员
                                            MyToast(mContext, "当前任务需要先开通会员").show()
                                            // Jump to purchase membership page
                                            mContext.startActivity(
                                                Intent(
                                                    mContext,
                                                    OpenVipActivity::class.java
                                                ).putExtra(
                                                    "prevPage", "CoinsFragment"
                                                ).putExtra("fromPage", "福利中心")
                                            )
                                        }

                                        1 -> {
                                            //会员
                                            if (isLoginNextStep) {
                                                //领取金币
                                                pickUpCoin(coinData.coinCount, position)
                                            }

                                        }

                                        else -> {
                                            MyToast(mContext, "用户会员类型异常").show()
                                        }
                                    }
                                }

                                override fun onOneKeyLoginFailure() {
                                    val it = Intent(
                                        mContext,
                                        VerifyCodeLoginDialogActivity::class.java
                                    ).putExtra(
                                        "fromPage",
                                        "福利中心"
                                    )
                                    mContext.startActivity(it)
                                }
                            })
                        return@setOnLightUpClickListener
                    } else {
                        // The cached user's status decides: 0 opens OpenVipActivity and stops, and
                        // 1 falls through to the claim below.
                        when (mLocalUser.membershipStatus) {
                            0 -> {
                                //非会员
                                mContext.startActivity(
                                    Intent(mContext, OpenVipActivity::class.java).putExtra(
                                        "prevPage", "CoinsFragment"
                                    ).putExtra("fromPage", "福利中心")
                                )
                                return@setOnLightUpClickListener
                            }

                            1 -> {
                                //领取金币
                            }

                            else -> {
                                MyToast(mContext, "用户会员类型异常").show()
                                return@setOnLightUpClickListener
                            }
                        }
                    }
                }

                else -> {
                    MyToast(mContext, "任务使用范围未知").show()
                    return@setOnLightUpClickListener
                }
            }
            // Reached for range 0, for range 1 with a cached user, and for range 2 with a cached
            // member.
            pickUpCoin(coinData.coinCount, position)
        }

        binding.recyclerView.adapter = watchDramaCoinAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

        // Uses the same gating as the light-up listener, but the claim targets the first finished,
        // unlit tier instead of a tapped one, or calls goToGetCoin when none is claimable.
        binding.textGetCoin.setOnClickListener {
            (parentFragment as CoinsFragment).insertTaskCLickEvent(CoinTaskType.WatchDrama)
            when (coinTaskDetail.userRange) {
                0 -> {
                    //不需要登录
                }

                1 -> {
                    //需要登录
                    val mLocalUser = UserInfoCache.getCache(mContext)
                    if (mLocalUser == null) {
                        MyToast(mContext, "请先登录").show()

                        LoginHelper(lifecycleScope).startOneKeyLogin(
                            mContext,
                            "福利中心",
                            object : LoginHelper.LoginCallback() {
                                private val isLoginNextStep = true
                                override fun onSuccess(userInfo: UserInfo) {
                                    if (isLoginNextStep) {
                                        // isHaveCoinToGet is read when the login returns, not when
                                        // the button was tapped.
                                        if (isHaveCoinToGet) {
                                            //领取金币
                                            val index = getCurrentIndex()
                                            if (index < 0) {
                                                MyToast(mContext, "数据错误，无法提交").show()
                                                return
                                            }
                                            pickUpCoin(currentToGetCoinCount, index + 1)
                                        } else {
                                            goToGetCoin?.invoke()
                                        }
                                    }
                                }

                                override fun onOneKeyLoginFailure() {
                                    val it = Intent(
                                        mContext,
                                        VerifyCodeLoginDialogActivity::class.java
                                    ).putExtra(
                                        "fromPage",
                                        "福利中心"
                                    )
                                    mContext.startActivity(it)
                                }
                            })
                        return@setOnClickListener
                    }
                }

                2 -> {
                    //需要会员
                    val mLocalUser = UserInfoCache.getCache(mContext)
                    if (mLocalUser == null) {
                        MyToast(mContext, "请先登录").show()

                        LoginHelper(lifecycleScope).startOneKeyLogin(
                            mContext,
                            "福利中心",
                            object : LoginHelper.LoginCallback() {
                                private val isLoginNextStep = true
                                override fun onSuccess(userInfo: UserInfo) {
                                    when (userInfo.membershipStatus) {
                                        0 -> {
                                            //非会员
                                            MyToast(mContext, "当前任务需要先开通会员").show()
                                            // Jump to purchase membership page
                                            mContext.startActivity(
                                                Intent(
                                                    mContext,
                                                    OpenVipActivity::class.java
                                                ).putExtra(
                                                    "prevPage", "CoinsFragment"
                                                ).putExtra("fromPage", "福利中心")
                                            )
                                        }

                                        1 -> {
                                            //会员
                                            if (isLoginNextStep) {
                                                if (isHaveCoinToGet) {
                                                    //领取金币
                                                    val index = getCurrentIndex()
                                                    if (index < 0) {
                                                        MyToast(mContext, "数据错误，无法提交").show()
                                                        return
                                                    }
                                                    pickUpCoin(currentToGetCoinCount, index + 1)
                                                } else {
                                                    goToGetCoin?.invoke()
                                                }
                                            }
                                        }

                                        else -> {
                                            MyToast(mContext, "用户会员类型异常").show()
                                        }
                                    }
                                }

                                override fun onOneKeyLoginFailure() {
                                    val it = Intent(
                                        mContext,
                                        VerifyCodeLoginDialogActivity::class.java
                                    ).putExtra(
                                        "fromPage",
                                        "福利中心"
                                    )
                                    mContext.startActivity(it)
                                }
                            })
                        return@setOnClickListener
                    } else {
                        when (mLocalUser.membershipStatus) {
                            0 -> {
                                //非会员
                                mContext.startActivity(
                                    Intent(mContext, OpenVipActivity::class.java).putExtra(
                                        "prevPage", "CoinsFragment"
                                    ).putExtra("fromPage", "福利中心")
                                )
                                return@setOnClickListener
                            }

                            1 -> {
                                //领取金币
                            }

                            else -> {
                                MyToast(mContext, "用户会员类型异常").show()
                                return@setOnClickListener
                            }
                        }
                    }
                }

                else -> {
                    MyToast(mContext, "任务使用范围未知").show()
                    return@setOnClickListener
                }
            }
            // isHaveCoinToGet and currentToGetCoinCount come from the last loadView, through
            // updateGetToCoinView.
            if (isHaveCoinToGet) {
                //领取金币
                val index = getCurrentIndex()
                if (index < 0) {
                    MyToast(mContext, "数据错误，无法提交").show()
                    return@setOnClickListener
                }
                pickUpCoin(currentToGetCoinCount, index + 1)
            } else {
                goToGetCoin?.invoke()
            }
        }

        // Runs after binding and the adapter exist, since loadView writes to both.
        updateCoinTaskDetail(coinTaskDetail)

        // The listener removes itself on its first call, so the scroll to the first claimable tier
        // runs once, after the row has been laid out.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (watchDramaCoinAdapter != null) {
                    if (watchDramaCoinAdapter!!.indexFirstCanLightUp == -1)
                        return
                }
                // The elvis return covers a null adapter; the check above covers an index still at
                // -1.
                val index = watchDramaCoinAdapter?.indexFirstCanLightUp ?: return
                // Scrolls half a second later, using the same target rule as the end of loadView.
                mHandler.postDelayed({
                    if (index > 3) {
                        if (index + 3 > list.size - 1) {
                            binding.recyclerView.smoothScrollToPosition(list.size - 1)
                        } else {
                            binding.recyclerView.smoothScrollToPosition(index + 3)
                        }
                    } else {
                        binding.recyclerView.smoothScrollToPosition(0)
                    }
                }, 500)
            }
        })

        return binding.root
    }

    /**
     * Order matters: the count must be read before loadView, which builds the tiers and texts from
     * it.
     */
    fun updateCoinTaskDetail(coinTaskDetailNew: CoinTaskDetail) {
        coinTaskDetail = coinTaskDetailNew
        updateWatchDramaCoinsCount(mContext)
        loadView(coinTaskDetail)
    }


    private fun loadView(coinTaskDetail: CoinTaskDetail) {
        binding.textCoins.text = coinTaskDetail.maxTaskRewardCount.toString()
        list.clear()
        // Tiers come from the detail's reward amounts and logs plus the current count; see
        // coinTaskDetailToCoinDataBeanList.
        list.addAll(coinTaskDetailToCoinDataBeanList(coinTaskDetail, watchDramaCoinCount))

        var coinAll = 0
        // 下一个未完成档位的金币数，全部完成时为0
        var coinNext = 0
        // coinAll totals the leading run of finished tiers, lit or not, and coinNext takes the
        // amount of the first unfinished tier.
        for (coinData in list) {
            if (coinData.state == TaskState.finished) {
                coinAll += coinData.coinCount
            } else {
                coinNext = coinData.coinCount
                break
            }
        }

        var coinAllCanGet = 0
        // coinAllCanGet totals every finished, unlit tier, wherever it sits.
        for (coinData in list) {
            if (coinData.state == TaskState.finished && !coinData.isLightUp)
                coinAllCanGet += coinData.coinCount
        }
        // Must follow the rebuild of list, since it scans the new tiers.
        currentToGetCoinCount = getCurrentCount()
        updateGetToCoinView(currentToGetCoinCount)
        // A coinAll of 0, such as from an empty list or an unfinished first tier, picks the first
        // text. A coinNext of 0, such as when no tier is unfinished, picks the second.
        if (coinAll == 0) {
            binding.textInfo.text = "看短剧攒金币，攒满即可领奖励"
        } else if (coinNext == 0) {
            binding.textInfo.text = "明天再来吧~"
        } else {
            // Remaining is coinNext - (count - coinAllCanGet). Example: amounts 10, 20, 30, the
            // first lit, count 25; the second tier is finished and unlit, giving coinAll 30,
            // coinAllCanGet 20, coinNext 30 and remaining 30 - 5 = 25.
            binding.textInfo.text = Html.fromHtml("已赚<b><font color='#FF8600'>${coinAll}</font></b>金币，" +
                        "再攒<b><font color='#FF8600'>${coinNext - (watchDramaCoinCount - coinAllCanGet)}</font></b>金币可领" +
                        "<b><font color='#FF8600'>${coinNext}</font></b>金币", 0)
        }

        // The setter rebinds every item, which is where the adapter records indexFirstCanLightUp.
        watchDramaCoinAdapter?.coinTotal = watchDramaCoinCount
        if (watchDramaCoinAdapter != null) {
            if (watchDramaCoinAdapter!!.indexFirstCanLightUp == -1)
                return
        }
        val index = watchDramaCoinAdapter?.indexFirstCanLightUp ?: return


        // An index above 3 scrolls three items past the tier, capped at the last item; any other
        // index goes to the start. With 10 tiers, index 5 goes to 8, index 8 to 9, and index 2 to
        // 0.
        if (index > 3) {
            if (index + 3 > list.size - 1) {
                binding.recyclerView.smoothScrollToPosition(list.size - 1)
            } else {
                binding.recyclerView.smoothScrollToPosition(index + 3)
            }
        } else {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * 更新今日累计已获得的看剧金额
     */
    fun updateWatchDramaCoinsCount(context: Context) {
        // Constant.watchDramaCoinsCount is the in-memory value; when it is 0, this method reads
        // the stored entry instead.
        if (Constant.watchDramaCoinsCount == 0) {
            val sp = SharedPreferencesHelper(context)
            val coinStr = sp.getString("Current_Coin_Count") // 读取String类型
            if (coinStr.isNotEmpty()) {
                // The entry holds a date and a count joined by a colon. If the date matches
                // today's, the count is used and cached in Constant; any other date resets the
                // count to 0 and removes the entry.
                val timeCoinCount = coinStr.split(":")
                if (timeCoinCount[0] == TimeUtils.getDateByTimestamp(System.currentTimeMillis())){
                    Constant.watchDramaCoinsCount = timeCoinCount[1].toInt()
                    watchDramaCoinCount = Constant.watchDramaCoinsCount
                } else {
                    watchDramaCoinCount = 0
                    sp.remove("Current_Coin_Count")
                }
            } else {
                // Nothing stored gives 0.
                watchDramaCoinCount = 0
            }
        } else {
            watchDramaCoinCount = Constant.watchDramaCoinsCount
        }
    }

    //获取看剧长任务信息
    fun loadWatchDramaTaskDetail(): Deferred<CoinTaskDetail?> {
        // Runs in lifecycleScope and yields null for a failed result or any exception, so callers
        // that await it only need a null check.
        return lifecycleScope.async {
            val rechargeChildTaskResult = try {
                val result = RetrofitClient.getInstance().apiService.getWelfareTaskDetail(
                    Constant.uid, CoinTaskType.WatchDrama.value
                )
                if (result.success) {
                    result.result
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            rechargeChildTaskResult
        }
    }

    /**
     * Scans in list order and returns the amount of the first finished, unlit tier, or 0 if there
     * is none.
     */
    fun getCurrentCount(): Int {
        for (coinData in list) {
            if (coinData.state == TaskState.finished && !coinData.isLightUp) {
                return coinData.coinCount
            }
        }
        return 0
    }

    /**
     * Same scan as getCurrentCount, but returns the index, or -1 when no tier qualifies.
     */
    fun getCurrentIndex(): Int {
        for (index in 0 until list.size) {
            val coinData = list[index]
            if (coinData.state == TaskState.finished && !coinData.isLightUp) {
                return index
            }
        }
        return -1
    }


    /**
     * Any non-zero amount gives the button its claim label and 0 gives it the watch label; the
     * flag set here decides what the next tap does.
     */
    fun updateGetToCoinView(currentToGetCoinCount: Int) {
        if (currentToGetCoinCount != 0) {
            isHaveCoinToGet = true
            binding.textGetCoin.text = "领金币"
        } else {
            isHaveCoinToGet = false
            binding.textGetCoin.text = "去看剧"
        }
    }

    fun pickUpCoin(getCoinCount: Int, num: Int) {
        // Everything runs in one coroutine, so an error anywhere, including the !! on a null
        // coinTaskDetail.id, lands in the catch below.
        lifecycleScope.launch {
            try {
                // num is the 1-based tier number and is sent as a string.
                val taskSubmitBody = ApiService.TaskSubmitBody(
                    Constant.uid, coinTaskDetail.id!!, "",
                    getCoinCount, num.toString()
                )
                val apiResult =
                    RetrofitClient.getInstance().apiService.taskSubmit(taskSubmitBody)
                // A rejected submit shows the server's message and changes no counts.
                if (!apiResult.success) {

                    MyToast(mContext, apiResult.message).show()
                    return@launch
                }

                //上传埋点
                (parentFragment as CoinsFragment).insertGetCoinsEvent(CoinTaskType.WatchDrama, getCoinCount)

                // On success, shows a toast and plays the coin sound through the parent.
                CoinsToast(mContext, "金币领取成功+${getCoinCount}").show()
                (parentFragment as CoinsFragment).playCoinAudio()

                // The shared count is reduced while it covers the claimed amount, and below it is
                // left unchanged, while the local count on the next line is always reduced. A
                // shared count of 0 sends readers to the stored count, so the store gets what is
                // left too.
                if (Constant.watchDramaCoinsCount >= getCoinCount) {
                    Constant.watchDramaCoinsCount = Constant.watchDramaCoinsCount - getCoinCount
                    SharedPreferencesHelper(mContext).putString(Constant.CURRENT_COIN_COUNT,
                        TimeUtils.getDateByTimestamp(System.currentTimeMillis()) + ":" + Constant.watchDramaCoinsCount)
                }
                watchDramaCoinCount -= getCoinCount

                // On a successful refetch, updateCoinTaskDetail re-reads watchDramaCoinCount from
                // Constant or the stored entry, replacing the decrement above.
                val watchDramaTaskDetail = loadWatchDramaTaskDetail().await()
                if (watchDramaTaskDetail != null) {
                    Constant.watchDramaCoinsTaskDetail = watchDramaTaskDetail
                    updateCoinTaskDetail(watchDramaTaskDetail)
                    currentToGetCoinCount = getCurrentCount()
                    updateGetToCoinView(currentToGetCoinCount)
                    (parentFragment as CoinsFragment).getAllCoinCount()
                } else {
                    // The claim has already gone through here; only the on-screen tiers are stale.
                    MyToast(mContext, "任务状态刷新失败").show()
                }

            } catch (e: Exception) {
                MyToast(mContext, "领取金币出现异常").show()
            }
        }
    }

}

/**
 * Builds one un_finish tier per reward amount string, skipping and logging any string that does
 * not parse as an integer.
 */
fun coinTaskDetailToCoinDataBeanList(coinTaskDetail: CoinTaskDetail, watchDramaCoinCount: Int): ArrayList<CoinDataBean> {
    val resultList = ArrayList<CoinDataBean>()
    coinTaskDetail.taskRewardParamsDTO?.taskRewardCountList?.forEach { countString ->
        try {
            resultList.add(CoinDataBean(TaskState.un_finish, Integer.parseInt(countString), false))
        } catch (e: Exception) {
            Log.e("TAG", "loadData: 出现异常的数据转换")
        }
    }
    // 根据taskLogList来更新resultList的数据
    if (resultList.isNotEmpty()) {
        // 一条一条数据改状态
        try {
            // Each log's num is a 1-based tier number. Status 0 marks that tier finished and
            // unlit, and any other status marks it finished and lit. A num past the end is
            // ignored; a num of 0 or less gives a negative index, which throws and ends the loop
            // for the remaining logs.
            coinTaskDetail.taskLogList?.forEach {
                if (it.num - 1 < resultList.size) {
                    // 0是未点亮 1是已点亮
                    resultList[it.num - 1].isLightUp = it.status != 0
                    resultList[it.num - 1].state = TaskState.finished
                }
            }
        } catch (e: Exception) {
            e.apply { Log.e("TAG", "loadData: 数据下标可能越界") }
        }
        // 待完成的数据
        var coinNeeds = 0
        // Tiers without a log are then paid for in order from the count: each adds its amount to a
        // running total and is finished while the count covers that total. Example: amounts 10,
        // 20, 30, tier 1 logged, count 25; tier 2 needs 20 and is finished, and tier 3 needs 50
        // and stays unfinished.
        resultList.forEach {
            if (it.state == TaskState.un_finish) {
                coinNeeds += it.coinCount
                it.state = if (watchDramaCoinCount >= coinNeeds) {
                    TaskState.finished
                } else {
                    TaskState.un_finish
                }
            }
        }
    }
    return resultList
}

/**
 * Walks the reward amounts in order, skipping any index that some log's num - 1 points at. The
 * first unlogged amount decides, compared against the count alone and not a running total. With no
 * such amount, or a null amount list, the answer is false.
 */
fun isCanGetCoins(coinTaskDetail: CoinTaskDetail, watchDramaCoinCount: Int): Boolean {
    // Inside apply, this is taskLogList, which may be null; the check below guards that.
    coinTaskDetail.taskLogList.apply {
        coinTaskDetail.taskRewardParamsDTO?.taskRewardCountList?.forEachIndexed { index, countStr ->
            var isXiFinished = false
            if (this != null) {
                for (xi in this) {
                    // 减一的原因是索引从0开始
                    if (index == xi.num - 1) {
                        // 这个进度的金币已经被领取了
                        isXiFinished = true
                        break
                    }
                }
            }
            if (isXiFinished) {
                // The labelled return moves on to the next amount, while the bare return below
                // leaves isCanGetCoins, because forEachIndexed is inline.
                return@forEachIndexed
            }

            // 第一个没被领取的进度决定结果：观看时长不小于这个进度的金币，证明这个进度可领
            return watchDramaCoinCount > Integer.parseInt(countStr) ||
                watchDramaCoinCount == Integer.parseInt(countStr)
        }
    }
    return false
}
