package com.velvenex.android

import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric starts MyApplication afresh for every test in one JVM, and MyApplication refuses a
 * second Koin start, as a real process would: Koin is stopped after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
    }
}
