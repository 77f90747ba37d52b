package app.repository

import app.proto.schema.toBaseResultList
import com.velvenex.android.model.ads.AdsLog
import com.velvenex.android.network.RetrofitManager

/**
 * Repository request - purchase log
 */
suspend fun AdsRepository.sendLog(adsLog: AdsLog) =
    RetrofitManager.backendApi.logAffiliateOpen(adsLog).toBaseResultList()
