/*
 * Inflates widget_reward_menu, binds an image view and a text view, and fills them once from the
 * RewardMenuWidget XML attributes. title and imageRes reach the views only inside the constructor;
 * assigning them later changes the fields but not what is displayed.
 */
package com.velvenex.android.utility.customview.reward

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.velvenex.android.R
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.CustomTextView
import androidx.viewbinding.ViewBindings
import ui.binding.RewardMenuBinding

class RewardMenuWidget : LinearLayout {

    var title = ""
    var imageRes = -1;
    internal lateinit var binding: RewardMenuBinding;

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        val rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_reward_menu, this, false)
        addView(rootView)
        binding = run {
            // Look up the child views; report the first one that is missing
            var missingId = R.id.widget_reward_menu_img
            val imageView = ViewBindings.findChildViewById<CustomImageView>(rootView, R.id.widget_reward_menu_img)
            if (imageView != null) {
                missingId = R.id.widget_reward_menu_text
                val textView = ViewBindings.findChildViewById<CustomTextView>(rootView, R.id.widget_reward_menu_text)
                if (textView != null) {
                    return@run RewardMenuBinding(rootView as LinearLayoutCompat, imageView, textView)
                }
            }
            // getResourceName turns the id of the first view not found into its resource name for
            // the exception message.
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // With a null attributeSet nothing is read, and the views keep what the layout defines.
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RewardMenuWidget)
            title = typedArray.getString(1) ?: ""
            imageRes = typedArray.getResourceId(0, -1)

            // An empty title and a -1 id are the defaults passed above, so an absent attribute
            // leaves the layout's own text or image.
            if (title != "") {
                (binding.textView as CustomTextView).text = title
            }

            if (imageRes != -1) {
                (binding.imageView as CustomImageView).setImageResource(imageRes)
            }

            typedArray.recycle()
        }

    }
}
