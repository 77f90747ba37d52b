/*
 * Decides which screen the app opens on at launch and routes there. onCreate resets the analytics
 * identity for users with no token or an anonymous type, inflates the layout and starts a
 * refer-code cleanup. It then attaches a SplashScreenObserver to seven LiveData streams from two
 * view models and stores a first-launch timestamp. After that it either posts ActionRunnable with
 * a one-second delay or routes straight away. The JvmStatic companion functions take the activity
 * as a parameter so code outside the class can drive the next steps, reaching its private view
 * model. Every path ends in MainActivity, LoginActivity, NotificationSelectActivity,
 * ForceUpdateActivity or an info dialog.
 */
package com.velvenex.android.module.splashScreen

import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import appstate.UserSession
import app.base.BaseActivity
import app.base.SessionState
import com.facebook.login.LoginManager
import com.google.firebase.messaging.FirebaseMessaging
import com.velvenex.android.MyApplication
import com.velvenex.android.R
import com.velvenex.android.model.auth.login.PersistentUser
import com.velvenex.android.model.config.ConfigAppModel
import com.velvenex.android.model.fcm.NotificationDetailMessage
import com.velvenex.android.model.user.point.MemberPoint
import com.velvenex.android.module.NotificationSelectActivity
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.force.ForceUpdateActivity
import com.velvenex.android.module.main.MainActivity
import com.velvenex.android.network.RetrofitManager
import ui.binding.SplashScreenBinding
import app.dialog.InfoDialogFragment
import app.shopper.event.ActionRunnable
import app.prefs.DefaultPrefs
import app.prefs.SecurePrefs
import app.splash.SplashScreenObserver
import app.splash.HideBottomSheetAction
import app.splash.ShowBottomSheetAction
import app.splash.SplashExitListener
import app.storage.MultiplexedHandler
import app.storage.PreferenceWriter
import app.viewmodel.AuthViewModel
import app.viewmodel.DatabaseViewModel
import app.viewmodel.removeReferCodeAuto
import app.viewmodel.SettingViewModel
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.launch

class SplashScreenActivity : BaseActivity() {
    private val binding: SplashScreenBinding by lazy {
        SplashScreenBinding.inflate(layoutInflater)
    }

    /**
     * The "splash" key gives this activity one AuthViewModel instance that survives configuration
     * changes and is kept apart from the setting model's key.
     */
    private val splashViewModel: AuthViewModel by lazy {
        val factory = AuthViewModel.AuthViewModelFactory(application)
        ViewModelProvider(this, factory)["splash", AuthViewModel::class.java]
    }

    /**
     * This property is public, unlike the other two view models, and uses its own "splash_setting"
     * key.
     */
    val splashSettingViewModel: SettingViewModel by lazy {
        val factory = SettingViewModel.SettingViewModelFactory(application)
        ViewModelProvider(this, factory)["splash_setting", SettingViewModel::class.java]
    }

    private val startupViewModel: DatabaseViewModel by lazy {
        val factory = DatabaseViewModel.DatabaseViewModelFactory(application)
        // With no explicit key, ViewModelProvider keys this instance by the class name.
        ViewModelProvider(this, factory)[DatabaseViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSplashScreen exists only from API 31, so older devices skip the exit-animation
        // listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setOnExitAnimationListener(SplashExitListener.instance)
        }
        val token = SecurePrefs.getString("token")

        // Either condition is enough: a null or empty token, or a stored user_type of
        // "type_anonymous", resets the tracked user.
        if (token.isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            AnalyticsTracker.resetUser()
        }

        clearLightStatusBar()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, MultiplexedHandler.DATA_HANDLER)

        // The cleanup runs in the view model's scope and is not awaited, so the observers below
        // are registered without waiting for it.
        startupViewModel.scope.launch { startupViewModel.removeReferCodeAuto() }
        // Each observer gets the same SplashScreenObserver type, and the integer picks which
        // LiveData it handles. Changing an index changes which handler receives that value.
        splashViewModel.repository.member.observe(this, SplashScreenObserver(this, 0))
        splashViewModel.repository.loginResult.observe(this, SplashScreenObserver(this, 1))
        splashViewModel.repository.onVerifyFirebaseSuccess.observe(this, SplashScreenObserver(this, 2))
        splashViewModel.repository.firebaseToken.observe(this, SplashScreenObserver(this, 3))
        splashViewModel.repository.errorMessage.observe(this, SplashScreenObserver(this, 4))

