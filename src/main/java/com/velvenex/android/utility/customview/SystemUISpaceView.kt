/*
 * Sizes an empty view to one edge of the system-bar insets so layouts can reserve space for it.
 * The mode attribute chooses the edge (0 top, 1 left, 2 right, 3 bottom). onApplyWindowInsets
 * stores the latest insets, and onMeasure turns the chosen one into the view's thickness, falling
 * back to a value stored in SecurePrefs when the inset is zero. The consumeInsets attribute
 * decides whether the insets are consumed here or passed on.
 */
package com.velvenex.android.utility.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import app.prefs.SecurePrefs
import com.velvenex.android.R

class SystemUISpaceView(context: Context, set: AttributeSet?) : View(context, set, 0) {
    private var topInset: Int = 0
    private var bottomInset: Int = 0
    private var leftInset: Int = 0
    private var rightInset: Int = 0
    private var consumeInsets = false
    private var mode = 0

    init {
        set?.run {
            val a = context.obtainStyledAttributes(this, R.styleable.SystemUISpaceView)
            consumeInsets = a.getBoolean(0, false)
            mode = a.getInt(1, 0)
            a.recycle()
        }
    }

    /**
     * Returning consumeInsets tells the older fitSystemWindows dispatch whether this view consumed
     * the insets.
     */
    override fun fitSystemWindows(insets: Rect): Boolean {
        return consumeInsets
    }

    /**
     * Top, left and right are read from the status-bar insets and bottom from the system-bar
     * insets; a null insets object leaves the
     * previous values in place.
     */
    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        insets?.let { windowInsets ->
            topInset = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null).getInsets(WindowInsetsCompat.Type.statusBars()).top
            leftInset = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null).getInsets(WindowInsetsCompat.Type.statusBars()).left
            rightInset = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null).getInsets(WindowInsetsCompat.Type.statusBars()).right
            bottomInset = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null).getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }
        // When consumeInsets is set, the system-window insets are consumed before the super call,
        // so the returned insets report them as consumed.
        return if (consumeInsets) {
            super.onApplyWindowInsets(insets?.consumeSystemWindowInsets())
        } else super.onApplyWindowInsets(insets)
    }

    /**
     * The final size is the width and height passed to setMeasuredDimension, which overrides
     * whatever super.onMeasure set. Example: mode 0 with topInset 0 and a stored status_bar_top of
     * 63 gives height 63 and the parent's full width. Any other mode value yields 0 by 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        var width = 0
        var height = 0
        if (mode == 0) {
            height = if (topInset != 0) topInset else SecurePrefs.getInt("status_bar_top")
            width = MeasureSpec.getSize(widthMeasureSpec)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(topInset, MeasureSpec.EXACTLY)
        } else if (mode == 1) {
            width = if (leftInset != 0) leftInset else SecurePrefs.getInt("status_bar_left")
            height = MeasureSpec.getSize(heightMeasureSpec)
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(leftInset, MeasureSpec.EXACTLY)
        } else if (mode == 2) {
            width = if (rightInset != 0) rightInset else SecurePrefs.getInt("status_bar_right")
            height = MeasureSpec.getSize(heightMeasureSpec)
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(rightInset, MeasureSpec.EXACTLY)
        } else if (mode == 3) {
            height = if (bottomInset != 0) bottomInset else SecurePrefs.getInt("status_bar_bottom")
            width = MeasureSpec.getSize(widthMeasureSpec)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(bottomInset, MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec = 0
            heightMeasureSpec = 0
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
