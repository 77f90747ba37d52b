/*
 * Defines the app's Room database at schema version 1, with the single ReferCodeEntity table
 * reached through ReferCodeDao.
 */
package com.velvenex.android.manager.database.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.velvenex.android.manager.database.dao.ReferCodeDao
import com.velvenex.android.manager.database.entity.ReferCodeEntity

@Database(
  entities = [ReferCodeEntity::class],
  version = 1,
  exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
  abstract fun referCodeDao(): ReferCodeDao
}
