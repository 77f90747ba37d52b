/*
 * Robolectric tests that open the shopper post, shopper profile, report, chat list and chat room
 * screens from their launch intents. The screens run against canned JSON answers registered on
 * TestBackend, and each test checks both what the views show and which HTTP requests went out.
 * ShopperChatTest holds the shared fixtures and helpers: setUp resets the backend and signs in
 * before every test, answerRoom registers one room's endpoints, and openRoom launches the chat
 * screen for that room. A test registers its answers, opens a screen, lays out its RecyclerView so
 * rows bind, clicks, and calls settle to run pending work. It then inspects requests(), the next
 * started activity or a fragment found by tag.
 */
package com.velvenex.android.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.SecurePrefs
import com.velvenex.android.AppTest
import com.velvenex.android.R
import com.velvenex.android.TestBackend
import com.velvenex.android.model.event.EventBrand
import com.velvenex.android.model.event.EventItem
import com.velvenex.android.model.event.EventShoppers
import com.google.firebase.firestore.FirebaseFirestore
import com.velvenex.android.module.main.MainActivity
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity
import com.velvenex.android.module.main.chat.list.ChatListActivity
import com.velvenex.android.module.main.chat.sendOther.ChatSelectEventActivity
import com.velvenex.android.module.main.chat.sendOther.ChatSelectProductActivity
import com.velvenex.android.module.main.chat.sendOther.ChatSelectProductNewActivity
import com.velvenex.android.module.shopper.ShopperUploadActivity
import com.velvenex.android.module.splashScreen.SplashScreenActivity
import app.dialog.SelectProductDialog
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.module.main.event.form.EventFormActivity
import com.velvenex.android.module.setting.ReportActivity
import com.velvenex.android.module.shopper.ShopperActivity
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The shopper and chat screens' shared data and helpers; their screens open from their intents, against TestBackend. */
abstract class ShopperChatTest : AppTest() {

    /**
     * One open post, id 601, with one item, id 21, priced 100.0 down from 120.0, and one shopper,
     * id 7. Tests reuse it for the post detail and the shopper's post list, and with a second item
     * spliced in for the product picker.
     */
    protected val post = """{"id":"601","title":"Weekend trip to the night market","slug":"night-market","status":"open",
        "start_date":"2026-12-18 00:00:00","end_date":"2099-12-20 23:59:59","description":"I can buy and ship snacks from the market.",
        "items":[{"id":"21","name":"Mango sticky rice","image":"","full_price":120.0,"price":100.0}],
        "brand":{"id":"2","name":"Night Market"},"shoppers":[{"id":"7","display_name":"Nok","score":4.8,"completed_orders":"52"}]}"""
    /**
     * Credit answer for shopper 7; completed_orders is a number here, while the post's shopper
     * entry gives it as a string.
     */
    protected val credit = """{"id":"7","display_name":"Nok","shop_description":"Snacks from the night market","score":4.8,
        "completed_orders":52,"average_response_chat":"5","reviews_count":1,"shop_images":[]}"""
    /**
     * A single-review page; its comment is the text the credit dialog check looks for.
     */
    protected val reviews = """{"data":[{"name":"Ploy","score":5.0,"comment":"Fast and friendly","images":[],"date":"2026-12-01"}],"next":{"since":"","after":""}}"""

    @Before
    fun setUp() {
        // Reset comes first so that no answer registered by an earlier test reaches this one.
        TestBackend.reset()
        signInAsMember()
    }

    /**
     * Dialog content is drawn in its own window, not under the activity's decor view, so each
     * DialogFragment is read too. The dialog's window is used when it has one; otherwise the
     * fragment's view is used, and a fragment with neither adds nothing.
     */
    protected fun shown(activity: FragmentActivity): List<String> =
        texts(activity.window.decorView) + activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .flatMap { f -> f.dialog?.window?.decorView?.let { texts(it) } ?: f.view?.let { texts(it) } ?: emptyList() }

