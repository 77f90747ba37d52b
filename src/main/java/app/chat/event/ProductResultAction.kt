/*
 * Sets the new-product activity's result to RESULT_OK with an empty Intent and then finishes it,
 * so the activity that started it receives RESULT_OK.
 */
package app.chat.event

import android.app.Activity
import android.content.Intent
import com.velvenex.android.module.main.chat.sendOther.ChatSelectProductNewActivity
import kotlin.Function0

class ProductResultAction(private val activity: ChatSelectProductNewActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK, Intent())
        activity.finish()
    }

}
