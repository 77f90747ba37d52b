/*
 * Wraps the backend's promotion endpoints (articles, bookmarks, nearby items, details, comments,
 * likes) in suspend functions that switch to Dispatchers.IO, run the Retrofit call inside
 * handlerMessage or handlerMessageList, and branch on the returned error code. On success each
 * method posts its payload, or a true flag, to its own MutableLiveData field. On any other code it
 * attaches a retry lambda that re-runs the same method with the same arguments, then posts the
 * error to the shared errorResult. List and detail loads also dispatch one PromotionAction per
 * item to SerializerRegistry.storeThree, so like, bookmark and love-count state reaches that store
 * too.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.api.handlerMessage
import app.api.handlerMessageList
import app.proto.schema.toBaseResultList
import app.action.PromotionAction
import descriptors.SerializerRegistry
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.model.nearby.NearbyListModel
import com.velvenex.android.model.nearby.PromotionListModel
import com.velvenex.android.model.nearby.toBaseResult
import com.velvenex.android.model.promotion.PromotionDetail
import com.velvenex.android.model.promotion.redux.PromotionReduxModel
import com.velvenex.android.model.promotion.toBaseResult
import com.velvenex.android.model.promotion.comment.PromotionCommentList
import com.velvenex.android.model.promotion.comment.toBaseResult
import com.velvenex.android.model.promotion.like.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every method returns Unit, so callers learn results only by observing these LiveData fields;
 * postValue makes each update arrive later on the main thread.
 */
class PromotionRepository {

    /**
     * Set to true only by the four paged loaders before their request, and reset to false on both
     * outcomes; the detail, like, bookmark and comment-write calls never touch it.
     */
    var loading: Boolean = false
    val nearbyList = MutableLiveData<NearbyListModel>()
    val promotionDetail = MutableLiveData<PromotionDetail>()
    val commentList = MutableLiveData<PromotionCommentList>()
    /**
     * Like the other Boolean result fields below, this only ever receives true; a failed request
     * posts to errorResult instead.
     */
    val likeResult = MutableLiveData<Boolean>()
    val unlikeResult = MutableLiveData<Boolean>()
    val bookmarkResult = MutableLiveData<Boolean>()
    val unBookmarkResult = MutableLiveData<Boolean>()
    val bookmarkList = MutableLiveData<PromotionListModel>()
    val articleList = MutableLiveData<PromotionListModel>()
    /**
     * Shared by every method, so one observer sees failures from all of them; each posted
     * ErrorModel carries an errorCall that repeats the failed request.
     */
    val errorResult = MutableLiveData<ErrorModel>()
    val commentWriteResult = MutableLiveData<Boolean>()

    suspend fun bookmarkPromotion(promotionId: String) {
        withContext(Dispatchers.IO) {
            val response = handlerMessage {
                RetrofitManager.backendApi.addFavourite(promotionId).toBaseResult()
            }
            // Error.SUCCESS is the only case treated as success; every other code goes to the
            // retry-and-report branch.
            when(response.error.error){
                Error.SUCCESS -> {
                    bookmarkResult.postValue(true)
                }
                else -> {
                    // Because bookmarkPromotion is a suspend function, errorCall must be a suspend
                    // function type and has to be invoked from a coroutine.
                    response.error.errorCall = {
                        bookmarkPromotion(promotionId)
                    }
                    errorResult.postValue(response.error)
                }
            }
        }
    }

