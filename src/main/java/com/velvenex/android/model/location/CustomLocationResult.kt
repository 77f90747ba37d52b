/*
 * Pairs coordinates with an ErrorLocation status that defaults to SUCCESS.
 */
package com.velvenex.android.model.location

data class CustomLocationResult(
    var latitude: Double,
    var longitude: Double,
    val error: ErrorLocation = ErrorLocation.SUCCESS
)
