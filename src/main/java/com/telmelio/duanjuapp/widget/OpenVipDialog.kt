/*
 * Shows a bottom-anchored, non-cancellable sheet for buying a membership plan, and logs analytics
 * for views, clicks and successful payments. When the view is created it loads the plan list and
 * asks whether a guest must bind a phone number. The open button runs confirmCreateOrder, which
 * either creates an order or first runs a login whose success re-enters it once. createOrder sends
 * plans with serviceType 3 to a WeChat entrusted-deduction signing order and pays every other plan
 * through Alipay or WeChat Pay. Alipay results arrive through mHandler and WeChat results through
 * an EventBus event, while payway and selectPriceBean are shared between the click handlers, order
 * creation and analytics.
 */
package com.telmelio.duanjuapp.widget

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseDialogFragment
import com.telmelio.duanjuapp.databinding.DialogOpenVipBinding
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.H5HongBaoActivity
import com.telmelio.duanjuapp.mine.WebActivity
import com.telmelio.duanjuapp.mine.adapter.VipPriceDialogAdapter
import com.telmelio.duanjuapp.mine.bean.VipPriceBean
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.WxApiUtils
import com.telmelio.duanjuapp.utils.alipay.Alipay
import com.telmelio.duanjuapp.utils.wxpay.WxPay
import com.telmelio.duanjuapp.utils.alipay.PayResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 开通会员弹窗
 */
class OpenVipDialog(private val prevPage: String = "", private val fromPage: String = "", private val triggerMode: Int = 0, private val dramaId: String = "", private val episodeId: String = ""): BaseDialogFragment() {

    /**
     * Called only by the cancel button, just before the dialog dismisses itself.
     */
    var onDialogCloseListener: (() -> Unit)? = null
    /**
     * Called when the user confirms the payment success dialog, on both the Alipay and the WeChat
     * path.
     */
    var onPaySuccessListener: (() -> Unit)? = null

