/*
 * Wraps a WebModel as the data of a new BaseResult.
 */
package com.velvenex.android.model.webview

import com.velvenex.android.model.base.BaseResult

fun WebModel.toBaseResult() = run {
    BaseResult(data = this)
}
