/*
 * Exposes web page content and load errors as LiveData, filled by suspending loaders for terms and
 * privacy pages.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.webview.WebModel

interface WebViewRepository {
    fun getWebModelData(): MutableLiveData<WebModel>
    fun getErrorData(): MutableLiveData<ErrorModel>
    suspend fun getTermConditions()
    suspend fun getPrivacyPolicy()
}
