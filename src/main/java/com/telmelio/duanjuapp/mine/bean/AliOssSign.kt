/*
 * Immutable holder for a signed upload policy, with its target host and directory.
 */
package com.telmelio.duanjuapp.mine.bean

data class AliOssSign(
        val accessId: String,
        val dir: String,
        val host: String,
        val policy: String,
        val signature: String
)
