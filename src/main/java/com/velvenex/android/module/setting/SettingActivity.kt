/*
 * Builds the settings screen. It fills in a formatted version label, hides the delete row, and
 * sends each row's clicks to SettingClickListener with its own integer code, from 0 for logout to
 * 4 for delete. It observes the auth repository's freeLiveData, then creates the Firebase auth
 * instance and a Google sign-in client. Both of those are lateinit and are only assigned at the
 * end of onCreate.
 */
package com.velvenex.android.module.setting

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.dispatch.LiveDataObserver
import app.setting.SettingBackListener
import app.setting.SettingClickListener
import app.ui.widget.ViewUtils
import app.viewmodel.AuthViewModel
import app.viewmodel.DatabaseViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.velvenex.android.R
import ui.binding.ActivitySettingBinding

class SettingActivity : BaseActivity() {
    val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }
    /**
     * Reading this or firebaseAuth before onCreate finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var firebaseAuth: FirebaseAuth
    val settingViewModel by lazy {
        // The "Setting" key stores this AuthViewModel apart from any instance fetched without a
        // key from the same store.
        ViewModelProvider(this, AuthViewModel.AuthViewModelFactory(application))
            .get("Setting", AuthViewModel::class.java)
    }
    val reportViewModel by lazy {
        ViewModelProvider(this, DatabaseViewModel.DatabaseViewModelFactory(application))
            .get(DatabaseViewModel::class.java)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /* Override page(activity) creating function */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        clearLightStatusBar()
        setContentView(binding.root)

        binding.settingVersion.text = getString(R.string.setting_version).format("1.7.53")
        ViewUtils.hide(binding.settingDelete)
        binding.toolbar.setOnBackButtonClickListener(SettingBackListener(this))
        // The second argument is the only thing that tells the rows apart, so a new row needs a
        // code not already in use here.
        binding.settingLogout.setOnClickListener(SettingClickListener(this, 0))
        binding.settingPrivacy.setOnClickListener(SettingClickListener(this, 1))
        binding.settingTerm.setOnClickListener(SettingClickListener(this, 2))
        binding.settingNotification.setOnClickListener(SettingClickListener(this, 3))
        // The listener is attached even though the row was hidden just above, so showing the row
        // again is enough for code 4 to work.
        binding.settingDelete.setOnClickListener(SettingClickListener(this, 4))
        // The observer is bound to this activity's lifecycle, so it receives updates only while
        // the activity is at least started and is removed on destroy.
        settingViewModel.repository.freeLiveData.observe(this, LiveDataObserver(this))

        firebaseAuth = FirebaseAuth.getInstance()
        // requestIdToken makes the signed-in account carry an ID token issued for the given server
        // client ID, and requestEmail adds the account's email address.
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id_1))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
    }
}
