/*
 * Opens HistoryActivity for the tapped event menu entry, passing a page index as the "page_id"
 * extra.
 */
package app.account

import android.content.Intent
import com.velvenex.android.model.user.MyEventModel
import com.velvenex.android.module.main.account.history.HistoryActivity

class HistoryPageAction(private val fragment: AccountFragment) : (MyEventModel, Int) -> Unit {
    override fun invoke(
        data: MyEventModel,
        position: Int
    ) {
        // Positions 0 to 3 map to themselves and any other maps to 4, so position 6 opens page 4.
        val pageId = when(position) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 4
        }
        val context = fragment.requireContext()
        context.startActivity(
            Intent(context, HistoryActivity::class.java).apply {
                putExtra("page_id", pageId)
            }
        )
    }
}
