/*
 * Wraps widget_custom_loading in a LinearLayout, and construction fails with a
 * NullPointerException naming the resource when that layout lacks the loading_lottie view.
 */
package com.velvenex.android.utility.customview.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.velvenex.android.R

class CustomLoading  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_custom_loading,this,false)
        addView(view)
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.loading_lottie) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loading_lottie))
        }
        // The cast has no other effect here, but it throws ClassCastException if the layout root
        // is not a ConstraintLayout.
        view as ConstraintLayout
    }

    /**
     * This override only delegates to super; nothing here starts or stops the animation when
     * visibility changes.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

    }
}
