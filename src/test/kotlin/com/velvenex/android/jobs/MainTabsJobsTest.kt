/*
 * Exercises the main screen's five tabs against TestBackend. setUp fills it with canned data from
 * the directory named by the velvenex.data property, then signs a member in. main() reaches
 * MainActivity through the splash screen's own intent and drains the requests made while loading,
 * so later checks see only what a step sends. The remaining helpers find the visible page, a shown
 * TextView by text, and its list item or nearest clickable ancestor, and they drain the
 * started-activity queue. The tall h4000dp screen lets lists bind items far down, while the paging
 * test narrows to h640dp so that scrolling matters.
 */
package com.velvenex.android.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.prefs.DefaultPrefs
import app.prefs.SecurePrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.velvenex.android.AppTest
import com.velvenex.android.R
import com.velvenex.android.TestBackend
import com.velvenex.android.module.NotificationSelectActivity
import com.velvenex.android.module.ads.AdsListByGroupActivity
import com.velvenex.android.module.ads.DetailAdsActivity
import com.velvenex.android.module.address.list.AddressListActivity
import com.velvenex.android.module.main.MainActivity
import com.velvenex.android.module.main.account.bookmark.BookmarkActivity
import com.velvenex.android.module.main.account.history.HistoryActivity
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponActivity
import com.velvenex.android.module.reward.RewardActivity
import com.velvenex.android.module.main.article.ArticleDetailActivity
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.module.main.promotion.PromotionDetailActivity
import com.velvenex.android.module.setting.SettingActivity
import com.velvenex.android.module.setting.profile.ProfileSettingActivity
import com.velvenex.android.module.splashScreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The five tabs of the main screen, each reached from MainActivity as the splash opens it. */
@Config(qualifiers = "h4000dp")
class MainTabsJobsTest : AppTest() {

    /**
     * The order matters: reset clears the backend, serve loads the data directory, and only then
     * is the member signed in.
     */
    @Before
    fun setUp() {
        TestBackend.reset()
        // The test run has to set the velvenex.data property. Without it, File receives null and
        // setup throws.
        TestBackend.serve(java.io.File(System.getProperty("velvenex.data")))
        signInAsMember()
    }

    private fun main(): MainActivity {
        // The intent the splash started is reused, so MainActivity opens with the same extras a
        // real launch gives it.
        val next = shadowOf(open(SplashScreenActivity::class.java)).nextStartedActivity
        val main = open(MainActivity::class.java, next)
        // The returned lines are thrown away. The call only empties the request queue of startup
        // traffic.
        sentRequestLines()
        return main
    }

    /** Every request that reached the backend since the last call, as "METHOD path". */
    private fun sentRequestLines(): List<String> =
        generateSequence { TestBackend.server.takeRequest(0, TimeUnit.SECONDS) }.map { "${it.method} ${it.path}" }.toList()

    /**
     * This also empties the queue. Tests call it once, ignoring the result, to clear old launches
     * before an action. Intents with no component map to "".
     */
    private fun startedScreens(): List<String> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .map { it.component?.className ?: "" }.toList()

    private fun tab(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        settle()
    }

    /**
     * The first fragment that is resumed and shown is used, and the fragment with that simple name
     * is left out. If two pages qualify, fragment order decides which is returned.
     */
    private fun page(main: MainActivity): View = main.supportFragmentManager.fragments
        .first { it.isResumed && it.view?.isShown == true && it.javaClass.simpleName != "SupportRequestManagerFragment" }.requireView()

