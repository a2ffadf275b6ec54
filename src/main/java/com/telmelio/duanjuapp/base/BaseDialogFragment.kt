/*
 * Gives dialog subclasses a context captured in onCreate, a dismiss callback, a toast helper, a
 * loading dialog and analytics reporting. Both reporting methods build an ApiService.Code from the
 * user cache, Constant values, the local IP, the carrier name and the app version. They send it
 * through RetrofitClient's code instance, launched on lifecycleScope, so work still pending is
 * cancelled when the fragment is destroyed. mContext must be set by onCreate before either report
 * runs, or the lateinit read throws. Constant.IP_ADDRESS is global state that the first report
 * fills and later reports reuse.
 */
package com.telmelio.duanjuapp.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.AppVersionUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.IPUtil
import com.telmelio.duanjuapp.utils.MobilUtil
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseDialogFragment : DialogFragment() {
    private var loadingDialog: LoadingDialog? = null
    var onDismissListener: (() -> Unit)? = null
    /**
     * This is the runtime subclass's simple name, not BaseDialogFragment.
     */
    val TAG: String = javaClass.simpleName
    private var jobClickEvent: Job? = null
    lateinit var mContext: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is attached by onCreate, so requireContext succeeds here; the reporting
        // methods read this field instead of calling requireContext again.
        mContext = requireContext()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, after the base class has handled it.
        onDismissListener?.invoke()
    }

    private fun <T> insertCodePageVisit(t: T) {
        lifecycleScope.launch {
            try {
                // A null page sends nothing.
                if (t == null) return@launch
                // The splash and web pages are not reported as page visits
                if (t!!::class.simpleName == "SplashActivity") return@launch
                if (t!!::class.simpleName == "WebActivity") return@launch
                // The cache read, the IP and carrier lookups and the request all run off the main
                // thread; any exception is swallowed by the catch below.
                withContext(Dispatchers.IO) {
                    val cache = UserInfoCache.getCache(mContext)
                    // The lookup repeats only while the stored address is still empty.
                    if (Constant.IP_ADDRESS.isEmpty()) {
                        Constant.IP_ADDRESS = IPUtil.getLocalIpAddress(mContext)
                    }
                    val ispName = MobilUtil.getIspName(mContext)
                    val appVersionName = AppVersionUtil.getAppVersionName(mContext)
                    RetrofitClient.getCodeInstance().apiService.insertCode(
                        ApiService.Code(
                            mobile = cache?.mobile ?: "",
                            userId = Constant.uid,
                            channel = Constant.sourceChannel,
                            subChannel = Constant.channel,
                            pageName = t!!::class.simpleName!!,
                            source = t!!::class.qualifiedName!!,
                            eventName = "view_page",
                            eventChildCode = "",
                            provinceName = cache?.province ?: "",
                            trigger = "\u7528\u6237\u6253\u5f00APP\u9875\u9762\u7b97\u4e00\u6b21\u6b63\u5e38\u8bbf\u95ee\u66dd\u5149",
                            prevPage = "",
                            nextPage = "",
                            subStatus = cache?.membershipStatus.toString(),
                            isLogin = cache?.loginType.toString(),
                            ip = Constant.IP_ADDRESS,
                            isp = ispName,
                            appVersion = appVersionName
                        )
                    )
                }
            } catch (e: Exception) {
                // Page visit reporting failures are ignored
            }
        }
    }

    fun <T> insertCodeClickEvent(
        t: T,
        eventName: String,
        detailsJson: String,
        trigger: String,
        prevPage: String,
        nextPage: String
    ){
        // Each call overwrites jobClickEvent without cancelling the job it held before.
        jobClickEvent = lifecycleScope.launch { 
            // This holds the carrier name, which is sent as isp, not as subStatus.
            val membershipStatus=MobilUtil.getIspName(mContext)
            // Unlike the page-visit report, these lookups run on lifecycleScope's main dispatcher;
            // only the request below moves to IO.
            if(Constant.IP_ADDRESS.isEmpty()){
                Constant.IP_ADDRESS=IPUtil.getLocalIpAddress(mContext)
            }
            val cache = UserInfoCache.getCache(mContext)
            val appVersionName=AppVersionUtil.getAppVersionName(mContext)
            withContext(Dispatchers.IO){
                // Only the request sits inside this try; its failures are printed and not
                // rethrown.
                try {
                    // A null t sends nothing, but the lookups above have already run.
                    if (t != null) {
                        RetrofitClient.getCodeInstance().apiService.insertCode(
                            ApiService.Code(
                                mobile = cache?.mobile?:"",
                                userId = Constant.uid,
                                channel = Constant.sourceChannel,
                                subChannel = Constant.channel,
                                pageName = t!!::class.simpleName,
                                source = t!!::class.qualifiedName,
                                eventName = eventName,
                                eventChildCode = detailsJson,
                                provinceName = cache?.province ?: "",
                                trigger = trigger,
                                prevPage = prevPage,
                                nextPage=nextPage,
                                subStatus=cache?.membershipStatus.toString(),
                                isLogin=cache?.loginType.toString()?:"",
                                ip = Constant.IP_ADDRESS,
                                isp = membershipStatus,
                                appVersion = appVersionName
                            )
                        )
                    }
                }catch (e: Exception){
                    e.printStackTrace()

                }
            }
        }
    }

    /**
     * Toast
     */
    fun toast(text: String) {
        // This calls requireContext, so it throws if the fragment is not attached.
        MyToast(requireContext(), text).show()
    }
    /**
     * 弹窗
     */
    fun showLoadingDialog(content: String? = ""){
        // Each call creates a new dialog and replaces the reference, so dismissLoadingDialog
        // closes only the most recent one.
        loadingDialog = LoadingDialog(requireContext(), content)
        loadingDialog?.show()
    }
    /**
     * 关闭弹窗
     */
    fun dismissLoadingDialog(){
        // Before any showLoadingDialog call this does nothing.
        loadingDialog?.dismiss()
    }
}
