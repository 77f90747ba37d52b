/*
 * The private constructor stores the target as Any, and each public constructor fixes kind, so the
 * cast in each branch of run always matches the target. Kinds 0 and 2 to 4 read storeThree's model
 * and push it into the matching adapter or header; kind 1 reads storeEight's loveLastUpdate.
 * Adapters are reached with safe calls, so a screen whose adapter is not set yet is left
 * unchanged.
 */
package app.home

import com.velvenex.android.R
import com.velvenex.android.module.main.account.bookmark.BookmarkActivity
import com.velvenex.android.module.main.article.ArticleDetailActivity
import article.ArticleListFragment
import descriptors.SerializerRegistry
import utils.ShareUtils

/**
 * Runs on the UI thread after a store change and copies the store's last update onto the screen
 * that built it. The constructor used decides the target; for the home fragment, type 0 follows
 * the promotion store and any other type the ads store.
 */
class HomeRefreshRunnable private constructor(private val target: Any, private val kind: Int) : Runnable {

    /**
     * Any type other than 0 maps to kind 1; type 5, for example, follows the ads store.
     */
    constructor(fragment: HomeFragment, type: Int) : this(fragment as Any, if (type == 0) 0 else 1)

    constructor(activity: BookmarkActivity) : this(activity, 2)

    constructor(fragment: ArticleListFragment) : this(fragment, 3)

    constructor(activity: ArticleDetailActivity) : this(activity, 4)

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as HomeFragment
                fragment.homeAdapter?.updateItem(SerializerRegistry.storeThree.state.model)
            }
            1 -> {
                val fragment = target as HomeFragment
                fragment.homeAdapter?.updateAd(SerializerRegistry.storeEight.state.loveLastUpdate)
            }
            2 -> {
                val activity = target as BookmarkActivity
                val model = SerializerRegistry.storeThree.state.model
                // An item no longer bookmarked leaves the bookmark list.
                if (model.bookmark == false) activity.adapter?.removeItem(model.id) else activity.adapter?.updateItem(model)
            }
            3 -> {
                val fragment = target as ArticleListFragment
                fragment.adapter?.updateItem(SerializerRegistry.storeThree.state.model)
            }
            else -> {
                val activity = target as ArticleDetailActivity
                val model = SerializerRegistry.storeThree.state.model
                val articleId = activity.articleId
                // Without an article id nothing is updated, the related list included.
                if (articleId.isNullOrEmpty()) return
                // The header follows the store only when its last update is for the article on
                // screen.
                if (articleId == model.id) {
                    val binding = activity.binding
                    // A null like or bookmark flag shows as unchecked with the outline text.
                    binding.likeButton.isChecked = model.like ?: false
                    binding.likeButton.text = activity.getString(
                        if (model.like == true) R.string.untitled_favorite_fill else R.string.untitled_favorite_outline
                    )
                    binding.likeCount.text = ShareUtils.formatCount(model.countLike.toString())
                    binding.bookmarkButton.isChecked = model.bookmark ?: false
                    binding.bookmarkButton.text = activity.getString(
                        if (model.bookmark == true) R.string.untitled_bookmark_fill else R.string.untitled_bookmark_outline
                    )
                }
                // Reached even when the header did not match, since a related item can be the
                // stored article.
                val adapter = activity.relatedAdapter ?: return
                val list = adapter.copyItems()
                // Related ids are not strings here, so they are compared through toString: id 42
                // matches "42". Only the first match is changed.
                val match = list.filter { it.id.toString() == model.id }
                if (match.isNotEmpty()) {
                    match[0].like = model.like
                    match[0].bookmark = model.bookmark
                    match[0].countLoved = model.countLike
                }
                // Handed back even without a match, so the adapter always receives the list.
                adapter.updateItems(list)
            }
        }
    }
}
