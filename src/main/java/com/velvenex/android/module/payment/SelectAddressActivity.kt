/*
 * Lets the user pick an address and returns the choice to the caller. onCreate reads the current
 * id and item, wires the toolbar and two buttons, subscribes to SerializerRegistry.storeTwo and
 * keeps the returned disposer. It then observes the list and error events, builds the adapter,
 * shows loading and requests the list. On back, the matching adapter entry is returned under
 * "VALUE_KEY" with RESULT_OK. onDestroy calls the disposer.
 */
package com.velvenex.android.module.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import com.velvenex.android.model.address.AddressModel
import databinding.ActivitySelectAddressBinding
import app.ui.widget.show
import app.address.ui.AddressAdapter
import app.payment.SelectAddressBackAction
import app.payment.SelectAddressClickListener
import app.payment.SelectAddressResultAction
import app.payment.SelectAddressResultObserver
import app.payment.SelectAddressUpdateAction
import descriptors.SerializerRegistry
import app.viewmodel.AddressViewModel
import java.util.ArrayList

class SelectAddressActivity : BaseActivity() {

    //region Private property
    val binding by lazy {
        return@lazy ActivitySelectAddressBinding.inflate(layoutInflater)
    }
    //endregion

    //region Property
    var adapter: AddressAdapter? = null

    private var addressId = ""

    private var selectedAddress: AddressModel? = null

    /**
     * Set in onCreate and called once in onDestroy to end the storeTwo subscription.
     */
    private var disposer: (() -> Unit)? = null
    //endregion

    //region ViewModel
    private val addressViewModel by lazy {
        // The explicit key stores the instance under that name in this activity's ViewModelStore.
        ViewModelProvider(this, AddressViewModel.AddressViewModelFactory(application))["AddressListActivity_view_model",
            AddressViewModel::class.java]
    }
    //endregion

    //region Private function
    private fun configLiveData() {
        addressViewModel.repository.addressList.observe(this, SelectAddressResultObserver(this, 0))
        addressViewModel.repository.errorEvents.observe(this, SelectAddressResultObserver(this, 1))
    }
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        addressId = intent.getStringExtra("id") ?: ""
        // createIntent puts an AddressModel under "item", so it is read back as a Parcelable.
        selectedAddress = intent.getParcelableExtra("item")

        // set controller
        binding.toolbar.setOnBackButtonClickListener(SelectAddressBackAction(this))

        binding.addAddress.setOnClickListener(SelectAddressClickListener(this, 0))
        binding.openAddressSetting.setOnClickListener(
            SelectAddressClickListener(
                this,
                1
            )
        )

        disposer = SerializerRegistry.storeTwo.subscribe(SelectAddressUpdateAction(this))

        configLiveData()

        var addressList: ArrayList<AddressModel> = arrayListOf()
        if (adapter == null) {
            // Both the id and the selected item go to the adapter, and onBackPressed later reads
            // them back from it.
            adapter = AddressAdapter(addressList, addressId, selectedAddress)
            adapter!!.setOnAdapterItemClickListener(SelectAddressResultAction(this))
        }
        binding.recycleViewAddress.adapter = adapter

        binding.loading.show()
        addressViewModel.getAddressList()
    }

    override fun onBackPressed() {
        // a selected address is matched as a whole, otherwise the item is matched by its id
        var selected = adapter?.let { address ->
            return@let address.addressList
                .filter { addressItem ->
                    if (address.selectedAddress != null) {
                        addressItem == address.selectedAddress
                    } else {
                        addressItem.id == address.addressId
                    }
                }
                .firstOrNull()
        }
        // With no adapter or no match, no result is set, and the caller gets Android's default
        // RESULT_CANCELED. Example: list [A id "1", B id "2"], no selected address and addressId
        // "2" gives B.
        if (selected != null) {
            var intent = Intent()
            intent.putExtra("VALUE_KEY", selected)
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        try {
            // Any exception is swallowed so that super.onDestroy still runs.
            disposer?.invoke()
        } catch (e: Exception) {
            // Don't care about error here
        }

        super.onDestroy()
    }
    //endregion

    //region Companion
    companion object {
        const val DEFAULT_VALUE = 0

        fun createIntent(context: Context, id: String = "", item: AddressModel) : Intent {
            val intent = Intent(context, SelectAddressActivity::class.java)
            // Mutates the caller's item before it is parceled. Example: id "" and _id "x" becomes
            // id "x" and _id "", while an existing id is kept and _id is still cleared.
            if (item.id.isEmpty()) {
                item.id = item._id
            }
            item._id = ""
            intent.putExtra("id", id)
            intent.putExtra("item", item)

            return intent
        }
    }
    //endregion
}
