/*
 * Calls DatabaseManager.removeReferCodeAuto, then posts true to the repository's referCodeRemoved
 * stream so observers learn it has finished.
 */
package app.repository

import com.velvenex.android.manager.database.DatabaseManager

class RemoveReferCodeAutoAction(private val repository: DatabaseRepository) {

    suspend operator fun invoke()  {
        DatabaseManager.removeReferCodeAuto()
        repository.referCodeRemoved.postValue(true)
    }

}
