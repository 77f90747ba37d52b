/*
 * Wraps a MemberModel as the data of a new BaseResult.
 */
@file:JvmName("MemberModelKt")

package com.velvenex.android.model.user

import com.velvenex.android.model.base.BaseResult

fun MemberModel.toBaseResult() =
    BaseResult<MemberModel>(data = this)
