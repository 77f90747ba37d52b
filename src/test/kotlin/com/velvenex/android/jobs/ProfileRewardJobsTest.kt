/*
 * Robolectric tests that drive the profile, account-deletion, reward, forced-update and
 * image-viewer screens against TestBackend, which serves canned JSON for each path and records
 * what the app sends. Every test starts from a reset backend that answers the app-config path.
 * Most tests then log in through logIn before opening the screens under test with open().
 * Assertions read back requests() and the visible texts, with settle() called after clicks whose
 * work finishes later. Result chains between activities are passed along by hand through
 * Robolectric shadows, because no real activity stack runs here.
 */
package com.velvenex.android.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import app.prefs.SecurePrefs
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.velvenex.android.AppTest
import com.velvenex.android.R
import com.velvenex.android.TestBackend
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.force.ForceUpdateActivity
import com.velvenex.android.module.image.ImageViewActivity
import com.velvenex.android.module.image.ImageViewMultipleActivity
import com.velvenex.android.module.main.account.delete.DeleteAccountActivity
import com.velvenex.android.module.reward.RewardActivity
import com.velvenex.android.module.reward.faq.RewardFaqActivity
import com.velvenex.android.module.setting.profile.ProfileSelectActivity
import com.velvenex.android.module.setting.profile.ProfileSettingActivity
import com.velvenex.android.module.splashScreen.SplashScreenActivity
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/** Profile and avatar, account deletion, rewards and the point FAQ, the forced update and the image viewers. */
class ProfileRewardJobsTest : AppTest() {
    /**
     * A getter, so each use reads the current Robolectric application; it supplies the package
     * manager and the cache directory below.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Answers from an earlier test must not leak into this one, so the backend is emptied
        // before the config answer is set.
        TestBackend.reset()
        TestBackend.answer("/api/app/config/velvenex/android", 200, """{"latest_version":"1.7.53","acceptable_version":"1.7.0"}""")
    }

    /** A member logs in through the splash screen, which fetches them. */
    private fun logIn(member: String) {
        signInAsMember()
        TestBackend.answer("/api/member", 200, member)
        open(SplashScreenActivity::class.java)
        // The requests made while logging in are read off here, so later checks such as
        // requests().single() see only what the test itself triggers.
        requests()
    }

