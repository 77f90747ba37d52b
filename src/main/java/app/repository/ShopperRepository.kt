/*
 * Fetches shopper credit, shopper posts, shopper reviews and a review order from the backend API,
 * and submits shopper reports and order reviews. Each outcome is published through LiveData
 * instead of being returned. Every method follows the same steps: it calls
 * RetrofitManager.backendApi on Dispatchers.IO and converts the response, or any thrown exception,
 * into a BaseResult or BaseResultList. It then branches on whether error.error equals
 * Error.SUCCESS. Success goes to that method's own LiveData, while failure goes to the shared
 * errorLiveData with an errorCall that repeats the same call with the same arguments.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.proto.schema.toBaseResultList
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.BaseResultList
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.event.EventListModel
import com.velvenex.android.model.event.toBaseResult
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.model.history.toBaseResult
import com.velvenex.android.model.shopper.ReviewShopperList
import com.velvenex.android.model.shopper.ShopperCreditModel
import com.velvenex.android.model.shopper.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ShopperRepository{
    /**
     * Only getEventShopperList and getReview raise this flag, and both lower it on their success
     * and failure branches, so it stays true only while one of those paged requests is running.
     */
    var isLoading = false
    val creditShopperLiveData: MutableLiveData<ShopperCreditModel> = MutableLiveData()
    val reportSuccessLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val eventShopperListLiveData: MutableLiveData<EventListModel> = MutableLiveData()
    val reviewSuccessLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val reviewShopperListLiveData : MutableLiveData<ReviewShopperList> = MutableLiveData()
    val historyOrderLiveData: MutableLiveData<HistoryOrder> = MutableLiveData()

    /**
     * All six methods share this field, so one observer here sees failures from every request.
     * Each posted ErrorModel carries an errorCall that reruns the request that failed.
     */
    val errorLiveData: MutableLiveData<ErrorModel> = MutableLiveData()

    suspend fun getCreditShopper(
        shopperId : String
    ){
        // The work runs on the IO dispatcher, which is why every result is published with
        // postValue rather than setValue, since LiveData allows setValue only on the main thread.
        withContext(Dispatchers.IO) {
            var result: BaseResult<ShopperCreditModel>
            try {
                result = withContext(Dispatchers.IO){
                    RetrofitManager.backendApi.getShopperCredit(
                        shopperId
                    ).toBaseResult()
                }
            } catch (e: Exception) {
                // Any Exception raised by the call or by the conversion becomes a failure result
                // here, so the check below always has a result to inspect.
                result = withContext(Dispatchers.IO){
                    e.messageErrorWrapper()
                }
            }
            if (result!!.error.error == Error.SUCCESS) {
                creditShopperLiveData.postValue(result.data)
            } else {
                // Calling errorCall runs this method again with the same shopperId, which repeats
                // the fetch and posts to the same LiveData fields.
                result.error.errorCall = {
                    getCreditShopper(shopperId)
                }
                errorLiveData.postValue(result.error)
            }
        }
    }

    suspend fun getEventShopperList(
        shopperId: Long,
        pageModel: NextPageModel
    ){
        withContext(Dispatchers.IO){
            isLoading = true
            var result: BaseResult<EventListModel>
            try {
                result = withContext(Dispatchers.IO){
                    // Both pageModel.since and pageModel.after must be non-null. A null one throws
                    // inside the try and is reported through errorLiveData like a failed request.
                    RetrofitManager.backendApi.getShopperPostList(
                        shopperId,
                        pageModel.since!!,
                        pageModel.after!!
                    ).toBaseResult()
                }
            } catch (e: Exception) {
                result = withContext(Dispatchers.IO){
                    e.messageErrorWrapper()
                }
            }
            if (result!!.error.error == Error.SUCCESS) {
                isLoading = false
                eventShopperListLiveData.postValue(result.data)
            } else {
                isLoading = false
                result.error.errorCall = {
                    getEventShopperList(shopperId,pageModel)
                }
                errorLiveData.postValue(result.error)
            }
        }
    }

    suspend fun getReview(
        shopperId : String,
        pageModel: NextPageModel
    ){
        // Unlike getEventShopperList, this method raises isLoading before switching to the IO
        // dispatcher, on the caller's context.
        isLoading = true
        // Empty cursors are changed to null on the caller's own NextPageModel, and the change
        // remains after the call returns. For example, since = "" and after = "abc" are sent as
        // null and "abc". The retry closure below reuses this same changed model.
        if (pageModel.after == ""){
            pageModel.after = null
        }
        if (pageModel.since == ""){
            pageModel.since = null
        }
        withContext(Dispatchers.IO){
            var result: BaseResult<ReviewShopperList>
            try {
                result = withContext(Dispatchers.IO){
                    RetrofitManager.backendApi.getShopperReviews(
                        shopperId,
                        pageModel.since,
                        pageModel.after
                    ).toBaseResult()
                }
            } catch (e: Exception) {
                result = withContext(Dispatchers.IO){
                    e.messageErrorWrapper()
                }
            }
            if (result!!.error.error == Error.SUCCESS) {
                isLoading = false
                reviewShopperListLiveData.postValue(result.data)
            }
            else{
                isLoading = false
                result.error.errorCall = {
                    getReview(shopperId, pageModel)
                }
                errorLiveData.postValue(result.error)
            }
        }
    }

    suspend fun getReviewOrder(
        orderId: Long
    ){
        withContext(Dispatchers.IO){
            var result: BaseResult<HistoryOrder>
            try {
                result = withContext(Dispatchers.IO){
                    RetrofitManager.backendApi.getReviewOrder(
                        orderId
                    ).toBaseResult()
                }
            } catch (e: Exception) {
                result = withContext(Dispatchers.IO){
                    e.messageErrorWrapper()
                }
            }
            // Success posts the HistoryOrder to historyOrderLiveData. Like getCreditShopper, this
            // method leaves isLoading untouched.
            if (result!!.error.error == Error.SUCCESS) {
                historyOrderLiveData.postValue(result.data)
            }
            else{
                result.error.errorCall = {
                    getReviewOrder(orderId)
                }
                errorLiveData.postValue(result.error)
            }
        }
    }

    suspend fun reportShopper(
        shopperId: String,
        reason: String,
        phone: String,
        reasonDetail: String
    ){
        withContext(Dispatchers.IO){
            // The response is read as a BaseResultList of strings only to check its error code;
            // its data is never published.
            var result : BaseResultList<String>
            try {
                result = withContext(Dispatchers.IO){
                    RetrofitManager.backendApi.reportShopper(
                        shopperId,
                        reason,
                        phone,
                        reasonDetail
                    ).toBaseResultList()
                }
            }catch (e : Exception){
                result = withContext(Dispatchers.IO){
                    e.messageListError()
                }
            }
            if(result!!.error.error == Error.SUCCESS){
                reportSuccessLiveData.postValue(true)
            }
            else{
                // Failure posts false before the error, so an observer of reportSuccessLiveData
                // hears about both outcomes.
                reportSuccessLiveData.postValue(false)
                result.error.errorCall = {
                    reportShopper(shopperId,reason,phone,reasonDetail)
                }
                errorLiveData.postValue(result.error)
            }
        }
    }

    suspend fun reviewShopper(
        orderId: RequestBody,
        shopperId: RequestBody,
        score: RequestBody,
        showBuyerName: RequestBody,
        review: RequestBody?,
        imageUrlParts: MutableList<MultipartBody.Part>,
        imageParts: MutableList<MultipartBody.Part>
    ){
        withContext(Dispatchers.IO){
            var result : BaseResultList<String>
            try {
                result = withContext(Dispatchers.IO){
                    RetrofitManager.backendApi.submitOrderReview(
                        orderId,shopperId,score,showBuyerName,review,imageUrlParts,imageParts
                    ).toBaseResultList()
                }
            }catch (e : Exception){
                result = withContext(Dispatchers.IO){
                    e.messageListError()
                }
            }
            // Only success is posted to reviewSuccessLiveData, so a failed review appears only on
            // errorLiveData.
            if(result!!.error.error == Error.SUCCESS){
                reviewSuccessLiveData.postValue(true)
            }
            else{
                // The retry captures the same RequestBody objects and part lists, so a retry sends
                // exactly those objects again.
                result.error.errorCall = {
                    reviewShopper(orderId,shopperId,score,showBuyerName,review,imageUrlParts,imageParts)
                }
                errorLiveData.postValue(result.error)
            }
        }
    }


}
