/*
 * A no-argument callback that runs the given activity's back-press handling when invoked.
 */
package app.bravobex

import com.velvenex.android.module.main.bravoBex.BravoBexActivity

class BravoBexBackHandler(private val activity: BravoBexActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
