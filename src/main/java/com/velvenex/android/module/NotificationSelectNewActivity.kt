/*
 * Handles a tap on a notification by routing its parcelable NotificationDetailMessage. A running
 * app gets the message directly via NotificationSelectActivity. A cold start goes through
 * SplashScreenActivity with the message as JSON. The click is reported to analytics afterwards.
 */
package com.velvenex.android.module

import android.content.Intent
import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.base.BaseActivity
import com.velvenex.android.MyApplication
import com.velvenex.android.model.fcm.NotificationDetailMessage
import com.velvenex.android.module.splashScreen.SplashScreenActivity
import com.velvenex.android.network.RetrofitManager

class NotificationSelectNewActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The message is nullable; a missing "key_model" extra yields null.
        val selectNotiMessage = intent.getParcelableExtra<com.velvenex.android.model.fcm.NotificationDetailMessage?>("key_model")

        // when app is killed from system
        val currentAct = MyApplication.currentActivity
        // When the app is running but the message is null, nothing is started and the activity
        // just finishes.
        if (currentAct != null && !isTaskRoot) {
            selectNotiMessage?.let {
                // Has activity
                Intent(this, NotificationSelectActivity::class.java).run {
                    putExtra("key_model", it)
                    startActivity(this)
                }
            }
        } else {
            Intent(this, SplashScreenActivity::class.java).run {
                val moshi = RetrofitManager.createMoshi()
                val jsonAgentAdapter = moshi.adapter(NotificationDetailMessage::class.java)
                // The splash screen receives the message as a JSON string under "data", matching
                // what DeepLinkActivity sends.
                val jsonAgent = jsonAgentAdapter.toJson(selectNotiMessage)
                putExtra("data", jsonAgent)

                startActivity(this)
            }

        }

        // The click is reported on both paths, including a null message, unlike DeepLinkActivity,
        // which reports only on the running-app path.
        AnalyticsTracker.trackNotificationClick(selectNotiMessage)
        finish()
    }

}
