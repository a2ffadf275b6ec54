// Stand-in for the backend's user service: visitor and phone login (SMS codes go to stdout, the
// stand-in for the SMS gateway), user info, account deletion, preferences, teenager password, push
// binding, feedback with the OSS-style upload, version info, base config and the statistics calls.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

object Users : Area {
    private val st get() = BackendServer.state
    private const val OSS_ID = "local-oss"
    private val ossSecret = UUID.randomUUID().toString()

    override fun register(r: MutableMap<String, Handler>) {
        r["POST aivrbt_app/user/visitor"] = { c -> visitor(c) }
        r["POST aivrbt_app/user/getCaptcha"] = { c -> sendCode(c) }
        r["POST aivrbt_app/user/login"] = { c ->
            val phone = c.b("mobile")
            if (!checkCode(phone, c.b("captcha"), 1)) fail("验证码错误或已过期")
            login(c, phone, 1)
        }
        r["POST aivrbt_app/user/fastLogin"] = { c ->
            // The one-key login stand-in hands out "onekey:<phone>" for the phone it "verified".
            val phone = c.b("token").removePrefix("onekey:")
            if (!c.b("token").startsWith("onekey:") || !isPhone(phone)) fail("一键登录校验失败")
            login(c, phone, 2)
        }
        r["GET aivrbt_app/user/*"] = { c ->
            val u = c.phoneUser()
            if (c.path.substringAfterLast('/') != u.id) fail("登录已失效", 511)
            info(u)
        }
        r["GET app/shortDrama/api/judgeNewRegisterStatus"] = { c -> isNew(c.need()) }
        r["POST aivrbt_app/user/oaid/userInfo"] = { c ->
            st.users.values.none { it.mobile != null && it.device == c.b("oaId") }  // true: still needs a phone
        }
        r["POST aivrbt_app/user/loginOut/submitCode"] = { c ->
            val u = c.phoneUser()
            if (c.b("mobile") != u.mobile || !checkCode(u.mobile!!, c.b("captcha"), 10)) fail("验证码错误或已过期")
            val t = UUID.randomUUID().toString()
            st.logoutTokens[t] = u.id
            Reply(null, t)
        }
        r["POST aivrbt_app/user/loginOut"] = { c ->
            val u = c.phoneUser()
            if (st.logoutTokens.remove(c.b("logoutToken")) != u.id) fail("注销凭证无效")
            st.deletions += mapOf("uid" to u.id, "mobile" to u.mobile!!, "reason" to c.b("reason"), "time" to stamp())
            st.users.remove(u.id); st.phones.remove(u.mobile); st.tokens.values.removeAll { it == u.id }
            null
        }
        r["GET app/shortDrama/api/queryUserSetting"] = { c ->
            val u = c.need()
            u.pianhaoId?.let {
                mapOf("id" to it, "userId" to u.id, "channelId" to "juHaiShortDrama", "createTime" to stamp(),
                    "preferenceConfig" to u.preference, "notifyConfig" to u.notify)
            }
        }
        r["POST app/shortDrama/api/upsertUserSetting"] = { c ->
            val u = c.need()
            for (k in listOf("preferenceConfig", "notifyConfig")) c.b(k).takeIf { it.isNotEmpty() }?.let {
                runCatching { JsonParser.parseString(it).asJsonObject }.getOrElse { fail("配置格式错误") }
                if (k == "preferenceConfig") u.preference = it else u.notify = it
            }
            u.pianhaoId = u.pianhaoId ?: st.id("ph")
            null
        }
        r["GET app/shortDrama/api/category/list"] = { _ ->
            BackendServer.data.categories.map { mapOf("categoryId" to it.id, "categoryName" to it.name) }
        }
        r["POST aivrbt_app/user/teenage-mode/save"] = { c ->
            val u = c.need()
            if (!Regex("\\d{4}").matches(c.b("password"))) fail("请输入4位数字密码")
            u.teenPassword = c.b("password"); u.teenOn = c.bi("status") == 1
            null
        }
        r["POST aivrbt_app/user/teenage-mode/check"] = { c ->
            val u = c.need()
            if (u.teenPassword == null) fail("未设置青少年模式密码")
            if (u.teenPassword != c.b("password")) fail("密码错误")
            u.teenOn = c.bi("status") == 1
            null
        }
        r["POST aivrbt_app/user/userExtra"] = { c ->
            val u = c.need()
            if (c.b("uid") != u.id || c.b("jgPushId").isEmpty()) fail("参数错误")
            u.pushId = c.b("jgPushId"); null
        }
        r["GET aivrbt_app/user/version"] = { c ->
            val v = BackendServer.data.version
            val newer = (c.q("version").toLongOrNull() ?: 0) < v["code"].asLong
            mapOf("appVersion" to v["name"].asString, "appUrl" to BackendServer.url("/media/app.apk"),
                "upgradeCopywriting" to v["text"].asString, "upgradeStrategy" to if (newer) v["force"].asInt else -1)
        }
        r["GET aivrbt_app/api/switch/config/list"] = { _ -> BackendServer.data.config }
        r["POST api/aliOssSign"] = { c ->
            val dir = "feedback/${c.need().id}"
            val policy = b64("""{"expiration":${System.currentTimeMillis() + 600_000},"dir":"$dir"}""".toByteArray())
            mapOf("accessId" to OSS_ID, "dir" to dir, "host" to BackendServer.url("/oss"), "policy" to policy, "signature" to sign(policy))
        }
        r["POST aivrbt_app/user/feedback"] = { c ->
            val u = c.need()
            if (c.b("content").isBlank()) fail("请填写反馈内容")
            val pics = c.body.getAsJsonArray("picList")?.map { it.asJsonObject.get("url").asString } ?: emptyList()
            pics.forEach { if (st.uploads[it.substringAfter(BackendServer.url("/oss/"), "")] == null) fail("图片未上传") }
            st.feedback += mapOf("uid" to u.id, "phone" to c.b("phone"), "content" to c.b("content"), "pics" to pics, "time" to stamp())
            null
        }
        r["POST insert-code/add"] = { c -> st.events += Gson().fromJson(c.body, Map::class.java) as Map<String, Any?>; null }
        r["POST aivrbt_app/ad_api/ad"] = { c -> st.events += Gson().fromJson(c.body, Map::class.java) as Map<String, Any?>; null }
    }

