/*
 * Binds an incoming order message as a card. The card shows the avatar, a list of ordered
 * products, the event name, the order code and date, a price breakdown, the total through the baht
 * string, and a pay button whose label and enabled state follow the order status. Order data comes
 * from message.payload. The holder payload is the shared ChatMessageState, which supplies the
 * avatar url and receives taps with action code 1 for the avatar and 2 for the pay button. Every
 * field is written on each bind, so nothing from a recycled view carries over.
 */
package com.velvenex.android.module.main.chat.detail.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.listener2.ChatMessageState
import com.velvenex.android.R
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.velvenex.android.model.payment.PriceWidgetModel
import com.velvenex.android.utility.customview.payment.PriceWidget
import com.velvenex.android.utility.customview.view.CustomTextView
import com.stfalcon.chatkit.messages.MessageHolders
import de.hdodenhof.circleimageview.CircleImageView
import decoration.SpacingItemDecoration
import app.glide.DimenUtils
import app.chat.listener2.ActionClickListener
import app.order.ui.OrderProductAdapter
import utils.ShareUtils

class ChatDetailOrderIncomingViewHolder(binding: View, payload: Any) : MessageHolders.IncomingTextMessageViewHolder<ChatDetailMessage>(binding, payload) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding: View = binding
    val context: Context = binding.context
    override fun onBind(message: ChatDetailMessage?) {
        super.onBind(message)
        val payloadListener = payload as ChatMessageState
        DimenUtils.glideWith(binding.context).loadString(payloadListener.imgShopper)
          .centerCrop().skipMemoryCache(true)
          .placeholder(R.drawable.ic_avatar_11)
          .error(R.drawable.ic_avatar_11)
          .into(binding.findViewById<CircleImageView>(R.id.img_shopper))
        // A null payload or items list gives an empty product list. A new adapter replaces the
        // previous message's adapter on every bind.
        val adapter = OrderProductAdapter((message?.payload?.items
          ?: arrayListOf()).toMutableList())
        binding.findViewById<RecyclerView>(R.id.recycle_view_product).adapter = adapter
        // The spacing decoration is added only when the list has none, so a view that is bound
        // again keeps a single spacing.
        if (binding.findViewById<RecyclerView>(R.id.recycle_view_product).itemDecorationCount == 0) {
            binding.findViewById<RecyclerView>(R.id.recycle_view_product).addItemDecoration(SpacingItemDecoration(DimenUtils.dpToPx(1)))
        }


        binding.findViewById<CustomTextView>(R.id.order_event_name).text = message?.payload?.event_name
        // The order_id string is used as a format pattern and filled with the payload code.
        binding.findViewById<CustomTextView>(R.id.order_id).text = binding.context.getString(R.string.order_id).format(message?.payload?.code)
        binding.findViewById<CustomTextView>(R.id.order_date).text = message?.payload?.created_date
        // Product total, delivery charge, discount and code discount are passed through as they
        // are, and each is null when the payload is missing.
        binding.findViewById<PriceWidget>(R.id.price_widget).setPrice(PriceWidgetModel(message?.payload?.total_product_price,
          message?.payload?.total_carry_delivery_charge, message?.payload?.discount, message?.payload?.discount_by_code))




        // order_price is turned into text before formatting, so a null price reaches formatNumber
        // as the string "null".
        binding.findViewById<CustomTextView>(R.id.order_all_price).text = binding.context.getString(R.string.baht).format(ShareUtils.formatNumber(message?.payload?.order_price.toString()))
        binding.findViewById<CustomTextView>(R.id.date).text = DimenUtils.formatDate(DimenUtils.toDate(message?.timestamp), "HH:mm")
        // The same shared state receives both taps; only the action code (1 or 2) tells them
        // apart.
        binding.findViewById<CircleImageView>(R.id.img_shopper).setOnClickListener(ActionClickListener(payloadListener, message, 1))
        binding.findViewById<CustomTextView>(R.id.pay).setOnClickListener(ActionClickListener(payloadListener, message, 2))
        // Disabled first so that only the else branch below re-enables it. Without this reset, a
        // recycled view could keep the button enabled for a paid order.
        binding.findViewById<CustomTextView>(R.id.pay).isEnabled = false

        // Only orders without a known status can still be paid
        binding.findViewById<CustomTextView>(R.id.pay).text = when (message?.payload?.status) {
            "prepare" -> context.getString(R.string.order_status_prepare)
            "paid" -> context.getString(R.string.order_status_paid)
            "shipped" -> context.getString(R.string.order_status_shipped)
            "completed" -> context.getString(R.string.order_status_completed)
            "cancel" -> context.getString(R.string.order_status_cancel)
            else -> context.getString(R.string.order_status_default).apply {
                // apply returns the string unchanged and only adds the side effect of enabling the
                // button. For example, status "paid" shows the paid label on a disabled button,
                // while a null or unlisted status shows the default label and enables it.
                binding.findViewById<CustomTextView>(R.id.pay).isEnabled = true
            }
        }
    }
}
