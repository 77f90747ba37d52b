/*
 * Shows a grid of brand logos under a single header row and lets the user toggle each brand's
 * selection. Adapter position 0 is the header and every later position maps to data one slot
 * earlier. Each item bind starts a spinner drawable that Glide shows as a placeholder while the
 * logo loads. It attaches a ClickDispatcher, which flips the model's select flag, refreshes the
 * holder's markers and reports the new selection through onSelectionChanged.
 */
package brand.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.ui.widget.invisible
import app.ui.widget.show
import appstate.AppContext
import com.bumptech.glide.Glide
import com.velvenex.android.R
import com.velvenex.android.databinding.AdapterTagUserBrandBinding
import com.velvenex.android.databinding.AdapterTagUserBrandHeadBinding
import com.velvenex.android.model.view.CheckBoxModel

class BrandTagAdapter(
    private var data: List<CheckBoxModel>,
    private val head: String,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_TYPE_HEADER = 0
    }

    private val itemViewType = 1

    var onSelectionChanged: ((List<CheckBoxModel>, Int) -> Unit)? = null

    /**
     * Only position 0 is the header, so the two view types match the offset used in
     * onBindViewHolder and getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ITEM_TYPE_HEADER
        } else {
            itemViewType
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = AdapterTagUserBrandHeadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = AdapterTagUserBrandBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ItemViewHolder(binding)
        }
    }

    /**
     * The extra row is the header: 4 brands give 5 rows, and position 3 binds data[2].
     */
    override fun getItemCount() = data.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as HeaderViewHolder).binding.apply {
                title.text = head
            }
        } else {
            // Position is shifted by one because the header occupies position 0.
            val item = data[position - 1]
            val currentViewHolder = holder as ItemViewHolder
            // A recycled holder may still run a spinner from its previous bind, so it is stopped
            // before a fresh one replaces it.
            currentViewHolder.progressDrawable?.stop()
            val progressDrawable = CircularProgressDrawable(AppContext.context)
            currentViewHolder.progressDrawable = progressDrawable
            progressDrawable.strokeWidth = 5f
            progressDrawable.centerRadius = 30f
            progressDrawable.setColorSchemeColors(
                ContextCompat.getColor(
                    AppContext.context,
                    R.color.velvenex_red_main
                )
            )
            progressDrawable.start()

            // The running spinner is the placeholder until the logo arrives; on failure Glide
            // shows error_logo instead.
            Glide.with(currentViewHolder.binding.root.context)
                .load(item.url)
                .centerInside()
                .placeholder(progressDrawable)
                .error(R.drawable.error_logo)
                .into(currentViewHolder.binding.imgLogo)
            // The markers are set from the model on every bind, because a reused holder still
            // shows the previous item's state.
            currentViewHolder.updateSelection(item.select)
            currentViewHolder.binding.layoutImgLogo.setOnClickListener(
                ClickDispatcher(
                    item,
                    currentViewHolder,
                    this
                )
            )
        }
    }

    /**
     * Stops and drops the spinner when the holder leaves the screen, so it does not keep animating
     * off-screen.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ItemViewHolder) {
            holder.progressDrawable?.stop()
            holder.progressDrawable = null
        }
        super.onViewRecycled(holder)
    }

    /**
     * Binds one model to its holder, so a tap changes that exact CheckBoxModel object in the
     * adapter's list.
     */
    class ClickDispatcher(
        private val item: CheckBoxModel,
        private val viewHolder: ItemViewHolder,
        private val tagAdapter: BrandTagAdapter
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            tagAdapter.apply {
                // The model is changed in place, so any other code holding the same list object
                // sees the new flag.
                item.select = !item.select

                viewHolder.updateSelection(item.select)
                // The index is into data, not the adapter, so it is one less than the clicked
                // row's position.
                onSelectionChanged?.invoke(getSelectedItems(), data.indexOf(item))
            }
        }
    }

    fun getSelectedItems(
    ): List<CheckBoxModel> {
        // The result is rebuilt from the select flags on each call, in data order.
        return data.filter { it.select }
    }

    inner class ItemViewHolder(val binding: AdapterTagUserBrandBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set and cleared only by the adapter, so the spinner can be stopped on rebind or recycle.
         */
        var progressDrawable: CircularProgressDrawable? = null

        fun updateSelection(selected: Boolean) {
            if (selected) {

                binding.icSelect.show()
                binding.imgLogoSelect.show()

            } else {
                binding.icSelect.invisible()
                binding.imgLogoSelect.invisible()

            }

        }
    }

    inner class HeaderViewHolder(val binding: AdapterTagUserBrandHeadBinding) :
        RecyclerView.ViewHolder(binding.root)
}
