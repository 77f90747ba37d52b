package app.repository

import androidx.lifecycle.MutableLiveData
import app.ads2.AdsEventBus
import app.bus.EventChannel
import app.api.MessageErrorHandler
import app.api.MessageListErrorHandler
import app.event.AdsEvent
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.ads.FlashSaleModel
import com.velvenex.android.model.ads.flashSale.MenuFlashSaleModel
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.NextPageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds one LiveData per ad list. Each successful load also sends every returned ad to AdsEventBus
 * as an AdsEvent, after the list has been posted.
 */
class AdsRepository {

    /**
     * One flag is shared by the trend, best seller, special price, flash sale and search loads.
     * isAdsAllLoading tracks getAdsAll on its own.
     */
    var isLoading = false
    var isAdsAllLoading = false
    /**
     * Failures from all loads go to this one stream. Most of them carry an errorCall that repeats
     * the same request.
     */
    val errorData = MutableLiveData<ErrorModel>()
    val trendList = MutableLiveData<AdsListModel>()
    val bestSellerList = MutableLiveData<AdsListModel>()
    val specialPriceList = MutableLiveData<AdsListModel>()
    val allAdsList = MutableLiveData<AdsListModel>()
    val adsDetail = MutableLiveData<AdsListResponse>()
    val searchResult = MutableLiveData<AdsListModel>()
    val affiliateList = MutableLiveData<List<AdsListResponse>>()
    val flashSaleSpecialList = MutableLiveData<AdsListModel>()
    val flashSaleTimeList = MutableLiveData<AdsListModel>()
    val flashSaleTabMenu = MutableLiveData<List<MenuFlashSaleModel>>()
    val affiliateFlashSale = MutableLiveData<FlashSaleModel>()

    suspend fun getAdsTrendList(model: NextPageModel?) {
        if (model != null) {
            withContext(Dispatchers.IO) {
                isLoading = true
                // A thrown exception is turned into a result by MessageErrorHandler, so failures
                // reach the else branch as an error model and are not rethrown.
                val result = try {
                    withContext(Dispatchers.IO, TrendListPageFetch(model))
                } catch (e: Exception) {
                    withContext(Dispatchers.IO, MessageErrorHandler(e))
                }
                // isLoading is cleared in both branches before anything is posted, so an observer
                // reacting to the post sees loading as finished.
                if (result.error.error == Error.SUCCESS) {
                    isLoading = false
                    trendList.j(result.data)
                    // publish every loaded ad on the event bus
                    (result.data!!.data as List<AdsListResponse>).forEach {
                        (AdsEventBus.events as EventChannel).send(AdsEvent(it))
                    }
                } else {
                    isLoading = false
                    // The retry reuses the same NextPageModel instance, so it asks for the same
                    // page again.
                    result.error.errorCall = TrendListPageLoad(this@AdsRepository, model)
                    errorData.j(result.error)
                }
            }
        } else {
            // A null model means the first page. TrendListLoad receives the null model as passed.
            withContext(Dispatchers.IO, TrendListLoad(this, model))
        }
    }

