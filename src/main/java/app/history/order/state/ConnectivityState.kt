/*
 * Counts the characters of the since cursor: "a1b2" gives 4, and an empty or null cursor gives 0.
 */
package app.history.order.state

import com.velvenex.android.model.base.NextPageModel

/**
 * Length of the page cursor's "since" value; 0 means no cursor (the first page).
 */
object ConnectivityState {
    @JvmStatic
    fun status(page: NextPageModel): Int = page.since?.length ?: 0
}
