// Stand-in for redux-kotlin (not the real library): the Store type and the function types around
// it, as the app's state slices use them.
package org.reduxkotlin

typealias Reducer<State> = (state: State, action: Any) -> State
typealias Dispatcher = (Any) -> Any
typealias GetState<State> = () -> State
typealias StoreSubscriber = () -> Unit
typealias StoreSubscription = () -> Unit

/**
 * Has no replaceReducer, unlike redux-kotlin's Store.
 */
interface Store<State> {
    val getState: GetState<State>
    val dispatch: Dispatcher
    val subscribe: (StoreSubscriber) -> StoreSubscription
    val state: State
        get() = getState()
}
