/*
 * Wraps a review list as the data of a BaseResult and leaves the other constructor arguments at
 * their defaults.
 */
@file:JvmName("ReviewShopperListKt")

package com.velvenex.android.model.shopper

import com.velvenex.android.model.base.BaseResult

fun ReviewShopperList.toBaseResult(): BaseResult<ReviewShopperList> {
    return BaseResult<ReviewShopperList>(data = this)
}
