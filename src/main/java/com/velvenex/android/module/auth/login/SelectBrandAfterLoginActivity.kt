/*
 * Shows a three-column grid of brands that loads in pages and can be searched, and sends the
 * user's picks on submit. The rows on screen are kept in brands, but the picks live in
 * selectedBrands, which persists across searches and page loads. resetAndLoad starts the paging
 * again from a fresh NextPageModel with the current keyword. Results and errors come in through
 * two observers of one class. Submit sends the ids of the picked brands and opens MainActivity in
 * a new task.
 */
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

    companion object {
        const val INITIAL_STATE = 0
    }

    val viewModel: AuthViewModel by lazy {
        // The key is this class's simple name, so the store holds this AuthViewModel apart from
        // the unkeyed one that ViewModelProvider would return.
        ViewModelProvider(this, AuthViewModel.AuthViewModelFactory(application))[SelectBrandAfterLoginActivity::class.java.simpleName, AuthViewModel::class.java]
    }

    val binding by lazy { ActivitySelectBrandAfterLoginBinding.inflate(layoutInflater) }
    @JvmField
    var nextPage: NextPageModel = NextPageModel()
    @JvmField
    var keyword: String = ""
    @JvmField
    var brands: MutableList<CheckBoxModel> = arrayListOf()
    /**
     * Nothing here clears this list, so picks made before a new search are kept.
     */
    private val selectedBrands = mutableListOf<CheckBoxModel>()

    @JvmField
    var adapter: BrandSelectAdapter? = null
    @JvmField
    var brandPage: TagBrandPage? = null

    /**
     * Undoes showBottomLoading by hiding the footer spinner and dropping the 40dp bottom padding.
     */
    override fun hideLoading() {
        ViewUtils.hide(binding.loadingBottom)
        binding.recycleView.updatePadding(bottom = DimenUtils.dpToPx(0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()
        setContentView(binding.root)

        brands = arrayListOf()
        // The adapter keeps a reference to this brands list object. If brands is later reassigned
        // instead of changed in place, the adapter will not see the new list.
        if (adapter == null) {
            adapter = BrandSelectAdapter(brands, true, selectedBrands)
            adapter?.setOnSelectListener(BrandSelectionUpdateAction(this))
        }
        binding.recycleView.layoutManager = GridLayoutManager(this, 3)
        binding.recycleView.adapter = adapter
        // Two debounced watchers sit on the same field. Searching waits 500 ms, and the
        // clear-button toggle uses the helper's default delay.
        ViewUtils.addDebouncedTextWatcher(
            binding.searchEdit,
            debounceMillis = 500L,
            onTextDebounced = SearchQueryChangedHandler(this)
        )
        binding.searchEdit.setOnEditorActionListener(EditorActionListener(this))
        ViewUtils.addDebouncedTextWatcher(
            binding.searchEdit,
            onTextDebounced = ClearButtonVisibilityHandler(this)
        )
        binding.clearText.setOnClickListener(SelectBrandClickListener(this, 0))
        binding.buttonSubmit.setOnClickListener(SelectBrandClickListener(this, 1))
        binding.recycleView.addOnScrollListener(BrandListScrollListener(this))

        viewModel.repository.tagBrandPage.observe(this, BrandPageObserver(this, 0))
        viewModel.repository.errorMessage.observe(this, BrandPageObserver(this, 1))
        // The first page is requested at creation with an empty keyword.
        resetAndLoad()
    }

    fun resetAndLoad() {
        // The list is hidden and the centre spinner shown, with 40dp of padding left for the
        // footer spinner.
        binding.recycleView.updatePadding(bottom = DimenUtils.dpToPx(40))
        ViewUtils.hide(binding.recycleView)
        showBottomLoading()
        ViewUtils.show(binding.loading)
        // A new NextPageModel makes the request start again from the first page.
        nextPage = NextPageModel()
        viewModel.getBrandPage(nextPage, keyword)
    }

    fun showBottomLoading() {
        ViewUtils.show(binding.loadingBottom)
        binding.recycleView.updatePadding(bottom = DimenUtils.dpToPx(40))
    }

    fun addSelectedBrand(brand: CheckBoxModel) {
        // Matching is by id. If id 5 is added twice, only the first object is kept.
        val exists = selectedBrands.any { it.id == brand.id }
        if (exists) return
        selectedBrands.add(brand)
    }

    /**
     * A brand already chosen on an earlier page keeps its mark when it shows up again, and the new
     * object takes its place in the chosen list.
     */
    fun applySelection(brand: CheckBoxModel) {
        // Suppose selectedBrands holds id 7 with select=true at index 2. A fresh id 7 object gets
        // select=true and goes into slot 2. An id not in the list changes nothing.
        val index = selectedBrands.indexOfFirst { it.id == brand.id }
        if (index >= 0) {
            brand.select = selectedBrands[index].select
            selectedBrands[index] = brand
        }
    }

    fun handleSubmit(view: View) {
        // Brands that were unchecked stay in selectedBrands, so this filter drops them.
        val selectedItems = selectedBrands.filter { it.select }
        Log.d("SelectBrandAfterLoginActivity", "select = " + selectedItems.joinToString(transform = BrandIdMapper))
        viewModel.tagUserBrand(selectedItems.map { it.id })
        // MainActivity is started without waiting for tagUserBrand. CLEAR_TASK with NEW_TASK
        // removes the login screens from the back stack.
        startActivity(Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }
}
