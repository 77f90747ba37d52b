/*
 * Shows one of the user's coupons, taken from the intent's "item" extra, and connects the screen's
 * actions to helper objects. onCreate reads the extras and fills the coupon view. It can schedule
 * an image save one second later, and it enables submit only when the coupon has a shop URL. It
 * then attaches the back, submit and uriEvent handlers. A granted result for request code 1003
 * schedules the same delayed AutoSaveImageRunnable again.
 */
package com.velvenex.android.module.main.coupon.mycoupon.online

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.AutoSaveImageRunnable
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.base.ClickDispatcher
import app.viewmodel.ProfileSelectViewModel
import com.velvenex.android.model.coupon.MyCouponModel
import com.velvenex.android.ui.binding.ActivityMyCouponDetailOnlineBinding
import coupon.CouponBackPressAction
import app.dispatch.LiveDataObserver

class MyCouponDetailOnlineActivity : BaseActivity() {

    /**
     * Inflated on first access, which setContentView forces in onCreate, so every later use shares
     * that one binding.
     */
    val binding : ActivityMyCouponDetailOnlineBinding by lazy {
        ActivityMyCouponDetailOnlineBinding.inflate(layoutInflater)
    }
    val viewModel: ProfileSelectViewModel by lazy {
        ViewModelProvider(this).get(ProfileSelectViewModel::class.java)
    }
    lateinit var model : MyCouponModel

    companion object{
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)

        // A missing "item" extra falls back to a default MyCouponModel, so the lateinit field is
        // always assigned before it is read.
        model = intent.getParcelableExtra("item")?:MyCouponModel()

        binding.myCouponView.setMyCoupon(model)

        // When "aut_save_img" is absent or false nothing is scheduled; when true, the runnable
        // runs on the main thread about 1000 ms after onCreate.
        val autoSave = intent.getBooleanExtra("aut_save_img",false)
        if (autoSave){
            val h = Handler(Looper.getMainLooper())
            h.postDelayed(AutoSaveImageRunnable(this),1000)
        }

        // A null coupon, a null shop_url or an empty string each disable the button; only a
        // non-empty URL enables it.
        binding.submit.isEnabled = !model.coupon?.shop_url.isNullOrEmpty()

        binding.toolbar.setOnBackButtonClickListener(
            CouponBackPressAction(
                this,
            )
        )
        binding.submit.setOnClickListener(
            ClickDispatcher(
                this
            )
        )


        // Observation is bound to this activity's lifecycle, so LiveDataObserver only receives
        // uriEvent values while the activity is at least started.
        viewModel.uriEvent.observe(this, LiveDataObserver(this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retry saving the image once the permission has been granted
        if (requestCode == 1003 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // Uses the same one-second delay as onCreate; only the first grant result is checked.
            Handler(Looper.getMainLooper()).postDelayed(
                AutoSaveImageRunnable(
                    this,
                ),1000)
        }
    }
}
