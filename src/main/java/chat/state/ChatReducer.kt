/*
 * Applies one action to ChatState by changing its chatList in place and returning the same
 * instance. Actions of any other type leave the state as it is.
 */
package chat.state


object ChatReducer : (ChatState, Any) -> ChatState {

    override fun invoke(state: ChatState, action: Any): ChatState {
        when (action) {
            is newMessage -> {
                // Chats are matched by shopperId; reaching the last index with no match means this
                // shopper is new.
                val realLastIndex = state.chatList.lastIndex
                if (state.chatList.isNotEmpty()) {
                    for (item in state.chatList) {
                        if (action.chatModel.shopperId == item.shopperId) {
                            item.lastMessage = action.chatModel.lastMessage
                            item.buyer = action.chatModel.buyer
                            item.shopper = action.chatModel.shopper
                            break
                        } else if (state.chatList.indexOf(item) == realLastIndex) {
                            state.chatList.add(action.chatModel)
                            // The loop must stop straight after the add, because moving a list
                            // iterator on after the list has changed can throw
                            // ConcurrentModificationException.
                            break
                        }
                    }
                } else {
                    state.chatList.add(action.chatModel)
                }
                // The list is sorted newest first by last message timestamp, and a single item
                // needs no sort.
                if (state.chatList.size > 1)
                    state.chatList.sortWith(LastMessageComparator())
            }
            is readMessage -> {
                val updateItem =
                    state.chatList.firstOrNull { it.roomId == action.roomId }
                // Only the first chat with this roomId changes; a missing room or a null buyer
                // changes nothing.
                if (updateItem != null) {
                    updateItem.buyer?.newMsg = 0
                }
            }

            is editMessageLastProduct -> {
                if (action.chatModel != null) {
                    state.chatList.firstOrNull { it.shopperId == action.chatModel.shopperId }?.run {
                        lastProduct = action.chatModel.lastProduct
                    }
                }
                if (state.chatList.size > 1)
                    state.chatList.sortWith(LastMessageOrderComparator())
            }
            is refreshMessage -> {
                // Clears and refills the existing list, so anything holding this list object sees
                // the new contents.
                state.chatList.clear()
                state.chatList.addAll(action.chatModelList)
            }
        }

        return state
    }
}
