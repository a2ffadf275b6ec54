package com.telmelio.duanjuapp.playerShow.view

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.homepage.MainActivity
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.playerShow.adapter.NewEpisodePlayerItemAdapter
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.playerShow.controller.ScrollDisabledLinearLayoutManager
import com.telmelio.duanjuapp.square.VideoDetailsActivity
import com.telmelio.duanjuapp.utils.AbScreenUtils
import com.telmelio.duanjuapp.utils.MyToast
import kotlinx.coroutines.launch

class PlayerShowFragment : BaseFragment() {
    var currentRecommendDrama:RecommendDrama ?=null
    private var isHome:Boolean = false
    private var initX = 0f
    private var initY = 0f
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    var isScrolling =false
    private fun addAdapterEventListener(){
        episodePlayerItemAdapter?.setOnPlayerPlayListener{
            // mRunnable is lateinit, so it must be assigned before any play event fires.
            mHandler.postDelayed(mRunnable,200)
        }

        episodePlayerItemAdapter?.setOnPlayerPauseListener {
            for (exoPlayerPlus in playerList){
                if (exoPlayerPlus == null)  continue
                if (exoPlayerPlus.exoPlayer?.isPlaying == true){
                    return@setOnPlayerPauseListener
                }
            }

            // The gift view stops only when no player is playing and the list is not scrolling.
            // One playing player is enough to keep it running.
            if (!isScrolling){
                binding.monetaryGiftView.stop()
            }
        }


        episodePlayerItemAdapter?.setOnDoubleSpeedShowChangeListener {isShowing->
            if (isHome){   //这个是主页才有的数据
                (activity as MainActivity).showDoubleSpeedLayoutView(isShowing)
            }
            // Paging is locked while the speed layout is shown.
            linearLayoutManager?.setScrollEnabled(!isShowing)
        }
        episodePlayerItemAdapter?.setOnValidViewFinish { telegraph,currentItem ->
            lifecycleScope.launch {
                addAdapterEventListener4Body(
                    telegraph,
                    this@PlayerShowFragment,
                    currentItem
                )
            }
        }
        episodePlayerItemAdapter?.setOnPlayerSizeChangeListener {
            // When the flag is true, the title is hidden and paging is locked. When false, both
            // are restored.
            if (it){
                binding.llDetailTitle.visibility = View.GONE
                linearLayoutManager?.setScrollEnabled(false)

            }else{
                binding.llDetailTitle.visibility = View.VISIBLE
                linearLayoutManager?.setScrollEnabled(true)

            }
        }


        episodePlayerItemAdapter?.setOnPlayNextPlayerListener { position ->
            if (isHome){
                // On home, the next episode is fetched by drama id. The current episodeNum is
                // passed as is, defaulting to 1 when missing.
                if (currentRecommendDrama?.dramaId!=null){
                    getShortDramaEpisodesList(
                        currentRecommendDrama?.dramaId!!,
                        calculatePageNo(currentRecommendDrama!!.episodeInfo?.episodeNum?:1),
                        currentRecommendDrama!!.episodeInfo?.episodeNum?:1,
                        "首页"
                    )
                }
            }else{
                // Play the next item only if it exists. On the last item, the next drama is loaded
                // instead.
                if (position+1 < episodePlayerItemAdapter!!.itemCount){
                    playNextEpisode(position)
                }else{
                    MyToast(mContext,"当前短剧已播完，为你推荐下一部短剧").show()
                    loadNextDramaInfo(addAdapterEventListener6Action(position))
                }
            }
        }


        episodePlayerItemAdapter?.setOnToDetailListener { recommendDrama :RecommendDrama,position->
            getShortDramaEpisodesList(
                recommendDrama.dramaId,
                calculatePageNo(recommendDrama.episodeInfo?.episodeNum?:1),
                (recommendDrama.episodeInfo?.episodeNum?:1)-1,
                "首页"
            )
        }

        episodePlayerItemAdapter?.setOnToDramaDetailListener { dramaId, episodeIdHumanPath ->
            if (!isTeenager){
                val intent = Intent(context, VideoDetailsActivity::class.java)
                intent.putExtra("id", dramaId)
                intent.putExtra("episodeId", episodeIdHumanPath)
                activityResultLauncher.launch(intent)
            }
        }

        episodePlayerItemAdapter?.setToOpenVipAction { position, sdId, edId ->
            handleOpenVip(position, sdId, edId)
        }

        episodePlayerItemAdapter?.setOnAdUnlockEpisodeListener { dramaId, episodeId ->
            toUnlockEpisode(dramaId, episodeId)
        }

        episodePlayerItemAdapter?.setToVerifyCodeLoginAction {
            // The position is saved before launching, so the login result can refer back to the
            // item that asked for it.
            this.toLoginPosition = it
            loginActivityResultLauncher2.launch(Intent(mContext,VerifyCodeLoginDialogActivity::class.java))
        }
    }

    private var toLoginPosition = 0

    private var isTeenager:Boolean = false


    fun moveToInitPosition(state:Int){
        binding.monetaryGiftView.setState(state)
        binding.monetaryGiftView.visibility = View.VISIBLE
        if(state == 2){
            // State 2 sits 5dp left of the saved X position. Other states use it exactly.
            binding.monetaryGiftView.x = initX -  AbScreenUtils.dp2px(mContext,5f)
        }else{
            binding.monetaryGiftView.x = initX
        }
        binding.monetaryGiftView.y = initY
    }

    fun monetaryGiftViewChangeState2to1(){
        binding.monetaryGiftView.syncProgressWhenState2to1()
    }

    fun monetaryGiftViewChangeState1to2(){
        binding.monetaryGiftView.syncProgressWhenState1to2()
        binding.monetaryGiftView.visibility = View.VISIBLE
    }

    internal var episodePlayerItemAdapter: NewEpisodePlayerItemAdapter?  = null
    private lateinit var mRunnable: Runnable


    var linearLayoutManager: ScrollDisabledLinearLayoutManager?= null

    private fun attachToSide(view: View) {
        val screenWidth: Int = binding.root.width
        val viewWidth: Int = view.width
        // Snap to the nearer edge by comparing the view's center with the screen's center. For
        // example, on a 1080 px wide root, a 200 px view at x=300 has its center at 400, which is
        // less than 540, so it goes left.
        val targetX = if (view.x + viewWidth/2 < screenWidth/2) {
            // 吸附到左侧
            AbScreenUtils.dp2px(mContext,5f)
        } else {
            // 吸附到右侧
            screenWidth - viewWidth - AbScreenUtils.dp2px(mContext,5f)
        }
        val animator = ObjectAnimator.ofFloat(view, "x", view.x, targetX.toFloat())
        animator.duration = 300 // 设置动画持续时间
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }
}
