/*
 * Calls the model's optional errorCall with this coroutine scope, if set.
 */
package app.base

import com.velvenex.android.model.base.ErrorModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ErrorDialogCoroutine(model: ErrorModel) {
    model.errorCall?.invoke(this@ErrorDialogCoroutine)
}
