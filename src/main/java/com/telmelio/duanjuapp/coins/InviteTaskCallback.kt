/*
 * Bridges the VIP check back to the coins screen: once the check reports VIP open, it opens the
 * invite page with the arguments captured at construction.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.coins.bean.InviteTaskBean
import com.telmelio.duanjuapp.mine.OpenVipTypeHelper

class InviteTaskCallback(
    private val fragment: CoinsFragment,
    private val inviteType: Int,
    private val isShowInvite: Boolean,
    private val inviteTaskBean: InviteTaskBean
) :
    OpenVipTypeHelper.OnOpenVipCallBack {
    /**
     * Jump and dialog events run only the interface defaults, and nothing reaches the fragment.
     */
    override fun onJumpToOpenVip() {
        super.onJumpToOpenVip()
    }

    override fun onShowOpenVipDialog() {
        super.onShowOpenVipDialog()
    }

    override fun isVipOpen() {
        fragment.jumpToInvitePage(inviteType, isShowInvite, inviteTaskBean)
    }
}
