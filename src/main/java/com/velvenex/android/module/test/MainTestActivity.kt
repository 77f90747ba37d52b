/*
 * Sets up a screen whose views come from MainTestBinding. A switch mirrors the key_unsafe_ok_http
 * preference, and two fields show the stored firebase_token and token values, each copied to the
 * clipboard from its end action. A countdown restyles itself when it finishes, and the licenses
 * and share buttons share one numbered click listener. The refer code list in the
 * DatabaseViewModel repository is observed from onCreate and reloaded on every onResume, so the
 * observer gets fresh data each time the screen returns.
 */
package com.velvenex.android.module.test

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import com.velvenex.android.model.share.ShareModel
import com.velvenex.android.utility.customview.view.ShareViewWidget
import ui.binding.MainTestBinding
import app.maintest.MainTestClickListener
import app.maintest.UnsafeHttpToggleListener
import app.dispatch.LiveDataObserver
import app.prefs.DefaultPrefs
import app.prefs.SecurePrefs
import utils.ShareUtils
import app.viewmodel.DatabaseViewModel
import app.viewmodel.getAllReferCodeCoroutine
import kotlinx.coroutines.launch

class MainTestActivity : BaseActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    val binding by lazy { MainTestBinding.inflate(layoutInflater) }
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            DatabaseViewModel.DatabaseViewModelFactory(application)
        )[DatabaseViewModel::class.java]
    }

    fun bindTestShareModel(view: ShareViewWidget) {
        val shareModel = ShareModel(
            "https://www.sample.example/p/123",
            "naame",
            "123",
            false,
            "",
            "",
            "/p/123"
        )
        view.show(shareModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.repository.referCodeList.observe(this, LiveDataObserver(this))

        // A missing preference reads as false, so the switch starts unchecked until the key has
        // been stored.
        binding.unsafeOkHttp.isChecked = DefaultPrefs.prefs.getBoolean("key_unsafe_ok_http", false) == true
        binding.unsafeOkHttp.setOnCheckedChangeListener(UnsafeHttpToggleListener.INSTANCE)

        // the number selects which action the shared click listener runs
        binding.licenses.setOnClickListener(MainTestClickListener(this, 0))

        // A missing value falls back to an empty string, so the field shows blank text rather than
        // null.
        binding.fcmToken.setText(SecurePrefs.getString("firebase_token") ?: "")
        binding.idToken.setText(SecurePrefs.getString("token") ?: "")

        binding.fcmToken.setOnTextEndClickListener {
            ShareUtils.copyToClipboard(it, this@MainTestActivity)
        }

        binding.idToken.setOnTextEndClickListener {
            ShareUtils.copyToClipboard(it, this@MainTestActivity)
        }

        binding.countDown.start(10L, false)
        // Once the countdown finishes, its background tint switches to the reward_bronze_dark
        // color.
        binding.countDown.setOnCountDownFinishListener {
            binding.countDown.backgroundTintList = ContextCompat.getColorStateList(this@MainTestActivity, com.velvenex.android.R.color.reward_bronze_dark)
        }
        // Each share button gets its own listener instance, and numbers 1 to 4 pick its action
        // after the 0 used for licenses.
        binding.shareBtn.setOnClickListener(MainTestClickListener(this, 1))
        binding.shareBtn2.setOnClickListener(MainTestClickListener(this, 2))
        binding.shareBtn3.setOnClickListener(MainTestClickListener(this, 3))
        binding.shareBtn4.setOnClickListener(MainTestClickListener(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // The loaded list is assigned to the repository's LiveData, which notifies the
        // LiveDataObserver registered in onCreate.
        viewModel.scope.launch { viewModel.repository.referCodeList.value = viewModel.getAllReferCodeCoroutine() }
    }
}
