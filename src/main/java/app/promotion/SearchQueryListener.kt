/*
 * One-argument callback that sends its text to the view model's writeComment, paired with the
 * activity's unusedText, or an empty string when that is null.
 */
package app.promotion

import com.velvenex.android.module.main.promotion.PromotionDetailActivity
import kotlin.jvm.internal.Lambda

class SearchQueryListener : Lambda < Unit >, Function1 < String, Unit > {
    val activity: PromotionDetailActivity

    constructor( activity: PromotionDetailActivity ) : super(
        1
    ) {
        this.activity = activity
    }

    override fun  invoke( query: String): Unit {
        return this.activity.viewModel.writeComment(
            this.activity.unusedText
                ?: "", query) ;
    }
}
