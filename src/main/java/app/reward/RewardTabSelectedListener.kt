/*
 * Tab listener for the reward screen that calls showRankTabs on both selection and reselection, so
 * tapping the tab already shown also reveals the rank pages.
 */
package app.reward

import com.google.android.material.tabs.TabLayout
import com.velvenex.android.module.reward.RewardActivity

/**
 * Picking a rank tab shows the rank pages, also when the beginner page covers them.
 */
class RewardTabSelectedListener(private val activity: RewardActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.showRankTabs()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        activity.showRankTabs()
    }
}
