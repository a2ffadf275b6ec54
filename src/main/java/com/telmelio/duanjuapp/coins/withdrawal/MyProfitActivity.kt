/*
 * Shows the user's coin and cash balances, lets them pick a cash withdrawal tier and submits the
 * withdrawal through an Alipay-bound account. onCreate wires the views and then starts two
 * coroutines on lifecycleScope that fetch the balances. The cash result feeds the tier list, which
 * marks tiers above the balance as unclickable and then sets the confirm button's state.
 * Confirming checks the binding first. An unbound or replaced account goes through a callback
 * chain before withdrawing: auth params from the server, the Alipay SDK auth, a Handler result,
 * binding the code on the server, then the withdrawal request.
 */
package com.telmelio.duanjuapp.coins.withdrawal

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.coins.coinexchange.CoinExchangeFlipperBannerAdapter
import com.telmelio.duanjuapp.coins.coinexchange.CoinExchangeRecordActivity
import com.telmelio.duanjuapp.coins.dialog.ExchangeRuleTipsDialog
import com.telmelio.duanjuapp.databinding.ActivityMyProfitBinding
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MobilUtil
import com.telmelio.duanjuapp.utils.alipay.Alipay
import com.telmelio.duanjuapp.utils.alipay.PayResult
import kotlinx.coroutines.launch

class MyProfitActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or coroutine touches it; all later binding access
     * happens on the main thread through lifecycleScope or click callbacks.
     */
    lateinit var binding: ActivityMyProfitBinding

    /**
     * The adapter is given this same list object, and getWithdrawalAmountList refills it in place
     * instead of replacing it, so the adapter indices and onItemClickSelected's
     * cashBeanList[position] refer to the same data.
     */
    private val cashBeanList = ArrayList<CashBean>()
    private var adapter: CashListAdapter? = null

    /**
     * Created only on the first successful withdrawal submission and then reused, keeping the bean
     * it was built with.
     */
    private var withdrawalProgressFragment: WithdrawalProgressFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyProfitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setWindowFullScreen(binding.root)

        clickListener()

        initFlipperBanner()

        adapter = CashListAdapter(mContext, cashBeanList)

        binding.recyclerView.adapter = adapter

        // Stores both the position (for highlighting) and the bean itself; confirmTv and
        // startWithdrawal read checkedCashBean, not the position.
        adapter?.onItemClickSelected = { position ->
            adapter?.checkedPosition = position
            adapter?.notifyDataSetChanged()
            adapter?.checkedCashBean = cashBeanList[position]
        }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)

        // Both requests run as independent coroutines with no set order; only the cash one goes on
        // to load the tier list.
        getCoinsProfit()
        getCashProfit()
    }

    private fun getCoinsProfit() {
        lifecycleScope.launch {
            // Reward type 1 is the coin balance in this class, and 3 is cash; the coin value is
            // shown truncated to an integer.
            val currentBalance = getCurrentBalance(1)
            if (currentBalance != null) {
                binding.textCoinCount.text = currentBalance.toInt().toString()
            } else {
                toast("获取金币收益失败")
                binding.textCoinCount.text = "0"
            }
        }
    }

    private fun getCashProfit() {
        lifecycleScope.launch {
            val currentBalance = getCurrentBalance(3)
            if (currentBalance != null) {
                // The raw balance is divided by 100 for display only, e.g. 150 shows as "1.5". The
                // undivided value is passed on to be compared with tier amounts.
                binding.textMoneyCount.text = (currentBalance / 100f).toString()
                getWithdrawalAmountList(currentBalance)
            } else {
                toast("获取现金收益失败")
                binding.textMoneyCount.text = "0.00"
            }
        }
    }

    /**
     * Returns null both when the server reports failure and when the call throws, so callers
     * cannot tell the two apart and show the same fallback text.
     */
    suspend fun getCurrentBalance(rewardType: Int): Float? {
        try {
            val response = RetrofitClient.getInstance().apiService.getAllCoinCount(
                Constant.uid,
                1,
                1,
                rewardType
            )
            if (response.success) {
                return response.result.currentBalance
            } else {
                return null
            }
        } catch (e: Exception) {
            return null
        }
    }

    private suspend fun getWithdrawalAmountList(cashBalance: Float) {
        try {
            val response =
                RetrofitClient.getInstance().apiService.getWithdrawalAmountList(Constant.uid)

            if (response.success) {
                // 先重置列表
                cashBeanList.clear()
                // The server status is kept as-is for tiers already at 0; only tiers at 1 are
                // re-checked against the balance below.
                cashBeanList.addAll(response.result)

                // 判断提现余额和各个档位提现金额的大小关系
                // 余额大于等于提现金额的 保持状态为1 直接可用
                // 余额小于提现金额的 改为0 表示不可点击
                cashBeanList.forEach {
                    if (it.status == 1) { // 可点击状态的 加以判断修改
                        // Compares against the undivided balance, e.g. balance 150 with a tier
                        // amount of 200 turns that tier to 0, while an amount of 100 stays 1.
                        if (it.amount > cashBalance) { // 余额小于提现金额的 即不可点击
                            it.status = 0
                        } else {
                            it.status = 1
                        }
                    }
                }
                adapter?.notifyDataSetChanged()

                // Must run after the statuses are recomputed, because it looks for any status-1
                // tier to decide the button text.
                updateBottomBtnState()
            } else {
                toast(response.message)
            }
        } catch (e: Exception) {
            toast("获取提现列表异常：${e.message}")
        }
    }

    private fun updateBottomBtnState() {
        val enableItem = cashBeanList.find { it.status == 1 }
        if (enableItem == null) { // 未找到可点击的项
            binding.confirmTv.isSelected = false
            binding.confirmTv.text = "余额少于最低提现档位"
            return
        }

        // checkedPosition -1 means no selection and leaves the button as it is. A selected tier
        // that became unclickable only clears isSelected, and the previous text stays.
        adapter?.checkedPosition?.let { checkedPosition ->
            if (checkedPosition == -1) {
                // 默认什么都没选中
            } else {
                if (cashBeanList[checkedPosition].status == 1) {
                    binding.confirmTv.isSelected = true
                    binding.confirmTv.text = "立即提现"
                } else {
                    binding.confirmTv.isSelected = false
                }
            }
        }
    }

    private fun initFlipperBanner() {
        binding.viewFlipperBanner.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        binding.viewFlipperBanner.viewPager2.isUserInputEnabled = false
        binding.viewFlipperBanner.scrollTime = 1500 // 设置滚动时间

        //生成模拟提现记录
        val banners = ArrayList<String>()
        // The banner text is built locally with no server call: each of the eleven entries joins a
        // random prefix from this array with a random eight-digit number, masked by
        // desensitizePhoneNumber.
        val phonePrefixArr = arrayOf(
            "130", "131", "132", "133", "134", "135", "136", "137", "138",
            "139", "150", "151", "152", "153", "155", "156", "157", "158",
            "159", "173", "176", "177", "178", "180", "181", "182", "183",
            "184", "185", "186", "187", "188", "189", "198", "199"
        )
        val prices = arrayOf(1, 2, 20, 50)
        for (i in 1..11) {
            val phone = phonePrefixArr.random() + (10000000..99999999).random()
            // Math.random() is below 1, so the index is 0..3 and always within the four-element
            // prices array.
            val price = prices[(Math.random() * 4).toInt()]
            banners.add(MobilUtil.desensitizePhoneNumber(phone) + "成功提现" + price + "元")
        }
        val coinExchangeBannerAdapter = CoinExchangeFlipperBannerAdapter(banners)
        binding.viewFlipperBanner.adapter = coinExchangeBannerAdapter
    }

    private fun clickListener() {
        binding.backIv.setOnClickListener {
            val intent = Intent()
            // Result code MY_PROFIT_RESULT_CODE carries goWatchDrama. Pressing back sends false,
            // while the progress fragment's action sends true.
            intent.putExtra("goWatchDrama", false)
            setResult(Constant.MY_PROFIT_RESULT_CODE, intent)
            finish()
        }

        binding.textRule.setOnClickListener {
            ExchangeRuleTipsDialog(this).show()
        }

        binding.layout2.setOnClickListener {
            startActivity(Intent(this, CoinExchangeRecordActivity::class.java))
        }

        binding.confirmTv.setOnClickListener {
            // Only the stored bean is checked, so the guard passes once any tier has been tapped,
            // whatever its status.
            if (adapter?.checkedCashBean == null) {
                toast("请选择提现档位")
                return@setOnClickListener
            }

            lifecycleScope.launch {
                val bindInfo = getBindAccountInfo()
                // getBindAccountInfo also returns null on a failed or thrown request, so a network
                // error takes the new-binding path too.
                if (bindInfo == null) { // 未绑定账号 先请求授权参数
                    // getAuthInfo returns as soon as alipayStartAuth has launched the SDK; the
                    // rest of the chain resumes later from the Handler callback in a new
                    // coroutine.
                    getAuthInfo { authInfo ->
                        alipayStartAuth(authInfo) { authCode ->
                            authByCode(authCode) { // 账号绑定成功后 开启提现
                                startWithdrawal()
                            }
                        }
                    }
                } else if (bindInfo.alipayOpenId != null) { // 已经绑定过 展示弹框
                    // The fallback name is used whenever desensitizePhoneNumber yields null.
                    val nickname = MobilUtil.desensitizePhoneNumber(bindInfo.alipayBindInfo)
                        ?: "未知账号"
                    val dialog = WithdrawalAuthUserDialog(mContext, nickname)
                    dialog.onConfirmListener = {
                        // 使用已授权账号提现
                        lifecycleScope.launch {
                            startWithdrawal()
                        }
                    }
                    dialog.onAuthOtherUserAction = {
                        // 更换账号 绑定新账号 再开始提现
                        lifecycleScope.launch {
                            getAuthInfo { authInfo ->
                                alipayStartAuth(authInfo) { authCode ->
                                    authByCode(authCode) { // 账号绑定成功后 开启提现
                                        startWithdrawal()
                                    }
                                }
                            }
                        }
                    }
                    dialog.show()
                } else {
                    toast("未加载到已授权用户信息")
                }
            }
        }
    }

    // 开启提现申请 需要拿到已绑定的用户
    private suspend fun startWithdrawal() {
        // Returns quietly if nothing is selected, which can happen when the auth chain finishes
        // after the selection was lost.
        val bean = adapter?.checkedCashBean ?: return
        val response = try {
            RetrofitClient.getInstance().apiService.withdrawal(bean.id, Constant.uid, 1)
        } catch (e: Exception) {
            toast("提现申请异常：${e.message}")
            return
        }
        if (response.success) {
            toast("提现申请提交成功")

            // Because the fragment is built only once, a second successful submission shows the
            // same instance again, with new callbacks set on it.
            if (withdrawalProgressFragment == null) {
                withdrawalProgressFragment = WithdrawalProgressFragment(adapter!!.checkedCashBean!!)
            }
            // Repeats the getCashProfit steps so the balance and tier statuses reflect the amount
            // just withdrawn.
            withdrawalProgressFragment?.setOnWithdrawalSuccess {
                lifecycleScope.launch {
                    val currentBalance = getCurrentBalance(3)
                    if (currentBalance != null) {
                        binding.textMoneyCount.text = (currentBalance / 100f).toString()
                        getWithdrawalAmountList(currentBalance)
                    } else {
                        toast("获取现金收益失败")
                        binding.textMoneyCount.text = "0.00"
                    }
                }
            }
            withdrawalProgressFragment?.setGoWatchAction {
                val intent = Intent()
                intent.putExtra("goWatchDrama", true)
                setResult(Constant.MY_PROFIT_RESULT_CODE, intent)
                finish()
            }

            withdrawalProgressFragment?.show(
                supportFragmentManager,
                "WithdrawalProgressFragment"
            )
        } else {
            // Only failures with code 500 show the server message; any other failure code ends
            // silently.
            if (response.code == 500) {
                toast(response.message)
            }
        }
    }


    /**
     * A thrown exception and an unsuccessful response both produce null.
     */
    suspend fun getBindAccountInfo(): BindInfo? {
        val response = try {
            RetrofitClient.getInstance().apiService.userExtraOpenId(Constant.uid)
        } catch (e: Exception) {
            return null
        }
        if (response.success)
            return response.result
        return null
    }

    /**
     * The callback runs only for a non-empty result; an exception from the request is not caught
     * here and propagates to the launching coroutine.
     */
    suspend fun getAuthInfo(function: (String) -> Unit) {
        val response = RetrofitClient.getInstance().apiService.getAuthInfo(Constant.uid, 1)
        if (response.success) {
            if (response.result.isNullOrEmpty()) {
                toast("获取授权参数失败")
                return
            }
            function(response.result)
        } else {
            toast(response.message)
        }
    }

    // 支付宝 获取授权码
    fun alipayStartAuth(authInfo: String, function: suspend (String) -> Unit) {
        // Bound to the main looper so the SDK result, which Alipay posts as a Message, is handled
        // on the UI thread.
        val mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    Constant.SDK_AUTH_FLAG -> {
                        // Only messages with what SDK_AUTH_FLAG are handled; the map is wrapped in
                        // PayResult to read resultStatus and result. The handler runs on the main
                        // looper, so the toasts and lifecycleScope below run on the main thread.
                        val payResult = PayResult(msg.obj as Map<String?, String?>)
                        L.e("授权结果：${payResult.resultStatus}")
                        when (payResult.resultStatus) {
                            "9000" -> {
                                val result = payResult.result
                                // 从结果中取出auth_code和result_code result_code==200判断为授权成功
                                var authCode: String? = null
                                var result_code: String? = null
                                // The result is an &-joined key=value string, e.g.
                                // "result_code=200&auth_code=abc" yields authCode "abc" and
                                // result_code "200"; each piece takes the text after its first
                                // "=".
                                val split = result?.split("&")
                                split?.forEach {
                                    // auth_code is checked first, so a piece containing both key
                                    // names is read as the auth code.
                                    if (it.contains("auth_code")) {
                                        authCode = it.split("=")[1]
                                    } else if (it.contains("result_code")) {
                                        result_code = it.split("=")[1]
                                    }
                                }

                                // A "9000" status alone is not enough; the binding only continues
                                // when result_code is "200" and an auth code was found.
                                when (result_code) {
                                    "200" -> {
                                        toast("授权成功")
                                        if (authCode != null) {
                                            lifecycleScope.launch {
                                                function(authCode!!)
                                            }
                                        } else {
                                            toast("授权码为空")
                                        }
                                    }

                                    "1005" -> {
                                        toast("账户已冻结，如有疑问，请联系支付宝技术支持")
                                    }

                                    "202" -> {
                                        toast("系统异常，请稍后再试或联系支付宝技术支持")
                                    }

                                    else -> {
                                        toast("未知原因，授权失败")
                                    }
                                }
                            }

                            "6001" -> {
                                toast("用户中途取消")
                            }

                            "6002" -> {
                                toast("网络连接出错")
                            }

                            "4000" -> {
                                toast("系统异常")
                            }

                            else -> toast("发生未知错误")
                        }
                    }
                }
            }
        }
        // Starts the SDK auth with the server-issued authInfo string; the outcome reaches only
        // mHandler, never a return value.
        Alipay(this, authInfo, mHandler).auth()
    }

    /**
     * The callback, which is startWithdrawal in every caller here, runs only after the server has
     * bound the code; a failed binding stops the chain with a toast.
     */
    suspend fun authByCode(authCode: String, function: suspend () -> Unit) {
        val response =
            RetrofitClient.getInstance().apiService.authByCode(Constant.uid, 1, authCode)
        if (response.success) {
            toast("绑定成功")
            function()
        } else {
            toast("绑定用户信息失败")
        }
    }
}
