/*
 * Exercises the online deal screens against TestBackend, with a wrapping MockWebServer dispatcher
 * added in setUp. The dispatcher first looks up the exact path with its query in `pages` and
 * otherwise hands the request to TestBackend's own dispatcher, which answers by path. This lets a
 * test give a later page, reached through since/after cursors, a different body from the first
 * page. deal() and page() build the JSON, and scrollToEnd() pulls the next page by scrolling to
 * the last row. The original dispatcher is put back after each test.
 */
package com.velvenex.android.jobs

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.prefs.SecurePrefs
import com.google.android.material.tabs.TabLayout
import com.velvenex.android.AppTest
import com.velvenex.android.R
import com.velvenex.android.TestBackend
import com.velvenex.android.module.ads.AdsListByGroupActivity
import com.velvenex.android.module.ads.DetailAdsActivity
import com.velvenex.android.module.ads.SearchAdsActivity
import com.velvenex.android.module.ads.flashSale.FlashSaleActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The online deal screens: detail and buy-out, deals by group, deal search and the flash sale. */
class DealsJobsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the instance is created, which happens before setUp swaps in the wrapper, so
     * it always holds TestBackend's own dispatcher and restoreBackend can put it back.
     */
    private val backendDispatcher = TestBackend.server.dispatcher

    /** Answers for a path with its query (a later page), before TestBackend's answers by path. */
    private val pages = mutableMapOf<String, String>()

    @Before
    fun setUp() {
        TestBackend.reset()
        signInAsMember()
        // dispatch runs on the server's thread, so it reads `pages` under a lock. A path with no
        // exact match falls through to TestBackend.
        TestBackend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                synchronized(pages) { pages[request.path] }?.let { MockResponse().setBody(it) } ?: backendDispatcher.dispatch(request)
        }
    }

    @After
    fun restoreBackend() {
        // Without this, later tests would keep a wrapper that points at this test's `pages`.
        TestBackend.server.dispatcher = backendDispatcher
    }

    /**
     * Gives every deal a 290 price, a 490 full price and a shop link that ends in its id; `extra`
     * adds or repeats keys at the end.
     */
    private fun deal(id: String, title: String, extra: String = "") =
        """{"id":"$id","title":"$title","description":"$title from the shop","cover_url":"","link_url":"https://shop.example/item/$id",
           "platform":{"image_url":"","name":"Example Mall"},"promotion_type":"affiliate","price":290,"full_price":490,"img_url":[]$extra}"""

    /**
     * since and after become the next-page cursors; empty strings are used when a test does not
     * set them. `extra` is placed after "next", at the top level of the page.
     */
    private fun page(vararg deals: String, since: String = "", after: String = "", extra: String = "") =
        """{"data":[${deals.joinToString(",")}],"next":{"since":"$since","after":"$after"}$extra}"""

    /**
     * Needs an attached adapter. Settling after the scroll lets a load-more started by reaching
     * the last row finish.
     */
    private fun RecyclerView.scrollToEnd() {
        scrollToPosition(adapter!!.itemCount - 1)
        settle()
    }

    @Test
    fun dealDetailShowsTheDealAndLikeNotifyAndBuyReachTheBackend() {
        TestBackend.answer("/api/affiliate/detail/15", 200, deal("15", "Rice cooker",
            ""","is_flash_sale":true,"type":"flash_sale","flash_sale_time":"before","flash_sale_price":"199","countdown":3600"""))
        TestBackend.answer("/api/affiliate/open-post", 200, "[]")
        TestBackend.answer("/api/affiliate/15/like", 200, "{}")
        TestBackend.answer("/api/affiliate/flash-sale/notification/15/notification", 200, "{}")

        val screen = open(DetailAdsActivity::class.java, Intent(app, DetailAdsActivity::class.java).putExtra("param-id-ads", "15"))
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).contains("Rice cooker"))

        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // findViewById on the list returns the first matching view, which is the like button of
        // the shown deal.
        list.findViewById<View>(R.id.like_btn).performClick()
        settle()
        // The notify button sits further down the list, so the list is scrolled to bind it before
        // the click.
        list.scrollToEnd()
        list.findViewById<View>(R.id.notification).performClick()
        settle()
        screen.findViewById<View>(R.id.buy).performClick()
        settle()

        val shop = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shop.action)
        assertEquals("https://shop.example/item/15", shop.dataString)
        val sent = requests().map { it.method + " " + it.path + " " + it.body.readUtf8() }
        assertTrue(sent.toString(), sent.any { it.startsWith("GET /api/affiliate/detail/15") })
        // Opening the detail posts a "read" event and tapping buy posts a "purchase" event, both
        // to open-post.
        assertTrue(sent.toString(), sent.any { it.startsWith("POST /api/affiliate/open-post") && "\"read\"" in it })
        assertTrue(sent.toString(), sent.any { it.startsWith("POST /api/affiliate/open-post") && "\"purchase\"" in it })
        assertTrue(sent.toString(), sent.any { it.startsWith("POST /api/affiliate/15/like") })
        assertTrue(sent.toString(), sent.any { it.startsWith("GET /api/affiliate/flash-sale/notification/15/notification") })
    }

    @Test
    fun dealsByGroupListPageByPageWithLikeShareAndOpen() {
        TestBackend.answer("/api/affiliate/trend", 200, page(deal("1", "Canvas tote bag"), deal("2", "Steel water bottle"), since = "s2", after = "a2"))
        // The key must match the request path and query exactly, cursors included, as the screen
        // builds it from page one's next.
        pages["/api/affiliate/trend?since=s2&after=a2"] = page(deal("3", "Bamboo lunch box"))
        TestBackend.answer("/api/affiliate/1/like", 200, "{}")
        val title = app.getString(R.string.ads_trending_title)

        // The group is picked by passing the trending title string itself as "action-ads".
        val screen = open(AdsListByGroupActivity::class.java, Intent(app, AdsListByGroupActivity::class.java).putExtra("action-ads", title))
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Canvas tote bag", "Steel water bottle")))
        list.scrollToEnd()
        assertTrue(texts(list).toString(), texts(list).contains("Bamboo lunch box"))
        list.scrollToPosition(0)
        settle()

        // The first deal is taken from position 1, so the test relies on the list putting
        // something other than a deal at position 0.
        val first = list.layoutManager!!.findViewByPosition(1)!!
        first.findViewById<View>(R.id.like_btn).performClick()
        settle()
        first.findViewById<View>(R.id.share_btn).performClick()
        settle()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("dialog_other") != null)
        // Tapping the first child of the "ads" view opens the detail with the deal's id as a
        // string.
        first.findViewById<android.view.ViewGroup>(R.id.ads).getChildAt(0).performClick()
        settle()

        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(DetailAdsActivity::class.java.name, detail.component!!.className)
        assertEquals("1", detail.getStringExtra("param-id-ads"))
        val sent = requests().map { it.method + " " + it.path }
        assertTrue(sent.toString(), "GET /api/affiliate/trend?since=s2&after=a2" in sent)
        assertTrue(sent.toString(), "POST /api/affiliate/1/like" in sent)
    }

    @Test
    fun searchListsTheDealsMatchingTheTypedWordPageByPage() {
        // Page one is answered by path alone, so the query carrying the typed word does not affect
        // which body comes back.
        TestBackend.answer("/api/affiliate/search", 200, page(deal("7", "Tea kettle"), since = "s2", after = "a2"))
        // The last page carries no next cursors at all.
        pages["/api/affiliate/search?s=kettle&since=s2&after=a2"] = """{"data":[${deal("8", "Travel kettle")}],"next":null}"""

        val screen = open(SearchAdsActivity::class.java)
        val word = screen.findViewById<View>(R.id.search_bar).findViewById<EditText>(R.id.edit_text)
        word.setText("kettle")
        // Sending the search action from the keyboard starts the search; setting the text alone
        // does not.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        screen.findViewById<RecyclerView>(R.id.recycler_view).scrollToEnd()
        // The second scroll reaches the new last row added by page two. Because page two's next is
        // null, the screen has no cursor to follow after that.
        screen.findViewById<RecyclerView>(R.id.recycler_view).scrollToEnd()

        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Tea kettle", "Travel kettle")))
        val sent = requests().map { it.path.orEmpty() }
        assertTrue(sent.toString(), "/api/affiliate/search?s=kettle" in sent)
        assertTrue(sent.toString(), "/api/affiliate/search?s=kettle&since=s2&after=a2" in sent)
    }

    @Test
    fun flashSaleTabsComeFromTheBackendAndEachPageListsItsDeals() {
        TestBackend.answer("/api/affiliate/flash-sale/tab", 200, """[{"round":"12:00","date":"2026-12-14","time":"12:00","description":"On now"}]""")
        // The special list fills the first tab and the round list fills each backend round. One
        // round therefore gives two tabs.
        TestBackend.answer("/api/affiliate/flash-sale/special", 200, page(deal("21", "Desk lamp")))
        TestBackend.answer("/api/affiliate/flash-sale/list", 200, page(deal("22", "Rice cooker"), extra = ""","countdown":3600,"flash_sale_time":"now""""))

        val screen = open(FlashSaleActivity::class.java, Intent(app, FlashSaleActivity::class.java).putExtra("key_page", 0))
        val tabs = screen.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(2, tabs.tabCount)
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).contains("Desk lamp"))

        tabs.getTabAt(1)!!.select()
        settle()
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("12:00", "On now", "Rice cooker")))
        val sent = requests().map { it.path.orEmpty() }
        assertTrue(sent.toString(), sent.any { it.startsWith("/api/affiliate/flash-sale/special") })
        // The round's date and time go into the list query, with the colon in "12:00" sent encoded
        // as %3A.
        assertTrue(sent.toString(), sent.any { it.startsWith("/api/affiliate/flash-sale/list?") && "date=2026-12-14&round=12%3A00" in it })
    }

    @Test
    fun roundCountdownReachesItsEndAndTheTabsAreFetchedAgain() {
        TestBackend.answer("/api/affiliate/flash-sale/tab", 200, """[{"round":"12:00","date":"2026-12-14","time":"12:00"}]""")
        TestBackend.answer("/api/affiliate/flash-sale/special", 200, page(deal("21", "Desk lamp")))
        // A 3-second countdown on the round list, which the test expects to run out.
        TestBackend.answer("/api/affiliate/flash-sale/list", 200, page(deal("22", "Rice cooker"), extra = ""","countdown":3,"flash_sale_time":"now""""))

        // key_page 1 opens directly on the round tab.
        val screen = open(FlashSaleActivity::class.java, Intent(app, FlashSaleActivity::class.java).putExtra("key_page", 1))
        val shown = texts(screen.window.decorView)
        requests()
        assertTrue(shown.toString(), shown.contains("Rice cooker"))

        // The three settles are what the test counts on to run the 3-second countdown down. When
        // it ends, the screen asks for the tabs again.
        settle()
        settle()
        settle()
        assertTrue(requests().any { it.path == "/api/affiliate/flash-sale/tab" })
    }
}
