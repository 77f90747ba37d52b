/*
 * Starts the shopper review from a ShopperViewModel and runs the work in viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
package app.review

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.viewmodel.ShopperViewModel
import app.viewmodel.reviewShopperJob
import kotlinx.coroutines.launch

/**
 * Sends the review of an order's shopper with its photos: serverImages are kept photo URLs,
 * localImages file URIs of new photos. The outcome arrives in repository.reviewSuccessLiveData,
 * a failure in repository.errorLiveData.
 */
fun ShopperViewModel.reviewShopper(
    orderId: Long,
    shopperId: Long,
    rating: Float,
    showName: Boolean,
    comment: String,
    serverImages: List<String>,
    localImages: List<String>,
    context: Context
) {
    viewModelScope.launch {
        // reviewShopperJob takes the arguments in its own order; this@reviewShopper passes the
        // view model itself, not the coroutine scope.
        reviewShopperJob(localImages, context, serverImages, this@reviewShopper, orderId, shopperId, rating, showName, comment)
    }
}
