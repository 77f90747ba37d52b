/*
 * Displays a payment QR code for a coupon order and tracks whether it has been paid. onCreate
 * reads the order response from "item" and loads its qrcode_url image with Glide, showing a
 * spinner placeholder and an error image. It also wires the toolbar and save button and observes
 * the status and error data with GalvaNiaQrObserver. Each onResume shows the loading view and
 * calls fetchQrStatus for the order id, so the status is checked again on every return to the
 * screen. showSaveSuccess shows a timed info dialog, and a granted result for request code 1003
 * repeats the save button click.
 */
package com.velvenex.android.module.main.coupon.payment

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.base.BaseActivity
import app.base.ClickDispatcher
import app.dialog.InfoDialogFragment
import app.glide.GlideApp
import app.ui.widget.show
import app.coupon.fetchQrStatus
import app.viewmodel.CouponViewModel
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.model.coupon.buy.qr.CouponBuyQrResponse
import com.velvenex.android.ui.binding.ActivityGalvaNiaQrBinding
import galvania.GalvaNiaQrObserver
import galvania.PaymentSheetOpener
import galvania.QrBackHandler

class GalvaNiaQrActivity : BaseActivity() {

    /**
     * Assigned in onCreate and read in every onResume; the activity lifecycle runs onCreate first,
     * so it is set in time.
     */
    lateinit var model : CouponBuyQrResponse
    val binding : ActivityGalvaNiaQrBinding by lazy{
        ActivityGalvaNiaQrBinding.inflate(layoutInflater)
    }
    private val viewModel: CouponViewModel by lazy {
        ViewModelProvider(this, CouponViewModel.Factory(application)).get(
            CouponViewModel::class.java
        )
    }

    companion object{
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        clearLightStatusBar()

        model = intent.getParcelableExtra("item")?: CouponBuyQrResponse()

        // A null qrcode_url is replaced with an empty string so load always gets a non-null
        // argument.
        val url = model.qrcode_url?:""
        // Only builds the request; nothing loads until into is called below, and centerInside fits
        // the image inside the view without cropping.
        val loader = GlideApp.with(this)
            .asDrawable()
            .load(url)
            .centerInside()

        // Progress indicator shown while the QR image is loading
        val spinner = CircularProgressDrawable(AppContext.context)
        // Ring thickness and radius in pixels, colored with velvenex_red_main from the application
        // context held by AppContext.
        spinner.strokeWidth = 5f
        spinner.centerRadius = 30f
        spinner.setColorSchemeColors(ContextCompat.getColor(AppContext.context, R.color
            .velvenex_red_main
        ))


        // The spinner shows while the request runs, and img_load_error replaces it if the load
        // fails.
        loader.placeholder(spinner).error(R.drawable.img_load_error).into(binding.layoutQr.qrImage)

        binding.toolbar.run {
            setOnBackButtonClickListener(
                QrBackHandler(this@GalvaNiaQrActivity)
            )
            setOnToolbarRightClickListener(PaymentSheetOpener(this@GalvaNiaQrActivity))
        }

        binding.layoutQr.saveButton.setOnClickListener(
            ClickDispatcher(this)
        )

        // The two observers differ only in their second argument: 0 on the status results, 1 on
        // the errors.
        viewModel.repository.buyQrStatusResultData.observe(this, GalvaNiaQrObserver(this, 0))
        viewModel.repository.errorData.observe(this, GalvaNiaQrObserver(this, 1))
    }


    override fun onResume() {
        super.onResume()
        binding.loading.show()
        // Refresh the payment status of the order whenever the screen comes back
        viewModel.fetchQrStatus(model.order_id?:0L)

    }

    /**
     * Title and message come from string resources, while the two empty strings and 2000 pass
     * straight to InfoDialogFragment.create; "save_image" is the fragment tag.
     */
    fun showSaveSuccess() {
        InfoDialogFragment.create(
            getString(R.string.untitled_correct_fill),
            getString(R.string.save_image_success),
            "",
            R.color.success_main,
            "",
            2000
        ).show(supportFragmentManager, "save_image")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retry saving the image once the permission has been granted
        if (requestCode == 1003 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Taps the save button in code, so the ClickDispatcher attached in onCreate
                // handles the save again.
                binding.layoutQr.saveButton.performClick()
        }
    }
}
