/*
 * Keeps a pending deep link in default prefs and hands it out only while its stamp is at most one
 * whole day old.
 */
package appstate

import app.prefs.DefaultPrefs
import app.storage.PreferenceWriter
import org.joda.time.DateTimeUtils
import java.util.Date
import java.util.concurrent.TimeUnit

object DeepLinkStore {

    fun getDeepLink(): String? {
        val prefs = DefaultPrefs.prefs

        val deepLink = prefs.getString("key_deep_link", "")
        if (deepLink.isNullOrEmpty()) {
            return null
        }

        var date = DateTimeUtils.currentTimeMillis()
        val now = DateTimeUtils.currentTimeMillis()
        val deepLinkDateFromPref = prefs.getLong("key_deep_link_date", 0L)
        if (deepLinkDateFromPref != 0L) {
            date = deepLinkDateFromPref
        }
        // DAYS.convert truncates, so an age of 47 hours counts as 1 day and still returns the
        // link. An age of 48 hours, or a stamp later than now, returns null. With no stamp stored
        // the age is 0.
        if (date <= now && TimeUnit.DAYS.convert(now - date, TimeUnit.MILLISECONDS) <= 1) {
            return prefs.getString("key_deep_link", "")
        }
        return null
    }

    fun clearDeepLink(str: String) {
        val prefs = DefaultPrefs.prefs
        // Clearing also stamps the current time, which is the date getDeepLink later compares
        // against.
        prefs.edit().putString("key_deep_link", null).apply()
        PreferenceWriter.putLong(prefs, "key_deep_link_date", Date().time)
    }
}
