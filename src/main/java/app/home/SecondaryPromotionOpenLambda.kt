/*
 * Forwards a tapped promotion to the fragment's onItemClicked, with promotionKey rather than
 * recommendKey as the source key.
 */
package app.home

import com.velvenex.android.model.promotion.Data

class SecondaryPromotionOpenLambda(private val fragment: HomeFragment) :
    (Data, Int) -> Unit {

    override fun invoke(item: Data, position: Int) {
        fragment.onItemClicked(item, fragment.promotionKey)
    }
}
