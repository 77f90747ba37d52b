/*
 * Each public method starts a coroutine on the main dispatcher and passes its arguments to a
 * ChatRepository call or to one of the send-coroutine classes, then returns at once without a
 * result. The scope is built on a SupervisorJob, so a failure in one launched coroutine does not
 * cancel the others. The public vars are room, shopper and activity state that callers set.
 * triggerAutoMessage reads lastActiveSeconds, so that value has to be set before the call.
 */
package app.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.ChatRepository
import app.repository.SendChatMessageCoroutine
import app.repository.SendTwoChatMessagesCoroutine
import com.velvenex.android.model.chat.chatdetail.ChatDetailRequest
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ChatViewModel(app: Application) : ViewModel() {

    private val job = SupervisorJob()
    val scope = CoroutineScope(job + Dispatchers.Main)

    val repository: ChatRepository
    var currentRoomId = ""
    var currentShopperId = ""
    private var searchQuery = ""
    var lastMessage = ""
    var subscribeId = ""
    /**
     * Unix time in seconds, which triggerAutoMessage multiplies by 1000 to compare with
     * Date().time in milliseconds.
     */
    public var lastActiveSeconds: Long = 0//Seconds

    init {
        repository = ChatRepository()
    }


    fun sendMessageChatFromEvent(room_id: String, request: ChatDetailRequest){
       scope.launch {
           SendChatMessageCoroutine(repository, room_id, request)()
       }
    }

    fun sendMessageChatFromEvent(room_id: String,request1: ChatDetailRequest,request2: ChatDetailRequest){
        scope.launch {
            SendTwoChatMessagesCoroutine(repository, room_id, request1, request2)()
        }
    }

    // Sends the automatic message only when the last activity is more than 30 days ago
    fun triggerAutoMessage(room_id: String) {
        scope.launch {
            // While lastActiveSeconds is still 0, diff is the full epoch time in milliseconds, so
            // the check passes and the message is sent.
            val diff = Date().time - lastActiveSeconds * 1000
            // convert truncates toward zero, so 30 days and 23 hours becomes 30 and fails the
            // check; at least 31 whole days are needed.
            val diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
            if (diffDays > 30){
                repository.triggerAutoMessage(room_id)
            }
        }
    }

    fun sendReadMessage(id: String){
        scope.launch {
            app.repository.sendReadMessage(id)
        }
    }

    fun createChatRoom(shopper_id: String) {
        scope.launch {
            repository.createChatRoom(shopper_id)
        }
    }

    fun subscribeListRoom(id: String) {
        scope.launch {
            repository.subscribeListRoom(id)
        }
    }

    fun sendMessageChat(id: String, request: ChatDetailRequest) {
        scope.launch {
            repository.sendMessageChat(id, request)
        }
    }

    @SuppressLint("CheckResult")
    fun uploadImageToFirebase(roomId: String, resource: Bitmap){
        scope.launch {
            repository.uploadImageToFirebase(roomId,resource)
        }
    }

    class ChatViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts ChatViewModel or any of its supertypes; any other class throws before a view
            // model is built.
            if (!modelClass.isAssignableFrom(ChatViewModel::class.java)) {
                throw IllegalArgumentException("Unable to construct viewmodel")
            }
            // The cast is unchecked, which is why the check above has to run first.
            return ChatViewModel(application) as T
        }

    }
}
