/*
 * Drives the invite-friends-for-membership screen. It loads the invite task for the taskId extra
 * and the current uid, then shows the user's own code and the days left. It chains requests for
 * the invite record and the reward list, which fill five avatar slots and the reward counters.
 * Registration rewards that have no stored "invitedId-" marker are queued and shown one success
 * dialog at a time. A code that is typed in or scanned is looked up as a task, which is then
 * either bound directly or opened in InviteUserCashActivity. inviteStatus, invitedNum, inviteCode
 * and userTaskId are set by the loaded task and read later by click handlers, so those handlers
 * see their defaults until the first load succeeds.
 */
package com.telmelio.duanjuapp.coins.inviteuser.getvip

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.coins.bean.InviteRecordBean
import com.telmelio.duanjuapp.coins.bean.InviteRewardBean
import com.telmelio.duanjuapp.coins.bean.InviteRewardConfig
import com.telmelio.duanjuapp.coins.bean.InviteTaskBean
import com.telmelio.duanjuapp.coins.bean.InviteTaskInfo
import com.telmelio.duanjuapp.coins.coinexchange.CoinExchangeFlipperBannerAdapter
import com.telmelio.duanjuapp.coins.inviteuser.InputInviteCodeDialog
import com.telmelio.duanjuapp.coins.inviteuser.InviteUserDialog
import com.telmelio.duanjuapp.coins.inviteuser.InviteUserTipsDialog
import com.telmelio.duanjuapp.coins.inviteuser.cash.InviteUserCashActivity
import com.telmelio.duanjuapp.databinding.ActivityInviteUserBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MobilUtil
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.TimeUtils

import kotlinx.coroutines.launch

/**
 * @Description 邀请好友获取VIP
 */
class InviteUserActivity : BaseActivity() {

    /**
     * Inflated in onCreate before any listener or request is set up; every view access goes
     * through it.
     */
    private lateinit var binding: ActivityInviteUserBinding
    /**
     * Holds the most recently shown input dialog so bindInviteCode can dismiss it after a success
     * or a 450/451 response.
     */
    var inputInviteCodeDialog: InputInviteCodeDialog? = null
    /**
     * Holds the most recently shown share dialog, for the same dismissal in bindInviteCode.
     */
    var inviteUserDialog: InviteUserDialog? = null
    /**
     * Count of filled avatar slots, capped at the size of headIvList (five). showInviteUserDialog
     * refuses to open once it reaches 5.
     */
    private var invitedNum = 0
    /**
     * Guards the success queue so at most one InviteUserSuccessDialog is visible. It is cleared
     * one second after that dialog is dismissed.
     */
    private var isDialogShowing = false

    /**
     * Passed to ScanUtil.startScan and matched again in onActivityResult to recognise the scan
     * result.
     */
    private val REQUEST_CODE_SCAN_ONE = 10011//扫码

    /**
     * Taken from the launching intent and sent with Constant.uid to the task-info and next-round
     * requests.
     */
    private var taskId = ""
    /**
     * The user's own code, filled from the task info. It is displayed, copied, passed to both
     * dialogs, and compared with scanned codes to block self-invites. It stays empty until the
     * first load succeeds.
     */
    private var inviteCode = ""

    // 当前邀请人任务ID
    private var userTaskId = ""

    /**
     * Five avatar views in slot order. Record i from the server maps to view i.
     */
    private val headIvList = java.util.ArrayList<ImageView>()

    /**
     * 邀请任务状态，0 表示需开启下一轮
     */
    private var inviteStatus = -1

