/*
 * Builds localized countdown text for promotion dates given as yyyy-MM-dd strings. Each method
 * zeros the hours, minutes and seconds of today and of the parsed dates, and compares them at
 * second precision. It then adds one second to the target date before converting the millisecond
 * difference to whole days, which formatDays renders. Every method modifies the passed today Date
 * in place.
 */
package app.promotion.dates

import android.content.Context
import app.glide.DimenUtils
import com.velvenex.android.R
import java.util.Date
import java.util.concurrent.TimeUnit

object PromotionDateFormatter {

    /**
     * Counts of 30 or more use unit_month with integer division, so 75 days passes 2 to the month
     * format; smaller counts such as 12 go to unit_day unchanged.
     */
    fun formatDays(days: Long, context: Context): String {

        return if(context.getString(R.string.unit_day) == null) {

            if(days >= 30){
                "".format("${days/30}")
            } else {
                "".format("$days")
            }

        } else {

            if (days >= 30) {
                context.getString(R.string.unit_month).format("${days / 30}")
            } else {
                context.getString(R.string.unit_day).format("$days")
            }

        }

    }

    /**
     * Before the start date it returns a countdown to the start, from the start through the end
     * date a countdown to the end, and after the end or with either date missing an empty string.
     */
    fun getPromotionRangeText(today: Date, startDate: String?, endDate: String?, context: Context): String {
        today.hours = 0
        today.minutes = 0
        today.seconds = 0

        /*
         * Gets all strings defined in resources
         */
        val startWithEnd = context.getString(R.string.date_promotion_end)
        val startTo = context.getString(R.string.date_promotion_start_to_day)
            ?: ""
        val endTo = context.getString(R.string.date_promotion_end_to_day)
            ?: ""
        val startAt = context.getString(R.string.date_promotion_start_at)
            ?: ""
        val endAt = context.getString(R.string.date_promotion_end_at)
            ?: ""

        if (startDate == null || startDate.isEmpty() || endDate == null || endDate.isEmpty()) {
            return ""
        }

        val startDateConvert = DimenUtils.parseDate(startDate, "yyyy-MM-dd")
        val endDateConvert = DimenUtils.parseDate(endDate, "yyyy-MM-dd")
        startDateConvert.hours = 0
        startDateConvert.minutes = 0
        startDateConvert.seconds = 0
        endDateConvert.hours = 0
        endDateConvert.minutes = 0
        endDateConvert.seconds = 0

        if (today.time / 1000 < startDateConvert.time / 1000) {
            // The extra second absorbs leftover milliseconds in today, so a difference of exactly
            // n days is not truncated to n minus one.
            startDateConvert.seconds = 1
            val diff = startDateConvert.time - today.time
            val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
            return if (days == 0L) {
                startTo
            } else {
                "$startAt${formatDays(days, context)}"
            }

        } else if (today.time / 1000 <= endDateConvert.time / 1000) {
            endDateConvert.seconds = 1
            val diff = endDateConvert.time - today.time

            val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

            return if (days == 0L) {
                endTo
            } else {

                "$endAt${formatDays(days, context)}"
            }
        } else {
            return ""
        }
    }

    /**
     * A missing expiry gives the not-expired text, an expiry today or later gives an end
     * countdown, and a past expiry gives the expired text.
     */
    fun getPromotionExpiryText(today: Date, expiryDate: String?, context: Context): String {
        today.hours = 0
        today.minutes = 0
        today.seconds = 0

        /*
         * Gets all strings defined in resources
         */
        val noDate = context.getString(R.string.date_promotion_not_expired)
            ?: ""
        val expired = context.getString(R.string.date_expired)
            ?: ""
        val endTo = context.getString(R.string.date_promotion_end_to_day)
            ?: ""
        val endAt = context.getString(R.string.date_promotion_end_at)
            ?: ""

        if (expiryDate == null || expiryDate.isEmpty()) {
            return noDate
        }

        val expiryDateConvert = DimenUtils.parseDate(expiryDate, "yyyy-MM-dd")
        expiryDateConvert.hours = 0
        expiryDateConvert.minutes = 0
        expiryDateConvert.seconds = 0

        // Example: with today 5 Jan and expiry 10 Jan, the diff is five days plus about one
        // second, so days is 5 and endAt is followed by formatDays(5).
        if (today.time / 1000 <= expiryDateConvert.time / 1000) {
            expiryDateConvert.seconds = 1
            val diff = expiryDateConvert.time - today.time
            val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

            return if (days == 0L) {
                endTo
            } else {
                "$endAt${formatDays(days, context)}"
            }
        }
        return expired
    }

    /**
     * Reports whether the expiry is today or at most days whole days ahead; missing or past dates
     * return false, and context is never read.
     */
    fun isExpiringWithin(today: Date, expiryDate: String?, context: Context, days: Int): Boolean {
        today.hours = 0
        today.minutes = 0
        today.seconds = 0

        if (expiryDate == null || expiryDate.isEmpty()) {
            return false
        }

        val expiryDateConvert = DimenUtils.parseDate(expiryDate, "yyyy-MM-dd")
        expiryDateConvert.hours = 0
        expiryDateConvert.minutes = 0
        expiryDateConvert.seconds = 0

        if (today.time / 1000 <= expiryDateConvert.time / 1000) {
            expiryDateConvert.seconds = 1
            val diff = expiryDateConvert.time - today.time
            val differenceDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
            // With days = 3, an expiry 3 days away is true and one 4 days away is false; an expiry
            // today is true even when days is 0 or negative.
            if (differenceDays == 0L) {
                return true
            } else {
                return differenceDays <= days
            }
        }
        return false
    }
}
