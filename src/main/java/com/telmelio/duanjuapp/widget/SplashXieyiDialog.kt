/*
 * Builds a full-width, non-cancelable consent dialog whose body text turns four 《…》 document
 * titles into red, non-underlined links. The constructor sizes the window and then calls
 * initContent. initContent finds each title in a fixed string and attaches a ClickableSpan that
 * opens WebActivity with "title" and "url" extras. It then puts the spanned text into
 * binding.content. Nothing here dismisses the dialog, so the caller must wire the layout's buttons
 * through the public binding.
 */
package com.telmelio.duanjuapp.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.DialogSplashXieyiBinding
import com.telmelio.duanjuapp.mine.WebActivity

class SplashXieyiDialog(context: Context) : Dialog(context) {

    /**
     * Public so the showing code can reach the inflated views, including whatever controls close
     * the dialog.
     */
    val binding: DialogSplashXieyiBinding

    init {
        // Must run before setContentView, because the platform rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogSplashXieyiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The attributes object is edited and then reassigned, which is what makes the window
        // apply the new size: full screen width, with height taken from the layout.
        val windowParams = window!!.attributes
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = windowParams
        // A transparent window background means only the layout's own drawing is visible around
        // its edges.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Back press and outside touches both leave the dialog open, so the user must act on its
        // contents.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        initContent()

    }

    /**
     * All four spans follow one pattern. indexOf finds only the first occurrence, so titles
     * repeated later in the text stay plain. Each title must appear verbatim in content, since a
     * missing one yields -1 and setSpan rejects a negative start.
     */
    private fun initContent() {
        val content = "欢迎您使用剧嗨视频,我们将通过《用户协议》、《隐私政策》、《个人信息收集清单》、《儿童个人信息保护规则》帮助您了解我们收集、使用、存储个人信息的情况。特别是我们所收集的个人信息类型及用途,以及对信息的保护措施。您可以在本软件内\"我的-系统设置\"中查看《用户协议》,《隐私政策》,《收集个人信息明示清单》,《个人信息第三方共享清单》,《儿童个人信息保护规则》的内容并了解到您所享有的相关权利实现途径。在使用本软件时,我们会收集、使用设备标识信息用于用户账号生成。\n我们可能会申请以下权限:\n(1)访问本地存储:通过开启本地存储权限,实现下载本软件内的剧集、音频、图片到您的手机存储。\n(2)访问您设备上的媒体内容和文件、监视多媒体文件:用于读取剧封面等缓存,在【意见反馈】页面进行图片上传,提升应用使用流畅度。\n(3)后台下载、允许应用程序请求安装应用:用于应用内升级下载安装包需要。\n(4)允许程序振动:用于小米机型PUSH提示用户。\n(5)开启推送:您可以通过开启堆送权阻夹接收木软件送的息,你也可以关闭该权限。\n(6)开启无线数据、获取WIFI信息、读取WIFI参数、扫描WIFI列表、WIFI状态、获取WIFI的IP地址,允许使用网络:您可以通过连接无线网络或蜂窝网络来实现本软件需要的联网功能。\n(7)获取运营商信息:用于识别用户所使用的移动网络运营商,以便根据不同运营商的特点进行相应优化或适配。\n(8)获取已安装的应用列表:移动安全联盟SDK、创蓝闪验SDK,微信OpenSDK,支付宝SDK,华为、OPPO、VIVO、小米厂商的PUSH SDK获取用户手机已安装的应用列表,用于实现支付、消息推送业务功能。\n(9)关联启动:您在使用以下功能时,会触发关联启动其他APP:\n(10)在登录或分享页面使用第三方登录或分享(微信&抖音),我们将会关联启动所需的第三方APP(微信&抖音),用于获取第三方APP授权。\n(11)在充值过程中,使用第三方支付时(微信、支付宝),我们将会关联启动所需的第三方APP(微信、支付宝),启动后您可使用第三方APP进行充值。\n\n如您同意，请点击 “我已阅读并同意”按钮开启我们的服务。"

        val spanContent = SpannableString(content)
        // The span runs from this index to index plus the title's length, brackets included; for
        // 《用户协议》 that is 6 characters, so both 《 and 》 are clickable.
        val indexUserAgreement = content.indexOf("《用户协议》")
        spanContent.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                context.startActivity(
                    Intent(context, WebActivity::class.java)
                        .putExtra("title", "用户协议")
                        .putExtra(
                            "url",
                            "https://docs.example/app_embed_common/?id=1952630372862861313&channelId=juHaiShortDrama"
                        )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link color and underline first, and the two lines
                // after it override them with red and no underline.
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.red)
                ds.isUnderlineText = false
            }
        }, indexUserAgreement, indexUserAgreement + "《用户协议》".length, 0)
        val indexPrivacyPolicy = content.indexOf("《隐私政策》")
        spanContent.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                context.startActivity(
                    Intent(context, WebActivity::class.java)
                        .putExtra("title", "隐私政策")
                        .putExtra(
                            "url",
                            "https://docs.example/app_embed_common/?id=1953031488763142146&channelId=juHaiShortDrama"
                        )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.red)
                ds.isUnderlineText = false
            }
        }, indexPrivacyPolicy, indexPrivacyPolicy + "《隐私政策》".length, 0)
        val indexPersonalInformation = content.indexOf("《个人信息收集清单》")
        spanContent.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                context.startActivity(
                    Intent(context, WebActivity::class.java)
                        .putExtra("title", "个人信息收集清单")
                        .putExtra(
                            "url",
                            "https://docs.example/app_embed_common/?id=1953032256194945026&channelId=juHaiShortDrama"
                        )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.red)
                ds.isUnderlineText = false
            }
        }, indexPersonalInformation, indexPersonalInformation + "《个人信息收集清单》".length, 0)
        val indexMinorPersonalInformation = content.indexOf("《儿童个人信息保护规则》")
        spanContent.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                context.startActivity(
                    Intent(context, WebActivity::class.java)
                        .putExtra("title", "儿童个人信息保护规则")
                        .putExtra(
                            "url",
                            "https://docs.example/app_embed_common/?id=1953034341724528642&channelId=juHaiShortDrama"
                        )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.red)
                ds.isUnderlineText = false
            }
        }, indexMinorPersonalInformation, indexMinorPersonalInformation + "《儿童个人信息保护规则》".length, 0)

        // Without LinkMovementMethod the TextView never routes taps to the ClickableSpan objects.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        binding.content.text = spanContent
        // A transparent highlight removes the colored flash the link movement method draws over
        // the tapped span.
        binding.content.highlightColor = Color.TRANSPARENT
    }

}
