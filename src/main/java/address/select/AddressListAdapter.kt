/*
 * Shows a list of strings, one text row each, and passes the tapped row's value and current
 * adapter position to an optional callback. updateItems stores a copy of the new list and redraws
 * every row.
 */
package address.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.android.databinding.AdapterAddressSelectBinding

class AddressListAdapter(
        var items: List<String>
) : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

    var onItemClickListener: ((String, Int) -> Unit)? = null

    inner class AddressViewHolder(val binding: AdapterAddressSelectBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
            AddressViewHolder(AdapterAddressSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val it = items[position]
        holder.binding.text.text = it
        // The callback is read at tap time, so one set after binding still applies; a null
        // callback makes the tap do nothing.
        holder.binding.text.setOnClickListener { _ ->
            onItemClickListener?.invoke(it, holder.adapterPosition)
        }
    }

    fun updateItems(items: List<String>) {
        this.items = items.toList()
        notifyDataSetChanged()
    }
}
