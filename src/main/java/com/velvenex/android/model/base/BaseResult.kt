/*
 * Single-object response envelope. A missing response_code reads as -500, and a null response_msg
 * is exposed as an empty string.
 */
package com.velvenex.android.model.base

import com.squareup.moshi.Json

data class BaseResult<T>(
    @field:Json(name = "response_code") private val _responseCode: Int = -500,
    @field:Json(name = "response_msg") private val _responseMsg: String? = null,
    @field:Json(name = "result") val data: T? = null,
    val error: ErrorModel = ErrorModel()
) {

    val responseCode: Int get() = _responseCode

    /**
     * Callers always get a non-null String here, so they never need to null-check the message.
     */
    val responseMsg: String get() = _responseMsg ?: ""

}
