/*
 * Status is mutable and nullable, and defaults to 0 when it is left out at construction.
 */
package com.telmelio.duanjuapp.mine.bean

data class NotifyConfig(
    var messagePushStatus: Int? = 0   //用户主动推送开关
)
