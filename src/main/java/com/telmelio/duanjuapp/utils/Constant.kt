/*
 * Holds the app's process-wide settings and shared state as companion members of Constant. Mutable
 * vars carry runtime values such as token, uid, channel, coin task details, small-window playback
 * state and preloaded home-page dramas. Const vals supply fixed keys, parameter names, integer
 * message codes and agreement page URLs. Any class reads and writes these directly through
 * Constant.name, so an assignment made by one component is seen by every later reader in the same
 * process. Nothing here persists the values or guards concurrent access, and the only logic is
 * isChannel, which derives a flag from sourceChannel.
 */
package com.telmelio.duanjuapp.utils

import com.telmelio.duanjuapp.coins.CoinsFragment
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama

/**
 * Has no instance members, so callers use Constant.x through the companion and never need a
 * Constant instance.
 */
class Constant {
    companion object {
        var watchDramaCoinsCount = 0 //看剧金币数
        /**
         * Holds a direct reference to a fragment object; it stays null until some caller assigns
         * it, so readers must handle null.
         */
        var coinsFragment: CoinsFragment? = null//金币任务fragment
        var isToastShowing:Boolean = false //是否有Toast正在显示
        var is_square_history_closed = false
        var watchDramaTime:Long = 0 // 看剧时长
        var lastMessage:String? = null //最后一句消息

        var watchDramaCoinsTaskDetail:CoinTaskDetail? = null //看剧任务详细信息
        var newUserTaskDetail:CoinTaskDetail? = null //新手赚金币的看剧任务详细信息
        var addWidgetTime:String? = null //加桌组件奖励指定时长
        var isUpdateDialogShow = false //更新升级弹窗是否已经打开
        var isUpdateLater = false //更新升级弹窗是否点击过 稍后更新
        var needRegister = -1 //待上报：1 新用户注册，其他 老用户登录，-1 无

        var adSwitchStatue = 0 //广告的开关

        var preFirstDramaData:RecommendDrama? = null //首页提前加载好的第一部剧

        /**
         * Read by isChannel; the starting value "default" matches neither JU_LIANG nor KUAI_SHOU,
         * so isChannel returns false until another value is set.
         */
        var sourceChannel = "default" //分发的渠道（此处为默认渠道）

        var isCoinShare = false //是否是金币分享

        var isNewUser = false //是否是新用户
        var IP_ADDRESS = "" //当前设备的IP地址

        var SmallWindow_DramaId:String? = null //小窗口播放的剧ID
        /**
         * Starts at -1, while SmallWindow_DramaId starts null and SmallWindow_PlayPosition starts
         * at 0; readers see these three as one consistent small-window playback only if writers
         * update them together.
         */
        var SmallWindow_EpisodeNum :Int = -1 //小窗口播放的剧集数
        var SmallWindow_PlayPosition:Long = 0 //小窗口播放的进度

        var preRecommendDramaList: List<RecommendDrama>? = null //首页提前加载的推荐列表

        var preHomeLoginType = 0 //首页时的登录类型：0：未登录，1：微信登录， 2：oneKey登录

        var channel = ""    //渠道
        /**
         * Being const, this string is folded into the agreement URL constants below at compile
         * time, so editing it changes all of those URLs as well.
         */
        const val channelId = "juHaiShortDrama" //渠道ID
        const val isTeenager = "isTeenager"
        var deviceInfo = "" //设备信息
        var oaId = ""    //oaId
        var ONE_KEY_APP_KEY = "YOUR_ONE_KEY_APP_KEY" //一键登录的key
        var token = ""
        var uid = ""
        var newUserFirstVisitPage = ""
        var firstVisitPage = ""
        var phoneBillPaySwitchStatue = 1  //话费充值的开关
        var phoneBillPayChannel = "2"     //话费充值的渠道
        var membershipProductId = ""//会员的productId
        var touristBuyMembershipStatus = 1//游客是否可购买会员

        var defaultPayType = 2 //默认的支付方式
        var firstVisitPageCategoryId = "" //入口使用的分类id

        var playSpeedValue:Float = 1.0f //播放速度，配个全局变量。
        const val PreLoadNum = 8


        const val WIDGET_OPEN_COINS = "widget_open_coins_fragment" //打开赚金币
        const val ADD_WIDGET_STATE = "add_widget_state" //加桌组件重复打开
        const val NEXT_OPEN_BOX_TIME = "NEXT_OPEN_BOX_TIME" //宝箱下次开启时间
        const val NEXT_RED_PACKET_TIME = "NEXT_RED_PACKET_TIME" //超级大红包下次时间
        const val CURRENT_COIN_COUNT = "Current_Coin_Count"
        const val WATCH_DRAMA_DURATION = "Watch_Drama_Duration"

        //分享传递的参数
        const val GO_WATCH_DRAMA = "goWatchDrama"
        /**
         * These names travel with shared or passed data, and lookups use the exact string, so
         * sender and receiver must both use the same constant.
         */
        const val EPISODE_PATH_LIST = "EpisodeResourceList"
        const val SIMPLE_DRAMA_LIST = "SimpleDramaList"
        const val DRAMA_ID = "dramaId"
        const val FROM_PAGE = "from_page"
        const val PREV_PAGE = "prevPage"
        const val PLAY_START_NUM = "playstartNum"


        const val USERINFO = "USERINFO"
        const val TOKEN = "TOKEN"


        //缓存的判断
        const val IS_FIRST_INSTALL = "IS_FIRST_INSTALL"     // app第一次安装
        /**
         * Each flag is looked up by this exact string, so changing a value means entries stored
         * under the old string are no longer found.
         */
        const val IS_FIRST_ENTER = "IS_FIRST_ENTER"     // app第一次进入
        const val IS_JULIANG_REPORT = "IS_JULIANG_REPORT" //聚量激活事件是否已上报
        const val IS_AGREE_XIEYI = "IS_AGREE_XIEYI"     // 是否同意隐私政策
        const val IS_SET_ALIAS = "IS_SET_ALIAS"         //别名是否已设置
        const val IS_SHOW_TEENAGER = "IS_SHOW_TEENAGER"     // 是否显示过青少年模式提示弹窗
        const val IS_TEENAGER = "IS_TEENAGER"             // 是否开启了青少年模式
        const val IS_INIT_LIKE = "IS_INIT_LIKE"         // 是否第一次登陆初始喜欢


        const val SEARCH_HISTORY = "SEARCH_HISTORY"//搜索历史
        const val WATCH_HISTORY_DATA = "WATCH_HISTORY_DATA"//观看历史临时缓存
        const val MEAL_SIGN_DATA = "meal_sign_data"
        const val IS_BACK_PLAY = "IS_BACK_PLAY"            // 进入播放页时是否直接播放

        const val MY_PROFIT_RESULT_CODE = 1807

        // 渠道名称
        const val JU_LIANG = "juliang"
        const val KUAI_SHOU = "kuaishou"


        //聚量
        const val JULIANG_APPID = "YOUR_JULIANG_APP_ID"

        /**
         * The integer codes from here to FLOATING_UPDATE_POSITION use 20022 through 20039, each
         * value once, plus 30033 and 30034; a new code should take an unused value so that code
         * comparing these numbers can tell events apart.
         */
        const val LOGIN_AGREE_XIEYI = 20024

        //微信支付
        const val WX_PAY_SUCCESS = 20022
        const val WX_LOGIN_SUCCESS = 20027
        const val WX_LOGIN_FAILURE = 20038
        const val WX_APP_ID = "YOUR_WX_APP_ID"      //微信登录appId

        //支付宝支付
        const val ALIPAY_FLAG = 30033
        const val SDK_AUTH_FLAG = 30034
        const val WX_PAY_CANCEL = 20023

        //分享
        const val SHARE_SUCCESS = 20036
        const val FLOATING_BACK_APP = 20026
        const val SQUARE_SCROLL_END = 20031
        const val SQUARE_SCROLLING = 20030
        const val SWITCH_TO_SQUARE = 20035

        const val WX_HONGBAO_SUCCESS = 20028
        const val WX_HONGBAO_FAILURE = 20029


        /**
         * Returns true only on an exact, case-sensitive match: "kuaishou" gives true, while
         * "KuaiShou" or the default "default" gives false.
         */
        fun isChannel(): Boolean {
            return sourceChannel == JU_LIANG || sourceChannel == KUAI_SHOU
        }

        //声音播放结束
        const val PLAY_COIN_AUDIO = 20037

        //服务电话号码
        const val SERVICE_PHONE = "400-000-0000"

        //用户协议
        const val USER_XIEYI_URL = "https://h5.example/app_embed_common/?id=1952630372862861313&channelId=${com.telmelio.duanjuapp.utils.Constant.channelId}"
        const val XUFEI_XIEYI_URL= "https://h5.example/app_embed_common/?id=1986702639501537281&channelId=${com.telmelio.duanjuapp.utils.Constant.channelId}"
        const val PRIVACY_XIEYI_URL = "https://h5.example/app_embed_common/?id=1953031488763142146&channelId=${com.telmelio.duanjuapp.utils.Constant.channelId}"
        const val COINS_RULE_URL = "https://h5.example/app_embed_common/?id=1963069555074998274&channelId=${com.telmelio.duanjuapp.utils.Constant.channelId}"
        const val MEMBER_AGREEMENT_URL = "https://h5.example/app_embed_common/?id=1953031915831369730&channelId=${com.telmelio.duanjuapp.utils.Constant.channelId}"
        const val PERSONAL_INFO_URL = "https://h5.example/app_embed_common/?id=1953032256194945026&channelId=${com.telmelio.duanjuapp.utils.Constant.channelId}"

        const val THIRD_SHARE_URL = "https://h5.example/app_embed_wp/pages/pact/userInfoList"
        //青少年公约
        const val TEENAGER_XIEYI_URL = "https://h5.example/app_embed_common/?id=1953034341724528642&channelId=${com.telmelio.duanjuapp.utils.Constant.channelId}"


        //青少年事件
        const val TEENAGER_TIME_OUT = 20032
        const val TEENAGER_TIME_IN_NIGHT = 20034
        //看剧历史上传成功
        const val WATCH_HISTORY_UPLOAD_COMPLETE = 20033

        //关闭h5页面返回
        const val H5_OPEN_BACK = 20039
        //一键登录的appId
        const val ONE_KEY_APP_ID = "YOUR_ONE_KEY_APP_ID"

        const val FLOATING_UPDATE_POSITION = 20025

        const val GET_CODE_TYPE_LOGIN = 1 //登录获取验证码
        const val GET_CODE_TYPE_DELETE = 10 //注销获取验证码
        var firstPlayerPosition:Long = 0
        var monetaryGiftView_sweepValue:Float = 0f
    }
}
