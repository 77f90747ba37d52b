/*
 * getItemCount and createFragment must agree for each kind: every position below the count indexes
 * into that kind's page list, so adding a tag to a list adds a page. Any kind other than 0 and 1
 * falls to the article pages. Each page's tag is handed to the fragment's newInstance.
 */
package app.main.listeners

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.account.AccountFragment
import app.ads.AdsListFragment
import app.history.order.HistoryQuotationFragment
import app.home.HomeFragment
import app.shopper.event.EventFragment
import article.ArticleListFragment
import article.ArticleTabsFragment

/**
 * Pager adapter shared by three pagers; kind picks the page set: 0 the five main tabs, 1 the five
 * order history lists, 2 the seven article categories.
 */
class HistoryPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val kind: Int,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        private val HISTORY_PAGES = listOf("page_quotatio", "page_paid", "page_PREPARE", "page_shipped", "page_complete")
        private val ARTICLE_PAGES = listOf(
            "page_all", "page_pro_chic", "page_pro_eat", "page_pro_travel",
            "page_pro_smart", "page_pro_trendy", "page_pro_talking"
        )
    }

    override fun getItemCount(): Int {
        return when (kind) {
            // Kept at 5 to match the five fragments below; a larger count would fill the extra
            // positions with AccountFragment.
            0 -> 5
            1 -> HISTORY_PAGES.size
            else -> ARTICLE_PAGES.size
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (kind) {
            // Positions follow MainActivity.selectTab: home, event, deals, article, account.
            0 -> when (position) {
                0 -> HomeFragment()
                1 -> EventFragment()
                2 -> AdsListFragment()
                3 -> ArticleTabsFragment()
                else -> AccountFragment()
            }
            // Position 2, for example, creates the list with the tag page_PREPARE.
            1 -> HistoryQuotationFragment.newInstance(HISTORY_PAGES[position])
            else -> ArticleListFragment.newInstance(ARTICLE_PAGES[position])
        }
    }
}
