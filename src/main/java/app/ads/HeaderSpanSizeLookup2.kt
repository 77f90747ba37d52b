/*
 * Grid span sizes: 2 for position 0, and 1 for every later position.
 */
package app.ads

import androidx.recyclerview.widget.GridLayoutManager

class HeaderSpanSizeLookup2 : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (position == 0) 2 else 1
    }
}
