/*
 * Receives WeChat Open SDK callbacks passed through MyApplication.wxApi and routes each result by
 * its type to a toast and an EventBus event. A login success carries the auth code in its event.
 * The other handled types post success or failure events, and any unmatched type is read as a
 * share result. Every response ends with finish().
 */
package com.selbebex.juhai.wxapi

import android.os.Bundle
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.homepage.MyApplication
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If MyApplication.wxApi is null, no callback runs and the activity stays open, because
        // finish() is only called from onResp.
        MyApplication.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(p0: BaseReq?) = Unit

    override fun onResp(p0: BaseResp?) {
        L.e("TAG", "WXEntryActivity   onResp: ${p0?.type}   ${p0?.errCode}")
        // A null response has a null type and falls to the share branch, where its null errCode
        // shows the failure toast.
        when (p0?.type) {
            1 -> {
                //登录回调
                when (p0.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        // The cast assumes that a type-1 response with ERR_OK is a SendAuth.Resp.
                        val response = p0 as SendAuth.Resp
                        val code = response.code
                        // The auth code is posted with WX_LOGIN_SUCCESS for a listener to exchange.
                        // This activity keeps nothing.
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.WX_LOGIN_SUCCESS, code))
                    }
                    else -> {
                        MyToast(this, "需授权微信登录才能领取成功哦").show()
                        // Failed or cancelled login still posts WX_LOGIN_FAILURE, so waiting
                        // screens can reset.
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.WX_LOGIN_FAILURE))
                    }
                }
            }
            // Type 26 shows no toast on either outcome and only posts the hongbao success or
            // failure event.
            26 -> {
                when (p0.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.WX_HONGBAO_SUCCESS))
                    }
                    else -> {
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.WX_HONGBAO_FAILURE))
                    }
                }
            }
            19 -> {
                if (p0.errCode == BaseResp.ErrCode.ERR_OK) {
                    // Success posts WX_PAY_SUCCESS, the same event WXPayEntryActivity posts for
                    // payment success, so both reach the same listeners.
                    EventBus.getDefault().post(EventBusNotifyEvent(Constant.WX_PAY_SUCCESS))
                } else {
                    MyToast(this, "签约失败，请重试").show()
                }
            }
            else -> {
                // As in DouYinEntryActivity, SHARE_SUCCESS is posted only when
                // Constant.isCoinShare is set, here tagged "wx", and the flag is reset only on
                // success.
                when (p0?.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        MyToast(this, "分享成功").show()
                        if (Constant.isCoinShare) {
                            EventBus.getDefault().post(EventBusNotifyEvent(Constant.SHARE_SUCCESS, "wx"))
                        }
                        Constant.isCoinShare = false
                    }
                    else -> {
                        MyToast(this, "分享失败,请重试").show()
                    }
                }
            }
        }
        finish()
    }
}
