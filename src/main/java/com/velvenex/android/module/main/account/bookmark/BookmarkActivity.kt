/*
 * Lists the user's bookmarked promotions with pull-to-refresh and scroll-driven paging. onCreate
 * builds a PromotionAdapter with item, like, bookmark and share handlers, and wires the toolbar,
 * refresh layout and scroll listener. It then subscribes to storeThree and observes the view
 * model's bookmarkList before calling refresh. refresh resets paging and asks the view model for
 * bookmarks, and results arrive through that observed LiveData rather than a return value.
 */
package com.velvenex.android.module.main.account.bookmark

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import promotion.ui.PromotionAdapter
import app.base.BaseActivity
import app.bookmark.BackPressedHandler
import app.bookmark.BookmarkListHandler
import app.bookmark.BookmarkStateHandler
import app.bookmark.BookmarkToggleHandler
import app.bookmark.InfiniteScrollListener
import app.bookmark.ItemClickHandler
import app.bookmark.ShareDialogHandler
import app.bookmark.ToastHandler
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.nearby.PromotionListModel
import com.velvenex.android.model.promotion.Data
import databinding.BookmarkBinding
import decoration.SpacingItemDecoration
import descriptors.SerializerRegistry
import app.glide.DimenUtils
import app.viewmodel.PromotionViewModel
import app.ui.widget.ViewUtils

class BookmarkActivity : BaseActivity() {
    val binding: BookmarkBinding by lazy {
        BookmarkBinding.inflate(layoutInflater)
    }
    val viewModel : PromotionViewModel by lazy {
        // Keyed by "BookmarkActivity", so the same PromotionViewModel is reused from this
        // activity's ViewModelStore across configuration changes.
        ViewModelProvider(this, PromotionViewModel.Factory(application))
            .get("BookmarkActivity", PromotionViewModel::class.java)
    }
    @JvmField var adapter : PromotionAdapter? = null
    @JvmField var promotionListModel: PromotionListModel? = null
    var dispose : (() -> Unit)? = null
    var pageModel = NextPageModel()
    companion object {
        const val INITIAL_VALUE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)

        val promotions = ArrayList<Data>()
        // The field is null on each new activity instance, so the adapter and its click handlers
        // are set up once per instance.
        if(adapter == null) {
            adapter = PromotionAdapter(promotions)
            adapter?.setOnItemClick(ItemClickHandler(this))
            adapter?.setOnLikeClick(BookmarkToggleHandler(this))
            adapter?.setOnBookmarkClick(BookmarkStateHandler(this))
            adapter?.setOnShareClick(ShareDialogHandler(this))
        }

        binding.recycleViewBookmark.adapter = this.adapter
        binding.recycleViewBookmark.addItemDecoration(SpacingItemDecoration(
            DimenUtils.dpToPx(1), false))
        (binding.recycleViewBookmark.itemAnimator!! as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.toolbar.setOnBackButtonClickListener(BackPressedHandler(this))
        // The refresh listener and the LiveData observer share one handler class, told apart only
        // by the second argument: 1 here and 0 below.
        binding.swipeRefreshLayout.setOnRefreshListener(
            BookmarkListHandler(this, 1)
        )

        binding.recycleViewBookmark.addOnScrollListener(InfiniteScrollListener(this))
        dispose = SerializerRegistry.storeThree.subscribe(ToastHandler(this))
        viewModel.repository.bookmarkList.observe(this, BookmarkListHandler(this, 0))
        refresh()
    }

    override fun onDestroy() {
        // The disposer returned by subscribe ends the storeThree subscription; any exception it
        // throws is swallowed so super.onDestroy still runs.
        try {
            dispose?.invoke()
        } catch (ignore: Exception) { }
        super.onDestroy()
    }


    fun refresh() {
        ViewUtils.hide(binding.loading)
        binding.recycleViewBookmark.setPadding(binding.recycleViewBookmark.paddingLeft, binding.recycleViewBookmark.paddingTop, binding.recycleViewBookmark.paddingRight, DimenUtils.dpToPx(40))
        ViewUtils.show(binding.recycleViewBookmark)
        // A fresh NextPageModel restarts paging from its initial state before the request is made.
        pageModel = NextPageModel()
        viewModel.getBookmark(pageModel)
    }

}
