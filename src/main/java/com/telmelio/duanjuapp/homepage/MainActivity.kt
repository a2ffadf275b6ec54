/*
 * Hosts the home screen: five bottom tabs switch between lazily created fragments inside one
 * container, and a startup sequence of background calls runs alongside. onCreate starts visitor
 * registration, the register-or-login check and the version check, then wires the tab group before
 * selecting the home tab. Depending on the login-type setting, it either starts one-key login or
 * shows the teenager tip after a delay. Three seconds in, it may open an invite-code dialog using
 * text read from the clipboard in onResume. Login results from the verify-code page return through
 * two result launchers, and a slide-up panel is driven by callbacks from PlayerShowFragment.
 */
package com.telmelio.duanjuapp.homepage

import android.animation.ObjectAnimator
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.coins.CoinsFragment
import com.telmelio.duanjuapp.coins.bean.InviteTaskBean
import com.telmelio.duanjuapp.coins.bean.getInviteRewardConfigList
import com.telmelio.duanjuapp.coins.inviteuser.HomeInviteCodeDialog
import com.telmelio.duanjuapp.coins.inviteuser.cash.InviteUserCashActivity
import com.telmelio.duanjuapp.coins.inviteuser.getvip.InviteUserActivity
import com.telmelio.duanjuapp.collect.CollectFragment
import com.telmelio.duanjuapp.collect.bean.HistoryBean
import com.telmelio.duanjuapp.collect.bean.ZhuiJuBean
import com.telmelio.duanjuapp.databinding.ActivityMainBinding
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.MineFragment
import com.telmelio.duanjuapp.mine.OpenVipTypeHelper
import com.telmelio.duanjuapp.mine.bean.VersionInfo
import com.telmelio.duanjuapp.playerShow.view.PlayerShowFragment
import com.telmelio.duanjuapp.square.SquareFragment
import com.telmelio.duanjuapp.teenager.TeenagerTipDialog
import com.telmelio.duanjuapp.utils.AppVersionUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.AbScreenUtils
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.UpdateVersionHelper
import com.telmelio.duanjuapp.widget.TipsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Extends BaseActivity, which supplies mContext, TAG, toast and dismissLoadingDialog as used
 * below.
 */
class MainActivity : BaseActivity() {

    /**
     * Set once in onCreate before anything else touches a view, so every later method depends on
     * onCreate having run.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Each tab fragment stays null until its tab is first checked; after that the same instance is
     * only hidden and shown, never recreated by this class.
     */
    private var squareFragment: SquareFragment? = null
    private var playerShowFragment: PlayerShowFragment? = null
    private var mineFragment: MineFragment? = null
    private var collectFragment: CollectFragment? = null
    private var coinsFragment: CoinsFragment? = null

    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private var exitTime = 0L

    /**
     * -1 means the panel's resting y has not been captured yet; it is read lazily because a view's
     * y is only meaningful after layout.
     */
    private var initTempLayoutY = -1f

    //是否展现收起挂件
    private var isShowTempLayout = false

    /**
     * Filled by CollectFragment's selection callbacks; the delete dialog checks whether this list
     * is non-empty to pick its wording.
     */
    var selectZhujuList: List<ZhuiJuBean> = emptyList()
    var selectHistoryList: List<HistoryBean> = emptyList()

    private var homeInviteCodeDialog: HomeInviteCodeDialog? = null

    /**
     * Set only from the clipboard in onResume and never cleared here, so a code read once stays
     * until the activity is recreated.
     */
    private var inviteCode: String? = null

