/*
 * Opens the share dialog for a promotion listed in a category, building the shared link, the
 * category path and the post path from the item's data.
 */
package app.home

import app.base.GuardedDialogFragment
import app.dialog.ShareDialogFragment
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.home.CategoryActivity
import com.velvenex.android.utility.customview.view.ShareViewWidget
import kotlin.jvm.internal.Lambda

internal class CategoryShareAction(
	private val activity: CategoryActivity
) : Lambda<Unit>(4), (Data, Int, String, ShareViewWidget) -> Unit {

	override fun invoke(data: Data, position: Int, component: String, view: ShareViewWidget) {
		activity.item.let {
			val key = it.key.orEmpty()
			val categoryName = "/category/$key"
			val dialog: GuardedDialogFragment
			val slug = data.postUrlKey.orEmpty()
			// postType 5 posts are shared under the /s/ path, all others under /p/; for example,
			// category key "food" and slug "deal-1" give "/category/food" and "/s/deal-1". A
			// missing category key yields "/category/".
			if (data.postType == 5) {
				dialog = ShareDialogFragment.newInstance(
					"https://www.dealsapp.example/s/" + data.postUrlKey,
					data.id.toString(),
					false,
					data.name,
					categoryName,
					"/s/$slug",
					data.brand?.name
				)
				dialog.show(activity.supportFragmentManager, "dialog_other")
			} else {
				dialog = ShareDialogFragment.newInstance(
					"https://www.dealsapp.example/p/" + data.postUrlKey,
					data.id.toString(),
					false,
					data.name,
					categoryName,
					"/p/$slug",
					data.brand?.name
				)
				dialog.show(activity.supportFragmentManager, "dialog_other")
			}
		}
	}
}
