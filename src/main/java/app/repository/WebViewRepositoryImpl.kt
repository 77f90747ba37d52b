/*
 * Loads terms or privacy-policy content from the cached backend API and publishes the outcome to
 * LiveData instead of returning it. Each loader fetches on the IO dispatcher, turns exceptions
 * into an error result, then posts either the page model or the error. Observers read results
 * through the two getters. Both loaders share the same holders, so whichever finishes last sets
 * the page.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.webview.WebModel
import com.velvenex.android.model.webview.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.MessageErrorHandler

class WebViewRepositoryImpl : WebViewRepository {

    /**
     * Shared by both loaders, it holds the most recently loaded page.
     */
    private val webModelData = MutableLiveData<WebModel>()
    private val errorData = MutableLiveData<ErrorModel>()


    override fun getWebModelData() = webModelData

    override fun getErrorData() = errorData

    override suspend fun getTermConditions() {
        withContext(Dispatchers.IO) {
            val data = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.cachedBackendApi.getTermsAndConditions().toBaseResult()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) {
                    e.messageErrorWrapper()
                }
            }
            // Success posts the page, and any other status posts the error with a retry attached.
            if (data.error.error == Error.SUCCESS) {
                webModelData.postValue(data.data)
            } else {
                // The retry callback re-runs this same load, so an error screen can repeat the
                // request.
                data.error.errorCall = {
                    getTermConditions()
                }
                errorData.postValue(data.error)
            }
        }
    }

    override suspend fun getPrivacyPolicy() {
        withContext(Dispatchers.IO) {
            val data = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.cachedBackendApi.getPrivacyPolicy().toBaseResult()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) {
                    e.messageErrorWrapper()
                }
            }
            if (data.error.error == Error.SUCCESS) {
                webModelData.postValue(data.data)
            } else {
                data.error.errorCall = {
                    getPrivacyPolicy()
                }
                errorData.postValue(data.error)
            }
        }
    }
}
