/*
 * Sets up the reset-password screen: the binding is inflated and shown, FirebaseAuth is fetched,
 * and the back and submit taps go to ResetPasswordClickListener as index 0 and 1.
 */
package com.velvenex.android.module.auth.resetPassword

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.resetpassword.ResetPasswordClickListener
import app.viewmodel.AuthViewModel
import com.google.firebase.auth.FirebaseAuth
import databinding.ActivityResetPasswordFirebaseBinding

/**
 * Forgotten password: Firebase sends the reset e-mail for the entered address, and the backend is
 * told about the request once the e-mail has gone out.
 */
class ResetPasswordFirebaseActivity : BaseActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Null until onCreate sets it; exposed as a public JVM field.
     */
    @JvmField
    var firebaseAuth: FirebaseAuth? = null

    val binding by lazy { ActivityResetPasswordFirebaseBinding.inflate(layoutInflater) }

    /**
     * Kept as a Lazy, so the view model is created on the first read of its value and not at
     * construction, when the activity has no application yet.
     */
    @JvmField
    val viewModelLazy: Lazy<AuthViewModel> = lazy {
        ViewModelProvider(this, AuthViewModel.AuthViewModelFactory(application))[AuthViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()
        setContentView(binding.root)
        firebaseAuth = FirebaseAuth.getInstance()

        binding.backBtn.setOnClickListener(ResetPasswordClickListener(this, 0))
        binding.submit.setOnClickListener(ResetPasswordClickListener(this, 1))
    }
}
