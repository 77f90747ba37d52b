/*
 * Binds an incoming order status update: the payload text, the send time and a read label, plus a
 * tap on the check view that reports action code 3 through ActionClickListener. On API level 21
 * only, the text bubble background is tinted with the gray disabled color.
 */
package com.velvenex.android.module.main.chat.detail.adapter

import android.os.Build
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.listener2.ChatMessageState
import com.velvenex.android.R
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.velvenex.android.utility.customview.view.CustomTextView
import com.stfalcon.chatkit.messages.MessageHolders
import app.glide.DimenUtils
import app.proto.schema.tintDrawable
import app.chat.listener2.ActionClickListener
import app.ui.widget.ViewUtils

class ChatDetailOrderStatusUpdateIncomingViewHolder(binding: View, payload: Any) : MessageHolders.IncomingTextMessageViewHolder<ChatDetailMessage>(binding, payload) {
    val binding: View = binding
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun onBind(message: ChatDetailMessage?) {
        super.onBind(message)
        val payloadListener = payload as ChatMessageState
        binding.findViewById<LinearLayoutCompat>(R.id.check).setOnClickListener(ActionClickListener(payloadListener, message, 3))
        // Exact equality, so only API 21 matches and API 22 and later keep the untinted
        // background.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            binding.findViewById<ConstraintLayout>(R.id.layout_text).background.tintDrawable(binding.context, R.color.velvenex_gray_disable)
        }
        // A null message or payload leaves the text empty, because setting null text on a TextView
        // clears it.
        binding.findViewById<CustomTextView>(R.id.text).text = message?.payload?.text
        binding.findViewById<CustomTextView>(R.id.date).text = DimenUtils.formatDate(DimenUtils.toDate(message?.timestamp), "HH:mm")
        ViewUtils.invisible(binding.findViewById<CustomTextView>(R.id.read))
        // The read label shows once the read mark is later than this message
        if (payloadListener.read.isNotEmpty()) {
            // For example, read "500" against timestamp "499" shows the label. A null message or
            // timestamp throws at the !! once read is non-empty.
            if (payloadListener.read.toLong() > message?.timestamp!!.toLong()) {
                ViewUtils.show(binding.findViewById<CustomTextView>(R.id.read))
            }
        }
    }
}
