/*
 * Shows the daily sign-in task as a horizontal strip of day entries and opens a sign-in dialog for
 * it. getTaskDetail fetches the task from the API and hands it to loadData, which refreshes the
 * strip and counters, stores the task's user range and make-up sign-in cost, and decides whether
 * to open the dialog. Tapping the sign button first checks login or membership against that user
 * range, then re-fetches so the dialog always opens with fresh data. When the dialog reports a
 * sign-in or make-up sign-in, the result is passed to the host through the two callbacks and the
 * task is fetched again without reopening the dialog.
 */
package com.telmelio.duanjuapp.coins.signin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.databinding.FragmentSignBinding
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.OpenVipActivity
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.TimeUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

class SignItemFragment : BaseFragment() {

    private lateinit var binding: FragmentSignBinding
    /**
     * Kept so loadData can tell whether a dialog is already on screen before opening another.
     */
    private var signDialog: SignDialog? = null
    private var supplementCostCount = 0  //补签费用
    /**
     * Backing list owned by SignItemAdapter; loadData replaces its contents in place, so the
     * adapter must not be given a new list.
     */
    private val list: MutableList<CoinTaskDetail.TaskLogListBean> = mutableListOf()
    private var coinTaskDetail: CoinTaskDetail? = null
    /**
     * Stays 0 until the first successful fetch, so a tap before data arrives is treated as open to
     * all users.
     */
    private var userRange: Int = 0      //任务使用范围 0全部用户1登录用户2会员用户
    private var id: String = ""
    /**
     * Receives the dialog's double flag and coin count after a normal sign-in.
     */
    var onSignUpdateListener: ((Int, Int) -> Unit)? = null
    /**
     * Receives the double flag, coin count and cost after a make-up sign-in.
     */
    var onReSignSuccess: ((Int, String, Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignBinding.inflate(layoutInflater)
        clickListener()
        initSignAdapter()
        // The first fetch passes isCreatePage, so the dialog opens by itself only when today's
        // entry is still unsigned.
        getTaskDetail(isCreatePage = true)
        return binding.root
    }

    private fun clickListener() {
        binding.signTv.setOnClickListener {
            //根据任务使用范围检查登录和会员状态
            when (userRange) {
                // With no cached user, one-key login runs first and the dialog opens only from its
                // success callback; if one-key login fails, the verify-code screen is started and
                // nothing opens afterwards.
                1 -> {  //登录才能使用
                    val cache = UserInfoCache.getCache(mContext)
                    if (cache == null) {
                        MyToast(mContext, "请先登录").show()
                        LoginHelper(lifecycleScope).startOneKeyLogin(
                            mContext, "福利中心",
                            object : LoginHelper.LoginCallback() {
                                override fun onSuccess(userInfo: UserInfo) {
                                    showSignDialog()
                                }

                                override fun onOneKeyLoginFailure() {
                                    mContext.startActivity(Intent(mContext, VerifyCodeLoginDialogActivity::class.java)
                                        .putExtra("fromPage", "福利中心"))
                                }
                            })
                    } else {
                        showSignDialog()
                    }
                }

                2 -> {  //是会员才能使用
                    val cache = UserInfoCache.getCache(mContext)
                    if (cache == null) {
                        MyToast(mContext, "请先登录").show()
                        LoginHelper(lifecycleScope).startOneKeyLogin(
                            mContext, "福利中心",
                            object : LoginHelper.LoginCallback() {
                                override fun onSuccess(userInfo: UserInfo) {
                                    // Membership is read from the freshly logged-in user: 0 sends
                                    // the user to the VIP page, 1 opens the dialog, and any other
                                    // value only shows an error toast.
                                    if (userInfo.membershipStatus == 0) {
                                        MyToast(mContext, "当前任务需要先开通会员").show()
                                        mContext.startActivity(Intent(mContext, OpenVipActivity::class.java)
                                            .putExtra("prevPage", "CoinsFragment").putExtra("fromPage", "福利中心"))
                                    } else if (userInfo.membershipStatus == 1) {
                                        showSignDialog()
                                    } else {
                                        MyToast(mContext, "用户会员类型异常").show()
                                    }
                                }

                                override fun onOneKeyLoginFailure() {
                                    mContext.startActivity(Intent(mContext, VerifyCodeLoginDialogActivity::class.java)
                                        .putExtra("fromPage", "福利中心"))
                                }
                            })
                    } else if (cache.membershipStatus == 0) {
                        // An already logged-in non-member goes straight to the VIP page with no
                        // toast.
                        mContext.startActivity(Intent(mContext, OpenVipActivity::class.java).putExtra("prevPage", "CoinsFragment")
                            .putExtra("fromPage", "福利中心"))
                    } else if (cache.membershipStatus != 1) {
                        MyToast(mContext, "用户会员类型异常").show()
                    } else {
                        showSignDialog()
                    }
                }

                0 -> { //0表示全部用户可用
                    showSignDialog()
                }

                else -> {
                    MyToast(mContext, "任务使用范围未知").show()
                }
            }
        }
    }

    //点击签到
    private fun showSignDialog() {
        L.e("TAG", "showSignDialog click")
        // The loading dialog is closed in getTaskDetail's finally block, whether or not the fetch
        // succeeds.
        showLoadingDialog()
        // Passes isCanShowSignDialog true and isCreatePage false, which makes loadData open the
        // dialog unless one is already showing.
        getTaskDetail()
        insertTaskCLickEvent("activity_click")

    }

    //显示签到弹窗
    private fun showSignDialog(coinTaskDetail: CoinTaskDetail) {
        insertTaskCLickEvent("activity_next_window_view")
        // The make-up cost comes from the most recent loadData call.
        signDialog = SignDialog(coinTaskDetail, supplementCostCount)
        signDialog?.show(childFragmentManager, "SignDialog")
        signDialog?.onSignSuccess = { isDouble, num ->  //是否双倍,获得金币数量
            onSignUpdateListener?.invoke(isDouble, num)   //更新ui
            getTaskDetail(false)
        }
        signDialog?.onReSignSuccess = { isDouble, num, cost ->
            onReSignSuccess?.invoke(isDouble, num, cost)   //更新ui
            getTaskDetail(false)
        }
        // The dialog asks the fragment to start login; the result only goes through
        // startOneKeyLogin.
        signDialog?.onStartLogin = {
            startOneKeyLogin()
        }
    }

    private fun initSignAdapter() {
        binding.recyclerview.layoutManager =
            LinearLayoutManager(mContext).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.recyclerview.adapter = SignItemAdapter(requireContext(), list)
    }

    // 获取签到数据
    fun getTaskDetail(isCanShowSignDialog: Boolean = true, isCreatePage: Boolean = false) {
        lifecycleScope.launch {
            try {
                // Requests the task of the sign-in type for the uid held in Constant.
                val response = RetrofitClient.getInstance().apiService.getWelfareTaskDetail(
                        Constant.uid, CoinTaskType.SignTask.value
                    )
                if (response.success) {
                    // If the result is not a CoinTaskDetail, the cast throws; that error and any
                    // network error are only printed, so no dialog opens and the strip keeps its
                    // old data.
                    loadData(response.result as CoinTaskDetail, isCanShowSignDialog, isCreatePage)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    fun loadData(coinTaskDetail: CoinTaskDetail, isCanShowSignDialog: Boolean, isCreatePage: Boolean) {
        this.coinTaskDetail = coinTaskDetail
        this.id = coinTaskDetail.id.toString()
        userRange = coinTaskDetail.userRange
        supplementCostCount = coinTaskDetail.supplementCostCount //补签费用
        // If the task has no log list, the strip and counters are left as they were, but the
        // dialog checks below still run.
        coinTaskDetail.taskLogList?.let {
            var signedNum = 0
            var unSignNum = 0
            it.forEach { taskLog ->
                if (taskLog.status == 1) {//已签到
                    signedNum++
                    unSignNum = taskLog.num
                }
                if (isCanShowSignDialog) {
                    val todayDate = TimeUtils.getTodayDate() //今天日期
                    // An entry matches when its suggested date equals today and its status is 0.
                    if (taskLog.suggestedCompletionTime != null) {
                        if (TimeUtils.compareToDate(
                                todayDate,
                                taskLog.suggestedCompletionTime!!  //签到日期
                            ) == 0 && taskLog.status == 0   //是今天并且未签到
                        ) {
                            val cache = UserInfoCache.getCache(mContext)
                            // An automatic open also needs the fragment to be in its first load;
                            // range 1 needs a cached user, range 2 a cached member, and any other
                            // range needs nothing more.
                            if (userRange == 1) {
                                if (cache != null) {
                                    L.e("TAG", "showSignDialog1")
                                    if (isCreatePage) {
                                        showSignDialog(coinTaskDetail)
                                    }
                                }
                            } else if (userRange == 2) {
                                if (cache != null && cache.membershipStatus == 1 && isCreatePage) {
                                    showSignDialog(coinTaskDetail)
                                }
                            } else {   //0表示全部用户可用   
                                L.e("TAG", "showSignDialog2")
                                if (isCreatePage) {
                                    showSignDialog(coinTaskDetail)
                                }
                            }
                        }
                    }
                }
            }
            list.clear()
            list.addAll(it)
            binding.recyclerview.adapter?.notifyDataSetChanged()
            binding.signedNumTv.text = signedNum.toString()
            // Shows the entry count minus that last num: with 7 entries and the last signed entry
            // at num 3, it shows 4.
            binding.unSignNumTv.text = (it.size - unSignNum).toString()
        }
        //非首次打开页面时，若签到窗口未显示则弹出
        if (isCanShowSignDialog && !isCreatePage) {
            if (null != signDialog && signDialog?.dialog?.isShowing == true ) {
                return
            }
            showSignDialog(coinTaskDetail)
        }
    }

    internal fun insertTaskCLickEvent(eventName: String) {
        try {
            val payload = JSONObject()
            payload.put("activity_name", "签到")
            // Only the two known event names get a page title; any other name is sent with an
            // empty title.
            val pageTitle = if (eventName == "activity_click") "活动任务点击——每个任务的按钮"
            else if (eventName == "activity_next_window_view") "活动任务二级弹窗曝光" else ""

            // A failure while building the payload or sending the event is only printed, so the
            // sign-in flow goes on.
            insertCodeClickEvent(this, eventName, payload.toString(), pageTitle, "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startOneKeyLogin() {
        LoginHelper(lifecycleScope).startOneKeyLogin(
            mContext, "福利中心",
            object : LoginHelper.LoginCallback() {
                override fun onOneKeyLoginFailure() {
                    // On failure, the verify-code screen is started through the result launcher
                    // instead of plain startActivity.
                    activityResultLauncher.launch(Intent(mContext, VerifyCodeLoginDialogActivity::class.java)
                        .putExtra("fromPage", "福利中心"))
                }

                // Nothing happens after a successful one-key login; the dialog is not refreshed
                // here.
                override fun onSuccess(userInfo: UserInfo) {}
            })
    }

    // 验证码登录页的返回结果未被使用
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.resultCode
        }
}
