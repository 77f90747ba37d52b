/*
 * Binds HowToPayItem entries to expandable rows. Each row shows a bank logo loaded through Glide,
 * the bank name, and a nested two-column grid of ImageAdapter cards built from the item's images.
 * onCreateViewHolder inflates the row layout and resolves each required child view in a fixed
 * order, throwing with the resource name of the first one that is missing. onBindViewHolder and
 * onViewRecycled share each holder's progressDrawable: a bind stops any old spinner before
 * starting a new one as the logo placeholder, and recycling stops it and clears the field. Row
 * clicks are routed to a ClickDispatcher built from the holder.
 */
package app.payment.howtopay

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appstate.AppContext
import app.base.ClickDispatcher
import com.velvenex.android.R
import com.velvenex.android.model.order.howtopay.HowToPayItem
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.CustomTextView
import app.glide.DimenUtils
import address.select.LayoutInflaters
import databinding.AdapterPaymentStepTwoBinding
import net.cachapa.expandablelayout.ExpandableLayout

class HowToPayAdapter(
    var items: List<HowToPayItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HowToPayViewHolder).apply {
            val item = items[position]
            // centerCrop fills the logo view and trims whatever overflows, rather than
            // letterboxing.
            val request = DimenUtils.glideWith(binding.root.context)
                .load(item.bankLogo)
                .centerCrop()
            // Progress drawable in the brand colour, handed over together with the request
            val appContext = AppContext
            // A rebound holder may still own a running spinner from its previous item. Stopping it
            // first leaves only one animation running per holder.
            this.progressDrawable?.stop()
            val progressDrawable = CircularProgressDrawable(appContext.context)
            this.progressDrawable = progressDrawable
            // Both values are in pixels, so the spinner's size does not scale with screen density.
            progressDrawable.strokeWidth = 5.0f
            progressDrawable.centerRadius = 30.0f
            progressDrawable.setColorSchemeColors(ContextCompat.getColor(appContext.context, R.color.velvenex_red_main))
            progressDrawable.start()
            request.placeholder(progressDrawable)
                .error(R.drawable.img_load_error)
                .into(binding.img as CustomImageView)
            (binding.name as CustomTextView).text = item.bankName
            (binding.layout as ConstraintLayout).setOnClickListener(ClickDispatcher(this))
            // orEmpty turns null images into an empty grid. A new ImageAdapter and
            // GridLayoutManager are created on every bind, so the nested list is rebuilt from
            // scratch each time.
            val adapter =  ImageAdapter(item.images.orEmpty().toList())
            // Span count 2 fills rows left to right. For example, five images lay out as rows of
            // two, two and one.
            val gridLayoutManager = GridLayoutManager(binding.root.context,2)
            (binding.recycleViewImage as RecyclerView).adapter = adapter
            (binding.recycleViewImage as RecyclerView).layoutManager = gridLayoutManager
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as HowToPayViewHolder).progressDrawable?.stop()
        // Clearing the reference means the next bind finds nothing left to stop.
        holder.progressDrawable = null
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaters.inflateLayout(parent, "parent", R.layout.adapter_payment_step_two, parent, false)
        // missingId moves forward just before each lookup, so on failure it names the first view
        // not found. For example, if img is absent, the error names img even though
        // expandable_answer and ic_arrow were found.
        var missingId = R.id.expandable_answer
        val expandableAnswer = ViewBindings.findChildViewById<View>(view, R.id.expandable_answer) as ExpandableLayout?
        if (expandableAnswer != null) {
            missingId = R.id.ic_arrow
            val icArrow = ViewBindings.findChildViewById<View>(view, R.id.ic_arrow) as CustomTextView?
            if (icArrow != null) {
                missingId = R.id.img
                val imageView = ViewBindings.findChildViewById<View>(view, R.id.img) as CustomImageView?
                if (imageView != null) {
                    missingId = R.id.layout
                    val row = ViewBindings.findChildViewById<View>(view, R.id.layout) as ConstraintLayout?
                    if (row != null) {
                        missingId = R.id.name
                        val nameView = ViewBindings.findChildViewById<View>(view, R.id.name) as CustomTextView?
                        if (nameView != null) {
                            missingId = R.id.recycle_view_image
                            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recycle_view_image) as RecyclerView?
                            if (recyclerView != null) {
                                // The argument order must match the AdapterPaymentStepTwoBinding constructor.
                                val binding = AdapterPaymentStepTwoBinding(
                                    view as ConstraintLayout, expandableAnswer, icArrow, imageView, row,
                                    nameView, recyclerView
                                )
                                return HowToPayViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // The lookups return null instead of throwing, so the failure is raised here with a
        // readable resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    class HowToPayViewHolder constructor(
        @JvmField
        val binding: AdapterPaymentStepTwoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Spinner currently used as this holder's logo placeholder, or null after recycling. It is
         * set and cleared only by the adapter's bind and recycle methods.
         */
        var progressDrawable: CircularProgressDrawable? = null

        companion object {
            /**
             * Equals the view type RecyclerView reports when getItemViewType is not overridden, as
             * in this adapter.
             */
            const val viewType = 0
        }
    }
}
