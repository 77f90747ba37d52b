/*
 * Drives app start-up under Robolectric against TestBackend, which setUp resets and gives a config
 * that accepts version 1.7.0. Each test opens the splash screen and reads the activity it started
 * next: login with no stored token, force update when the required version is raised, and
 * MainActivity for a stored member. The member tests then open MainActivity with that intent and
 * check the selected tab and page.
 */
package com.velvenex.android.module

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.prefs.SecurePrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvenex.android.AppTest
import com.velvenex.android.R
import com.velvenex.android.TestBackend
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.force.ForceUpdateActivity
import com.velvenex.android.module.main.MainActivity
import com.velvenex.android.module.splashScreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartUpTest : AppTest() {

    @Before
    fun setUp() {
        TestBackend.reset()
        config(acceptableVersion = "1.7.0")
    }

    /**
     * The force-update test calls this a second time, so it needs the later answer to replace the
     * one from setUp.
     */
    private fun config(acceptableVersion: String) = TestBackend.answer("/api/app/config/velvenex/android", 200,
        """{"privacy_policy_latest_update":0,"latest_version":"1.7.53","acceptable_version":"$acceptableVersion"}""")

    /**
     * Robolectric removes the intent that nextStartedActivity returns, so a second read gives the
     * next started activity, or null if there is none.
     */
    private fun screenAfterSplash(): String? =
        shadowOf(open(SplashScreenActivity::class.java)).nextStartedActivity?.component?.className

    @Test
    fun newUserReachesTheLoginScreen() {
        assertEquals(LoginActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun configAboveTheAppsVersionOpensForceUpdate() {
        config(acceptableVersion = "9.0.0")
        assertEquals(ForceUpdateActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun loggedInMemberIsFetchedAndMainShowsTheHomeTab() {
        SecurePrefs.putString("token", "member-token")
        SecurePrefs.putString("user_type", "type_member")
        TestBackend.answer("/api/member", 200, """{"id":12,"display_name":"Ploy"}""")

        val splash = open(SplashScreenActivity::class.java)
        val next = shadowOf(splash).nextStartedActivity

        // generateSequence stops at the first null, so this collects the recorded request paths
        // until takeRequest, given no wait, has none left.
        val paths = generateSequence { TestBackend.server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.map { it.path }.toList()
        assertEquals(true, "/api/member" in paths)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Opens MainActivity with the intent the splash screen sent, so it gets whatever extras
        // that intent carries.
        val main = open(MainActivity::class.java, next)
        assertEquals(R.id.action_home, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        assertEquals(0, main.findViewById<ViewPager2>(R.id.viewpager).currentItem)
    }

    @Test
    fun eachTabButtonSwitchesToItsPageWithTheBackendsData() {
        TestBackend.serve(java.io.File(System.getProperty("velvenex.data")))
        SecurePrefs.putString("token", "member-token")
        SecurePrefs.putString("user_type", "type_member")
        val main = open(MainActivity::class.java, shadowOf(open(SplashScreenActivity::class.java)).nextStartedActivity)
        // A tab's expected page index is its list position plus one, because home is page 0, and
        // each text must come from the data folder's answers.
        val pages = listOf(R.id.action_event to "Weekend trip to the night market", R.id.action_pro_aff to "Rice cooker",
            R.id.action_article to "Five picnic spots in town", R.id.action_account to "Ploy")
        pages.forEachIndexed { index, (tab, text) ->
            main.findViewById<View>(tab).performClick()
            settle()
            assertEquals(tab, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
            assertEquals(index + 1, main.findViewById<ViewPager2>(R.id.viewpager).currentItem)
            // The expected text is also the failure message, and every text under the decor view
            // is searched, so it may sit anywhere on the page.
            assertEquals(text, true, texts(main.window.decorView).any { it.contains(text) })
        }
    }
}
