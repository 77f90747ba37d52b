/*
 * Displays the brand branches passed under the "item_list" extra in a toolbar list; onCreate
 * inflates the layout, builds the adapter with a click action, wires the back button, then
 * supplies the list.
 */
package com.velvenex.android.module.main.promotion.branch

import android.os.Bundle
import app.base.BaseActivity
import ui.binding.ToolbarListBinding
import app.branch.BranchLocationAction
import app.branch.BrandBrancheAdapter
import app.branch.BranchBackAction
import com.velvenex.android.model.promotion.BrandBranche

class BranchActivity : BaseActivity() {
    /**
     * Inflation waits until binding is first read in onCreate, when layoutInflater is usable.
     */
    private val lazyBinding = lazy { ToolbarListBinding.inflate(layoutInflater) }
    private var brandAdapter :BrandBrancheAdapter?= null
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        clearLightStatusBar()
        setContentView(binding.root)

        if (brandAdapter ==null) {
            brandAdapter = BrandBrancheAdapter(ArrayList()).apply {
                onItemClickListener = BranchLocationAction(this@BranchActivity)
            }
        }
        binding.recyclerView.adapter = brandAdapter
        binding.toolbar.setOnBackButtonClickListener(BranchBackAction(this@BranchActivity))

        brandAdapter!!.apply {
            // Throws if the extra is absent, because !! rejects null.
            val thisData = intent.getParcelableArrayListExtra<BrandBranche>("item_list")!!

            // toList copies the parcelled list into a read-only List before it is assigned to
            // branches.
            val list : List<BrandBranche> = thisData.toList()
            branches = list
        }
    }

    private val binding get() = lazyBinding.value
}
