/*
 * Shows a form for adding or editing a shipping address and returns the saved address to the
 * caller. onCreate reads the page mode from the intent, wires listener and observer objects that
 * each receive this activity, and in edit mode fills the fields from the passed AddressModel. The
 * observers hear add, edit and error results from the view model's repository. collectAddress
 * turns the fields into a model, and confirmSave sets the activity result and shows a success
 * dialog. onActivityResult fills the region fields from a picker, and onBackPressed asks for
 * confirmation only when some field holds text.
 */
package com.velvenex.android.module.address.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.velvenex.android.R
import app.address.observers.AddressDetailObserver
import com.velvenex.android.app.address.observers.AddressFocusListener
import com.velvenex.android.app.address.observers.AddressNameFocusListener
import com.velvenex.android.app.address.observers.BackButtonListener
import com.velvenex.android.app.address.observers.ProvinceItemClickListener
import com.velvenex.android.app.address.observers.SaveDialogListener
import app.base.BaseActivity
import app.base.ClickDispatcher
import app.dialog.InfoDialogFragment
import app.ui.widget.ViewUtils
import app.viewmodel.AddressViewModel
import com.velvenex.android.ui.binding.ActivityAddressDetailBinding
import com.velvenex.android.model.address.AddressModel
import setup.SetupHelper

class AddressDetailActivity : BaseActivity() {

    /**
     * Assigned in onCreate before anything else reads it, so reading it before onCreate throws.
     */
    lateinit var page: String
    /**
     * Stays null in add mode; in edit mode it holds the id of the passed item.
     */
    @JvmField
    var editingAddressId: String? = null

    /**
     * Inflated on first access; the same binding backs setContentView and every field lookup
     * below.
     */
    val binding by lazy {
        ActivityAddressDetailBinding.inflate(layoutInflater)
    }

