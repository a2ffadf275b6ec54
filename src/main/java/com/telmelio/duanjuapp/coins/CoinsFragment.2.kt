package com.telmelio.duanjuapp.coins

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.CoinRecordData
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.coinexchange.CoinExchangeActivity
import com.telmelio.duanjuapp.coins.coinexchange.CoinHomeFlipperBannerAdapter
import com.telmelio.duanjuapp.coins.watchDrama.WatchDramaFragment
import com.telmelio.duanjuapp.coins.withdrawal.MyProfitActivity
import com.telmelio.duanjuapp.databinding.FragmentCoinsBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.TimeUtils
import com.telmelio.duanjuapp.utils.getDeviceManufacturer
import com.youth.banner.listener.OnBannerListener
import kotlinx.coroutines.launch

class CoinsFragment :BaseFragment(),View.OnClickListener {
    companion object {
        fun newInstance() = CoinsFragment()
    }
    lateinit var binding: FragmentCoinsBinding
    private var watchDramaFragment : WatchDramaFragment ?= null
    /**
     * registerForActivityResult has to run while the fragment is being created, so it stays a
     * property initializer rather than moving into a later lifecycle callback.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result != null) {
            // Only result code 999 from an activity started through this launcher refreshes the
            // WatchTheAD task; every other result, including a cancel, is ignored.
            if (result.resultCode == 999) {
                updateTaskState(CoinTaskType.WatchTheAD)
            }
        }
    }

    private fun handelDayRefresh() {
        val lastDate = SharedPreferencesHelper(mContext).getString("lastDay")
        val currentDate = TimeUtils.getTodayDate()
        // An empty stored date means first run: the date is only recorded, with no reload. Later,
        // data reloads and the date moves forward only when today compares greater than the stored
        // date.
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
        val preUID = SharedPreferencesHelper(mContext).getString("UID")
        var needRefresh = false
        // An empty stored UID counts as first run and never forces a refresh. The sourceChannel
        // check runs only when the UID did not trigger one.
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
        // Both values are always stored, whether or not a refresh happened, so the next comparison
        // is against the current user and channel.
        SharedPreferencesHelper(mContext).putString("UID", Constant.uid)
        SharedPreferencesHelper(mContext).putString("sourceChannel", Constant.sourceChannel)
    }

    override fun onHiddenChanged(hidden: Boolean) {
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
                    // await() suspends inside lifecycleScope. A null detail hides the section,
                    // while a non-null one also replaces the shared Constant value.
                    val watchDramaTaskDetail = watchDramaFragment!!.loadWatchDramaTaskDetail()
                    val coinTaskDetail = watchDramaTaskDetail.await()
                    if (null != coinTaskDetail) {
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
            // This is matched case-insensitively, so any manufacturer string containing "huawei"
            // enables the AddWidget task.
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
                    val result = RetrofitClient.getInstance().apiService.welfareTaskList(Constant.uid)
                    if (result.success) {
                        // Any exception here, including a failed cast, is caught silently, and the
                        // welfare section keeps its previous visibility.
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
        binding.viewFlipperBanner.setOrientation(1)
        // Swiping is disabled, so the banner only advances on its own timer.
        binding.viewFlipperBanner.viewPager2.isUserInputEnabled = false //禁止手动滑动
        binding.viewFlipperBanner.setScrollTime(1500)
        val mLabels = arrayListOf<String>()
        mLabels.add("次日凌晨，金币自动兑换成现金")
        val bannerListener : OnBannerListener<String> =
            OnBannerListener { data, position ->
                when (position) {
                    0 -> {//跳转到我的收益页面
                        if (UserInfoCache.getCache(mContext) != null) {
                            // This goes through activityResultLauncher so that the result code
                            // reaches the callback above; the exchange page below uses
                            // startActivity and returns no result.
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
                val result = RetrofitClient.getInstance()
                    .apiService.getAllCoinCount(Constant.uid, 1, 1)
                if (result.success) {
                    val resultBean = result.result as CoinRecordData
                    // toInt() drops any fractional part, so a balance of 12.9 shows as 12.
                    binding.textCoinCount.text = resultBean.currentBalance.toInt().toString()
                    // When logged out, the top label always reads 0, while textCoinCount still
                    // shows the fetched balance.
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

}
