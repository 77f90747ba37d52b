/*
 * Counts the characters of the after cursor: "a1b2" gives 4, and an empty or null cursor gives 0.
 */
package app.history.order.state

import com.velvenex.android.model.base.NextPageModel

/**
 * Length of the page cursor's "after" value; 0 means no cursor (the first page).
 */
object LoadingState {
    @JvmStatic
    fun status(page: NextPageModel): Int = page.after?.length ?: 0
}
