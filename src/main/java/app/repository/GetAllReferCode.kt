package app.repository

import com.velvenex.android.manager.database.DatabaseManager
import com.velvenex.android.manager.database.entity.ReferCodeEntity

/**
 * Reads every stored refer code, posts the list to referCodeList and returns it. Must run off the
 * main thread.
 */
fun DatabaseRepository.GetAllReferCode(): List<ReferCodeEntity> =
    DatabaseManager.getAllReferCode().also { referCodeList.postValue(it) }
