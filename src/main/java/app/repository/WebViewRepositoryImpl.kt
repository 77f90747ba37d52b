package app.repository

import androidx.lifecycle.u_2
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.webview.WebModel
import com.velvenex.android.model.webview.toBaseResult
import com.velvenex.android.network.RetrofitManager
import jj.m_2.G
import tk.e0_2.c
import app.api.MessageErrorHandler

class WebViewRepositoryImpl : WebViewRepository {

    /**
     * Terms and privacy policy both write to this holder, so the latest successful load wins.
     */
    private val webModelData = u_2<WebModel>()
    private val errorData = u_2<ErrorModel>()


    override fun getWebModelData() = webModelData

    override fun getErrorData() = errorData

    override suspend fun getTermConditions() {
        G(c) {
            // A thrown exception is turned into a result by MessageErrorHandler, so this block
            // always yields a result with an error field.
            val data = try {
                G(c) {
                    RetrofitManager.cachedBackendApi.getTermsAndConditions().toBaseResult()
                }
            } catch (e: Exception) {
                G(c) {
                    MessageErrorHandler(e)
                }
            }
            // Only Error.SUCCESS publishes the body; every other status, including caught
            // exceptions, goes to the error holder.
            if (data.error.error == Error.SUCCESS) {
                webModelData.j(data.data)
            } else {
                // The retry callback reruns this same loader, so a retry can fail again and
                // republish a new error.
                data.error.setErrorCall {
                    getTermConditions()
                }
                errorData.j(data.error)
            }
        }
    }

    override suspend fun getPrivacyPolicy() {
        G(c) {
            val data = try {
                G(c) {
                    RetrofitManager.cachedBackendApi.getPrivacyPolicy().toBaseResult()
                }
            } catch (e: Exception) {
                G(c) {
                    MessageErrorHandler(e)
                }
            }
            if (data.error.error == Error.SUCCESS) {
                webModelData.j(data.data)
            } else {
                data.error.setErrorCall {
                    getPrivacyPolicy()
                }
                errorData.j(data.error)
            }
        }
    }
}
