/*
 * Turns an incoming link into a NotificationDetailMessage and hands it to the right next screen,
 * then closes itself. onCreate first records the link in DefaultPrefs according to login state and
 * reports it to Adjust. It then maps the link's first segment to a message tagged "key_deep" and
 * stores a referral code for "s" links. If the app already has a tracked activity, the message
 * goes as a parcelable to NotificationSelectActivity; otherwise it goes as JSON to
 * SplashScreenActivity.
 */
package com.velvenex.android.module

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.base.BaseActivity
import app.prefs.DefaultPrefs
import app.prefs.SecurePrefs
import app.viewmodel.DatabaseViewModel
import com.adjust.sdk.Adjust
import com.velvenex.android.MyApplication
import com.velvenex.android.model.fcm.NotificationDetailMessage
import com.velvenex.android.module.splashScreen.SplashScreenActivity
import com.velvenex.android.network.RetrofitManager
import java.util.Date

class DeepLinkActivity: BaseActivity() {

    /**
     * Created lazily, so the ViewModel is only built when an "s" link needs a referral code
     * stored.
     */
    private val viewModel2 by lazy {
        ViewModelProvider(this, DatabaseViewModel.DatabaseViewModelFactory(application)).get(DatabaseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var selectNotiMessage = NotificationDetailMessage()

        val data = intent.data
        data?.let {
            val userToken: String? = SecurePrefs.getString("token")
            // Logged in means a non-empty token and a user_type other than "type_anonymous", so an
            // anonymous session counts as logged out.
            val isLoggedIn = !userToken.isNullOrEmpty() && SecurePrefs.getString("user_type") != "type_anonymous"
            if (!isLoggedIn) {
                // For a logged-out user the full link text and the current time in milliseconds
                // are both saved. The logged-in branch clears the saved link but still refreshes
                // the timestamp.
                DefaultPrefs.prefs.edit().putString("key_deep_link", it.toString()).apply()
                DefaultPrefs.prefs.edit().putLong("key_deep_link_date", Date().time).apply()
            } else {
                // clear
                DefaultPrefs.prefs.edit().putString("key_deep_link", null).apply()
                DefaultPrefs.prefs.edit().putLong("key_deep_link_date", Date().time).apply()
            }

            it.toString()
            // This runs only when the intent carries a URI; the bare toString result above it is
            // discarded.
            Adjust.appWillOpenUrl(it, applicationContext)
        }

        // The intent must carry data here, because the non-null assertion throws when it is
        // absent.
        var pathSegments = data!!.pathSegments
        if (data.scheme == "velvenex" || data.scheme == "velvenex-uat") {
            pathSegments = listOf(data.host.orEmpty())
        }

        pathSegments?.let {
            if (it.isNotEmpty()) {
                // Every matched route builds the message the same way, as (route, last path
                // segment). An unmatched route such as "other-link" leaves the default empty
                // message.
                when (it[0]) {
                    "coupons" -> {
                        selectNotiMessage = NotificationDetailMessage(it[0], data.lastPathSegment.orEmpty())
                    }
                    "coupon" -> {
                        selectNotiMessage = NotificationDetailMessage(it[0], data.lastPathSegment.orEmpty())
                    }
                    "my-coupons" -> {
                        selectNotiMessage = NotificationDetailMessage(it[0], data.lastPathSegment.orEmpty())
                    }
                    "chat" -> {
                        selectNotiMessage = NotificationDetailMessage(it[0], data.lastPathSegment.orEmpty())
                    }
                    "shopper" -> {
                        selectNotiMessage = NotificationDetailMessage(it[0], data.lastPathSegment.orEmpty())
                    }
                    "s" -> {
                        selectNotiMessage = NotificationDetailMessage(it[0], data.lastPathSegment.orEmpty())
                    }
                    "a" -> {
                        selectNotiMessage = NotificationDetailMessage(it[0], data.lastPathSegment.orEmpty())
                    }
                    "p" -> {
                        selectNotiMessage = NotificationDetailMessage(it[0], data.lastPathSegment.orEmpty())
                    }
                }
                // The type is set even when no route matched, so the receiver always sees a
                // deep-link message.
                selectNotiMessage.type = "key_deep"

                // refer
                var refPathSegments = data?.pathSegments
                if (data?.scheme == "velvenex" || data?.scheme == "velvenex-uat") {
                    refPathSegments = listOf(data.host.orEmpty())
                }
                // Only "s" links store a referral: the last segment is the code, and missing
                // utm_source or utm_campaign query values become empty strings.
                if (!refPathSegments.isNullOrEmpty() && refPathSegments[0] == "s") {
                    viewModel2.setReferCode(data.lastPathSegment.orEmpty(), data.getQueryParameter("utm_source").orEmpty(),
                        data.getQueryParameter("utm_campaign").orEmpty())
                }
            }
        }

        // when app is killed from system
        val currentAct = MyApplication.currentActivity
        // A tracked current activity plus a non-root task means the app is already running. Only
        // this branch reports the click to analytics.
        if (currentAct != null && !isTaskRoot) {
            AnalyticsTracker.trackNotificationClick(selectNotiMessage)
            Intent(this, NotificationSelectActivity::class.java).run {
                if (selectNotiMessage != null) {
                    putExtra("key_model", selectNotiMessage)
                }
                startActivity(this)
            }
        } else {
            // A cold start sends the message as a JSON string under "data" rather than as a
            // parcelable.
            Intent(this, SplashScreenActivity::class.java).run {
                val moshi = RetrofitManager.createMoshi()
                val jsonAgentAdapter = moshi.adapter(NotificationDetailMessage::class.java)
                val jsonAgent = jsonAgentAdapter.toJson(selectNotiMessage)
                putExtra("data", jsonAgent)

                startActivity(this)
            }
        }

        // The activity always finishes, so it never stays in the back stack.
        finish()
    }

}
