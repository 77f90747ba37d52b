/*
 * Translates ViewPager callbacks into the looping pager's behaviour. Scroll progress goes to the
 * pager's optional indicator callback using real item indices. Settling on a padding page triggers
 * a silent jump to the real page it mirrors. Each selection records the position and restarts the
 * auto-scroll countdown. All state lives on the pager.
 */
package app.adapter

import androidx.viewpager.widget.ViewPager
import com.asksira.loopingviewpager.LoopingViewPager

class LoopingPageChangeListener(
    val pager: LoopingViewPager,
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (pager.onIndicatorProgress == null) return
        val onIndicatorProgress = pager.onIndicatorProgress
        if (onIndicatorProgress != null) {
            // Map the looping page index back to the real item index
            var realPosition = position
            if (pager.isInfinite && pager.adapter != null) {
                // With 3 items the adapter count is 5: page 0 maps to 2, page 4 maps to 0, and
                // pages 1 to 3 map to 0 to 2.
                realPosition = if (position == 0) {
                    (pager.adapter!!.count - 1 - 2).coerceAtLeast(0)
                } else if (position > pager.adapter!!.count - 2) {
                    0
                } else {
                    position - 1
                }
            }
            onIndicatorProgress.invoke(realPosition, positionOffset)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        val oldState = pager.previousScrollState
        pager.previousScrollState = state
        // The jump waits until the scroll is idle so a swipe is not cut short, and setCurrentItem
        // without animation hides it. For example, with count 5, page 0 goes to 3 and page 4 goes
        // to 1.
        if (state == ViewPager.SCROLL_STATE_IDLE && pager.isInfinite) {
            if (pager.adapter == null) return
            val adapter = pager.adapter
            val itemCount = adapter?.count ?: 0
            if (itemCount < 2) return
            // Jump from the fake end pages to the matching real page
            val position = pager.currentItem
            if (position == 0) {
                pager.setCurrentItem(itemCount - 2, false)
            } else if (position == itemCount - 1) {
                pager.setCurrentItem(1, false)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        pager.currentPagePosition = position
        if (pager.isAutoScroll) {
            // Removing before posting leaves one pending runnable, so a manual swipe restarts the
            // full interval.
            pager.autoScrollHandler.removeCallbacks(pager.autoScrollRunnable)
            pager.autoScrollHandler.postDelayed(pager.autoScrollRunnable, pager.interval)
        }
    }
}