    protected fun RecyclerView.layOut() {
        // Exactly 1080 px wide and at most 20000 px tall, so almost every row of a test list fits
        // and gets a bound holder that findViewHolderForAdapterPosition can return.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        // Laid out at the measured height, so the list is no taller than its content.
        layout(0, 0, 1080, measuredHeight)
    }

    protected val app get() = RuntimeEnvironment.getApplication()

    /** A gallery (or camera) app that answers the intent, as a device has. */
    protected fun installAppFor(intent: Intent) = shadowOf(app.packageManager).addResolveInfoForIntent(intent,
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.photos"; name = "Photos" } })

    /**
     * Writes an 8 by 8 red PNG into the file, creating missing parent directories first, and
     * returns the same file so callers can read it back.
     */
    protected fun png(file: java.io.File): java.io.File = file.apply {
        parentFile?.mkdirs()
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The picked photo as a gallery app hands it over: a content uri whose stream is the image. */
    protected fun galleryPhoto(name: String): Uri = Uri.parse("content://media/external/images/media/$name").also {
        // The image lands in the cache dir under the given name. The content resolver then hands
        // out a new stream of that file each time the uri is opened, so more than one read works.
        val file = png(java.io.File(app.cacheDir, "$name.png"))
        shadowOf(app.contentResolver).registerInputStreamSupplier(it) { file.inputStream() }
    }

    /**
     * Every path under the files dir's firebase-storage folder as one string; tests append it to
     * failure messages to show what an upload wrote.
     */
    protected fun stored() = java.io.File(app.filesDir, "firebase-storage").walk().toList().toString()

    /**
     * Lays the list out first so the children exist, then names each attached child's ViewHolder
     * class; this lets a test check which kinds of row the adapter picked.
     */
    protected fun holders(list: RecyclerView): List<String> {
        list.layOut()
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)).javaClass.simpleName }
    }

    /**
     * The buyer warning flag is off. The shopper's last_read, 1765000400, is later than every
     * timestamp in roomMessages, whose newest is 1765000360.
     */
    protected val room = """{"room_id":"room-1","shopper_id":"7","display_buyer_warning":false,
        "profile_shopper":{"display_name":"Nok"},"shopper":{"last_read":"1765000400"}}"""
    /**
     * ts goes in as a quoted string and payload is inserted raw, so payload must already be valid
     * JSON.
     */
    protected fun message(id: String, type: String, source: String, ts: Long, payload: String) =
        """{"message_id":"$id","room_id":"room-1","send_id":"Nok","type":"$type","source":"$source","timestamp":"$ts","payload":$payload}"""
    /**
     * One message of each kind, in ascending timestamp order. SHOPPER rows come out as the
     * Incoming holders and VELVENEX rows as the Outcoming ones, so m1 and m6 give the two text
     * holders and m4b and m5 the two image holders.
     */
    protected val roomMessages = listOf(
        message("m1", "text", "SHOPPER", 1765000000, """{"text":"Hello, I am at the market"}"""),
        message("m2", "product", "SHOPPER", 1765000100, """{"name":"Mango sticky rice","price":100.0,"full_price":120.0,"event_title":"Weekend trip","event_id":"601","item_id":"21"}"""),
        message("m3", "order", "SHOPPER", 1765000200, """{"code":"OR-31","event_name":"Night market order","order_price":220.0,"total_product_price":200.0,"items":[]}"""),
        message("m4", "order_address_add", "SHOPPER", 1765000300, """{"address":{"_id":"a1","receiver_name":"Ploy Somsri","address":"12 Moo 3","tel":"0812345678"}}"""),
        message("m4b", "image", "SHOPPER", 1765000340, """{"url":""}"""),
        message("m5", "image", "VELVENEX", 1765000350, """{"url":""}"""),
        message("m6", "text", "VELVENEX", 1765000360, """{"text":"Two boxes please"}"""))

    /**
     * The room load returns all of roomMessages with subscribe id sub-1; read and add get empty
     * JSON objects so sending succeeds.
     */
    protected fun answerRoom() {
        TestBackend.answer("/api/shopper-chat/buyer/room/room-1", 200,
            """{"room":$room,"messages":[${roomMessages.joinToString(",")}],"subscribe_id":"sub-1"}""")
        // The older page is keyed by 1765000000, the timestamp of m1, the oldest message above; if
        // m1's timestamp changes, this path must change with it. That page holds one earlier
        // message, m0.
        TestBackend.answer("/api/shopper-chat/buyer/room/room-1/before/1765000000", 200,
            "[" + message("m0", "text", "SHOPPER", 1764990000, """{"text":"Are you open today?"}""") + "]")
        TestBackend.answer("/api/shopper-chat/buyer/room/room-1/read", 200, "{}")
        TestBackend.answer("/api/shopper-chat/buyer/room/room-1/add", 200, "{}")
    }

    /**
     * The room id and shopper name go in as extras, and the room id must be room-1 to meet the
     * answers from answerRoom.
     */
    protected fun openRoom(): ChatDetailActivity = open(ChatDetailActivity::class.java,
        Intent(app, ChatDetailActivity::class.java).putExtra("room_id", "room-1").putExtra("shopper_name", "Nok"))
}

