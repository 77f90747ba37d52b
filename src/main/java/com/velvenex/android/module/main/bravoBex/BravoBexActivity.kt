/*
 * Shows a screen that holds only a toolbar. The layout is inflated and bound lazily on first
 * access, the light status bar is cleared, and the toolbar's back button is handed to
 * BravoBexBackHandler.
 */
package com.velvenex.android.module.main.bravoBex

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseActivity
import app.bravobex.BravoBexBackHandler
import com.velvenex.android.R
import com.velvenex.android.utility.customview.toolbar.CustomToolBar
import ui.binding.ToolbarOnlyBinding

class BravoBexActivity : BaseActivity() {

    /**
     * Inflates activity_follow_brand with no parent. If the R.id.toolbar child is absent, the
     * first access throws a NullPointerException naming that id's resource.
     */
    private val binding: ToolbarOnlyBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_follow_brand, null, false)
        val toolbar = ViewBindings.findChildViewById<CustomToolBar>(view, R.id.toolbar)
        if (toolbar == null) {
            val resourceName = view.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast needs the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        ToolbarOnlyBinding(view as ConstraintLayout, toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        binding.toolbar.setOnBackButtonClickListener(BravoBexBackHandler(this))
    }
}
