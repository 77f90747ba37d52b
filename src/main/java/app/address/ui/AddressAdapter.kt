/*
 * Binds each AddressModel to one row, joining its address parts into a single line, and works out
 * on every bind whether that row is the marked one. Binding the marked row records its position
 * and radio view in selectedPosition and selectedRadio. The root, radio, edit and delete views
 * each get a listener object built from this adapter, the model and the holder, so those listeners
 * can reach the adapter's listener fields and selection state.
 */
package app.address.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import address.select.ClickDispatcher
import app.ui.widget.hide
import app.ui.widget.show
import com.velvenex.android.R
import com.velvenex.android.model.address.AddressModel
import ui.binding.AdapterAddressBinding

/**
 * Address rows with a radio mark. The marked row is the one equal to selectedAddress or, without
 * one, the one whose id is addressId. A row tap goes to onItemClickListener, the radio to
 * defaultListener; edit and delete buttons are shown only when their listener is set.
 */
class AddressAdapter(
    var addressList: List<AddressModel>,
    var addressId: String = "",
    var selectedAddress: AddressModel? = null
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    /**
     * Stays -1 until a marked row is bound; after that it holds the position of the last marked
     * row that was bound.
     */
    @JvmField
    var selectedPosition = -1

    @JvmField
    var selectedRadio: AppCompatImageView? = null

    @JvmField
    var onItemClickListener: ((AddressModel, Int) -> Unit)? = null

    @JvmField
    var defaultListener: ((AddressModel, Int) -> Unit)? = null

    @JvmField
    var editListener: ((AddressModel, Int) -> Unit)? = null

    @JvmField
    var deleteListener: ((AddressModel, Int) -> Unit)? = null

    class AddressViewHolder(val binding: AdapterAddressBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /**
     * Same effect as assigning onItemClickListener directly.
     */
    fun setOnAdapterItemClickListener(listener: (AddressModel, Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = addressList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
        AddressViewHolder(AdapterAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val model = addressList[position]
        val binding = holder.binding
        binding.addressName.text = model.addressName
        binding.name.text = model.receiverName
        binding.address.text = "${model.address} ${model.subDistrict} ${model.district} ${model.province} ${model.postalCode}"
        binding.mobile.text = model.tel
        // When selectedAddress is set, it decides alone: rows are matched with equals on the whole
        // model and addressId is ignored; without it, only ids are compared.
        val marked = if (selectedAddress != null) model == selectedAddress else model.id == addressId
        if (marked) {
            binding.radio.setBackgroundResource(R.drawable.bg_radio_active)
            selectedPosition = position
            selectedRadio = binding.radio
        } else {
            binding.radio.setBackgroundResource(R.drawable.bg_radio_inactive)
        }
        // Example: a screen that sets only deleteListener shows the delete button and hides the
        // edit button.
        if (editListener == null) binding.edit.hide() else binding.edit.show()
        if (deleteListener == null) binding.delete.hide() else binding.delete.show()
        // Listeners are rebuilt on every bind, so each holds the model that this recycled holder
        // now shows.
        binding.root.setOnClickListener(ClickDispatcher(this, model, holder))
        // The radio, edit and delete listeners share one class; the radio uses a different
        // argument order, and edit and delete pass kinds 1 and 2.
        binding.radio.setOnClickListener(AddressItemClickListener(this, holder, model))
        binding.edit.setOnClickListener(AddressItemClickListener(this, model, holder, 1))
        binding.delete.setOnClickListener(AddressItemClickListener(this, model, holder, 2))
    }
}
