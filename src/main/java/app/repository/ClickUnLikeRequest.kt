package app.repository

import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.network.RetrofitManager

class ClickUnLikeRequest(val adsId: String) {
    
    /**
     * Unlikes the affiliate identified by adsId; result mapped by toBaseResult.
     */
    suspend operator fun invoke() = RetrofitManager.backendApi.unlikeAffiliate(adsId).toBaseResult()
}
