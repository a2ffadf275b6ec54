/*
 * Holds one JSON reply: status flags, message, token, code, timestamp and a typed result payload.
 */
package com.telmelio.duanjuapp.api

/**
 * 接口返回的json实体类
 */
class BaseResult<T> constructor(val success: Boolean,
                               val message: String,
                               val token: String,
                               val code: Int,
                               val result: T,
                               val timestamp: Long,
                               val status: Int,
                               val ok: Boolean) {

    /**
     * Tests the code passed in, not the code field; only 511 counts as invalid.
     */
    fun isTokenInvalid(code: Int) = code == 511
}
