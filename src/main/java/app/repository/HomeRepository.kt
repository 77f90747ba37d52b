/*
 * Loads home-screen content from the backend on the IO dispatcher and publishes each result to its
 * own LiveData: highlight articles, the highlight cover, paged promotion feeds for news, category
 * and search, and suggested posts. Every fetch runs its call through handlerMessage or
 * handlerMessageList and then checks for Error.SUCCESS. On success the data is posted, and the
 * four promotion-list fetches also dispatch one PromotionAction per item to
 * SerializerRegistry.storeThree. On failure the error gets a retry lambda that repeats the same
 * fetch and is posted to the shared error LiveData.
 */
package app.repository

import app.action.PromotionAction
import app.api.handlerMessage
import app.api.handlerMessageList
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.home.HighLightResponseModel
import com.velvenex.android.model.home.toBaseResult
import com.velvenex.android.model.nearby.PromotionListModel
import com.velvenex.android.model.nearby.toBaseResult
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.model.promotion.redux.PromotionReduxModel
import com.velvenex.android.model.promotion.toBaseResultList
import com.velvenex.android.network.RetrofitManager
import androidx.lifecycle.MutableLiveData
import descriptors.SerializerRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeRepository {
    /**
     * Set true at the start of getPromotionNews, getCategory and getSearch, and reset to false on
     * both the success and failure branches; getRecommend and the two highlight fetches never
     * touch it.
     */
    var loading: Boolean = false

    /**
     * Shared by all six fetches, so a single observer sees every failure and can call its
     * errorCall to re-run the fetch that failed.
     */
    val error = MutableLiveData<ErrorModel>()
    val promotionNews = MutableLiveData<PromotionListModel>()
    val recommend = MutableLiveData<PromotionListModel>()
    val search = MutableLiveData<PromotionListModel>()
    val category = MutableLiveData<PromotionListModel>()
    val highLight = MutableLiveData<HighLightResponseModel>()
    val highLightArticles = MutableLiveData<List<Data>>()

    suspend fun getHighLightArticle() {
        withContext(Dispatchers.IO) {
            // The list variant wraps getLatestArticles, and its outcome is read from
            // result.error.error exactly as in the single-result fetches.
            val result = handlerMessageList {
                RetrofitManager.backendApi.getLatestArticles().toBaseResultList()
            }
            if (result.error.error == Error.SUCCESS) {
                // Each article becomes a promotion Data, with title mapped to name; if result.data
                // is null, map is skipped and null itself is posted.
                highLightArticles.postValue(result.data?.map {
                    Data(
                        coverPhotoUrl = it.cover_photo_url,
                        id = it.id,
                        name = it.title,
                        postUrlKey = it.post_url_key
                    )
                })
            } else {
                // The retry lambda calls this suspend function again, so a retry repeats the whole
                // fetch, including the switch to Dispatchers.IO.
                result.error.errorCall = { getHighLightArticle() }
                error.postValue(result.error)
            }
        }
    }

    suspend fun getPromotionNews(model: NextPageModel) {
        loading = true
        // Empty cursors are turned into null before the request. This mutates the caller's model,
        // so the retry lambda reuses the normalized values. For example, after="" and since="abc"
        // become after=null and since="abc".
        if (model.after == "")
            model.after = null
        if (model.since == "")
            model.since = null
        withContext(Dispatchers.IO) {
            val result = handlerMessage {
                // The cursors are passed by name here, while getCategory and getSearch pass them
                // by position.
                RetrofitManager.backendApi.getPromotions(since = model.since, after = model.after).toBaseResult()
            }
            if (result.error.error == Error.SUCCESS) {
                loading = false
                // The whole PromotionListModel is posted even when its inner data list is null; in
                // that case the store loop below does nothing.
                promotionNews.postValue(result.data)
                // For each item, the id is converted to a String and countLoved is passed as
                // countLike, so the store holds the server's like and bookmark state for every
                // promotion shown.
                result.data?.data?.forEach {
                    SerializerRegistry.storeThree.dispatch(
                        PromotionAction(
                            PromotionReduxModel(
                                it.id.toString(),
                                like = it.like,
                                bookmark = it.bookmark,
                                countLike = it.countLoved
                            )
                        )
                    )
                }
            } else {
                // Clearing loading on failure as well keeps the flag from staying true after an
                // error.
                loading = false
                result.error.errorCall = { getPromotionNews(model) }
                error.postValue(result.error)
            }
        }
    }

    /**
     * Follows the same steps as getPromotionNews, adding categoryKey to the request and posting to
     * category.
     */
    suspend fun getCategory(model: NextPageModel,categoryKey: String?) {
        loading = true
        if (model.after == "")
            model.after = null
        if (model.since == "")
            model.since = null
        withContext(Dispatchers.IO) {
            val result = handlerMessage {
                RetrofitManager.backendApi.getPromotionsByCategory(model.since, model.after, categoryKey).toBaseResult()
            }
            if (result.error.error == Error.SUCCESS) {
                loading = false
                category.postValue(result.data)
                // The same per-item store sync as in getPromotionNews, so a promotion's like state
                // matches whichever feed loaded it.
                result.data?.data?.forEach {
                    SerializerRegistry.storeThree.dispatch(
                        PromotionAction(
                            PromotionReduxModel(
                                it.id.toString(),
                                like = it.like,
                                bookmark = it.bookmark,
                                countLike = it.countLoved
                            )
                        )
                    )
                }
            } else {
                loading = false
                // Both model and categoryKey are captured, so the retry requests the same page of
                // the same category.
                result.error.errorCall = { getCategory(model,categoryKey) }
                error.postValue(result.error)
            }
        }
    }

    /**
     * Follows the same steps as getPromotionNews, passing keyword through unchanged, even if null,
     * and posting to search.
     */
    suspend fun getSearch(model: NextPageModel,keyword: String?) {
        loading = true
        if (model.after == "")
            model.after = null
        if (model.since == "")
            model.since = null
        withContext(Dispatchers.IO) {
            val result = handlerMessage {
                RetrofitManager.backendApi.searchPromotions(model.since, model.after, keyword).toBaseResult()
            }
            if (result.error.error == Error.SUCCESS) {
                loading = false
                search.postValue(result.data)
                result.data?.data?.forEach {
                    SerializerRegistry.storeThree.dispatch(
                        PromotionAction(
                            PromotionReduxModel(
                                it.id.toString(),
                                like = it.like,
                                bookmark = it.bookmark,
                                countLike = it.countLoved
                            )
                        )
                    )
                }
            } else {
                loading = false
                result.error.errorCall = { getSearch(model,keyword) }
                error.postValue(result.error)
            }
        }
    }

    /**
     * Not paged: there is no cursor model and no loading update, and the retry reuses the same
     * limit.
     */
    suspend fun getRecommend(limit: Int) {
        withContext(Dispatchers.IO) {
            val result = handlerMessage {
                RetrofitManager.backendApi.getSuggestedPosts(limit).toBaseResult()
            }
            if (result.error.error == Error.SUCCESS) {
                recommend.postValue(result.data)
                // Suggested posts are synced into the store in the same way as the paged feeds.
                result.data?.data?.forEach {
                    SerializerRegistry.storeThree.dispatch(
                        PromotionAction(
                            PromotionReduxModel(
                                it.id.toString(),
                                like = it.like,
                                bookmark = it.bookmark,
                                countLike = it.countLoved
                            )
                        )
                    )
                }
            } else {
                result.error.errorCall = { getRecommend(limit) }
                error.postValue(result.error)
            }
        }
    }

    /**
     * Posts the cover model as it is and, unlike the promotion lists, sends nothing to the store.
     */
    suspend fun getHighLight() {
        withContext(Dispatchers.IO) {
            val result = handlerMessage {
                RetrofitManager.backendApi.getHighlightCover().toBaseResult()
            }
            if (result.error.error == Error.SUCCESS) {
                highLight.postValue(result.data)
            } else {
                result.error.errorCall = { getHighLight() }
                error.postValue(result.error)
            }
        }
    }
}
