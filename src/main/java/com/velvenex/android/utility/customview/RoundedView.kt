/*
 * Clips a FrameLayout's children to a rectangle with four independently set corner radii,
 * optionally starting below a top inset. The radii and the inset are read from XML attributes at
 * construction. Changing any radius invalidates the view, so dispatchDraw rebuilds the clip path
 * on the next frame.
 */
package com.velvenex.android.utility.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.velvenex.android.R

class RoundedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var topLeftCornerRadius: Float = 0F
        set(value) {
            field = value
            invalidate()
        }

    var topRightCornerRadius: Float = 0F
        set(value) {
            field = value
            invalidate()
        }

    var bottomLeftCornerRadius: Float = 0F
        set(value) {
            field = value
            invalidate()
        }

    var bottomRightCornerRadius: Float = 0F
        set(value) {
            field = value
            invalidate()
        }
    var topInset: Float = 0F

    init {
        // Attribute indices are positions in R.styleable.RoundedView: 3 top-left, 4 top-right,
        // 0 bottom-left, 1 bottom-right, 2 topInset. Any missing value defaults to 0.
        context.obtainStyledAttributes(attrs, R.styleable.RoundedView, 0, 0)
            .apply {
                topLeftCornerRadius = getDimension(
                    3, 0F
                )
                topRightCornerRadius = getDimension(
                    4, 0F
                )
                bottomLeftCornerRadius = getDimension(
                    0, 0F
                )
                bottomRightCornerRadius = getDimension(
                    1, 0F
                )
                topInset = getDimension(
                    2, 0F
                )
                recycle()
            }
    }

    /**
     * The clip rectangle spans the full canvas width and runs from topInset, rounded to a whole
     * pixel (10.6 becomes 11), down to the canvas bottom. Radii are given as x/y pairs in the
     * order top-left, top-right, bottom-right, bottom-left, as addRoundRect expects.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Saving first and restoring to this count after the children draw keeps the clip from
        // applying to anything drawn after this view's children.
        val count = canvas.save()
        val path = Path()
        path.addRoundRect(
            RectF(0f, Math.round(topInset).toFloat(), canvas.width.toFloat(), canvas.height.toFloat()), floatArrayOf(
                topLeftCornerRadius, topLeftCornerRadius,
                topRightCornerRadius, topRightCornerRadius,
                bottomRightCornerRadius, bottomRightCornerRadius,
                bottomLeftCornerRadius, bottomLeftCornerRadius
            ), Path.Direction.CW
        )
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(count)
    }

    fun setCornerRadius(radius: Float) {
        topLeftCornerRadius = radius
        topRightCornerRadius = radius
        bottomLeftCornerRadius = radius
        bottomRightCornerRadius = radius
        invalidate()
    }
}
