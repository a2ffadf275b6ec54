/*
 * Shows a seven-day coin sign-in panel as a dialog that cannot be cancelled, built from a
 * CoinTaskDetail. It handles today's sign-in, make-up signing for earlier days and the
 * push-subscription switch. onCreateView copies the task id, ad id and day logs into fields.
 * onViewCreated then binds the seven day cells into parallel lists and calls initSignData, which
 * colours each cell against today's date and picks todayTaskLog. The main button's action follows
 * signTvType, which starts at 0 or -1 and moves to 2 or -1 after signInSuccess or a cancelled
 * permission prompt. Network calls run in lifecycleScope through suspend helpers that receive this
 * dialog.
 */
package com.telmelio.duanjuapp.coins.signin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.hjq.permissions.XXPermissions
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.base.BaseDialogFragment
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.databinding.DialogSignBinding
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.OpenVipActivity
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.TimeUtils
import com.telmelio.duanjuapp.widget.TipsDialog

import kotlinx.coroutines.launch

import me.jessyan.autosize.internal.CustomAdapt

import org.json.JSONObject

/**
 * Both constructor values have defaults, so the fragment can be built with no arguments.
 * supplementCostCount is only passed on to each ReSignDialog. CustomAdapt lets AutoSize scale this
 * dialog by the two overrides at the end of the class.
 */
