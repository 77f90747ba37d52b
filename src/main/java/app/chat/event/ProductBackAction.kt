/*
 * Turns the back press of the product-selection activity into a no-argument function that can be
 * passed as a callback.
 */
package app.chat.event

import com.velvenex.android.module.main.chat.sendOther.ChatSelectProductActivity
import kotlin.Function0

class ProductBackAction(
    private val activity: ChatSelectProductActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressed()
    }

}
