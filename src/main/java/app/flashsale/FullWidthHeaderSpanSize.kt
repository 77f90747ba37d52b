/*
 * Gives the header row two spans and each ad row one span.
 */
package app.flashsale

import androidx.recyclerview.widget.GridLayoutManager

class FullWidthHeaderSpanSize : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (position == 0) 2 else 1
}
