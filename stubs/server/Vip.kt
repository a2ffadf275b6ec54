// Stand-in for the backend's VIP shop: the price list, orders (Alipay / WeChat pay and WeChat
// contract signing) that stay unpaid until a test calls BackendServer.markOrderPaid, the VIP an
// order or a coin exchange grants, and the pay strategy.
package stubs.server

import java.time.LocalDateTime
import java.util.UUID

object Vip : Area {
    private val st get() = BackendServer.state
    private val products get() = BackendServer.data.products

    private fun paid(u: User, p: Product) = st.orders.values.count { it.uid == u.id && it.product == p && it.paid }

    fun grantDays(u: User, days: Int) {
        u.vipUntil = (u.vipUntil?.takeIf { it.isAfter(LocalDateTime.now()) } ?: LocalDateTime.now()).plusDays(days.toLong())
        if (u.vipType == 0) u.vipType = 1
    }

    fun pay(orderNo: String) {
        val o = st.orders[orderNo] ?: error("no order $orderNo")
        if (o.paid) return
        o.paid = true
        val u = st.users[o.uid] ?: return
        val p = o.product
        if (p.foreverStatus == 1) u.vipForever = true else grantDays(u, p.serviceDays)
        u.vipType = p.serviceType; u.payTag = p.productName; u.purchased = true
        if (o.daikou) u.subscribed = true
    }

    private fun order(c: Call, daikou: Boolean): Order {
        val u = c.need()
        val p = products.find { it.id == c.b("productId") } ?: fail("商品不存在")
        if ((p.serviceType == 3) != daikou) fail(if (daikou) "该商品不支持签约代扣" else "该商品需签约代扣")
        if (c.bi("payType") !in 1..2) fail("不支持的支付方式")
        if (c.b("amount").toDoubleOrNull() != p.actualPrice) fail("订单金额有误")
        if (u.vipForever) fail("您已是终身会员")
        if (p.userLimit > 0 && paid(u, p) >= p.userLimit) fail("该商品已达购买上限")
        return Order("NO" + System.currentTimeMillis() + st.id(""), u.id, p, c.bi("payType"), daikou).also { st.orders[it.no] = it }
    }

    override fun register(r: MutableMap<String, Handler>) {
        r["GET aivrbt_app/order/shelfProduct"] = { c ->
            products.mapIndexed { i, p ->
                mapOf("id" to p.id, "productName" to p.productName, "actualPrice" to p.actualPrice, "productOriginalPrice" to p.productOriginalPrice,
                    "serviceDays" to p.serviceDays, "serviceType" to p.serviceType, "foreverStatus" to p.foreverStatus, "userLimit" to p.userLimit,
                    "availableCount" to if (p.userLimit == 0) 999 else p.userLimit - (c.user?.let { paid(it, p) } ?: 0),
                    "productBadgeText" to p.productBadgeText, "recomBadgeText" to p.productBadgeText, "orderBy" to i, "status" to 1,
                    "channelId" to "juHaiShortDrama", "sourceChannel" to c.q("sourceChannel"), "payMerchantType" to "",
                    "createBy" to "", "createTime" to stamp(), "productShelfTime" to stamp(), "externalProductCode" to "",
                    "externalRightsChannel" to "", "sysOrgCode" to "", "updateBy" to "", "updateTime" to "", "isSelected" to false)
            }
        }
        // The Alipay order string and the WeChat Pay sign returned here are not real signatures. A
        // payment backend's parameters are signed, and the payment services check those signatures
        // before taking payment.
        r["POST aivrbt_app/order/createOrder"] = { c ->
            val o = order(c, daikou = false)
            val nonce = UUID.randomUUID().toString().take(16)
            mapOf("payType" to o.payType, "orderNo" to o.no,
                "alipayParam" to "app_id=local&method=alipay.trade.app.pay&out_trade_no=${o.no}&total_amount=${o.product.actualPrice}",
                "wechatPayParam" to mapOf("appId" to "local", "partnerId" to "local", "prepayId" to "wx${o.no}", "nonceStr" to nonce,
                    "packageValue" to "Sign=WXPay", "sign" to nonce.hashCode().toString(), "timestamp" to (System.currentTimeMillis() / 1000).toInt()))
        }
        r["POST aivrbt_app/order/wechat/create/signContract/order"] = { c ->
            val o = order(c, daikou = true)
            mapOf("appid" to "local", "mchId" to "local", "nonceStr" to o.no, "preEntrustwebId" to "pe${o.no}", "resultCode" to "SUCCESS",
                "returnCode" to "SUCCESS", "returnMsg" to "OK", "sign" to o.no.hashCode().toString(),
                "miniprogramUsername" to "gh_local", "miniprogramPath" to "pages/contract/sign?preEntrustwebId=pe${o.no}")
        }
        r["GET aivrbt_app/user/matchPayStrategy"] = { _ ->
            mapOf("payStrategy" to 1, "promotionalLink" to null, "promotionalChannel" to null, "payAmount" to null, "pageType" to null)
        }
    }
}
