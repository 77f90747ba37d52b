/*
 * Holds its own mutable copy of the brand list and a selection list shared with the screen. Each
 * bind loads the logo with Glide, shows or hides the check marks from the brand's select flag, and
 * installs a fresh tap listener built from the brand, the holder and this adapter.
 * getSelectedItems reads the shared list, not items, so it reflects what the screen keeps there.
 */
package app.auth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.invisible
import app.ui.widget.show
import address.select.ClickDispatcher
import com.bumptech.glide.Glide
import com.velvenex.android.R
import com.velvenex.android.databinding.AdapterTagUserBrandBinding
import com.velvenex.android.model.view.CheckBoxModel

/**
 * Grid of brand logos for the brand picker after login. A tap toggles the brand's select flag
 * (address.select.ClickDispatcher kind 2) and reports the brand to onSelectListener.
 */
class BrandSelectAdapter(
    items: List<CheckBoxModel>,
    val isMultiple: Boolean,
    private val selectedItems: MutableList<CheckBoxModel>,
) : RecyclerView.Adapter<BrandSelectAdapter.BrandViewHolder>() {

    /**
     * A copy of the constructor list, so adding or removing brands here leaves the caller's list
     * unchanged, though the brand objects themselves are shared.
     */
    @JvmField
    var items: MutableList<CheckBoxModel> = items.toMutableList()

    @JvmField
    var onSelectListener: ((CheckBoxModel, Int) -> Unit)? = null

    fun setOnSelectListener(listener: (CheckBoxModel, Int) -> Unit) {
        onSelectListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val binding = AdapterTagUserBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val item = items[position]
        // centerInside keeps the whole logo visible without cropping, and error_logo replaces any
        // logo that fails to load.
        Glide.with(holder.binding.root.context)
            .load(item.url)
            .centerInside()
            .error(R.drawable.error_logo)
            .into(holder.binding.imgLogo)
        // Visibility is set both ways on every bind, so a recycled holder never shows the previous
        // brand's check mark.
        holder.updateSelection(item.select)
        // The tap toggles the brand and reports it with the holder's position.
        holder.binding.layoutImgLogo.setOnClickListener(ClickDispatcher(item, holder, this))
    }

    /**
     * The brands picked so far, from the list shared with the screen.
     */
    fun getSelectedItems(): List<CheckBoxModel> = selectedItems.filter { it.select }

    class BrandViewHolder(@JvmField val binding: AdapterTagUserBrandBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val initialCount = 0
        }

        /**
         * Using invisible rather than gone keeps each logo cell the same size whether it is
         * selected or not.
         */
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
}
