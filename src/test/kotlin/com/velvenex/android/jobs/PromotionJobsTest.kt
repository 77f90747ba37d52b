/*
 * Robolectric tests for search, category, nearby, promotion and article detail, branch, bookmark
 * and followed-brand screens, run against TestBackend with a signed-in member. The small builders
 * promotion, page and comments produce the JSON shapes the backend returns, including the
 * since/after cursor that drives paging. The view helpers find list rows by adapter position, text
 * views by exact text, and fragments by tag. Each test answers the paths a screen will call before
 * opening it, triggers clicks, and settles. It then checks the recorded requests by method, path
 * and query, and the texts now on screen. Answering a path again replaces the earlier answer,
 * which is how tests switch between success and failure or between pages.
 */
package com.velvenex.android.jobs

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CommentDialogFragment
import app.dialog.ShareDialogFragment
import app.dialog.WriteCommentDialogFragment
import app.prefs.SecurePrefs
import com.velvenex.android.AppTest
import com.velvenex.android.R
import com.velvenex.android.TestBackend
import com.velvenex.android.model.home.CategoryModel
import com.velvenex.android.module.main.account.bookmark.BookmarkActivity
import com.velvenex.android.module.main.article.ArticleDetailActivity
import com.velvenex.android.module.main.bravoBex.BravoBexActivity
import com.velvenex.android.module.main.home.CategoryActivity
import com.velvenex.android.module.main.home.SearchActivity
import com.velvenex.android.module.main.nearby.NearbyActivity
import com.velvenex.android.module.main.promotion.PromotionDetailActivity
import com.velvenex.android.module.main.promotion.branch.BranchActivity
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * A very tall screen lets RecyclerView lay out every row, because findViewHolderForAdapterPosition
 * returns null for rows that are not laid out, and row() would then fail.
 */
@Config(qualifiers = "h2000dp")
/** Search, category, nearby, promotion and article detail, branches, bookmarks and followed brands. */
class PromotionJobsTest : AppTest() {

    @Before
    fun setUp() {
        TestBackend.reset()
        signInAsMember()
    }

    /**
     * Each promotion gets post_url_key "key-<id>", starts unliked with three loves, and is marked
     * as a blog or bookmarked only when asked.
     */
    private fun promotion(id: Int, name: String, blog: Boolean = false, bookmark: Boolean = false) =
        """{"id":$id,"name":"$name","post_url_key":"key-$id","is_blog":$blog,"like":false,"bookmark":$bookmark,"count_loved":3}"""

    /**
     * With both cursors left empty, the page reads as the last one; passing since and after gives
     * the screen a cursor for the next request.
     */
    private fun page(items: String, since: String = "", after: String = "") =
        """{"data":[$items],"next":{"since":"$since","after":"$after"}}"""

    /**
     * Throws when the row at that position is not laid out, so tests fail here instead of clicking
     * nothing.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Depth-first search returning the first TextView whose text equals the given string exactly;
     * non-matching views and leaves give null.
     */
    private fun textView(view: View, text: String): View? = when (view) {
        is android.widget.TextView -> view.takeIf { it.text.toString() == text }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private fun shown(activity: android.app.Activity) = texts(activity.window.decorView)

    /**
     * Looks the fragment up by tag and casts it to whatever type the caller asks for; the cast is
     * unchecked.
     */
    private fun <T : androidx.fragment.app.Fragment> fragment(activity: FragmentActivity, tag: String): T {
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentByTag(tag) as T
    }

    @Test
    fun searchListsMatchesPageByPageAndSaysWhenNoneMatch() {
        // The first page carries since s1 and after a1, which the screen must send back to fetch
        // the next page.
        TestBackend.answer("/api/search/promotions", 200, page(promotion(301, "Bean Bar coffee"), since = "s1", after = "a1"))
        // The page after the first one is asked for with the first page's since value.
        val backend = TestBackend.server.dispatcher
        // The wrapping dispatcher answers only the request whose since is s1, with a second page
        // of one item and empty cursors. Everything else falls through to the saved TestBackend
        // dispatcher.
        TestBackend.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                if (request.requestUrl!!.queryParameter("since") == "s1") okhttp3.mockwebserver.MockResponse()
                    .setBody(page(promotion(302, "Bean Bar cake"))) else backend.dispatch(request)
        }
        val search = open(SearchActivity::class.java)
        try {
            search.binding.search.setText("bean")
            search.binding.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            settle()
        } finally {
            // Restored in finally, so the later answers in this test and the next test go through
            // TestBackend again even if the search steps throw.
            TestBackend.server.dispatcher = backend
        }
        val sent = requests().filter { it.path!!.startsWith("/api/search/promotions") }.map { it.requestUrl!! }
        // The first request carries the typed query as s, and the second echoes both cursors from
        // the first page, which proves paging followed the server's cursor.
        assertEquals("bean", sent[0].queryParameter("s"))
        assertEquals("s1", sent[1].queryParameter("since"))
        assertEquals("a1", sent[1].queryParameter("after"))
        assertTrue(shown(search).toString(), shown(search).containsAll(listOf("Bean Bar coffee", "Bean Bar cake")))

        // An empty page for a new query must replace the old results with the search_empty
        // message, not append to them.
        TestBackend.answer("/api/search/promotions", 200, page(""))
        search.binding.search.setText("tea")
        search.binding.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        assertTrue(shown(search).contains(search.getString(R.string.search_empty)))
        assertFalse(shown(search).contains("Bean Bar coffee"))
    }