        // Because each observe call passes this activity as lifecycle owner, values arrive only
        // while it is started and the observers are dropped when it is destroyed.
        splashSettingViewModel.settingRepository.configApp.observe(this, SplashScreenObserver(this, 5))
        splashSettingViewModel.settingRepository.error.observe(this, SplashScreenObserver(this, 6))

        // Store the date only when none has been saved yet
        if (DefaultPrefs.prefs.getLong("key_tag_date", 0L) == 0L) {
            val date = Date()
            // The stored value is epoch milliseconds. Because 0L is the "unset" default, later
            // launches keep the first timestamp.
            PreferenceWriter.putLong(DefaultPrefs.prefs, "key_tag_date", date.time)
        }

        // A cold start has no current activity, or this activity is the task root, so the delayed
        // ActionRunnable path runs. Otherwise the app already has a running activity and this one
        // routes immediately.
        if (MyApplication.currentActivity == null || isTaskRoot) {
            // onCreate runs on the main thread, whose looper exists, so the non-null assertion
            // holds here.
            Handler(Looper.myLooper()!!).postDelayed(ActionRunnable(this), 1000)
        } else {
            routeFromIntent()
        }
    }

    companion object {
        @JvmStatic
        fun routeByLoginState(activity: SplashScreenActivity, token: String) {
            // A logged-in user triggers a member fetch, an anonymous user is routed from the
            // intent, and anyone else goes to login. In the login case this activity is finished
            // so Back cannot return to it.
            if (UserSession.isLoggedIn()) {
                activity.splashViewModel.getMember()
            } else if (UserSession.isAnonymous()) {
                activity.routeFromIntent()
            } else {
                val intent = Intent(activity, LoginActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
        }

        @JvmStatic
        fun checkAppVersion(
            activity: SplashScreenActivity,
            model: ConfigAppModel,
        ) {
            // True when the current version is below the minimum accepted version
            fun isMinimumVersion(): Boolean {
                // A null acceptable_version is treated like an empty string, which the check below
                // turns into "no update needed".
                val minimumVersion = model.acceptable_version ?: ""
                val minimumVersionList = minimumVersion.split(".")
                val currentVersionList = "1.7.53".split(".")

                // Compare the common components first
                val minLength = minOf(minimumVersionList.size, currentVersionList.size)

                // An empty minimum version never forces an update
                if (minimumVersion.isEmpty()) return false

                var comparison = 0
                for (i in 0 until minLength) {
                    // Each dotted component must parse as an integer, otherwise toInt throws
                    // NumberFormatException.
                    val minimum = minimumVersionList[i].toInt()
                    val current = currentVersionList[i].toInt()

                    when {
                        // Example: minimum "1.8.0" against "1.7.53". The first parts are equal,
                        // then 8 > 7 sets comparison to 1, so the update is forced.
                        minimum > current -> {
                            comparison = 1 // Current version is lower
                            break
                        }

                        minimum < current -> {
                            comparison = -1 // Current version is higher
                            break
                        }
                    }
                }
                // If all compared components are equal, the version with more components is the newer one
                if (comparison == 0 && minimumVersionList.size != currentVersionList.size) {
                    comparison = if (minimumVersionList.size > currentVersionList.size) 1 else -1
                }
                // Only 1 forces an update. Equal versions give 0 and a newer current version gives
                // -1.
                return comparison == 1
            }
            // NEW_TASK together with CLEAR_TASK empties the task, so Back cannot lead past the
            // update screen. Otherwise startup continues with the push token fetch.
            if (isMinimumVersion()) {
                val intent = Intent(activity, ForceUpdateActivity::class.java)
                // set the new task and clear flags
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            } else {
                activity.splashViewModel.fetchPushToken()
            }
        }

        @JvmStatic
        fun handleVerifyResult(
            activity: SplashScreenActivity,
            verifyResult: PersistentUser,
        ) {
            // A null code falls through to the else branch and is shown there as an empty title.
            when (verifyResult.code) {
                "success" -> {
                    activity.splashViewModel.getMember()
                }

                "email_required" -> {
                    // Logs the user out fully and restarts at login.
                    activity.logoutAndGoToLogin()
                }

                "verify_email" -> {
                    val dialog =
                        InfoDialogFragment.Factory.create(
                            icon = activity.getString(R.string.untitled_circle_fill_2),
                            title = activity.getString(R.string.login_verify_email_after_insert_email),
                            centerButton = activity.getString(R.string.ok),
                            icoColor = R.color.velvenex_red_light,
                        )
                    // The verify-email and generic branches differ only in their title,
                    // center-button action and fragment tag.
                    dialog.centerListener = ShowBottomSheetAction(dialog)
                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_verify_email",
                    )
                }

                else -> {
                    // Any unrecognised code is shown verbatim as the dialog title.
                    val dialog =
                        InfoDialogFragment.Factory.create(
                            icon = activity.getString(R.string.untitled_circle_fill_2),
                            title = verifyResult.code ?: "",
                            centerButton = activity.getString(R.string.ok),
                            icoColor = R.color.velvenex_red_light,
                        )
                    dialog.centerListener = HideBottomSheetAction(dialog)
                    dialog.show(
                        activity.supportFragmentManager,
                        "dialog_verify",
                    )
                }
            }
        }
    }

    fun routeFromIntent() {
        // With no non-empty "data" extra, routing depends on the session alone. Otherwise the
        // extra is treated as a notification payload.
        if (intent.extras?.getString("data").isNullOrEmpty()) {
            when {
                UserSession.isLoggedIn() -> {
                    val intent = Intent(this, MainActivity::class.java)
                    // CLEAR_TASK removes this activity along with the rest of the task, so no
                    // finish call is needed here.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }

                UserSession.isAnonymous() -> {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }

                else -> {
                    // Without clear-task flags, finish is what removes the splash screen from the
                    // back stack.
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }
            }
        } else {
            var notificationModel = NotificationDetailMessage()
            if (intent.extras?.getString("data").isNullOrEmpty()) {
                notificationModel.path = ""
                notificationModel.value = ""
            } else {
                val adapter =
                    RetrofitManager.createMoshi().adapter(NotificationDetailMessage::class.java)
                // Moshi parses the extra as JSON into NotificationDetailMessage. A null result
                // falls back to an empty model.
                val model = adapter.fromJson(intent.getStringExtra("data") ?: "")
                notificationModel = model ?: NotificationDetailMessage()
            }

            val intent =
                Intent(this, NotificationSelectActivity::class.java)
            // The parsed model is passed to NotificationSelectActivity under "key_model", and the
            // click is tracked after that activity is started.
            intent.putExtra("key_model", notificationModel)
            startActivity(intent)
            AnalyticsTracker.trackNotificationClick(notificationModel)
            finish()
        }
    }

    @SuppressLint("ServiceCast")
    fun logoutAndGoToLogin() {
        // Clearing the notification manager removes every notification this app has posted.
        val service = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // First, we want to clear all existing msg shown in status bar
        service.cancelAll()
        LoginManager.getInstance().logOut()
        // Wiping SecurePrefs removes the token and user_type read in onCreate, so the next launch
        // resets the analytics user.
        SecurePrefs.prefs.edit().clear().apply()
        SessionState.currentMember = null
        // Points are reset to an empty MemberPoint rather than null, unlike the member.
        SessionState.currentPoint = MemberPoint()
        AnalyticsTracker.resetUser()
        try {
            // An IOException from token deletion is only printed, so the logout still reaches the
            // login screen.
            FirebaseMessaging.getInstance().deleteToken()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK discards this activity and anything under it, so login starts
        // in a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
