/*
 * Reducer for GarmeTecState: a setValue action overwrites status in place and returns the same
 * instance, and any other action leaves the state unchanged.
 */
package garmetec

object GarmeTecStore {
    @JvmField
    val reducer: (GarmeTecState, Any) -> GarmeTecState = GarmeTecReducer

    object GarmeTecReducer : (GarmeTecState, Any) -> GarmeTecState {
        override fun invoke(state: GarmeTecState, action: Any): GarmeTecState {
            when (action) {
                is setValue -> {
                    state.status = action.status
                }
            }
            return state
        }
    }
}
