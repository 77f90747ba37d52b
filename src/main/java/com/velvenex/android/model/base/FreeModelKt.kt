/*
 * Wraps a FreeModel as BaseResult data, leaving the other envelope fields at their defaults.
 */
@file:JvmName("FreeModelKt")

package com.velvenex.android.model.base

fun FreeModel.toBaseResult() = BaseResult(data = this)
