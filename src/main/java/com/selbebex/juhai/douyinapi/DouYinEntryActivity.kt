/*
 * Receives results that the Douyin Open SDK sends back to the app, and turns a share-to-contact
 * result into a toast and, for coin shares, an EventBus event. onCreate hands the launching intent
 * to a DouYinOpenApi, which then calls onResp here. The shared Constant.isCoinShare flag decides
 * whether a success is posted.
 */
package com.selbebex.juhai.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.ShareToContact
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.MyToast
import org.greenrobot.eventbus.EventBus

class DouYinEntryActivity : Activity(), IApiEventHandler {
    lateinit var douYinOpenApi: DouYinOpenApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        douYinOpenApi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onErrorIntent(intent: Intent?) {
    }

    override fun onResp(baseResp: BaseResp?) {
        // Only share-to-contact responses are handled, and only they finish the activity; any
        // other response, a request or an error intent leaves it open.
        if (baseResp is ShareToContact.Response) {
            when (baseResp.errorCode) {
                20000 -> {
                    MyToast(this, "分享成功").show()
                    if (Constant.isCoinShare) {
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.SHARE_SUCCESS, "dy"))
                    }
                    // The flag is cleared only on success, so a failed share leaves
                    // Constant.isCoinShare set.
                    Constant.isCoinShare = false
                }
                // Code 20013 shows no toast and posts nothing, but the activity still finishes.
                20013 -> {
                }
                else -> {
                    MyToast(this, "分享失败,请重试").show()
                }
            }
            finish()
        }
    }
}
