/*
 * Builds the personal-center screen. Each time it resumes, it shows either a guest card or the
 * logged-in user's account and membership card, then reloads the liked dramas into a three-column
 * grid. When the global ad switch is on, it also places a banner ad. Network calls run in
 * lifecycleScope coroutines with the request on Dispatchers.IO, and view updates happen back on
 * the main thread; failures are printed and leave the current UI as it is. Login state is read
 * from UserInfoCache at every check, so gated entries either open their screen or start one-key
 * login, which falls back to the verify-code screen.
 */
package com.telmelio.duanjuapp.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.coins.coinexchange.CoinExchangeActivity
import com.telmelio.duanjuapp.databinding.FragmentMineBinding
import com.telmelio.duanjuapp.homepage.adloadhelper.BannerAdLoadHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.login.HomeLoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.adapter.MyLikeVideoAdapter
import com.telmelio.duanjuapp.mine.bean.AdBean
import com.telmelio.duanjuapp.mine.bean.MyLikeBean
import com.telmelio.duanjuapp.utils.AnimUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MobilUtil
import com.telmelio.duanjuapp.utils.UIUtils
import com.telmelio.duanjuapp.utils.WxApiUtils
import com.telmelio.duanjuapp.widget.TipsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @description: 我的页面
 */
class MineFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every method that touches views assumes onCreateView has already
     * run.
     */
    private lateinit var binding: FragmentMineBinding

    //Banner广告
    private var isShowAd = false// 是否已展示Banner广告
    /**
     * Kept so onDestroy can release the loaded banner; it is replaced on each successful load.
     */
    private var mttBannerAd: TTNativeExpressAd? = null// 穿山甲Banner广告
    /**
     * Record id from getAdInfo, separate from the slot code passed to loadBannerAd; reportAdTime
     * sends this value after a banner is shown.
     */
    private var adId = ""// 广告ID

    /**
     * Set by the host and invoked by the square link; while it is null, that click does nothing.
     */
    var onMinePageListener: (() -> Unit)? = null

    companion object {
        /**
         * Plain factory with no arguments and no Bundle.
         */
        fun newInstance() = MineFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)

        // Listeners and refresh are wired before the view is returned; user data is not loaded
        // here but in onResume.
        clickListener()
        initRefresh()

        //广告
        if (Constant.adSwitchStatue == 1) {
            // The banner is requested once per view creation, and only when the global ad switch
            // equals 1.
            getAdInfo()
        }

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // No cached user means guest: the card is reset and the spinner is stopped here, because
        // no request will stop it.
        if (UserInfoCache.getCache(mContext) == null) {
            updateUserInfo(null)
            binding.refreshLayout.finishRefresh()
        } else {
            // getUserInfo stops the spinner in its finally block, whether the call succeeds or
            // fails.
            getUserInfo()
        }

        // The liked list reloads for guests too, keyed by Constant.uid.
        getMyLikeList()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a hidden fragment does not trigger onResume, so the liked list is refreshed here
        // instead.
        if (!hidden) {
            getMyLikeList()
        }
    }


    /**
     * 获取用户信息
     */
    private fun getUserInfo() {
        // lifecycleScope cancels this coroutine when the fragment is destroyed.
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getUserInfo(Constant.uid)
                }
                // An unsuccessful response leaves both the cache and the card unchanged; only the
                // spinner is stopped.
                if (result.success) {
                    // The cache is written before drawing, so later isLogin and VIP click checks
                    // read the fresh membership flags.
                    UserInfoCache.cache(requireContext(), result.result) // 更新缓存
                    updateUserInfo(result.result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    /**
     * Picks one card state from the membership fields: guest, active VIP (subscription, lifetime,
     * regular or other subscription type), expired buyer, or never bought. Each branch sets the
     * crown, tip, name and end-time views itself, because the same views are reused across calls.
     */
    private fun updateUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) { //未登录或登录失败
            binding.run {
                nameTv.text = "登录享受更多服务"
                idTv.text = "游客ID:" + Constant.uid
                loginTv.visibility = View.VISIBLE
                headIv.setImageResource(R.mipmap.ic_head_default)
                // A guest gets the same card as a logged-in user who never bought membership.
                setVipNoUI()
            }
        } else {
            binding.run {//手机号
                val phone: String? = userInfo!!.mobile
                // A missing mobile is passed to the masking helper as an empty string.
                nameTv.text = MobilUtil.desensitizePhoneNumber(phone.orEmpty())
                idTv.text = "UID:" + userInfo!!.id
                loginTv.visibility = View.GONE
                headIv.setImageResource(R.mipmap.ic_head_man)
                // Inside active VIP the checks run in order: subscribeStatus, then the lifetime
                // flag, then membershipType. The first match wins, so a subscriber who also has
                // the lifetime flag is shown as "订阅中".
                if (userInfo!!.membershipStatus == 1) { //vip
                    vipTextIv.visibility = View.GONE
                    openVipTipTv.visibility = View.GONE
                    huangguanIv.visibility = View.VISIBLE
                    huangguanIv.setImageResource(R.mipmap.ic_huangguan)
                    vipIv.setImageResource(R.mipmap.ic_mine_vip)
                    vipNameTv.visibility = View.VISIBLE
                    vipNameTv.setTextColor(mContext.resources.getColor(R.color.brown_56))
                    vipLayout.setBackgroundResource(R.mipmap.bg_mine_vip)
                    if (userInfo!!.subscribeStatus == 1) { // 订阅会员
                        vipNameTv.text = "订阅中"
                        vipEndTimeTv.visibility = View.GONE
                        openVipIv.visibility = View.GONE
                    } else if (userInfo!!.membershipForeverStatus == 1) { // 永久会员
                        vipNameTv.text = "终身会员"
                        vipEndTimeTv.visibility = View.GONE // 永久会员不展示到期时间
                        openVipIv.visibility = View.GONE
                    } else if (userInfo!!.membershipType != 3 &&
                        userInfo!!.membershipType != 8 &&
                        userInfo!!.membershipType != 9
                    ) { // 普通会员
                        // Any membershipType other than 3, 8 or 9 lands here, with an expiry line
                        // and a renew button; for example, type 3 falls through to the else
                        // branch.
                        vipNameTv.text = "VIP会员"
                        vipEndTimeTv.visibility = View.VISIBLE // 普通会员显示到期时间
                        setVipEndTime(userInfo!!.membershipExpiryTime) // 普通会员到期时间
                        openVipIv.visibility = View.VISIBLE
                        openVipIv.setImageResource(R.mipmap.img_mine_vip_open_again)
                    } else { // 订阅类会员
                        vipNameTv.text = "订阅会员"
                        vipEndTimeTv.visibility = View.GONE
                        openVipIv.visibility = View.GONE

                        // The end-time line was hidden just above and is shown again only when
                        // hasContinuousSubscription is 0.
                        if (userInfo!!.hasContinuousSubscription == 0) {//非自动续费的订阅会员显示到期时间
                            vipEndTimeTv.visibility = View.VISIBLE
                            setVipEndTime(userInfo!!.membershipExpiryTime)
                        }
                    }
                } else { // 已购买过会员 但已过期
                    // Reached when membershipStatus is not 1: a past buyer gets a grey crown and
                    // "会员已过期", with payTag as the name when it is non-empty, otherwise "VIP会员".
                    if (userInfo!!.hasPurchasedMembership == 1) {
                        huangguanIv.visibility = View.VISIBLE
                        huangguanIv.setImageResource(R.mipmap.ic_huangguan_hui)
                        vipTextIv.visibility = View.GONE
                        openVipTipTv.visibility = View.GONE
                        vipIv.setImageResource(R.mipmap.ic_mine_vip_end)
                        vipNameTv.visibility = View.VISIBLE
                        vipNameTv.setTextColor(mContext.resources.getColor(R.color.black_81))
                        vipEndTimeTv.visibility = View.VISIBLE
                        if (TextUtils.isEmpty(userInfo!!.payTag)) {
                            vipNameTv.text = "VIP会员"
                        } else {
                            vipNameTv.text = userInfo!!.payTag
                        }
                        vipEndTimeTv.text = "会员已过期"
                        openVipIv.visibility = View.VISIBLE
                        vipLayout.setBackgroundResource(R.mipmap.bg_mine_vip_end)
                        openVipIv.setImageResource(R.mipmap.img_mine_vip_open)
                    } else { // 用户没购买过会员
                        setVipNoUI()
                    }
                }
            }
        }
    }

    /**
     * Resets the card to the not-a-member layout, used both for guests and for users who never
     * purchased.
     */
    private fun setVipNoUI() {
        binding.run {
            vipIv.setImageResource(R.mipmap.ic_mine_vip)
            huangguanIv.visibility = View.GONE
            vipNameTv.visibility = View.GONE
            vipEndTimeTv.visibility = View.GONE
            vipTextIv.visibility = View.VISIBLE
            openVipTipTv.visibility = View.VISIBLE
            openVipTipTv.text = "畅享APP所有剧集"
            openVipIv.visibility = View.VISIBLE
            vipLayout.setBackgroundResource(R.mipmap.bg_mine_vip_no)
            openVipIv.setImageResource(R.mipmap.img_mine_vip_open)
        }
    }

    /**
     * Shows the part of the expiry string before its first space, followed by "到期"; for example,
     * "0000-00-00 00:00:00" becomes "0000-00-00 到期".
     */
    private fun setVipEndTime(expireDateStr: String?) {
        //截取到0000-00-00的时间
        try {
            // A null or empty string hides the line. A non-empty string with no space makes
            // indexOf return -1, so substring throws and the catch below hides the line.
            if (expireDateStr != null && expireDateStr.length > 0) {
                val date: String =
                    expireDateStr.substring(0, expireDateStr.indexOf(" ")) //0000-00-00
                binding.vipEndTimeTv.visibility = View.VISIBLE
                binding.vipEndTimeTv.text = "$date 到期"
            } else {
                binding.vipEndTimeTv.visibility = View.GONE
            }
        } catch (e: Exception) {
            binding.vipEndTimeTv.visibility = View.GONE
        }
    }


    /**
     * Created on the first successful list load and reused after that.
     */
    private var myLikeVideoAdapter: MyLikeVideoAdapter? = null
    /**
     * Refilled in place with clear and addAll rather than reassigned, so it stays the same
     * instance that was handed to the adapter.
     */
    private val myLikeList: MutableList<MyLikeBean> = ArrayList()
    private fun getMyLikeList() {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getMyLikeList(Constant.uid, 1, 9)
                }
                if (result.success) {
                    // The list is cleared only after a successful response, so a failed request
                    // keeps the items already shown.
                    myLikeList.clear()
                    myLikeList.addAll(result.result.records)
                    // Runs after every successful load: it toggles the empty state, then either
                    // creates the adapter or notifies it.
                    initAdapter()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 点击事件监听
     */
    private fun clickListener() {
        //登录
        binding.loginTv.setOnClickListener {
            // This entry starts one-key login directly, without the cache check that isLogin
            // performs.
            startOneKeyLogin()
        }
        //开通VIP
        binding.openVipIv.setOnClickListener {
            // When logged out, isLogin starts login and returns false, so this tap's action is
            // dropped and the user taps again after logging in.
            if (isLogin()) {
                val cache: UserInfo? = UserInfoCache.getCache(mContext)
                // Active members go straight to OpenVipActivity; everyone else goes through
                // OpenVipTypeHelper, whose isVipOpen callback here only shows a toast.
                if (cache?.membershipStatus == 1) {
                    startActivity(Intent(mContext, OpenVipActivity::class.java).putExtra("prevPage", TAG))
                } else {
                    OpenVipTypeHelper(lifecycleScope).toOpenVip(mContext, TAG, "个人中心-成为会员",
                        false, false, object : OpenVipTypeHelper.OnOpenVipCallBack {
                            override fun isVipOpen() {
                                toast("您已开通会员")
                            }
                        })
                }
            }
        }
        //偏好设置
        binding.pianhaoTv.setOnClickListener {
            if (isLogin()) {
                startActivity(Intent(mContext, PianHaoActivity::class.java))
            }
        }
        binding.vipCenterTv.setOnClickListener {
            if (isLogin()) {
                val cache: UserInfo? = UserInfoCache.getCache(mContext)
                // Unlike the open-VIP button, this entry stops lifetime members with a toast
                // instead of opening the purchase screen.
                if (cache?.membershipStatus == 1) {
                    if (cache?.membershipForeverStatus != 1) {
                        startActivity(Intent(mContext, OpenVipActivity::class.java).putExtra("prevPage", TAG))
                    } else {
                        toast("您已开通会员")
                    }
                } else {
                    OpenVipTypeHelper(lifecycleScope).toOpenVip(mContext, TAG, "个人中心-会员中心",
                        false, false, object : OpenVipTypeHelper.OnOpenVipCallBack {
                            override fun isVipOpen() {
                                // cache was read when the user clicked, so this uses the flags
                                // from before OpenVipTypeHelper ran.
                                if (cache?.membershipForeverStatus == 1) {
                                    toast("您已开通会员")
                                } else {
                                    startActivity(Intent(mContext, OpenVipActivity::class.java).putExtra("prevPage", TAG))
                                }
                            }
                        })
                }
            }
        }
        binding.settingTv.setOnClickListener {
            // Settings, offline video, customer service and coin exchange all open without a login
            // check.
            startActivity(Intent(mContext, SettingActivity::class.java))
        }
        //意见反馈
        binding.feedbackTv.setOnClickListener {
            if (isLogin()) {
                startActivity(Intent(mContext, FeedbackActivity::class.java))
            }
        }
        //离线视频
        binding.offlineVideoTv.setOnClickListener {
            startActivity(Intent(mContext, OfflineVideoActivity::class.java))
        }
        //客服热线
        binding.kefuTv.setOnClickListener {
            showKefuDialog()
        }
        //企业微信客服
        binding.wxKefuTv.setOnClickListener {
            WxApiUtils.openWxServiceChat(mContext)
        }
        //点我的喜欢跳转更多
        binding.moreTv.setOnClickListener {
            startActivity(Intent(mContext, MyLikeVideoActivity::class.java))
        }
        //去广场看短剧列表
        binding.toSquareTv.setOnClickListener {
            // Hands navigation to the host, which decides where the square is.
            onMinePageListener?.invoke()
        }
        binding.exchangeVip.setOnClickListener {
            startActivity(Intent(mContext, CoinExchangeActivity::class.java))
        }
    }

    /**
     * 是否登录
     * return true 已登录，false 未登录
     */
    private fun isLogin(): Boolean {
        // Reads the cache on every call, so a logout done elsewhere takes effect immediately.
        return if (UserInfoCache.getCache(mContext) == null) {
            startOneKeyLogin()
            false
        } else {
            true
        }
    }


    /**
     * 开启一键登录
     */
    private fun startOneKeyLogin() {
        // The source label "个人中心" is passed to the login flow.
        HomeLoginHelper(lifecycleScope).startOneKeyLogin(
            mContext,
            "个人中心",
            object : HomeLoginHelper.LoginCallback {
                // The card is drawn from the returned user with no new profile request, and the
                // liked list is reloaded for the new uid.
                override fun onSuccess(userInfo: UserInfo) {
                    updateUserInfo(userInfo)
                    getMyLikeList()
                }

                // When one-key login fails, this falls back to the verify-code screen, tagged with
                // the same source page.
                override fun onOneKeyLoginFailure() {
                    val intent = Intent(mContext, VerifyCodeLoginActivity::class.java).putExtra("fromPage", "个人中心")
                    activityResultLauncher.launch(intent)
                }
            })
    }

    /**
     * 开启其他登录页
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback<ActivityResult> { result ->
            when (result.resultCode) {
                // Both result codes are ignored; when the user returns, onResume re-reads the
                // cache and redraws the card. The launcher is registered as a property so
                // registration happens before the fragment is created.
                Activity.RESULT_OK -> {}
                else -> {}
            }
        })



    /**
     * 客服热线
     */
    private fun showKefuDialog() {
        // The dialog shows the hotline and working hours; confirming dismisses it and opens the
        // dialer with the number prefilled.
        val tipsDialog = TipsDialog(
            requireContext(),
            "客服热线：400-555-0100",
            "— 客服工作时间：9:00—18:00 —"
        )
        tipsDialog.show()
        // setOnClickListener replaces any listener the confirm button already had, and it is set
        // after show() on the dialog's own binding.
        tipsDialog.binding.confirmTv.setOnClickListener {
            tipsDialog.dismiss()
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:400-555-0100")
            // ACTION_DIAL only fills in the dialer and places no call by itself.
            startActivity(intent)
        }
    }

    /**
     * 刷新监听
     */
    private fun initRefresh() {
        // Pull-to-refresh calls onResume directly, so it repeats the whole resume path: profile
        // fetch or guest reset, plus the liked list.
        binding.refreshLayout.setOnRefreshListener { onResume() }
    }

    /**
     * 初始化我的喜欢适配器
     */
    private fun initAdapter() {
        //无数据时展示空页面
        if (myLikeList.isEmpty()) {
            // An empty result shows the placeholder and hides the grid.
            binding.noResultLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.noResultLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
        if (myLikeVideoAdapter == null) {
            // The layout manager and adapter are set only once; later loads only notify.
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            myLikeVideoAdapter = MyLikeVideoAdapter(requireContext(), myLikeList).apply {
                //点击进播放页 根据当前播放集数自己计算 当前播放第几页  图片点击事件
                onItemClickListener = { position ->
                    if (myLikeList[position].albumId != null) {
                        // The page comes from calculatePageNo using the current episode.
                        val currentPage =
                            calculatePageNo(myLikeList[position].currentEpisode)// 当前集数所在页码
                        // The index within the episode list is the episode number minus one:
                        // currentEpisode 5 gives 4, while 1 or 0 give 0.
                        val sortPosition =
                            if (myLikeList[position].currentEpisode > 1) myLikeList[position].currentEpisode - 1 else 0// 当前集数所在页码选中集下标
                        getShortDramaEpisodesList(
                            myLikeList[position].albumId,
                            currentPage,
                            sortPosition,
                            "[我的]页喜欢列表"
                        )
                    } else {
                        // Items without an albumId cannot be opened and only show a toast.
                        toast("数据有误")
                    }
                }
            }
            binding.recyclerView.adapter = myLikeVideoAdapter
        } else {
            // A full rebind is used because the whole list was cleared and refilled.
            myLikeVideoAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 广告
     */
    //获取广告信息
    private fun getAdInfo() {
        // Requests banner configuration for the personal-center position; only onSuccess is
        // handled, so a failure simply leaves no ad.
        GetAdInfoHelper(lifecycleScope).getAdInfo(
            mContext,
            AdTypeEnum.BannerAD.value,
            AdPositionEnum.PersonalCenter.value,
            object : GetAdInfoHelper.GetAdCallback {
                override fun onSuccess(adBean: AdBean) {
                    // id is stored for the later display report, while adBean.adId is the slot
                    // code used for loading.
                    adId = adBean.id
                    //加载Banner广告
                    loadBannerAd(adBean.adId)
                }
            })
    }

    //加载Banner广告
    private fun loadBannerAd(codeId: String) {
        // The banner spans the screen width at a 4:1 ratio; for example, 1080px wide gives a
        // height of 270px.
        val width: Int = UIUtils.getScreenWidthInPx(mContext)
        BannerAdLoadHelper().loadBannerAd(
            codeId,
            width,
            width / 4,
            activity as Activity,
            object : BannerAdLoadHelper.AdListener {
                override fun onLoadSuccess(ad: TTNativeExpressAd?) {
                    // A null ad is only logged, and nothing is reported.
                    if (ad == null) {
                        L.i("Const.TAG", "请先加载广告或等待广告加载完毕后再调用show方法")
                        return
                    }
                    // Stored before the view check so onDestroy can release it even if it has no
                    // view.
                    mttBannerAd = ad

                    // The display report that follows runs even when expressAdView is null.
                    ad.expressAdView?.let {
                        binding.feedContainerLayout.visibility = View.VISIBLE
                        // The view is detached from any earlier parent and the container is
                        // cleared first, so only one banner is present and Android does not reject
                        // a view that already has a parent.
                        UIUtils.removeFromParent(it)
                        binding.feedContainer.removeAllViews()
                        binding.feedContainer.addView(it)
                        isShowAd = true
                    }

                    //上报广告展示时间
                    GetAdInfoHelper(lifecycleScope).reportAdTime(adId)
                }

                // Dismissing hides the container with an animation; the ad object stays held until
                // onDestroy.
                override fun onDislikeClick() {
                    AnimUtil.hideWithAnim(binding.feedContainerLayout)
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
        // The banner is released when the fragment is destroyed, not when only its view is.
        mttBannerAd?.destroy()
    }
}
