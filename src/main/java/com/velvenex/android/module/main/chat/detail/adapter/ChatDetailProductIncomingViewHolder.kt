/*
 * Fills one recycled incoming product row from a ChatDetailMessage, with the holder payload cast
 * to ChatMessageState supplying the avatar URL and both click targets. onBind starts two image
 * loads (avatar, then product picture), then puts the price views back to a hidden default before
 * choosing which prices to show, so nothing from a previously bound message survives. Zero prices
 * are written back into the message payload as null, changing the model and not only the display.
 * The carry-detail line is shown or hidden on every bind.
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
import app.ui.widget.hide
import app.ui.widget.setFontFromResource
import app.ui.widget.setTextColorRes
import app.ui.widget.setVisible
import app.ui.widget.show
import utils.ShareUtils
import app.glide.DimenUtils
import address.select.ClickDispatcher
import app.chat.listener2.ActionClickListener

/**
 * Binds an incoming product message: shopper avatar, product image, time, name, prices and
 * optional carry detail, with clicks routed to the ChatMessageState.
 */
class ChatDetailProductIncomingViewHolder(val binding: View, payload: Any) :
        MessageHolders.IncomingTextMessageViewHolder<ChatDetailMessage>(binding, payload) {

    companion object {
        @JvmField
        val defaultType: Int = 0

    }

    /**
     * The steps up to the date text accept a null message through ?., but the title assignment
     * uses message!!, so a null message throws NullPointerException there.
     */
    override fun onBind(message: ChatDetailMessage?) {
        super.onBind(message)

        // The holder payload must be a ChatMessageState, or this cast throws ClassCastException on
        // every bind.
        val state = payload as ChatMessageState

        // The picture comes from state.imgShopper rather than from the message; ic_avatar_11
        // covers both the loading and the failed case, and skipMemoryCache(true) bypasses the
        // in-memory cache on each bind.
        with(DimenUtils.glideWith(binding.context).loadString(state.imgShopper)
                .centerCrop()
                .skipMemoryCache(true)
                .placeholder(R.drawable.ic_avatar_11)
                .error(R.drawable.ic_avatar_11)) {
            into(binding.findViewById<CircleImageView>(R.id.img_shopper))
        }
        // The with block returns the request unchanged; placeholder and error are attached below,
        // once the spinner exists.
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

        with(binding.findViewById<CustomTextView>(R.id.date)) {
            // Only hour and minute in 24-hour form are kept, e.g. a message sent at 2:05 pm shows
            // "14:05".
            text = DimenUtils.formatDate(DimenUtils.toDate(message?.timestamp), "HH:mm")
        }

        // The avatar listener receives the state, the message and 0.
        binding.findViewById<CircleImageView>(R.id.img_shopper).setOnClickListener(ActionClickListener(state, message, 0))
        binding.findViewById<CustomTextView>(R.id.title).text = message!!.payload?.name
        // Reset block: fonts, colours and visibility go back to a known default before the
        // branches below, because the holder is reused for other messages and a view left visible
        // would carry over.
        with(binding.findViewById<CustomTextView>(R.id.fullPrice)) {
            setTextColorRes(R.color.nature_main)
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
                // Writing null back mutates message.payload, so a later bind of the same message
                // already sees null; e.g. price 0.0 becomes null here.
                productPayload.price = null
            }
            if (productPayload.full_price == 0.0 || productPayload.full_price == null) {
                productPayload.full_price = null
            }

            // Three cases: both prices give the full price in regular font and light black, the
            // separator, then the price in medium font; only full_price shows the full price alone
            // in medium font; only price shows the price alone. With both null no branch runs and
            // the reset leaves all three views hidden. Example: full_price 120.0 and price 0.0
            // turns price into null, so only the full price shows.
            if (productPayload.full_price != null && productPayload.price != null) {
                with(binding.findViewById<CustomTextView>(R.id.fullPrice)) {
                    this.show()
                    this.setVisible(true)
                    this.setFontFromResource(R.font.kanit_regular)
                    this.setTextColor(ContextCompat.getColor(context, R.color.velvenex_black_light))
                    // full_price.toString() gives e.g. "120.0", which is passed through
                    // ShareUtils.formatNumber and then fills the event_price format string.
                    val format = context.getString(R.string.event_price).format(ShareUtils.formatNumber(productPayload.full_price.toString()))
                    this.setText(format)
                }
                with(binding.findViewById<View>(R.id.betweenPrice)) {
                    this.show()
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
                    this.setTextColor(ContextCompat.getColor(context, R.color.velvenex_black_light))
                    val format = context.getString(R.string.event_price).format(ShareUtils.formatNumber(productPayload.full_price.toString()))
                    this.setText(format)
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

        // The product image listener receives the state, the message and this holder.
        binding.findViewById<CustomImageView>(R.id.img).setOnClickListener(ClickDispatcher(state, message, this))

        // One of the two blocks below runs on every bind, so a recycled row never keeps another
        // message's carry text or visibility.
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
