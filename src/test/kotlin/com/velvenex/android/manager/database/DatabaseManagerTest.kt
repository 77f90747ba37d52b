/*
 * Checks the referral-code store: a code older than a day is purged while a newer one survives,
 * and a code with neither source nor campaign is not stored. Each test body and the database
 * removal before it run through offMainThread, whose Future.get waits for the block and rethrows a
 * failed assertion inside an ExecutionException, so the test still fails.
 */
package com.velvenex.android.manager.database

import com.velvenex.android.AppTest
import com.velvenex.android.manager.database.entity.ReferCodeEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.util.concurrent.Executors

class DatabaseManagerTest : AppTest() {

    /** Room refuses the main thread; the app reaches DatabaseManager from its IO dispatcher. */
    private fun <T> offMainThread(block: () -> T): T =
        Executors.newSingleThreadExecutor().submit(block).get()

    @Before
    fun setUp() {
        offMainThread { DatabaseManager.removeDatabase() }
    }

    @Test
    fun purgeRemovesOnlyReferCodesOlderThanADay() = offMainThread {
        // 25 hours is 90,000,000 ms, an hour past the one-day cutoff.
        val dayAndAnHourAgo = System.currentTimeMillis() - 25 * 60 * 60 * 1000L
        DatabaseManager.setReferCode(ReferCodeEntity("old-code", "facebook", null, dayAndAnHourAgo))
        DatabaseManager.setReferCode("new-code", null, "summer")

        DatabaseManager.removeReferCodeAuto()

        assertEquals(listOf("new-code"), DatabaseManager.getAllReferCode().map { it.id })
        assertEquals("summer", DatabaseManager.getReferCode("new-code")!!.utm_campaign)
    }

    @Test
    fun codeWithoutSourceOrCampaignIsNotStored() = offMainThread {
        assertNull(DatabaseManager.setReferCode("no-utm", "", null))
        assertNull(DatabaseManager.getReferCode("no-utm"))
    }
}