    /**
     * The avatars are added to headIvList before getInviteTaskInfo starts, because its response
     * path reaches initInviteRecord, which indexes that list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowFullScreen(binding.root)

        taskId = intent.getStringExtra("taskId") ?: ""

        clickListener()
        addScrollListener()
        headIvList.add(binding.headIv1)
        headIvList.add(binding.headIv2)
        headIvList.add(binding.headIv3)
        headIvList.add(binding.headIv4)
        headIvList.add(binding.headIv5)
        getInviteTaskInfo()

        initFlipperBanner()

        // With isHome set, the inviteCode extra is bound at once. This local val shadows the
        // inviteCode field, so the field is left unchanged.
        val isHome = intent.getBooleanExtra("isHome", false)
        val inviteCode = intent.getStringExtra("inviteCode")
        if (isHome) {
            if (inviteCode != null) {
                bindInviteCode(inviteCode)
            } else {
                toast("邀请码为空")
            }
        }
    }

    /**
     * The banner is not driven by the user (swiping is disabled); it steps through the lines on
     * its own with scrollTime 1500.
     */
    private fun initFlipperBanner() {
        binding.viewFlipperBanner.setOrientation(1)
        val viewPager2 = binding.viewFlipperBanner.viewPager2
        viewPager2.isUserInputEnabled = false
        binding.viewFlipperBanner.scrollTime = 1500
        val list = ArrayList<String>()
        // 0..10 is inclusive, so the banner gets 11 lines, each built from a random phone number.
        for (i in 0..10) {
            list.add("${MobilUtil.getRandomPhoneNumber()}已领取1天会员")
        }
        val adapter = CoinExchangeFlipperBannerAdapter(list)
        binding.viewFlipperBanner.setAdapter(adapter)
    }

