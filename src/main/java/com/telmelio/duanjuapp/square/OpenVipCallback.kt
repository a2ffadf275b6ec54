/*
 * Membership callback bound to one episode position: when asked to show the purchase dialog, it
 * opens an OpenVipDialog for that episode and reloads user info after payment succeeds.
 */
package com.telmelio.duanjuapp.square

import com.telmelio.duanjuapp.mine.OpenVipTypeHelper
import com.telmelio.duanjuapp.widget.OpenVipDialog

/**
 * 开通会员动作的回调对象
 */
class OpenVipCallback(
    private val activity: VideoDetailsActivity,
    private val position: Int
) : OpenVipTypeHelper.OnOpenVipCallBack {
    override fun isVipOpen() {
    }

    override fun onJumpToOpenVip() {
        super.onJumpToOpenVip()
    }

    override fun onShowOpenVipDialog() {
        val openVipDialog = OpenVipDialog(
            activity.TAG, "剧集详情页卡点剧集", 1,
            activity.dramaData?.id ?: "", activity.allJujiList[position].id
        )
        openVipDialog.show(activity.supportFragmentManager, "VipOpenDialog")
        openVipDialog.onPaySuccessListener = PaySuccessRefreshAction(activity)
    }
}
