/*
 * Shows a paged history of wallet records for either coins (reward type 1) or cash (reward type
 * 3), chosen with two tab labels. onCreate sets up the listeners and binds an adapter to the
 * shared list. It then loads page 1 of the current type and fetches the cash balance separately.
 * getAllCoinCount is the single loader: refresh and tab taps request page 1, which clears the list
 * and updates the balance, while load-more requests currentPageNo + 1 and appends. Each call
 * cancels the previous loader job before launching a new one.
 */
package com.telmelio.duanjuapp.coins.coinexchange

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.coins.bean.CoinRecordData
import com.telmelio.duanjuapp.coins.bean.RewardWalletFlow
import com.telmelio.duanjuapp.coins.dialog.ExchangeRuleTipsDialog
import com.telmelio.duanjuapp.databinding.ActivityCoinExchangeRecordBinding
import com.telmelio.duanjuapp.utils.Constant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class CoinExchangeRecordActivity : BaseActivity() {

    /**
     * The adapter holds this same list object, so it is changed in place and then followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val list = arrayListOf<RewardWalletFlow>()
    private lateinit var binding: ActivityCoinExchangeRecordBinding
    private var adapter: CoinExchangeRecordAdapter? = null
    /**
     * Holds the page number last returned with non-empty records, so an empty page does not move
     * it forward.
     */
    private var currentPageNo = 1
    private var currentJob: Job? = null

    /**
     * Following the API comments, 1 means coins and 3 means cash; the tab clicks change it.
     */
    private var rewardType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoinExchangeRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowFullScreen(binding.root)

        clickListener()

        setPriceAdapter()
        getAllCoinCount(1, rewardType)
        getCashCount()

        binding.refreshLayout.setOnRefreshListener {
            getAllCoinCount(1, rewardType)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            getAllCoinCount(currentPageNo + 1, rewardType)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getAllCoinCount(pageNo: Int, rewardType: Int) {
        // Cancelling the earlier job keeps a slower response for the previous tab or page from
        // writing into the shared list after a new request starts.
        currentJob?.cancel()
        currentJob = null
        currentJob = lifecycleScope.launch {
            try {
                delay(1)
                binding.noResultLayout.visibility = GONE
                delay(1)
                val res = RetrofitClient.getInstance().apiService.getAllCoinCount(
                    uid = Constant.uid,
                    pageNo = pageNo,
                    pageSize = 10,
                    rewardType = rewardType //1是金币 3是现金
                )
                delay(1)
                if (res.success) {
                    // Only page 1 refreshes the balance header and clears the list. Cash is
                    // divided by 100, so a balance of 1234 shows as 12.34.
                    if (pageNo == 1) {
                        if (rewardType == 1) {
                            binding.textCoinCount.text = res.result.currentBalance.toInt().toString()
                        } else if (rewardType == 3) {
                            binding.textMoneyCount.text = (res.result.currentBalance / 100f).toString()
                        }
                        list.clear()
                    }
                    // An empty later page shows the bottom end-of-list text. An empty first page
                    // leaves the list cleared, so the finally block shows the no-result layout.
                    if (res.result.rewardWalletFlowList.isNullOrEmpty()) {
                        if (pageNo != 1) {
                            binding.bottomTv.visibility = VISIBLE
                        }
                    } else {
                        // Takes the page number from the response rather than from the requested
                        // pageNo.
                        currentPageNo = res.result.pageNo
                        binding.bottomTv.visibility = GONE
                        list.addAll(res.result.rewardWalletFlowList)
                    }
                    // The adapter is given the current type so its rows match the records just
                    // loaded.
                    adapter?.rewardType = rewardType
                    adapter?.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                delay(1)
                e.printStackTrace()
            } finally {
                delay(1)
                // Both indicators are stopped because the same loader serves pull-to-refresh and
                // load-more.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                delay(1)
                // The empty state is based on the whole list, not on this response, so a failed
                // load-more keeps the existing rows visible.
                if (list.isEmpty()) {
                    binding.noResultLayout.visibility = VISIBLE
                } else {
                    binding.noResultLayout.visibility = GONE
                }
                currentJob = null
            }
        }
    }

    /**
     * Fills the cash header at start-up whatever tab is active. It uses its own launch, so
     * getAllCoinCount never cancels it.
     */
    private fun getCashCount() {
        //获取现金总数
        lifecycleScope.launch {
            try {
                val res = RetrofitClient.getInstance().apiService.getAllCoinCount(
                    uid = Constant.uid,
                    pageNo = 1,
                    pageSize = 10,
                    rewardType = 3 //1是金币 3是现金
                )
                if (res.success) {
                    binding.textMoneyCount.text = (res.result.currentBalance / 100f).toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun clickListener() {
        binding.backIv.setOnClickListener {
            this.finish()
        }
        binding.textRule.setOnClickListener {
            ExchangeRuleTipsDialog(this).show()
        }
        // Each tab restyles both labels, then reloads from page 1 for its type, which also resets
        // the list.
        binding.barTv1.setOnClickListener {
            rewardType = 1
            binding.barTv1.setTextColor(resources.getColor(R.color.main_black))
            binding.barTv1.typeface = Typeface.DEFAULT_BOLD
            binding.barTv2.setTextColor(resources.getColor(R.color.black_81))
            binding.barTv2.typeface = Typeface.DEFAULT
            getAllCoinCount(1, rewardType)
        }
        binding.barTv2.setOnClickListener {
            rewardType = 3
            binding.barTv1.setTextColor(resources.getColor(R.color.black_81))
            binding.barTv1.typeface = Typeface.DEFAULT
            binding.barTv2.setTextColor(resources.getColor(R.color.main_black))
            binding.barTv2.typeface = Typeface.DEFAULT_BOLD
            getAllCoinCount(1, rewardType)
        }
    }

    /**
     * The adapter starts with the current rewardType, so rows render correctly before the first
     * response arrives.
     */
    private fun setPriceAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CoinExchangeRecordAdapter(this, list)
        adapter?.rewardType = rewardType
        binding.recyclerView.adapter = adapter
    }

}
