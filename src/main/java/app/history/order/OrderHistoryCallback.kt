/*
 * Handles what comes back to the order history fragment: swipe refreshes, LiveData updates and
 * results from launched activities. The fragment creates one instance per kind, and that fixed
 * kind picks which branch of onChanged or onActivityResult runs, so each instance expects one
 * payload type. Most branches hide the loading indicator that the action classes show before their
 * requests. State is shared through the fragment's view models and its adapter's order list, which
 * the branches read, replace or patch.
 */
package app.history.order

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.address.ui.ListDiffCallback
import app.base.BaseActivity
import app.dialog.InfoDialogFragment
import app.history.order.state.ConnectivityState
import app.history.order.state.LoadingState
import app.ui.widget.ViewUtils
import com.velvenex.android.R
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.chat.chatdetail.ChatDetailModel
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.model.history.HistoryOrderListResponse
import com.velvenex.android.model.history.OrderStatus
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity
import com.velvenex.android.module.payment.CheckBeforePaymentActivity
import com.velvenex.android.module.payment.PaymentActivity

/**
 * kind should be one of the companion constants; any value that no branch matches falls into the
 * else branch of each when.
 */
internal class OrderHistoryCallback(
    private val fragment: HistoryQuotationFragment,
    private val kind: Int,
) :
    SwipeRefreshLayout.OnRefreshListener, Observer<Any?>, ActivityResultCallback<ActivityResult> {

    /**
     * Every instance passes pull-to-refresh on to the fragment, whatever its kind.
     */
    override fun onRefresh() {
        fragment.refresh()
    }

    /**
     * Casts t to the type the kind implies, so an observer registered with the wrong kind fails
     * with a ClassCastException.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            KIND_ORDER_LIST -> {
                val data = t as HistoryOrderListResponse
                fragment.hideLoading()
                fragment.orderListResponse = data
                // Either replace the list or put the current orders in front of the loaded ones
                if (ConnectivityState.status(fragment.nextPage) == 0
                    && LoadingState.status(fragment.nextPage) == 0
                ) {
                    // On the replace path the response becomes the adapter's whole list, and a
                    // refresh of the recycler view is scheduled.
                    fragment.adapter!!.submitList(data.data!!)
                    ViewUtils.scheduleRecyclerRefresh(fragment.binding.recycleView)
                } else {
                    // On the append path, with 3 orders shown and 2 loaded, newItem becomes the 3
                    // old orders followed by the 2 new ones, 5 in all.
                    val newItem = data.data!!.toMutableList()
                    val oldItem = fragment.adapter!!.orders
                    newItem.addAll(0, oldItem)
                    // The diff is computed while adapter.orders still holds the old list, so it
                    // describes the change from what is on screen.
                    val diffResult =
                        DiffUtil.calculateDiff(ListDiffCallback(newItem, fragment.adapter!!.orders, 1))
                    // Copying each order makes the adapter's items separate objects from those in
                    // the response and the old list.
                    fragment.adapter!!.orders = ArrayList(newItem.map { it.copy() })
                    diffResult.dispatchUpdatesTo(fragment.adapter!!)
                }
                // This check runs after either path and uses the adapter's resulting count: zero
                // orders shows the empty view instead of the list.
                if (fragment.adapter!!.itemCount == 0) {
                    ViewUtils.show(fragment.binding.empty)
                    ViewUtils.hide(fragment.binding.recycleView)
                } else {
                    ViewUtils.hide(fragment.binding.empty)
                    ViewUtils.show(fragment.binding.recycleView)
                }
            }

            KIND_CHECK_STATUS -> {
                fragment.hideLoading()
                val orderStatus = t as OrderStatus
                // Only the two literal statuses get special handling; every other status shows a
                // dialog that links to the order detail.
                if (orderStatus.status == "quotation") {
                    // With genQrcode set, payment opens directly; otherwise the check screen is
                    // launched on detailLauncher with the id under item_id, or 0 when it is
                    // missing.
                    if (orderStatus.genQrcode) {
                        PaymentActivity.start(
                            fragment.requireContext(),
                            orderStatus.id ?: 0L,
                            orderStatus.post_id ?: ""
                        )
                    } else {
                        fragment.detailLauncher.launch(
                            Intent(fragment.requireContext(), CheckBeforePaymentActivity::class.java)
                                .putExtra("item_id", orderStatus.id ?: 0L), null
                        )
                    }
                } else if (orderStatus.status == "cancel") {
                    // A cancelled order gets an info dialog that has no button and closes itself
                    // after 2000 ms.
                    val infoDialogFragment = InfoDialogFragment.create(
                        icon = fragment.requireContext()
                            .getString(R.string.untitled_circle_outline),
                        title = orderStatus.status_message ?: "",
                        des = "",
                        autoDismissMillis = 2000
                    )
                    infoDialogFragment.show(
                        fragment.childFragmentManager,
                        "show_status_cancel"
                    )
                } else {
                    val infoDialogFragment = InfoDialogFragment.create(
                        icon = fragment.requireContext()
                            .getString(R.string.untitled_circle_outline),
                        title = orderStatus.status_message ?: "",
                        des = "",
                        centerButton = fragment.getString(R.string.see_order_status)
                    )
                    // The listener holds the dialog and the status, so its button can dismiss the
                    // dialog and open that order's detail.
                    infoDialogFragment.centerListener =
                        OpenOrderDetailAction(infoDialogFragment, orderStatus, fragment)
                    infoDialogFragment.show(
                        fragment.childFragmentManager,
                        "show_status"
                    )
                }
            }

            KIND_ON_LISTEN_ADDRESS_CHANGE -> {
                val order = t as HistoryOrder?
                fragment.hideLoading()
                // The success dialog shows even when the payload is null; only the adapter update
                // depends on it.
                val addressDialog = InfoDialogFragment.create(
                    icon = fragment.getString(R.string.untitled_correct_fill),
                    title = fragment.getString(R.string.edit_address_success),
                    des = "",
                    icoColor = R.color.success_main,
                    autoDismissMillis = 2000
                )
                addressDialog.show(fragment.childFragmentManager, "edit_address")
                order?.let {
                    // Patches the one changed order in the adapter instead of reloading the list;
                    // this is skipped when the adapter is null.
                    fragment.adapter?.updateOrder(it)
                }
            }

            // Both error kinds need the host activity to be a BaseActivity, or the cast throws.
            KIND_ON_LISTEN_ERROR -> {
                fragment.hideLoading()
                val error = t as ErrorModel
                (fragment.activity as BaseActivity).showError(error)
            }

            KIND_ON_LISTEN_SUCCESS -> {
                // t is ignored here: any success clears all three view model results, not only the
                // one that fired.
                fragment.hideLoading()
                // Each write reloads its tab and brings it to the front, so the received order
                // leaves the shipped tab and shows in the completed one.
                fragment.historyViewModel.paymentResult.value = null
                fragment.historyViewModel.statusResult.value = null
                fragment.historyViewModel.cancelResult.value = null
            }

            KIND_ON_UPDATE_CHAT_DATA -> {
                val response = t as ChatDetailModel
                fragment.hideLoading()
                // Opens the chat with the room id and the shopper's display name, falling back to
                // empty strings when the room or profile is missing.
                ChatDetailActivity.start(
                    fragment.requireContext(),
                    response.room?.roomId ?: "",
                    response.room?.profileShopper?.displayName ?: ""
                )
            }

            // Handled the same way as KIND_ON_LISTEN_ERROR.
            KIND_ON_CHAT_DATA_ERROR -> {
                fragment.hideLoading()
                val error = t as ErrorModel
                (fragment.activity as BaseActivity).showError(error)
            }

            // Each repurchase kind refreshes only when the fragment's pageType matches its tab;
            // otherwise it does nothing.
            KIND_ON_LISTEN_SHOW_PRODUCT_FOR_REPURCHASE -> {
                if (fragment.pageType == "page_shipped") {
                    fragment.refresh()
                }
            }

            KIND_ON_LISTEN_SHOW_PRODUCT_FOR_REPURCHASE_PURCHASED -> {
                if (fragment.pageType == "page_complete") {
                    fragment.refresh()
                }
            }

            KIND_ON_LISTEN_SHOW_PRODUCT_FOR_REPURCHASE_PENDING -> {
                if (fragment.pageType == "page_quotatio") {
                    fragment.refresh()
                }
            }

            KIND_ON_LISTEN_SHOW_PRODUCT_FOR_REPURCHASE_PAID -> {
                if (fragment.pageType == "page_paid") {
                    fragment.refresh()
                }
            }

            else -> {
                // This branch is reached by KIND_DEFAULT,
                // KIND_ON_LISTEN_SHOW_PRODUCT_FOR_REPURCHASE_PREPARE and any unmatched kind, and
                // it refreshes only on the prepare page.
                if (fragment.pageType == "page_PREPARE") {
                    fragment.refresh()
                }
            }
        }
    }

    /**
     * Every branch ignores results whose resultCode is not RESULT_OK.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            KIND_GET_ADDRESS -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val address =
                        activityResult.data?.getParcelableExtra<AddressModel?>("VALUE_KEY")
                    // Sends only when the picked address differs from the order's current one,
                    // which is the order ChangeAddressAction stored before launching.
                    if (fragment.orderViewModel.historyOrder?.shipping?.address != address) {
                        fragment.orderViewModel.historyOrder?.id?.let {
                            fragment.showLoading()
                            // A null picked address that still differs is sent with an empty id.
                            fragment.orderViewModel.sendAddressWithOrder(
                                it,
                                address?.id ?: ""
                            )
                        }
                    }
                }
            }

            KIND_DELETE_ADDRESS -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.historyViewModel.selectedAddress.value = null
                    fragment.historyViewModel.selectedOrder.value = null
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                // Accepts RESULT_OK with no data, or with a nonzero ID extra; a data intent whose
                // ID is 0 or absent is ignored.
                if (activityResult.resultCode == Activity.RESULT_OK && (activityResult.data == null || activityResult.data!!.getLongExtra(
                        "ID",
                        0L
                    ) != 0L)
                ) {
                    // With no data intent the id is 0, so only an order whose id is 0 would be
                    // marked.
                    val id = activityResult.data?.getLongExtra("ID", 0L) ?: 0L
                    // Works on copies, so setting isReviewed leaves the objects the adapter holds
                    // unchanged and submitList gets a separate list to compare.
                    val newOrderList =
                        ArrayList(fragment.adapter!!.orders.map { it.copy() })
                    val reviewedOrders = newOrderList.filter { it.id == id }
                    // Only the first order with that id is marked; if none matches, the copied
                    // list is still submitted unchanged.
                    if (reviewedOrders.isNotEmpty()) {
                        val item = reviewedOrders[0]
                        item.isReviewed = true
                    }
                    fragment.adapter!!.submitList(newOrderList)
                }
            }
        }
    }

    /**
     * The kind values are all distinct, from 0 to 14; 13 and 14 select onActivityResult branches,
     * and the others select onChanged branches.
     */
    companion object {
        const val KIND_GET_ADDRESS = 14
        const val KIND_DELETE_ADDRESS = 13
        const val KIND_ON_LISTEN_SUCCESS = 6
        const val KIND_ON_LISTEN_ERROR = 9
        const val KIND_ON_LISTEN_ADDRESS_CHANGE = 5
        const val KIND_ON_CHAT_DATA_ERROR = 8
        const val KIND_ON_UPDATE_CHAT_DATA = 7
        const val KIND_ORDER_LIST = 1
        const val KIND_CHECK_STATUS = 4
        const val KIND_DEFAULT = 0
        const val KIND_ON_LISTEN_SHOW_PRODUCT_FOR_REPURCHASE = 2
        const val KIND_ON_LISTEN_SHOW_PRODUCT_FOR_REPURCHASE_PURCHASED = 3
        const val KIND_ON_LISTEN_SHOW_PRODUCT_FOR_REPURCHASE_PENDING = 10
        const val KIND_ON_LISTEN_SHOW_PRODUCT_FOR_REPURCHASE_PAID = 11
        const val KIND_ON_LISTEN_SHOW_PRODUCT_FOR_REPURCHASE_PREPARE = 12
    }
}
