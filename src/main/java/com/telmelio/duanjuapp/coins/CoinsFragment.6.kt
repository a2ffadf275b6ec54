package com.telmelio.duanjuapp.coins

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.InviteTaskBean
import com.telmelio.duanjuapp.coins.coinexchange.CoinExchangeRecordActivity
import com.telmelio.duanjuapp.coins.dialog.CoinSuccessDialog
import com.telmelio.duanjuapp.coins.inviteuser.cash.InviteUserCashActivity
import com.telmelio.duanjuapp.coins.inviteuser.getvip.InviteUserActivity
import com.telmelio.duanjuapp.coins.withdrawal.MyProfitActivity
import com.telmelio.duanjuapp.databinding.FragmentCoinsBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.WebActivity
import com.telmelio.duanjuapp.utils.MyToast
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CoinsFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentCoinsBinding

    private var floatInviteBean: InviteTaskBean? = null

    // Refresh the coin count when returning from the profit page
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // This runs whatever result code the page returns, so the coin count is refreshed even
            // when the user just backs out.
            getAllCoinCount()
        }

    private fun getTaskDetail(taskType: Int, isOpenTask: Boolean = false) {
        lifecycleScope.launch {
            // A null result covers both a failed request and a response without data, and in
            // either case nothing is shown.
            val taskDetail = justGetTaskDetailFromNetwork(taskType).await() ?: return@launch
            showTaskDetail(taskDetail, isOpenTask)
        }
    }

    /**
     * Any exception from the request is caught here and turned into null, so awaiting callers
     * never see a failure and must treat null as "nothing to show".
     */
    private fun justGetTaskDetailFromNetwork(taskType: Int): Deferred<CoinTaskDetail?> =
        lifecycleScope.async {
            try {
                RetrofitClient.getInstance().apiService.getTaskDetail(taskType).data
            } catch (e: Exception) {
                null
            }
        }

    private suspend fun submitBookingTaskCoin(taskSubmitBody: ApiService.TaskSubmitBody) {
        try {
            val result = RetrofitClient.getInstance().apiService.taskSubmit(taskSubmitBody)
            // On failure the server message is shown and no refresh, dialog or event happens.
            if (result.success) {
                getAllCoinCount()
                val dialog = CoinSuccessDialog(
                    mContext,
                    "昨日预约奖励已到账",
                    taskSubmitBody.rewardCount,
                    "开心收下"
                )
                // The task state is only updated after the user closes the dialog, not right after
                // the submit succeeds.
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
                // Opening the profit page needs a cached login; without one, the user is sent to
                // one-key login instead.
                if (UserInfoCache.getCache(mContext) != null) {
                    activityResultLauncher.launch(Intent(mContext, MyProfitActivity::class.java))
                } else {
                    startOneKeyLogin()
                }
            }
            R.id.toInviteTv -> {
                if (UserInfoCache.getCache(mContext) != null) {
                    // If the invite task has not been loaded yet, or its inviteType is neither 2
                    // nor 3, the tap does nothing.
                    floatInviteBean?.let {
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
}
