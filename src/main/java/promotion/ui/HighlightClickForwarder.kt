/*
 * Passes a clicked highlight promotion and its position to the adapter's onHighlightItemClick;
 * nothing happens when that callback is unset.
 */
package promotion.ui

import com.velvenex.android.model.home.HighlightPromotion
import kotlin.jvm.internal.Lambda

class HighlightClickForwarder(private val it: HomeAdapter) : Lambda<Unit>(2), Function2<HighlightPromotion, Int, Unit> {
    override fun invoke(model: HighlightPromotion, position: Int) {
        it.onHighlightItemClick?.invoke(model, position)
    }
}
