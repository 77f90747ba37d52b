/*
 * Opens RewardActivity with "from_intent" set to true through the fragment's launcher, so its
 * result reaches that launcher's callback.
 */
package app.account

import android.content.Intent
import com.velvenex.android.module.reward.RewardActivity

class RewardPageAction(private val fragment: AccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.rewardLauncher.launch(Intent(fragment.requireContext(), RewardActivity::class.java).apply {
            putExtra("from_intent", true)
        })
    }
}
