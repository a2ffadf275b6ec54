// Stand-in for the backend's withdrawal service: the Alipay account binding (auth string, then the
// auth code the app got back), withdrawal amounts checked against the cash balance and per-user
// limits, withdrawals with their records, and cancelling a transfer bill.
package stubs.server

import java.util.UUID

object Cash : Area {
    private val st get() = BackendServer.state

    private fun count(u: User, amount: Int) = st.withdrawals.count { it.uid == u.id && it.amount == amount && it.state != "CANCELLED" }

    override fun register(r: MutableMap<String, Handler>) {
        r["GET aivrbt_app/user/userExtra/openId"] = { c ->
            val u = c.phoneUser()
            u.alipayOpenId?.let { mapOf("id" to "x${u.id}", "channelId" to "juHaiShortDrama", "userId" to u.id, "alipayOpenId" to it,
                "wechatOpenId" to "", "inviteCode" to "", "createTime" to stamp(), "updateTime" to stamp(), "jpushId" to u.pushId,
                "alipayBindInfo" to u.mobile) }
        }
        // The auth string has a fixed app_id and no sign or sign_type, whereas in Alipay's auth
        // flow the server signs it with the app's key.
        r["GET aivrbt_app/api/withdrawal/getAuth"] = { c ->
            val u = c.phoneUser()
            if (c.q("withdrawalChannel") != "1") fail("不支持的提现渠道")
            u.authNonce = UUID.randomUUID().toString()
            "apiname=com.alipay.account.auth&app_id=local&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=${u.authNonce}"
        }
        // The open id is built from the code's hash, whereas in the Alipay flow the server gets it
        // by exchanging the code with Alipay.
        r["GET aivrbt_app/api/withdrawal/authByCode"] = { c ->
            val u = c.phoneUser()
            if (u.authNonce == null || c.q("code").isBlank()) fail("授权已失效，请重新授权")
            u.alipayOpenId = "2088" + Integer.toHexString(c.q("code").hashCode()); u.authNonce = null
            null
        }
        r["GET aivrbt_app/api/withdrawal/getWithdrawalAmountList"] = { c ->
            val u = c.phoneUser(); Coins.settle(u)
            BackendServer.data.withdrawal.map { w ->
                mapOf("id" to w.id, "amount" to w.amount, "userLimit" to w.userLimit, "limitCount" to w.userLimit, "relateTaskId" to null,
                    "superscript" to w.superscript, "subscript" to w.subscript,
                    "status" to if (w.amount <= u.cash && (w.userLimit == 0 || count(u, w.amount) < w.userLimit)) 1 else 0)
            }
        }
        r["POST aivrbt_app/api/withdrawal/withdrawal"] = { c ->
            val u = c.phoneUser(); Coins.settle(u)
            val w = BackendServer.data.withdrawal.find { it.id == c.q("id") } ?: fail("提现档位不存在")
            if (c.q("withdrawalChannel") != "1") fail("不支持的提现渠道")
            if (u.alipayOpenId == null) fail("请先绑定支付宝账号")
            if (w.userLimit > 0 && count(u, w.amount) >= w.userLimit) fail("该档位提现次数已用完")
            if (u.cash < w.amount) fail("余额不足")
            Coins.add(u, 3, 201, -w.amount)
            Withdrawal(st.id("w"), u.id, w.amount, stamp()).also { st.withdrawals += it }.id
        }
        r["GET aivrbt_app/api/withdrawal/getWithdrawalRecord"] = { c ->
            val u = c.phoneUser()
            st.withdrawals.find { it.id == c.q("id") && it.uid == u.id }?.state ?: fail("提现记录不存在")
        }
        r["GET aivrbt_app/order/cancelTransferBill"] = { c ->
            val u = c.phoneUser()
            val w = st.withdrawals.find { it.id == c.q("outBillNo") && it.uid == u.id } ?: fail("转账单不存在")
            if (w.state != "WAIT_USER_CONFIRM") fail("转账单无法取消")
            w.state = "CANCELLED"; Coins.add(u, 3, 201, w.amount)
            null
        }
    }
}
