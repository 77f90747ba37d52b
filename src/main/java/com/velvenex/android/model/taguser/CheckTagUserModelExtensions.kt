/*
 * Wraps the model as the data of a new BaseResult; Java callers reach it through the class
 * CheckTagUserModelKt.
 */
@file:JvmName("CheckTagUserModelKt")

package com.velvenex.android.model.taguser

import com.velvenex.android.model.base.BaseResult

fun CheckTagUserModel.toBaseResult() = BaseResult(data = this)
