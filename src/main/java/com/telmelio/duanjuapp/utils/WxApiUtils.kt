/*
 * Sends requests to WeChat through the shared MyApplication.wxApi instance: customer-service chat,
 * login authorization, a business webview, a mini-program launch and a merchant transfer. Chat,
 * login and transfer first check that WeChat is installed. Chat and transfer also require a
 * minimum supported API level. These three report problems with a MyToast. Their !! accesses throw
 * if wxApi is null, and the try blocks turn that into the retry toast.
 */
package com.telmelio.duanjuapp.utils

import android.content.Context
import com.telmelio.duanjuapp.homepage.MyApplication
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth

object WxApiUtils {
    //启动客服聊天界面
    fun openWxServiceChat(context: Context){
        try {
//        用于检测用户是否安装微信
            if(!MyApplication.wxApi!!.isWXAppInstalled){
                MyToast(context,"您还未安装微信").show()
                return
            }
            // Sends only when the installed WeChat reports an API level at or above this
            // threshold. Otherwise it tells the user the version is unsupported.
            if(MyApplication.wxApi!!.wxAppSupportAPI >= 0x2800073a){
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId="YOUR_CORP_ID"
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                MyApplication.wxApi?.sendReq(req)
            }else{
                MyToast(context,"当前微信版本不支持").show()
            }
        }catch (e:Exception){
            MyToast(context,"操作失败，请重试").show()
        }

    }

    fun wxLogin(context: Context){
        try {
            if(!MyApplication.wxApi!!.isWXAppInstalled){
                MyToast(context,"您还未安装微信").show()
                return
            }
            val req = SendAuth.Req()
            // Asks for user-profile scope, and the state value is returned with the authorization
            // response so that response can be matched.
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_login"
            MyApplication.wxApi?.sendReq(req)
        }catch (e:Exception){
            MyToast(context,"操作失败，请重试").show()
        }
    }

    /**
     * Has no install check or try/catch, unlike the methods above. If wxApi is null, the ?. call
     * skips the send silently.
     */
    fun wxDaikouSign(pre_entrustweb_id:String){
        val req = WXOpenBusinessWebview.Req()
        req.businessType = 12
        val map = HashMap<String,String>()
        map["pre_entrustweb_id"] = pre_entrustweb_id
        req.queryInfo = map
        MyApplication.wxApi?.sendReq(req)
    }

    /**
     * Always targets the release build of the mini program named by userName, opening the given
     * page path.
     */
    fun wxDaikouSignMiniProgram(userName:String,path:String){
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        MyApplication.wxApi?.sendReq(req)
    }

    fun requestMerchantTransfer(context: Context,query:String){
        try {
            if(!MyApplication.wxApi!!.isWXAppInstalled){
                MyToast(context,"您还未安装微信").show()
                return
            }
            // Has its own minimum API level, separate from the chat threshold, and below it shows
            // an upgrade prompt instead of sending.
            if(MyApplication.wxApi!!.wxAppSupportAPI >= 0x25020500){
                val req = WXOpenBusinessView.Req()
                req.businessType = "requestMerchantTransfer"
                req.query = query
                MyApplication.wxApi?.sendReq(req)
            }else{
                MyToast(context,"当前微信版本过低，请升级到最新版本").show()
            }
        }catch (e:Exception){
            MyToast(context,"操作失败，请重试").show()
        }
    }
}
