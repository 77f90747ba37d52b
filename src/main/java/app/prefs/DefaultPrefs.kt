/*
 * Wraps the app's private SharedPreferences file named after the package. Unset ints read as 0,
 * and writes are applied asynchronously.
 */
package app.prefs

import android.content.Context
import appstate.AppContext

object DefaultPrefs {
    @JvmField val prefs = AppContext.context.getSharedPreferences(
        AppContext.context.packageName,
        Context.MODE_PRIVATE
    )

    fun getInt(s: String) = prefs.getInt(s, 0)

    fun putInt(key: String, value: Int) =
        prefs.edit().putInt(key, value).apply()
}
