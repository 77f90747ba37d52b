/*
 * Shows one grid list whose head row holds the highlight pager of the user's coupons and the
 * my-coupon adapter, and fills it from CouponViewModel. onCreate builds both inner adapters and
 * hands them to CouponAdapter with an empty CouponAdapterModel. It attaches the item, used, like,
 * share and refresh callbacks and lays the list out in two columns, with span sizes from
 * CouponSpanSizeLookup. NewCouponListener index 0 serves both pull-to-refresh and the data stream,
 * and index 1 the error stream. hideLoading also stops the refresh spinner, so one call ends
 * either kind of loading.
 */
package com.velvenex.android.module.main.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseActivity
import app.coupon.CouponHighlightAdapter
import app.coupon.fetchCouponAllAndMyCoupon
import app.coupon.ui.BackPressAction
import app.coupon.ui.CouponActionLambda
import app.coupon.ui.CouponAdapter
import app.coupon.ui.CouponShareDialogLambda
import app.coupon.ui.CouponSpanSizeLookup
import app.coupon.ui.MyCouponAdapter
import app.coupon.ui.MyCouponDetailOpenLambda
import app.coupon.ui.MyCouponFullDetailAction
import app.coupon.ui.NewCouponListener
import app.coupon.ui.OpenCouponDetailAutoLambda
import app.coupon.ui.OpenCouponDetailLambda
import app.coupon.ui.OpenMyCouponLambda
import app.coupon.ui.ShowQrAction
import app.ui.widget.hide
import app.ui.widget.show
import app.viewmodel.CouponViewModel
import com.velvenex.android.model.coupon.CouponAdapterModel
import com.velvenex.android.model.coupon.MyCouponModel
import com.velvenex.android.ui.binding.ActivityNewCouponBinding

/**
 * Coupon list: the user's usable coupons in a pager at the top, two of the newest coupons, then
 * every coupon in two columns. Coupons can be liked, shared and opened.
 */
class NewCouponActivity : BaseActivity() {

    private val binding: ActivityNewCouponBinding by lazy {
        ActivityNewCouponBinding.inflate(layoutInflater)
    }

    /**
     * Renames the JVM getter of this delegated property so it does not clash with getViewModel()
     * below.
     */
    @get:JvmName("lazyViewModel")

    private val viewModel: CouponViewModel by lazy {
        ViewModelProvider(this, CouponViewModel.Factory(application))[CouponViewModel::class.java]
    }

    /**
     * Null before onCreate builds it; exposed as a public JVM field.
     */
    @JvmField
    var adapter: CouponAdapter? = null

    /**
     * Removes the coupon-store listener registered after the latest load.
     */
    @JvmField
    var disposer: (() -> Unit)? = null

    /**
     * Opens my coupons; that screen comes back here with result 901 instead of opening a new list.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    fun getViewModel(): CouponViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)

        binding.toolbar.setOnBackButtonClickListener(BackPressAction(this))
        binding.toolbar.setOnToolbarRightClickListener(ShowQrAction(this))

        // Both inner adapters start on empty lists.
        val pagerAdapter = CouponHighlightAdapter<MyCouponModel>(this, ArrayList(), false, 0)
        pagerAdapter.setOnItemClickListener(MyCouponDetailOpenLambda(this))
        // The "type_my_coupon" marker is passed to the adapter as it stands.
        val myCouponAdapter = MyCouponAdapter(ArrayList(), "type_my_coupon")
        myCouponAdapter.onMyCouponClick = MyCouponFullDetailAction(this)

        // No data yet: the head row keeps its loading layout until the first result arrives.
        adapter = CouponAdapter(CouponAdapterModel(null, null, null), myCouponAdapter, pagerAdapter).apply {
            // Every callback is a small class holding this activity, so taps are handled by
            // outside listener classes.
            onItemClickListener = OpenCouponDetailLambda(this@NewCouponActivity)
            onUsedClickListener = OpenCouponDetailAutoLambda(this@NewCouponActivity)
            onLikeClickListener = CouponActionLambda(this@NewCouponActivity)
            onShareClickListener = CouponShareDialogLambda(this@NewCouponActivity)
            onRefreshListener = OpenMyCouponLambda(this@NewCouponActivity)
        }
        // Two spans per row; CouponSpanSizeLookup decides how many spans each item takes.
        binding.recycleView.layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = CouponSpanSizeLookup()
        }
        binding.recycleView.adapter = adapter

        // The same listener class with index 0 also observes the data stream below.
        binding.swipeRefreshLayout.setOnRefreshListener(NewCouponListener(this, 0))

        viewModel.repository.adapterData.observe(this, NewCouponListener(this, 0))
        viewModel.repository.errorData.observe(this, NewCouponListener(this, 1))

        // The combined request for all coupons and my coupons starts only after the observers are
        // attached.
        showLoading()
        viewModel.fetchCouponAllAndMyCoupon()
    }

    override fun onDestroy() {
        // disposer stays null until a load has registered the store listener.
        disposer?.invoke()
        super.onDestroy()
    }

    override fun showLoading() {
        binding.loading.show()
    }

    override fun hideLoading() {
        binding.loading.hide()
        // Stopping the spinner here ends a pull-to-refresh through the same call that ends the
        // first load.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NewCouponActivity::class.java))
        }
    }
}
