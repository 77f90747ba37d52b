/*
 * Reacts to address-picker results and to values emitted to it as an observer, on behalf of
 * CheckBeforePaymentActivity. onActivityResult takes an address returned under VALUE_KEY and hands
 * it to the activity. onChanged casts each emission to the type its `type` branch expects, then
 * updates the activity. The branches cover the loaded order, one address, the address list, the
 * payment outcome, errors and discount-code checks. All state lives on the activity: order,
 * address, adapter, orderPrice, itemId and viewModel.selectedAddressId are read or set here, so
 * the activity must hold them before emissions arrive.
 */
package app.payment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.dialog.InfoDialogFragment
import app.ui.widget.show
import app.address.getDefaultAddress
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.velvenex.android.R
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.model.address.AddressResponseList
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.model.order.discountCode.DiscountCodeResponse
import com.velvenex.android.module.address.detail.AddressDetailActivity
import com.velvenex.android.module.payment.CheckBeforePaymentActivity
import com.velvenex.android.module.payment.PaymentActivity
import com.velvenex.android.module.payment.SelectAddressActivity

// `type` selects which of the activity's results this instance handles.
class CheckBeforePaymentCallback(
    private val activity: CheckBeforePaymentActivity,
    private val type: Int,
) : Observer<Any?>, ActivityResultCallback<ActivityResult> {

    /**
     * Only RESULT_OK is handled; a cancelled picker leaves the current address and its
     * confirmation as they were.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Reads the key that SelectAddressResultAction writes; a missing extra gives null,
            // which is still passed to updateAddress.
            val model = result.data?.getParcelableExtra<AddressModel>("VALUE_KEY")
            // A different address clears the address confirmation, so it has to be confirmed
            // again.
            if (activity.address != model) {
                activity.setConfirmEnabled(false)
            }
            activity.updateAddress(model)
        }
    }

    override fun onChanged(t: Any?) {
        // Each branch casts `t` to one fixed type, so an emission of any other type throws
        // ClassCastException; any `type` other than 1 to 7 falls into the last branch.
        when (type) {
            1 -> {
                val order = t as HistoryOrder
                activity.hideLoading()
                activity.order = order
                activity.binding.orderShopper.text =
                    String.format(activity.getString(R.string.order_shopper), order.shopperName)
                activity.binding.orderEventName.text = order.eventName
                activity.binding.orderId.text =
                    String.format(activity.getString(R.string.order_id), order.code)
                activity.binding.orderDate.text = order.createdDate
                activity.updatePrice(order)
                // The adapter must be set before an order arrives, or this throws a
                // NullPointerException.
                val adapter = activity.adapter!!
                // A null item list gives an empty product list; each item is copied, so the
                // adapter holds its own instances.
                adapter.products = ArrayList((order.items ?: arrayListOf()).map { it.copy() })
                adapter.notifyDataSetChanged()
                val status = order.status
                // These are the defaults: pay is disabled with a neutral tint and the status label
                // in warning colours; only "completed" and unknown statuses override them below.
                activity.binding.pay.show()
                activity.binding.pay.isEnabled = false
                activity.binding.pay.backgroundTintList =
                    ContextCompat.getColorStateList(activity, R.color.nature_main)
                activity.binding.pay.setTextColor(ContextCompat.getColor(activity, R.color.velvenex_gray_main))
                activity.binding.payText.backgroundTintList =
                    ContextCompat.getColorStateList(activity, R.color.warning_disable)
                activity.binding.payText.setTextColor(ContextCompat.getColor(activity, R.color.warning_dark))
                // For example, status "paid" keeps the disabled defaults and shows
                // order_status_paid, while an unrecognised status such as "pending" enables pay in
                // red.
                val statusText = when (status) {
                    "completed" -> {
                        activity.binding.payText.backgroundTintList =
                            ContextCompat.getColorStateList(activity, R.color.success_disable)
                        activity.binding.payText.setTextColor(
                            ContextCompat.getColor(activity, R.color.success_dark)
                        )
                        activity.binding.pay.backgroundTintList =
                            ContextCompat.getColorStateList(activity, R.color.success_disable)
                        activity.binding.pay.setTextColor(ContextCompat.getColor(activity, R.color.success_dark))
                        activity.getString(R.string.order_status_completed)
                    }
                    "cancel" -> activity.getString(R.string.order_status_cancel)
                    "prepare" -> activity.getString(R.string.order_status_prepare)
                    "paid" -> activity.getString(R.string.order_status_paid)
                    "shipped" -> activity.getString(R.string.order_status_shipped)
                    else -> {
                        activity.binding.pay.isEnabled = true
                        activity.binding.pay.backgroundTintList =
                            ContextCompat.getColorStateList(activity, R.color.velvenex_red_main)
                        activity.binding.pay.setTextColor(ContextCompat.getColor(activity, R.color.nature_main))
                        activity.getString(R.string.order_status_default)
                    }
                }
                activity.binding.pay.text = statusText
                activity.binding.payText.text = statusText
                // The comparison is on the shown text, so only the default branch swaps the label
                // beside the button to order_payment; the button keeps the default status text.
                if (statusText == activity.getString(R.string.order_status_default)) {
                    activity.binding.payText.text = activity.getString(R.string.order_payment)
                }
                // The five known statuses set RESULT_OK with an empty Intent for the caller; any
                // other status leaves the result unchanged.
                when (order.status) {
                    "completed", "cancel", "prepare", "paid", "shipped" ->
                        activity.setResult(Activity.RESULT_OK, Intent())
                }
                // The address is only filled from the order when none is selected yet. A blank
                // AddressModel() on the order triggers a default-address fetch with loading shown,
                // while a null shipping gives null, which differs from AddressModel(), so
                // updateAddress(null) runs.
                if (activity.viewModel.selectedAddressId.isNullOrEmpty()) {
                    if (order.shipping?.address == AddressModel()) {
                        activity.showLoading()
                        activity.viewModel.getDefaultAddress()
                    } else {
                        activity.updateAddress(order.shipping?.address)
                    }
                }
            }
            2 -> {
                // The address may be null and is passed on unchecked.
                val model = t as AddressModel?
                activity.hideLoading()
                activity.updateAddress(model)
            }
            3 -> {
                val list = t as AddressResponseList
                activity.hideLoading()
                val data = list.data
                // Only a non-null empty list opens the add-address form (request 301, blank
                // address). A null list or a list with entries opens the picker, with the current
                // selection or "".
                if (data != null && data.isEmpty()) {
                    val intent = Intent(activity, AddressDetailActivity::class.java)
                    intent.putExtra("page_id", "page_add")
                    intent.putExtra("item", AddressModel())
                    activity.startActivityForResult(intent, 301)
                } else {
                    val intent = Intent(activity, SelectAddressActivity::class.java)
                    intent.putExtra("id", activity.viewModel.selectedAddressId ?: "")
                    activity.resultLauncher.launch(intent)
                }
            }
            4 -> {
                // A false result just hides loading, with no message.
                val result = t as Boolean
                activity.hideLoading()
                if (result) {
                    // A missing postId is sent as "" and a missing orderPrice as 0.0, so the
                    // revenue is tracked as 0.0 THB.
                    val orderId = activity.itemId.toString()
                    val postId = activity.order?.postId ?: ""
                    val price = activity.orderPrice ?: 0.0
                    val event = AdjustEvent(activity.getString(R.string.adjust_event_shopper_paid))
                    event.addCallbackParameter("custom_item", postId)
                    event.addCallbackParameter("custom_item_2", price.toString())
                    event.setOrderId(orderId)
                    event.setRevenue(price, "THB")
                    Adjust.trackEvent(event)
                    val intent = Intent(activity, PaymentActivity::class.java)
                    intent.putExtra("order_id", activity.itemId)
                    intent.putExtra("event_id", activity.order?.postId ?: "")
                    activity.startActivity(intent)
                    // Finishing here keeps the user from going back to this screen from
                    // PaymentActivity.
                    activity.finish()
                }
            }
            5 -> {
                val error = t as ErrorModel
                activity.hideLoading()
                activity.showError(error)
            }
            // This error branch is handled the same way as type 5.
            6 -> {
                val error = t as ErrorModel
                activity.hideLoading()
                activity.showError(error)
            }
            7 -> {
                val response = t as DiscountCodeResponse
                // The total is shown again whether or not the code can be used.
                activity.showTotalPrice()
                if (response.canUsed) {
                    activity.applyDiscount(response)
                    // On success the discount is applied first, then the confirmation dialog is
                    // shown under the tag check_discount_code.
                    InfoDialogFragment.create(
                        activity.getString(R.string.untitled_correct_fill),
                        response.message ?: "",
                        "",
                        R.color.success_main,
                        "",
                        2000L
                    ).show(activity.supportFragmentManager, "check_discount_code")
                } else {
                    activity.showError(response.message ?: "")
                }
            }
            else -> {
                // Here a usable code is applied, then the address is sent with the order.
                // selectedAddressId must be non-null by now, or `!!` throws. Loading stays on
                // during the send and is hidden only on failure.
                val response = t as DiscountCodeResponse
                if (response.canUsed) {
                    activity.applyDiscount(response)
                    activity.showLoading()
                    activity.checkViewModel.sendAddressWithOrder(activity.itemId, activity.viewModel.selectedAddressId!!)
                } else {
                    activity.hideLoading()
                    activity.showError(response.message ?: "")
                }
            }
        }
    }

}
