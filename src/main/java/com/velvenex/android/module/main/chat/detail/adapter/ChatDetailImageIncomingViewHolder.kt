/*
 * Binds an incoming image message in the chat list. It loads the picture from the message payload
 * url into the img view behind a spinning placeholder, and loads the avatar from the shared
 * ChatMessageState. It then wires tap handlers and shows the send time. The holder payload is cast
 * to ChatMessageState, which supplies the avatar url and is handed to both click listeners. onBind
 * runs again each time a recycled view is reused, so every step overwrites what an earlier message
 * left on the same views.
 */
package com.velvenex.android.module.main.chat.detail.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import appstate.AppContext
import app.chat.listener2.ChatMessageState
import com.velvenex.android.R
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.CustomTextView
import com.stfalcon.chatkit.messages.MessageHolders
import de.hdodenhof.circleimageview.CircleImageView
import app.glide.DimenUtils
import app.chat.listener2.ActionClickListener
import address.select.ClickDispatcher

class ChatDetailImageIncomingViewHolder(binding: View, payload: Any) : MessageHolders.IncomingImageMessageViewHolder<ChatDetailMessage>(binding, payload) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    val binding: View = binding
    /**
     * Holds the spinner created for the latest image load, so the next bind can stop it before
     * creating a new one. It is null until the first bind.
     */
    var progressDrawable: CircularProgressDrawable? = null
    override fun onBind(message: ChatDetailMessage?) {
        super.onBind(message)
        // A null message binds nothing, so the views keep whatever the previous message showed.
        message?.run {
            // The holder payload must be a ChatMessageState, otherwise this cast throws on every
            // bind.
            val payloadListener = this@ChatDetailImageIncomingViewHolder.payload as ChatMessageState
            // Stops the spinner from the previous bind; a fresh one is built below for this load.
            progressDrawable?.stop()
            // A null payload or url becomes an empty string, so a request is still made. The image
            // is loaded as a center-cropped bitmap, and skipMemoryCache(true) keeps it out of the
            // in-memory cache on every bind.
            DimenUtils.glideWith(binding.context).asBitmap().load(payload?.url
              ?: "").centerCrop().skipMemoryCache(true)
              .placeholder(CircularProgressDrawable(AppContext.context).apply {
                  // Spinner sizes are in pixels: a 5 px stroke and a 30 px radius, tinted with the
                  // app's main red and started so it animates while the image loads.
                  strokeWidth = 5f
                  centerRadius = 30f
                  setColorSchemeColors(ContextCompat.getColor(AppContext.context, R.color.velvenex_red_main))
                  start()
                  // Stored so the next bind's stop() call reaches this spinner.
                  progressDrawable = this
              })
              .error(R.drawable.img_load_error)
              .into(binding.findViewById<CustomImageView>(R.id.img))
            // The avatar uses the same drawable for placeholder and error, so an empty or failing
            // imgShopper still shows the default avatar.
            DimenUtils.glideWith(binding.context).loadString(payloadListener.imgShopper)
              .centerCrop().skipMemoryCache(true)
              .placeholder(R.drawable.ic_avatar_11)
              .error(R.drawable.ic_avatar_11)
              .into(binding.findViewById<CircleImageView>(R.id.img_shopper))
            // Image taps go to ClickDispatcher together with the shared state, this message and
            // the holder itself.
            binding.findViewById<CustomImageView>(R.id.img).setOnClickListener(ClickDispatcher(payloadListener, this, this@ChatDetailImageIncomingViewHolder))
            // Avatar taps use action code 0. The order holders pass 1 and 2 for their avatar and
            // pay button, and the status update holder passes 3 for its check view.
            binding.findViewById<CircleImageView>(R.id.img_shopper).setOnClickListener(ActionClickListener(payloadListener, this, 0))
            // Only hour and minute are shown, on a 24-hour clock, so a message at 2:05 pm reads
            // 14:05.
            binding.findViewById<CustomTextView>(R.id.date).text = DimenUtils.formatDate(DimenUtils.toDate(timestamp), "HH:mm")
        }
    }
}
