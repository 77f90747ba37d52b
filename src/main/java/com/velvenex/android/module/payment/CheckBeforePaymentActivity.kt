/*
 * Shows an order's quotation before payment and lets the user pick and confirm a delivery address,
 * apply a discount code and go on to pay. onCreate inflates the layout into a PaymentStateView,
 * attaches click handlers, and observes the two view models' repositories. It then requests the
 * quotation for the intent's item id. Each handler and observer is a CheckBeforePaymentCallback or
 * CheckBeforePaymentClickListener built with this activity and an integer that picks its case.
 * Those objects write back through the public fields and through updateAddress, updatePrice,
 * applyDiscount, showError and setConfirmEnabled.
 */
package com.velvenex.android.module.payment

import app.order.ui.OrderProductAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.payment.CheckBeforePaymentCallback
import app.payment.CheckBeforePaymentClickListener
import app.payment.CheckBeforePaymentFinishAction
import app.payment.DiscountCodeInputAction
import app.payment.PaymentConfirmClickAction
import com.velvenex.android.R
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.model.order.discountCode.DiscountCodeResponse
import com.velvenex.android.model.payment.PriceWidgetModel
import ui.binding.PaymentStateView
import app.dialog.InfoDialogFragment
import app.glide.dpToPx
import utils.ShareUtils
import setup.SetupHelper
import decoration.SpacingItemDecoration
import app.viewmodel.AddressViewModel
import app.viewmodel.OrderViewModel
import app.order.fetchQuotationOrder
import com.velvenex.android.utility.customview.view.CustomEditText
import app.ui.widget.ViewUtils

