/*
 * Shows one page type's paged article list from a fragment-scoped PromotionViewModel, whose
 * repository LiveData reach the list through ListUpdateObserver. reloadList requests the first
 * page with a fresh cursor, and PromotionScrollListener requests later pages by copying
 * promotionList's next cursor into pageCursor. stopObserver holds the unsubscribe callback from
 * SerializerRegistry.storeThree: onPause invokes and clears it, and onResume subscribes again.
 * Because onPause sets isFirstLoad to true, each resume after a pause reloads from the first page.
 */
package article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsTracker
import app.base.MessageFragment
import app.glide.DimenUtils
import app.ui.widget.ViewUtils
import app.viewmodel.PromotionViewModel
import com.velvenex.android.R
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.nearby.PromotionListModel
import com.velvenex.android.utility.customview.empty.EmptyView
import com.velvenex.android.utility.customview.loading.CustomLoading
import descriptors.SerializerRegistry
import promotion.ui.PromotionAdapter
import databinding.AdsListBinding
import androidx.viewbinding.ViewBindings

class ArticleListFragment : MessageFragment() {
	lateinit var binding: AdsListBinding
	/**
	 * Created once per fragment instance, so it survives view recreation and is reattached to each
	 * new RecyclerView.
	 */
	var adapter: PromotionAdapter? = null
	/**
	 * While this is null, PromotionScrollListener never requests another page.
	 */
	var promotionList: PromotionListModel? = null
	val listViewModel by lazy {
		ViewModelProvider(this, PromotionViewModel.Factory(requireActivity().application))[PromotionViewModel::class.java]
	}
	private val sharedViewModel by lazy {
		ViewModelProvider(requireActivity())[PageEventViewModel::class.java]
	}
	/**
	 * PromotionScrollListener writes since and after into this same object before each next-page
	 * request.
	 */
	var pageCursor = NextPageModel()
	var pageType = "page_all"
	var stopObserver: Function0<Unit>? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view = inflater.inflate(R.layout.fragment_article_list_cat, container, false)
		// Each required child is looked up in turn; the id of the first missing one is reported
		var missingId = R.id.empty
		val empty: EmptyView? = ViewBindings.findChildViewById(view, R.id.empty)
		if (empty != null) {
			missingId = R.id.line_view
			val lineView: View? = ViewBindings.findChildViewById(view, R.id.line_view)
			if (lineView != null) {
				missingId = R.id.loading
				val loading: CustomLoading? = ViewBindings.findChildViewById(view, R.id.loading)
				if (loading != null) {
					missingId = R.id.loading_bottom
					val loadingBottom: ProgressBar? = ViewBindings.findChildViewById(view, R.id.loading_bottom)
					if (loadingBottom != null) {
						missingId = R.id.recycle_view
						val recycleView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.recycle_view)
						if (recycleView != null) {
							missingId = R.id.swipe_refresh_layout
							val swipeRefreshLayout: SwipeRefreshLayout? =
								ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout)
							if (swipeRefreshLayout != null) {
								binding =
									AdsListBinding(
										view as ConstraintLayout,
										empty,
										lineView,
										loading,
										loadingBottom,
										recycleView,
										swipeRefreshLayout,
										0,
									)
								return binding.root
							}
						}
					}
				}
			}
		}
		// Reached only after a failed lookup, when missingId names the first absent child.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onPause() {
		// Each step has its own try, so one failure still lets the rest and super.onPause run.
		try {
			listViewModel.isFirstLoad = true
		} catch (e: Exception) {
		}
		try {
			stopObserver?.invoke()
		} catch (e: Exception) {
		}
		stopObserver = null

		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		// The subscription that onPause ended is made again.
		if (stopObserver == null) {
			stopObserver = SerializerRegistry.storeThree.subscribe.invoke(ReloadOnUiThread(this))
		}
		// Unknown page types, including the default "page_all", fall back to "/article".
		AnalyticsTracker.trackScreenView(
			when (pageType) {
				"page_pro_travel" -> "/article/pro-travel"
				"page_pro_eat" -> "/article/pro-eat"
				"page_pro_chic" -> "/article/pro-fashion"
				"page_pro_talking" -> "/article/pro-talking"
				"page_pro_trendy" -> "/article/pro-update"
				"page_pro_smart" -> "/article/pro-smart"
				else -> "/article"
			}
		)
		// Example: onPause set the flag to true, so this resume clears it, shows the center loader
		// and reloads page one.
		if (listViewModel.isFirstLoad) {
			listViewModel.isFirstLoad = false
			hideLoading()
			reloadList()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// newInstance(null) stores a null value, so this falls back to "page_all", the same as
		// when arguments are absent.
		pageType = arguments?.getString("page") ?: "page_all"

		if (adapter == null) {
			adapter = PromotionAdapter(ArrayList()).apply {
				setOnItemClick(PostClickAction(this@ArticleListFragment))
				setOnLikeClick(FavoriteToggleAction(this@ArticleListFragment))
				setOnBookmarkClick(FavoriteStateAction(this@ArticleListFragment))
				setOnShareClick(ShareMenuAction(this@ArticleListFragment))
			}
		}
		binding.recycleView.adapter = adapter
		// The !! throws when no item animator is set; without change animations, in-place item
		// updates redraw without a cross-fade.
		val animator = binding.recycleView.itemAnimator!!
		if (animator is SimpleItemAnimator) {
			animator.supportsChangeAnimations = false
		}

		// One ListUpdateObserver class serves refresh, article list, errors and page events, told
		// apart by the integers 0 to 3.
		binding.swipeRefreshLayout.setOnRefreshListener(ListUpdateObserver(this, 0))
		binding.recycleView.addOnScrollListener(PromotionScrollListener(this))

		// Keep the returned callback; onPause invokes it
		stopObserver = SerializerRegistry.storeThree.subscribe.invoke(ReloadOnUiThread(this))
		// Bound to viewLifecycleOwner, so these observers go away with the view and are added anew
		// for the next one.
		listViewModel.repository.articleList.observe(viewLifecycleOwner,
			ListUpdateObserver(this, 1)
		)
		listViewModel.repository.errorResult.observe(viewLifecycleOwner,
			ListUpdateObserver(this, 2)
		)
		sharedViewModel.pageEvents.observe(viewLifecycleOwner,
			ListUpdateObserver(this, 3)
		)
	}

	fun showContent() {
		ViewUtils.hide(binding.loading)
		ViewUtils.hide(binding.loadingBottom)

		var textPadding = binding.recycleView.paddingLeft
		var textPadding1 = binding.recycleView.paddingTop
		var textPadding2 = binding.recycleView.paddingRight
		var textPadding3 = DimenUtils.dpToPx(16)
		// Only the bottom padding changes: 16dp here, and 40dp while hideBottomLoading shows the
		// bottom progress bar.
		binding.recycleView.setPadding(textPadding, textPadding1, textPadding2, textPadding3)

		binding.swipeRefreshLayout.isRefreshing = false
	}

	fun reloadList() {
		listViewModel.isFirstLoad = false
		hideLoading()
		hideBottomLoading()
		// A new NextPageModel drops the since and after values set by paging, so the request
		// starts at the first page.
		pageCursor = NextPageModel()
		listViewModel.getArticle(pageType, pageCursor)
	}

	fun hideLoading() {
		ViewUtils.show(binding.loading)
	}

	fun hideBottomLoading() {
		ViewUtils.show(binding.loadingBottom)
		var textPadding = binding.recycleView.paddingLeft
		var textPadding1 = binding.recycleView.paddingTop
		var textPadding2 = binding.recycleView.paddingRight
		var textPadding3 = DimenUtils.dpToPx(40)
		binding.recycleView.setPadding(textPadding, textPadding1, textPadding2, textPadding3)
	}

	companion object {
		const val DEFAULT_ZERO = 0

		/**
		 * Stores type under "page", the key that onViewCreated reads into pageType.
		 */
		fun newInstance(type: String?): ArticleListFragment {
			val fragment = ArticleListFragment()
			val args = Bundle()
			args.putString("page", type)
			fragment.arguments = args
			return fragment
		}
	}
}
