/*
 * Shows the force-update layout and hands every tap on its single update button to
 * ClickDispatcher, which receives this activity to act on.
 */
package com.velvenex.android.module.force

import android.os.Bundle
import app.base.BaseActivity
import app.base.ClickDispatcher
import databinding.ActivityForceUpdateBinding

/**
 * Shown by the splash screen when the installed version is below the backend's accepted version;
 * the only way on is the update button, which opens the store listing.
 */
class ForceUpdateActivity : BaseActivity() {

    val binding by lazy { ActivityForceUpdateBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()
        setContentView(binding.root)
        binding.update.setOnClickListener(ClickDispatcher(this))
    }
}
