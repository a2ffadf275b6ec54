package com.telmelio.duanjuapp.coins

import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.CoinTask
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.signin.SignItemFragment
import com.telmelio.duanjuapp.coins.watchDrama.WatchDramaFragment
import com.telmelio.duanjuapp.databinding.FragmentCoinsBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast
import kotlinx.coroutines.launch

class CoinsFragment : BaseFragment(), View.OnClickListener {

    internal lateinit var binding: FragmentCoinsBinding

    internal var boxGetCoinTaskInfo: CoinTaskDetail? = null


    var adapter: CoinTaskAdapter? = null
    var coinTaskList: ArrayList<CoinTask>? = null
    private var signItemFragment: SignItemFragment? = null
    private var watchDramaFragment: WatchDramaFragment? = null

    fun getCashProfitCount() {
        lifecycleScope.launch {

            try {
                val cashFlowResultBean = RetrofitClient.getInstance().apiService.getAllCoinCount(
                    Constant.getUid(),
                    1,
                    1,
                    3
                )
                if (cashFlowResultBean.success) {
                    // currentBalance is divided by 100 for display, so 1234 shows as "12.34" and
                    // 1000 as "10.0", since Float formatting drops trailing zeros.
                    binding.textMoneyCount.text = (cashFlowResultBean.result.currentBalance.toFloat()/100).toString()
                    // The top label shows the balance only when a cached user exists; otherwise it
                    // always reads "0.00元".
                    if (UserInfoCache.getCache(mContext) != null) {

                        binding.topCashProfitTv.text =
                            (cashFlowResultBean.result.currentBalance.toFloat()/100).toString() + "元"

                    }else{
                        binding.topCashProfitTv.text = "0.00元"
                    }

                }
            } catch (e: Exception) {
                // On failure both labels keep whatever they showed before.
                e.printStackTrace()
            }
        }
    }

    fun loadTaskInfo() {
        lifecycleScope.launch {

            try {
                val coinTaskResultBean = RetrofitClient.getInstance().apiService.welfareTaskList(
                    Constant.getUid()
                )
                if (!coinTaskResultBean.success) {
                    MyToast(mContext, "任务数据加载失败").show()

                } else {
                    coinTaskList = loadCoinTaskView(
                        coinTaskResultBean.result.welfareConfigCacheList
                    )
                    // The adapter is built only on the first successful load; later loads only
                    // call notifyDataSetChanged.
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

                    adapter?.setOnClickEventType { itemTaskData ->
                        eventTypeLoadTask(itemTaskData)
                    }
                    // 监听recyclerView数据加载完成
                    binding.taskLayout.viewTreeObserver
                        .addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // The listener removes itself on its first layout pass, so each
                                // load fires it once and listeners do not pile up.
                                binding.taskLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        })
                    //新人任务是否有数据
                    if (coinTaskResultBean.result.welfareConfigCacheList.filter { welfareTaskCache ->
                            welfareTaskCache.getTaskType() == CoinTaskType.NewUserWelfare.value
                        }.isEmpty()) {
                        // The new-user section is shown, and dealNewUserTask run, only when at
                        // least one task has the NewUserWelfare type.
                        binding.layoutNewUserWelfare.visibility = View.GONE
                    } else {
                        binding.layoutNewUserWelfare.visibility = View.VISIBLE
                        dealNewUserTask()
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a failed parse, ends in this toast and is not rethrown.
                MyToast(mContext, "任务数据加载异常").show()

            }
        }
    }


    private fun addSignItemFragment() {
        // The sign-in child fragment is added only once; later calls refresh it with
        // getTaskDetail(false). Its listeners are set again on every call.
        if (signItemFragment == null) {
            signItemFragment = SignItemFragment()
            val transaction = childFragmentManager.beginTransaction()
            // commit is asynchronous, so the fragment may not be attached yet when the listeners
            // below are set.
            transaction.add(R.id.layoutSignIn, signItemFragment!!)
            transaction.commit()
        } else {
            if (signItemFragment != null) {
                signItemFragment!!.getTaskDetail(false)
            }
        }
        signItemFragment?.setOnSignUpdateListener { coinsCount: Int, coinTaskType: Int ->
            if (coinTaskType == CoinTaskType.SignTask.value) {
                // The coin sound and event are only for SignTask updates, but the coin total is
                // refreshed for every type.
                playCoinAudio()
                // 插入签到金币获取事件
                insertGetCoinsEvent(CoinTaskType.SignTask, coinsCount)
            }
            getAllCoinCount()
        }
        signItemFragment?.setOnReSignSuccess { coinsCount: Int, text: String, dailyTaskDetail: Int ->
            insertGetCoinsEvent(CoinTaskType.SignTask, coinsCount)
            getAllCoinCount()
            // When dailyTaskDetail is 1 the ad runs straight away. Otherwise the dialog offers
            // doubling only while adSwitchStatue is 1.
            if (dailyTaskDetail == 1) {
                watchAdGetCoins(
                    coinsCount,
                    boxGetCoinTaskInfo?.adId,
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
                    showGetCoinSuccessDialog("签到成功，恭喜您获得", coinsCount)
                }

            }

        }
    }

    private fun addWatchDramaFragment(coinTaskDetail: CoinTaskDetail) {
        // The fragment is built once with the first detail; later details reach it through
        // setCoinTaskDetail.
        if (watchDramaFragment == null) {
            watchDramaFragment =
                WatchDramaFragment(coinTaskDetail)
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.layoutWatchDramas, watchDramaFragment!!)
            transaction.commit()
        }

        watchDramaFragment?.setCoinTaskDetail(coinTaskDetail)
        watchDramaFragment?.updateWatchDramaCoinsCount(mContext)
        watchDramaFragment?.setGoToGetCoin(fun() {
            goToWatchDrama(true)
        })
    }

}
