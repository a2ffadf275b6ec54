package com.telmelio.duanjuapp.coins

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.InviteRewardConfig
import com.telmelio.duanjuapp.coins.bean.InviteTaskBean
import com.telmelio.duanjuapp.coins.dialog.OpenCoinBoxDialog
import com.telmelio.duanjuapp.coins.inviteuser.cash.InviteUserCashActivity
import com.telmelio.duanjuapp.coins.inviteuser.getvip.InviteUserActivity
import com.telmelio.duanjuapp.databinding.FragmentCoinsBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.OpenVipTypeHelper
import com.telmelio.duanjuapp.utils.TimeUtils

class CoinsFragment : BaseFragment(), View.OnClickListener {
    var adapter: CoinTaskAdapter? = null
    private lateinit var binding: FragmentCoinsBinding
    private var floatInviteBean: InviteTaskBean? = null
    var openCoinBoxDialog: OpenCoinBoxDialog? = null
    private var isBoxTaskStartTime = false
    private var isCoinRainTaskStartTime = false

    private fun initInviteTaskRv(list: MutableList<InviteTaskBean>) {
        binding.inviteTaskRv.layoutManager = LinearLayoutManager(mContext)
        val inviteAdapter = InviteTaskRvAdapter(mContext, list)
        binding.inviteTaskRv.adapter = inviteAdapter

        var coinInviteBean: InviteTaskBean? = null
        var vipInviteBean: InviteTaskBean? = null
        // Each later task of the same reward type overwrites the earlier one, so only the last
        // cash task and the last VIP task are kept.
        list.forEach {
            try {
                val inviteRewardConfig =
                    Gson().fromJson(it.inviteRewardConfig, Array<InviteRewardConfig>::class.java)
                val inviteRewardConfigList = inviteRewardConfig.toMutableList()
                var targetConfig: InviteRewardConfig? = null
                // If several entries have completeCondition 1, the last one in the array wins.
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
        // The cash task takes the float card over the VIP task. Its inviteType is written onto the
        // bean itself, so the adapter's list sees the change too.
        coinInviteBean?.let {
            floatInviteBean = it
            it.inviteType = 3
        } ?: vipInviteBean?.let {
            floatInviteBean = it
            it.inviteType = 2
        }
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

        inviteAdapter.setOnInviteUser { type, inviteTaskBean, b ->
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
                            InitInviteTaskRvCallback(this, type, b, inviteTaskBean)
                        )
                    }
                } else {//不判断
                    jumpToInvitePage(type, b, inviteTaskBean)
                }
            } ?: run {
                // With no cached user info, the user is sent to login instead of the invite page.
                startOneKeyLogin()
            }
        }
    }

    fun jumpToInvitePage(type: Int, b: Boolean, inviteTaskBean: InviteTaskBean) {
        // Type 2 opens the VIP invite page and type 3 opens the cash page. Any other type gives a
        // null intent, so nothing starts.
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
         * This touches the lateinit binding, so no message may arrive before the fragment's
         * binding is set.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.arg2) {
                0 -> {//宝箱任务
                    // Zero remaining seconds means the countdown is over.
                    if (msg.arg1 != 0) {//还没开
                        fragment.isBoxTaskStartTime = true
                        fragment.binding.boxTextViw.text =
                            TimeUtils.formatSecondsToMMSS(msg.arg1) + "后开启"
                        // The dialog's view may not be usable yet; a failure here is swallowed so
                        // the fragment's own label still updates.
                        try {
                            fragment.openCoinBoxDialog?.binding?.timeTv?.text =
                                TimeUtils.formatSecondsToMMSS(msg.arg1) + "后开"
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        fragment.isBoxTaskStartTime = false
                        fragment.binding.boxImageView.setImageResource(R.mipmap.ic_coin_box_closed)
                        fragment.binding.boxTextViw.text = "开宝箱"
                        fragment.binding.boxTextViw.textSize = 14f
                    }
                }

                1 -> {//金币雨任务
                    if (msg.arg1 != 0) {//还没结束
                        fragment.isCoinRainTaskStartTime = true
                        // The adapter must be set before any coin-rain message arrives, or the !!
                        // throws. A missing coin-rain view holder makes each line a no-op.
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
