/*
 * Wraps a Survey as the data of a new BaseResult.
 */
@file:JvmName("SurveyKt")

package com.velvenex.android.model.user

import com.velvenex.android.model.base.BaseResult

fun Survey.toBaseResult() =
    BaseResult<Survey>(data = this)
