/*
 * Exposes ChatReducer as a plain function value of the reducer type.
 */
package chat.state

val chatReducer: (ChatState, Any) -> ChatState = ChatReducer
