// Stand-in for the backend's invite service: invite tasks from dramas.json, each user's rounds with
// an invite code, binding a code (once per user, never one's own, new users only), the invite
// records and the rewards of both sides (rewardType 1 coins, 2 VIP days, 3 cash in cents).
package stubs.server

import com.google.gson.JsonParser
import java.time.LocalDateTime

object Invites : Area {
    private val st get() = BackendServer.state
    private val tasks get() = BackendServer.data.invites

    private fun latest(uid: String, t: InviteTask) = st.rounds.values.lastOrNull { it.uid == uid && it.task == t }
    private fun open(r: Round) = !r.done && r.end.isAfter(LocalDateTime.now())
    private fun newRound(u: User, t: InviteTask): Round {
        val code = latest(u.id, t)?.code ?: generateSequence { (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("") }
            .first { c -> st.rounds.values.none { it.code == c } }
        return Round(st.id("ut"), u.id, t, code, LocalDateTime.now()).also { st.rounds[it.id] = it }
    }
    private fun info(r: Round) = mapOf("inviteCode" to r.code, "status" to if (open(r)) 1 else 0, "taskId" to r.task.id,
        "userTaskId" to r.id, "startTime" to stamp(r.start), "expireTime" to stamp(r.end))
    private fun owned(c: Call) = st.rounds[c.q("userTaskId")]?.takeIf { it.uid == c.phoneUser().id } ?: fail("任务不存在")
    private fun configs(json: String) = JsonParser.parseString(json).let { if (it.isJsonArray) it.asJsonArray.toList() else listOf(it) }
        .map { it.asJsonObject }.map { Triple(it["completeCondition"].asInt, it["rewardCount"].asInt, it["rewardType"].asInt) }
    private fun masked(u: User) = u.mobile!!.replaceRange(3, 7, "****")

    private fun grant(u: User, count: Int, type: Int) = when (type) {
        1 -> Coins.add(u, 1, 102, count)
        2 -> Vip.grantDays(u, count)
        else -> Coins.add(u, 3, 102, count)
    }

    private fun reward(r: Round, to: Int, owner: String, invited: User, count: Int, type: Int) {
        r.rewards += mapOf("id" to st.id("ir"), "userTaskId" to r.id, "userId" to owner, "invitedUserId" to invited.id,
            "invitedUserName" to masked(invited), "rewardCount" to count, "rewardType" to type, "rewardTo" to to,
            "rewardSource" to "注册", "createTime" to stamp(), "updateTime" to stamp())
    }

    override fun register(r: MutableMap<String, Handler>) {
        r["GET aivrbt_app/api/invite/inviteTask"] = { c ->
            tasks.mapIndexed { i, t ->
                mapOf("id" to t.id, "taskName" to t.taskName, "inviteType" to t.inviteType, "cycleTime" to t.cycleTime, "cycleType" to -1,
                    "inviteRewardConfig" to t.inviteRewardConfig, "invitedRewardConfig" to t.invitedRewardConfig, "status" to 1,
                    "taskOrder" to i, "completeLimit" to 0, "userLimit" to 0, "channelId" to "juHaiShortDrama",
                    "sourceChannel" to c.q("sourceChannel"), "taskRemark" to "", "createBy" to "", "updateBy" to "",
                    "createTime" to stamp(), "updateTime" to stamp())
            }
        }
        r["GET aivrbt_app/api/invite/userTask"] = { c ->
            val u = c.phoneUser()
            val t = tasks.find { it.id == c.q("taskId") } ?: fail("邀请任务不存在")
            info(latest(u.id, t) ?: newRound(u, t))
        }
        r["PUT aivrbt_app/api/invite/resetUserTask"] = { c ->
            val u = c.phoneUser()
            val t = tasks.find { it.id == c.q("taskId") } ?: fail("邀请任务不存在")
            if (latest(u.id, t)?.let { open(it) } == true) fail("本轮邀请任务还未结束")
            newRound(u, t).id
        }
        r["POST aivrbt_app/api/invite/getInviteRecord"] = { c -> owned(c).invited }
        r["POST aivrbt_app/api/invite/getInviteRewardRecord"] = { c ->
            owned(c).rewards.filter { it["rewardTo"] == (c.q("rewardTo").toIntOrNull() ?: 0) }
        }
        r["GET aivrbt_app/api/invite/getInviteCodeInfo"] = { c ->
            info(st.rounds.values.lastOrNull { it.code == c.q("inviteCode").uppercase() } ?: fail("邀请码不存在"))
        }
        r["POST aivrbt_app/api/invite/acceptInvite"] = { c ->
            val u = c.phoneUser()
            val round = st.rounds.values.lastOrNull { it.code == c.b("inviteCode").uppercase() } ?: fail("邀请码不存在")
            if (round.uid == u.id) fail("不能为自己助力哦")
            if (u.invitedBy != null) fail("您已经为好友助力过了", 451)
            if (u.created != today()) fail("本活动需要新用户助力", 450)
            if (!open(round)) fail("好友的本轮邀请活动已结束")
            val owner = st.users[round.uid] ?: fail("邀请人不存在")
            u.invitedBy = round.code
            val (_, count, type) = configs(round.task.invitedRewardConfig).first()
            grant(u, count, type)
            reward(round, 1, u.id, u, count, type)
            round.invited += mapOf("id" to st.id("rec"), "userTaskId" to round.id, "taskId" to round.task.id, "inviteUserId" to owner.id,
                "userId" to u.id, "userName" to masked(u), "rewardCount" to count, "createTime" to stamp(), "updateTime" to stamp())
            val steps = configs(round.task.inviteRewardConfig)
            steps.filter { it.first == round.invited.size }.forEach { (_, n, ty) -> grant(owner, n, ty); reward(round, 0, owner.id, u, n, ty) }
            if (round.invited.size >= steps.maxOf { it.first }) round.done = true
            mapOf("completeCondition" to 1, "rewardCount" to count, "rewardType" to type)
        }
    }
}
