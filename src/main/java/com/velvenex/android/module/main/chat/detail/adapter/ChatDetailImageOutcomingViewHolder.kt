/*
 * Binds an outgoing image message. It shows an upload progress bar until the message has a usable
 * id, loads the image from a local uri when one is set and otherwise from the url, and shows a
 * read label when the shared read mark is newer than the message. It also sets tap handling and
 * the send time. As in the incoming image holder, progressDrawable keeps the last spinner so each
 * rebind stops it before starting another. The holder payload is read as the ChatMessageState that
 * holds the read mark.
 */
package com.velvenex.android.module.main.chat.detail.adapter

import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import appstate.AppContext
import app.chat.listener2.ChatMessageState
import com.velvenex.android.R
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.CustomTextView
import com.stfalcon.chatkit.messages.MessageHolders
import app.glide.DimenUtils
import address.select.ClickDispatcher
import app.ui.widget.ViewUtils

class ChatDetailImageOutcomingViewHolder(binding: View, payload: Any) : MessageHolders.OutcomingImageMessageViewHolder<ChatDetailMessage>(binding, payload) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    val binding: View = binding
    var progressDrawable: CircularProgressDrawable? = null
    override fun onBind(message: ChatDetailMessage?) {
        super.onBind(message)
        // The cast runs before the null check on message, so a payload of another type throws even
        // when message is null.
        val payloadListener = payload as ChatMessageState
        message?.run {
            // The progress stays visible while the message has no id yet or only a mock id
            if (id.isNotEmpty() && !id.contains("mock")) {
                ViewUtils.hide(binding.findViewById<ProgressBar>(R.id.img_progress))
            } else {
                ViewUtils.show(binding.findViewById<ProgressBar>(R.id.img_progress))
            }
            progressDrawable?.stop()
            // A non-empty uri is parsed and loaded with loadUri. A null or empty uri falls back to
            // loading the url as a bitmap.
            if (payload?.uri?.isNotEmpty() == true) {
                DimenUtils.glideWith(binding.context).loadUri(Uri.parse(payload?.uri
                  ?: ""))
                  .centerCrop().skipMemoryCache(true)
                  .placeholder(CircularProgressDrawable(AppContext.context).apply {
                      strokeWidth = 5f
                      centerRadius = 30f
                      setColorSchemeColors(ContextCompat.getColor(AppContext.context, R.color.velvenex_red_main))
                      start()
                      progressDrawable = this
                  })
                  .error(R.drawable.img_load_error)
                  .into(binding.findViewById<CustomImageView>(R.id.img))
            } else {
                // Same spinner setup as the uri branch; only the image source differs.
                DimenUtils.glideWith(binding.context).asBitmap().load(payload?.url
                  ?: "").centerCrop().skipMemoryCache(true)
                  .placeholder(CircularProgressDrawable(AppContext.context).apply {
                      strokeWidth = 5f
                      centerRadius = 30f
                      setColorSchemeColors(ContextCompat.getColor(AppContext.context, R.color.velvenex_red_main))
                      start()
                      progressDrawable = this
                  })
                  .error(R.drawable.img_load_error)
                  .into(binding.findViewById<CustomImageView>(R.id.img))
            }
            // Reset on every bind so a recycled view never keeps the previous message's read
            // label.
            ViewUtils.invisible(binding.findViewById<CustomTextView>(R.id.read))
            // The read label shows once the read mark is later than this message
            if (payloadListener.read.isNotEmpty()) {
                // Both strings are parsed as Long. For example, read "150" against timestamp "100"
                // shows the label, while equal values do not. A non-numeric read or a null
                // timestamp throws here.
                if (payloadListener.read.toLong() > timestamp!!.toLong()) {
                    ViewUtils.show(binding.findViewById<CustomTextView>(R.id.read))
                }
            }
            // Only the image is tappable in this holder; no avatar listener is set.
            binding.findViewById<CustomImageView>(R.id.img).setOnClickListener(ClickDispatcher(payloadListener, this, this@ChatDetailImageOutcomingViewHolder))
            binding.findViewById<CustomTextView>(R.id.date).text = DimenUtils.formatDate(DimenUtils.toDate(timestamp), "HH:mm")
        }
    }
}
