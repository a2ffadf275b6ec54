/*
 * Two labels for a kind of media: m3u8 or anything else.
 */
package com.telmelio.duanjuapp.playerShow.controller

enum class MediaType {
    m3u8,
    other
}
