/*
 * Renders a membership purchase screen: it loads plan prices, keeps the first lifetime plan as the
 * one to buy, and restyles the membership card from the cached user's tier. `onCreate` picks a
 * payment channel, then `getPriceList` feeds `initPrice`. For lifetime members, `initPrice` chains
 * `getCategoryList` into `getVideoList`, which fills a grid of up to six videos. Pressing open
 * calls `createOrder` with the shared `selectPriceBean` and `payway` and hands the returned
 * parameters to Alipay or WeChat. Alipay results come back through `mHandler` and WeChat success
 * through `onMessageEvent`; both can show `showPaySuccessDialog`.
 */
package com.telmelio.duanjuapp.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityVipCenterBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.adapter.VipCenterVideoAdapter
import com.telmelio.duanjuapp.mine.bean.VipPriceBean
import com.telmelio.duanjuapp.square.VideoDetailsActivity
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.NumberUtils
import com.telmelio.duanjuapp.utils.alipay.Alipay
import com.telmelio.duanjuapp.utils.wxpay.WxPay
import com.telmelio.duanjuapp.widget.PaySuccessDialog
import com.telmelio.duanjuapp.utils.alipay.PayResult
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every network call runs on `lifecycleScope`, so a request still in flight is cancelled when the
 * activity is destroyed.
 */
class VipCenterActivity : BaseActivity() {
    private lateinit var binding: ActivityVipCenterBinding

    /**
     * Only `initPrice` sets this, to the first plan with `foreverStatus` 1; while it stays null,
     * the open button shows a toast instead of ordering.
     */
    internal var selectPriceBean: VipPriceBean? = null
    /**
     * The four drawable arrays below are indexed in parallel with these five view ids, so every
     * array must keep the same length and order as this one.
     */
    private val quanyiTextViews = intArrayOf(
        R.id.quanyiTv1,
        R.id.quanyiTv2,
        R.id.quanyiTv3,
        R.id.quanyiTv4,
        R.id.quanyiTv5
    )
    private val weekQuanyiImgRes = intArrayOf(
        R.mipmap.ic_vip_quanyi_week_1,
        R.mipmap.ic_vip_quanyi_week_2,
        R.mipmap.ic_vip_quanyi_week_3,
        R.mipmap.ic_vip_quanyi_week_4,
        R.mipmap.ic_vip_quanyi_week_5
    )
    private val mouthQuanyiImgRes = intArrayOf(
        R.mipmap.ic_vip_quanyi_mouth_1,
        R.mipmap.ic_vip_quanyi_mouth_2,
        R.mipmap.ic_vip_quanyi_mouth_3,
        R.mipmap.ic_vip_quanyi_mouth_4,
        R.mipmap.ic_vip_quanyi_mouth_5
    )
    private val yearQuanyiImgRes = intArrayOf(
        R.mipmap.ic_vip_quanyi_year_1,
        R.mipmap.ic_vip_quanyi_year_2,
        R.mipmap.ic_vip_quanyi_year_3,
        R.mipmap.ic_vip_quanyi_year_4,
        R.mipmap.ic_vip_quanyi_year_5
    )
    private val allQuanyiImgRes = intArrayOf(
        R.mipmap.ic_vip_quanyi_all_1,
        R.mipmap.ic_vip_quanyi_all_2,
        R.mipmap.ic_vip_quanyi_all_3,
        R.mipmap.ic_vip_quanyi_all_4,
        R.mipmap.ic_vip_quanyi_all_5
    )

    internal var payway = 2    //  1:支付宝，2：微信

    /**
     * `getCategoryList` matches this against each category's `styleCode` to find the category
     * whose id `getVideoList` loads.
     */
    private val listStyleCode = "juHaiShortDrama_11"
    /**
     * Stays empty until `getCategoryList` finds a matching category; `getVideoList` still runs
     * with the empty id in that case.
     */
    internal var listCategoryId = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setWindowFullScreen(binding.root)
        clickListener()

        // `callOnClick` runs the listener set in `clickListener`, so that method must run first
        // for the selected background to be drawn; the listener also assigns `payway` again.
        if (Constant.defaultPayType == 1) {//默认支付方式  1支付宝
            payway = 1
            binding.alipayLayout.callOnClick()
        } else {
            payway = 2  //支付方式  1支付宝，2微信
            binding.wxPayLayout.callOnClick()
        }
        // This channel check comes after the default choice and overrides it, hiding the Alipay
        // option and forcing WeChat whatever `defaultPayType` says.
        if (Constant.sourceChannel == "defaultA"){
            binding.alipayLayout.visibility = View.INVISIBLE
            payway = 2
            binding.wxPayLayout.callOnClick()
        }


