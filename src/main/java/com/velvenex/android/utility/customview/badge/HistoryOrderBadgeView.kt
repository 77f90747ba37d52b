/*
 * Inflates the history badge layout straight into this LinearLayout, using attachToRoot true, and
 * keeps the returned view.
 */
package com.velvenex.android.utility.customview.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.velvenex.android.R

class HistoryOrderBadgeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var rootView: View = LayoutInflater.from(context).inflate(R.layout.widget_history_badge_view, this, true)
}
