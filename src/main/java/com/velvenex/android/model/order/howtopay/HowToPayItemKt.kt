/*
 * Wraps a decoded HowToPayItem list as the data of a BaseResultList.
 */
@file:JvmName("HowToPayItemKt")

package com.velvenex.android.model.order.howtopay

import com.velvenex.android.model.base.BaseResultList

fun List<HowToPayItem>.toBaseResultList(): BaseResultList<HowToPayItem> {
    return BaseResultList(data = this)
}
