/*
 * Lists the app's ad placements, each carrying the string value that identifies it. Names and
 * values differ in places: OpenBox maps to "coinOpenBox" and WatchADGetCoin to "watchAdGetCoin".
 * Lookups therefore have to match on value, not name.
 */
package com.telmelio.duanjuapp.coins.bean

enum class AdPositionEnum(val value: String) {
    SplashScreen("splashScreen"), //开屏启动页
    PersonalCenter("personalCenter"), //个人中心页banner
    CollectDramaBanner("collectDramaBanner"), //收藏剧集页banner
    HistoryDramaBanner("historyDramaBanner"), //历史剧集页banner
    DramaSquareRecommend("dramaSquareRecommend"), //剧广场-推荐页banner
    NewDramaBanner("newDramaBanner"), //剧广场-新剧页banner
    VipDramaBanner("vipDramaBanner"), //剧广场-会员页banner
    SignIn("signIn"), //签到弹窗广告
    WatchADGetCoin("watchAdGetCoin"), //金币-看广告赚金币
    OpenBox("coinOpenBox"), //金币-开宝箱
    RedPacketRain("coinRedPacketRain"), //金币-红包雨
    CoinEatTime("coinEatTime"), //金币-金币结束广告
    VideoPlayDrawFeedAd("videoPlayDrawFeedAd"), //视频播放页-滑动内消息流
    VideoPlayFullScreenAd("videoPlayFullScreenAd"), //视频播放页-全屏
    VideoPlayHalfScreenAd("videoPlayHalfScreenAd"), //视频播放页-半屏
    UnlockEpisode("unlockEpisode"), //解锁剧集弹窗广告
}
