package com.velvenex.android.module.main.promotion.branch

import android.os.Bundle
import app.base.BaseActivity
import binding.EventListFragment
import branch.BranchItemListener
import branch.BrandBrancheAdapter
import branch.CouponListCallbacks
import com.velvenex.android.model.promotion.BrandBranche

class BranchActivity : BaseActivity() {
    /**
     * Inflation is deferred until binding is first read in onCreate, when layoutInflater is
     * available.
     */
    private val lazyBinding = lazy { EventListFragment.inflate(layoutInflater) }
    private var brandAdapter :BrandBrancheAdapter?= null
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        clearLightStatusBar()
        setContentView(binding.root)

        // The adapter is created once per instance and reused if onCreate runs again, keeping its
        // click listener attached.
        if (brandAdapter ==null) {
            brandAdapter = BrandBrancheAdapter(ArrayList()).apply {
                setOnItemClickListener(BranchItemListener(this@BranchActivity))
            }
        }
        binding.recycleView.adapter = brandAdapter
        binding.toolbar.setOnBackButtonClickListener(CouponListCallbacks(this@BranchActivity))

        brandAdapter!!.apply {
            // The "item_list" extra is required: the !! throws if the launching intent lacks it,
            // so the activity cannot open without a list of BrandBranche items.
            val thisData = intent.getParcelableArrayListExtra<BrandBranche>("item_list")!!

            val list : List<BrandBranche> = thisData.toList()
            setData(list)
        }
    }

    private val binding get() = lazyBinding.value
}
