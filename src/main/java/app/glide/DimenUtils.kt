package app.glide

import java.util.Date

object DimenUtils {
    /**
     * Chat timestamps are epoch seconds as text, possibly with a fraction; a null one counts as 0.
     */
    @JvmStatic
    fun toDate(timestamp: String?): Date {
        return Date((timestamp ?: "0").toDouble().toLong() * 1000L)
    }
}
