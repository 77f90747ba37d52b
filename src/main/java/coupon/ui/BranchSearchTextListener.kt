/*
 * Filters the dialog's branches by a case-insensitive substring match on name, puts the result
 * into the adapter with the selection cleared, and shows a formatted "no results" text when
 * nothing matches.
 */
package coupon.ui

import app.ui.widget.hide
import app.ui.widget.show
import com.velvenex.android.R
import com.velvenex.android.model.coupon.CouponBranchModel

class BranchSearchTextListener(private val fragment: CouponBranchDialog) : (String) -> Unit {
    override fun invoke(word: String) {
        // The filtered list drops any selection, so the contact actions of the previously chosen
        // branch are hidden first.
        fragment.hideActionViews()

        val list = ArrayList<CouponBranchModel>()

        fragment.branches.forEach {
            // A null name is treated as empty. It then matches only an empty word, and an empty
            // word matches every branch.
            if ((it.name ?: "").lowercase().contains(word.lowercase())) {
                list.add(it)
            }
        }

        // Does nothing when the adapter is null.
        fragment.adapter?.run {
            items = list
            // -1 is the adapter's "nothing selected" value, so no row stays highlighted.
            selectedId = -1
            selectedPosition = -1
            notifyDataSetChanged()
        }

        if (list.isEmpty()) {
            with(fragment.binding) {
                emptySearch.show()
                emptySearch.text = String.format(
                    fragment.getString(R.string.branch_search_empty),
                    word
                )
            }
        } else {
            fragment.binding.emptySearch.hide()
        }
    }
}
