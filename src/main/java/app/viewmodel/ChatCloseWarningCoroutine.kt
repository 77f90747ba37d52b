/*
 * Tells the chat repository to close the warning of the given type.
 */
package app.viewmodel

suspend fun ChatCloseWarningCoroutine(viewModel: ChatViewModel, type:String){
    viewModel.repository.closeWarning(type)
}
