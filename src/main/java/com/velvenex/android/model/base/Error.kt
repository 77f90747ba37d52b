/*
 * Outcome categories for a request; ErrorModel defaults to SUCCESS.
 */
package com.velvenex.android.model.base

enum class Error {
    NO_INTERNET_CONNECTION,
    HTTP_EXCEPTION,
    TIMEOUT,
    JSON_PAIR_FAIL,
    SUCCESS,
    OTHER
}
