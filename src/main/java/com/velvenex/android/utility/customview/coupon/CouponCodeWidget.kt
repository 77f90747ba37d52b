/*
 * Shows a coupon's code as text, as a QR code and as a bar code, with a switch that toggles
 * between the two images and a five-minute countdown after the coupon's use time. setCoupon drives
 * everything: it fills the text and both image views, wires the switch, cancels any running timer,
 * and then either starts a countdown or shows the time-up overlay. Tapping the code copies it to
 * the clipboard. Instance state keeps the coupon and the use time in SavedState. Restoring calls
 * setCoupon again, so the views and the timer are rebuilt from the coupon's used_at.
 */
package com.velvenex.android.utility.customview.coupon

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.CountDownTimer
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.customview.view.AbsSavedState
import com.velvenex.android.R
import com.velvenex.android.model.coupon.MyCouponModel
import ui.binding.CouponBranchBinding
import app.glide.parseDate
import app.ui.widget.hide
import app.ui.widget.show
import utils.ShareUtils
import app.util.Clock
import java.util.Date

class CouponCodeWidget : LinearLayoutCompat {

    private val qrMode: Int = 1
    private val barcodeMode: Int = 2

    private lateinit var binding: CouponBranchBinding
    private var mode: Int = qrMode
    var timer: CountDownTimer? = null
    /**
     * This value is saved and restored with the instance state, but the countdown itself is
     * computed from the coupon's used_at.
     */
    var time_used: Long = -1L
    /**
     * Holds the last formatted remaining time and is updated on each tick.
     */
    var timerText: String = ""
    /**
     * Kept so that onSaveInstanceState can parcel it and a restore can rebuild the views.
     */
    private var coupon: MyCouponModel? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_coupon_code, this, false)
        addView(view)
        binding = CouponBranchBinding.bind(view)
        mode = qrMode
        // The widget starts with the QR image visible and the switch offering the bar code.
        showBarcode()
        binding.widgetCouponCodeLayoutCode.setOnClickListener(View.OnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
            // getSystemService returns an untyped, possibly null value, so the copy happens only
            // when it is a ClipboardManager.
            if (clipboard is ClipboardManager) {
                // The regex strips a leading "Code: " label, so "Code: AB12" is copied as "AB12";
                // text that does not match is copied unchanged.
                val clip = ClipData.newPlainText("Coupon Code", binding.widgetCouponCodeCode.text.replace("Code: (.*)".toRegex(), "$1"))
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this.context, context.getString(R.string.coupon_copied), Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun setCountdown(millis: Long) {
        // The timer ticks once a second from millis down to zero, and onFinish switches to the
        // time-up state.
        timer = object: CountDownTimer(millis, 1000) {
            override fun onFinish() {
                setTimeFinish(true)
            }

            override fun onTick(p0: Long) {
                // Splits the remaining milliseconds into minutes and seconds, without wrapping
                // minutes at 60. For 125500 ms, seconds = 125 % 60 = 5 and minutes = 2.
                val seconds = (p0/1000) % 60
                val minutes = (p0/(1000 * 60))
                timerText = "${ShareUtils.padNumber(minutes, 2)} : ${ShareUtils.padNumber(seconds, 2)}"
                // The widget's context is qualified explicitly because inside the timer object,
                // this refers to the timer.
                binding.widgetCouponCodeTime.text = this@CouponCodeWidget.context.getString(R.string.coupon_code_widget_time).format(timerText)
            }
        }
        timer?.start()
    }

    /**
     * Passing true shows the overlay and a red 00 : 00; passing false hides the overlay and turns
     * the time text green.
     */
    private fun setTimeFinish(isFinished: Boolean) {
        if (isFinished) {
            binding.widgetCouponCodeTimeUpBg.show()
            binding.widgetCouponCodeTimeUpText.show()
            // The empty listener makes the overlay clickable, so the overlay consumes taps instead
            // of passing them to the views below it.
            binding.widgetCouponCodeTimeUpBg.setOnClickListener {}
            binding.widgetCouponCodeTime.text = this.context.getString(R.string.coupon_code_widget_time).format("00 : 00")
            binding.widgetCouponCodeTime.setTextColor(ContextCompat.getColor(this.context, R.color.velvenex_red_main))
        } else {
            binding.widgetCouponCodeTimeUpBg.hide()
            binding.widgetCouponCodeTimeUpText.hide()
            binding.widgetCouponCodeTime.setTextColor(ContextCompat.getColor(this.context, R.color.success_main))
        }
    }

    /**
     * Despite its name, this shows the QR image and hides the bar code, then labels the switch
     * with the bar code text and icon as the next choice.
     */
    fun showBarcode() {
        mode = qrMode
        binding.widgetCouponCodeQr.show()
        binding.widgetCouponCodeBarcode.hide()
        binding.widgetCouponCodeSwitchText.text = this.context.getString(R.string.coupon_code_widget_barcode)
        binding.widgetCouponCodeSwitchIc.setImageResource(R.drawable.ic_barcode)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a SavedState goes to the superclass untouched.
        if (state == null || state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            super.onRestoreInstanceState(state.superState)
            time_used = state.timeUsed
            coupon = state.coupon
            if (coupon != null) {
                // Running setCoupon again rebuilds the texts, the images and the countdown from
                // used_at, so the remaining time is measured from the moment of the restore.
                setCoupon(coupon!!)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the superclass returns no state, nothing is saved, so the coupon and time_used are
        // lost.
        val superState = super.onSaveInstanceState() ?: return null
        return SavedState(superState).apply {
            timeUsed = time_used
            coupon = this@CouponCodeWidget.coupon
        }
    }

    /**
     * Each call replaces the switch listener and any running timer, so calling it again for a new
     * coupon leaves at most one timer.
     */
    fun setCoupon(coupon: MyCouponModel) {
        this.coupon = coupon
        binding.widgetCouponCodeCode.text = context.getString(R.string.coupon_code_widget_code).format(coupon.code ?: "")
        // Each image setter renders right away, and both get an empty string when the coupon has
        // no code.
        binding.widgetCouponCodeQr.code = coupon.code ?: ""
        binding.widgetCouponCodeBarcode.code = coupon.code ?: ""
        binding.widgetCouponCodeSwitchLayout.setOnClickListener {
            // From the bar code the switch goes back to the QR code.
            if (binding.widgetCouponCodeBarcode.visibility == View.VISIBLE) return@setOnClickListener showBarcode()
            // Otherwise the QR image is visible, so the bar code is shown and the switch offers QR
            // as the next choice.
            binding.widgetCouponCodeQr.hide()
            binding.widgetCouponCodeBarcode.show()
            binding.widgetCouponCodeSwitchIc.setImageResource(R.drawable.ic_qr)
            binding.widgetCouponCodeSwitchText.text = context.getString(R.string.coupon_code_widget_qr)
        }
        // Cancelling first stops an earlier coupon's timer from ticking into the same text view.
        timer?.cancel()
        timer = null
        // The widget is reset to the running look before deciding; a coupon with no used_at keeps
        // this look and gets no timer.
        setTimeFinish(false)
        if (!coupon.used_at.isNullOrEmpty()) {
            val time = coupon.used_at?.parseDate("yyyy-MM-dd HH:mm:ss")
            // If the coupon was used at 12:00:00 and it is now 12:03:00, the time is before
            // 12:05:00, so a 120000 ms countdown starts; at or after 12:05:00 the time-up state
            // shows at once.
            if (Clock.now() < time!!.time + FIVE_MIN) {
                setCountdown(time.time + FIVE_MIN - Date().time)
            } else {
                setTimeFinish(true)
            }
        }
    }

    /**
     * writeToParcel and the parcel constructor must keep the same order: superclass data, then the
     * long, then the coupon.
     */
    class SavedState : AbsSavedState {
        var timeUsed: Long = -1L
        var coupon: MyCouponModel? = null

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            timeUsed = parcel.readLong()
            // Reads the coupon with MyCouponModel's class loader, not the loader passed in.
            coupon = parcel.readParcelable(MyCouponModel::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeLong(timeUsed)
            out.writeParcelable(coupon, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(parcel: Parcel, loader: ClassLoader): SavedState {
                        return SavedState(parcel, loader)
                    }

                    override fun createFromParcel(parcel: Parcel): SavedState {
                        // This overload receives no class loader, so null is passed on to
                        // AbsSavedState.
                        return SavedState(parcel, null)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
        /**
         * Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
         */
        private const val FIVE_MIN = 300000L
    }
}
