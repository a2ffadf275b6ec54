/*
 * Sealed hierarchy of exactly three item kinds, so a `when` over SquareItem can be exhaustive
 * without an else branch.
 */
package com.telmelio.duanjuapp.square.bean

sealed class SquareItem {
    data class HeaderItem(val title: String, val bannerList: MutableList<BannerVideoBean>) : SquareItem()
    data class VideoTitleItem(val title: String) : SquareItem()
    data class VideoItem(val videoBean: VideoBean) : SquareItem()
}
