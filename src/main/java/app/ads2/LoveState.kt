/*
 * Mutable state holding tracked ads and the most recently changed ad entry.
 */
package app.ads2

import com.velvenex.android.model.ads.AdsListResponse

data class LoveState(
    var loveList: MutableList<AdsListResponse> = mutableListOf(),
    var loveLastUpdate: AdsListResponse = AdsListResponse(),
)