    /**
     * Main-looper handler, used only for the delayed reset after the panel is released.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs asynchronously; on success it stores the uid in Constant.uid, which
        // getInviteTaskList later sends to the server.
        userVisitor()

        // Only acts when a user is already cached, running the same register-or-login check with
        // the cached user id.
        initChannel()

        clickListener()

        getVersionInfo()

        // Must run before the posted goToHome, because checking the home button only builds a
        // fragment once this listener is installed.
        initRadioGroup()
        //窗口显示后再选中首页，懒加载的Fragment此时才可见
        binding.root.post { goToHome() }

        // Paired with the unregister in onDestroy; onMessageEvent receives nothing before this
        // call.
        EventBus.getDefault().register(this)

        //首页前置登录：未登录且配置为一键登录时拉起，否则提示青少年模式
        if (Constant.preHomeLoginType == 2 && UserInfoCache.getCache(mContext) == null) {
            // Initialises the one-key login SDK and schedules the channel report before the login
            // screen is started.
            handleHomePreLogin()
            startOneKeyLogin()
        } else {
            showTeenagerTipDialog()
        }
        // Scheduled on every launch; the three-second delay lets onResume read the clipboard
        // first.
        onKeyLoginPre()
    }

    /**
     * 用于判断老用户的登录还是新用户的注册
     */
    private suspend fun judgeNewRegisterStatus(uid: String) {
        // Reads the shared Constant.needRegister flag: -1 means done, 1 means register, and any
        // other value means log in.
        val newRegisterStatus = Constant.needRegister
        if (newRegisterStatus == -1) return
        try {
            //新用户的注册
            if (newRegisterStatus == 1) {
                // The network call runs on the IO dispatcher, and the result is handled back on
                // the coroutine's main-thread context.
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService
                        .register(uid)
                }
                // Only a code of 200 clears the flag to -1, so both callers (userVisitor and
                // initChannel) return early on later runs; a failure leaves the flag unchanged.
                if (result != null && 200 == result.code) {
                    Constant.needRegister = -1
                }
            } else {
                //老用户的登录
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService
                        .login(uid)
                }
                if (result != null && 200 == result.code) {
                    Constant.needRegister = -1
                }
            }
        } catch (e: Exception) {
            // Network or parse errors are only printed, and the flag keeps its old value.
            e.printStackTrace()
        }
    }


    /**
     * Delivered on the main thread, so fragment and view calls here need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusNotifyEvent) {
        // Every other event result is ignored.
        if (event.result != Constant.SWITCH_TO_SQUARE) return
        lifecycleScope.launch {
            // Waits half a second, then skips the switch if the activity has dropped below STARTED
            // in the meantime.
            delay(500)
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                //通知首页跳转第一页
                squareFragment?.initFirstPage()
                //跳转到首页
                binding.buttonSquare.isChecked = true
            }
        }
    }


    /**
     * Builds three closures for the PlayerShowFragment panel callbacks and a CollectFragment page
     * listener, then installs the tab listener that owns all fragment transactions.
     */
    private fun initRadioGroup() {

        // Slides the panel up by its own height, doing nothing if it is already shown; for
        // example, with baseline y 1900 and height 150 it animates to 1750 over 200 ms.
        val tempLayoutShow = { ->
            //复位
            if (initTempLayoutY == -1f) {
                // The baseline is captured on whichever of the show or hide closures runs first
                // and is reused by both.
                initTempLayoutY = binding.tempLayout.y
            }

            if (!isShowTempLayout) {
                val height = binding.tempLayout.height
                val animator = ObjectAnimator.ofFloat(binding.tempLayout, "y", initTempLayoutY, initTempLayoutY - height)
                animator.duration = 200 // 动画时间
                animator.interpolator = AccelerateDecelerateInterpolator() // 加速和减速
                animator.start()
                // The flag is set when the animation starts, not when it ends, so a second call
                // during the animation is ignored.
                isShowTempLayout = true
            }
        }

        //收起挂件
        val tempLayoutClick = { view: View ->
            val height = binding.tempLayout.height

            //复位
            if (initTempLayoutY == -1f) {
                // On finger-up, slides the panel down if it is shown; then, if the drag closure
                // left the release prompt, it also drops the dragged view by the panel height.
                initTempLayoutY = binding.tempLayout.y
            }

            if (isShowTempLayout) {
                //显示向下收起动画
                val animator = ObjectAnimator.ofFloat(binding.tempLayout, "y", initTempLayoutY, initTempLayoutY + height)
                animator.duration = 350 // 动画时间
                animator.interpolator = AccelerateDecelerateInterpolator() // 加速和减速
                animator.start()

                isShowTempLayout = false
            }

            //释放挂件
            if (binding.tempTextView.text == "松手收起挂件") {
                // Animates the dragged view itself, not the panel, over 150 ms.
                val animator = ObjectAnimator.ofFloat(view, "y", view.y, view.y + height)
                animator.duration = 150 // 动画时间
                animator.interpolator = AccelerateInterpolator() // 加速
                animator.start()

                // The 300 ms delay runs past the 150 ms drop, and only then is the fragment told
                // to reset the view and change its state and the prompt text restored.
                handler.postDelayed({
                    playerShowFragment?.moveToInitPosition(2)
                    playerShowFragment?.monetaryGiftViewChangeState1to2()  // 释放后，从状态1切换状态2
                    binding.tempTextView.text = "拖动至此收起挂件"
                }, 300)

            }
        }

        // Receives the dragged view's y: when it is less than 200 px above the panel's top, or
        // below it, the release prompt shows and isRecycle is set; for example, panel y 1800 and
        // finger y 1650 give 150, so the release prompt shows.
        val tempLayoutDrag: (Float) -> Unit = { y: Float ->
            if (binding.tempLayout.y - y < 200) {
                binding.tempTextView.text = "松手收起挂件"
                playerShowFragment?.isRecycle = true
            } else {
                binding.tempTextView.text = "拖动至此收起挂件"
                playerShowFragment?.isRecycle = false
            }
        }

        //追剧记录-历史记录页面的回调
        val pageListener = object : CollectFragment.OnCollectPageListener {

            // In manage mode the bottom tab bar is replaced by the manage bar; leaving it resets
            // the select-all label and the delete button's selected state.
            override fun onManageClick(isManage: Boolean) {
                if (isManage) {
                    binding.manageLayout.visibility = View.VISIBLE
                    binding.radioGroup.visibility = View.GONE
                } else {
                    binding.manageLayout.visibility = View.GONE
                    binding.radioGroup.visibility = View.VISIBLE
                    binding.allSelectTv.text = "全选"
                    binding.deleteTv.isSelected = false
                }
            }

            // The delete button is both selected and enabled only while at least one item is
            // chosen.
            override fun onDeleteZhuijuSelectItemChange(list: List<ZhuiJuBean>) {
                selectZhujuList = list
                binding.deleteTv.isSelected = list.isNotEmpty()
                binding.deleteTv.isEnabled = list.isNotEmpty()
            }

            override fun onDeleteHistorySelectItemChange(list: List<HistoryBean>) {
                selectHistoryList = list
                binding.deleteTv.isSelected = list.isNotEmpty()
                binding.deleteTv.isEnabled = list.isNotEmpty()
            }

            // Checking the home button routes through the tab listener below, like every other tab
            // switch.
            override fun onToSquare() { //回到首页
                binding.buttonSquare.isChecked = true
            }
        }


        // Each tab change builds a single transaction: hide every existing fragment, then add the
        // chosen one on first use or show it again.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->

            //先隐藏全部，避免重复加载
            val transaction = supportFragmentManager.beginTransaction()
            // Hiding all first means only the chosen fragment is visible, whatever the previous
            // tab was.
            hideAllFragment(transaction)

            when (checkedId) {
                R.id.buttonSquare -> {
                    if (squareFragment == null) {
                        squareFragment = SquareFragment.newInstance()
                        // Each fragment is added under a fixed tag in the same container.
                        transaction.add(R.id.framelayout, squareFragment!!, "squareFragment")
                    } else {
                        transaction.show(squareFragment!!)
                    }

                    //解决焦点滞留在其他Fragment不能直接返回退出app的问题
                    binding.buttonSquare.isFocusable = true
                    binding.buttonSquare.requestFocus()

                    // Called on every switch to home, including the first one, right after the add
                    // is queued.
                    squareFragment?.onPageResume()
                }
                R.id.buttonMine -> {
                    if (mineFragment == null) {
                        mineFragment = MineFragment.newInstance()
                        // Mine's callback switches back to home through the tab group.
                        mineFragment!!.onMinePageListener = { binding.buttonSquare.isChecked = true }
                        transaction.add(R.id.framelayout, mineFragment!!, "mineFragment")
                    } else {
                        transaction.show(mineFragment!!)
                    }

                    //解决焦点滞留在其他Fragment不能直接返回退出app的问题
                    binding.buttonMine.isFocusable = true
                    binding.buttonMine.requestFocus()
                }
                R.id.buttonCollect -> {
                    if (collectFragment == null) {
                        // The collect page gets the listener built above, which drives the manage
                        // bar and the selection lists.
                        collectFragment = CollectFragment.newInstance(pageListener)
                        transaction.add(
                            R.id.framelayout,
                            collectFragment!!,
                            "collectFragment"
                        )
                    } else {
                        transaction.show(collectFragment!!)
                    }

                    //解决焦点滞留在其他Fragment不能直接返回退出app的问题
                    binding.buttonCollect.isFocusable = true
                    binding.buttonCollect.requestFocus()

                }
                R.id.buttonCoins -> {
                    if (coinsFragment == null) {
                        // CoinsFragment switches the bottom tab back to home through goToHome().
                        coinsFragment = CoinsFragment.newInstance()

                        transaction.add(R.id.framelayout, coinsFragment!!, "coinsFragment")
                    } else {
                        transaction.show(coinsFragment!!)
                    }

                    //解决焦点滞留在其他Fragment不能直接返回退出app的问题
                    binding.buttonCoins.isFocusable = true
                    binding.buttonCoins.requestFocus()
                }

                R.id.buttonPlayer -> {
                    if (playerShowFragment == null) {
                        playerShowFragment = PlayerShowFragment.newInstance()
                        // The three panel closures are attached only once, when the player
                        // fragment is created.
                        playerShowFragment!!.onCoinsViewMoveFastListener = tempLayoutShow
                        playerShowFragment!!.onCoinsViewFingerUpListener = tempLayoutClick
                        playerShowFragment!!.onCoinsViewYChangeListener = tempLayoutDrag

                        transaction.add(
                            R.id.framelayout,
                            playerShowFragment!!,
                            "playerShowFragment"
                        )
                    } else {
                        transaction.show(playerShowFragment!!)
                    }

                    //解决焦点滞留在其他Fragment不能直接返回退出app的问题
                    binding.buttonPlayer.isFocusable = true
                    binding.buttonPlayer.requestFocus()
                }
            }

            // Allows the commit even after the activity's state has been saved, in which case the
            // change may be lost on restore.
            transaction.commitAllowingStateLoss()
        }

    }

    /**
     * Queues a hide for each fragment created so far; fragments not yet created are skipped.
     */
    private fun hideAllFragment(transaction: FragmentTransaction) {
        if (squareFragment != null) {
            transaction.hide(squareFragment!!)
        }
        if (playerShowFragment != null) {
            transaction.hide(playerShowFragment!!)
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment!!)
        }
        if (collectFragment != null) {
            transaction.hide(collectFragment!!)
        }
        if (coinsFragment != null) {
            transaction.hide(coinsFragment!!)
        }
    }

    /**
     * Back works as a double press: a press more than 2000 ms after the last recorded one shows a
     * toast, and a quicker second press finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    //双击退出
                    val currentTime = System.currentTimeMillis() //当前时间
                    // Example: a press at 10000 ms with exitTime 0 gives a gap over 2000, so it
                    // toasts and records 10000; a press at 11500 gives 1500 and finishes.
                    if (currentTime - exitTime > 2000) { //两次返回的间隔
                        toast("再按一次退出播放")
                        exitTime = currentTime
                    } else {
                        finish()
                    }
                    // The back press is always consumed here, so it never reaches the default
                    // handling.
                    return true
                }
            }
        }

        // All other keys keep their default handling.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reads the clipboard each time the activity comes to the foreground.
     */
    override fun onResume() {
        super.onResume()

        //android 10 起只能在前台获取剪贴板的内容
        val code = getInviteCode()
        // An empty read keeps any earlier code rather than clearing it.
        if (code.isNotEmpty()) {
            inviteCode = code
        }

        // Video resumes in onResume and pauses in onStop, so a partly covered activity keeps
        // playing.
        playerShowFragment?.resumeVideo()
    }

    override fun onStop() {
        super.onStop()

        playerShowFragment?.pauseVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after super.onDestroy; events are no longer delivered from this point.
        EventBus.getDefault().unregister(this)

    }


    /**
     * 首页前置登录
     */
    private fun handleHomePreLogin() {
        // SDK initialisation comes before startOneKeyLogin, which onCreate calls next.
        initOneKeyLoginSdk()

        //渠道上报
        channelReport()
    }

    //登录成功后查询会员状态
    private fun handleLoginSuccess() {

        //渠道上报
        channelReport()

        // The teenager tip is scheduled only when the VIP helper reports through isVipOpen.
        OpenVipTypeHelper(lifecycleScope).toOpenVip(this, TAG, "首页前置登录", onOpenVipCallBack = object : OpenVipTypeHelper.OnOpenVipCallBack {
            override fun isVipOpen() {
                showTeenagerTipDialog()
            }
        })
    }

    /**
     * Moves the panel and two of its children between two fixed sets of dp margins, depending on
     * whether the double-speed layout is shown.
     */
    fun showDoubleSpeedLayoutView(isDoubleSpeed: Boolean) {
        // Throws if the panel lacks this child; the same holds for iconAddImageView below.
        val celueLayout = binding.tempLayout.findViewById<RelativeLayout>(R.id.celueLayout)!!
        if (isDoubleSpeed) {
            //倍速布局显示时调整部分位置
            val layoutParams1 = binding.tempLayout.layoutParams;
            if (layoutParams1 is RelativeLayout.LayoutParams) {
                // Margins are set only when the params are RelativeLayout params; any other type
                // is left unchanged.
                layoutParams1.bottomMargin = AbScreenUtils.dp2px(this,55f)
            }

            val layoutParams2 = celueLayout.layoutParams;
            if (layoutParams2 is RelativeLayout.LayoutParams) {
                layoutParams2.marginEnd = AbScreenUtils.dp2px(this,128f)
            }

            val layoutParams3 = binding.tempLayout.findViewById<View>(R.id.iconAddImageView)!!.layoutParams;
            if (layoutParams3 is RelativeLayout.LayoutParams) {
                layoutParams3.marginStart = AbScreenUtils.dp2px(this,158f)
            }

        } else {
            val layoutParams1 = binding.tempLayout.layoutParams;
            if (layoutParams1 is RelativeLayout.LayoutParams) {
                // Outside double speed the panel has no bottom margin.
                layoutParams1.bottomMargin = 0
            }

            val layoutParams2 = celueLayout.layoutParams;
            if (layoutParams2 is RelativeLayout.LayoutParams) {
                layoutParams2.marginEnd = AbScreenUtils.dp2px(this,68f)
            }

            val layoutParams3 = binding.tempLayout.findViewById<View>(R.id.iconAddImageView)!!.layoutParams;
            if (layoutParams3 is RelativeLayout.LayoutParams) {
                layoutParams3.marginStart = AbScreenUtils.dp2px(this,95f)
            }
        }
    }


    /**
     * 从剪贴板读取邀请码，读取不到时返回空串
     */
    private fun getInviteCode(): String {
        // Returns the first clip item's text as a string; a missing clip, no items, a null text or
        // any exception all give "".
        try {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboard.primaryClip
            if (clipData != null && clipData.itemCount > 0) {
                val item = clipData.getItemAt(0).text
                if (item != null) {
                    return item.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Started once from onCreate; the dialog appears only if the activity is at least STARTED
     * after three seconds.
     */
    private fun onKeyLoginPre() {
        //延迟查询是否需要展示邀请码弹窗
        lifecycleScope.launch {
            delay(3000)
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                showHasInviteCodeDialog()
            }
        }
    }

    /**
     * 存在邀请码时弹出邀请码提示框
     */
    private fun showHasInviteCodeDialog() {
        // No dialog at all without a stored code.
        if (inviteCode.isNullOrEmpty()) return
        // Login state is read when the dialog opens, not when confirm is tapped, so a login in
        // between does not change the branch.
        val userInfo = UserInfoCache.getCache(mContext)
        homeInviteCodeDialog = HomeInviteCodeDialog(this, inviteCode!!)
        homeInviteCodeDialog?.binding?.confirmTv?.setOnClickListener {
            homeInviteCodeDialog?.dismiss()
            // Logged-in users look the code up at once; others go through one-key login first.
            if (userInfo != null) {
                getInviteTaskInfoByInviteCode(inviteCode ?: "")
            } else {
                startOneKeyLoginFromInviteCodeDialog()
            }
        }
        homeInviteCodeDialog?.binding?.closeIv?.setOnClickListener {
            homeInviteCodeDialog?.dismiss()
        }
        homeInviteCodeDialog?.show()
    }

    /**
     * Wires the manage bar: delete asks for confirmation, then lets CollectFragment delete;
     * select-all toggles on its label text.
     */
    private fun clickListener() {

        binding.deleteTv.setOnClickListener { //删除所选记录
            val tipsDialog = TipsDialog(this, "", null)
            // Wording follows which selection list is non-empty, with the history wording as the
            // fallback.
            if (selectZhujuList.isNotEmpty()) {
                tipsDialog.binding.contentTv.text = "确定删除追剧记录？"
            } else {
                tipsDialog.binding.contentTv.text = "确定删除历史记录？"
            }
            tipsDialog.binding.confirmTv.setOnClickListener {
                tipsDialog.dismiss()
                collectFragment?.confirmDelete()
            }
            tipsDialog.show()
        }

        binding.allSelectTv.setOnClickListener { //全选
            val text = binding.allSelectTv.text
            // The label's current text holds the toggle state, so it must match the literal
            // exactly for select-all to take effect.
            if (text == "全选") {
                binding.allSelectTv.text = "取消全选"

                // Select-all is forwarded only while the collect tab is the checked one.
                if (binding.buttonCollect.isChecked) {
                    collectFragment?.allSelect(true)
                }
            } else {
                selectedNo()
            }
        }
    }

    //取消全选
    private fun selectedNo() {
        // Resets the label and clears the collect selection while its tab is checked.
        binding.allSelectTv.text = "全选"

        if (binding.buttonCollect.isChecked) {
            collectFragment?.allSelect(false)
        }
    }

    /**
     * Public so fragments can switch tabs; checking a button triggers the tab listener and its
     * fragment transaction.
     */
    fun goToHome() {
        binding.buttonSquare.isChecked = true
    }

    fun goToWatchDrama() {
        binding.buttonPlayer.isChecked = true
    }

    fun jumpToCoinFragment() {
        binding.buttonCoins.isChecked = true
    }


    /**
     * Asks the server for version info using the app name and version code, and opens the update
     * flow when a strategy of 0 or more comes back.
     */
    private fun getVersionInfo() {
        lifecycleScope.launch {
            try {
                val appName = resources.getString(R.string.app_name)
                val versionCode = AppVersionUtil.getAppVersionCode(mContext)
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService
                        .getVersionInfo(appName, versionCode)
                }
                // A null strategy or an unsuccessful response ends the check silently.
                if (result.success && result.result.upgradeStrategy != null) {
                    val upgradeStrategy = result.result.upgradeStrategy!!
                    if (upgradeStrategy >= 0) {
                        //如果稍候更新，那么在app内不再弹窗提示用户更新
                        if (!Constant.isUpdateLater) {
                            // Skipped once Constant.isUpdateLater is set, so a deferred update is
                            // not prompted again.
                            updateVersion(result.result)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun updateVersion(versionInfo: VersionInfo) {
        // The !! holds because the caller only gets here with a non-null strategy.
        UpdateVersionHelper(this).toUpdate(versionInfo.appUrl, versionInfo.appVersion, versionInfo.upgradeStrategy!!, versionInfo.upgradeCopywriting)
    }

    /**
     * Waits two seconds and runs JPushHelper's alias and tag setup only if the activity is still
     * at least STARTED; it is called from visitor registration and from both login paths, so it
     * can run more than once.
     */
    private fun channelReport() {
        lifecycleScope.launch {
            delay(2000)
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                JPushHelper(this@MainActivity).setJPushAliasAndTags(lifecycleScope = lifecycleScope)
            }
        }
    }


    /**
     * Registers the device as a visitor with the app version name; the returned message is treated
     * as the uid.
     */
    private fun userVisitor() {
        //游客注册的接口调用
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    // The version name is read inside the IO block together with the request.
                    val versionName = AppVersionUtil.getAppVersionName(this@MainActivity)
                    RetrofitClient.getInstance().apiService.userVisitor(ApiService.VisitorBody(versionName))
                }

                // A null result or any code other than 200 stops here, leaving Constant.uid
                // unchanged and skipping the register-or-login check.
                if (result == null || 200 != result.code) return@launch

                //返回的message即为uid
                val data = result.message
                // Constant.uid must be set before getInviteTaskList runs, because that call sends
                // it.
                Constant.uid = data
                //新老用户的逻辑判断
                judgeNewRegisterStatus(data)

                //极光推送（更新极光标签）
                channelReport()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initChannel() {
        val userInfo = UserInfoCache.getCache(mContext)
        if (userInfo != null) {
            lifecycleScope.launch {
                judgeNewRegisterStatus(userInfo.id)
            }
        }
    }

    private fun initOneKeyLoginSdk() {
        LoginHelper.initSdk(this)
    }

    /**
     * Home pre-login: success checks VIP status, a one-key failure falls back to the verify-code
     * page, and backing out shows the teenager tip.
     */
    private fun startOneKeyLogin() {
        LoginHelper(lifecycleScope).startOneKeyLogin(this, "首页前置登录", object : LoginHelper.LoginCallback() {
            override fun onSuccess(userInfo: UserInfo) {
                handleLoginSuccess()
            }

            // The result comes back through activityResultLauncher, which handles a successful
            // login or shows the tip.
            override fun onOneKeyLoginFailure() {
                val intent = Intent(mContext, VerifyCodeLoginDialogActivity::class.java)
                    .putExtra("fromPage", "首页前置登录")
                activityResultLauncher.launch(intent)
            }

            override fun onOneKeyLoginBack() {
                super.onOneKeyLoginBack()
                showTeenagerTipDialog()
            }
        })
    }

    /**
     * Shown three seconds later, only while the activity is at least STARTED and no update dialog
     * is flagged as showing.
     */
    private fun showTeenagerTipDialog() {
        lifecycleScope.launch {
            delay(3000)
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                if (!Constant.isUpdateDialogShow) {
                    TeenagerTipDialog(this@MainActivity).show()
                }
            }
        }
    }

    /**
     * Login started from the invite dialog; a successful login continues into the invite lookup
     * instead of the VIP check.
     */
    private fun startOneKeyLoginFromInviteCodeDialog() {
        LoginHelper(lifecycleScope)
            .startOneKeyLogin(this, "首页前置登录", object : LoginHelper.LoginCallback() {
                override fun onSuccess(userInfo: UserInfo) {
                    // Reads the activity's current code at success time.
                    val inviteCode = inviteCode
                    getInviteTaskInfoByInviteCode(inviteCode ?: "")
                }

                override fun onOneKeyLoginFailure() {
                    //一键登录失败，改用验证码登录
                    val intent = Intent(mContext, VerifyCodeLoginDialogActivity::class.java)
                        .putExtra("fromPage", "首页前置登录")
                    // Uses the second launcher, which on a successful login resumes the invite
                    // lookup and otherwise does nothing.
                    activityResultLauncher2.launch(intent)
                }
            })
    }

    /**
     * Looks up the task behind the invite code and passes its taskId on; a success with null data
     * is treated as an expired code.
     */
    private fun getInviteTaskInfoByInviteCode(inviteCode: String) {
        lifecycleScope.launch {
            try {
                val result = RetrofitClient.getInstance().apiService
                    .getInviteTaskInfoByInviteCode(inviteCode)

                if (result.success) {
                    val data = result.result
                    if (data == null) {
                        toast("邀请码已过期")
                    } else {
                        val taskId = data.taskId
                        getInviteTaskList(taskId)
                    }
                } else {
                    // An unsuccessful response shows the server's message.
                    toast(result.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The loading dialog is dismissed whatever the outcome, including an exception.
                dismissLoadingDialog()
            }
        }
    }

    /**
     * 查找邀请码对应的邀请任务，并跳转到邀请页面
     */
    private fun getInviteTaskList(taskId: String) {
        // Fetches the current uid's invite tasks and picks the one whose id equals taskId; an
        // empty or unsuccessful list gives no feedback.
        lifecycleScope.launch {
            try {
                val result = RetrofitClient.getInstance().apiService
                    .getInviteTaskList(Constant.uid)

                if (result.success) {
                    val data = result.result
                    if (!data.isNullOrEmpty()) {
                        var inviteTaskBean: InviteTaskBean? = null
                        for (item in data) {
                            // The first match wins, and inviteType 1 is set on that item before it
                            // is used.
                            if (item.id != null && item.id.equals(taskId)) {
                                item.inviteType = 1
                                inviteTaskBean = item
                                break
                            }
                        }
                        if (inviteTaskBean != null) {
                            var rewardType = -1
                            //取完成条件为1的奖励类型
                            val inviteRewardConfigList = getInviteRewardConfigList(inviteTaskBean)
                            if (inviteRewardConfigList.isNotEmpty()) {
                                for (inviteRewardConfigBean in inviteRewardConfigList) {
                                    // The loop does not break, so when several configs have
                                    // condition 1 the last one's reward type is kept; with none,
                                    // rewardType stays -1.
                                    if (inviteRewardConfigBean.completeCondition == 1) {
                                        rewardType = inviteRewardConfigBean.rewardType
                                    }
                                }
                            }

                            // A userLimit of 1 requires a cached user whose membershipStatus is 1.
                            if (inviteTaskBean.userLimit == 1) { //仅会员可用的任务
                                val userInfoCache = UserInfoCache.getCache(mContext)
                                if (userInfoCache != null && userInfoCache.membershipStatus == 1) {
                                    jumpToInvitePage(rewardType, taskId)
                                } else {
                                    toast("该任务为会员可用")
                                }
                            } else {
                                jumpToInvitePage(rewardType, taskId)
                            }
                        } else {
                            // Shown when no task in the list has the id from the invite code.
                            toast("邀请任务不存在")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * 跳转到邀请页面
     */
    private fun jumpToInvitePage(inviteType: Int, taskId: String) {
        //奖励类型3为现金，其余为会员
        val page = if (inviteType == 3) InviteUserCashActivity::class.java else InviteUserActivity::class.java
        // The cash page opens only for reward type 3, so -1 and every other value open the VIP
        // invite page; the intent also carries the current invite code and the home flag.
        startActivity(Intent(mContext, page).putExtra("taskId", taskId).putExtra("inviteCode", inviteCode).putExtra("isHome", true))
    }

    //验证码登录页返回后的回调
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 1100) {
                // 1100 counts as logged in. Any other result, including backing out, falls
                // back to the teenager tip.
                handleLoginSuccess()
            } else {
                showTeenagerTipDialog()
            }
        }

    /**
     * Registered as a property initialiser, like the launcher above, so registration happens
     * before the activity is started, as registerForActivityResult requires.
     */
    val activityResultLauncher2: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 1100) {
                // Only result code 1100 continues the invite lookup; any other result, including
                // backing out, does nothing.
                getInviteTaskInfoByInviteCode(inviteCode ?: "")
            }
        }
}
