/*
 * Zero-argument callback that forwards to the branch activity's back-press handling.
 */
package app.branch

import com.velvenex.android.module.main.promotion.branch.BranchActivity
import kotlin.jvm.internal.Lambda

class BranchBackAction(
    val activity: BranchActivity,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
