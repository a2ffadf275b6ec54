/*
 * Sends share requests to two external apps through their SDKs, first checking that each app is
 * installed and showing a toast when it is not. Douyin sharing posts a fixed web-page card to
 * contacts. WeChat sharing builds a web-page message with a scaled app logo as its thumbnail and
 * sends it through the shared MyApplication.wxApi instance.
 */
package com.telmelio.duanjuapp.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.ShareToContact
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.homepage.MyApplication
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

import java.io.ByteArrayOutputStream

object ShareHelper {

    fun shareToDouyin(activity: Activity) {
        val openApi = DouYinOpenApiFactory.create(activity)

        if (!openApi.isAppInstalled) {
            MyToast(activity, "您还未安装抖音或抖音极速版").show()
            return
        }

        val contactHtmlObject = ContactHtmlObject()
        contactHtmlObject.html = "https://share.example/ai_vrbt/v4"
        contactHtmlObject.discription = "discription"
        contactHtmlObject.title = "这是什么神仙剧情。神转折一刻不停，快来和我一起追剧\n超爽短剧，就在剧嗨"

        val request = ShareToContact.Request()
        request.htmlObject = contactHtmlObject

        // If the installed Douyin cannot share to contacts, the request is built but nothing is
        // sent and no message is shown.
        if (openApi.isAppSupportShareToContacts) {
            openApi.shareToContacts(request)
        }
    }

    fun shareUrlToWX(
        context: Context,
        url: String,
        title: String,
        description: String,
        type:Int
    ) {

        val isWXAvailable = MyApplication.wxApi?.isWXAppInstalled!!
        if (!isWXAvailable) {
            MyToast(context, "您还未安装微信").show()
            return
        }

        val webPageObject = WXWebpageObject() // 网页对象
        webPageObject.webpageUrl = url

        val wxMediaMessage = WXMediaMessage(webPageObject) // 媒体消息对象

        // 设置网页信息
        wxMediaMessage.title = title
        wxMediaMessage.description = description

        // 设置网页信息封面图片
        val bmp = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_logo_about)
        // The logo is scaled to 150 by 150 pixels and the full-size bitmap is recycled straight
        // away, since only the scaled copy is used afterwards.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
        bmp.recycle()
        wxMediaMessage.thumbData = bmpToByteArray(thumbBmp)

        // 请求对象
        val req = SendMessageToWX.Req()
        req.transaction = "1" // 用于发到不同好友的请求码区分
        req.message = wxMediaMessage

        // A type of 1 sends to a chat; any other value, including 0, posts to the timeline.
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession // 聊天界面
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline // 朋友圈
        }
        MyApplication.wxApi?.sendReq(req)
    }

    // 将 Bitmap 转换为字节数组
    private fun bmpToByteArray(bm: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val bs = stream.toByteArray()
        return bs
    }
}
