/*
 * Wraps a TagBrandPage as the data of a new BaseResult.
 */
@file:JvmName("TagBrandPageKt")

package com.velvenex.android.model.taguser

import com.velvenex.android.model.base.BaseResult

fun TagBrandPage.toBaseResult() = BaseResult(data = this)
