/*
 * Drives the app's entry points under Robolectric against TestBackend: a Firebase token and push
 * message, the notification tap that relays into a screen, links routed by
 * NotificationSelectActivity and DeepLinkActivity, and the test screen that shows stored values.
 * setUp resets the backend before every test. Intents are collected through startedAfter, which
 * clears the shadow application's started-activity queue, runs a step and then drains the queue.
 * Each assertion therefore sees only the launches caused by its own step.
 */
package com.velvenex.android.jobs

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import app.prefs.DefaultPrefs
import app.prefs.SecurePrefs
import com.google.firebase.messaging.RemoteMessage
import com.velvenex.android.AppTest
import com.velvenex.android.R
import com.velvenex.android.TestBackend
import com.velvenex.android.manager.fcm.MyFirebaseMessagingService
import com.velvenex.android.model.fcm.NotificationDetailMessage
import com.velvenex.android.module.DeepLinkActivity
import com.velvenex.android.module.NotificationSelectActivity
import com.velvenex.android.module.NotificationSelectNewActivity
import com.velvenex.android.module.ads.DetailAdsActivity
import com.velvenex.android.module.main.MainActivity
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity
import com.velvenex.android.module.main.coupon.CouponDetailActivity
import com.velvenex.android.module.main.coupon.NewCouponActivity
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponActivity
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.module.main.promotion.PromotionDetailActivity
import com.velvenex.android.module.reward.RewardActivity
import com.velvenex.android.module.shopper.ShopperActivity
import com.velvenex.android.module.test.MainTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Push receipt, notification and deep-link dispatch, and the test screen. */
class EntryJobsTest : AppTest() {
    /**
     * A getter rather than a stored value, so each access returns the application Robolectric
     * created for the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Clearing canned answers and recorded requests here keeps one test's backend state out of the
     * next.
     */
    @Before
    fun setUp() = TestBackend.reset()

    /**
     * The push and link tests need a signed-in member. The logged-out link test leaves this out on
     * purpose, so its link has to wait in prefs.
     */
    private fun logIn() {
        signInAsMember()
    }

    private fun startedAfter(block: () -> Unit): List<Intent> {
        // Clearing first drops launches queued by earlier steps, such as opening MainActivity, so
        // they are not counted against this block.
        shadowOf(app).clearNextStartedActivities()
        block()
        // The queue is drained only after settle, so launches that follow from work the block
        // posted are also collected.
        settle()
        // generateSequence stops at the first null, so the list holds every queued intent in
        // launch order and leaves the queue empty.
        return generateSequence { shadowOf(app).nextStartedActivity }.toList()
    }