class CheckBeforePaymentActivity : BaseActivity() {
    /**
     * Built on first access: the layout is inflated with no parent, then every required view is
     * looked up by id. The first read is normally setContentView in onCreate, so other members
     * that touch binding must not run before then.
     */
    val binding: PaymentStateView by lazy {
        val layout = layoutInflater.inflate(R.layout.activity_check_before_payment, null, false)
        // Fails the same way a generated view binding does when a view is missing
        fun <T : View> findRequired(id: Int): T = layout.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(id))
        PaymentStateView(
            layout as ConstraintLayout,
            findRequired(R.id.address),
            findRequired(R.id.address_title),
            findRequired(R.id.card_address),
            findRequired(R.id.card_address_empty),
            findRequired(R.id.confirm_address),
            findRequired(R.id.discount_widget),
            findRequired(R.id.discount_widget_line),
            findRequired(R.id.layout_address),
            findRequired(R.id.layout_bottom),
            findRequired(R.id.layout_change_address),
            findRequired(R.id.layout_price),
            findRequired(R.id.layout_text),
            findRequired(R.id.line_gap),
            findRequired(R.id.line_mobile),
            findRequired(R.id.loading),
            findRequired(R.id.loading_price),
            findRequired(R.id.mobile),
            findRequired(R.id.name),
            findRequired(R.id.name_address),
            findRequired(R.id.order_date),
            findRequired(R.id.order_event_name),
            findRequired(R.id.order_id),
            findRequired(R.id.order_shopper),
            findRequired(R.id.order_shopper_line),
            findRequired(R.id.pay),
            findRequired(R.id.pay_text),
            findRequired(R.id.price_title),
            findRequired(R.id.price_widget),
            findRequired(R.id.recycle_view_product),
            findRequired(R.id.toolbar),
            findRequired(R.id.total_price),
            findRequired(R.id.total_price_text)
        )
    }
    /**
     * Obtained under the default key with a factory that receives the application.
     */
    val checkViewModel by lazy {
        ViewModelProvider(this, OrderViewModel.OrderViewModelFactory(application)).get(OrderViewModel::class.java)
    }
    /**
     * Stored under this class's simple name instead of the default key, so it is a different
     * instance from any AddressViewModel kept under the default key in the same store.
     */
    val viewModel by lazy {
        ViewModelProvider(this, AddressViewModel.AddressViewModelFactory(application)).get(javaClass.simpleName, AddressViewModel::class.java)
    }
    /**
     * Read from the "item_id" extra in onCreate; it stays 0 when the extra is absent.
     */
    var itemId: Long = 0
    var order: HistoryOrder? = null
    var adapter: OrderProductAdapter? = null
    /**
     * Remembers the confirm-button state so onResume can restyle the button to match.
     */
    var confirmed = false
    var address: AddressModel? = null
    /**
     * Holds the last price shown by updatePrice, which is the discounted price after applyDiscount
     * and the stored order's price after showError.
     */
    var orderPrice: Double? = null
    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it is started, as the Activity Result API requires.
     */
    var resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CheckBeforePaymentCallback(this, 0))
    /**
     * Ending the load also swaps the price spinner for the total text.
     */
    override fun hideLoading() {
        ViewUtils.hide(binding.loading)
        showTotalPrice()
    }
    override fun showLoading(){
        ViewUtils.show(binding.loading)
    }
    fun applyDiscount(discountCodeResponse: DiscountCodeResponse) {
        binding.discountWidget.setSuccessStyle()
        // Prices a copy; the stored order is left unchanged
        val discountedOrder = order?.copy()
        // When order is null the copy is null too, so only the widget's success style changes and
        // the price stays as it was.
        discountedOrder?.orderPrice = discountCodeResponse.orderPrice
        discountedOrder?.discount_code = discountCodeResponse.discount_code
        discountedOrder?.let { updatePrice(it) }
    }

    /**
     * Undoes a failed discount: resets the widget style, clears the code field and shows the
     * stored, undiscounted order's price again, then shows a dialog that closes itself after 2000
     * ms.
     */
    fun showError(error: String) {
        binding.discountWidget.applyGrayStyle()
        (binding.discountWidget.binding.edit as CustomEditText).setText("")
        this.order?.let { updatePrice(it) }
        InfoDialogFragment.create(
            icon = getString(R.string.untitled_wrong_fill),
            title = error,
            centerButton = "",
            autoDismissMillis = 2000L,
        )
            .show(supportFragmentManager, "tag_error")
    }

    /**
     * Both cards are hidden first so that exactly one of them is visible when the method returns.
     */
    fun updateAddress(address: AddressModel?) {
        this.address = address
        ViewUtils.hide(binding.cardAddressEmpty)
        ViewUtils.hide(binding.cardAddress)
        // The id field wins; _id is used only when id is null or empty. For example, id "" with
        // _id "a1" selects "a1".
        viewModel.selectedAddressId =
            if (address?.id.isNullOrEmpty()) address?._id else address?.id
        // A null address, or one whose chosen id is null or empty, falls through to the
        // empty-address card.
        if (address != null && viewModel.selectedAddressId?.isNotEmpty() == true) {
            ViewUtils.show(binding.cardAddress)
            binding.nameAddress.setText(address.addressName)
            binding.name.setText(address.receiverName)
            binding.address.setText("${address.address} ${address.subDistrict} ${address.district} ${address.province} ${address.postalCode}")
            binding.mobile.text = getString(R.string.mobile).format(address.tel)
        } else {
            ViewUtils.show(binding.cardAddressEmpty)
        }
    }

    fun showTotalPrice() {
        ViewUtils.show(binding.totalPrice)
        ViewUtils.hide(binding.loadingPrice)
    }

    /**
     * Fills the breakdown widget and the total text from the given order and records its price in
     * orderPrice; it does not replace the stored order.
     */
    fun updatePrice(order: HistoryOrder) {
        binding.priceWidget.setPrice(
            PriceWidgetModel(
                totalProductPrice = order.totalProductPrice,
                totalCarryDeliveryPrice = order.totalCarryDeliveryCharge,
                discount = order.discount,
                discount_code = order.discount_code
            )
        )
        this.orderPrice = order.orderPrice
        binding.totalPrice.text =
            getString(R.string.baht_text).format(ShareUtils.formatNumber(order.orderPrice.toString()))
    }
    /**
     * true marks the address as confirmed: the button is disabled so it can't be pressed again and
     * it shows the confirmed label. false re-enables it with wider padding and red text.
     */
    fun setConfirmEnabled(enabled: Boolean) {
        if (enabled) {
            confirmed = true
            binding.confirmAddress.isEnabled = false
            binding.confirmAddress.setBackgroundCustom(R.drawable.bg_button_enable_no_gradient)
            binding.confirmAddress.setCustomTextStart(getString(R.string.untitled_option_correct))
            binding.confirmAddress.setPaddingCustomHorizontal(16f.dpToPx())
            binding.confirmAddress.setCustomTextColor(ContextCompat.getColor(this, R.color.nature_main))
        } else {
            confirmed = false
            binding.confirmAddress.isEnabled = true
            binding.confirmAddress.setBackgroundCustom(R.drawable.bg_button_enable_no_gradient_2)
            binding.confirmAddress.setCustomTextStart("")
            binding.confirmAddress.setPaddingCustomHorizontal(24f.dpToPx())
            binding.confirmAddress.setCustomTextColor(ContextCompat.getColor(this, R.color.velvenex_red_main))
        }
    }

    /**
     * Only request code 301 with RESULT_OK is handled. The "VALUE_KEY" parcelable becomes the
     * address, and a missing extra or null data passes null, which shows the empty-address card.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 301 && resultCode == RESULT_OK) {
            updateAddress(data?.getParcelableExtra("VALUE_KEY"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()
        setContentView(binding.root)
        SetupHelper(this, binding.root)
        // An adapter that is already set is kept; otherwise the list starts empty.
        if (adapter == null) adapter = OrderProductAdapter(mutableListOf())
        binding.recycleViewProduct.adapter = adapter
        binding.recycleViewProduct.addItemDecoration(SpacingItemDecoration(1.dpToPx()))
        // The integers passed to CheckBeforePaymentClickListener and CheckBeforePaymentCallback
        // select which case each instance handles, so each must stay paired with its view or
        // LiveData.
        binding.toolbar.setOnToolbarRightClickListener(CheckBeforePaymentFinishAction(this))
        ViewUtils.setClickAction(binding.confirmAddress, PaymentConfirmClickAction(this))
        binding.layoutAddress.setOnClickListener(CheckBeforePaymentClickListener(this, 0))
        binding.cardAddressEmpty.setOnClickListener(CheckBeforePaymentClickListener(this, 1))
        binding.pay.setOnClickListener(CheckBeforePaymentClickListener(this, 2))
        binding.discountWidget.setOnUseCodeClickListener(DiscountCodeInputAction(this))
        // Observers are bound to this activity's lifecycle, so they only receive values while it
        // is at least started.
        checkViewModel.repository.quotation.observe(this, CheckBeforePaymentCallback(this, 1))
        viewModel.repository.defaultAddress.observe(this, CheckBeforePaymentCallback(this, 2))
        viewModel.repository.addressList.observe(this, CheckBeforePaymentCallback(this, 3))
        checkViewModel.repository.addressSent.observe(this, CheckBeforePaymentCallback(this, 4))
        checkViewModel.repository.error.observe(this, CheckBeforePaymentCallback(this, 5))
        viewModel.repository.errorEvents.observe(this, CheckBeforePaymentCallback(this, 6))
        checkViewModel.repository.discountCode.observe(this, CheckBeforePaymentCallback(this, 7))
        checkViewModel.repository.discountCodeResult.observe(this, CheckBeforePaymentCallback(this, 8))
        // The id is read before the quotation request that needs it.
        itemId = intent.getLongExtra("item_id", 0L)
        // The loading view stays visible until hideLoading runs.
        showLoading()
        checkViewModel.fetchQuotationOrder(itemId)

    }

    override fun onResume() {
        super.onResume()
        // Reapplies the confirm-button style from the saved flag.
        setConfirmEnabled(confirmed)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
