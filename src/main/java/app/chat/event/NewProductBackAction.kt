/*
 * Turns the back press of the new-product activity into a no-argument function that can be passed
 * as a callback.
 */
package app.chat.event

import com.velvenex.android.module.main.chat.sendOther.ChatSelectProductNewActivity
import kotlin.Function0

class NewProductBackAction(private val activity: ChatSelectProductNewActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.onBackPressed()
    }
}
