/*
 * Makes the grid's first row span two columns and every other row span one.
 */
package app.flashsale

import androidx.recyclerview.widget.GridLayoutManager

class FullWidthSpanSizeLookup :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 0) {
            2
        } else {
            1
        }
    }
}
