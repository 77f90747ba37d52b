/*
 * Drives the sign-in flows that start at the login screen under Robolectric: a guest token,
 * Google, Facebook, email login, register, password reset, the brand pick, the session guard on
 * protected screens and the first-run policy. A test queues TestBackend answers and then either
 * types into CustomEditText fields or hands a provider result straight to the activity through
 * receiveResult. It then checks the ordered list of request paths, the token and user_type in
 * SecurePrefs, dialogs found by tag, and the next activity started. setUp marks the policy as
 * already seen; only the first-run test clears that mark.
 */
package com.velvenex.android.jobs

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.InfoDialogFragment
import app.prefs.DefaultPrefs
import app.prefs.SecurePrefs
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.velvenex.android.AppTest
import com.velvenex.android.R
import com.velvenex.android.TestBackend
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.auth.login.LoginFirebaseActivity
import com.velvenex.android.module.auth.login.SelectBrandAfterLoginActivity
import com.velvenex.android.module.auth.register.RegisterFirebaseActivity
import com.velvenex.android.module.auth.resetPassword.ResetPasswordFirebaseActivity
import com.velvenex.android.module.main.MainActivity
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponActivity
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.module.shopper.ShopperActivity
import com.velvenex.android.module.webview.PrivacyPolicyFirstOnlyActivity
import com.velvenex.android.utility.customview.view.CustomEditText
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The sign-in screens, each reached from the login screen that the start leads a new user to. */
class SignInJobsTest : AppTest() {

    @Before
    fun setUp() {
        TestBackend.reset()
        // commit writes the flag at once, before any activity reads it; with the flag true,
        // LoginActivity does not start the policy screen.
        DefaultPrefs.prefs.edit().putBoolean("open_privacy_first", true).commit()
    }

    /**
     * Null when the activity started nothing, which the tests use to check that a screen stayed
     * where it was.
     */
    private fun nextScreen(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * Typing goes into the inner EditText that the CustomEditText binding holds.
     */
    private fun CustomEditText.type(text: String) = binding.editText.setText(text)

    /**
     * The cast fails if the tag is missing or names another fragment type, so a wrong dialog fails
     * loudly instead of yielding an empty list.
     */
    private fun dialogTexts(activity: FragmentActivity, tag: String): List<String> =
        texts((activity.supportFragmentManager.findFragmentByTag(tag) as InfoDialogFragment).requireView())

    private fun click(view: View) {
        view.performClick()
        settle()
    }

    /** What the backend answers once a Firebase account is signed in: verified, a member, and the survey state. */
    private fun memberBackend(code: String, brandsSet: Boolean) {
        // The persistent-user code picks the branch: with "success" the app goes on to /api/member
        // and the survey check, and with "verify_email" it stops after this first call. The
        // survey's brands flag then picks the next screen: MainActivity if set,
        // SelectBrandAfterLoginActivity if not.
        TestBackend.answer("/api/profile/user/persistent-user", 200, """{"code":"$code"}""")
        TestBackend.answer("/api/member", 200, """{"id":12,"display_name":"Ploy"}""")
        TestBackend.answer("/api/survey/user/check-data", 200, """{"brands":$brandsSet,"gender":true,"age":true}""")
    }

    /**
     * The account is created and then signed out, so it exists but nobody is signed in when the
     * login screen opens.
     */
    private fun knownAccount(email: String, password: String) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password)
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun guestGetsATokenAndOpensMainAsAnAnonymousUser() {
        TestBackend.answer("/api/profile/generate/token", 200, """{"token":"guest-token","user_id":"77"}""")
        val login = open(LoginActivity::class.java)

        click(login.binding.skip)

        // A guest makes exactly one request, and the token and user_id from the answer become the
        // stored session of type type_anonymous.
        assertEquals(listOf("/api/profile/generate/token"), requests().map { it.path })
        assertEquals(MainActivity::class.java.name, nextScreen(login))
        assertEquals("guest-token", SecurePrefs.getString("token"))
        assertEquals("type_anonymous", SecurePrefs.getString("user_type"))
    }

