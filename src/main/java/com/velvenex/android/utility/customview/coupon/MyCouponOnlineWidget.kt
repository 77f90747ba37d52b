/*
 * Shows one of the member's coupons: brand logo, name, price, and the same code as a QR image, a
 * barcode and text, with an overlay marking it used or expired. setMyCoupon is the entry point; it
 * stores the model, fills every view, then sets the overlay and whether the code area can be
 * clicked. A used code stays open for a short window, timed by a CountDownTimer whose finish calls
 * markUsed. Saving stores the coupon and time_used in CouponCodeWidget.SavedState, and restoring
 * replays setMyCoupon so views and timer are rebuilt.
 */
package com.velvenex.android.utility.customview.coupon

import ads.ActionClickListener
import android.content.Context
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.model.coupon.MyCouponModel
import databinding.WidgetMyCouponOnlineBinding
import app.ui.widget.hide
import app.ui.widget.show
import app.glide.DimenUtils
import java.util.Date
import app.base.SessionState
import utils.ShareUtils

class MyCouponOnlineWidget(context: Context, attributeSet: AttributeSet?) : LinearLayoutCompat(context, attributeSet) {
    private val binding = WidgetMyCouponOnlineBinding.inflate(LayoutInflater.from(context), this, true)
    companion object {
        const val DEFAULT_STATE = 0
    }
    /**
     * The one live countdown; it is replaced, not added to, when a coupon is bound again.
     */
    var timer: CountDownTimer?=null
    /**
     * Only carried through save and restore; -1 until a restored state sets it.
     */
    var time_used = -1L
    /**
     * Last formatted "minutes : seconds" value from the countdown; stays empty until the first
     * tick.
     */
    var timerText = ""
    private var myCoupon : MyCouponModel? = null

    private fun setCountdown(milliSeconds: Long) {
        // Ticks once a second, but only timerText is updated; nothing on screen is redrawn from
        // here. A timer from an earlier coupon is cancelled first.
        timer?.cancel()
        timer = object : CountDownTimer(milliSeconds, 1_000) {
            override fun onFinish() {
                markUsed()
            }

            // Example: 125400 ms left gives 125 whole seconds, so minutes 2 and second 5, each
            // padded to two digits.
            override fun onTick(millisUntilFinished: Long) {
                val millisecond = millisUntilFinished / 1000
                val minutes = millisecond / 60
                val second = (millisecond % 60)
                timerText = "${ShareUtils.padNumber(minutes, 2)} : ${ShareUtils.padNumber(second,2)}"
            }
        }
        timer?.start()
    }

    /**
     * A saleType of 0 always shows a formatted zero; any other value shows the model's price.
     */
    private fun setLayoutPrice(couponModel: CouponModel) {
        when (couponModel.saleType) {
            0 -> {
                binding.layoutDetailWidget.detailPrice.text = ShareUtils.formatNumber("0")
            }
            else -> {
                binding.layoutDetailWidget.detailPrice.text = ShareUtils.formatNumber(couponModel.price.toString())
            }
        }
    }

    /**
     * Hides the overlay and enables the code area; a disabled view does not run its click
     * listener.
     */
    fun enableCoupon() {
        binding.status.hide()
        binding.layoutDetailWidget.detailCodeLayout.isEnabled = true
    }

    fun markUsed() {
        binding.status.show()
        binding.status.setImageResource(R.drawable.bg_my_coupon_used)
        binding.layoutDetailWidget.detailCodeLayout.isEnabled = false
    }

    /**
     * Only CouponCodeWidget.SavedState is unpacked; any other state goes straight to the
     * superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is CouponCodeWidget.SavedState) {
            super.onRestoreInstanceState(state.superState)
            time_used = state.timeUsed
            myCoupon = state.coupon
            // Rebinding recomputes status and timer from used_at against the current time, so no
            // timer state needs saving.
            state.coupon?.let { setMyCoupon(it) }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {

        val superState : Parcelable? = super.onSaveInstanceState()
        // With no superclass state nothing extra is saved.
        if (superState == null) return superState
        val savedState = CouponCodeWidget.SavedState(superState)
        savedState.timeUsed = time_used
        savedState.coupon = myCoupon
        return savedState
    }

    fun setMyCoupon(model: MyCouponModel) {
        this.myCoupon = model
        // While the logo loads a red spinner is shown; a failed load shows the error logo.
        val glideRequests = DimenUtils.glideWith(binding.root.context)
        val background = CircularProgressDrawable(AppContext.context)
        background.strokeWidth = 5F
        background.centerRadius = 30F
        background.setColorSchemeColors(ContextCompat.getColor(AppContext.context, R.color.velvenex_red_main))

        glideRequests.load(model.coupon?.brand?.logoUrl)
            .centerCrop()
            .placeholder(background)
            .error(R.drawable.error_logo)
            .into(binding.bgImg)

        binding.brandName.text = model.coupon?.brand?.name?:""
        binding.couponDes.text = model.coupon?.name?:""
        // The same code feeds all three views, falling back to an empty string when the model has
        // none.
        binding.widgetCouponCodeQr.code = model.code?:""
        binding.widgetCouponCodeBarcode.code = model.code?:""
        binding.layoutDetailWidget.widgetCouponCodeCode.text = model.code?:""

        binding.layoutDetailWidget.detailCodeLayout.setOnClickListener(
            ActionClickListener(model, this)
        )
        binding.layoutDetailWidget.detailCodeNameUser.text = SessionState.currentMember?.display_name ?: ""

        // Skipped when model.coupon is null, leaving the price text as it was.
        model.coupon?.let { setLayoutPrice(it) }

        // When used_at is empty and there is no usableExpiredAt, neither branch runs and the
        // overlay and enabled state stay as they were.
        if (!myCoupon?.used_at.isNullOrEmpty()) {
            enableCoupon()
        } else if (myCoupon?.coupon?.usableExpiredAt != null) {
            val expiredDate = DimenUtils.parseDate(myCoupon?.coupon!!.usableExpiredAt!!,"yyyy-MM-dd HH:mm:ss")
            // A negative difference means the expiry moment is already past.
            if (expiredDate.time - Date().time < 0) {
                binding.status.show()
                binding.status.setImageResource(R.drawable.bg_my_coupon_expired)
                binding.layoutDetailWidget.detailCodeLayout.isEnabled = false
            } else {
                enableCoupon()
            }
        }
        // This runs after the block above has enabled the coupon; it decides whether that holds or
        // is undone.
        if (!myCoupon?.used_at.isNullOrEmpty()) {
            val usedDate = DimenUtils.parseDate(myCoupon?.used_at?: "","yyyy-MM-dd HH:mm:ss" )
            // a used code stays usable for five minutes after its use time
            val expiredTimestamp = usedDate.time + 300000
            if (expiredTimestamp - Date().time > 0) {
                // Example: used at 10:00:00 and now 10:03:20 leaves 100000 ms, a 100-second
                // countdown.
                setCountdown(expiredTimestamp - Date().time)
            } else {
                markUsed()
            }
        }

    }

}
