/*
 * Binds brand rows from a fixed list. Each row is sized once when created, its logo is loaded
 * through DimenUtils.glideWith, and its tap goes to a ClickDispatcher built with this adapter, the
 * item and the holder.
 */
package promotion.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import address.select.ClickDispatcher
import app.glide.DimenUtils
import com.velvenex.android.R
import com.velvenex.android.databinding.AdapterHomeBravoBexItemBinding
import com.velvenex.android.model.taguser.TagBrandModel

/**
 * The followed-brands row: brand logos sized so about four and a half fit the given width.
 */
class BravoBexAdapter(private val items: List<TagBrandModel>, private val width: Int) :
    RecyclerView.Adapter<BravoBexAdapter.BrandViewHolder>() {

    /**
     * A public field for Java callers; setOnItemClickListener writes the same field and accepts
     * null.
     */
    @JvmField
    var onItemClickListener: ((TagBrandModel, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: ((TagBrandModel, Int) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val binding = AdapterHomeBravoBexItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The width is set on creation, so every recycled row keeps it: 900 px of width gives rows
        // of 200 px.
        binding.root.layoutParams.width = (width / 4.5).toInt()
        return BrandViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val item = items[position]
        // The same logo drawable shows while loading and on failure.
        DimenUtils.glideWith(holder.binding.root.context).load(item.logo_url)
            .placeholder(R.drawable.error_logo_ii).error(R.drawable.error_logo_ii).into(holder.binding.logo)
        holder.binding.name.text = item.name
        holder.binding.root.setOnClickListener(ClickDispatcher(this, item, holder))
    }

    class BrandViewHolder(val binding: AdapterHomeBravoBexItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
