package app.repository

import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.network.RetrofitManager

class ClickUnLikeRequest(val keyword: String) {
    
    /**
     * Unlikes the affiliate identified by keyword; result mapped by toBaseResult.
     */
    suspend operator fun invoke() = RetrofitManager.backendApi.unlikeAffiliate(keyword).toBaseResult()
}
