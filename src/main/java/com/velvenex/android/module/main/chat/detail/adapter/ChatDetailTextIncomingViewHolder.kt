package com.velvenex.android.module.main.chat.detail.adapter

import android.view.View
import com.velvenex.android.R
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.velvenex.android.utility.customview.view.CustomTextView
import com.stfalcon.chatkit.messages.MessageHolders
import de.hdodenhof.circleimageview.CircleImageView
import display.DisplayMetricsHolder
import app.glide.DimenUtils

/**
 * Binds an incoming text message with the shopper avatar, text, time, and an avatar click.
 */
class ChatDetailTextIncomingViewHolder(val binding: View, payload: Any) :
        MessageHolders.j_2<ChatDetailMessage>(binding, payload) {

    companion object {
        val defaultType: Int = 0

    }

    override fun onBind(message: ChatDetailMessage?) {
        super.onBind(message)

        val state = payload as PayloadListener

        with(DimenUtils.with(binding.context).loadString(state.imgShopper)
                .centerCrop()
                .setCacheEnabled(false)
                .placeholder(R.drawable.ic_avatar_11)
                .error(R.drawable.ic_avatar_11)) {
            into(binding.findViewById<CircleImageView>(R.id.img_shopper))
        }
        with(binding.findViewById<CustomTextView>(R.id.text)) {
            // Caps the bubble at 60% of screen width, e.g. 648 px on a 1080 px screen; this throws
            // if displayMetrics is still unset.
            maxWidth = (DisplayMetricsHolder.displayMetrics!!.widthPixels * 0.6).toInt()
        }
        with(binding.findViewById<CustomTextView>(R.id.text)) {
            this.setText(message?.text)
        }

        with(binding.findViewById<CustomTextView>(R.id.date)) {
            setText(DimenUtils.formatDate(DimenUtils.parseDate(message?.timestamp), "HH:mm"))
        }

        binding.findViewById<CircleImageView>(R.id.img_shopper).setOnClickListener { state.onAvatarClick(message) }


    }

}
