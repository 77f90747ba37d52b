/*
 * Runs the email-and-password login screen: it inflates the layout, gets the shared FirebaseAuth
 * instance, and hands clicks, the password focus change and four repository LiveData streams to
 * helper objects that get this activity and an index. The public steps are chained through the
 * view model. A token result is stored and sent for an email-verification check. A verified result
 * saves the login type and token, then asks for the member. A loaded member leads to a tag-user
 * check.
 */
package com.velvenex.android.module.auth.login

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import com.velvenex.android.R
import com.velvenex.android.model.user.MemberModel
import app.auth.LoginClickListener
import app.auth.LoginObserver
import app.auth.ScrollToContentOnReadyAction
import app.base.BaseActivity
import databinding.ActivityLoginFirebaseBinding
import app.dialog.InfoDialogFragment
import setup.SetupHelper
import app.prefs.SecurePrefs
import com.google.firebase.auth.GetTokenResult
import app.viewmodel.AuthViewModel
import app.ui.widget.ViewUtils
import app.splash.HideBottomSheetAction

class LoginFirebaseActivity : BaseActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Assigned in onCreate, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var auth: FirebaseAuth

    val binding by lazy { ActivityLoginFirebaseBinding.inflate(layoutInflater) }
    private val viewModel: AuthViewModel by lazy {
        ViewModelProvider(this, AuthViewModel.AuthViewModelFactory(application))[AuthViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()
        setContentView(binding.root)
        auth = FirebaseAuth.getInstance()

        // One listener class serves all three buttons, and the index 0, 1 or 2 tells it which
        // button was pressed.
        binding.backBtn.setOnClickListener(LoginClickListener(this, 0))
        binding.forgotPassword.setOnClickListener(LoginClickListener(this, 1))
        binding.login.setOnClickListener(LoginClickListener(this, 2))
        binding.passwordInput.setOnFocusChangeListener(ScrollToContentOnReadyAction(this))

        // The activity is the lifecycle owner, so these observers stop getting updates once it is
        // destroyed.
        viewModel.repository.tagUser.observe(this, LoginObserver(this, 0))
        viewModel.repository.member.observe(this, LoginObserver(this, 1))
        viewModel.repository.loginResult.observe(this, LoginObserver(this, 2))
        viewModel.repository.errorMessage.observe(this, LoginObserver(this, 3))
        SetupHelper(this, binding.root)
    }

    fun onFirebaseTokenReceived(result: GetTokenResult) {
        // A null token becomes an empty string, so the later steps and SecurePrefs never get null.
        viewModel.setToken(result.token.orEmpty())
        viewModel.setPendingCode("type_firebase")
        binding.passwordInput.setErrorState(false)
        // This runs after setToken, so the check uses the token that was just stored.
        viewModel.checkVerifyEmail(viewModel.token)
    }

    fun handleLoginResult(emailVerified: Boolean) {
        // The spinner is hidden for both outcomes, and the verified branch shows it again while
        // the member loads.
        hideLoading()
        if (emailVerified) {
            // The login type and token are saved only after verification passes. pendingCode holds
            // "type_firebase" when the token step ran first.
            SecurePrefs.putString("user_type", viewModel.pendingCode)
            SecurePrefs.putString("token", viewModel.token)
            ViewUtils.show(binding.loading)
            viewModel.getMember()
        } else {
            val info = InfoDialogFragment.create(
                getString(R.string.untitled_circle_fill_2),
                getString(R.string.login_verify_email),
                icoColor = R.color.velvenex_red_light,
                centerButton = getString(R.string.ok),
            ).apply { centerListener = HideBottomSheetAction(this) }
            info.show(supportFragmentManager, "dialog_verify_email")
        }
    }

    /**
     * The next step is the same whatever arrives, null included.
     */
    fun onMemberLoaded(member: MemberModel?) {
        viewModel.checkTagUser()
    }

    override fun hideLoading() {
        ViewUtils.hide(binding.loading)
    }
}
