/*
 * Base class for the Robolectric tests. Every test runs with the Play-services shadow, and
 * afterwards the state that would carry into the next test's application is undone. Subclasses get
 * helpers to open activities, drain the shared server's recorded requests, store a member login
 * and collect the visible texts of a view tree. Everything that starts work relies on settle,
 * which alternates real sleeps, for background threads, with advancing the paused main looper, for
 * posted and timed work.
 */
package com.velvenex.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.SecurePrefs
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Robolectric starts MyApplication afresh for every test in one JVM, and MyApplication refuses a
 * second Koin start, as a real process would: Koin is stopped after each test, and SecurePrefs and
 * the Room refer codes, which outlive the test's application, are emptied; FileProvider forgets the
 * folders of the test's application. The device has Google Play services.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesShadow::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
abstract class AppTest {
    @After
    fun stopKoin() {
        // Stopping Koin lets the next test's application start it again without clashing with a
        // running instance.
        GlobalContext.stopKoin()
        // commit rather than apply, so the prefs are empty before the next test starts.
        SecurePrefs.prefs.edit().clear().commit()
        // The thread is joined, so the database is removed before the next test begins.
        kotlin.concurrent.thread { com.velvenex.android.manager.database.DatabaseManager.removeDatabase() }.join()
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** Lets timers, network calls on background threads and posted work run. */
    protected fun settle() = repeat(20) {
        // Each round gives other threads 100 ms of real time and then moves the main looper's
        // clock 200 ms, so one settle spans about 2 s of real time and 4 s of looper time; a timer
        // longer than that does not fire.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
    }

    /**
     * setup drives the activity through create, start, post-create, resume and visible, and settle
     * then lets the screen's first requests and posted work finish before the caller looks.
     */
    protected fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { settle() }

    /** What the app sent the backend since the last look. */
    protected fun requests(): List<okhttp3.mockwebserver.RecordedRequest> =
        generateSequence { TestBackend.server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.toList()

    /** A member's saved login, as the login screen stores it. */
    protected fun signInAsMember() {
        SecurePrefs.putString("token", "member-token")
        SecurePrefs.putString("user_type", "type_member")
    }

    /** The texts that a person sees on the screen. */
    protected fun texts(view: View): List<String> = when {
        // isShown also checks the ancestors, so a view under a hidden parent contributes nothing.
        !view.isShown -> emptyList()
        // Blank texts are dropped; an EditText is also a TextView, so text set in a field counts
        // as well.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
