/*
 * Text view that can draw a horizontal line through its vertical middle once showLine is called.
 * onDraw paints the normal text first, then the line, using a paint whose colour and thickness are
 * refreshed from the text on every draw.
 */
package com.velvenex.android.utility.customview.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CustomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

    private var lineShown = false
    private var linePaint: Paint? = null

    init {
        linePaint = Paint()
        linePaint!!.color = currentTextColor
        linePaint!!.strokeWidth = 1 * resources.displayMetrics.density
    }

    fun showLine() {
        lineShown = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        linePaint!!.color = currentTextColor
        // Line thickness follows the text size, so 48px text gives an 8px line.
        linePaint!!.strokeWidth = textSize / 6f
        // Horizontal line across the vertical centre of the view
        if (lineShown && canvas != null) {
            canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, linePaint ?: paint)
        }
    }
}
