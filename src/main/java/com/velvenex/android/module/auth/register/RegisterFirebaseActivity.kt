/*
 * Registers an e-mail account through screens wired to RegisterClickListener and RegisterObserver,
 * each told apart by the small index passed with this activity. Taps and repository results go to
 * those classes. Once a Firebase ID token arrives, onFirebaseTokenReceived stores it in
 * AuthViewModel with the "type_firebase" marker and starts the e-mail check. onRegisterResult ends
 * the flow: it clears the loading view and shows the result dialog, and that dialog closes the
 * screen. The view model is obtained lazily through ViewModelProvider, so the same instance is
 * returned for this activity while it lives.
 */
package com.velvenex.android.module.auth.register

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.dialog.InfoDialogFragment
import app.register.RegisterClickListener
import app.register.RegisterObserver
import app.ui.widget.ViewUtils
import app.viewmodel.AuthViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.velvenex.android.R
import databinding.ActivityRegisterFirebaseBinding

/**
 * E-mail registration: the Firebase account is created, its ID token is verified with the backend,
 * and the user is told to confirm the e-mail before logging in.
 */
class RegisterFirebaseActivity : BaseActivity() {

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun onRegisterResult(activity: RegisterFirebaseActivity, emailVerified: Boolean) {
            activity.hideLoading()
            // A new account normally still has to confirm its e-mail; either way the user goes
            // back to log in once the dialog closes.
            val dialog = InfoDialogFragment.create(
                icon = activity.getString(if (emailVerified) R.string.untitled_correct_fill else R.string.untitled_circle_fill_2),
                title = activity.getString(R.string.register_success),
                des = activity.getString(R.string.login_verify_email_after_insert_email),
                icoColor = if (emailVerified) R.color.success_main else R.color.velvenex_red_light,
                centerButton = activity.getString(R.string.ok),
            )
            // Closing the dialog finishes this activity, so the user lands back on the screen
            // below it in the back stack.
            dialog.dismissListener = { activity.finish() }
            dialog.show(activity.supportFragmentManager, "dialog_register")
        }
    }

    @JvmField
    var firebaseAuth: FirebaseAuth? = null

    val binding by lazy { ActivityRegisterFirebaseBinding.inflate(layoutInflater) }

    private val viewModel: AuthViewModel by lazy {
        ViewModelProvider(this, AuthViewModel.AuthViewModelFactory(application))[AuthViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()
        setContentView(binding.root)
        firebaseAuth = FirebaseAuth.getInstance()

        // Index 0 marks the back button and 1 the register button for the shared listener class.
        binding.backBtn.setOnClickListener(RegisterClickListener(this, 0))
        binding.register.setOnClickListener(RegisterClickListener(this, 1))

        // Index 0 receives login results and 1 error messages; both observers are tied to this
        // activity's lifecycle.
        viewModel.repository.loginResult.observe(this, RegisterObserver(this, 0))
        viewModel.repository.errorMessage.observe(this, RegisterObserver(this, 1))
    }

    fun onFirebaseTokenReceived(result: GetTokenResult) {
        // A missing token becomes an empty string, and the check below is still sent with it.
        viewModel.setToken(result.token.orEmpty())
        viewModel.setPendingCode("type_firebase")
        // The token is read back from the view model, so setToken must run before this call.
        viewModel.checkVerifyEmail(viewModel.token)
    }

    fun stopLoading() {
        hideLoading()
    }

    fun showAlert(title: String, description: String) {
        showErrorDialog(title, description)
    }

    override fun hideLoading() {
        // Hides only this screen's loading view; stopLoading forwards here for outside callers.
        ViewUtils.hide(binding.loading)
    }
}
