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
 * second Koin start, as a real process would: Koin is stopped after each test, and SecurePrefs,
 * which outlives the test's application, is emptied. The device has Google Play services.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesShadow::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
abstract class AppTest {
    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
        SecurePrefs.prefs.edit().clear().commit()
    }

    /** Lets timers, network calls on background threads and posted work run. */
    protected fun settle() = repeat(20) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
    }

    protected fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { settle() }

    /** The texts that a person sees on the screen. */
    protected fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