    @Test
    fun categoryListsItsPromotionsAndLikesBookmarksAndShares() {
        TestBackend.answer("/api/promotion-categories", 200, page(promotion(301, "Noodle deal") + "," + promotion(401, "Noodle guide", blog = true)))
        TestBackend.answer("/api/loved/add/301", 200, "{}")
        TestBackend.answer("/api/favourite/add/401", 200, "{}")
        TestBackend.answer("/api/socialshare", 200, "{}")
        val category = open(CategoryActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CategoryActivity::class.java)
            .putExtra("item", CategoryModel(1, "food", 0, "Food")))
        assertTrue(shown(category).toString(), shown(category).containsAll(listOf("Food", "Noodle deal", "Noodle guide")))

        // Row 0 is the promotion and row 1 the blog post, so like, bookmark and share hit ids 301,
        // 401 and 301. The share opens a dialog tagged dialog_other, where one target sends the
        // share stat.
        row(category.binding.recycleView, 0).findViewById<View>(R.id.like_button).performClick()
        row(category.binding.recycleView, 1).findViewById<View>(R.id.article_bookmark).performClick()
        row(category.binding.recycleView, 0).findViewById<View>(R.id.share_widget).performClick()
        settle()
        fragment<ShareDialogFragment>(category, "dialog_other").binding.line.container.performClick()
        settle()
        val sent = requests()
        assertEquals("food", sent.first { it.path!!.startsWith("/api/promotion-categories") }.requestUrl!!.queryParameter("categories"))
        // Compared as a set, so order and repeats do not matter; the category list request is
        // dropped by filtering on its path text.
        assertEquals(setOf("POST /api/loved/add/301", "POST /api/favourite/add/401", "POST /api/socialshare"),
            sent.map { "${it.method} ${it.path}" }.filter { !it.contains("categories") }.toSet())
    }

    @Test
    fun nearbyListsPromotionsAroundTheDevicesLocation() {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted and a GPS fix at 13.75, 100.5 is simulated before
        // the screen opens, so its first request can carry that position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.75; longitude = 100.5 })
        TestBackend.answer("/api/nearby", 200, """{"data":[{"id":"301","name":"Bean Bar coffee","distance":0.4}],"next":{"since":"","after":""}}""")
        val nearby = open(NearbyActivity::class.java)
        val sent = requests().first { it.path!!.startsWith("/api/nearby") }.requestUrl!!
        // The coordinates are checked as query strings, so 13.75 and 100.5 must be sent without
        // extra digits.
        assertEquals("13.75", sent.queryParameter("latitude"))
        assertEquals("100.5", sent.queryParameter("longitude"))
        assertTrue(shown(nearby).toString(), shown(nearby).contains("Bean Bar coffee"))
    }

    @Test
    fun nearbyWithoutLocationPermissionShowsTheLocationError() {
        val nearby = open(NearbyActivity::class.java)
        val asked = shadowOf(nearby).lastRequestedPermission
        // The screen asks for location on open, and the test answers that same request code with
        // both permissions denied (-1 is PackageManager.PERMISSION_DENIED).
        assertEquals(1004, asked.requestCode)
        nearby.onRequestPermissionsResult(1004, asked.requestedPermissions, intArrayOf(-1, -1))
        settle()
        assertTrue(shown(nearby).contains(nearby.getString(R.string.nearby_location_error)))
    }

    /**
     * One branch with coordinates 13.7 and 100.5 feeds the branch test, and count_comment 1 is the
     * starting count for the comment tests.
     */
    private val detail = """{"id":"301","name":"Buy one get one at Bean Bar","post_url_key":"bean-bar","content":"<p>Two cups</p>",
        "like":false,"bookmark":false,"count_loved":3,"count_comment":1,"brand":{"id":2,"name":"Bean Bar"},
        "brand_branches":[{"id":1,"name":"Siam branch","lat":13.7,"lng":100.5}]}"""

    /**
     * Builds count comments with ids 1 to count; a count of 0 gives an empty data array with no
     * cursors.
     */
    private fun comments(count: Int) = """{"data":[${(1..count).joinToString(",") {
        """{"id":$it,"comment_text":"Comment $it","author":{"id":$it,"display_name":"Ploy $it"}}""" }}],"next":{"since":"","after":""}}"""

    private fun openPromotion(): PromotionDetailActivity {
        // The post is answered under the same key that is passed as item_id, so the detail request
        // resolves to this answer.
        TestBackend.answer("/api/post/bean-bar", 200, detail)
        return open(PromotionDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PromotionDetailActivity::class.java)
            .putExtra("item_id", "bean-bar"))
    }

    private fun sendComment(screen: PromotionDetailActivity, text: String) {
        // The click opens a write dialog tagged write_dialog; settle lets the fragment transaction
        // finish before the dialog's binding is used.
        screen.binding.cardImgLogo.performClick()
        settle()
        val write = fragment<WriteCommentDialogFragment>(screen, "write_dialog")
        write.binding.editComment.setText(text)
        write.binding.send.performClick()
        settle()
    }

    @Test
    fun promotionDetailShowsThePostAndLikesBookmarksCommentsAndShares() {
        TestBackend.answer("/api/comment", 200, comments(6))
        TestBackend.answer("/api/loved/add/301", 200, "{}")
        TestBackend.answer("/api/favourite/add/301", 200, "{}")
        TestBackend.answer("/api/socialshare", 200, "{}")
        val screen = openPromotion()
        assertTrue(shown(screen).toString(), shown(screen).containsAll(listOf("Buy one get one at Bean Bar", "Comment 5")))
        // Six comments are answered, but the screen shows only through Comment 5; the full list is
        // in the comment dialog.
        assertFalse(shown(screen).contains("Comment 6"))

        screen.binding.likeBtn.performClick()
        screen.binding.commentOther.performClick()
        settle()
        // The comment dialog's tag is not fixed here, so it is read from whichever
        // CommentDialogFragment the manager holds.
        val all = fragment<CommentDialogFragment>(screen, screen.supportFragmentManager.fragments.first { it is CommentDialogFragment }.tag!!)
        assertTrue(texts(all.requireView()).toString(), texts(all.requireView()).contains("Comment 6"))
        all.dismiss()

        // A single comment object replaces the list answer, so the send gets back the saved
        // comment.
        TestBackend.answer("/api/comment", 200, """{"id":7,"comment_text":"Nice"}""")
        sendComment(screen, "Nice")

        screen.binding.other.performClick()
        settle()
        val share = fragment<ShareDialogFragment>(screen, "dialog_other")
        share.binding.layoutBookmark.performClick()
        share.binding.facebook.container.performClick()
        settle()
        val sent = requests().map { "${it.method} ${it.path}" }
        // The comment is sent with post_id and comment_text as query parameters, not as a body.
        // The share dialog's bookmark and a share target add the favourite and share calls.
        assertTrue(sent.toString(), sent.containsAll(listOf("GET /api/post/bean-bar", "POST /api/loved/add/301", "POST /api/comment?post_id=301&comment_text=Nice",
            "POST /api/favourite/add/301", "POST /api/socialshare")))
        // The count starts at count_comment 1 and must read 2 after one successful send.
        assertEquals("2", screen.binding.countText.text.toString())
    }

    @Test
    fun aFailedCommentSendShowsTheErrorAndKeepsTheCount() {
        TestBackend.answer("/api/comment", 200, comments(1))
        val screen = openPromotion()
        // The list is answered first so the screen loads; only the send then meets the 500, which
        // must add a fragment tagged tag_error and leave the count at 1.
        TestBackend.answer("/api/comment", 500, """{"message":"Comment not saved"}""")
        sendComment(screen, "Nice")
        assertTrue(screen.supportFragmentManager.findFragmentByTag("tag_error") != null)
        assertEquals("1", screen.binding.countText.text.toString())
    }

    @Test
    fun branchesOpenTheirListAndAMap() {
        val screen = openPromotion()
        screen.binding.branch.performClick()
        // The branch click starts BranchActivity; the test opens that started intent itself.
        val branches = open(BranchActivity::class.java, shadowOf(screen).nextStartedActivity)
        assertTrue(shown(branches).contains("Siam branch"))
        var branch: View = textView(branches.window.decorView, "Siam branch")!!
        // The text view is not the clickable row, so the walk climbs parents until it reaches the
        // view whose id is container.
        while (branch.id != R.id.container) branch = branch.parent as View
        branch.performClick()
        val map = shadowOf(branches).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The row click must open an ACTION_VIEW geo URI that starts with the branch's lat and
        // lng, 13.7 and 100.5.
        assertTrue(map.data.toString(), map.data.toString().startsWith("geo:13.7,100.5"))
    }

    @Test
    fun articleDetailShowsTheArticleSendsItsStatAndLikesBookmarksAndShares() {
        TestBackend.answer("/api/post/picnic", 200, """{"id":"401","name":"Five picnic spots","post_url_key":"picnic","is_blog":true,
            "content":"<p>Parks</p>","like":false,"bookmark":false,"count_loved":2,"count_comment":0}""")
        TestBackend.answer("/api/comment", 200, comments(0))
        TestBackend.answer("/api/stats/page", 200, "{}")
        TestBackend.answer("/api/loved/add/401", 200, "{}")
        TestBackend.answer("/api/favourite/add/401", 200, "{}")
        TestBackend.answer("/api/socialshare", 200, "{}")
        val screen = open(ArticleDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity::class.java)
            .putExtra("item_id", "picnic"))
        assertTrue(shown(screen).toString(), shown(screen).contains("Five picnic spots"))
        screen.binding.likeBtn.performClick()
        screen.binding.bookmarkBtn.performClick()
        screen.binding.shareBtn.performClick()
        settle()
        fragment<ShareDialogFragment>(screen, "dialog_other").binding.twitter.container.performClick()
        settle()
        val sent = requests().map { "${it.method} ${it.path}" }
        // Opening the article sends its page stat as a PUT, and the like, bookmark and share
        // buttons send their own calls for id 401.
        assertTrue(sent.toString(), sent.containsAll(listOf("PUT /api/stats/page", "POST /api/loved/add/401", "POST /api/favourite/add/401", "POST /api/socialshare")))
    }

    @Test
    fun bookmarksListTheSavedItemsAndRemoveOne() {
        TestBackend.answer("/api/favourite/data", 200, page(promotion(401, "Five picnic spots", blog = true, bookmark = true) + "," +
            promotion(402, "Rainy day cafes", blog = true, bookmark = true)))
        // The delete answer is answered with an empty array, and the request must use DELETE on
        // the item's id.
        TestBackend.answer("/api/favourite/delete/401", 200, "[]")
        val screen = open(BookmarkActivity::class.java)
        assertTrue(shown(screen).containsAll(listOf("Five picnic spots", "Rainy day cafes")))
        row(screen.binding.recycleViewBookmark, 0).findViewById<View>(R.id.article_bookmark).performClick()
        settle()
        assertTrue(requests().any { it.method == "DELETE" && it.path == "/api/favourite/delete/401" })
        // After removal, only the tapped item leaves the list, and the second bookmark stays
        // shown.
        assertFalse(shown(screen).toString(), shown(screen).contains("Five picnic spots"))
        assertTrue(shown(screen).contains("Rainy day cafes"))
    }

    @Test
    fun followedBrandsShowsItsPage() {
        // Nothing is answered for this screen, so the test checks only the fixed description text.
        val screen = open(BravoBexActivity::class.java)
        assertTrue(shown(screen).contains(screen.getString(R.string.follow_brand_description)))
    }
}
