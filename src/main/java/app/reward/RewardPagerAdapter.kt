/*
 * Feeds the reward ViewPager2 with one RewardMenuFragment per rank key, in the order of PAGES.
 */
package app.reward

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per rank, in the tab order Bronze, Silver, Gold, Platinum.
 */
class RewardPagerAdapter(
    supportFragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(supportFragmentManager, lifecycle) {

    override fun getItemCount(): Int = PAGES.size

    /**
     * Positions run from 0 to getItemCount() - 1, so PAGES[position] stays in range; position 2
     * gives "page_gold".
     */
    override fun createFragment(position: Int): Fragment = RewardMenuFragment.newInstance(PAGES[position])

    companion object {
        private val PAGES = arrayOf("page_bronze", "page_silver", "page_gold", "page_platinum")
    }
}
