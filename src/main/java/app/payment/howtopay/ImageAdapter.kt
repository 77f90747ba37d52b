package app.payment.howtopay

import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import appstate.AppContext
import ui.binding.InfoRowBinding
import com.velvenex.android.R
import com.velvenex.android.model.order.howtopay.Image
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.CustomTextView
import app.glide.DimenUtils
import address.select.LayoutInflaters
import app.glide.GlideRequestBuilder

/**
 * Lists images with two text lines each; images is a var but nothing here calls
 * notifyDataSetChanged when it is replaced.
 */
class ImageAdapter(var images: List<Image>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageViewHolder).apply {
            val item = images[position]
            val request = DimenUtils.glideWith(binding.root.context)
                .load(item.image)
                .centerInside()
            // Progress drawable in the brand colour, handed over together with the request
            val appContext = AppContext.instance
            // A new progress drawable is built on every bind, so it is never shared between rows.
            val progressDrawable = o1.d_2(appContext.context)
            val ring = progressDrawable.q
            // Stroke width 5 is applied in both fields so the drawn ring matches the stored value.
            ring.h = 5.0f
            ring.b.strokeWidth = 5.0f
            progressDrawable.invalidateSelf()
            // Radius is set to 30 after the stroke; invalidateSelf after each change redraws it.
            progressDrawable.q.q = 30.0f
            progressDrawable.invalidateSelf()
            val colors = intArrayOf(c0.a_2.b(appContext.context, R.color.velvenex_red_main))
            val colorRing = progressDrawable.q
            colorRing.i = colors
            // Index 0 selects the only colour in the one-entry array.
            colorRing.a(0)
            GlideRequestBuilder.progressPlaceholder(progressDrawable.q, 0, progressDrawable, request, progressDrawable)
                .error(R.drawable.img_load_error)
                .into(binding.imageView)
            binding.titleView.text = item.desc1
            binding.subtitleView.text = item.desc2
        }
    }

    /**
     * Each required child view is looked up in turn; missingId tracks the first one absent for the
     * error message.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaters.inflate(parent, "parent", R.layout.adapter_payment_step_two_how_to_pay, parent, false)
        var missingId = R.id.des
        val titleView = h8.d_2.b(view, R.id.des) as CustomTextView?
        if (titleView != null) {
            missingId = R.id.des2
            val subtitleView = h8.d_2.b(view, R.id.des2) as CustomTextView?
            if (subtitleView != null) {
                missingId = R.id.img
                val imageView = h8.d_2.b(view, R.id.img) as CustomImageView?
                if (imageView != null) {
                    val binding = InfoRowBinding(view as LinearLayoutCompat, titleView, subtitleView, imageView)
                    return ImageViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Fails fast with the resource name when the layout lacks a required view.
        throw NullPointerException("Missing required view with ID: ".concat(resourceName))
    }

    inner class ImageViewHolder(val binding: InfoRowBinding): RecyclerView.ViewHolder(binding.root) {

    }
}
