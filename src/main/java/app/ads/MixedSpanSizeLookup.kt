/*
 * Grid span sizes: 2 for positions 0 through 12, and 1 from position 13 onward.
 */
package app.ads

import androidx.recyclerview.widget.GridLayoutManager

class MixedSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (position >= 13) 1 else 2
    }
}