    /**
     * Keyed by the class's simple name, so the provider hands back the same AddressViewModel from
     * this activity's store for that key across configuration changes.
     */
    val viewModel by lazy {
        val factory = AddressViewModel.AddressViewModelFactory(application)
        ViewModelProvider(this, factory).get(this::class.java.simpleName, AddressViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()

        // A missing extra means add mode; any value other than PAGE_EDIT also skips the prefill
        // below.
        page = intent.getStringExtra(ARG_PAGE_ID) ?: PAGE_ADD

        SetupHelper(this, binding.root)
        setContentView(binding.root)

        // The seven required fields share one error message; the address name is left out because
        // collectAddress supplies a default for it.
        arrayOf(
            binding.addressAddShippingName,
            binding.addressAddShippingMobile,
            binding.addressAddShippingProvince,
            binding.addressAddShippingDistrict,
            binding.addressAddShippingSubDistrict,
            binding.addressAddShippingPostCode,
            binding.addressAddShippingAddress
        ).forEach {
            it.setErrorCustomString(getString(R.string.address_add_shipping_error))
        }

        // set province item click
        binding.addressAddShippingProvince.setOnItemClickListener(ProvinceItemClickListener(this))

        // set toolbar's back button click
        binding.toolbar.setOnBackButtonClickListener(BackButtonListener(this))

        // set address box focus listener
        binding.addressAddShippingAddress.setOnFocusChangeListener(AddressFocusListener(this))
        binding.addressAddShippingAddressName.setOnFocusChangeListener(AddressNameFocusListener(this))

        // set submit button click
        binding.addAddressSubmit.setOnClickListener(ClickDispatcher(this))

        // viewModel observe
        viewModel.repository.apply {
            // The integer tells the shared observer class which stream fired: 0 for add results, 1
            // for edit results, 2 for errors. Observing with this activity as owner ties delivery
            // to its lifecycle.
            addAddressResult.observe(this@AddressDetailActivity, AddressDetailObserver(this@AddressDetailActivity, 0))
            editAddressResult.observe(this@AddressDetailActivity, AddressDetailObserver(this@AddressDetailActivity, 1))
            errorEvents.observe(this@AddressDetailActivity, AddressDetailObserver(this@AddressDetailActivity, 2))
        }

        // fill address data from edit page if relevant
        if (page == PAGE_EDIT) {
            // A missing parcelable falls back to a blank AddressModel, so editingAddressId then
            // takes that model's default id.
            val item = intent.getParcelableExtra<AddressModel>(ARG_ITEM) ?: AddressModel()
            editingAddressId = item.id

            // Read again with the same blank-model fallback; the fields receive whatever this
            // model holds.
            val model: AddressModel = intent.getParcelableExtra(ARG_ITEM) ?: AddressModel()
            binding.apply {
                addressAddShippingName.setText(model.receiverName)
                addressAddShippingMobile.setText(model.tel)
                addressAddShippingProvince.setText(model.province)
                addressAddShippingDistrict.setText(model.district)
                addressAddShippingSubDistrict.setText(model.subDistrict)
                addressAddShippingPostCode.setText(model.postalCode)
                addressAddShippingAddress.setText(model.address)
                addressAddShippingAddressName.setText(model.addressName)
            }
        }
    }

    /**
     * Builds the model straight from the current field texts. An empty address name becomes the
     * text of the home string resource, so the saved item never has a blank name.
     */
    fun collectAddress(): AddressModel {
        val item = AddressModel(
            addressName = binding.addressAddShippingAddressName.getText(),
            receiverName = binding.addressAddShippingName.getText(),
            tel = binding.addressAddShippingMobile.getText(),
            postalCode = binding.addressAddShippingPostCode.getText(),
            district = binding.addressAddShippingDistrict.getText(),
            subDistrict = binding.addressAddShippingSubDistrict.getText(),
            address = binding.addressAddShippingAddress.getText(),
            province = binding.addressAddShippingProvince.getText()
        )
        if (item.addressName.isEmpty()) item.addressName = getString(R.string.home)
        return item
    }

    override fun hideLoading() {
        ViewUtils.hide(binding.loading)
    }

    /**
     * The result is set before the dialog appears, so the caller gets RESULT_OK with this item
     * however the dialog is later closed.
     */
    fun confirmSave(item: AddressModel?) {
        val intent = Intent()
        intent.putExtra(ARG_VALUE_KEY, item)
        setResult(Activity.RESULT_OK, intent)

        val dialog = InfoDialogFragment.Factory.create(
            icon = getString(R.string.untitled_correct_fill),
            title = getString(R.string.address_save),
            des = "",
            icoColor = R.color.success_main,
            centerButton = getString(R.string.close)
        )
        // SaveDialogListener gets both the dialog and this activity to handle the single close
        // button.
        dialog.centerListener = SaveDialogListener(dialog, this)
        dialog.show(supportFragmentManager, DIALOG_TAG_SAVE)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 300 with RESULT_OK is handled. A missing key becomes an empty string, so it
        // clears the value that field held before.
        if (requestCode == REQUEST_GET_PROVINCE_CODE && resultCode == Activity.RESULT_OK) {
            binding.addressAddShippingProvince.setText(data?.getStringExtra("province") ?: "")
            binding.addressAddShippingDistrict.setText(data?.getStringExtra("district") ?: "")
            binding.addressAddShippingSubDistrict.setText(data?.getStringExtra("subDistrict") ?: "")
            binding.addressAddShippingPostCode.setText(data?.getStringExtra("postCode") ?: "")
        }
    }

    /**
     * If all eight fields, address name included, are empty, it leaves at once; otherwise it shows
     * a cancel/exit dialog first.
     */
    override fun onBackPressed() {
        val dialog = InfoDialogFragment.Factory.createWithButtons(
            icon = getString(R.string.untitled_trash_fill),
            title = getString(R.string.exit_page),
            des = getString(R.string.address_not_save),
            icoColor = R.color.velvenex_red_light,
            leftButton = getString(R.string.cancel),
            rightButton = getString(R.string.exit)
        )

        dialog.leftListener = { dialog.dismiss() }
        // Calls the superclass directly, so this override does not run again and the dialog is not
        // shown a second time.
        dialog.rightListener = { super.onBackPressed() }

        if (binding.addressAddShippingName.getText().isEmpty() &&
            binding.addressAddShippingMobile.getText().isEmpty() &&
            binding.addressAddShippingProvince.getText().isEmpty() &&
            binding.addressAddShippingDistrict.getText().isEmpty() &&
            binding.addressAddShippingSubDistrict.getText().isEmpty() &&
            binding.addressAddShippingPostCode.getText().isEmpty() &&
            binding.addressAddShippingAddress.getText().isEmpty() &&
            binding.addressAddShippingAddressName.getText().isEmpty()
        ) {
            // in case we can leave directly
            super.onBackPressed()
        } else {
            dialog.show(supportFragmentManager, DIALOG_TAG_EXIT)
        }
    }

    /**
     * The JvmField constants are exposed as static fields for Java callers.
     */
    companion object Launcher {

        @JvmField
        val ARG_ITEM = "item"

        @JvmField
        val PAGE_ADD = "page_add"

        @JvmField
        val PAGE_EDIT = "page_edit"

        @JvmField
        val ARG_VALUE_KEY = "VALUE_KEY"

        /**
         * Request code that onActivityResult matches to accept province, district, sub-district
         * and post code.
         */
        @JvmField
        val REQUEST_GET_PROVINCE_CODE = 300

        @JvmField
        val DIALOG_TAG_SAVE = "tag_save"

        @JvmField
        val DIALOG_TAG_EXIT = "tag_exit"

        /**
         * Private, so outside callers set the mode only through createIntent.
         */
        private const val ARG_PAGE_ID = "page_id"

        /**
         * Always attaches the model, but onCreate reads it only when page equals PAGE_EDIT.
         */
        fun createIntent(context: Context, page: String, model: AddressModel): Intent {
            return Intent(context, AddressDetailActivity::class.java)
                .putExtra(ARG_PAGE_ID, page)
                .putExtra(ARG_ITEM, model)
        }
    }
}
