package app.main.state

/**
 * Any action other than openPage returns the state unchanged.
 */
object MainStateReducer : (MainState, Any) -> MainState {
    override fun invoke(state: MainState, action: Any): MainState {
        return when (action) {
            // The given state is updated in place and returned
            is openPage ->
                state.apply { page = action.page }
            else -> state
        }
    }
}
