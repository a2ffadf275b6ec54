/*
 * Shows new short dramas in a three-column grid, with a banner carousel above and an optional
 * banner ad mixed into the carousel. loadData starts a chain of three requests: getCategoryList,
 * then getBannerList, then getVideoList(1). Each step starts the next from its finally block, so
 * the chain goes on after a failed step. All results are gathered into items, the list the adapter
 * draws from. The ad is fetched on its own path alongside the content requests, is inserted into
 * the header's banner list when it arrives, and is inserted again whenever page 1 is rebuilt.
 */
package com.telmelio.duanjuapp.square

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
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.refresh.RefreshProgressDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SquareNewFragment : LazyFragment() {
    lateinit var binding: FragmentSquareNewBinding
    lateinit var progressDrawable: RefreshProgressDrawable
    var squareNewVipAdapter: SquareNewVipAdapter? = null

    /**
     * getCategoryList matches these style codes against each sub-category to decide which one
     * feeds the carousel and which one feeds the grid.
     */
    private val bannerStyleCode = "juHaiShortDrama_7" //轮播图
    private val listStyleCode = "juHaiShortDrama_8" //短剧列表

    /**
     * If the category request fails or no style code matches, these keep their initial values and
     * are still sent to the banner and list requests.
     */
    var bannerCategoryId = ""
    var listCategoryId = ""

    var bannerTitle = ""
    var listTitle = ""

    /**
     * Set from the server's current field after each successful page. Load-more asks for
     * currentPageNo + 1, so if page 1 comes back with current = 1, the next pull-up requests page
     * 2.
     */
    var currentPageNo = 1
    /**
     * bannerList is the source for the header item; items is the adapter's backing list and the
     * span lookup reads it by position.
     */
    val bannerList = mutableListOf<BannerVideoBean>()
    val items = mutableListOf<SquareItem>()

    /**
     * Kept after loading so getVideoList can put the ad back into a rebuilt header; it is
     * destroyed in onDestroy.
     */
    var mttBannerAd: TTNativeExpressAd? = null
    /**
     * Set true once a usable ad view exists, even if no header is showing yet. Set false on
     * dislike so that a rebuild does not add the ad again.
     */
    var isBannerAdLoad = false //是否加载了Banner广告

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSquareNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * progressDrawable is created here before any request starts, because getVideoList's finally
     * calls stop on it.
     */
    override fun loadData() {
        progressDrawable = RefreshProgressDrawable()
        binding.loadingIv.setImageDrawable(progressDrawable)
        progressDrawable.start()
        initRefresh()
        initAdapter()
        getCategoryList()

        // The ad request runs in parallel with the content chain, so the ad can arrive either
        // before or after items has been built.
        if (Constant.adSwitchStatue == 1) {
            getAdInfo()
        }
    }

    /**
     * Looks up the banner ad setup for the new-drama position. On success it passes the record id
     * and the ad code to loadBannerAd; on failure it only runs the default callback.
     */
    private fun getAdInfo() {
        val getAdInfoHelper = GetAdInfoHelper(lifecycleScope)
        getAdInfoHelper.getAdInfo(
            mContext,
            AdTypeEnum.BannerAD.value,
            AdPositionEnum.NewDramaBanner.value,
            object : GetAdInfoHelper.GetAdCallback {
                override fun onSuccess(adBean: AdBean) {
                    loadBannerAd(adBean.id, adBean.adId)
                }

                override fun onFailure() {
                    super.onFailure()
                }
            })
    }

    private fun loadBannerAd(id: String, codeId: String) {
        // The width from getScreenWidth minus 20 is treated as dp and converted to pixels. The
        // height is a fixed 140 dp.
        val adWidth = AbScreenUtils.getScreenWidth(mContext, true) - 20 //整屏宽
        val adWidthPx = AbScreenUtils.dp2px(mContext, adWidth)
        val adHeightPx = AbScreenUtils.dp2px(mContext, 140F)
         val bannerAdLoadHelper = BannerAdLoadHelper()
        // activity!! throws if the fragment is no longer attached when the ad loads.
        bannerAdLoadHelper.loadBannerAd(codeId,adWidthPx, adHeightPx, activity!!, object : BannerAdLoadHelper.AdListener{
            override fun onLoadSuccess(mttBannerAd: TTNativeExpressAd?) {

                if (mttBannerAd == null) {
                    L.i("Const.TAG", "请先加载广告或等待广告加载完毕后再调用show方法")
                    return
                }

                // The ad is stored before the header check, so it can still be inserted later by
                // getVideoList.
                this@SquareNewFragment.mttBannerAd = mttBannerAd
                if (mttBannerAd != null && mttBannerAd.getExpressAdView() != null) {
                    if (!items.isEmpty() && items[0] is SquareItem.HeaderItem) {
                        //轮播图随机位置插入广告数据
                        val bannerVideoList = (items[0] as SquareItem.HeaderItem).bannerList
                        // The index is random in 1 until bannerList.size, so the ad never comes
                        // before the first banner. With 4 banners it lands at 1, 2 or 3; with one
                        // banner it goes to index 1.
                        var index = 1
                        if (bannerList.size > 1) {
                            index = (1 until bannerList.size).random()
                        }
                        bannerVideoList.add(
                            index,
                            BannerVideoBean(null, "", "", "", "", true, this@SquareNewFragment.mttBannerAd)
                        )
                        // The header is always adapter position 0, so only that row is refreshed.
                        squareNewVipAdapter?.notifyItemChanged(0) //刷新轮播图的位置
                    }
                    isBannerAdLoad = true
                }

                // The ad display is reported each time a non-null ad loads, whether or not a
                // header was there to hold it.
                val getAdInfoHelper = GetAdInfoHelper(lifecycleScope)
                getAdInfoHelper.reportAdTime(id)
            }

            // Removes only the first entry flagged as an ad, and the loop breaks because removeAt
            // shifts the later indices. isBannerAdLoad is reset only when a header exists.
            override fun onDislikeClick() {
                if (!items.isEmpty() && items[0] is SquareItem.HeaderItem) {
                    //移除轮播图中的广告数据
                    val bannerVideoList = (items[0] as SquareItem.HeaderItem).bannerList
                    for (i in 0 until bannerVideoList.size) {
                        if (bannerVideoList[i].isAd == true) {
                            bannerVideoList.removeAt(i)
                            break
                        }
                    }
                    isBannerAdLoad = false
                    squareNewVipAdapter?.notifyItemChanged(0) //刷新轮播图的位置
                }
            }

        })
    }

    /**
     * Pull-to-refresh reruns the whole chain from the categories down. Load-more fetches only the
     * next video page.
     */
    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            getCategoryList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            getVideoList(currentPageNo + 1)
        }
    }

    private fun getCategoryList() {
        lifecycleScope.launch {
            try {
                val categoryResult = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService
                        .getSquareCategoryListByCode("juHaiShortDrama_4")
                }
                // If several sub-categories share a style code, the last one in the list wins.
                if (categoryResult.success) {
                    categoryResult.result.subList.forEach {
                        if (it.styleCode == bannerStyleCode) {
                            bannerTitle = it.name
                            bannerCategoryId = it.id
                        } else if (it.styleCode == listStyleCode) {
                            listTitle = it.name
                            listCategoryId = it.id
                        }
                    }
                }
            } catch (e: Exception) {
                //请求失败时忽略，继续加载轮播图
            } finally {
                getBannerList()
            }
        }
    }

    /**
     * bannerList is replaced only when the response has entries, so an empty or failed response
     * keeps the previous banners.
     */
    private fun getBannerList() {
        lifecycleScope.launch {
            try {
                val categoryResult = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService
                        .getSquareBannerVideoListById(bannerCategoryId, 1)
                }
                if (categoryResult.success) {
                    if (categoryResult.result.subList.isNotEmpty()) {
                        bannerList.clear()
                        bannerList.addAll(categoryResult.result.subList)
                    }
                }
            } catch (e: Exception) {
                //请求失败时忽略，继续加载短剧列表
            } finally {
                getVideoList(1)
            }
        }
    }

    /**
     * Page 1 rebuilds items from scratch; any other page appends video items to the end.
     */
    private fun getVideoList(pageNo: Int) {
        lifecycleScope.launch {
            try {
                val categoryResult = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService
                        .getSquareVideoListById(listCategoryId, pageNo)
                }
                if (categoryResult.success) {
                    if (pageNo == 1) {
                        currentPageNo = categoryResult.result.current
                        items.clear()
                        // Ad entries are stripped before the header is rebuilt, so repeated
                        // refreshes do not pile up ad copies.
                        bannerList.removeAll { it.isAd == true }
                        // The header is added only when banners exist. Without it, position 0
                        // holds the title item, which is why the ad callbacks check the type of
                        // items[0].
                        if(bannerList.size > 0) {
                            items.add(SquareItem.HeaderItem(bannerTitle, bannerList))
                            // Covers the ad having loaded before this rebuild; any earlier ad
                            // entry was removed from bannerList above, so one is added again.
                            if (Constant.adSwitchStatue == 1 && isBannerAdLoad //广告是否打开
                                && mttBannerAd != null && mttBannerAd!!.getExpressAdView() != null
                                    ) {
                                if (!items.isEmpty() && items[0] is SquareItem.HeaderItem) {
                                    //轮播图随机位置插入广告数据
                                    val bannerVideoList =
                                        (items[0] as SquareItem.HeaderItem).bannerList
                                    // Uses the same random-index rule as loadBannerAd.
                                    val index = if (bannerList.size > 1) (1 until bannerList.size).random() else 1
                                    bannerVideoList.add(
                                        index,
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
                        // The title and video items always follow the optional header; the whole
                        // list is then redrawn with notifyDataSetChanged.
                        items.add(SquareItem.VideoTitleItem(listTitle))
                        categoryResult.result.subList.forEach {
                            items.add(SquareItem.VideoItem(it))
                        }

                        squareNewVipAdapter?.notifyDataSetChanged()
                    } else {
                        // An empty later page leaves currentPageNo unchanged, so the next
                        // load-more asks for the same page again.
                        if (categoryResult.result.subList.isNotEmpty()) {
                            currentPageNo = categoryResult.result.current
                            // The old size is the adapter position of the first appended item. For
                            // example, 20 existing items plus 10 new ones notify the range
                            // starting at 20 with a count of 10.
                            val lastIndex = items.size
                            val videoCount = categoryResult.result.subList.size
                            categoryResult.result.subList.forEach {
                                items.add(SquareItem.VideoItem(it))
                            }
                            squareNewVipAdapter?.notifyItemRangeInserted(lastIndex, videoCount)
                        }
                    }
                }
            } catch (e: Exception) {
                //请求失败时忽略，保留已有数据
            } finally {
                // Runs after success, failure or an exception alike. It shows the empty view only
                // while items is empty, ends whichever indicator matches pageNo, and hides the
                // loading spinner.
                if (items.isEmpty()) {
                    binding.noResultLayout.visibility = View.VISIBLE
                } else {
                    binding.noResultLayout.visibility = View.GONE
                }
                if (pageNo == 1) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                progressDrawable.stop()
                binding.loadingIv.visibility = View.GONE
            }
        }
    }

    private fun initAdapter() {
        // Three columns. The header and title items span all 3, video items take 1, and a position
        // outside items falls back to 1.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 根据数据类型设置每个项目占据的列数
                return when (items.getOrNull(position)) {
                    is SquareItem.HeaderItem -> 3
                    is SquareItem.VideoTitleItem -> 3
                    else -> 1
                }
            }
        }
        binding.recyclerView.layoutManager = gridLayoutManager

        squareNewVipAdapter = SquareNewVipAdapter(requireContext(), items)
        // Grid items and banners open the episode list with the same arguments, differing only in
        // which item's id is passed.
        squareNewVipAdapter!!.onItemClickListener = { item ->
            getShortDramaEpisodesList(item.id, 0,0,"剧场页-新剧tab页",false,0)

        }
        squareNewVipAdapter?.onBannerClickListener = { item ->
            getShortDramaEpisodesList(item.id, 0,0,"剧场页-新剧tab页",false,0)
        }
        squareNewVipAdapter?.tagIvStatus(1)
        binding.recyclerView.adapter = squareNewVipAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // An idle state posts SQUARE_SCROLL_END. Dragging and settling both post
            // SQUARE_SCROLLING, so one fling can post it twice.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        EventBus.getDefault().post(
                            EventBusNotifyEvent(
                                Constant.SQUARE_SCROLL_END
                            )
                        )
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        EventBus.getDefault().post(
                            EventBusNotifyEvent(
                                Constant.SQUARE_SCROLLING
                            )
                        )
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        EventBus.getDefault().post(
                            EventBusNotifyEvent(
                                Constant.SQUARE_SCROLLING
                            )
                        )
                    }
                }
            }
        })
    }

    /**
     * Releases the stored banner ad, if one was loaded, when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mttBannerAd?.destroy()
    }
}
