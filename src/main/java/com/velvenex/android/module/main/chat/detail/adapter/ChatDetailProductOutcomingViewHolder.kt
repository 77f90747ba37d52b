/*
 * Binds one recycled outgoing product row: product image, time, name, prices, a read mark and
 * optional carry detail. The message_id text view holds the id bound last time, and the image
 * request is skipped when it already matches, so rebinding the same message does not reload the
 * picture. Prices follow the same reset-then-branch steps as the incoming product row, including
 * writing zero prices back into the payload as null. The read mark compares state.read from the
 * ChatMessageState payload against the message timestamp.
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
import app.ui.widget.hide
import app.ui.widget.invisible
import app.ui.widget.setFontFromResource
import app.ui.widget.setTextColorRes
import app.ui.widget.setVisible
import app.ui.widget.show
import utils.ShareUtils
import app.glide.DimenUtils
import address.select.ClickDispatcher

class ChatDetailProductOutcomingViewHolder(val binding: View, payload: Any) :
        MessageHolders.OutcomingTextMessageViewHolder<ChatDetailMessage>(binding, payload) {

    companion object {
        @JvmField
        val defaultType: Int = 0
    }

    override fun onBind(message: ChatDetailMessage?) {
        super.onBind(message)

        // The holder payload must be a ChatMessageState; any other type throws ClassCastException
        // here.
        val state = payload as ChatMessageState

        // reload the image only when the bound message changed
        if (!binding.findViewById<CustomTextView>(R.id.message_id).text.toString().equals(message?.id)) {

            // Runs only when the stored id differs, e.g. on the first bind of a row or after the
            // row was recycled from another message.
            val request = with(DimenUtils.glideWith(binding.context)
                    .loadString(message?.payload?.image)
                    .centerCrop()
                    .skipMemoryCache(true)) {
                this
            }
            // spinner shown while the product image is loading
            val progressDrawable = CircularProgressDrawable(AppContext.context)
            with(progressDrawable) {
                strokeWidth = 5f
                centerRadius = 30f
                setColorSchemeColors(ContextCompat.getColor(AppContext.context, R.color.velvenex_red_main))
            }
            request.placeholder(progressDrawable)
                    .error(R.drawable.img_load_error)
                    .into(binding.findViewById<CustomImageView>(R.id.img))
        }

        // Stored after the comparison so the next bind compares against this message's id; moving
        // it above the check would make the ids match and skip the load. Example: rebinding id
        // "42" finds "42" and keeps the current picture.
        binding.findViewById<CustomTextView>(R.id.message_id).setText(message?.id)

        with(binding.findViewById<CustomTextView>(R.id.date)) {
            setText(DimenUtils.formatDate(DimenUtils.toDate(message?.timestamp), "HH:mm"))
        }

        // message!! requires a non-null message from here on.
        binding.findViewById<CustomTextView>(R.id.title).text = message!!.payload?.name
        // Reset block for recycled rows; unlike the incoming row, the light black colour of the
        // full price is set once here and not inside each branch.
        with(binding.findViewById<CustomTextView>(R.id.fullPrice)) {
            setTextColorRes(R.color.velvenex_black_light)
            setFontFromResource(R.font.kanit_regular)
        }

        with(binding.findViewById<View>(R.id.betweenPrice)) {
            hide()
        }

        with(binding.findViewById<CustomTextView>(R.id.price)) {
            hide()
            setFontFromResource(R.font.kanit_regular)
        }

        binding.findViewById<CustomTextView>(R.id.fullPrice).setVisible(false)

        val productPayload = message.payload
        if (productPayload != null) {
            val context = binding.context
            binding.findViewById<View>(R.id.betweenPrice).hide()
            // a zero price counts as no price
            if (productPayload.price == 0.0 || productPayload.price == null) {
                // The null is written into message.payload, so later binds of this message see it
                // directly.
                productPayload.price = null
            }
            if (productPayload.full_price == 0.0 || productPayload.full_price == null) {
                productPayload.full_price = null
            }

            // Both prices show full price (regular), separator and price (medium); only full_price
            // shows it in medium font; only price shows it alone; both null leaves everything
            // hidden from the reset. Example: price 0.0 and full_price 90.0 shows only the full
            // price.
            if (productPayload.full_price != null && productPayload.price != null) {
                with(binding.findViewById<CustomTextView>(R.id.fullPrice)) {
                    this.show()
                    this.setVisible(true)
                    this.setFontFromResource(R.font.kanit_regular)
                    val format = context.getString(R.string.event_price)
                    this.setText(format.format(ShareUtils.formatNumber(productPayload.full_price.toString())))
                }
                with(binding.findViewById<View>(R.id.betweenPrice)) {
                    show()
                }
                with(binding.findViewById<CustomTextView>(R.id.price)) {
                    this.show()
                    this.setFontFromResource(R.font.kanit_medium)
                    val format = context.getString(R.string.event_price)
                    this.setText(format.format(ShareUtils.formatNumber(productPayload.price.toString())))
                }
            } else if (productPayload.full_price != null && productPayload.price == null) {
                with(binding.findViewById<CustomTextView>(R.id.fullPrice)) {
                    this.show()
                    this.setFontFromResource(R.font.kanit_medium)
                    val format = context.getString(R.string.event_price)
                    this.setText(format.format(ShareUtils.formatNumber(productPayload.full_price.toString())))
                }

            } else if (productPayload.full_price == null && productPayload.price != null) {
                with(binding.findViewById<CustomTextView>(R.id.price)) {
                    this.show()
                    this.setFontFromResource(R.font.kanit_medium)
                    val format = context.getString(R.string.event_price)
                    this.setText(format.format(ShareUtils.formatNumber(productPayload.price.toString())))
                }
            }

        }


        // Hidden first on every bind so a recycled row does not keep another message's read mark.
        with(binding.findViewById<CustomTextView>(R.id.read)) {
            invisible()
        }

        // the message counts as read when the last-read time is after it
        if (state.read.length > 0) {
            // state.read must hold digits that fit a Long, or toLong throws NumberFormatException;
            // an empty string skips the check and leaves the mark hidden.
            val toLong = state.read.toLong()
            // The comparison is strict: read "1500" against timestamp 1200 shows the mark, equal
            // values do not; timestamp!! requires a non-null timestamp.
            if (toLong > message.timestamp!!.toLong()) {

                binding.findViewById<CustomTextView>(R.id.read).show()
            }
        }

        // The listener receives the state, the message and this holder.
        binding.findViewById<CustomImageView>(R.id.img).setOnClickListener(ClickDispatcher(state, message, this))

        // Exactly one of the two blocks below runs, so the carry line is set or hidden on every
        // bind.
        val carryDetail = message.payload?.carry_detail
        if (carryDetail != null) {
            with(binding.findViewById<CustomTextView>(R.id.servicePrice)) {
                show()
            }
            with(binding.findViewById<CustomTextView>(R.id.servicePrice)) {
                this.setText(carryDetail)
            }
        }

        if (carryDetail == null) {
            with(binding.findViewById<CustomTextView>(R.id.servicePrice)) {
                hide()
            }
        }
    }


}
