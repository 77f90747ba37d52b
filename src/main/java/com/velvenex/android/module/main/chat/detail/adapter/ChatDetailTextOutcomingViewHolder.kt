/*
 * Binds one recycled outgoing text row: picks the pending or the sent bubble background from the
 * message id, caps width at 70% of the screen, shows the hour-minute time, and shows a read mark
 * when ChatMessageState.read is later than the message timestamp.
 */
package com.velvenex.android.module.main.chat.detail.adapter

import android.view.View
import app.chat.listener2.ChatMessageState
import com.velvenex.android.R
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.velvenex.android.utility.customview.view.CustomTextView
import com.stfalcon.chatkit.messages.MessageHolders
import display.DisplayMetricsHolder
import app.ui.widget.invisible
import app.ui.widget.show
import app.glide.DimenUtils

class ChatDetailTextOutcomingViewHolder(val binding: View, payload: Any) :
        MessageHolders.OutcomingTextMessageViewHolder<ChatDetailMessage>(binding, payload) {

    override fun onBind(message: ChatDetailMessage?) {
        super.onBind(message)

        val state = payload as ChatMessageState

        // messages without a server id, or still mocked locally, are shown as pending
        if (message!!.id.isEmpty() || message.id.contains("mock")) {
            // message!! requires a non-null message; ids "" or "mock-3" get the waiting
            // background, any other id the normal one, and one is set on every bind so recycled
            // bubbles never keep the old one.
            binding.findViewById<CustomTextView>(R.id.text).setBackgroundResource(R.drawable.bg_chat_outcome_wait)
        } else {
            binding.findViewById<CustomTextView>(R.id.text).setBackgroundResource(R.drawable.bg_chat_outcome)
        }
        with(binding.findViewById<CustomTextView>(R.id.text)) {
            // On a 1080 px wide screen the bubble is capped at 756 px; displayMetrics must already
            // be set.
            maxWidth = (DisplayMetricsHolder.displayMetrics!!.widthPixels * 0.7).toInt()
        }

        with(binding.findViewById<CustomTextView>(R.id.text)) {
            this.setText(message.text)
        }

        with(binding.findViewById<CustomTextView>(R.id.date)) {
            setText(DimenUtils.formatDate(DimenUtils.toDate(message.timestamp), "HH:mm"))
        }

        val read = binding.findViewById<CustomTextView>(R.id.read)
        // Reset on every bind so a recycled row does not keep a previous read mark.
        read.invisible()
        // the message counts as read when the last-read time is after it
        if (state.read.length > 0) {
            // state.read must hold digits that fit a Long, or NumberFormatException is thrown;
            // empty skips the check.
            val toLong = state.read.toLong()
            // The comparison is strict: read "1500" against timestamp 1200 shows the mark, equal
            // values leave it hidden; the timestamp must be non-null.
            if (toLong > message.timestamp!!.toLong()) {

                binding.findViewById<CustomTextView>(R.id.read).show()
            }
        }

    }

}
