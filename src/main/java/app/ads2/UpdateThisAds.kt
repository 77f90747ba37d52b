package app.ads2

import com.velvenex.android.model.ads.AdsListResponse

/**
 * Action that adds the ad to the loved list, or updates the entry with the same id.
 */
data class UpdateThisAds(val ads: AdsListResponse)
