/*
 * Feeds a ViewPager2 two coupon pages: position 0 builds a CouponFragment for "page_ready" and any
 * other position builds one for "page_used". Both receive the same fromHome flag.
 */
package app.coupon

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ReadyUsedPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fromHome: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) CouponFragment.newInstance("page_ready", fromHome)
        else CouponFragment.newInstance("page_used", fromHome)
    }
}
