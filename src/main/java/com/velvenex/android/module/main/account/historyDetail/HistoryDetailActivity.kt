/*
 * Shows the detail of one past order: onCreate reads the order id from the launching intent,
 * builds the quotation list adapter and requests the order through OrderViewModel. Refresh, back,
 * seven LiveData observers and three result launchers are each handled by a HistoryDetailCallbacks
 * or action object that holds this activity and, for the callbacks, a distinct integer code. The
 * launchers are field initializers, so they are registered while the activity is constructed,
 * before it starts, as registerForActivityResult requires.
 */
package com.velvenex.android.module.main.account.historyDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import databinding.ActivityHistoryDetailBinding
import app.ui.widget.hide
import app.ui.widget.show
import historydetail.AddressListFragment
import historydetail.HistoryDetailBackAction
import app.historydetail.HistoryDetailCallbacks
import app.historydetail.OpenShopperChatAction
import app.historydetail.ReviewShopperAction
import app.historydetail.SelectAddressAction
import app.historydetail.ShippedConfirmAction
import app.historydetail.UpdateOrderAction
import app.history.order.HistoryQuotationAdapter
import app.viewmodel.ChatViewModel
import app.viewmodel.OrderViewModel
import app.order.getHistoryOrderDetail

class HistoryDetailActivity : BaseActivity() {
    /**
     * Holds 0 until onCreate reads the "id" extra; 0 is also what getLongExtra returns when the
     * extra is absent.
     */
    var orderId: Long = DEFAULT_VALUE.toLong()

    companion object {
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun start(context: Context, id: Long) { Intent(context, HistoryDetailActivity::class.java).apply { putExtra("id", id); context.startActivity(this) } }
    }

    val binding: ActivityHistoryDetailBinding by lazy { ActivityHistoryDetailBinding.inflate(layoutInflater) }
    /**
     * Created on first access, which happens in onCreate when the observers are attached.
     */
    val orderViewModel: OrderViewModel by lazy { ViewModelProvider(this, OrderViewModel.OrderViewModelFactory(application))[OrderViewModel::class.java] }
    // Stored under a fixed key so the same instance is reused from the activity's store
    val chatViewModel: ChatViewModel by lazy { ViewModelProvider(viewModelStore, ChatViewModel.ChatViewModelFactory(application))["HistoryShippedFragment", ChatViewModel::class.java] }
    /**
     * Each launcher hands its result to HistoryDetailCallbacks with its own code: 8, 9 or 10.
     */
    var firstLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HistoryDetailCallbacks(this, 8))
    var secondLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HistoryDetailCallbacks(this, 9))
    var thirdLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HistoryDetailCallbacks(this, 10))
    var adapter: HistoryQuotationAdapter? = null
    /**
     * Also stops the swipe-refresh spinner, so a pull-to-refresh ends once loading is hidden.
     */
    override fun hideLoading() { binding.loading.hide(); binding.swipeRefreshLayout.isRefreshing = false }

    override fun showLoading() { binding.loading.show() }

    /**
     * Shows loading before the request; the result reaches the orderDetail observer attached in
     * onCreate.
     */
    fun loadOrder() { showLoading(); orderViewModel.getHistoryOrderDetail(orderId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        orderId = intent.getLongExtra("id", 0)
        setContentView(binding.root)
        // Builds the adapter only while the field is still null; every click handler receives this
        // activity.
        adapter.run {
            if (this == null) {
                adapter = HistoryQuotationAdapter(mutableListOf()).apply {
                    onChatShopperClick = UpdateOrderAction(this@HistoryDetailActivity)
                    onPayClick = SelectAddressAction(this@HistoryDetailActivity)
                    onPrepareClick = OpenShopperChatAction(this@HistoryDetailActivity)
                    onCompleteClick = ShippedConfirmAction(this@HistoryDetailActivity)
                    onShippedClick = ReviewShopperAction(this@HistoryDetailActivity)
                    onReviewClick = AddressListFragment(this@HistoryDetailActivity)
                }
            }
        }
        binding.recycleView.adapter = adapter
        binding.toolbar.setOnBackButtonClickListener(HistoryDetailBackAction(this))
        binding.swipeRefreshLayout.setOnRefreshListener(HistoryDetailCallbacks(this, 0))
        // Each source gets this activity as lifecycle owner and its own code from 1 to 7, so
        // updates stop when the activity is destroyed.
        orderViewModel.repository.orderDetail.observe(this, HistoryDetailCallbacks(this, 1))
        orderViewModel.repository.orderStatus.observe(this, HistoryDetailCallbacks(this, 2))
        orderViewModel.repository.addressOrder.observe(this, HistoryDetailCallbacks(this, 3))
        orderViewModel.repository.shippedOrder.observe(this, HistoryDetailCallbacks(this, 4))
        chatViewModel.repository.createdRoom.observe(this, HistoryDetailCallbacks(this, 5))
        orderViewModel.repository.error.observe(this, HistoryDetailCallbacks(this, 6))
        chatViewModel.repository.errorMessage.observe(this, HistoryDetailCallbacks(this, 7))
        // The first fetch runs after every observer is attached.
        loadOrder()
    }
}
