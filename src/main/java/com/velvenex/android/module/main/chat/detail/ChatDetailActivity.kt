/*
 * Shows one chat room with a shopper. It lets through only users with a stored token who are not
 * anonymous and sends everyone else to login. onCreate reads the room id and shopper name that
 * start puts in the intent, then builds a chatkit adapter whose holders all share one
 * messageState. It then wires the input controls and the repository LiveData to helper objects
 * that receive this activity, and launches the room-loading coroutine last. Camera and gallery
 * results come back through onActivityResult. The resume and pause callbacks publish, through
 * isActive and ActivityCurrent, whether this room is on screen.
 */
package com.velvenex.android.module.main.chat.detail

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.firebase.firestore.ListenerRegistration
import app.base.BaseActivity
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.velvenex.android.R
import com.velvenex.android.model.chat.ChatModel
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.velvenex.android.model.chat.chatdetail.ChatDetailPayload
import com.velvenex.android.model.fcm.ActivityCurrent
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.chat.detail.adapter.ChatDetailImageIncomingViewHolder
import com.velvenex.android.module.main.chat.detail.adapter.ChatDetailImageOutcomingViewHolder
import com.velvenex.android.module.main.chat.detail.adapter.ChatDetailOrderIncomingViewHolder
import com.velvenex.android.module.main.chat.detail.adapter.ChatDetailOrderOutcomingViewHolder
import com.velvenex.android.module.main.chat.detail.adapter.ChatDetailOrderStatusUpdateIncomingViewHolder
import com.velvenex.android.module.main.chat.detail.adapter.ChatDetailOrderStatusUpdateOutcomingViewHolder
import com.velvenex.android.module.main.chat.detail.adapter.ChatDetailProductIncomingViewHolder
import com.velvenex.android.module.main.chat.detail.adapter.ChatDetailProductOutcomingViewHolder
import com.velvenex.android.module.main.chat.detail.adapter.ChatDetailTextIncomingViewHolder
import com.velvenex.android.module.main.chat.detail.adapter.ChatDetailTextOutcomingViewHolder
import com.velvenex.android.module.main.chat.detail.adapter.address.ChatDetailOrderAddressAddIncomingViewHolder
import com.velvenex.android.module.main.chat.detail.adapter.address.ChatDetailOrderAddressAddOutcomingViewHolder
import com.velvenex.android.module.main.chat.detail.adapter.address.ChatDetailOrderAddressUpdateIncomingViewHolder
import com.velvenex.android.module.main.chat.detail.adapter.address.ChatDetailOrderAddressUpdateOutcomingViewHolder
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter
import databinding.ActivityChatDetailBinding
import app.dialog.NotificationHelpDialogFragment
import chat.state.readMessage
import setup.SetupHelper
import image.decodeBitmap
import app.viewmodel.ChatDetailCoroutine
import kotlinx.coroutines.launch
import app.chat.listener.BackPressAction
import app.chat.listener.ChatDetailClickListener
import app.chat.listener.ChatDetailFocusListener
import app.chat.listener.ChatDetailMessageHandler
import app.chat.listener.ChatDetailObserver
import app.chat.listener.ImageResultRunnable
import app.chat.listener.NoOpImageLoadListener
import app.chat.listener.OpenNotificationSettingsAction
import app.chat.listener.ReportShopperAction
import app.chat.listener.SendButtonToggleAction
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry
import app.chat.listener2.ChatMessageState
import org.reduxkotlin.Store
import app.util.Clock
import app.ui.widget.ViewUtils
import app.viewmodel.ChatViewModel
import app.viewmodel.OrderViewModel
import app.viewmodel.ProfileSelectViewModel
import kotlin.random.Random

class ChatDetailActivity : BaseActivity() {

    /**
     * Run once in onDestroy; any exception it throws is swallowed there. Null means there is
     * nothing to run.
     */
    var actionCallback: (() -> Unit)? = null

    /**
     * Removed in onDestroy so the Firestore listener stops delivering after the screen is gone;
     * the ?. call skips this when none was assigned.
     */
    @JvmField var snapshotRegistration: ListenerRegistration? = null

