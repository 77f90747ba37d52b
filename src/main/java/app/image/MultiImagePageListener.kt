/*
 * Updates the activity's page counter on selection with a one-based position over the image count,
 * so position 0 of 5 URLs reads "1/5"; scroll callbacks are ignored.
 */
package app.image

import androidx.viewpager.widget.ViewPager
import com.velvenex.android.module.image.ImageViewMultipleActivity

class MultiImagePageListener(
    val activity: ImageViewMultipleActivity,
) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        activity.binding.page.text =
            StringBuilder().append(position + 1).append("/").append(
                activity.imageUrls.size
            )
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

}