    @Test
    fun googleAccountIsVerifiedAndOpensTheBrandPickWhenBrandsAreNotSet() {
        memberBackend("success", brandsSet = false)
        val login = open(LoginActivity::class.java)

        // The Google button starts the sign-in activity for a result with request code 101.
        click(login.binding.loginGoogle)
        val signIn = shadowOf(login).nextStartedActivityForResult
        assertEquals(101, signIn.requestCode)
        // The id token has three dot-separated parts; the middle one is the claims JSON, encoded
        // URL-safe with no padding and no line breaks.
        val claims = Base64.encodeToString("""{"sub":"g-100","email":"ploy@example.com"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val account = GoogleSignInAccount.zaa("g-100", "e30.$claims.sig", "ploy@example.com", "Ploy", null, null, null,
            Long.MAX_VALUE / 1000, "g-100", HashSet<com.google.android.gms.common.api.Scope>())
        // The result is delivered as if the Google screen had returned, with the account under the
        // "googleSignInAccount" extra.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        settle()

        val sent = requests()
        val verify = sent.first { it.path == "/api/profile/user/persistent-user" }
        val idToken = verify.getHeader("Authorization")!!.substringAfterLast("Bearer ")
        assertTrue(idToken.isNotEmpty())
        // After the check, the three calls run in this fixed order.
        assertEquals(listOf("/api/profile/user/persistent-user", "/api/member", "/api/survey/user/check-data"), sent.map { it.path })
        assertEquals(idToken, SecurePrefs.getString("token"))
        assertEquals("type_firebase", SecurePrefs.getString("user_type"))
        assertEquals(SelectBrandAfterLoginActivity::class.java.name, nextScreen(login))
    }

    @Test
    fun facebookAccountIsVerifiedAndOpensMainWhenBrandsAreSet() {
        memberBackend("success", brandsSet = true)
        // The Facebook SDK is started before the login screen opens, so that the Facebook button
        // can build its login request.
        facebookSdkStarted()
        val login = open(LoginActivity::class.java)

        click(login.binding.loginFacebook)
        val facebook = shadowOf(login).nextStartedActivityForResult
        // The request the SDK put in the intent is read back, so that the fake token carries its
        // application id and permissions.
        val request = facebook.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token", request.applicationId, "fb-user-1", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        settle()

        val paths = requests().map { it.path }
        // Only paths under /api/ are compared, so any other request recorded here does not affect
        // the check.
        assertEquals(listOf("/api/profile/user/persistent-user", "/api/member", "/api/survey/user/check-data"), paths.filter { it!!.startsWith("/api/") })
        assertEquals("type_firebase", SecurePrefs.getString("user_type"))
        assertEquals(MainActivity::class.java.name, nextScreen(login))
    }

    /**
     * One overload only opens the email screen; the other also fills both fields and taps login.
     */
    private fun emailLogin(): LoginFirebaseActivity {
        val login = open(LoginActivity::class.java)
        click(login.binding.login)
        return open(LoginFirebaseActivity::class.java, shadowOf(login).nextStartedActivity)
    }

    private fun emailLogin(email: String, password: String) = emailLogin().also {
        it.binding.emailInput.type(email)
        it.binding.passwordInput.type(password)
        click(it.binding.login)
    }

    @Test
    fun emailLoginOfAVerifiedAccountStoresTheSessionAndOpensMain() {
        knownAccount("nok@example.com", "secret-7")
        memberBackend("success", brandsSet = true)
        val screen = emailLogin("nok@example.com", "secret-7")

        // A verified email account makes the same three calls as the social logins and stores a
        // non-empty token.
        assertEquals(listOf("/api/profile/user/persistent-user", "/api/member", "/api/survey/user/check-data"), requests().map { it.path })
        assertEquals("type_firebase", SecurePrefs.getString("user_type"))
        assertTrue(SecurePrefs.getString("token")!!.isNotEmpty())
        assertEquals(MainActivity::class.java.name, nextScreen(screen))
    }

    @Test
    fun emailLoginOfAnUnverifiedAccountShowsItsDialogAndStoresNothing() {
        knownAccount("mai@example.com", "secret-8")
        // With "verify_email", the verify-email dialog is shown, nothing is stored, and no screen
        // is started.
        memberBackend("verify_email", brandsSet = true)
        val screen = emailLogin("mai@example.com", "secret-8")

        assertTrue(dialogTexts(screen, "dialog_verify_email").contains(screen.getString(R.string.login_verify_email)))
        assertTrue(SecurePrefs.getString("token").isNullOrEmpty())
        assertEquals(listOf("/api/profile/user/persistent-user"), requests().map { it.path })
        assertNull(nextScreen(screen))
    }

    @Test
    fun emailLoginWithAWrongPasswordOrAnEmptyFieldShowsItsMessage() {
        knownAccount("dao@example.com", "secret-9")
        val screen = emailLogin()
        val passwordError = screen.binding.passwordInput.binding.errorCustom

        // With the password left empty, the password field shows its error.
        screen.binding.emailInput.type("dao@example.com")
        click(screen.binding.login)
        assertEquals(View.VISIBLE, passwordError.visibility)

        screen.binding.passwordInput.type("wrong-pass")
        // A wrong password is rejected by Firebase, so no backend request is made; the field and
        // the screen both show login_firebase_fail.
        click(screen.binding.login)
        assertEquals(screen.getString(R.string.login_firebase_fail), passwordError.text.toString())
        assertTrue(texts(screen.binding.root).contains(screen.getString(R.string.login_firebase_fail)))
        assertTrue(requests().isEmpty())
        assertTrue(SecurePrefs.getString("token").isNullOrEmpty())
    }

    private fun register(): RegisterFirebaseActivity {
        val login = open(LoginActivity::class.java)
        click(login.binding.register)
        return open(RegisterFirebaseActivity::class.java, shadowOf(login).nextStartedActivity)
    }

    @Test
    fun registerCreatesTheAccountAndAsksToConfirmTheEmail() {
        // Register makes only the persistent-user call, and "verify_email" leads to the dialog
        // asking the user to confirm the email.
        TestBackend.answer("/api/profile/user/persistent-user", 200, """{"code":"verify_email"}""")
        val screen = register()

        screen.binding.inputEmail.type("fon@example.com")
        screen.binding.inputPassword.type("secret-10")
        click(screen.binding.register)

        assertEquals(listOf("/api/profile/user/persistent-user"), requests().map { it.path })
        val shown = dialogTexts(screen, "dialog_register")
        assertTrue(shown.contains(screen.getString(R.string.register_success)))
        assertTrue(shown.contains(screen.getString(R.string.login_verify_email_after_insert_email)))
        // Signing in with the new details succeeds, which proves the account was created in
        // Firebase.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("fon@example.com", "secret-10").isSuccessful)

        // The dialog's centre button closes the register screen.
        click((screen.supportFragmentManager.findFragmentByTag("dialog_register") as InfoDialogFragment).binding.centerButton)
        assertTrue(screen.isFinishing)
    }

    /**
     * A fixed screen size makes the check that the form fits give the same result on every run.
     */
    @Test
    @Config(qualifiers = "w411dp-h914dp-xxhdpi")
    fun registerFieldChecksShowTheirMessagesAndSendNothing() {
        val screen = register()
        // The whole form fits the screen, and no check has failed yet.
        val bottom = IntArray(2).also { screen.binding.register.getLocationInWindow(it) }[1] + screen.binding.register.height
        // bottom is the button's top in the window plus its height; for example, a top of 1500 and
        // a height of 150 give 1650, which must not exceed the window's height.
        assertTrue("$bottom", screen.binding.register.height > 0 && bottom <= screen.window.decorView.height)
        assertEquals(View.GONE, screen.binding.inputEmail.binding.errorCustom.visibility)

        // A malformed email and a five-character password each show their field's error, and no
        // request is sent.
        screen.binding.inputEmail.type("not-an-email")
        screen.binding.inputPassword.type("12345")
        click(screen.binding.register)

        assertEquals(View.VISIBLE, screen.binding.inputEmail.binding.errorCustom.visibility)
        assertEquals(View.VISIBLE, screen.binding.inputPassword.binding.errorCustom.visibility)
        assertEquals(screen.getString(R.string.custom_edittext_error), screen.binding.inputEmail.binding.errorCustom.text.toString())
        assertTrue(requests().isEmpty())
        // Firebase has no account with these details, which shows the form never reached it.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("not-an-email", "12345").exception != null)
    }

    @Test
    fun resetPasswordSendsTheResetAndReturnsToLogin() {
        knownAccount("pim@example.com", "secret-11")
        TestBackend.answer("/api/firebase-user/forget/password", 200, """{"message":"sent"}""")
        val login = emailLogin()
        click(login.binding.forgotPassword)
        val screen = open(ResetPasswordFirebaseActivity::class.java, shadowOf(login).nextStartedActivity)

        // An email with no account gets the "error" dialog and sends no backend request.
        screen.binding.emailInput.type("nobody@example.com")
        screen.binding.submit.performClick()
        // Only the main looper is idled, so the dialog is checked before settle runs.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(dialogTexts(screen, "error").contains(screen.getString(R.string.reset_password_reset_title_fail)))
        settle()
        assertTrue(requests().isEmpty())

        screen.binding.emailInput.type("pim@example.com")
        screen.binding.submit.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(dialogTexts(screen, "success").contains(screen.getString(R.string.reset_password_reset_title_success)))
        settle()

        // The known email makes exactly one request, carrying that email, and the screen then
        // returns to LoginActivity.
        val sent = requests().single()
        assertEquals("/api/firebase-user/forget/password", sent.path)
        assertTrue(sent.body.readUtf8().contains("\"email\":\"pim@example.com\""))
        assertEquals(LoginActivity::class.java.name, nextScreen(screen))
    }

    @Test
    fun screensThatNeedASessionSendASignedOutVisitorToLoginWithoutARequest() {
        // Each protected screen gets the extra it reads; MyCouponActivity gets none.
        listOf(ShopperActivity::class.java to Intent().putExtra("shopper_id", 7L),
            EventDetailActivity::class.java to Intent().putExtra("item_id", "21"),
            ChatDetailActivity::class.java to Intent().putExtra("room_id", "room-1"),
            MyCouponActivity::class.java to Intent()).forEach { (type, intent) ->
            // A screen that finishes in onCreate goes straight to onDestroy, which setup() would not do.
            val screen = Robolectric.buildActivity(type, intent).create().get().also { settle() }
            // With no session, each screen starts LoginActivity, finishes, and makes no request.
            assertEquals(LoginActivity::class.java.name, nextScreen(screen))
            assertTrue(type.simpleName, screen.isFinishing && requests().isEmpty())
        }
    }

    @Test
    fun brandPickListsTheBrandsAndSavesThePickedOnes() {
        TestBackend.answer("/api/survey/user/brands/follow-list", 200,
            """{"data":[{"id":5,"name":"Lumo","logo_url":""},{"id":9,"name":"Tara","logo_url":""}],"next":{}}""")
        TestBackend.answer("/api/survey/user/save/brands", 200, """{"message":"ok"}""")
        val screen = open(SelectBrandAfterLoginActivity::class.java)
        val list = screen.binding.recycleView
        // The list is measured and laid out by hand, so that holders exist for both rows before
        // row 1 is clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        assertEquals(2, list.adapter!!.itemCount)
        // Picking row 1, the brand with id 9, makes the saved list [9].
        click(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.layout_img_logo))
        click(screen.binding.buttonSubmit)

        val save = requests().first { it.path == "/api/survey/user/save/brands" }
        assertEquals("""{"brands":[9]}""", save.body.readUtf8())
        assertEquals(MainActivity::class.java.name, nextScreen(screen))
    }

    @Test
    fun firstRunShowsThePolicyOnceAndLoginAfterItIsAccepted() {
        // With the flag false, opening LoginActivity starts the policy screen first.
        DefaultPrefs.prefs.edit().putBoolean("open_privacy_first", false).commit()
        TestBackend.answer("/api/privacy-policy", 200, """{"name":"Privacy policy","content":"<p>We keep your account details.</p>"}""")
        val login = open(LoginActivity::class.java)
        val next = shadowOf(login).nextStartedActivity
        assertEquals(PrivacyPolicyFirstOnlyActivity::class.java.name, next.component!!.className)

        val policy = open(PrivacyPolicyFirstOnlyActivity::class.java, next)
        // The policy HTML from the answer is loaded into the WebView through loadDataWithBaseURL.
        assertTrue(shadowOf(policy.binding.webView).lastLoadDataWithBaseURL.data.contains("We keep your account details."))
        assertEquals(View.VISIBLE, policy.binding.submit.visibility)
        click(policy.binding.submit)

        assertEquals(LoginActivity::class.java.name, nextScreen(policy))
        // Once the policy is accepted, opening LoginActivity again starts nothing.
        assertNull(nextScreen(open(LoginActivity::class.java)))
    }
}
