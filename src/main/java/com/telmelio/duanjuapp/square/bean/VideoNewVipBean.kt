/*
 * Groups a mutable list of VideoBean entries under an item type and title.
 */
package com.telmelio.duanjuapp.square.bean

class VideoNewVipBean(
    var itemType: Int,
    var title: String,
    var videoList: MutableList<VideoBean>
)
