/*
 * Read from the system-wide Resources on every access, so no Context is needed; JvmStatic lets
 * Java call it statically.
 */
package display

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * The screen's display metrics, read from the system resources.
 */
object DisplayMetricsHolder {
    @JvmStatic
    val displayMetrics: DisplayMetrics?
        get() = Resources.getSystem().displayMetrics
}