    fun info(u: User) = mapOf(
        "id" to u.id, "mobile" to u.mobile, "province" to "", "loginType" to u.loginType,
        "sourceChannel" to u.sourceChannel, "subSourceChannel" to u.subSourceChannel,
        "membershipStatus" to if (u.vip) 1 else 0, "membershipForeverStatus" to if (u.vipForever) 1 else 0,
        "membershipType" to u.vipType, "membershipExpiryTime" to u.vipUntil?.let { stamp(it) },
        "subscribeStatus" to if (u.subscribed && u.vip) 1 else 0, "hasContinuousSubscription" to if (u.subscribed) 1 else 0,
        "hasPurchasedMembership" to if (u.purchased) 1 else 0, "payTag" to u.payTag)

    fun isNew(u: User) = u.created == today() && u.logs.none { l -> Coins.task(l.task)?.taskType == 16 }

    private fun visitor(c: Call): Reply {
        c.user?.takeIf { c.phone }?.let { return Reply(it.id, it.id) }   // a phone user logged in stays itself
        val device = c.b("oaId").ifEmpty { c.b("deviceInfo") }.ifEmpty { fail("缺少设备标识") }
        val u = st.devices[device]?.let { st.users[it] } ?: User(st.id("u"), null, device).also {
            st.users[it.id] = it; st.devices[device] = it.id
        }
        u.sourceChannel = c.b("sourceChannel"); u.subSourceChannel = c.b("subSourceChannel")
        return Reply(u.id, u.id)   // the app reads the visitor uid from message
    }

    private fun login(c: Call, phone: String, type: Int): Reply {
        val u = st.phones[phone]?.let { st.users[it] } ?: (c.user?.takeIf { it.mobile == null }
            ?.also { st.devices.values.remove(it.id) } ?: User(st.id("u"), null, c.b("oaId")).also { st.users[it.id] = it })
            .also { it.mobile = phone; st.phones[phone] = it.id }
        u.loginType = type; u.sourceChannel = c.b("sourceChannel"); u.subSourceChannel = c.b("subSourceChannel")
        val token = UUID.randomUUID().toString()
        st.tokens[token] = u.id
        return Reply(info(u), "登录成功", token)
    }

    private fun isPhone(p: String) = Regex("1\\d{10}").matches(p)

    private fun sendCode(c: Call): Any? {
        val phone = c.q("mobile"); val type = c.q("businessType").toIntOrNull() ?: 0
        if (!isPhone(phone)) fail("手机号格式错误")
        if (type == 10 && (!c.phone || c.user?.mobile != phone)) fail("请先登录", 511)
        st.sms[phone]?.let { if (!it.used && System.currentTimeMillis() - it.at < 60_000) fail("验证码发送过于频繁，请稍后再试") }
        val code = "%06d".format(Random.nextInt(1_000_000))
        st.sms[phone] = Sms(code, type, System.currentTimeMillis())
        println("[sms] to $phone: $code (type $type)")
        return null
    }

    private fun checkCode(phone: String, code: String, type: Int): Boolean {
        val s = st.sms[phone] ?: return false
        if (s.used || s.type != type || s.code != code || System.currentTimeMillis() - s.at > 300_000) return false
        s.used = true
        return true
    }

    // ---- OSS-style form upload (mine/FileUploadHelper.kt) ----
    private fun b64(b: ByteArray) = Base64.getEncoder().encodeToString(b)
    private fun sign(policy: String) = b64(Mac.getInstance("HmacSHA1").apply {
        init(SecretKeySpec(ossSecret.toByteArray(), "HmacSHA1")) }.doFinal(policy.toByteArray()))

    fun upload(contentType: String, raw: ByteArray): Boolean {
        val boundary = contentType.substringAfter("boundary=", "").trim('"').ifEmpty { return false }
        val parts = String(raw, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { p ->
            val head = p.substringBefore("\r\n\r\n", "").ifEmpty { return@mapNotNull null }
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to p.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }.toMap()
        val policy = parts["policy"] ?: return false
        val p = runCatching { JsonParser.parseString(String(Base64.getDecoder().decode(policy))).asJsonObject }.getOrNull() ?: return false
        val key = parts["key"] ?: return false
        if (parts["OSSAccessKeyId"] != OSS_ID || parts["signature"] != sign(policy) || parts["file"] == null ||
            p["expiration"].asLong < System.currentTimeMillis() || !key.startsWith(p["dir"].asString + "/")) return false
        st.uploads[key] = parts["file"]!!.toByteArray(Charsets.ISO_8859_1)
        return true
    }
}
