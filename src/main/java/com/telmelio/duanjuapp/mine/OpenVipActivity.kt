/*
 * Shows the membership purchase page: it loads price plans, lets the user pick a plan and Alipay
 * or WeChat, and turns a tap on the open button into a server order and a payment SDK call.
 * onCreate wires the click listeners first so its later callOnClick calls can pick a pay way, then
 * fetches prices and the bind state while a carousel banner steps on a main-looper Handler between
 * onResume and onPause. A purchase goes through confirmCreateOrder, which may detour through
 * one-key or code login, then createOrder or createWxDaikouOrder. Alipay results come back through
 * mHandler and WeChat results through an EventBus event, and both log a type 5 event before the
 * success dialog closes the page.
 */
package com.telmelio.duanjuapp.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityOpenVipBinding
import com.telmelio.duanjuapp.homepage.MainActivity
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.adapter.VipBannerRvAdapter
import com.telmelio.duanjuapp.mine.adapter.VipPriceDialogAdapter
import com.telmelio.duanjuapp.mine.bean.VipPriceBean
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.WxApiUtils
import com.telmelio.duanjuapp.utils.alipay.Alipay
import com.telmelio.duanjuapp.utils.wxpay.WxPay
import com.telmelio.duanjuapp.widget.OpenVipBackDialog
import com.telmelio.duanjuapp.widget.PaySuccessDialog
import com.telmelio.duanjuapp.utils.alipay.PayResult
import com.mig35.carousellayoutmanager.CarouselLayoutManager
import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 开通会员
 */
class OpenVipActivity : BaseActivity() {

    private lateinit var binding: ActivityOpenVipBinding
    /**
     * Set by the two pay way click listeners and forced to 2 whenever alipay is hidden;
     * createOrder sends it, and insertCodePay logs any value other than 2 as Alipay.
     */
    var payway = 2 //支付方式 1支付宝 2微信
    /**
     * Filled from a successful createOrder response and added as orderId only to type 5 success
     * events.
     */
    private var orderNo: String? = null
    private var prevPage: String? = null //上一页
    private var fromPage: String? = null
    /**
     * When true, finishActivity opens MainActivity before finishing.
     */
    private var isFirstLogin : Boolean = false //是否打开第一次登录后跳转
    /**
     * When true, every logged event reports a fixed source page instead of fromPage.
     */
    private var isH5OpenFailure : Boolean = false //是否H5开通失败兜底
    private var isFromVideoPlayPage : Boolean = false //是否视频播放页
    /**
     * The back button only leaves once this is true; showBackDialog sets it and picking another
     * plan clears it, so the retention dialog can appear again.
     */
    private var isShowBack: Boolean = false //是否已经展示过返回弹窗
    /**
     * Filled by jungleUserIsBind; stays false if that call fails or has not returned yet, which
     * sends a guest on the tourist path straight to ordering.
     */
    private var userIsBind : Boolean = false
    /**
     * Plan the order is placed for; null until setPriceAdapter picks one, and confirmCreateOrder
     * stops while it is null.
     */
    var selectPriceBean : VipPriceBean? = null

    private var carouselLayoutManager: CarouselLayoutManager? = null
    /**
     * Index the next auto step starts from; resynced to the centered item after a manual drag.
     */
    private var currentPosition = 0
    private var isUserScrolling = false // 标记用户是否正在手动滑动
    /**
     * Five banner entries, all using the same image.
     */
    private val resIntArray: IntArray = intArrayOf(R.mipmap.img_vip_banner1, R.mipmap.img_vip_banner1, R.mipmap.img_vip_banner1, R.mipmap.img_vip_banner1, R.mipmap.img_vip_banner1)

    private var autoScrollRunnable: Runnable? = null
    private var isAutoScrolling = false
    /**
     * Runs the self-reposting banner task on the main thread.
     */
    private val autoScrollHandler = Handler(Looper.getMainLooper())
    private val AUTO_SCROLL_DELAY: Long = 3000 // 3秒切换一次
    private val SCROLL_DURATION: Int = 100

    /**
     * Set on the first login success and never cleared, so later login callbacks during this
     * page's life do not place the order again.
     */
    private var isLoginSuccessOrder : Boolean = false //判断登录后是否已经创建订单，避免死循环

