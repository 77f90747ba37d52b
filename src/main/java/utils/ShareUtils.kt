/*
 * Formats numbers and counts for display, and sends text to the clipboard or to share targets. The
 * String formatters parse first and fall back to the input text, then hand the number to the
 * Double overloads. The share methods encode the text with encodeUrl before placing it in a web
 * share URL, and each one starts an activity from the given context.
 */
package utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.widget.Toast
import com.velvenex.android.R
import java.net.URLEncoder
import java.text.DecimalFormat

object ShareUtils {
    /**
     * Cuts a value to the 100 characters Firebase Analytics accepts for a string parameter; null
     * stays null.
     */
    @JvmStatic
    fun sanitize(value: String?): String? = value?.take(100)

    /**
     * Thousands separators and at most two decimals: "1290" gives "1,290", "148.5" gives "148.5".
     * Text that is not a number is returned as it is.
     */
    @JvmStatic
    fun formatNumber(value: String?): String {
        val number = value?.toDoubleOrNull() ?: return value.toString()
        return formatNumber(number)
    }

    /**
     * A null number gives "0".
     */
    @JvmStatic
    fun formatNumber(value: Double?): String = DecimalFormat("#,##0.##").format(value ?: 0.0)

    /**
     * Counts shortened from a thousand up: 950 gives "950", 1500 gives "1.5K", 2000000 gives "2M".
     * Text that is not a number is returned as it is.
     */
    @JvmStatic
    fun formatCount(value: String?): String {
        // This uses the same fallback as formatNumber: null gives "null", and text that does not
        // parse is returned as it is.
        val number = value?.toDoubleOrNull() ?: return value.toString()
        return formatCount(number)
    }

    /**
     * A null count gives "0".
     */
    @JvmStatic
    fun formatCount(value: Double?): String {
        val count = value ?: 0.0
        val format = DecimalFormat("#,##0.#")
        return when {
            // After scaling, one decimal is kept with DecimalFormat's default HALF_EVEN rounding,
            // so 1250000 gives "1.2M".
            count >= 1_000_000 -> format.format(count / 1_000_000) + "M"
            // 999999 lands here and gives "1,000K" once 999.999 is rounded; values below 1000,
            // negatives included, fall to the last branch, which shows no decimals.
            count >= 1_000 -> format.format(count / 1_000) + "K"
            else -> DecimalFormat("#,##0").format(count)
        }
    }

    /**
     * Left-pads with zeros to the given width: padNumber(7, 2) gives "07".
     */
    @JvmStatic
    fun padNumber(value: Number, width: Int): String = value.toString().padStart(width, '0')

    /**
     * This is form encoding: a space becomes "+" and "&" becomes "%26", so "a b&c" gives
     * "a+b%26c".
     */
    @JvmStatic
    fun encodeUrl(text: String): String = URLEncoder.encode(text, "UTF-8")

    /**
     * Puts the text on the clipboard and confirms with a short toast.
     */
    @JvmStatic
    fun copyToClipboard(text: String?, context: Context) {
        // A null clipboard service is tolerated: the clip is skipped, but the toast still shows.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.setPrimaryClip(ClipData.newPlainText("Copied", text))
        Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }

    /**
     * Shares through the installed Facebook app, or its web sharer when the app is missing.
     */
    @JvmStatic
    fun facebookShare(context: Context, link: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // Tying the intent to one package makes resolveActivity return null when that app is not
        // installed, which selects the web fallback below.
        intent.setPackage("com.facebook.katana")
        intent.putExtra(Intent.EXTRA_TEXT, link)
        if (intent.resolveActivity(context.packageManager) == null) {
            // The link is encoded so that its own "?" and "&" stay inside the u parameter.
            val uri = Uri.parse("https://facebook.com/sharer/sharer.php?u=" + encodeUrl(link))
            context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), "Open With..."))
            return
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun twitterShare(context: Context, text: String) {
        // The text goes only into the encoded text parameter; the hashtags and via values are
        // fixed in the URL.
        val tweetUrl = "https://twitter.com/intent/tweet?hashtags=sampleshop&via=sampleshop&text=" + encodeUrl(text)
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(URLUtil.guessUrl(tweetUrl))))
    }

    @JvmStatic
    fun lineShare(context: Context, text: String) {
        // Sent through a chooser, so every app that can open the share URL is offered.
        val uri = Uri.parse("https://line.me/R/share?text=" + encodeUrl(text))
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), "Open With..."))
    }
}
