/*
 * Inflates widget_reward_menu_ii into itself, binds its description, image and title views, and
 * fills them from XML attributes or from later setter calls. Each setter stores its value in a
 * field and then calls updateTexts or updateImage, which copy the fields into the bound views. The
 * constructor must assign binding before either update runs, since both read it.
 */
package com.velvenex.android.utility.customview.reward

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.velvenex.android.R
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.CustomTextView
import androidx.viewbinding.ViewBindings
import ui.binding.InfoRowBinding

class RewardMenuIIWidget : LinearLayout {

    @JvmField
    var title = ""

    @JvmField
    var description = ""

    @DrawableRes
    @JvmField
    var imageRes = -1

    internal lateinit var binding: InfoRowBinding;

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        // Inflating with attachToRoot false and then calling addView makes the inflated root the
        // single child of this layout.
        val rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_reward_menu_ii, this, false)
        addView(rootView)
        binding = run {
            // Look up the child views; report the first one that is missing
            var missingId = R.id.widget_reward_menu_des
            val desView = ViewBindings.findChildViewById<CustomTextView>(rootView, R.id.widget_reward_menu_des)
            if (desView != null) {
                // missingId moves forward before each lookup, so a failed image lookup throws with
                // widget_reward_menu_img and not an earlier id.
                missingId = R.id.widget_reward_menu_img
                val imageView = ViewBindings.findChildViewById<CustomImageView>(rootView, R.id.widget_reward_menu_img)
                if (imageView != null) {
                    missingId = R.id.widget_reward_menu_title
                    val titleView = ViewBindings.findChildViewById<CustomTextView>(rootView, R.id.widget_reward_menu_title)
                    if (titleView != null) {
                        return@run InfoRowBinding(rootView as LinearLayoutCompat, desView, imageView, titleView)
                    }
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Attributes are read only when the view is inflated from XML; with a null attributeSet
        // the fields keep their defaults and the views show whatever the layout defines.
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RewardMenuIIWidget)
            title = typedArray.getString(2) ?: ""
            description = typedArray.getString(1) ?: ""
            imageRes = typedArray.getResourceId(0, -1)

            updateTexts()
            updateImage()

            typedArray.recycle()
        }

    }


    fun updateImage() {
        // -1 is the unset marker and also the getResourceId default, so setImageRes(-1) keeps the
        // image already shown.
        if (imageRes != -1) {
            binding.imageView.setImageResource(imageRes)
        }
    }

    fun updateTexts() {
        // An empty string counts as unset, so setTextTitle("") leaves the old text in place; title
        // is written to subtitleView and description to titleView.
        if (title != "") {
            binding.subtitleView.text = title
        }

        if (description != "") {
            binding.titleView.text = description
        }

    }

    fun setImageRes(@DrawableRes imageRes: Int) {
        this.imageRes = imageRes
        updateImage()
    }

    fun setTextDes(text: String) {
        description = text
        updateTexts()
    }

    fun setTextTitle(text: String) {
        title = text
        updateTexts()
    }
}