    /**
     * A depth-first search in child order that skips hidden subtrees and matches on substring, so
     * the first shown view containing the text wins.
     */
    private fun find(root: View, text: String): TextView? = when {
        !root.isShown -> null
        root is TextView && root.text.toString().contains(text) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** The item view (the child of a list) that shows the text. */
    private fun item(root: View, text: String): View {
        var view: View = find(root, text) ?: throw AssertionError("no \"$text\" on screen")
        // Climbs until the parent is the list. Without a RecyclerView ancestor, the cast
        // eventually fails on the window root's parent.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    private fun click(root: View, text: String) {
        var view: View = find(root, text) ?: throw AssertionError("no \"$text\" on screen")
        // Text views inside an item usually have no listener, so the search climbs to the nearest
        // ancestor that has one, such as the item itself.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        settle()
    }

    /**
     * Returns null when no fragment has the tag. The cast is nullable for that reason.
     */
    private fun dialog(activity: AppCompatActivity, tag: String): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun mainShellSwitchesPagesShowsTheChatBadgeAsksTheSurveyAndOpensAStoredDeepLink() {
        // One chat room with two new messages is what should put a badge on the event tab.
        TestBackend.answer("/api/shopper-chat/buyer/my-list", 200, """{"chats":[{"id":"r1","buyer":{"new_msg":2}}],"subscribe_id":"buyer-12"}""")
        // A known age and brands but an unknown gender make the survey ask for gender.
        TestBackend.answer("/api/survey/user/check-data", 200, """{"gender":false,"age":true,"brands":true}""")
        TestBackend.answer("/api/survey/user/save/gender", 200, "{}")
        // A survey date eight days old makes the survey due. A link stored 20 hours ago is still
        // recent enough to open. commit() writes synchronously, so the values are in place before
        // MainActivity reads them.
        DefaultPrefs.prefs.edit().putLong("key_tag_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8))
            .putString("key_deep_link", "velvenex://p/bean-bar")
            .putLong("key_deep_link_date", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(20)).commit()

        val main = main()

        // The stored link must be handed to NotificationSelectActivity as the only launch.
        assertEquals(listOf(NotificationSelectActivity::class.java.name), startedScreens())
        assertTrue(main.binding.eventIndicator.isShown)
        assertTrue(main.binding.bottomNavigation.getBadge(R.id.action_event) != null)

        // The big article menu must move the pager to page 3 and keep the bottom bar's selection
        // in step.
        main.binding.menuBigArticle.performClick()
        settle()
        assertEquals(3, main.binding.viewpager.currentItem)
        assertEquals(R.id.action_article, main.binding.bottomNavigation.selectedItemId)

        val survey = dialog(main, "tag_sex")!!
        val answers = survey.requireView().findViewById<RadioGroup>(R.id.radio_group)
        (answers.getChildAt(0) as RadioButton).performClick()
        survey.requireView().findViewById<View>(R.id.confirm_button).performClick()
        settle()
        val sent = generateSequence { TestBackend.server.takeRequest(0, TimeUnit.SECONDS) }
            .firstOrNull { it.path == "/api/survey/user/save/gender" }!!
        // The saved answer is the first key of tag_user_sex_key. The CRLF pair before it and the
        // CRLF after it mean it is sent as a multipart form field value.
        val first = main.resources.getIntArray(R.array.tag_user_sex_key)[0]
        assertTrue(sent.body.readUtf8().contains("\r\n\r\n$first\r\n"))
    }

    @Test
    fun surveyAsksForFavouriteBrandsOnceGenderAndAgeAreKnownAndSavesThem() {
        // Gender and age are known but brands are not, so the brand question is asked.
        TestBackend.answer("/api/survey/user/check-data", 200, """{"gender":true,"age":true,"brands":false}""")
        TestBackend.answer("/api/survey/user/get-brand-interesting", 200,
            """[{"id":7,"name":"Velvet Co","logo_url":""},{"id":8,"name":"Bean Bar","logo_url":""},{"id":9,"name":"Night Market","logo_url":""}]""")
        TestBackend.answer("/api/survey/user/save/brands", 200, "{}")
        DefaultPrefs.prefs.edit().putLong("key_tag_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)).commit()
        val main = main()

        val survey = dialog(main, "tag_brand")!!
        val brands = survey.requireView().findViewById<RecyclerView>(R.id.recycle_view)
        (1..3).forEach { brands.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.layout_img_logo).performClick() }
        survey.requireView().findViewById<View>(R.id.confirm_button).performClick()
        settle()
        val sent = generateSequence { TestBackend.server.takeRequest(0, TimeUnit.SECONDS) }
            .firstOrNull { it.path == "/api/survey/user/save/brands" }!!
        // The body is JSON, with the ids in the order they were tapped.
        assertEquals("""{"brands":[7,8,9]}""", sent.body.readUtf8())
    }

    @Test
    fun homeTabShowsTheFeedRefreshesAndSendsLikeBookmarkAndNotify() {
        // The feed's three items are served here. The other titles checked below come from the
        // data directory.
        TestBackend.answer("/api/promotions", 200, """{"data":[
            {"id":302,"name":"Packing light","cover_photo_url":"","count_loved":3,"post_url_key":"packing-light","is_blog":true,"model":"article"},
            {"id":303,"name":"Half price on Sunday brunch","cover_photo_url":"","count_loved":5,"post_url_key":"brunch","model":"promotion"},
            {"id":301,"name":"Buy one get one at Bean Bar","cover_photo_url":"","count_loved":20,"post_url_key":"bean-bar","model":"promotion"}],
            "next":{"since":"","after":""}}""")
        TestBackend.answer("/api/loved/add/301", 200, "{}")
        TestBackend.answer("/api/favourite/add/302", 200, "{}")
        TestBackend.answer("/api/affiliate/flash-sale/notification/105/notification", 200, "{}")
        val main = main()
        val home = page(main)

        val shown = texts(home)
        listOf("What to wear to a winter fair", "Buy one get one at Bean Bar", "Five picnic spots in town",
            "Canvas tote bag", "Rice cooker").forEach { assertTrue(it, shown.any { t -> t.contains(it) }) }
        val highlights = home.findViewById<com.asksira.loopingviewpager.LoopingViewPager>(R.id.highlight_pager)
        // The highlight pager must show two indicator dots.
        assertEquals(2, highlights.indicatorCount)

        // Item 301 starts with 20 loves, so a successful like should show 21, as checked after the
        // requests.
        item(home, "Buy one get one at Bean Bar").findViewById<View>(R.id.like_button).performClick()
        settle()
        item(home, "Packing light").findViewById<View>(R.id.article_bookmark).performClick()
        settle()
        // The flash-sale reminder for 105 goes out as a GET, while like and bookmark are POSTs.
        item(home, "Rice cooker").findViewById<View>(R.id.notification).performClick()
        settle()
        val sent = sentRequestLines()
        assertTrue(sent.toString(), "POST /api/loved/add/301" in sent)
        assertTrue(sent.toString(), "POST /api/favourite/add/302" in sent)
        assertTrue(sent.toString(), "GET /api/affiliate/flash-sale/notification/105/notification" in sent)
        assertTrue(texts(item(home, "Buy one get one at Bean Bar")).contains("21"))

        val refresh = home.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The private mListener field is read by reflection, and calling onRefresh directly runs
        // the same refresh a swipe would, without simulating the gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
        // A refresh must request the home pins again.
        assertTrue(sentRequestLines().contains("GET /api/affiliate/home/pins"))

        // Empties the queue so only the clicks' launches are compared below.
        startedScreens()
        click(home, "Buy one get one at Bean Bar")
        assertEquals(listOf(PromotionDetailActivity::class.java.name), startedScreens())
        click(home, "Five picnic spots in town")
        assertEquals(listOf(ArticleDetailActivity::class.java.name), startedScreens())
    }

    @Test
    fun homeTabWithNothingToShowShowsItsEmptyView() {
        TestBackend.answer("/api/promotions", 200, """{"data":[],"next":{"since":"","after":""}}""")
        TestBackend.answer("/api/posts/suggested", 200, """{"data":[],"next":{"since":"","after":""}}""")
        val home = page(main())

        assertTrue(texts(home).contains(home.context.getString(R.string.home_empty)))
    }

    @Test
    fun homeTabFailedLoadShowsTheError() {
        TestBackend.answer("/api/affiliate/home/pins", 500, """{"message":"Server is down"}""")
        val main = main()

        val error = dialog(main, "tag_error")!!
        assertTrue(texts(error.requireView()).toString(), texts(error.requireView()).isNotEmpty())
    }

    @Test
    @Config(qualifiers = "h640dp")
    fun shopperEventsTabListsPageByPageAndOpensAPost() {
        val post = """{"id":"601","title":"Weekend trip to the night market","cover_image":"","status":"open","items":[],"shoppers":[]}"""
        // Builds six posts with ids 601 to 606 and titles ending in "night market 1" to "night
        // market 6".
        val posts = (1..6).joinToString(",") { post.replace("601", "60$it").replace("night market", "night market $it") }
        // The first page returns cursor s1/a1, which the next request must send back.
        TestBackend.answer("/api/shopper-posts", 200, """{"data":[$posts],"next":{"since":"s1","after":"a1"}}""")
        val main = main()
        tab(main, R.id.action_event)
        val events = page(main)
        // This is re-answered after the tab has loaded its first page, so the next request gets
        // the single flower-market post and an empty cursor.
        TestBackend.answer("/api/shopper-posts", 200, """{"data":[${post.replace("601", "699").replace("night market", "flower market")}],"next":{"since":"","after":""}}""")
        val list = events.findViewById<RecyclerView>(R.id.recycle_view_event)

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Scrolling a few pixels past the last item produces the scroll event that the list's
        // load-more check reacts to.
        list.scrollBy(0, 10)
        settle()
        assertTrue(sentRequestLines().any { it.startsWith("GET /api/shopper-posts?") && it.contains("since=s1") && it.contains("after=a1") })
        // Scrolls again so the appended post gets bound and can be found on screen.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
        assertTrue(find(events, "Weekend trip to the flower market") != null)

        startedScreens()
        list.scrollToPosition(0)
        settle()
        click(events, "Weekend trip to the night market 1")
        assertEquals(listOf(EventDetailActivity::class.java.name), startedScreens())
    }

    @Test
    fun onlineDealsTabShowsEachGroupAndItsActionsWork() {
        // The like goes to item 101 by id, and 105's reminder is the same call the home tab makes.
        TestBackend.answer("/api/affiliate/101/like", 200, "{}")
        TestBackend.answer("/api/affiliate/flash-sale/notification/105/notification", 200, "{}")
        val main = main()
        tab(main, R.id.action_pro_aff)
        val deals = page(main)

        val shown = texts(deals)
        listOf("Rice cooker", "Canvas tote bag", "Steel water bottle").forEach { assertTrue(it, shown.any { t -> t.contains(it) }) }
        // Each product group must show its section title from resources.
        listOf(R.string.ads_trending_title, R.string.ads_special_price_title, R.string.ads_best_seller_title, R.string.ads_all_product)
            .forEach { assertTrue(shown.contains(deals.context.getString(it))) }

        item(deals, "Canvas tote bag").findViewById<View>(R.id.like_btn).performClick()
        item(deals, "Rice cooker").findViewById<View>(R.id.notification).performClick()
        settle()
        val sent = sentRequestLines()
        assertTrue(sent.toString(), "POST /api/affiliate/101/like" in sent)
        assertTrue(sent.toString(), "GET /api/affiliate/flash-sale/notification/105/notification" in sent)

        startedScreens()
        click(deals, "Rice cooker")
        assertEquals(listOf(DetailAdsActivity::class.java.name), startedScreens())
        // The see-all button lives in the trending group's item and opens the list for that group.
        item(deals, deals.context.getString(R.string.ads_trending_title)).findViewById<View>(R.id.see_all).performClick()
        assertEquals(listOf(AdsListByGroupActivity::class.java.name), startedScreens())
    }

    @Test
    fun articlesTabListsEachCategoryAndOpensAnArticle() {
        TestBackend.answer("/api/article", 200, """{"data":[{"id":201,"name":"Five picnic spots in town","cover_photo_url":"",
            "post_url_key":"five-picnic-spots","is_blog":true,"model":"article"}],"next":{"since":"","after":""}}""")
        val main = main()
        tab(main, R.id.action_article)
        val articles = page(main)
        val tabs = articles.findViewById<TabLayout>(R.id.tab_layout)
        // The article tab shows seven category tabs.
        assertEquals(7, tabs.tabCount)

        tabs.getTabAt(3)!!.select()
        settle()
        val pager = articles.findViewById<ViewPager2>(R.id.viewpager)
        assertEquals(3, pager.currentItem)
        // Selecting tab 3 must load its category, pro-travel, as a query parameter.
        assertTrue(sentRequestLines().any { it.startsWith("GET /api/article?") && it.contains("categories=pro-travel") })
        assertTrue(find(articles, "Five picnic spots in town") != null)

        startedScreens()
        click(articles, "Five picnic spots in town")
        assertEquals(listOf(ArticleDetailActivity::class.java.name), startedScreens())
    }

    @Test
    fun accountTabShowsTheMemberAndRewardCardAndOpensEachMenu() {
        // A silver member with a score of 120 and a filled-in profile.
        TestBackend.answer("/api/member", 200,
            """{"id":"12","display_name":"Ploy","fill_in_profile":true,"member_level":"Silver","member_score":120.0}""")
        val main = main()
        tab(main, R.id.action_account)
        val account = page(main)

        val shown = texts(account)
        assertTrue(shown.toString(), shown.contains("Ploy"))
        assertTrue(shown.toString(), shown.contains(account.context.getString(R.string.reward_rank_silver)))
        assertTrue(shown.toString(), shown.any { it.contains("120") })

        startedScreens()
        // Each menu view is paired with the screen it must open. Some menus share a target.
        listOf(R.id.edit_profile to ProfileSettingActivity::class.java, R.id.account_address_shipping to AddressListActivity::class.java,
            R.id.account_bookmark to BookmarkActivity::class.java, R.id.account_my_coupon to MyCouponActivity::class.java,
            R.id.account_reward to RewardActivity::class.java, R.id.widget_reward_card_more to RewardActivity::class.java,
            R.id.account_review to HistoryActivity::class.java, R.id.my_event_see_more to HistoryActivity::class.java,
            R.id.my_event_title to SettingActivity::class.java).forEach { (id, screen) ->
            account.findViewById<View>(id).performClick()
            // Each click must start exactly one screen, and reading it empties the queue for the
            // next pair.
            assertEquals(listOf(screen.name), startedScreens())
        }
    }
}
