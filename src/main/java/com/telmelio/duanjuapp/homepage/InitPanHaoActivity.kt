/*
 * Shows a grid of preference categories for a new user to pick, saves the picks, and then sends
 * the user either to MainActivity or through a login and membership flow. onCreate starts two
 * coroutines, one for the user's existing preference record and one for the category list. The
 * isSelect flags on the items in list are both the on-screen selection and the source of the saved
 * category IDs. Every way of leaving the page (skip, all, or a successful save) goes through
 * intentToMain, which checks Constant.newUserFirstVisitPage. On the "pay" path, SDK init, phone
 * pre-fetch and one-key login run as a chain of callbacks, falling back to
 * VerifyCodeLoginActivity, and each branch here that calls finish() first stores IS_INIT_LIKE as
 * true.
 */
package com.telmelio.duanjuapp.homepage

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityInitLikeBinding
import com.telmelio.duanjuapp.login.HomeLoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.OpenVipActivity
import com.telmelio.duanjuapp.mine.OpenVipTypeHelper
import com.telmelio.duanjuapp.mine.adapter.LikeItemAdapter
import com.telmelio.duanjuapp.mine.bean.PianHaoConfig
import com.telmelio.duanjuapp.mine.bean.PianHaoItemBean
import com.telmelio.duanjuapp.mine.bean.UserPianHaoData
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InitPanHaoActivity : BaseActivity() {

    private lateinit var binding: ActivityInitLikeBinding
    private var likeItemAdapter : LikeItemAdapter? = null
    /**
     * Set only by getUserPianHao. It stays null if that request fails or reports no success, and
     * savePianhaoConfig then sends an empty id.
     */
    var userPianHaoData: UserPianHaoData? = null

    /**
     * Backs the adapter and is only ever appended to. An item's position here is the position the
     * adapter's click listener reports.
     */
    private var list = ArrayList<PianHaoItemBean>()
    /**
     * Registered as a field because the Activity Result API needs registration before the activity
     * is started. Only result code 1100 counts as a login, and the user is then read from
     * UserInfoCache, not from the returned Intent. Any other code, including a back press, goes to
     * handleLoginBack, which checks the cache again.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 1100) {
            val user = UserInfoCache.getCache(this)
            handelLoginSuccess(user)
        } else {
            handleLoginBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInitLikeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowFullScreen(binding.main)
        clickListener()
        // These two requests run at the same time and neither waits for the other.
        getUserPianHao()
        getCategoryList()
    }

    /**
     * Loads the record to update on save. A failure leaves userPianHaoData null and nothing is
     * shown to the user.
     */
    private fun getUserPianHao(){
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getUserPianhaoData(Constant.uid)
                }
                if (result.success) {
                    userPianHaoData = result.result
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun clickListener(){
        //跳过
        binding.skipTv.setOnClickListener {
            intentToMain()
        }

        //我选好了
        binding.confirmTv.setOnClickListener {
            // confirmTv's selected state serves as the enabled flag. Only setAdapter's item
            // listener sets it, to true once at least one item is selected.
            if(binding.confirmTv.isSelected){
                //保存用户喜欢配置，完成跳转主页
                savePianhaoConfig()
            }else{
                toast("请选择偏好或跳过")
            }
        }

        binding.allTv.setOnClickListener {
            //直接跳转主页
            intentToMain()
        }
    }

    private fun savePianhaoConfig(){
        // Items whose isSelect is not exactly true are left out. For example, selecting the
        // categories with IDs 3 and 7 gives [3, 7].
        var selectId = list.filter { it.isSelect==true }.map { it.categoryId }.toMutableList()

        // The config is sent as one JSON string field inside PianhaoBody, with its first two
        // fields null.
        var pianHaoConfig = PianHaoConfig(null,null,selectId)
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                val json = Gson().toJson(pianHaoConfig)
                val result = withContext(Dispatchers.IO) {
                    var id = userPianHaoData?.id ?: ""
                    var pianhaoBody = ApiService.PianhaoBody(id,
                        Constant.uid,json)
                    RetrofitClient.getInstance().apiService.setUserPianHao(Constant.uid,pianhaoBody)
                }
                // The page navigates only on success. On a failure or exception it stays open so
                // the user can tap again, and finally hides the loading dialog in every case.
                if (result.success) {
                    toast("设置成功")
                    //跳转首页
                    intentToMain()
                } else {
                    toast("设置失败，请重试")
                }
            } catch (e: Exception) {
                toast("设置失败，请重试")
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    private fun intentToMain(){
        if(Constant.newUserFirstVisitPage=="pay"){
            // 初始化SDK
            MyApplication.instance.initSdk()
            initOneKeyLoginSdk()
        } else {
            jumpToHomePage()
        }
    }

    private fun getCategoryList(){
        // The dialog is shown before the coroutine starts and closed in finally, so a failed
        // request does not leave it on screen.
        showLoadingDialog()
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getPianhaoCategoryList()
                }
                if (result.success) {
                    list.addAll(result.result)
                    // The adapter is created only once data arrives. If the request fails, the
                    // grid stays empty and only skip or all can leave the page.
                    setAdapter()
                }
            } catch (e: Exception) {
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    private fun setAdapter(){
        // Three columns per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this,3)
        likeItemAdapter = LikeItemAdapter(this,list)
        binding.recyclerView.adapter = likeItemAdapter
        // Each tap flips the item's isSelect, redraws the grid, updates the count label and sets
        // the confirm state. For example, two selected items show 2 and make confirmTv selected,
        // and zero selected items clear it.
        likeItemAdapter?.onItemClickListener = object :LikeItemAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                if(list.get(position).isSelect==true){
                    list.get(position).isSelect=false
                }else{
                    list.get(position).isSelect=true
                }
                // The whole list is refreshed, not just the tapped item.
                likeItemAdapter?.notifyDataSetChanged()
                //选中数量修改
                var selectCount = list.count { it.isSelect==true }
                binding.confirmTv.text="我选好了（已选${selectCount}个）"

                //我选好了 按钮可点击
                var selectCount1 = list.count{it.isSelect==true}
                if(selectCount1>0){
                    binding.confirmTv.isSelected =true
                }else{
                    binding.confirmTv.isSelected =false
                }

            }
        }
    }



    /**
     * 初始化一键登录sdk
     */
    private fun initOneKeyLoginSdk() {
        // 关闭Loading框
        dismissLoadingDialog()
        OneKeyLoginManager.getInstance().setDebug(true)
        // The callback moves on to onKeyLoginPre whatever the code is. Code 1022 only changes the
        // log message.
        OneKeyLoginManager.getInstance()
            .init(this, "YOUR_SHANYAN_APP_ID") { code, result ->
                if (code == 1022) {
                    L.e("TAG", "一键登录初始化成功--$result")
                } else {
                    L.e("TAG", "一键登录初始化失败--$result")
                }
                onKeyLoginPre()
            }
    }

    /**
     * 预取号
     */
    private fun onKeyLoginPre() {
        // As with init, the pre-fetch result is only logged, and startFirstOneKeyLogin runs in
        // either case.
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
            if (code == 1022) {
                L.e(TAG, "一键登录预取号成功--$result")
            } else {
                L.e(TAG, "一键登录预取号失败--$result")
            }
            startFirstOneKeyLogin()
        }
    }

    /**
     * 首次进入app 直接走一键登录获取用户数据进行付费
     */
    private fun startFirstOneKeyLogin() {
        // Success goes to the membership check. A one-key failure opens the verification-code
        // screen, whose result comes back through activityResultLauncher. A back press goes to
        // handleLoginBack.
        val helper = HomeLoginHelper(lifecycleScope)
        helper.startOneKeyLogin(
            this, "首次进入APP，新手引导付费", object : HomeLoginHelper.LoginCallback {
                override fun onSuccess(userInfo: UserInfo) {
                    handelLoginSuccess(userInfo)
                }

                override fun onOneKeyLoginFailure() {
                    // 跳转到验证码登录界面
                    val intent = Intent(
                        this@InitPanHaoActivity, VerifyCodeLoginActivity::class.java
                    ).putExtra("fromPage", "首次进入APP，新手引导付费")
                    activityResultLauncher.launch(intent)
                }

                override fun onOneKeyLoginBack() {
                    handleLoginBack()
                }
            })
    }

    /**
     * 一键登录 返回
     */
    private fun handleLoginBack() {
        // With no cached user, touristBuyMembershipStatus 1 sends the guest to OpenVipActivity
        // with isFirstLogin set, and any other value goes home. A cached user goes through the
        // same membership check as a fresh login.
        val user = UserInfoCache.getCache(this)
        if (user == null) {
            if(Constant.touristBuyMembershipStatus == 1){
                //标记已完成新手引导
                SharedPreferencesHelper(this).putBoolean("IS_INIT_LIKE",true)
                val intent = Intent(mContext, OpenVipActivity::class.java)
                    .putExtra("prevPage", TAG)
                    .putExtra("isFirstLogin", true)
                    .putExtra("fromPage", "首次进入APP，新手引导付费")

                startActivity(intent)
                finish()
            }else{
                jumpToHomePage()
            }
        } else {
            // 用户登录缓存不为空
            handelLoginSuccess(user)
        }
    }

    /**
     * A null user goes home. membershipStatus 0 leads to the open-membership flow, and any other
     * value goes home.
     */
    private fun handelLoginSuccess(userInfo: UserInfo?) {
        if (userInfo == null) {
            jumpToHomePage()
            return
        }
        // 用户登录状态
        if (userInfo.membershipStatus == 0) {
            // 未开通会员 跳转至引导开通会员界面
            jumpToVipOpenActivity()
        } else {
            // 已开通会员 标记已完成新手引导 跳转首页
            jumpToHomePage()
        }
    }

    private fun jumpToVipOpenActivity() {
        val helper = OpenVipTypeHelper(lifecycleScope)
        // onJumpToOpenVip only stores the flag and finishes this page. isVipOpen goes home.
        // onShowOpenVipDialog does nothing, so the page stays open.
        helper.toOpenVip(this, TAG, "首次进入APP，新手引导付费", true,
            false, object : OpenVipTypeHelper.OnOpenVipCallBack{
                override fun onJumpToOpenVip() {
                    // 标记完成新手引导
                    SharedPreferencesHelper(mContext).putBoolean("IS_INIT_LIKE", true)
                    finish()
                }

                override fun isVipOpen() {
                    jumpToHomePage()
                }

                override fun onShowOpenVipDialog() {}
            })
    }

    /**
     * 跳转主页
     */
    private fun jumpToHomePage() {
        // 标记完成新手引导
        SharedPreferencesHelper(this).putBoolean("IS_INIT_LIKE", true)
        // finish() removes this page, so going back from MainActivity does not return here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
