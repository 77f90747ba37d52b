/*
 * Drives the coupon screens under Robolectric, each opened with the same intent extras its caller
 * sends. A test queues canned JSON answers on TestBackend, opens an activity, clicks through its
 * views, and then checks three things: the requests the backend recorded, the text on screen or in
 * dialogs, and the next activity started. The private helpers gather every visible text, including
 * the windows of open dialog fragments, walk view trees, wait for dialogs that close themselves,
 * and bring RecyclerView rows into layout. Before each test, setUp resets TestBackend and calls
 * signInAsMember, so no test sees requests or answers left by another.
 */
package com.velvenex.android.jobs

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.InfoDialogFragment
import app.prefs.SecurePrefs
import com.velvenex.android.AppTest
import com.velvenex.android.R
import com.velvenex.android.TestBackend
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.model.coupon.MyCouponModel
import com.velvenex.android.model.coupon.buy.qr.CouponBuyQrResponse
import com.velvenex.android.module.main.coupon.CouponDetailActivity
import com.velvenex.android.module.main.coupon.NewCouponActivity
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponActivity
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponDetailActivity
import com.velvenex.android.module.main.coupon.mycoupon.online.MyCouponDetailOnlineActivity
import com.velvenex.android.module.main.coupon.payment.GalvaNiaDetailActivity
import com.velvenex.android.module.main.coupon.payment.GalvaNiaQrActivity
import com.velvenex.android.module.main.coupon.payment.GalvaNiaRabbitActivity
import com.velvenex.android.utility.customview.code.BarCodeImage
import com.velvenex.android.utility.customview.code.QrCodeImage
import coupon.ui.ConfirmCouponDialog
import coupon.ui.CouponShareDialog
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The coupon screens, each opened as its callers open it, against TestBackend. */
class CouponJobsTest : AppTest() {

    /**
     * A getter, so the application is looked up on each use; it is the context every hand-built
     * Intent below is made with.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds one coupon's JSON with default values: free (sale_type 0, price 0), a quota of 2 with
     * none taken, and an expiry far in the future, so the coupon is usable. The extra text is
     * pasted just before the closing brace, so it must start with a comma. Several tests pass keys
     * that already appear, such as sale_type or usable_expired_at, and then assert on the later
     * value, so they depend on the parser keeping the last of two equal keys.
     */
    private fun coupon(id: Int, name: String, extra: String = "") =
        """{"id":$id,"name":"$name","brand":{"id":2,"name":"Cafe"},"sale_type":0,"price":0,"user_quota":2,"count_user_get":0,""" +
            """"soldout":false,"like":false,"like_count":4,"usable_expired_at":"2099-12-31 23:59:59"$extra}"""

    @Before
    fun setUp() {
        // Clears the answers and recorded requests, so every request() list below holds only what
        // the current test caused.
        TestBackend.reset()
        signInAsMember()
    }

    /**
     * All texts in the activity's own window, followed by those of each DialogFragment's window. A
     * fragment whose dialog is null adds nothing. The tests pass the result as the assertion
     * message, so a failure prints everything that was on screen.
     */
    private fun shown(activity: FragmentActivity): List<String> =
        texts(activity.window.decorView) + activity.supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().flatMap { it.dialog?.window?.decorView?.let(::texts) ?: emptyList() }

    /**
     * Depth-first and parent-first: a ViewGroup comes before its children, and a plain View yields
     * only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Every view of type T in the tree under this view, including this view itself, in the order
     * views() gives.
     */
    private inline fun <reified T : View> View.all(): List<T> = views(this).filterIsInstance<T>()

