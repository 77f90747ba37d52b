/*
 * Shows a promotion's time text in an inflated row and colours it by how close the promotion is to
 * ending. A caller passes date strings to updateCountDown or updateStatus; each asks
 * PromotionDateFormatter for the text, hides the row when that text is empty, and otherwise shows
 * it with a warning or success palette. The binding is set only when the view is built with
 * attributes, so every method needs that construction first. The padding and background setters
 * change the same row that the update methods restyle, so what they leave in place depends on call
 * order.
 */
package com.velvenex.android.utility.customview.time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.velvenex.android.R
import app.ui.widget.ViewUtils
import ui.binding.ProfileOptionBinding
import app.promotion.dates.PromotionDateFormatter
import app.glide.DimenUtils
import java.util.Date
import java.util.concurrent.TimeUnit

class TimePromotionCountDown : LinearLayout {

    private lateinit var binding: ProfileOptionBinding


    /**
     * Inflation and binding happen only when attrs is non-null; without attributes the binding
     * stays unset and any later method call fails on it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_STYLE_ATTR) {

        if (attrs != null) {

            val view = LayoutInflater.from(context).inflate(R.layout.widget_time_promotion_countdown, this, false)
            addView(view)

            binding = ProfileOptionBinding.bind(view)
        }
    }

    companion object {
        @StyleRes
        const val DEFAULT_STYLE_ATTR = 0
    }

    fun updateCountDown(startDateStr: String?, endDateStr: String?, removeIfEmpty: Boolean) {

        val currentDate = Date()

        // If no promotion → hide layout
        val text = PromotionDateFormatter.getPromotionRangeText(currentDate, startDateStr, endDateStr, context)
        if (text.isEmpty()) {
            // removeIfEmpty picks ViewUtils.hide over ViewUtils.invisible when there is no
            // promotion text.
            if (removeIfEmpty) {
                ViewUtils.hide(binding.layout)
            } else {
                ViewUtils.invisible(binding.layout)
            }
        } else {
            ViewUtils.show(binding.layout)
            binding.time.text = text
            val dateNow = Date()

            // Today is cut to midnight so it compares by calendar day with the parsed dates, which
            // are zeroed the same way below.
            dateNow.hours = 0
            dateNow.minutes = 0
            dateNow.seconds = 0

            var remainingDays: Long = 0
            var isSoonToEnd = false

            // Without both date strings the check is skipped and the row keeps the success
            // palette.
            if (startDateStr != null && startDateStr.isNotEmpty() && endDateStr != null && endDateStr.isNotEmpty()) {
                val startDate = DimenUtils.parseDate(startDateStr, "yyyy-MM-dd")
                val endDate = DimenUtils.parseDate(endDateStr, "yyyy-MM-dd")
                startDate.hours = 0
                startDate.minutes = 0
                startDate.seconds = 0

                endDate.hours = 0
                endDate.minutes = 0
                endDate.seconds = 0

                // Compared in whole seconds; a day before the start or after the end is never soon
                // to end.
                isSoonToEnd = if (dateNow.time / 1000 < startDate.time / 1000 || dateNow.time / 1000 > endDate.time / 1000) {
                    false
                } else {
                    // The extra second keeps the difference positive on the last day, and
                    // DAYS.convert truncates: an end two days after today gives 2 days plus 1000
                    // ms, so 2 and soon; an end four days ahead gives 4, not soon.
                    endDate.seconds = 1
                    val diffInMillis = endDate.time - dateNow.time
                    remainingDays = TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS)
                    remainingDays == 0L || remainingDays <= 3
                }
            }

            // Both branches set the tint, so a colour from setColorBackground is replaced on every
            // call.
            if (isSoonToEnd) {

                binding.layout.backgroundTintList = ContextCompat.getColorStateList(context, R.color.velvenex_red_light)
                binding.icon.setTextColor(ContextCompat.getColor(context, R.color.nature_main))
                binding.time.setTextColor(ContextCompat.getColor(context, R.color.nature_main))
            } else {
                binding.layout.backgroundTintList = ContextCompat.getColorStateList(context, R.color.nature_light)
                binding.icon.setTextColor(ContextCompat.getColor(context, R.color.success_main))
                binding.time.setTextColor(ContextCompat.getColor(context, R.color.success_main))
            }
        }
    }

    fun updateStatus(startDate: Date, endDateStr: String?, removeIfEmpty: Boolean){
        // Each call forces a pink tint and 4 dp top and bottom padding, overriding earlier
        // setColorBackground or setPaddingVertical values.
        binding.layout.backgroundTintList = ContextCompat.getColorStateList(context, R.color.pink_light)
        binding.layout.setPadding(binding.layout.paddingLeft, DimenUtils.dpToPx(4), binding.layout.paddingRight, DimenUtils.dpToPx(4))
        val currentDate = Date()
        // If no promotion → hide layout
        val text = PromotionDateFormatter.getPromotionExpiryText(currentDate, endDateStr, context)
        if (text.isEmpty()) {
            if (removeIfEmpty) {
                ViewUtils.hide(binding.layout)
            } else {
                binding.layout.visibility = INVISIBLE
            }
        } else {
            ViewUtils.show(binding.layout)
            binding.time.text = text
            // The red text depends on isExpiringWithin given startDate and 3; unlike
            // updateCountDown, the background stays pink either way.
            val isSoonToEnd = PromotionDateFormatter.isExpiringWithin(startDate, endDateStr, context, 3)
            if (isSoonToEnd) {
                binding.icon.setTextColor(ContextCompat.getColor(context, R.color.velvenex_red_main))
                binding.time.setTextColor(ContextCompat.getColor(context, R.color.velvenex_red_main))

            } else {
                binding.icon.setTextColor(ContextCompat.getColor(context, R.color.success_main))
                binding.time.setTextColor(ContextCompat.getColor(context, R.color.success_main))
            }
        }

    }

    /**
     * Call after the update methods, since both reset the tint.
     */
    fun setColorBackground(@ColorRes color: Int){
        binding.layout.backgroundTintList = ContextCompat.getColorStateList(context, color)

    }

    fun setPaddingHorizontal(padding: Int){
        binding.layout.setPadding(padding, binding.layout.paddingTop, padding, binding.layout.paddingBottom)
    }

    fun setPaddingVertical(padding: Int){
        binding.layout.setPadding(binding.layout.paddingLeft, padding, binding.layout.paddingRight, padding)
    }

}
