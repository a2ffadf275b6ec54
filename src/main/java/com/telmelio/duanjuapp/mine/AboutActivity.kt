/*
 * Shows the about screen: the installed version, a server check for a newer release, sharing, and
 * a jump to an app store for rating. onCreate binds the layout and runs a silent version check.
 * Tapping the new-version row repeats the check with a loading dialog and feedback, and hands a
 * newer release to UpdateVersionHelper through updateVersion. The rating button tries a fixed list
 * of store packages before falling back to any handler of the market link.
 */
package com.telmelio.duanjuapp.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityAboutBinding
import com.telmelio.duanjuapp.mine.bean.VersionInfo
import com.telmelio.duanjuapp.utils.AppVersionUtil
import com.telmelio.duanjuapp.utils.UpdateVersionHelper
import com.telmelio.duanjuapp.utils.setOnDebouncedClickListener
import com.telmelio.duanjuapp.widget.ShareDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.telmelio.duanjuapp.api.RetrofitClient

/**
 * 关于我们
 */
class AboutActivity : BaseActivity() {
    lateinit var binding: ActivityAboutBinding
    private var url = "https://appmedia.example/common/2025/07/16/1752635299578.apk"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow(binding.root)
        clickListener()
        binding.versionTv.text = "v"+ AppVersionUtil.getAppVersionName(this)+" "
        // Passing false means this automatic check only updates the new-version label, with no
        // dialog, toast or update prompt.
        getVersionInfo(false)
    }

    private fun clickListener() {
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.newVersionLayout.setOnDebouncedClickListener {
            getVersionInfo(true)
        }
        binding.shareTv.setOnClickListener {
            ShareDialog(this).let { share ->
                share.show()
                // Hidden right after show(), so the dialog appears here without its poster option.
                share.binding.sharePoster.visibility = View.GONE
            }
        }
        binding.scoreTv.setOnClickListener {
            goToMarket()
        }
    }

    private fun goToMarket() {
        try {
            val pkgArr = listOf(
                "com.xiaomi.market",
                "com.huawei.appmarket",
                "com.oppo.market",
                "com.vivo.appstore",
                "com.honor.appstore",
                "com.tencent.android.qqdownloader"
            )
            val uri = Uri.parse("market://details?id=com.telmelio.vrbt")
            val i = Intent(Intent.ACTION_VIEW, uri)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Stores are tried in list order, and return inside this inline forEach leaves
            // goToMarket itself. The first store whose startActivity does not throw wins: with
            // only the Huawei store installed, the Xiaomi attempt throws and the second attempt
            // opens.
            pkgArr.forEach { pkg ->
                try {
                    i.setPackage(pkg)
                    startActivity(i)
                    return
                } catch (_: ActivityNotFoundException) {
                    // ignore and continue
                }
            }
            // 如果以上商店都没有安装 使用手机默认应用打开
            i.setPackage(null)
            // With the package cleared, the system picks any app that handles the market link; if
            // none does, the outer catch shows the toast.
            startActivity(i)
        } catch (_: Exception) {
            toast("无法打开应用市场")
        }
    }

    /**
     * Launched in lifecycleScope, so the request is tied to the activity's lifecycle; isClick
     * decides whether the user sees a loading dialog, an up-to-date toast and the update prompt.
     */
    private fun getVersionInfo(isClick:Boolean) = lifecycleScope.launch {
        try {
            if (isClick){
                showLoadingDialog()
            }
            val name = resources.getString(R.string.app_name)
            val code = AppVersionUtil.getAppVersionCode(this@AboutActivity)
            // The request runs on the IO dispatcher, and the result is handled back on the main
            // thread, where the views are touched.
            var res = withContext(Dispatchers.IO) {
                RetrofitClient.getInstance().apiService.getVersionInfo(name, code)
            }
            if (res.success){
                // A null upgradeStrategy ends the check with no label change or toast; a value of
                // 0 or more counts as a newer release, a negative one as up to date.
                res.result.upgradeStrategy?.let {
                    if (it >= 0){
                        binding.newVersionTv.text = "有新版本"
                        if (isClick) updateVersion(res.result)
                    }else if (isClick){
                        toast("已是最新版本")
                    }
                }
            }
        } catch (_: Exception) {
        }finally {
            // Runs on every path, including failures swallowed by the empty catch, so a dialog
            // opened by a tap does not stay open.
            dismissLoadingDialog()
        }
    }

    internal fun updateVersion(version: VersionInfo) {
        val hp = UpdateVersionHelper(this)
        // The non-null assertion holds for the call in getVersionInfo, which only happens after
        // upgradeStrategy was found non-null.
        hp.toUpdate(version.appUrl, version.appVersion ,version.upgradeStrategy!!,version.upgradeCopywriting)
    }
}
