/*
 * Shows a bottom-sheet episode picker. It splits the given episodes into tabs of 30 above a
 * six-column grid, and keeps the highlighted tab and the grid's scroll position in step in both
 * directions, with isTabCheck deciding which side leads. A tap on an episode whose freeType is 1
 * checks the cached user info first: membership status 1 plays it, and any other state goes
 * through OpenVipTypeHelper or OpenVipDialog; every other episode is passed straight to
 * onItemClickListener. After a payment or login succeeds, the grid is redrawn and
 * onNotifyUserDetailsJuji lets the host refresh its own view.
 */
package com.telmelio.duanjuapp.widget

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.databinding.DialogAllJujiBinding
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.OpenVipTypeHelper
import com.telmelio.duanjuapp.square.adapter.DialogJujiGridAdapter
import com.telmelio.duanjuapp.square.adapter.DialogJujiTabAdapter
import com.telmelio.duanjuapp.square.bean.AllEpisodeBean
import com.telmelio.duanjuapp.square.bean.JujiTabBean
import com.telmelio.duanjuapp.utils.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor arguments all default to empty; episodeId marks the current episode, which
 * pre-checks its tab and is handed to the grid adapter.
 */
class AllJujiDialog(
    private val allJujiList: ArrayList<AllEpisodeBean> = ArrayList(),
    private val dramaId: String = "",
    private val episodeId: String = "",
    private val TAG: String = ""
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so binding, notifyAdapter and the result callbacks throw if they
     * are used before the view exists.
     */
    private lateinit var viewBinding: DialogAllJujiBinding
    /**
     * Holds one tab per chunk of 30 episodes. The same list object is shared with tabAdapter, so
     * isChecked is changed in place and then followed by notifyDataSetChanged.
     */
    val tabList = arrayListOf<JujiTabBean>()
    /**
     * Set to true by a tab tap so the onScrolled calls caused by the programmatic scroll do not
     * move the highlight away from the tapped tab; it is cleared when the grid is touched.
     */
    private var isTabCheck = false
    private var tabAdapter: DialogJujiTabAdapter? = null
    val binding: DialogAllJujiBinding
        get() = viewBinding
    /**
     * Receives the episode id and that episode's episodeNum, not its list index.
     */
    var onItemClickListener: ((id: String, index: Int) -> Unit)? = null
    var onNotifyUserDetailsJuji :(()->Unit)? =null
    /**
     * Registered as a field initializer, which runs before the fragment is created, as
     * registerForActivityResult requires. Only result code 1100 from the launched activity causes
     * the grid to be redrawn and the host to be notified.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 1100) {
                viewBinding.recyclerViewJuji.adapter?.notifyDataSetChanged()
                onNotifyUserDetailsJuji?.invoke()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and without attaching to container; the
        // sheet adds the returned root itself.
        viewBinding = DialogAllJujiBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full width, content height and bottom gravity, with a transparent window background so
        // only the layout's own background is visible.
        dialog?.window?.apply {
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        viewBinding.closeTv.setOnClickListener {
            dismiss()
        }
        viewBinding.allNumTv.text = "（已完结 全${allJujiList.size}集）"
        initJujiAdapter()
        viewBinding.recyclerViewJuji.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.e("tag", "onScrolled: dx=$dx,dy=$dy")
                // This cast relies on initJujiAdapter having installed a GridLayoutManager before
                // any scroll event arrives.
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                Log.e("tag", "firstVisibleItem: $firstVisibleItem")
                // Highlights the tab whose range holds the first visible episode. For example, if
                // index 35 has episodeNum 36, only the tab with firstJuji 31 and lastJuji 60 stays
                // checked.
                if (!isTabCheck) {
                    for (i in 0 until tabList.size) {
                        tabList[i].isChecked = false
                        if (allJujiList[firstVisibleItem].episodeNum >= tabList[i].firstJuji &&
                            allJujiList[firstVisibleItem].episodeNum <= tabList[i].lastJuji
                        ) {
                            tabList[i].isChecked = true
                        }
                    }
                    // The last rows can never reach the top of the grid, so once the final item is
                    // visible the last tab is forced on. With 100 episodes the bottom view may
                    // start inside 61-90, yet tab 91-100 is the one shown as checked.
                    if (allJujiList.size > 48 && layoutManager.findLastVisibleItemPosition() == allJujiList.size - 1) {
                        for (i in 0 until tabList.size) {
                            tabList[i].isChecked = false
                        }
                        tabList[tabList.size - 1].isChecked = true
                    }
                    tabAdapter?.notifyDataSetChanged()
                }
            }
        })
        // Returning false leaves the touch to RecyclerView, so scrolling and item clicks still
        // work.
        viewBinding.recyclerViewJuji.setOnTouchListener { _, _ ->
            // any touch on the episode grid hands tab selection back to scrolling
            isTabCheck = false
            return@setOnTouchListener false
        }
    }

    /**
     * Called once from onViewCreated. Because tabList is never cleared, a second call would append
     * a duplicate set of tabs.
     */
    private fun initJujiAdapter() {
        allJujiList
            .chunked(30)
            .forEach {
                var tabBean: JujiTabBean
                // A chunk whose first and last items are equal holds a single episode, so it gets
                // a single-number label. With 61 episodes the chunks are 30, 30 and 1, and the
                // third tab reads "61" with firstJuji and lastJuji both 61.
                tabBean = if (it.first() == it.last()) {
                    JujiTabBean(
                        "${it.first().episodeNum}",
                        it.first().episodeNum,
                        it.first().episodeNum
                    )
                } else {
                    JujiTabBean(
                        "${it.first().episodeNum}-${it.last().episodeNum}",
                        it.first().episodeNum,
                        it.last().episodeNum
                    )
                }
                // Any chunk that contains episodeId starts checked, so the tab of the current
                // episode is highlighted when the sheet opens.
                for (bean in it) {
                    if (bean.id == episodeId) {
                        tabBean.isChecked = true
                    }
                }
                tabList.add(tabBean)
            }
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.recyclerViewJujiTab.layoutManager = layoutManager
        tabAdapter = DialogJujiTabAdapter(
            requireContext(),
            tabList
        )
        viewBinding.recyclerViewJujiTab.adapter = tabAdapter
        // Keeps exactly one tab checked, then scrolls so the tab's first episode sits at the top.
        // The step to firstJuji minus 1 assumes episodeNum n is at adapter index n minus 1, so tab
        // 31-60 scrolls to index 30; a firstJuji below 1 skips the scroll.
        tabAdapter?.onItemClickListener = {
            isTabCheck = true
            for (i in 0 until tabList.size) {
                tabList[i].isChecked = false
            }
            tabList[it].isChecked = true
            tabAdapter?.notifyDataSetChanged()
            try {
                var scrollPosition = tabList[it].firstJuji
                if (scrollPosition >= 1) {
                    scrollPosition--
                    (viewBinding.recyclerViewJuji.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(
                        scrollPosition,
                        0
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewBinding.recyclerViewJuji.layoutManager = GridLayoutManager(context, 6)
        val dialogJujiGridAdapter = DialogJujiGridAdapter(
            requireContext(),
            allJujiList
        )
        dialogJujiGridAdapter.episodeId = episodeId
        viewBinding.recyclerViewJuji.adapter = dialogJujiGridAdapter
        // The listener receives the tapped adapter position. Only freeType 1 episodes pass through
        // the membership checks below.
        dialogJujiGridAdapter.onItemClickListener = {
            if (allJujiList[it].freeType == 1) {
                val userInfoCache =
                    UserInfoCache.getCache(requireContext())
                // With no cached user the purchase dialog opens directly; a successful payment
                // reloads the user so locked items in the grid can update.
                if (userInfoCache == null) {
                    //没有用户数据则弹开通vip弹窗
                    val vipOpenDialog =
                        OpenVipDialog(
                            TAG,
                            "剧集详情页卡点剧集",
                            1,
                            dramaId,
                            allJujiList[it].id
                        )
                    vipOpenDialog.show(childFragmentManager, "VipOpenDialog")
                    vipOpenDialog.onPaySuccessListener = {
                        getUserInfo()
                    }
                } else {
                    // A membership status of 1 is treated as full access, and the episode is
                    // played at once.
                    if (userInfoCache.membershipStatus == 1) {//用户有权益不用开vip
                        onItemClickListener?.invoke(
                            allJujiList[it].id,
                            allJujiList[it].episodeNum
                        )
                    } else {//没有权益，判断是否有vip套餐购买
                        val openVipTypeHelper =
                            OpenVipTypeHelper(lifecycleScope = lifecycleScope)
                        // The helper reports its outcome through the callback: isVipOpen plays the
                        // episode, and onShowOpenVipDialog opens the same purchase dialog used
                        // when no user is cached.
                        openVipTypeHelper.toOpenVip(
                            requireContext(),
                            TAG,
                            "剧集详情页卡点剧集",
                            true,
                            true,
                            object : OpenVipTypeHelper.OnOpenVipCallBack {
                                override fun isVipOpen() {
                                    onItemClickListener?.invoke(
                                        allJujiList[it].id,
                                        allJujiList[it].episodeNum
                                    )
                                }

                                override fun onShowOpenVipDialog() {
                                    val vipOpenDialog =
                                        OpenVipDialog(
                                            TAG,
                                            "剧集详情页卡点剧集",
                                            1,
                                            dramaId,
                                            allJujiList[it].id
                                        )
                                    vipOpenDialog.show(childFragmentManager, "VipOpenDialog")
                                    vipOpenDialog.onPaySuccessListener = {
                                        getUserInfo()
                                    }
                                }

                                override fun onJumpToOpenVip() {

                                }

                            })
                    }
                }
            } else {
                onItemClickListener?.invoke(allJujiList[it].id, allJujiList[it].episodeNum)
            }
        }
    }
    /**
     * Fetches the user on the IO dispatcher and resumes on the main dispatcher of lifecycleScope.
     * Only a successful result is cached and redraws the grid; a failed result or a thrown
     * exception leaves the cache and the views unchanged.
     */
    private fun getUserInfo() {
        lifecycleScope.launch {
            try {
                val result =
                    withContext(Dispatchers.IO) {
                        RetrofitClient.getInstance().apiService.getUserInfo(Constant.uid)
                    }
                if (result.success) {
                    UserInfoCache.cache(requireContext(), result.result)
                    viewBinding.recyclerViewJuji.adapter?.notifyDataSetChanged()
                    onNotifyUserDetailsJuji?.invoke()
                }
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Tries one-key login first. On success it redraws the grid and notifies the host; on failure
     * it opens the verify-code screen, whose result code 1100 triggers the same refresh through
     * activityResultLauncher.
     */
    private fun startOneKeyLogin() {
        val loginHelper = LoginHelper(lifecycleScope)
        loginHelper.startOneKeyLogin(requireContext(),"",object :LoginHelper.LoginCallback(){
            override fun onSuccess(userInfo: UserInfo) {
                viewBinding.recyclerViewJuji.adapter?.notifyDataSetChanged()
                onNotifyUserDetailsJuji?.invoke()
            }

            override fun onOneKeyLoginFailure() {
                val intent = Intent(requireContext(), VerifyCodeLoginDialogActivity::class.java)
                activityResultLauncher.launch(intent)
            }
        })
    }

    /**
     * Lets the host redraw the grid, for example after membership changes elsewhere; it must be
     * called only after onCreateView has run.
     */
    fun notifyAdapter() {
        viewBinding.recyclerViewJuji.adapter?.notifyDataSetChanged()
    }
}
