/*
 * Drives the account screens end to end against the shared test server. Each test stores a member
 * login, sets the answers its screens need, opens the activity through AppTest.open and presses
 * views as a user would. requests() both drains and reads what the screens sent, so each check
 * sees only the traffic since the previous call, while texts() of the window shows what is on
 * screen. RecyclerView rows are laid out by hand before they are clicked, and results between
 * activities are passed along by hand through Robolectric's shadows.
 */
package com.velvenex.android.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.SecurePrefs
import com.velvenex.android.AppTest
import com.velvenex.android.R
import com.velvenex.android.TestBackend
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.module.address.detail.AddressDetailActivity
import com.velvenex.android.module.address.detail.select.AddressSelectActivity
import com.velvenex.android.module.address.list.AddressListActivity
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.setting.SettingActivity
import com.velvenex.android.module.setting.notification.NotificationSettingActivity
import com.velvenex.android.module.webview.WebViewActivity
import com.velvenex.android.utility.customview.view.CustomEditText
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Address book, address form and picker, settings, log out, notification preference and the page viewer. */
class AccountJobsTest : AppTest() {

    @Before
    fun setUp() {
        // Clears answers and leftover requests from earlier tests; without this, stale requests
        // would break the single() checks below.
        TestBackend.reset()
        signInAsMember()
    }

    /**
     * A RecyclerView off screen has no laid-out children, so measuring it 1080 wide and at most
     * 4000 high and laying it out creates the row views that tests can find and click; rows beyond
     * that height are not created.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Two addresses with ids a1 and a2; the delete tests remove the second one.
     */
    private val addresses = """{"data":[
        {"id":"a1","address_name":"Home","receiver_name":"Ploy","province":"Bangkok","district":"Pathum Wan","sub_district":"Lumphini","postal_code":"10330","address":"1 Wireless Rd","tel":"0812345678"},
        {"id":"a2","address_name":"Office","receiver_name":"Nok","province":"Chiang Mai","district":"Mueang","sub_district":"Si Phum","postal_code":"50200","address":"9 Moon Rd","tel":"0899999999"}]}"""

    @Test
    fun addressBookListsDeletesAndSetsTheDefault() {
        // The delete goes to the a2 path and choosing the default patches /api/member, so each
        // path gets its own answer.
        TestBackend.answer("/api/member/addresses", 200, addresses)
        TestBackend.answer("/api/member/address/a2", 200, """{"message":"ok"}""")
        TestBackend.answer("/api/member", 200, """{"id":12,"display_name":"Ploy"}""")
        val screen = open(AddressListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The list of texts is passed as the failure message, so a failing run shows what was on
        // screen.
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).containsAll(listOf("Home", "Office")))
        // Drains the loading requests, so the single() below sees only the delete.
        requests()

        // Row 1 is the second address, a2, which matches the delete answer above.
        rows(list)[1].findViewById<View>(R.id.delete).performClick()
        settle()
        // single throws unless there is exactly one DELETE, so a repeated delete also fails the
        // test.
        val delete = requests().single { it.method == "DELETE" }
        assertEquals("/api/member/address/a2", delete.path)
        // After a successful delete, the row's name no longer appears among the shown texts.
        assertEquals(false, texts(screen.window.decorView).contains("Office"))

