/*
 * Draws a ConstraintLayout and its children in grayscale while `disabled` is set. It does this by
 * routing drawing through an offscreen layer whose paint removes all color saturation.
 */
package com.velvenex.android.utility.customview.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintLayoutWithDisableSupport(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    /**
     * A saturation of 0 maps every pixel to gray, and this paint is applied when the saved layer
     * is composited back.
     */
    private val desaturatePaint = Paint().apply {
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    /**
     * The setter requests layout and invalidates, so the grayscale filter is applied or removed on
     * the next frame.
     */
    public var disabled = false
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    override fun draw(canvas: Canvas?) {
        if (disabled && canvas != null) {
            // Each saveLayer here is matched by one restore under the same condition, keeping the
            // canvas save stack balanced.
            canvas.saveLayer(null, desaturatePaint)
        }
        super.draw(canvas)
        if (disabled && canvas != null) {
            canvas.restore()
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        if (disabled && canvas != null) {
            canvas.saveLayer(null, desaturatePaint)
        }
        super.dispatchDraw(canvas)
        if (disabled && canvas != null) {
            canvas.restore()
        }
    }
}
