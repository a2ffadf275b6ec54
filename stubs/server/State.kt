// Stand-in for the backend's storage: the in-memory model of users, their coins, tasks, watch data,
// VIP, orders, invites and uploads (BackendServer.state), and the shape of the data file dramas.json.
package stubs.server

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime

class User(val id: String, var mobile: String?, val device: String) {
    val created: LocalDate = today()
    var loginType = 0
    var sourceChannel = ""; var subSourceChannel = ""
    var coins = 0; var cash = 0                       // cash in cents
    val flows = mutableListOf<Flow>()
    var settled: LocalDate = today()                  // last day whose coins were turned into cash
    var vipUntil: LocalDateTime? = null; var vipForever = false; var vipType = 0
    var payTag: String? = null; var purchased = false; var subscribed = false
    val collects = LinkedHashMap<String, String>()    // dramaId -> time
    val likes = LinkedHashMap<String, String>()       // episodeId -> dramaId
    val history = LinkedHashMap<String, Watch>()      // dramaId -> last watch
    val unlocked = mutableSetOf<String>()             // episode ids unlocked by ads
    val logs = mutableListOf<TaskLog>()               // task claims
    var signStart: LocalDate? = null
    val bookings = mutableListOf<Booking>()
    val subscribes = mutableSetOf<String>()           // task config ids with reminders on
    val adShows = HashMap<String, Int>(); val adRewards = HashMap<String, Int>()  // "date|adId" -> count
    var pianhaoId: String? = null; var preference: String? = null; var notify: String? = null
    var teenPassword: String? = null; var teenOn = false
    var pushId = ""
    var alipayOpenId: String? = null; var authNonce: String? = null
    var invitedBy: String? = null                     // the invite code this user helped
    val vip get() = vipForever || (vipUntil?.isAfter(LocalDateTime.now()) ?: false)
}

class Flow(val id: String, val type: Int, val source: Int, val count: Int, val time: Long)
class Watch(var episodeId: String, var num: Int, var progress: Long, var time: String)
class TaskLog(val task: String, val date: LocalDate, val key: String, val reward: Int, val at: Long = System.currentTimeMillis())
class Booking(val taskId: String, val date: LocalDate, val reward: Int, var claimed: Boolean = false)
class Sms(val code: String, val type: Int, val at: Long, var used: Boolean = false)
class Order(val no: String, val uid: String, val product: Product, val payType: Int, val daikou: Boolean, var paid: Boolean = false)
class Round(val id: String, val uid: String, val task: InviteTask, val code: String, val start: LocalDateTime) {
    val invited = mutableListOf<Map<String, Any>>()   // InviteRecordBean
    val rewards = mutableListOf<Map<String, Any>>()   // InviteRewardBean
    var done = false
    val end: LocalDateTime get() = start.plusDays(task.cycleTime.toLong())
}
class Withdrawal(val id: String, val uid: String, val amount: Int, val time: String, var state: String = "SUCCESS")

class State {
    val users = LinkedHashMap<String, User>()
    val tokens = HashMap<String, String>()            // token -> user id
    val devices = HashMap<String, String>()           // device id -> visitor id
    val phones = HashMap<String, String>()            // phone -> user id
    val sms = HashMap<String, Sms>()                  // phone -> last code
    val logoutTokens = HashMap<String, String>()      // logout token -> user id
    val orders = LinkedHashMap<String, Order>()
    val uploads = HashMap<String, ByteArray>()        // OSS key -> bytes
    val feedback = mutableListOf<Map<String, Any?>>()
    val deletions = mutableListOf<Map<String, String>>()
    val events = mutableListOf<Map<String, Any?>>()   // insert-code statistics and channel reports
    val rounds = LinkedHashMap<String, Round>()       // invite rounds by userTaskId
    val withdrawals = mutableListOf<Withdrawal>()
    private var seq = 1000
    fun id(prefix: String) = "$prefix${++seq}"
}

// ---- the data file ----
class Data(
    val config: List<JsonObject>, val version: JsonObject, val coinsPerCent: Int,
    val categories: List<Category>, val dramas: List<Drama>, val catalog: List<Catalog>,
    val tasks: List<Task>, val ads: List<Ad>, val exchange: List<JsonObject>,
    val withdrawal: List<CashOption>, val products: List<Product>, val invites: List<InviteTask>,
)
class Category(val id: String, val name: String)
class Drama(val id: String, val name: String, val desc: String, val categoryIds: List<String>, val episodes: Int,
            val free: Int, val updateStatus: Int, val heat: Int, val likes: Int, val favorites: Int, val plays: Int)
class Catalog(val id: String, val name: String, val styleCode: String, val dramas: List<String>?, val children: List<Catalog>?)
class Task(val id: String, val taskType: Int, val userRange: Int, val adId: String?, val taskRewardLimit: Int,
           val maxTaskRewardCount: Int, val supplementCostCount: Int, val cooldownMinutes: Int,
           val rewardType: Int, val start: Int, val end: Int, val list: List<String>?, val watchMinutes: Int)
class Ad(val id: String, val adId: String, val adType: String, val adPosition: String, val dailyDisplayLimit: Int,
         val showUserRange: Int, val rewardConfig: String?)
class CashOption(val id: String, val amount: Int, val userLimit: Int, val superscript: String?, val subscript: String?)
class Product(val id: String, val productName: String, val actualPrice: Double, val productOriginalPrice: Double,
              val serviceDays: Int, val serviceType: Int, val foreverStatus: Int, val userLimit: Int, val productBadgeText: String?)
class InviteTask(val id: String, val taskName: String, val inviteType: Int, val cycleTime: Int,
                 val inviteRewardConfig: String, val invitedRewardConfig: String)
