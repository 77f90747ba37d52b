/*
 * Holds the app's unit, date and image-loading helpers in one object with Java-static members,
 * plus Kotlin extension forms that forward to it. Date texts are parsed and written with
 * SimpleDateFormat in the device's default locale, using a new formatter on every call.
 */
package app.glide

import android.content.Context
import android.content.res.Resources
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Server timestamps come as text in this pattern unless a caller names another.
 */
const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

object DimenUtils {
    /**
     * Chat timestamps are epoch seconds as text, possibly with a fraction; a null one counts as 0.
     */
    @JvmStatic
    fun toDate(timestamp: String?): Date {
        // For example, "12.9" becomes 12 seconds and then 12000 ms, so the fraction is dropped.
        // Text that is not a number throws NumberFormatException.
        return Date((timestamp ?: "0").toDouble().toLong() * 1000L)
    }

    /**
     * Density-independent pixels to pixels at the screen's density, truncated.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * The Float form keeps the fraction; for example, 1.5f at density 2.0 gives 3.0f.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun glideWith(context: Context): GlideRequests = GlideApp.with(context)

    /**
     * Re-formats a server date text; a null inputFormat means SERVER_DATE_FORMAT. A null or
     * unparseable date gives "".
     */
    @JvmStatic
    @JvmOverloads
    fun formatDate(date: String?, inputFormat: String? = null, outputFormat: String): String {
        if (date == null) return ""
        return try {
            // parse reads from the start of the text and ignores anything after a match, so
            // trailing text does not make the date fail.
            val parsed = SimpleDateFormat(inputFormat ?: SERVER_DATE_FORMAT, Locale.getDefault()).parse(date)
            if (parsed == null) "" else formatDate(parsed, outputFormat)
        } catch (e: ParseException) {
            ""
        }
    }

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * Throws ParseException when the text does not match the pattern.
     */
    @JvmStatic
    fun parseDate(value: String, pattern: String): Date =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(value)!!

    /**
     * The date as the API expects it in requests, e.g. a birth date.
     */
    @JvmStatic
    fun formatForRequest(date: Date): String = formatDate(date, "yyyy-MM-dd")
}

/**
 * These extension forms forward to DimenUtils, so both call styles share one implementation.
 */
fun Int.dpToPx(): Int = DimenUtils.dpToPx(this)

fun Float.dpToPx(): Float = DimenUtils.dpToPx(this)

fun Context.glideWith(): GlideRequests = DimenUtils.glideWith(this)

fun String?.formatDate(inputFormat: String? = null, outputFormat: String): String =
    DimenUtils.formatDate(this, inputFormat, outputFormat)

fun Date.formatDate(pattern: String): String = DimenUtils.formatDate(this, pattern)

fun String.parseDate(pattern: String): Date = DimenUtils.parseDate(this, pattern)
