/*
 * Shows a report form for one shopper. start() puts the shopper id and nullable name into the
 * launching Intent under "shopper_id" and "shopper_name". onCreate reads the name back into the
 * title, preselects the first reason, and attaches click, back and radio-change listeners. It then
 * observes two LiveData streams from the view model's repository for as long as this activity's
 * lifecycle runs.
 */
package com.velvenex.android.module.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.base.ClickDispatcher
import app.setting.ReportBackListener
import app.setting.ReportRadioListener
import app.setting.ReportResultCallback
import app.viewmodel.ShopperViewModel
import com.velvenex.android.R
import ui.binding.ActivityReportBinding

class ReportActivity : BaseActivity() {
    val binding by lazy { ActivityReportBinding.inflate(layoutInflater) }
    /**
     * The factory is given the application, and the provider hands back the same ShopperViewModel
     * for as long as this activity's view model store lives.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ShopperViewModel.ShopperViewModelFactory(application))
            .get(ShopperViewModel::class.java)
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun start(context: Context, shopperId: String, shopperName: String?) {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra("shopper_id", shopperId)
            // A null name is stored as-is and comes back null from getStringExtra, so
            // String.format writes the text "null" into the title.
            intent.putExtra("shopper_name", shopperName)

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        clearLightStatusBar()
        setContentView(binding.root)

        binding.title.text = getString(R.string.setting_report_shopper_title).format(intent.getStringExtra("shopper_name"))
        // This selection is made before the change listener is attached on the radio group, so
        // this first check does not reach ReportRadioListener.
        binding.reasonGroup.check(R.id.radio_1)
        binding.submit.setOnClickListener(ClickDispatcher(this))
        binding.toolbar.setOnBackButtonClickListener(ReportBackListener(this))
        binding.reasonGroup.setOnCheckedChangeListener(ReportRadioListener.INSTANCE)
        // Both LiveData streams share one callback type; the second argument tells them apart, 0
        // for the report result and 1 for errors.
        viewModel.repository.reportSuccessLiveData.observe(this, ReportResultCallback(this, DEFAULT_CODE))
        viewModel.repository.errorLiveData.observe(this, ReportResultCallback(this, 1))
    }
}