    // 声明ActivityResultLauncher
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 1100) {
            // Result code 1100 from the verification code login screen counts as a login and
            // resumes the order flow.
            handleLoginSuccess()
        }
    }

    /**
     * 支付宝支付结果
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        // Alipay results arrive here as message ALIPAY_FLAG with a result map in obj. Only "9000"
        // counts as paid, and it is logged with type 5 before the success dialog opens.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                Constant.ALIPAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val resultStr = msg.obj as Map<String?, String?>
                    val payResult = PayResult(resultStr)
                    L.e("支付结果：$payResult")
                    val resultStatus: String? = payResult.getResultStatus()
                    if (TextUtils.equals(resultStatus, "9000")) { // 判断resultStatus 为9000则代表支付成功
                        this@OpenVipActivity.toast("支付成功")
                        // Logged before the dialog opens, so the event carries the orderNo saved
                        // by createOrder.
                        this@OpenVipActivity.insertCodePay(5)
                        showPaySuccessDialog() //支付成功弹窗
                    } else if (TextUtils.equals(resultStatus, "6001")) { // 判断resultStatus 为“取消”
                        this@OpenVipActivity.toast("取消支付")
                    } else { // 其他值就可以判断为支付失败
                        this@OpenVipActivity.toast("支付失败")
                    }
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowFullScreen(binding.root)
        EventBus.getDefault().register(this)
        // Must run before the callOnClick calls below, which rely on these listeners to set payway
        // and the highlighted background.
        clickListener()
        // Starts the price request now; its result is handled later on the main thread and may
        // change alipay visibility again.
        getPriceList()
        prevPage = intent.getStringExtra("prevPage")
        fromPage = intent.getStringExtra("fromPage")
        isFirstLogin = intent.getBooleanExtra("isFirstLogin", false)
        isH5OpenFailure = intent.getBooleanExtra("isH5OpenFailure", false)
        isFromVideoPlayPage = intent.getBooleanExtra("isFromVideoPlayPage", false)
        // Reads fromPage and isH5OpenFailure, so it has to come after the extras above.
        insertPageVisitCode() //访问三方支付页面
        // Example: defaultPayType 1 selects alipay; any other value selects WeChat.
        if (Constant.defaultPayType == 1) {
            payway = 1 //支付方式 1支付宝 2微信
            binding.alipayLayout.callOnClick()
        } else {
            payway = 2 //支付方式 1支付宝 2微信
            binding.wxPayLayout.callOnClick()
        }
        // Runs after the default choice so the channel rule wins: with sourceChannel defaultA,
        // alipay is hidden and WeChat selected even when defaultPayType is 1.
        if (Constant.sourceChannel == "defaultA") { //该渠道不展示支付宝支付方式
            binding.alipayLayout.visibility = View.INVISIBLE
            payway = 2
            binding.wxPayLayout.callOnClick()
        }

        // 判断是否第一次请求创建订单
        jungleUserIsBind()
        initBanner() //轮播图
    }

    private fun initBanner() {
        carouselLayoutManager = CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true)
        carouselLayoutManager?.setPostLayoutListener(CarouselZoomPostLayoutListener())
        carouselLayoutManager?.setMaxVisibleItems(2) // 设置最大可见项数
        binding.bannerRv.layoutManager = carouselLayoutManager
        binding.bannerRv.adapter = VipBannerRvAdapter(mContext, resIntArray.toList())
        binding.bannerRv.setHasFixedSize(true)

        // 监听滚动状态变化
        binding.bannerRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> { // 滚动空闲
                        // Only a drag sets isUserScrolling, so the center position is read back
                        // after a user scroll but not after an auto step.
                        if (isUserScrolling) {
                            // 用户手动滑动后，更新当前位置
                            currentPosition = carouselLayoutManager?.centerItemPosition ?: 0
                        }
                        // Cleared before startAutoScroll, which does nothing while this flag is
                        // true.
                        isUserScrolling = false
                        // 滑动结束后恢复自动滚动
                        startAutoScroll()
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> { // 用户正在拖拽
                        // Set first so startAutoScroll becomes a no-op and a pending auto step
                        // cannot move the list mid-drag.
                        isUserScrolling = true
                        // 暂停自动滚动
                        stopAutoScroll()
                    }
                }
            }

        })

        // 启动自动滚动
        startAutoScroll()
    }

    /**
     * 启动自动滚动
     */
    private fun startAutoScroll() {
        // Skipped during a drag; the IDLE callback restarts the chain afterwards.
        if (!isUserScrolling) {
            // Removing the old task first keeps a single reposting chain, since onCreate, onResume
            // and every IDLE state all call this.
            stopAutoScroll() // 确保没有重复的任务在运行

            autoScrollRunnable = object : Runnable {
                // Reposts itself every AUTO_SCROLL_DELAY even when it skips a step, so the chain
                // ends only through stopAutoScroll.
                override fun run() {
                    // 检查是否可以继续滚动
                    if (binding.bannerRv.adapter?.itemCount ?: 0 > 1 && !isUserScrolling) {
                        // 计算下一个位置
                        val itemCount = binding.bannerRv.adapter?.itemCount ?: 0
                        // Example with 5 items: from position 4 the next is (4 + 1) % 5 = 0, so
                        // the banner wraps to the start; the itemCount > 1 check keeps the divisor
                        // from being zero.
                        currentPosition = (currentPosition + 1) % itemCount

                        // 平滑滚动到下一个位置
                        binding.bannerRv.smoothScrollToPosition(currentPosition)
                    }
                    // 设置下一次滚动的延迟
                    autoScrollHandler.postDelayed(this, AUTO_SCROLL_DELAY)
                }
            }

            // 启动自动滚动
            autoScrollRunnable?.let {
                // The first step comes one full delay after start, not at once.
                autoScrollHandler.postDelayed(it, AUTO_SCROLL_DELAY)
            }

            isAutoScrolling = true
        }
    }

    /**
     * 停止自动滚动
     */
    private fun stopAutoScroll() {
        // Only removes the task queued on the handler; the runnable is kept and a later start
        // replaces it.
        autoScrollRunnable?.let {
            autoScrollHandler.removeCallbacks(it)
        }
        isAutoScrolling = false
    }

    override fun onResume() {
        super.onResume()
        // Restarts on return; the stop inside startAutoScroll keeps this from doubling the chain
        // started in onCreate.
        startAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        // Stops the reposting chain so the banner does not step while the page is hidden.
        stopAutoScroll()
    }

    private fun insertPageVisitCode() {
        val param = JSONObject()
        if (isH5OpenFailure) {
            param.put("fromPage", "话费支付页")
        } else {
            param.put("fromPage", fromPage)
        }
        // prevPage falls back to an empty string here, unlike in insertCodePay.
        insertCodeClickEvent(
            this,
            eventName = "app_juhai_view_order_sanfang",
            detailsJson = param.toString(),
            trigger = "访问三方支付页面",
            prevPage = prevPage ?: "",
            nextPage = ""
        )
    }

    /**
     * Asks the server for the bind state; only a code 200 response updates userIsBind, and errors
     * are swallowed.
     */
    private fun jungleUserIsBind() {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { RetrofitClient.getInstance().apiService.jungleUserIsBind(ApiService.JungleUserBindBody()) }
                if (result.code == 200) {
                    // The cast throws if result is not a Boolean; the catch then leaves userIsBind
                    // unchanged.
                    userIsBind = result.result as Boolean
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun clickListener() {
        //返回
        binding.backIv.setOnClickListener {
            // The first back tap shows the retention dialog instead of leaving; the next one
            // leaves.
            if(isShowBack){
                if(isFromVideoPlayPage){
                    // Event 20039 is posted only when this page was opened from video playback.
                    EventBus.getDefault().post(EventBusNotifyEvent(20039))
                }
                finishActivity()
            } else {
                showBackDialog()
            }
        }

        //微信支付
        binding.wxPayLayout.setOnClickListener {
            payway = 2 //支付方式 1支付宝 2微信
            binding.wxPayLayout.setBackgroundResource(R.drawable.shape_bg_payway_selected)
            binding.alipayLayout.setBackgroundResource(R.drawable.shape_bg_gray)
        }

        //支付宝支付
        binding.alipayLayout.setOnClickListener {
            payway = 1 //支付方式 1支付宝 2微信
            binding.wxPayLayout.setBackgroundResource(R.drawable.shape_bg_gray)
            binding.alipayLayout.setBackgroundResource(R.drawable.shape_bg_payway_selected)
        }

        // 立即开通
        binding.openTv.setOnClickListener {
            //未登录去登录
            confirmCreateOrder(0) //0普通点击 1返回弹窗点击
        }

        //会员服务协议
        binding.vipXieyiTv.setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java)
                .putExtra("title", "会员服务协议")
                .putExtra("url", "https://docs.example/app_embed_common/?id=1953031915831369730&channelId=juHaiShortDrama")
            )
        }
        //自动续费协议
        binding.xufeiXieyiTv.setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java)
                .putExtra("title", "自动续费协议")
                .putExtra("url", "https://docs.example/app_embed_common/?id=1986702639501537281&channelId=juHaiShortDrama")
            )
        }
    }

    //确认创建订单
    private fun confirmCreateOrder(type: Int) {
        // Guards every caller: prices may not have loaded, or no plan matched membershipProductId.
        if (selectPriceBean == null) {
            toast("请选择套餐")
            return
        }

        //未登录去登录
        if (UserInfoCache.getCache(this) == null) {

            //游客免登陆功能
            if (Constant.touristBuyMembershipStatus == 1) {
                // With touristBuyMembershipStatus 1, a guest whose userIsBind is false orders
                // without logging in, while one with userIsBind true must log in first.
                if (userIsBind) { //非第一次购买，拉起登陆弹窗
                    startOneKeyLogin()
                } else {//第一次购买直接请求购买
                    // Guest ordering still logs the click with the caller's type, 0 or 1.
                    insertCodePay(type)
                    createOrder()
                }
            } else {
                startOneKeyLogin()
            }
        } else {
            insertCodePay(type)
            createOrder() //已登录
        }
    }

    private fun startOneKeyLogin() {
        // Success resumes through handleLoginSuccess; if one-key login fails, the code login
        // screen opens and its result comes back through activityResultLauncher.
        LoginHelper(lifecycleScope).startOneKeyLogin(
            context = mContext,
            fromPage = "会员开通页面",
            loginCallback = object : LoginHelper.LoginCallback() {
                override fun onSuccess(userInfo: UserInfo) {
                    handleLoginSuccess()
                }
                override fun onOneKeyLoginFailure() {
                    val intent = Intent(mContext, VerifyCodeLoginDialogActivity::class.java)
                        .putExtra("fromPage", "会员开通页面")
                    activityResultLauncher.launch(intent)
                }
            }
        )
    }
    private fun handleLoginSuccess() {
        // Re-enters confirmCreateOrder with type 0 even when the flow began in the back dialog, so
        // the click is logged as a normal open tap.
        if (!isLoginSuccessOrder) {
            isLoginSuccessOrder = true
            confirmCreateOrder(0)
        }
    }

    /**
     * 返回弹窗
     */
    private fun showBackDialog() {
        // Set before showing, so the next back press leaves even if this dialog is just dismissed.
        isShowBack = true
        insertCodePay(3) //三方支付-页面退出挽留弹窗访问

        val dialog = OpenVipBackDialog(mContext)
        dialog.show()
        // The dialog button goes through the same checks as the page button but logs type 1.
        dialog.binding.confirmTv.setOnClickListener {//立即开通
            dialog.dismiss()
            //未登录去登录
            confirmCreateOrder(1) //0普通点击 1返回弹窗点击
        }
    }

    /**
     * 获取定价列表
     */
    private fun getPriceList() {
        // The request runs on IO and the adapter is set back on the main thread; failures or
        // unsuccessful responses leave the plan list empty.
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {RetrofitClient.getInstance().apiService.vipPriceList(Constant.uid) }
                if (result.success) {
                    result.result?.let { setPriceAdapter(it) }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun setPriceAdapter(datas: List<VipPriceBean>) {
        // Stays 0 unless a plan id matches membershipProductId, then holds that plan's index for
        // the delayed scroll.
        var selectPosition = 0 //滑动位置
        if(datas.isNotEmpty()){
            // A single plan is always selected, whatever membershipProductId holds.
            if(datas.size == 1){
                datas[0].isSelected = true
                selectPriceBean = datas[0]
            }else{
                //选中membershipProductId
                if (Constant.membershipProductId.isEmpty()) {
                    datas[0].isSelected = true
                    selectPriceBean = datas[0]
                } else {
                    // Every matching id is marked, so with duplicates the last match becomes
                    // selectPriceBean; with no match nothing is marked and selectPriceBean is left
                    // as it was.
                    for (i in datas.indices) {
                        if (datas[i].id == Constant.membershipProductId) {
                            datas[i].isSelected = true //选中
                            selectPriceBean = datas[i]
                            selectPosition = i
                        }
                    }
                }
            }
        }

        // Runs on every price response and sets the alipay visibility from the selected plan; this
        // channel never shows it, and a hidden alipay switches payway to WeChat.
        if(selectPriceBean?.serviceType == 3){//serviceType为3时不展示支付宝，展示续费协议
            binding.alipayLayout.visibility = View.INVISIBLE
            // Forces WeChat because alipay cannot be chosen for this plan type.
            binding.wxPayLayout.callOnClick()
            binding.xufeiXieyiTv.visibility = View.VISIBLE
        }else{
            binding.alipayLayout.visibility = if (Constant.sourceChannel == "defaultA") View.INVISIBLE else View.VISIBLE
            binding.xufeiXieyiTv.visibility = View.GONE
        }

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = linearLayoutManager
        // The adapter gets the same list whose isSelected flags were set above.
        val priceAdapter = VipPriceDialogAdapter(this, datas)
        // A tap switches the plan, clears isShowBack so the next back press shows the retention
        // dialog again, and reapplies the same visibility rule as on load.
        priceAdapter.onItemClickListener = { pos ->
            isShowBack = false
            selectPriceBean = datas[pos]
            if(selectPriceBean?.serviceType == 3){//serviceType为3时不展示支付宝，展示续费协议
                binding.alipayLayout.visibility = View.INVISIBLE
                binding.wxPayLayout.callOnClick()
                binding.xufeiXieyiTv.visibility = View.VISIBLE
            }else{
                binding.alipayLayout.visibility = if (Constant.sourceChannel == "defaultA") View.INVISIBLE else View.VISIBLE
                binding.xufeiXieyiTv.visibility = View.GONE
            }
        }
        binding.recyclerView.adapter = priceAdapter

        // Waits 800 ms before scrolling to the preselected plan, giving the list time to lay out.
        Handler(Looper.getMainLooper()).postDelayed({ binding.recyclerView.smoothScrollToPosition(selectPosition) },800)
    }

    /**
     * 创建订单
     */
    private fun createOrder() {
        // Plans with serviceType 3 use only the WeChat signing flow; with payway 1 no order is
        // made.
        if(selectPriceBean?.serviceType == 3){//serviceType为3时走微信代扣
            if(payway == 2){
                createWxDaikouOrder()
            } else {
                toast("暂不支持支付宝")
            }
        } else {
            showLoadingDialog()
            lifecycleScope.launch {
                try {
                    val result = withContext(Dispatchers.IO) {
                        // The !! relies on confirmCreateOrder having checked selectPriceBean; the
                        // price is sent in its string form.
                        RetrofitClient.getInstance().apiService.createOrder(ApiService.CreateOrderBody(
                            Constant.uid,
                            selectPriceBean?.id!!,
                            payway,
                            selectPriceBean?.actualPrice.toString()
                        ))
                    }

                    // Dismissed before the result is checked so every branch leaves the loading
                    // state; the catch does the same.
                    dismissLoadingDialog()
                    if (result.success) {
                        orderNo = result.result?.orderNo

                        toast("订单创建成功，去支付")
                        //支付方式 1支付宝 2微信
                        if (result.result?.payType == 1) {
                            // The server's payType, not the local payway, picks the SDK; Alipay
                            // reports back through mHandler.
                            val param = result.result?.alipayParam
                            val alipay = Alipay(this@OpenVipActivity, param, mHandler)
                            alipay.pay()
                        } else {
                            // A WeChat success is handled in onMessageEvent when the
                            // WX_PAY_SUCCESS event arrives.
                            val param = result.result?.wechatPayParam
                            if(param != null){
                                val wxPay = WxPay(this@OpenVipActivity,param)
                                wxPay.pay()
                            }else{
                                toast("订单信息有误，请重试")
                            }
                        }

                    } else {
                        toast("订单创建失败，请重试")
                    }

                } catch (e: Exception) {
                    dismissLoadingDialog()
                    toast("订单创建失败，请重试")
                }
            }
        }
    }

    //微信代扣
    private fun createWxDaikouOrder() {
        showLoadingDialog()
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.createWxDaikouOrder(ApiService.CreateWxDaikouOrderBody(
                        Constant.uid,
                        selectPriceBean?.id!!,
                        payway,
                        selectPriceBean?.actualPrice.toString()))
                }

                dismissLoadingDialog()
                // Success needs code 200 and a preEntrustwebId; the user is then sent to a WeChat
                // mini program to sign, and this method gets no result back.
                if (result.code == 200) {
                    if(result.result?.preEntrustwebId != null){
                        WxApiUtils.wxDaikouSignMiniProgram(result.result.miniprogramUsername,result.result.miniprogramPath) //微信签约-跳转微信小程序
                    } else {
                        toast("订单创建失败，请重试")
                    }
                } else {
                    // Shows the server message; toString turns a null message into the text null.
                    toast(result.message.toString())
                }
            } catch (e: Exception) {
                dismissLoadingDialog()
                toast("订单创建失败，请重试")
            }
        }
    }
    /**
     * Sends one analytics event: type 1 is the retention dialog click, 3 the dialog view, 5
     * payment success, and any other value the open button.
     */
    private fun insertCodePay(type: Int) {
        try {
            val param = JSONObject()
            if (isH5OpenFailure) {
                param.put("fromPage", "话费支付页")
            } else {
                param.put("fromPage", fromPage)
            }
            //支付方式 1支付宝 2微信
            param.put("payWay", if (payway == 2) "微信" else "支付宝")
            // Throws when no plan is selected, and the catch then drops the event, so a type 3
            // view logged before prices load is never sent.
            param.put("productId", selectPriceBean?.id!!)
            param.put("payMoney", selectPriceBean?.actualPrice!!)
            // orderId is added only on success events and only after an order was created.
            if (type == 5 && orderNo != null) {
                param.put("orderId", orderNo)
            }

            var insertCode = ""
            var desc = ""
            when (type) {
                1 -> {
                    insertCode = "app_juhai_click_order_sanfang_exit_retention"
                    desc = "三方支付-页面退出挽留点击"
                }
                3 ->{
                    insertCode = "app_juhai_view_order_sanfang_exit_retention"
                    desc = "三方支付-页面退出挽留弹窗访问"
                }
                5 -> {
                    insertCode = "app_juhai_click_order_sanfang_success"
                    desc = "三方支付开通成功"
                }
                else -> {
                    insertCode = "app_juhai_click_order_sanfang"
                    desc = "点击三方支付-立即开通按钮"
                }
            }

            // prevPage!! throws when the page was opened without a prevPage extra, and the catch
            // then drops the event; prev and next page get the same value.
            insertCodeClickEvent(
                this,
                eventName = insertCode,
                detailsJson = param.toString(),
                trigger = desc,
                prevPage = prevPage!!,
                nextPage = prevPage!!
            )

        } catch (e: Exception) {
        }
    }

    private fun finishActivity(){
        // Pages opened right after first login open MainActivity before finishing; others just
        // finish.
        if(isFirstLogin){
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            finish()
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; MAIN thread mode delivers on the main
     * thread, so it can show dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusNotifyEvent) {
        when (event.result) {
            // Event WX_PAY_SUCCESS takes the same success path as an alipay "9000", then also opens
            // the red-packet page.
            Constant.WX_PAY_SUCCESS -> {
                insertCodePay(5)
                showPaySuccessDialog() //支付成功弹窗
                jumpToH5HongBaoActivity()
            }
        }
    }

    //延时跳转领取红包页面
    private fun jumpToH5HongBaoActivity() {
        // Waits 500 ms and opens the page only if this activity is still at least STARTED.
        lifecycleScope.launch {
            delay(500)
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                startActivity(Intent(this@OpenVipActivity, H5HongBaoActivity::class.java))
            }
        }
    }

    private fun showPaySuccessDialog() {
        // The confirm button posts SWITCH_TO_SQUARE and leaves through finishActivity, so
        // first-login pages still open MainActivity.
        val dialog = PaySuccessDialog(mContext)
        dialog.show()
        dialog.binding.confirmTv.setOnClickListener {//确定
            dialog.dismiss()
            EventBus.getDefault().post(EventBusNotifyEvent(Constant.SWITCH_TO_SQUARE))
            finishActivity()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key takes the same path as the back button, including the retention dialog on
        // the first press; returning true consumes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.backIv.callOnClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

}
