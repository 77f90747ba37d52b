package com.velvenex.android.model.base

import tk.x_2

data class ErrorModel(
    val code: String = "",
    val msg: String = "",
    val msgFromServer: String = "",
    val codeFromServer: Int? = null,
    val error: Error = Error.SUCCESS,
    private var _errorCall: (suspend x_2.() -> Unit)? = null
) {

    /**
     * The only mutable member; the other fields stay fixed after construction.
     */
    var errorCall: (suspend x_2.() -> Unit)?
        get() = _errorCall
        set(value) {
            _errorCall = value
        }
}
