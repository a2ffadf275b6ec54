// Stand-in for the backend's welfare service: coin and cash wallets (coins turn into cash on the
// next day), the coin tasks of coins/bean/CoinTaskType.kt with their limits (sign-in and make-up
// sign-in, meal check-in windows, booking, flip card, coin rain, open box, share, watch-ad rewards,
// watch-drama tiers, finish-five-dramas, new-user cash), ad config and ad reports, coin exchange for VIP.
package stubs.server

import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.LocalTime

object Coins : Area {
    private val data get() = BackendServer.data
    private val st get() = BackendServer.state
    private val meals = listOf("morning" to (5 to 9), "noon" to (11 to 14), "night" to (17 to 20), "nightSnack" to (21 to 24))

    fun task(id: String) = data.tasks.find { it.id == id }
    private fun taskOf(type: Int) = data.tasks.find { it.taskType == type }

    // ---- wallet ----
    fun add(u: User, type: Int, source: Int, count: Int) {
        if (type == 1) u.coins += count else u.cash += count
        u.flows += Flow(st.id("f"), type, source, count, System.currentTimeMillis())
    }

    /** "次日凌晨，金币自动兑换成现金": coins held from earlier days become cash at coinsPerCent. */
    fun settle(u: User) {
        // Conversion happens only when the first settling call arrives on a later day, not at a
        // set hour.
        if (u.settled >= today()) return
        val cents = u.coins / data.coinsPerCent
        if (cents > 0) { add(u, 1, 200, -cents * data.coinsPerCent); add(u, 3, 200, cents) }
        u.settled = today()
    }

    // ---- task state ----
    private fun todayLogs(u: User, t: Task) = u.logs.filter { it.task == t.id && it.date == today() }
    private fun signStart(u: User) = u.signStart?.takeIf { today() < it.plusDays(7) } ?: today().also { u.signStart = it }
    /** The index of [d] in the user's seven sign-in days (0 for the first). */
    private fun signDay(u: User, d: LocalDate) = (d.toEpochDay() - signStart(u).toEpochDay()).toInt()
    private fun signed(u: User, t: Task, key: String) = u.logs.any { it.task == t.id && it.key == key }
    private fun log(u: User, taskId: String, reward: Int, status: Int, num: Int = 0, date: String? = null, code: String? = null, done: Int = 0) =
        mapOf("userId" to u.id, "taskId" to taskId, "taskRewardCount" to reward, "num" to num, "taskCode" to code, "status" to status,
            "completeNum" to done, "suggestedCompletionTime" to date, "completeTime" to null)
    private fun reward(t: Task, i: Int) = t.list?.getOrNull(i)?.toIntOrNull() ?: t.maxTaskRewardCount

    private fun logs(u: User, t: Task): List<Map<String, Any?>> = when (t.taskType) {
        11 -> (0..6).map { i -> val d = signStart(u).plusDays(i.toLong()); val k = "s-${day(d)}"
            log(u, k, reward(t, i), if (signed(u, t, k)) 1 else 0, i + 1, day(d)) }
        6 -> meals.mapIndexed { i, (code, _) -> val k = "m-${day(today())}-$code"
            log(u, k, reward(t, i), if (signed(u, t, k)) 1 else 0, i + 1, day(today()), code) }
        9 -> u.bookings.filter { it.date >= today() }.map { log(u, it.taskId, it.reward, if (it.claimed) 1 else 0, 1, day(it.date)) }
        16 -> listOf(log(u, "${t.id}-new", reward(t, 0), if (u.logs.any { it.task == t.id }) 1 else 0, 1))
        7 -> listOf(log(u, "${t.id}-five", t.maxTaskRewardCount, if (u.logs.any { it.task == t.id }) 1 else 0, done = Dramas.finished(u)))
        else -> todayLogs(u, t).map { log(u, it.key, it.reward, 1, it.key.substringAfterLast('-').toIntOrNull() ?: 0, day(it.date)) }
    }

