/*
 * Shows Image entries as cards. Each card has an image loaded through Glide, plus two text lines
 * taken from desc1 and desc2. onCreateViewHolder resolves des, des2 and img in that order and
 * throws with the resource name of the first one missing. Bind and recycle share the holder's
 * progressDrawable, and a bind stops the previous spinner before starting a new one, so at most
 * one placeholder animation runs per holder.
 */
package app.payment.howtopay

import android.view.ViewGroup
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import appstate.AppContext
import ui.binding.InfoRowBinding
import com.velvenex.android.R
import com.velvenex.android.model.order.howtopay.Image
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.CustomTextView
import app.glide.DimenUtils
import address.select.LayoutInflaters

class ImageAdapter(var images: List<Image>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageViewHolder).apply {
            val item = images[position]
            val request = DimenUtils.glideWith(binding.root.context)
                .load(item.image)
                .centerInside()
            // Progress drawable in the brand colour, handed over together with the request
            val appContext = AppContext
            // Stops a spinner left over from the item this holder showed before.
            this.progressDrawable?.stop()
            val progressDrawable = CircularProgressDrawable(appContext.context)
            this.progressDrawable = progressDrawable
            progressDrawable.strokeWidth = 5.0f
            progressDrawable.centerRadius = 30.0f
            progressDrawable.setColorSchemeColors(ContextCompat.getColor(appContext.context, R.color.velvenex_red_main))
            progressDrawable.start()
            // The spinner stays visible until Glide replaces it with the loaded image or with the
            // error drawable.
            request.placeholder(progressDrawable)
                .error(R.drawable.img_load_error)
                .into(binding.imageView)
            binding.titleView.text = item.desc1
            binding.subtitleView.text = item.desc2
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ImageViewHolder).progressDrawable?.stop()
        // Dropping the reference leaves the next bind with nothing to stop.
        holder.progressDrawable = null
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaters.inflateLayout(parent, "parent", R.layout.adapter_payment_step_two_how_to_pay, parent, false)
        // Advanced before each lookup, so the exception below names the first view that could not
        // be found.
        var missingId = R.id.des
        val titleView = ViewBindings.findChildViewById<View>(view, R.id.des) as CustomTextView?
        if (titleView != null) {
            missingId = R.id.des2
            val subtitleView = ViewBindings.findChildViewById<View>(view, R.id.des2) as CustomTextView?
            if (subtitleView != null) {
                missingId = R.id.img
                val imageView = ViewBindings.findChildViewById<View>(view, R.id.img) as CustomImageView?
                if (imageView != null) {
                    // Argument order follows the InfoRowBinding constructor: root, title,
                    // subtitle, image.
                    val binding = InfoRowBinding(view as LinearLayoutCompat, titleView, subtitleView, imageView)
                    return ImageViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class ImageViewHolder(val binding: InfoRowBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Placeholder spinner for this card, or null after recycling. It is managed only by
         * onBindViewHolder and onViewRecycled.
         */
        var progressDrawable: CircularProgressDrawable? = null

    }
}
