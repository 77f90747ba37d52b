/*
 * Implements () -> Unit, so it can be passed wherever a no-argument callback is expected; calling
 * it runs the activity's back handling.
 */
package rewardfaq

import com.velvenex.android.module.reward.faq.RewardFaqActivity

/**
 * Back button of the how-to-earn-points toolbar.
 */
class RewardFaqBackClickListener(private val activity: RewardFaqActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
