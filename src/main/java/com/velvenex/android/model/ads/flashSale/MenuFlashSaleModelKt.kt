/*
 * Wraps a list of flash-sale models as the data of a BaseResultList.
 */
@file:JvmName("MenuFlashSaleModelKt")

package com.velvenex.android.model.ads.flashSale

import com.velvenex.android.model.base.BaseResultList

fun List<MenuFlashSaleModel>.toBaseResultList(): BaseResultList<MenuFlashSaleModel> {
    return BaseResultList(data = this)
}