        getPriceList()  //获取会员套餐价格
    }

    /**
     * The two payment layouts act as a two-way toggle: each click sets `payway` and swaps which
     * layout gets the selected background.
     */
    private fun clickListener() {
        binding.backIv.setOnClickListener {
            finish()
        }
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
            // `selectPriceBean` is still null before prices load, when loading failed, or when no
            // lifetime plan came back.
            if (selectPriceBean == null){
                toast("暂无终身会员套餐")
            } else{
                createOrder()
            }
        }
    }

    /**
     * The loading dialog opened here is closed in `finally`, so it closes on success, failure and
     * a thrown exception alike; any exception is swallowed without a message.
     */
    private fun getPriceList() {
        showLoadingDialog()
        lifecycleScope.launch {
            try {
                // Declared outside `withContext` so the IO block can assign it and the main-thread
                // code can read it afterwards.
                var result: BaseResult<List<VipPriceBean>>? = null
                withContext(Dispatchers.IO) {
                    result = RetrofitClient.getInstance().apiService.vipPriceList(Constant.uid)
                }

                // If the call reports failure or has no result list, `initPrice` is skipped and
                // the screen keeps its layout defaults.
                if (result?.success == true) {
                    result?.result?.let { initPrice(it) }
                }
            } catch (e: Exception) {
            } finally {
                dismissLoadingDialog()
            }
        }
    }


    /**
     * Runs inside `getPriceList`'s try block, so an exception thrown here, such as a division by
     * zero days, is caught there and the screen stays partly filled.
     */
    private fun initPrice(list: List<VipPriceBean>) {
        // Only the first lifetime plan is used; any later ones in the list are ignored.
        val foreverStatusData = list.filter {
            it.foreverStatus ==1
        }
        if(foreverStatusData .isNotEmpty()){
            selectPriceBean = foreverStatusData [0]
            if (foreverStatusData [0].actualPrice != null){
                binding.priceTipTv.text = "终身会员到手价¥${NumberUtils.stripTrailingZeros(foreverStatusData [0].actualPrice.toString())}"
            } else{
                binding.priceTipTv.text = "终身会员到手价"
            }
            // Shows this fixed text whatever the plan's `actualPrice` is; only the tip line above
            // carries the real price.
            binding.priceTv.text = "0.01"
        }



        // The card styling depends on the cached user, not on the fetched list; a null cache falls
        // through to the `else` branch, where a null `payTag` matches no case.
        val cache = UserInfoCache.getCache(this)
        val payTag = cache?.payTag
        // Lifetime members get the gold styling, the all-access benefits layout and the
        // recommended video grid; the other tiers never load videos.
        if (cache?.membershipForeverStatus == 1){//终身会员
            binding.cardBgIv.setImageResource(R.mipmap.bg_vip_center_card_all)
            binding.vipCardTagIv.setImageResource(R.mipmap.ic_vip_center_card_all)
            binding.vipEndTimeTv.text = "终身尊享会员权益"
            binding.vipEndTimeTv.setTextColor(resources.getColor(R.color.brown_bd))
            binding.textView.setTextColor(resources.getColor(R.color.brown_bd))
            binding.text1.setTextColor(Color.parseColor("#FFF8D3"))
            // Each benefit view gets the drawable at the same index in the lifetime array as its
            // top icon, plus the matching text colour.
            for (i in quanyiTextViews.indices) {
                val tv: TextView = findViewById(quanyiTextViews[i])
                findViewById<TextView>(quanyiTextViews[i]).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    allQuanyiImgRes[i],
                    0,
                    0
                )
                tv.setTextColor(Color.parseColor("#FFF8D3"))
            }
            
            binding.otherVipQuanyiLayout.visibility = View.GONE
            binding.cardView.visibility = View.GONE
            binding.allVipQuanyiLayout.visibility = View.VISIBLE
            getCategoryList()
            
        } else{
            // Each tier accepts two labels. A `payTag` outside these six values leaves the card,
            // price and expiry views unchanged.
            when (payTag) {
                "周会员", "周卡" -> {
                    val weekVipList = list.filter {
                        it.productName == "周会员"
                    }
                    if (weekVipList.isNotEmpty()){
                        if (weekVipList[0].actualPrice != null){
                            binding.smallPriceTipTv.text = "周会员到手价¥${NumberUtils.stripTrailingZeros(weekVipList[0].actualPrice.toString())}"
                        } else{
                            binding.smallPriceTipTv.text = "周会员到手价"
                        }
                        if (weekVipList[0].actualPrice != null){
                            // Daily price is the actual price divided by `serviceDays`, kept to
                            // two decimals and truncated, not rounded: 30 over 7 days gives
                            // 4.285…, shown as 4.28.
                            val price = BigDecimal(weekVipList[0].actualPrice.toString()).divide(BigDecimal(weekVipList[0].serviceDays), 2, RoundingMode.DOWN)
                            binding.smallPriceTv.text = price.toString()
                        }
                    }
                    setVipEndTime(cache?.membershipExpiryTime)

                }
                "月会员", "月卡" -> {
                    binding.cardBgIv.setImageResource(R.mipmap.bg_vip_center_card_mouth)
                    binding.vipCardTagIv.setImageResource(R.mipmap.ic_vip_center_card_mouth)
                    binding.vipEndTimeTv.setTextColor(resources.getColor(R.color.white))
                    binding.textView.setTextColor(resources.getColor(R.color.white))
                    binding.text1.setTextColor(Color.parseColor("#D4C0A6"))
                    for (i in quanyiTextViews.indices) {
                        val tv: TextView = findViewById(quanyiTextViews[i])
                        findViewById<TextView>(quanyiTextViews[i]).setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            mouthQuanyiImgRes[i],
                            0,
                            0
                        )
                        tv.setTextColor(Color.parseColor("#D4C0A6"))
                    }
                    val mouthVipList = list.filter {
                        it.productName == "月会员"
                    }
                    if (mouthVipList.isNotEmpty()){
                        if (mouthVipList[0].actualPrice != null){
                            binding.smallPriceTipTv.text = "月会员到手价¥${NumberUtils.stripTrailingZeros(mouthVipList[0].actualPrice.toString())}"
                        } else{
                            binding.smallPriceTipTv.text = "月会员到手价"
                        }
                        if (mouthVipList[0].actualPrice != null){
                            // Same per-day division as the week branch; for example 68 over 30
                            // days gives 2.266…, truncated to 2.26.
                            val price = BigDecimal(mouthVipList[0].actualPrice.toString()).divide(BigDecimal(mouthVipList[0].serviceDays), 2, RoundingMode.DOWN)
                            binding.smallPriceTv.text = price.toString()
                        }
                    }
                    
                    setVipEndTime(cache?.membershipExpiryTime)
                }
                "年会员", "365天VIP" -> {
                    binding.cardBgIv.setImageResource(R.mipmap.bg_vip_center_card_year)
                    binding.vipCardTagIv.setImageResource(R.mipmap.ic_vip_center_card_year)
                    binding.vipEndTimeTv.setTextColor(resources.getColor(R.color.white))
                    binding.textView.setTextColor(resources.getColor(R.color.white))
                    binding.text1.setTextColor(Color.parseColor("#B2BCC6"))
                    for (i in quanyiTextViews.indices) {
                        val tv: TextView = findViewById(quanyiTextViews[i])
                        findViewById<TextView>(quanyiTextViews[i]).setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            yearQuanyiImgRes[i],
                            0,
                            0
                        )
                        tv.setTextColor(Color.parseColor("#B2BCC6"))
                    }
                    val yearVipList = list.filter {
                        it.productName == "年会员"
                    }
                    if (yearVipList.isNotEmpty()){
                        if (yearVipList[0].actualPrice != null){
                            binding.smallPriceTipTv.text = "年会员到手价¥${NumberUtils.stripTrailingZeros(yearVipList[0].actualPrice.toString())}"
                        } else{
                            binding.smallPriceTipTv.text = "年会员到手价"
                        }
                        if (yearVipList[0].actualPrice != null){
                            // For example 198 over 365 days gives 0.542…, truncated to 0.54.
                            val price = BigDecimal(yearVipList[0].actualPrice.toString()).divide(BigDecimal(yearVipList[0].serviceDays), 2, RoundingMode.DOWN)
                            binding.smallPriceTv.text = price.toString()
                        }
                    }
                    setVipEndTime(cache?.membershipExpiryTime)
                }
            }

            when (payTag) {
                "周会员" -> {
                }

                "月会员" -> {
                }

                "年会员" -> {
                }
            }
        }
    }

    /**
     * Looks up the category list for a fixed code and keeps the name and id of the entry whose
     * style code matches `listStyleCode`.
     */
    private fun getCategoryList() {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getSquareCategoryListByCode("juHaiShortDrama_9")
                }

                if (result.success) {
                    // If more than one entry matches, the last one wins, because each match
                    // overwrites the title and id.
                    result.result.subList.forEach {
                        if (it.styleCode == listStyleCode){
                            binding.text2.text = it.name
                            listCategoryId = it.id
                        }
                    }
                }
            } catch (e: Exception) {
            } finally {
                // Runs from `finally`, so videos are requested even if the category call failed or
                // threw; `listCategoryId` then keeps whatever value it already had.
                getVideoList(1)

            }
        }
    }

    /**
     * Only page 1 is ever requested here. Failures and exceptions leave the grid empty without any
     * message.
     */
    private fun getVideoList(pageNo: Int) {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getSquareVideoListById(listCategoryId, pageNo)
                }
                if (result.success) {
                    initAdapter(result.result.subList)
                }
            } catch (e: Exception) {
            }
        }
    }



    /**
     * A null, empty or unparsable expiry hides the line; otherwise only the text before the first
     * space (the date part) is shown.
     */
    private fun setVipEndTime(membershipExpiryTime: String?) {
        try {
            if (membershipExpiryTime == null) {
                binding.vipEndTimeTv.visibility = View.GONE //过期时间
            } else if (!membershipExpiryTime.isEmpty()) {
                // With no space in the value, `indexOf` returns -1 and `substring` throws; the
                // catch below then hides the view.
                val endTime = membershipExpiryTime.substring(0, membershipExpiryTime.indexOf(" "))
                binding.vipEndTimeTv.visibility = View.VISIBLE
                binding.vipEndTimeTv.text = "$endTime 到期"
            } else {
                binding.vipEndTimeTv.visibility = View.GONE
            }
        } catch (e: Exception) {
            binding.vipEndTimeTv.visibility = View.GONE
        }
    }
    

    /**
     * The body sends the selected plan's id and actual price together with the current `payway`;
     * the `!!` throws when `selectPriceBean` has no id, and the catch below turns that into the
     * failure toast.
     */
    private fun createOrder() {
        showLoadingDialog()
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.createOrder(
                        ApiService.CreateOrderBody(
                            Constant.uid,
                            selectPriceBean?.id!!,
                            payway,
                            selectPriceBean?.actualPrice.toString()
                        )
                    )
                }

                // The dialog is closed here on the success path and again in the catch, so it is
                // closed once whichever path runs.
                dismissLoadingDialog()

                if (result.success) {
                    toast("订单创建成功，去支付")
                    // The branch follows the `payType` returned by the server, not the local
                    // `payway`; any value other than 1, including null, is treated as WeChat.
                    if (result.result?.payType == 1) {
                        val orderInfo = result.result?.alipayParam
                        // The Alipay result comes back through mHandler as message ALIPAY_FLAG.
                        val alipay = Alipay(this@VipCenterActivity, orderInfo, mHandler)
                        alipay.pay()

                    } else {
                        val payBean = result.result?.wechatPayParam
                        if (payBean == null){
                            toast("订单信息有误，请重试")
                        } else {
                            val wxpay = WxPay(this@VipCenterActivity, payBean)
                            wxpay.pay()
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


    /**
     * Created on the main thread, so Alipay results posted to it are handled on the UI thread,
     * where toasts and `finish` are allowed.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                Constant.ALIPAY_FLAG -> {
                    // Unchecked cast; a message ALIPAY_FLAG whose obj is not a Map throws
                    // ClassCastException.
                    val resultMap = msg.obj as Map<String?, String?>

                    // `PayResult` wraps the map, and only its `resultStatus` decides which branch
                    // runs below.
                    val payResult = PayResult(resultMap)

                    L.e("支付结果：$payResult")
                    val resultStatus = payResult.resultStatus

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // `finish` is called before the dialog is shown, so the dialog is built on
                        // an activity that is already finishing.
                        toast("支付成功")
                        finish()
                        showPaySuccessDialog()
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        //放弃支付
                        toast("取消支付")
                    } else {
                        toast("支付失败")
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * The WeChat result does not pass through mHandler. Success reaches this screen as event
     * WX_PAY_SUCCESS.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusNotifyEvent){
        // Only `WX_PAY_SUCCESS` is acted on; WeChat failures and cancels produce nothing on this
        // screen.
        when(event.result){
            Constant.WX_PAY_SUCCESS->{//会员支付成功
                showPaySuccessDialog()
            }
        }
    }

    /**
     * Confirming closes the dialog, posts `SWITCH_TO_SQUARE` for other subscribers and finishes
     * this screen.
     */
    private fun showPaySuccessDialog() {
        val dialog = PaySuccessDialog(mContext)
        dialog.show()
        dialog.binding.confirmTv.setOnClickListener {
            dialog.dismiss()
            EventBus.getDefault().post(EventBusNotifyEvent(Constant.SWITCH_TO_SQUARE))
            finish()
        }
    }

    private fun initAdapter(list: List<VideoBean>) {
        // Keeps at most six videos, two full rows of the three-column grid: a list of 10 shows its
        // first 6, a list of 4 shows all 4.
        val size = if (list.size > 6) 6 else list.size
        val videoBeanList = list.subList(0, size)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        val adapter = VipCenterVideoAdapter(this, videoBeanList)
        // The listener gets a position into the trimmed list and opens details for that video's
        // id.
        adapter.onItemClickListener = {
            startActivity(Intent(this, VideoDetailsActivity::class.java).putExtra("id", videoBeanList[it].id))
        }
        binding.recyclerView.adapter = adapter
    }
}
