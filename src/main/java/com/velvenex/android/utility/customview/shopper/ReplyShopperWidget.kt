/*
 * Inflates widget_reply_shopper into this ConstraintLayout, binds its comment text view and
 * circular people image, and lets callers fill both through load. The binding is a
 * RewardMenuBinding built from those two views, so load casts its commentView and peopleImageView
 * back to CustomTextView and CircleImageView before using them.
 */
package com.velvenex.android.utility.customview.shopper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.glide.DimenUtils
import com.velvenex.android.R
import com.velvenex.android.utility.customview.view.CustomTextView
import de.hdodenhof.circleimageview.CircleImageView
import androidx.viewbinding.ViewBindings
import ui.binding.RewardMenuBinding

class ReplyShopperWidget : ConstraintLayout {

    var text :String? = null

    internal lateinit var binding: RewardMenuBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        // The inflated root becomes the only child added here; the constructor reads no
        // attributes.
        val rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_reply_shopper, this, false)
        addView(rootView)
        binding = run {
            // Look up the child views; report the first one that is missing
            var missingId = R.id.reply_comment
            val commentView = ViewBindings.findChildViewById<CustomTextView>(rootView, R.id.reply_comment)
            if (commentView != null) {
                missingId = R.id.reply_imgPeople
                val peopleImageView = ViewBindings.findChildViewById<CircleImageView>(rootView, R.id.reply_imgPeople)
                if (peopleImageView != null) {
                    return@run RewardMenuBinding(rootView as ConstraintLayout, commentView, peopleImageView)
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * Shows the shopper's reply text and the shopper's picture.
     */
    fun load(text: String?, imageUrl: String) {
        (binding.commentView as CustomTextView).text = text
        // The same avatar drawable shows while the URL loads and if loading fails; a null text is
        // passed straight to the comment view.
        DimenUtils.glideWith(context).loadString(imageUrl)
            .placeholder(R.drawable.ic_avatar_11)
            .error(R.drawable.ic_avatar_11)
            .into(binding.peopleImageView as CircleImageView)
    }
}
