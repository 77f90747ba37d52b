/*
 * Posts HomeRefreshRunnable, with argument 1, to the fragment activity's UI thread; skipped when
 * detached.
 */
package app.home

import kotlin.jvm.internal.Lambda

internal class ActivityRefreshAction (
	private val fragment: HomeFragment
) : Lambda<Unit>(0), () -> Unit {

	override fun invoke() {
		fragment.activity?.runOnUiThread(HomeRefreshRunnable(
			fragment, 1))
	}
}
