/*
 * Exposes the shared Reducer object as a function-typed value named reducer.
 */
package app.ads2

object AdsReducer {
    val reducer: (LoveState, Any) -> LoveState = Reducer
}
