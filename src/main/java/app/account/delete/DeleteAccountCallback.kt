package app.account.delete

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import app.base.SessionState
import com.facebook.login.r_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.velvenex.android.R
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.user.point.MemberPoint
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.account.delete.DeleteAccountActivity
import app.analytics.AnalyticsTracker
import prefs.AppPreferences
import widget.hide
import java.io.IOException

/**
 * Observer for the delete-account request; kind 0 handles a successful FreeModel result, any other
 * kind treats the value as an ErrorModel.
 */
class DeleteAccountCallback(
    val activity: DeleteAccountActivity,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if kind 0 is paired with a non-FreeModel value.
                o as FreeModel
                activity.binding.loading.hide()
                val auth = FirebaseAuth.getInstance()

                // Google sign-in options carrying the web client id, used to sign the Google client out
                val defaultOptions = GoogleSignInOptions.G
                val scopes = HashSet(defaultOptions.r)
                val serverAuthCodeRequested = defaultOptions.u
                val forceCodeForRefreshToken = defaultOptions.v
                val serverClientId = defaultOptions.w
                val account = defaultOptions.s
                val hostedDomain = defaultOptions.x
                val extensions = GoogleSignInOptions.h0(defaultOptions.y)
                val logSessionId = defaultOptions.z
                val clientId = activity.getString(R.string.default_web_client_id_1)
                com.google.android.gms.common.internal.a_2.e(clientId)
                // The options may carry at most one server client id; a different non-null id
                // fails this check.
                com.google.android.gms.common.internal.a_2.b(
                    serverClientId == null || serverClientId == clientId,
                    "two different server client ids provided"
                )
                scopes.add(GoogleSignInOptions.C)
                // When the scope set contains F, scope E is removed.
                if (scopes.contains(GoogleSignInOptions.F)) {
                    val scope = GoogleSignInOptions.E
                    if (scopes.contains(scope)) {
                        scopes.remove(scope)
                    }
                }
                // D is added whenever an account is set on the options or any scope is present,
                // and C was added just above, so the set is never empty here.
                if (account == null || !scopes.isEmpty()) {
                    scopes.add(GoogleSignInOptions.D)
                }
                val signInOptions = GoogleSignInOptions(
                    3, ArrayList(scopes), account, true, serverAuthCodeRequested,
                    forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId
                )
                // The client is built from the rebuilt options so its sign-out acts on the same
                // web client id.
                val signInClient = n5.a_2(activity, signInOptions)

                (activity.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                // Signs out of every provider before local state is wiped, so no stale session can
                // be reused.
                r_2.a().d()
                signInClient.e()
                auth.e()
                // Both preference stores are cleared, so any value written to them afterwards
                // starts from empty.
                AppPreferences.mainPreferences.edit().clear().apply()
                AppPreferences.sessionPreferences.edit().clear().apply()
                SessionState.member = null
                // A fresh MemberPoint rather than null, so later readers of memberPoint get an
                // empty value.
                SessionState.memberPoint = MemberPoint()
                AnalyticsTracker.reset()
                // An IOException here is only logged so the redirect to login still happens.
                try {
                    FirebaseMessaging.d().b()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val intent = Intent(activity, LoginActivity::class.java)
                // NEW_TASK with CLEAR_TASK clears the back stack, so back cannot return to the
                // deleted account's screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }
            else -> {
                // Non-zero kinds hide the loader and show the error, with no sign-out.
                val result = o as ErrorModel
                activity.binding.loading.hide()
                activity.showError(result)
            }
        }
    }
}
