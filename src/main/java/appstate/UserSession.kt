/*
 * Derives login state from secure prefs. A non-empty token means logged in unless user_type is
 * "type_anonymous", which means anonymous instead; with no token both checks return false.
 */
package appstate

import app.prefs.SecurePrefs

object UserSession {

    fun getFirebaseSend(): Boolean? =
        SecurePrefs.prefs.getBoolean("firebase_send", false)

    fun getToken(): String? = SecurePrefs.getString("token")

    fun isLoggedIn(): Boolean {
        val token = getToken()
        return if (token.isNullOrEmpty()) {
            false
        } else SecurePrefs.getString("user_type") != "type_anonymous"
    }

    fun isAnonymous(): Boolean {
        val token = getToken()
        return if (token.isNullOrEmpty()) {
            false
        } else SecurePrefs.getString("user_type") == "type_anonymous"
    }
}