    private fun detail(u: User, t: Task) = mapOf(
        "id" to t.id, "userId" to u.id, "channelId" to "juHaiShortDrama", "sourceChannel" to u.sourceChannel,
        "subSourceChannel" to u.subSourceChannel, "taskType" to t.taskType, "userRange" to t.userRange, "adId" to t.adId,
        "taskRewardLimit" to t.taskRewardLimit, "maxTaskRewardCount" to t.maxTaskRewardCount, "taskRewardType" to 1,
        "supplementCostCount" to t.supplementCostCount, "subscribeStatus" to if (t.id in u.subscribes) 1 else 0,
        "taskRewardParamsDTO" to mapOf("taskRewardCountType" to t.rewardType, "taskRewardStartCount" to t.start,
            "taskRewardEndCount" to t.end, "taskRewardCountList" to t.list, "taskRewardCount" to reward(t, 0),
            "dramaWatchingTime" to t.watchMinutes, "taskRewardText" to ""),
        "taskLogList" to logs(u, t))

    /** Checks the task's user range, then books the reward; viaAd marks a claim made by watching a reward ad. */
    private fun claim(c: Call, t: Task, key: String, count: Int, num: Int, viaAd: Boolean) {
        val u = c.need(t.userRange)
        if (t.userRange == 2 && !u.vip) fail("该任务仅限会员参与")
        var type = 1
        fun exact(expected: Int) { if (count != expected) fail("奖励数量不符") }
        when (t.taskType) {
            11 -> {
                val date = signStart(u).let { s -> (0..6L).map { s.plusDays(it) }.find { key == "s-${day(it)}" } } ?: fail("签到记录不存在")
                if (signed(u, t, key)) fail("该日已签到")
                if (date > today()) fail("还未到签到日期")
                if (date < today() && !viaAd) fail("请先补签")
                exact(reward(t, signDay(u, date)))
            }
            6 -> {
                val i = meals.indexOfFirst { key == "m-${day(today())}-${it.first}" }.takeIf { it >= 0 } ?: fail("补贴记录不存在")
                if (signed(u, t, key)) fail("该餐补贴已领取")
                val h = LocalTime.now().hour; val (from, to) = meals[i].second
                if (h < from) fail("还没到饭点呢")
                if (!viaAd && h >= to) fail("已错过饭点，看视频可补领")
                exact(reward(t, i))
            }
            9 -> {
                val b = u.bookings.find { it.taskId == key && it.date == today() && !it.claimed } ?: fail("没有可领取的预约奖励")
                exact(b.reward); b.claimed = true
            }
            16 -> {
                if (!Users.isNew(u)) fail("仅限新用户领取")
                exact(reward(t, 0)); type = 3
            }
            1 -> {
                if (num !in 1..(t.list?.size ?: 0)) fail("档位不存在")
                val done = todayLogs(u, t).map { it.key }
                if ("w-$num" in done) fail("该档位已领取")
                if ((1 until num).any { "w-$it" !in done }) fail("请先领取前面的档位")
                exact(reward(t, num - 1))
                u.logs += TaskLog(t.id, today(), "w-$num", count); add(u, 1, t.taskType, count); return
            }
            else -> {
                val done = todayLogs(u, t)
                if (done.size >= t.taskRewardLimit) fail("今日次数已用完，明天再来哦")
                if (t.cooldownMinutes > 0 && done.isNotEmpty() && System.currentTimeMillis() - done.last().at < t.cooldownMinutes * 60_000L)
                    fail("还没到时间哦")
                val ok = when {
                    // the sign-in reminder pays the day's sign-in reward
                    t.taskType == 15 -> count == taskOf(11)?.let { reward(it, signDay(u, today())) }
                    t.rewardType == 2 -> count in t.start..t.end * (if (viaAd) 2 else 1)
                    else -> t.list.orEmpty().any { it.toIntOrNull()?.let { v -> count == v || viaAd && count == 2 * v } == true }
                }
                if (!ok) fail("奖励数量不符")
                u.logs += TaskLog(t.id, today(), "${day(today())}-${done.size + 1}", count); add(u, 1, t.taskType, count); return
            }
        }
        u.logs += TaskLog(t.id, today(), key, count)
        add(u, type, t.taskType, count)
    }

