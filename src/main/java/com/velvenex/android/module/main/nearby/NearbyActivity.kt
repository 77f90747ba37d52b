/*
 * Shows places near the user's location. onResume starts a permission check, which leads to
 * requestLocation, and its LocationLiveData result reaches a NearbyListener observer.
 * NearbyListener instances with tags 0 to 4 are bound to swipe refresh, the nearby list, errors,
 * MyEventViewModel events and location results; all except the location one are bound in onCreate.
 * permissionRequested keeps the flow from restarting on every resume, and reload clears it so the
 * flow runs again. Permission and location-settings answers come back through
 * onRequestPermissionsResult and onActivityResult, which turn them into CustomLocationResult
 * values pushed into the same LocationLiveData.
 */
package com.velvenex.android.module.main.nearby

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.core.app.ActivityCompat
import app.analytics.AnalyticsTracker
import app.base.BaseActivity
import app.base.ClickDispatcher
import androidx.core.content.ContextCompat
import app.main.listeners.MyEventViewModel
import app.nearby.NearbyAdapter
import nearby.NearbyCardClickListener
import app.nearby.NearbyListener
import nearby.NearbyMapClickListener
import nearby.NearbyScrollListener
import app.ui.widget.ViewUtils
import app.viewmodel.PromotionViewModel
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.location.CustomLocationResult
import com.velvenex.android.model.location.ErrorLocation
import com.velvenex.android.model.nearby.NearbyListModel
import com.velvenex.android.model.nearby.NearbyModel
import app.location.LocationLiveData
import ui.binding.NearbyActivityBinding
import permission.PermissionHelper
import java.lang.ref.WeakReference

class NearbyActivity : BaseActivity() {
    /**
     * Built once in onCreate over an empty list; the card and map click listeners receive this
     * activity.
     */
    @JvmField var nearbyAdapter: NearbyAdapter? = null
    /**
     * Created on the first requestLocation and reused afterwards, so its observer is attached only
     * when it is created.
     */
    var locationLiveData: LocationLiveData? = null
    @JvmField var locationResult: CustomLocationResult? = null
    @JvmField var nearbyListModel: NearbyListModel? = null
    val binding by lazy { NearbyActivityBinding.inflate(layoutInflater) }
    @JvmField var nextPageModel = NextPageModel()
    val listViewModel by lazy {
        ViewModelProvider(this, PromotionViewModel.Factory(application)).get(PromotionViewModel::class.java)
    }
    val nearbyViewModel by lazy {
        ViewModelProvider(this).get(
            MyEventViewModel::class.java
        )
    }
    /**
     * Guards requestLocationPermission so each resume does not restart the flow; reload sets it
     * back to false.
     */
    @JvmField var permissionRequested = false

    /**
     * Stops the swipe-refresh spinner and hides both the full and the bottom indicators.
     */
    override fun hideLoadingState() {
        binding.swipeRefreshLayout.isRefreshing = false
        ViewUtils.hide(binding.loading)
        ViewUtils.hide(binding.loadingBottom)
    }

