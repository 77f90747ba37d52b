/*
 * Wraps a PersistentUser as the data of a new BaseResult.
 */
@file:JvmName("PersistentUserKt")

package com.velvenex.android.model.auth.login

import com.velvenex.android.model.base.BaseResult

fun PersistentUser.toBaseResult() = BaseResult(
    data = this
)
