package app.repository

import androidx.lifecycle.MutableLiveData
import app.ads2.AdsItemEvent
import app.api.handlerMessage
import app.api.handlerMessageList
import app.events.StoreEightModel
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.ads.FlashSaleModel
import com.velvenex.android.model.ads.toBaseResult
import com.velvenex.android.model.ads.flashSale.MenuFlashSaleModel
import com.velvenex.android.model.ads.flashSale.toBaseResultList
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Repository class responsible for handling data operations related to ads.
 * This repository interacts with the remote data source through `RetrofitManager`
 * to fetch ad-related information and handle errors or success responses.
 */
class AdsRepository() : BaseRepo() {

    /**
     * LiveData object representing the list of special price ads.
     * Can be observed for updates and changes to the ad list.
     */
    val specialPriceList = MutableLiveData<AdsListModel>()

    /**
     * LiveData object representing the list of trending ads.
     * Can be observed for updates and changes to the trending ad list.
     */
    val trendList = MutableLiveData<AdsListModel>()

    /**
     * Holds the flash sale home data from getAffiliateFlashSaleMain.
     */
    val flashSaleMain = MutableLiveData<FlashSaleModel>()

    /**
     * Holds the flash sale tabs from getFlashSaleTabMenu.
     */
    val flashSaleMenu = MutableLiveData<List<MenuFlashSaleModel>>()

    /**
     * Holds the main affiliate ads from getMainAffiliates.
     */
    val mainAffiliates = MutableLiveData<AdsListModel>()

    /**
     * Fetches the main affiliate ads into mainAffiliates; on failure the posted error carries a
     * way to repeat the call.
     */
    suspend fun getMainAffiliates() {
        coroutineScope {
            isLoading = true
            val result = handlerMessage {
                RetrofitManager.backendApi.getMainAffiliates().toBaseResult()
            }
            if (result.error.error == Error.SUCCESS) {
                // isLoading is cleared on both branches before anything is posted.
                isLoading = false
                mainAffiliates.postValue(result.data as AdsListModel?)
            } else {
                isLoading = false
                // Lets the error handler repeat this request
                result.error.errorCall = { getMainAffiliates() }
                errorLiveData.postValue(result.error)
            }
        }
    }

    /**
     * Fetches the special price ads and stores the result in [specialPriceList].
     * Errors are posted to the error LiveData.
     */
    suspend fun getAdsSpecialPriceList() {
        coroutineScope {
            // coroutineScope waits for this child, so the call still returns only after the
            // request and its result handling are done.
            launch {
                isLoading = true
                val result = handlerMessage {
                    RetrofitManager.backendApi.getSpecialPriceAffiliates(
                        since = null,
                        after = null
                    ).toBaseResult()
                }
                if (result.error.error == Error.SUCCESS) {
                    isLoading = false
                    updateAddressesProducts(specialPriceList, result)
                } else {
                    isLoading = false
                    // Unlike the other requests, no errorCall is set here, so the error handler
                    // has nothing to repeat.
                    errorLiveData.postValue(result.error)
                }
            }
        }
    }

    /**
     * Fetches the trending ads, the page after [nextPageModel] when it carries a cursor,
     * otherwise the first page, and stores the result in [trendList].
     */
    suspend fun getAdsTrendList(
        nextPageModel: NextPageModel = NextPageModel()
    ) {
        if (nextPageModel.since != null) {
            coroutineScope {
                launch {
                    isLoading = true
                    val result = handlerMessage {
                        // Once since is present, after is taken as present too; a cursor with only
                        // since would throw here.
                        RetrofitManager.backendApi.getTrendingAffiliates(
                            since = nextPageModel.since!!,
                            after = nextPageModel.after!!
                        ).toBaseResult()
                    }
                    if (result.error.error == Error.SUCCESS) {
                        isLoading = false
                        updateAddressesProducts(trendList, result)
                    } else {
                        isLoading = false
                        // Lets the error handler repeat this request
                        result.error.errorCall = { getAdsTrendList(nextPageModel) }
                        errorLiveData.postValue(result.error)
                    }
                }
            }
        } else {
            // With no since, the first page is requested, whatever after holds.
            coroutineScope {
                launch {
                    isLoading = true
                    val result = handlerMessage {
                        RetrofitManager.backendApi.getTrendingAffiliates(
                            since = null,
                            after = null
                        ).toBaseResult()
                    }
                    if (result.error.error == Error.SUCCESS) {
                        isLoading = false
                        updateAddressesProducts(trendList, result)
                    } else {
                        isLoading = false
                        // Lets the error handler repeat this request
                        result.error.errorCall = { getAdsTrendList(nextPageModel) }
                        errorLiveData.postValue(result.error)
                    }
                }
            }
        }
    }

    /**
     * Fetches the flash sale tabs into flashSaleMenu; on failure the posted error carries a way to
     * repeat the call.
     */
    suspend fun getFlashSaleTabMenu() {
        coroutineScope {
            isLoading = true
            val result = handlerMessageList {
                RetrofitManager.backendApi.getFlashSaleTabs().toBaseResultList()
            }
            if (result.error.error == Error.SUCCESS) {
                isLoading = false
                // The cast is unchecked on the element type; a list holding other types is only
                // caught where an element is read.
                flashSaleMenu.postValue(result.data as List<MenuFlashSaleModel>?)
            } else {
                isLoading = false
                // Lets the error handler repeat this request
                result.error.errorCall = { getFlashSaleTabMenu() }
                errorLiveData.postValue(result.error)
            }
        }
    }

    /**
     * Fetches the flash sale home data into flashSaleMain; on failure the posted error carries a
     * way to repeat the call.
     */
    suspend fun getAffiliateFlashSaleMain() {
        coroutineScope {
            isLoading = true
            val result = handlerMessage {
                RetrofitManager.backendApi.getFlashSaleHome().toBaseResult()
            }
            if (result.error.error == Error.SUCCESS) {
                isLoading = false
                flashSaleMain.postValue(result.data as FlashSaleModel?)
            } else {
                isLoading = false
                // Lets the error handler repeat this request
                result.error.errorCall = { getAffiliateFlashSaleMain() }
                errorLiveData.postValue(result.error)
            }
        }
    }

    /**
     * Posts the ads list of [result] to [liveData] and hands every ad item
     * to [StoreEightModel].
     */
    private fun updateAddressesProducts(liveData: MutableLiveData<AdsListModel>, result: BaseResult) {
        // The list is posted before the per-item events, so observers of the LiveData get the page
        // even if handing an item over throws.
        liveData.postValue(result.data as AdsListModel?)
        // Each ad in the list is handed over as its own event, in list order, after the whole list
        // has been posted; an empty list posts the list and sends no events.
        for (value in (result.data!! as AdsListModel).data as List<AdsListResponse>) {
            StoreEightModel.adsItems.setValue(AdsItemEvent(value))
        }
    }
}
