/*
 * Shows the detail of one ad, identified by the "param-id-ads" extra that start puts in. onCreate
 * logs the read, shows the loader and requests the detail. AdsDetailObserver then receives either
 * the detail (index 0) or an error (index 1) from the repository LiveData.
 */
package com.velvenex.android.module.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ads.DetailAdsAdapter
import app.base.BaseActivity
import app.base.ClickDispatcher
import com.velvenex.android.databinding.ActivityDetailAdsBinding
import com.velvenex.android.model.ads.AdsListResponse
import app.ads.AdsDetailObserver
import app.ads.DetailAdsBackAction
import app.analytics.AnalyticsTracker
import app.viewmodel.AdsViewModel
import app.viewmodel.sendAdsLogRead
import app.ui.widget.show
import kotlinx.coroutines.launch

class DetailAdsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INT = 0

        /**
         * onCreate casts the extra to String, so launching this screen without the id throws.
         */
        fun start(context: Context, adsId: String) {
            val intent = Intent(context, DetailAdsActivity::class.java)
            intent.putExtra("param-id-ads", adsId)
            context.startActivity(intent)
        }
    }

    val binding by lazy { ActivityDetailAdsBinding.inflate(layoutInflater) }
    val viewModel: AdsViewModel by lazy {
        ViewModelProvider(this, AdsViewModel.Factory(application)).get(AdsViewModel::class.java)
    }
    @JvmField var adapter: DetailAdsAdapter? = null
    @JvmField var adsId: String = ""
    @JvmField var adsResponse: AdsListResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        clearLightStatusBar()
        adsId = intent.getStringExtra("param-id-ads") as String

        // The read log runs in its own coroutine, separate from the detail request below.
        viewModel.scope.launch { viewModel.sendAdsLogRead(adsId) }
        binding.toolbar.setOnBackButtonClickListener(DetailAdsBackAction(this))
        binding.buy.setOnClickListener(ClickDispatcher(this))
        viewModel.repository.adsDetail.observe(this, AdsDetailObserver(this, 0))
        viewModel.repository.errorData.observe(this, AdsDetailObserver(this, 1))

        // Observers are attached before the request, so its result or error is delivered to them.
        binding.loading.show()
        viewModel.getAdsDetail(adsId)
    }

    override fun onResume() {
        super.onResume()
        // The screen path carries the ad id; for example id "42" is reported as "/a/42".
        AnalyticsTracker.trackScreenView("/a/${adsId}")
    }
}
