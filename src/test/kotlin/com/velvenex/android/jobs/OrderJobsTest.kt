/*
 * Covers the buyer's order screens against TestBackend: history tabs, order detail with an address
 * change, the check before payment with discount codes, the payment QR, address picking, and
 * shopper reviews. order() builds an order totalling 250, made of 230 in products and 20 in
 * delivery, and splices caller fields in through extra. Two address JSONs serve as the member's
 * addresses. Tests act by view id, then read what was sent through requests() and what was started
 * through the Robolectric shadows. One test swaps the mock server's dispatcher to serve a paged
 * list and restores it in finally.
 */
package com.velvenex.android.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.SecurePrefs
import app.review.ReviewImageAdapter
import com.velvenex.android.AppTest
import com.velvenex.android.R
import com.velvenex.android.TestBackend
import com.velvenex.android.manager.database.DatabaseManager
import com.velvenex.android.module.image.ImageViewMultipleActivity
import com.velvenex.android.module.main.account.history.HistoryActivity
import com.velvenex.android.module.main.account.history.review.ReviewDetailActivity
import com.velvenex.android.module.main.account.history.review.ReviewShopperActivity
import com.velvenex.android.module.main.account.historyDetail.HistoryDetailActivity
import com.velvenex.android.module.payment.CheckBeforePaymentActivity
import com.velvenex.android.module.payment.PaymentActivity
import com.velvenex.android.module.payment.SelectAddressActivity
import com.velvenex.android.utility.customview.view.CustomEditText
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class OrderJobsTest : AppTest() {

    @Before
    fun setUp() {
        TestBackend.reset()
        signInAsMember()
    }

    /**
     * extra is inserted after the items array, before the closing brace, so it must begin with a
     * comma. Callers pass text such as ,"shipping":{...}.
     */
    private fun order(id: Int, status: String, event: String, extra: String = "") =
        """{"id":$id,"code":"OR-$id","status":"$status","event_name":"$event","shopper_id":7,"shopper_name":"Nok",
           "post_id":"post-$id","order_price":250.0,"total_product_price":230.0,"total_carry_delivery_charge":20.0,
           "items":[{"name":"Rice cooker","price":230.0,"quantity":1}]$extra}"""

    private val homeAddress = """{"id":"addr-1","address_name":"Home","receiver_name":"Ploy","address":"9 Soi 4",
        "sub_district":"Silom","district":"Bang Rak","province":"Bangkok","postal_code":"10500","tel":"0811111111"}"""
    private val officeAddress = """{"id":"addr-2","address_name":"Office","receiver_name":"Ploy","address":"1 Sathorn Rd",
        "sub_district":"Yan Nawa","district":"Sathorn","province":"Bangkok","postal_code":"10120","tel":"0822222222"}"""

    private fun shown(activity: Activity) = texts(activity.window.decorView)

    /**
     * Searches the top-level fragments and one level of their children. first throws when no
     * fragment has the tag.
     */
    private fun dialog(activity: FragmentActivity, tag: String) =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .first { it.tag == tag } as DialogFragment

    /** Runs the screen's work until the dialog under [tag] shows, before a dialog that closes itself is gone. */
    private fun awaitDialog(activity: FragmentActivity, tag: String): DialogFragment {
        // Up to 40 rounds of about 100 ms real time, so background work can finish. Each round
        // then advances the main looper 50 ms, a step small enough to catch a dialog before its
        // own timer dismisses it. The return inside runCatching leaves awaitDialog as soon as the
        // lookup succeeds.
        repeat(40) {
            Thread.sleep(100)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            runCatching { return dialog(activity, tag) }
        }
        // A last lookup outside runCatching, so that a dialog which never showed fails with the
        // lookup's error.
        return dialog(activity, tag)
    }

    @Test
    fun historyTabsListTheirOrdersPageByPageAndAShippedOrderIsConfirmedReceived() {
        // The tabs are listed in pager order. Their orders get ids 40 to 44, so the shipped one is
        // 43.
        val pages = listOf("quotation" to "Quote event", "paid" to "Paid event", "prepare" to "Prepare event",
            "shipped" to "Shipped event", "completed" to "Completed event")
        pages.forEachIndexed { i, (page, event) ->
            TestBackend.answer("/api/shopper-order/order/buyer/$page", 200,
                """{"data":[${order(40 + i, page, event)}],"next":{"since":"","after":""}}""")
        }
        // The quotation tab has a second page behind the cursor of the first.
        val firstPage = """{"data":[${order(40, "quotation", "Quote event")}],"next":{"since":"s1","after":"a1"}}"""
        val secondPage = """{"data":[${order(50, "quotation", "Next quote event")}],"next":{"since":"","after":""}}"""
        // The original dispatcher is kept, both to delegate other paths to it and to put it back
        // afterwards.
        val plain = TestBackend.server.dispatcher
        TestBackend.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                // Only the quotation list is handled here: since=s1 returns the second page, and
                // every other query returns the first.
                request.requestUrl!!.encodedPath != "/api/shopper-order/order/buyer/quotation" -> plain.dispatch(request)
                request.requestUrl!!.queryParameter("since") == "s1" -> okhttp3.mockwebserver.MockResponse().setBody(secondPage)
                else -> okhttp3.mockwebserver.MockResponse().setBody(firstPage)
            }
        }
        // finally restores the dispatcher even when an assertion fails.
        try {
            TestBackend.answer("/api/shopper-order/order/43/received", 200, order(43, "completed", "Shipped event"))
            // page_id 0 opens the screen on the quotation tab.
            val history = open(HistoryActivity::class.java, Intent().putExtra("page_id", 0))
            val sent = requests().map { it.path!! }
            // The follow-up request with the first page's cursor has already been sent by the time
            // the screen opens.
            assertTrue(sent.toString(), "/api/shopper-order/order/buyer/quotation?since=s1&after=a1" in sent)
            val quotations = history.supportFragmentManager.fragments.first { it.arguments?.getString("page") == "page_quotatio" }
            val quotationList = quotations.requireView().findViewById<RecyclerView>(R.id.recycle_view)
            // Both pages end up merged in one list, giving two items.
            assertEquals(2, quotationList.adapter!!.itemCount)
            quotationList.scrollToPosition(1)
            settle()
            assertTrue(shown(history).toString(), shown(history).contains("Next quote event"))
            quotationList.scrollToPosition(0)
            val pager = history.findViewById<ViewPager2>(R.id.pager)
            pages.forEachIndexed { i, (_, event) ->
                pager.currentItem = i
                settle()
                assertTrue(event, shown(history).contains(event))
            }

            // The shipped tab's button asks to confirm, and confirming tells the backend the order arrived.
            pager.currentItem = 3
            settle()
            val shippedList = history.supportFragmentManager.fragments.first { it.arguments?.getString("page") == "page_shipped" }
            // The shipped tab's button on its only order, 43, asks for confirmation rather than
            // sending anything yet.
            shippedList.requireView().findViewById<TextView>(R.id.shipped_success).performClick()
            settle()
            // Once received, the order has left the shipped list and is among the completed ones.
            TestBackend.answer("/api/shopper-order/order/buyer/shipped", 200, """{"data":[],"next":{"since":"","after":""}}""")
            TestBackend.answer("/api/shopper-order/order/buyer/completed", 200,
                """{"data":[${order(44, "completed", "Completed event")},${order(43, "completed", "Shipped event")}],"next":{"since":"","after":""}}""")
            // The right button of the dialog tagged "confirm" is the one that sends the received
            // call.
            dialog(history, "confirm").requireView().findViewById<TextView>(R.id.right_button).performClick()
            settle()
            assertTrue(requests().map { "${it.method} ${it.path}" }.contains("POST /api/shopper-order/order/43/received"))
            assertEquals(0, shippedList.requireView().findViewById<RecyclerView>(R.id.recycle_view).adapter!!.itemCount)
            val completed = history.supportFragmentManager.fragments.first { it.arguments?.getString("page") == "page_complete" }
            assertEquals(2, completed.requireView().findViewById<RecyclerView>(R.id.recycle_view).adapter!!.itemCount)
        } finally {
            TestBackend.server.dispatcher = plain
        }
    }

    @Test
    fun orderDetailShowsTheOrderItsAddressAndTrackingLinkAndChangesTheAddress() {
        // A shipped order with a provider code and tracking number, which the detail screen turns
        // into a tracking link.
        TestBackend.answer("/api/shopper-order/detail/buyer/32", 200, order(32, "shipped", "Night market",
            ""","shipping":{"address":$homeAddress,"provider":"kerry_express","tracking_number":"KE123"}"""))
        val shipped = open(HistoryDetailActivity::class.java, Intent().putExtra("id", 32L))
        val link = shipped.findViewById<TextView>(R.id.layout_shipped_track_number_link)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        // The started intent's data must be the provider's tracking page, with the number as its
        // track parameter.
        assertEquals(Uri.parse("https://th.kerryexpress.com/th/track/?track=KE123"), shadowOf(shipped).nextStartedActivity.data)

        TestBackend.answer("/api/shopper-order/detail/buyer/31", 200, order(31, "paid", "Night market",
            ""","shipping":{"address":$homeAddress}"""))
        TestBackend.answer("/api/member/addresses", 200, """{"data":[$homeAddress,$officeAddress]}""")
        // The PATCH answer returns the order already holding the office address, which the screen
        // then shows.
        TestBackend.answer("/api/shopper-order/quotation/31/address/addr-2", 200, order(31, "paid", "Night market",
            ""","shipping":{"address":$officeAddress}"""))
        val detail = open(HistoryDetailActivity::class.java, Intent().putExtra("id", 31L))
        assertTrue(shown(detail).toString(), shown(detail).containsAll(listOf("Night market", "Order OR-31")))
        assertTrue(shown(detail).toString(), shown(detail).any { it.contains("9 Soi 4") })

        detail.findViewById<android.view.View>(R.id.layout_address_edit_btn).performClick()
        // The edit button starts the picker for a result, and that intent is reused to open the
        // picker itself.
        val pick = shadowOf(detail).nextStartedActivityForResult
        val select = open(SelectAddressActivity::class.java, pick.intent)
        // Position 1 is the office address, the second in the list.
        select.findViewById<RecyclerView>(R.id.recycle_view_address).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        // receiveResult passes the picker's result code and intent back to the detail screen as
        // that activity result.
        shadowOf(detail).receiveResult(pick.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        settle()
        // The picked address id appears in the PATCH path.
        assertTrue(requests().any { it.method == "PATCH" && it.path == "/api/shopper-order/quotation/31/address/addr-2" })
        assertTrue(shown(detail).toString(), shown(detail).any { it.contains("1 Sathorn Rd") })
    }

    private fun openCheckBeforePayment(): CheckBeforePaymentActivity {
        TestBackend.answer("/api/shopper-order/quotation/31", 200, order(31, "quotation", "Night market"))
        TestBackend.answer("/api/member/address/default", 200, """{"data":$homeAddress}""")
        // The screen loads quotation 31 from item_id together with the member's default address.
        return open(CheckBeforePaymentActivity::class.java, Intent().putExtra("item_id", 31L))
    }

    private fun useCode(screen: CheckBeforePaymentActivity, code: String) {
        screen.findViewById<CustomEditText>(R.id.discount_widget_edit).setText(code)
        screen.findViewById<android.view.View>(R.id.discount_widget_btn).performClick()
        settle()
    }

    @Test
    fun checkBeforePaymentShowsTheOrderAndAddressUsesADiscountCodeAndOpensPayment() {
        // A check succeeds with 50 off, which brings the price from 250 to 200. The use call then
        // applies the code.
        TestBackend.answer("/api/shopper-order/discount-code/31/check", 200,
            """{"result":true,"discount_by_code":50.0,"order_price":200.0,"message":"Code applied"}""")
        TestBackend.answer("/api/shopper-order/discount-code/31/use", 200,
            """{"result":true,"discount_by_code":50.0,"order_price":200.0,"message":"Code used"}""")
        TestBackend.answer("/api/shopper-order/quotation/31/address/addr-1", 200, order(31, "quotation", "Night market"))
        val screen = openCheckBeforePayment()
        assertTrue(shown(screen).toString(), shown(screen).containsAll(listOf("Night market", "Home")))
        assertTrue(shown(screen).toString(), shown(screen).any { it.contains("250") })

        useCode(screen, "SAVE50")
        assertTrue(shown(screen).toString(), shown(screen).any { it.contains("200") })
        // The address is confirmed before paying, which is what sends the address PATCH.
        screen.findViewById<android.view.View>(R.id.confirm_address).performClick()
        screen.findViewById<android.view.View>(R.id.pay).performClick()
        settle()
        // readUtf8 consumes each body. The PATCH has an empty body, so its expected line ends with
        // a trailing space.
        val sent = requests().map { "${it.method} ${it.path} ${it.body.readUtf8()}" }
        assertTrue(sent.toString(), sent.containsAll(listOf(
            "POST /api/shopper-order/discount-code/31/check {\"code\":\"SAVE50\"}",
            "POST /api/shopper-order/discount-code/31/use {\"code\":\"SAVE50\"}",
            "PATCH /api/shopper-order/quotation/31/address/addr-1 ")))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, next.component!!.className)
        // Payment must open for the same order, passed as order_id.
        assertEquals(31L, next.getLongExtra("order_id", 0))
    }

    @Test
    fun aWrongDiscountCodeShowsTheBackendsMessage() {
        TestBackend.answer("/api/shopper-order/discount-code/31/check", 200,
            """{"result":false,"message":"This code has expired"}""")
        val screen = openCheckBeforePayment()
        screen.findViewById<CustomEditText>(R.id.discount_widget_edit).setText("OLD10")
        // No settle here. awaitDialog advances time in small steps so that the self-closing error
        // dialog is caught while it still shows.
        screen.findViewById<android.view.View>(R.id.discount_widget_btn).performClick()
        val error = awaitDialog(screen, "tag_error")
        assertTrue(texts(error.requireView()).contains("This code has expired"))
        // A rejected code leaves the original 250 on screen.
        assertTrue(shown(screen).any { it.contains("250") })
    }

    @Test
    fun paymentGeneratesTheQrWithTheStoredReferCodeAndShowsBanksAndContact() {
        // The refer code is stored on a worker thread and awaited with get(), so it is in place
        // before the payment screen opens.
        Executors.newSingleThreadExecutor().submit { DatabaseManager.setReferCode("post-31", "facebook", "summer") }.get()
        // The QR image URL points back at the mock server.
        TestBackend.answer("/api/shopper-payment/gbpp/qrcode/31/generate", 200,
            """{"filename":"qr-31.png","qrcode_url":"${TestBackend.server.url("/qr-31.png")}"}""")
        TestBackend.answer("/api/how-to-payment-banks", 200,
            """[{"bank_name":"Krungthai","bank_logo":"","images":[{"desc1":"Open the bank app","desc2":"Scan the QR","image":""}]}]""")
        val payment = open(PaymentActivity::class.java, Intent().putExtra("order_id", 31L).putExtra("event_id", "post-31"))
        val generate = requests().single { it.path == "/api/shopper-payment/gbpp/qrcode/31/generate" }
        // The stored refer code's source and campaign must be sent as utm fields when the QR is
        // generated.
        assertTrue(generate.body.readUtf8().let { it.contains("\"utm_source\":\"facebook\"") && it.contains("\"utm_campaign\":\"summer\"") })
        assertTrue(shown(payment).toString(), shown(payment).contains("Krungthai"))

        // The toolbar's right-hand text opens the contact sheet.
        payment.findViewById<android.view.View>(R.id.toolbar).findViewById<android.view.View>(R.id.text_right).performClick()
        settle()
        assertTrue(payment.supportFragmentManager.fragments.any { it is DialogFragment && it.isAdded })
        // The contact sheet's email row offers the mail apps, not the messenger link.
        val contact = payment.supportFragmentManager.fragments.single { it is DialogFragment && it.isAdded }
        contact.requireView().findViewById<android.view.View>(R.id.email).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(payment).nextStartedActivity?.action)
    }

    @Test
    fun selectAddressListsTheMembersAddressesAndReturnsThePickedOne() {
        TestBackend.answer("/api/member/addresses", 200, """{"data":[$homeAddress,$officeAddress]}""")
        // The id extra names the address that is already selected.
        val select = open(SelectAddressActivity::class.java, Intent().putExtra("id", "addr-1"))
        assertTrue(shown(select).toString(), shown(select).containsAll(listOf("Home", "Office")))
        select.findViewById<RecyclerView>(R.id.recycle_view_address).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        // The picked address comes back whole as a parcelable under VALUE_KEY, not as a bare id.
        assertEquals("addr-2", shadowOf(select).resultIntent.getParcelableExtra<com.velvenex.android.model.address.AddressModel>("VALUE_KEY")!!.id)
    }

    /** The photo that a gallery app hands back; it gives content uris for the files in its cache folder. */
    class GalleryProvider : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun openFile(uri: Uri, mode: String): android.os.ParcelFileDescriptor =
            android.os.ParcelFileDescriptor.open(java.io.File(context!!.cacheDir, uri.lastPathSegment!!), android.os.ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): android.database.Cursor? = null
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun reviewOfAShopperPostsRatingTextAndPickedPhotoAsMultipart() {
        TestBackend.answer("/api/shopper-order/order/buyer/review", 200, "[]")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Writes an 8 by 6 PNG into the cache directory for the provider to serve.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB), "png",
            java.io.File(app.cacheDir, "shelf.png"))
        org.robolectric.Robolectric.setupContentProvider(GalleryProvider::class.java, "gallery.photos")
        val gallery = android.content.ComponentName("gallery.app", "gallery.app.PickActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(app.packageManager).addIntentFilterForActivity(gallery,
            android.content.IntentFilter(Intent.ACTION_PICK).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        val review = open(ReviewShopperActivity::class.java, ReviewShopperActivity.createIntent(
            app, 31L, "OR-31", 7L, "Nok", "", "Ploy"))
        (review.binding.recycleView.findViewHolderForAdapterPosition(0) as ReviewImageAdapter.HeadViewHolder).binding.container.performClick()
        val pick = shadowOf(review).nextStartedActivityForResult
        // The pick must use request code 201, which the returned result is matched against.
        assertEquals(201, pick.requestCode)
        shadowOf(review).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://gallery.photos/shelf.png")))
        settle()
        review.binding.startRating.rating = 4f
        review.findViewById<CustomEditText>(R.id.review_edit).setText("Fast and careful")
        review.findViewById<android.view.View>(R.id.submit).performClick()
        settle()
        // The body is multipart with the named fields, the comment text and an image part. "PNG"
        // appears because a PNG file's signature includes those ASCII letters.
        val body = requests().single { it.path == "/api/shopper-order/order/buyer/review" }.body.readUtf8()
        listOf("name=\"order_id\"", "name=\"shopper_id\"", "name=\"score\"", "Fast and careful", "name=\"img_review[]\"", "PNG").forEach {
            assertTrue(it, body.contains(it))
        }
        // The screen finishes once the review is posted.
        assertTrue(review.isFinishing)
    }

    @Test
    fun reviewDetailShowsTheReviewOfTheOrderAndOpensATappedPhoto() {
        TestBackend.answer("/api/shopper-order/order/buyer/get-review-order/31", 200, order(31, "completed", "Night market",
            ""","is_reviewed":true,"review":{"name":"Ploy","score":5,"comment":"Great shopper","images":["a.png","b.png","c.png"]}"""))
        val detail = open(ReviewDetailActivity::class.java, Intent().putExtra("orderId", 31L))
        assertTrue(shown(detail).toString(), shown(detail).containsAll(listOf("Night market", "Great shopper")))
        // The first of the three photos opens the viewer at that photo.
        detail.findViewById<android.view.View>(R.id.img_1).performClick()
        // The viewer is opened with the exact intent the tap started, so its "1/3" counter
        // reflects the index that was passed.
        val viewer = open(ImageViewMultipleActivity::class.java, shadowOf(detail).nextStartedActivity)
        assertTrue(shown(viewer).toString(), shown(viewer).contains("1/3"))
    }
}
