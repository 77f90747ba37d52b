package app.repository

import app.api.MessageErrorHandler
import app.api.MessageListErrorHandler
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.BaseResultList

/**
 * Maps this exception into a failed BaseResult of the caller's type; the result carries no data.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> Exception.messageErrorWrapper(): BaseResult<T> =
    MessageErrorHandler(this).invokeSuspend() as BaseResult<T>

/**
 * List counterpart of messageErrorWrapper.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> Exception.messageListError(): BaseResultList<T> =
    MessageListErrorHandler(this).invokeSuspend() as BaseResultList<T>
