/*
 * A JSON model with no properties, so every instance carries no data.
 */
package com.velvenex.android.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EventTags
