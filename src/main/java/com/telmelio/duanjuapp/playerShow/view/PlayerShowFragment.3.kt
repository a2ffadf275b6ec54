package com.telmelio.duanjuapp.playerShow.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.databinding.FragmentPlayerShowBinding
import com.telmelio.duanjuapp.homepage.MyApplication
import com.telmelio.duanjuapp.playerShow.adapter.NewEpisodePlayerItemAdapter
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.playerShow.controller.ExoPlayerPlus
import com.telmelio.duanjuapp.playerShow.controller.MainPlayerManager
import com.telmelio.duanjuapp.playerShow.controller.PreviewPlayerManager
import com.telmelio.duanjuapp.playerShow.controller.ScrollDisabledLinearLayoutManager
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.widget.MoreSpeedDialog
import com.telmelio.duanjuapp.widget.ToastSpeedDialog
import org.greenrobot.eventbus.EventBus

class PlayerShowFragment : BaseFragment() {

    lateinit var binding: FragmentPlayerShowBinding
    private var episodePlayerItemAdapter: NewEpisodePlayerItemAdapter? = null // 新版本集
    var currentRecommendDrama: RecommendDrama? = null //  该剧的详情
    var currentSimpleDrama: SimpleDrama? = null //  该简单的剧的详情

    var isLoadingBeforeData = false
    var isLoadingAfterData = false //是否正在加载剧集数据
    var currentPosition = 0
    var linearLayoutManager: ScrollDisabledLinearLayoutManager? = null
    var isScrolling = false
    var netWorkTimeStamp: Long = 0

    // 当前播放视图的viewHolder
    var currentPlayerVH: NewEpisodePlayerItemAdapter.PlayerVH? = null
    var currentPlayPath: String? = null
    var nextPlayPath: String? = null
    var currentEpisodeId: String? = null
    private lateinit var myApplication: MyApplication
    private lateinit var mainPlayerManager: MainPlayerManager

    /**
     * 存储播放器
     */
    val playerList: ArrayList<ExoPlayerPlus> = ArrayList()

    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    val mHandler = Handler(Looper.getMainLooper())

    var isRecycle = false  // 视图是否被回收了

    var onCoinsViewMoveFastListener: (() -> Unit)? = null
    var onCoinsViewYChangeListener: ((value: Float) -> Unit)? = null
    var onCoinsViewFingerUpListener: ((view: View) -> Unit)? = null

    private var playStartNum = 0 //播放起始集数
    private val scrollListener = ScrollListener()
    private lateinit var previewPlayerManager: PreviewPlayerManager

    private var isHome = false //是否是首页过来
    private var isTeenager = false // 是否是青少年模式

    var listRecommendDrama: ArrayList<RecommendDrama> = ArrayList() // List<该剧推荐数据>

    private var simpleDramaTotalList: ArrayList<SimpleDrama> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPlayerShowBinding.inflate(inflater, container, false)

        // The cast only succeeds when the app's Application class is MyApplication. The player
        // managers come from it, so they outlive this fragment.
        myApplication = mContext.applicationContext as MyApplication
        mainPlayerManager = myApplication.mainPlayerManager
        previewPlayerManager = myApplication.previewPlayerManager

        linearLayoutManager = ScrollDisabledLinearLayoutManager(
            mContext,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        // Snapping makes every fling settle on exactly one whole item.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)

        // isHome is read only here, so changing it after the view is created does not switch
        // between the home and detail layouts.
        if (isHome) {
            binding.llDetailTitle.visibility = View.GONE
            initDataFromHome2()
        } else {

            // Only the detail path registers with EventBus. The home path never does, so anything
            // that unregisters must follow the same condition.
            EventBus.getDefault().register(this)
            binding.llDetailTitle.visibility = View.VISIBLE
            // A speed of 1.0f shows the plain label. Any other speed shows the multiplier, for
            // example 1.5f shows "1.5x".
            if (Constant.playSpeedValue == 1.0f) {
                binding.tvMoreSpeed.setText("倍速")
            } else {
                binding.tvMoreSpeed.setText("${Constant.playSpeedValue}x") //提示用户当前的控制
            }


            // With an empty list no adapter is set, so episodePlayerItemAdapter stays null and
            // every later call through it does nothing.
            if (simpleDramaTotalList.isNotEmpty()) {

                episodePlayerItemAdapter =
                    NewEpisodePlayerItemAdapter(
                        mContext,
                        this,
                        mainPlayerManager,
                        simpleDramaTotalList,
                        isHome,
                        isTeenager,
                        lifecycleScope,
                        listRecommendDrama
                    )
                binding.recyclerView.adapter = episodePlayerItemAdapter
            } else {
                MyToast(mContext, "数据未初始化").show()
            }

            addAdapterEventListener()
            // Position 0 is already where the list starts, so the scroll is skipped. Otherwise
            // playStartNum is used as an adapter index.
            if (playStartNum != 0) {
                binding.recyclerView.scrollToPosition(playStartNum)
            }
        }

        binding.recyclerView.addOnScrollListener(scrollListener)
        onClickListener()
        loadWatchDramaGetCoinsDetail()
        initVipFloat()

        return binding.root
    }

    private fun onClickListener() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.tvMoreSpeed.setOnClickListener {
            showMoreSpeedDialog()
        }
    }

    private fun showMoreSpeedDialog() {
        val dialog = MoreSpeedDialog()
        dialog.setOnSelectResultListener {
            ToastSpeedDialog(mContext, "${Constant.playSpeedValue}x").show()

            if (Constant.playSpeedValue == 1.0f) {
                binding.tvMoreSpeed.setText("倍速")
            } else {
                // Only a speed of exactly 2.0f turns on the adapter's double-speed mode.
                if (Constant.playSpeedValue == 2.0f) {
                    episodePlayerItemAdapter?.setDoubleSpeed(true)
                } else {
                    episodePlayerItemAdapter?.setDoubleSpeed(false)
                }
                binding.tvMoreSpeed.setText(Constant.playSpeedValue.toString())
            }
            setSpeedValue(Constant.playSpeedValue)
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, "MoreSpeedDialog")
    }

    // 根据传递过来的 设置 播放速度
    fun setSpeedValue(speedValue: Float) {
        // Every stored player gets the new speed, not just the visible one. Entries whose
        // exoPlayer is null are skipped.
        for (item in playerList) {
            item.exoPlayer?.setPlaybackSpeed(speedValue)
        }
    }
}