/**
 * Each test drives one buyer flow from its first screen through the requests it should send and
 * the screen it should reach.
 */
class ShopperChatJobsTest : ShopperChatTest() {
    /**
     * Loading post 601 must show its title and item and send a PUT to the page stat endpoint;
     * text_right then adds the dialog tagged StepEventDialog.
     */
    @Test
    fun shopperPostDetailShowsThePostAndItsProductsSendsThePageStatAndOpensTheStepDialog() {
        TestBackend.answer("/api/shopper-post/601", 200, post)
        TestBackend.answer("/api/stats/shopper/page", 200, "{}")
        val activity = open(EventDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EventDetailActivity::class.java).putExtra("item_id", "601"))
        // The title and item are rows of this list, so the list is laid out before the texts are
        // read.
        activity.findViewById<RecyclerView>(R.id.recycle_view_event).layOut()
        val texts = shown(activity)
        assertTrue(texts.toString(), texts.any { it.contains("Weekend trip to the night market") })
        assertTrue(texts.toString(), texts.any { it.contains("Mango sticky rice") })
        val sent = requests()
        assertTrue(sent.map { it.method + " " + it.path }.toString(), sent.any { it.method == "PUT" && it.path == "/api/stats/shopper/page" })

        activity.findViewById<View>(R.id.text_right).performClick()
        settle()
        // findFragmentByTag gives null when no dialog was added, so the !! fails the test in that
        // case.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("StepEventDialog")!!.isAdded)
    }

    /**
     * The form list has the note field at position 1, the shopper card at 2 and the submit row at
     * 3. The test first checks the credit dialog from the card, then types a note, checks the
     * shopper and submits. The room id room-9 comes from the create answer and must match the add
     * and trigger paths registered here.
     */
    @Test
    fun askingAShopperCreatesTheRoomSendsTheProductAndOpensTheChat() {
        TestBackend.answer("/api/shopper-chat/buyer/room/create/7", 200, """{"room":{"room_id":"room-9"},"messages":[]}""")
        TestBackend.answer("/api/shopper-chat/buyer/room/room-9/add", 200, "{}")
        TestBackend.answer("/api/shopper-chat/buyer/room/room-9/trigger-auto-message", 200, "{}")
        TestBackend.answer("/api/stats/shopper/hot-items", 200, "{}")
        TestBackend.answer("/api/shopper/7/credit", 200, credit)
        TestBackend.answer("/api/shopper/7/comment-reviews", 200, reviews)
        val item = EventItem(id = "21", name = "Mango sticky rice", price = 100.0)
        val intent = Intent(RuntimeEnvironment.getApplication(), EventFormActivity::class.java).putExtra("item", item)
            .putExtra("event_id", "601").putExtra("event_title", "Weekend trip")
            .putParcelableArrayListExtra("item_shopper", arrayListOf(EventShoppers(id = "7", display_name = "Nok")))
            .putExtra("event_brand", EventBrand("2", "Night Market"))
        val activity = open(EventFormActivity::class.java, intent)
        val list = activity.findViewById<RecyclerView>(R.id.recycle_view_event)
        list.layOut()

        // The shopper's card opens the credit dialog with the shopper's credit and reviews.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.layout).performClick()
        // The dialog's credit and reviews load here before its list is laid out and read.
        settle()
        (activity.supportFragmentManager.findFragmentByTag("show_credit") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.recycle_view).layOut()
        val dialogTexts = shown(activity)
        assertTrue(dialogTexts.toString(), dialogTexts.any { it.contains("Nok") })
        assertTrue(dialogTexts.toString(), dialogTexts.any { it.contains("Fast and friendly") })
        (activity.supportFragmentManager.findFragmentByTag("show_credit") as DialogFragment).dismiss()
        settle()
        // Called only to take the dialog's requests, so that the later request checks read the ask
        // flow alone.
        requests()

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.des).setText("Two boxes please")
        // Checking the shopper changes the rows, so the list is laid out again before the submit
        // row is read.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.layout_check).performClick()
        settle()
        list.layOut()
        val submit = list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.submit)
        // The submit row must be enabled once a note is typed and a shopper is checked.
        assertTrue(submit.isEnabled)
        submit.performClick()
        settle()
        // Settled twice because the add and trigger calls go to the room id that the create call
        // returns, so they can only run after it answers.
        settle()

        val sent = requests()
        // Each add body is read once here; the product and the note arrive as separate adds.
        val adds = sent.filter { it.path == "/api/shopper-chat/buyer/room/room-9/add" }.map { it.body.readUtf8() }
        assertTrue(sent.map { it.path }.toString(), sent.any { it.path == "/api/shopper-chat/buyer/room/create/7" })
        assertTrue(adds.toString(), adds.any { it.contains("\"product\"") && it.contains("Mango sticky rice") })
        assertTrue(adds.toString(), adds.any { it.contains("Two boxes please") })
        assertTrue(sent.any { it.path == "/api/shopper-chat/buyer/room/room-9/trigger-auto-message" })
        // The chat screen is started with the new room's id, room-9.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, next.component!!.className)
        assertEquals("room-9", next.getStringExtra("room_id"))
    }

    /**
     * Both the credit and the post list load on open; shopper_id is a Long extra here, while the
     * report screen gets it as a String.
     */
    @Test
    fun shopperProfileShowsTheCreditAndThePosts() {
        TestBackend.answer("/api/shopper/7/credit", 200, credit)
        TestBackend.answer("/api/shopper-posts/7/list", 200, """{"data":[$post],"next":{"since":"","after":""}}""")
        val activity = open(ShopperActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ShopperActivity::class.java).putExtra("shopper_id", 7L))
        settle()
        // Request paths are added only so a failure message also shows what was loaded.
        val texts = shown(activity) + requests().map { it.path!! }
        assertTrue(texts.toString(), texts.any { it.contains("Nok") })
        assertTrue(texts.toString(), texts.any { it.contains("Snacks from the night market") })
        assertTrue(texts.toString(), texts.any { it.contains("Weekend trip to the night market") })
    }

    /**
     * With reason 3 chosen and no detail, submitting shows the detail field's error and sends
     * nothing. After a detail is typed, exactly one form-encoded request goes out and the success
     * dialog is added.
     */
    @Test
    fun reportSendsTheChosenReasonAndAMissingDetailShowsItsCheck() {
        TestBackend.answer("/api/member/report-shopper", 200, "[]")
        val activity = open(ReportActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("shopper_id", "7").putExtra("shopper_name", "Nok"))
        val binding = activity.binding
        binding.reasonGroup.check(R.id.radio_3)
        binding.mobileInput.setText("0812345678")
        binding.submit.performClick()
        settle()
        assertTrue(binding.reasonDetailInput.binding.errorCustom.isShown)
        assertEquals(emptyList<String>(), requests().map { it.path })

        binding.reasonDetailInput.setText("Did not answer for a week")
        binding.submit.performClick()
        settle()
        val sent = requests().single { it.path == "/api/member/report-shopper" }.body.readUtf8()
        // The radio text is URL-encoded with spaces turned to %20. The check below also accepts
        // the plain URLEncoder form with +, so either encoding of spaces passes.
        val reason = java.net.URLEncoder.encode(binding.radio3.text.toString(), "UTF-8").replace("+", "%20")
        assertTrue(sent, sent.contains("shopper_id=7"))
        assertTrue(sent, sent.contains("reason=$reason") || sent.contains("reason=" + java.net.URLEncoder.encode(binding.radio3.text.toString(), "UTF-8")))
        // Either %20 or + is accepted for the spaces in the detail as well.
        assertTrue(sent, sent.contains("reason_detail=Did%20not%20answer%20for%20a%20week") || sent.contains("reason_detail=Did+not"))
        // The fragment tagged report_success must exist after the request has gone out.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("report_success") != null)
    }

    /**
     * The app config and member answers let the splash and main screens start. The my-list answer
     * gives one room, whose shopper name and last text the chat list must show.
     */
    @Test
    fun chatListShowsTheRoomsMainLoadedAndTheWarningOnlyUntilClosed() {
        TestBackend.answer("/api/app/config/velvenex/android", 200, """{"latest_version":"1.7.53","acceptable_version":"1.7.0"}""")
        TestBackend.answer("/api/member", 200, """{"id":12,"display_name":"Ploy"}""")
        TestBackend.answer("/api/shopper-chat/buyer/my-list", 200, """{"chats":[{"room_id":"room-1","shopper_id":"7",
            "profile_shopper":{"display_name":"Nok"},"last_msg":{"type":"text","payload":{"text":"See you tomorrow"},"timestamp":"1765000000"},
            "buyer":{"new_msg":1}}],"subscribe_id":"buyer-12"}""")
        // Main is opened from the splash screen's next intent, the same way the app reaches it
        // after launch.
        open(MainActivity::class.java, shadowOf(open(SplashScreenActivity::class.java)).nextStartedActivity)

        val list = open(ChatListActivity::class.java)
        list.binding.recycleView.layOut()
        val texts = texts(list.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("Nok") })
        assertTrue(texts.toString(), texts.any { it.contains("See you tomorrow") })
        assertTrue(list.binding.warningLayout.isShown)
        list.binding.warningClose.performClick()
        assertEquals(false, list.binding.warningLayout.isShown)
        // A second ChatListActivity is a new instance, so the closed warning has to be remembered
        // outside the activity for it to stay hidden.
        assertEquals(false, open(ChatListActivity::class.java).binding.warningLayout.isShown)
    }

    @Test
    fun chatDetailShowsEachKindOfMessageSendsTextAndShowsWhatTheShopperAdds() {
        answerRoom()
        val chat = openRoom()
        val list = chat.binding.messagesList
        // The first layout puts m1, the oldest message, on screen, which is what asks for the page
        // before it.
        holders(list)
        // With the oldest message on screen, the page before it loads.
        settle()
        // Laid out again after the older page arrived, so m0 and every kind of row are bound.
        val shown = holders(list)
        val texts = texts(list)
        for (text in listOf("Hello, I am at the market", "Mango sticky rice", "Two boxes please", "Ploy Somsri")) {
            assertTrue("$text in $texts", texts.any { it.contains(text) })
        }
        assertTrue(texts.toString(), texts.any { it.contains("OR-31") })
        // Seven holder kinds, one per entry in roomMessages plus the outgoing text row from m6.
        for (holder in listOf("ChatDetailTextIncomingViewHolder", "ChatDetailTextOutcomingViewHolder", "ChatDetailProductIncomingViewHolder",
                "ChatDetailOrderIncomingViewHolder", "ChatDetailOrderAddressAddIncomingViewHolder", "ChatDetailImageIncomingViewHolder",
                "ChatDetailImageOutcomingViewHolder")) {
            assertTrue("$holder in $shown", holder in shown)
        }
        val loaded = requests().map { it.method + " " + it.path }
        assertTrue("$texts $loaded", texts.any { it.contains("Are you open today?") })
        // Opening the room must also post to read, and the older page is fetched by m1's
        // timestamp.
        assertTrue(loaded.toString(), "POST /api/shopper-chat/buyer/room/room-1/read" in loaded)
        assertTrue(loaded.toString(), "GET /api/shopper-chat/buyer/room/room-1/before/1765000000" in loaded)

        // A typed text reaches the room and shows.
        chat.binding.editText.setText("Can you also get mango juice?")
        // The text is sent through the room's add endpoint, answered by answerRoom.
        chat.binding.submit.performClick()
        settle()
        assertTrue(requests().any { it.path == "/api/shopper-chat/buyer/room/room-1/add" && it.body.readUtf8().contains("Can you also get mango juice?") })
        // The list is laid out again so the new row gets a holder before its text is read.
        holders(list)
        assertTrue(texts(list).toString(), texts(list).any { it.contains("Can you also get mango juice?") })

        // The shopper's new message arrives through the room's Firestore document.
        FirebaseFirestore.getInstance().collection("shopper_messages").document("sub-1").set(mapOf("messages" to listOf(mapOf(
            "message_id" to "m9", "room_id" to "room-1", "type" to "text", "source" to "SHOPPER",
            "timestamp" to (System.currentTimeMillis() / 1000).toString(), "payload" to mapOf("text" to "Got the mango juice too")))))
        // The document id must be the subscribe_id the room answer gave, sub-1, for the new
        // message to reach this room's list.
        settle()
        holders(list)
        assertTrue(texts(list).toString(), texts(list).any { it.contains("Got the mango juice too") })
    }

    /**
     * The room path is answered again with no messages and subscribe id sub-empty. The Firestore
     * write goes to that id, and the shopper's message must still show in a room that loaded
     * empty.
     */
    @Test
    fun anEmptyRoomShowsTheShoppersFirstMessage() {
        answerRoom()
        TestBackend.answer("/api/shopper-chat/buyer/room/room-1", 200, """{"room":$room,"messages":[],"subscribe_id":"sub-empty"}""")
        val list = openRoom().binding.messagesList
        FirebaseFirestore.getInstance().collection("shopper_messages").document("sub-empty").set(mapOf("messages" to listOf(mapOf(
            "message_id" to "m1", "room_id" to "room-1", "type" to "text", "source" to "SHOPPER",
            "timestamp" to (System.currentTimeMillis() / 1000).toString(), "payload" to mapOf("text" to "Hi, I can shop for you today")))))
        settle()
        holders(list)
        assertTrue(texts(list).toString(), texts(list).any { it.contains("Hi, I can shop for you today") })
    }

    /**
     * The event picker lists the shopper's posts, and picking one starts the product picker for a
     * result. Sending a product with a note posts two adds to room-1, a product carrying event_id
     * 601 and a text, then finishes the picker with RESULT_OK.
     */
    @Test
    fun pickingAnEventThenAProductSendsTheProductWithItsText() {
        answerRoom()
        TestBackend.answer("/api/shopper-posts/7/list", 200, """{"data":[$post],"next":{"since":"","after":""}}""")
        TestBackend.answer("/api/stats/shopper/hot-items", 200, "{}")
        val chat = openRoom()
        chat.binding.event.container.performClick()
        // The event picker is opened from the intent the chat screen started, so it gets whatever
        // extras the chat passed.
        val events = open(ChatSelectEventActivity::class.java, shadowOf(chat).nextStartedActivity)
        val eventList = events.binding.recycleViewEvent
        eventList.layOut()
        assertTrue(texts(eventList).toString(), texts(eventList).any { it.contains("Weekend trip to the night market") })
        eventList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout).performClick()

        // The product picker is started for a result, so its intent is read from
        // nextStartedActivityForResult.
        val products = open(ChatSelectProductNewActivity::class.java, shadowOf(events).nextStartedActivityForResult.intent)
        val productList = products.findViewById<RecyclerView>(R.id.recycle_view_product)
        productList.layOut()
        assertTrue(texts(productList).toString(), texts(productList).any { it.contains("Mango sticky rice") })
        productList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // The cast fails the test if the fragment tagged send_product is missing or of another
        // type.
        val dialog = products.supportFragmentManager.findFragmentByTag("send_product") as SelectProductDialog
        dialog.binding.inner.editText.setText("Two boxes please")
        // Takes the requests made so far, so that only the sends are read below.
        requests()
        dialog.binding.submit.performClick()
        settle()

        val adds = requests().filter { it.path == "/api/shopper-chat/buyer/room/room-1/add" }.map { it.body.readUtf8() }
        assertTrue(adds.toString(), adds.any { it.contains("\"product\"") && it.contains("Mango sticky rice") && it.contains("\"event_id\":\"601\"") })
        assertTrue(adds.toString(), adds.any { it.contains("\"text\"") && it.contains("Two boxes please") })
        // The picker finishes itself and leaves RESULT_OK for the event screen after sending.
        assertTrue(products.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(products).resultCode)
    }

    /**
     * The post gets a second item, so the send button reads 0 of 2 before any pick and 1 of 2
     * after one row is checked.
     */
    @Test
    fun legacyProductPickerCountsTheSelectedProducts() {
        // Grilled squid, id 22, is spliced in before the existing item, so position 0 is the squid
        // and position 1 the mango row.
        TestBackend.answer("/api/shopper-post/601", 200, post.replace("\"items\":[", "\"items\":[{\"id\":\"22\",\"name\":\"Grilled squid\",\"price\":80.0},"))
        val picker = open(ChatSelectProductActivity::class.java, Intent(app, ChatSelectProductActivity::class.java)
            .putExtra("id_shopper", "7").putExtra("id_event", "601").putExtra("name_event", "Weekend trip"))
        val list = picker.binding.recycleViewProduct
        list.layOut()
        // chat_select_product_btn is formatted with the picked count, then the total.
        assertTrue(texts(picker.binding.send).toString(), app.getString(R.string.chat_select_product_btn, 0, 2) in texts(picker.binding.send))
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layout).performClick()
        list.layOut()
        assertTrue(texts(picker.binding.send).toString(), app.getString(R.string.chat_select_product_btn, 1, 2) in texts(picker.binding.send))
        // The clicked row's checkbox must also show as checked after the relayout.
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.CheckBox>(R.id.check).isChecked)
    }

    /**
     * From the profile's credit button the upload screen opens. A gallery photo plus a caption is
     * uploaded and posted to room-7 as an image add and a text add, and the chat screen opens
     * next.
     */
    @Test
    fun shopPhotoFromTheShopperProfileUploadsAndReachesTheRoom() {
        TestBackend.answer("/api/shopper/7/credit", 200, credit)
        TestBackend.answer("/api/shopper-chat/buyer/room/create/7", 200, """{"room":{"room_id":"room-7"},"messages":[]}""")
        TestBackend.answer("/api/shopper-chat/buyer/room/room-7/add", 200, "{}")
        TestBackend.answer("/api/shopper-chat/buyer/room/room-7/trigger-auto-message", 200, "{}")
        val profile = open(ShopperActivity::class.java, Intent(app, ShopperActivity::class.java).putExtra("shopper_id", 7L))
        profile.binding.creditVelvenex.performClick()
        val upload = open(ShopperUploadActivity::class.java, shadowOf(profile).nextStartedActivity)

        // A matching gallery app is registered so the gallery click has an activity to start.
        val pick = Intent(Intent.ACTION_PICK).setType("image/*")
        installAppFor(pick)
        upload.binding.openGallery.performClick()
        val request = shadowOf(upload).nextStartedActivityForResult
        // The gallery result carries a content uri that galleryPhoto backs with a real PNG, so the
        // upload has bytes to read.
        shadowOf(upload).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(galleryPhoto("41")))
        (upload.binding.layoutChat.cetText as EditText).setText("My shop front")
        upload.binding.submit.performClick()
        settle()
        // Settled twice: the image add needs the uploaded file's URL, which exists only after the
        // upload ends.
        settle()

        val sent = requests().map { it.path + " " + it.body.readUtf8() }
        val adds = sent.filter { it.startsWith("/api/shopper-chat/buyer/room/room-7/add") }
        assertTrue(sent.toString() + stored(), adds.any { it.contains("\"image\"") })
        val image = adds.single { it.contains("\"image\"") }
        // Takes the first url value in the image add body; the !! fails the test if the body has
        // none.
        val url = Regex("\"url\":\"([^\"]+)\"").find(image)!!.groupValues[1]
        // The URL must name a local file that exists and sit under the room's
        // shopper-chats/room-7/ folder.
        assertTrue(url, java.io.File(Uri.parse(url).path!!).isFile && url.contains("shopper-chats/room-7/"))
        assertTrue(adds.toString(), adds.any { it.contains("My shop front") })
        assertEquals(ChatDetailActivity::class.java.name, shadowOf(upload).nextStartedActivity.component!!.className)
    }

    /**
     * The gallery pick posts an image add whose URL is under shopper-chats/room-1/. With the
     * camera permission granted, the camera intent carries an EXTRA_OUTPUT uri from the app's
     * FileProvider, and the file it names already exists.
     */
    @Test
    fun chatDetailSendsAPhotoFromTheGalleryAndHandsTheCameraAFileProviderUri() {
        answerRoom()
        val chat = openRoom()
        // Takes the requests from opening the room, so only the gallery send is read later.
        requests()
        // A photo from the gallery uploads to the storage stand-in and its URL reaches the room.
        installAppFor(Intent(Intent.ACTION_PICK).setType("image/*"))
        chat.binding.add.performClick()
        chat.binding.gallery.container.performClick()
        // The pick is started for a result, and its own intent is used to deliver the photo back.
        val pick = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(galleryPhoto("42")))
        settle()
        // Settled twice: once for the upload and once for the add that carries its URL.
        settle()
        val galleryAdd = requests().map { it.path + " " + it.body.readUtf8() }
        assertTrue(galleryAdd.toString() + stored(), galleryAdd.any { it.contains("\"image\"") && it.contains("shopper-chats/room-1/") })

        // The camera is handed a FileProvider uri of a new file to write the photo to.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The camera click needs both the granted CAMERA permission and an app that answers the
        // capture intent.
        installAppFor(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        chat.binding.camera.container.performClick()
        val capture = shadowOf(chat).nextStartedActivityForResult
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output uri's authority must be the app's FileProvider authority, not a file uri.
        assertEquals("com.velvenex.android.provider", output.authority)
        // currentPhotoPath names the file made for the camera; it has to exist before the camera
        // writes to it.
        assertTrue(java.io.File(Uri.parse(chat.viewModelFile.currentPhotoPath).path!!).isFile)
    }
}
