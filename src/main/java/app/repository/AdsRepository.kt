/*
 * Loads ad lists and single ads from the backend and publishes them through MutableLiveData fields
 * that screens observe. Most public suspend methods follow one path: set a loading flag, get a
 * BaseResult from a fetch call, with exceptions turned into an error result, then compare
 * result.error.error with Error.SUCCESS. On success the data is posted to its LiveData and each ad
 * is dispatched as UpdateThisAds to SerializerRegistry.storeEight. On failure the flag is cleared,
 * most paths attach an errorCall lambda that repeats the request, and the ErrorModel is posted to
 * errorData. Every update uses postValue, so these methods can run on IO threads.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ads2.UpdateThisAds
import app.api.handlerMessage
import descriptors.SerializerRegistry
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.ads.FlashSaleModel
import com.velvenex.android.model.ads.toBaseResult
import com.velvenex.android.model.ads.flashSale.MenuFlashSaleModel
import com.velvenex.android.model.ads.flashSale.toBaseResultList
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository class responsible for handling data operations related to ads.
 * This repository interacts with the remote data source through `RetrofitManager`
 * to fetch ad-related information and handle errors or success responses.
 */
class AdsRepository {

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
     * Shared by the special price, trend, best seller, flash sale and search fetches. Each sets it
     * true before its request and false on both success and failure, so when two of these overlap,
     * the first one to finish clears it while the other is still running.
     */
    var isLoading = false
    /**
     * Kept apart from isLoading so that paging through getAdsAll neither sets nor clears the flag
     * used by the other lists.
     */
    var isAdsAllLoading = false
    /**
     * Receives the ErrorModel of every failed request in this class; most of them carry an
     * errorCall that re-runs the failed request.
     */
    val errorData = MutableLiveData<ErrorModel>()
    val bestSellerList = MutableLiveData<AdsListModel>()
    val allAdsList = MutableLiveData<AdsListModel>()
    val adsDetail = MutableLiveData<AdsListResponse>()
    val searchResult = MutableLiveData<AdsListModel>()
    val affiliateList = MutableLiveData<List<AdsListResponse>>()
    val flashSaleSpecialList = MutableLiveData<AdsListModel>()
    val flashSaleTimeList = MutableLiveData<AdsListModel>()
    val flashSaleTabMenu = MutableLiveData<List<MenuFlashSaleModel>>()
    val affiliateFlashSale = MutableLiveData<FlashSaleModel>()

    /**
     * Fetches the special price ads and stores the result in [specialPriceList].
     * Errors are posted to the error LiveData.
     */
    suspend fun getAdsSpecialPriceList() {
        // coroutineScope waits for the launched child, so the caller resumes only after the list
        // or the error has been posted.
        coroutineScope {
            launch {
                isLoading = true
                val result = handlerMessage {
                    RetrofitManager.backendApi.getSpecialPrice(
                        since = null,
                        after = null
                    ).toBaseResult()
                }
                // isLoading is cleared in both branches, so it never stays true after a request
                // has returned a result.
                if (result.error.error == Error.SUCCESS) {
                    isLoading = false
                    postAdsList(specialPriceList, result)
                } else {
                    isLoading = false
                    errorData.postValue(result.error)
                }
            }
        }
    }

