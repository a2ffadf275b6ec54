/*
 * Shows a three-column grid made of an optional banner header, a section title and a paged list of
 * short dramas, and fills it through three chained coroutine requests: the category list, then the
 * banner list, then page 1 of videos. Each request starts the next one from its finally block, so
 * the chain always reaches the video request even when an earlier step fails. The shared items
 * list is rebuilt on page 1 and appended to on later pages, with a matching adapter notify call
 * each time. When the ad switch is on, a banner ad is loaded separately and spliced into the
 * header at a random slot, whichever of the ad or the list arrives first.
 */
package com.telmelio.duanjuapp.square

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.LazyFragment
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.databinding.FragmentSquareNewBinding
import com.telmelio.duanjuapp.homepage.adloadhelper.BannerAdLoadHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.mine.bean.AdBean
import com.telmelio.duanjuapp.square.adapter.SquareNewVipAdapter
import com.telmelio.duanjuapp.square.bean.BannerVideoBean
import com.telmelio.duanjuapp.square.bean.SquareItem
import com.telmelio.duanjuapp.utils.AbScreenUtils
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.refresh.RefreshProgressDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SquareVipFragment : LazyFragment() {
    private lateinit var binding: FragmentSquareNewBinding
    private lateinit var progressDrawable: RefreshProgressDrawable

    private var squareNewVipAdapter: SquareNewVipAdapter? = null
    /**
     * Matched against each child category's styleCode in getCategoryList to pick the banner
     * category id and title; listStyleCode below does the same for the video list.
     */
    private val bannerStyleCode = "juHaiShortDrama_10" // vIP专享-banner位置
    private val listStyleCode = "juHaiShortDrama_11"   // vIP专享-短剧位置
    private var bannerCategoryId = ""
    private var listCategoryId = ""
    private var bannerTitle = ""
    private var listTitle = ""
    /**
     * Set from the server's reported current page on every successful video response, so load-more
     * asks for one past what the server last reported.
     */
    private var currentPageNo = 1
    private val bannerList: MutableList<BannerVideoBean> = mutableListOf()
    /**
     * The adapter is built with this list; it is cleared and refilled or appended to in place, and
     * each change is followed by a notify call.
     */
    val items: MutableList<SquareItem> = mutableListOf()
    /**
     * Lets a page-1 rebuild put the ad back into a fresh header, and is cleared when the user
     * dismisses the ad.
     */
    private var isBannerAdLoad = false //是否有广告
    private var mttBannerAd: TTNativeExpressAd? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSquareNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Starts the loading animation, then wires refresh and adapter before the first request,
     * because the request chain's finally blocks use refreshLayout, the adapter and
     * progressDrawable.
     */
    override fun loadData() {
        progressDrawable = RefreshProgressDrawable()
        binding.loadingIv.setImageDrawable(progressDrawable)
        progressDrawable.start()

        initRefresh()
        initAdapter()
        getCategoryList()

        if (Constant.adSwitchStatue == 1) {
            getAdInfo()
        }
    }

    /**
     * Only when an ad config comes back does the banner ad load; if the callback never fires, no
     * ad is shown.
     */
    private fun getAdInfo() {
        GetAdInfoHelper(lifecycleScope).getAdInfo(
            mContext,
            AdTypeEnum.BannerAD.value,
            AdPositionEnum.VipDramaBanner.value,
            object : GetAdInfoHelper.GetAdCallback {
                override fun onSuccess(adBean: AdBean) {
                    loadBannerAd(adBean.id, adBean.adId)
                }
            }
        )
    }

    private fun loadBannerAd(id: String, codeId: String) {
        // The screen width less 20 is passed to dp2px as a dp value, and the height is fixed at
        // 140 dp.
        val width = AbScreenUtils.getScreenWidth(mContext, true) - 20
        val expressViewWidth = AbScreenUtils.dp2px(mContext, width)
        val expressViewHeight = AbScreenUtils.dp2px(mContext, 140F)
        val bannerAdLoadHelper = BannerAdLoadHelper()
        bannerAdLoadHelper.loadBannerAd(
            codeId,
            expressViewWidth,
            expressViewHeight,
            activity as Activity,
            object : BannerAdLoadHelper.AdListener {
                override fun onLoadSuccess(mBannerAd: TTNativeExpressAd?) {
                    if (mBannerAd == null) {
                        L.i("Const.TAG", "请先加载广告或等待广告加载完毕后再调用show方法")
                        return
                    }
                    // Kept in a field so a later page-1 rebuild can insert it again and onDestroy
                    // can release it.
                    mttBannerAd = mBannerAd
                    if (mttBannerAd!!.expressAdView != null) {
                        // If the ad arrives before the header exists, only the flag is set and
                        // getVideoList inserts it when it builds page 1.
                        if (items.isNotEmpty() && (items[0] is SquareItem.HeaderItem)) {
                            val headerItem = items[0] as SquareItem.HeaderItem
                            val position =
                                if (bannerList.size > 1) (1 until bannerList.size).random() else 1
                            headerItem.bannerList.add(position,
                                BannerVideoBean(
                                    null,
                                    "",
                                    "",
                                    "",
                                    "",
                                    true,
                                    mttBannerAd
                                )
                            )
                            // Only the header row holds the banner pager, so refreshing row 0 is
                            // enough.
                            squareNewVipAdapter?.notifyItemChanged(0)
                        }
                        isBannerAdLoad = true
                    }

                    // Reached whenever a non-null ad was returned, even if it had no express view
                    // and was not inserted.
                    GetAdInfoHelper(lifecycleScope).reportAdTime(id)
                }

                // Removes just the first ad entry; the break stops the loop straight after
                // removeAt, before the shifted indices are used again.
                override fun onDislikeClick() {
                    if (items.isNotEmpty() && (items[0] is SquareItem.HeaderItem)) {
                        val headerItem = items[0] as SquareItem.HeaderItem
                        for (i in headerItem.bannerList.indices) {
                            if (headerItem.bannerList[i].isAd == true) {
                                headerItem.bannerList.removeAt(i)
                                break
                            }
                        }
                        // Cleared so the next page-1 rebuild does not add the dismissed ad back.
                        isBannerAdLoad = false
                        squareNewVipAdapter?.notifyItemChanged(0)
                    }
                }

            })
    }

    private fun initRefresh() {
        // 设置下拉刷新监听
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reruns the whole chain, so category ids and banners are fetched
            // again before page 1.
            getCategoryList()
        }
        // 设置上拉加载更多监听
        binding.refreshLayout.setOnLoadMoreListener {
            getVideoList(currentPageNo + 1)
        }
    }

    /**
     * On failure the exception is swallowed and the ids and titles keep their previous values, but
     * getBannerList still runs.
     */
    private fun getCategoryList() {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getSquareCategoryListByCode("juHaiShortDrama_9")
                }
                if (response.success) {
                    for (item in response.result.subList) {
                        if (item.styleCode == bannerStyleCode) {
                            //bannerStyle
                            bannerTitle = item.name
                            bannerCategoryId = item.id
                        } else if (item.styleCode == listStyleCode) {
                            //listStyle
                            listTitle = item.name
                            listCategoryId = item.id
                        }
                    }
                }
            } catch (e: Exception) {
            } finally {
                getBannerList()
            }
        }
    }

    private fun getBannerList() {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getSquareBannerVideoListById(
                        bannerCategoryId,
                        1
                    )
                }
                // An empty or failed response keeps the previous banners instead of clearing them,
                // so a refresh never blanks a header that was already shown.
                if (response.success && response.result.subList.isNotEmpty()) {
                    bannerList.clear()
                    bannerList.addAll(response.result.subList)
                }
            } catch (e: Exception) {
            } finally {
                // Always requests page 1, so a banner fetch ends in a full list rebuild.
                getVideoList(1)
            }
        }
    }

    private fun getVideoList(pageNo: Int) {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getSquareVideoListById(
                        listCategoryId,
                        pageNo
                    )
                }
                if (response.success) {
                    currentPageNo = response.result.current //当前页
                    if (pageNo == 1) {
                        items.clear()
                        if (bannerList.size > 0) {
                            //banner
                            items.add(SquareItem.HeaderItem(bannerTitle, bannerList.toMutableList()))
                            //banner广告
                            if (Constant.adSwitchStatue == 1 && isBannerAdLoad && mttBannerAd?.expressAdView != null) {
                                if (items.isNotEmpty() && (items[0] is SquareItem.HeaderItem)) {
                                    val headerItem = items[0] as SquareItem.HeaderItem
                                    val position =
                                        if (bannerList.size > 1) (1 until bannerList.size).random() else 1
                                    headerItem.bannerList.add(
                                        position,
                                        BannerVideoBean(
                                            null,
                                            "",
                                            "",
                                            "",
                                            "",
                                            true,
                                            mttBannerAd
                                        )
                                    )
                                }
                            }
                        }
                        // The title row is added on every successful page 1, even with no videos,
                        // so the empty view shows only when no page 1 has loaded yet.
                        items.add(SquareItem.VideoTitleItem(listTitle))
                        for (item in response.result.subList) {
                            items.add(SquareItem.VideoItem(item))
                        }
                        squareNewVipAdapter?.notifyDataSetChanged()
                    } else {
                        if (response.result.subList.isNotEmpty()) {
                            // The new rows start at the old size: with 10 rows and 6 new videos,
                            // rows 10 to 15 are reported as inserted.
                            val positionStart = items.size
                            val newItemCount = response.result.subList.size
                            for (item in response.result.subList) {
                                items.add(SquareItem.VideoItem(item))
                            }
                            squareNewVipAdapter?.notifyItemRangeInserted(
                                positionStart,
                                newItemCount
                            ) // 只通知插入
                        }
                    }
                }
            } catch (e: Exception) {
            } finally {
                //清除刷新状态
                if (pageNo == 1) {
                    // The refresh or load-more indicator is closed to match the page that was
                    // requested, on success or failure.
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                if (items.isEmpty()) {
                    binding.noResultLayout.visibility = View.VISIBLE
                } else {
                    binding.noResultLayout.visibility = View.GONE
                }
                // 停止加载动画
                progressDrawable.stop()
                binding.loadingIv.visibility = View.GONE
            }
        }
    }

    private fun initAdapter() {
        // Three spans per row: header and title rows fill a whole row, video cells take one span,
        // and getOrNull makes any position outside items count as one span.
        val mGridLayoutManager = GridLayoutManager(requireContext(), 3)
        mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = items.getOrNull(position)
                return when (item) {
                    is SquareItem.HeaderItem,
                    is SquareItem.VideoTitleItem -> 3  // 占满一行
                    else -> 1
                }
            }
        }
        binding.recyclerView.layoutManager = mGridLayoutManager
        squareNewVipAdapter = SquareNewVipAdapter(requireContext(), items)
        squareNewVipAdapter?.onItemClickListener = {
            //列表
            getShortDramaEpisodesList(it.id, fromPage = "剧场页-VIP专享tab页")
        }
        squareNewVipAdapter?.onBannerClickListener = {
            //banner
            getShortDramaEpisodesList(it.id, fromPage = "剧场页-VIP专享tab页")
        }
        squareNewVipAdapter?.tagIvStatus(2)
        binding.recyclerView.adapter = squareNewVipAdapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            /**
             * 滚动状态发生改变的时候回调
             * @param recyclerView
             * @param newState 滚动状态
             */
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle posts the scroll-end event; dragging and settling both post the scrolling
                // event, so listeners see a fling as ongoing scrolling.
                when (newState) {
                    //停止滚动
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.SQUARE_SCROLL_END))
                    }
                    //拖动
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.SQUARE_SCROLLING))
                    }
                    //惯性滚动
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.SQUARE_SCROLLING))
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner ad when the fragment itself is destroyed, if one was loaded.
        mttBannerAd?.destroy()
    }

}
