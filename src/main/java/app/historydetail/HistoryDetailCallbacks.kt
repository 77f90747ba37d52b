/*
 * Routes events for HistoryDetailActivity back into it: one class acts as a swipe-refresh
 * listener, a lifecycle Observer and an activity-result callback, and requestCode selects the
 * branch each call takes. onChanged casts value to the type its code expects (HistoryOrder,
 * OrderStatus, ChatDetailModel, ErrorModel), so wiring an instance to a source of another type
 * throws ClassCastException. Every onChanged branch calls hideLoading. Results reload the order,
 * mark a reviewed order, or send a changed shipping address.
 */
package app.historydetail

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.InfoDialogFragment
import com.velvenex.android.R
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.chat.chatdetail.ChatDetailModel
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.model.history.OrderStatus
import com.velvenex.android.module.main.account.historyDetail.HistoryDetailActivity
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity
import com.velvenex.android.module.payment.CheckBeforePaymentActivity
import com.velvenex.android.module.payment.PaymentActivity

/**
 * Codes not listed here reach both else branches; onActivityResult handles only PROCESS_CODE and
 * REVIEW_CODE, sending every other code to the address branch.
 */
private const val SUCCESS_CANCEL_CODE = 1
private const val PRICE_CHECK_CALL = 2
private const val EDIT_DONE = 3
private const val VALUE_CALL = 4
private const val CHAT_DETAIL_CALL = 5
private const val REVIEW_CODE = 8
private const val PROCESS_CODE = 9

/**
 * Holds only the activity and requestCode; the REVIEW_CODE result path uses adapter!!, so the
 * adapter must exist before such a result arrives.
 */
class HistoryDetailCallbacks(
    private val activity: HistoryDetailActivity,
    private val requestCode: Int
) : SwipeRefreshLayout.OnRefreshListener,
    Observer<Any>,
    ActivityResultCallback<ActivityResult> {

    override fun onRefresh() {
        activity.loadOrder()
    }

    override fun onActivityResult(result: ActivityResult) {
        when (requestCode) {
            PROCESS_CODE -> {
                // A cancelled result leaves the shown order as it is.
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.loadOrder()
                }
            }

            REVIEW_CODE -> {
                // Needs RESULT_OK and a non-zero ID extra; a missing intent or extra reads as 0
                // and is ignored, which also makes the !! below hold.
                if (result.resultCode == Activity.RESULT_OK &&
                    (result.data?.getLongExtra("ID", 0L) ?: 0L) != 0L
                ) {
                    val reviewedId = result.data!!.getLongExtra("ID", 0L)
                    val current = activity.adapter!!.orders
                    // Copies each order so the list the adapter already holds is not mutated
                    // before the new list is submitted.
                    val updated = ArrayList(current.map { it.copy() })
                    // Chỉ đánh dấu đơn đầu tiên khớp id là đã review
                    val matched = updated.filter { it.id == reviewedId }
                    // If two orders share id 42, only the first copy is flagged; with no match the
                    // unchanged copies are still submitted.
                    if (matched.isNotEmpty()) matched[0].isReviewed = true
                    activity.adapter!!.submitList(updated)
                }
            }

            else -> {
                // The result is read as an AddressModel stored under VALUE_KEY.
                if (result.resultCode == Activity.RESULT_OK) {
                    val returnedAddress = result.data?.getParcelableExtra<AddressModel>("VALUE_KEY")
                    val oldAddress = activity.orderViewModel.historyOrder?.shipping?.address
                    // Compared with equals; a null result against an existing address counts as a
                    // change and sends an empty address id.
                    if (oldAddress != returnedAddress) {
                        val orderId = activity.orderViewModel.historyOrder?.id
                        // With no historyOrder set on orderViewModel, nothing is sent and no
                        // loading appears.
                        if (orderId != null) {
                            activity.showLoading()
                            activity.orderViewModel.sendAddressWithOrder(
                                orderId,
                                returnedAddress?.id.orEmpty()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onChanged(value: Any) {
        when (requestCode) {
            SUCCESS_CANCEL_CODE -> {
                // Replaces the adapter's whole list with this one order.
                val order = value as HistoryOrder
                activity.hideLoading()
                activity.adapter?.submitList(mutableListOf(order))
            }

            PRICE_CHECK_CALL -> {
                activity.hideLoading()
                val status = value as OrderStatus
                when {
                    // Case order matters: a quotation with genQrcode opens PaymentActivity, one
                    // without it opens CheckBeforePaymentActivity for a result, cancel shows a
                    // notice with autoDismissMillis 2000, and any other status offers a button
                    // that dismisses and reloads. A null id is sent as 0.
                    status.status == "quotation" && status.genQrcode -> {
                        val intent = Intent(activity, PaymentActivity::class.java)
                        intent.putExtra("order_id", status.id ?: 0L)
                        intent.putExtra("event_id", status.post_id.orEmpty())
                        activity.startActivity(intent)
                    }

                    status.status == "quotation" -> {
                        val intent = Intent(activity, CheckBeforePaymentActivity::class.java)
                        intent.putExtra("item_id", status.id ?: 0L)
                        activity.secondLauncher.launch(intent)
                    }

                    status.status == "cancel" -> {
                        InfoDialogFragment.create(
                            icon = activity.getString(R.string.untitled_circle_outline),
                            title = status.status_message.orEmpty(),
                            des = "",
                            autoDismissMillis = 2000
                        ).show(activity.supportFragmentManager, "show_status_cancel")
                    }

                    else -> {
                        val statusDialog = InfoDialogFragment.create(
                            icon = activity.getString(R.string.untitled_circle_outline),
                            title = status.status_message.orEmpty(),
                            des = "",
                            centerButton = activity.getString(R.string.see_order_status)
                        )
                        statusDialog.centerListener = {
                            statusDialog.dismiss()
                            activity.loadOrder()
                        }
                        statusDialog.show(activity.supportFragmentManager, "show_status")
                    }
                }
            }

            CHAT_DETAIL_CALL -> {
                activity.hideLoading()
                val chatModel = value as ChatDetailModel
                // Room id and shopper name fall back to empty strings when the room or profile is
                // null.
                Intent(activity, ChatDetailActivity::class.java).apply {
                    putExtra("room_id", chatModel.room?.roomId.orEmpty())
                    putExtra(
                        "shopper_name",
                        chatModel.room?.profileShopper?.displayName.orEmpty()
                    )
                }.also { activity.startActivity(it) }
            }

            EDIT_DONE -> {
                // The value may be null; the success dialog shows either way, but the adapter
                // changes only when an order arrives.
                val order = value as HistoryOrder?
                activity.hideLoading()
                InfoDialogFragment.create(
                    icon = activity.getString(R.string.untitled_correct_fill),
                    title = activity.getString(R.string.edit_address_success),
                    des = "",
                    icoColor = R.color.success_main,
                    autoDismissMillis = 2000
                ).show(activity.supportFragmentManager, "edit_address")
                if (order != null) {
                    activity.adapter?.updateOrder(order)
                }
            }

            VALUE_CALL -> {
                activity.hideLoading()
                activity.loadOrder()
            }

            else -> {
                activity.hideLoading()
                // Any other code takes value as an ErrorModel for the activity's error display.
                activity.showError(value as ErrorModel)
            }
        }
    }
}
