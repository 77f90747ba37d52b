/*
 * Binds an outgoing order message as a text bubble holding only the order's event name and the
 * send time, plus a read label driven by the read mark in the shared ChatMessageState. Unlike the
 * incoming order card, it shows no products, prices or buttons and sets no click handlers.
 */
package com.velvenex.android.module.main.chat.detail.adapter

import android.view.View
import app.chat.listener2.ChatMessageState
import com.velvenex.android.R
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.velvenex.android.utility.customview.view.CustomTextView
import com.stfalcon.chatkit.messages.MessageHolders
import app.glide.DimenUtils
import app.ui.widget.ViewUtils

class ChatDetailOrderOutcomingViewHolder(binding: View, payload: Any) : MessageHolders.OutcomingTextMessageViewHolder<ChatDetailMessage>(binding, payload) {
    val binding: View = binding
    override fun onBind(message: ChatDetailMessage?) {
        super.onBind(message)
        val payloadListener = payload as ChatMessageState
        binding.findViewById<CustomTextView>(R.id.text).text = message?.payload?.event_name
        binding.findViewById<CustomTextView>(R.id.date).text = DimenUtils.formatDate(DimenUtils.toDate(message?.timestamp), "HH:mm")
        ViewUtils.invisible(binding.findViewById<CustomTextView>(R.id.read))
        // The read label shows once the read mark is later than this message
        if (payloadListener.read.isNotEmpty()) {
            // Both strings are parsed as Long; for example, read "300" against timestamp "250"
            // shows the label. With a non-empty read, a null message or timestamp throws at the
            // !!.
            if (payloadListener.read.toLong() > message?.timestamp!!.toLong()) {
                ViewUtils.show(binding.findViewById<CustomTextView>(R.id.read))
            }
        }
    }
}
