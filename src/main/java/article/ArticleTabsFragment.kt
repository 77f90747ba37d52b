/*
 * Hosts the article section: a tab strip linked to a ViewPager2 whose pages come from
 * HistoryPagerAdapter. onCreateView only builds the binding. All tab setup waits for the first
 * onResume and, guarded by needsTabSetup, runs once per fragment instance rather than once per
 * view. Setup attaches the adapter and lets TabLayoutMediator create the tabs. It then gives each
 * tab a custom view with an icon and label from resource arrays, marks the first tab as selected,
 * and hands later selection changes to TabIconColorListener.
 */
package article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.MessageFragment
import app.main.listeners.HistoryPagerAdapter
import app.main.listeners.MyEventViewModel
import app.storage.MultiplexedHandler
import app.ui.widget.TabIconColorListener
import app.ui.widget.ViewUtils
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velvenex.android.R
import com.velvenex.android.utility.customview.toolbar.CustomToolBar
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.CustomTextView
import com.velvenex.android.utility.customview.view.SearchBarWidget
import layouts.ArticleTabsBinding
import app.dispatch.LiveDataObserver

class ArticleTabsFragment : MessageFragment() {
	lateinit var binding: ArticleTabsBinding
	/**
	 * Cleared on the first onResume, so returning to the fragment does not add tabs, listeners or
	 * observers twice.
	 */
	private var needsTabSetup = true
	/**
	 * Scoped to the activity, so it is the same MyEventViewModel instance that other fragments of
	 * that activity obtain.
	 */
	val tabViewModel by lazy {
		ViewModelProvider(requireActivity())[MyEventViewModel::class.java]
	}
	private val sharedViewModel by lazy {
		ViewModelProvider(requireActivity())[PageEventViewModel::class.java]
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view =
			inflater.inflate(R.layout.fragment_article_list, container, false)
		// Each required child is looked up in turn; the id of the first missing one is reported
		var missingId = R.id.appBar
		val appBar: AppBarLayout? = ViewBindings.findChildViewById(view, R.id.appBar)
		if (appBar != null) {
			missingId = R.id.searchBar
			val searchBar: SearchBarWidget? = ViewBindings.findChildViewById(view, R.id.searchBar)
			if (searchBar != null) {
				missingId = R.id.tab_layout
				val tabLayout: TabLayout? = ViewBindings.findChildViewById(view, R.id.tab_layout)
				if (tabLayout != null) {
					missingId = R.id.toolbar
					val toolbar: CustomToolBar? = ViewBindings.findChildViewById(view, R.id.toolbar)
					if (toolbar != null) {
						missingId = R.id.viewpager
						val viewpager: ViewPager2? = ViewBindings.findChildViewById(view, R.id.viewpager)
						if (viewpager != null) {
							binding =
								ArticleTabsBinding(
									view as ConstraintLayout,
									appBar,
									searchBar,
									tabLayout,
									toolbar,
									viewpager,
								)
							return binding.root
						}
					}
				}
			}
		}
		// Only reached when one of the lookups above returned null.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
	}

	override fun onResume() {
		super.onResume()
		if (needsTabSetup) {
			needsTabSetup = false
			// Both arrays are indexed by tab position, so each needs at least as many entries as
			// the adapter has pages.
			val tabName = resources.getStringArray(R.array.tab_article_text)
			val tabImg = resources.obtainTypedArray(R.array.tab_article_img)
			(binding.viewpager as ViewPager2).adapter =
				HistoryPagerAdapter(
					childFragmentManager,
					lifecycle,
					2
				)
			(binding.viewpager as ViewPager2).offscreenPageLimit = 7
			ViewUtils.disableUserInput(binding.viewpager as ViewPager2)
			// attach() fills the TabLayout with one tab per adapter item right away, so tabCount
			// below is already final.
			TabLayoutMediator(
				binding.tabLayout as TabLayout, binding.viewpager as ViewPager2,
				MultiplexedHandler.SYSTEM_HANDLER
			).attach()
			val tabCount = (binding.tabLayout as TabLayout).tabCount
			for (tabPos in 0 until tabCount) {
				val tab = (binding.tabLayout as TabLayout).getTabAt(tabPos)!!
				tab.setCustomView(R.layout.widget_tab_item_article)
				val view = tab.customView
				if (view != null) {
					val imgView = view.findViewById<CustomImageView>(R.id.widget_tab_item_img)
					val textView = view.findViewById<CustomTextView>(R.id.widget_tab_item_text)
					// A missing icon entry at this index yields DEFAULT_ZERO as the resource id.
					imgView.setImageResource(tabImg.getResourceId(tabPos, DEFAULT_ZERO))
					textView.text = tabName[tabPos]
				}
			}
			// Sets the starting selection look: position 0 gets the red label and a visible
			// background image, and the others get black with the image invisible, so layout size
			// stays the same.
			if ((binding.tabLayout as TabLayout).tabCount > DEFAULT_ZERO) {
				for (tabPos in 0 until (binding.tabLayout as TabLayout).tabCount) {
					// The !! calls rely on the loop above having set a custom view on every tab.
					var textView: TextView = (binding.tabLayout as TabLayout).getTabAt(tabPos)!!.customView!!
						.findViewById(R.id.widget_tab_item_text)
					var img: ImageView = (binding.tabLayout as TabLayout).getTabAt(tabPos)!!.customView!!
						.findViewById(R.id.widget_tab_item_img_bg)
					if (tabPos == DEFAULT_ZERO) {
						textView.setTextColor(
							ContextCompat.getColor(
								(binding.tabLayout as TabLayout).context,
								R.color.velvenex_red_main
							)
						)
						ViewUtils.show(img)
					} else {
						textView.setTextColor(
							ContextCompat.getColor(
								(binding.tabLayout as TabLayout).context,
								R.color.velvenex_black_main
							)
						)
						ViewUtils.invisible(img)
					}
				}
			}
			(binding.tabLayout as TabLayout).addOnTabSelectedListener(
				TabIconColorListener(
					binding.tabLayout as TabLayout
				)
			)
			// Observed with the fragment itself as owner, not its view, and registered only once
			// because of needsTabSetup.
			tabViewModel.events.observe(this, LiveDataObserver(this))
		}
	}

	companion object {
		const val DEFAULT_ZERO = 0
	}
}
