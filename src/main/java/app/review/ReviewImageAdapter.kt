/*
 * Shows up to eight review images in a RecyclerView, with a head tile first while fewer than eight
 * are held. The head tile shows the count as "n/8" and routes clicks through ClickDispatcher. Each
 * image tile loads its uri or url with Glide behind a spinning placeholder, and its remove button
 * gets its own dispatcher. When the head tile is present, positions shift by one against the
 * images list, so getItemCount, getItemViewType and onBindViewHolder must all use the same
 * eight-image threshold.
 */
package app.review

import android.net.Uri
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewbinding.ViewBindings
import databinding.AdsListBinding
import app.base.ClickDispatcher
import app.glide.GlideApp
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.model.shopper.ReviewUploadImgModel
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.CustomTextView
import ui.binding.ProfileOptionBinding

/**
 * Public and mutable: PickImageAction and SubmitReviewAction read it directly. Changes made here
 * from outside need a notify call before the list shows them.
 */
class ReviewImageAdapter(var images: MutableList<ReviewUploadImgModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onPositionSelected: ((Int) -> Unit)? = null

    /**
     * View type for image tiles. It must differ from HeadViewHolder.VIEW_TYPE_HEAD (0), since that
     * value alone selects the head layout and binding.
     */
    private val imageViewType = 1

    class HeadViewHolder(val binding: ProfileOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE_HEAD = 0
        }
    }

    class ImageViewHolder(val binding: AdsListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once so that Glide requests can be tied to the tile's context.
         */
        val context: Context = binding.root.context
        /**
         * The spinner currently shown as this tile's placeholder, kept so it can be stopped on
         * rebind or recycle.
         */
        var progressDrawable: CircularProgressDrawable? = null

        companion object {
            const val VIEW_TYPE_IMAGE = 0
        }
    }

    // At most 8 images; below that a head item for adding images comes first
    override fun getItemCount(): Int {
        // With 3 images this returns 4 items; with 8 or more it returns 8, so images past the
        // eighth are never shown.
        return if (images.size >= 8) {
            8
        } else {
            images.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (images.size >= 8) {
            imageViewType
        } else {
            // With 3 images, position 0 is the head tile and positions 1 to 3 are images.
            when (position) {
                0 -> HeadViewHolder.VIEW_TYPE_HEAD
                else -> imageViewType
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == HeadViewHolder.VIEW_TYPE_HEAD) {
            val headHolder = holder as HeadViewHolder
            headHolder.binding.label.text = "${images.size}/8"
            headHolder.binding.container.setOnClickListener(ClickDispatcher(this))
        } else {
            val imageHolder = holder as ImageViewHolder
            val imgIndex = when {
                // With 3 images, position 2 maps to index 1 because the head tile takes position
                // 0. With 8 images there is no head tile, so position 2 maps to index 2.
                images.size >= 8 -> position
                else -> position - 1
            }
            val image = images[imgIndex]
            image.apply {
                // A locally picked uri takes precedence over a server url.
                val imageUrl = uri ?: url
                // Stops the spinner left by a previous bind of this holder before a new
                // placeholder replaces it.
                imageHolder.progressDrawable?.stop()
                GlideApp.with(imageHolder.context)
                    .load(Uri.parse(imageUrl))
                    .centerCrop()
                    .placeholder(CircularProgressDrawable(AppContext.context).apply {
                        strokeWidth = 5f
                        centerRadius = 30f
                        setColorSchemeColors(
                            ContextCompat.getColor(AppContext.context, R.color.velvenex_red_main)
                        )
                        start()
                        imageHolder.progressDrawable = this
                    })
                    .error(R.drawable.img_load_error).into(imageHolder.binding.image)

                // The remove button's dispatcher gets the adapter, the bound image and the holder.
                imageHolder.binding.removeButton.setOnClickListener(
                    address.select.ClickDispatcher(this@ReviewImageAdapter, image, imageHolder)
                )
            }
        }

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ImageViewHolder) {
            // Stopping and dropping the spinner here keeps an animating placeholder from outliving
            // the row it was built for.
            holder.progressDrawable?.stop()
            holder.progressDrawable = null
        }
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the head tile reports type 0; any other value falls through to the image layout
        // below.
        if (viewType == HeadViewHolder.VIEW_TYPE_HEAD) {
            val view = inflater.inflate(R.layout.adapter_upload_image_head, parent, false)
            // The first view that is missing is reported
            var missingId = R.id.layout
            val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout)
            if (layout != null) {
                missingId = R.id.widget_chat_add_icon
                val addIcon =
                    ViewBindings.findChildViewById<CustomTextView>(view, R.id.widget_chat_add_icon)
                if (addIcon != null) {
                    missingId = R.id.widget_chat_add_text
                    val addText =
                        ViewBindings.findChildViewById<CustomTextView>(view, R.id.widget_chat_add_text)
                    if (addText != null) {
                        val binding =
                            ProfileOptionBinding(view as ConstraintLayout, layout, addIcon, addText, 1)
                        return HeadViewHolder(binding)
                    }
                }
            }
            // If a required child is missing, creation stops with a NullPointerException naming
            // the first missing id, which missingId tracks step by step.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // For example, if R.id.img is absent, the message names img; if only R.id.remove is
        // absent, it names remove.
        val view = inflater.inflate(R.layout.adapter_upload_image_item, parent, false)
        var missingId = R.id.img
        val img = ViewBindings.findChildViewById<CustomImageView>(view, R.id.img)
        if (img != null) {
            missingId = R.id.remove
            val remove = ViewBindings.findChildViewById<CustomImageView>(view, R.id.remove)
            if (remove != null) {
                val binding = AdsListBinding(view as ConstraintLayout, img, remove)
                return ImageViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Appends with no cap; getItemCount still limits the list to eight tiles. notifyDataSetChanged
     * redraws everything because the head tile's label, its presence and the position offset can
     * all change.
     */
    fun addImages(list: List<ReviewUploadImgModel>) {
        images.addAll(list)
        notifyDataSetChanged()
    }
}
