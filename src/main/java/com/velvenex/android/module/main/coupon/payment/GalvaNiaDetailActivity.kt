/*
 * Shows an order summary for buying a coupon and watches for the purchase outcome. onCreate reads
 * the quantity ("num") and coupon ("item") from the intent. It hands back and payment-method
 * clicks to helper objects and registers observers on three repository LiveData sources. The
 * summary texts are computed once, from the model price and the quantity. hideLoading is
 * overridden so the base class hides this screen's own loading view.
 */
package com.velvenex.android.module.main.coupon.payment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.ui.widget.hide
import app.viewmodel.CouponViewModel
import com.velvenex.android.R
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.ui.binding.ActivityGalvaNiaDetailBinding
import galvania.GalvaNiaObserver
import galvania.DetailBackHandler
import galvania.PaymentMethodHandler
import utils.ShareUtils

class GalvaNiaDetailActivity : BaseActivity() {

    /**
     * Defaults to 0 when the "num" extra is missing, which makes the quantity read x0 and the
     * total 0.
     */
    var orderNum: Long = 0
    lateinit var model: CouponModel
    val binding: ActivityGalvaNiaDetailBinding by lazy {
        ActivityGalvaNiaDetailBinding.inflate(layoutInflater)
    }

    /**
     * Built through CouponViewModel.Factory with the application, and ViewModelProvider keeps the
     * same instance for this activity across configuration changes.
     */
    val viewModel: CouponViewModel by lazy {
        ViewModelProvider(this, CouponViewModel.Factory(application)).get(
            CouponViewModel::class.java
        )
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Any base-class call to hideLoading lands here and hides binding.loading.
     */
    override fun hideLoading() {
        binding.loading.hide()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        orderNum = intent.getLongExtra("num", 0)
        // A missing extra falls back to a default CouponModel, so model is set before the summary
        // reads it.
        model =
            intent.getParcelableExtra("item") ?: CouponModel()
        setContentView(binding.root)


        binding.toolbar.run {
            setOnBackButtonClickListener(
                DetailBackHandler(
                    this@GalvaNiaDetailActivity
                )
            )
        }

        binding.payment.run {
            setOnItemClickListener(
                PaymentMethodHandler(this@GalvaNiaDetailActivity)
            )
        }

        viewModel.run {
            // The second GalvaNiaObserver argument tells the three outcomes apart: 0 paid, 1
            // pending, 2 error.
            repository.buyResultData.observe(
                this@GalvaNiaDetailActivity,
                GalvaNiaObserver(this@GalvaNiaDetailActivity, 0)
            )
            repository.buyQrResultData.observe(
                this@GalvaNiaDetailActivity,
                GalvaNiaObserver(this@GalvaNiaDetailActivity, 1)
            )
            repository.errorData.observe(
                this@GalvaNiaDetailActivity,
                GalvaNiaObserver(this@GalvaNiaDetailActivity, 2)
            )
        }


        binding.paymentDetail.run {
            binding.run {
                orderName.text = context.getString(R.string.payment_detail_order_name)
                    .format(model.name)
                // The price is formatted from its string form, while the total below treats a null
                // price as 0.0.
                price.text = ShareUtils.formatNumber(model.price.toString())
                quantity.text = "x${ShareUtils.formatNumber(orderNum.toString())}"
                // Example: orderNum 3 and price 50.0 give 3 * 50.0 = 150.0. Its string "150.0"
                // goes through formatNumber and is then inserted into the baht format string.
                total.text = context.getString(R.string.baht)
                    .format(ShareUtils.formatNumber((orderNum * (model.price ?: 0.0)).toString()))
            }
        }

    }
}
