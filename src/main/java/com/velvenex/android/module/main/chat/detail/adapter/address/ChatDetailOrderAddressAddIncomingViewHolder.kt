/*
 * Binds an incoming chat bubble that carries an address. The check area gets an
 * ActionClickListener built from the holder's ChatMessageState payload, the message and the code
 * 6. The address widget and the time are filled from the message. The read marker is reset on
 * every bind and shown only by comparing the state's read value with the message timestamp.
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

class ChatDetailOrderAddressAddIncomingViewHolder(
    val binding: View,
    payload: Any
) : MessageHolders.IncomingTextMessageViewHolder<ChatDetailMessage>(binding, payload) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun onBind(messageData: ChatDetailMessage?) {
        super.onBind(messageData)

        // The constructor's payload is cast on every bind; a payload that is not a
        // ChatMessageState throws ClassCastException before any view is set.
        val attachmentState = payload as ChatMessageState

        binding.findViewById<LinearLayoutCompat>(R.id.check).setOnClickListener(
            ActionClickListener(
                (attachmentState),
                (messageData),
                6
            )
        )

        // on API 21 the bubble background is tinted in code
        if (Build.VERSION.SDK_INT == 21) {
            binding.findViewById<ConstraintLayout>(R.id.layout_text)
                .background.tintDrawable(binding.context, R.color.velvenex_gray_disable)
        }

        // Only the converted address is shown; a null message, payload or address passes null to the widget.
        binding.findViewById<AddressChatWidget>(R.id.address).setAddress(messageData?.payload?.address?.getAddress())
        // The timestamp goes through DimenUtils.toDate and is printed with the pattern "HH:mm", a
        // 24-hour time such as 14:05.
        binding.findViewById<CustomTextView>(R.id.date)
            .setText(
                DimenUtils.formatDate(
                    DimenUtils.toDate(
                        messageData?.timestamp
                    ), "HH:mm"
                )
            )

        binding.findViewById<CustomTextView>(R.id.read).let {
            // Reset first so that a reused holder does not keep the marker from its previous
            // message.
            ViewUtils.invisible(it)
            var needShow = false
            // the message counts as read once the read time is later than its timestamp
            if (attachmentState.read.length > 0) {
                // Both values are parsed as Long: read "1700" against timestamp 1600 shows the
                // marker, while "1500" leaves it invisible. Once read is non-empty, the !!
                // requires a non-null message and timestamp.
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
