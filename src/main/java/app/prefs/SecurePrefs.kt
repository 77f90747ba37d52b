/*
 * Picks one SharedPreferences store when the object is first used, and sends every read and write
 * through it. On API 23 and up it uses EncryptedSharedPreferences with a keystore master key,
 * except on the "SONY" brand. Below API 23 it uses LegacyEncryptedPrefs keyed from
 * PrefsKeyProvider. Any exception while opening either encrypted store falls back to the plain
 * "velvenex_ns" file.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.prefs.legacy.LegacyEncryptedPrefs
import appstate.AppContext

object SecurePrefs {
    private val defaultConfig: SharedPreferences =
        AppContext.context.getSharedPreferences("velvenex_ns", Context.MODE_PRIVATE)
    @JvmField val prefs: SharedPreferences

    init {
        // The brand match is exact and case-sensitive, so only the string "SONY" takes the plain
        // branch.
        val hmm = Build.BRAND
        prefs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Sony devices keep the plain preferences
            if (hmm != "SONY") {
                try {
                    val key = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                    EncryptedSharedPreferences.create(
                        "user_info_prefs_velvenex",
                        key,
                        AppContext.context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                } catch (e: Exception) {
                    // If the keystore or the encrypted file can't be opened, values fall back to
                    // the plain "velvenex_ns" file, so reads after a fallback won't see values
                    // written to the encrypted store.
                    defaultConfig
                }
            } else {
                defaultConfig
            }
        } else {
            try {
                val context = AppContext.context
                PrefsKeyProvider.init(AppContext.context)
                // PrefsKeyProvider is initialised just before its key is read, and the key bytes
                // are turned into a UTF-8 string for the legacy store.
                LegacyEncryptedPrefs(context, PrefsKeyProvider.getKey().toString(Charsets.UTF_8), "velvenex.xml")
            } catch (e: Exception) {
                defaultConfig
            }
        }
    }

    /**
     * Unset ints read as -1 here, unlike DefaultPrefs, which returns 0.
     */
    fun getInt(s: String) = prefs.getInt(s, -1)

    fun putInt(key: String, value: Int) =
        prefs.edit().putInt(key, value).apply()

    fun putString(key: String, value: String) =
        prefs.edit().putString(key, value).apply()

    fun getString(key: String) = prefs.getString(key, "")

    fun putBoolean(key: String, value: Boolean) =
        prefs.edit().putBoolean(key, value).apply()
}
