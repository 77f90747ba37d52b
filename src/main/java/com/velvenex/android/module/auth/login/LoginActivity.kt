/*
 * Runs the login screen. On creation it clears the previous session's sign-in state and cached
 * data, then sends each sign-in outcome through an AuthViewModel. A Google sign-in result arrives
 * in onActivityResult and is exchanged for a Firebase credential. When a Firebase GetTokenResult
 * arrives, its token is stored on the view model and checked with checkVerifyFirebase. A "success"
 * code in handleLoginResult saves the user type and token to SecurePrefs and requests the member,
 * and onMemberLoaded then runs the tag-user check. showLoading and hideLoading toggle the loading
 * view around each of these steps.
 */
package com.velvenex.android.module.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.base.BaseActivity
import app.base.SessionState
import app.databinding.ActivityLoginBinding
import app.dialog.InfoDialogFragment
import app.prefs.DefaultPrefs
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry
import app.storage.MultiplexedCallback
import app.ui.widget.invisible
import app.ui.widget.linkifySpan
import app.ui.widget.visible
import app.viewmodel.AuthViewModel
import app.viewmodel.DatabaseViewModel
import app.viewmodel.removeDatabase
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.GoogleAuthProvider
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.auth.login.PersistentUser
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.model.promotion.redux.PromotionReduxModel
import com.velvenex.android.model.user.MemberModel
import com.velvenex.android.model.user.point.MemberPoint
import com.velvenex.android.module.webview.PrivacyPolicyFirstOnlyActivity
import java.util.ArrayList
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity() {

    companion object {
        const val STABLE_FLAGS = 0

        @JvmStatic
        fun launch(context: Context) {
            val i = Intent(context, LoginActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(i)
        }
    }

    /**
     * The binding is inflated on first access. setContentView in onCreate is that first access,
     * and showLoading and hideLoading use the same instance.
     */
    val binding: ActivityLoginBinding by lazy {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * This activity is the ViewModelProvider owner, so the same AuthViewModel is reused across
     * configuration changes. Its repository LiveData streams feed the observers registered in
     * onCreate.
     */
    private val loginViewModel: AuthViewModel by lazy {
        ViewModelProvider(
            this, AuthViewModel.AuthViewModelFactory(application)
        )[AuthViewModel::class.java]
    }


    /**
     * Both this field and firebaseAuth stay null until onCreate assigns them. onActivityResult
     * reads firebaseAuth with !!.
     */
    var googleSignInClient: GoogleSignInClient? = null
    var firebaseAuth: FirebaseAuth? = null

    var facebookCallbackManager: CallbackManager? = null

    /**
     * Within this class, this view model is used only to launch removeDatabase at startup.
     */
    private val userViewModel: DatabaseViewModel by lazy {
        ViewModelProvider(
            this, DatabaseViewModel.DatabaseViewModelFactory(application)
        )[DatabaseViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The stored flag reads false when it was never set, so a first launch opens the privacy
        // policy page with page_id "page_privacy_policy" and finishes this activity.
        val openPrivacyFirst = DefaultPrefs.prefs.getBoolean("open_privacy_first", false)
        if (!openPrivacyFirst) {
            val intent = Intent(this, PrivacyPolicyFirstOnlyActivity::class.java)
            intent.putExtra("page_id", "page_privacy_policy")
            startActivity(intent)
            finish()
        }

        setLightStatusBar()

        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root, MultiplexedCallback.QUATERNARY_CALLBACK
        )

        binding.term.linkifySpan(
            this.getString(R.string.login_privacy_text_term),
            app.auth.OpenTermsConditionsAction(this)
        )
        binding.term.linkifySpan(
            this.getString(R.string.login_privacy_text_privacy),
            app.auth.OpenPrivacyPolicyAction(this)
        )

        // All five buttons use the same listener class and differ only by the integer passed with
        // it, so each index ties its button to one action.
        binding.skip.setOnClickListener(app.auth.LoginActivityClickListener(this, 0))

        binding.loginFacebook.setOnClickListener(
            app.auth.LoginActivityClickListener(
                this,
                1
            )
        )
        binding.loginGoogle.setOnClickListener(
            app.auth.LoginActivityClickListener(
                this,
                2
            )
        )
        binding.login.setOnClickListener(app.auth.LoginActivityClickListener(this, 3))
        binding.register.setOnClickListener(app.auth.LoginActivityClickListener(this, 4))

        // The five repository streams are observed with this activity as lifecycle owner, so
        // updates reach the observers only while it is active. Each observer differs only by its
        // index.
        loginViewModel.repository.onLogin.observe(
            this,
            app.auth.LoginActivityObserver(this, 0)
        )
        loginViewModel.repository.tagUser.observe(
            this,
            app.auth.LoginActivityObserver(this, 1)
        )
        loginViewModel.repository.member.observe(
            this,
            app.auth.LoginActivityObserver(this, 2)
        )
        loginViewModel.repository.onVerifyFirebaseSuccess.observe(
            this,
            app.auth.LoginActivityObserver(this, 3)
        )
        loginViewModel.repository.errorMessage.observe(
            this,
            app.auth.LoginActivityObserver(this, 4)
        )

        firebaseAuth = FirebaseAuth.getInstance()

        // The ID token request is required because onActivityResult passes account.idToken to
        // GoogleAuthProvider.getCredential with !!. Without it that token would be null and the
        // call would throw.
        val gso =
            GoogleSignInOptions.Builder(com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id_1))
                .requestEmail()
                .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)

        facebookCallbackManager = CallbackManager.Factory.create()

        // Signing out of Google and Firebase each time the screen is created means the next
        // sign-in does not reuse a cached account.
        googleSignInClient?.signOut()
        firebaseAuth?.signOut()

        // removeDatabase runs as a coroutine on the view model's scope, and onCreate continues
        // without waiting for it.
        userViewModel.scope.launch { userViewModel.removeDatabase() }

        // Clear state cached from the previous session
        SerializerRegistry.storeOne.state.chatList = ArrayList()

        SerializerRegistry.storeTwo.state.addressList = ArrayList()

        SerializerRegistry.storeThree.state.model = PromotionReduxModel()
        SerializerRegistry.storeThree.state.promotions = ArrayList()

        SerializerRegistry.storeFour.state.page = null

        SerializerRegistry.storeFive.state.status = ""

        SerializerRegistry.storeSix.state.myCouponCannotUsed = ArrayList()
        SerializerRegistry.storeSix.state.myCoupon = ArrayList()

        SerializerRegistry.storeSeven.state.couponList = ArrayList()
        SerializerRegistry.storeSeven.state.couponLastUpdate = CouponModel()

        SerializerRegistry.storeEight.state.loveList = ArrayList()
        SerializerRegistry.storeEight.state.loveLastUpdate = AdsListResponse()

        // The member is cleared to null, while the point holder is replaced by an empty
        // MemberPoint rather than null.
        SessionState.currentMember = null
        SessionState.currentPoint = MemberPoint()

        AnalyticsTracker.resetUser()

        AnalyticsTracker.resetUser()

    }

    /**
     * The view argument is ignored. The call only asks the view model for an anonymous login,
     * whose result comes back through the observed repository streams.
     */
    fun onLoginClick(view: View) {
        loginViewModel.getAnonymous()
    }

    /**
     * Request codes other than 101 go to the Facebook callback manager, so Facebook login results
     * reach the callback registered with it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 101: result of the Google sign-in intent
        if (requestCode == 101) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException for a failed or cancelled sign-in, which the catch
                // below turns into an error dialog. Only ApiException is caught, so a null account
                // or idToken would escape as a NullPointerException.
                val account = task.getResult(ApiException::class.java)!!
                val credential = GoogleAuthProvider
                    .getCredential(account.idToken!!, null)
                // The completion listener is bound to this activity, so it is dropped if the
                // activity stops before Firebase answers.
                firebaseAuth!!.signInWithCredential(credential)
                    .addOnCompleteListener(
                        this,
                        app.auth.LoginTaskListener(this, 0)
                    )
            } catch (e: ApiException) {
                val title = getString(R.string.login_not_success)
                val content = getString(R.string.login_not_success_des)
                showErrorDialog(title, content)
            }
        } else {
            facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The token is stored before checkVerifyFirebase because that call reads it back from the view
     * model, and a null token becomes "". The pending code "type_firebase" is written to
     * SecurePrefs as user_type if the login later succeeds.
     */
    fun handleFirebaseSignIn(result: GetTokenResult) {
        loginViewModel.setToken(result.token.orEmpty())
        loginViewModel.setPendingCode("type_firebase")
        showLoading()
        loginViewModel.checkVerifyFirebase(loginViewModel.token)
    }

    /**
     * Performs exactly the same steps as handleFirebaseSignIn.
     */
    fun handleFirebaseSignUp(result: GetTokenResult) {
        loginViewModel.setToken(result.token.orEmpty())
        loginViewModel.setPendingCode("type_firebase")
        showLoading()
        loginViewModel.checkVerifyFirebase(loginViewModel.token)
    }

    fun handleLoginResult(user: PersistentUser) {

        // Loading is hidden first for every code, and only the success branch shows it again while
        // the member request runs.
        hideLoading()

        when (user.code) {
            "success" -> {
                val data = loginViewModel
                val g = data.pendingCode
                // After a Google sign-in, for example, user_type becomes "type_firebase" and the
                // token becomes the Firebase ID token stored earlier.
                SecurePrefs.putString("user_type", g)
                SecurePrefs.putString("token", data.token)
                showLoading()
                loginViewModel.getMember()
            }

            "email_required" -> {
                // In this branch the dialog body is the raw code string "email_required" rather
                // than a localized message.
                val dialog =
                    InfoDialogFragment.create(
                        getString(R.string.untitled_circle_fill_2),
                        user.code ?: "",
                        icoColor = R.color.velvenex_red_light,
                        centerButton = getString(R.string.ok)
                    )
                dialog.centerListener = app.splash.HideBottomSheetAction(dialog)
                dialog.show(supportFragmentManager, "dialog_verify")
            }

            "verify_email" -> {
                // Unlike the other branches, this one shows a fixed localized message and uses
                // ShowBottomSheetAction for its button.
                val dialog = InfoDialogFragment.create(
                    getString(R.string.untitled_circle_fill_2),
                    getString(R.string.login_verify_email_after_insert_email),
                    icoColor = R.color.velvenex_red_light,
                    centerButton = getString(R.string.ok)
                )
                dialog.centerListener = app.splash.ShowBottomSheetAction(dialog)
                dialog.show(supportFragmentManager, "dialog_verify_email")
            }

            else -> {
                // Any unlisted code, including null, is shown as the dialog body, with null shown
                // as an empty string. It reuses the "dialog_verify" tag from the email_required
                // branch.
                val dialog =
                    InfoDialogFragment.create(
                        getString(R.string.untitled_circle_fill_2),
                        user.code ?: "",
                        icoColor = R.color.velvenex_red_light,
                        centerButton = getString(R.string.ok)
                    )
                dialog.centerListener = app.splash.HideBottomSheetAction(dialog)
                dialog.show(supportFragmentManager, "dialog_verify")
            }
        }
    }

    /**
     * The loaded model is not read here. Its arrival only starts checkTagUser, whose result comes
     * back through the tagUser observer.
     */
    fun onMemberLoaded(model: MemberModel) {
        loginViewModel.checkTagUser()
    }

    /**
     * Overrides the base activity's loading hooks so they drive this layout's loading view.
     */
    override fun showLoading() {
        this.binding.loading.visible()
    }

    override fun hideLoading() {
        this.binding.loading.invisible()
    }
}
