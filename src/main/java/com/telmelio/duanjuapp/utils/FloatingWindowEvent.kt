/*
 * Holds an integer result and a current position, compared by value.
 */
package com.telmelio.duanjuapp.utils

data class FloatingWindowEvent(val result:Int,val currentPosition: Int)
