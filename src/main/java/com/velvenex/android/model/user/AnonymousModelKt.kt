/*
 * Wraps an AnonymousModel as the data field of a new BaseResult.
 */
@file:JvmName("AnonymousModelKt")

package com.velvenex.android.model.user

import com.velvenex.android.model.base.BaseResult

fun AnonymousModel.toBaseResult() = BaseResult(
    data = this,
)
