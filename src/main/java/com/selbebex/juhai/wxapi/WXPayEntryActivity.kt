/*
 * Receives WeChat Open SDK callbacks for the pay entry point and reports type-5 results as a
 * toast. Success and user cancel also post an EventBus event. Handling starts in onCreate, which
 * passes the intent to MyApplication.wxApi; the SDK then calls onResp.
 */
package com.selbebex.juhai.wxapi

import android.os.Bundle
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.homepage.MyApplication
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.MyToast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(p0: BaseReq?) = Unit

    override fun onResp(p0: BaseResp?) {
        // Only type 5 is handled; a null response or any other type shows nothing and does not
        // finish the activity.
        when (p0?.type) {
            5 -> {
                when (p0.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        MyToast(this, "支付成功").show()
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.WX_PAY_SUCCESS))
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        MyToast(this, "您取消了支付").show()
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.WX_PAY_CANCEL))
                    }
                    else -> {
                        // Failures other than cancel post no event, so listeners get neither
                        // WX_PAY_SUCCESS nor WX_PAY_CANCEL.
                        MyToast(this, "支付失败").show()
                    }
                }
                // finish() runs after each of the three outcomes of a type-5 response.
                finish()
            }
        }
    }
}
