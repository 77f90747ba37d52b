/*
 * Delegates to DatabaseManager.removeDatabase, with no result or notification.
 */
package app.repository

import com.velvenex.android.manager.database.DatabaseManager

object RemoveDatabaseAction {

    suspend operator fun invoke()  {
        DatabaseManager.removeDatabase()
    }

}
