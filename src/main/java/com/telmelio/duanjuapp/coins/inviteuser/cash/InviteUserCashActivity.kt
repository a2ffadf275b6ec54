/*
 * Runs the cash invite-friends screen. onCreate collects the five reward slots into parallel view
 * lists and fetches the task info. handleInviteTaskInfo stores the invite code, status and
 * userTaskId, then fetches the invite records and reward records. Those responses fill the slots,
 * the totals and a queue of success dialogs, each shown once. Invite codes come from manual input,
 * a scanned QR code or the launching intent, and the lookup, task-list and bind calls chain off
 * them. Alongside this, a handler loop pulses the two overlapping images and a self-rescheduling
 * loop scrolls generated reward notices across noticeLayout.
 */
package com.telmelio.duanjuapp.coins.inviteuser.cash

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.coins.bean.InviteRecordBean
import com.telmelio.duanjuapp.coins.bean.InviteRewardBean
import com.telmelio.duanjuapp.coins.bean.InviteTaskInfo
import com.telmelio.duanjuapp.coins.inviteuser.InputInviteCodeDialog
import com.telmelio.duanjuapp.coins.inviteuser.InviteUserDialog
import com.telmelio.duanjuapp.coins.inviteuser.InviteUserTipsDialog
import com.telmelio.duanjuapp.databinding.ActivityInviteUserCashBinding
import com.telmelio.duanjuapp.utils.AbScreenUtils
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MobilUtil
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.TimeUtils
import java.util.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InviteUserCashActivity : BaseActivity(){
    lateinit var binding: ActivityInviteUserCashBinding
    var imageClickType = 0
    var inviteUserDialog: InviteUserDialog?=null
    var inputInviteCodeDialog: InputInviteCodeDialog?=null
    /**
     * Number of filled reward slots, from 0 to layoutList.size (5); initInviteRecord recounts it
     * on every call, and showInviteUserDialog refuses to open once it reaches 5.
     */
    private var invitedNum = 0
    /**
     * Together with isCanRightClick this alternates which of the two images accepts a click; it
     * starts false, so only imageView2 can be enlarged first.
     */
    private var isCanLeftClick = false
    /**
     * Keeps the success dialogs one at a time: it is set when a dialog is shown and cleared only
     * by that dialog's dismiss listener.
     */
    private var isDialogShowing = false
    /**
     * True while a scale animation's update listener is running; both image click handlers ignore
     * taps until progress reaches 1.
     */
    private var isScale = false
    var isShowInvite = false
    private var taskId = ""
    private var inviteCode = ""
    /**
     * Stays -1 until task info arrives, and any value but 0 makes wxInviteTv open the invite
     * dialog; 0 switches it to starting the next round.
     */
    private var inviteStatus = -1
    private var userTaskId = "" //用户的任务id，用于请求邀请记录
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteUserCashBinding.inflate(layoutInflater)
        setContentView(binding.root);
        setWindowFullScreen(binding.root)
        // A missing extra becomes an empty string, which is still sent as-is to getInviteTaskInfo
        // and startNextInviteTask.
        taskId = intent.getStringExtra("taskId")?:""
        clickListener()
        addScrollListener()
        layoutList.add(binding.rewardLayout1)
        layoutList.add(binding.rewardLayout2)
        layoutList.add(binding.rewardLayout3)
        layoutList.add(binding.rewardLayout4)
        layoutList.add(binding.rewardLayout5)

        moneyTvList.add(binding.moneyTv1)
        moneyTvList.add(binding.moneyTv2)
        moneyTvList.add(binding.moneyTv3)
        moneyTvList.add(binding.moneyTv4)
        moneyTvList.add(binding.moneyTv5)

        yuanTvList.add(binding.yuanTv1)
        yuanTvList.add(binding.yuanTv2)
        yuanTvList.add(binding.yuanTv3)
        yuanTvList.add(binding.yuanTv4)
        yuanTvList.add(binding.yuanTv5)


        // When opened from home with a code, that code is bound first.
        val isHome = intent.getBooleanExtra("isHome",false)
        val inviteCodeOld = intent.getStringExtra("inviteCode")
        if(isHome){
            if (inviteCodeOld!=null){
                bindInviteCode(inviteCodeOld)
            }else{
                // A home launch without a code only shows this toast; task info is still loaded
                // below.
                toast("邀请码为空")
            }
        }
        getInviteTaskInfo()


        // createNotice reads noticeLayout's width and height, which are 0 before layout, so the
        // notice loop starts a second later.
        binding.layout_2.postDelayed(Runnable {
            startHorizontalNotice()
        },1000)

        // Posted so imageView2 has its measured size before pivots are set; it is first shrunk to
        // 0.7 about its right edge.
        binding.imageView2.post {
            startScaleRight(binding.imageView2,1.0f,0.7f)
            // Replays the 1.0 to 0.7 shrink on imageView2 every 2000 ms; each run also sets
            // isScale for about 800 ms, which blocks image clicks. onDestroy clears mHandler to
            // end the loop.
            mRunnable = object : Runnable {
                override fun run() {
                    startScaleAnimationLeft(binding.imageView2,1.0f,0.7f,0)
                    mHandler.postDelayed(mRunnable!!,2000)
                }
            }
            mHandler.post(mRunnable!!)
        }
        // This is read only later in initInviteRecord, which runs after the network responses
        // resume on the main thread, so setting it after the fetch was launched is early enough.
        isShowInvite = intent.getBooleanExtra("isShowInvite",false)

    }

    /**
     * Shows the loading dialog and hides it in finally, whether the call succeeds, fails or
     * throws; a success hands the result to handleInviteTaskInfo, and a failure leaves the screen
     * as it was.
     */
    private fun getInviteTaskInfo() {
        showLoadingDialog()
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.getInstance().apiService.getInviteTaskInfo(taskId,Constant.uid)
                if (response.success) {
                    handleInviteTaskInfo(response.result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Applies task info to the screen and starts both dependent fetches. It is also called again
     * after startNextTask succeeds, so the code, days left and status are refreshed each round.
     */
    private fun handleInviteTaskInfo(inviteCode: InviteTaskInfo) {
        this.inviteCode = inviteCode.inviteCode
        binding.inviteCodeTv.text = this.inviteCode
        val daysRemaining = TimeUtils.calculateDaysRemaining(inviteCode.expireTime)
        binding.endTimeTv.text = "距本轮活动结束还有${daysRemaining}天"
        inviteStatus = inviteCode.status
        // With status 0 the main button starts the next round (see wxInviteTv's click handler) and
        // the tips icon is hidden.
        if(inviteCode.status == 0){//0是未开启
            binding.inviteTv.text = "开启下一论邀请任务"
            binding.inviteTipsIv.visibility = View.GONE
        }else{
            binding.inviteTv.text = "微信邀请好友"
            binding.inviteTipsIv.visibility = View.VISIBLE
            // Starts an endless 300 ms pulse on the button; each refresh with a nonzero status
            // starts another AnimatorSet on the same view.
            startScaleAnimation(binding.wxInviteTv, 1.05f)
        }

        userTaskId = inviteCode.userTaskId
        // userTaskId is stored in the field first because initInviteRecord and getInviteRewardList
        // read the field rather than a parameter.
        getInviteRecord(userTaskId)
        getInviteRewardList(0)
    }

    /**
     * Records load without a loading dialog; failures are only logged.
     */
    private fun getInviteRecord(taskId: String) {
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.getInstance().apiService.getInviteRecord(taskId)
                if (response.success) {
                    initInviteRecord(response.result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Marks one reward slot per invite record, in order, and caps the count at the number of
     * slots. For example, 7 records light slots 0 to 4 and set invitedNum to 5; an empty list
     * resets the count to 0 but leaves slot colours already set untouched.
     */
    internal fun initInviteRecord(result: List<InviteRecordBean>) {
        invitedNum = 0
        result.forEachIndexed { index, _ ->
            if (index < layoutList.size) {
                invitedNum += 1
                // The fifth slot (index 4) has its own background; the other slots share one.
                layoutList[index].setBackgroundResource(if (index == 4) R.mipmap.bg_invite_user_hongbao4 else R.mipmap.bg_invite_user_hongbao3)
                moneyTvList[index].setTextColor(resources.getColor(R.color.checked_red))
                yuanTvList[index].setTextColor(resources.getColor(R.color.checked_red))
            }
        }
        binding.myInviteNumTv.text = invitedNum.toString()

        // Fetches type-0 reward records to find registration rewards that have not yet been
        // announced on this device.
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.getInstance().apiService.getInviteRewardRecord(userTaskId,0)
                if (response.success) {
                    val result = response.result
                    for(i in result.indices){
                        val inviteRecordBean = result[i]
                        // Only records whose source is the registration label queue a dialog; a
                        // record already seen has its id stored under "invitedCashId-" plus the
                        // id.
                        if(inviteRecordBean.rewardSource=="注册"){
                            val sharedPreferencesHelper = SharedPreferencesHelper(this@InviteUserCashActivity)
                            val invitedCash = sharedPreferencesHelper.getString("invitedCashId-"+inviteRecordBean.id)?:""
                            if(invitedCash.isEmpty()){
                                addToInviteSuccessQueue(inviteRecordBean)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Waits a second and shows the invite dialog only if the activity is at least STARTED, so
        // nothing opens over a backgrounded screen.
        if(isShowInvite){
            lifecycleScope.launch {
                delay(1000)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    showInviteUserDialog()
                }
            }
        }
    }

    /**
     * Every new item goes through processInviteSuccessQueue, which does nothing while a dialog is
     * open; the dismiss listener later pulls the next one.
     */
    private fun addToInviteSuccessQueue(inviteRecordBean: InviteRewardBean) {
        inviteSuccessQueue.add(inviteRecordBean)
        processInviteSuccessQueue()
    }

    /**
     * Removes items from the front, so rewards are announced in the order they were added.
     */
    private fun processInviteSuccessQueue() {
        if (!isDialogShowing && inviteSuccessQueue.isNotEmpty()) {
            isDialogShowing = true
            val inviteRecordBean = inviteSuccessQueue.removeAt(0)
            val dialog = InviteUserCashSuccessDialog(this,inviteRecordBean.invitedUserName,inviteRecordBean.rewardCount).apply {
                setOnDismissListener {
                    isDialogShowing = false
                    processInviteSuccessQueue() // 显示下一个 dialog
                }
            }
            dialog.show()
            val sharedPreferencesHelper = SharedPreferencesHelper(this)
            // The id is saved when the dialog is shown, not when it is dismissed, so a reward is
            // treated as announced even if the screen closes while its dialog is open.
            sharedPreferencesHelper.putString("invitedCashId-"+inviteRecordBean.id,inviteRecordBean.id)
        }
    }

    /**
     * With type 0 it totals the rewards whose rewardType is 3 into myRewardNumTv; other types are
     * fetched but their results are not used here.
     */
    private fun getInviteRewardList(type : Int) {
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.getInstance().apiService.getInviteRewardRecord(userTaskId,type)
                if (response.success) {
                    if(type == 0){
                        var allAmount = 0
                        for(i in response.result.indices){
                            if(response.result[i].rewardType == 3){
                                // Integer division per record: rewardCounts of 150 and 250 add 1 +
                                // 2 = 3, not 4.
                                allAmount = allAmount + (response.result[i].rewardCount/100)
                            }
                        }
                        binding.myRewardNumTv.text = allAmount.toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }finally {
                // Also dismisses the loading dialog that getInviteTaskInfo showed, since this
                // fetch is started from its success path.
                dismissLoadingDialog()
            }
        }
    }

    private fun clickListener() {
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.ruleTv.setOnClickListener {
            InviteUserTipsDialog(this).show()
        }
        // Tapping the small left image enlarges it about its left edge and shrinks the right
        // image, then hands clickability to the right image; taps during a running scale are
        // ignored.
        binding.imageView1.setOnClickListener {
            if(isScale){
                return@setOnClickListener
            }
            if(!isCanLeftClick){
                return@setOnClickListener
            }
            startScaleAnimationLeft(binding.imageView1,0.7f,1f,1)
            startScaleAnimationRight(binding.imageView2,1f,0.7f)
            isCanLeftClick = false
            isCanRightClick = true
        }
        binding.imageView2.setOnClickListener {
            if(isScale){
                return@setOnClickListener
            }
            if(!isCanRightClick){
                return@setOnClickListener
            }
            startScaleAnimationLeft(binding.imageView1,1f,0.7f,0)
            startScaleAnimationRight(binding.imageView2,0.7f,1f)
            isCanLeftClick = true
            isCanRightClick = false
        }
        binding.copyTv.setOnClickListener {
            copyInviteCodeToClipboard(inviteCode)
        }
        binding.inputCodeTv.setOnClickListener {
            showInputCodeDialog()
        }
        binding.wxLayout.setOnClickListener {
            showInviteUserDialog()
        }
        binding.scanLayout.setOnClickListener {
            showInviteUserDialog()
        }
        binding.wxInviteTv.setOnClickListener {
            // The same button either starts the next round (status 0) or opens the invite dialog.
            if(inviteStatus == 0){
                startNextTask()
            }else{
                showInviteUserDialog()
            }
        }
    }

    /**
     * On success the task info is fetched again, which shows and hides its own loading dialog and
     * reapplies status and code.
     */
    private fun startNextTask() {
        showLoadingDialog()
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.getInstance().apiService.startNextInviteTask(taskId,Constant.uid)
                if (response.success) {
                    //重新获取任务信息
                    getInviteTaskInfo()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Rebuilds the dialog on every call with the current inviteCode, which is empty until task
     * info loads.
     */
    internal fun showInviteUserDialog() {
        if(invitedNum>=5){
            toast("您已获得全部奖励，请耐心等待下一轮活动")
            return
        }
        inviteUserDialog = InviteUserDialog(this,inviteCode, 1)
        inviteUserDialog?.show()
        // The scan callback is attached after show(); the scan result comes back through
        // onActivityResult with REQUEST_CODE_SCAN_ONE.
        inviteUserDialog?.onScanEvent = {
            scan()
        }
    }

    private fun scan() {
        try {
            // Exceptions from starting the scanner are caught and only logged, so a failed start
            // leaves the screen as it was.
            ScanUtil.startScan(
                this@InviteUserCashActivity,
                REQUEST_CODE_SCAN_ONE,
                HmsScanAnalyzerOptions.Creator().setViewType(1).create()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showInputCodeDialog() {
        inputInviteCodeDialog = InputInviteCodeDialog(this,inviteCode)
        inputInviteCodeDialog?.show()
        // A confirmed code starts the same lookup chain used for scanned codes.
        inputInviteCodeDialog?.onConfirmClick = { etInviteCode ->
            getInviteTaskInfoByInviteCode(etInviteCode)
        }
    }

    private fun getInviteTaskInfoByInviteCode(etInviteCode: String) {
        // Lookup, task list and bind run in that order, each only after the previous call
        // succeeds (GetInviteTaskInfoBlock, GetInviteTaskListBlock, BindInviteCodeBlock).
        showLoadingDialog()
        lifecycleScope.launch { getInviteTaskInfoBlock(etInviteCode) }
    }

    internal fun getInviteTaskList(taskId: String, etInviteCode: String) {
        lifecycleScope.launch { getInviteTaskListBlock(taskId, etInviteCode) }
    }

    internal fun bindInviteCode(etInviteCode: String) {
        lifecycleScope.launch { bindInviteCodeBlock(etInviteCode) }
    }

    /**
     * Copies the code as plain text under the label "Invite Code" and always toasts success, even
     * when inviteCode is still empty.
     */
    private fun copyInviteCodeToClipboard(inviteCode: String) {
        val manager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager;
        val clip = ClipData.newPlainText("Invite Code", inviteCode);
        manager.setPrimaryClip(clip);
        toast("复制成功")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans and results without data are ignored silently; only request code
        // REQUEST_CODE_SCAN_ONE is handled.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CODE_SCAN_ONE -> {
                    // Import the package and then use the parameter HmsScan.
                    val obj = data.getParcelableExtra<HmsScan>(ScanUtil.RESULT)
                    if (obj != null) {
                        try {
                            Logging@ run {
                                L.e("TAG", "扫码成功：" + obj.originalValue)
                            }
                            val uri = Uri.parse(obj.originalValue)
                            // 获取渠道号
                            val channelId = uri.getQueryParameter("channelId").toString()
                            // 获取邀请码
                            val inviteCodeNew = uri.getQueryParameter("inviteCode").toString()
                            // Only codes tagged with this channel are accepted, and the user's own
                            // code is rejected; a value that fails to parse shows the same error
                            // toast as a wrong channel.
                            if(channelId == "juHaiShortDrama"){
                                if(inviteCodeNew == inviteCode){
                                    toast("不能为自己助力哦，试试为其他朋友助力")
                                }else{
                                    getInviteTaskInfoByInviteCode(inviteCodeNew)
                                }
                            }else{
                                toast("扫码失败，二维码内容有误")
                            }
                        } catch (e: Exception) {
                            toast("扫码失败，二维码内容有误")
                            e.printStackTrace()
                        }
                    } else {
                        toast("扫码失败")
                    }
                }
            }
        }
    }
    /**
     * Starts true so the first tap on the shrunken right image enlarges it.
     */
    private var isCanRightClick = true
    private fun addScrollListener() {
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val alpha = scrollY.toFloat() / 500
            binding.topBackground.alpha = alpha.coerceIn(0f, 1f)
            binding.topBackground.visibility = if (alpha > 0f) View.VISIBLE else View.GONE
        }
    }


    /**
     * Parallel lists filled in onCreate in slot order 1 to 5; initInviteRecord indexes all three
     * with the same record index.
     */
    private val layoutList = ArrayList<LinearLayout>()
    private val moneyTvList = ArrayList<TextView>()
    private val yuanTvList = ArrayList<TextView>()

    /**
     * Request code that ties the HMS scan result back to this screen in onActivityResult.
     */
    private val REQUEST_CODE_SCAN_ONE = 10011
    internal val mHandler = Handler(Looper.getMainLooper())

    private val inviteSuccessQueue = ArrayList<InviteRewardBean>()
    private val random = Random()
    private val noticePool = mutableListOf<View>()
    /**
     * Amounts picked at random for the scrolling notice text.
     */
    private val list = arrayListOf("10","15","20","25","30","39")

    private fun startHorizontalNotice() {
        generateRedPackets()
    }
    /**
     * Reschedules itself on layout_2 every 2000 to 2999 ms, since nextInt(1000) returns 0 to 999.
     */
    private fun generateRedPackets() {
        createNotice()
        binding.layout_2.postDelayed({
            generateRedPackets()
        }, random.nextInt(1000) + 2000L) // 2000ms 到 3000ms 后生成下一个红包
    }

    private fun createNotice() {
        // Reuses the last pooled view if one exists, otherwise inflates a new notice without a
        // parent so it can be added below.
        val notice = if (noticePool.isNotEmpty()) {
            noticePool.removeAt(noticePool.size - 1)
        } else {
            val view = layoutInflater.inflate(R.layout.layout_invite_user_cash_notice, null)
            view
        }
        val textView = notice.findViewById<TextView>(R.id.textView)
        val phoneNumber = MobilUtil.getRandomPhoneNumber()
        val money = list[random.nextInt(list.size)]
        textView.text = "${phoneNumber}已获得${money}元"
        binding.noticeLayout.addView(notice)

        // Start at the right edge with a random vertical position
        val layoutWidth = binding.noticeLayout.width
        val layoutHeight = binding.noticeLayout.height

        //文字图标高度 需要预留出
        val textIconHeight = AbScreenUtils.dp2px(this,32f)
        // Keeps 32 dp free at the bottom so the notice fits; nextInt needs a positive bound, so
        // noticeLayout must be taller than 32 dp. For example, a height of 300 px and 32 dp of 96
        // px gives a Y from 0 to 203.
        val randomY = random.nextInt(layoutHeight - textIconHeight).toFloat()
        notice.translationX = layoutWidth.toFloat()
        notice.translationY = randomY

        // Scroll the notice from right to left
        startFallingAnimation(notice)
    }

    private fun startFallingAnimation(redPacket: View) {
        // Each notice takes 5000 to 6999 ms to cross, so notices move at different speeds and can
        // overlap.
        val duration = random.nextInt(2000)+5000L

        // Moves from the layout's right edge to 200 dp past the left edge, so the notice is off
        // screen before it is removed.
        val animator = ObjectAnimator.ofFloat(
            redPacket,
            "translationX",
            binding.noticeLayout.width.toFloat(),
            -AbScreenUtils.dp2px(this,200f).toFloat()
        )
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // Removing the view at the end keeps noticeLayout from filling up with finished
                // notices.
                binding.noticeLayout.removeView(redPacket)
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
        animator.start()
    }

    private var mRunnable: Runnable? = null

    /**
     * Stops the repeating image runnable; callbacks posted on views with postDelayed are not on
     * mHandler and are not cleared here.
     */
    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * Sets the end scale at once, with no animation, pivoting on the right edge and vertical
     * centre.
     */
    private fun startScaleRight(imageView: View, startScale: Float, endScale: Float) {
        imageView.post {
            imageView.pivotX = imageView.width.toFloat()
            imageView.pivotY = imageView.height.toFloat() / 2
            imageView.scaleX = endScale
            imageView.scaleY = endScale
        }
    }
    /**
     * Scales about the left edge; at half progress the image picked by type comes to the front,
     * with type 1 for imageView1 and any other value for imageView2, so the growing image overlaps
     * the other one midway.
     */
    private fun startScaleAnimationLeft(imageView: View, startScale: Float, endScale: Float, type: Int) {
        imageView.post {
            imageView.pivotX = 0f
            imageView.pivotY = imageView.height.toFloat() / 2
            val scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", startScale, endScale)
            val scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", startScale, endScale)
            scaleX.duration = 800  // Adjust as needed
            scaleY.duration = 800  // Adjust as needed
            scaleX.interpolator = AccelerateDecelerateInterpolator()
            scaleY.interpolator = AccelerateDecelerateInterpolator()
            var isMove = false
            // Use addUpdateListener to track animation progress
            scaleX.addUpdateListener { animation ->
                isScale = true
                val progress = animation.animatedFraction
                // Check if the animation is halfway
                if (progress >= 0.5f && !isMove) {
                    isMove = true
                    // Animation is halfway, set zIndex
                    if (type == 1){
                        binding.imageView1.bringToFront()
                    }else{
                        binding.imageView2.bringToFront()
                    }
                }
                if (progress >= 1f){
                    isScale = false
                }
            }
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleX, scaleY)
            animatorSet.start()
        }
    }
    //右 移动
    private fun startScaleAnimationRight(imageView: View, startScale: Float, endScale: Float) {
        // Mirror of startScaleAnimationLeft, pivoting on the right edge; it changes isScale but
        // never changes the view order.
        imageView.post {
            imageView.pivotX = imageView.width.toFloat()
            imageView.pivotY = imageView.height.toFloat() / 2
            val scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", startScale, endScale)
            val scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", startScale, endScale)
            scaleX.duration = 800  // Adjust as needed
            scaleY.duration = 800  // Adjust as needed
            scaleX.interpolator = AccelerateDecelerateInterpolator()
            scaleY.interpolator = AccelerateDecelerateInterpolator()
            var isMove = false
            // Use addUpdateListener to track animation progress
            scaleX.addUpdateListener { animation ->
                isScale = true
                val progress = animation.animatedFraction
                // Check if the animation is halfway
                if (progress >= 0.5f && !isMove) {
                    isMove = true
                }
                if (progress >= 1f){
                    isScale = false
                }
            }
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleX, scaleY)
            animatorSet.start()
        }
    }

    /**
     * Pulses the view between 1.0 and scaleEndValue endlessly, reversing every 300 ms, for example
     * 1.0 to 1.05 and back.
     */
    private fun startScaleAnimation(imageView: View, scaleEndValue: Float) {
        val scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, scaleEndValue)
        val scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, scaleEndValue)
        scaleX.duration = 300  // Adjust as needed
        scaleY.duration = 300  // Adjust as needed
        scaleX.interpolator = AccelerateDecelerateInterpolator()
        scaleY.interpolator = AccelerateDecelerateInterpolator()
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        scaleX.repeatMode = ObjectAnimator.REVERSE
        scaleY.repeatMode = ObjectAnimator.REVERSE
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
    }
}
