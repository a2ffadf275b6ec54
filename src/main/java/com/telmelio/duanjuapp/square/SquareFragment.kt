/*
 * Hosts a four-tab square screen: tab clicks restyle the tab row and swap child fragments inside
 * one container through show/hide transactions, while two overlays sit above the content. At view
 * creation it fetches a category list, then the video list of the matching category, and fills a
 * vertical flipper with up to six recommendation texts. A play-history card built from JSON in
 * shared preferences and, when the ad switch is on, a feed ad are shown; EventBus scroll events
 * hide both and bring back only those whose isShowFloat or isShowAd flag is still set. The binding
 * is assigned first in onCreateView, before any of this runs.
 */
package com.telmelio.duanjuapp.square

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.google.gson.Gson
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.databinding.FragmentSquareBinding
import com.telmelio.duanjuapp.homepage.adloadhelper.FeedAdLoadHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.mine.bean.AdBean
import com.telmelio.duanjuapp.playerShow.bean.WatchInfo
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.AnimUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.UIUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SquareFragment : BaseFragment() {
    companion object {
        fun newInstance() = SquareFragment()
    }

    /**
     * Lateinit, so reading it before onCreateView throws; this is why onPageResume checks
     * isInitialized.
     */
    private lateinit var binding: FragmentSquareBinding

    /**
     * True while the history card should be on screen; SQUARE_SCROLL_END reads it to decide
     * whether to show the card again.
     */
    private var isShowFloat = false
    /**
     * Set only once an ad view has been placed in the container, and cleared on dislike.
     */
    private var isShowAd = false

    /**
     * Nullable because resources are read in onCreateView; updateTabs force-unwraps both, so they
     * must be set before the first tab update.
     */
    private var tabNormalColor: Int? = null
    private var tabSelectedColor: Int? = null
    private val tabNormalSize = 16f
    private val tabSelectedSize = 18f
    /**
     * Index i in tabTexts and tabIvs belongs to tab i (0 to 3); updateTabs walks tabTexts' indices
     * into tabIvs, so both lists must stay the same length.
     */
    private val tabTexts = ArrayList<TextView>()
    private val tabIvs = ArrayList<ImageView>()
    /**
     * Each child fragment is created on its tab's first selection and then kept, hidden and shown,
     * so it keeps its state between tab switches.
     */
    private var squareRecFragment: Fragment? = null
    private var squareNewFragment: Fragment? = null
    private var squareRankFragment: Fragment? = null
    private var squareVipFragment: Fragment? = null
    /**
     * Kept only so onDestroy can release the loaded ad.
     */
    private var tTFeedAd: TTFeedAd? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSquareBinding.inflate(inflater, container, false)
        EventBus.getDefault().register(this)

        tabNormalColor = resources.getColor(R.color.black_81)
        tabSelectedColor = resources.getColor(R.color.main_black)
        // Colors must be set above and the tab lists filled by clickListener before initFirstPage;
        // with empty lists updateTabs would restyle nothing.
        clickListener()
        initFirstPage()
        binding.banner.setOrientation(1)
        // Blocks swiping the banner by hand; only the click listener reacts to it.
        binding.banner.viewPager2.isUserInputEnabled = false
        getCategoryList()

        // The ad is only requested when the switch equals 1; otherwise the feed container is never
        // filled and isShowAd stays false.
        if (Constant.adSwitchStatue==1){
            getAdInfo()
        }

        return binding.root
    }

    //获取广告id
    private fun getAdInfo() {
        // Requests the information-flow ad config for the square-recommend position; on success
        // the record id (used for reporting) and the ad unit id go to loadFeedAd, and a failure
        // does nothing beyond the default.
        val getAdInfoHelper = GetAdInfoHelper(lifecycleScope)
        getAdInfoHelper.getAdInfo(mContext,AdTypeEnum.InformationFlowAD.value,AdPositionEnum.DramaSquareRecommend.value,
            object : GetAdInfoHelper.GetAdCallback{
                override fun onFailure() {
                    super.onFailure()
                }

                override fun onSuccess(adBean: AdBean) {
                    loadFeedAd(adBean.id,adBean.adId)
                }
            })
    }


    /**
     * The ad is sized to the screen width with height width/3.4, truncated: 1080 px gives 1080/3.4
     * = 317.6, so 317 px. It needs an attached activity, since the cast of a null activity throws.
     */
    private fun loadFeedAd(id:String,adId:String) {
        val width = UIUtils.getScreenWidthInPx(mContext)
        val height = (width / 3.4).toInt()
        L.e("TAG", "width:" + width + "，height:" + height)
        val feedAdLoadHelper = FeedAdLoadHelper()
        feedAdLoadHelper.loadAd(
            adId,
            width,
            height,
            activity as Activity,
            object : FeedAdLoadHelper.AdListener {
                override fun onLoadSuccess(mTTFeedAd: TTFeedAd?) {
                    if (mTTFeedAd == null) {
                        L.i("Const.TAG", "请先加载广告或等待广告加载完毕后再调用show方法")
                        return
                    }
                    tTFeedAd = mTTFeedAd
                    val adView  = mTTFeedAd!!.adView
                    if (adView != null) {
                        binding.feedContainerLayout.visibility = View.VISIBLE
                        // A view can have only one parent, so it is detached first; clearing the
                        // container keeps a single ad on screen.
                        UIUtils.removeFromParent(adView)
                        binding.feedContainer.removeAllViews()
                        binding.feedContainer.addView(adView)
                        isShowAd = true
                    }

                    //上报广告
                    val getAdInfoHelper = GetAdInfoHelper(lifecycleScope)
                    // Reporting runs for every non-null ad, even one that had no view and so never
                    // set isShowAd.
                    getAdInfoHelper.reportAdTime(id)
                }

                // Clearing the flag keeps a later SQUARE_SCROLL_END event from showing a dismissed
                // ad again.
                override fun onDislikeClick() {
                    isShowAd = false
                    AnimUtil.hideWithAnim(binding.feedContainerLayout)
                }
            })
    }



    override fun onResume() {
        super.onResume()
        handelHistoryList()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on both hide and show, so the history card is re-read each time.
        handelHistoryList()
    }

    /**
     * Called each time the home tab is selected, also before this fragment's view exists; the
     * play-history card is refreshed once there is a view.
     */
    fun onPageResume() {
        if (::binding.isInitialized) handelHistoryList()
    }

    /**
     * Once the global closed flag is set, stored history is no longer read and the card stays
     * gone.
     */
    private fun handelHistoryList() {
        //判断是否点击关闭按钮
        if (Constant.is_square_history_closed) {
            binding.floatingLayout.visibility = View.GONE
        } else {
            //加载剧场播放历史
            getHistoryList()
        }
    }

    private fun getHistoryList() {
        val sharedPreferencesHelper = SharedPreferencesHelper(mContext)
        val historyData:String = sharedPreferencesHelper.getString("WATCH_HISTORY_DATA")

        // The flag and visibility are set before parsing; if parsing or filling the card throws,
        // hideFloatHistory undoes both.
        if (historyData.isNotEmpty()){
            try {
                isShowFloat = true
                binding.floatingLayout.visibility = View.VISIBLE
                val watchInfo: WatchInfo = Gson().fromJson(historyData, WatchInfo::class.java)
                handelPlayHistoryFloating(watchInfo)
            }catch (e:Exception){
                hideFloatHistory()
            }
        }else{
            hideFloatHistory()
        }

    }

    //隐藏播放历史
    private fun hideFloatHistory() {
        // Clearing the flag as well keeps SQUARE_SCROLL_END from showing an empty or broken card.
        isShowFloat = false
        binding.floatingLayout.visibility = View.GONE
    }


    /**
     * Listeners are set again on each refresh, so the play button always uses the latest
     * watchInfo.
     */
    private fun handelPlayHistoryFloating(watchInfo: WatchInfo) {
        binding.closeIv.setOnClickListener {
            // Clearing isShowFloat keeps a SQUARE_SCROLL_END event from re-showing the card. The
            // global flag keeps it hidden on later resumes too.
            isShowFloat = false
            Constant.is_square_history_closed = true
            AnimUtil.hideWithAnim(binding.floatingLayout)
        }

        // The empty listener consumes taps on the card so they do not reach the content beneath
        // it.
        binding.floatingLayout.setOnClickListener {   }

        binding.playTv.setOnClickListener {
            // Episodes count from 1 and positions from 0: episode 5 gives position 4, while
            // episode 0 or 1 gives 0.
            val position = if (watchInfo.currentEpisode > 1) {
                watchInfo.currentEpisode - 1
            } else {
                0
            }
            val shortPlayId = watchInfo.dramaId ?: ""
            val pageNo = calculatePageNo(watchInfo.currentEpisode)
            val timeLength = watchInfo.progressSeconds ?:0L
            // A missing drama id becomes an empty string and missing progress becomes 0 seconds.
            getShortDramaEpisodesList(shortPlayId, pageNo, position, "剧场页-上次播放历史的剧目继续播放",false,timeLength)
        }


        Glide.with(mContext).load(watchInfo.coverUrl).error(R.color.gray).into(binding.imageView)
        binding.nameTv.text = watchInfo.name
        binding.descTv.text = watchInfo.name
        // Overwrites the name set just above with progress text, e.g. episode 3 of 20 shows
        // "3/20集".
        binding.descTv.text = "${watchInfo.currentEpisode}/${watchInfo.episodeCount}集"

    }

    /**
     * Two-stage load: each category whose styleCode matches starts its own getVideoList, so
     * several matches would each append texts to the flipper. Any exception is swallowed and the
     * flipper stays empty.
     */
    private fun getCategoryList() {
        lifecycleScope.launch {
            try {
                // The request runs on the IO dispatcher while the result is handled back on
                // lifecycleScope's main thread; the coroutine ends with the fragment's lifecycle.
                val baseResponse = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getSquareCategoryListByCode("juHaiShortDrama_9")
                }
                if (baseResponse.success) {
                    for (videoBean in baseResponse.result.subList){
                        if (videoBean.styleCode == "juHaiShortDrama_11"){
                            getVideoList(videoBean.id)
                        }
                    }
                }
            } catch (e: Exception) {
                // 请求失败时忽略
            }
        }
    }

    private fun getVideoList(listCategoryId: String) {
        lifecycleScope.launch {
            try {
                val baseResponse = withContext(Dispatchers.IO) {
                    // Only page 1 of the list is fetched.
                    RetrofitClient.getInstance().apiService.getSquareVideoListById(listCategoryId, 1)
                }
                if (baseResponse.success) {
                    val subList = baseResponse.result.subList
                    initFlipperBanner(subList)
                }
            } catch (e: Exception) {
                // 请求失败时忽略
            }
        }
    }

    private fun initFlipperBanner(subList: List<VideoBean>) {
        //过滤没有内容的数据
        var validVideoList = subList.filter { !it.recomText.isNullOrBlank() }

        //截取前6个数据
        if (validVideoList.size>6){
            validVideoList = validVideoList.subList(0,6)
        }

        for (bannerBean in validVideoList) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.layout_view_flipper, null)
            val text_view = view.findViewById<TextView>(R.id.textView)!!
            text_view.text = bannerBean.recomText
            // Views are appended without clearing, so a second call adds to the existing items.
            binding.viewFlipper.addView(view)
        }

        // 开始轮播
        if (!binding.viewFlipper.isFlipping) {
            binding.viewFlipper.startFlipping()
        }
    }


    /**
     * One transaction hides every existing child, then adds the chosen one on first use or shows
     * it later; an index outside 0 to 3 commits a transaction that only hides.
     */
    private fun initPage(checkedPos: Int){
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        when (checkedPos) {
            0 -> {
                hideAllFragment(transaction)
                if (squareRecFragment == null) {
                    squareRecFragment = SquareRecFragment()
                    transaction.add(R.id.frame_layout, squareRecFragment!!)
                } else {
                    transaction.show(squareRecFragment!!)
                }
            }

            1 -> {
                hideAllFragment(transaction)
                if (squareNewFragment == null) {
                    squareNewFragment = SquareNewFragment()
                    transaction.add(R.id.frame_layout, squareNewFragment!!)
                } else {
                    transaction.show(squareNewFragment!!)
                }
            }

            2 -> {
                hideAllFragment(transaction)
                if (squareRankFragment == null) {
                    squareRankFragment = SquareRankFragment()
                    transaction.add(R.id.frame_layout, squareRankFragment!!)
                } else {
                    transaction.show(squareRankFragment!!)
                }
            }

            3 -> {
                hideAllFragment(transaction)
                if (squareVipFragment == null) {
                    squareVipFragment = SquareVipFragment()
                    transaction.add(R.id.frame_layout, squareVipFragment!!)
                } else {
                    transaction.show(squareVipFragment!!)
                }
            }
        }
        transaction.commit()
    }


    private fun hideAllFragment(transaction: FragmentTransaction){
        // Children of tabs not yet visited are still null and are skipped.
        if (squareRecFragment != null) {
            transaction.hide(squareRecFragment!!)
        }
        if (squareNewFragment != null) {
            transaction.hide(squareNewFragment!!)
        }
        if (squareRankFragment != null) {
            transaction.hide(squareRankFragment!!)
        }
        if (squareVipFragment != null) {
            transaction.hide(squareVipFragment!!)
        }
    }

    private fun clickListener(){
        // Insertion order fixes the mapping: tab1 is index 0 through tab4 at index 3.
        tabTexts.add(binding.tab1Tv)
        tabTexts.add(binding.tab2Tv)
        tabTexts.add(binding.tab3Tv)
        tabTexts.add(binding.tab4Tv)
        tabIvs.add(binding.tab1Iv)
        tabIvs.add(binding.tab2Iv)
        tabIvs.add(binding.tab3Iv)
        tabIvs.add(binding.tab4Iv)

        // Tab 1 goes through initFirstPage, which other code can also call to switch back to the
        // first tab.
        binding.tab1.setOnClickListener {
            initFirstPage()
        }

        binding.tab2.setOnClickListener {
            updateTabs(1)
            initPage(1)
        }

        binding.tab3.setOnClickListener {
            updateTabs(2)
            initPage(2)
        }

        binding.tab4.setOnClickListener {
            updateTabs(3)
            initPage(3)
        }

        binding.searchLayout.setOnClickListener {
            startActivity(Intent(requireContext(),SearchActivity::class.java))
        }

        binding.banner.setOnClickListener {
            startActivity(Intent(requireContext(),SearchActivity::class.java))
        }
    }

    fun initFirstPage(){
        updateTabs(0)
        initPage(0)
    }

    /**
     * The selected tab gets bold 18sp text, the selected color and a visible indicator; the others
     * get 16sp normal text and INVISIBLE indicators, which keep their space so the row does not
     * shift.
     */
    private fun updateTabs(selectedIndex: Int) {
        for (i in tabTexts.indices) {
            tabTexts[i].typeface =
                if (i == selectedIndex) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tabTexts[i].textSize = if (i == selectedIndex) tabSelectedSize else tabNormalSize
            tabTexts[i].setTextColor(if (i == selectedIndex) tabSelectedColor!! else tabNormalColor!!)
            tabIvs[i].visibility = if (i == selectedIndex) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Delivered on the main thread because it touches views; event results other than the three
     * handled here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusNotifyEvent) {
        //隐藏播放历史和广告
        if (event.result == Constant.SQUARE_SCROLLING) {
            // Hiding leaves isShowFloat and isShowAd unchanged, so a later SQUARE_SCROLL_END brings
            // back exactly what was visible before.
            if (binding.floatingLayout.visibility == View.VISIBLE){
                // Only visible layouts are animated out, so an already hidden one is not animated
                // again.
                AnimUtil.hideWithAnim(binding.floatingLayout)
            }
            if (binding.feedContainerLayout.visibility == View.VISIBLE){
                AnimUtil.hideWithAnim(binding.feedContainerLayout)
            }
        //重新显示播放历史和广告
        } else if (event.result == Constant.SQUARE_SCROLL_END) {
            // The flags, not current visibility, decide what returns, so a closed card or disliked
            // ad stays hidden.
            if (isShowFloat){
                AnimUtil.showWithAnim(binding.floatingLayout)
            }
            if (isShowAd){
                AnimUtil.showWithAnim(binding.feedContainerLayout)
            }
        //刷新播放历史
        }else if (event.result == Constant.WATCH_HISTORY_UPLOAD_COMPLETE) {
            // Re-reads the stored history once an upload completes, so the card shows the latest
            // drama and episode.
            handelHistoryList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreateView; the loaded ad is then released.
        EventBus.getDefault().unregister(this)
        //通过destroy()方法手动释放
        tTFeedAd?.destroy()
    }

}
