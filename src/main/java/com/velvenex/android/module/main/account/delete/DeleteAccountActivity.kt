/*
 * Runs the delete-account screen. onCreate inflates the layout, gets an AuthViewModel, wires the
 * toolbar, buttons and checkbox, and then observes the repository's deleteAccountState and
 * errorMessage. deleteAccount shows the loading view and launches the repository call in the view
 * model's scope. Its outcome arrives through those observers, not as a return value.
 */
package com.velvenex.android.module.main.account.delete

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.base.ClickDispatcher
import ui.binding.DeleteAccountBinding
import app.account.delete.BackPressAction
import deleteaccount.CheckedListener
import app.account.delete.DeleteAccountCallback
import app.account.delete.NoOpClickListener
import app.viewmodel.AuthViewModel
import setup.SetupHelper
import app.ui.widget.show
import kotlinx.coroutines.launch

class DeleteAccountActivity : BaseActivity() {
    
    lateinit var binding: DeleteAccountBinding
    private lateinit var viewModel: AuthViewModel
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()
        binding = DeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SetupHelper(this, binding.root)
        // The string key stores the view model under that name in this activity's ViewModelStore,
        // so the same instance is reused across configuration changes.
        viewModel = ViewModelProvider(this, AuthViewModel.AuthViewModelFactory(application)).get("DeleteAccountActivity", AuthViewModel::class.java)
        binding.apply {
            toolbar.setOnBackButtonClickListener(BackPressAction(this@DeleteAccountActivity))
            btnAccept.setOnClickListener(ClickDispatcher(this@DeleteAccountActivity))
            btnCancel.setOnClickListener(NoOpClickListener)
            checkbox.setOnCheckedChangeListener(CheckedListener)
        }
        // view model
        viewModel.repository.deleteAccountState.observe(this, DeleteAccountCallback(this, DEFAULT_CODE))
        // Both sources share one callback class, and only the second argument differs: 0 for the
        // state and 1 for errors.
        viewModel.repository.errorMessage.observe(this, DeleteAccountCallback(this, DEFAULT_CODE + 1))
    }
    
    /**
     * Accept: deletes the account; the deleteAccountState observer signs out to the login screen.
     */
    fun deleteAccount() {
        binding.loading.show()
        viewModel.scope.launch { viewModel.repository.deleteAccount() }
    }

    companion object {
        
        @JvmStatic
        val DEFAULT_CODE = 0
    }
}
