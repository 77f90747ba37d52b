/*
 * Stores a refer code through DatabaseManager and posts the returned entity to the repository's
 * referCodeSet stream.
 */
package app.repository

import com.velvenex.android.manager.database.DatabaseManager

class SetReferCodeAction(private val code: String?, private val userId: String, private val sourceId: String, private val repository: DatabaseRepository) {

    suspend operator fun invoke()  {
        // A null code is stored as an empty string.
        val referCode = DatabaseManager.setReferCode(code ?: "", userId, sourceId)
        repository.referCodeSet.postValue(referCode)
    }


}
