/*
 * Binds a fixed list of payment methods to rows and hands each row's tap to a ClickDispatcher
 * built with this adapter, the item and the holder. onItemClickListener is the public field where
 * setListener stores the tap handler.
 */
package pf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import address.select.ClickDispatcher
import com.velvenex.android.model.payment.PaymentMethodModel
import ui.binding.AdapterPaymentMethodBinding

/**
 * Payment method rows (logo and name); a tap reports the method and its position.
 */
class PaymentMethodAdapter(private val items: List<PaymentMethodModel>) :
    RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {

    /**
     * JvmField exposes a plain public field to Java, beside setListener.
     */
    @JvmField
    var onItemClickListener: ((PaymentMethodModel, Int) -> Unit)? = null

    fun setListener(listener: (PaymentMethodModel, Int) -> Unit) {
        this.onItemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        return PaymentMethodViewHolder(AdapterPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val item = items[position]
        // image is a drawable resource id.
        holder.binding.img.setImageResource(item.image)
        holder.binding.text.text = item.name
        holder.binding.root.setOnClickListener(ClickDispatcher(this, item, holder))
    }

    class PaymentMethodViewHolder(val binding: AdapterPaymentMethodBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * The adapter has one row type, and this constant names it.
             */
            const val VIEW_TYPE = 0
        }
    }
}