    @Test
    fun profileFormPostsTheMemberWithTheAvatarPickedFromTheGallery() {
        logIn("""{"id":"12","display_name":"Ploy","phone":"0812345678","gender":2,"birth_date":"1995-04-01 00:00:00"}""")
        // Answered again after login, so the profile POST to the same path gets the edited member
        // back instead of the login answer.
        TestBackend.answer("/api/member", 200, """{"id":"12","display_name":"Ploy N."}""")
        val profile = open(ProfileSettingActivity::class.java)
        profile.findViewById<com.velvenex.android.utility.customview.view.CustomEditText>(R.id.account_profile_setting_name).setText("Ploy N.")

        profile.findViewById<View>(R.id.select_image).performClick()
        // Tapping the avatar starts ProfileSelectActivity for a result; the test catches that
        // intent and opens the activity itself with it.
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(ProfileSelectActivity::class.java.name, pick.intent.component!!.className)
        // Registers an activity for an image ACTION_PICK in the shadow package manager before the
        // select screen opens, so the pick has something to resolve to.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_PICK).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
        val select = open(ProfileSelectActivity::class.java, pick.intent)
        select.findViewById<View>(R.id.gallery).findViewById<View>(R.id.container).performClick()
        val gallery = shadowOf(select).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        // An 8x8 PNG written to the cache directory gives the picked URI a real, decodable file
        // behind it.
        val photo = File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The gallery result goes to the select screen, which finishes at once; its result code
        // and intent are then handed to the profile screen as the answer to the first request,
        // closing the two-step chain.
        shadowOf(select).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(select.isFinishing)
        shadowOf(profile).receiveResult(pick.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)

        profile.findViewById<View>(R.id.submit).performClick()
        settle()
        val post = requests().single()
        assertEquals("POST /api/member", "${post.method} ${post.path}")
        // Because an avatar is attached, the POST is multipart, so the name and the image are
        // checked as form parts in the raw body rather than as JSON.
        assertTrue(post.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        val body = post.body.readUtf8()
        assertTrue(body, body.contains("name=\"display_name\"") && body.contains("Ploy N."))
        assertTrue(body, body.contains("name=\"avatar_image\"; filename="))
    }

    @Test
    fun deletingTheAccountSignsOutToTheLoginScreen() {
        facebookSdkStarted()
        val auth = com.google.firebase.auth.FirebaseAuth.getInstance()
        // A Firebase user exists before login, so the checks after deletion can show that this
        // account was signed out.
        auth.createUserWithEmailAndPassword("ploy@mail.example", "secret-1")
        logIn("""{"id":"12","display_name":"Ploy"}""")
        val screen = open(DeleteAccountActivity::class.java)
        screen.findViewById<CheckBox>(R.id.checkbox).performClick()
        screen.findViewById<View>(R.id.btn_accept).performClick()
        settle()
        // Sign-out is checked in three places: the stored token reads as empty (a missing token
        // counts as empty through orEmpty), Firebase has no current user, and the next screen
        // started is LoginActivity.
        assertEquals("", SecurePrefs.getString("token").orEmpty())
        assertEquals(null, auth.currentUser)
        assertEquals(false, auth.signInWithEmailAndPassword("ploy@mail.example", "secret-1").isSuccessful)
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun rewardsShowPointsAndRankWithTheRankUpDialogAndTheFaqShowsHowToEarn() {
        logIn("""{"id":"12","display_name":"Ploy","fill_in_profile":true,"member_level":"Gold","member_score":1250}""")
        val reward = open(RewardActivity::class.java, Intent().putExtra("rank_up_dialog", "Gold"))
        val shown = texts(reward.findViewById(R.id.reward_card))
        // The member answer carries level Gold and score 1250; the card must show the gold rank
        // string and the score either as 1,250 or as 1250.
        assertTrue(shown.toString(), shown.contains(reward.getString(R.string.reward_rank_gold)) && shown.any { it.contains("1,250") || it.contains("1250") })
        // The rank_up_dialog extra must leave the pager on page 2 and add a dialog tagged rank_up
        // that names the gold rank.
        assertEquals(2, reward.findViewById<ViewPager2>(R.id.viewpager).currentItem)
        val dialog = reward.supportFragmentManager.findFragmentByTag("rank_up") as DialogFragment
        assertTrue(texts(dialog.requireView()).any { it.contains(reward.getString(R.string.reward_rank_gold)) })

        // The FAQ is answered only now, and each type and value pair from the answer must appear
        // as text.
        TestBackend.answer("/api/member/how-to-point", 200, """[{"type":"Buy a coupon","value":"1 point per 25 baht"}]""")
        val faq = open(RewardFaqActivity::class.java)
        assertTrue(texts(faq.window.decorView).containsAll(listOf("Buy a coupon", "1 point per 25 baht")))
    }

    @Test
    fun forcedUpdateOpensTheStorePageAndADownloadedUpdateRestartsIntoIt() {
        // The activity is only created, not started, so the update manager can be swapped before
        // start and resume read it.
        val controller = Robolectric.buildActivity(ForceUpdateActivity::class.java).create()
        val screen = controller.get()
        // The fake update manager is taken through acceptance, download start and download
        // completion up front, so the screen finds a finished flexible download when it resumes.
        val updates = FakeAppUpdateManager(screen).apply {
            setUpdateAvailable(200)
            startUpdateFlowForResult(appUpdateInfo.result, AppUpdateType.FLEXIBLE, screen, 530)
            userAcceptsUpdate()
            downloadStarts()
            downloadCompletes()
        }
        // Reflection replaces BaseActivity's lazy field with an already evaluated lazy that holds
        // the fake; doing this after start() would leave the activity on the real manager.
        BaseActivity::class.java.getDeclaredField("appUpdateManagerLazy").apply { isAccessible = true }.set(screen, lazyOf(updates))
        controller.start().resume().visible()
        settle()
        screen.findViewById<View>(R.id.update).performClick()
        // The update button opens the store page through a market URI built from the application
        // id.
        assertEquals("market://details?id=com.velvenex.android", shadowOf(screen).nextStartedActivity.dataString)

        val restart = screen.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action)
        assertEquals(screen.getString(R.string.update_restart), (restart as android.widget.TextView).text.toString())
        // Tapping the snackbar's restart action must complete the update, which the fake reports
        // by making its install splash visible.
        restart.performClick()
        assertTrue(updates.isInstallSplashScreenVisible)
    }

    @Test
    fun imageViewersShowOneImageOrPageThroughSeveral() {
        // The image URL points at the mock server, so loading it shows up as exactly one recorded
        // request for that path.
        val one = open(ImageViewActivity::class.java, Intent().putExtra("url", TestBackend.server.url("/img/1.png").toString())
            .putExtra("date", "01 May 2024").putExtra("title", "Receipt").putExtra("animation", true))
        assertTrue(texts(one.window.decorView).containsAll(listOf("Receipt", "01 May 2024")))
        assertEquals("/img/1.png", requests().single().path)

        val urls = arrayOf("/img/1.png", "/img/2.png", "/img/3.png").map { TestBackend.server.url(it).toString() }.toTypedArray()
        // With position 1, the pager starts on the second URL, and the counter reads one-based
        // position over count, so 2/3.
        val many = open(ImageViewMultipleActivity::class.java, Intent().putExtra("url", urls).putExtra("position", 1))
        val pager = many.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager)
        assertEquals(1, pager.currentItem)
        assertTrue(texts(many.window.decorView).contains("2/3"))
        // The page changes without animation, and settle lets the counter update to 3/3.
        pager.setCurrentItem(2, false)
        settle()
        assertTrue(texts(many.window.decorView).contains("3/3"))
    }
}
