/*
 * Holds LiveData streams that database actions post to, and runs those actions on the IO
 * dispatcher. Observers read results from the streams, not from return values.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.velvenex.android.manager.database.DatabaseManager
import com.velvenex.android.manager.database.entity.ReferCodeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DatabaseRepository {
    var referCode = MutableLiveData<ReferCodeEntity>()
    val referCodeSet = MutableLiveData<ReferCodeEntity>()
    val referCodeList = MutableLiveData<List<ReferCodeEntity>>()
    val referCodeRemoved = MutableLiveData<Boolean>()

    /**
     * Posts the stored refer code for id, or null when there is none.
     */
    suspend fun getReferCode(id: String?) = withContext(Dispatchers.IO) {
        // postValue is needed because this runs on a background thread; observers receive the
        // value later on the main thread.
        referCode.postValue(DatabaseManager.getReferCode(id))
    }

    suspend fun removeDatabase() = withContext(Dispatchers.IO) {
        // This calls the object's invoke operator, and nothing is posted afterwards.
        RemoveDatabaseAction()
    }

    suspend fun removeReferCodeAuto() = withContext(Dispatchers.IO) {
        // The action is given this repository so it can post to referCodeRemoved.
        RemoveReferCodeAutoAction(this@DatabaseRepository)()
    }
}
