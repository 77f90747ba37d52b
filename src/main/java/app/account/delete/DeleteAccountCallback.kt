/*
 * Reacts to results from the account-deletion screen, with the branch fixed by kind when the
 * observer is built. With kind 0 the value must be a FreeModel. The account's local session is
 * then torn down: the loading view is hidden, notifications are cancelled, Facebook, Google and
 * Firebase are signed out, both preference stores and the shared session state are reset,
 * analytics forgets the user, and the messaging token is deleted. Last, a fresh login task is
 * started. Any other kind expects an ErrorModel, hides the loading view and passes the error to
 * the activity.
 */
package app.account.delete

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import app.base.SessionState
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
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
import app.prefs.DefaultPrefs
import app.prefs.SecurePrefs
import app.ui.widget.hide
import java.io.IOException

class DeleteAccountCallback(
    val activity: DeleteAccountActivity,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the type. A value that is not a FreeModel throws here,
                // before any sign-out step has run.
                o as FreeModel
                activity.binding.loading.hide()
                val auth = FirebaseAuth.getInstance()

                // Google sign-in options carrying the web client id, used to sign the Google client out
                val clientId = activity.getString(R.string.default_web_client_id_1)
                // The client must be built with the same web client id and options used at
                // sign-in, so that signOut acts on that Google account.
                val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(clientId)
                    .requestEmail()
                    .build()
                val signInClient = GoogleSignIn.getClient(activity, signInOptions)

                (activity.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                LoginManager.getInstance().logOut()
                signInClient.signOut()
                auth.signOut()
                // Preferences are wiped only after the sign-out calls. apply writes
                // asynchronously, so the files may still hold data briefly after this line.
                DefaultPrefs.prefs.edit().clear().apply()
                SecurePrefs.prefs.edit().clear().apply()
                SessionState.currentMember = null
                // The point state is replaced by an empty MemberPoint rather than nulled as
                // currentMember is, so readers of currentPoint still get an object.
                SessionState.currentPoint = MemberPoint()
                AnalyticsTracker.resetUser()
                try {
                    FirebaseMessaging.getInstance().deleteToken()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val intent = Intent(activity, LoginActivity::class.java)
                // NEW_TASK combined with CLEAR_TASK removes the whole existing back stack, this
                // activity included, so Back cannot return to screens of the deleted account.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }
            else -> {
                val result = o as ErrorModel
                activity.binding.loading.hide()
                activity.showError(result)
            }
        }
    }
}