    /**
     * Fetches the trending ads, the page after [nextPageModel] when it carries a cursor,
     * otherwise the first page, and stores the result in [trendList].
     */
    suspend fun getAdsTrendList(
        nextPageModel: NextPageModel? = NextPageModel()
    ) {
        // A non-null since selects the page after that cursor. A null nextPageModel or a null
        // since falls to the else branch, which requests the first page with both cursors null. If
        // since is set but after is null, the after!! argument throws.
        if (nextPageModel?.since != null) {
            coroutineScope {
                launch {
                    isLoading = true
                    val result = handlerMessage {
                        RetrofitManager.backendApi.getTrendingAffiliates(
                            since = nextPageModel.since!!,
                            after = nextPageModel.after!!
                        ).toBaseResult()
                    }
                    if (result.error.error == Error.SUCCESS) {
                        isLoading = false
                        postAdsList(trendList, result)
                    } else {
                        isLoading = false
                        // Lets the error handler repeat this request
                        result.error.errorCall = { getAdsTrendList(nextPageModel) }
                        errorData.postValue(result.error)
                    }
                }
            }
        } else {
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
                        postAdsList(trendList, result)
                    } else {
                        isLoading = false
                        // Lets the error handler repeat this request
                        result.error.errorCall = { getAdsTrendList(nextPageModel) }
                        errorData.postValue(result.error)
                    }
                }
            }
        }
    }

    /**
     * A non-null model fetches that page through BestSellerFetchCoroutine. A null model fetches
     * the first page through BestSellerInitialFetchCoroutine, and only the fetch itself is moved
     * to Dispatchers.IO.
     */
    suspend fun getAdsBestSeller(model: NextPageModel?) {
        if (model != null) {
            withContext(Dispatchers.IO) {
                isLoading = true
                val result = try {
                    withContext(Dispatchers.IO) { BestSellerFetchCoroutine(model)() }
                } catch (e: Exception) {
                    // messageErrorWrapper turns the exception into a result with an error, so the
                    // single SUCCESS check below handles both network failures and server errors.
                    withContext(Dispatchers.IO) { e.messageErrorWrapper() }
                }
                if (result.error.error == Error.SUCCESS) {
                    isLoading = false
                    // The page is posted before the items are dispatched to the store. The failure
                    // branch sets no errorCall, so its ErrorModel carries no retry.
                    bestSellerList.postValue(result.data)
                    (result.data!!.data as List<AdsListResponse>).forEach {
                        SerializerRegistry.storeEight.dispatch(UpdateThisAds(it))
                    }
                } else {
                    isLoading = false
                    errorData.postValue(result.error)
                }
            }
        } else {
            isLoading = true
            val result = try {
                withContext(Dispatchers.IO) { BestSellerInitialFetchCoroutine()() }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS) {
                isLoading = false
                bestSellerList.postValue(result.data)
                (result.data!!.data as List<AdsListResponse>).forEach {
                    SerializerRegistry.storeEight.dispatch(UpdateThisAds(it))
                }
            } else {
                isLoading = false
                errorData.postValue(result.error)
            }
        }
    }

    /**
     * Overload of the parameterless getAdsSpecialPriceList: a non-null model fetches that page,
     * and a null model falls back to the first-page request, which goes through handlerMessage and
     * postAdsList.
     */
    suspend fun getAdsSpecialPriceList(model: NextPageModel?) {
        if (model != null) {
            withContext(Dispatchers.IO) {
                isLoading = true
                val result = try {
                    withContext(Dispatchers.IO) { SpecialPriceListFetchCoroutine(model)() }
                } catch (e: Exception) {
                    withContext(Dispatchers.IO) { e.messageErrorWrapper() }
                }
                if (result.error.error == Error.SUCCESS) {
                    isLoading = false
                    specialPriceList.postValue(result.data)
                    (result.data!!.data as List<AdsListResponse>).forEach {
                        SerializerRegistry.storeEight.dispatch(UpdateThisAds(it))
                    }
                } else {
                    isLoading = false
                    errorData.postValue(result.error)
                }
            }
        } else {
            // Only this fallback goes through coroutineScope and launch; the paged branch above
            // runs its steps directly inside withContext.
            withContext(Dispatchers.IO) { getAdsSpecialPriceList() }
        }
    }

    /**
     * Uses isAdsAllLoading instead of isLoading. On failure the retry goes through
     * AdsAllPageCoroutine, with this repository and the same model, and not straight back into
     * this method.
     */
    suspend fun getAdsAll(model: NextPageModel) {
        withContext(Dispatchers.IO) {
            isAdsAllLoading = true
            val result = try {
                withContext(Dispatchers.IO) { AdsAllFetchCoroutine(model)() }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS) {
                isAdsAllLoading = false
                allAdsList.postValue(result.data)
                // On success both the AdsListModel and its item list are expected to be non-null;
                // if either is null, the !! throws here after the list has already been posted.
                result.data!!.data!!.forEach {
                    SerializerRegistry.storeEight.dispatch(UpdateThisAds(it))
                }
            } else {
                isAdsAllLoading = false
                result.error.errorCall = { AdsAllPageCoroutine(this@AdsRepository, model)() }
                errorData.postValue(result.error)
            }
        }
    }

    suspend fun getAdsFlashSaleSpecial(model: NextPageModel) {
        withContext(Dispatchers.IO) {
            isLoading = true
            val result = try {
                withContext(Dispatchers.IO) { FlashSaleSpecialFetchCoroutine(model)() }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS) {
                isLoading = false
                // map is used only for its side effect and its result is discarded. It marks every
                // item with isFlashSaleHide = true before the post, so observers only ever see
                // flagged items.
                result.data?.data?.map { item ->
                    item.isFlashSaleHide = true
                }
                flashSaleSpecialList.postValue(result.data)
                result.data!!.data!!.forEach {
                    SerializerRegistry.storeEight.dispatch(UpdateThisAds(it))
                }
            } else {
                isLoading = false
                // The retry captures this repository and the same model through
                // FlashSaleSpecialLoadCoroutine.
                result.error.errorCall = { FlashSaleSpecialLoadCoroutine(this@AdsRepository, model)() }
                errorData.postValue(result.error)
            }
        }
    }

    /**
     * Same flow as getAdsFlashSaleSpecial, but the request also needs the selected
     * MenuFlashSaleModel tab, and the retry captures both arguments.
     */
    suspend fun getAdsFlashSaleTime(model: NextPageModel, menuFlashSale: MenuFlashSaleModel) {
        withContext(Dispatchers.IO) {
            isLoading = true
            val result = try {
                withContext(Dispatchers.IO) { FlashSaleTimeFetchCoroutine(model, menuFlashSale)() }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS) {
                isLoading = false
                // As in the special list, items are flagged isFlashSaleHide before
                // flashSaleTimeList is posted.
                result.data?.data?.map { item ->
                    item.isFlashSaleHide = true
                }
                flashSaleTimeList.postValue(result.data)
                result.data!!.data!!.forEach {
                    SerializerRegistry.storeEight.dispatch(UpdateThisAds(it))
                }
            } else {
                isLoading = false
                result.error.errorCall = { FlashSaleTimeLoadCoroutine(this@AdsRepository, model, menuFlashSale)() }
                errorData.postValue(result.error)
            }
        }
    }

    /**
     * Sets no loading flag. A successful result is posted as one AdsListResponse and, unlike the
     * list fetches, is not dispatched to SerializerRegistry.storeEight.
     */
    suspend fun getAdsDetail(id: String) {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) { AdsDetailFetchCoroutine(id)() }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS) {
                adsDetail.postValue(result.data)
            } else {
                result.error.errorCall = { AdsDetailLoadCoroutine(this@AdsRepository, id)() }
                errorData.postValue(result.error)
            }
        }
    }

    suspend fun searchAds(keyword: String, model: NextPageModel) {
        // Empty cursors are changed to null on the caller's own model, and the retry lambda
        // captures that same object. Example: since = "" and after = "abc" becomes since = null
        // and after = "abc".
        if (model.since == "") {
            model.since = null
        }
        if (model.after == "") {
            model.after = null
        }
        // Set on the caller's context before the switch to Dispatchers.IO, and cleared inside it
        // on both outcomes.
        isLoading = true
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) { SearchAdsRequest(keyword, model) }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS) {
                // Here the items are dispatched to the store before isLoading is cleared and
                // searchResult is posted, which is the reverse of the order used by the other list
                // fetches.
                result.data!!.data!!.forEach {
                    SerializerRegistry.storeEight.dispatch(UpdateThisAds(it))
                }
                isLoading = false
                searchResult.postValue(result.data)
            } else {
                isLoading = false
                // The retry calls searchAdsNextPage with the same keyword and the normalized
                // model, not searchAds.
                result.error.errorCall = { searchAdsNextPage(keyword, model) }
                errorData.postValue(result.error)
            }
        }
    }

    /**
     * Returns a plain list of ads rather than an AdsListModel, so exceptions are turned into a
     * result with messageListError instead of messageErrorWrapper.
     */
    suspend fun getMainAffiliates() {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) { MainAffiliatesFetch() }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageListError() }
            }
            if (result.error.error == Error.SUCCESS) {
                affiliateList.postValue(result.data)
                result.data!!.forEach {
                    SerializerRegistry.storeEight.dispatch(UpdateThisAds(it))
                }
            } else {
                result.error.errorCall = { getMainAffiliates() }
                errorData.postValue(result.error)
            }
        }
    }

    suspend fun getFlashSaleTabMenu() {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) { RetrofitManager.backendApi.getFlashSaleTabs().toBaseResultList() }
            }catch (e: Exception){
                withContext(Dispatchers.IO) { e.messageListError() }
            }
            if (result.error.error == Error.SUCCESS){
                // A fixed "Special" tab with a fixed time label is inserted at index 0, so every
                // tab the server returns moves down one place. Example: server tabs A and B are
                // posted as Special, A, B.
                var newList = result.data?.toMutableList()
                newList?.add(0,MenuFlashSaleModel(round = "Special", time =  "ลดทั้งวัน"))
                // When result.data is null, newList is null and an empty list is posted, with no
                // Special tab.
                flashSaleTabMenu.postValue(newList ?: arrayListOf())
            }else{
                result.error.errorCall = { getFlashSaleTabMenu() }
                errorData.postValue(result.error)
            }
        }
    }

    /**
     * Posts a single FlashSaleModel instead of a paged list. Its items are flagged isFlashSaleHide
     * before the post, and a failure retries this same method.
     */
    suspend fun getAffiliateFlashSaleMain() {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) { RetrofitManager.backendApi.getFlashSaleHome().toBaseResult() }
            }catch (e: Exception){
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS){
                result.data?.data?.map { item->
                    item.isFlashSaleHide = true
                }
                affiliateFlashSale.postValue(result.data)
                // The inner data list is used without !!, while result.data itself is forced
                // non-null.
                result.data!!.data.forEach {
                    SerializerRegistry.storeEight.dispatch(UpdateThisAds(it))
                }
            }else{
                result.error.errorCall = { getAffiliateFlashSaleMain() }
                errorData.postValue(result.error)
            }
        }
    }

    /**
     * Posts the ads list of [result] to [liveData] and hands every ad item
     * to the ads store (SerializerRegistry.storeEight).
     */
    private fun postAdsList(liveData: MutableLiveData<AdsListModel>, result: BaseResult<AdsListModel>) {
        // The data is posted before the loop, so a null result.data still reaches observers as
        // null, and the !! in the loop then throws.
        liveData.postValue(result.data as AdsListModel?)
        for (value in (result.data!! as AdsListModel).data as List<AdsListResponse>) {
            SerializerRegistry.storeEight.dispatch(UpdateThisAds(value))
        }
    }
}
