/*
 * Checks AddressRepository against the shared test server. Each test clears the server's answers
 * and queued requests and stores a member token before calling a repository method. After the
 * call, the main looper is idled so that work queued on the main thread runs. The test then
 * inspects the recorded request and the repository's observable values.
 */
package app.repository

import android.os.Looper
import app.prefs.SecurePrefs
import com.velvenex.android.AppTest
import com.velvenex.android.TestBackend
import com.velvenex.android.model.base.Error
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AddressRepositoryTest : AppTest() {

    @Before
    fun setUp() {
        TestBackend.reset()
        SecurePrefs.putString("token", "member-token")
    }

    @Test
    fun addressListComesBackAsModelWithTheMembersToken() {
        TestBackend.answer("/api/member/addresses", 200,
            """{"data":[{"id":"7","address_name":"Home","province":"Bangkok","postal_code":"10110"}]}""")
        val repository = AddressRepository()

        runBlocking { repository.getAddressList() }
        // Idling the main looper runs anything the call queued on the main thread, so the values
        // are read only after the call has finished delivering them.
        shadowOf(Looper.getMainLooper()).idle()

        // takeRequest waits for the request the repository sent, so the path and the Authorization
        // header built from the stored token can be checked.
        val request = TestBackend.server.takeRequest()
        assertEquals("/api/member/addresses", request.path)
        assertEquals("Bearer member-token", request.getHeader("Authorization"))
        val address = repository.addressList.value!!.data!!.single()
        assertEquals("Home", address.addressName)
        assertEquals("10110", address.postalCode)
        assertNull(repository.errorEvents.value)
    }

    @Test
    fun serverErrorBodyBecomesTheErrorModel() {
        // The status is 422 but the body carries error_code 401: the test expects the body's
        // message and code as the error's server fields, HTTP_EXCEPTION as its kind, and no
        // provinces.
        TestBackend.answer("/api/get_provinces", 422, """{"message":"Session expired","error_code":401}""")
        val repository = AddressRepository()

        runBlocking { repository.getProvince() }
        shadowOf(Looper.getMainLooper()).idle()

        val error = repository.errorEvents.value!!
        assertEquals(Error.HTTP_EXCEPTION, error.error)
        assertEquals("Session expired", error.msgFromServer)
        assertEquals(401, error.codeFromServer)
        assertNull(repository.provinces.value)
    }
}