    suspend fun getAdsBestSeller(model: NextPageModel?) {
        if (model != null) {
            withContext(Dispatchers.IO) {
                isLoading = true
                val result = try {
                    withContext(Dispatchers.IO, BestSellerFetchCoroutine(model))
                } catch (e: Exception) {
                    withContext(Dispatchers.IO, MessageErrorHandler(e))
                }
                if (result.error.error == Error.SUCCESS) {
                    isLoading = false
                    bestSellerList.j(result.data)
                    (result.data!!.data as List<AdsListResponse>).forEach {
                        (AdsEventBus.events as EventChannel).send(AdsEvent(it))
                    }
                } else {
                    isLoading = false
                    // This failure path sets no errorCall, so the error carries no retry.
                    errorData.j(result.error)
                }
            }
        } else {
            // With no page model the initial fetch runs without the outer IO block. Only the fetch
            // itself switches to IO.
            isLoading = true
            val result = try {
                withContext(Dispatchers.IO, BestSellerInitialFetchCoroutine())
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageErrorHandler(e))
            }
            if (result.error.error == Error.SUCCESS) {
                isLoading = false
                bestSellerList.j(result.data)
                (result.data!!.data as List<AdsListResponse>).forEach {
                    (AdsEventBus.events as EventChannel).send(AdsEvent(it))
                }
            } else {
                isLoading = false
                errorData.j(result.error)
            }
        }
    }

    suspend fun getAdsSpecialPriceList(model: NextPageModel?) {
        if (model != null) {
            withContext(Dispatchers.IO) {
                isLoading = true
                val result = try {
                    withContext(Dispatchers.IO, SpecialPriceListFetchCoroutine(model))
                } catch (e: Exception) {
                    withContext(Dispatchers.IO, MessageErrorHandler(e))
                }
                if (result.error.error == Error.SUCCESS) {
                    isLoading = false
                    specialPriceList.j(result.data)
                    (result.data!!.data as List<AdsListResponse>).forEach {
                        (AdsEventBus.events as EventChannel).send(AdsEvent(it))
                    }
                } else {
                    isLoading = false
                    errorData.j(result.error)
                }
            }
        } else {
            withContext(Dispatchers.IO, SpecialPriceListLoad(this))
        }
    }

    suspend fun getAdsAll(model: NextPageModel) {
        withContext(Dispatchers.IO) {
            isAdsAllLoading = true
            val result = try {
                withContext(Dispatchers.IO, AdsAllFetchCoroutine(model))
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageErrorHandler(e))
            }
            if (result.error.error == Error.SUCCESS) {
                isAdsAllLoading = false
                allAdsList.j(result.data)
                // With a success status but null data, the !! throws here after allAdsList has
                // already been posted.
                result.data!!.data!!.forEach {
                    (AdsEventBus.events as EventChannel).send(AdsEvent(it))
                }
            } else {
                isAdsAllLoading = false
                result.error.errorCall = AdsAllPageCoroutine(this@AdsRepository, model)
                errorData.j(result.error)
            }
        }
    }

    suspend fun getAdsFlashSaleSpecial(model: NextPageModel) {
        withContext(Dispatchers.IO) {
            isLoading = true
            val result = try {
                withContext(Dispatchers.IO, FlashSaleSpecialFetchCoroutine(model))
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageErrorHandler(e))
            }
            if (result.error.error == Error.SUCCESS) {
                isLoading = false
                // map is used only for its side effect. Every item gets flashSaleHide = true
                // before the list is posted, so observers never see these items unflagged.
                result.data?.data?.map { item ->
                    item.flashSaleHide = true
                }
                flashSaleSpecialList.j(result.data)
                result.data!!.data!!.forEach {
                    (AdsEventBus.events as EventChannel).send(AdsEvent(it))
                }
            } else {
                isAdsAllLoading = false
                result.error.errorCall = FlashSaleSpecialLoadCoroutine(this@AdsRepository, model)
                errorData.j(result.error)
            }
        }
    }

    suspend fun getAdsFlashSaleTime(model: NextPageModel, menuFlashSale: MenuFlashSaleModel) {
        withContext(Dispatchers.IO) {
            isLoading = true
            val result = try {
                withContext(Dispatchers.IO, FlashSaleTimeFetchCoroutine(model, menuFlashSale))
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageErrorHandler(e))
            }
            if (result.error.error == Error.SUCCESS) {
                isLoading = false
                result.data?.data?.map { item ->
                    item.flashSaleHide = true
                }
                flashSaleTimeList.j(result.data)
                result.data!!.data!!.forEach {
                    (AdsEventBus.events as EventChannel).send(AdsEvent(it))
                }
            } else {
                isAdsAllLoading = false
                result.error.errorCall = FlashSaleTimeLoadCoroutine(this@AdsRepository, model, menuFlashSale)
                errorData.j(result.error)
            }
        }
    }

    /**
     * Detail loads touch neither loading flag, so they can run while a list is paging.
     */
    suspend fun getAdsDetail(id: String) {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO, AdsDetailFetchCoroutine(id))
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageErrorHandler(e))
            }
            if (result.error.error == Error.SUCCESS) {
                adsDetail.j(result.data)
            } else {
                result.error.errorCall = AdsDetailLoadCoroutine(this@AdsRepository, id)
                errorData.j(result.error)
            }
        }
    }

    suspend fun searchAds(keyword: String, model: NextPageModel) {
        // Empty since and after are turned into null before the request is built. This changes the
        // caller's model, and that same changed model is kept in the retry errorCall.
        if (model.since == "") {
            model.since = null
        }
        if (model.after == "") {
            model.after = null
        }
        // The flag is set on the caller's context before the switch to IO, so it is already true
        // when this function suspends.
        isLoading = true
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO, SearchAdsRequest(keyword, model))
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageErrorHandler(e))
            }
            if (result.error.error == Error.SUCCESS) {
                // In search the events are sent before isLoading clears and before searchResult is
                // posted, which is the reverse of the other loads.
                result.data!!.data!!.forEach {
                    (AdsEventBus.events as EventChannel).send(AdsEvent(it))
                }
                isLoading = false
                searchResult.j(result.data)
            } else {
                isLoading = false
                result.error.errorCall = SearchAdsNextPage(this@AdsRepository, keyword, model)
                errorData.j(result.error)
            }
        }
    }

    suspend fun getMainAffiliates() {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO, MainAffiliatesFetch())
            } catch (e: Exception) {
                // The list-typed handler is used here because this result carries a list, not a
                // paged model.
                withContext(Dispatchers.IO, MessageListErrorHandler(e))
            }
            if (result.error.error == Error.SUCCESS) {
                affiliateList.j(result.data)
                result.data!!.forEach {
                    (AdsEventBus.events as EventChannel).send(AdsEvent(it))
                }
            } else {
                result.error.errorCall = MainAffiliatesLoad(this@AdsRepository)
                errorData.j(result.error)
            }
        }
    }

    suspend fun getFlashSaleTabMenu() {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO , FlashSaleTabMenuFetch())
            }catch (e: Exception){
                withContext(Dispatchers.IO , MessageListErrorHandler(e))
            }
            if (result.error.error == Error.SUCCESS){
                // The list is copied into a mutable one, so the server's list itself is not
                // changed by the insert.
                var newList = result.data?.toMutableList()
                // A fixed tab of type "Special" always takes index 0, so every server tab moves
                // back one position. For example, three server tabs become four, with the server's
                // first tab at index 1.
                newList?.add(0,MenuFlashSaleModel(type = "Special", name =  "ลดทั้งวัน"))
                // A success with null data posts an empty list, so the fixed Special tab is
                // missing in that case.
                flashSaleTabMenu.j(newList ?: arrayListOf())
            }else{
                result.error.errorCall = FlashSaleTabMenuLoad(this@AdsRepository)
                errorData.j(result.error)
            }
        }
    }

    suspend fun getAffiliateFlashSaleMain() {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO , AffiliateFlashSaleFetch())
            }catch (e: Exception){
                withContext(Dispatchers.IO , MessageErrorHandler(e))
            }
            if (result.error.error == Error.SUCCESS){
                // As with the other flash sale loads, every item is flagged hidden before
                // affiliateFlashSale is posted.
                result.data?.data?.map { item->
                    item.flashSaleHide = true
                }
                affiliateFlashSale.j(result.data)
                result.data!!.data.forEach {
                    (AdsEventBus.events as EventChannel).send(AdsEvent(it))
                }
            }else{
                result.error.errorCall = AffiliateFlashSaleLoad(this@AdsRepository)
                errorData.j(result.error)
            }
        }
    }
}
