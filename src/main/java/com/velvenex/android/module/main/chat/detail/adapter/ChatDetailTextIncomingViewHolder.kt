/*
 * Binds one recycled incoming text row: an avatar loaded from ChatMessageState.imgShopper, the
 * message text capped at a share of screen width, the hour-minute time, and an avatar click
 * listener built from the state, the message and 0.
 */
package com.velvenex.android.module.main.chat.detail.adapter

import android.view.View
import app.chat.listener2.ChatMessageState
import com.velvenex.android.R
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.velvenex.android.utility.customview.view.CustomTextView
import com.stfalcon.chatkit.messages.MessageHolders
import de.hdodenhof.circleimageview.CircleImageView
import display.DisplayMetricsHolder
import app.glide.DimenUtils
import app.chat.listener2.ActionClickListener

class ChatDetailTextIncomingViewHolder(val binding: View, payload: Any) :
        MessageHolders.IncomingTextMessageViewHolder<ChatDetailMessage>(binding, payload) {

    companion object {
        val defaultType: Int = 0

    }

    override fun onBind(message: ChatDetailMessage?) {
        super.onBind(message)

        val state = payload as ChatMessageState

        // ic_avatar_11 stands in while loading and on failure, and the memory cache is skipped on
        // each bind.
        with(DimenUtils.glideWith(binding.context).loadString(state.imgShopper)
                .centerCrop()
                .skipMemoryCache(true)
                .placeholder(R.drawable.ic_avatar_11)
                .error(R.drawable.ic_avatar_11)) {
            into(binding.findViewById<CircleImageView>(R.id.img_shopper))
        }
        with(binding.findViewById<CustomTextView>(R.id.text)) {
            // DisplayMetricsHolder.displayMetrics must be set before binding; on a 1080 px wide
            // screen the bubble is capped at 648 px.
            maxWidth = (DisplayMetricsHolder.displayMetrics!!.widthPixels * 0.6).toInt()
        }
        with(binding.findViewById<CustomTextView>(R.id.text)) {
            // A null message gives null here, which a TextView shows as empty text.
            this.setText(message?.text)
        }

        with(binding.findViewById<CustomTextView>(R.id.date)) {
            setText(DimenUtils.formatDate(DimenUtils.toDate(message?.timestamp), "HH:mm"))
        }

        binding.findViewById<CircleImageView>(R.id.img_shopper).setOnClickListener(ActionClickListener(state, message, 0))


    }

}
