/*
 * Shows one history order with its review status. The order arrives either as a Parcelable intent
 * extra, which is shown at once, or as an id under the same key. With an id, a loading state is
 * shown and ShopperViewModel fetches the order, and the historyOrderLiveData and errorLiveData
 * observers handle the reply. The order field survives recreation through the saved instance
 * state, and a registered activity-result launcher reports back through the same callback class.
 */
package com.velvenex.android.module.main.account.history.review

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.velvenex.android.R
import com.velvenex.android.model.history.HistoryOrder
import app.base.BaseActivity
import ui.binding.ReviewDetailBinding
import app.ui.widget.hide
import app.ui.widget.show
import app.order.ui.OrderProductAdapter
import app.review.OpenShopperReviewAction
import app.review.ReviewDetailBackAction
import app.review.ReviewDetailCallback
import app.review.ShowReviewImagesAction
import app.viewmodel.ShopperViewModel

class ReviewDetailActivity : BaseActivity() {
    
    /**
     * Null until read from the intent or the saved state, and it is the value written back in
     * onSaveInstanceState.
     */
    var order: HistoryOrder? = null
    
    private val bindingDelegate = lazy {
        ReviewDetailBinding.inflate(layoutInflater)
    }
    
    private val viewModelDelegate = lazy {
        val application = this.application
        return@lazy ViewModelProvider(this, ShopperViewModel.ShopperViewModelFactory(application))[ShopperViewModel::class.java]
    }
    
    val binding: ReviewDetailBinding get() = bindingDelegate.value
    val viewModel: ShopperViewModel get() = viewModelDelegate.value
    
    /**
     * Registering in a property initializer runs during construction, before the activity starts,
     * as the activity-result API requires. Code 0 marks this source, and 1 and 2 mark the
     * observers below.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReviewDetailCallback(this, DEFAULT_STATE_CODE))
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        binding.toolbar.setOnBackButtonClickListener(ReviewDetailBackAction(this))
        binding.review.apply {
            setOnEditClickListener(OpenShopperReviewAction(this@ReviewDetailActivity))
            setOnImageClickListener(ShowReviewImagesAction(this@ReviewDetailActivity))
        }
        //   view model
        viewModel.apply {
            repository.historyOrderLiveData.observe(this@ReviewDetailActivity, ReviewDetailCallback(this@ReviewDetailActivity, DEFAULT_STATE_CODE + 1))
            repository.errorLiveData.observe(this@ReviewDetailActivity, ReviewDetailCallback(this@ReviewDetailActivity, DEFAULT_STATE_CODE + 2))
        }
        // init
        order = intent.getParcelableExtra(EXTRA_ORDER_ID)
        if (order != null) showOrder(order) else {
            showLoadingState()
            viewModel.getReviewOrder(intent.getLongExtra(EXTRA_ORDER_ID, DEFAULT_ORDER_ID))
        }
    }
    
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate and replaces the order read from the intent with the saved one.
        order = savedInstanceState.getParcelable(EXTRA_ORDER_ID)
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(EXTRA_ORDER_ID, order)
        super.onSaveInstanceState(outState)
    }
    
    fun showLoadingState() {
        binding.loading.show()
        binding.review.hide()
    }
    
    fun showOrder(order: HistoryOrder?) {
        // show content
        binding.apply {
            orderId.text = getString(R.string.order_id).format(order?.code)
            orderDate.text = order?.createdDate
            orderShopper.text = getString(R.string.order_shopper).format(order?.shopperName)
            orderEventName.text = order?.eventName
            // A null order or null items gives an empty product list.
            recycleViewProduct.adapter = OrderProductAdapter((order?.items ?: arrayListOf()).toList())
            // Only an explicit true counts as reviewed, so false or a null order gets the waiting
            // style.
            if (order?.isReviewed == true) {
                payText.backgroundTintList = ContextCompat.getColorStateList(this@ReviewDetailActivity, R.color.success_disable)
                payText.setTextColor(ContextCompat.getColor(this@ReviewDetailActivity, R.color.success_main))
                payText.text = getString(R.string.history_review_success)
            } else {
                payText.backgroundTintList = ContextCompat.getColorStateList(this@ReviewDetailActivity, R.color.warning_disable)
                payText.setTextColor(ContextCompat.getColor(this@ReviewDetailActivity, R.color.warning_dark))
                payText.text = getString(R.string.history_review_waiting)
            }
        }
    }
    
    companion object {
        
        internal const val EXTRA_ORDER_ID = "orderId"
        const val DEFAULT_ORDER_ID = 0L
        
        @JvmStatic
        private val DEFAULT_STATE_CODE = 0
    }
}