    /**
     * 获取邀请任务信息
     */
    private fun getInviteTaskInfo() {
        // The loading dialog is dismissed in finally on success, failure or exception. The nested
        // requests run in their own coroutines and are not covered by it.
        showLoadingDialog()
        lifecycleScope.launch {
            try {
                val data =
                    RetrofitClient.getInstance().apiService.getInviteTaskInfo(taskId, Constant.uid)
                if (data.success) {
                    // If the result is not an InviteTaskInfo, the cast throws. The catch below
                    // swallows that and leaves the views as they were.
                    val inviteTaskInfo = data.result as InviteTaskInfo
                    inviteCode = inviteTaskInfo.inviteCode
                    binding.inviteCodeTv.text = inviteCode

                    val endTime = inviteTaskInfo.expireTime
                    val timeUtils = TimeUtils.calculateDaysRemaining(endTime)
                    binding.endTimeTv.text = "距本轮活动结束还有${timeUtils}天"

                    // 是否开启下一轮邀请任务
                    inviteStatus = inviteTaskInfo.status
                    if (inviteTaskInfo.status == 0) {//0，开启下一轮
                        binding.inviteTv.text = "开启下一论邀请任务"
                        binding.inviteTipsTv.visibility = View.GONE
                    }

                    // userTaskId must be set here, before getInviteRecord and getInviteRewardList
                    // start, because both reward requests read this field.
                    this@InviteUserActivity.userTaskId = inviteTaskInfo.userTaskId
                    getInviteRecord(inviteTaskInfo.userTaskId)

                    // Called with the default false, so no dialog appears; only myVipNumTv is
                    // updated.
                    getInviteRewardList()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * 获取邀请记录
     */
    private fun getInviteRecord(id: String) {
        lifecycleScope.launch {
            try {
                val data = RetrofitClient.getInstance().apiService.getInviteRecord(id)
                if (data.success) {
                    // An unchecked cast; a wrongly shaped result fails when its elements are used
                    // and is caught below.
                    val inviteRecordBeanList = data.result as List<InviteRecordBean>
                    initInviteRecord(inviteRecordBeanList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Example: 3 records fill slots 0–2 with the head image, set invitedNum to 3 and rewardNum to
     * 30, and give slots 3 and 4 a click that opens the share dialog. With 7 records only five
     * count, so rewardNum is 50. myVipNumTv may later be overwritten by getInviteRewardList's sum,
     * depending on which request finishes last.
     */
    fun initInviteRecord(inviteRecordBeanList: List<InviteRecordBean>) {
        invitedNum = 0
        var rewardNum = 0
        inviteRecordBeanList.forEachIndexed { index, inviteRecordBean ->
            if (index < headIvList.size) {
                invitedNum++
                headIvList[index].setImageResource(R.mipmap.ic_head_man)
                rewardNum += 10
            }
        }
        // Listeners are only attached to slots at or beyond invitedNum; no listener is removed
        // here.
        for (i in 0 until headIvList.size) {
            if (i >= invitedNum) {
                headIvList[i].setOnClickListener {
                    showInviteUserDialog()
                }
            }
        }
        binding.myRewardNumTv.text = rewardNum.toString()
        binding.myVipNumTv.text = rewardNum.toString()

        lifecycleScope.launch {
            try {
                val userId = 0
                val data =
                    RetrofitClient.getInstance().apiService.getInviteRewardRecord(userTaskId, userId)
                if (data.success) {
                    val inviteRewardBeanList = data.result as List<InviteRewardBean>
                    for (i in inviteRewardBeanList.indices) {
                        // Only rewards whose source is "注册" are queued, and only when no
                        // "invitedId-" entry is stored for that reward id.
                        if (inviteRewardBeanList[i].rewardSource == "注册") {
                            val id = SharedPreferencesHelper(this@InviteUserActivity).getString("invitedId-" + inviteRewardBeanList[i].id)
                            if (id.isEmpty()) {
                                addToInviteSuccessQueue(inviteRewardBeanList[i])
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 处理邀请成功对话框队列
     */
    private val inviteSuccessQueue = ArrayList<InviteRewardBean>()
    /**
     * Appends the reward and tries to show it at once. If a dialog is already up, the item just
     * waits in the list.
     */
    private fun addToInviteSuccessQueue(inviteRewardBean: InviteRewardBean) {
        inviteSuccessQueue.add(inviteRewardBean)
        processInviteSuccessQueue()
    }

    /**
     * The queue is first in, first out. With three queued rewards, the first shows immediately,
     * the second one second after the first is dismissed, and the third one second after that.
     */
    private fun processInviteSuccessQueue() {
        if (!isDialogShowing && inviteSuccessQueue.isNotEmpty()) {
            isDialogShowing = true
            val inviteRewardBean = inviteSuccessQueue.removeAt(0)
            // A null invitedUserName is passed as an empty name.
            val dialog = InviteUserSuccessDialog(this, inviteRewardBean.invitedUserName?:"")
            dialog.setOnDismissListener {
                // isDialogShowing stays true during the one-second delay, so rewards added in that
                // gap are queued rather than shown.
                Handler(Looper.getMainLooper()).postDelayed({
                    isDialogShowing = false
                    processInviteSuccessQueue()
                }, 1000) // 1秒后处理下一个对话框
            }
            dialog.show()
            // The marker is written as soon as the dialog is shown, not when it is dismissed.
            SharedPreferencesHelper(this).putString("invitedId-" + inviteRewardBean.id, inviteRewardBean.id)
        }
    }

    /**
     * Sets up a horizontal list with 11 empty URL strings for InviteUserTaskAdapter.
     */
    private fun initAdapter() {
        val imgUrlList = ArrayList<String>()
        for (i in 0..10) {
            imgUrlList.add("")
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        val adapter = InviteUserTaskAdapter(this, imgUrlList)
        binding.recyclerView.adapter = adapter
    }

    private fun clickListener() {
        binding.backIv.setOnClickListener {
            finish()
        }
        // Status 0 means a finished round: the button starts the next one. Any other status,
        // including -1 before loading, opens the share dialog.
        binding.inviteTv.setOnClickListener {
            if (inviteStatus == 0) {
                startNextTask()
            } else {
                showInviteUserDialog()
            }
        }
        // The wx and scan entries both open the same share dialog; scanning itself starts from
        // that dialog's onScanEvent.
        binding.wxLayout.setOnClickListener {
            showInviteUserDialog()
        }
        binding.scanLayout.setOnClickListener {
            showInviteUserDialog()
        }

        // 规则
        binding.ruleTv.setOnClickListener {
            InviteUserTipsDialog(this).show()
        }
        // 提示说明
        binding.inviteTipsTv.setOnClickListener {
            InviteUserTipsDialog(this).show()
        }
        // 查看详情
        binding.rewardDetailsTv.setOnClickListener {
            // true shows the loading dialog and the reward-detail dialog, and also refreshes
            // myVipNumTv.
            getInviteRewardList(true)
        }
        // 复制邀请码
        binding.copyTv.setOnClickListener {
            copyInviteCodeToClipboard(inviteCode)
        }
        // 输入邀请码
        binding.inputCodeTv.setOnClickListener {
            showInputCodeDialog()
        }
    }

    /**
     * 开启下一轮邀请
     */
    private fun startNextTask() {
        // On success the whole task is reloaded, which refreshes inviteStatus, the button label,
        // the avatars and the counters. A failure is only logged.
        lifecycleScope.launch {
            try {
                val data =
                    RetrofitClient.getInstance().apiService.startNextInviteTask(
                        taskId,
                        Constant.uid
                    )
                if (data.success) {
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
     * 获取邀请奖励记录
     * @param isShowDialog 是否显示邀请奖励明细列表对话框
     */
    private fun getInviteRewardList(isShowDialog: Boolean = false) {
        // The loading dialog is shown only in dialog mode, but finally dismisses it in both modes.
        if (isShowDialog) {
            showLoadingDialog()
        }
        lifecycleScope.launch {
            try {
                val userId = 0
                val data =
                    RetrofitClient.getInstance().apiService.getInviteRewardRecord(userTaskId, userId)
                if (data.success) {
                    if (isShowDialog) {
                        InviteRewardDialog(this@InviteUserActivity, data.result as List<InviteRewardBean>).show()
                    }
                    // Sums rewardCount over entries with rewardType 2. Example: counts 1 (type 2),
                    // 10 (type 1) and 1 (type 2) give 2.
                    var rewardNum = 0
                    val inviteRewardBeanList = data.result as List<InviteRewardBean>
                    inviteRewardBeanList.forEach {
                        if (it.rewardType == 2) {
                            rewardNum += it.rewardCount
                        }
                    }
                    binding.myVipNumTv.text = rewardNum.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * 输入邀请码
     */
    private fun showInputCodeDialog() {
        // The own code is passed in, and the confirm callback, set after show, runs the lookup
        // with the entered code.
        val inputInviteCodeDialog = InputInviteCodeDialog(this, inviteCode)
        this.inputInviteCodeDialog = inputInviteCodeDialog
        inputInviteCodeDialog.show()
        inputInviteCodeDialog.onConfirmClick = {
            getInviteTaskInfoByInviteCode(it)
        }
    }

    /**
     * Shows loading for the whole lookup chain. Each path dismisses it, either here, in
     * getInviteTaskList, or in bindInviteCode's finally.
     */
    private fun getInviteTaskInfoByInviteCode(code: String) {
        showLoadingDialog()
        lifecycleScope.launch {
            try {
                val data = RetrofitClient.getInstance().apiService.getInviteTaskInfoByInviteCode(code)
                if (data.success) {
                    // A success with no result is treated as an invalid code.
                    if (data.result == null) {
                        toast("请填写或扫描正确的邀请码")
                        dismissLoadingDialog()
                    } else {
                        getInviteTaskList((data.result as InviteTaskInfo).taskId, code)
                    }
                } else {
                    toast(data.message)
                    dismissLoadingDialog()
                }
            } catch (e: Exception) {
                toast("操作失败，请重试")
                dismissLoadingDialog()
                e.printStackTrace()
            }
        }
    }

    fun getInviteTaskList(taskId: String, inviteCode: String) {
        lifecycleScope.launch {
            try {
                val data =
                    RetrofitClient.getInstance().apiService.getInviteTaskList(Constant.uid)
                // Needs both success and a non-empty task list; otherwise the generic failure
                // toast is shown.
                if (data.success && !(data.result as List<InviteTaskBean>?).isNullOrEmpty()) {
                    // 检查任务是否存在
                    val bean = (data.result as List<InviteTaskBean>).find { it.id == taskId }?.apply {
                        inviteType = 1
                    }
                    if (bean != null) {
                        // 是否为会员任务
                        if (bean.inviteRewardConfig.contains("\"rewardType\": 2") && bean.inviteRewardConfig.contains(
                                "\"completeCondition\": 1"
                            )
                        ) {
                            bindInviteCode(inviteCode)
                            return@launch
                        }
                        // 是否为会员活动
                        if (bean.userLimit == 1) {
                            val userInfo = UserInfoCache.getCache(mContext)
                            if (userInfo != null && userInfo.membershipStatus == 1) {
                                val intent = Intent(mContext, InviteUserCashActivity::class.java)
                                intent.putExtra("taskId", taskId)
                                intent.putExtra("inviteCode", inviteCode)
                                intent.putExtra("isHome", true)
                                startActivity(intent)
                            } else {
                                toast("该任务为会员可用")
                            }
                        } else {
                            val intent = Intent(mContext, InviteUserCashActivity::class.java)
                            intent.putExtra("taskId", taskId)
                            intent.putExtra("inviteCode", inviteCode)
                            intent.putExtra("isHome", true)
                            startActivity(intent)
                        }
                        dismissLoadingDialog()
                        return@launch
                    }
                    toast("邀请任务不存在")
                    dismissLoadingDialog()
                } else {
                    toast("操作失败，请重试")
                    dismissLoadingDialog()
                }
            } catch (e: Exception) {
                toast("操作失败，请重试")
                dismissLoadingDialog()
                e.printStackTrace()
            }
        }
    }

    /**
     * On success, a null result gives a toast and a non-null result opens the failure dialog in
     * mode 1 with the config. Code 450 opens mode 2 with the config, or the default dialog if
     * there is no result. 451 opens the default dialog. Any other code only toasts the message and
     * leaves the open dialogs up.
     */
    fun bindInviteCode(code: String) {
        lifecycleScope.launch {
            try {
                val body = ApiService.BindInviteCodeBody(Constant.uid, code)
                val data = RetrofitClient.getInstance().apiService.bindInviteCode(body)
                if (data.success) {
                    inputInviteCodeDialog?.dismiss()
                    inviteUserDialog?.dismiss()
                    if (data.result == null) {
                        toast("为好友助力成功")
                    } else {
                        InviteUserFailureDialog(
                            this@InviteUserActivity,
                            1,
                            data.result as InviteRewardConfig
                        ).show()
                    }
                } else {
                    when (data.code) {
                        450 -> {
                            inputInviteCodeDialog?.dismiss()
                            inviteUserDialog?.dismiss()
                            if (data.result != null) {
                                InviteUserFailureDialog(
                                    this@InviteUserActivity,
                                    2,
                                    data.result as InviteRewardConfig
                                ).show()
                            } else {
                                InviteUserFailureDialog(this@InviteUserActivity).show()
                            }
                        }

                        451 -> {
                            inputInviteCodeDialog?.dismiss()
                            inviteUserDialog?.dismiss()
                            InviteUserFailureDialog(this@InviteUserActivity).show()
                        }

                        else -> {
                            toast(data.message)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                toast("请求失败，请重试")
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Blocks at 5 because only five avatar slots exist. The scan callback is attached after show
     * and starts scan().
     */
    private fun showInviteUserDialog() {
        if (invitedNum >= 5) {
            toast("您已获得全部奖励，请耐心等待下一轮活动")
            return
        }
        val dialog = InviteUserDialog(this, inviteCode, 0)
        inviteUserDialog = dialog
        dialog.show()
        dialog.onScanEvent = { scan() }
    }

    /**
     * 复制邀请码
     */
    private fun copyInviteCodeToClipboard(code: String) {
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label "Invite Code" is only the clip's description; the copied text is the code.
        val clip = ClipData.newPlainText("Invite Code", code)
        clipboard.setPrimaryClip(clip)
        toast("复制成功")
    }

    /**
     * The result comes back through onActivityResult under REQUEST_CODE_SCAN_ONE. A failure to
     * start the scanner is only logged.
     */
    private fun scan() {
        try {
            ScanUtil.startScan(
                this,
                REQUEST_CODE_SCAN_ONE,
                HmsScanAnalyzerOptions.Creator().setViewType(
                    1
                ).create()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //扫描结果回调
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CODE_SCAN_ONE -> {
                    val obj = data.getParcelableExtra<HmsScan>("SCAN_RESULT")
                    if (obj != null) {
                        try {
                            val url = obj.originalValue
                            L.e("TAG", "扫码成功：$url")
                            val uri = Uri.parse(url)
                            // The string template turns a missing query parameter into the text
                            // "null", so a QR code without channelId fails the channel check
                            // below.
                            val channelId = "${uri.getQueryParameter("channelId")}"
                            val inviteCode = "${uri.getQueryParameter("inviteCode")}"
                            // The channel must equal this literal. The user's own code is rejected
                            // before any request is made.
                            if (channelId == "juHaiShortDrama") {
                                if (inviteCode == this.inviteCode) {
                                    toast("不能为自己助力哦，试试为其他朋友助力")
                                } else {
                                    getInviteTaskInfoByInviteCode(inviteCode)
                                }
                            } else {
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
     * 添加页面滑动监听
     */
    private fun addScrollListener() {
        // i2 is the new vertical scroll offset. The alpha is i2/500, clamped to 0–1. Example: 250
        // gives 0.5, 600 gives 1, and 0 hides the background.
        binding.scrollView.setOnScrollChangeListener { nestedScrollView, i, i2, i3, i4 ->
            val topBackground = binding.topBackground
            val alpha = i2.toFloat() / 500
            topBackground.alpha = alpha.coerceIn(0f, 1f)
            topBackground.visibility = if (alpha > 0) View.VISIBLE else View.GONE
        }
    }
}
