/*
 * Relays pager scroll position and offset to the head row's page indicator, passing 0 as the third
 * argument.
 */
package app.coupon.ui

internal class CouponPagerProgressListener(private val holder: CouponAdapter.MyCouponHeadHolder) :
    Function2<Int, Float, Unit> {
    override fun invoke(progress: Int, positionOffset: Float) {
        holder.binding.myCouponIndicator.onPageScrolled(progress, positionOffset, 0)
    }
}
