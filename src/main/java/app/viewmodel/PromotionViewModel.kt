/*
 * Gives the UI promotion actions that return at once, each launching a coroutine on a
 * Main-dispatcher scope and handing the work to a single PromotionRepository. No method returns a
 * result, so callers read any outcome from the repository. The list loaders set repository.loading
 * before launching, so the flag is already raised when the call returns. Factory builds this view
 * model for ViewModelProvider.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.PromotionRepository
import app.repository.sendStatsShareCoroutine
import com.velvenex.android.model.taguser.TagShareRequest
import com.velvenex.android.model.base.NextPageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PromotionViewModel(app: Application): ViewModel() {
    var isFirstLoad = true
    /**
     * Because this is a SupervisorJob, a failure in one launched call does not cancel the scope or
     * its other calls.
     */
    private val job = SupervisorJob()
    var pageIndex = 0
    val scope = CoroutineScope(Dispatchers.Main + job)
    val repository = PromotionRepository()

    fun bookmarkPromotion(postId: String) {
        scope.launch {
            repository.bookmarkPromotion(postId)
        }
    }

    /**
     * Maps the page type to an area slug, so "page_pro_eat" becomes "pro-eat"; a null or
     * unrecognised type passes null as the area.
     */
    fun getArticle(pageType: String?, nextPage: NextPageModel) {
        // This is set synchronously before the coroutine starts, so the flag is true as soon as
        // this method returns.
        repository.loading = true
        scope.launch {
            val area = when (pageType) {
                "page_pro_travel" -> {
                    "pro-travel"
                }
                "page_pro_trendy" -> {
                    "pro-trendy"
                }
                "page_pro_talking" -> {
                    "pro-talking"
                }
                "page_pro_eat" -> {
                    "pro-eat"
                }
                "page_pro_chic" -> {
                    "pro-chic"
                }
                "page_pro_smart" -> {
                    "pro-smart"
                }
                else -> { null }
            }
            repository.getArticle(area, nextPage)
        }
    }

    fun getBookmark(nextPage: NextPageModel) {
        repository.loading = true
        scope.launch {
            repository.getBookmark(nextPage)
        }
    }

    fun getNearbyList(nextPage: NextPageModel, latitude: String, longitude: String) {
        repository.loading = true
        scope.launch {
            repository.getNearbyList(nextPage, latitude, longitude)
        }
    }

    /**
     * When no page is given, a fresh NextPageModel is used.
     */
    fun getPromotionComment(postId: String, nextPage: NextPageModel = NextPageModel()) {
        scope.launch {
            repository.getPromotionComment(postId, nextPage)
        }
    }

    fun getPromotionDetail(postId: String) {
        scope.launch {
            repository.getPromotionDetail(postId)
        }
    }

    fun likePromotion(postId: String) {
        scope.launch {
            repository.likePromotion(postId)
        }
    }

    /**
     * Either value may be null; they are passed on as the request's postid and social fields.
     */
    fun sendStatsShare(id: Int?, type: Int?) {
        scope.launch {
            repository.sendStatsShareCoroutine(TagShareRequest(postid = id, social = type))
        }
    }

    fun unBookmarkPromotion(postId: String) {
        scope.launch {
            repository.unBookmarkPromotion(postId)
        }
    }

    fun unLikePromotion(postId: String) {
        scope.launch {
            repository.unLikePromotion(postId)
        }
    }

    fun writeComment(postId: String, comment: String) {
        scope.launch {
            repository.writeComment(postId, comment)
        }
    }

    class Factory(val app: Application): ViewModelProvider.Factory {
        /**
         * Only PromotionViewModel or a supertype of it is accepted, through an unchecked cast; any
         * other class throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(PromotionViewModel::class.java)) {
                PromotionViewModel(app) as T
            } else {
                throw IllegalArgumentException("Unable to construct viewmodel")
            }
        }
    }
}
