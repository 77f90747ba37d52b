/*
 * Action carrying the page number that MainStateReducer writes into MainState.page.
 */
package app.main.state

data class openPage(
        val page: Int
)
