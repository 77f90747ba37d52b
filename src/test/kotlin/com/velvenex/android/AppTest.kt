package com.velvenex.android

import app.prefs.SecurePrefs
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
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
}
