/*
 * Feeds each page scroll position and offset to the highlight holder's PageIndicatorView, always
 * giving 0 as the pixel offset.
 */
package promotion.ui

import com.rd.PageIndicatorView
import kotlin.jvm.internal.Lambda

class PageScrollForwarder(private val itUi: HomeAdapter.HighlightViewHolder) : Lambda<Unit>(2), Function2<Int, Float, Unit> {
    override fun invoke(position: Int, positionOffset: Float) {
        (itUi.binding.highlightIndicator as PageIndicatorView).onPageScrolled(position, positionOffset, 0)
    }
}