    companion object {
        /**
         * The extra keys must match the ones onCreate reads ("room_id", "shopper_name"). An extra
         * that is missing is read there as an empty string.
         */
        fun start(context: Context, room_id: String, shopperName: String) {
            val intent = Intent(context, ChatDetailActivity::class.java).apply {
                putExtra("room_id", room_id)
                putExtra("shopper_name", shopperName)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate only after the login check passes. Reading it earlier, or after the
     * redirect branch returned, throws UninitializedPropertyAccessException.
     */
    lateinit var room_id: String
    lateinit var shopperName: String
    lateinit var adapter: MessagesListAdapter<ChatDetailMessage>
    /**
     * A null value makes updateBottomLayout hide the bottom input bar; a non-null value shows it.
     */
    @JvmField var chatModel: ChatModel? = null
    lateinit var firestoreRef: CollectionReference
    /**
     * True only between onResume and onPause.
     */
    var isActive: Boolean = false
    /**
     * addImageMessage appends its local placeholders here, next to what the adapter shows.
     */
    @JvmField var messages: ArrayList<ChatDetailMessage> = ArrayList()
    var mediaPath: String = ""

    // Custom content types registered with the message holders
    val productType: Byte = 45
    val orderType: Byte = 44
    val orderStatusType: Byte = 43
    val addressAddType: Byte = 42
    val addressUpdateType: Byte = 41

    /**
     * Inflated on first access, which is setContentView in onCreate, so the views exist before any
     * listener is attached.
     */
    val binding by lazy { ActivityChatDetailBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity through ViewModelProvider(this), so the same instance survives
     * configuration changes. It is first touched when onCreate sets currentRoomId.
     */
    val chatViewModel: ChatViewModel by lazy {
        ViewModelProvider(
            this,
            ChatViewModel.ChatViewModelFactory(application)
        )[ChatViewModel::class.java]
    }
    val orderViewModel: OrderViewModel by lazy {
        ViewModelProvider(
            this,
            OrderViewModel.OrderViewModelFactory(application)
        )[OrderViewModel::class.java]
    }
    /**
     * Uses the default factory. Its currentPhotoPath is read back in onActivityResult after a
     * camera capture.
     */
    val viewModelFile: ProfileSelectViewModel by lazy {
        ViewModelProvider(this)[ProfileSelectViewModel::class.java]
    }

    /**
     * One shared instance is passed as the payload to every holder config below. Its listener must
     * be set before the adapter starts binding rows.
     */
    @JvmField var messageState: ChatMessageState = ChatMessageState()
    @JvmField var shopperId: String = ""

    /**
     * Chatkit asks this checker, for each registered type byte, whether a message belongs to it.
     * For example, a message with type "order" checked against orderType (44) returns true, so the
     * order holders draw it, while the same message checked against productType returns false. A
     * null message or an unknown type string matches no byte, and the message falls back to the
     * default text or image holders. Each byte here must be the same one passed to its
     * registerContentType call.
     */
    val contentChecker =
        MessageHolders.ContentChecker<ChatDetailMessage> { message, type ->
            when (type) {
                productType -> message?.type == "product"
                orderType -> message?.type == "order"
                orderStatusType -> message?.type == "order_status_update"
                addressAddType -> message?.type == "order_address_add"
                addressUpdateType -> message?.type == "order_address_update"
                else -> false
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The token and user_type are read from SecurePrefs before any view is inflated, so a
        // redirected user never sees the chat layout.
        val token = SecurePrefs.getString("token")

        // Logged-out or anonymous users are sent to the login screen
        if (token.isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            val intent =
                Intent(this, LoginActivity::class.java).apply {
                    // Clearing the task means pressing back from the login screen cannot return to
                    // this activity.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            startActivity(intent)
            finish()
            // Returning here leaves room_id, adapter and firestoreRef unassigned and registers no
            // observers.
            return
        }

        clearLightStatusBar()
        setContentView(binding.root)
        // Missing extras become empty strings. With an empty room id, onResume skips sending the
        // read receipt.
        room_id = intent.getStringExtra("room_id") ?: ""
        shopperName = intent.getStringExtra("shopper_name") ?: ""
        firestoreRef = Firebase.firestore.collection("shopper_messages")
        // The room id is stored on the view model before the observers and the loading coroutine
        // start.
        chatViewModel.currentRoomId = room_id
        SetupHelper(this, binding.root)
        // The handler is attached before the holders are configured, because each holder config
        // receives this same messageState.
        messageState.listener = ChatDetailMessageHandler(this@ChatDetailActivity)
        // Text and image use chatkit's built-in slots, and the five custom byte types each pair an
        // incoming and an outgoing holder with their own layouts. All of them share messageState.
        val messageHolders =
            MessageHolders().apply {
                setIncomingTextConfig(
                    ChatDetailTextIncomingViewHolder::class.java,
                    R.layout.adapter_chat_detail_text_income,
                    messageState
                )
                setOutcomingTextConfig(
                    ChatDetailTextOutcomingViewHolder::class.java,
                    R.layout.adapter_chat_detail_text_outcome,
                    messageState
                )
                setIncomingImageConfig(
                    ChatDetailImageIncomingViewHolder::class.java,
                    R.layout.adapter_chat_detail_img_income,
                    messageState
                )
                setOutcomingImageConfig(
                    ChatDetailImageOutcomingViewHolder::class.java,
                    R.layout.adapter_chat_detail_img_outcome,
                    messageState
                )
                registerContentType(
                    productType,
                    ChatDetailProductIncomingViewHolder::class.java,
                    messageState,
                    R.layout.adapter_chat_detail_product_income,
                    ChatDetailProductOutcomingViewHolder::class.java,
                    messageState,
                    R.layout.adapter_chat_detail_product_outcome,
                    contentChecker
                )
                registerContentType(
                    orderType,
                    ChatDetailOrderIncomingViewHolder::class.java,
                    messageState,
                    R.layout.adapter_chat_detail_order_income,
                    ChatDetailOrderOutcomingViewHolder::class.java,
                    messageState,
                    R.layout.adapter_chat_detail_order_outcome,
                    contentChecker
                )
                registerContentType(
                    orderStatusType,
                    ChatDetailOrderStatusUpdateIncomingViewHolder::class.java,
                    messageState,
                    R.layout.adapter_chat_detail_order_status_update_income,
                    ChatDetailOrderStatusUpdateOutcomingViewHolder::class.java,
                    messageState,
                    R.layout.adapter_chat_detail_order_status_update_outcome,
                    contentChecker
                )
                registerContentType(
                    addressAddType,
                    ChatDetailOrderAddressAddIncomingViewHolder::class.java,
                    messageState,
                    R.layout.adapter_chat_detail_order_address_add_income,
                    ChatDetailOrderAddressAddOutcomingViewHolder::class.java,
                    messageState,
                    R.layout.adapter_chat_detail_order_address_add_outcome,
                    contentChecker
                )
                registerContentType(
                    addressUpdateType,
                    ChatDetailOrderAddressUpdateIncomingViewHolder::class.java,
                    messageState,
                    R.layout.adapter_chat_detail_order_address_update_income,
                    ChatDetailOrderAddressUpdateOutcomingViewHolder::class.java,
                    messageState,
                    R.layout.adapter_chat_detail_order_address_update_outcome,
                    contentChecker
                )
            }
        // "VELVENEX" is the sender id: chatkit draws messages whose author id equals it with the
        // outgoing layouts and all others with the incoming ones.
        adapter =
            MessagesListAdapter<ChatDetailMessage>("VELVENEX", messageHolders, NoOpImageLoadListener()).apply {
                // ChatDetailObserver is built with a distinct integer for each use in this method
                // (0–8), here for date headers and paging.
                setDateHeadersFormatter(ChatDetailObserver(this@ChatDetailActivity, 7))
                setLoadMoreListener(ChatDetailObserver(this@ChatDetailActivity, 8))
            }
        // The !! throws if the list has no item animator. Turning off change animations stops rows
        // from cross-fading when a message is updated in place.
        val animator = binding.messagesList.itemAnimator!!
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        binding.messagesList.setAdapter(adapter)
        // Chatkit's list is laid out in reverse, so position 0 is the newest message at the
        // bottom.
        binding.messagesList.scrollToPosition(0)
        binding.toolbar.setToolbarTitle(shopperName)
        binding.camera.icon.text = getString(R.string.untitled_camera_outline)
        binding.camera.icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.toFloat())
        binding.camera.label.text = getString(R.string.camera)
        binding.gallery.icon.text = getString(R.string.untitled_gallery_outline)
        binding.gallery.icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.toFloat())
        binding.gallery.label.text = getString(R.string.gallery)
        binding.event.icon.text = getString(R.string.untitled_stock_outline)
        binding.event.icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.toFloat())
        binding.event.label.text = getString(R.string.event_other)
        binding.toolbar.setOnBackButtonClickListener(BackPressAction(this@ChatDetailActivity))
        binding.toolbar.setOnToolbarRightClickListener(ReportShopperAction(this@ChatDetailActivity))
        // Each control gets a ChatDetailClickListener with its own integer, 0 through 6.
        binding.add.setOnClickListener(ChatDetailClickListener(this@ChatDetailActivity, 0))
        binding.submit.setOnClickListener(ChatDetailClickListener(this@ChatDetailActivity, 1))
        // The send-button toggle runs on debounced text changes, not on every keystroke.
        ViewUtils.addDebouncedTextWatcher(
            binding.editText,
            onTextDebounced = SendButtonToggleAction(this@ChatDetailActivity)
        )
        binding.editText.setOnFocusChangeListener(ChatDetailFocusListener(this@ChatDetailActivity))
        binding.editText.setOnClickListener(ChatDetailClickListener(this@ChatDetailActivity, 2))
        binding.camera.container.setOnClickListener(ChatDetailClickListener(this@ChatDetailActivity, 3))
        binding.gallery.container.setOnClickListener(ChatDetailClickListener(this@ChatDetailActivity, 4))
        binding.event.container.setOnClickListener(ChatDetailClickListener(this@ChatDetailActivity, 5))
        binding.warningClose.setOnClickListener(ChatDetailClickListener(this@ChatDetailActivity, 6))
        // These observers are tied to this activity's lifecycle, so they stop receiving values
        // once it is destroyed.
        chatViewModel.repository.chatDetail.observe(this@ChatDetailActivity, ChatDetailObserver(this@ChatDetailActivity, 0))
        chatViewModel.repository.chatDetailMessages.observe(this@ChatDetailActivity, ChatDetailObserver(this@ChatDetailActivity, 1))
        chatViewModel.repository.sendMessageChat.observe(this@ChatDetailActivity, ChatDetailObserver(this@ChatDetailActivity, 2))
        chatViewModel.repository.uploadedImageUrl.observe(this@ChatDetailActivity, ChatDetailObserver(this@ChatDetailActivity, 3))
        chatViewModel.repository.errorMessage.observe(this@ChatDetailActivity, ChatDetailObserver(this@ChatDetailActivity, 4))
        orderViewModel.repository.orderStatus.observe(this@ChatDetailActivity, ChatDetailObserver(this@ChatDetailActivity, 5))
        orderViewModel.repository.error.observe(this@ChatDetailActivity, ChatDetailObserver(this@ChatDetailActivity, 6))
        // The spinner stays visible until hideLoading is called.
        ViewUtils.show(binding.loading)

        // When notifications are disabled, a dialog is shown whose confirm action opens the
        // notification settings.
        if (!ViewUtils.areNotificationsEnabled(this)) {
            NotificationHelpDialogFragment().apply {
                this.onConfirmCallback = OpenNotificationSettingsAction(this@ChatDetailActivity)
            }.show(supportFragmentManager, "tag_notification")
        }

        // Loading starts only after the adapter and every observer exist, so emitted results have
        // somewhere to land.
        chatViewModel.scope.launch { ChatDetailCoroutine(chatViewModel, room_id) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1002 -> {
                // An interrupted permission request delivers empty arrays, and indexing them would
                // throw.
                if (grantResults.isEmpty()) {
                    return
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Clicking the camera container again replays the camera flow now that the
                    // permission has been granted.
                    binding.camera.container.performClick()
                }
            }
        }
    }

    /**
     * The bottom bar is shown only once chatModel has been set.
     */
    fun updateBottomLayout() {
        when {
            chatModel != null -> {
                ViewUtils.show(binding.bottom)
            }

            else -> {
                ViewUtils.hide(binding.bottom)
            }
        }
    }

    /**
     * Hides the attachment panel and puts the add button back to its gray outline icon.
     */
    fun hideAddOther() {
        ViewUtils.hide(binding.layoutAddOther)
        binding.add.setTextColor(ContextCompat.getColor(this@ChatDetailActivity, R.color.velvenex_gray_light))
        binding.add.text = getString(R.string.untitled_addcircleplus_outline)
    }

    override fun hideLoading() {
        ViewUtils.hide(binding.loading)
    }

    // Shows a locally created image message until the upload is reflected by the server
    fun addImageMessage(path: String) {
        // The id is "mock" plus a random number in 0..9998 plus the current clock value, for
        // example "mock4821" followed by the clock digits. The shared "mock" payload id marks the
        // message as local-only.
        val chatDetailMessage =
            ChatDetailMessage(
                message_id = "mock" + Random.nextInt(0, 9999) + Clock.now(),
                type = "image",
                payload = ChatDetailPayload(url = path, id = "mock"),
                timestamp = (Clock.now() / 1000).toString(),
                source = "VELVENEX",
            )
        // The message goes to the start of the list with a scroll. It is also kept in messages
        // so a later server copy can be matched against it.
        adapter.addToStart(chatDetailMessage, true)
        messages.add(chatDetailMessage)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 200 reads the captured photo from viewModelFile.currentPhotoPath. If decoding
        // returns null, nothing is uploaded and no placeholder is added.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            val uri: Uri = Uri.parse(viewModelFile.currentPhotoPath)
            val bitmap = uri.decodeBitmap(contentResolver)

            if (bitmap != null) {
                // The upload starts first, then a local placeholder using the same path appears
                // straight away.
                chatViewModel.uploadImageToFirebase(room_id, bitmap)
                addImageMessage(
                    Uri.parse(viewModelFile.currentPhotoPath)!!.toString()
                )
            }
        }
        if (requestCode == 201 && resultCode == RESULT_OK) {
            // Code 201 is handled on a new background thread, and the possibly null data intent is
            // passed as is.
            Thread(ImageResultRunnable(this@ChatDetailActivity, data)).start()
        }
    }

    override fun onBackPressed() {
        // A visibility of 0 is View.VISIBLE, so back first closes an open attachment panel and
        // only otherwise leaves the screen.
        when (binding.layoutAddOther.visibility) {
            0 -> hideAddOther()
            else -> super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The read receipt is sent on every resume, but only for a non-empty room id.
        isActive = true
        if (room_id.isNotEmpty()) {
            chatViewModel.sendReadMessage(room_id)
        }
        ActivityCurrent.pageNotification = true
        // These globals mark this room as the one on screen; onPause resets them. A readMessage
        // action for the room is then dispatched to the shared store.
        ActivityCurrent.roomId = room_id
        (SerializerRegistry.storeOne as Store<*>).dispatch(readMessage(room_id))
    }

    override fun onPause() {
        super.onPause()
        isActive = false
        ActivityCurrent.pageNotification = false
        // The room id is cleared so no room is marked as open while this screen is hidden.
        ActivityCurrent.roomId = ""
    }

    override fun onDestroy() {
        // The listener is removed first, then the callback runs. Its errors are swallowed so that
        // super.onDestroy always runs.
        snapshotRegistration?.remove()
        try {
            actionCallback?.invoke()
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }
}
