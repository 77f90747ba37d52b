/*
 * Lists coupon branches as rows showing each name. The row whose id equals selectedId is tinted
 * pink_light and every other row nature_main. items, selectedId, selectedPosition and onItemClick
 * are public mutable fields that other code writes directly, so whoever changes them must call a
 * notify method afterwards, as BranchSearchTextListener does with notifyDataSetChanged. Each row's
 * click goes to a ClickDispatcher that gets this adapter, the row's item and its holder, which
 * keeps the adapter and the item visible to whatever handles the click.
 */
package coupon.ui

import address.select.ClickDispatcher
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.android.R
import com.velvenex.android.model.coupon.CouponBranchModel
import com.velvenex.android.utility.customview.view.CustomTextView
import databinding.AdsListBinding

class CouponBranchAdapter(data:List<CouponBranchModel>): RecyclerView.Adapter<CouponBranchAdapter.BranchViewHolder>() {

    /**
     * The list is replaced whole, with no diffing, so a full notify is needed after assigning it.
     */
    @JvmField
    var items:List<CouponBranchModel> = data
    @JvmField
    var selectedId: Long = -1
    @JvmField
    var selectedPosition: Int = -1


    @JvmField
    var onItemClick:((branch:CouponBranchModel, position:Int)->Unit)? = null


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BranchViewHolder, position: Int) {
        val item = items[position]

        // A selectedId of -1 never highlights a row, even one whose branch id is -1.
        if (selectedId != item.id || selectedId == -1L) {
            holder.binding.layout.backgroundTintList = ContextCompat.getColorStateList(
                holder.context,
                R.color.nature_main
            )
        } else {
            holder.binding.layout.backgroundTintList = ContextCompat.getColorStateList(
                holder.context,
                R.color.pink_light
            )
        }

        // A new dispatcher is made on every bind, so a recycled row always refers to the item it
        // currently shows.
        holder.binding.layout.setOnClickListener(ClickDispatcher(this, item, holder))

        with(holder.binding) {
            text.text = item.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchViewHolder {

        // Passing the parent with attach set to false gives the row correct layout params, while
        // RecyclerView still does the attaching.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_coupon_branch, parent, false)
        val layout = itemView as ConstraintLayout
        val text = itemView.findViewById<CustomTextView>(R.id.text)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.text))

        // The root ConstraintLayout fills both the root slot and the layout slot, in the
        // constructor's positional order.
        val binding = AdsListBinding(
            layout,
            layout,
            text
        )

        return BranchViewHolder(binding)
    }


    class BranchViewHolder(val binding: AdsListBinding): RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_VALUE = 0
        }

        /**
         * Cached so onBindViewHolder can resolve the tint color lists.
         */
        val context: Context = binding.root.context

    }


}
