/*
 * Error details for a request, defaulting to Error.SUCCESS with empty strings. errorCall exposes a
 * suspend CoroutineScope block that can be swapped after construction, even though the data class
 * is otherwise read-only.
 */
package com.velvenex.android.model.base

import kotlinx.coroutines.CoroutineScope

data class ErrorModel(
    val code: String = "",
    val msg: String = "",
    val msgFromServer: String = "",
    val codeFromServer: Int? = null,
    val error: Error = Error.SUCCESS,
    private var _errorCall: (suspend CoroutineScope.() -> Unit)? = null
) {

    var errorCall: (suspend CoroutineScope.() -> Unit)?
        get() = _errorCall
        set(value) {
            _errorCall = value
        }
}
