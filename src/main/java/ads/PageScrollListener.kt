/*
 * Forwards each pager scroll position and offset to the holder's highlight indicator, passing zero
 * as the third argument.
 */
package ads

class PageScrollListener(
        private val binding: DetailAdsAdapter.ShowImagesViewHolder
) : (Int, Float) -> Unit {
    override fun invoke(position: Int, positionOffset: Float) {
        binding.u.highlightIndicator.onPageScrolled(position, positionOffset, 0)
    }
}