class SignDialog(internal var coinTaskDetail:CoinTaskDetail = CoinTaskDetail(),internal val supplementCostCount:Int = 0) : BaseDialogFragment(),CustomAdapt {

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogSignBinding
    /**
     * Invoked by signInSuccess with the reward and the SignTask type value.
     */
    var onSignSuccess:((rewardCount:Int,taskType:Int)->Unit)?=null
    /**
     * Invoked from the main button when signTvType is 2, always with logId 1, right before the
     * dialog closes.
     */
    var onReSignSuccess:((rewardCount:Int,adId:String,logId:Int)->Unit)?=null
    /**
     * Set by initSignData when the log dated today has status 1. It is read once in onViewCreated
     * to choose the button's first state.
     */
    private var isTodaySign = false
    internal var id=""
    internal var adId = ""
    /**
     * These four lists are filled in onViewCreated so that index i is day i+1. initSignData
     * indexes them by each log's position in taskLogList.
     */
    private var coinTvList = arrayListOf<TextView>()
    private var signBgList = arrayListOf<ImageView>()
    private var dayTvList = arrayListOf<TextView>()
    private var allDaysLayouts =  arrayListOf<ConstraintLayout>()
    /**
     * Stays null when no log is dated today. Reward reads then fall back to 0 and the task id to
     * "".
     */
    internal var todayTaskLog:CoinTaskDetail.TaskLogListBean?=null
    internal var isAfterSignIn=false
    /**
     * Starts at 0, which means sign. onViewCreated sets it to -1 when today is already signed.
     */
    internal var signTvType=0
    /**
     * Holds the copied day logs. Position n pairs with the day cell at index n in the view lists
     * and with the make-up click for day n+1.
     */
    internal var taskLogList = arrayListOf<CoinTaskDetail.TaskLogListBean>()
    var onStartLogin:(()->Unit)?=null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding= DialogSignBinding.inflate(layoutInflater)
        // Null ids become "", so they can go straight into request bodies and ReSignDialog.
        id=coinTaskDetail.id?:""
        adId=coinTaskDetail.adId?:""
        if (coinTaskDetail.taskLogList!=null){
            taskLogList.addAll(coinTaskDetail.taskLogList!!)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full width, height fitted to content, centred. The transparent window background lets
        // the layout's own shape show.
        dialog?.window?.let {
            val attributes = it.attributes
            attributes.width =WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Back and outside touches do nothing. Only closeIv or a button path that calls dismiss
        // closes the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        coinTvList.add(binding.coinTv1)
        coinTvList.add(binding.coinTv2)
        coinTvList.add(binding.coinTv3)
        coinTvList.add(binding.coinTv4)
        coinTvList.add(binding.coinTv5)
        coinTvList.add(binding.coinTv6)
        coinTvList.add(binding.coinTv7)
        signBgList.add(binding.coinSignBg1)
        signBgList.add(binding.coinSignBg2)
        signBgList.add(binding.coinSignBg3)
        signBgList.add(binding.coinSignBg4)
        signBgList.add(binding.coinSignBg5)
        signBgList.add(binding.coinSignBg6)
        signBgList.add(binding.coinSignBg7)
        dayTvList.add(binding.dayTv1)
        dayTvList.add(binding.dayTv2)
        dayTvList.add(binding.dayTv3)
        dayTvList.add(binding.dayTv4)
        dayTvList.add(binding.dayTv5)
        dayTvList.add(binding.dayTv6)
        dayTvList.add(binding.dayTv7)
        allDaysLayouts.add(binding.day1Layout)
        allDaysLayouts.add(binding.day2Layout)
        allDaysLayouts.add(binding.day3Layout)
        allDaysLayouts.add(binding.day4Layout)
        allDaysLayouts.add(binding.day5Layout)
        allDaysLayouts.add(binding.day6Layout)
        allDaysLayouts.add(binding.day7Layout)
        // Hides cells that have no log but keeps their space. With 5 logs, indexes 5 and 6 (days 6
        // and 7) are hidden. With 7 or more logs the range is empty.
        for (index in taskLogList.size..<allDaysLayouts.size){
            allDaysLayouts[index].visibility= View.INVISIBLE
        }
        // Must run after the view lists are filled, because isTodaySign and todayTaskLog are read
        // right after it.
        initSignData()
        if (isTodaySign){
            signTvType=-1
            binding.signTv.text="明日再来哦"
            binding.todaySignIv.setImageResource(R.mipmap.ic_signed_today)
        }else{
            binding.signTv.text="立即签到 +"+todayTaskLog?.taskRewardCount+"金币"
            binding.todaySignIv.setImageResource(R.mipmap.ic_sign_today)
        }

        binding.closeIv.setOnClickListener {
            dismiss()
        }
        // The flag is the switch's new state. On: check notification permission and subscribe,
        // passing isAfterSignIn as the reward flag. Off: unsubscribe with no reward.
        binding.slideButton.setOnSlideButtonClickListener {
            if (it){
                showPermissionDialog(isAfterSignIn,todayTaskLog?.taskRewardCount?:0)

            }else{
                openOrClosePush(0,false,0)
            }
        }
        // Only days 1 to 6 get make-up handlers. Day n passes taskLogList[n-1] and n, and acts
        // only while that day's make-up marker is visible.
        binding.day1Layout.setOnClickListener {
            if (binding.buqianIv1.visibility==View.VISIBLE){
                showBuqianDialog(taskLogList[0],1)
            }
        }

        binding.day2Layout.setOnClickListener {
            if (binding.buqianIv2.visibility==View.VISIBLE){
                showBuqianDialog(taskLogList[1],2)
            }
        }

        binding.day3Layout.setOnClickListener {
            if (binding.buqianIv3.visibility==View.VISIBLE){
                showBuqianDialog(taskLogList[2],3)
            }
        }

        binding.day4Layout.setOnClickListener {
            if (binding.buqianIv4.visibility==View.VISIBLE){
                showBuqianDialog(taskLogList[3],4)
            }
        }

        binding.day5Layout.setOnClickListener {
            if (binding.buqianIv5.visibility==View.VISIBLE){
                showBuqianDialog(taskLogList[4],5)
            }
        }

        binding.day6Layout.setOnClickListener {
            if (binding.buqianIv6.visibility==View.VISIBLE){
                showBuqianDialog(taskLogList[5],6)
            }
        }

        binding.signTv.setOnClickListener {
            // userRange 1 needs a login. 2 needs a login and membershipStatus 1, and 0 opens the
            // VIP page instead. 0 needs no login. Any other value only shows a toast.
            when(coinTaskDetail.userRange){
                0,1->{
                    val userInfo= UserInfoCache.getCache(mContext)
                    if (coinTaskDetail.userRange==1 && userInfo==null){
                        MyToast(mContext,"请先登录").show()
                        LoginHelper(lifecycleScope).startOneKeyLogin(mContext,"福利中心",
                            SignDialogTaskUserRangeLoginCallback1(isLoginNextStep = false,mContext,this))
                        return@setOnClickListener
                    }
                    // Falls back to 0 when no log is dated today.
                    val rewardCount=todayTaskLog?.taskRewardCount?:0
                    //type=-1表示明天再来哦；type=0表示签到；type=1表示开启通知；type=2表示看广告再得几金币；
                    when(signTvType){
                        0->{
                            val taskId = todayTaskLog?.taskId?:""
                            // The body carries Constant.uid, the task detail id, today's log task
                            // id and the reward.
                            val taskSubmitBody = ApiService.TaskSubmitBody(Constant.uid,id,taskId,rewardCount)
                            //签到
                            taskSubmit(taskSubmitBody,CoinTaskType.SignTask.value)
                        }
                        1->{
                            //开启通知提醒获得金币
                            showPermissionDialog(isAfterSignIn,todayTaskLog?.taskRewardCount?:0)
                        }
                        2->{
                            onReSignSuccess?.invoke(rewardCount,adId,1)
                            dismiss()
                        }
                        -1->{
                            toast("明日再来哦")
                            dismiss()
                        }
                        else->{

                        }
                    }
                }
                2->{
                    val userInfo= UserInfoCache.getCache(mContext)
                    if (userInfo==null){
                        MyToast(mContext,"请先登录").show()
                        LoginHelper(lifecycleScope).startOneKeyLogin(mContext,"福利中心",
                            SignDialogTaskUserRangeLoginCallback2(mContext,isLoginNextStep = false,this))
                        return@setOnClickListener
                    }
                    // Membership 1 runs the same signTvType dispatch as ranges 0 and 1. Any value
                    // other than 0 or 1 only shows a toast.
                    when(userInfo.membershipStatus){
                        0->{
                            mContext.startActivity(Intent(mContext,OpenVipActivity::class.java)
                                .putExtra("prevPage","CoinsFragment").putExtra("fromPage","福利中心"))
                            return@setOnClickListener
                        }
                        1->{
                            val rewardCount=todayTaskLog?.taskRewardCount?:0
                            //type=-1表示明天再来哦；type=0表示签到；type=1表示开启通知；type=2表示看广告再得几金币；
                            when(signTvType){
                                0->{
                                    val taskId = todayTaskLog?.taskId?:""
                                    val taskSubmitBody = ApiService.TaskSubmitBody(Constant.uid,id,taskId,rewardCount)
                                    //签到
                                    taskSubmit(taskSubmitBody,CoinTaskType.SignTask.value)
                                }
                                1->{//开启通知提醒获得金币
                                    showPermissionDialog(isAfterSignIn,todayTaskLog?.taskRewardCount?:0)
                                }
                                2->{
                                    onReSignSuccess?.invoke(rewardCount,adId,1)
                                    dismiss()
                                }
                                -1->{
                                    toast("明日再来哦")
                                    dismiss()
                                }
                                else->{

                                }
                            }
                        }
                        else->{
                            MyToast(mContext,"用户会员类型异常").show()
                            return@setOnClickListener
                        }
                    }
                }
                else->{
                    //用户使用范围未知
                    MyToast(mContext,"任务使用范围未知").show()
                    return@setOnClickListener
                }
            }

        }
    }
    //补签弹窗，按任务使用范围校验登录和会员状态
    private fun showBuqianDialog(taskLog:CoinTaskDetail.TaskLogListBean,dayNum:Int){
        // Uses the same login and membership checks as the main button before opening the make-up
        // dialog.
        if (coinTaskDetail.userRange==0||coinTaskDetail.userRange==1){
            //不限使用范围（0）不需登录
            val userInfo= UserInfoCache.getCache(mContext)
            if (coinTaskDetail.userRange==1 && userInfo==null){
                MyToast(mContext,"请先登录").show()
                LoginHelper(lifecycleScope).startOneKeyLogin(mContext,"福利中心",
                    BuqianLoginCallback(isLoginNextStep = false,mContext,this,taskLog,dayNum))
                return
            }
            // Casting activity to Activity throws if the fragment is detached, so this must only
            // run while attached.
            val dialog=ReSignDialog(activity as Activity, id,adId,taskLog,supplementCostCount,dayNum,lifecycleScope)
            dialog.show()
            // The handlers are set after show() and get this fragment, so make-up results and ad
            // events come back to its methods.
            dialog.onReSignSuccess = ReSignSuccessHandler(this, dialog)
            dialog.onAdShowEvent = AdShowEventHandler(this)
            dialog.onAdShowCompleteEvent = AdShowCompleteEventHandler(this)
        }else if (coinTaskDetail.userRange==2){
            val userInfo= UserInfoCache.getCache(mContext)
            if (userInfo==null){
                MyToast(mContext,"请先登录").show()
                LoginHelper(lifecycleScope).startOneKeyLogin(mContext,"福利中心",
                    BuqianVipLoginCallback(mContext,isLoginNextStep = false,this,taskLog,dayNum))
                return
            }
            when(userInfo.membershipStatus){
                0->{
                    //非会员
                    mContext.startActivity(Intent(mContext, OpenVipActivity::class.java)
                        .putExtra("prevPage","CoinsFragment").putExtra("fromPage","福利中心"))
                    return
                }
                1->{
                    //会员用户
                    val dialog=ReSignDialog(activity as Activity, id,adId,taskLog,supplementCostCount,dayNum,lifecycleScope)
                    dialog.show()
                    dialog.onReSignSuccess = ReSignSuccessHandler(this, dialog)
                    dialog.onAdShowEvent = AdShowEventHandler(this)
                    dialog.onAdShowCompleteEvent = AdShowCompleteEventHandler(this)
                }
                else->{
                    MyToast(mContext,"用户会员类型异常").show()
                    return
                }
            }
        }else{
            //用户使用范围未知
            MyToast(mContext,"任务使用范围未知").show()
            return
        }
    }

    /**
     * Fills the cells from taskLogList. For each log it sets the coin text, shows the signed
     * background when status is 1, and colours the cell by how its suggestedCompletionTime
     * compares with today. It also sets todayTaskLog and isTodaySign from the log dated today. A
     * log with no suggestedCompletionTime gets only its coin text and signed background.
     */
    internal fun initSignData(){
        // Counts signed logs across the whole list, not only the first seven.
        val signedCount=taskLogList.count { it.status==1 }
        binding.signedNumTv.text="$signedCount"
        if (signedCount>0){
            binding.signedNumTv.setTextColor(mContext.resources.getColor(R.color.red))
        }else{
            binding.signedNumTv.setTextColor(mContext.resources.getColor(R.color.black_81))
        }
        var totalCoinCount=0
        taskLogList.forEachIndexed { index, taskLogListBean ->
            //超过7天时直接结束，不再更新后续内容
            if (index>6) return
            coinTvList[index].text=taskLogListBean.taskRewardCount.toString()
            if (taskLogListBean.status==1){
                signBgList[index].visibility=View.VISIBLE
            }else{
                signBgList[index].visibility=View.GONE
            }
            val todayTime=TimeUtils.getTodayDate()
            val taskLogTime=taskLogListBean.suggestedCompletionTime
            taskLogTime?.let {
                // A result of 0 marks today's cell. A positive result colours coin text by status
                // for the first six cells. A negative result forces the background visible with
                // the sign_no shape, overriding the status-based visibility set above.
                val timeSort=TimeUtils.compareToDate(todayTime,taskLogTime)
                if (timeSort>0){
                    // Index 6 (day 7) keeps its default coin colour in this branch. For indexes 0
                    // to 5, status 0 gives grey and anything else gives red.
                    if (index in 0..<6){
                        if (taskLogList[index].status==0){
                            coinTvList[index].setTextColor(resources.getColor(R.color.gray_c))
                        }else{
                            coinTvList[index].setTextColor(resources.getColor(R.color.red))
                        }
                    }
                    dayTvList[index].setTextColor(resources.getColor(R.color.black_81))
                }else if (timeSort==0){
                    //等于0代表todayTime和taskLogTime是同一天
                    dayTvList[index].text="今天"
                    dayTvList[index].setTextColor(resources.getColor(R.color.red))
                    // If several logs share today's date, the last one wins.
                    todayTaskLog=taskLogListBean
                    //今天是否签到
                    isTodaySign = taskLogListBean.status==1
                }else{
                    dayTvList[index].setTextColor(resources.getColor(R.color.black_81))
                    signBgList[index].visibility=View.VISIBLE
                    signBgList[index].setImageResource(R.drawable.shape_bg_white_sign_no)
                }
            }
            //累计已签到的金币
            if (taskLogListBean.status==1){
                // Only signed rewards are summed. Rewards 10, 20, 30 with the first two signed
                // show "我的打卡币：30".
                totalCoinCount+=taskLogListBean.taskRewardCount
            }
        }
        binding.coinNumTv.text="我的打卡币："+"$totalCoinCount"
        //获取是否开启通知来设置推送开关状态
        val handler=Handler(Looper.getMainLooper())
        handler.postDelayed({
            val isOpenNotification=XXPermissions.isGranted(mContext,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            if (isOpenNotification){
                val subcribleStatus=coinTaskDetail.subscribeStatus
                if (subcribleStatus==null){
                    binding.slideButton.isChecked=false
                }else if (subcribleStatus==1){
                    binding.slideButton.isChecked=true
                }else{
                    binding.slideButton.isChecked=false
                }
            }
        },100)
    }


    /**
     * Launched in the fragment's lifecycleScope, so the request is cancelled when the fragment is
     * destroyed. The result is handled inside suspendTaskSubmit.
     */
    internal fun taskSubmit(body:ApiService.TaskSubmitBody,taskType:Int){
        lifecycleScope.launch { suspendTaskSubmit(body,taskType) }
    }

    /**
     * Runs after a successful sign-in. It updates the icon, notifies onSignSuccess and reloads the
     * sign task detail. It then picks the button's next step.
     */
    internal fun signInSuccess(rewardCount:Int){
        toast("签到成功")
        binding.todaySignIv.setImageResource(R.mipmap.ic_signed_today)
        onSignSuccess?.invoke(rewardCount,CoinTaskType.SignTask.value)
        getTaskDetail(CoinTaskType.SignTask.value)
        // A checked switch means push is already on, so the button offers the ad reward when
        // Constant.adSwitchStatue is 1, or "come back tomorrow" otherwise. If the switch is off,
        // the push task detail is fetched instead, carrying the same reward count.
        if (binding.slideButton.isChecked){
            if (Constant.adSwitchStatue==1){
                signTvType=2
                binding.signTv.text="看小视频再得"+rewardCount+"金币"
            }else{
                signTvType=-1
                binding.signTv.text="明日再来哦"
            }
        }else{
            getPushTaskDetail(CoinTaskType.SignPush.value,rewardCount)
        }

    }

    private fun getPushTaskDetail(taskType: Int,rewardCount: Int){
        // The three-argument call resolves to the suspend overload that takes this dialog, not
        // back to this method.
        lifecycleScope.launch { getPushTaskDetail(taskType,this@SignDialog,rewardCount) }
    }

    internal var pushTaskId=""

    private fun getTaskDetail(taskType: Int){
        // Also resolves to the two-argument suspend overload taking this dialog, not to this
        // wrapper.
        lifecycleScope.launch { getTaskDetail(taskType,this@SignDialog) }
    }
    /**
     * Subscribes right away when notifications are already allowed. Otherwise it first shows
     * TipsDialog: confirm requests POST_NOTIFICATIONS and subscribes when the request returns, and
     * cancel leaves push off.
     */
    internal fun showPermissionDialog(isReward: Boolean, rewardCount: Int){
        val isOpenNtification= XXPermissions.isGranted(mContext,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        if (isOpenNtification){
            openOrClosePush(1,isReward,rewardCount)
        }else{
            val tipsDialog=TipsDialog(mContext,"权限请求","为了及时通知您任务进度，示例应用需要您开启通知权限")
            tipsDialog.show()
            tipsDialog.binding.confirmTv.setOnClickListener {
                tipsDialog.dismiss()
                XXPermissions.with(mContext)
                    .permission(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                    .request { permissions, allGranted ->
                        toast("已开启通知权限")
                        openOrClosePush(1,isReward,rewardCount)
                    }
            }
            // Turns the switch back off. When isReward is set, the button moves to its
            // after-sign-in state, the same way as in signInSuccess.
            tipsDialog.binding.cancelTv.setOnClickListener {
                tipsDialog.dismiss()
                binding.slideButton.isChecked=false
                if (isReward){
                    if (Constant.adSwitchStatue==1){
                        signTvType=2
                        binding.signTv.text="看小视频再得"+rewardCount+"金币"
                    }else{
                        signTvType=-1
                        binding.signTv.text="明日再来哦"
                    }
                }
            }
        }
    }
    //status 状态:1=开启，0=不开启,isReward是否有提示奖励，rewardCount奖励金币数
    private fun openOrClosePush(status:Int,isReward:Boolean,rewardCount:Int){
        // Launched in lifecycleScope. Status 1 subscribes and 0 unsubscribes; isReward and
        // rewardCount go to the suspend call unchanged.
        lifecycleScope.launch { suspendOpenOrClosePush(status,isReward,rewardCount) }
    }


    /**
     * Builds the ad properties as a JSON string, tagged with the sign-in page and the ad id, and
     * records an ad-exposure event. Exceptions are printed, not rethrown, so the caller's flow
     * continues.
     */
    internal fun insertAdShowEvent(adId:String){
        try {
            val properties=JSONObject()
            properties.put("ad_enter_page","签到")
            properties.put("adId",adId)
            val properties1 = properties.toString()
            insertCodeClickEvent(this,"ad_show_view",properties1,"广告拉起曝光","","")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Same as insertAdShowEvent but records the ad-completion event.
     */
    internal fun insertAdShowCompleteEvent(adId: String){
        try {
            val properties=JSONObject()
            properties.put("ad_enter_page","签到")
            properties.put("adId",adId)
            val properties1 = properties.toString()
            insertCodeClickEvent(this,"ad_view_complete",properties1,"广告观看完成","","")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * For AutoSize, layouts in this dialog are scaled as if the screen were 375 dp wide.
     * isBaseOnWidth below makes width, not height, the basis.
     */
    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }
}