    suspend fun getArticle(categories: String?, model: NextPageModel) {
        withContext(Dispatchers.IO) {
            loading = true
            // Empty paging cursors are sent as null
            val since = if (model.since.isNullOrEmpty()) null else model.since
            val after = if (model.after.isNullOrEmpty()) null else model.after
            val response = handlerMessage {
                // categories is forwarded unchanged and may be null; for example since = "" and
                // after = "abc" send (categories, null, "abc").
                RetrofitManager.backendApi.getArticles(categories, since, after).toBaseResult()
            }
            when(response.error.error){
                Error.SUCCESS -> {
                    loading = false
                    // The `as` cast requires data to be null or a PromotionListModel, otherwise it
                    // throws; a null is posted as null.
                    articleList.postValue(response.data as PromotionListModel?)
                    // When data or its list is null, the loop runs over an empty list and
                    // dispatches nothing to the store.
                    for (article in (response.data as PromotionListModel?)?.data?: arrayListOf()){
                        // The item id is converted with toString() because PromotionReduxModel
                        // takes a string id here.
                        SerializerRegistry.storeThree.dispatch(PromotionAction(
                            PromotionReduxModel(
                            article.id.toString(),
                            article.like,
                            article.bookmark,
                            article.countLoved
                        )))
                    }
                }
                else -> {
                    // loading is cleared before posting the error so that a retry or next-page
                    // request sees the idle state.
                    loading = false
                    response.error.errorCall = {
                        getArticle(categories, model)
                    }
                    errorResult.postValue(response.error)
                }
            }
        }

    }

    suspend fun getBookmark(model: NextPageModel) {
        withContext(Dispatchers.IO) {
            loading = true
            val response = handlerMessage {
                // Unlike getArticle, missing cursors become empty strings rather than null: since
                // = null, after = "x" sends ("", "x").
                RetrofitManager.backendApi.getFavouriteData(model.since?:"", model.after?:"").toBaseResult()
            }
            when(response.error.error){
                Error.SUCCESS -> {
                    loading = false
                    bookmarkList.postValue(response.data as PromotionListModel?)
                    for (article in (response.data as PromotionListModel?)?.data?: arrayListOf()){
                        SerializerRegistry.storeThree.dispatch(PromotionAction(
                            PromotionReduxModel(
                            article.id.toString(),
                            article.like,
                            article.bookmark,
                            article.countLoved
                        )))
                    }
                }
                else -> {
                    loading = false
                    response.error.errorCall = {
                        getBookmark(model)
                    }
                    errorResult.postValue(response.error)
                }
            }
        }
    }

    /**
     * Same success and failure handling as getArticle, but the latitude and longitude strings are
     * passed before the cursors.
     */
    suspend fun getNearbyList(model: NextPageModel, latitude: String, longitude: String) {
        withContext(Dispatchers.IO) {
            loading = true
            val response = handlerMessage {
                // Both cursors must be non-null here, since `!!` throws a NullPointerException
                // before the request is made.
                RetrofitManager.backendApi.getNearby(latitude, longitude, model.since!!, model.after!!).toBaseResult()
            }
            when(response.error.error){
                Error.SUCCESS -> {
                    loading = false
                    nearbyList.postValue(response.data as NearbyListModel?)
                    for (nearby in (response.data as NearbyListModel?)?.data?: arrayListOf()){
                        SerializerRegistry.storeThree.dispatch(PromotionAction(PromotionReduxModel(
                            nearby.id,
                            nearby.like,
                            nearby.bookmark,
                            nearby.countLoved
                        )))
                    }
                }
                else -> {
                    loading = false
                    response.error.errorCall = {
                        getNearbyList(model, latitude, longitude)
                    }
                    errorResult.postValue(response.error)
                }
            }
        }

    }

    suspend fun getPromotionComment(promotionId: String, model: NextPageModel) {
        withContext(Dispatchers.IO) {
            loading = true
            val response = handlerMessage {
                // Null cursors are sent as empty strings, the same as in getBookmark.
                RetrofitManager.backendApi.getComments(promotionId, model.since?:"", model.after?:"").toBaseResult()
            }
            when(response.error.error){
                Error.SUCCESS -> {
                    loading = false
                    // Comments are only posted to commentList; no store dispatch happens, because
                    // comments carry no like or bookmark state here.
                    commentList.postValue(response.data as PromotionCommentList?)
                }
                else -> {
                    loading = false
                    response.error.errorCall = {
                        getPromotionComment(promotionId, model)
                    }
                    errorResult.postValue(response.error)
                }
            }
        }
    }

