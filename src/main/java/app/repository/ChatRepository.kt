/*
 * Fetches chat lists, rooms and messages from the REST chat API, sends messages, uploads chat
 * images to Firebase Storage and listens to a Firestore document for room changes. Each suspend
 * call switches to Dispatchers.IO, wraps its request in handlerMessage or handlerMessageList, and
 * checks the result's error code against Error.SUCCESS. On success the data is posted to the
 * matching LiveData; on failure an ErrorModel is posted to errorMessage, with errorCall set to
 * rerun the same call with the same arguments. Observers read results only through these LiveData
 * fields, so a caller launches a call and waits for the post rather than using a return value.
 */
package app.repository

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.api.handlerMessage
import app.api.handlerMessageList
import app.proto.schema.toBytes
import app.util.Clock
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.StorageTask
import com.google.firebase.storage.UploadTask
import com.google.firebase.storage.ktx.storage
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.model.chat.ChatListModel
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.velvenex.android.model.chat.chatdetail.ChatDetailModel
import com.velvenex.android.model.chat.chatdetail.ChatDetailRequest
import com.velvenex.android.model.chat.chatdetail.toBaseResult
import com.velvenex.android.model.chat.chatdetail.toBaseResultList
import com.velvenex.android.model.chat.toBaseResult
import com.velvenex.android.network.RetrofitManager
import chat.state.newMessage
import descriptors.SerializerRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.RandomStringUtils.randomAlphanumeric

/**
 * Holds no connection state of its own; all the data lives in the LiveData fields, so every
 * observer of one repository instance sees the latest posted value.
 */
class ChatRepository {
    val chatList = MutableLiveData<ChatListModel>()
    val chatDetail = MutableLiveData<ChatDetailModel>()
    val chatDetailMessages = MutableLiveData<List<ChatDetailMessage>>()
    val uploadedImageUrl = MutableLiveData<String>()
    val createdRoom = MutableLiveData<ChatDetailModel>()
    val sendMessageChat = MutableLiveData<Boolean>()
    /**
     * Returns the very same LiveData as sendMessageChat, so observers of either name receive the
     * same true or false values.
     */
    val autoMessageStatus: MutableLiveData<Boolean> get() = sendMessageChat
    /**
     * Shared by the fetch calls, closeWarning, triggerAutoMessage and the image upload.
     */
    val errorMessage = MutableLiveData<ErrorModel>()

    suspend fun getChatList(): Unit = withContext(Dispatchers.IO) {
        val result = handlerMessage {
            RetrofitManager.chatApi.getChatList().toBaseResult()
        }
        // Data is posted only when the error code is exactly SUCCESS; any other code, including a
        // failed network call wrapped by handlerMessage, takes the error branch.
        if (result.error.error == Error.SUCCESS) {
            chatList.postValue(result.data)
        } else {
            // The lambda calls getChatList again, so running errorCall repeats the whole request
            // and posts to the same LiveData.
            result.error.errorCall = { getChatList() }
            errorMessage.postValue(result.error)
        }
    }

    suspend fun getChatDetail(chatRoomId: String): Unit = withContext(Dispatchers.IO) {
        val result = handlerMessage {
            RetrofitManager.chatApi.getChatRoom(chatRoomId).toBaseResult()
        }
        if (result.error.error == Error.SUCCESS) {
            chatDetail.postValue(result.data)
        } else {
            result.error.errorCall = { getChatDetail(chatRoomId) }
            errorMessage.postValue(result.error)
        }
    }

    /**
     * beforeId is passed to the API unchanged, null included.
     */
    suspend fun getChatDetailBefore(chatRoomId: String, beforeId: Long?): Unit =
        withContext(Dispatchers.IO) {
            val result = handlerMessageList {
                RetrofitManager.chatApi.getChatMessagesBefore(chatRoomId, beforeId)
                    .toBaseResultList()
            }
            if (result.error.error == Error.SUCCESS) {
                // postValue replaces the whole list, so the observer receives this page alone and
                // any merging with earlier messages happens on its side.
                chatDetailMessages.postValue(result.data)
            } else {
                result.error.errorCall = { getChatDetailBefore(chatRoomId, beforeId) }
                errorMessage.postValue(result.error)
            }
        }

    suspend fun createChatRoom(userId: String): Unit = withContext(Dispatchers.IO) {
        val result = handlerMessage {
            RetrofitManager.chatApi.createChatRoom(userId).toBaseResult()
        }
        if (result.error.error == Error.SUCCESS) {
            createdRoom.postValue(result.data)
        } else {
            result.error.errorCall = { createChatRoom(userId) }
            errorMessage.postValue(result.error)
        }
    }

