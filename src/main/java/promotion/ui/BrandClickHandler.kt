package promotion.ui

import com.velvenex.android.model.taguser.TagBrandModel
import kotlin.jvm.internal.Lambda

/**
 * Accepts brand clicks but has no effect: the label it builds is thrown away.
 */
internal object BrandClickHandler : Lambda<Unit>(2), Function2<TagBrandModel, Int, Unit> {
    override fun invoke(model: TagBrandModel, position: Int) {
        // The click label is built but not used
        "click" + model.name
    }
}
