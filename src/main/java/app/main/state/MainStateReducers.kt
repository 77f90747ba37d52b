/*
 * Exposes MainStateReducer under its plain function type.
 */
package app.main.state

object MainStateReducers {

    val reducer: (MainState, Any) -> MainState = MainStateReducer
}
