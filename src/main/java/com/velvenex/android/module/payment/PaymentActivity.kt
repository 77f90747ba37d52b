/*
 * Shows the payment screen for one order. onCreate wires the toolbar and confirm button to action
 * objects, registers a PaymentResultObserver on each of five LiveData sources, and reads the order
 * and event ids from the launch Intent. It then shows the loading indicator and starts two loads:
 * the refer code for the event and the how-to-pay bank list. Results come back only through those
 * observers. When permission request 1003 is granted, the confirm click runs again. start() builds
 * the Intent with the two extras that onCreate reads.
 */
package com.velvenex.android.module.payment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.ClickDispatcher
import com.velvenex.android.model.order.howtopay.HowToPayItem
import databinding.ActivityPaymentBinding
import decoration.SpacingItemDecoration
import app.ui.widget.show
import app.payment.howtopay.HowToPayAdapter
import app.payment.PaymentBackPressAction
import app.payment.PaymentContactAction
import app.payment.PaymentResultObserver
import app.glide.DimenUtils
import app.viewmodel.DatabaseViewModel
import app.viewmodel.OrderViewModel
import app.viewmodel.ProfileSelectViewModel
import app.viewmodel.getReferCode
import app.order.fetchHowToPayBank
import kotlinx.coroutines.launch

class PaymentActivity : BaseActivity() {

    /**
     * Stays 0 until onCreate reads "order_id", and a missing extra also leaves it at 0.
     */
    var orderId = DEFAULT_VALUE.toLong()

    /**
     * Empty when "event_id" is absent, and it is passed to getReferCode as it is.
     */
    private var eventId: String = ""

    //region ViewModel
    val viewModel by lazy {
        // Resolved on first access, which is in onCreate; the factory hands it the application.
        ViewModelProvider(
            this,
            OrderViewModel.OrderViewModelFactory(application)
        )[OrderViewModel::class.java]
    }

    private val databaseViewModel by lazy {
        ViewModelProvider(
            this,
            DatabaseViewModel.DatabaseViewModelFactory(application)
        )[DatabaseViewModel::class.java]
    }

    val qrViewModel by lazy {
        ViewModelProvider(this)[ProfileSelectViewModel::class.java]
    }
    //endregion

    //region Private properties
    val binding by lazy {
        return@lazy ActivityPaymentBinding.inflate(layoutInflater)
    }

    /**
     * Nullable so onCreate builds it only if this instance has none yet.
     */
    var adapter: HowToPayAdapter? = null
    //endregion

    //region View lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)

        // The adapter starts with this empty list; items are not added here.
        var howToPayItemList = arrayListOf<HowToPayItem>()
        if (adapter == null) {
            adapter = HowToPayAdapter(howToPayItemList)
        }
        (binding.layoutPaymentStepTwo.recycleViewOrder as RecyclerView).adapter = adapter
        (binding.layoutPaymentStepTwo.recycleViewOrder as RecyclerView).addItemDecoration(
            SpacingItemDecoration(DimenUtils.dpToPx(16))
        )

        binding.toolbar.setOnBackButtonClickListener(PaymentBackPressAction(this))

        binding.toolbar.setOnToolbarRightClickListener(PaymentContactAction(this))

        binding.layoutPaymentStepOne.confirmMobile.setOnClickListener(ClickDispatcher(this))

        // observe live data
        databaseViewModel.repository.referCode.observe(this, PaymentResultObserver(this, 0))
        viewModel.repository.qrCodePayment.observe(this, PaymentResultObserver(this, 1))
        viewModel.repository.howToPayBanks.observe(this, PaymentResultObserver(this, 2))
        viewModel.repository.error.observe(this, PaymentResultObserver(this, 3))
        qrViewModel.uriEvent.observe(this, PaymentResultObserver(this, 4))

        // Read after the observers are registered and before either load starts, so getReferCode
        // receives the real event id.
        orderId = intent.getLongExtra("order_id", DEFAULT_VALUE.toLong())
        eventId = intent.getStringExtra("event_id") ?: ""
        binding.loading.show()
        // Only the refer-code lookup runs inside the view model's coroutine scope;
        // fetchHowToPayBank is called directly.
        databaseViewModel.scope.launch { databaseViewModel.getReferCode(eventId) }
        viewModel.fetchHowToPayBank()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1003 -> {
                // the result array is empty when the request was cancelled
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Replays the confirm tap so its handler runs again now that permission is
                    // granted.
                    binding.layoutPaymentStepOne.confirmMobile.performClick()
                }
            }
        }
    }
    //endregion

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Puts the same two keys that onCreate reads back.
         */
        fun start(context: Context, orderId: Long, eventId: String) {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("order_id", orderId)
            intent.putExtra("event_id", eventId)
            context.startActivity(intent)
        }
    }
}
