/*
 * Bar that inflates widget_search_bar into itself and builds a RewardMenuBinding from that root
 * and two required children. It then optionally replaces the promotion text from an XML attribute
 * and attaches a CloseClickListener to the inflated root.
 */
package com.velvenex.android.utility.customview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.velvenex.android.R


import androidx.viewbinding.ViewBindings

import app.listener.CloseClickListener

import ui.binding.RewardMenuBinding

class SearchBarWidget @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet?
) : LinearLayout(context, attributes) {

    val binding: RewardMenuBinding
    val attributes: AttributeSet?
    private var text: String? = null

    init {
        this.attributes = attributes

        // Inflated without attaching, so the next line adds it as a child; its root must be a
        // RelativeLayout for the binding cast below.
        val view: View = LayoutInflater.from(context).inflate(R.layout.widget_search_bar, this, false)
        this.addView(view)

        // Each required child is looked up by id, and a missing one throws NullPointerException
        // naming the resource.
        val icSearch = ViewBindings.findChildViewById<View>(view, R.id.ic_search) as CustomTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ic_search))
        val tvPromotion = ViewBindings.findChildViewById<View>(view, R.id.tv_promotion) as CustomTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_promotion))
        binding = RewardMenuBinding(view as RelativeLayout, icSearch, tvPromotion)

        val a = context.obtainStyledAttributes(
            attributes,
            R.styleable.SearchBarWidget
        )

        // Index 2 is a position within R.styleable.SearchBarWidget. When the attribute is absent this
        // returns null and the layout's own text is kept.
        text = a.getString(2)

        text?.let {
            (binding.tvPromotion as CustomTextView).text = it
        }

        // Recycled only after the last read from the typed array.
        a.recycle()

        (binding.root as RelativeLayout).setOnClickListener(CloseClickListener(context))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
