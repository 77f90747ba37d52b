/*
 * Looping image pager that loads each list entry with Glide into the page's photo_view. A spinning
 * CircularProgressDrawable is the placeholder, and an error image shows on failure. Each bound
 * page's spinner is stored by view, so destroyItem can stop its animation before the base class
 * removes the view and may cache it.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager.widget.PagerAdapter
import app.adapter.LoopingPagerAdapter
import appstate.AppContext
import app.glide.GlideRequest
import app.glide.GlideRequests
import com.bumptech.glide.Glide
import com.velvenex.android.R

class ImagePagerAdapter(
    context: Context?,
    itemList: List<String>,
    infiniteLoop: Boolean,
) : LoopingPagerAdapter<String>(context, itemList, infiniteLoop) {
    private val progressDrawables = mutableMapOf<View, CircularProgressDrawable>()

    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val photoView = convertView.findViewById<ImageView>(R.id.photo_view)
        val requests = Glide.with(convertView) as GlideRequests
        // The base class has already mapped listPosition to a list index, so padding pages show
        // the image of the item they mirror.
        val request: GlideRequest<Drawable> = requests.load(items!![listPosition]).dontAnimate()

        // Loading spinner: stroke width 5, center radius 30, brand colour
        val appContext = AppContext
        val progress = CircularProgressDrawable(appContext.context)
        progress.strokeWidth = 5.0f
        progress.centerRadius = 30.0f
        progress.setColorSchemeColors(ContextCompat.getColor(appContext.context, R.color.velvenex_red_main))
        progress.start()
        // A reused view gets a new spinner here, which replaces its earlier entry.
        progressDrawables[convertView] = progress

        request.placeholder(progress)
            .error(R.drawable.img_load_error)
            .skipMemoryCache(false)
            .into(photoView)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        progressDrawables.remove(`object` as View)?.stop()
        super.destroyItem(container, position, `object`)
    }

    override fun createView(viewType: Int, container: ViewGroup?, listPosition: Int): View {
        return LayoutInflater.from(context).inflate(
            R.layout.adapter_image_view_multiple,
            container, false
        )
    }

    /**
     * Same as the base class: every page is rebuilt when the data changes.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
