/*
 * Wraps a NearbyListModel or PromotionListModel as the data of a BaseResult.
 */
@file:JvmName("NearbyListModelKt")

package com.velvenex.android.model.nearby

import com.velvenex.android.model.base.BaseResult

fun NearbyListModel.toBaseResult() = BaseResult(data = this)

fun PromotionListModel.toBaseResult() = BaseResult(data = this)
