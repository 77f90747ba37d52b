package app.repository

import com.velvenex.android.model.base.NextPageModel

/**
 * Repository request — search ads (next page)
 */
suspend fun AdsRepository.searchAdsNextPage(query: String, nextPage: NextPageModel) {
    // Same request as a first search; only the paging cursor passed in differs.
    searchAds(query, nextPage)
}
