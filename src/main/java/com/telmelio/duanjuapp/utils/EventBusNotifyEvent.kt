/*
 * Carries an integer result code plus an optional code string that defaults to empty.
 */
package com.telmelio.duanjuapp.utils

data class EventBusNotifyEvent(val result: Int,val code:String?="")
