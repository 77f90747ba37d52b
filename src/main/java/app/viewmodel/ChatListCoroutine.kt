/*
 * Requests the chat list through the chat view model's repository.
 */
package app.viewmodel

suspend fun ChatListCoroutine(viewModel: ChatViewModel){
    viewModel.repository.getChatList()
}
