/*
 * One ReferCodeEntity row has a caller-supplied string primary key, nullable utm_source and
 * utm_campaign, and a mutable last_modified_time.
 */
package com.velvenex.android.manager.database.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
data class ReferCodeEntity(
  @PrimaryKey(autoGenerate = false) val id: String,
  val utm_source: String?,
  val utm_campaign: String?,
  var last_modified_time: Long?
)