        // Clicking row 0's radio makes a1 the default; the PATCH body only has to contain a1
        // somewhere.
        rows(list)[0].findViewById<View>(R.id.radio).performClick()
        settle()
        val patch = requests().single { it.method == "PATCH" }
        assertEquals("/api/member", patch.path)
        assertTrue(patch.body.readUtf8().contains("a1"))
    }

    @Test
    fun aFailedDeleteKeepsTheAddressInTheBook() {
        TestBackend.answer("/api/member/addresses", 200, addresses)
        // Only the delete fails with 500; the list path still answers normally.
        TestBackend.answer("/api/member/address/a2", 500, """{"message":"Please try again"}""")
        val screen = open(AddressListActivity::class.java)
        rows(screen.findViewById(R.id.recycler_view))[1].findViewById<View>(R.id.delete).performClick()
        settle()
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).contains("Office"))
    }

    /**
     * Looks up a form field by id as the app's CustomEditText.
     */
    private fun field(screen: Activity, id: Int) = screen.findViewById<CustomEditText>(id)

    @Test
    fun addressFormPostsANewAddressAndPutsAnEdit() {
        // The new address is posted to /api/member/address and the edit is put to
        // /api/member/address/a1, so each path gets an answer.
        TestBackend.answer("/api/member/address", 200, """{"data":{"id":"a3"}}""")
        TestBackend.answer("/api/member/address/a1", 200, """{"data":{"id":"a1"}}""")
        // The page_id extra selects the form's mode: page_add opens an empty form that submits
        // with POST.
        val add = open(AddressDetailActivity::class.java, Intent().putExtra("page_id", "page_add"))
        listOf(R.id.address_add_shipping_name to "Ploy", R.id.address_add_shipping_mobile to "0812345678",
            R.id.address_add_shipping_province to "Bangkok", R.id.address_add_shipping_district to "Pathum Wan",
            R.id.address_add_shipping_sub_district to "Lumphini", R.id.address_add_shipping_post_code to "10330",
            R.id.address_add_shipping_address to "1 Wireless Rd").forEach { (id, text) -> field(add, id).setText(text) }
        add.findViewById<View>(R.id.add_address_submit).performClick()
        settle()
        // Exactly one request is expected, so opening the add form must send nothing before
        // submit.
        val post = requests().single()
        assertEquals("POST /api/member/address", "${post.method} ${post.path}")
        // The body is matched as raw JSON text, so the key must be receiver_name with no space
        // after the colon.
        assertTrue(post.body.readUtf8().contains("\"receiver_name\":\"Ploy\""))

        // An existing address passed in as the item extra fills the form, so only the name changes
        // before submit.
        val model = AddressModel(id = "a1", receiverName = "Ploy", tel = "0812345678", province = "Bangkok", district = "Pathum Wan",
            subDistrict = "Lumphini", postalCode = "10330", address = "1 Wireless Rd", addressName = "Home")
        // page_edit submits with PUT to the path of the item's id.
        val edit = open(AddressDetailActivity::class.java, Intent().putExtra("page_id", "page_edit").putExtra("item", model))
        field(edit, R.id.address_add_shipping_name).setText("Nok")
        edit.findViewById<View>(R.id.add_address_submit).performClick()
        settle()
        // The earlier requests() call drained the POST, so only the PUT is seen here.
        val put = requests().single()
        assertEquals("PUT /api/member/address/a1", "${put.method} ${put.path}")
        assertTrue(put.body.readUtf8().contains("\"receiver_name\":\"Nok\""))
    }

    @Test
    fun emptyRequiredFieldShowsItsMessageAndSendsNothing() {
        val add = open(AddressDetailActivity::class.java, Intent().putExtra("page_id", "page_add"))
        // Every field except the street address is filled, so exactly one required field is empty.
        listOf(R.id.address_add_shipping_name to "Ploy", R.id.address_add_shipping_mobile to "0812345678",
            R.id.address_add_shipping_province to "Bangkok", R.id.address_add_shipping_district to "Pathum Wan",
            R.id.address_add_shipping_sub_district to "Lumphini", R.id.address_add_shipping_post_code to "10330")
            .forEach { (id, text) -> field(add, id).setText(text) }
        add.findViewById<View>(R.id.add_address_submit).performClick()
        settle()
        val message = add.getString(R.string.address_add_shipping_error)
        // texts walks the field's own views: the message must appear once under the empty address
        // field and not at all under the filled name field.
        assertEquals(listOf(message), texts(field(add, R.id.address_add_shipping_address)).filter { it == message })
        assertEquals(emptyList<String>(), texts(field(add, R.id.address_add_shipping_name)).filter { it == message })
        // No answer is set in this test, so any request would get a 404; the check is that none is
        // made at all.
        assertEquals(0, requests().size)
    }

    @Test
    fun pickerPicksProvinceCitySubDistrictAndZipAndReturnsThemToTheForm() {
        // Each picker step asks its own endpoint, and each JSON array is the list offered at that
        // step.
        TestBackend.answer("/api/get_provinces", 200, """["Bangkok","Chiang Mai"]""")
        TestBackend.answer("/api/get_cities", 200, """["Pathum Wan"]""")
        TestBackend.answer("/api/get_subdistricts", 200, """["Lumphini"]""")
        TestBackend.answer("/api/get_zipcode", 200, """["10330"]""")
        val form = open(AddressDetailActivity::class.java, Intent().putExtra("page_id", "page_add"))
        // The click goes to the layout_click view inside the province field, not to the field
        // itself.
        field(form, R.id.address_add_shipping_province).findViewById<View>(R.id.layout_click).performClick()
        // The form asks for the picker with a result, and Robolectric only records that intent, so
        // the test builds the picker from it below.
        val request = shadowOf(form).nextStartedActivityForResult
        assertEquals(AddressSelectActivity::class.java.name, request.intent.component!!.className)
        val picker = open(AddressSelectActivity::class.java, request.intent)
        for (value in listOf("Bangkok", "Pathum Wan", "Lumphini", "10330")) {
            // The last fragment in the manager is taken as the current step's list.
            val page = picker.supportFragmentManager.fragments.last().requireView()
            // The row is found by its shown text, and then its text view is clicked.
            val row = rows(page.findViewById(R.id.recycle_view_address)).first { texts(it).contains(value) }
            row.findViewById<View>(R.id.text).performClick()
            settle()
        }
        // Each step after the first sends the previous choice as its first query parameter:
        // picking Bangkok asks for its cities, and so on. The provinces request has no query
        // parameter and is dropped by mapNotNull, and the zip pick sends nothing, so three values
        // remain.
        assertEquals(listOf("Bangkok", "Pathum Wan", "Lumphini"), requests().mapNotNull { it.requestUrl!!.let { url -> url.queryParameterNames.firstOrNull()?.let(url::queryParameter) } })
        // Picking the zip finishes the picker.
        assertTrue(picker.isFinishing)
        // The picker's result code and intent are handed back to the form by hand, as if the form
        // had received them.
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // All four choices reach their fields, the zip included, although only three of them were
        // sent to the server.
        assertEquals(listOf("Bangkok", "Pathum Wan", "Lumphini", "10330"), listOf(R.id.address_add_shipping_province, R.id.address_add_shipping_district,
            R.id.address_add_shipping_sub_district, R.id.address_add_shipping_post_code).map { field(form, it).getText() })
    }

    @Test
    fun settingsShowsTheVersionAndLogOutUnregistersAndReturnsToLogin() {
        facebookSdkStarted()
        // Log out sends this stored device token as device_token on the unregister call.
        SecurePrefs.putString("firebase_token", "fcm-1")
        TestBackend.answer("/api/notifications/firebase/velvenex/android/unregister", 200, """{"message":"ok"}""")
        val settings = open(SettingActivity::class.java)
        // Only checks that some shown text contains the version string.
        assertTrue(texts(settings.window.decorView).any { it.contains("1.7.53") })
        settings.findViewById<View>(R.id.setting_logout).performClick()
        settle()
        val unregister = requests().single()
        assertEquals("/api/notifications/firebase/velvenex/android/unregister?device_token=fcm-1", unregister.path)
        // orEmpty treats a removed token and an empty one alike.
        assertEquals("", SecurePrefs.getString("token").orEmpty())
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun notificationPreferenceIsReadAndSaved() {
        // The stored device token is sent as device_id when the screen reads the preference.
        SecurePrefs.putString("firebase_token", "fcm-1")
        TestBackend.answer("/api/notifications/use-notification-firebase", 200, """{"noti_promotion":true}""")
        val screen = open(NotificationSettingActivity::class.java)
        // Opening the screen makes exactly one request, the read.
        val read = requests().single()
        assertEquals("/api/notifications/use-notification-firebase?device_id=fcm-1", read.path)
        val switch = screen.findViewById<android.widget.CompoundButton>(R.id.switch_button)
        // noti_promotion true turns the switch on.
        assertEquals(true, switch.isChecked)
        // The same path is answered again with an empty array for the save, replacing the earlier
        // answer.
        TestBackend.answer("/api/notifications/use-notification-firebase", 200, """[]""")
        // The click goes to switch_button_mock, and the real switch is then expected to turn off.
        screen.findViewById<View>(R.id.switch_button_mock).performClick()
        settle()
        val save = requests().single()
        assertEquals("POST", save.method)
        // The POST body only has to contain false somewhere.
        assertTrue(save.body.readUtf8().contains("false"))
        assertEquals(false, switch.isChecked)
    }

    @Test
    fun privacyAndTermsPagesShowTheBackendsPage() {
        TestBackend.answer("/api/privacy-policy", 200, """{"name":"Privacy policy","content":"<p>Our privacy words</p>"}""")
        // page_privacy_policy makes the viewer fetch /api/privacy-policy.
        val screen = open(WebViewActivity::class.java, Intent().putExtra("page_id", "page_privacy_policy"))
        assertEquals("/api/privacy-policy", requests().single().path)
        val web = shadowOf(screen.findViewById<android.webkit.WebView>(R.id.web_view))
        // The HTML may arrive through either loadData or loadDataWithBaseURL, so both are joined
        // before the content is searched for; the joined text is also the failure message.
        assertTrue(web.lastLoadDataWithBaseURL?.data.orEmpty() + web.lastLoadData?.data.orEmpty(), (web.lastLoadDataWithBaseURL?.data.orEmpty() + web.lastLoadData?.data.orEmpty()).contains("Our privacy words"))
    }
}
