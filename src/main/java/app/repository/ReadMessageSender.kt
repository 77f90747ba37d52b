package app.repository

import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.network.RetrofitManager
import jj.m_2.G
import tk.e0_2.c
import app.api.MessageErrorHandler

/**
 * Exceptions are caught and returned as a MessageErrorHandler result rather than thrown, so
 * callers must check the returned error.
 */
suspend fun sendReadMessage(chatId: String) = try {
    G(c) {
        RetrofitManager.chatApi.markChatRead(chatId).toBaseResult()
    }
} catch (e: Exception) {
    G(c) {
        MessageErrorHandler(e)
    }
}
