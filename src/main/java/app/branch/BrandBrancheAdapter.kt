/*
 * RecyclerView adapter that shows each brand branch's name in a row inflated from adapter_branch
 * and bound through ProfileOptionBinding. Each bind attaches a new ClickDispatcher holding the
 * adapter, the branch and the holder. onItemClickListener is the public slot for a
 * branch-and-position callback.
 */
package app.branch

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.android.R
import com.velvenex.android.model.promotion.BrandBranche
import address.select.ClickDispatcher
import address.select.LayoutInflaters
import ui.binding.ProfileOptionBinding

class BrandBrancheAdapter(var branches: List<BrandBranche>) : RecyclerView.Adapter<BrandBrancheAdapter.BrandBrancheViewHolder>() {

    @JvmField var onItemClickListener: ((BrandBranche, Int) -> Unit)? = null

    override fun getItemCount(): Int = branches.size

    override fun onBindViewHolder(holder: BrandBrancheViewHolder, position: Int) {
        val branche = branches[position]

        holder.binding.container.setOnClickListener(ClickDispatcher(this, branche, holder))
        holder.binding.brandName.text = branche.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandBrancheViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val view = LayoutInflaters.inflateLayout(parent, "parent", R.layout.adapter_branch, parent, false)
        return BrandBrancheViewHolder(ProfileOptionBinding.bind(view))
    }

    class BrandBrancheViewHolder(val binding: ProfileOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.context
        }

        companion object {
            /**
             * Equals the default view type, since this adapter does not override getItemViewType.
             */
            const val VIEW_TYPE = 0
        }
    }
}
