/*
 * Shows two switchable lists on one RecyclerView: tab 0 holds zhuijuList in a three-column grid
 * and tab 1 holds historyList in a vertical list. Each list is loaded page by page from requests
 * run on the IO dispatcher, and the result is applied back on the main thread. selectTab decides
 * which loader getData, refresh and load-more call, and each loader drops its result if the tab
 * changed while the request ran. A manage mode, toggled by manageTv, turns item clicks into check
 * toggles, locks paging, and lets the host remove checked items through allSelect and
 * confirmDelete.
 */
package com.telmelio.duanjuapp.collect

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.collect.adapter.VideoHistoryAdapter
import com.telmelio.duanjuapp.collect.adapter.ZhuiJuVideoAdapter
import com.telmelio.duanjuapp.collect.bean.HistoryBean
import com.telmelio.duanjuapp.collect.bean.ZhuiJuBean
import com.telmelio.duanjuapp.databinding.FragmentCollectBinding
import com.telmelio.duanjuapp.homepage.adloadhelper.BannerAdLoadHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.mine.bean.AdBean
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.UIUtils
import com.telmelio.duanjuapp.utils.refresh.RefreshProgressDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds both lists, one shared paging counter and the banner ad state; the host reaches it through
 * newInstance, allSelect, confirmDelete and OnCollectPageListener.
 */
class CollectFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every listener and coroutine here reads it, so none of them may
     * run before that call.
     */
    lateinit var binding: FragmentCollectBinding

    /**
     * Null until onCreateView resolves them; updateTabs unwraps both with !!, so it must only run
     * after they are set.
     */
    private var tabNormalColor: Int? = null
    private var tabSelectedColor: Int? = null

    /**
     * Filled by clickListener in tab order, so indices 0 and 1 match the selectTab values; tabIvs
     * must keep the same order and size, because updateTabs indexes both with one loop counter.
     */
    private val tabTexts = ArrayList<TextView>()
    private val tabIvs = ArrayList<ImageView>()

    private val tabNormalSize = 16f
    private val tabSelectedSize = 18f
    //0代表追剧 1代表播放记录
    private var selectTab = 0
    /**
     * A page-1 load clears and refills it before building a new adapter; later pages append to it
     * and notify the existing adapter of only the inserted range.
     */
    private val zhuijuList = mutableListOf<ZhuiJuBean>()
    /**
     * Filled the same way as zhuijuList; each item's collected and isCheck flags are also flipped
     * in place by the row's collect button and by manage mode.
     */
    internal val historyList = mutableListOf<HistoryBean>()
    private var zhuiJuVideoAdapter : ZhuiJuVideoAdapter ?= null
    private var videoHistoryAdapter : VideoHistoryAdapter?= null
    /**
     * One counter shared by both tabs: reset to 1 on a tab change, overwritten with the server's
     * current page after each successful load, and used as currentPageNo + 1 by load-more.
     * Example: after page 2 of history loads, load-more asks for page 3.
     */
    private var currentPageNo = 1
    /**
     * Mirrors checkIv; getHistoryList turns it into true when set and null otherwise, so false is
     * never sent as the filter.
     */
    private var collected = false
    /**
     * Created in onCreateView after initRefresh has registered listeners; those only fire later,
     * so the drawable already exists when a page-1 finally block stops it.
     */
    private lateinit var progressDrawable: RefreshProgressDrawable
    
    //广告实例
    internal var mCollectBannerAd: TTNativeExpressAd? = null
    /**
     * This class never assigns the two banners, it only destroys them in onDestroy; the two flags
     * below decide whether a tab switch shows an already loaded banner.
     */
    internal var mHistoryBannerAd: TTNativeExpressAd? = null
    /**
     * Read when switching to tab 0: only then is collectAdContainer made visible again; the
     * collect banner is requested once, from onCreateView.
     */
    internal var isCollectAdLoad = false
    /**
     * Read when switching to tab 1: while it is false and ads are on, every switch to tab 1
     * requests the history banner again.
     */
    internal var isHistoryAdLoad = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first because the color lookups, listeners and tab styling below all need the
        // binding.
        binding = FragmentCollectBinding.inflate(inflater, container, false)
        // Both colors must be resolved before updateTabs(0), which unwraps them with !!.
        tabNormalColor = resources.getColor(R.color.black_81)
        tabSelectedColor = resources.getColor(R.color.main_black)
        // clickListener also fills tabTexts and tabIvs, so it has to run before updateTabs, or
        // that loop would style nothing.
        clickListener()
        initRefresh()
        updateTabs(0)
        // The spinner keeps running until a page-1 load finishes, when that loader's finally block
        // stops and hides it.
        progressDrawable = RefreshProgressDrawable()
        binding.loadingIv.setImageDrawable(progressDrawable)
        progressDrawable.start()
        // Only the tab-0 banner is requested at start; the history banner waits until tab 1 is
        // opened.
        if (Constant.adSwitchStatue == 1) {
            getAdInfo(AdPositionEnum.CollectDramaBanner.value, 0)
        }
        return binding.root
    }

    /**
     * Looks up the ad record for a banner position and, on success, loads it with type 0 for the
     * collect banner or type 1 for the history banner. Only onSuccess is overridden here.
     */
    private fun getAdInfo(adPosition: String, type: Int) {
        val getAdInfoHelper = GetAdInfoHelper(lifecycleScope)
        getAdInfoHelper.getAdInfo(
            mContext,
            AdTypeEnum.BannerAD.value,
            adPosition,
            object : GetAdInfoHelper.GetAdCallback {
                override fun onSuccess(adBean: AdBean) {
                    val id = adBean.id
                    val adId = adBean.adId
                    loadBannerAd(id, adId, type)
                }
            })
    }

    /**
     * Sizes the banner from the screen width: type 0 uses width / 6.4 and type 1 uses width / 4.
     * Example: on a 1080 px screen, type 0 gives 1080 / 6.4 = 168.75, truncated to 168, and type 1
     * gives 270. The listener gets the type, this fragment and the record id.
     */
    private fun loadBannerAd(id: String, codeId: String, type: Int) {
        val mExpressWidth: Int
        val mExpressHeight: Int
        if (type == 0) {
            mExpressWidth = UIUtils.getScreenWidthInPx(mContext)
            mExpressHeight = (mExpressWidth / 6.4).toInt()
        } else {
            mExpressWidth = UIUtils.getScreenWidthInPx(mContext)
            mExpressHeight = mExpressWidth / 4
        }
        val bannerAdLoadHelper = BannerAdLoadHelper()
        bannerAdLoadHelper.loadBannerAd(
            codeId,
            mExpressWidth,
            mExpressHeight,
            activity as Activity,
            CollectBannerAdListener(type, this, id)
        )
    }

    /**
     * Reloads page 1 of the current tab on every resume, except in manage mode, where a reload
     * would rebuild the list that holds the check marks.
     */
    override fun onResume() {
        super.onResume()
        if (binding.manageTv.isSelected) {
            return
        }
        getData()
    }

    /**
     * Runs on both hide and show, so the current tab is reloaded either way unless manage mode is
     * on.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (binding.manageTv.isSelected) {
            return
        }
        getData()
    }

    /**
     * Always asks for page 1, so it acts as a full reload of the selected tab.
     */
    private fun getData() {
        if (selectTab == 0) {
            //追剧
            getMyCollectList(1)
        } else {
            //播放记录
            getHistoryList(1)
        }
    }

    /**
     * Loads one page of tab 0. Page 1 replaces the list and builds a new grid adapter, while later
     * pages append and announce only the new range. The finally block ends the matching refresh or
     * load-more state and then shows either the empty layout or the list.
     */
    private fun getMyCollectList(currentPage: Int) {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    getMyCollectListRequest(currentPage)
                }
                // The user may have switched to tab 1 while the request ran; returning here keeps
                // a late response from overwriting the other tab's view, and finally still runs.
                if (selectTab != 0) {
                    return@launch
                }
                if (response.success) {
                    val page = response.result
                    // Taken from the server rather than from currentPage, so the next load-more
                    // follows the page the server reports.
                    currentPageNo = page.current
                    if (currentPage == 1) {
                        zhuijuList.clear()
                        zhuijuList.addAll(page.records)
                        initAdapter()
                    } else {
                        // An empty later page changes nothing, which is how paging simply stops at
                        // the end.
                        if(page.records.isNotEmpty()){
                            val positionStart = zhuijuList.size
                            val itemCount = page.records.size
                            zhuijuList.addAll(page.records)
                            zhuiJuVideoAdapter?.notifyItemRangeInserted(positionStart,itemCount)
                        }
                    }
                } else {
                    // Only code 511 clears the list; any other failure leaves the shown items as
                    // they were.
                    if (response.code == 511) {
                        zhuijuList.clear()
                        zhuiJuVideoAdapter?.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {

            } finally {
                // Page 1 comes from the first load, pull-to-refresh, a tab change or a filter
                // change, so it ends the spinner and the refresh; any other page ends load-more.
                if (currentPage == 1) {
                    progressDrawable.stop()
                    binding.loadingIv.visibility = View.GONE
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                dismissLoadingDialog()
                // Stops here if the tab changed, so that the loader of the now-selected tab
                // decides the empty-state visibility.
                if (selectTab != 0) return@launch
                if (zhuijuList.isEmpty()) {
                    binding.noResultLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.noResultLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Same flow as getMyCollectList for tab 1, with an extra filter argument built from collected.
     */
    private fun getHistoryList(currentPage: Int) {
        lifecycleScope.launch {
            try {
                // Example: checkIv selected gives isCollected = true; unselected gives null.
                val isCollected = if (collected) {
                    true
                } else {
                    null
                }
                val response = withContext(Dispatchers.IO) {
                    getHistoryListRequest(isCollected,currentPage)
                }
                if (selectTab != 1) {
                    return@launch
                }
                if (response.success) {
                    val page = response.result
                    currentPageNo = page.current
                    if (currentPage == 1) {
                        historyList.clear()
                        historyList.addAll(page.records)
                        initHistoryAdapter()
                    } else {
                        if(page.records.isNotEmpty()){
                            val positionStart = historyList.size
                            val itemCount = page.records.size
                            historyList.addAll(page.records)
                            videoHistoryAdapter?.notifyItemRangeInserted(positionStart,itemCount)
                        }
                    }
                } else {
                    if (response.code == 511) {
                        historyList.clear()
                        videoHistoryAdapter?.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {

            } finally {
                if (currentPage == 1) {
                    progressDrawable.stop()
                    binding.loadingIv.visibility = View.GONE
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                dismissLoadingDialog()
                if (selectTab != 1) return@launch
                if (historyList.isEmpty()) {
                    binding.noResultLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.noResultLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Registers all click handlers and fills the tab view lists; both tab handlers refuse to
     * switch while manage mode is on.
     */
    private fun clickListener() {
        tabTexts.add(binding.tab1Tv)
        tabTexts.add(binding.tab2Tv)

        tabIvs.add(binding.tab1Iv)
        tabIvs.add(binding.tab2Iv)

        binding.tab1.setOnClickListener {
            //我的追剧
            if (binding.manageTv.isSelected) {
                toast("请先完成管理")
                return@setOnClickListener
            }
            // selectTab changes before the request starts, so the guard in getMyCollectList
            // accepts this load and drops any history response still in flight.
            selectTab = 0
            updateTabs(0)
            binding.onlyMyCollectLayout.visibility = View.GONE
            binding.noResultLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            // Reset here, but the loader overwrites it with the server's page once the response
            // arrives.
            currentPageNo = 1
            showLoadingDialog()
            getMyCollectList(1)
            // Swaps the banners: the history banner is hidden, and the collect banner returns only
            // if it has already loaded.
            if (binding.historyAdContainerLayout.visibility == View.VISIBLE) {
                binding.historyAdContainerLayout.visibility = View.GONE
            }
            if (isCollectAdLoad) {
                binding.collectAdContainer.visibility = View.VISIBLE
            }
        }

        binding.tab2.setOnClickListener {
            //播放记录
            if (binding.manageTv.isSelected) {
                toast("请先完成管理")
                return@setOnClickListener
            }
            selectTab = 1
            updateTabs(1)
            // The filter row is shown only on tab 1, and each tab change hides the list until the
            // new data arrives.
            binding.onlyMyCollectLayout.visibility = View.VISIBLE
            binding.noResultLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            currentPageNo = 1
            showLoadingDialog()
            getHistoryList(1)
            if (binding.collectAdContainer.visibility == View.VISIBLE) {
                binding.collectAdContainer.visibility = View.GONE
            }
            if (isHistoryAdLoad) {
                binding.historyAdContainerLayout.visibility = View.VISIBLE
            } else {
                if (Constant.adSwitchStatue == 1) {
                    getAdInfo(AdPositionEnum.HistoryDramaBanner.value, 1)
                }
            }
        }

        // Toggles manage mode. Entering needs a non-empty list for the current tab and disables
        // refresh and load-more, so the indices used for check marks and deletion stay fixed;
        // leaving turns both back on.
        binding.manageTv.setOnClickListener {
            if (binding.manageTv.isSelected) {
                //点击了完成
                binding.manageTv.isSelected = false
                binding.manageTv.text = "管理"
                onCollectPageListener?.onManageClick(false)
                binding.refreshLayout.setEnableRefresh(true)
                binding.refreshLayout.setEnableLoadMore(true)
            } else {
                when (selectTab) {
                    0 -> {
                        if (zhuijuList.isEmpty()) {
                            toast("暂无内容")
                            return@setOnClickListener
                        }
                    }

                    1 -> {
                        if (historyList.isEmpty()) {
                            toast("暂无内容")
                            return@setOnClickListener
                        }
                    }
                }
                binding.manageTv.isSelected = true
                binding.manageTv.text = "完成"
                onCollectPageListener?.onManageClick(true)
                binding.refreshLayout.setEnableRefresh(false)
                binding.refreshLayout.setEnableLoadMore(false)
            }
            // Passes the new selected state to the current tab's adapter; the empty-list returns
            // above skip this.
            when (selectTab) {
                0 -> {
                    zhuiJuVideoAdapter?.updateDeleteState(binding.manageTv.isSelected)
                }

                1 -> {
                    videoHistoryAdapter?.updateDeleteState(binding.manageTv.isSelected)
                }
            }
        }

        // Flips the filter and reloads page 1 of the history list; its result is dropped if tab 0
        // is selected when it arrives.
        binding.checkIv.setOnClickListener {
            if (binding.checkIv.isSelected) {
                binding.checkIv.isSelected = false
                collected = false
                //取消了选择
            } else {
                binding.checkIv.isSelected = true
                collected = true
                //选择了
            }
            currentPageNo = 1
            showLoadingDialog()
            getHistoryList(1)
        }

        binding.toSquareTv.setOnClickListener {
            onCollectPageListener?.onToSquare()
        }
    }

    /**
     * Gives the chosen index bold, larger and darker text and a visible indicator; INVISIBLE keeps
     * the other indicator's layout space.
     */
    private fun updateTabs(selectedIndex: Int) {
        for (i in 0 until tabTexts.size) {
            tabTexts[i].typeface = if (i == selectedIndex) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tabTexts[i].textSize = if (i == selectedIndex) tabSelectedSize else tabNormalSize
            tabTexts[i].setTextColor(if (i == selectedIndex) tabSelectedColor!! else tabNormalColor!!)
            tabIvs[i].visibility = if (i == selectedIndex) View.VISIBLE else View.INVISIBLE
        }
    }

    //初始化刷新
    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            getData()
        }
        // Asks for the page after currentPageNo on the selected tab; the loader ends load-more in
        // its finally block.
        binding.refreshLayout.setOnLoadMoreListener {
            if(selectTab == 0){
                getMyCollectList(currentPageNo + 1)
            }else{
                getHistoryList(currentPageNo + 1)
            }
        }
    }

    /**
     * Builds a fresh three-column grid adapter on every page-1 load of tab 0.
     */
    private fun initAdapter() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        zhuiJuVideoAdapter = ZhuiJuVideoAdapter(requireContext(), zhuijuList)
        // In manage mode a click flips the item's isCheck and reports the whole checked subset to
        // the host; otherwise it opens the drama at the watched episode.
        zhuiJuVideoAdapter?.onItemClickListener = {
            if (zhuiJuVideoAdapter?.isManage == true) {
                zhuijuList[it].isCheck = !zhuijuList[it].isCheck
                zhuiJuVideoAdapter?.notifyItemChanged(it)
                onCollectPageListener?.onDeleteZhuijuSelectItemChange(zhuijuList.filter { it.isCheck })
            } else {
                val pageNo = calculatePageNo(zhuijuList[it].currentWatchEpisodeNum)
                var episodeNo = 0
                // Subtracts one from episode numbers above 1 and uses 0 otherwise. Example:
                // episode 5 gives 4, and episode 1 or 0 gives 0.
                episodeNo = if (zhuijuList[it].currentWatchEpisodeNum > 1) {
                    zhuijuList[it].currentWatchEpisodeNum - 1
                } else {
                    0
                }
                getShortDramaEpisodesList(
                    zhuijuList[it].dataId,
                    pageNo,
                    episodeNo,
                    "追剧页正在追剧列表"
                )
            }
        }
        binding.recyclerView.adapter = zhuiJuVideoAdapter
        binding.noResultLayout.visibility = View.GONE
    }

    private fun initHistoryAdapter() {
        // History uses a vertical list, so switching tabs replaces both the layout manager and the
        // adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        videoHistoryAdapter = VideoHistoryAdapter(requireContext(), historyList)
        videoHistoryAdapter?.onItemClickListener = {
            if (videoHistoryAdapter?.isManage == true) {
                historyList[it].isCheck = !historyList[it].isCheck
                videoHistoryAdapter?.notifyItemChanged(it)
                onCollectPageListener?.onDeleteHistorySelectItemChange(historyList.filter { it.isCheck })
            } else {
                val pageNo = calculatePageNo(historyList[it].currentEpisode)
                var episodeNo = 0
                episodeNo = if (historyList[it].currentEpisode > 1) {
                    historyList[it].currentEpisode - 1
                } else {
                    0
                }
                getShortDramaEpisodesList(
                    historyList[it].albumId,
                    pageNo,
                    episodeNo,
                    "追剧页播放历史列表"
                )
            }
        }

        // The collect button on a history row calls the cancel or add request, depending on the
        // row's current collected flag.
        videoHistoryAdapter?.onCollectClickListener = {
            //点击了加入追剧或者取消追剧
            if (historyList[it].collected) {
                cancelHistoryCollect(it)
            } else {
                addHistoryCollect(it)
            }
        }
        binding.recyclerView.adapter = videoHistoryAdapter
        binding.noResultLayout.visibility = View.GONE
    }

    /**
     * Sets the row's collected flag only after the server confirms; on failure the flag stays as
     * it was and a retry toast is shown.
     */
    private fun addHistoryCollect(position: Int) {
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                val response = withContext(Dispatchers.IO) {
                    addHistoryCollectRequest(position)
                }
                if (response.success) {
                    toast("追剧成功")
                    historyList[position].collected = true
                    videoHistoryAdapter?.notifyItemChanged(position)
                } else {
                    toast("请求失败，请重试")
                }
            } catch (e: Exception) {

            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Cancels by the row's albumId, the same id the history click uses to open the drama.
     */
    private fun cancelHistoryCollect(position: Int) {
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                val dataIds = arrayListOf(historyList[position].albumId)
                val response = withContext(Dispatchers.IO) {
                    cancelHistoryCollectRequest(dataIds)
                }
                if (response.success) {
                    toast("取消追剧成功")
                    historyList[position].collected = false
                    videoHistoryAdapter?.notifyItemChanged(position)
                } else {
                    toast("请求失败，请重试")
                }
            } catch (e: Exception) {

            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Called by the host to remove the checked items of the current tab; any other selectTab value
     * does nothing.
     */
    fun confirmDelete() {
        when (selectTab) {
            0 -> {//取消追剧
                cancelCollect()
            }

            1 -> {//删除播放记录
                deleteHistory()
            }
        }
    }

    //取消追剧
    private fun cancelCollect() {
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                //得到选中的数据的id
                val dataIds = arrayListOf<String>()
                // Positions are recorded next to the ids, so the same rows can be removed locally
                // once the server accepts.
                val itemPositionList = arrayListOf<Int>()
                for (index in zhuijuList.indices) {
                    if (zhuijuList[index].isCheck) {
                        dataIds.add(zhuijuList[index].dataId)
                        itemPositionList.add(index)
                    }
                }
                val response = withContext(Dispatchers.IO) {
                    cancelCollectRequest(dataIds)
                }
                if (response.success) {
                    toast("删除成功")
                    // Removing from the highest index down keeps the lower recorded indices valid.
                    // Example: checked positions 1 and 3 remove 3 first, so index 1 still points
                    // at the same item; the bounds check skips any index the list no longer has.
                    itemPositionList.sortedDescending().forEach {
                        if (it >= 0 && it < zhuijuList.size) {
                            zhuijuList.removeAt(it)
                        }
                    }
                    // A full notify is used because the removed positions need not be contiguous.
                    zhuiJuVideoAdapter?.notifyDataSetChanged()
                    // If manage mode is on, the simulated click below runs its finishing branch,
                    // which leaves manage mode and re-enables refresh and load-more.
                    if (zhuijuList.isEmpty()) {
                        binding.noResultLayout.visibility = View.VISIBLE
                        //如果集合是空的，调用一下点击完成
                        binding.manageTv.callOnClick()
                    } else {
                        binding.noResultLayout.visibility = View.GONE
                    }
                } else {
                    toast("请求失败，请重试")
                }
            } catch (e: Exception) {

            } finally {
                dismissLoadingDialog()
            }
        }
    }

    //删除播放记录
    private fun deleteHistory() {
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                //得到选中的数据的id
                val ids = arrayListOf<String>()
                val itemPositionList = arrayListOf<Int>()
                // History rows are deleted by their id field, unlike the collect list, which sends
                // dataId values.
                for (index in historyList.indices) {
                    if (historyList[index].isCheck) {
                        ids.add(historyList[index].id)
                        itemPositionList.add(index)
                    }
                }
                // All ids go as one comma-joined string. Example: ids a and b become "a,b".
                val customId = ids.joinToString(separator = ",")
                val response = withContext(Dispatchers.IO) {
                    deleteHistoryRequest(customId)
                }
                if (response.success) {
                    toast("删除成功")
                    itemPositionList.sortedDescending().forEach {
                        if (it >= 0 && it < historyList.size) {
                            historyList.removeAt(it)
                        }
                    }
                    videoHistoryAdapter?.notifyDataSetChanged()
                    if (historyList.isEmpty()) {
                        binding.noResultLayout.visibility = View.VISIBLE
                        //如果集合是空的，调用一下点击完成
                        binding.manageTv.callOnClick()
                    } else {
                        binding.noResultLayout.visibility = View.GONE
                    }
                } else {
                    toast("请求失败，请重试")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Sets every item of the current tab to isAll and reports the checked subset, which is the
     * whole list for true and an empty list for false.
     */
    fun allSelect(isAll: Boolean) {
        when (selectTab) {
            0 -> {
                zhuijuList.forEach {
                    it.isCheck = isAll
                }
                zhuiJuVideoAdapter?.notifyDataSetChanged()
                onCollectPageListener?.onDeleteZhuijuSelectItemChange(zhuijuList.filter { it.isCheck })
            }

            1 -> {
                historyList.forEach {
                    it.isCheck = isAll
                }
                videoHistoryAdapter?.notifyDataSetChanged()
                onCollectPageListener?.onDeleteHistorySelectItemChange(historyList.filter { it.isCheck })
            }
        }
    }

    /**
     * Releases both banners; either may still be null if it never loaded.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCollectBannerAd?.destroy()
        mHistoryBannerAd?.destroy()
    }

    /**
     * Every call site uses ?., so while this is null the events are dropped.
     */
    var onCollectPageListener: OnCollectPageListener ?= null

    companion object {
        /**
         * The listener is stored on the instance, not in the arguments Bundle, so a fragment the
         * system recreates through its no-argument constructor starts without one.
         */
        fun newInstance(listener: OnCollectPageListener) = CollectFragment().apply { onCollectPageListener = listener }
    }
    /**
     * Events sent to the host: the empty-state button, manage mode turning on or off, and the
     * checked items of each tab whenever the selection changes.
     */
    interface OnCollectPageListener {
        fun onToSquare()

        fun onManageClick(isManage: Boolean)

        fun onDeleteZhuijuSelectItemChange(list: List<ZhuiJuBean>)

        fun onDeleteHistorySelectItemChange(list: List<HistoryBean>)
    }
}
