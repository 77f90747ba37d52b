/*
 * Declares Room's data access for ReferCodeEntity rows keyed by a string id. It covers inserts
 * that replace a row with the same key, updates, deletes by id, by entity or of every row,
 * lookups, and an upsert that checks for an existing row before it writes.
 */
package com.velvenex.android.manager.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.velvenex.android.manager.database.entity.ReferCodeEntity

@Dao
interface ReferCodeDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(vararg refer: ReferCodeEntity)

  @Update
  fun updateReferCode(vararg users: ReferCodeEntity)

  @Query("DELETE FROM ReferCodeEntity WHERE id = :id")
  fun deleteId(id: String)

  @Delete
  fun delete(refer: ReferCodeEntity)

  /**
   * The id argument is not bound in this query, which compares only last_modified_time against the
   * fixed value.
   */
  @Query("DELETE FROM ReferCodeEntity WHERE last_modified_time>2451522521")
  fun deleteAuto(id: String)

  @Query("DELETE FROM ReferCodeEntity")
  fun deleteAll()

  @Query("SELECT * FROM ReferCodeEntity WHERE id = :id")
  fun findReferCode(id: String?): ReferCodeEntity?

  @Query("SELECT * FROM ReferCodeEntity")
  fun getAllReferCode(): List<ReferCodeEntity>

  /**
   * Room runs the lookup and the write in one transaction, so no other write can land between the
   * existence check and the insert or update.
   */
  @Transaction
  fun insertOrUpdate(refer: ReferCodeEntity) {
    if (findReferCode(refer.id) == null) {
      insert(refer)
    } else {
      updateReferCode(refer)
    }
  }
}
