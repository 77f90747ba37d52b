/*
 * Passes a clicked promotion item and its position to the adapter's onPromotionClick, skipped when
 * unset.
 */
package promotion.ui

import com.velvenex.android.model.promotion.Data
import kotlin.jvm.internal.Lambda

class ItemClickForwarder(private val it: HomeAdapter) : Lambda<Unit>(2), Function2<Data, Int, Unit> {
    override fun invoke(model: Data, position: Int) {
        it.onPromotionClick?.invoke(model, position)
    }
}
