/*
 * Holds an episode's id, its number and an integer freeType code.
 */
package com.telmelio.duanjuapp.square.bean

class AllEpisodeBean(
    val id: String,
    val episodeNum: Int,
    val freeType: Int
) {
}
