/*
 * Requests the chat detail of one room from the chat repository.
 */
package app.viewmodel

suspend fun ChatDetailCoroutine(viewModel: ChatViewModel, roomId:String){
    viewModel.repository.getChatDetail(roomId)
}