    fun requestLocationPermission() {
        if (permissionRequested) {
            return
        }
        // When every location permission is already held, the flag is set, the loading view shown
        // and location fetched at once.
        if (PermissionHelper.hasAllPermissions(WeakReference(this as Context), PermissionHelper.LOCATION_PERMISSIONS)) {
            permissionRequested = true
            showLoading()
            requestLocation()
            return
        }
        // Ask for the location permissions
        val weakContext = WeakReference(this as Context)
        val array = PermissionHelper.LOCATION_PERMISSIONS
        val weakReference = weakContext.get()
        if (weakReference != null) {
            val length = array.size
            var index = 0
            // Walks every permission pair, checking each with ContextCompat; once the index passes
            // the end, all permission names are requested in one call.
            while (true) {
                if (index >= length) {
                    // Names come from the first element of each pair and the request code from the
                    // second element of the first pair; e.g. pairs (a, c) and (b, c) request [a,
                    // b] with code c.
                    ActivityCompat.requestPermissions(weakReference as Activity, ArrayList<String>(array.size).apply {
                        fun appendObject(pair: Pair<String, Int>) = add(pair.first)
                        array.forEach(action = ::appendObject)
                    }.toTypedArray(), array[0].second)
                    break
                }
                val pair = array[index]
                index++
                ContextCompat.checkSelfPermission(weakReference, pair.first)
            }
        }
        // Location is requested right after asking, without waiting for the user's answer, which
        // arrives later through onRequestPermissionsResult.
        permissionRequested = true
        requestLocation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        val nearbyModelList = ArrayList<NearbyModel>()
        if (nearbyAdapter == null) {
            nearbyAdapter = NearbyAdapter(nearbyModelList).apply {
                onCardClick = NearbyCardClickListener(this@NearbyActivity)
                onMapClick = NearbyMapClickListener(this@NearbyActivity)
            }
        }
        binding.recycleViewNearby.adapter = nearbyAdapter

        binding.toolbar.setOnBackButtonClickListener {
            finish()
        }

        // Swipe refresh and the refresh button each route to handlers that receive this activity.
        binding.swipeRefreshLayout.setOnRefreshListener(NearbyListener(this, 0))
        binding.refreshButton.setOnClickListener(ClickDispatcher(this))

        binding.recycleViewNearby.addOnScrollListener(NearbyScrollListener(this))

        listViewModel.repository.nearbyList.observe(this, NearbyListener(this, 1))
        listViewModel.repository.errorResult.observe(this, NearbyListener(this, 2))
        nearbyViewModel.events.observe(this, NearbyListener(this, 3))
    }

    fun reload() {
        showLoading()
        // Hides the list and clears the flag, then reruns the permission flow, which fetches
        // location again.
        ViewUtils.hide(binding.recycleViewNearby)
        permissionRequested = false
        requestLocationPermission()
    }

    fun requestLocation() {
        val locationLiveData = locationLiveData
        if (locationLiveData == null) {
            val newLiveData = LocationLiveData(this)
            this.locationLiveData = newLiveData
            // Both flags are set before every fetch, on new and reused instances alike.
            newLiveData.pendingSettings = true
            newLiveData.awaitingFirstFix = true
            newLiveData.fetchLocation()
            // The observer is added only here, when the live data is first made.
            this.locationLiveData!!.observe(this, NearbyListener(this, 4))
        } else {
            locationLiveData.pendingSettings = true
            locationLiveData.awaitingFirstFix = true
            locationLiveData.fetchLocation()
        }
    }

    override fun showLoading() {
        ViewUtils.show(binding.loading)
    }

    fun showErrorLayout() {
        ViewUtils.show(binding.layoutErrorGetLocation)
        // Swipe refresh stays disabled while the location error layout is shown.
        binding.swipeRefreshLayout.setEnabled(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val locationLiveData = locationLiveData ?: return
        // Only these two request codes are treated as location-settings answers; others are
        // ignored, as is any result before locationLiveData exists.
        if (requestCode == 102 || requestCode == 103) {
            locationLiveData.awaitingFirstFix = false
            // -1 is Activity.RESULT_OK; any other result code is reported as GPS_NOT_ENABLE. The
            // 0.0 coordinates carry no position, only the status.
            if (resultCode == -1) {
                // User enabled GPS
                locationLiveData.updateLocation(CustomLocationResult(0.0, 0.0, ErrorLocation.REFRESH_CHECK))
            } else {
                locationLiveData.updateLocation(CustomLocationResult(0.0, 0.0, ErrorLocation.GPS_NOT_ENABLE))
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val locationLiveData = locationLiveData ?: return
        // A grant of either the first or the second permission counts as success and pushes
        // REFRESH_CHECK; otherwise PERMISSION_NOT_GRANT is pushed.
        if (requestCode == 1004 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                locationLiveData.updateLocation(CustomLocationResult(0.0, 0.0, ErrorLocation.REFRESH_CHECK))
            } else {
                locationLiveData.updateLocation(CustomLocationResult(0.0, 0.0, ErrorLocation.PERMISSION_NOT_GRANT))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume but returns at once while permissionRequested is set.
        requestLocationPermission()
        AnalyticsTracker.trackScreenView("/nearby")
    }

    companion object {
        const val defaultValue = 0
    }
}