    suspend fun getPromotionDetail(promotionId: String) {
        withContext(Dispatchers.IO) {
            val response = handlerMessage {
                RetrofitManager.backendApi.getPostDetail(promotionId).toBaseResult()
            }
            when(response.error.error){
                Error.SUCCESS -> {
                    // The detail is posted even when data is null, and the dispatch below then
                    // builds a PromotionReduxModel whose four fields are all null.
                    promotionDetail.postValue(response.data as PromotionDetail?)
                    SerializerRegistry.storeThree.dispatch(PromotionAction(PromotionReduxModel(
                        (response.data as PromotionDetail?)?.id,
                        (response.data as PromotionDetail?)?.like,
                        (response.data as PromotionDetail?)?.bookmark,
                        (response.data as PromotionDetail?)?.countLoved
                    )))
                    // Related items under relate.data are each dispatched as well, so their like
                    // and bookmark state is stored along with the main promotion.
                    for (followUp in (response.data as PromotionDetail?)?.relate?.data?: arrayListOf()){
                        SerializerRegistry.storeThree.dispatch(PromotionAction(PromotionReduxModel(
                            followUp.id.toString(),
                            followUp.like,
                            followUp.bookmark,
                            followUp.countLoved
                        )))
                    }
                }
                else -> {
                    // No loading flag is involved, so a failed detail load only reports the error
                    // and its retry.
                    response.error.errorCall = {
                        getPromotionDetail(promotionId)
                    }
                    errorResult.postValue(response.error)
                }
            }
        }

    }

    suspend fun likePromotion(promotionId: String) {
        withContext(Dispatchers.IO) {
            val response = handlerMessage {
                RetrofitManager.backendApi.addLovedPromotion(promotionId).toBaseResult()
            }
            when(response.error.error){
                Error.SUCCESS -> {
                    likeResult.postValue(true)
                }
                else -> {
                    response.error.errorCall = {
                        likePromotion(promotionId)
                    }
                    errorResult.postValue(response.error)
                }
            }
        }

    }

    suspend fun unBookmarkPromotion(promotionId: String) {
        withContext(Dispatchers.IO) {
            // Removal uses handlerMessageList and toBaseResultList, unlike addFavourite; only the
            // error code is read and any returned list is ignored.
            val response = handlerMessageList {
                RetrofitManager.backendApi.removeFavourite(promotionId).toBaseResultList()
            }
            when(response.error.error){
                Error.SUCCESS -> {
                    // unBookmarkResult is a separate field from bookmarkResult, so observers of
                    // one never see the other's result.
                    unBookmarkResult.postValue(true)
                }
                else -> {
                    response.error.errorCall = {
                        unBookmarkPromotion(promotionId)
                    }
                    errorResult.postValue(response.error)
                }
            }
        }
    }

    suspend fun unLikePromotion(promotionId: String) {
        withContext(Dispatchers.IO) {
            // Mirrors unBookmarkPromotion: a list-style response whose data is discarded, with
            // only the error code deciding the branch.
            val response = handlerMessageList {
                RetrofitManager.backendApi.removeLovedPromotion(promotionId).toBaseResultList()
            }
            when(response.error.error){
                Error.SUCCESS -> {
                    unlikeResult.postValue(true)
                }
                else -> {
                    response.error.errorCall = {
                        unLikePromotion(promotionId)
                    }
                    errorResult.postValue(response.error)
                }
            }
        }
    }

    suspend fun writeComment(promotionId: String, comment: String) {
        withContext(Dispatchers.IO) {
            val response = handlerMessage {
                // promotionId and the comment text go to addComment unchanged; the comment list is
                // not reloaded after a successful write.
                RetrofitManager.backendApi.addComment(promotionId, comment).toBaseResult()
            }
            when(response.error.error){
                Error.SUCCESS -> {
                    commentWriteResult.postValue(true)
                }
                else -> {
                    // The retry resends exactly the same comment text for the same promotion.
                    response.error.errorCall = {
                        writeComment(promotionId, comment)
                    }
                    errorResult.postValue(response.error)
                }
            }
        }
    }

}
