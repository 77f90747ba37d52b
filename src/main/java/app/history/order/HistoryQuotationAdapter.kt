/*
 * Binds each HistoryOrder to an inflated HistoryQuotationBinding row, choosing which status
 * sections, colours and status label to show from the order's status string. Every bind first
 * hides all status sections and restores the default pay colours, then the status branch shows
 * only what that status needs, so recycled holders carry nothing over. Row buttons report through
 * the nullable callback fields, passing the order and the holder's adapter position at click time.
 * submitList diffs a new list against the current one, and updateOrder swaps in one order by id.
 */
package app.history.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.address.ui.ListDiffCallback
import app.order.ui.OrderProductAdapter
import app.proto.schema.tintDrawable
import app.ui.widget.hide
import app.ui.widget.invisible
import app.ui.widget.show
import utils.ShareUtils
import com.velvenex.android.R
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.model.payment.PriceWidgetModel
import ui.binding.HistoryQuotationBinding

class HistoryQuotationAdapter(
    var orders: MutableList<HistoryOrder>
) : RecyclerView.Adapter<HistoryQuotationAdapter.HistoryOrderViewHolder>() {

    /**
     * Each callback is optional: while it is null, a click on its button does nothing.
     */
    var onChatShopperClick: ((HistoryOrder, Int) -> Unit)? = null
    var onPayClick: ((HistoryOrder, Int) -> Unit)? = null
    var onPrepareClick: ((HistoryOrder, Int) -> Unit)? = null
    var onCompleteClick: ((HistoryOrder, Int) -> Unit)? = null
    var onShippedClick: ((HistoryOrder, Int) -> Unit)? = null
    var onReviewClick: ((HistoryOrder, Int) -> Unit)? = null

    inner class HistoryOrderViewHolder(val binding: HistoryQuotationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Cached once per holder so each bind can resolve strings and colours without going back
         * through the view.
         */
        val context = binding.root.context
    }

    override fun getItemCount(): Int = orders.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryOrderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            HistoryQuotationBinding.inflate(inflater, parent, false)
        return HistoryOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryOrderViewHolder, position: Int) {
        // Reads straight from orders by position, so orders must match what the adapter last
        // reported through getItemCount and the notify calls.
        val order = orders[position]
        val binding = holder.binding
        val context = holder.context
        binding.orderId.text = String.format(context.getString(R.string.order_id),order.code)
        binding.orderDate.text = order.createdDate
        binding.orderShopper.text = String.format(context.getString(R.string.order_shopper),order.shopperName)
        binding.orderEventName.text = order.eventName

        val priceWidgetModel = PriceWidgetModel(
            order.totalProductPrice,
            order.totalCarryDeliveryCharge,
            order.discount,
            order.discount_code
        )
        binding.priceWidget.setPrice(priceWidgetModel)
        binding.orderAllPrice.text = String.format(context.getString(R.string.baht), ShareUtils.formatNumber(order.orderPrice.toString()))

        // Compared as plain strings, so any value not matched below, "quotation" included, falls
        // to the else branch.
        val status = order.status
        // reset layoutShow
        binding.layoutQuotation.hide()
        binding.layoutPay.hide()
        binding.layoutPrepare.hide()
        binding.layoutShipped.hide()
        binding.layoutShippedBtn.hide()
        binding.layoutComplete.hide()
        binding.icComplete.hide()
        binding.layoutPay.background.tintDrawable(context, R.color.warning_disable)
        binding.layoutPrepare.background.tintDrawable(context, R.color.warning_disable)

        binding.pay.show()
        binding.pay.isEnabled = true
        binding.payText.backgroundTintList = ContextCompat.getColorStateList(context, R.color.warning_disable)
        binding.payText.setTextColor(ContextCompat.getColor(context, R.color.warning_dark))

        // Each branch shows its own sections and yields the status label. For example, "completed"
        // with isReviewed null or false leaves review enabled and yields the waiting text, while
        // isReviewed true disables review, shows showScroll and turns payText to the success
        // colours.
        val curOrderStatus: String =
            when (status) {
                "paid" -> {
                    binding.layoutPay.show()
                    context.getString(R.string.history_order_status_paid)
                }

                "cancel" -> {
                    context.getString(R.string.history_order_status_cancel)
                }

                "prepare" -> {
                    binding.layoutPrepare.show()
                    context.getString(R.string.history_order_status_prepare)
                }

                "shipped" -> {
                    binding.layoutShippedBtn.show()
                    binding.layoutShipped.show()
                    binding.layoutShipped.setShipModel(order)
                    binding.layoutShipped.setLineVisible(true)
                    context.getString(R.string.history_order_status_shipped)
                }

                "completed" -> {
                    binding.layoutComplete.show()
                    binding.icComplete.show()
                    binding.layoutShipped.show()
                    binding.layoutShipped.setShipModel(order)
                    binding.layoutShipped.setLineVisible(true)

                    // check reviewed
                    val isReviewed = order.isReviewed
                    // A null isReviewed counts as not reviewed.
                    binding.review.isEnabled = !(isReviewed ?: false)
                    if (binding.review.isEnabled) {
                        binding.review.text =
                            context.getString(R.string.history_review)
                        binding.showScroll.invisible()
                        context.getString(R.string.history_review_waiting)
                    } else {
                        binding.review.text =
                            context.getString(R.string.history_review_success)
                        binding.showScroll.show()
                        binding.payText.backgroundTintList =
                            ContextCompat.getColorStateList(context, R.color.success_disable)
                        binding.payText.setTextColor(ContextCompat.getColor(
                            context,
                            R.color.success_main
                        ))
                        context.getString(R.string.history_review_success)
                    }
                }

                else -> {
                    binding.layoutQuotation.show()
                    context.getString(R.string.order_status_default)
                }
            }

        binding.layoutAddress.show()
        val shipping = order.shipping
        binding.layoutAddress.setAddress(shipping?.address)

        // the address can only be edited before the order is shipped
        when(status){
            "quotation", "prepare", "paid" -> {
                binding.layoutAddress.setEditButtonVisible(true)
            }
            else -> {
                binding.layoutAddress.setEditButtonVisible(false)
            }
        }

        binding.payText.text = curOrderStatus
        // Only the else branch yields order_status_default, so for "quotation" or an unknown
        // status the label becomes the order_payment text instead.
        if (curOrderStatus == context.getString(R.string.order_status_default)) {
            binding.payText.text = context.getString(R.string.order_payment)
        }

        // A null items list shows an empty product list. A new OrderProductAdapter is built on
        // every bind.
        val productList = order.items ?: arrayListOf()
        val productAdapter = OrderProductAdapter(productList.toList())
        binding.recycleViewProduct.adapter = productAdapter
        // holder.adapterPosition is read when the click happens, not at bind time, so it follows
        // later moves. It can be RecyclerView.NO_POSITION if the row has been removed.
        binding.pay.setOnClickListener { onChatShopperClick?.invoke(order, holder.adapterPosition) }
        binding.chatShopper.setOnClickListener { onPrepareClick?.invoke(order, holder.adapterPosition) }
        binding.shippedSuccess.setOnClickListener { onCompleteClick?.invoke(order, holder.adapterPosition) }
        binding.review.setOnClickListener { onShippedClick?.invoke(order, holder.adapterPosition) }
        binding.showScroll.setOnClickListener { onReviewClick?.invoke(order, holder.adapterPosition) }
        binding.layoutAddress.setOnEditAddressClickListener {
            // The callers set onPayClick to the address picker.
            onPayClick?.invoke(order, holder.adapterPosition)
        }
    }

    fun submitList(newOrders: List<HistoryOrder>) {
        // The diff compares the incoming list with orders while orders still holds the old list,
        // so this must run before orders is replaced.
        val diffCallback = ListDiffCallback(
            newOrders.toMutableList(),
            orders,
            1
        )
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Stores copies of the incoming items, so later changes to the caller's objects don't
        // change what the adapter holds until the next submitList. With data-class copy() the
        // copies are shallow.
        orders = ArrayList(newOrders.map { it.copy() })
        // Dispatched after orders is replaced, so getItemCount and onBindViewHolder already see
        // the new list when RecyclerView reacts to these updates.
        diffResult.dispatchUpdatesTo(this)
    }

    fun updateOrder(order: HistoryOrder) {
        // Matches by id only, and only the first match is replaced. If no order has that id,
        // nothing changes and nothing is notified.
        val index = orders.indexOfFirst { order.id == it.id }
        if (index >= 0) {
            orders[index] = order
            notifyItemChanged(index)
        }
    }
}
