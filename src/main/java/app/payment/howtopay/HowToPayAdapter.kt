package app.payment.howtopay

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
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
import app.glide.GlideRequestBuilder
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * One row per bank; each row holds a two-column grid of its images.
 */
class HowToPayAdapter(
    var items: List<HowToPayItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HowToPayViewHolder).apply {
            val item = items[position]
            // Loaded with centerCrop, unlike the inner image grid, which uses centerInside.
            val request = DimenUtils.glideWith(binding.a().context)
                .load(item.bankLogo)
                .centerCrop()
            // Progress drawable in the brand colour, handed over together with the request
            val appContext = AppContext.instance
            // Same brand-coloured progress ring setup as in ImageAdapter, rebuilt on every bind.
            val progressDrawable = o1.d_2(appContext.context)
            val ring = progressDrawable.q
            ring.h = 5.0f
            ring.b.strokeWidth = 5.0f
            progressDrawable.invalidateSelf()
            progressDrawable.q.q = 30.0f
            progressDrawable.invalidateSelf()
            val colors = intArrayOf(c0.a_2.b(appContext.context, R.color.velvenex_red_main))
            val colorRing = progressDrawable.q
            colorRing.i = colors
            colorRing.a(0)
            GlideRequestBuilder.progressPlaceholder(progressDrawable.q, 0, progressDrawable, request, progressDrawable)
                .error(R.drawable.img_load_error)
                .into(binding.u as CustomImageView)
            (binding.w as CustomTextView).text = item.bankName
            (binding.v as ConstraintLayout).setOnClickListener(ClickDispatcher(this))
            // orEmpty gives an empty grid when the bank has no images.
            val adapter =  ImageAdapter(item.images.orEmpty().toList())
            // A new adapter and layout manager are attached on each bind, replacing those of a
            // recycled row.
            val gridLayoutManager = GridLayoutManager(binding.a().context,2)
            (binding.x as RecyclerView).adapter = adapter
            (binding.x as RecyclerView).layoutManager = gridLayoutManager
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaters.inflate(parent, "parent", R.layout.adapter_payment_step_two, parent, false)
        // Same first-missing-view check as ImageAdapter, over six required children.
        var missingId = R.id.expandable_answer
        val expandableAnswer = h8.d_2.b(view, R.id.expandable_answer) as ExpandableLayout?
        if (expandableAnswer != null) {
            missingId = R.id.ic_arrow
            val icArrow = h8.d_2.b(view, R.id.ic_arrow) as CustomTextView?
            if (icArrow != null) {
                missingId = R.id.img
                val imageView = h8.d_2.b(view, R.id.img) as CustomImageView?
                if (imageView != null) {
                    missingId = R.id.layout
                    val row = h8.d_2.b(view, R.id.layout) as ConstraintLayout?
                    if (row != null) {
                        missingId = R.id.name
                        val nameView = h8.d_2.b(view, R.id.name) as CustomTextView?
                        if (nameView != null) {
                            missingId = R.id.recycle_view_image
                            val recyclerView = h8.d_2.b(view, R.id.recycle_view_image) as RecyclerView?
                            if (recyclerView != null) {
                                // The argument order must match the l6.ga_2 constructor.
                                val binding = l6.ga_2(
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".concat(resourceName))
    }

    class HowToPayViewHolder constructor(
        val binding: l6.ga_2
    ) : RecyclerView.ViewHolder(binding.a()) {

        companion object {
            /**
             * Single view type; getItemViewType is not overridden, so every row uses type 0.
             */
            const val viewType = 0
        }
    }
}
