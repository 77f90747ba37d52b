package app.repository

import androidx.lifecycle.u_2
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.webview.WebModel

/**
 * Both loaders publish to one shared data holder, so observers cannot tell terms from privacy
 * policy by the holder alone.
 */
interface WebViewRepository {
    fun getWebModelData(): u_2<WebModel>
    fun getErrorData(): u_2<ErrorModel>
    suspend fun getTermConditions()
    suspend fun getPrivacyPolicy()
}
