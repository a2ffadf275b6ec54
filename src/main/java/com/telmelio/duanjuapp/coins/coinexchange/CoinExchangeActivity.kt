/*
 * Screen where the user redeems a coin balance for a VIP package. onCreate loads the balance, and
 * only that first load goes on to fetch the package list, because every price check reads the
 * balance back from its text view. Choosing a package stores its packageId and sets the confirm
 * button's selected state, which decides whether a tap opens a confirmation dialog or shows a
 * shortage toast. A successful exchange reloads the balance without refetching the list, then
 * re-caches the user record.
 */
package com.telmelio.duanjuapp.coins.coinexchange

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.coins.bean.CoinExchangeBean
import com.telmelio.duanjuapp.coins.dialog.ExchangeRuleTipsDialog
import com.telmelio.duanjuapp.databinding.ActivityCoinExchangeBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MobilUtil
import com.telmelio.duanjuapp.widget.TipsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoinExchangeActivity : BaseActivity() {
    lateinit var binding: ActivityCoinExchangeBinding
    /**
     * Empty until the package list loads; it is the id sent in the exchange request.
     */
    var packageId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoinExchangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowFullScreen(binding.root)
        clickListener()
        getAllCoinCount(true)
        initFlipperBanner()
        binding.phoneTv.text = "当前账户：${MobilUtil.desensitizePhoneNumber(UserInfoCache.getCache(this)?.mobile ?: "")}"
    }

    private fun initFlipperBanner() {
        binding.viewFlipperBanner.setOrientation(1)
        val viewPager2 = binding.viewFlipperBanner.viewPager2
        viewPager2.setUserInputEnabled(false)
        binding.viewFlipperBanner.setScrollTime(1500)
        val listData = mutableListOf<String>()
        val arrayOf = arrayOf(1, 3, 7, 10, 15, 30)
        // The range 0..10 is inclusive, so this adds 11 generated lines.
        for (i in 0..10) {
            // Math.random() * 6 falls in [0, 6), so toInt() yields an index from 0 to 5, always
            // inside the six-element array.
            listData.add("${MobilUtil.getRandomPhoneNumber()}成功兑换${arrayOf[(Math.random() * 6).toInt()]}天VIP")
        }
        val adapter = CoinExchangeFlipperBannerAdapter(listData)
        binding.viewFlipperBanner.setAdapter(adapter)
    }

    private fun getAllCoinCount(isFirst: Boolean) {
        lifecycleScope.launch {
            try {
                val withContext = RetrofitClient.getInstance().apiService.getAllCoinCount(Constant.uid,1,1)
                if (withContext.success) {
                    // The balance is truncated to a plain integer string because setPriceAdapter
                    // parses this text with toInt().
                    binding.textCoinCount.text = "${withContext.result.currentBalance.toInt()}"
                    // Only the first load fetches the list, so refreshing the balance after an
                    // exchange keeps the current grid and selection.
                    if (isFirst){
                        getExchangeList()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun clickListener() {
        binding.backIv.setOnClickListener {
            finish()
        }
        // 兑换规则
        binding.textRule.setOnClickListener {
            ExchangeRuleTipsDialog(this, 2).show()
        }
        // 兑换记录
        binding.layout2.setOnClickListener {
            startActivity(Intent(this, CoinExchangeRecordActivity::class.java))
        }
        binding.confirmTv.setOnClickListener {
            // The selected flag doubles as the affordability flag that confirmTvSelectedOrNo sets.
            if (binding.confirmTv.isSelected) {
                showExchangeTips()
            } else {
                toast("金币不足")
            }
        }
    }

    private fun showExchangeTips() {
        val tipsDialog = TipsDialog(this, "确认兑换会员？", "一旦兑换不可撤销，是否确认兑换？")
        tipsDialog.show()
        // The dialog's confirm listener is replaced here, so the exchange starts only after the
        // user confirms.
        tipsDialog.binding.confirmTv.setOnClickListener {
            tipsDialog.dismiss()
            toCoinExchange()
        }
    }

    private fun getExchangeList(){
        lifecycleScope.launch {
            try {
                val withContext = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getCoinExchangeList()
                }
                if (withContext!=null){
                    if (withContext.success){
                        withContext.result?.let { setPriceAdapter(it) }
                    }
                }
            }catch (e:Exception){
            }
        }
    }

    private fun setPriceAdapter(list: List<CoinExchangeBean>){
        try {
            if (list.isNotEmpty()){
                // The first package is preselected, e.g. with price 300 and balance 500 the button
                // reads 确认兑换, and with balance 200 it reads 金币不足.
                list[0].isSelected = true
                packageId = list[0].packageId
                // If the balance text does not parse as an integer, toInt() throws, and the catch
                // below logs it before the grid is attached.
                if (list[0].redeemPrice <= binding.textCoinCount.text.toString().toInt()){
                    confirmTvSelectedOrNo(true)
                }else{
                    confirmTvSelectedOrNo(false)
                }
            }
            binding.recyclerView.layoutManager = GridLayoutManager(this,2)
            val adapter = CoinExchangeAdapter(this, list)
            binding.recyclerView.adapter = adapter
            // The callback gets the tapped position. All flags are cleared first so exactly one
            // item stays selected, then the grid redraws and affordability is checked again
            // against the current balance.
            adapter.onItemClickSelected = {
                for (element in list.indices) {
                    list[element].isSelected = false
                }
                list[it].isSelected = true
                packageId = list[it].packageId
                adapter.notifyDataSetChanged()
                if (list[it].redeemPrice <= binding.textCoinCount.text.toString().toInt()){
                    confirmTvSelectedOrNo(true)
                }else{
                    confirmTvSelectedOrNo(false)
                }
            }
        }catch (e:Exception){
            Log.e(TAG, "setPriceAdapter: $e  message = ${e.message}", )
        }
    }

    /**
     * Keeps the button's selected state and its label in step, since the click handler depends
     * only on the state.
     */
    fun confirmTvSelectedOrNo(isSelected: Boolean) {
        binding.confirmTv.isSelected = isSelected
        if (isSelected) {
            binding.confirmTv.text = "确认兑换"
        } else {
            binding.confirmTv.text = "金币不足"
        }
    }

    private fun toCoinExchange() {
        // The finally block dismisses this dialog whether the request succeeds, fails or throws.
        showLoadingDialog()
        lifecycleScope.launch {
            try {
                val withContext = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.coinExchange(ApiService.CoinExchangeBody(Constant.uid, packageId))
                }
                if (withContext != null) {
                    if (withContext.success) {
                        toast("兑换成功")
                        // Passing false refreshes only the balance text and skips the list reload.
                        getAllCoinCount(false)
                        getUserInfo()
                    }
                }
            } catch (e: Exception) {
            }finally {
                dismissLoadingDialog()
            }
        }
    }

    private fun getUserInfo() {
        lifecycleScope.launch {
            try {
                val withContext = withContext(Dispatchers.IO){
                    RetrofitClient.getInstance().apiService.getUserInfo(Constant.uid)
                }
                if (withContext.success) {
                    // Stores the refreshed user record so other screens that read UserInfoCache
                    // see data fetched after the exchange.
                    UserInfoCache.cache(this@CoinExchangeActivity, withContext.result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
