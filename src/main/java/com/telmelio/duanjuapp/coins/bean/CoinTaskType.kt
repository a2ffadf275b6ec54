package com.telmelio.duanjuapp.coins.bean

/**
 * Each constant carries its numeric code in value; codes 3 and 14 have no constant.
 */
enum class CoinTaskType(val value: Int) {

    /**
     * 观看剧集任务
     */
    WatchDrama(1),
    /**
     * 添加小组件任务
     */
    AddWidget(2),
    /**
     * 观看广告任务
     */
    WatchTheAD(4),
    /**
     * 分享任务
     */
    Share(5),
    /**
     * 吃饭任务
     */
    Eat(6),
    /**
     * 完成5部剧任务
     */
    FinishFiveDrama(7),
    /**
     * 金币雨任务
     */
    CoinRain(8),
    /**
     * 预约任务
     */
    Booking(9),
    /**
     * 每日翻牌任务
     */
    DailyFlop(10),
    /**
     * 签到任务
     */
    SignTask(11),
    /**
     * 邀请用户任务
     */
    InviteUser(12),
    /**
     * 开箱子任务
     */
    OpenBox(13),
    /**
     * 签到推送任务
     */
    SignPush(15),
    /**
     * 新用户福利任务
     */
    NewUserWelfare(16),
    /**
     * Other uses -1, outside every listed code.
     */
    Other(-1)
}
