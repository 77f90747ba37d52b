/*
 * Base PagerAdapter that adds one page at each end when looping is on and there are at least two
 * items. It maps pager positions to list indices before subclasses create or bind a view. A single
 * spare view sits in viewCache: destroyItem parks a removed view there and instantiateItem takes
 * it back instead of inflating a new one. Replacing items resets the cache and refreshes the
 * pager.
 */
package app.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class LoopingPagerAdapter<T>(var context: Context?, items: List<T>?, var infiniteLoop: Boolean) : PagerAdapter() {

    var notifying = false
    var viewCache: SparseArray<View> = SparseArray()

    var items: List<T>? = null
        set(items) {
            field = items
            viewCache = SparseArray()
            // Looping needs at least two items; with zero or one item the count gets no padding.
            canLoop = field?.size ?: 0 > 1
            refreshItems()
        }

    var canLoop: Boolean = true

    init {
        // Runs after canLoop's initializer, so the value the setter computes is not overwritten by
        // true.
        this.items = items
    }

    abstract fun bindView(convertView: View, listPosition: Int, viewType: Int)

    abstract fun createView(viewType: Int, container: ViewGroup?, listPosition: Int): View

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val realPosition = if (infiniteLoop && canLoop) getRealPosition(position) else position
        val viewType = 0
        container.removeView(`object` as View)
        // Views removed during a data refresh are not reused
        if (!notifying) {
            // Every page uses view type 0, so the cache holds one view and a later put replaces
            // it.
            viewCache.put(viewType, `object`)
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val realPosition = if (infiniteLoop && canLoop) getRealPosition(position) else position

        val viewType = 0
        val convertView: View =
            if (viewCache.get(viewType) == null) {
                createView(viewType, container, realPosition)
            } else {
                val view = viewCache.get(viewType) as View
                viewCache.remove(viewType)
                view
            }

        bindView(convertView, realPosition, viewType)
        container.addView(convertView)
        return convertView
    }

    // Looping adds one extra page at each end
    override fun getCount(): Int = (items?.size ?: 0) + if (infiniteLoop && canLoop) 2 else 0

    /**
     * Every page counts as gone on notifyDataSetChanged, so all visible pages are rebuilt.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    open fun refreshItems() {
        notifying = true
        notifyDataSetChanged()
        notifying = false
    }

    fun getRealPosition(position: Int): Int {
        return if (!infiniteLoop || !canLoop) position else if (position == 0) count - 1 - 2 else if (position > count - 2) 0 else position - 1
    }
}
