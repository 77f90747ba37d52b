/*
 * Makes the header row span all three grid columns; each brand takes one.
 */
package brand.picker

import androidx.recyclerview.widget.GridLayoutManager

class BrandTagSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 0) 3 else 1
    }
}