    @Test
    fun pushTokenIsStoredAndSentAndAMessageNotifiesAndItsTapRelays() {
        logIn()
        // The service is created directly so that its callbacks can be invoked by hand, without
        // Firebase delivering anything.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val fetch = com.google.firebase.messaging.FirebaseMessaging.getInstance().token
        // This polls every 10 ms with no timeout, so a token task that never completes stalls the
        // test.
        while (!fetch.isComplete) Thread.sleep(10)
        val token = fetch.result
        // onNewToken has to persist the token under "firebase_token" in SecurePrefs, as the next
        // line checks.
        service.onNewToken(token)
        assertEquals(token, SecurePrefs.getString("firebase_token"))
        // The answer is registered before MainActivity opens, because opening it is what sends the
        // stored token.
        TestBackend.answer("/api/notifications/firebase/velvenex/android/save", 200, """{"message":"ok"}""")
        open(MainActivity::class.java)
        // takeRequest with a zero timeout returns null once nothing is queued, which ends the
        // sequence after every recorded request has been read.
        val paths = generateSequence { TestBackend.server.takeRequest(0, TimeUnit.SECONDS) }.map { "${it.method} ${it.path}" }.toList()
        // The token has to travel as the device_token query parameter of a POST, not in the body.
        assertTrue(paths.toString(), "POST /api/notifications/firebase/velvenex/android/save?device_token=$token" in paths)

        // The bundle mimics a delivered message: "data" holds a JSON payload (path coupon, value
        // 5), and the gcm.n keys supply the notification's title and body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("data", """{"path":"coupon","value":"5"}""")
            putString("gcm.n.title", "New deal")
            putString("gcm.n.body", "Half price today")
        }))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the message posted no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.channelId)
        assertEquals("New deal", notification.extras.getString("android.title"))
        // The PendingIntent's saved intent is what a tap would send, and it has to target the
        // relay activity.
        val tap = shadowOf(notification.contentIntent).savedIntents.single()
        assertEquals(NotificationSelectNewActivity::class.java.name, tap.component!!.className)
        // Opening the relay with the tap intent must start exactly the screen that carries the
        // payload on.
        val relayed = startedAfter { open(NotificationSelectNewActivity::class.java, tap) }.first()
        // The payload may arrive either as a NotificationDetailMessage under "key_model" or as the
        // raw "data" string. Either form must still mention coupon and 5.
        val carried = relayed.getParcelableExtra<NotificationDetailMessage>("key_model")?.toString() ?: relayed.getStringExtra("data")
        assertTrue(carried, carried!!.contains("coupon") && carried.contains("5"))
    }

    @Test
    fun eachLinkKindOpensItsScreen() {
        logIn()
        // Each link is paired with the screen class it should start. A null entry means the link
        // leaves the app as a web address instead.
        val links = listOf(
            "velvenex://coupons" to NewCouponActivity::class.java.name,
            "https://www.app-site.example/coupon/5" to CouponDetailActivity::class.java.name,
            "velvenex://my-coupons" to MyCouponActivity::class.java.name,
            "https://www.app-site.example/chat/room-1" to ChatDetailActivity::class.java.name,
            "https://www.app-site.example/shopper/7" to ShopperActivity::class.java.name,
            "https://www.app-site.example/s/trip-1" to EventDetailActivity::class.java.name,
            "https://www.app-site.example/a/15" to DetailAdsActivity::class.java.name,
            "https://www.app-site.example/p/sale-1" to PromotionDetailActivity::class.java.name,
            "https://www.app-site.example/other-link/www.shop.example" to null,
            "velvenex://raise-level/Gold" to RewardActivity::class.java.name)
        for ((link, screen) in links) {
            val started = startedAfter {
                // setup() takes the routing activity to resumed, which is when it decides where
                // the link goes.
                Robolectric.buildActivity(NotificationSelectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
            }
            val last = started.first()
            // For the other-link path, the segment after it must come back as an http address with
            // a trailing slash, carried as the started intent's data.
            if (screen == null) assertEquals(link, "http://www.shop.example/", last.dataString)
            else assertEquals(link, screen, last.component?.className)
        }
        // The rank-up link is run a second time to check its extra: the last path segment, Gold,
        // must be passed under "rank_up_dialog".
        val rankUp = startedAfter {
            Robolectric.buildActivity(NotificationSelectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("velvenex://raise-level/Gold"))).setup()
        }.first()
        assertEquals("Gold", rankUp.getStringExtra("rank_up_dialog"))
        val coupon = startedAfter {
            // DeepLinkActivity, with a member signed in, must forward the coupon link's model the
            // same way the push relay does.
            Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/coupon/5"))).setup()
        }.first()
        val carried = coupon.getParcelableExtra<NotificationDetailMessage>("key_model")?.toString() ?: coupon.getStringExtra("data")
        assertTrue(carried, carried!!.contains("coupon") && carried.contains("5"))
    }

    @Test
    fun loggedOutLinkIsKeptForMainAndAReferCodeIsStoredAndShownOnTheTestScreen() {
        // The query carries utm_source and utm_campaign. No member is signed in here, so the link
        // cannot be opened yet.
        val link = "https://www.app-site.example/s/trip-1?utm_source=line&utm_campaign=spring"
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        settle()
        // The whole link, query included, is kept under key_deep_link for MainActivity to open
        // later.
        assertEquals(link, DefaultPrefs.prefs.getString("key_deep_link", null))

        // The values are written straight to SecurePrefs so the test screen has a known token and
        // member token to display.
        SecurePrefs.putString("firebase_token", "fcm-1")
        SecurePrefs.putString("token", "member-token")
        val screen = open(MainTestActivity::class.java)
        val shown = screen.findViewById<TextView>(R.id.ref_code).text.toString()
        // The refer code is built by joining the last path segment, utm_source and utm_campaign
        // with no separators ("trip-1" + "line" + "spring"), followed by " | ". Whatever comes
        // after that separator is not checked.
        assertTrue(shown, shown.startsWith("trip-1linespring | "))
        // texts walks the window's view tree, and both stored tokens must appear somewhere on the
        // screen.
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).containsAll(listOf("fcm-1", "member-token")))
    }
}
