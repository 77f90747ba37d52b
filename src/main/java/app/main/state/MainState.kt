/*
 * Mutable screen state; page stays null until an openPage action sets it.
 */
package app.main.state

data class MainState(
        var page: Int? = null
)