    /** Waits for a dialog that closes itself after a while, checking before its time is up. */
    private fun awaitDialog(activity: FragmentActivity, tag: String): DialogFragment? {
        // There are 40 rounds, each of 100 ms real sleep plus 100 ms of main-looper time, so the
        // wait lasts at most about 4 seconds. The fragment is checked first in each round, so a
        // dialog already shown returns at once, before it can close itself; null means it never
        // appeared.
        repeat(40) {
            (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.let { return it }
            // Real time passes here for work running off the main thread, while idleFor on the
            // next line moves the main looper's clock so that tasks posted to it run.
            Thread.sleep(100)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        return null
    }

    /**
     * Scrolling first makes the adapter bind a holder for the position. The !! throws if the row
     * is still not laid out after settle.
     */
    private fun RecyclerView.itemAt(position: Int): View {
        scrollToPosition(position)
        settle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun couponListShowsCouponsLikesSharesAndOpensADetail() {
        // Each answer backs one call the list screen or its buttons make; the coupons, the new
        // coupons and the usable coupons are loaded as the screen opens.
        TestBackend.answer("/api/coupons", 200, """{"data":[${coupon(3, "Free coffee")},${coupon(5, "Half-price cake")}]}""")
        TestBackend.answer("/api/coupons/latest-new", 200, """{"data":[${coupon(7, "New tea")}]}""")
        TestBackend.answer("/api/coupon/my/can-use", 200, """{"data":[]}""")
        TestBackend.answer("/api/coupon/3/likes", 200, """{}""")
        TestBackend.answer("/api/socialshare/coupon", 200, """{}""")
        val list = open(NewCouponActivity::class.java)
        val recycler = list.findViewById<RecyclerView>(R.id.recycle_view)
        // The list holds more than the coupons: row 1 shows the latest-new coupon "New tea", and
        // the first /api/coupons entry ("Free coffee", id 3) is at row 3.
        val first = recycler.itemAt(3)
        assertTrue(texts(first).contains("Free coffee"))
        assertTrue(shown(list).toString(), texts(recycler.itemAt(1)).contains("New tea"))

        // Each click is followed by settle, so that the like request is sent before the share
        // dialog opens.
        first.findViewById<View>(R.id.like_btn).performClick()
        settle()
        first.findViewById<View>(R.id.share_btn).performClick()
        settle()
        val share = list.supportFragmentManager.findFragmentByTag("dialog_share") as CouponShareDialog
        // Picking the twitter target in the share dialog is what posts to /api/socialshare/coupon
        // with this row's coupon id.
        share.binding.twitter.container.performClick()
        settle()
        // readUtf8 drains a request body, so each body is read once here into a string and only
        // the strings are searched afterwards.
        val sent = requests().map { it.method + " " + it.path + " " + it.body.readUtf8() }
        assertTrue(sent.toString(), sent.any { it.startsWith("POST /api/coupon/3/likes") })
        assertTrue(sent.toString(), sent.any { it.startsWith("POST /api/socialshare/coupon") && it.contains("\"couponid\":3") })

        // Row 3 is fetched again instead of reusing first, because the clicks and settles above
        // may have rebound that position.
        recycler.itemAt(3).findViewById<View>(R.id.card).performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(CouponDetailActivity::class.java.name, next.component!!.className)
        // The id travels as a Long extra; the detail() helper opens the detail screen with the
        // same key and type.
        assertEquals(3L, next.getLongExtra("id", 0))
    }

    /**
     * Answers the detail call for coupon 3 with the given JSON and opens the screen as the list
     * does, with id 3L.
     */
    private fun detail(json: String): CouponDetailActivity {
        TestBackend.answer("/api/coupon/3", 200, json)
        return open(CouponDetailActivity::class.java, Intent(app, CouponDetailActivity::class.java).putExtra("id", 3L))
    }

    @Test
    fun couponDetailClaimsAFreeCouponAndListsItsBranches() {
        // Only the claim and branch calls are answered here; the coupon itself comes from
        // detail().
        TestBackend.answer("/api/coupon/receive", 200, """{"result":true,"message":"ok"}""")
        TestBackend.answer("/api/coupon/get-branch/3", 200, """[{"id":1,"name":"Siam branch","phone":"021234567"}]""")
        val screen = detail(coupon(3, "Free coffee"))
        assertTrue(shown(screen).toString(), shown(screen).contains("Free coffee"))
        // A free coupon (sale_type 0) labels the action button coupon_give.
        assertEquals(screen.getString(R.string.coupon_give), screen.binding.actionButton.text.toString())

        screen.binding.actionButton.performClick()
        // The claim_success dialog is awaited before settle, because it closes itself and could be
        // gone once the looper has run further.
        assertNotNull(awaitDialog(screen, "claim_success"))
        settle()
        val claim = requests().first { it.path == "/api/coupon/receive" }
        assertEquals("PUT", claim.method)
        // The claim sends a fixed amount of 1 for a free coupon.
        assertEquals("""{"coupon_id":3,"amount":1}""", claim.body.readUtf8())

        screen.binding.branch.performClick()
        settle()
        assertTrue(shown(screen).toString(), shown(screen).contains("Siam branch"))
    }

    @Test
    fun couponDetailBuysAPaidCouponWithTheChosenCount() {
        // sale_type 1 with a price makes this a paid coupon, and a quota of 5 leaves room to pick
        // 3.
        val screen = detail(coupon(3, "Buffet", ""","sale_type":1,"price":49.5,"user_quota":5"""))
        assertEquals(screen.getString(R.string.coupon_buy), screen.binding.actionButton.text.toString())
        // The picked count, 3, is passed on unchanged as the "num" extra of the payment screen.
        screen.binding.quantityPicker.value = 3L
        screen.binding.actionButton.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(GalvaNiaDetailActivity::class.java.name, next.component!!.className)
        assertEquals(3L, next.getLongExtra("num", 0))
        // The whole coupon is passed as a Parcelable under "item", so the payment screen needs no
        // request of its own.
        assertEquals("Buffet", next.getParcelableExtra<CouponModel>("item")!!.name)
    }

    @Test
    fun expiredCouponsCannotBeClaimedOrUsed() {
        // An expiry date in the past overrides the free claim: the button shows coupon_expired and
        // is disabled.
        val screen = detail(coupon(3, "Old coffee", ""","usable_expired_at":"2020-01-01 00:00:00""""))
        assertEquals(screen.getString(R.string.coupon_expired), screen.binding.actionButton.text.toString())
        assertEquals(false, screen.binding.actionButton.isEnabled)

        // The owned coupon is built in code and passed as the "item" extra, so this screen makes
        // no coupon request; the same past expiry disables its submit button too.
        val expired = MyCouponModel(id = 4, coupon = CouponModel(id = 3, name = "Old coffee", usableExpiredAt = "2020-01-01 00:00:00"))
        val use = open(MyCouponDetailActivity::class.java, Intent(app, MyCouponDetailActivity::class.java).putExtra("item", expired))
        assertEquals(use.getString(R.string.coupon_expired), use.binding.submit.text.toString())
        assertEquals(false, use.binding.submit.isEnabled)
    }

    @Test
    fun myCouponsListsTheReadyAndUsedPages() {
        // Usable coupons and used or expired ones come from two separate endpoints, one per page.
        TestBackend.answer("/api/coupon/my/can-use", 200, """{"data":[{"id":4,"coupon":${coupon(3, "Free coffee")}}]}""")
        TestBackend.answer("/api/coupon/my/cannot-use", 200,
            """{"data":[{"id":5,"used_at":"2024-01-01 10:00:00","coupon":${coupon(6, "Used cake")}}]}""")
        // The "page" extra picks the starting page; "page_ready" opens on the usable coupons.
        val screen = open(MyCouponActivity::class.java,
            Intent(app, MyCouponActivity::class.java).putExtra("openNotiClearTask", false).putExtra("page", "page_ready"))
        assertTrue(shown(screen).toString(), shown(screen).contains("Free coffee"))
        screen.selectPage("page_used_timeout")
        settle()
        // "page_used_timeout" maps to the view pager's second page, index 1.
        assertEquals(1, screen.binding.viewpager.currentItem)
        assertTrue(shown(screen).toString(), shown(screen).contains("Used cake"))
    }

    @Test
    fun usingACouponAsksTheStaffThenShowsItsQrAndBarCode() {
        // The code holds a space and a slash, so the assertions below check that it reaches both
        // images unchanged.
        TestBackend.answer("/api/coupon/usage", 200, """{"result":true,"code":"VX 12/34"}""")
        TestBackend.answer("/api/coupon/get-branch/3", 200, """[{"id":1,"name":"Siam branch","phone":"021234567"}]""")
        // redeemType 1 is sent back as redeem_type in the usage request, and the MyCouponModel id
        // 4 becomes coupon_code_id.
        val item = MyCouponModel(id = 4, coupon = CouponModel(id = 3, name = "Free coffee", redeemType = 1, usableExpiredAt = "2099-12-31 23:59:59"))
        val screen = open(MyCouponDetailActivity::class.java,
            Intent(app, MyCouponDetailActivity::class.java).putExtra("item", item).putExtra("start_my_coupon", true))
        assertEquals(screen.getString(R.string.coupon_detail_use_coupon), screen.binding.submit.text.toString())

        // Tapping the bottom area opens the branch list; it is dismissed before the submit click,
        // so the staff dialog is the one handled next.
        screen.binding.layoutBottom.performClick()
        settle()
        assertTrue(shown(screen).toString(), shown(screen).contains("Siam branch"))
        (screen.supportFragmentManager.findFragmentByTag("branch") as DialogFragment).dismiss()
        settle()

        screen.binding.submit.performClick()
        settle()
        val staff = screen.supportFragmentManager.findFragmentByTag("dialogConfirmUseStaff") as ConfirmCouponDialog
        // The staff code is typed into the first EditText found in the confirm dialog's window.
        staff.dialog!!.window!!.decorView.all<android.widget.EditText>().first().setText("9876")
        staff.binding.submit.performClick()
        settle()
        val usage = requests().first { it.path == "/api/coupon/usage" }
        assertEquals("PUT", usage.method)
        // coupon_code_id is sent as the string "4" while redeem_type stays a number.
        assertEquals("""{"coupon_code_id":"4","redeem_code":"9876","redeem_type":1}""", usage.body.readUtf8())

        // single() also asserts that the screen holds exactly one QR image and one barcode image.
        val qr = screen.binding.root.all<QrCodeImage>().single()
        val bar = screen.binding.root.all<BarCodeImage>().single()
        assertEquals("VX 12/34", qr.code)
        assertTrue(qr.isShown && qr.drawable != null)
        // The switch toggles between the two images: after one click only the barcode shows, and
        // after a second only the QR code does.
        screen.findViewById<View>(R.id.widget_coupon_code_switch_layout).performClick()
        settle()
        assertTrue(bar.isShown && bar.drawable != null && !qr.isShown)
        // The barcode is decoded from its first pixel row: each pixel equal to the foreground
        // colour becomes a set bit.
        val bars = (bar.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // The row is 40 bits wider than the bitmap, and each pixel x is stored at bit x + 20, so
        // 20 unset bits lie on each side as a light margin; for example pixel 0 lands on bit 20.
        // Code128Reader then decodes the row back to the text.
        val row = com.google.zxing.common.BitArray(bars.width + 40)
        for (x in 0 until bars.width) if (bars.getPixel(x, 0) == bar.foregroundColor) row.set(x + 20)
        assertEquals("VX 12/34", com.google.zxing.oned.Code128Reader().decodeRow(0, row, null).text)
        screen.findViewById<View>(R.id.widget_coupon_code_switch_layout).performClick()
        assertTrue(qr.isShown && !bar.isShown)
    }

    @Test
    fun onlineCouponShowsItsCodeSavesItsImageAndOpensTheShop() {
        // An online coupon with a code, a used date and a shop URL, shown by its own detail
        // screen.
        val item = MyCouponModel(id = 4, code = "VX-1234", used_at = "2024-01-01 10:00:00",
            coupon = CouponModel(id = 3, name = "Online deal", coupon_type = "online", shop_url = "https://shop.example/deal",
                usableExpiredAt = "2099-12-31 23:59:59"))
        // With the "aut_save_img" extra the screen saves its image as it opens, which the two
        // checks below observe.
        val screen = open(MyCouponDetailOnlineActivity::class.java,
            Intent(app, MyCouponDetailOnlineActivity::class.java).putExtra("item", item).putExtra("aut_save_img", true))
        assertTrue(shown(screen).toString(), shown(screen).contains("VX-1234"))
        // The shadow content resolver records every insert. The saved image must go under the
        // primary external MediaStore images URI, and the save_img_done toast must follow.
        val saved = shadowOf(app.contentResolver).insertStatements.map { it.uri.toString() }
        assertTrue(saved.toString(), saved.any { it.startsWith(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).toString()) })
        assertEquals(screen.getString(R.string.save_img_done), ShadowToast.getTextOfLatestToast())

        // Submit hands the shop URL to an ACTION_VIEW intent instead of opening it inside the app.
        screen.binding.submit.performClick()
        val shop = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shop.action)
        assertEquals("https://shop.example/deal", shop.dataString)
    }

    @Test
    fun payingByQrShowsTheQrPollsUntilPaidAndListsTheBanks() {
        // Reserving an order returns its QR image URL and an order id, and that id, 41, names the
        // status endpoint polled later.
        TestBackend.answer("/api/coupon-payment/reserve/order", 200, """{"qrcode_url":"https://img.example/qr.png","order_id":41}""")
        val item = CouponModel(id = 3, name = "Buffet", price = 49.5, saleType = 1)
        val choose = open(GalvaNiaDetailActivity::class.java,
            Intent(app, GalvaNiaDetailActivity::class.java).putExtra("item", item).putExtra("num", 2L))
        // Each row of the payment list starts a different path: row 1 reserves a QR order here,
        // and row 0 starts the web checkout in the next test.
        val methods = choose.binding.payment.binding.recycleView
        methods.itemAt(1).performClick()
        settle()
        val reserve = requests().first { it.path == "/api/coupon-payment/reserve/order" }
        // The quantity sent is the "num" extra, 2.
        assertEquals("""{"coupon_id":3,"quantity":2}""", reserve.body.readUtf8())
        val next = shadowOf(choose).nextStartedActivity
        assertEquals(GalvaNiaQrActivity::class.java.name, next.component!!.className)
        assertEquals(41L, next.getParcelableExtra<CouponBuyQrResponse>("item")!!.order_id)

        TestBackend.answer("/api/coupon-payment/payment/status/41", 200, """{"status":"reserve","message":""}""")
        TestBackend.answer("/api/how-to-payment-banks", 200, """[{"bank_name":"Krungthai","images":[]}]""")
        // The controller is kept, so that the test can pause and resume the QR screen itself.
        val qr = Robolectric.buildActivity(GalvaNiaQrActivity::class.java, next).setup()
        settle()
        // While the status is "reserve", the completed dialog is not shown.
        assertEquals(null, qr.get().supportFragmentManager.findFragmentByTag("completed"))
        TestBackend.answer("/api/coupon-payment/payment/status/41", 200, """{"status":"completed","message":"Paid"}""")
        qr.pause().resume()
        // The completed dialog shows the status message from the answer, "Paid".
        assertEquals("Paid", texts(awaitDialog(qr.get(), "completed")!!.dialog!!.window!!.decorView).firstOrNull { it == "Paid" })
        assertEquals(2, requests().count { it.path == "/api/coupon-payment/payment/status/41" })
        settle()
        // The right-hand toolbar text opens the list of banks from /api/how-to-payment-banks.
        qr.get().binding.toolbar.findViewById<View>(R.id.text_right).performClick()
        settle()
        assertTrue(shown(qr.get()).toString(), shown(qr.get()).contains("Krungthai"))
    }

    @Test
    fun rabbitLinePayReturnUrlIsCaught() {
        // The "app" link is empty, and the screen opens the "web" checkout URL.
        TestBackend.answer("/api/coupon-payment/rlp/reserve/order", 200, """{"paymentUrl":{"web":"https://pay.example/checkout","app":""}}""")
        val item = CouponModel(id = 3, name = "Buffet", price = 49.5, saleType = 1)
        val choose = open(GalvaNiaDetailActivity::class.java,
            Intent(app, GalvaNiaDetailActivity::class.java).putExtra("item", item).putExtra("num", 1L))
        choose.binding.payment.binding.recycleView.itemAt(0).performClick()
        settle()
        val next = shadowOf(choose).nextStartedActivity
        assertEquals(GalvaNiaRabbitActivity::class.java.name, next.component!!.className)
        assertEquals("https://pay.example/checkout", next.getStringExtra("url"))

        // The coupon detail is opened before the web checkout, so that it is on hand when the
        // checkout reports success.
        val detail = detail(coupon(3, "Buffet", ""","sale_type":1,"price":49.5"""))
        val rabbit = open(GalvaNiaRabbitActivity::class.java, next)
        val web = rabbit.findViewById<WebView>(R.id.web_view)
        assertEquals("https://pay.example/checkout", shadowOf(web).lastLoadedUrl)
        // The test calls the WebViewClient directly with the return URL. The call must return true
        // (the URL is handled, not loaded) and finish the checkout screen, and the detail screen
        // then shows claim_success.
        val caught = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "velvenex://coupon_buy/receive?response=success")
        assertTrue(caught && rabbit.isFinishing)
        assertNotNull(awaitDialog(detail, "claim_success"))
    }
}
