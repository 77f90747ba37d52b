package app.repository

import androidx.lifecycle.MutableLiveData
import com.velvenex.android.manager.database.entity.ReferCodeEntity

/**
 * LiveData holders that the database actions post into for observers to watch.
 */
class DatabaseRepository {
    var referCode = MutableLiveData<ReferCodeEntity>()
    val referCodeSet = MutableLiveData<ReferCodeEntity>()
    val referCodeList = MutableLiveData<List<ReferCodeEntity>>()
    val referCodeRemoved = MutableLiveData<Boolean>()
}
