/*
 * Runs ad screen actions as fire-and-forget coroutines. Each public method launches on one shared
 * scope, bound to a single Job and the main dispatcher. It then passes its arguments to
 * AdsRepository or to top-level functions in app.repository, and nothing is returned to the
 * caller. The like, unlike and notification actions switch to Dispatchers.IO for their call.
 * onCleared cancels the shared Job, which stops every coroutine still running, and Factory lets a
 * ViewModelProvider build the class from an Application.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.AdsClickLike
import app.repository.AdsRepository
import app.repository.AdsUnCheckNotification
import app.repository.ClickCheckNotificationAction
import app.repository.ClickUnLikeLambda
import com.velvenex.android.model.ads.flashSale.MenuFlashSaleModel
import com.velvenex.android.model.base.NextPageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdsViewModel(app: Application) : ViewModel() {
    /**
     * Parent of every coroutine started through scope, so cancelling it once cancels them all.
     */
    private val job = Job()
    /**
     * Because scope is public, outside callers can launch work on it too, and that work is
     * cancelled along with this ViewModel.
     */
    val scope = CoroutineScope(
            job + Dispatchers.Main
    )

    val repository = AdsRepository()


        fun getAdsFlashSaleSpecial(nextPage: NextPageModel) {
            scope.launch {
                repository.getAdsFlashSaleSpecial(nextPage)
            }
        }


        fun getAdsFlashSaleTime(nextPageModel: NextPageModel, menuFlashSaleModel: MenuFlashSaleModel?) {
            scope.launch {
                // A null menuFlashSaleModel is accepted by the method but throws
                // NullPointerException here, inside the coroutine, rather than at the caller.
                repository.getAdsFlashSaleTime(nextPageModel, menuFlashSaleModel!!)
            }
        }

   fun getAdsAll(nextPage: NextPageModel) {
        scope.launch {
            repository.getAdsAll(nextPage)
        }
    }

        fun getAdsDetail(id:String) {
            scope.launch {
                repository.getAdsDetail(id)
            }
        }

        /**
         * A null id fails at the !! inside the launched coroutine, not when clickLike is called.
         */
        fun clickLike(id:String?) {
            scope.launch {
                repository.let { adsRepository ->
                    withContext(Dispatchers.IO) {
                        app.repository.AdsClickLike(id!!)
                    }
                }
            }
        }

        fun clickUnLike(id:String?) {
            scope.launch {
                repository.let { adsRepository ->
                    withContext(Dispatchers.IO) {
                        // ClickUnLikeLambda(id) yields a callable value, and the trailing ()
                        // invokes it here on the IO dispatcher.
                        app.repository.ClickUnLikeLambda(id!!)()
                    }
                }
            }
        }

        fun clickCheckNotification(ads_id:String?) {
            scope.launch {
                repository.let { adsRepository ->
                    withContext(Dispatchers.IO) {
                        // Same call-then-invoke shape as clickUnLike, keyed by ads_id.
                        app.repository.ClickCheckNotificationAction(ads_id!!)()
                    }
                }
            }
        }

        fun clickUnCheckNotification(ads_id:String?) {
            scope.launch {
                repository.let { adsRepository ->
                    withContext(Dispatchers.IO) {
                        app.repository.AdsUnCheckNotification(ads_id!!)
                    }
                }
            }
        }

    fun sendAdsLogPurchase(adsId: String) {
        scope.launch {
            sendAdsLogPurchaseCoroutine(adsId)
        }
    }

    fun search(inputText: String, page: NextPageModel) {
        scope.launch {
            repository.searchAds(inputText,page)
        }
    }

    var isFirstLoad = true

    override fun onCleared() {
        super.onCleared()
        // Cancelling job stops any repository call still in flight once the ViewModel is
        // discarded.
        job.cancel()
    }

    class Factory(val app: Application) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts AdsViewModel or any of its supertypes; every other requested class ends in
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(AdsViewModel::class.java)) {
                return AdsViewModel(app) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }



}
