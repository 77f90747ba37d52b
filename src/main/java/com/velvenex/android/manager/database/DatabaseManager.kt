/*
 * Keeps one Room AppDatabase for the process and wraps the referral-code DAO. getDatabase builds
 * it on first use from AppContext.context, so AppContext must already be set, which
 * MyApplication.onCreate does. It fills the Room configuration by hand and loads the generated
 * implementation class by reflection. All public methods go through getDatabase, and writes first
 * pass checkReferCode.
 */
package com.velvenex.android.manager.database

import android.app.ActivityManager
import android.content.Context
import appstate.AppContext
import com.velvenex.android.manager.database.database.AppDatabase
import com.velvenex.android.manager.database.entity.ReferCodeEntity
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import java.util.Date
import java.util.concurrent.Executor
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.joda.time.DateTimeUtils

object DatabaseManager {

    /**
     * Null until the first getDatabase call, then holds the one instance that every later call
     * returns.
     */
    private var databaseApp: AppDatabase? = null

    /**
     * Rejects null, an empty id, or rows where both utm values are null or empty. For example, id
     * "a" with utm_source null and utm_campaign "" fails, while utm_campaign "x" passes.
     */
    private fun checkReferCode(model: ReferCodeEntity?): Boolean {
        if (model == null) return false
        if (model.id.isEmpty()) return false
        if (model.utm_source.isNullOrEmpty() && model.utm_campaign.isNullOrEmpty()) {
            return false
        }
        return true
    }

    fun getAllReferCode(): List<ReferCodeEntity> {
        return getDatabase().referCodeDao().getAllReferCode()
    }

    fun getDatabase(): AppDatabase {
        if (databaseApp == null) {
            val context = AppContext.context
            val migrationContainer = RoomDatabase.MigrationContainer()
            val executor: Executor = ArchTaskExecutor.getIOThreadExecutor()
            val openHelperFactory = FrameworkSQLiteOpenHelperFactory()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val journalMode = if (activityManager != null && !activityManager.isLowRamDevice) RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING else RoomDatabase.JournalMode.TRUNCATE
            // The database file is "velvenex_db", and the same I/O executor is passed for both
            // executor slots.
            val configuration = DatabaseConfiguration(
                context, "velvenex_db", openHelperFactory, migrationContainer, null, false,
                journalMode, executor, executor, false, true, false, null, null, null, null, null
            )
            // The generated implementation class is loaded by its "<name>_Impl" name
            val packageName = AppDatabase::class.java.getPackage().name
            val canonicalName = AppDatabase::class.java.canonicalName
            // For a top-level class the substring is just "AppDatabase"; dots from nested-class
            // names become underscores, giving "AppDatabase_Impl", which is loaded from the same
            // package.
            val implName = (if (packageName.isNotEmpty()) canonicalName.substring(packageName.length + 1) else canonicalName)
                .replace('.', '_') + "_Impl"
            // Each reflection failure is rethrown as a RuntimeException that names the class; the
            // original exception is not attached.
            val instance: Any = try {
                Class.forName(
                    if (packageName.isEmpty()) implName else "$packageName.$implName",
                    true,
                    AppDatabase::class.java.classLoader
                ).newInstance()
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(
                    "cannot find implementation for " + AppDatabase::class.java.canonicalName + ". " + implName + " does not exist"
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot access the constructor" + AppDatabase::class.java.canonicalName)
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to create an instance of " + AppDatabase::class.java.canonicalName)
            }
            val database = instance as RoomDatabase
            // init must run before any DAO is used; only after that is the instance cached.
            database.init(configuration)
            databaseApp = database as AppDatabase
        }
        return databaseApp!!
    }

    fun getReferCode(id: String?): ReferCodeEntity? {
        // A null or empty id returns null before the database is opened.
        if (id == null || id.isEmpty()) return null
        return getDatabase().referCodeDao().findReferCode(id)
    }

    /**
     * Deletes all refer-code rows.
     */
    fun removeDatabase() {
        getDatabase().referCodeDao().deleteAll()

    }

    fun removeReferCode(id: String?) {
        if (id == null || id.isEmpty()) return
        return getDatabase().referCodeDao().deleteId(id)
    }

    fun removeReferCodeAuto() {
        // 86400000 ms is 24 hours; the cutoff, in epoch milliseconds, is passed to deleteAuto as a
        // decimal string.
        val unixTime: Long = DateTimeUtils.currentTimeMillis() - 86400000
        return getDatabase().referCodeDao().deleteAuto(unixTime.toString())
    }

    /**
     * Stamps the row with the current time; returns the model when it was stored, or null when
     * checkReferCode rejects it.
     */
    fun setReferCode(id: String, utm_source: String?, utm_campaign: String?): ReferCodeEntity? {
        val model = ReferCodeEntity(
            id,
            utm_source,
            utm_campaign,
            Date().time
        )
        if (checkReferCode(model)) {
            getDatabase().referCodeDao().insertOrUpdate(model)
            return model
        }
        return null
    }

    fun setReferCode(data: ReferCodeEntity?) {
        if (checkReferCode(data)) {
            // checkReferCode has already rejected null; an existing timestamp is kept, and the
            // current time is filled in only when it is missing.
            if (data!!.last_modified_time == null) {
                data.last_modified_time = Date().time
            }
            return getDatabase().referCodeDao().insertOrUpdate(data)
        }
    }
}
