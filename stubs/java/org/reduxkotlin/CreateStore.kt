// Stand-in for redux-kotlin's createStore (not the real library): a store holding one state that
// only the reducer changes. dispatch runs the reducer, then tells every subscriber; a reducer may
// not dispatch, read the state or (un)subscribe while it runs. The app dispatches from background
// threads too: a read or dispatch from another thread waits for a running reducer to finish.
package org.reduxkotlin

/**
 * Takes no enhancer and dispatches no initial INIT action, unlike redux-kotlin's createStore.
 */
fun <State> createStore(reducer: Reducer<State>, preloadedState: State): Store<State> =
    SimpleStore(reducer, preloadedState)

private class SimpleStore<State>(
    private val reducer: Reducer<State>,
    private var currentState: State
) : Store<State> {

    private var subscribers: List<StoreSubscriber> = emptyList()
    private var reducing = false

    // Locks on the store, while the library's plain createStore takes no lock.
    override val getState: GetState<State> = {
        synchronized(this) {
            check(!reducing) { "You may not read the state while the reducer is running." }
            currentState
        }
    }

    override val dispatch: Dispatcher = { action ->
        synchronized(this) {
            check(!reducing) { "Reducers may not dispatch actions." }
            try {
                reducing = true
                currentState = reducer(currentState, action)
            } finally {
                reducing = false
            }
        }
        subscribers.forEach { it() }
        action
    }

    override val subscribe: (StoreSubscriber) -> StoreSubscription = { subscriber ->
        check(!reducing) { "You may not subscribe while the reducer is running." }
        subscribers = subscribers + subscriber
        var subscribed = true
        val unsubscribe: StoreSubscription = {
            if (subscribed) {
                check(!reducing) { "You may not unsubscribe while the reducer is running." }
                subscribed = false
                subscribers = subscribers - subscriber
            }
        }
        unsubscribe
    }
}
