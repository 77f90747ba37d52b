/*
 * init must run before getKey; calling getKey earlier throws, since key is lateinit.
 */
package app.prefs

import android.content.Context
import android.util.Base64
import java.security.SecureRandom

/**
 * Keeps one random key per install in a private preferences file. The key is handed out as the
 * UTF-8 bytes of its Base64 text, so reading them back as UTF-8 gives the same text.
 */
object PrefsKeyProvider {
    private lateinit var key: ByteArray

    /**
     * Synchronized, so two early calls cannot both find no key and store different ones.
     */
    @Synchronized
    fun init(context: Context) {
        val store = context.getSharedPreferences("velvenex_key", Context.MODE_PRIVATE)
        var encoded = store.getString("key", null)
        if (encoded == null) {
            val bytes = ByteArray(32)
            SecureRandom().nextBytes(bytes)
            encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
            // commit writes synchronously, so the key is on disk before init returns. 32 random
            // bytes give 44 Base64 characters, and so a 44-byte key.
            store.edit().putString("key", encoded).commit()
        }
        key = encoded.toByteArray(Charsets.UTF_8)
    }

    fun getKey(): ByteArray = key
}