    suspend fun sendMessageChat(
        chatRoomId: String,
        request: ChatDetailRequest
    ): Unit = withContext(Dispatchers.IO) {
        val result = handlerMessage {
            RetrofitManager.chatApi.addChatMessage(chatRoomId, request).toBaseResult()
        }
        if (result.error.error == Error.SUCCESS) {
            // The function and the field share a name; inside the body sendMessageChat resolves to
            // the LiveData property because it is used with postValue.
            sendMessageChat.postValue(true)
        } else {
            result.error.errorCall = { sendMessageChat(chatRoomId, request) }
            // A failed send is reported only as false here; unlike the other calls, nothing is
            // posted to errorMessage.
            sendMessageChat.postValue(false)
        }
    }

    suspend fun closeWarning(chatRoomId: String): Unit = withContext(Dispatchers.IO) {
        val result = handlerMessage {
            RetrofitManager.chatApi.closeChatWarning(chatRoomId).toBaseResult()
        }
        // closeWarning and triggerAutoMessage post nothing on success, only errors.
        if (result.error.error != Error.SUCCESS) {
            result.error.errorCall = { closeWarning(chatRoomId) }
            errorMessage.postValue(result.error)
        }
    }

    suspend fun triggerAutoMessage(chatRoomId: String): Unit = withContext(Dispatchers.IO) {
        val result = handlerMessage {
            RetrofitManager.chatApi.triggerAutoMessage(chatRoomId).toBaseResult()
        }
        if (result.error.error != Error.SUCCESS) {
            result.error.errorCall = { triggerAutoMessage(chatRoomId) }
            errorMessage.postValue(result.error)
        }
    }

    /**
     * The returned task lets the caller track or cancel the upload, while the final image URL
     * arrives later through uploadedImageUrl.
     */
    suspend fun uploadImageToFirebase(roomId: String, bitmap: Bitmap): StorageTask<UploadTask.TaskSnapshot> =
        withContext(Dispatchers.IO) {
            // The random ten-character name keeps two uploads to the same room in the same second
            // from overwriting each other.
            val fileName = randomAlphanumeric(10)
            val storageRef = Firebase.storage.reference
                .child("shopper-chats/$roomId/${fileName}_${Clock.now() / 1000}.png")
            storageRef.putBytes(bitmap.toBytes())
                .addOnFailureListener(
                    OnFailureListener {
                        // lets the caller retry the same upload
                        val error = ErrorModel()
                        // The retry starts a fresh upload with a new random file name.
                        error.errorCall = { uploadImageToFirebase(roomId, bitmap) }
                        errorMessage.postValue(error)
                    }
                )
                .addOnSuccessListener(
                    OnSuccessListener<UploadTask.TaskSnapshot> {
                        // Fetching the download URL is a second asynchronous request made only
                        // after the upload succeeded, so uploadedImageUrl is posted only when both
                        // steps complete.
                        storageRef.downloadUrl
                            .addOnSuccessListener(
                                OnSuccessListener<Uri> { uri ->
                                    uploadedImageUrl.postValue(uri.toString())
                                }
                            )
                    }
                )
                .addOnProgressListener(
                    OnProgressListener<UploadTask.TaskSnapshot> {
                    }
                )
        }

    /**
     * Listens to the buyer's chat-list document, shopper_messages/{id} where id is the subscribe_id
     * of the chat list. Every change carries the room that changed; it goes to the chat store as
     * newMessage, which updates or adds that chat, so the list, the unread badges and the read marks
     * follow the server.
     */
    fun subscribeListRoom(id: String): ListenerRegistration =
        Firebase.firestore.collection("shopper_messages").document(id)
            .addSnapshotListener { snapshot, _ ->
                if (snapshot == null || snapshot.metadata.hasPendingWrites()) return@addSnapshotListener
                // A new Moshi adapter is built for every snapshot; if the document's fields do not
                // map to a ChatDetailModel or its room is null, the snapshot is ignored.
                val room = RetrofitManager.createMoshi().adapter(ChatDetailModel::class.java)
                    .fromJsonValue(snapshot.data)?.room ?: return@addSnapshotListener
                // The store update runs directly in the snapshot callback rather than through a
                // LiveData post.
                SerializerRegistry.storeOne.dispatch(newMessage(room))
            }
}