    /**
     * Assigned in onCreateView and readable from outside, but only this class can replace it.
     */
    lateinit var binding: DialogOpenVipBinding
        private set
    /**
     * Stays null until the price list loads and a plan is chosen; confirmCreateOrder stops with a
     * toast while it is null.
     */
    private var selectPriceBean: VipPriceBean? = null
    /**
     * Payment method sent to the backend: 2 means WeChat and 1 means Alipay, as the click handlers
     * and insertCodePay map them. onViewCreated overwrites the initial value.
     */
    private var payway = 2
    private var isShowBack = false
    /**
     * Makes sure the order after a login starts at most once, whether the login ends in the
     * one-key callback or in the verification activity result. It is never reset.
     */
    private var isLoginSuccessOrder = false
    /**
     * Stays false until jungleUserIsBind gets an answer, so a tap before that answer treats a
     * guest as not needing to bind a phone.
     */
    private var userIsBind = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogOpenVipBinding.inflate(layoutInflater)
        val root: View = binding.root
        // Registered here and removed in onDestroy, so WeChat payment events are received for the
        // fragment's whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
            // 去掉白色背景，只保留圆角
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Back and outside touches are both disabled, so cancelTv is the only way to close the
        // sheet and fire onDialogCloseListener.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        binding.cancelTv.setOnClickListener {
            onDialogCloseListener?.invoke()
            dismiss()
        }
        binding.userXieyiTv.setOnClickListener { startActivity(Intent(mContext, WebActivity::class.java).putExtra("title", "会员服务协议").putExtra("url", "https://docs.example/app_embed_common/?id=1953031915831369730&channelId=juHaiShortDrama")) }
        binding.xufeiXieyiTv.setOnClickListener { startActivity(Intent(mContext, WebActivity::class.java).putExtra("title", "自动续费协议").putExtra("url", "https://docs.example/app_embed_common/?id=1986702639501537281&channelId=juHaiShortDrama")) }
        // The two payment-method listeners set payway and swap the highlighted background. Code
        // also triggers them through callOnClick to keep the UI in step with payway.
        binding.wxPayLayout.setOnClickListener {
            payway = 2
            binding.wxPayLayout.setBackgroundResource(R.drawable.shape_bg_payway_selected)
            binding.alipayLayout.setBackgroundResource(R.drawable.shape_bg_gray)
        }
        binding.alipayLayout.setOnClickListener {
            payway = 1
            binding.wxPayLayout.setBackgroundResource(R.drawable.shape_bg_gray)
            binding.alipayLayout.setBackgroundResource(R.drawable.shape_bg_payway_selected)
        }
        binding.openTv.setOnClickListener {
            confirmCreateOrder(0)
        }
        // A defaultPayType of 1 preselects Alipay and any other value preselects WeChat.
        // callOnClick runs the listeners registered above, so those listeners must be set before
        // this block.
        if (Constant.defaultPayType == 1) {
            payway = 1
            binding.alipayLayout.callOnClick()
        } else {
            payway = 2
            binding.wxPayLayout.callOnClick()
        }
        // The "defaultA" channel overrides the default: Alipay is hidden and WeChat is forced,
        // whatever defaultPayType says.
        if (Constant.sourceChannel == "defaultA") {
            binding.alipayLayout.visibility = View.INVISIBLE
            payway = 2
            binding.wxPayLayout.callOnClick()
        }
        // These three requests run independently, so their results can arrive in any order.
        getPriceList()
        insertPageVisitCode()
        jungleUserIsBind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isShowBack = false
    }

    /**
     * 查询游客是否需要绑定手机号（true=需要绑定）
     */
    private fun jungleUserIsBind() {
        // The network call runs on IO and the result is applied on the main thread. Any exception
        // is swallowed, which leaves userIsBind false.
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.jungleUserIsBind(ApiService.JungleUserBindBody())
                }
                if (response != null && response.code == 200) {
                    // Only code 200 is accepted, and the result is read as a Boolean.
                    userIsBind = response.result as Boolean
                }
            } catch (e: Exception) {}
        }
    }

    /**
     * 插入埋点
     */
    private fun insertPageVisitCode() {
        // triggerMode 1 is labelled as a manual launch and any other value as an automatic one,
        // the same rule insertCodePay uses.
        val jsonObject = JSONObject()
        jsonObject.put("fromPage", fromPage)
        if (triggerMode == 1) {
            jsonObject.put("trigger_mode", "手动拉起")
        } else {
            jsonObject.put("trigger_mode", "自动拉起")
        }
        jsonObject.put("drama_id", dramaId)
        jsonObject.put("episode_id", episodeId)
        insertCodeClickEvent(mContext, "app_juhai_view_order_sanfang_window", jsonObject.toString(), "访问三方支付弹窗页面", prevPage, "")
    }

    /**
     * 确认立即开通
     * type=0默认选中，1=用户取消选择弹出挽留弹窗-继续开通
     */
    private fun confirmCreateOrder(type: Int) {
        if (selectPriceBean == null) {
            toast("请选择套餐")
            return
        }
        // A logged-in user goes straight to ordering. A guest orders directly only when
        // touristBuyMembershipStatus is 1 and userIsBind is false; every other guest case logs in
        // first. The click event is logged only on the paths that create an order.
        if (UserInfoCache.getCache(requireContext()) == null) {
            if (Constant.touristBuyMembershipStatus == 1) {
                if (userIsBind) {
                    // 必须绑定手机号，拉取一键登录
                    startOneKeyLogin()
                } else {
                    // 游客不需绑定手机号
                    insertCodePay(type)
                    createOrder()
                }
            } else {
                // 游客不能使用功能，先拉取一键登录
                startOneKeyLogin()
            }
        } else {
            insertCodePay(type)
            createOrder()
        }
    }

    /**
     * 拉取一键登录
     */
    private fun startOneKeyLogin() {
        // A new LoginHelper is built on each call, tied to this fragment's lifecycleScope. Its
        // success callback re-enters confirmCreateOrder with type 0.
        LoginHelper(lifecycleScope).startOneKeyLogin(mContext, "付费弹窗", object: LoginHelper.LoginCallback() {
            override fun onSuccess(userInfo: UserInfo) {
                if (!isLoginSuccessOrder) {
                    isLoginSuccessOrder = true
                    confirmCreateOrder(0)
                }
            }
            override fun onOneKeyLoginFailure() {
                // If one-key login fails, the app falls back to the verification-code activity,
                // and its result comes back through activityResultLauncher.
                activityResultLauncher.launch(Intent(mContext, VerifyCodeLoginDialogActivity::class.java).putExtra("fromPage", "付费弹窗"))
            }
        })
    }

    /**
     * registerForActivityResult has to be called while the fragment is being created, which is why
     * it sits in a property initializer. Only result code 1100 continues to the order.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 1100 && !isLoginSuccessOrder) {
            isLoginSuccessOrder = true
            confirmCreateOrder(0)
        }
    }

    /**
     * 显示挽留弹窗
     */
    private fun showBackDialog() {
        // The view event (type 3) is logged before the retention dialog appears, and its confirm
        // button continues the order as type 1.
        insertCodePay(3)
        val backDialog = OpenVipBackDialog(requireContext())
        backDialog.show()
        backDialog.binding.confirmTv.setOnClickListener {
            backDialog.dismiss()
            confirmCreateOrder(1)
        }
    }

    /**
     * 获取充值金额列表
     */
    private fun getPriceList() {
        // If the request fails, the success flag is false or the result is null, then no adapter
        // is set and selectPriceBean stays null.
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.vipPriceList(Constant.uid)
                }
                if (response != null && response.success) {
                    val list = response.result
                    if (list != null) {
                        setPriceAdapter(list)
                    }
                }
            } catch (e: Exception) {}
        }
    }

    /**
     * The selection is decided as follows. A single item is always selected. With several items,
     * an empty membershipProductId selects the first one; otherwise the id is matched against each
     * item. Example: with three plans whose second id matches, index becomes 1 and that plan is
     * selected and scrolled to. If several match, the last one wins. If none match, nothing is
     * selected and index stays 0.
     */
    private fun setPriceAdapter(list: List<VipPriceBean>) {
        var index = 0
        if (list.isNotEmpty()) {
            if (list.size == 1) {
                list[0].isSelected = true
                selectPriceBean = list[0]
            } else {
                if (Constant.membershipProductId.isEmpty()) {
                    list[0].isSelected = true
                    selectPriceBean = list[0]
                } else {
                    for (i in list.indices) {
                        if (list[i].id == Constant.membershipProductId) {
                            index = i
                            list[i].isSelected = true
                            selectPriceBean = list[i]
                        }
                    }
                }
            }
        }
        // For serviceType 3 the Alipay option is hidden and the auto-renew agreement is shown.
        // payway is switched to WeChat, and createOrder still checks it.
        if (selectPriceBean != null && selectPriceBean!!.serviceType == 3) {
            binding.alipayLayout.visibility = View.INVISIBLE
            binding.wxPayLayout.callOnClick()
            binding.xufeiXieyiTv.visibility = View.VISIBLE
        } else {
            // For other plans Alipay is shown again unless the channel is "defaultA". payway is
            // not switched back, so WeChat stays selected after leaving a type-3 plan.
            binding.alipayLayout.visibility = if (Constant.sourceChannel == "defaultA") View.INVISIBLE else View.VISIBLE
            binding.xufeiXieyiTv.visibility = View.GONE
        }
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = linearLayoutManager
        val adapter = VipPriceDialogAdapter(requireContext(), list)
        // Tapping a plan replaces selectPriceBean and applies the same visibility rules as the
        // initial selection above.
        adapter.onItemClickListener = { position ->
            selectPriceBean = list[position]
            isShowBack = false
            if (selectPriceBean != null && selectPriceBean!!.serviceType == 3) {
                binding.alipayLayout.visibility = View.INVISIBLE
                binding.wxPayLayout.callOnClick()
                binding.xufeiXieyiTv.visibility = View.VISIBLE
            } else {
                binding.alipayLayout.visibility = if (Constant.sourceChannel == "defaultA") View.INVISIBLE else View.VISIBLE
                binding.xufeiXieyiTv.visibility = View.GONE
            }
        }
        binding.recyclerView.adapter = adapter
        // The scroll to the preselected plan runs 800 ms later on the main looper, after the list
        // has had time to lay out.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.recyclerView.smoothScrollToPosition(index)
        }, 800)
    }

    /**
     * 金额选择完毕-创建订单，拉起订单支付
     */
    private fun createOrder() {
        // For type-3 plans the local payway decides between the signing order and an
        // unsupported-Alipay toast, and no normal order is created.
        if (selectPriceBean != null && selectPriceBean!!.serviceType == 3) {
            if (payway == 2) {
                createWxDaikouOrder()
            } else {
                toast("暂不支持支付宝")
            }
            return
        }
        showLoadingDialog()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    // The request carries the uid, the plan id, payway and the actual price
                    // formatted as a string.
                    RetrofitClient.getInstance().apiService.createOrder(ApiService.CreateOrderBody(Constant.uid, selectPriceBean?.id!!, payway, "${selectPriceBean?.actualPrice}"))
                }
                if (response.success) {
                    MyToast(requireContext(), "订单创建成功，去支付").show()
                    val responseBean = response.result
                    // The payType returned by the server, not the local payway, picks the SDK. A
                    // value of 1 starts Alipay and reports back through mHandler; anything else
                    // uses the WeChat parameters if they are present.
                    if (responseBean != null && responseBean.payType == 1) {
                        Alipay(requireActivity(), responseBean.alipayParam, mHandler).pay()
                    } else {
                        val wechatPayParam = responseBean?.wechatPayParam
                        if (wechatPayParam != null) {
                            WxPay(requireContext(), wechatPayParam).pay()
                        } else {
                            toast("订单信息有误，请重试")
                        }
                    }
                } else {
                    MyToast(requireContext(), "订单创建失败，请重试").show()
                }
            } catch (e: Exception) {
                MyToast(requireContext(), "订单创建失败，请重试").show()
            } finally {
                // The finally block hides the loading indicator on success, on failure and on an
                // exception.
                dismissLoadingDialog()
            }
        }
    }

    /**
     * 金额选择完毕-创建订单，拉起订单支付(微信委托代扣)
     */
    private fun createWxDaikouOrder() {
        showLoadingDialog()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.createWxDaikouOrder(ApiService.CreateWxDaikouOrderBody(Constant.uid, selectPriceBean?.id!!, payway, "${selectPriceBean?.actualPrice}"))
                }
                // The loading indicator is dismissed as soon as a response arrives; the catch
                // block dismisses it on an exception.
                dismissLoadingDialog()
                if (response != null && response.code == 200) {
                    val result = response.result
                    // A non-null preEntrustwebId is taken as success, and the mini program named
                    // in the result is then opened to sign the deduction.
                    if (result?.preEntrustwebId != null) {
                        WxApiUtils.wxDaikouSignMiniProgram(result.miniprogramUsername, result.miniprogramPath)
                    } else {
                        toast("订单创建失败，请重试")
                    }
                } else {
                    // For other codes the server's message is shown as-is.
                    toast("${response?.message}")
                }
            } catch (e: Exception) {
                dismissLoadingDialog()
                toast("订单创建失败，请重试")
            }
        }
    }

    /**
     * 插入埋点
     * type=0默认点击立即开通，1=用户取消选择弹出挽留弹窗-继续开通，3=用户取消选择弹出挽留弹窗页面访问，5=开通成功
     */
    private fun insertCodePay(type: Int) {
        // If no plan is selected, the non-null assertions on id and price throw inside this try,
        // so the event is silently dropped.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", fromPage)
            if (triggerMode == 1) {
                jsonObject.put("trigger_mode", "手动拉起")
            } else {
                jsonObject.put("trigger_mode", "自动拉起")
            }
            jsonObject.put("drama_id", dramaId)
            jsonObject.put("episode_id", episodeId)
            // A payway of 2 is labelled WeChat and any other value Alipay.
            jsonObject.put("payWay", if (payway == 2) "微信" else "支付宝")
            jsonObject.put("productId", selectPriceBean?.id!!)
            jsonObject.put("payMoney", selectPriceBean?.actualPrice!!)
		    // Types 1, 3 and 5 have their own event ids and names. Type 0 and any other value fall
		    // back to the default open-button click event.
		    val action = when(type) {
				1 -> "app_juhai_click_order_sanfang_exit_retention_window"
				3 -> "app_juhai_view_order_sanfang_exit_retention_window"
				5 -> "app_juhai_click_order_sanfang_success_window"
				else -> "app_juhai_click_order_sanfang_window"
			}
		    val name = when(type) {
				1 -> "弹窗三方支付-页面退出挽留点击"
				3 -> "弹窗三方支付-页面退出挽留弹窗访问"
				5 -> "弹窗三方支付开通成功"
				else -> "点击弹窗三方支付-立即开通按钮"
			}
            // prevPage is passed in two argument positions here, while the page-visit event passes
            // an empty string in the last one.
            insertCodeClickEvent(mContext, action, jsonObject.toString(), name, prevPage, prevPage)
        } catch (_: Exception) {}
    }

    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusNotifyEvent) {
        // WX_PAY_SUCCESS is the WeChat payment success event. The dialog is not dismissed here;
        // jumpToH5HongBaoActivity does it later.
        if (event.result == Constant.WX_PAY_SUCCESS) {
            // On the WeChat path, success is logged and a success dialog is shown before
            // navigation, which happens later in jumpToH5HongBaoActivity.
            insertCodePay(5)
            showPaySuccessDialog()
            jumpToH5HongBaoActivity()
        }
    }

    /**
     * 支付成功，跳转到红包页面
     */
    private fun jumpToH5HongBaoActivity() {
        lifecycleScope.launch {
            // After a 500 ms wait, the red-packet page opens and this sheet dismisses only if the
            // lifecycle is at least STARTED. Otherwise neither happens.
            delay(500)
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val intent = Intent(mContext, H5HongBaoActivity::class.java)
                startActivity(intent)
                dismiss()
            }
        }
    }

    /**
     * 显示支付成功弹窗提示
     */
    private fun showPaySuccessDialog() {
        // The success dialog is a separate dialog built on mContext, which is why it can still
        // appear after the Alipay path has already dismissed this sheet.
        val paySuccessDialog = PaySuccessDialog(mContext)
        paySuccessDialog.show()
        paySuccessDialog.binding.confirmTv.setOnClickListener {
            paySuccessDialog.dismiss()
            onPaySuccessListener?.invoke()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the EventBus registration made in onCreateView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 支付宝支付回调
     */
    private val mHandler: Handler = object: Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // ALIPAY_FLAG marks an Alipay result message. Per the Alipay SDK, 9000 means success
            // and 6001 means the user cancelled.
            if (msg.what == Constant.ALIPAY_FLAG) {
                // msg.obj is cast to a string map and wrapped in PayResult to read the status.
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val resultSuccess = "支付结果：$payResult"
                L.e(resultSuccess)
                val resultStatus = payResult.getResultStatus()
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On Alipay success this sheet is dismissed first, then the toast, the success
                    // analytics and the success dialog follow. Unlike the WeChat path, this path
                    // does not open the red-packet page.
                    dismiss()
                    MyToast(requireContext(), "支付成功").show()
                    insertCodePay(5)
                    showPaySuccessDialog()
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    MyToast(requireContext(), "取消支付").show()
                } else {
                    MyToast(requireContext(), "支付失败").show()
                }
            }
        }
    }

}
