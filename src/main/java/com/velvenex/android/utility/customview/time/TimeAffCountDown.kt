/*
 * Shows a countdown in hours, minutes and seconds views bound from widget_time_aff_count_down, run
 * by a TimeAffCountDownTimer that start creates. The digits are written only by the private
 * setHours, setMinute and setSec, which the companion's @JvmStatic functions expose to code
 * outside the class, taking the target view as an argument. customBackgroundColor tints all three
 * digit views, while a tint set on the widget itself is discarded. The timer is cancelled when
 * start replaces it, or on detach once the lifecycle owner is destroyed.
 */
package com.velvenex.android.utility.customview.time

import android.content.Context
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.core.content.ContextCompat
import com.velvenex.android.R
import com.velvenex.android.utility.customview.view.CustomTextView
import androidx.viewbinding.ViewBindings
import tf.TimeAffCountDownTimer
import ui.binding.TimeAffCountDownBinding
import utils.ShareUtils

class TimeAffCountDown : LinearLayout {

    var totalSeconds: Long = 0
    var countDownTimer: CountDownTimer? = null
    @JvmField
    var onCountDownFinishListener: (() -> Unit)? = null

    /**
     * Holds a color resource id, not a color value. Its setter reads binding, and the initializer
     * bypasses the setter, so no tint is applied until the constructor assigns it.
     */
    @ColorRes var customBackgroundColor: Int = R.color.velvenex_red_main
    set(value) {
        field = value
        updateBackgroundTint()
    }

    internal lateinit var binding: TimeAffCountDownBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        // Inflation, binding and the first tint all happen only when attributeSet is non-null.
        attributeSet?.let {
            val rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_time_aff_count_down, this, false)
            addView(rootView)
            binding = run {
                // Look up the child views; report the first one that is missing
                var missingId = R.id.aff_countdown_hours
                val hoursView = ViewBindings.findChildViewById<CustomTextView>(rootView, R.id.aff_countdown_hours)
                if (hoursView != null) {
                    missingId = R.id.aff_countdown_minute
                    val minuteView = ViewBindings.findChildViewById<CustomTextView>(rootView, R.id.aff_countdown_minute)
                    if (minuteView != null) {
                        missingId = R.id.aff_countdown_sec
                        val secView = ViewBindings.findChildViewById<CustomTextView>(rootView, R.id.aff_countdown_sec)
                        if (secView != null) {
                            return@run TimeAffCountDownBinding(rootView as LinearLayoutCompat, hoursView, minuteView, secView, 1)
                        }
                    }
                }
                val resourceName = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TimeAffCountDown)

            customBackgroundColor = typedArray.getResourceId(0, R.color.velvenex_red_main)
            updateBackgroundTint()
            typedArray.recycle()

        }
    }

    /**
     * To recolour the digits, assign customBackgroundColor with a color resource id instead.
     */
    override fun setBackgroundTintList(tint: ColorStateList?) {
        // Ignored; the digit views are tinted in updateBackgroundTint()
    }

    fun updateBackgroundTint() {
        // Each view gets its own ColorStateList looked up from the same resource id.
        binding.seconds.backgroundTintList = ContextCompat.getColorStateList(context, customBackgroundColor)
        binding.minutes.backgroundTintList = ContextCompat.getColorStateList(context, customBackgroundColor)
        binding.hours.backgroundTintList = ContextCompat.getColorStateList(context, customBackgroundColor)
    }

    fun start(sec: Long, forceStart: Boolean) {

        // An existing timer is kept unless forceStart is set. Example: start(90, false) on a fresh
        // view builds a timer for 90 * 1000 = 90000 ms; a later start(30, false) does nothing,
        // while start(30, true) cancels it and starts a 30000 ms one.
        if (forceStart || countDownTimer == null) {
            countDownTimer?.cancel()
            totalSeconds = sec
            setTimeFinish(false)
            countDownTimer = TimeAffCountDownTimer(this, totalSeconds * 1000)
            countDownTimer?.start()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The state is compared by its enum name. With no lifecycle owner, or one not yet
        // destroyed, the timer is left running after detach.
        if (findViewTreeLifecycleOwner()?.lifecycle?.currentState?.name == "DESTROYED") {
            countDownTimer?.cancel()
        }
    }

    fun setOnCountDownFinishListener(listener: () -> Unit) {
        onCountDownFinishListener = listener
    }

    companion object {

        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun updateSeconds(view: TimeAffCountDown, value : Long) {
            view.setSec(value)
        }

        @JvmStatic
        fun updateMinutes(view: TimeAffCountDown, value : Long) {
            view.setMinute(value)
        }

        @JvmStatic
        fun updateHours(view: TimeAffCountDown, value : Long) {
            view.setHours(value)
        }

        @JvmStatic
        fun updateTimeFinish(view: TimeAffCountDown, value: Boolean) {
            view.setTimeFinish(value)
        }

    }

    private fun setTimeFinish(value : Boolean) {
        // Nothing is shown differently when the countdown finishes
    }

    private fun setHours(hours : Long) {
        // The text comes from ShareUtils.padNumber with a width argument of 2; the number is not
        // range-checked here.
        binding.hours.text = ShareUtils.padNumber(hours, 2)
    }

    private fun setMinute(min : Long) {
        // Same formatting as setHours, for the minutes view.
        binding.minutes.text = ShareUtils.padNumber(min, 2)
    }

    private fun setSec(sec : Long) {
        // Same formatting as setHours, for the seconds view.
        binding.seconds.text = ShareUtils.padNumber(sec, 2)
    }
}
