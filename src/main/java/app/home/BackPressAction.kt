/*
 * Zero-argument callback that triggers CategoryActivity's back-press handling wherever a plain
 * function is expected.
 */
package app.home

import com.velvenex.android.module.main.home.CategoryActivity
import kotlin.jvm.internal.Lambda

internal class BackPressAction (
	private val activity: CategoryActivity
) : Lambda<Unit>(0), () -> Unit {

	override fun invoke() {
		activity.onBackPressed()
	}
}
