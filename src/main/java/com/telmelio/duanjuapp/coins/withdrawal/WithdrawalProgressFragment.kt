package com.telmelio.duanjuapp.coins.withdrawal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.base.BaseDialogFragment
import com.telmelio.duanjuapp.databinding.FragmentWithdrawalProgressBinding
import com.telmelio.duanjuapp.utils.TimeUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Full-screen progress of a withdrawal the server has accepted: request, processing, result. Shown
 * by MyProfitActivity after the withdrawal call succeeds; once the steps have run it reports
 * success, and the go-watch button hands back to the caller.
 */
class WithdrawalProgressFragment() : BaseDialogFragment() {

    // The amount is kept in the arguments, so a fragment the system recreates shows it again.
    constructor(cashBean: CashBean) : this() {
        arguments = Bundle().apply { putFloat("amount", cashBean.amount) }
    }

    lateinit var binding: FragmentWithdrawalProgressBinding
        private set

    private var onWithdrawalSuccess: (() -> Unit)? = null
    private var goWatchAction: (() -> Unit)? = null

    fun setOnWithdrawalSuccess(action: () -> Unit) {
        onWithdrawalSuccess = action
    }

    fun setGoWatchAction(action: () -> Unit) {
        goWatchAction = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWithdrawalProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The amount is in hundredths, as in CashListAdapter.
            textCashCount.text = "${requireArguments().getFloat("amount") / 100}元"
            textWithdrawalRequest.text = "提现申请已提交"
            textRequestTime.text = TimeUtils.getNowTime()
            textDeal.text = "处理中"
            textResult.text = "等待到账"
            textInfo.text = "提现金额将转入已授权的支付宝账户"
            textGoWatch.text = "去看剧赚金币"
            pointView01.isSelected = true
            line01.isSelected = true
            pointView02.isSelected = true
            layoutSuccess.visibility = View.GONE
            imgBack.setOnClickListener { dismiss() }
            textGoWatch.setOnClickListener {
                dismiss()
                goWatchAction?.invoke()
            }
        }
        lifecycleScope.launch {
            delay(1000)
            binding.line02.isSelected = true
            binding.pointView03.isSelected = true
            binding.textResult.text = "提现成功"
            binding.layoutSuccess.visibility = View.VISIBLE
            onWithdrawalSuccess?.invoke()
        }
    }
}
