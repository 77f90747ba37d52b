/*
 * Both wrappers catch every Exception from the request, including one thrown after it suspends,
 * and hand it to the matching error handler to build a failed result.
 */
package app.api

import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.BaseResultList

/**
 * Runs the request; a thrown exception comes back as a failed result from MessageErrorHandler.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> handlerMessage(request: suspend () -> BaseResult<T>): BaseResult<T> =
    try {
        request()
    } catch (e: Exception) {
        // The handler's result is cast to the caller's type; erasure makes the cast unchecked,
        // which the suppression silences.
        MessageErrorHandler(e).invokeSuspend() as BaseResult<T>
    }

/**
 * List counterpart of handlerMessage.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> handlerMessageList(request: suspend () -> BaseResultList<T>): BaseResultList<T> =
    try {
        request()
    } catch (e: Exception) {
        MessageListErrorHandler(e).invokeSuspend() as BaseResultList<T>
    }
