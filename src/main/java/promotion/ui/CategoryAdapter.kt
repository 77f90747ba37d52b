/*
 * Binds a fixed list of categories to rows and passes each row's tap to a ClickDispatcher built
 * with this adapter, the item and the holder.
 */
package promotion.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import address.select.ClickDispatcher
import com.velvenex.android.databinding.AdapterHomeCategoryItemBinding
import com.velvenex.android.model.home.CategoryModel

/**
 * The home category grid: one icon and label per category; a tap reports the category and its
 * position.
 */
class CategoryAdapter(private val items: List<CategoryModel>) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * A public field for Java; setOnItemClickListener sets the same field and accepts null to
     * clear it.
     */
    @JvmField
    var onItemClickListener: ((CategoryModel, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: ((CategoryModel, Int) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(AdapterHomeCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = items[position]
        // A null icon becomes 0, which leaves the ImageView without a drawable, so a recycled row
        // does not keep the old icon.
        holder.binding.icon.setImageResource(item.icon ?: 0)
        holder.binding.text.text = item.text
        holder.binding.root.setOnClickListener(ClickDispatcher(this, item, holder))
    }

    class CategoryViewHolder(val binding: AdapterHomeCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
