/*
 * Shows the reward FAQ screen. It makes the loading view visible, then asks the view model for
 * image score info. It observes the repository's scoreList and errorData with the same observer
 * class, told apart by 0 for scores and 1 for errors.
 */
package com.velvenex.android.module.reward.faq

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.ui.widget.visible
import app.viewmodel.MiscViewModel
import rewardfaq.RewardFaqBackClickListener
import rewardfaq.RewardFaqStateObserver
import rewardfaq.getImageScoreInfo
import databinding.ActivityRewardFaqBinding

class RewardFaqActivity : BaseActivity() {

    val binding by lazy { ActivityRewardFaqBinding.inflate(layoutInflater) }
    /**
     * The provider returns the instance kept for this activity across configuration changes, built
     * by the factory with the application.
     */
    val viewModel by lazy { ViewModelProvider(this, MiscViewModel.MiscViewModelFactory(application))[MiscViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        this.clearLightStatusBar()
        binding.loading.visible()
        viewModel.getImageScoreInfo()
        binding.toolbar.setOnBackButtonClickListener(RewardFaqBackClickListener(this));
        viewModel.repository.scoreList.observe(this, RewardFaqStateObserver(this, 0));
        viewModel.repository.errorData.observe(this, RewardFaqStateObserver(this, 1));
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
