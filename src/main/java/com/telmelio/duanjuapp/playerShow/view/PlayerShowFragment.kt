package com.telmelio.duanjuapp.playerShow.view

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.exoplayer.ExoPlayer
import com.telmelio.duanjuapp.R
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
import com.telmelio.duanjuapp.widget.AdUnlockEpisodeDialog
import com.telmelio.duanjuapp.widget.OpenVipDialog
import java.util.ArrayList

/**
 * On recreation the framework uses the no-argument constructor, so isHome and isTeenager fall back
 * to true and false rather than the values passed in.
 */
class PlayerShowFragment(private val isHome: Boolean = true, private val isTeenager: Boolean = false) : BaseFragment() {
    private var listRecommendDrama: ArrayList<RecommendDrama>? = null
    private var simpleDramaTotalList: ArrayList<SimpleDrama>? = null //首页数据源 所有短剧合集
    private var netWorkTimeStamp: Long = 0

    //播放器
    lateinit var binding: FragmentPlayerShowBinding
    /**
     * Players kept alongside the list pages; each one holds decoder resources until it is
     * released.
     */
    private val playerList = ArrayList<ExoPlayerPlus>()

    private var linearLayoutManager: ScrollDisabledLinearLayoutManager? = null
    /**
     * Bound to the main looper, so posted runnables run on the UI thread and may touch views.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Reading mRunnable, scrollListener or previewListener before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRunnable: Runnable
    private var playStartNum = 0 //播放器播放次数 ，执行预加载
    private var startProcess = 0 //其他情况播放次数   ，执行预加载
    private var scrollToOpenViewEpisodeList = ArrayList<String>()//下滑的时候还需要展开视图  

    private lateinit var activityLoginResultLauncher: ActivityResultLauncher<Intent>

    var openVipDialog: OpenVipDialog? = null //开通会员的弹窗
    var adUnlockEpisodeDialog: AdUnlockEpisodeDialog? = null //看广告解锁剧集的弹窗

    //preview当前预览的专辑
    private var currentRecommendDrama: RecommendDrama? = null
    private var currentSimpleDrama: SimpleDrama? = null
    /**
     * Page to return to after a successful login; it stays 0 until set.
     */
    private var toLoginPosition = 0

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires. Only RESULT_OK moves the pager back to toLoginPosition;
     * a cancelled login leaves the current position unchanged.
     */
    private val loginActivityResultLauncher2 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                showToast(getString(R.string.login_success2), Toast.LENGTH_LONG)
                // The callback reads the lateinit binding, so binding must be assigned before any
                // login result arrives, or this throws.
                binding.truView.currentPosition = toLoginPosition
            }
        })

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private var myApplication: MyApplication? = null

    //音频
    private var previewPlayer: ExoPlayer? = null // 用于预览的音频流

    //预览
    private var previewPlayerManager: PreviewPlayerManager? = null
    private var mainPlayerManager: MainPlayerManager? = null

    //剧集播放中的项adapter
    var episodePlayerItemAdapter: NewEpisodePlayerItemAdapter? = null
    private var currentPlayerVH: NewEpisodePlayerItemAdapter.PlayerVH? = null
    private var dramaIdList: ArrayList<String>? = null

    private var isScrolling = false
    var isSeeking = false //拖动
    private var lastSeekTime = 0L //拖动
    private var currentPosition = 0

    //lateral scrolling 横向滚动
    private var initX = 0f
    private var initY = 0f
    private var disY = 0

    //Full-screen scrolling 全屏滚动 Y轴
    private var mLastVisibleItemPosition = 0 //全屏滚动

    //Preview 数据
    private lateinit var scrollListener: Runnable  //延时执行 滑动的runnable
    private lateinit var previewListener: Runnable  //延时执行 预览runnable
    private var currentEpisodeId: String? = null
    private var currentPlayPath: String? = null
    private var nextPlayPath: String? = null

    //外部
    private var onCoinsViewYChangeListener: ((Float) -> Unit)? = null  //上滑时 外部视图消失
    private var onCoinsViewFingerUpListener: ((View) -> Unit)? = null  //手指抬起时 外部视图部分展示
    private var onCoinsViewMoveFastListener: (() -> Unit)? = null

    //隐藏状态
    private var isHidden = false

    //是否销毁此页面实例
    var isRecycle = false //是否被回收

    //最后的广告 是否显示过
    var isLastAdShow = false

    //ad广告
    var lastFullAdShowPosition = 1  // 上次全屏广告的插入position
    var lastHomeFullAdShowPosition = 3  // 上次全屏广告的插入position
    var lastHalfAdShowPosition = 9  // 上次暂停页半屏广告的插入position  开始为9，因为第一次是在8之后（8，9） 再-1就是第一个广告
    var adLoadHandler: Handler? = null
    private var adLoadRunnable: Runnable? = null
    var lastVisibleItemPositionAd = 0 //最后一个 可见列表item位置
    private var isLoadingAfterData = false //是否正在加载数据，避免重复触发加载
    private var isLoadingBeforeData = false //是否正在加载数据，避免重复触发加载
    private var isLoadingNextDrama = false //是否正在加载下一个 短剧，避免重复触发加载
    var adShowType = 0 //广告类型

    val scrolledPageList = mutableListOf<Int>()

}
