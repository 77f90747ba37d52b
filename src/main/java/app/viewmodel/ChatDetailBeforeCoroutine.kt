/*
 * Loads earlier room messages; id "12.7" gives timestamp 12, and null or empty gives none.
 */
package app.viewmodel

suspend fun ChatDetailBeforeCoroutine(id:String?,viewModel: ChatViewModel,roomId:String){
    val beforeTimestamp=if(id.isNullOrEmpty()) null else id.toDouble().toLong()
    viewModel.repository.getChatDetailBefore(roomId,beforeTimestamp)
}
