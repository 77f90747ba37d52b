/*
 * Sends one chat message as a callable object bound to a chat id and request, reporting the
 * outcome as true or false on the repository's autoMessageStatus. The catch maps exceptions to the
 * same result type, so a thrown network error ends as false instead of propagating.
 */
package app.repository

import app.api.MessageErrorHandler
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.model.chat.chatdetail.ChatDetailRequest
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendChatMessageCoroutine(private val repository: ChatRepository, private val chatId : String, private val request: ChatDetailRequest) {
    suspend operator fun invoke() {
        val response = try {
            withContext(Dispatchers.IO) {
                RetrofitManager.chatApi.addChatMessage(
                    chatId,
                    request).toBaseResult()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageErrorWrapper() }
        }
        if(response.error.error == Error.SUCCESS ){
            // This assignment runs after withContext returns, so it happens on the caller's
            // dispatcher, not IO.
            repository.autoMessageStatus.value = true
        }else{
            repository.autoMessageStatus.value = false
        }
    }
}