    /** After a phone user's watch-history report: the finish-five-dramas task pays once its count is reached. */
    fun watched(u: User) {
        val t = taskOf(7) ?: return
        if (Dramas.finished(u) >= t.taskRewardLimit && u.logs.none { it.task == t.id }) {
            u.logs += TaskLog(t.id, today(), "${t.id}-five", t.maxTaskRewardCount); add(u, 1, 7, t.maxTaskRewardCount)
        }
    }

    // ---- ads ----
    private fun ad(u: User?, a: Ad) = mapOf("id" to a.id, "adId" to a.adId, "adType" to a.adType, "adPosition" to a.adPosition,
        "adPlatform" to "csj", "clientType" to "android", "channelId" to "juHaiShortDrama", "dailyDisplayLimit" to a.dailyDisplayLimit,
        "showUserRange" to a.showUserRange, "rewardConfig" to a.rewardConfig, "today" to today().dayOfMonth,
        "todayDisplayCount" to (u?.adShows?.get("${today()}|${a.id}") ?: 0))
    private fun adMax(a: Ad, type: Int) = runCatching { JsonParser.parseString(a.rewardConfig).asJsonArray.map { it.asJsonObject }
        .first { it["rewardType"].asInt == type }["rewardCount"].asInt }.getOrElse { fail("该广告未配置此奖励") }

    private fun adReward(c: Call): Boolean {
        val u = c.need()
        val a = data.ads.find { it.id == c.b("id") } ?: fail("广告不存在")
        val k = "${today()}|${a.id}"
        if ((u.adRewards[k] ?: 0) >= a.dailyDisplayLimit) fail("今日奖励次数已用完")
        val cfg = c.body.getAsJsonObject("rewardConfig") ?: fail("缺少奖励配置")
        val count = cfg["rewardCount"]?.asInt ?: 0
        if (c.bi("rewardsSettingType") == 2) {
            val t = task(c.b("welfareId")) ?: fail("任务不存在")
            claim(c, t, c.b("taskId"), count, 0, viaAd = true)
        } else when (cfg["rewardType"]?.asInt) {
            4 -> {  // unlock episodes: from the given one on, the next locked ones
                val (d, n) = Dramas.episode(c.b("episodeId"))?.takeIf { it.first.id == c.b("dramaId") } ?: fail("剧集不存在")
                if (count !in 1..adMax(a, 4)) fail("奖励数量不符")
                (n..d.episodes).filter { !Dramas.canPlay(u, d, it) }.take(count).forEach { u.unlocked += Dramas.eid(d, it) }
            }
            1 -> { if (count !in 1..adMax(a, 1)) fail("奖励数量不符"); add(u, 1, 4, count) }
            else -> fail("不支持的奖励类型")
        }
        u.adRewards[k] = (u.adRewards[k] ?: 0) + 1
        return true
    }

