/*
 * Offers helpers over ad items: pick up to ten in random order, or wrap an item or a list in a
 * result holder.
 */
package com.velvenex.android.model.ads

import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.BaseResultList
import java.util.Collections

fun List<AdsListResponse>.getAdsShuffle(): List<AdsListResponse> {
    val offerListAdapterList: MutableList<AdsListResponse> = this.toMutableList()
    // Shuffles a copy, so the receiver's order is untouched.
    Collections.shuffle(offerListAdapterList)
    return offerListAdapterList.take(10)
}

fun AdsListResponse.toBaseResult() = BaseResult(data = this)
fun List<AdsListResponse>.toBaseResultList() = BaseResultList(data = this)
