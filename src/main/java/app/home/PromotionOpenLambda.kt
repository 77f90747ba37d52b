/*
 * Forwards a tapped promotion to the fragment's onItemClicked, with recommendKey as the source
 * key.
 */
package app.home

import com.velvenex.android.model.promotion.Data

class PromotionOpenLambda(private val fragment: HomeFragment) :
    (Data, Int) -> Unit {
    override fun invoke(item: Data, position: Int) {
        fragment.onItemClicked(item, fragment.recommendKey)
    }
}
