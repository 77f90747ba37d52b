/*
 * Shows a menu button with a notification badge, inflated from widget_menu_big and always bound in
 * init. The button's background comes from backgroundRes. It is taken from the first MenuBigWidget
 * styleable attribute when XML attributes exist, or changed later through setBackgroundCustom, and
 * both paths apply it through updateBackground.
 */
package com.velvenex.android.utility.customview.menu

import databinding.AdsListBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.velvenex.android.R
import com.velvenex.android.utility.customview.view.CustomImageView
import app.ui.widget.invisible
import app.ui.widget.show

class MenuBigWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : LinearLayoutCompat(context, attr, 0) {

    /**
     * This is the default drawable. On an instance built without attributes it is stored but not
     * applied until updateBackground runs.
     */
    @DrawableRes
    var backgroundRes: Int = R.drawable.bg_menu_home_big

    lateinit var binding: AdsListBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_menu_big, this, false)
        addView(view)
        val menuButton = ViewBindings.findChildViewById<AppCompatCheckedTextView>(view, R.id.widget_menu_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.widget_menu_button))
        val menuNoti = ViewBindings.findChildViewById<CustomImageView>(view, R.id.widget_menu_noti)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.widget_menu_noti))
        binding = AdsListBinding(view as ConstraintLayout, menuButton, menuNoti)

        if (attr != null) {
            val typedArray = context.obtainStyledAttributes(attr, R.styleable.MenuBigWidget)
            // Index 0 is the first entry of R.styleable.MenuBigWidget, and a missing attribute
            // falls back to the same default drawable.
            backgroundRes = typedArray.getResourceId(
                0, R.drawable.bg_menu_home_big
            )
            updateBackground()
            typedArray.recycle()
        }
    }

    fun updateBackground() {
        (binding.widgetMenuButton as AppCompatCheckedTextView).setBackgroundResource(backgroundRes)
    }

    fun setNotiVisible(visible: Boolean) {
        if (visible) {
            (binding.widgetMenuNoti as CustomImageView).show()
        } else {
            (binding.widgetMenuNoti as CustomImageView).invisible()
        }
    }

    /**
     * This override is empty, so drawables passed to this view's setBackground are dropped.
     * Styling goes through setBackgroundCustom instead, which targets the inner button.
     */
    override fun setBackground(background: Drawable?) {

    }

    /**
     * The id is stored first so that any later updateBackground call reapplies the same drawable.
     */
    fun setBackgroundCustom(@DrawableRes resId: Int) {
        this.backgroundRes = resId
        updateBackground()
    }
}
