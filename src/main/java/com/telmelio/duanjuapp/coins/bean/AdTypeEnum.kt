/*
 * Lists ad formats with their string values; SplashScreenAD shares "splashScreen" with
 * AdPositionEnum.SplashScreen, so a value alone does not identify its enum.
 */
package com.telmelio.duanjuapp.coins.bean

enum class AdTypeEnum(val value: String) {
    SplashScreenAD("splashScreen"), //开屏启动页
    BannerAD("banner"), //banner-横幅
    InformationFlowAD("informationFlow"), //信息流
    DrawInformationFlowAD("drawInformationFlow"), //Draw信息流
    InterstitialAD("interstitial"), //插屏
    FullScreenInsertionAD("fullScreenInsertion"), //全屏插入式
    FullScreenVideoAD("fullScreenVideo"), //全屏视频
    IncentiveVideoAD("incentiveVideo") //激励视频
}
