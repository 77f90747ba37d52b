/*
 * Binds an incoming chat bubble for an address update. The check area gets an ActionClickListener
 * built from the ChatMessageState payload, the message and the code 7. The text is built from the
 * chat_address_update string and the buyer name, and the address widget and time are filled from
 * the message. The read marker is reset on every bind and shown only by comparing the state's read
 * value with the timestamp.
 */
package com.velvenex.android.module.main.chat.detail.adapter.address

import android.os.Build
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.listener2.ActionClickListener
import app.chat.listener2.ChatMessageState
import com.velvenex.android.R
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.velvenex.android.utility.customview.payment.AddressChatWidget
import com.velvenex.android.utility.customview.view.CustomTextView
import com.stfalcon.chatkit.messages.MessageHolders
import app.proto.schema.tintDrawable
import app.glide.DimenUtils
import app.ui.widget.ViewUtils

class ChatDetailOrderAddressUpdateIncomingViewHolder(
    val binding: View,
    payload: Any
) : MessageHolders.IncomingTextMessageViewHolder<ChatDetailMessage>(binding, payload) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun onBind(messageData: ChatDetailMessage?) {
        super.onBind(messageData)

        // The cast runs on every bind; a payload that is not a ChatMessageState throws
        // ClassCastException before any view is touched.
        val attachmentState = payload as ChatMessageState

        binding.findViewById<LinearLayoutCompat>(R.id.check).setOnClickListener(
            ActionClickListener(
                (attachmentState),
                (messageData),
                7
            )
        )

        // on API 21 the bubble background is tinted in code
        if (Build.VERSION.SDK_INT == 21) {
            binding.findViewById<ConstraintLayout>(R.id.layout_text)
                .background.tintDrawable(binding.context, R.color.velvenex_gray_disable)
        }
        // The buyer name is substituted into the format string resource; a missing message,
        // payload or name becomes an empty string, so the text still renders without a name.
        binding.findViewById<CustomTextView>(R.id.text)
            .setText(
                String.format(
                    binding.context.getString(R.string.chat_address_update),
                    messageData?.payload?.buyer_name ?: ""
                )
            )
        // Only the converted address is shown; a null anywhere along the chain passes null to the widget.
        binding.findViewById<AddressChatWidget>(R.id.address).setAddress(messageData?.payload?.address?.getAddress())
        // The timestamp is converted with DimenUtils.toDate and printed with "HH:mm", for example
        // 09:30.
        binding.findViewById<CustomTextView>(R.id.date)
            .setText(
                DimenUtils.formatDate(
                    DimenUtils.toDate(
                        messageData?.timestamp
                    ), "HH:mm"
                )
            )

        binding.findViewById<CustomTextView>(R.id.read).let {
            // Hidden first because holders are reused and must not keep the previous message's
            // marker.
            ViewUtils.invisible(it)
            var needShow = false
            // the message counts as read once the read time is later than its timestamp
            if (attachmentState.read.length > 0) {
                // Both sides are parsed as Long, so read must be numeric: "2000" against timestamp
                // 1999 shows the marker, and an equal value keeps it hidden. The !! requires a
                // non-null message and timestamp once read is non-empty.
                if (attachmentState.read.toLong() > messageData?.timestamp!!.toLong()) {
                    needShow = true
                }
            }
            if (needShow) {
                ViewUtils.show(it)
            }
        }
    }
}
