package com.velvenex.android.module.auth.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.taguser.TagBrandPage
import com.velvenex.android.model.view.CheckBoxModel
import com.velvenex.android.module.main.MainActivity
import app.auth.BrandIdMapper
import app.auth.BrandListScrollListener
import app.auth.BrandPageObserver
import app.auth.BrandSelectAdapter
import app.auth.BrandSelectionUpdateAction
import app.auth.ClearButtonVisibilityHandler
import app.auth.EditorActionListener
import app.auth.SearchQueryChangedHandler
import app.auth.SelectBrandClickListener
import app.base.BaseActivity
import databinding.ActivitySelectBrandAfterLoginBinding
import app.glide.DimenUtils
import app.viewmodel.AuthViewModel
import app.ui.widget.ViewUtils

class SelectBrandAfterLoginActivity : BaseActivity() {

    private val viewModel: AuthViewModel by lazy {
        // The key ties this view model to this screen, so it gets its own instance rather than
        // sharing the default-keyed one.
        ViewModelProvider(this, AuthViewModel.AuthViewModelFactory(application))[SelectBrandAfterLoginActivity::class.java.simpleName, AuthViewModel::class.java]
    }

    val binding by lazy { ActivitySelectBrandAfterLoginBinding.inflate(layoutInflater) }
    private var nextPage: NextPageModel = NextPageModel()
    private var keyword: String = ""
    private var brands: List<CheckBoxModel> = arrayListOf()
    private val selectedBrands = mutableListOf<CheckBoxModel>()

    private var adapter: BrandSelectAdapter? = null
    private var brandPage: TagBrandPage? = null

    fun hideBottomLoading() {
        ViewUtils.hide(binding.loadingBottom)
        binding.recycleView.updatePadding(bottom = DimenUtils.dpToPx(0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar()
        setContentView(binding.root)

        brands = arrayListOf()
        // The adapter holds the selected list itself, so selection state is shared with this
        // activity.
        if (adapter == null) {
            adapter = BrandSelectAdapter(brands, true, selectedBrands)
            adapter?.setOnSelectListener(BrandSelectionUpdateAction(this))
        }
        binding.recycleView.layoutManager = GridLayoutManager(this, 3)
        binding.recycleView.adapter = adapter
        // The 500 ms delay lets typing settle before a search runs; the second handler on the same
        // field has no delay, so the clear button follows every keystroke.
        ViewUtils.setupSearchHandler(
            binding.searchEdit,
            delayMillis = 500L,
            onTextChanged = SearchQueryChangedHandler(this)
        )
        binding.searchEdit.setOnEditorActionListener(EditorActionListener(this))
        ViewUtils.setupSearchHandler(
            binding.searchEdit,
            onTextChanged = ClearButtonVisibilityHandler(this)
        )
        binding.clearText.setOnClickListener(SelectBrandClickListener(this, 0))
        binding.buttonSubmit.setOnClickListener(SelectBrandClickListener(this, 1))
        binding.recycleView.addOnScrollListener(BrandListScrollListener(this))

        viewModel.repository.tagBrandPage.observe(this, BrandPageObserver(this, 0))
        viewModel.repository.errorMessage.observe(this, BrandPageObserver(this, 1))
        resetAndLoad()
    }

    fun resetAndLoad() {
        // Forty dp of bottom padding keeps room for the bottom loader below the last grid row;
        // hideBottomLoading sets it back to zero.
        binding.recycleView.updatePadding(bottom = DimenUtils.dpToPx(40))
        ViewUtils.hide(binding.recycleView)
        showBottomLoading()
        ViewUtils.show(binding.loading)
        // A fresh page cursor restarts paging from the start, so a new keyword never continues the
        // old query's pages.
        nextPage = NextPageModel()
        viewModel.getBrandPage(nextPage, keyword)
    }

    fun showBottomLoading() {
        ViewUtils.show(binding.loadingBottom)
        binding.recycleView.updatePadding(bottom = DimenUtils.dpToPx(40))
    }

    fun addSelectedBrand(brand: CheckBoxModel) {
        // Brands are deduplicated by id, so selecting the same brand twice keeps only the first
        // object added.
        val exists = selectedBrands.any { it.id == brand.id }
        if (exists) return
        selectedBrands.add(brand)
    }

    fun handleSubmit(view: View) {
        // Only entries still marked selected are sent, because deselected brands stay in the list
        // with the flag cleared.
        val selectedItems = selectedBrands.filter { it.select }
        Log.d("SelectBrandAfterLoginActivity", "select = " + selectedItems.joinToString(transform = BrandIdMapper))
        viewModel.tagUserBrand(selectedItems.map { it.id })
        // Clearing the task drops the login screens from the back stack, so back from the main
        // screen cannot return here.
        startActivity(Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }
}
