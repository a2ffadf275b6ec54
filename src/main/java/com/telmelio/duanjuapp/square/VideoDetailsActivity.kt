/*
 * Shows one short drama's detail page (cover, name, play count, description, categories, an
 * episode strip with range tabs and up to six recommendations) and hands the chosen episode back
 * to its caller. onCreate reads id and episodeId from the intent, wires the listeners and the
 * recommendation grid, then starts the details and episode-list requests on lifecycleScope. Each
 * request runs on Dispatchers.IO and updates views back on the main thread. The details response
 * fills the header and category row, and once category ids exist it triggers the recommendation
 * request. A playable episode ends the screen with result code 1200 and a playstartNum; a locked
 * one goes to the VIP dialog or purchase helper.
 */
package com.telmelio.duanjuapp.square

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityVideoDetailsBinding
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.OpenVipTypeHelper
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.playerShow.bean.ShortDrama
import com.telmelio.duanjuapp.square.adapter.VideoDetailsCategoryAdapter
import com.telmelio.duanjuapp.square.adapter.VideoDetailsGussGridAdapter
import com.telmelio.duanjuapp.square.adapter.VideoDetailsJujiAdapter
import com.telmelio.duanjuapp.square.adapter.VideoDetailsJujiTabAdapter
import com.telmelio.duanjuapp.square.bean.AllEpisodeBean
import com.telmelio.duanjuapp.square.bean.CategoryBean
import com.telmelio.duanjuapp.square.bean.JujiTabBean
import com.telmelio.duanjuapp.utils.getNumberFromatStr
import com.telmelio.duanjuapp.widget.AllJujiDialog
import com.telmelio.duanjuapp.widget.OpenVipDialog
import com.telmelio.duanjuapp.widget.ShareDialog
import com.telmelio.duanjuapp.widget.TipsDialog
import com.telmelio.duanjuapp.widget.VideoCacheDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoDetailsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or coroutine touches it, so every later access
     * assumes onCreate has run.
     */
    lateinit var binding: ActivityVideoDetailsBinding

    /**
     * Stays null until getDetails succeeds, so the share and collect handlers read it through safe
     * calls or return early.
     */
    var dramaData: ShortDrama? = null
    private var allJujiDialog: AllJujiDialog? = null
    private var jujiTabAdapter: VideoDetailsJujiTabAdapter? = null
    private var gussGridAdapter: VideoDetailsGussGridAdapter? = null
    /**
     * Set when a tab is tapped and cleared on the next touch-down in the episode strip; while set,
     * onScrolled leaves the tab highlight alone.
     */
    private var isTabCheck = false
    /**
     * Kept parallel to bottomBgColors: the background at index i pairs with the bottom bar colour
     * at the same index.
     */
    private var bgList = arrayListOf(
        R.mipmap.bg_details_1, R.mipmap.bg_details_2, R.mipmap.bg_details_3, R.mipmap.bg_details_4,
        R.mipmap.bg_details_5, R.mipmap.bg_details_6
    )
    private var bottomBgColors = arrayListOf(
        "#63201A", "#33250D", "#0D1534", "#522E04", "#270823", "#2C2F31"
    )

    /**
     * Read from the intent extra "id" and sent back as "dramaId" in every result Intent, and
     * passed to cancelCollectDramaResult.
     */
    var id = ""
    /**
     * The episode the caller arrived with; it marks the matching tab and adapter item and sets the
     * strip's initial scroll target.
     */
    private var episodeId = ""
    var name = ""
    private var recList = ArrayList<RecommendDrama>()
    /**
     * Comma-joined category ids, for example "3,7"; when it is empty, no recommendation request is
     * made.
     */
    var categoryIds = ""
    /**
     * Both lists are handed to adapters and to AllJujiDialog by reference, so they are changed in
     * place and then followed by a notify call, not replaced.
     */
    val allJujiList = ArrayList<AllEpisodeBean>()
    val tabList = ArrayList<JujiTabBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Listeners and the recommendation adapter are set up before any request starts, so
        // gussGridAdapter already exists when the recommendation response calls
        // notifyDataSetChanged.
        setWindowFullScreen(binding.root)

        id = intent.getStringExtra("id") ?: ""
        episodeId = intent.getStringExtra("episodeId") ?: ""

        clickListener()
        initGussAdapter()

        // random() picks a resource id rather than an index, so indexOf recovers its position to
        // choose the matching colour; for bg_details_3 that is index 2, giving "#0D1534".
        val bgIndex = bgList.random()
        val bgColorIndex = bgList.indexOf(bgIndex)
        binding.backgroundIv.setBackgroundResource(bgIndex)
        binding.bottomLayout.setBackgroundColor(Color.parseColor(bottomBgColors[bgColorIndex]))

        getDetails()
        getAllJujiList()
    }

    /**
     * Runs on first show and on every return, for example after a purchase or login screen closes,
     * so the cached user and the episode views stay current.
     */
    override fun onResume() {
        super.onResume()
        getUserInfo()
    }

    /**
     * On success it stores the fresh UserInfo in UserInfoCache, then redraws the episode list in
     * the open AllJujiDialog, when the dialog is attached, and in the strip. Failures and
     * exceptions leave the old cache and views untouched.
     */
    fun getUserInfo() {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    userInfoResult()
                }
                if (result.success) {
                    UserInfoCache.cache(mContext, result.result as UserInfo)
                    if (allJujiDialog != null && allJujiDialog!!.isAdded) {
                        allJujiDialog?.notifyAdapter()
                    }
                    binding.recyclerViewJuji.adapter?.notifyDataSetChanged()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Shows the loading dialog and always dismisses it in finally. A successful result is cast to
     * ShortDrama and rendered by initData; any exception is swallowed, so the page stays empty.
     */
    private fun getDetails() {
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                val result = withContext(Dispatchers.IO) {
                    shortDramaDetailsResult(this@VideoDetailsActivity)
                }
                if (result.success) {
                    dramaData = result.result as ShortDrama?
                    initData()
                }
            } catch (e: Exception) {
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Fills the header from dramaData. The collect icon is switched on only when collectStatus is
     * 1, and a non-null category list also sets categoryIds and starts the first recommendation
     * load.
     */
    private fun initData() {
        if (dramaData == null) return
        try {
            Glide.with(mContext).load(dramaData?.coverPreviewUrl).into(binding.coverImage)
            Glide.with(mContext).load(dramaData?.coverPreviewUrl).error(R.color.gray)
                .into(binding.imageView)
            name = dramaData?.name ?: ""
            binding.nameTv.text = dramaData?.name
            // The heat count is formatted through getNumberFromatStr; if it is null, the template
            // prints the text "null" before the suffix.
            binding.watchCountTv.text = "${dramaData?.heatCount?.let { getNumberFromatStr(it.toLong()) }}次播放"
            binding.descTv.setContent(dramaData?.shortDramaDescribe ?: "")
            binding.allJujiTv.text = "已完结 全${dramaData?.episodeCount}集"
            if (dramaData?.collectStatus == 1) {
                binding.collectIv.isSelected = true
                binding.collectTv.text = "已追剧"
            }
            val categories = dramaData?.categoryList
            if (categories != null) {
                setCategoryAdapter(categories)
                categoryIds = categories.map { it.id }.joinToString(",") { it }
                getRecommendListByCategory()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a horizontal category row; tapping position n opens CategoryListActivity with that
     * category's id and name.
     */
    private fun setCategoryAdapter(categoryList: List<CategoryBean>) {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewCategory.layoutManager = layoutManager
        val categoryAdapter = VideoDetailsCategoryAdapter(this, categoryList)
        binding.recyclerViewCategory.adapter = categoryAdapter
        categoryAdapter.onItemClickListener = {
            startActivity(
                Intent(
                    mContext, CategoryListActivity::class.java
                ).putExtra(
                    "id", categoryList[it].id
                ).putExtra("categoryName", categoryList[it].name)
            )
        }
    }

    /**
     * Silently does nothing on failure or exception, so the episode strip and tabs are never built
     * and the all-episodes dialog opens with an empty list.
     */
    private fun getAllJujiList() {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    allJujiListResult(this@VideoDetailsActivity)
                }
                if (result.success) {
                    initJujiAdapter(result.result as List<AllEpisodeBean>)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * All click handlers are attached once, from onCreate, and read dramaData lazily, so taps
     * before the details arrive fall back to empty strings, 0, or an early return.
     */
    private fun clickListener() {
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.shareIv.setOnClickListener {
            val posterBean = ShareDialog.SharePosterBean(
                dramaData?.coverPreviewUrl ?: "",
                dramaData?.name ?: "",
                dramaData?.shortDramaDescribe ?: "",
                "",
                dramaData?.episodeCount ?: 0
            )
            ShareDialog(this, posterBean).show()
        }
        binding.allJujiTv.setOnClickListener {
            // A new dialog is created on each tap and stored in allJujiDialog, so getUserInfo
            // refreshes the most recently opened one.
            allJujiDialog = AllJujiDialog(allJujiList, dramaData?.id ?: "", episodeId, TAG)
            allJujiDialog?.show(supportFragmentManager, "AllJujiDialog")
            // startPosition is shifted to a zero-based playstartNum and clamped at 0, for example
            // 1 becomes 0 and 0 stays 0. The dialog's chosen episodeId is returned alongside
            // dramaId with result code 1200.
            allJujiDialog?.onItemClickListener = { episodeId, startPosition ->
                var playstartNum = startPosition - 1
                if (playstartNum < 0) {
                    playstartNum = 0
                }
                var result = Intent()
                result.putExtra("dramaId", id)
                result.putExtra("playstartNum", playstartNum)
                result.putExtra("episodeId", episodeId)
                this.setResult(1200, result)
                finish()
            }
            allJujiDialog?.onNotifyUserDetailsJuji = {
                PaySuccessRefreshAction(this).invoke()
            }
        }
        binding.videoCacheTv.setOnClickListener {
            VideoCacheDialog().show(supportFragmentManager, "VideoCacheDialog")
        }
        // A selected icon means the drama is already followed, so a tap asks for confirmation
        // before unfollowing; otherwise it follows straight away.
        binding.collectLayout.setOnClickListener {
            if (dramaData == null) return@setOnClickListener
            if (binding.collectIv.isSelected) {
                val cancelCollectDialog =
                    TipsDialog(mContext, "确认取消追剧吗？", "取消后可能找不到本剧哦～")
                // The dialog's two buttons get swapped labels here, so cancelTv is the one that
                // confirms the unfollow, and it is the only button given a listener here.
                cancelCollectDialog.binding.cancelTv.text = "确认"
                cancelCollectDialog.binding.confirmTv.text = "再想想"
                cancelCollectDialog.show()
                cancelCollectDialog.binding.cancelTv.setOnClickListener {
                    cancelCollectDrama()
                    cancelCollectDialog.dismiss()
                }
            } else {
                collectDrama()
            }
        }
        binding.playLayout.setOnClickListener {
            //播放
            finish()
        }
        // Reuses the stored categoryIds. The loading dialog shown here is dismissed in
        // getRecommendListByCategory's finally block.
        binding.switchOtherTv.setOnClickListener {
            if (categoryIds.isEmpty()) return@setOnClickListener
            showLoadingDialog()
            getRecommendListByCategory()
        }
    }

    /**
     * Marks the icon as followed only on a successful response; a failed response shows a retry
     * toast, and an exception shows nothing.
     */
    private fun collectDrama() {
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                val result = withContext(Dispatchers.IO) {
                    collectDramaResult(this@VideoDetailsActivity)
                }
                if (result.success) {
                    toast("追剧成功")
                    binding.collectIv.isSelected = true
                    binding.collectTv.text = "已追剧"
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
     * Sends the current id as a one-element list and clears the followed state only on success.
     */
    private fun cancelCollectDrama() {
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                val result = withContext(Dispatchers.IO) {
                    cancelCollectDramaResult(arrayListOf(id))
                }
                if (result.success) {
                    toast("取消追剧成功")
                    binding.collectIv.isSelected = false
                    binding.collectTv.text = "追剧"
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
     * Groups episodes into tabs of 30. For 75 episodes the tabs read "1-30", "31-60" and "61-75";
     * for 61 episodes the last chunk holds one item, so its tab reads "61". Any tab containing
     * episodeId starts checked.
     */
    private fun initJujiAdapter(list: List<AllEpisodeBean>) {
        allJujiList.addAll(list)
        allJujiList.chunked(30).forEach { list3 ->
            val tab = if (list3.first() == list3.last()) {
                JujiTabBean(
                    "${list3.first().episodeNum}",
                    list3.first().episodeNum,
                    list3.last().episodeNum
                )
            } else {
                JujiTabBean(
                    "${list3.first().episodeNum}-${list3.last().episodeNum}",
                    list3.first().episodeNum,
                    list3.last().episodeNum
                )
            }
            list3.forEach {
                if (it.id == episodeId) {
                    tab.isChecked = true
                }
            }
            tabList.add(tab)
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewJujiTab.layoutManager = layoutManager
        jujiTabAdapter = VideoDetailsJujiTabAdapter(this, tabList)
        binding.recyclerViewJujiTab.adapter = jujiTabAdapter
        // Checks only the tapped tab, then scrolls the strip so that episode firstJuji sits at the
        // left edge. firstJuji 31 becomes position 30, which assumes positions line up with
        // episode numbers starting at 1. A firstJuji below 1 stops after the highlight.
        jujiTabAdapter?.onItemClickListener = setOnItemClickListener@{
            isTabCheck = true
            for (j in 0 until tabList.size) {
                tabList[j].isChecked = false
            }
            tabList[it].isChecked = true
            jujiTabAdapter?.notifyDataSetChanged()
            try {
                var index = tabList[it].firstJuji
                if (index < 1) return@setOnItemClickListener
                index -= 1
                (binding.recyclerViewJuji.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    index, 0
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val layoutManager2 = LinearLayoutManager(this)
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewJuji.layoutManager = layoutManager2
        // The adapter receives episodeId so it can mark the current episode; it shares allJujiList
        // with the tabs and the dialog.
        val jujiAdapter = VideoDetailsJujiAdapter(this, allJujiList)
        jujiAdapter.episodeId = episodeId
        binding.recyclerViewJuji.adapter = jujiAdapter
        // Items with freeType 1 need membership: there is no cached user, a member, or a logged-in
        // non-member. Every other item plays directly.
        jujiAdapter.onItemClickListener = {
            // 判断剧集是否是vip才能观看
            if (allJujiList[it].freeType == 1) {
                //未登录
                val userInfo = UserInfoCache.getCache(mContext)
                // Without a cached user, the locked episode opens the VIP purchase dialog. A
                // successful payment runs PaySuccessRefreshAction.
                if (userInfo == null) {
                    val openVipDialog = OpenVipDialog(
                        TAG, "剧集详情页卡点剧集", 1, dramaData?.id ?: "", allJujiList[it].id
                    )
                    openVipDialog.show(this@VideoDetailsActivity.supportFragmentManager,"VipOpenDialog")
                    openVipDialog.onPaySuccessListener =
                        PaySuccessRefreshAction(
                            this
                        )
                } else if (userInfo.membershipStatus == 1) { // 已经开通了微缩剧
                    // Converts the one-based episodeNum to a zero-based playstartNum; episode 5
                    // gives 4, and episode 0 would give -1 and is clamped to 0.
                    var playstartNum = allJujiList[it].episodeNum - 1
                    if (playstartNum < 0) {
                        playstartNum = 0
                    }
                    var result = Intent()
                    result.putExtra("dramaId", id)
                    result.putExtra("playstartNum", playstartNum)
                    setResult(1200, result)
                    finish()
                } else {
                    // A logged-in non-member is sent to OpenVipTypeHelper. OpenVipCallback
                    // receives the activity and the tapped position so the purchase outcome can be
                    // tied to that episode.
                    OpenVipTypeHelper(lifecycleScope).toOpenVip(
                        mContext,
                        TAG,
                        "剧集详情页卡点剧集",
                        true,
                        true,
                        OpenVipCallback(this,it)
                    )
                }
            } else {
                var playstartNum = allJujiList[it].episodeNum - 1
                if (playstartNum < 0) {
                    playstartNum = 0
                }
                var result = Intent()
                result.putExtra("dramaId", id)
                result.putExtra("playstartNum", playstartNum)
                result.putExtra("episodeId", allJujiList[it].id)
                setResult(1200, result)
                finish()
            }
        }
        // Keeps the tab highlight in step with manual scrolling. If the first visible item is
        // episode 45, only the "31-60" tab, whose range covers 45, is checked.
        binding.recyclerViewJuji.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.e("tag", "onScrolled: dx=${dx},dy=${dy}")
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = lm.findFirstVisibleItemPosition()
                Log.e("tag", "firstVisibleItem: ${firstVisibleItem}")
                // After a tab tap, the scroll that tap starts would re-run this loop, so the
                // update is skipped until the user touches the strip again.
                if (isTabCheck) {
                    return
                }
                for (i in 0 until tabList.size) {
                    tabList[i].isChecked = false
                    if (allJujiList[firstVisibleItem].episodeNum >= tabList[i].firstJuji && allJujiList[firstVisibleItem].episodeNum <= tabList[i].lastJuji) {
                        tabList[i].isChecked = true
                    }
                }
                jujiTabAdapter?.notifyDataSetChanged()
            }

        })
        // Returning false leaves the event to the RecyclerView, so dragging still works; the
        // listener only clears isTabCheck on touch-down.
        binding.recyclerViewJuji.setOnTouchListener { _, motionEvent ->
            if (motionEvent?.action == MotionEvent.ACTION_DOWN) {
                isTabCheck = false
            }
            false
        }
        // Finds the first position whose id equals episodeId and animates the strip there; -1
        // remains when no episode matches.
        var jumpIndex = -1
        for (i in 0 until allJujiList.size) {
            if (allJujiList[i].id == episodeId) {
                jumpIndex = i
                break
            }
        }
        binding.recyclerViewJuji.smoothScrollToPosition(jumpIndex)
    }

    /**
     * Tries one-key login first, redrawing the strip on success. On failure it opens the
     * verification-code screen through activityResultLauncher, which handles the return.
     */
    private fun startOneKeyLogin() {
        LoginHelper(lifecycleScope).startOneKeyLogin(mContext, "", object : LoginHelper.LoginCallback() {
            override fun onSuccess(userInfo: UserInfo) {
                binding.recyclerViewJuji.adapter?.notifyDataSetChanged()
            }

            override fun onOneKeyLoginFailure() {
                val intent = Intent(mContext, VerifyCodeLoginDialogActivity::class.java)
                activityResultLauncher.launch(intent)
            }

        })
    }

    /**
     * Replaces recList in place with at most six items, two rows of the three-column grid; a
     * 10-item response keeps items 0 to 5. It always dismisses the loading dialog, including the
     * one from the switch button.
     */
    private fun getRecommendListByCategory() {
        if (categoryIds.isEmpty()) return
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    recommendListResult(this@VideoDetailsActivity)
                }
                if (result.success) {
                    recList.clear()
                    val list = result.result as List<RecommendDrama>
                    if (list.size > 6) {
                        recList.addAll(list.subList(0, 6))
                    } else {
                        recList.addAll(list)
                    }
                    gussGridAdapter?.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * The grid adapter holds recList itself, so later responses only need notifyDataSetChanged. A
     * tap opens the tapped drama's episodes with isSingleTop set.
     */
    private fun initGussAdapter() {
        val layoutManager = GridLayoutManager(this, 3)
        binding.recyclerViewGuess.layoutManager = layoutManager
        gussGridAdapter = VideoDetailsGussGridAdapter(this, recList)
        binding.recyclerViewGuess.adapter = gussGridAdapter
        gussGridAdapter?.onItemClickListener = {
            getShortDramaEpisodesList(
                recList[it].dramaId,
                fromPage = "短剧详情中的猜你喜欢列表",
                isSingleTop = true
            )
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires. Only result code 1100
     * triggers a redraw of the episode strip.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 1100) {
                binding.recyclerViewJuji.adapter?.notifyDataSetChanged()
            }
        }
}
