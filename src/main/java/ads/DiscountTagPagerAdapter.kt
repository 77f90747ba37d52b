/*
 * Supplies the pages of a looping pager, one page per string item. Each page is inflated from the
 * discount-tag layout and filled with its item and the single ad model the adapter was built with.
 */
package ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.ads.WidgetTagDiscountDetail

class DiscountTagPagerAdapter (context: Context, items: List<String>, private val model: AdsListResponse, cacheEnabled: Boolean) : app.adapter.LoopingPagerAdapter<String>(context, items, cacheEnabled) {
    override fun bindView(convertView: View, position: Int, i: Int) {
        // The tag view loads the cover image and shows or hides the discount badge itself
        convertView.findViewById<WidgetTagDiscountDetail>(R.id.imageAds).setData(items!![position], model)
    }

    override fun createView(viewType: Int, parent: ViewGroup?, position: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.widget_discount_tag_detail, parent, false)
    }

    /**
     * Returning POSITION_NONE marks every page as changed, so a data-set change rebuilds all pages
     * instead of keeping the old ones.
     */
    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }
}
