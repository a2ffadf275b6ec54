package com.telmelio.duanjuapp.api

/**
 * Event name strings. The values are what gets reported, so renaming a constant is harmless, but
 * editing a value changes the reported name. Older entries use short snake_case names, and payment
 * and red-packet entries carry the app_juhai_ prefix. Names ending in _window are separate events
 * from the same action outside a window, so both must stay distinct. Keep every value unique, or
 * two actions become indistinguishable.
 */
object InsertCodeEvent {
    //打开启动页 app_launch
    const val APP_LAUNCH = "app_launch"

    //首页导航 home_view
    const val HOME_VIEW = "home_view"

    //查看不同模块短剧列表 wealfare_view
    const val WEALFARE_VIEW = "wealfare_view"

    //点击去开始领取 claim_coins_click
    const val CLAIM_COINS_CLICK = "claim_coins_click"

    //推广页（即“立即登录”页）或登录弹窗 login_view
    const val LOGIN_VIEW = "login_view"


    //dpark 默认已勾选 agreement_view
    const val AGREEMENT_VIEW = "agreement_view"

    //dpark 点击《用户协议》 《隐私政策》 《儿童隐私政策》 agreement_click
    const val AGREEMENT_CLICK = "agreement_click"

    //dpark 点击《微信授权登录》 login_click
    const val LOGIN_CLICK = "login_click"

    //登录成功之后的页面推广页（直接领金币按钮所在页）login_success
    const val LOGIN_SUCCESS = "login_success"

    //推进入（有成人），比如活动（震惊）或签到中心（领金币），广告激励视频开始播放前 ad_show_view
    const val AD_SHOW_VIEW = "ad_show_view"

    //看完视频播放结果弹窗 ad_view_complete
    const val AD_VIEW_COMPLETE = "ad_view_complete"

    //刷剧播放页 play_enter
    const val PLAY_ENTER = "play_enter"

    //分集 play_episode
    const val PLAY_EPISODE = "play_episode"

    //进入短剧详情页 activity_click
    const val ACTIVITY_CLICK = "activity_click"

    //点击喜欢 like_click
    const val LIKE_CLICK = "like_click"


    //点击收藏 favorite_click
    const val FAVORITE_CLICK = "favorite_click"

    //分享 share_click
    const val SHARE_CLICK = "share_click"

    //跳入后续推广页（指立即行动或领取金币等按钮所在页） activity_next_window_view
    const val ACTIVITY_NEXT_WINDOW_VIEW = "activity_next_window_view"

    //valid_views
    const val VALID_VIEWS = "valid_views"

    //d4C pv事件,view_page
    const val PAGE_VISIT = "view_page"

    //查看微信支付定向页面
    const val PAY_MEMBER = "app_juhai_view_order_pj"

    //点击支付
    const val CLICK_PAY_MEMBER = "app_juhai_click_huafei_order"

    //花费派单成功
    const val HUAFEI_ORDER_SUCCESS = "app_juhai_huafei_order_success"

    //花费派单失败
    const val HUAFEI_ORDER_FAILURE = "app_juhai_huafei_order_failure"


    //点击查看红包领取页
    const val VIEW_HONGBAO_PAGE = "app_juhai_view_order_hongbao"

    //点击领取红包页
    const val CLICK_HONGBAO_RECEIVE = "app_juhai_click_order_hongbao_receive"

    //点击领取红包成功
    const val CLICK_HONGBAO_RECEIVE_SUCCESS = "app_juhai_click_order_hongbao_receive_success"

    //点击领取红包失败
    const val CLICK_HONGBAO_RECEIVE_FAILURE = "app_juhai_click_order_hongbao_receive_failure"

    //查看三方支付页面
    const val VIEW_VIP_SANFANG = "app_juhai_view_order_sanfang"

    //窗口查看三方支付页面
    const val VIEW_VIP_SANFANG_WINDOW = "app_juhai_view_order_sanfang_window"

    //点击三方支付页面
    const val CLICK_PAY_SANFANG = "app_juhai_click_order_sanfang"

    //窗口点击三方支付页面
    const val CLICK_PAY_SANFANG_WINDOW = "app_juhai_click_order_sanfang_window"

    //三方支付成功
    const val PAY_SUCCESS_SANFANG = "app_juhai_click_order_sanfang_success"

    //三方支付成功窗口
    const val PAY_SUCCESS_SANFANG_WINDOW = "app_juhai_click_order_sanfang_success_window"

    //查看三方支付退出弹窗
    const val VIEW_PAY_BACK_SANFANG = "app_juhai_view_order_sanfang_exit_retention"

    //窗口查看三方支付退出弹窗
    const val VIEW_PAY_BACK_SANFANG_WINDOW = "app_juhai_view_order_sanfang_exit_retention_window"

    //窗口点击支付退出弹窗
    const val CLICK_PAY_BACK_SANFANG_WINDOW = "app_juhai_click_order_sanfang_exit_retention_window"

    //点击支付退出弹窗
    const val CLICK_PAY_BACK_SANFANG = "app_juhai_click_order_sanfang_exit_retention"


}
