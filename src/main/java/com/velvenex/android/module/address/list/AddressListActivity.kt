/*
 * Lists addresses in a RecyclerView and handles edit, delete and set-default actions through
 * listeners placed on the adapter. onCreate builds the adapter with an empty list and subscribes
 * to a shared store. It then observes four repository LiveData streams, each through an
 * AddressListObserver told apart by an index from 0 to 3, and finally shows the loading view and
 * requests the list. The store subscription returns an unsubscribe function that is held in
 * disposer and called in onDestroy.
 */
package com.velvenex.android.module.address.list

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.address.ui.AddressAdapter
import addresslist.AddressDefaultListener
import addresslist.AddressDeleteListener
import addresslist.AddressEditListener
import addresslist.AddressListLambda
import app.address.ui.AddressListObserver
import addresslist.ListBackPressAction
import app.base.BaseActivity
import app.base.ClickDispatcher
import app.glide.DimenUtils
import app.ui.widget.hide
import app.ui.widget.show
import app.viewmodel.AddressViewModel
import app.viewmodel.AuthViewModel
import com.velvenex.android.model.address.AddressModel
import ui.binding.AddressListBinding
import decoration.SpacingItemDecoration
import descriptors.SerializerRegistry

class AddressListActivity : BaseActivity() {
    var adapter: AddressAdapter? = null

    val binding: AddressListBinding by lazy {
        AddressListBinding.inflate(layoutInflater)
    }

    /**
     * It is fetched with an explicit key, so it gets its own entry in this activity's
     * ViewModelStore, separate from the AddressViewModel stored under a different key.
     */
    val listViewModel: AuthViewModel by lazy {
        ViewModelProvider(
            this,
            AuthViewModel.AuthViewModelFactory(application)
        ).get("AddressListActivity", AuthViewModel::class.java)
    }

    val addressViewModel: AddressViewModel by lazy {
        ViewModelProvider(
            this,
            AddressViewModel.AddressViewModelFactory(application)
        ).get("AddressListActivity_view_model", AddressViewModel::class.java)
    }

    // Unsubscribes from the address store; invoked in onDestroy
    var disposer: (() -> Unit)? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun hideLoading() {
        binding.loadingView.hide()
    }

    override fun showLoading() {
        binding.loadingView.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)

        // The adapter starts with an empty list, so the screen shows no rows until data is
        // delivered to it.
        val list = ArrayList<AddressModel>()
        if (adapter == null) {
            adapter = AddressAdapter(list)
            adapter?.apply {
                editListener = AddressEditListener(this@AddressListActivity)
                deleteListener = AddressDeleteListener(this@AddressListActivity)
                defaultListener = AddressDefaultListener(this@AddressListActivity)
            }
        }
        with(binding) {
            recyclerView.adapter = adapter
            // The 16 dp spacing is converted to pixels for the current screen density before it is
            // given to the decoration.
            recyclerView.addItemDecoration(SpacingItemDecoration(DimenUtils.dpToPx(16)))
            toolbar.setOnBackButtonClickListener(ListBackPressAction(this@AddressListActivity))
            button.setOnClickListener(ClickDispatcher(this@AddressListActivity))
        }

        val cache = SerializerRegistry.storeTwo
        // subscribe returns the function that cancels this subscription. Keeping it lets onDestroy
        // detach the listener, so the store does not keep calling into a destroyed activity.
        disposer = cache.subscribe.invoke(
            AddressListLambda(this@AddressListActivity)
        )
        addressViewModel.apply {
            repository.run {
                addressList.observe(this@AddressListActivity, AddressListObserver(this@AddressListActivity, 0))
                deleteAddressResult.observe(this@AddressListActivity, AddressListObserver(this@AddressListActivity, 1))
                setDefaultResult.observe(this@AddressListActivity, AddressListObserver(this@AddressListActivity, 2))
            }

        }

        listViewModel.apply {
            // Index 3 routes the repository's error events through the same observer class as the
            // other three streams, although the call sits inside the listViewModel block.
            addressViewModel.repository.errorEvents.observe(this@AddressListActivity, AddressListObserver(this@AddressListActivity, 3))
        }
        // Loading is shown before the request starts, so the indicator covers the whole fetch.
        showLoading()
        addressViewModel.getAddressList()
    }

    override fun onDestroy() {
        // An exception thrown while unsubscribing is swallowed, so super.onDestroy still runs.
        try {
           disposer?.invoke()
        } catch (e: Exception) {
           // failures while unsubscribing are ignored
        }
        super.onDestroy()
    }
}