    override fun register(r: MutableMap<String, Handler>) {
        r["GET aivrbt/api/reward/user/wallet"] = { c ->
            val u = c.need(); settle(u)
            val type = c.q("rewardType").toIntOrNull() ?: 1
            val flows = u.flows.filter { it.type == type }.reversed().map {
                mapOf("id" to it.id, "createTime" to it.time, "receiveRewardSource" to it.source, "rewardCount" to it.count) }
            val pg = page(flows, c.q("pageNo").toIntOrNull() ?: 1, c.q("pageSize").toIntOrNull() ?: 10)
            mapOf("currentBalance" to if (type == 3) u.cash else u.coins, "pageNo" to pg["current"], "pageSize" to pg["size"],
                "rewardType" to type, "rewardWalletFlowList" to pg["records"])
        }
        r["GET app/shortDrama/api/welfare/task/list"] = { c ->
            val u = c.need(); settle(u)
            mapOf("userId" to u.id, "welfareConfigCacheList" to data.tasks.filter { it.taskType != 16 || Users.isNew(u) }.map {
                mapOf("id" to it.id, "taskType" to it.taskType, "userRange" to it.userRange, "maxTaskRewardCount" to it.maxTaskRewardCount) })
        }
        r["GET app/shortDrama/api/welfare/task/get"] = { c ->
            val u = c.need()
            detail(u, taskOf(c.q("taskType").toIntOrNull() ?: 0) ?: fail("任务不存在"))
        }
        r["POST app/shortDrama/api/welfare/task/submit"] = { c ->
            claim(c, task(c.b("id")) ?: fail("任务不存在"), c.b("taskId"), c.bi("rewardCount"), c.bi("num"), viaAd = false)
            null
        }
        r["POST app/shortDrama/api/welfare/task/supplement"] = { c ->  // make-up sign-in paid with coins
            val t = task(c.b("id"))?.takeIf { it.taskType == 11 } ?: fail("任务不存在")
            val u = c.need(t.userRange)
            val i = (0..6).firstOrNull { c.b("taskId") == "s-${day(signStart(u).plusDays(it.toLong()))}" } ?: fail("签到记录不存在")
            if (i >= signDay(u, today())) fail("只能补签之前的日期")
            if (u.coins < t.supplementCostCount) fail("金币不足")
            if (signed(u, t, c.b("taskId"))) fail("该日已签到")
            add(u, 1, 14, -t.supplementCostCount)
            claim(c, t, c.b("taskId"), reward(t, i), 0, viaAd = true)
            null
        }
        r["GET app/shortDrama/api/welfare/task/completionDays"] = { c ->
            val u = c.need()
            u.logs.filter { it.task == c.q("id") }.map { it.date }.distinct().size
        }
        r["POST app/shortDrama/api/welfare/task/message/subscribe"] = { c ->
            val u = c.need()
            val t = task(c.b("configId")) ?: fail("任务不存在")
            if (c.b("status") == "1") u.subscribes += t.id else u.subscribes -= t.id
            null
        }
        r["POST app/shortDrama/api/welfare/task/appointment"] = { c ->
            val t = task(c.b("id"))?.takeIf { it.taskType == 9 } ?: fail("任务不存在")
            val u = c.need(t.userRange)
            val next = today().plusDays(1)
            if (u.bookings.any { it.date == next }) fail("明天的奖励已预约")
            if (u.bookings.any { it.date == today() && !it.claimed }) fail("请先领取今日的预约奖励")
            u.bookings += Booking("b-${day(next)}", next, reward(t, 0))
            null
        }
        r["POST aivrbt/api/ad/query/position"] = { c ->
            ad(c.user, data.ads.find { it.adType == c.b("adType") && it.adPosition == c.b("adPosition") } ?: fail("广告位未配置"))
        }
        r["GET aivrbt/api/ad/queryById"] = { c -> ad(c.user, data.ads.find { it.id == c.q("id") } ?: fail("广告不存在")) }
        r["POST aivrbt/api/ad/report/view/time"] = { c ->
            val u = c.need()
            val a = data.ads.find { it.id == c.b("id") } ?: fail("广告不存在")
            val k = "${today()}|${a.id}"
            u.adShows[k] = (u.adShows[k] ?: 0) + 1
            mapOf("id" to a.id, "dailyDisplayLimit" to a.dailyDisplayLimit, "rewardCoinsLimit" to a.dailyDisplayLimit,
                "todayDisplayCount" to u.adShows[k], "todayRewardCoinsCount" to (u.adRewards[k] ?: 0))
        }
        r["POST aivrbt/api/ad/report/ad/reward"] = { c -> adReward(c) }
        r["GET aivrbt_app/order/redeemMembership/list"] = { _ -> data.exchange.map { it.deepCopy().apply { addProperty("isSelected", false) } } }
        r["POST aivrbt_app/order/redeemMembership"] = { c ->
            val u = c.phoneUser(); settle(u)
            val p = data.exchange.find { it["packageId"].asString == c.b("packageId") } ?: fail("兑换套餐不存在")
            val price = p["redeemPrice"].asInt
            if (u.coins < price) fail("金币不足")
            add(u, 1, 101, -price)
            Vip.grantDays(u, p["redeemCount"].asInt)
            true
        }
    }
}
