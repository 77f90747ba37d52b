/*
 * Handles the reward toolbar's right button by starting RewardFaqActivity on top of the reward
 * screen.
 */
package app.reward

import android.content.Intent
import com.velvenex.android.module.reward.RewardActivity
import com.velvenex.android.module.reward.faq.RewardFaqActivity

/**
 * Right toolbar button of the reward screen: opens how to earn points.
 */
class RewardRightClickListener(private val activity: RewardActivity) : () -> Unit {
    override fun invoke() {
        // An explicit intent with no extras.
        activity.startActivity(Intent(activity, RewardFaqActivity::class.java))
    }
}
