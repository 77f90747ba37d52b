/*
 * Presents address selection as a stack of AddressSelectFragment pages in one container, starting
 * with the province page. Each showPage call pushes a page onto the fragment back stack, so back
 * pops one level at a time until the tag container is empty, and then the activity finishes.
 * onCreate wires the toolbar actions and three view model streams, each to an
 * AddressSelectObserver told apart by an integer index.
 */
package com.velvenex.android.module.address.detail.select

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.velvenex.android.R
import app.base.BaseActivity
import address.select.AddressSelectFragment
import address.select.AddressSelectObserver
import address.select.AddressSelectViewModel
import address.select.AddressTitleUpdater
import address.select.BackPressAction
import address.select.FinishAction
import ui.binding.AddressSelectBinding

class AddressSelectActivity : BaseActivity() {

    val binding: AddressSelectBinding by lazy {
        AddressSelectBinding.inflate(layoutInflater)
    }

    val viewModel: AddressSelectViewModel by lazy {
        ViewModelProvider(this).get(AddressSelectViewModel::class.java)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Both arguments reach the fragment through its arguments bundle under page_id and value, and
     * the back stack entry is named after pageId.
     */
    fun showPage(pageId: String, value: String) {
        val fragment = AddressSelectFragment().apply {
            arguments = Bundle().apply {
                putString("page_id", pageId)
                putString("value", value)
            }
        }
        supportFragmentManager.commit {
            addToBackStack(pageId)
            add(R.id.container, fragment)
        }
        supportFragmentManager.addOnBackStackChangedListener(AddressTitleUpdater(this))
    }

    override fun onBackPressed() {
        // tags is the tag view's list of displayed tags
        val count = binding.tagContainer.tags.size
        // With no tags shown, back closes the screen; otherwise the default handling pops the top
        // fragment page.
        if (count == 0) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        // On recreation the fragment manager restores the existing pages itself, so adding the
        // province page again would stack a duplicate.
        if (savedInstanceState == null) {
            showPage("page_province", "")
        }
        binding.tagContainer.setTagTypeface(ResourcesCompat.getFont(this, R.font.kanit_medium))
        binding.toolbar.setOnBackButtonClickListener(BackPressAction(this))
        binding.toolbar.setOnToolbarRightClickListener(FinishAction(this))
        viewModel.provinces.observe(this, AddressSelectObserver(this, 0))
        viewModel.messageEvent.observe(this, AddressSelectObserver(this, 1))
        viewModel.currentPage.observe(this, AddressSelectObserver(this, 2))
    }
}
