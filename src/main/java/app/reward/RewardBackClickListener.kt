/*
 * Routes the reward toolbar's back tap to the activity's standard back handling.
 */
package app.reward

import com.velvenex.android.module.reward.RewardActivity

/**
 * Back button of the reward toolbar.
 */
class RewardBackClickListener(private val activity: RewardActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
